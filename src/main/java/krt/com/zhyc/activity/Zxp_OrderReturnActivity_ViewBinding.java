/*
 * Looks up the feedback form's five views in source and assigns them to the activity's fields;
 * unbind sets them back to null and can be called only once.
 */
package krt.com.zhyc.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

public class Zxp_OrderReturnActivity_ViewBinding<T extends Zxp_OrderReturnActivity> implements Unbinder {
  /**
   * Becomes null once unbind has run, so a repeated unbind can be detected.
   */
  protected T target;

  public Zxp_OrderReturnActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each view must exist with the expected type, or the lookup fails and names the field.
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
    target.orderContent = finder.findRequiredViewAsType(source, R.id.order_content, "field 'orderContent'", EditText.class);
    target.zxpName = finder.findRequiredViewAsType(source, R.id.zxp_order_name, "field 'zxpName'", EditText.class);
    target.zxpPhone = finder.findRequiredViewAsType(source, R.id.zxp_order_phone, "field 'zxpPhone'", EditText.class);
    target.orderSubmit = finder.findRequiredViewAsType(source, R.id.order_submit, "field 'orderSubmit'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftLayout = null;
    target.orderContent = null;
    target.zxpName = null;
    target.zxpPhone = null;
    target.orderSubmit = null;

    // Dropping the reference releases this binding's hold on the activity.
    this.target = null;
  }
}
