/*
 * Fills the six view fields of a TravelYcActivity from its layout and clears them again on unbind.
 * Each lookup is required, so a layout missing one of these ids, or holding a view of another
 * type, fails at bind time instead of leaving a null field.
 */
package krt.com.zhyc.activity;

import android.support.design.widget.FloatingActionButton;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

import lx.lib.mywidgetlib.MyWeb;

public class TravelYcActivity_ViewBinding<T extends TravelYcActivity> implements Unbinder {
  protected T target;

  public TravelYcActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.refreshBtn = finder.findRequiredViewAsType(source, R.id.refresh_btn, "field 'refreshBtn'", Button.class);
    target.backBtn = finder.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", Button.class);
    target.myWebWeb = finder.findRequiredViewAsType(source, R.id.mWeb, "field 'myWebWeb'", MyWeb.class);
    target.errorview = finder.findRequiredViewAsType(source, R.id.errorview, "field 'errorview'", LinearLayout.class);
    target.mFaButton = finder.findRequiredViewAsType(source, R.id.mFaButton, "field 'mFaButton'", FloatingActionButton.class);
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is nulled after the fields are cleared, so a second
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshBtn = null;
    target.backBtn = null;
    target.myWebWeb = null;
    target.errorview = null;
    target.mFaButton = null;
    target.leftLayout = null;

    this.target = null;
  }
}
