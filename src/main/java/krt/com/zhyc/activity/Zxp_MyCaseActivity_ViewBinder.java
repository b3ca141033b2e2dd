/*
 * Lets ButterKnife bind Zxp_MyCaseActivity by creating a Zxp_MyCaseActivity_ViewBinding for the
 * given target and source.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Zxp_MyCaseActivity_ViewBinder implements ViewBinder<Zxp_MyCaseActivity> {
  @Override
  public Unbinder bind(Finder finder, Zxp_MyCaseActivity target, Object source) {
    return new Zxp_MyCaseActivity_ViewBinding<>(target, finder, source);
  }
}
