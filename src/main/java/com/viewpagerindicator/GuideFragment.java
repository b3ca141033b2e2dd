/*
 * Builds the whole guide screen in code: a ViewPager over the image resources in
 * GFConstant.PIC_LIST, with a row of dots laid over its bottom. GFConstant is read when the view
 * is created, so its values must be set before then. The adapter creates each page on demand, and
 * only the last page gets a button, which forwards to the listener. A page-change listener calls
 * select, which repaints the dots so the current one is filled.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

// Guide pages from GFConstant.PIC_LIST with a dot indicator; the last page has the start button.
public class GuideFragment extends Fragment {
    /**
     * Set through setListener; while it is null, a tap on the button does nothing.
     */
    private guidePageListener listener;
    private LinearLayout dots;

    public void setListener(guidePageListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context c = getContext();
        final int[] pics = GFConstant.PIC_LIST;
        // Density truncated to an int, so 1.5 becomes 1 and 2.75 becomes 2; every dp size in this
        // screen is multiplied by it.
        final int dp = (int) c.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(c);
        ViewPager pager = new ViewPager(c);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup parent, int position) {
                FrameLayout page = new FrameLayout(c);
                ImageView iv = new ImageView(c);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setImageResource(pics[position]);
                page.addView(iv);
                // Last index only; with a single image the button lands on page 0.
                if (position == pics.length - 1) {
                    Button bt = new Button(c);
                    bt.setBackgroundResource(GFConstant.BT_PIC);
                    bt.setText("立即体验");
                    bt.setTextColor(Color.WHITE);
                    bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) listener.btClick();
                        }
                    });
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    lp.bottomMargin = 64 * dp;
                    page.addView(bt, lp);
                }
                parent.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup parent, int position, Object object) {
                // Removes the page that instantiateItem added, using the view it returned as the
                // key.
                parent.removeView((View) object);
            }
        });
        root.addView(pager);
        dots = new LinearLayout(c);
        dots.setGravity(Gravity.CENTER);
        // One dot per image, each 8dp square with 4dp side margins; their look is set by select.
        for (int i = 0; i < pics.length; i++) {
            View dot = new View(c);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(8 * dp, 8 * dp);
            lp.setMargins(4 * dp, 0, 4 * dp, 0);
            dots.addView(dot, lp);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        lp.bottomMargin = 24 * dp;
        root.addView(dots, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Paints the starting state, since the page listener is not called for the page shown
        // first.
        select(0);
        return root;
    }

    /**
     * Gives every dot a new oval drawable, filled with the F_COLOR resource at position and
     * transparent elsewhere. Each is outlined in S_COLOR with a stroke one truncated density wide.
     */
    private void select(int position) {
        Context c = getContext();
        int stroke = (int) c.getResources().getDisplayMetrics().density;
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? ContextCompat.getColor(c, GFConstant.F_COLOR) : Color.TRANSPARENT);
            d.setStroke(stroke, ContextCompat.getColor(c, GFConstant.S_COLOR));
            dots.getChildAt(i).setBackground(d);
        }
    }

    public interface guidePageListener {
        void btClick();
    }
}
