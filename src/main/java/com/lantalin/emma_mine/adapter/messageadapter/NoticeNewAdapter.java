/*
 * Binds notification rows to a caller-chosen layout showing title, content and creation time. A
 * category image is loaded from the item's URL when one is present.
 */
package com.lantalin.emma_mine.adapter.messageadapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalin.emma_common.bean.classbean.RowsListBean;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_mine.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NoticeNewAdapter extends BaseQuickAdapter<RowsListBean, BaseViewHolder> {

    public NoticeNewAdapter(int layoutResId, List<RowsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RowsListBean item) {
        ImageView showimg = helper.getView(R.id.showimg);
        TextView titelhetv = helper.getView(R.id.titelhetv);
        TextView timeTv = helper.getView(R.id.timeTv);
        TextView comntest = helper.getView(R.id.comntest);

        timeTv.setText(item.getCreateTime());
        // Concatenating with "" shows a null title or content as the text "null".
        titelhetv.setText("" + item.getMessageTitle());
        comntest.setText("" + item.getMessageContent());

        String categoryImgUrl = item.getCategoryImgUrl();

        // Without a URL the image is made INVISIBLE rather than GONE, so it keeps its space in the
        // layout. With a URL it is set back to VISIBLE, because a reused holder may have been
        // hidden for an earlier row.
        if (categoryImgUrl != null && !TextUtils.isEmpty(categoryImgUrl)) {
            showimg.setVisibility(View.VISIBLE);
            ImgLoader.display(mContext, categoryImgUrl, showimg);

        } else {
            showimg.setVisibility(View.INVISIBLE);
        }


    }
}
