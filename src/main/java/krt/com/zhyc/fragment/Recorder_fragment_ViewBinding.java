/*
 * In its constructor, copies the fragment's ten views (seven meter bars and three buttons) from
 * the source into its fields, and nulls them all again on unbind. Recorder_fragment calls unbind
 * from onDestroyViewLazy.
 */
package krt.com.zhyc.fragment;

import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import krt.com.zhyc.R;

public class Recorder_fragment_ViewBinding<T extends Recorder_fragment> implements Unbinder {
  protected T target;

  public Recorder_fragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name labels the error raised if the id is missing or the view has another
    // type.
    target.voiceImg1 = finder.findRequiredViewAsType(source, R.id.voice_img1, "field 'voiceImg1'", ImageView.class);
    target.voiceImg2 = finder.findRequiredViewAsType(source, R.id.voice_img2, "field 'voiceImg2'", ImageView.class);
    target.voiceImg3 = finder.findRequiredViewAsType(source, R.id.voice_img3, "field 'voiceImg3'", ImageView.class);
    target.voiceImg4 = finder.findRequiredViewAsType(source, R.id.voice_img4, "field 'voiceImg4'", ImageView.class);
    target.voiceImg5 = finder.findRequiredViewAsType(source, R.id.voice_img5, "field 'voiceImg5'", ImageView.class);
    target.voiceImg6 = finder.findRequiredViewAsType(source, R.id.voice_img6, "field 'voiceImg6'", ImageView.class);
    target.voiceImg7 = finder.findRequiredViewAsType(source, R.id.voice_img7, "field 'voiceImg7'", ImageView.class);
    target.listenBt = finder.findRequiredViewAsType(source, R.id.listen_bt, "field 'listenBt'", Button.class);
    target.againBt = finder.findRequiredViewAsType(source, R.id.again_bt, "field 'againBt'", Button.class);
    target.recorderBt = finder.findRequiredViewAsType(source, R.id.recorder_bt, "field 'recorderBt'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.voiceImg1 = null;
    target.voiceImg2 = null;
    target.voiceImg3 = null;
    target.voiceImg4 = null;
    target.voiceImg5 = null;
    target.voiceImg6 = null;
    target.voiceImg7 = null;
    target.listenBt = null;
    target.againBt = null;
    target.recorderBt = null;

    this.target = null;
  }
}
