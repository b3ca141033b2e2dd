/*
 * Puts the phone-change screen's views into the activity's fields and clears them again. The
 * constructor looks up each view by id in source and stores it on the target. The quoted field
 * name is what ButterKnife reports if that view is missing or has another type. unbind nulls those
 * same eight fields and then drops the target.
 */
package krt.com.zhyc.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

public class Zxp_UpdatePhoneActivity_ViewBinding<T extends Zxp_UpdatePhoneActivity> implements Unbinder {
  protected T target;

  public Zxp_UpdatePhoneActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
    target.titleLayout = finder.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.zxpOlderPhone = finder.findRequiredViewAsType(source, R.id.zxp_older_phone, "field 'zxpOlderPhone'", TextView.class);
    target.zxpOlderPwd = finder.findRequiredViewAsType(source, R.id.zxp_older_pwd, "field 'zxpOlderPwd'", EditText.class);
    target.zxpNewPhone = finder.findRequiredViewAsType(source, R.id.zxp_new_phone, "field 'zxpNewPhone'", EditText.class);
    target.getPhoneCode = finder.findRequiredViewAsType(source, R.id.get_phone_code, "field 'getPhoneCode'", Button.class);
    target.zxpPhoneCode = finder.findRequiredViewAsType(source, R.id.zxp_phone_code, "field 'zxpPhoneCode'", EditText.class);
    target.confirm = finder.findRequiredViewAsType(source, R.id.confirm_new_phone, "field 'confirm'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftLayout = null;
    target.titleLayout = null;
    target.zxpOlderPhone = null;
    target.zxpOlderPwd = null;
    target.zxpNewPhone = null;
    target.getPhoneCode = null;
    target.zxpPhoneCode = null;
    target.confirm = null;

    // Clearing target last is what marks the binding as released for the check above.
    this.target = null;
  }
}
