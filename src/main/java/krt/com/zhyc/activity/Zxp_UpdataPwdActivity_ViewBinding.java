/*
 * Links a Zxp_UpdataPwdActivity to its seven views. The constructor finds each view by id in
 * source, casts it to the field's declared type and assigns it to the target. unbind reverses this
 * by nulling every field and the stored target.
 */
package krt.com.zhyc.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

public class Zxp_UpdataPwdActivity_ViewBinding<T extends krt.com.zhyc.activity.Zxp_UpdataPwdActivity> implements Unbinder {
  protected T target;

  public Zxp_UpdataPwdActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is a required one, so a layout that lacks one of these ids, or has another view
    // type at it, fails here instead of leaving a null field.
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
    target.confirm = finder.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
    target.zxpUpdatePhone = finder.findRequiredViewAsType(source, R.id.zxp_update_phone, "field 'zxpUpdatePhone'", EditText.class);
    target.zxpUpdateCode = finder.findRequiredViewAsType(source, R.id.zxp_update_code, "field 'zxpUpdateCode'", EditText.class);
    target.updeteGetCode = finder.findRequiredViewAsType(source, R.id.updete_get_code, "field 'updeteGetCode'", Button.class);
    target.zxpUpdatePwd = finder.findRequiredViewAsType(source, R.id.zxp_update_pwd, "field 'zxpUpdatePwd'", EditText.class);
    target.zxpUpdateAgainpwd = finder.findRequiredViewAsType(source, R.id.zxp_update_againpwd, "field 'zxpUpdateAgainpwd'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftLayout = null;
    target.confirm = null;
    target.zxpUpdatePhone = null;
    target.zxpUpdateCode = null;
    target.updeteGetCode = null;
    target.zxpUpdatePwd = null;
    target.zxpUpdateAgainpwd = null;

    this.target = null;
  }
}
