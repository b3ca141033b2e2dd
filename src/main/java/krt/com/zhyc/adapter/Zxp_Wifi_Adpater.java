/*
 * Fills wifi_list_item rows from Wifibean entries: the place as the title, then address, region,
 * and one of two state views.
 */
package krt.com.zhyc.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.com.zhyc.R;
import krt.com.zhyc.bean.Wifibean;

/**
 * 包名  krt.com.zhyc.adapter
 * 描述 周边wifi
 */

public class Zxp_Wifi_Adpater extends BaseQuickAdapter<Wifibean.DataBean, BaseViewHolder> {

    public Zxp_Wifi_Adpater(@Nullable List<Wifibean.DataBean> data) {
        super(R.layout.wifi_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Wifibean.DataBean item) {
        helper.setText(R.id.ssid, item.getPlace());
        helper.setText(R.id.wifi_adress, item.getAddress());
        helper.setText(R.id.wifi_qu, item.getRegion());
        // A state of 1 shows wifi_state2 and hides wifi_state; any other value, such as 0, does
        // the reverse. Setting both views each time keeps recycled rows correct.
        if (item.getState() == 1) {
            helper.getView(R.id.wifi_state).setVisibility(View.GONE);
            helper.getView(R.id.wifi_state2).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.wifi_state).setVisibility(View.VISIBLE);
            helper.getView(R.id.wifi_state2).setVisibility(View.GONE);
        }

    }

}
