/*
 * Screen that shows a 4-column grid of picked images, lets the user add or delete images, and
 * uploads the current selection after every pick. The two lists from the launching intent are
 * shared state: dataList holds the picked images and allurls the uploaded URLs, and the delete
 * handler keeps them aligned by index. The adapter reports clicks through onItemClick and the
 * picker result comes back in onActivityResult. The title's right area packs both lists into the
 * result.
 */
package krt.com.zhyc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

import krt.com.zhyc.R;
import krt.com.zhyc.adapter.ImagePickerAdapter;
import krt.com.zhyc.base.BaseActivity;
import krt.com.zhyc.util.ImagePickerUtil;
import krt.com.zhyc.util.TitleManager;
import krt.com.zhyc.util.UploadUtil;

/**
 * 网页 getpic 调用：选择并上传至多 picno 张图片，"完成" 以 RESULT_OK 返回 allurls、dataList
 * 和 murl（URL 的 JSON 数组，直接作为 JS 参数）。
 */
public class PicUploadActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    private ArrayList<ImageItem> dataList;
    private ArrayList<String> allurls;
    private ImagePickerAdapter adapter;
    /**
     * Read from mApplication.getPicno(); it caps both the grid's add cell and the picker.
     */
    private int maxImgCount;

    @Override
    public int bindLayout() {
        return R.layout.activity_pic_upload;
    }

    @Override
    public void initTitle() {
        TitleManager titleManager = new TitleManager(this);
        titleManager.hideDivider();
        titleManager.setCenterText("上传图片", ContextCompat.getColor(this, R.color.white), 18);
        titleManager.setRightText("完成", ContextCompat.getColor(this, R.color.white), 15);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView(View view) {
        dataList = (ArrayList<ImageItem>) getIntent().getSerializableExtra("dataList");
        allurls = getIntent().getStringArrayListExtra("allurls");
        maxImgCount = mApplication.getPicno();
        findViewById(R.id.left_layout).setOnClickListener(this);
        findViewById(R.id.right_layout).setOnClickListener(this);
        // The adapter keeps its own copy, so each change to dataList below is followed by
        // setImages.
        adapter = new ImagePickerAdapter(this, dataList, maxImgCount);
        adapter.setOnItemClickListener(this);
        RecyclerView recycler = (RecyclerView) findViewById(R.id.pic_recycler);
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        recycler.setAdapter(adapter);
    }

    @Override
    public void doBusiness(Context mContext, Bundle savedInstanceState) {
    }

    @Override
    public void baseH(Message msg) {
    }

    @Override
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                goBack();
                break;
            case R.id.right_layout:
                // Returns whatever allurls holds at tap time; if an upload has not called back
                // yet, its URLs are not in the result.
                Intent intent = new Intent();
                intent.putExtra("allurls", allurls);
                intent.putExtra("dataList", dataList);
                intent.putExtra("murl", gson.toJson(allurls));
                setResult(RESULT_OK, intent);
                goBack();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position, int type) {
        // Delete button: removes the URL at the same index only when one exists, since allurls can
        // be shorter than dataList before an upload finishes.
        if (type == 1) {
            if (position < allurls.size()) allurls.remove(position);
            dataList.remove(position);
            adapter.setImages(dataList);
        } else if (position == -1) {
            new ImagePickerUtil().multiplePick(this, dataList, maxImgCount, "IMAGES");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores any result that lacks ImagePicker's item code or has no data.
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS || data == null) return;
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        if (images == null) return;
        // The picker's list replaces the selection instead of adding to it.
        dataList.clear();
        dataList.addAll(images);
        adapter.setImages(dataList);
        List<String> paths = new ArrayList<>();
        for (ImageItem item : dataList) paths.add(item.path);
        // Uploads every path again, not only new ones; on success the returned list replaces
        // allurls, e.g. three images give three URLs.
        new UploadUtil(this).upload(UploadUtil.IMAGE, paths, new UploadUtil.ListCallBack() {
            @Override
            public void onSuccess(List<String> urls) {
                allurls.clear();
                allurls.addAll(urls);
            }
        });
    }
}
