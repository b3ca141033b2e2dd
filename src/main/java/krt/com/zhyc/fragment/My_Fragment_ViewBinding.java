/*
 * Binds the sixteen view fields of My_Fragment to views found by resource id in the source, and
 * clears them again on unbind. The constructor fills every field at once. The instance keeps the
 * target until unbind, which nulls the fields so the fragment holds no views after its layout is
 * gone.
 */
package krt.com.zhyc.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

public class My_Fragment_ViewBinding<T extends My_Fragment> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  protected T target;

  public My_Fragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a view missing from the layout, or of a different class, makes
    // binding fail. The quoted field name is used in the error message.
    target.zxpInstall = finder.findRequiredViewAsType(source, R.id.zxp_install, "field 'zxpInstall'", LinearLayout.class);
    target.zxpAppShare = finder.findRequiredViewAsType(source, R.id.zxp_app_share, "field 'zxpAppShare'", LinearLayout.class);
    target.zxpMyCollection = finder.findRequiredViewAsType(source, R.id.zxp_my_collection, "field 'zxpMyCollection'", LinearLayout.class);
    target.zxpMsg = finder.findRequiredViewAsType(source, R.id.zxp_msg, "field 'zxpMsg'", LinearLayout.class);
    target.zxpLoginState = finder.findRequiredViewAsType(source, R.id.zxp_login_state, "field 'zxpLoginState'", LinearLayout.class);
    target.reallName = finder.findRequiredViewAsType(source, R.id.zxp_reall_name, "field 'reallName'", LinearLayout.class);
    target.zxpShebao = finder.findRequiredViewAsType(source, R.id.zxp_shebao, "field 'zxpShebao'", LinearLayout.class);
    target.notLogin = finder.findRequiredViewAsType(source, R.id.not_login, "field 'notLogin'", TextView.class);
    target.nowLogin = finder.findRequiredViewAsType(source, R.id.now_login, "field 'nowLogin'", LinearLayout.class);
    target.myPhone = finder.findRequiredViewAsType(source, R.id.my_phone, "field 'myPhone'", TextView.class);
    target.zxpName = finder.findRequiredViewAsType(source, R.id.zxp_fragment_name, "field 'zxpName'", TextView.class);
    target.zxpTouxiang = finder.findRequiredViewAsType(source, R.id.zxp_touxiang, "field 'zxpTouxiang'", ImageView.class);
    target.wrz = finder.findRequiredViewAsType(source, R.id.wrz, "field 'wrz'", TextView.class);
    target.shz = finder.findRequiredViewAsType(source, R.id.shz, "field 'shz'", TextView.class);
    target.yrz = finder.findRequiredViewAsType(source, R.id.yrz, "field 'yrz'", TextView.class);
    target.againRz = finder.findRequiredViewAsType(source, R.id.again_rz, "field 'againRz'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind call finds target null and throws IllegalStateException instead of clearing
    // twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the view references the fragment holds.
    target.zxpInstall = null;
    target.zxpAppShare = null;
    target.zxpMyCollection = null;
    target.zxpMsg = null;
    target.zxpLoginState = null;
    target.reallName = null;
    target.zxpShebao = null;
    target.notLogin = null;
    target.nowLogin = null;
    target.myPhone = null;
    target.zxpName = null;
    target.zxpTouxiang = null;
    target.wrz = null;
    target.shz = null;
    target.yrz = null;
    target.againRz = null;

    this.target = null;
  }
}
