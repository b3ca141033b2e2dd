/*
 * Builds the binding for Zxp_RegisterActivity from the given source; the returned Unbinder clears
 * those fields on unbind.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class Zxp_RegisterActivity_ViewBinder implements ViewBinder<Zxp_RegisterActivity> {
  @Override public Unbinder bind(Finder finder, Zxp_RegisterActivity target, Object source) {
    return new Zxp_RegisterActivity_ViewBinding<>(target, finder, source);
  }
}
