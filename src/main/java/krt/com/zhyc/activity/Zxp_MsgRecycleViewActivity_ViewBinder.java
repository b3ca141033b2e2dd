/*
 * Butter Knife factory for Zxp_MsgRecycleViewActivity. bind wraps the target in a new
 * Zxp_MsgRecycleViewActivity_ViewBinding, which fills and later clears its two FrameLayout fields.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Class Zxp_MsgRecycleViewActivity_ViewBinder is used to bind view in Zxp_MsgRecycleViewActivity.
 */
public final class Zxp_MsgRecycleViewActivity_ViewBinder implements ViewBinder<Zxp_MsgRecycleViewActivity> {
    @Override
    public Unbinder bind(Finder finder, Zxp_MsgRecycleViewActivity target, Object source) {
        return new Zxp_MsgRecycleViewActivity_ViewBinding(target, finder, source);
    }
}
