/*
 * Styles coupon rows by status: 0 is usable, 1 used and 2 expired. Each status sets the
 * background, the action text and its color, and the time line. The action text is registered as a
 * child click target for the host's listener.
 */
package com.lantalin.emma_common.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalin.emma_common.R;
import com.lantalin.emma_common.bean.CouponBean;
import com.lantalin.emma_common.view.mypicker.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean.RowsBean, BaseViewHolder> {


    public CouponAdapter(int layoutResId, List<CouponBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.RowsBean item) {
        LinearLayout juanStyleLay = helper.getView(R.id.juanStyleLay);
        TextView shiyongTv = helper.getView(R.id.shiyongTv);
        TextView textTitleTv = helper.getView(R.id.textTitleTv);
        TextView shitimetv = helper.getView(R.id.shitimetv);
        helper.addOnClickListener(R.id.shiyongTv);
        // The explanation is shown only when it is non-null and the remark is non-empty; otherwise
        // the title comes from the string resource.
        if (item.getCouponExplain() != null&&!TextUtils.isEmpty(item.getRemark())) {
            textTitleTv.setText(item.getCouponExplain());
        } else {
            textTitleTv.setText(R.string.juanxiao);
        }
        // Status values other than 0, 1 or 2 change none of these views, so a recycled row keeps
        // the styling of the item it showed before.
        if (item.getStatusFlag() == 0) {
            juanStyleLay.setBackground(mContext.getResources().getDrawable(R.mipmap.quan));
            shiyongTv.setText("去使用");
            shiyongTv.setTextColor(mContext.getResources().getColor(R.color.textmainselectcolor));
            shitimetv.setTextColor(mContext.getResources().getColor(R.color.textpe8903));
            shitimetv.setText( item.getEndTime() + "  到期");
        } else if (item.getStatusFlag() == 1) {
            juanStyleLay.setBackground(mContext.getResources().getDrawable(R.mipmap.quan_bg));
            shiyongTv.setText("已使用");
            shiyongTv.setTextColor(mContext.getResources().getColor(R.color.text999));
            shitimetv.setTextColor(mContext.getResources().getColor(R.color.text999));
            // Used coupons show the use time text exactly as the item provides it.
            shitimetv.setText(item.getUseTime());
        } else if (item.getStatusFlag() == 2) {
            juanStyleLay.setBackground(mContext.getResources().getDrawable(R.mipmap.quan_bg));
            shiyongTv.setText("已过期");
            shiyongTv.setTextColor(mContext.getResources().getColor(R.color.text999));
            shitimetv.setTextColor(mContext.getResources().getColor(R.color.text999));
            // Expired coupons show the validity range, with both ends passed through
            // DateUtil.formatDate using the yyyy-MM-dd pattern.
            shitimetv.setText(DateUtil.formatDate(item.getStartTime(),"yyyy-MM-dd") + "~" + DateUtil.formatDate(item.getEndTime(),"yyyy-MM-dd"));
        }

    }
}
