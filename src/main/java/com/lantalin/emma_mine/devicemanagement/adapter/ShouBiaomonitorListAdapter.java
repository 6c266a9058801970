/*
 * An adapter that lists integer values and marks the row whose value equals selVal: that row shows
 * sel_img and uses the selected text color on both text views, and every other row hides the image
 * and uses the plain text color. Callers change the marked value through setSelVal, which redraws
 * every row.
 */
package com.lantalin.emma_mine.devicemanagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalin.emma_mine.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShouBiaomonitorListAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public int selVal = 30;

    public ShouBiaomonitorListAdapter(int layoutResId, List<Integer> data) {
        super(layoutResId, data);
    }

    public int getSelVal() {
        return selVal;
    }

    public void setSelVal(int selVal) {
        this.selVal = selVal;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        TextView itempartTv = helper.getView(R.id.itempartTv);
        ImageView sel_img = helper.getView(R.id.sel_img);
        TextView fenzhongTv = helper.getView(R.id.fenzhongTv);

        itempartTv.setText(String.valueOf(item.intValue()));
        // The Integer item unboxes against the int, so values are compared, not references. With
        // data 10, 30, 60 and the default selVal of 30, only the 30 row is marked. Duplicate
        // values would all be marked, and a selVal missing from the data marks no row.
        if (item == selVal) {
            sel_img.setVisibility(View.VISIBLE);
            itempartTv.setTextColor(mContext.getResources().getColor(R.color.textmainselectcolor));
            fenzhongTv.setTextColor(mContext.getResources().getColor(R.color.textmainselectcolor));
        } else {
            sel_img.setVisibility(View.GONE);
            itempartTv.setTextColor(mContext.getResources().getColor(R.color.text333));
            fenzhongTv.setTextColor(mContext.getResources().getColor(R.color.text333));
        }
    }

}
