/*
 * Gives ButterKnife a new Zxp_SheBaoActivity_ViewBinding for the target, which fills its view
 * fields from source and is returned as the Unbinder that clears them.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Zxp_SheBaoActivity_ViewBinder implements ViewBinder<krt.com.zhyc.activity.Zxp_SheBaoActivity> {
  @Override
  public Unbinder bind(Finder finder, krt.com.zhyc.activity.Zxp_SheBaoActivity target, Object source) {
    return new krt.com.zhyc.activity.Zxp_SheBaoActivity_ViewBinding<>(target, finder, source);
  }
}
