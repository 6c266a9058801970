/*
 * Lays out notification rows whose layout is picked per row from the item's type. Type 1 uses one
 * layout with a warning icon, while types 2, 3 and 4 share a second layout with a system-notice
 * icon. convert checks the type again to know which text view holds the content, so the
 * type-to-layout table in the constructor and the branches in convert must stay in step.
 */
package com.lantalin.emma_mine.adapter.messageadapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.lantalin.emma_common.bean.classbean.RowsListBean;
import com.lantalin.emma_mine.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class Notice01Adapter extends BaseMultiItemQuickAdapter<RowsListBean, BaseViewHolder> {

    public Notice01Adapter(List<RowsListBean> data) {
        super(data);
        // Each call pairs a value returned by getItemType with a layout. A type not listed here
        // has no layout to inflate.
        addItemType(1, R.layout.notice_item_01);
        addItemType(2, R.layout.notice_item_02);
        addItemType(3, R.layout.notice_item_02);
        addItemType(4, R.layout.notice_item_02);

    }


    @Override
    protected void convert(BaseViewHolder helper, RowsListBean item) {


        // Type 1 rows put their content in comntest, the id used by notice_item_01, whereas the
        // shared second layout names that view textcont.
        if (item.getItemType() == 1) {
            ImageView showimg = helper.getView(R.id.showimg);
            TextView titelhetv = helper.getView(R.id.titelhetv);
            TextView timeTv = helper.getView(R.id.timeTv);
            TextView comntest = helper.getView(R.id.comntest);


            // The icon is fixed per type rather than taken from the item.
            showimg.setImageResource(R.mipmap.yujingtixing);
            // Concatenating with "" shows a null title or content as the text "null".
            titelhetv.setText("" + item.getMessageTitle());
            comntest.setText("" + item.getMessageContent());

            timeTv.setText(item.getCreateTime());


        } else if (item.getItemType() == 2) {

            ImageView showimg = helper.getView(R.id.showimg);
            TextView titelhetv = helper.getView(R.id.titelhetv);
            TextView timeTv = helper.getView(R.id.timeTv);
            TextView textcont = helper.getView(R.id.textcont);

            // Types 2 and 3 bind identically, differing from type 1 only in the icon and the
            // content view id.
            showimg.setImageResource(R.mipmap.xitongtongzhi);
            timeTv.setText(item.getCreateTime());
            titelhetv.setText("" + item.getMessageTitle());
            textcont.setText("" + item.getMessageContent());


        } else if (item.getItemType() == 3) {

            ImageView showimg = helper.getView(R.id.showimg);
            TextView titelhetv = helper.getView(R.id.titelhetv);
            TextView timeTv = helper.getView(R.id.timeTv);
            TextView textcont = helper.getView(R.id.textcont);

            showimg.setImageResource(R.mipmap.xitongtongzhi);
            timeTv.setText(item.getCreateTime());
            titelhetv.setText("" + item.getMessageTitle());
            textcont.setText("" + item.getMessageContent());


        } else {
            // Reached for type 4, the last registered type, which binds exactly as types 2 and 3
            // do.
            ImageView showimg = helper.getView(R.id.showimg);
            TextView titelhetv = helper.getView(R.id.titelhetv);
            TextView timeTv = helper.getView(R.id.timeTv);
            TextView textcont = helper.getView(R.id.textcont);

            showimg.setImageResource(R.mipmap.xitongtongzhi);
            timeTv.setText(item.getCreateTime());
            titelhetv.setText("" + item.getMessageTitle());
            textcont.setText("" + item.getMessageContent());
        }


    }
}
