/*
 * Binds ten views of PatFormActivity: leftLayout, mFaButton, the tvName, tvTel and tvNum text
 * views, the edtAddress and edtMs edit fields, imgLoc, recycler and btQrtj. The constructor looks
 * up each one by id in source and stores it in the matching field. unbind nulls the same ten
 * fields and then the target.
 */
package krt.com.zhyc.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

public class PatFormActivity_ViewBinding<T extends PatFormActivity> implements Unbinder {
  protected T target;

  public PatFormActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup casts to the declared type, so the layout view with this id must be that type or
    // a subclass of it.
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
    target.mFaButton = finder.findRequiredViewAsType(source, R.id.mFaButton, "field 'mFaButton'", FloatingActionButton.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = finder.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.edtAddress = finder.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.imgLoc = finder.findRequiredViewAsType(source, R.id.img_loc, "field 'imgLoc'", ImageView.class);
    target.edtMs = finder.findRequiredViewAsType(source, R.id.edt_ms, "field 'edtMs'", EditText.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.recycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.btQrtj = finder.findRequiredViewAsType(source, R.id.bt_qrtj, "field 'btQrtj'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftLayout = null;
    target.mFaButton = null;
    target.tvName = null;
    target.tvTel = null;
    target.edtAddress = null;
    target.imgLoc = null;
    target.edtMs = null;
    target.tvNum = null;
    target.recycler = null;
    target.btQrtj = null;

    this.target = null;
  }
}
