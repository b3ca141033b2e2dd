/*
 * Looks up each view that Zxp_ReallyNameActivity marks with @BindView, stores it in the matching
 * field, and clears those fields on unbind. The constructor does all the lookups at once. unbind
 * may run only once, because it drops its own target reference at the end.
 */
package krt.com.zhyc.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

public class Zxp_ReallyNameActivity_ViewBinding<T extends Zxp_ReallyNameActivity> implements Unbinder {
  protected T target;

  /**
   * source is the object the finder searches, passed through from the ViewBinder; target keeps the
   * activity so unbind can reach the same fields later.
   */
  public Zxp_ReallyNameActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class, and the quoted field name goes into that error message.
    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
    target.zxpReallName = finder.findRequiredViewAsType(source, R.id.zxp_reall_name, "field 'zxpReallName'", EditText.class);
    target.zxpReallNum = finder.findRequiredViewAsType(source, R.id.zxp_reall_num, "field 'zxpReallNum'", EditText.class);
    target.zxpReallDateBefor = finder.findRequiredViewAsType(source, R.id.zxp_reall_date_befor, "field 'zxpReallDateBefor'", TextView.class);
    target.zxpReallDateAfter = finder.findRequiredViewAsType(source, R.id.zxp_reall_date_after, "field 'zxpReallDateAfter'", TextView.class);
    target.zxpReallSex = finder.findRequiredViewAsType(source, R.id.zxp_reall_sex, "field 'zxpReallSex'", TextView.class);
    target.zxpReallMz = finder.findRequiredViewAsType(source, R.id.zxp_reall_mz, "field 'zxpReallMz'", EditText.class);
    target.zxpReallBornDate = finder.findRequiredViewAsType(source, R.id.zxp_reall_born_date, "field 'zxpReallBornDate'", TextView.class);
    target.zxpReallAdress = finder.findRequiredViewAsType(source, R.id.zxp_reall_adress, "field 'zxpReallAdress'", EditText.class);
    target.zxpReallQfjg = finder.findRequiredViewAsType(source, R.id.zxp_reall_qfjg, "field 'zxpReallQfjg'", EditText.class);
    target.reallNameConfirm = finder.findRequiredViewAsType(source, R.id.reall_name_confirm, "field 'reallNameConfirm'", Button.class);
    target.card1 = finder.findRequiredViewAsType(source, R.id.card1, "field 'card1'", ImageView.class);
    target.card2 = finder.findRequiredViewAsType(source, R.id.card2, "field 'card2'", ImageView.class);
    target.reallStateReview = finder.findRequiredViewAsType(source, R.id.reall_state_review, "field 'reallStateReview'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftLayout = null;
    target.zxpReallName = null;
    target.zxpReallNum = null;
    target.zxpReallDateBefor = null;
    target.zxpReallDateAfter = null;
    target.zxpReallSex = null;
    target.zxpReallMz = null;
    target.zxpReallBornDate = null;
    target.zxpReallAdress = null;
    target.zxpReallQfjg = null;
    target.reallNameConfirm = null;
    target.card1 = null;
    target.card2 = null;
    target.reallStateReview = null;

    // Clearing target is what makes the check above fire on a repeat call, and it lets the binding
    // stop holding the activity.
    this.target = null;
  }
}
