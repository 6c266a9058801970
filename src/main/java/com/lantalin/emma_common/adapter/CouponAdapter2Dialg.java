/*
 * Binds one coupon row: a title, a selection image and a status-dependent background, action label
 * and time text, all read from the row's coupon fields. The list library calls convert for each
 * bound row and reuses views, so each view is set again on every bind.
 */
package com.lantalin.emma_common.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lantalin.emma_common.R;
import com.lantalin.emma_common.bean.CouponBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponAdapter2Dialg extends BaseQuickAdapter<CouponBean.RowsBean, BaseViewHolder> {
    public CouponAdapter2Dialg(int layoutResId, @Nullable List<CouponBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.RowsBean item) {
        LinearLayout juanStyleLay = helper.getView(R.id.juanStyleLay);
        TextView shiyongTv = helper.getView(R.id.shiyongTv);
        TextView textTitleTv = helper.getView(R.id.textTitleTv);
        ImageView imageshow = helper.getView(R.id.imageshow);
        TextView shitimetv = helper.getView(R.id.shitimetv);

        // Registers the action label with the adapter's child-click callback, so the hosting
        // screen decides what a tap on it does.
        helper.addOnClickListener(R.id.shiyongTv);

        if (item.getCouponExplain() == null || TextUtils.isEmpty(item.getRemark())) {
            textTitleTv.setText(R.string.juanxiao);
        } else {
            textTitleTv.setText(item.getCouponExplain());
        }

        // Both branches set the image, so a reused row never keeps the previous coupon's selection
        // state.
        if (item.isIsselect()) {

            imageshow.setImageResource(R.mipmap.login_yixuan);

        } else {
            imageshow.setImageResource(R.mipmap.login_weixuanze);

        }
        // Status 0 shows "去使用" with the end time in the textpe8903 color. Status 1 shows "已使用"
        // with the use time. Status 2 shows "已过期" with start and end joined by "~", so "A" and "B"
        // give "A~B". Any other value sets none of these three views, and the reused row keeps
        // what it last showed.
        if (item.getStatusFlag() == 0) {
            juanStyleLay.setBackground(mContext.getResources().getDrawable(R.mipmap.quan));
            shiyongTv.setText("去使用");
            shitimetv.setTextColor(mContext.getResources().getColor(R.color.textpe8903));
            shitimetv.setText(item.getEndTime() + "");
        } else if (item.getStatusFlag() == 1) {
            juanStyleLay.setBackground(mContext.getResources().getDrawable(R.mipmap.quan_bg));
            shiyongTv.setText("已使用");
            shitimetv.setTextColor(mContext.getResources().getColor(R.color.text999));
            shitimetv.setText(item.getUseTime());
        } else if (item.getStatusFlag() == 2) {
            juanStyleLay.setBackground(mContext.getResources().getDrawable(R.mipmap.quan_bg));
            shiyongTv.setText("已过期");
            shitimetv.setTextColor(mContext.getResources().getColor(R.color.text999));
            shitimetv.setText(item.getStartTime() + "~" + item.getEndTime());
        }

    }
}
