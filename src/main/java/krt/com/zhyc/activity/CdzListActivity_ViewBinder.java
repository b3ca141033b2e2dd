/*
 * Creates the view binding for a CdzListActivity, filling its fields from source and returning the
 * object that later clears them.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CdzListActivity_ViewBinder implements ViewBinder<CdzListActivity> {
  @Override
  public Unbinder bind(Finder finder, CdzListActivity target, Object source) {
    return new CdzListActivity_ViewBinding<>(target, finder, source);
  }
}
