/*
 * Binds PatActivity's left frame, recycler and floating action button from source; unbind clears
 * the same three fields and then the target.
 */
package krt.com.zhyc.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

public class PatActivity_ViewBinding<T extends PatActivity> implements Unbinder {
  protected T target;

  public PatActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mFaButton = finder.findRequiredViewAsType(source, R.id.mFaButton, "field 'mFaButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftLayout = null;
    target.mRecyclerView = null;
    target.mFaButton = null;

    // Cleared last, after the fields, so the guard above trips on any later call.
    this.target = null;
  }
}
