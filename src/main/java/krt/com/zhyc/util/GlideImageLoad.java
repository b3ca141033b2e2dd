/*
 * Image picker loader that draws a local file into an ImageView through Glide.
 */
package krt.com.zhyc.util;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoad implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The path is read as a file, not a URL; width and height are ignored, and
        // DiskCacheStrategy.ALL keeps the image in Glide's disk cache.
        Glide.with(activity).load(new File(path)).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
}
