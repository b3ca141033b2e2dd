/*
 * Butter Knife binder that, for a HeaderWeatherView, creates the binding that looks up and assigns
 * its views.
 */
package krt.com.zhyc.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HeaderWeatherView_ViewBinder implements ViewBinder<HeaderWeatherView> {
  @Override public Unbinder bind(Finder finder, HeaderWeatherView target, Object source) {
    return new HeaderWeatherView_ViewBinding<>(target, finder, source);
  }
}
