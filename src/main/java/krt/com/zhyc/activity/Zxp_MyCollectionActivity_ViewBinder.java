/*
 * Lets ButterKnife bind Zxp_MyCollectionActivity by creating a
 * Zxp_MyCollectionActivity_ViewBinding for the given target and source.
 */
package krt.com.zhyc.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Zxp_MyCollectionActivity_ViewBinder implements ViewBinder<Zxp_MyCollectionActivity> {
  @Override
  public Unbinder bind(Finder finder, Zxp_MyCollectionActivity target, Object source) {
    return new Zxp_MyCollectionActivity_ViewBinding<>(target, finder, source);
  }
}
