/*
 * Fills item_hospital rows from Hospital items: an image from a drawable resource id, then title,
 * grade and address.
 */
package krt.com.zhyc.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import krt.com.zhyc.R;
import krt.com.zhyc.bean.Hospital;

/**
 * 包名  krt.com.zhyc.adapter
 * 描述 收藏医院
 */

public class Zxp_CollectionHosptial_Adapter extends BaseQuickAdapter<Hospital, BaseViewHolder> {

    public Zxp_CollectionHosptial_Adapter(@Nullable List<Hospital> data) {
        super(R.layout.item_hospital, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Hospital item) {
        // getImg must return a resource id, because setImageResource takes an int and not a URL.
        helper.setImageResource(R.id.zxp_img_hospital,item.getImg());
        helper.setText(R.id.zxp_title,item.getTitle());
        helper.setText(R.id.zxp_grade,item.getGrade());
        helper.setText(R.id.zxp_adress,item.getAdress());

    }

}
