/*
 * Fills ten view fields of a HeaderWeatherView by looking each one up by id in the source. unbind
 * nulls the same fields so the target stops holding the views. The binding can be used only once:
 * after unbind it keeps no target.
 */
package krt.com.zhyc.view;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dreamlive.upmarqueeview.UPMarqueeView;

import krt.com.zhyc.R;

public class HeaderWeatherView_ViewBinding<T extends HeaderWeatherView> implements Unbinder {
  protected T target;

  public HeaderWeatherView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing id or a wrong view class fails here;
    // the quoted text names the field in that error.
    target.weatherWeb = finder.findRequiredViewAsType(source, R.id.weather_web, "field 'weatherWeb'", WebView.class);
    target.btXx = finder.findRequiredViewAsType(source, R.id.bt_xx, "field 'btXx'", Button.class);
    target.tvTz1 = finder.findRequiredViewAsType(source, R.id.tv_tz1, "field 'tvTz1'", TextView.class);
    target.tvTz2 = finder.findRequiredViewAsType(source, R.id.tv_tz2, "field 'tvTz2'", TextView.class);
    target.tvTime1 = finder.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = finder.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.layout1 = finder.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = finder.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.tvTz = finder.findRequiredViewAsType(source, R.id.tv_tz, "field 'tvTz'", TextView.class);
    target.upview1 = finder.findRequiredViewAsType(source, R.id.upview1, "field 'upview1'", UPMarqueeView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target reference is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.weatherWeb = null;
    target.btXx = null;
    target.tvTz1 = null;
    target.tvTz2 = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.layout1 = null;
    target.layout2 = null;
    target.tvTz = null;
    target.upview1 = null;

    // Dropping the target is what makes a repeated unbind detectable.
    this.target = null;
  }
}
