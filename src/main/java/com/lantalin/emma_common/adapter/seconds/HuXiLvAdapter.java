/*
 * Shows one reading per row: the getRespiratoryRate value followed by "次/分", and a six-character
 * slice of the start timestamp.
 */
package com.lantalin.emma_common.adapter.seconds;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lantalin.emma_common.R;
import com.lantalin.emma_common.bean.HuXilvBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HuXiLvAdapter extends BaseQuickAdapter<HuXilvBean.DataBean, BaseViewHolder> {
    public HuXiLvAdapter(int layoutResId, @Nullable List<HuXilvBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuXilvBean.DataBean item) {
        TextView yaNumTv = helper.getView(R.id.yaNumTv);
        TextView yaTime = helper.getView(R.id.yaTime);
        yaNumTv.setText(item.getRespiratoryRate() + "次/分");

        // substring(10, 16) keeps characters 10 to 15. For text shaped like "yyyy-MM-dd HH:mm:ss"
        // that is " HH:mm", leading space included.
        yaTime.setText(item.getStartTimeStamp().substring(10, 16) + "");

    }
}
