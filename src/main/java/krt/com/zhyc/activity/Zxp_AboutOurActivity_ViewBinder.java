/*
 * Gives ButterKnife a Zxp_AboutOurActivity_ViewBinding for a Zxp_AboutOurActivity, which binds its
 * view fields and is returned as their Unbinder.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Zxp_AboutOurActivity_ViewBinder implements ViewBinder<Zxp_AboutOurActivity> {
  @Override
  public Unbinder bind(Finder finder, Zxp_AboutOurActivity target, Object source) {
    return new Zxp_AboutOurActivity_ViewBinding<>(target, finder, source);
  }
}
