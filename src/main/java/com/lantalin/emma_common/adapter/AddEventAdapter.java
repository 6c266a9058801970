/*
 * Renders event records of three kinds, meal, exercise and medication, chosen by record type "1",
 * "2" or "3". For each kind it sets a title and icon and joins that kind's non-empty detail
 * fields, each followed by a space, into one summary. A non-empty free-text record info replaces
 * that summary, and the detail row is hidden when the final text is empty.
 */
package com.lantalin.emma_common.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalin.emma_common.R;
import com.lantalin.emma_common.bean.EventListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddEventAdapter extends BaseQuickAdapter<EventListBean.RowsBean, BaseViewHolder> {

    public AddEventAdapter(int layoutResId, List<EventListBean.RowsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, EventListBean.RowsBean item) {
        TextView timetv = helper.getView(R.id.timetv);
        ImageView styImg = helper.getView(R.id.styImg);
        LinearLayout showLay = helper.getView(R.id.showLay);
        TextView zuoshiTv = helper.getView(R.id.zuoshiTv);
        TextView boodTv = helper.getView(R.id.boodTv);
        if (item.getRecordTimeHm() == null || TextUtils.isEmpty(item.getRecordTimeHm())) {
            timetv.setText("" + item.getRecordTimeHm());
        } else {
            item.getRecordTimeHm();
            timetv.setText("" + item.getRecordTimeHm());
        }
        String msg = "";
        // getRecordType must not be null here, since equals is called on it. Any other type value
        // sets neither title nor icon and skips the detail fields.
        if (item.getRecordType().equals("1")) {
            boodTv.setText("吃饭");
            styImg.setImageResource(R.mipmap.chifan);
            if (!TextUtils.isEmpty(item.getFoodType())) {
                msg = msg + item.getFoodType() + " ";
            }
            if (!TextUtils.isEmpty(item.getFoodWeight())) {
                msg = msg + item.getFoodWeight() + " ";
            }

        } else if (item.getRecordType().equals("2")) {
            boodTv.setText("运动");
            styImg.setImageResource(R.mipmap.event_record_yundong);
            if (!TextUtils.isEmpty(item.getSportStrength())) {
                msg = msg + item.getSportStrength() + " ";
            }
            if (!TextUtils.isEmpty(item.getSportDuration())) {
                msg = msg + item.getSportDuration() + " ";
            }

        } else if (item.getRecordType().equals("3")) {
            boodTv.setText("用药");
            styImg.setImageResource(R.mipmap.yongyao);
            if (!TextUtils.isEmpty(item.getDrugName())) {
                msg = msg + item.getDrugName() + " ";
            }
            if (!TextUtils.isEmpty(item.getDrugNum())) {
                msg = msg + item.getDrugNum() + " ";
            }
            if (!TextUtils.isEmpty(item.getDrugUnit())) {
                msg = msg + item.getDrugUnit() + " ";
            }

        }

        // Record info takes priority: when present, it overwrites the joined fields instead of
        // being appended to them.
        if (!TextUtils.isEmpty(item.getRecordInfo())) {
            msg = item.getRecordInfo();
        }
        // Visibility is set in both branches because rows are recycled and would otherwise keep
        // the state of an earlier item.
        if (!TextUtils.isEmpty(msg)) {
            showLay.setVisibility(View.VISIBLE);
            zuoshiTv.setText(msg);
        } else {
            showLay.setVisibility(View.GONE);
        }

    }


}
