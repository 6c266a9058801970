/*
 * Binds a list entry that shows a name and a group title. The group title is visible only when the
 * item's isSuspend flag is true.
 */
package com.lantalin.emma_common.adapter.departadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lantalin.emma_common.R;
import com.lantalin.emma_common.bean.DepartRightBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DeparyRightdapter extends BaseQuickAdapter<DepartRightBean.DataBean, BaseViewHolder> {
    public DeparyRightdapter(int layoutResId, @Nullable List<DepartRightBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartRightBean.DataBean item) {
        LinearLayout bglay = helper.getView(R.id.bglay);
        TextView float_er_title_tv = helper.getView(R.id.float_er_title_tv);
        TextView itempartTv = helper.getView(R.id.itempartTv);


        itempartTv.setText(item.getName());


        // The group text is set on every row, and only the visibility check below decides whether
        // it appears.
        float_er_title_tv.setText(item.getGroupName());

         if(item.isSuspend()){
             float_er_title_tv.setVisibility(View.VISIBLE);
        }else {
            float_er_title_tv.setVisibility(View.GONE);
        }

        // Android marks a view clickable whenever a click listener is set, even a null one. Taps
        // on the group title are therefore consumed here and do nothing.
        float_er_title_tv.setOnClickListener(null);

    }
}
