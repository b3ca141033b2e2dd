/*
 * Hands ButterKnife a My_Fragment_ViewBinding that fills, and later clears, the fragment's
 * annotated view fields.
 */
package krt.com.zhyc.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class My_Fragment_ViewBinder implements ViewBinder<My_Fragment> {

    @Override
    public Unbinder bind(Finder finder, My_Fragment target, Object source) {
        return new My_Fragment_ViewBinding<>(target, finder, source);
    }
}
