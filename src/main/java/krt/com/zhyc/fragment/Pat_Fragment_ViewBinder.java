/*
 * Creates the bindings for a Pat_Fragment by passing finder, target and source to
 * Pat_Fragment_ViewBinding, which it returns as the Unbinder.
 */
package krt.com.zhyc.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Simple Class for Binding View
 */
public final class Pat_Fragment_ViewBinder implements ViewBinder<Pat_Fragment> {
    @Override public Unbinder bind(Finder finder, Pat_Fragment target, Object source) {
        return new Pat_Fragment_ViewBinding(target, finder, source);
    }
}
