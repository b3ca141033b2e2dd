/*
 * Hands ButterKnife an Unbinder for the phone-change activity by building its ViewBinding, which
 * binds every view while it is constructed.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Zxp_UpdatePhoneActivity_ViewBinder implements ViewBinder<Zxp_UpdatePhoneActivity> {
  @Override public Unbinder bind(Finder finder, Zxp_UpdatePhoneActivity target, Object source) {
    return new Zxp_UpdatePhoneActivity_ViewBinding<>(target, finder, source);
  }
}
