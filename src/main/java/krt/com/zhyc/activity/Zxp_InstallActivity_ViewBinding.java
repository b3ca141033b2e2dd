/*
 * Fills Zxp_InstallActivity's seven view fields from the given source in the constructor and nulls
 * them in unbind. unbind may be called only once.
 */
package krt.com.zhyc.activity;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

/**
 * Class Zxp_InstallActivity_ViewBinding is used to bind view in Zxp_InstallActivity.
 */
public class Zxp_InstallActivity_ViewBinding<T extends Zxp_InstallActivity> implements Unbinder {
    protected T target;

    /**
     * Each required lookup throws if its id is missing or the view has another class, and the
     * quoted field name labels the error. The update_phone id goes into the zxpUpdatePhone field,
     * so the id and the field name differ here.
     */
    public Zxp_InstallActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.zxpUpdatePwd = finder.findRequiredViewAsType(source, R.id.zxp_update_pwd, "field 'zxpUpdatePwd'", LinearLayout.class);
        target.zxpOrderReturn = finder.findRequiredViewAsType(source, R.id.zxp_order_return, "field 'zxpOrderReturn'", LinearLayout.class);
        target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
        target.banbenTest = finder.findRequiredViewAsType(source, R.id.banben_test, "field 'banbenTest'", LinearLayout.class);
        target.aboutMe = finder.findRequiredViewAsType(source, R.id.about_me, "field 'aboutMe'", LinearLayout.class);
        target.zxpExit = finder.findRequiredViewAsType(source, R.id.zxp_exit, "field 'zxpExit'", Button.class);
        target.zxpUpdatePhone = finder.findRequiredViewAsType(source, R.id.update_phone, "field 'zxpUpdatePhone'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a repeat call. After the fields are nulled, target is cleared too, so the
        // activity is no longer held.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.zxpUpdatePwd = null;
        target.zxpOrderReturn = null;
        target.leftLayout = null;
        target.banbenTest = null;
        target.aboutMe = null;
        target.zxpExit = null;
        target.zxpUpdatePhone = null;

        this.target = null;
    }
}
