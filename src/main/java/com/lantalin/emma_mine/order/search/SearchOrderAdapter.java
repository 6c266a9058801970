/*
 * Binds one order search result to a row of the order list. It fills in the title, image,
 * quantity, price and time, then picks a status label, its colour and which action bars are
 * visible. The choice runs first on the order type string. For types 1 and 2 it checks the refund
 * status before the order status; for type 3 it checks the letter code in statusChunyu. The child
 * ids registered here for clicks are the same ids the hosting activity's child click listener
 * compares against, so both sides must change together.
 */
package com.lantalin.emma_mine.order.search;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalin.emma_common.bean.OrderInfoItemBean;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_mine.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SearchOrderAdapter extends BaseQuickAdapter<OrderInfoItemBean, BaseViewHolder> {


    /**
     * The list passed in becomes the adapter's data. Callers that add to it or clear it afterwards
     * must notify the adapter themselves.
     */
    public SearchOrderAdapter(int layoutResId, List<OrderInfoItemBean> data) {
        super(layoutResId, data);
    }

    /**
     * BaseQuickAdapter calls this for each visible position, often with a recycled holder. That is
     * why each branch below sets daifukuanLay, daishouhuoLay and nolay explicitly instead of
     * relying on the layout's defaults.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderInfoItemBean item) {
        TextView itemtypeTv = helper.getView(R.id.itemtypeTv);
        TextView titlecetv = helper.getView(R.id.titlecetv);
        RoundedImageView itemImg = helper.getView(R.id.itemImg);
        TextView titletv = helper.getView(R.id.titletv);
        TextView itemcolor = helper.getView(R.id.itemcolor);
        TextView itemNum = helper.getView(R.id.itemNum);
        TextView moneyShowTv = helper.getView(R.id.moneyShowTv);
        TextView itemtimetv = helper.getView(R.id.itemtimetv);
        TextView jineMoneyTv = helper.getView(R.id.jineMoneyTv);

        RelativeLayout daifukuanLay = helper.getView(R.id.daifukuanLay);//待付款
        LinearLayout quxiaoDdLay = helper.getView(R.id.quxiaoDdLay);//取消订单
        LinearLayout quzhifuLay = helper.getView(R.id.quzhifuLay);//去支付
        // Registering these ids sends taps on the cancel and pay bars to the adapter's
        // OnItemChildClickListener instead of the row click listener.
        helper.addOnClickListener(R.id.quxiaoDdLay);
        helper.addOnClickListener(R.id.quzhifuLay);

        RelativeLayout daishouhuoLay = helper.getView(R.id.daishouhuoLay);//待收货
        LinearLayout wuliuLay = helper.getView(R.id.wuliuLay);//去物流
        LinearLayout querenshouhuoLay = helper.getView(R.id.querenshouhuoLay);//确认收货
        helper.addOnClickListener(R.id.wuliuLay);
        helper.addOnClickListener(R.id.querenshouhuoLay);



        String urlImg = item.getProductImage();
        LinearLayout nolay = helper.getView(R.id.nolay);



        // Concatenating with an empty string turns any value into text; a null type text is shown
        // as the word null.
        titlecetv.setText("" + item.getTypeText());

        // TextUtils.isEmpty already treats null as empty. A missing or empty URL falls back to the
        // bundled app icon.
        if (urlImg != null && !TextUtils.isEmpty(urlImg)) {
            ImgLoader.display(mContext, urlImg, itemImg);
        } else {
            itemImg.setImageResource(R.mipmap.app_icon);
        }
        // Quantity is shown with an X prefix: totalNum 3 gives X3. itemNum below repeats the same
        // text.
        itemcolor.setText("X" + item.getTotalNum());


        String type = item.getType();
        // Only types 1 and 2 show the price line and go through the order status logic; types 3
        // and 4 hide the price line.
        if ("1".equals(type) || "2".equals(type)) {
            moneyShowTv.setVisibility(View.VISIBLE);

            // Type 1 shows a currency amount from payPrice, for example ￥9.9. Type 2 shows points
            // from usePoint, so 500 gives 500豆.
            if ("1".equals(type)) {
                moneyShowTv.setText("￥" + item.getPayPrice());
            } else if ("2".equals(type)) {
                moneyShowTv.setText(item.getUsePoint() + "豆");
            }

            // refundStatus takes priority: the status switch runs only when refundStatus is 0, and
            // refund states 1 and 2 override whatever status holds. A refundStatus outside 0 to 2,
            // or a status outside -2 to 3, matches nothing and leaves the row as its previous
            // binding set it.
            if (item.getRefundStatus() == 0) {
                // status: 订单状态; -2 已取消 -1 已退款 0 待付款 1 待发货 2 待收货 3 已完成
                switch (item.getStatus()) {
                    // Cancelled is the only order state that hides nolay.
                    case -2:
                        daifukuanLay.setVisibility(View.GONE);
                        daishouhuoLay.setVisibility(View.GONE);
                        itemtypeTv.setText("已取消");
                        itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.text999));
                        nolay.setVisibility(View.GONE);
                        break;
                    case -1:
                        daifukuanLay.setVisibility(View.GONE);
                        daishouhuoLay.setVisibility(View.GONE);
                        itemtypeTv.setText("已退款");
                        itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.text999));
                        nolay.setVisibility(View.VISIBLE);
                        break;
                    // Awaiting payment is the only state that shows daifukuanLay with its cancel
                    // and pay bars. The accent colour textf7550a marks the three open states 0, 1
                    // and 2; closed states use text999.
                    case 0:
                        daifukuanLay.setVisibility(View.VISIBLE);
                        daishouhuoLay.setVisibility(View.GONE);
                        itemtypeTv.setText("待付款");
                        itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.textf7550a));
                        nolay.setVisibility(View.VISIBLE);

                        break;
                    case 1:
                        daifukuanLay.setVisibility(View.GONE);
                        daishouhuoLay.setVisibility(View.GONE);
                        itemtypeTv.setText("待发货");
                        itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.textf7550a));
                        nolay.setVisibility(View.VISIBLE);
                        break;
                    // Awaiting receipt is the only state that shows daishouhuoLay with its
                    // logistics and confirm-receipt bars.
                    case 2:
                        daifukuanLay.setVisibility(View.GONE);
                        daishouhuoLay.setVisibility(View.VISIBLE);
                        itemtypeTv.setText("待收货");
                        itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.textf7550a));
                        nolay.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        daifukuanLay.setVisibility(View.GONE);
                        daishouhuoLay.setVisibility(View.GONE);
                        itemtypeTv.setText("已完成");
                        itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.text999));
                        nolay.setVisibility(View.VISIBLE);
                        break;

                }
            } else if (item.getRefundStatus() == 1) {
                daifukuanLay.setVisibility(View.GONE);
                daishouhuoLay.setVisibility(View.GONE);
                itemtypeTv.setText("退款中");
                itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.text999));
                nolay.setVisibility(View.VISIBLE);
            } else if (item.getRefundStatus() == 2) {
                daifukuanLay.setVisibility(View.GONE);
                daishouhuoLay.setVisibility(View.GONE);
                itemtypeTv.setText("已退款");
                itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.text999));
                nolay.setVisibility(View.VISIBLE);
            }

        } else if ("3".equals(type)) {
            // INVISIBLE keeps the price line's space in the layout, whereas GONE would collapse
            // it.
            moneyShowTv.setVisibility(View.INVISIBLE);
            // statusChunyu: 春雨订单状态; n 待接诊 s 已接诊 c 已关闭 r 已退款 t 已完成
            String statusChunyu = item.getStatusChunyu();
            // A letter not listed below, or a null statusChunyu, matches no branch and leaves
            // label and layouts as the recycled row had them.
            if ("n".equals(statusChunyu)) {
                daishouhuoLay.setVisibility(View.GONE);
                daifukuanLay.setVisibility(View.GONE);
                itemtypeTv.setText("待接诊");
                itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.text999));
                nolay.setVisibility(View.VISIBLE);
            } else if ("s".equals(statusChunyu)) {
                daishouhuoLay.setVisibility(View.GONE);
                daifukuanLay.setVisibility(View.GONE);
                itemtypeTv.setText("已接诊");
                itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.text999));
                nolay.setVisibility(View.VISIBLE);
            } else if ("c".equals(statusChunyu)) {
                daishouhuoLay.setVisibility(View.GONE);
                daifukuanLay.setVisibility(View.GONE);
                itemtypeTv.setText("已关闭");
                itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.text999));
                nolay.setVisibility(View.VISIBLE);
            } else if ("r".equals(statusChunyu)) {
                daishouhuoLay.setVisibility(View.GONE);
                daifukuanLay.setVisibility(View.GONE);
                itemtypeTv.setText("已退款");
                itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.text999));
                nolay.setVisibility(View.VISIBLE);
            } else if ("t".equals(statusChunyu)) {
                daishouhuoLay.setVisibility(View.GONE);
                daifukuanLay.setVisibility(View.GONE);
                itemtypeTv.setText("已完成");
                itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.text999));
                nolay.setVisibility(View.VISIBLE);
            }
        } else if ("4".equals(type)) {
            // Type 4 rows are always labelled as completed, whatever other fields they carry.
            moneyShowTv.setVisibility(View.INVISIBLE);
            daishouhuoLay.setVisibility(View.GONE);
            daifukuanLay.setVisibility(View.GONE);
            itemtypeTv.setText("已完成");
            itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.text999));
            nolay.setVisibility(View.VISIBLE);
        }
        // These fields are set for every type. The amount line always uses payPrice, even for type
        // 2, where the price line shows points instead.
        jineMoneyTv.setText("￥" + item.getPayPrice());
        itemtimetv.setText("" + item.getCreateTime());
        itemNum.setText("X" + item.getTotalNum());
        titletv.setText("" + item.getProductName());

    }
}
