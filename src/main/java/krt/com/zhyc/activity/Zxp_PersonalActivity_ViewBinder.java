/*
 * Creates the Zxp_PersonalActivity_ViewBinding that fills the activity's view fields and returns
 * it as their Unbinder.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Zxp_PersonalActivity_ViewBinder implements ViewBinder<Zxp_PersonalActivity> {
  @Override 
  public Unbinder bind(Finder finder, Zxp_PersonalActivity target, Object source) {
    return new Zxp_PersonalActivity_ViewBinding<>(target, finder, source);
  }
}
