package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife calls bind on this class for a Zxp_OrderReturnActivity; each call returns a new
 * binding that fills the form's view fields.
 */
public final class Zxp_OrderReturnActivity_ViewBinder implements ViewBinder<Zxp_OrderReturnActivity> {
  @Override public Unbinder bind(Finder finder, Zxp_OrderReturnActivity target, Object source) {
    return new Zxp_OrderReturnActivity_ViewBinding<>(target, finder, source);
  }
}
