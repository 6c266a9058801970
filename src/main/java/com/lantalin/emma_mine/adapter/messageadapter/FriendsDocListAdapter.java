/*
 * Renders a mixed message list in which every row's layout holds two alternative blocks, and the
 * item's type string decides which block is shown. Type "2" rows show a friend request with the
 * applicant's name, avatar and a status button, and taps on that button are forwarded to the
 * adapter's child-click listener. Every other type shows a system notice with a category icon,
 * title, content and time. The caller supplies the row layout, which must contain the views of
 * both blocks.
 */
package com.lantalin.emma_mine.adapter.messageadapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalin.emma_common.bean.DocMessageBean;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_mine.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class FriendsDocListAdapter extends BaseQuickAdapter<DocMessageBean.RowsBean, BaseViewHolder> {

    public FriendsDocListAdapter(int layoutResId, List<DocMessageBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocMessageBean.RowsBean item) {

        String type = item.getType();

        RelativeLayout messLay = helper.getView(R.id.messLay);
        RelativeLayout xitongLay = helper.getView(R.id.xitongLay);
        // The type must be non-null or equals throws, and the string comparison means "2" matches
        // but " 2" does not. Each branch sets the visibility of both blocks because a reused
        // holder may still show the other block.
        if (type.equals("2")) {
            messLay.setVisibility(View.VISIBLE);
            xitongLay.setVisibility(View.GONE);

            LinearLayout itemLay = helper.getView(R.id.itemLay);

            RoundedImageView heitemimg = helper.getView(R.id.heitemimg);
            TextView nameTvitem = helper.getView(R.id.nameTvitem);
            TextView contencTv = helper.getView(R.id.contencTv);

            TextView showTv = helper.getView(R.id.showTv);
            // Registering showTv makes a tap reach the listener set with
            // setOnItemChildClickListener instead of the row click listener.
            helper.addOnClickListener(R.id.showTv);

            // statusFlag arrives as text, so "1" becomes 1, while a null or non-numeric flag makes
            // parseInt throw NumberFormatException. A value of 0 gives the default background and
            // a grey not-added label, 1 gives the alternate background and an added label, and 2
            // gives the alternate background with an accept label in the highlight colour. Any
            // other value leaves the background and label as they were.
            int parseInt = Integer.parseInt(item.getEntity().getStatusFlag());
            if (parseInt == 0) {
                itemLay.setBackground(mContext.getResources().getDrawable(R.drawable.item_shotv));
                showTv.setText("未添加");
                showTv.setTextColor(mContext.getResources().getColor(R.color.text999));
            } else if (parseInt == 1) {
                itemLay.setBackground(mContext.getResources().getDrawable(R.drawable.item_shotv_no));
                showTv.setText("已添加");
                showTv.setTextColor(mContext.getResources().getColor(R.color.text333));
            } else if (parseInt == 2) {
                itemLay.setBackground(mContext.getResources().getDrawable(R.drawable.item_shotv_no));
                showTv.setText("接受");
                showTv.setTextColor(mContext.getResources().getColor(R.color.textmainselectcolor));
            }

            nameTvitem.setText(item.getEntity().getApplyUser().getName());
            // A null or empty avatar URL falls back to the bundled default head image, so the view
            // is always given an image.
            if (!TextUtils.isEmpty(item.getEntity().getApplyUser().getAvatar())) {
                ImgLoader.displayhead(mContext, item.getEntity().getApplyUser().getAvatar(), heitemimg);
            } else {
                heitemimg.setImageResource(R.mipmap.morentouxiang);
            }


        } else {
            messLay.setVisibility(View.GONE);
            xitongLay.setVisibility(View.VISIBLE);

            ImageView heitemimgxtong = helper.getView(R.id.heitemimgxtong);

            // System rows use the same fallback rule, with the category image or else the bundled
            // system icon.
            if (!TextUtils.isEmpty(item.getEntity().getCategoryImgUrl())) {
                ImgLoader.displayhead(mContext, item.getEntity().getCategoryImgUrl(), heitemimgxtong);
            } else {
                heitemimgxtong.setImageResource(R.mipmap.xitongimg);
            }

            TextView titlextong = helper.getView(R.id.titlextong);
            TextView contexttv = helper.getView(R.id.contexttv);
            TextView timetva = helper.getView(R.id.timetva);


            // Concatenating with "" shows a null title, content or time as the text "null".
            titlextong.setText("" + item.getEntity().getMessageTitle());
            contexttv.setText("" + item.getEntity().getMessageContent());
            timetva.setText("" + item.getEntity().getCreateTime());


        }


    }
}
