/*
 * Binds a temperature row: the getTemperature value with "°C" appended, and a time slice taken
 * from the start timestamp.
 */
package com.lantalin.emma_common.adapter.seconds;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lantalin.emma_common.R;
import com.lantalin.emma_common.bean.TiwenBeans;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TiWenAdapter extends BaseQuickAdapter<TiwenBeans.DataBean, BaseViewHolder> {
    public TiWenAdapter(int layoutResId, @Nullable List<TiwenBeans.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TiwenBeans.DataBean item) {
        TextView yaNumTv = helper.getView(R.id.yaNumTv);
        TextView yaTime = helper.getView(R.id.yaTime);
        TextView yaStyleTv = helper.getView(R.id.yaStyleTv);
        TextView xiaozhunTv = helper.getView(R.id.xiaozhunTv);

        yaNumTv.setText(item.getTemperature()+"°C");

        // The timestamp must be non-null and at least 16 characters long, or substring throws
        // during binding. Characters 10 through 15 are shown.
        yaTime.setText(item.getStartTimeStamp().substring(10,16)+"");


    }
}
