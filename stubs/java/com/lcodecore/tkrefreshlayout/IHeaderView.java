// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): the pull-down header contract.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    void onPullingDown(float fraction);

    void startAnim();

    void onFinish();
}
