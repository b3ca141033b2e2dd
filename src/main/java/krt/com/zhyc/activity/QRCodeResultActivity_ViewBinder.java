/*
 * Creates a QRCodeResultActivity_ViewBinding for the given activity and view source.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QRCodeResultActivity_ViewBinder implements ViewBinder<QRCodeResultActivity> {
  @Override
  public Unbinder bind(Finder finder, QRCodeResultActivity target, Object source) {
    return new QRCodeResultActivity_ViewBinding<>(target, finder, source);
  }
}
