/*
 * Creates the binding object that fills IDCardCheckActivity's annotated view fields from a view
 * source through ButterKnife's Finder.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IDCardCheckActivity_ViewBinder implements ViewBinder<IDCardCheckActivity> {
  @Override
  public Unbinder bind(Finder finder, IDCardCheckActivity target, Object source) {
    return new IDCardCheckActivity_ViewBinding<>(target, finder, source);
  }
}
