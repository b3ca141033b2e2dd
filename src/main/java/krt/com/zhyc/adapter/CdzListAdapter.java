package krt.com.zhyc.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.com.zhyc.R;
import krt.com.zhyc.bean.P10016Bean;

public class CdzListAdapter extends BaseQuickAdapter<P10016Bean.DataBean, BaseViewHolder>{
    public CdzListAdapter(@Nullable List data) {
        super(R.layout.item_cdzlist_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, P10016Bean.DataBean item) {
        String connectorName = item.getConnectorName();
        // An empty name hides tv_name. A non-empty name loses its last two characters, so "ABCD01"
        // shows "ABCD", and shows tv_name again on a recycled row. connectorName must not be null.
        if(!connectorName.equals("")){
            connectorName = connectorName.substring(0,connectorName.length() - 2);
            helper.setText(R.id.tv_name,connectorName).setVisible(R.id.tv_name,true);
        }else{
            helper.setVisible(R.id.tv_name,false);
        }

        helper.setText(R.id.tv_code,item.getEquipmentId());
        helper.setText(R.id.tv_zdtype,item.getEquipmentType());
        helper.setText(R.id.tv_cdjk,item.getConnectorType());
        helper.setText(R.id.tv_state,item.getStationStatus());

    }

}
