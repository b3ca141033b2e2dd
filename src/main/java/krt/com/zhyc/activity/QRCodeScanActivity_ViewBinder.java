/*
 * Creates a QRCodeScanActivity_ViewBinding for the given activity and view source.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QRCodeScanActivity_ViewBinder implements ViewBinder<QRCodeScanActivity> {
  @Override
  public Unbinder bind(Finder finder, QRCodeScanActivity target, Object source) {
    return new QRCodeScanActivity_ViewBinding<>(target, finder, source);
  }
}
