// Stand-in for UPMarqueeView (com.dreamlive.upmarqueeview): a ViewFlipper that scrolls its pages upwards.
package com.dreamlive.upmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

public class UPMarqueeView extends ViewFlipper {
    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float from, float to) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        a.setDuration(500);
        return a;
    }

    public void setViews(List<View> views) {
        stopFlipping();
        removeAllViews();
        for (View view : views) {
            // Detaching first differs from the library, which adds as is; addView throws for a
            // view with a parent.
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            addView(view);
        }
        if (views.size() > 1) startFlipping();
    }
}
