/*
 * Gives ButterKnife a new Zxp_UpdataPwdActivity_ViewBinding, which fills the activity's seven view
 * fields from source and later clears them as the returned Unbinder.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Zxp_UpdataPwdActivity_ViewBinder implements ViewBinder<krt.com.zhyc.activity.Zxp_UpdataPwdActivity> {
  @Override
  public Unbinder bind(Finder finder, krt.com.zhyc.activity.Zxp_UpdataPwdActivity target, Object source) {
    return new krt.com.zhyc.activity.Zxp_UpdataPwdActivity_ViewBinding<>(target, finder, source);
  }
}
