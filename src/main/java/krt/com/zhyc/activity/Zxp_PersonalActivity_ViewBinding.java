/*
 * Fills each @BindView field of the activity with the view of the matching id, cast to that
 * field's type, and clears the fields again. The constructor finds all thirteen views through the
 * Finder and passes each field's name so that a missing or wrongly typed view can be reported by
 * name. unbind nulls the same thirteen fields and then drops its target.
 */
package krt.com.zhyc.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

public class Zxp_PersonalActivity_ViewBinding<T extends Zxp_PersonalActivity> implements Unbinder {
  protected T target;

  /**
   * Runs once per bind; source is where the Finder looks up the ids, and target receives the
   * views.
   */
  public Zxp_PersonalActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.zxpPhone = finder.findRequiredViewAsType(source, R.id.zxp_phone, "field 'zxpPhone'", TextView.class);
    target.zxpName = finder.findRequiredViewAsType(source, R.id.zxp_name, "field 'zxpName'", EditText.class);
    target.reallName = finder.findRequiredViewAsType(source, R.id.reall_name, "field 'reallName'", EditText.class);
    target.personNumber = finder.findRequiredViewAsType(source, R.id.person_number, "field 'personNumber'", EditText.class);
    target.personAge = finder.findRequiredViewAsType(source, R.id.person_age, "field 'personAge'", EditText.class);
    target.personSex = finder.findRequiredViewAsType(source, R.id.person_sex, "field 'personSex'", TextView.class);
    target.personPhone = finder.findRequiredViewAsType(source, R.id.person_phone, "field 'personPhone'", EditText.class);
    target.zxpEmail = finder.findRequiredViewAsType(source, R.id.zxp_email, "field 'zxpEmail'", EditText.class);
    target.lxAdress = finder.findRequiredViewAsType(source, R.id.lx_adress, "field 'lxAdress'", EditText.class);
    target.session = finder.findRequiredViewAsType(source, R.id.session, "field 'session'", Button.class);
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
    target.zxpPersonZhanghao = finder.findRequiredViewAsType(source, R.id.zxp_person_zhanghao, "field 'zxpPersonZhanghao'", LinearLayout.class);
    target.headIcon = finder.findRequiredViewAsType(source, R.id.headIcon, "field 'headIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of repeating
    // the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zxpPhone = null;
    target.zxpName = null;
    target.reallName = null;
    target.personNumber = null;
    target.personAge = null;
    target.personSex = null;
    target.personPhone = null;
    target.zxpEmail = null;
    target.lxAdress = null;
    target.session = null;
    target.leftLayout = null;
    target.zxpPersonZhanghao = null;
    target.headIcon = null;

    // Clearing target marks the bindings as released and lets the check above catch a repeated
    // unbind.
    this.target = null;
  }
}
