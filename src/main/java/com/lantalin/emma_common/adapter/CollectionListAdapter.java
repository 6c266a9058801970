/*
 * Binds collected articles to rows that show intro, content, label and creation date. A per-item
 * flag toggles a selection area, and a second flag picks the checked or unchecked icon. The items'
 * own flags therefore decide the selection look on each bind.
 */
package com.lantalin.emma_common.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantalin.emma_common.R;
import com.lantalin.emma_common.bean.CollectionListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class CollectionListAdapter extends BaseQuickAdapter<CollectionListBean.RowsBean, BaseViewHolder> {

    public CollectionListAdapter(int layoutResId, List<CollectionListBean.RowsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionListBean.RowsBean item) {
        LinearLayout showCb = helper.getView(R.id.showCb);
        TextView itemTitle1 = helper.getView(R.id.itemTitle1);
        TextView itemContent1 = helper.getView(R.id.itemContent1);
        LinearLayout imgLay = helper.getView(R.id.imgLay);
        RecyclerView itemRecycleView1 = helper.getView(R.id.itemRecycleView1);
        LinearLayout videoLay = helper.getView(R.id.videoLay);
        StandardGSYVideoPlayer detail_player1 = helper.getView(R.id.detail_player1);
        TextView bingNameTv1 = helper.getView(R.id.bingNameTv1);
        TextView itemtimeTv1 = helper.getView(R.id.itemtimeTv1);
        ImageView chekImg = helper.getView(R.id.chekImg);
        // Concatenating with "" shows "null" for missing fields instead of throwing.
        itemTitle1.setText(""+item.getIntro());
        itemContent1.setText(""+item.getContent());
        bingNameTv1.setText(""+item.getLabel());

        // The icon is only updated while the selection area is visible; a hidden area keeps
        // whichever icon it last had.
        if (item.isSHow()) {
            showCb.setVisibility(View.VISIBLE);
            if (item.isSelctCheck()) {
                chekImg.setImageResource(R.mipmap.login_yixuan);
            }else{
                chekImg.setImageResource(R.mipmap.xingbie_weixuan);
            }

        } else {
            showCb.setVisibility(View.GONE);
        }
        // Shows the first 10 characters of the creation time, which for a yyyy-MM-dd prefix is the
        // date alone. A non-empty value shorter than 10 characters makes substring throw
        // StringIndexOutOfBoundsException.
        if (item.getCreateTime() != null && !TextUtils.isEmpty(item.getCreateTime())){
            itemtimeTv1.setText(item.getCreateTime().substring(0,10));
        } else {
            itemtimeTv1.setText("");
        }

    }
}
