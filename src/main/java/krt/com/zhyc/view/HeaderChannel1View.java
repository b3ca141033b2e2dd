/*
 * Builds a grid header of channels from a string-array resource and adds it to a ListView; tapping
 * a channel opens its activity with the title as an extra. getView must run first, since it fills
 * titles and attaches the click listener that reads it.
 */
package krt.com.zhyc.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import krt.com.zhyc.R;
import krt.com.zhyc.activity.CdzActivity;
import krt.com.zhyc.activity.CdzNewsListActivity;
import krt.com.zhyc.activity.PatActivity;
import krt.com.zhyc.activity.Zxp_WifiActivity;
import krt.com.zhyc.base.MyGridView;

/**
 * 首页频道：R.array.channel_titles 与 targets 按下标对应，每个频道打开对应页面（标题作为 "title" 传入）
 */
public class HeaderChannel1View extends HeaderViewInterface<String> implements AdapterView.OnItemClickListener {
    /**
     * The same icon fills all eight slots; titles may have at most eight entries, or getView runs
     * past this array.
     */
    private int[] imgs = {R.mipmap.p00_08, R.mipmap.p00_08, R.mipmap.p00_08, R.mipmap.p00_08,
            R.mipmap.p00_08, R.mipmap.p00_08, R.mipmap.p00_08, R.mipmap.p00_08};
    /**
     * There are only four targets, so onItemClick requires a position below 4.
     */
    private Class<?>[] targets = {CdzActivity.class, CdzNewsListActivity.class, PatActivity.class, Zxp_WifiActivity.class};
    private String[] titles;

    public HeaderChannel1View(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(String s, ListView listView) {
        View view = mInflate.inflate(R.layout.header_channel_layout, listView, false);
        titles = mActivity.getResources().getStringArray(R.array.channel_titles);
        List<Map<String, Object>> items = new ArrayList<>();
        // One map per title; SimpleAdapter puts "img" into channel_img as a resource id and
        // "title" into channel_title as text.
        for (int i = 0; i < titles.length; i++) {
            Map<String, Object> m = new HashMap<>();
            m.put("img", imgs[i]);
            m.put("title", titles[i]);
            items.add(m);
        }
        MyGridView grid = (MyGridView) view.findViewById(R.id.channel_grid);
        grid.setAdapter(new SimpleAdapter(mActivity, items, R.layout.item_channel,
                new String[]{"img", "title"}, new int[]{R.id.channel_img, R.id.channel_title}));
        grid.setOnItemClickListener(this);
        listView.addHeaderView(view);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position indexes targets and titles directly; for example, position 2 opens
        // PatActivity with titles[2].
        Intent intent = new Intent(mActivity, targets[position]);
        intent.putExtra("title", titles[position]);
        mActivity.startActivity(intent);
    }
}
