package krt.com.zhyc;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** 
 * Generated code from Butter Knife. Do not modify!
 */
public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(Finder finder, final MainActivity target, Object source) {
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
