/*
 * Binds the fragment's mListView field to the view with id R.id.mlistView, and clears it again on
 * unbind.
 */
package krt.com.zhyc.fragment;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

public class Sy_Fragment_ViewBinding<T extends Sy_Fragment> implements Unbinder {
  protected T target;

  public Sy_Fragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a ListView, so the layout
    // must contain this id.
    target.mListView = finder.findRequiredViewAsType(source, R.id.mlistView, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    this.target = null;
  }
}
