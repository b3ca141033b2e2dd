/*
 * Builds a title bar from left, center and right FrameLayout slots found by id, adding TextViews
 * and ImageViews to them on demand. Both constructors locate the slots and title layout, set its
 * color and install the left image, so leftImg exists before any setter runs. Text and right-image
 * setters add a new child on every call, while the left image is one reused view. A zero color,
 * size or resource id means the default is kept.
 */
package krt.com.zhyc.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import krt.com.zhyc.R;

public class TitleManager {

    private FrameLayout mLeftView;
    private FrameLayout mCenterView;
    private FrameLayout mRightView;
    private RelativeLayout mTitleLayout;

    private Context mContext;

    private View divider;
    private ImageView leftImg;

    private boolean isLeftText;

    private boolean isRightText;
    private LeftClickListener mLeftClickListener;
    private RightClickListener mRightClickListener;

    /**
     * The Activity must already have its content view set, since every view is looked up by id in
     * it.
     */
    public TitleManager(Activity activity) {
        mContext = activity;
        mLeftView = (FrameLayout) activity.findViewById(R.id.left_layout);
        mRightView = (FrameLayout) activity.findViewById(R.id.right_layout);
        mCenterView = (FrameLayout) activity.findViewById(R.id.center_layout);
        mTitleLayout = (RelativeLayout) activity.findViewById(R.id.title_layout);
        divider = activity.findViewById(R.id.divider);

        mTitleLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_1b9ef6));
        setLeftImage(0);
    }

    /**
     * The slots come from the given view, but the title layout and divider are still looked up in
     * the activity.
     */
    public TitleManager(View view, Activity activity) {
        mContext = activity;
        mLeftView = (FrameLayout) view.findViewById(R.id.left_layout);
        mRightView = (FrameLayout) view.findViewById(R.id.right_layout);
        mCenterView = (FrameLayout) view.findViewById(R.id.center_layout);
        mTitleLayout = (RelativeLayout) activity.findViewById(R.id.title_layout);
        // ARGB value with a low alpha byte, so the bar is almost transparent white.
        mTitleLayout.setBackgroundColor(0x0FFFFFFF);
        divider = activity.findViewById(R.id.divider);
        setLeftImage(0);
    }

    public RelativeLayout getTitleLayout() {
        return mTitleLayout;
    }

    /**
     * Only swaps the reference: setBackgroudColor and getTitleLayout then use the new layout,
     * while the slots and divider stay as found.
     */
    public void setTitleLayout(RelativeLayout mTitleLayout) {
        this.mTitleLayout = mTitleLayout;
    }

    public FrameLayout getCenterView() {
        return mCenterView;
    }

    public FrameLayout getRightView() {
        return mRightView;
    }

    public void setRightText(String str) {
        setRightText(str, 0);
    }

    /**
     * A zero color or size keeps the TextView default; a nonzero size is in the default
     * scaled-pixel unit, unlike setCenterText, which uses dip.
     */
    public void setRightText(String str, int textColor, int textSize) {
        TextView textView = new TextView(mContext);
        textView.setText(str);
        if (textColor != 0)
            textView.setTextColor(textColor);
        if (textSize != 0)
            textView.setTextSize(textSize);
        mRightView.addView(textView);
    }

    /**
     * INVISIBLE keeps the left slot's space, unlike visableLeftImage(false), which uses GONE.
     */
    public void setLeftVisibility() {
        mLeftView.setVisibility(View.INVISIBLE);
    }

    public void setRightText(String str, int textColor) {
        TextView textView = new TextView(mContext);
        textView.setText(str);
        textView.setTextSize(14);
        if (textColor != 0)
            textView.setTextColor(textColor);
        mRightView.addView(textView);
    }

    public void setCenterText(String str) {
        setCenterText(str, 0);
    }


    public void setCenterText(String str, int textColor, int textSize) {
        TextView textView = new TextView(mContext);
        textView.setText(str);
        // The defaults of 16 and grey are applied first so that a zero size or color leaves them
        // in place; for example, setCenterText("A") reaches here with 0 and 0 and shows 16sp grey
        // text.
        textView.setTextSize(16);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        if (textSize != 0)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        if (textColor != 0)
            textView.setTextColor(textColor);
        mCenterView.addView(textView);
    }

    public void setCenterText(String str, int textColor) {
        setCenterText(str, textColor, 0);
    }

    /**
     * Id 0 selects the default mipmap. The first call creates a 50 by 50 pixel ImageView in the
     * left slot, and later calls only change its image.
     */
    public void setLeftImage(int resId) {
        if (resId == 0) {
            resId = R.mipmap.p10_01;
        }
        if (leftImg == null) {
            leftImg = new ImageView(mContext);
            leftImg.setImageResource(resId);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(50, 50);
            leftImg.setLayoutParams(lp);
            mLeftView.addView(leftImg);
        } else {
            leftImg.setImageResource(resId);
        }
    }

    public void visableLeftImage(boolean  isShow) {
        mLeftView.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    /**
     * Each call adds another ImageView, so two calls leave two images stacked in the FrameLayout.
     */
    public void setRightImage(int resId) {
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(resId);
        mRightView.addView(imageView);
    }

    public void hideDivider() {
        divider.setVisibility(View.GONE);
    }

    public void setCenterView(View view) {
        mCenterView.addView(view);
    }

    public void setBackgroudColor(int color) {
        mTitleLayout.setBackgroundColor(color);
    }

    public interface LeftClickListener {
        void leftClick();
    }

    public interface RightClickListener {
        void rightClick();
    }


}
