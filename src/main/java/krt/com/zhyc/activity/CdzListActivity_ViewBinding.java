/*
 * Binds CdzListActivity's left_layout frame and mRecyclerView from source into the activity's
 * fields; unbind sets both back to null and drops the target.
 */
package krt.com.zhyc.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

public class CdzListActivity_ViewBinding<T extends CdzListActivity> implements Unbinder {
  protected T target;

  public CdzListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: target is nulled at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftLayout = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
