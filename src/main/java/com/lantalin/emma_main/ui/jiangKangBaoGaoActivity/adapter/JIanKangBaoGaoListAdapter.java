/*
 * Fills one row of a list of JianKangBaoGaoListBean.RowsBean reports, with a start–end date title,
 * five indicator tiles and a year label. Each tile's background and text colour depend only on
 * whether its count is above zero. The year label is shown on the first row, or where the row's
 * start year differs from the row before it, so rows that share a year form a group under one
 * label.
 */
package com.lantalin.emma_main.ui.jiangKangBaoGaoActivity.adapter;

import android.view.View;
import android.widget.TextView;

import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.JianKangBaoGaoListBean;
import com.lantalin.emma_common.xutils.DateFormatUtil;
import com.lantalin.emma_main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * BaseQuickAdapter inflates layoutResId for each row and calls convert with the row's holder and
 * bean; the list passed in is what getData() returns later.
 */
public class JIanKangBaoGaoListAdapter extends BaseQuickAdapter<JianKangBaoGaoListBean.RowsBean, BaseViewHolder> {

    public JIanKangBaoGaoListAdapter(int layoutResId, List<JianKangBaoGaoListBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JianKangBaoGaoListBean.RowsBean item) {


        // All views are fetched again on every bind, so each one is overwritten below and a
        // recycled holder keeps nothing from the bean it showed before.
        TextView dateTitle = helper.getView(R.id.dateTitle);

        View xuetangView = helper.getView(R.id.xuetangView);
        TextView xuetangTv = helper.getView(R.id.xuetangText);

        View xueyaView = helper.getView(R.id.xueyaView);
        TextView xueyaTv = helper.getView(R.id.xueyaText);

        View xueyangView = helper.getView(R.id.xueyangView);
        TextView xueyangTv = helper.getView(R.id.xueyangText);

        View shuimianView = helper.getView(R.id.shuimianView);
        TextView shuimianTv = helper.getView(R.id.shuimianText);

        View bushuView = helper.getView(R.id.bushuView);
        TextView bushuTv = helper.getView(R.id.bushuText);

        TextView year_text = helper.getView(R.id.year_text);
        TextView baogaoJITv = helper.getView(R.id.baogaoJITv);


        // Both ends of the range go through the same formatter and are joined with a full-width
        // tilde.
        dateTitle.setText(DateFormatUtil.formatJianKangMd(item.getStartTime()) + "～" + DateFormatUtil.formatJianKangMd(item.getEndTime()));

        // Each tile follows this rule: a count above zero gives its own drawable and text333,
        // while zero or a negative count gives the shared defult drawable and text999. For
        // example, getBloodGlucoseNum() of 3 lights the xuetang tile and 0 greys it out.
        xuetangView.setBackgroundResource(item.getBloodGlucoseNum() > 0 ? R.drawable.jiankangbaogao_list_item_xuetang : R.drawable.jiankangbaogao_list_item_defult);
        xuetangTv.setTextColor(mContext.getResources().getColor(item.getBloodGlucoseNum() > 0 ? R.color.text333 : R.color.text999));


        xueyaView.setBackgroundResource(item.getBloodPressureNum() > 0 ? R.drawable.jiankangbaogao_list_item_xueya : R.drawable.jiankangbaogao_list_item_defult);
        xueyaTv.setTextColor(mContext.getResources().getColor(item.getBloodPressureNum() > 0 ? R.color.text333 : R.color.text999));


        xueyangView.setBackgroundResource(item.getBloodOxygenNum() > 0 ? R.drawable.jiankangbaogao_list_item_xueyang : R.drawable.jiankangbaogao_list_item_defult);
        xueyangTv.setTextColor(mContext.getResources().getColor(item.getBloodOxygenNum() > 0 ? R.color.text333 : R.color.text999));


        shuimianView.setBackgroundResource(item.getSleepNum() > 0 ? R.drawable.jiankangbaogao_list_item_shuimian : R.drawable.jiankangbaogao_list_item_defult);
        shuimianTv.setTextColor(mContext.getResources().getColor(item.getSleepNum() > 0 ? R.color.text333 : R.color.text999));


        bushuView.setBackgroundResource(item.getStepNum() > 0 ? R.drawable.jiankangbaogao_list_item_bushu : R.drawable.jiankangbaogao_list_item_defult);
        bushuTv.setTextColor(mContext.getResources().getColor(item.getStepNum() > 0 ? R.color.text333 : R.color.text999));
        // The year text must be set before the visibility check below, because that check reads it
        // back from the view.
        year_text.setText(TimeXutils.getYear(item.getStartTime()));

//第一项显示年份，否则与上一项年份相同时隐藏

        if (helper.getLayoutPosition() == 0) {
            year_text.setVisibility(View.VISIBLE);
        } else {
            year_text.setVisibility(year_text.getText().toString().equals(TimeXutils.getYear(getData().get(helper.getLayoutPosition() - 1).getStartTime())) ? View.GONE : View.VISIBLE);
        }


    }
}
