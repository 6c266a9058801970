/*
 * Shows linked users with their name, relation label and avatar. Each row needs a non-null kin
 * user, since both name and avatar are read from it.
 */
package com.lantalin.emma_common.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.lantalin.emma_common.R;
import com.lantalin.emma_common.bean.classbean.ListUserBean;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class AddFriendsAdapter extends BaseQuickAdapter<ListUserBean.DataBean, BaseViewHolder> {


    public AddFriendsAdapter(int layoutResId, List<ListUserBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ListUserBean.DataBean item) {
        RoundedImageView itemImg = helper.getView(R.id.itemImg);
        TextView itemNameTv = helper.getView(R.id.itemNameTv);
        TextView itemGxTv = helper.getView(R.id.itemGxTv);
        // String concatenation turns a null name into the text "null" instead of throwing.
        itemNameTv.setText(""+item.getKinUser().getName());
        itemGxTv.setText(item.getRelationsName());
        // An empty avatar falls back to the bundled default image. Setting the image in both
        // branches keeps a recycled row from showing a previous avatar.
        if (!TextUtils.isEmpty(item.getKinUser().getAvatar())) {
            ImgLoader.displayhead(mContext, item.getKinUser().getAvatar(), itemImg);
        } else {
            itemImg.setImageResource(R.mipmap.morentouxiang);
        }

    }
}
