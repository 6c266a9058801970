/*
 * Shows friend applications as rows with the applicant's name, avatar and a status button. It uses
 * the same three-state styling as the friend-request block of the mixed message list, but here
 * statusFlag is read as a number. Taps on the status button go to the adapter's child-click
 * listener, not to the row click.
 */
package com.lantalin.emma_mine.adapter.messageadapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalin.emma_common.bean.classbean.AppRoveeBean;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_mine.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class FriendsList03Adapter extends BaseQuickAdapter<AppRoveeBean.RowsBean, BaseViewHolder> {

    public FriendsList03Adapter(int layoutResId, List<AppRoveeBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppRoveeBean.RowsBean item) {

        LinearLayout itemLay = helper.getView(R.id.itemLay);

        RoundedImageView heitemimg = helper.getView(R.id.heitemimg);
        TextView nameTvitem = helper.getView(R.id.nameTvitem);
        TextView contencTv = helper.getView(R.id.contencTv);

        TextView showTv = helper.getView(R.id.showTv);
        // showTv is registered as a child-click target, so its taps reach the handler given to
        // setOnItemChildClickListener.
        helper.addOnClickListener(R.id.showTv);

        // A value of 0 shows the not-added label in grey on the default background, 1 shows the
        // added label, and 2 shows the accept label in the highlight colour. Any other value
        // leaves the background and label unchanged.
        if (item.getStatusFlag() == 0) {
            itemLay.setBackground(mContext.getResources().getDrawable(R.drawable.item_shotv));
            showTv.setText("未添加");
            showTv.setTextColor(mContext.getResources().getColor(R.color.text999));
        } else if (item.getStatusFlag() == 1) {
            itemLay.setBackground(mContext.getResources().getDrawable(R.drawable.item_shotv_no));
            showTv.setText("已添加");
            showTv.setTextColor(mContext.getResources().getColor(R.color.text333));
        } else if (item.getStatusFlag() == 2) {
            itemLay.setBackground(mContext.getResources().getDrawable(R.drawable.item_shotv_no));
            showTv.setText("接受");
            showTv.setTextColor(mContext.getResources().getColor(R.color.textmainselectcolor));
        }

        nameTvitem.setText(item.getApplyUser().getName());
        // A null or empty avatar falls back to the bundled default head image.
        if (!TextUtils.isEmpty(item.getApplyUser().getAvatar())) {
            ImgLoader.displayhead(mContext, item.getApplyUser().getAvatar(), heitemimg);
        } else {
            heitemimg.setImageResource(R.mipmap.morentouxiang);
        }


    }
}
