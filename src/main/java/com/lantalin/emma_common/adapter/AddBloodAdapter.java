/*
 * Binds blood glucose calibration rows to list items, showing each row's hour-and-minute time and
 * its glucose value after a label. BaseQuickAdapter calls convert once per bound row with that
 * row's view holder.
 */
package com.lantalin.emma_common.adapter;

import android.widget.TextView;

import com.lantalin.emma_common.R;
import com.lantalin.emma_common.bean.BloodEventBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddBloodAdapter extends BaseQuickAdapter<BloodEventBean.RowsBean, BaseViewHolder> {

    public AddBloodAdapter(int layoutResId, List<BloodEventBean.RowsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BloodEventBean.RowsBean item) {
        TextView timetv = helper.getView(R.id.timetv);
        TextView boodTv = helper.getView(R.id.boodTv);
        timetv.setText(item.getCalibrationTimeHm());
        boodTv.setText("血糖值：" + item.getBloodGlucose() );
    }
}
