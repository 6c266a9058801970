/*
 * Adapts a list of MainTopFamilyBean objects to rows of a caller-supplied layout, looking up each
 * row's head image, name label, left container and who-name label by id.
 */
package com.lantalin.emma_main.adapter.maintopadapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalin.emma_main.R;
import com.lantalin.emma_main.bean.MainTopFamilyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MainTopFamilyAdapterMore extends BaseQuickAdapter<MainTopFamilyBean, BaseViewHolder> {
    public MainTopFamilyAdapterMore(int layoutResId, List<MainTopFamilyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainTopFamilyBean item) {
        RoundedImageView itemHeadImg = helper.getView(R.id.itemHeadImg);
        TextView item_nameTv = helper.getView(R.id.item_nameTv);
        RelativeLayout leftLay = helper.getView(R.id.leftitemLay);
        TextView whoNameTv = helper.getView(R.id.whoNameTv);
    }
}
