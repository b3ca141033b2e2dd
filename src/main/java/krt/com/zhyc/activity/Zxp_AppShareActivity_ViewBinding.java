/*
 * Fills the left layout, right layout and version text fields of a Zxp_AppShareActivity from its
 * view tree, failing at bind time if an id is missing or has another type, and nulls them again on
 * unbind.
 */
package krt.com.zhyc.activity;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

public class Zxp_AppShareActivity_ViewBinding<T extends Zxp_AppShareActivity> implements Unbinder {
  protected T target;

  public Zxp_AppShareActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
    target.rightLayout = finder.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", FrameLayout.class);
    target.zxpAppBanben = finder.findRequiredViewAsType(source, R.id.zxp_app_banben, "field 'zxpAppBanben'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftLayout = null;
    target.rightLayout = null;
    target.zxpAppBanben = null;

    this.target = null;
  }
}
