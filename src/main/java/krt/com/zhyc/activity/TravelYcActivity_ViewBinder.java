/*
 * Bridges ButterKnife's binder lookup to TravelYcActivity_ViewBinding, returning it as the
 * Unbinder that later releases the activity's view fields.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TravelYcActivity_ViewBinder implements ViewBinder<TravelYcActivity> {
  @Override
  public Unbinder bind(Finder finder, TravelYcActivity target, Object source) {
    return new TravelYcActivity_ViewBinding<>(target, finder, source);
  }
}
