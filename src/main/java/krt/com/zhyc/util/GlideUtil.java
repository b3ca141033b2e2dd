package krt.com.zhyc.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.socks.library.KLog;

import krt.com.zhyc.tools.GlideCircleTransform;

/**
 * Glide  工具类
 */
public class GlideUtil {
    /**
     *  加载图片
     * @param context           Context
     * @param o                 路径
     * @param imageView         imageView
     */
    public static void load(Context context,Object o,ImageView imageView) {
        Glide.with(context)
                .load(o)
                .listener(new RequestListener<Object, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Object model, Target<GlideDrawable> target, boolean isFirstResource) {
                        KLog.i("wu",e.toString());
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, Object model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }


    /**
     *  加载图片
     * @param context         Context
     * @param o               路径
     * @param imageView       imageView
     */
    public static void loadWithAnim(Context context,Object o,ImageView imageView) {
        Glide.with(context)
                .load(o)
                .into(imageView);
    }


    /**
     *  加载gif
     * @param mContext          Context
     * @param path              路径
     * @param mImageView        imageView
     */
    public static void loadGif(Context mContext,String path,ImageView mImageView){

        Glide.with(mContext)
                .load(path)
                .asGif()
                .into(mImageView);
    }

    /**
     *  加载图片带占位图
     * @param mContext          Context
     * @param o                 路径
     * @param placeHolder       占位图
     * @param imageView         imageView
     */
    public static void loadWithPlaceHolder(Context mContext,Object o,int placeHolder,ImageView imageView){
        Glide.with(mContext)
                .load(o)
                .placeholder(placeHolder)
                .into(imageView);
    }


    /**
     *  加载图片带占位图,网络异常显示的图片
     * @param mContext          Context
     * @param o                 路径
     * @param placeHolder       占位图
     * @param imageView         imageView
     */
    public static void loadWithError(Context mContext,Object o,int placeHolder,int error,ImageView imageView){
        Glide.with(mContext)
                .load(o)
                .placeholder(placeHolder)
                .error(error)
                .into(imageView);
    }
    public static void loadWithError(Context mContext,Object o,int error,ImageView imageView){
        Glide.with(mContext)
                .load(o)
                .error(error)
                .into(imageView);
    }


    /**
     *  加载图片带占位图  并且不使用内存缓存
     * @param mContext          Context
     * @param o                 路径
     * @param placeHolder       占位图
     * @param imageView         imageView
     */
    public static void loadWithMemory(Context mContext,Object o,int placeHolder,ImageView imageView){
        Glide.with(mContext)
                .load(o)
                .placeholder(placeHolder)
                .skipMemoryCache(true)
                .into(imageView);
    }


    /**
     *  加载圆形图片
     * @param mContext          Context
     * @param o                 路径
     * @param placeHolder       占位图
     * @param imageView         imageView
     */
    public static void loadcircle(Context mContext, Object o, int placeHolder, ImageView imageView) {
        Glide.with(mContext)
                .load(o)
                .crossFade()
                .placeholder(placeHolder)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)})
                .skipMemoryCache(true)
                .into(imageView);
    }

    /**
     *  加载圆形图片(设置占位图)
     * @param context             Context
     * @param url                 路径
     * @param placeholder         占位图
     * @param imageView           imageView
     */
    public static void loadwithCircle(final Context context , Object url,
                                      final int placeholder, final ImageView imageView){
        Glide.with(context).load(url).placeholder(placeholder)
                .error(krt.com.zhyc.R.mipmap.p01_24).centerCrop().transform(new BitmapTransformation[]{new GlideCircleTransform(context)}).into(imageView);

    }
    public static void loadwithCircle(final Context context , Object url, final ImageView imageView){
        Glide.with(context).load(url).centerCrop()
                .transform(new BitmapTransformation[]{new GlideCircleTransform(context)}).into(imageView);

    }
    /**
     *  停止所有请求
     */
    public static void stopLoad(Context context) {
        Glide.with(context).pauseRequests();
    }

    /**
     *  恢复所有请求
     */
    public static void resumeLoad(Context context) {
        Glide.with(context).resumeRequests();
    }


}
