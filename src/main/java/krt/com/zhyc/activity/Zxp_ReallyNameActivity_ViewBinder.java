/*
 * Gives ButterKnife a factory for this activity: bind builds a Zxp_ReallyNameActivity_ViewBinding,
 * which fills the target's view fields.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Zxp_ReallyNameActivity_ViewBinder implements ViewBinder<Zxp_ReallyNameActivity> {
  @Override public Unbinder bind(Finder finder, Zxp_ReallyNameActivity target, Object source) {
    return new Zxp_ReallyNameActivity_ViewBinding<>(target, finder, source);
  }
}
