/*
 * Binds MainActivity's two views: the constructor finds each required view by id in source and
 * writes it into the target's field, and unbind clears both fields and the stored target.
 */
package krt.com.zhyc;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.fxdView = finder.findRequiredViewAsType(source, R.id.fxd_view, "field 'fxdView'", FixedIndicatorView.class);
    target.SVpage = finder.findRequiredViewAsType(source, R.id.SVpage, "field 'SVpage'", SViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fxdView = null;
    target.SVpage = null;

    this.target = null;
  }
}
