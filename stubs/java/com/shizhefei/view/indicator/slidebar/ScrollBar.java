// Stand-in for the shizhefei indicator library (com.shizhefei.view.indicator.slidebar): the bar drawn under the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

public interface ScrollBar {
    View getSlideView();

    int getHeight(int tabHeight);
}
