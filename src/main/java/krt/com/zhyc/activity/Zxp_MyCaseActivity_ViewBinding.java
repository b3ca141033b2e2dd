/*
 * Connects Zxp_MyCaseActivity's annotated fields to its layout. The constructor looks up each id
 * in source through the Finder and stores the typed view in the matching field, and unbind sets
 * those fields back to null. Each binding can be unbound only once; after the first call target is
 * null.
 */
package krt.com.zhyc.activity;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;
import krt.com.zhyc.base.MyGridView;

public class Zxp_MyCaseActivity_ViewBinding<T extends Zxp_MyCaseActivity> implements Unbinder {
  protected T target;

  public Zxp_MyCaseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is not found or the view is not of the given class;
    // the quoted text names the field in that failure message.
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
    target.centerLayout = finder.findRequiredViewAsType(source, R.id.center_layout, "field 'centerLayout'", FrameLayout.class);
    target.gvImages = finder.findRequiredViewAsType(source, R.id.gv_images, "field 'gvImages'", MyGridView.class);
    target.gvImages02 = finder.findRequiredViewAsType(source, R.id.gv_images02, "field 'gvImages02'", MyGridView.class);
    target.caseBh = finder.findRequiredViewAsType(source, R.id.case_bh, "field 'caseBh'", TextView.class);
    target.caeSbTime = finder.findRequiredViewAsType(source, R.id.cae_sb_time, "field 'caeSbTime'", TextView.class);
    target.caseAdress = finder.findRequiredViewAsType(source, R.id.case_adress, "field 'caseAdress'", TextView.class);
    target.caseMsu = finder.findRequiredViewAsType(source, R.id.case_msu, "field 'caseMsu'", TextView.class);
    target.caseState = finder.findRequiredViewAsType(source, R.id.case_state, "field 'caseState'", TextView.class);
    target.caseHuanjie = finder.findRequiredViewAsType(source, R.id.case_huanjie, "field 'caseHuanjie'", TextView.class);
    target.chuliBefor = finder.findRequiredViewAsType(source, R.id.chuli_befor, "field 'chuliBefor'", LinearLayout.class);
    target.chuliAfter = finder.findRequiredViewAsType(source, R.id.chuli_after, "field 'chuliAfter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftLayout = null;
    target.centerLayout = null;
    target.gvImages = null;
    target.gvImages02 = null;
    target.caseBh = null;
    target.caeSbTime = null;
    target.caseAdress = null;
    target.caseMsu = null;
    target.caseState = null;
    target.caseHuanjie = null;
    target.chuliBefor = null;
    target.chuliAfter = null;

    // Clearing the reference marks this binding as spent and stops it holding on to the activity.
    this.target = null;
  }
}
