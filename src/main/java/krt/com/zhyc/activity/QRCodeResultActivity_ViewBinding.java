/*
 * Fills QRCodeResultActivity's tvCode and leftLayout fields from a source by view id and nulls
 * them on unbind. A second unbind throws IllegalStateException.
 */
package krt.com.zhyc.activity;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

public class QRCodeResultActivity_ViewBinding<T extends QRCodeResultActivity> implements Unbinder {
  protected T target;

  public QRCodeResultActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required, so a layout missing either id or holding another view type makes
    // binding fail.
    target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCode = null;
    target.leftLayout = null;

    this.target = null;
  }
}
