/*
 * Fills the refreshBtn, errorview and myWebWeb fields of a Pat_Fragment from its layout root, each
 * lookup needing a view with that id and type. unbind nulls those fields and drops target.
 */
package krt.com.zhyc.fragment;

import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

import lx.lib.mywidgetlib.MyWeb;

/**
 * Simple Class for binding view
 *
 */
public class Pat_Fragment_ViewBinding<T extends Pat_Fragment> implements Unbinder {
  protected T target;

  public Pat_Fragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.refreshBtn = finder.findRequiredViewAsType(source, R.id.refresh_btn, "field 'refreshBtn'", Button.class);
    target.errorview = finder.findRequiredViewAsType(source, R.id.errorview, "field 'errorview'", LinearLayout.class);
    target.myWebWeb = finder.findRequiredViewAsType(source, R.id.myWeb_web, "field 'myWebWeb'", MyWeb.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshBtn = null;
    target.errorview = null;
    target.myWebWeb = null;

    this.target = null;
  }
}
