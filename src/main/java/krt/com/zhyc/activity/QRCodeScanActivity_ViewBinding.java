/*
 * Wires a QRCodeScanActivity to its layout: the constructor looks up three views by id and stores
 * them in the activity's fields, and unbind clears those fields again.
 */
package krt.com.zhyc.activity;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

public class QRCodeScanActivity_ViewBinding<T extends QRCodeScanActivity> implements Unbinder {
  protected T target;

  public QRCodeScanActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.linear1 = finder.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
    target.rightLayout = finder.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linear1 = null;
    target.leftLayout = null;
    target.rightLayout = null;

    this.target = null;
  }
}
