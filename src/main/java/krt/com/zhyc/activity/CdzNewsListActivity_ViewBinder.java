package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the view binding for a CdzNewsListActivity and returns the object whose unbind clears
 * the bound fields.
 */
public final class CdzNewsListActivity_ViewBinder implements ViewBinder<CdzNewsListActivity> {
  @Override
  public Unbinder bind(Finder finder, CdzNewsListActivity target, Object source) {
    return new CdzNewsListActivity_ViewBinding<>(target, finder, source);
  }
}
