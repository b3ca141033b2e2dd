/*
 * Assigns IDCardCheckActivity's four @BindView fields by id in the constructor and clears them in
 * unbind. Every lookup is required, so a missing or wrongly typed view fails at bind time with the
 * field named in the message. unbind may run only once; a second call throws IllegalStateException
 * because target is already null.
 */
package krt.com.zhyc.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

public class IDCardCheckActivity_ViewBinding<T extends IDCardCheckActivity> implements Unbinder {
  protected T target;

  public IDCardCheckActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
    target.frontImag = finder.findRequiredViewAsType(source, R.id.front, "field 'frontImag'", ImageView.class);
    target.bFrontImg = finder.findRequiredViewAsType(source, R.id.back_front, "field 'bFrontImg'", ImageView.class);
    target.tjTv = finder.findRequiredViewAsType(source, R.id.tj_tv, "field 'tjTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftLayout = null;
    target.frontImag = null;
    target.bFrontImg = null;
    target.tjTv = null;

    this.target = null;
  }
}
