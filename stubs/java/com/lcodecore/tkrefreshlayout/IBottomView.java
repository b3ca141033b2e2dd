// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): the load-more footer contract (shown while loading).
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();
}
