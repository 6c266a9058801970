/*
 * Fills one consultation-history row per item: the first ten characters of the creation time, the
 * summary text, the doctor's avatar, and a status label whose text and colour follow the refund
 * flag and then the status code. BaseQuickAdapter calls convert for each row it binds and hands
 * over a reused BaseViewHolder. For that reason every status branch sets the visibility of the
 * name and clinic views itself. A refund overrides any status, and among the remaining statuses
 * only "n" hides the doctor's name and clinic.
 */
package com.lantalin.emma_common.adapter.wenzhenhistory;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lantalin.emma_common.R;
import com.lantalin.emma_common.bean.wzHistoryBean;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class WenZenHistoryAdapter extends BaseQuickAdapter<wzHistoryBean.RowsBean, BaseViewHolder> {
    public WenZenHistoryAdapter(int layoutResId, @Nullable List<wzHistoryBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    protected void convert(BaseViewHolder helper, wzHistoryBean.RowsBean item) {
        // The layout id given to the constructor must define all six of these view ids.
        RoundedImageView headImg = helper.getView(R.id.headimg);
        TextView nameTv = helper.getView(R.id.nameTv);
        TextView keshiTv = helper.getView(R.id.keshiTv);
        TextView timeTv = helper.getView(R.id.timeTv);
        TextView contentTv = helper.getView(R.id.contentTv);
        TextView typeTv = helper.getView(R.id.typeTv);

        // Keeps the first ten characters, so createTime must be non-null and at least ten
        // characters long.
        timeTv.setText("" + item.getCreateTime().substring(0, 10));
        contentTv.setText("" + item.getHotNews());

        String status = item.getStatus();
//        当status等于”n"则显示待接诊
//        当status等于”a"或者”s"显示问诊中
//        当status包含”c"显示已关闭
//        当status等于”p"显示已关闭
        String doctorImage = item.getDoctorImage();
        // A null or empty image URL falls back to the bundled default head picture, and the loader
        // is not called.
        if (null == doctorImage || TextUtils.isEmpty(doctorImage)) {
            headImg.setImageResource(R.mipmap.morentouxiang);
        } else {
            ImgLoader.displayhead(mContext, doctorImage, headImg);
        }

        // This is checked before the status, so a refunded row shows 已退款 in grey whatever its
        // status is. INVISIBLE keeps the hidden views' space, so the row keeps its shape.
        if (item.getRefund() == 1) {
            typeTv.setText("已退款");
            nameTv.setVisibility(View.INVISIBLE);
            keshiTv.setVisibility(View.INVISIBLE);
            typeTv.setTextColor(mContext.getResources().getColor(R.color.text333));
        } else if ("n".equals(status)) {
            nameTv.setVisibility(View.INVISIBLE);
            keshiTv.setVisibility(View.INVISIBLE);
            typeTv.setText("待接诊");
            typeTv.setTextColor(mContext.getResources().getColor(R.color.textef8903));
        } else if ("a".equals(status)) {
            nameTv.setVisibility(View.VISIBLE);
            keshiTv.setVisibility(View.VISIBLE);
            nameTv.setText("" + item.getDoctorName());
            keshiTv.setText("" + item.getClinic());
            typeTv.setText("问诊中");
            typeTv.setTextColor(mContext.getResources().getColor(R.color.textmainselectcolor));
        } else if ("s".equals(status)) {
            nameTv.setVisibility(View.VISIBLE);
            keshiTv.setVisibility(View.VISIBLE);
            nameTv.setText("" + item.getDoctorName());
            keshiTv.setText("" + item.getClinic());
            typeTv.setText("问诊中");
            typeTv.setTextColor(mContext.getResources().getColor(R.color.textmainselectcolor));
        } else if (status.contains("c")) {
            typeTv.setText("已关闭");
            nameTv.setVisibility(View.VISIBLE);
            keshiTv.setVisibility(View.VISIBLE);
            nameTv.setText("" + item.getDoctorName());
            keshiTv.setText("" + item.getClinic());
            typeTv.setTextColor(mContext.getResources().getColor(R.color.text333));
        } else if ("p".equals(status)) {
            nameTv.setVisibility(View.VISIBLE);
            keshiTv.setVisibility(View.VISIBLE);
            nameTv.setText("" + item.getDoctorName());
            keshiTv.setText("" + item.getClinic());
            typeTv.setText("已关闭");
            typeTv.setTextColor(mContext.getResources().getColor(R.color.text333));
        }
    }

}
