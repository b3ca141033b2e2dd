/*
 * Gives ButterKnife a binder for PatFormActivity, which builds a PatFormActivity_ViewBinding from
 * the target, finder and source and returns it as the Unbinder.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PatFormActivity_ViewBinder implements ViewBinder<PatFormActivity> {
  @Override
  public Unbinder bind(Finder finder, PatFormActivity target, Object source) {
    return new PatFormActivity_ViewBinding<>(target, finder, source);
  }
}
