package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife calls bind on this class for a Zxp_NewsCollectionActivity; each call returns a new
 * binding object that fills the target's view fields.
 */
public final class Zxp_NewsCollectionActivity_ViewBinder implements ViewBinder<Zxp_NewsCollectionActivity> {
  @Override public Unbinder bind(Finder finder, Zxp_NewsCollectionActivity target, Object source) {
    return new Zxp_NewsCollectionActivity_ViewBinding<>(target, finder, source);
  }
}
