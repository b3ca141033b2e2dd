/*
 * Builds the binding for Zxp_ReallyName_StateActivity from the given source; the returned Unbinder
 * clears those fields when unbind is called.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class Zxp_ReallyName_StateActivity_ViewBinder implements ViewBinder<Zxp_ReallyName_StateActivity> {
  @Override public Unbinder bind(Finder finder, Zxp_ReallyName_StateActivity target, Object source) {
    return new Zxp_ReallyName_StateActivity_ViewBinding<>(target, finder, source);
  }
}
