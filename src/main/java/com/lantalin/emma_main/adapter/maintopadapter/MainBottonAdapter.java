/*
 * Binds each MainStyleBean to a row of the layout passed to the constructor, setting an icon from
 * a drawable resource id and four text fields read straight from the bean.
 */
package com.lantalin.emma_main.adapter.maintopadapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.lantalin.emma_main.R;
import com.lantalin.emma_main.bean.MainStyleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainBottonAdapter extends BaseQuickAdapter<MainStyleBean, BaseViewHolder> {
    public MainBottonAdapter(int layoutResId, List<MainStyleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainStyleBean item) {
        ImageView itemstyleiMg = helper.getView(R.id.itemstyleiMg);
        TextView itemStyleNameTv = helper.getView(R.id.itemStyleNameTv);
        TextView itemNum = helper.getView(R.id.itemNumTv);
        TextView styleItem = helper.getView(R.id.itemStyleTv);
        ImageView isShowImg = helper.getView(R.id.isShowImg);
        TextView itemTimeTv = helper.getView(R.id.item_timeTv);
        // getItemImg has to be a drawable resource id, because it goes to setImageResource and is
        // not loaded from a URL.
        itemstyleiMg.setImageResource(item.getItemImg());

        itemStyleNameTv.setText(item.getNameTv());
        itemNum.setText(item.getItemNum());
        styleItem.setText(item.getStyleItem());
        // Every field is overwritten on each bind, so a recycled row never keeps text from the
        // item it showed before.
        itemTimeTv.setText(item.getTimetv());
    }
}
