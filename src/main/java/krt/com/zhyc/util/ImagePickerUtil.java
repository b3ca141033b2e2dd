/*
 * Configures the shared ImagePicker singleton and opens its image grid for single or multiple
 * selection; results go back to the calling Activity under request code 100. The picker settings
 * are global, so each pick method sets the mode and the rest of the config before starting the
 * activity.
 */
package krt.com.zhyc.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;

/**
 * 相机相册
 */

public class ImagePickerUtil {

    private ImagePicker mImagePicker;

    public ImagePickerUtil() {
        mImagePicker = ImagePicker.getInstance();
        // Setting the Glide loader on the singleton affects every user of ImagePicker, not just
        // this instance.
        mImagePicker.setImageLoader(new GlideImageLoad());//设置图片加载器
    }

    private void config(Context context, ArrayList<ImageItem> images, boolean crop) {
        mImagePicker.setStyle(CropImageView.Style.CIRCLE);//裁剪框的形状
        // 140 dp is converted to pixels, e.g. 420 px at density 3.0, which gives an 840 by 840 px
        // circular focus box. The saved output is fixed at 800 by 800 px.
        int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, context.getResources().getDisplayMetrics());
        mImagePicker.setFocusWidth(radius * 2);//焦点框的宽度
        mImagePicker.setFocusHeight(radius * 2);//焦点框的高度
        mImagePicker.setCrop(crop);//裁剪
        mImagePicker.setOutPutX(800);//保存文件的宽度。单位像素
        mImagePicker.setOutPutY(800);//保存文件的高度。单位像素
    }

    //启动单图片选择
    public void singlePick(Context context, ArrayList<ImageItem> images) {
        mImagePicker.setMultiMode(false);
        config(context, images, true);
        // The context must be an Activity, and its onActivityResult must check request code 100.
        Intent intent = new Intent(context, ImageGridActivity.class);
        intent.putExtra("IMAGES", images);
        ((Activity) context).startActivityForResult(intent, 100);
    }

    //启动多图片选择
    public void multiplePick(Context context, ArrayList<ImageItem> images, int MaxCount, String mode) {
        mImagePicker.setMultiMode(true);
        mImagePicker.setSelectLimit(MaxCount);//选中数量限制
        config(context, images, false);
        Intent intent = new Intent(context, ImageGridActivity.class);
        // With mode "IMAGES" the current list is passed under that key; any other mode is used as
        // a key that carries true.
        if (mode.equals("IMAGES")) {
            intent.putExtra(mode, images);
        } else {
            intent.putExtra(mode, true);
        }
        ((Activity) context).startActivityForResult(intent, 100);
    }

    //设置最大数为9
    public void multiplePick(Context context, ArrayList<ImageItem> images, String mode) {
        // Same as the overload above, with a selection limit of 9.
        multiplePick(context, images, 9, mode);
    }

}
