/*
 * Creates a Sy_Fragment_ViewBinding for the fragment, finder and source, and returns it as the
 * Unbinder.
 */
package krt.com.zhyc.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Sy_Fragment_ViewBinder implements ViewBinder<Sy_Fragment> {
  @Override public Unbinder bind(Finder finder, Sy_Fragment target, Object source) {
    return new Sy_Fragment_ViewBinding<>(target, finder, source);
  }
}
