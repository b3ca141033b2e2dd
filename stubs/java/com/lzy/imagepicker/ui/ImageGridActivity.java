// Stand-in for the lzy ImagePicker library (com.lzy.imagepicker): lists the device's images (or takes a photo) and returns the chosen ones.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's grid screen, this stub shows a plain list, with no folder switch or
 * preview, and it never opens a crop step, even when the picker is set to crop.
 */
public class ImageGridActivity extends Activity {
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    public static final String EXTRAS_IMAGES = "IMAGES";
    private static final int REQUEST_CAMERA = 1001;
    private final ArrayList<ImageItem> images = new ArrayList<>();
    private ListView list;
    private Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ImagePicker picker = ImagePicker.getInstance();
        final boolean multi = picker.isMultiMode();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        root.addView(bar);
        if (picker.isShowCamera()) addButton(bar, "拍照").setOnClickListener(v -> takePhoto());
        if (multi) addButton(bar, "完成").setOnClickListener(v -> finishWith(checked()));
        list = new ListView(this);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);

        findImages();
        list.setChoiceMode(multi ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        final int rowLayout = multi ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice;
        final int thumbSize = (int) (64 * getResources().getDisplayMetrics().density);
        list.setAdapter(new ArrayAdapter<ImageItem>(this, rowLayout, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each row: the picture, shown through the app's loader, then the checkable name.
                LinearLayout row = new LinearLayout(getContext());
                ImageView thumb = new ImageView(getContext());
                row.addView(thumb, new LinearLayout.LayoutParams(thumbSize, thumbSize));
                CheckedTextView name = (CheckedTextView) getLayoutInflater().inflate(rowLayout, row, false);
                name.setText(getItem(position).name);
                name.setChecked(list.isItemChecked(position));
                row.addView(name, new LinearLayout.LayoutParams(0, -2, 1));
                picker.getImageLoader().displayImage(ImageGridActivity.this, getItem(position).path, thumb, thumbSize, thumbSize);
                return row;
            }
        });
        Object pre = getIntent().getSerializableExtra(EXTRAS_IMAGES);
        if (pre instanceof List) for (Object o : (List<?>) pre) {
            int at = images.indexOf(o);
            if (at >= 0) list.setItemChecked(at, true);
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (!multi) {
                finishWith(checked());
            } else if (list.getCheckedItemCount() > picker.getSelectLimit()) {
                list.setItemChecked(position, false);
                Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
            }
            ((ArrayAdapter<?>) list.getAdapter()).notifyDataSetChanged();
        });
        if (savedInstanceState == null && getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) takePhoto();
    }

    private Button addButton(LinearLayout bar, String text) {
        Button b = new Button(this);
        b.setText(text);
        bar.addView(b);
        return b;
    }

    private void findImages() {
        String[] cols = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cols,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) add(new File(c.getString(0)));
        } catch (RuntimeException ignored) {
            // no media provider
        }
        if (images.isEmpty()) {
            scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        }
    }

    private void scan(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String n = f.getName().toLowerCase();
            if (f.isDirectory()) scan(f);
            else if (n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png")) add(f);
        }
    }

    private void add(File f) {
        ImageItem item = new ImageItem();
        item.path = f.getPath();
        item.name = f.getName();
        images.add(item);
    }

    private ArrayList<ImageItem> checked() {
        ArrayList<ImageItem> out = new ArrayList<>();
        SparseBooleanArray s = list.getCheckedItemPositions();
        for (int i = 0; i < images.size(); i++) if (s != null && s.get(i)) out.add(images.get(i));
        return out;
    }

    private void finishWith(ArrayList<ImageItem> items) {
        // Nothing chosen returns as a cancel.
        if (!items.isEmpty()) {
            Intent data = new Intent();
            data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
            setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        }
        finish();
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } catch (RuntimeException e) {
            photoUri = null;
        }
        if (photoUri != null) intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (RuntimeException e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK) return;
        File out = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            if (photoUri != null) {
                try (InputStream in = getContentResolver().openInputStream(photoUri)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
                }
            } else {
                Bitmap thumb = data == null ? null : (Bitmap) data.getParcelableExtra("data");
                if (thumb == null) return;
                thumb.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
        } catch (Exception e) {
            Toast.makeText(this, "拍照失败", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<ImageItem> items = ImagePicker.getInstance().isMultiMode() ? checked() : new ArrayList<>();
        ImageItem item = new ImageItem();
        item.path = out.getPath();
        item.name = out.getName();
        items.add(item);
        finishWith(items);
    }
}
