/*
 * Hands ButterKnife an Unbinder for the Wi-Fi list activity by building its ViewBinding, which
 * binds the five views.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Zxp_WifiActivity_ViewBinder implements ViewBinder<Zxp_WifiActivity> {
  @Override public Unbinder bind(Finder finder, Zxp_WifiActivity target, Object source) {
    return new Zxp_WifiActivity_ViewBinding<>(target, finder, source);
  }
}
