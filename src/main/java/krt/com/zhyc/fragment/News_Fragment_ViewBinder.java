/*
 * Creates the bindings for a News_Fragment by passing finder, target and source to
 * News_Fragment_ViewBinding, which it returns as the Unbinder.
 */
package krt.com.zhyc.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Simple Class for Binding View
 */
public final class News_Fragment_ViewBinder implements ViewBinder<News_Fragment> {
    @Override public Unbinder bind(Finder finder, News_Fragment target, Object source) {
        return new News_Fragment_ViewBinding(target, finder, source);
    }
}
