/*
 * Fills the nine view fields of a CertificationActivity from source and clears them again on
 * unbind. The constructor fails if any id is missing or has the wrong view class. unbind nulls
 * each field and the stored target, and throws if it is called a second time.
 */
package krt.com.zhyc.activity;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;
import krt.com.zhyc.base.MyGridView;

public class CertificationActivity_ViewBinding<T extends CertificationActivity> implements Unbinder {
  protected T target;

  public CertificationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.leftLayout = finder.findRequiredViewAsType(source, R.id.left_layout, "field 'leftLayout'", FrameLayout.class);
    target.reallName = finder.findRequiredViewAsType(source, R.id.reall_name, "field 'reallName'", TextView.class);
    // The field names differ from their ids here; for example, reallIDCard is read from
    // reall_num_state. The description string follows the field name.
    target.reallIDCard = finder.findRequiredViewAsType(source, R.id.reall_num_state, "field 'reallIDCard'", TextView.class);
    target.reallSex = finder.findRequiredViewAsType(source, R.id.reall_sex_state, "field 'reallSex'", TextView.class);
    target.reallAdress = finder.findRequiredViewAsType(source, R.id.reall_adress_state, "field 'reallAdress'", TextView.class);
    target.mGridView = finder.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", MyGridView.class);
    target.submitBt = finder.findRequiredViewAsType(source, R.id.submit_bt, "field 'submitBt'", Button.class);
    target.imgFront = finder.findRequiredViewAsType(source, R.id.img_front, "field 'imgFront'", ImageView.class);
    target.imgBfront = finder.findRequiredViewAsType(source, R.id.img_bfront, "field 'imgBfront'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftLayout = null;
    target.reallName = null;
    target.reallIDCard = null;
    target.reallSex = null;
    target.reallAdress = null;
    target.mGridView = null;
    target.submitBt = null;
    target.imgFront = null;
    target.imgBfront = null;

    // Clearing the target lets the activity be released and makes any later unbind call throw.
    this.target = null;
  }
}
