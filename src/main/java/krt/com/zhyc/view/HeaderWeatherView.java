/*
 * Inflates the weather and notice header, binds its child views into public fields with
 * ButterKnife, and adds it to a ListView.
 */
package krt.com.zhyc.view;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dreamlive.upmarqueeview.UPMarqueeView;

import krt.com.zhyc.R;

/**
 * 首页天气栏与通知公告滚动条（滚动内容由 Sy_Fragment 填充）
 */
public class HeaderWeatherView extends HeaderViewInterface<String> {
    /**
     * Every field here stays null until getView binds it, so callers must read them only
     * afterwards.
     */
    @BindView(R.id.weather_web)
    public WebView weatherWeb;
    @BindView(R.id.bt_xx)
    public Button btXx;
    @BindView(R.id.tv_tz1)
    public TextView tvTz1;
    @BindView(R.id.tv_tz2)
    public TextView tvTz2;
    @BindView(R.id.tv_time1)
    public TextView tvTime1;
    @BindView(R.id.tv_time2)
    public TextView tvTime2;
    @BindView(R.id.layout1)
    public LinearLayout layout1;
    @BindView(R.id.layout2)
    public LinearLayout layout2;
    @BindView(R.id.tv_tz)
    public TextView tvTz;
    @BindView(R.id.upview1)
    public UPMarqueeView upview1;

    public HeaderWeatherView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(String s, ListView listView) {
        View view = mInflate.inflate(R.layout.header_weather_layout, listView, false);
        // Looks up each @BindView id inside view and assigns the result to the matching field on
        // this object.
        ButterKnife.bind(this, view);
        listView.addHeaderView(view);
    }
}
