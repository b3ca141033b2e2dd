// Stand-in for the shizhefei indicator library (com.shizhefei.view.indicator.transition): blends a tab's text colour and size by how selected it is.
package com.shizhefei.view.indicator.transition;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

public class OnTransitionTextListener implements Indicator.OnTransitionListener {
    private int selectColor, unSelectColor;
    private float selectSize, unSelectSize;
    private boolean hasColor, hasSize;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        hasColor = true;
        return this;
    }

    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        hasSize = true;
        return this;
    }

    @Override
    public void onTransition(View view, int position, float p) {
        TextView textView = (TextView) view;
        if (hasColor) {
            textView.setTextColor(Color.argb(
                    mix(Color.alpha(unSelectColor), Color.alpha(selectColor), p),
                    mix(Color.red(unSelectColor), Color.red(selectColor), p),
                    mix(Color.green(unSelectColor), Color.green(selectColor), p),
                    mix(Color.blue(unSelectColor), Color.blue(selectColor), p)));
        }
        if (hasSize) {
            textView.setTextSize(unSelectSize + (selectSize - unSelectSize) * p);
        }
    }

    private static int mix(int from, int to, float p) {
        return (int) (from + (to - from) * p);
    }
}
