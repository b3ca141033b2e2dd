/*
 * ButterKnife's factory for this activity: bind returns a new binding that fills the target's
 * views from source.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Zxp_WifiMapActivity_ViewBinder implements ViewBinder<Zxp_WifiMapActivity> {
  @Override public Unbinder bind(Finder finder, Zxp_WifiMapActivity target, Object source) {
    return new Zxp_WifiMapActivity_ViewBinding<>(target, finder, source);
  }
}
