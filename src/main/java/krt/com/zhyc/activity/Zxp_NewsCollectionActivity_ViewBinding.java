/*
 * Looks up the three views of the news collection screen in source and stores them in the
 * activity's fields; unbind sets those fields back to null.
 */
package krt.com.zhyc.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import krt.com.zhyc.R;

public class Zxp_NewsCollectionActivity_ViewBinding<T extends Zxp_NewsCollectionActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  public Zxp_NewsCollectionActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires the view to exist and have the given type; the quoted field name
    // appears in the error when it does not.
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
    target.zxpCollectionRecycler = finder.findRequiredViewAsType(source, R.id.zxp_collection_recycler, "field 'zxpCollectionRecycler'", RecyclerView.class);
    target.zxpCollectionSwipe = finder.findRequiredViewAsType(source, R.id.zxp_collection_swipe, "field 'zxpCollectionSwipe'", TwinklingRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding is allowed only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftLayout = null;
    target.zxpCollectionRecycler = null;
    target.zxpCollectionSwipe = null;

    // Clearing the reference drops this binding's hold on the activity.
    this.target = null;
  }
}
