/*
 * Creates the bindings for a News_Fragment1 by passing finder, target and source to
 * News_Fragment1_ViewBinding, which it returns as the Unbinder.
 */
package krt.com.zhyc.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Simple Class for Binding View
 */
public final class News_Fragment1_ViewBinder implements ViewBinder<News_Fragment1> {
    @Override public Unbinder bind(Finder finder, News_Fragment1 target, Object source) {
        return new News_Fragment1_ViewBinding(target, finder, source);
    }
}
