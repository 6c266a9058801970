/*
 * Shows a list of BeforeSecondsBean rows. A type 0 row is an add button that only registers a
 * child click on its image. Every other row shows a name, a sex label and an age, and takes its
 * background and top marker from the bean's selection flag.
 */
package com.lantalin.emma_main.uiconsultation.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalin.emma_common.bean.BeforeSecondsBean;
import com.lantalin.emma_main.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BeforeSecondAdapter extends BaseMultiItemQuickAdapter<BeforeSecondsBean, BaseViewHolder> {


    public BeforeSecondAdapter(List<BeforeSecondsBean> data) {
        super(data);
        // Type 0 gets the add layout and type 1 the person layout, so each bean's item type must
        // be one of these two.
        addItemType(0, R.layout.before_seconds_item_add);
        addItemType(1, R.layout.before_seconds_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeforeSecondsBean item) {
        int itemtype = item.getType();

        // These four views are looked up for every row but are only touched when getType() is not
        // 0.
        RelativeLayout itemLay = helper.getView(R.id.itemSecondLay);
        LinearLayout tightLay = helper.getView(R.id.tightTopLay);
        TextView nameTv = helper.getView(R.id.nameTv);
        TextView sexTv = helper.getView(R.id.sexTv);
        TextView ageTv = helper.getView(R.id.ageTv);
        if (itemtype == 0) {
            helper.addOnClickListener(R.id.secondaddImg);
        } else {
            //选择时候就带选择样式
            if (item.isSelectios()) {
                // Both branches set the background and the visibility, so a recycled row never
                // keeps the previous row's selected look.
                itemLay.setBackground(mContext.getResources().getDrawable(R.drawable.b_s_ite_bg_yes));
                tightLay.setVisibility(View.VISIBLE);
            } else {
                itemLay.setBackground(mContext.getResources().getDrawable(R.drawable.b_s_ite_bg_no));
                tightLay.setVisibility(View.GONE);
            }
            nameTv.setText(item.getName());

            String sex = item.getSex(); //性别:0:男，1:女
            // Any code other than "0" or "1", null included, shows the unknown label; calling
            // equals on the literal keeps a null sex from being dereferenced.
            if ("0".equals(sex)) {
                sexTv.setText("男");
            } else if ("1".equals(sex)) {
                sexTv.setText("女");
            } else {
                sexTv.setText("未知");
            }
            ageTv.setText(item.getAge() + "岁");
        }
    }
}
