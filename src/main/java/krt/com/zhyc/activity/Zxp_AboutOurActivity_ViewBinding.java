/*
 * Binds Zxp_AboutOurActivity's single left_layout frame from source into leftLayout; unbind nulls
 * that field and the target, so calling it a second time throws IllegalStateException.
 */
package krt.com.zhyc.activity;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

public class Zxp_AboutOurActivity_ViewBinding<T extends Zxp_AboutOurActivity> implements Unbinder {
  protected T target;

  public Zxp_AboutOurActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftLayout = null;

    this.target = null;
  }
}
