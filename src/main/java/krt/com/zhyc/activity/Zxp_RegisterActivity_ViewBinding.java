/*
 * Assigns the seven @BindView fields of Zxp_RegisterActivity by looking up each id in the source
 * and checking its type, then clears them on unbind. All lookups happen in the constructor, and a
 * missing or wrongly typed view fails there, naming the field. unbind nulls every field and drops
 * the target, so calling it twice throws.
 */
package krt.com.zhyc.activity;

import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rengwuxian.materialedittext.MaterialEditText;

import krt.com.zhyc.R;

// Generated code from Butter Knife. Do not modify!
public class Zxp_RegisterActivity_ViewBinding<T extends Zxp_RegisterActivity> implements Unbinder {
  protected T target;

  public Zxp_RegisterActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.zxpReturn = finder.findRequiredViewAsType(source, R.id.zxp_return, "field 'zxpReturn'", ImageView.class);
    target.zxpLogPhone = finder.findRequiredViewAsType(source, R.id.zxp_log_phone, "field 'zxpLogPhone'", MaterialEditText.class);
    target.registCode = finder.findRequiredViewAsType(source, R.id.regist_code, "field 'registCode'", MaterialEditText.class);
    target.getCode = finder.findRequiredViewAsType(source, R.id.get_code, "field 'getCode'", Button.class);
    target.zxpGetPwd = finder.findRequiredViewAsType(source, R.id.zxp_get_pwd, "field 'zxpGetPwd'", MaterialEditText.class);
    target.getPwdAgain = finder.findRequiredViewAsType(source, R.id.get_pwd_again, "field 'getPwdAgain'", MaterialEditText.class);
    target.btRegister = finder.findRequiredViewAsType(source, R.id.bt_register, "field 'btRegister'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Target is set to null at the end of unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zxpReturn = null;
    target.zxpLogPhone = null;
    target.registCode = null;
    target.getCode = null;
    target.zxpGetPwd = null;
    target.getPwdAgain = null;
    target.btRegister = null;

    this.target = null;
  }
}
