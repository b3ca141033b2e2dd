/*
 * ButterKnife uses this factory for PublicNewWebviewActivity; bind returns a new binding that
 * assigns the activity's views.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublicNewWebviewActivity_ViewBinder implements ViewBinder<PublicNewWebviewActivity> {
  @Override public Unbinder bind(Finder finder, PublicNewWebviewActivity target, Object source) {
    return new PublicNewWebviewActivity_ViewBinding<>(target, finder, source);
  }
}
