/*
 * Creates a PublicWebviewActivity_ViewBinding, which fills the activity's @BindView fields from
 * the given source.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublicWebviewActivity_ViewBinder implements ViewBinder<PublicWebviewActivity> {
  @Override
  public Unbinder bind(Finder finder, PublicWebviewActivity target, Object source) {
    return new PublicWebviewActivity_ViewBinding<>(target, finder, source);
  }
}
