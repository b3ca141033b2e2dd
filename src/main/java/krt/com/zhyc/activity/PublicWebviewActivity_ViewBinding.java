/*
 * Fills PublicWebviewActivity's five @BindView fields with views looked up by id from a source
 * object and clears them again on unbind. The constructor does all the lookups at once, and unbind
 * resets both the fields and its own target reference.
 */
package krt.com.zhyc.activity;

import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

public class PublicWebviewActivity_ViewBinding<T extends PublicWebviewActivity> implements Unbinder {
  protected T target;

  public PublicWebviewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the source or the view has another
    // type, so the layout must contain all five views.
    target.btCs = finder.findRequiredViewAsType(source, R.id.bt_cs, "field 'btCs'", Button.class);
    target.refreshBtn = finder.findRequiredViewAsType(source, R.id.refresh_btn, "field 'refreshBtn'", Button.class);
    target.backBtn = finder.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", Button.class);
    target.testbtn = finder.findRequiredViewAsType(source, R.id.testbtn, "field 'testbtn'", Button.class);
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btCs = null;
    target.refreshBtn = null;
    target.backBtn = null;
    target.testbtn = null;
    target.leftLayout = null;

    this.target = null;
  }
}
