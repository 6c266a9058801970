/*
 * Fills an order-message row with title, creation time and content text, plus a product thumbnail
 * that ImgLoader loads when a URL is present.
 */
package com.lantalin.emma_common.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lantalin.emma_common.R;
import com.lantalin.emma_common.bean.orderMessageBean;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderImfrmaionAdapter extends BaseQuickAdapter<orderMessageBean.RowsBean, BaseViewHolder> {
    public OrderImfrmaionAdapter(int layoutResId, @Nullable List<orderMessageBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, orderMessageBean.RowsBean item) {
        TextView titleTv = helper.getView(R.id.titleTv);
        TextView timeTv = helper.getView(R.id.timeTv);
        ImageView itemImg = helper.getView(R.id.itemImg);
        TextView contentTv = helper.getView(R.id.contentTv);


        // Appending "" turns each value into a String, so a null field shows as the text "null"
        // rather than throwing.
        titleTv.setText(item.getTitle()+"");
        timeTv.setText(item.getCreateTime()+"");
        contentTv.setText(item.getContent()+"");

        // A missing or empty URL falls back to the app icon. This branch also replaces any image
        // that a reused row was still showing.
        if(item.getProductUrl()==null||TextUtils.isEmpty(item.getProductUrl())){
            itemImg.setImageResource(R.mipmap.app_icon);

        }else {
            ImgLoader.display(mContext,item.getProductUrl(),itemImg);
        }



    }
}
