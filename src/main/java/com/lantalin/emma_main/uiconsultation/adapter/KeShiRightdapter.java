/*
 * Applies the same single-choice pattern as the left list to KeShiDataBean.RightDataItem entries.
 * setSelPosition stores an index and refreshes every row, convert highlights the row whose layout
 * position matches, and getResult returns that item, or null when the index is -1.
 */
package com.lantalin.emma_main.uiconsultation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalin.emma_common.R;
import com.lantalin.emma_common.bean.KeShiDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class KeShiRightdapter extends BaseQuickAdapter<KeShiDataBean.RightDataItem, BaseViewHolder> {

    private int selPosition = -1;

    public KeShiRightdapter(int layoutResId, List<KeShiDataBean.RightDataItem> data) {
        super(layoutResId, data);
    }

    public void setSelPosition(int position) {
        selPosition = position;
        notifyDataSetChanged();
    }

    public int getSelPosition() {
        return selPosition;
    }

    /**
     * Indexes into the current data list; the only case that returns null is -1.
     */
    public KeShiDataBean.RightDataItem getResult() {
        if (selPosition == -1)
            return null;
        return getData().get(selPosition);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeShiDataBean.RightDataItem item) {
        // The imported R here is the common module's, so the view ids come from it, while the two
        // text colors are read from the main module's R by full name.
        LinearLayout bglay = helper.getView(R.id.bglay);
        TextView itempartTv = helper.getView(R.id.itempartTv);
        ImageView selimg = helper.getView(R.id.sel_img);
        itempartTv.setText(item.getVal());
        // Selected rows show the check image in the select color, and all other rows hide it and
        // use text666.
        if (helper.getLayoutPosition() == selPosition) {
            selimg.setVisibility(View.VISIBLE);
            itempartTv.setTextColor(mContext.getResources().getColor(com.lantalin.emma_main.R.color.textmainselectcolor));
        } else {
            selimg.setVisibility(View.GONE);
            itempartTv.setTextColor(mContext.getResources().getColor(com.lantalin.emma_main.R.color.text666));
        }
    }
}
