/*
 * Creates the ButterKnife binding for NewsType_Fragment by passing the target and view source to
 * NewsType_Fragment_ViewBinding.
 */
package krt.com.zhyc.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsType_Fragment_ViewBinder implements ViewBinder<NewsType_Fragment> {
    @Override public Unbinder bind(Finder finder, NewsType_Fragment target, Object source) {
        return new NewsType_Fragment_ViewBinding<>(target, finder, source);
    }
}
