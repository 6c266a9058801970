/*
 * A single-choice list of KeShiDataBean entries. selPosition holds the chosen row index, or -1 for
 * none. setSelPosition stores it and redraws every row, so only that row shows the check image and
 * the selected text color. getResult returns the chosen bean.
 */
package com.lantalin.emma_main.uiconsultation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalin.emma_common.bean.KeShiDataBean;
import com.lantalin.emma_main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class KeShiLeftAdapter extends BaseQuickAdapter<KeShiDataBean, BaseViewHolder> {
    /**
     * A value of -1 means nothing is chosen, and getResult then returns null.
     */
    private int selPosition = -1;
    public KeShiLeftAdapter(int layoutResId, List<KeShiDataBean> data) {
        super(layoutResId, data);

    }
    public void setSelPosition(int position) {
        selPosition = position;
        // The full refresh also redraws the row that was selected before, so it loses its
        // highlight.
        notifyDataSetChanged();
    }

    public int getSelPosition() {
        return selPosition;
    }

    public KeShiDataBean getResult() {
        if(selPosition==-1)
            return null;
        return getData().get(selPosition);
    }
    @Override
    protected void convert(BaseViewHolder helper, KeShiDataBean item) {
        LinearLayout bglay=helper.getView(R.id.bglay);
        TextView itempartTv=helper.getView(R.id.itempartTv);
        ImageView selimg=helper.getView(com.lantalin.emma_common.R.id.sel_img);
        itempartTv.setText(item.getVal());
        // For example, after setSelPosition(2) the row at layout position 2 shows sel_img in the
        // select color, and every other row hides it and uses text666.
        if(helper.getLayoutPosition() ==selPosition){
            selimg.setVisibility(View.VISIBLE);
            itempartTv.setTextColor(mContext.getResources().getColor(R.color.textmainselectcolor));
        }else{
            selimg.setVisibility(View.GONE);
            itempartTv.setTextColor(mContext.getResources().getColor(R.color.text666));
        }
    }
}
