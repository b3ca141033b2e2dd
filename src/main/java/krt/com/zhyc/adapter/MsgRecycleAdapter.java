/*
 * Fills item_msg_center rows for the message centre: report time in both weidu_time and sb_time,
 * case code, read state and case status. Read state and status each pick one of two views to show.
 * Both branches set both views, so a recycled row never keeps the previous row's visibility.
 */
package krt.com.zhyc.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.com.zhyc.R;
import krt.com.zhyc.bean.Msg_List;

/**
 * 包名  krt.com.zhyc.adapter
 * 描述 消息中心适配器
 */

public class MsgRecycleAdapter extends BaseQuickAdapter<Msg_List.DataBean, BaseViewHolder> {


    public MsgRecycleAdapter(@Nullable List<Msg_List.DataBean> data) {
        super(R.layout.item_msg_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Msg_List.DataBean item) {
        helper.setText(R.id.weidu_time, item.getReportTime());
        helper.setText(R.id.zxp_title, item.getCaseCode());
        // An isRead of 0 means unread; any other value counts as read.
        if (item.getIsRead() == 0) {
            helper.setText(R.id.zxp_ydu, "未读");
        } else {
            helper.setText(R.id.zxp_ydu, "已读");
        }
        helper.setText(R.id.sb_time, item.getReportTime());
        // Only anjian_state1 gets the status text; anjian_state2 shows whatever its layout holds.
        helper.setText(R.id.anjian_state1, item.getCaseStatus());
        // For an unread row the "未读" text set on zxp_ydu above stays hidden, because zxp_wdu is
        // shown instead.
        if (item.getIsRead() == 0) {
            helper.getView(R.id.zxp_wdu).setVisibility(View.VISIBLE);
            helper.getView(R.id.zxp_ydu).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.zxp_ydu).setVisibility(View.VISIBLE);
            helper.getView(R.id.zxp_wdu).setVisibility(View.GONE);
        }
        // Only an exact "办理中" shows anjian_state1. getCaseStatus must not be null, since equals is
        // called on it.
        if (item.getCaseStatus().equals("办理中")) {
            helper.getView(R.id.anjian_state1).setVisibility(View.VISIBLE);
            helper.getView(R.id.anjian_state2).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.anjian_state2).setVisibility(View.VISIBLE);
            helper.getView(R.id.anjian_state1).setVisibility(View.GONE);
        }
    }

}
