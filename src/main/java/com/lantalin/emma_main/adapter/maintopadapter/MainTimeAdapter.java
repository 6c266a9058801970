/*
 * Renders each MainTimeBean as a selectable chip labelled with the bean's time, with background
 * and text colour chosen by the bean's check flag.
 */
package com.lantalin.emma_main.adapter.maintopadapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalin.emma_main.R;
import com.lantalin.emma_main.bean.MainTimeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainTimeAdapter extends BaseQuickAdapter<MainTimeBean, BaseViewHolder> {
    public MainTimeAdapter(int layoutResId, List<MainTimeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainTimeBean item) {
        LinearLayout layLay = helper.getView(R.id.layLay);
        TextView layTv = helper.getView(R.id.layTv);



        // Both branches set the background and the colour because rows are recycled. Without the
        // else branch, a row that had been checked would keep the selected drawable and white
        // text.
        if (item.isIscheck()) {
            layLay.setBackground(mContext.getResources().getDrawable(R.drawable.main_time_select));
            layTv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            layLay.setBackground(mContext.getResources().getDrawable(R.drawable.main_time_no));
            layTv.setTextColor(mContext.getResources().getColor(R.color.text666));
        }
        layTv.setText(item.getTime());

    }
}
