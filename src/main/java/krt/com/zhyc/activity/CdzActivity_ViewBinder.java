/*
 * ButterKnife entry point for CdzActivity: bind builds a CdzActivity_ViewBinding from the target,
 * finder and source, and returns it as the Unbinder.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CdzActivity_ViewBinder implements ViewBinder<CdzActivity> {
  @Override public Unbinder bind(final Finder finder, final CdzActivity target, Object source) {
    return new CdzActivity_ViewBinding(target, finder, source);
  }
}
