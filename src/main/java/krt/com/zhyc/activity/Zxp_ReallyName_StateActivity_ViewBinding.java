/*
 * Looks up every @BindView view of Zxp_ReallyName_StateActivity in the given source, assigns each
 * one to its field, and clears them again on unbind. The constructor does all fourteen lookups at
 * once, so every field is set before the binding is returned. findRequiredViewAsType fails on a
 * missing view or one of the wrong type, and the quoted field description names the field in that
 * error. unbind nulls all fourteen fields and drops the target, so a second call throws.
 */
package krt.com.zhyc.activity;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;
import krt.com.zhyc.base.MyGridView;

// Generated code from Butter Knife. Do not modify!
public class Zxp_ReallyName_StateActivity_ViewBinding<T extends Zxp_ReallyName_StateActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  public Zxp_ReallyName_StateActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is typed: the view with this id must be an instance of the given class, here
    // FrameLayout, for the assignment to succeed.
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
    target.reallNameState = finder.findRequiredViewAsType(source, R.id.reall_name_state, "field 'reallNameState'", TextView.class);
    target.reallNumState = finder.findRequiredViewAsType(source, R.id.reall_num_state, "field 'reallNumState'", TextView.class);
    target.reallDateStateBefor = finder.findRequiredViewAsType(source, R.id.reall_date_state_befor, "field 'reallDateStateBefor'", TextView.class);
    target.reallDateStateAfter = finder.findRequiredViewAsType(source, R.id.reall_date_state_after, "field 'reallDateStateAfter'", TextView.class);
    target.reallSexState = finder.findRequiredViewAsType(source, R.id.reall_sex_state, "field 'reallSexState'", TextView.class);
    target.reallMzState = finder.findRequiredViewAsType(source, R.id.reall_mz_state, "field 'reallMzState'", TextView.class);
    target.reallBornStateDate = finder.findRequiredViewAsType(source, R.id.reall_born_state_date, "field 'reallBornStateDate'", TextView.class);
    target.reallAdressState = finder.findRequiredViewAsType(source, R.id.reall_adress_state, "field 'reallAdressState'", TextView.class);
    target.reallQfjgState = finder.findRequiredViewAsType(source, R.id.reall_qfjg_state, "field 'reallQfjgState'", TextView.class);
    target.auditTv = finder.findRequiredViewAsType(source, R.id.audit_tv, "field 'auditTv'", TextView.class);
    target.reallStateConfirm = finder.findRequiredViewAsType(source, R.id.reall_state_confirm, "field 'reallStateConfirm'", Button.class);
    target.stateImages = finder.findRequiredViewAsType(source, R.id.state_images, "field 'stateImages'", MyGridView.class);
    target.reallStateQuxiao = finder.findRequiredViewAsType(source, R.id.reall_state_quxiao, "field 'reallStateQuxiao'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding the views after unbind.
    target.leftLayout = null;
    target.reallNameState = null;
    target.reallNumState = null;
    target.reallDateStateBefor = null;
    target.reallDateStateAfter = null;
    target.reallSexState = null;
    target.reallMzState = null;
    target.reallBornStateDate = null;
    target.reallAdressState = null;
    target.reallQfjgState = null;
    target.auditTv = null;
    target.reallStateConfirm = null;
    target.stateImages = null;
    target.reallStateQuxiao = null;

    // Clearing the reference is what makes the check above reject a repeated unbind.
    this.target = null;
  }
}
