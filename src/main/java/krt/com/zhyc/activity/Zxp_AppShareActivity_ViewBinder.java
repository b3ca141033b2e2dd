/*
 * Gives ButterKnife a Zxp_AppShareActivity_ViewBinding for a Zxp_AppShareActivity, which fills its
 * three view fields and serves as their Unbinder.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Zxp_AppShareActivity_ViewBinder implements ViewBinder<Zxp_AppShareActivity> {
  @Override
  public Unbinder bind(Finder finder, Zxp_AppShareActivity target, Object source) {
    return new Zxp_AppShareActivity_ViewBinding<>(target, finder, source);
  }
}
