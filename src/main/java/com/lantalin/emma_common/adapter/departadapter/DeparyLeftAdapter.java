/*
 * Draws one entry of a department list whose look depends on the item's isShow flag. A flagged
 * entry gets a white background and the text333 color. Any other entry gets the texf3f5f9
 * background and text666.
 */
package com.lantalin.emma_common.adapter.departadapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lantalin.emma_common.R;
import com.lantalin.emma_common.bean.departmentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DeparyLeftAdapter extends BaseQuickAdapter<departmentBean.DataBean, BaseViewHolder> {
    public DeparyLeftAdapter(int layoutResId, @Nullable List<departmentBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, departmentBean.DataBean item) {
        LinearLayout bglay = helper.getView(R.id.bglay);
        TextView itempartTv = helper.getView(R.id.itempartTv);

        itempartTv.setText(item.getDepartment_name());


        // Both branches set the background and the text color, so a reused row always reflects the
        // current item's flag.
        if (item.isShow()) {
            bglay.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            itempartTv.setTextColor(mContext.getResources().getColor(R.color.text333));
        } else {
            bglay.setBackgroundColor(mContext.getResources().getColor(R.color.texf3f5f9));
            itempartTv.setTextColor(mContext.getResources().getColor(R.color.text666));
        }


    }
}
