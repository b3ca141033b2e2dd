// Stand-in for the shizhefei indicator library (com.shizhefei.view.indicator.slidebar): a plain coloured bar.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.View;

public class ColorBar implements ScrollBar {
    private final View view;
    private final int height;

    public ColorBar(Context context, int color, int height) {
        view = new View(context);
        view.setBackgroundColor(color);
        this.height = height;
    }

    @Override
    public View getSlideView() {
        return view;
    }

    @Override
    public int getHeight(int tabHeight) {
        return height;
    }
}
