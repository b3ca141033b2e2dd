/*
 * Stores the five views Zxp_MyCollectionActivity uses into its fields by id, and nulls them on
 * unbind. A second unbind fails because target is already null.
 */
package krt.com.zhyc.activity;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

public class Zxp_MyCollectionActivity_ViewBinding<T extends Zxp_MyCollectionActivity> implements Unbinder {
  protected T target;

  public Zxp_MyCollectionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the stated class, naming the
    // field in the message.
    target.zxpYy = finder.findRequiredViewAsType(source, R.id.zxp_yy, "field 'zxpYy'", TextView.class);
    target.zxpXinwen = finder.findRequiredViewAsType(source, R.id.zxp_xinwen, "field 'zxpXinwen'", TextView.class);
    target.zxpXhx = finder.findRequiredViewAsType(source, R.id.zxp_xhx, "field 'zxpXhx'", ImageView.class);
    target.zxpViewPager = finder.findRequiredViewAsType(source, R.id.zxp_viewPager, "field 'zxpViewPager'", ViewPager.class);
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zxpYy = null;
    target.zxpXinwen = null;
    target.zxpXhx = null;
    target.zxpViewPager = null;
    target.leftLayout = null;

    this.target = null;
  }
}
