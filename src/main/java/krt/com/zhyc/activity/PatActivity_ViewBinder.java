/*
 * Gives ButterKnife a binder for PatActivity, which builds a PatActivity_ViewBinding from the
 * target, finder and source and returns it as the Unbinder.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PatActivity_ViewBinder implements ViewBinder<PatActivity> {
  @Override
  public Unbinder bind(Finder finder, PatActivity target, Object source) {
    return new PatActivity_ViewBinding<>(target, finder, source);
  }
}
