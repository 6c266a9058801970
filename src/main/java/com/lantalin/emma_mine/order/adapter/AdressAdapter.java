/*
 * Binds each saved address row: the full address is region followed by detail, and the name and
 * phone are filled in. The edit icon's taps go to the adapter's child-click listener, and the
 * default label shows only when defaultFlag equals 1.
 */
package com.lantalin.emma_mine.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalin.emma_common.bean.AdresslistBean;
import com.lantalin.emma_mine.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 地址管理的适配器
 */

public class AdressAdapter extends BaseQuickAdapter<AdresslistBean.RowsBean, BaseViewHolder> {



    public AdressAdapter(int layoutResId, List<AdresslistBean.RowsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, AdresslistBean.RowsBean item) {
        TextView adressTv = (TextView) helper.getView(R.id.adressTv);
        TextView morenTv = (TextView) helper.getView(R.id.morenTv);
        TextView NameTv = (TextView) helper.getView(R.id.NameTv);
        TextView phineTv = (TextView) helper.getView(R.id.phineTv);
        ImageView editImg=(ImageView) helper.getView(R.id.editImg);
        helper.addOnClickListener(R.id.editImg);

        adressTv.setText(item.getRegion()+item.getDetail());
        // Concatenating with "" shows a null name as the text null instead of throwing.
        NameTv.setText(""+item.getRealName());
        phineTv.setText(item.getPhone());
        // The else branch hides the label again, because recycled rows keep the visibility they
        // had before.
        if(item.getDefaultFlag()==1){
            morenTv.setVisibility(View.VISIBLE);
        }else{
            morenTv.setVisibility(View.GONE);
        }


    }
}
