/*
 * Gives Butter Knife a factory for Zxp_ForgetPasswordActivity. bind creates a
 * Zxp_ForgetPasswordActivity_ViewBinding, which fills the activity's view fields and is returned
 * as the Unbinder that later clears them.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Class Zxp_ForgetPasswordActivity_ViewBinder is used to bind views in Zxp_ForgetPasswordActivity.
 */
public final class Zxp_ForgetPasswordActivity_ViewBinder implements ViewBinder<Zxp_ForgetPasswordActivity> {
    @Override
    public Unbinder bind(Finder finder, Zxp_ForgetPasswordActivity target, Object source) {
        return new Zxp_ForgetPasswordActivity_ViewBinding(target, finder, source);
    }
}
