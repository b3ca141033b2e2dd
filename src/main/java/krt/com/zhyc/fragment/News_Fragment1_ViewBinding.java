/*
 * Fills the six view fields of a News_Fragment1 from its layout root and clears them again on
 * unbind. The constructor looks up each id in source and assigns the view with its declared type.
 * unbind nulls the same fields and drops target.
 */
package krt.com.zhyc.fragment;

import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.shizhefei.view.indicator.FixedIndicatorView;

import krt.com.zhyc.R;

import lx.lib.mywidgetlib.MyWeb;

/**
 * Simple Class for binding view
 *
 */
public class News_Fragment1_ViewBinding<T extends News_Fragment1> implements Unbinder {
  protected T target;

  public News_Fragment1_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires a view with this id and type; if a view is missing or has the wrong
    // type, the whole bind fails.
    target.tv01 = finder.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.refreshBtn = finder.findRequiredViewAsType(source, R.id.refresh_btn, "field 'refreshBtn'", Button.class);
    target.errorview = finder.findRequiredViewAsType(source, R.id.errorview, "field 'errorview'", LinearLayout.class);
    target.myWebWeb = finder.findRequiredViewAsType(source, R.id.myWeb_web, "field 'myWebWeb'", MyWeb.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indtitle, "field 'indicator'", FixedIndicatorView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.vpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so the owner must unbind exactly once per
    // bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv01 = null;
    target.refreshBtn = null;
    target.errorview = null;
    target.myWebWeb = null;
    target.indicator = null;
    target.viewPager = null;

    this.target = null;
  }
}
