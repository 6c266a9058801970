/*
 * Binds a blood-pressure row. It joins the systolic and diastolic values with "/" and appends
 * "mmHg", then adds a time slice of the start timestamp.
 */
package com.lantalin.emma_common.adapter.seconds;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lantalin.emma_common.R;
import com.lantalin.emma_common.bean.XueYaBeanshoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class XueYaAdapter extends BaseQuickAdapter<XueYaBeanshoBean.DataBean, BaseViewHolder> {
    public XueYaAdapter(int layoutResId, @Nullable List<XueYaBeanshoBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XueYaBeanshoBean.DataBean item) {
        TextView yaNumTv = helper.getView(R.id.yaNumTv);
        TextView yaTime = helper.getView(R.id.yaTime);
        TextView yaStyleTv = helper.getView(R.id.yaStyleTv);
        TextView xiaozhunTv = helper.getView(R.id.xiaozhunTv);

        // For example, values 120 and 80 show as "120/80mmHg", with no space before the unit.
        yaNumTv.setText(item.getSystolicBloodPressure() + "/" + item.getDiastolicBloodPressure() + "mmHg");
        // Keeps characters 10 to 15, so the timestamp must be non-null and at least 16 characters
        // long.
        yaTime.setText(item.getStartTimeStamp().substring(10,16));


    }
}
