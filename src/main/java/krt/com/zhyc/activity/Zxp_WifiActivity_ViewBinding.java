/*
 * Puts the Wi-Fi list screen's five views into the activity's fields and clears them again. The
 * constructor stores each view found by id in source on the target. ButterKnife names the quoted
 * field if a view is missing or has another type. unbind nulls the same fields and then drops the
 * target.
 */
package krt.com.zhyc.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import krt.com.zhyc.R;
import krt.com.zhyc.util.CustomerSpinner;

public class Zxp_WifiActivity_ViewBinding<T extends Zxp_WifiActivity> implements Unbinder {
  protected T target;

  public Zxp_WifiActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.spinner = finder.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", CustomerSpinner.class);
    target.zxpWifiRecycler = finder.findRequiredViewAsType(source, R.id.zxp_wifi_recycler, "field 'zxpWifiRecycler'", RecyclerView.class);
    target.zxpWifiSwipe = finder.findRequiredViewAsType(source, R.id.zxp_wifi_swipe, "field 'zxpWifiSwipe'", TwinklingRefreshLayout.class);
    target.wifiDingwei = finder.findRequiredViewAsType(source, R.id.zxp_wifi_dingwei, "field 'wifiDingwei'", ImageView.class);
    target.zxpWifiFanhui = finder.findRequiredViewAsType(source, R.id.zxp_wifi_fanhui, "field 'zxpWifiFanhui'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spinner = null;
    target.zxpWifiRecycler = null;
    target.zxpWifiSwipe = null;
    target.wifiDingwei = null;
    target.zxpWifiFanhui = null;

    // Clearing target last marks the binding as released for the check above.
    this.target = null;
  }
}
