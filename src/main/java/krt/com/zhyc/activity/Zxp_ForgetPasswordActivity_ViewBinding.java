/*
 * Looks up the forgot-password screen's seven views in the given source and stores them in the
 * activity's fields. unbind clears those fields again. The constructor runs first, and unbind
 * works only once per binding.
 */
package krt.com.zhyc.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

/**
 * Class Zxp_ForgetPasswordActivity_ViewBinding is used to bind views in Zxp_ForgetPasswordActivity.
 */
public class Zxp_ForgetPasswordActivity_ViewBinding<T extends Zxp_ForgetPasswordActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws at once if its id is missing or the view is not of the stated class, and
     * the quoted field name labels that error. Fields are assigned in order, so earlier fields are
     * already set if a later lookup throws.
     */
    public Zxp_ForgetPasswordActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
        target.zxpWritePhone = finder.findRequiredViewAsType(source, R.id.zxp_write_phone, "field 'zxpWritePhone'", EditText.class);
        target.zxpRegistCode = finder.findRequiredViewAsType(source, R.id.zxp_regist_code, "field 'zxpRegistCode'", EditText.class);
        target.zxpGetCode = finder.findRequiredViewAsType(source, R.id.zxp_get_code, "field 'zxpGetCode'", Button.class);
        target.zxpPwd = finder.findRequiredViewAsType(source, R.id.zxp_pwd, "field 'zxpPwd'", EditText.class);
        target.zxpPwdAgain = finder.findRequiredViewAsType(source, R.id.zxp_pwd_again, "field 'zxpPwdAgain'", EditText.class);
        target.zxpBtRegister = finder.findRequiredViewAsType(source, R.id.zxp_bt_register, "field 'zxpBtRegister'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already cleared and throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.leftLayout = null;
        target.zxpWritePhone = null;
        target.zxpRegistCode = null;
        target.zxpGetCode = null;
        target.zxpPwd = null;
        target.zxpPwdAgain = null;
        target.zxpBtRegister = null;

        // Dropping the reference stops the binding from holding the activity and marks this
        // binding as spent.
        this.target = null;
    }
}
