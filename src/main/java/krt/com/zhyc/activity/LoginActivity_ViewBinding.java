/*
 * Assigns the six @BindView fields of LoginActivity by looking up each view by id and type through
 * the Finder. unbind nulls those fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package krt.com.zhyc.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.rengwuxian.materialedittext.MaterialEditText;

import krt.com.zhyc.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  public LoginActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type. The quoted
    // field name identifies the binding in that error.
    target.btLogin = finder.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
    target.btZc = finder.findRequiredViewAsType(source, R.id.bt_zc, "field 'btZc'", Button.class);
    target.logUser = finder.findRequiredViewAsType(source, R.id.log_user, "field 'logUser'", MaterialEditText.class);
    target.logPs = finder.findRequiredViewAsType(source, R.id.log_ps, "field 'logPs'", MaterialEditText.class);
    target.zxpForgetPwd = finder.findRequiredViewAsType(source, R.id.zxp_forget_pwd, "field 'zxpForgetPwd'", TextView.class);
    target.zxpFanhui = finder.findRequiredViewAsType(source, R.id.zxp_fanhui, "field 'zxpFanhui'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btLogin = null;
    target.btZc = null;
    target.logUser = null;
    target.logPs = null;
    target.zxpForgetPwd = null;
    target.zxpFanhui = null;

    this.target = null;
  }
}
