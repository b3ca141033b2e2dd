/*
 * Lists Wi-Fi scan results in wifi_list_item. Only each result's SSID is set; the layout's other
 * views keep what the layout defines.
 */
package krt.com.zhyc.adapter;

import android.net.wifi.ScanResult;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.com.zhyc.R;

/**
 * 包名  krt.com.zhyc.adapter
 * 描述 周边wifi
 */

public class Zxp_Bd_WifiAdpater extends BaseQuickAdapter<ScanResult, BaseViewHolder> {

    public Zxp_Bd_WifiAdpater(@Nullable List<ScanResult> data) {
        super(R.layout.wifi_list_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ScanResult item) {
        helper.setText(R.id.ssid, item.SSID);


    }

}
