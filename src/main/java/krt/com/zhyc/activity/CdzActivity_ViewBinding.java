/*
 * Binds the views of a CdzActivity layout to its fields and later clears them again. The
 * constructor looks up each view id in source through the Finder, checks the view against the
 * field's class and stores it on the target. unbind sets every one of those fields back to null
 * and then drops its own reference to the target, so it can succeed only once per binding. The
 * target's fields are usable only between these two calls.
 */
package krt.com.zhyc.activity;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;

import krt.com.zhyc.R;

public class CdzActivity_ViewBinding<T extends CdzActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were filled. It becomes null after unbind, and that null is
   * how a second unbind call is detected.
   */
  protected T target;

  public CdzActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType stops with an exception when the id is absent from source or the view
    // is not of the given class. The quoted field name is what that exception reports, so it names
    // the field, not the id.
    target.locHint = finder.findRequiredViewAsType(source, R.id.loc_hint, "field 'locHint'", TextView.class);
    target.searchinfo = finder.findRequiredViewAsType(source, R.id.searchinfo, "field 'searchinfo'", EditText.class);
    target.markerLoc = finder.findRequiredViewAsType(source, R.id.marker_loc, "field 'markerLoc'", ImageView.class);
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
    target.searchbtn = finder.findRequiredViewAsType(source, R.id.searchbtn, "field 'searchbtn'", ImageButton.class);
    target.tvDt = finder.findRequiredViewAsType(source, R.id.tv_dt, "field 'tvDt'", TextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLy = finder.findRequiredViewAsType(source, R.id.tv_ly, "field 'tvLy'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.dtlayout = finder.findRequiredViewAsType(source, R.id.dtlayout, "field 'dtlayout'", LinearLayout.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgDh = finder.findRequiredViewAsType(source, R.id.img_dh, "field 'imgDh'", ImageView.class);
    target.tvZl = finder.findRequiredViewAsType(source, R.id.tv_zl, "field 'tvZl'", TextView.class);
    target.tvJl = finder.findRequiredViewAsType(source, R.id.tv_jl, "field 'tvJl'", TextView.class);
    target.cdzlayout = finder.findRequiredViewAsType(source, R.id.cdzlayout, "field 'cdzlayout'", LinearLayout.class);
    target.imgDt = finder.findRequiredViewAsType(source, R.id.img_dt, "field 'imgDt'", ImageView.class);
    // The map view is looked up by the id bdmap but stored in mapView, so the description string
    // follows the field name rather than the id.
    target.mapView = finder.findRequiredViewAsType(source, R.id.bdmap, "field 'mapView'", MapView.class);
    target.mlayout = finder.findRequiredViewAsType(source, R.id.mlayout, "field 'mlayout'", LinearLayout.class);
    target.tvState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvFree = finder.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.locHint = null;
    target.searchinfo = null;
    target.markerLoc = null;
    target.leftLayout = null;
    target.searchbtn = null;
    target.tvDt = null;
    target.tvTitle = null;
    target.tvLy = null;
    target.tvTime = null;
    target.dtlayout = null;
    target.tvAddress = null;
    target.imgDh = null;
    target.tvZl = null;
    target.tvJl = null;
    target.cdzlayout = null;
    target.imgDt = null;
    target.mapView = null;
    target.mlayout = null;
    target.tvState = null;
    target.tvDistance = null;
    target.tvFree = null;

    // Clearing the reference lets the activity be released and marks this binding as used for the
    // check above.
    this.target = null;
  }
}
