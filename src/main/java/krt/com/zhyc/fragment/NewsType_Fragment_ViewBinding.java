/*
 * Looks up the four views NewsType_Fragment needs by id, assigns them to its fields, and nulls
 * those fields again on unbind.
 */
package krt.com.zhyc.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

import lx.lib.mywidgetlib.MyWeb;

public class NewsType_Fragment_ViewBinding<T extends NewsType_Fragment> implements Unbinder {
  protected T target;

  public NewsType_Fragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.refreshBtn = finder.findRequiredViewAsType(source, R.id.refresh_btn, "field 'refreshBtn'", Button.class);
    target.errorview = finder.findRequiredViewAsType(source, R.id.errorview, "field 'errorview'", LinearLayout.class);
    target.myWebWeb = finder.findRequiredViewAsType(source, R.id.myWeb_web, "field 'myWebWeb'", MyWeb.class);
    target.mSRefreshLayout = finder.findRequiredViewAsType(source, R.id.mSRefreshLayout, "field 'mSRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshBtn = null;
    target.errorview = null;
    target.myWebWeb = null;
    target.mSRefreshLayout = null;

    this.target = null;
  }
}
