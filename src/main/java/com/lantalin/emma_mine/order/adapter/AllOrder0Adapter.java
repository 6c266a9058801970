/*
 * Fills one order row, choosing the status label, its color, the price text and which action bars
 * show from the order's type. Types "1" and "2" are shop orders priced in money or points, and
 * their label comes from refundStatus first and then status. Type "3" takes its label from the
 * statusChunyu letters, and type "4" is always shown as completed. The total, time, quantity, name
 * and image are set for every type, after the branch. Taps on the cancel, pay, logistics and
 * confirm-receipt buttons go to the adapter's child-click listener.
 */
package com.lantalin.emma_mine.order.adapter;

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

/**
 * 各种状态的订单 适配器
 */

public class AllOrder0Adapter extends BaseQuickAdapter<OrderInfoItemBean, BaseViewHolder> {
    public AllOrder0Adapter(int layoutResId, List<OrderInfoItemBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderInfoItemBean item) {

        TextView itemtypeTv = (TextView) helper.getView(R.id.itemtypeTv);
        TextView titletCeTv = (TextView) helper.getView(R.id.titlecetv);
        RoundedImageView itemImg = (RoundedImageView) helper.getView(R.id.itemImg);
        TextView titletTv = (TextView) helper.getView(R.id.titletv);
        TextView itemcolorTv = (TextView) helper.getView(R.id.itemcolor);
        TextView itemNumTv = (TextView) helper.getView(R.id.itemNum);
        TextView moneyShowTv = (TextView) helper.getView(R.id.moneyShowTv);
        TextView itemtimeTv = (TextView) helper.getView(R.id.itemtimetv);
        TextView jineMoneyTv = (TextView) helper.getView(R.id.jineMoneyTv);//合计金额

        RelativeLayout daifukuanLay = (RelativeLayout) helper.getView(R.id.daifukuanLay);
        LinearLayout quxiaoDdLay= (LinearLayout) helper.getView(R.id.quxiaoDdLay);
        LinearLayout quzhifuLay = (LinearLayout) helper.getView(R.id.quzhifuLay);
        // All four action buttons report taps through the adapter's child-click listener, whether
        // or not their bar is visible.
        helper.addOnClickListener(R.id.quxiaoDdLay);
        helper.addOnClickListener(R.id.quzhifuLay);


        RelativeLayout daishouhuoLay = (RelativeLayout) helper.getView(R.id.daishouhuoLay);
        LinearLayout wuliuLay = (LinearLayout) helper.getView(R.id.wuliuLay);
        LinearLayout querenshouhuoLay = (LinearLayout) helper.getView(R.id.querenshouhuoLay);
        helper.addOnClickListener(R.id.wuliuLay);
        helper.addOnClickListener(R.id.querenshouhuoLay);
        final String url = item.getProductImage();
        final LinearLayout nolay = (LinearLayout) helper.getView(R.id.nolay);//没有按钮栏

        // The "" prefix turns a null type text into "null" instead of throwing.
        titletCeTv.setText(""+item.getTypeText());
        // A missing or empty image URL falls back to the app icon, which also replaces whatever
        // image a recycled row showed.
        if (url != null && !TextUtils.isEmpty(url)) {
            ImgLoader.display(mContext, url, itemImg);
        } else {
            itemImg.setImageResource(R.mipmap.app_icon);
        }

        //商品数量
        itemcolorTv.setText("X"+item.getTotalNum());

        ////商品或小妆品
        String possessor=item.getType();

        // Types "1" and "2" both show a price: "1" as ￥ plus payPrice, and "2" as usePoint plus
        // the points unit, so usePoint 300 gives "300豆". A null or other type matches no branch
        // and leaves the status views as they were.
        if("1".equals(possessor)|| "2".equals(possessor)){///商城
            moneyShowTv.setVisibility(View.VISIBLE);
            if("1".equals(possessor)){
                moneyShowTv.setText("￥"+item.getPayPrice());
            }
            else if("2".equals(possessor)){
                moneyShowTv.setText(item.getUsePoint()+"豆");
            }


            ///订单状态状态 订单是否退款 0 无售后 1 退款中 2 已退款
            if(item.getRefundStatus()==0){
                // Status is used only when there is no refund. For example, status 2 shows the
                // logistics/confirm bar, hides the pay bar and labels the row 待收货 in textf7550a. A
                // status outside the five cases leaves the views unchanged.
                int status=item.getStatus();
                switch (status){
                    // Only unpaid orders show the cancel/pay bar.
                    case 0:///待付款
                        daifukuanLay.setVisibility(View.VISIBLE);
                        daishouhuoLay.setVisibility(View.GONE);
                        itemtypeTv.setText("待付款");
                        itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.textf7550a));
                        nolay.setVisibility(View.VISIBLE);
                        break;
                    case 1:///待发货
                        daishouhuoLay.setVisibility(View.GONE);
                        daifukuanLay.setVisibility(View.GONE);
                        itemtypeTv.setText("待发货");
                        itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.textf7550a));
                        nolay.setVisibility(View.VISIBLE);
                        break;
                    case 2://待收货
                        daishouhuoLay.setVisibility(View.VISIBLE);
                        daifukuanLay.setVisibility(View.GONE);
                        itemtypeTv.setText("待收货");
                        itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.textf7550a));
                        nolay.setVisibility(View.VISIBLE);
                        break;
                    case 3: //// 订单已完成
                        daishouhuoLay.setVisibility(View.GONE);
                        daifukuanLay.setVisibility(View.GONE);
                        itemtypeTv.setText("已完成");
                        itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.text999));
                        nolay.setVisibility(View.VISIBLE);
                        break;
                    case -2:///已取消订单
                        daishouhuoLay.setVisibility(View.GONE);
                        daifukuanLay.setVisibility(View.GONE);
                        itemtypeTv.setText("已取消");
                        itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.text999));
                        // Cancelled is the only shop state that hides nolay; the finished states
                        // use text999.
                        nolay.setVisibility(View.GONE);
                        break;
                }

            } else if(item.getRefundStatus()==1){///1退款中
                // A refund overrides status: a shipped order with refundStatus 1 shows 退款中 and
                // neither action bar.
                daishouhuoLay.setVisibility(View.GONE);
                daifukuanLay.setVisibility(View.GONE);
                itemtypeTv.setText("退款中");//退款中
                itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.text999));
                nolay.setVisibility(View.VISIBLE);
            } else if(item.getRefundStatus()==2){///2已退款
                daishouhuoLay.setVisibility(View.GONE);
                daifukuanLay.setVisibility(View.GONE);
                itemtypeTv.setText("已退款");
                itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.text999));
                nolay.setVisibility(View.VISIBLE);
            }


        }else if("3".equals(possessor)){ ///线下到店服务状态
            // INVISIBLE keeps the price column's space, unlike GONE, so the row layout does not
            // shift.
            moneyShowTv.setVisibility(View.INVISIBLE);
            /////订单状态： t-已完成 c-关闭 r-退款n-待接单s-已接单
            String statusChunyu=item.getStatusChunyu();
            // Every letter hides both action bars, shows nolay and uses text999, and only the
            // label differs. An unrecognised or null letter changes nothing.
            if("n".equals(statusChunyu)){
                daishouhuoLay.setVisibility(View.GONE);
                daifukuanLay.setVisibility(View.GONE);
                itemtypeTv.setText("待接诊");
                itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.text999));
                nolay.setVisibility(View.VISIBLE);
            }else if("s".equals(statusChunyu)){
                daishouhuoLay.setVisibility(View.GONE);
                daifukuanLay.setVisibility(View.GONE);
                itemtypeTv.setText("已接诊");
                itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.text999));
                nolay.setVisibility(View.VISIBLE);
            }else if("c".equals(statusChunyu)){
                daishouhuoLay.setVisibility(View.GONE);
                daifukuanLay.setVisibility(View.GONE);
                itemtypeTv.setText("已关闭");///后台关闭
                itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.text999));
                nolay.setVisibility(View.VISIBLE);
            }else if("r".equals(statusChunyu)){
                daishouhuoLay.setVisibility(View.GONE);
                daifukuanLay.setVisibility(View.GONE);
                itemtypeTv.setText("已退款");
                itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.text999));
                nolay.setVisibility(View.VISIBLE);
            }else if("t".equals(statusChunyu)){
                daishouhuoLay.setVisibility(View.GONE);
                daifukuanLay.setVisibility(View.GONE);
                itemtypeTv.setText("已完成");
                itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.text999));
                nolay.setVisibility(View.VISIBLE);
            }

        }else if("4".equals(possessor)){ //////图文问诊对应状态

            // Type 4 rows are always labelled completed, whatever their status fields hold.
            moneyShowTv.setVisibility(View.INVISIBLE);
            daishouhuoLay.setVisibility(View.GONE);
            daifukuanLay.setVisibility(View.GONE);
            itemtypeTv.setText("已完成");
            itemtypeTv.setTextColor(mContext.getResources().getColor(R.color.text999));
            nolay.setVisibility(View.VISIBLE);


        }

        // These lines run for every type. The total always shows payPrice with ￥, even for points
        // orders. Both itemNumTv and itemcolorTv show "X" plus totalNum, so totalNum 3 gives "X3".
        jineMoneyTv.setText("￥"+item.getPayPrice());
        itemtimeTv.setText(""+item.getCreateTime());
        itemNumTv.setText("X"+item.getTotalNum());

        titletTv.setText(""+item.getProductName());

    }
}
