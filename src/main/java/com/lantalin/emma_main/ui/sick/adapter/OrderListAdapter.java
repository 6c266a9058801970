/*
 * Binds each order row of a BaseQuickAdapter list: an avatar image, a title built from product
 * name and paid amount, the creation time, and a right-hand label with a cash amount chosen by
 * cashResult.
 */
package com.lantalin.emma_main.ui.sick.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lantalin.emma_common.bean.dingListBean;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<dingListBean.RowsBean, BaseViewHolder> {
    public OrderListAdapter(int layoutResId, List<dingListBean.RowsBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, dingListBean.RowsBean item) {
        RoundedImageView itemImg = helper.getView(R.id.itemImg);
        TextView titleItem = helper.getView(R.id.titleItem);
        TextView timeItem = helper.getView(R.id.timeItem);
        TextView moeny = helper.getView(R.id.moeny);
        TextView tv4 = helper.getView(R.id.rightBottomTv);

        String avtar = item.getAvatar();
        String urls = "";
        // A null or empty avatar falls back to a fixed string, so ImgLoader is always given a
        // non-null value.
        if (avtar != null && !TextUtils.isEmpty(avtar)) {
            urls = item.getAvatar();
        } else {
            urls = "http:baidu";
        }
        ImgLoader.display(mContext, urls, itemImg);

        // A product named "Mask" with amount 12.5 reads "Mask,实付12.5元".
        titleItem.setText(item.getProductName()+",实付"+item.getAmount()+"元");
        timeItem.setText(item.getCreateTime());

        // Only -1, 0 and 1 set the label; any other value leaves moeny and rightBottomTv as the
        // recycled holder last showed them.
        switch (item.getCashResult()) {//返现结果：-1=已退款
            case -1:
                moeny.setVisibility(View.INVISIBLE);
                tv4.setText("已退款");
                break;
            case 0:
            case 1:
                moeny.setVisibility(View.VISIBLE);
                tv4.setText("我的返利");
                // A cash of 3 displays as "+3".
                moeny.setText("+" + item.getCash());//返现金额
                break;
        }
    }
}
