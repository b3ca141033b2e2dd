/*
 * Butter Knife factory for Zxp_InstallActivity. bind returns a new
 * Zxp_InstallActivity_ViewBinding, which sets the view fields and later clears them.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Class Zxp_InstallActivity_ViewBinder is used to bind view in Zxp_InstallActivity.
 */
public final class Zxp_InstallActivity_ViewBinder implements ViewBinder<Zxp_InstallActivity> {
    @Override
    public Unbinder bind(Finder finder, Zxp_InstallActivity target, Object source) {
        return new Zxp_InstallActivity_ViewBinding(target, finder, source);
    }
}
