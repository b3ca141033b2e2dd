/*
 * Looks up left_layout and wifi_dingwei in source and assigns them to the activity's fields;
 * unbind clears both fields and drops the target.
 */
package krt.com.zhyc.activity;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;

import krt.com.zhyc.R;

public class Zxp_WifiMapActivity_ViewBinding<T extends Zxp_WifiMapActivity> implements Unbinder {
  protected T target;

  public Zxp_WifiMapActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing view, or one of another type, makes findRequiredViewAsType fail, and the quoted
    // field name goes into that error.
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
    target.wifiDingwei = finder.findRequiredViewAsType(source, R.id.wifi_dingwei, "field 'wifiDingwei'", MapView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftLayout = null;
    target.wifiDingwei = null;

    this.target = null;
  }
}
