// Stand-in for the MNImageBrowser library (com.maning.imagebrowserlibrary): full-screen pager of the images, loaded with Picasso.
package com.maning.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MNImageBrowser {
    /**
     * The view argument is ignored here. The library uses it for the opening animation, while this
     * stub only shows a full-screen dialog.
     */
    public static void showImageBrowser(Context context, View view, int position, final ArrayList<String> imageList) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(View v, Object o) {
                return v == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(v -> dialog.dismiss());
                Picasso.with(container.getContext()).load(imageList.get(i)).into(iv);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object o) {
                container.removeView((View) o);
            }
        });
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }
}
