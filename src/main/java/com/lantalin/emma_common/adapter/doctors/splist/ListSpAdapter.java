/*
 * Binds a product row: the store name and price as text, and a rounded image loaded through
 * ImgLoader. It also sets up a tappable area whose clicks go to the adapter's child-click
 * listener.
 */
package com.lantalin.emma_common.adapter.doctors.splist;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lantalin.emma_common.R;
import com.lantalin.emma_common.bean.prodctlisttypeBean;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ListSpAdapter extends BaseQuickAdapter<prodctlisttypeBean.RowsBean, BaseViewHolder> {
    public ListSpAdapter(int layoutResId, @Nullable List<prodctlisttypeBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, prodctlisttypeBean.RowsBean item) {
        RoundedImageView item_pg = helper.getView(R.id.item_pg);
        LinearLayout fasongLay = helper.getView(R.id.fasongLay);
        // Registering this id lets the host screen receive taps on the area, with the row
        // position, through the adapter's child-click callback.
        helper.addOnClickListener(R.id.fasongLay);

        TextView titelTv = helper.getView(R.id.titelTv);
        TextView moeyyTv = helper.getView(R.id.moeyyTv);

        titelTv.setText(item.getStoreName() + "");
        // A null image is replaced with a fixed string, so ImgLoader always gets a non-null path.
        ImgLoader.display(mContext, item.getImage() == null ? "x.c" : item.getImage(), item_pg);
        moeyyTv.setText(item.getPrice() + "");

    }
}
