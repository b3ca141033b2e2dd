/*
 * Builds a banner header from a list of image paths and adds it to the top of a ListView, with
 * each image drawn by GlideUtil.load.
 */
package krt.com.zhyc.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

import krt.com.zhyc.R;
import krt.com.zhyc.util.GlideUtil;

/**
 * 首页广告轮播
 */
public class HeaderBannerView extends HeaderViewInterface<List<String>> {
    /**
     * Null until getView runs.
     */
    public Banner mBanner;

    public HeaderBannerView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(List<String> urls, ListView listView) {
        // Inflated against listView for its layout params but not attached, since addHeaderView
        // adds it.
        View view = mInflate.inflate(R.layout.header_banner_layout, listView, false);
        mBanner = (Banner) view.findViewById(R.id.banner);
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideUtil.load(context, path, imageView);
            }
        });
        mBanner.setImages(urls);
        mBanner.start();
        listView.addHeaderView(view);
    }
}
