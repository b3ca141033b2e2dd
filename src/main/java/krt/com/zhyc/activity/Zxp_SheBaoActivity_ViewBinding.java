/*
 * Holds one binding between a Zxp_SheBaoActivity and its five views. The constructor finds each
 * view by id in source, casts it to the field's declared type and stores it on the target. unbind
 * reverses this by nulling those fields and dropping the target reference.
 */
package krt.com.zhyc.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

public class Zxp_SheBaoActivity_ViewBinding<T extends krt.com.zhyc.activity.Zxp_SheBaoActivity> implements Unbinder {
  protected T target;

  public Zxp_SheBaoActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
    target.zxpShebaoBianhao = finder.findRequiredViewAsType(source, R.id.zxp_shebao_bianhao, "field 'zxpShebaoBianhao'", EditText.class);
    target.zxpShebaoName = finder.findRequiredViewAsType(source, R.id.zxp_shebao_name, "field 'zxpShebaoName'", EditText.class);
    target.zxpShebaoNum = finder.findRequiredViewAsType(source, R.id.zxp_shebao_num, "field 'zxpShebaoNum'", EditText.class);
    target.shebaoConfirm = finder.findRequiredViewAsType(source, R.id.shebao_confirm, "field 'shebaoConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftLayout = null;
    target.zxpShebaoBianhao = null;
    target.zxpShebaoName = null;
    target.zxpShebaoNum = null;
    target.shebaoConfirm = null;

    this.target = null;
  }
}
