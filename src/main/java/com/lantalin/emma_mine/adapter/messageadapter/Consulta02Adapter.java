/*
 * Binds each string of the list to one row whose layout the caller supplies, and the string's only
 * destination is the content text view.
 */
package com.lantalin.emma_mine.adapter.messageadapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalin.emma_mine.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class Consulta02Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Consulta02Adapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView roundedImageView = helper.getView(R.id.itemHeadimg);
        TextView itemName = helper.getView(R.id.itemName);
        TextView keshiTv = helper.getView(R.id.keshiTv);
        TextView timeTv = helper.getView(R.id.timeTv);
        TextView itemcontent = helper.getView(R.id.itemcontent);

        LinearLayout numLay = helper.getView(R.id.numLay);
        TextView numt1 = helper.getView(R.id.numt1);


        // The string is the only per-row data written, so the other views looked up above keep
        // whatever the layout gives them.
        itemcontent.setText(item);


    }
}
