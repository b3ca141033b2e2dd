/*
 * Builds the six-tile category header at the top of a list: getView inflates the layout, binds it,
 * fills each tile from parallel arrays and attaches it to the ListView. The same object handles
 * tile clicks, opening the shared web-page screen with a title and url extra, or a separate travel
 * screen for the fourth tile.
 */
package krt.com.zhyc.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import krt.com.zhyc.R;
import krt.com.zhyc.activity.PublicWebviewActivity;
import krt.com.zhyc.activity.TravelYcActivity;
import krt.com.zhyc.tools.BaseUtil;

/**
 * 列表头部的分类入口
 */

public class HeaderHzView extends HeaderViewInterface<String> implements View.OnClickListener
{
    /**
     * Parallel arrays read together by initLayout. The loop runs titles.length times, so infos,
     * items and icon need at least that many entries.
     */
    private String[] titles=new String[]{"美食","出行","学校","旅游","购物","玩乐"};
    private String[] infos=new String[]{"风味特色 美食美客","汽车 火车 飞机票","高校 名师 招生","旅游景点 酒店预定","省事省力 随心购","休闲娱乐 放松心情"};
    private int[] items=new int[]{R.id.inc_01,R.id.inc_02,R.id.inc_03,R.id.inc_04,R.id.inc_05,R.id.inc_06,};
    private int[] icon=new int[]{R.mipmap.p01_10,R.mipmap.p01_11,R.mipmap.p01_12,R.mipmap.p01_13,R.mipmap.p01_14,
            R.mipmap.p01_15,R.mipmap.p01_16,R.mipmap.p01_17,};
    public HeaderHzView(Activity activity)
    {
        super(activity);
    }

    /**
     * The entity is never read here, but fillView only calls this for a non-null value, so callers
     * must still pass a string to get the header.
     */
    @Override
    protected void getView(String entity, ListView listView)
    {
        // Passing the list as parent with attachToRoot false gives the root the list's layout
        // params, and addHeaderView below does the attaching.
        View view= mInflate.inflate(R.layout.header_hz_layout,listView,false);
        ButterKnife.bind(this,view);
        initLayout(view);
        listView.addHeaderView(view);
    }
    @Override
    public void onClick(View v)
    {
        // One intent serves every web-page tile; an id with no case starts nothing.
        Intent intent=new Intent();
        intent.setClass(mActivity, PublicWebviewActivity.class);
        switch (v.getId())
        {
            case R.id.inc_01:
                intent.putExtra("title","吃在运城");
                intent.putExtra("url","https://m.dianping.com/shoplist/42/d/1/c/10/s/s_-1?from=m_nav_1_meishi");
                mActivity.startActivity(intent);
                break;
            case R.id.inc_02:
                intent.putExtra("title","行在运城");
                intent.putExtra("url","https://i.meituan.com/trip/lvyou/triplist/poi/?limit=40&offset=0&sort=smart&cateId=195&selectedCityId=42&ste=_bdpiother&source=dp&from=m_nav_8_zhoubianyou");
                mActivity.startActivity(intent);
                break;
            case R.id.inc_04:
                // The travel tile uses its own intent, with no title or url extras.
                Intent travelIntent=new Intent(mActivity,TravelYcActivity.class);
                mActivity.startActivity(travelIntent);
                break;
            case R.id.inc_05:
                intent.putExtra("title","购在运城");
                intent.putExtra("url","https://m.dianping.com/shopping/index?from=m_nav_15_gouwu");
                mActivity.startActivity(intent);
                break;
            case R.id.inc_06:
                intent.putExtra("title","玩在运城");
                intent.putExtra("url","https://m.dianping.com/play/index?utm_source=m&from=m_nav_4_xiuxianyule");
                mActivity.startActivity(intent);
                break;
        }
    }
    private void initLayout(View view)
    {
        for (int i = 0; i < titles.length; i++)
        {
            // Child lookups start from the tile because every tile has the same child ids; for
            // example i = 1 fills inc_02 with 出行 and icon p01_11.
            View layout=view.findViewById(items[i]);
            BaseUtil.setMaterialRipple(layout);
            layout.setOnClickListener(this);
            TextView tv_titles=(TextView) layout.findViewById(R.id.item_title);
            tv_titles.setText(titles[i]);
            TextView tv_info=(TextView) layout.findViewById(R.id.item_title_info);
            tv_info.setText(infos[i]);
            ImageView imgs=(ImageView) layout.findViewById(R.id.item_img);
            imgs.setImageResource(icon[i]);
        }
    }
}
