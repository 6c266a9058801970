/*
 * Fills each diagnosis row from a ChatMsgEntity.Syptem entry with the channel name, the name plus
 * a percentage, the suggestion and a 1-based "诊断结果" index. Taps on the name go to an optional
 * onSecondItem callback, which the click handler reads when the tap happens, so it can be set
 * before or after rows are bound.
 */
package com.lantalin.emma_main.adapter.inquiry;

import android.view.View;
import android.widget.TextView;

import com.lantalin.emma_common.R;
import com.lantalin.emma_common.bean.ChatMsgEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class endItemAdapter extends BaseQuickAdapter<ChatMsgEntity.Syptem, BaseViewHolder> {

    public void setOnSecondItem(InquiryListViewAdapter.onSecondItem onSecondItem) {
        this.onSecondItem = onSecondItem;
    }

    private InquiryListViewAdapter.onSecondItem onSecondItem;

    public endItemAdapter(int layoutResId, List<ChatMsgEntity.Syptem> dataDTOS) {
        super(layoutResId, dataDTOS);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMsgEntity.Syptem item) {
        TextView jesyiTv = helper.getView(R.id.jesyiTv);
        TextView jieguoTv = helper.getView(R.id.jieguoTv);
        TextView bingmingTv = helper.getView(R.id.bingmingTv);
        TextView zhenduanTv = helper.getView(R.id.zhenduanTv);
        jesyiTv.setText(item.getS_channelName());
        double aDouble = item.getS_probability();
        // The probability is divided by 100 before "%" is appended, so a stored 8550 shows as
        // "85.5%" after the name.
        bingmingTv.setText(item.getS_name() +" "+ aDouble / 100 + "%");

        zhenduanTv.setText("诊断建议："+item.getS_suggest());
        // Layout position is 0-based, so the first row reads "诊断结果1".
        jieguoTv.setText( "诊断结果"+ (helper.getLayoutPosition() + 1));

        // A fresh listener is attached on every bind so it captures this row's item even after the
        // view is recycled. While no callback is set, a tap does nothing.
        bingmingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSecondItem!=null){
                    onSecondItem.onSkipBaiKe(item.getS_name());

                }
            }
        });
    }

    @Override
    public View getViewByPosition(int position, int viewId) {
        return super.getViewByPosition(position, viewId);
    }
}
