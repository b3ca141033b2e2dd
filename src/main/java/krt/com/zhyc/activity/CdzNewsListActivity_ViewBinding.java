/*
 * Binds three views of CdzNewsListActivity from source into its fields: the left frame, the
 * recycler and the swipe-refresh layout. unbind nulls all three and then the target reference.
 */
package krt.com.zhyc.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

public class CdzNewsListActivity_ViewBinding<T extends CdzNewsListActivity> implements Unbinder {
  protected T target;

  public CdzNewsListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is null only after an earlier unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftLayout = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Cleared after the fields, which makes the guard above trip on any later call.
    this.target = null;
  }
}
