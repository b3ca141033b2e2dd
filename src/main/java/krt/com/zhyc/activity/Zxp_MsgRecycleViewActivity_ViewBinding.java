/*
 * Sets Zxp_MsgRecycleViewActivity's right_layout and left_layout fields from the source and nulls
 * them on unbind. A lookup throws if its view is missing or has another class, and a second unbind
 * throws because target is already cleared.
 */
package krt.com.zhyc.activity;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

/**
 * Class Zxp_MsgRecycleViewActivity_ViewBinding is used to bind view in Zxp_MsgRecycleViewActivity.
 */
public class Zxp_MsgRecycleViewActivity_ViewBinding<T extends Zxp_MsgRecycleViewActivity> implements Unbinder {
    protected T target;

    public Zxp_MsgRecycleViewActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.rightLayout = finder.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", FrameLayout.class);
        target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rightLayout = null;
        target.leftLayout = null;

        this.target = null;
    }
}
