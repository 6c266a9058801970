/*
 * Fills each cash-detail row of a list and shows exactly one of three sub-layouts, chosen by the
 * row's cash type. Type 0 is a summary with a formatted date, income and withdrawal. Type 1 is an
 * earning entry with avatar, title, time and a plus-signed amount. Type 2 is a withdrawal entry
 * with time and a minus-signed amount. Rows are recycled, so each branch sets the visibility of
 * all three sub-layouts. Any other cash type leaves a recycled row's visibility and texts as they
 * were.
 */
package com.lantalin.emma_mine.cash.activity.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.OrderAndCashDetailBean;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_mine.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CashDetailListAdapter extends BaseQuickAdapter<OrderAndCashDetailBean.RowsBean, BaseViewHolder> {


    /**
     * The layout must contain all three sub-layouts and every text and image id that convert looks
     * up. The list is handed to BaseQuickAdapter as the data it draws from.
     */
    public CashDetailListAdapter(int layoutResId, List<OrderAndCashDetailBean.RowsBean> data) {
        super(layoutResId, data);

    }

    /**
     * Called by BaseQuickAdapter for each row bound to a holder. It reads only the given item and
     * writes only views inside that holder.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderAndCashDetailBean.RowsBean item) {
        LinearLayout itemLay1 = helper.getView(R.id.itemLay1);
        LinearLayout itemLay2 = helper.getView(R.id.itemLay2);
        LinearLayout itemLay3 = helper.getView(R.id.itemLay3);
        // Each branch sets all three sub-layouts' visibility before filling its own texts, so a
        // holder reused from another type shows no stale section.
        switch (item.getCashType()) {
            case 0:
                itemLay1.setVisibility(View.VISIBLE);
                itemLay2.setVisibility(View.GONE);
                itemLay3.setVisibility(View.GONE);

                TextView timetv = helper.getView(R.id.timetv);
                Log.e("总结item","item.getOperTime()==>"+item.getOperTime());
                String date = TimeXutils.getDate(item.getOperTime());
                Log.e("总结item","date==>"+date);
                // When getDate returns null the text is cleared, so a recycled row does not keep
                // its previous date.
                if (date!=null){
                    timetv.setText(date);
                } else {
                    timetv.setText("");
                }
                TextView shouMonyTv = helper.getView(R.id.shouMonyTv);
                shouMonyTv.setText("收入￥" + item.getAmount());
                TextView tiMonyTv = helper.getView(R.id.tiMonyTv);
                tiMonyTv.setText("提现￥" + item.getCash());
                break;
            case 1:
                itemLay1.setVisibility(View.GONE);
                itemLay2.setVisibility(View.VISIBLE);
                itemLay3.setVisibility(View.GONE);
                RoundedImageView imgitem = helper.getView(R.id.imgitem);
                // A null or empty avatar is replaced by a fixed non-empty string, so the image
                // loader always receives some path rather than nothing.
                ImgLoader.display(mContext, item.getAvatar()!=null&&!TextUtils.isEmpty(item.getAvatar())?item.getAvatar():"http:xaazsd", imgitem);
                // Registers the avatar as a child click, so taps on it go to whatever item-child
                // listener the host screen sets on this adapter.
                helper.addOnClickListener(R.id.imgitem);
                TextView titleTv = helper.getView(R.id.titleTv);
                String productName = item.getProductName();
                double amount = item.getAmount();
                // The friend title needs both the product name and an amount of exactly 0.0. A
                // nonzero amount falls to the generic text, so name "A", product "X" and amount
                // 12.5 give "A购买X,共计12.5元".
                if ("添加好友".equals(productName) && amount == 0.0) {
                    titleTv.setText("绑定新好友奖励");
                } else if ("周奖励".equals(productName)) {
                    titleTv.setText("周添加好友50人奖励");
                } else if ("金牌奖励".equals(productName)) {
                    titleTv.setText("金牌药师奖励");
                } else if ("白金奖励".equals(productName)) {
                    titleTv.setText("白金药师奖励");
                } else if ("黑金奖励".equals(productName)) {
                    titleTv.setText("黑金药师奖励");
                } else {
                    titleTv.setText(item.getName() + "购买" + productName + ",共计" + amount + "元");
                }
                TextView timeTv = helper.getView(R.id.timeTvxa);
                // Unlike type 0, the time is shown as the raw operTime string with no formatting.
                timeTv.setText(item.getOperTime());
                TextView moneyTv = helper.getView(R.id.moneyTv);
                moneyTv.setText("+" + item.getCash());
                break;
            case 2:
                itemLay1.setVisibility(View.GONE);
                itemLay2.setVisibility(View.GONE);
                itemLay3.setVisibility(View.VISIBLE);
                TextView time = helper.getView(R.id.timetixianTv);
                time.setText(item.getOperTime());
                TextView moneytixianTv = helper.getView(R.id.moneyTiTv);
                // The minus sign is prefixed as text, so the cash value itself is shown unsigned.
                moneytixianTv.setText("-" + item.getCash());
                break;
        }


    }
}
