/*
 * Binds a two-kind list for a letter-indexed contact view: header rows show only a letter in
 * tvName, while content rows also show a sex icon, an age label, a region and a rounded avatar.
 * The itemType of each LetterIndexModel picks the layout, and the data arrives later through
 * setNewData.
 */
package com.lantalin.emma_common.view.lettview;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalin.emma_common.R;
import com.lantalin.emma_common.TimeXutils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class LetterIndexAdapter extends BaseMultiItemQuickAdapter<LetterIndexModel,
        BaseViewHolder> {
    public static int ITEM_TYPE_HEADER = 0;
    public static int ITEM_TYPE_CONTENT = 1;
    public LetterIndexAdapter() {
        // Starts with no data; LetterSetData hands over the sorted list once it is built.
        super(null);
        addItemType(ITEM_TYPE_HEADER, R.layout.item_letter_index_header);
        addItemType(ITEM_TYPE_CONTENT, R.layout.item_letter_index);
    }

    @Override
    protected void convert(BaseViewHolder helper, LetterIndexModel entity) {
        // 首字母视图或用户名字
        helper.setText(R.id.tvName, entity.name);

        // tvName exists in both layouts, so only content rows look up the extra views.
        if (entity.itemType==ITEM_TYPE_CONTENT){
            RoundedImageView image=helper.getView(R.id.image);
            ImageView sexImg=helper.getView(R.id.sexImg);
            TextView age=helper.getView(R.id.ageTv);
            TextView adtess=helper.getView(R.id.adtessTv);

            // Any sex value other than "0", null included, gets the common_sex_nv icon.
            sexImg.setImageResource("0".equals(entity.sex)?R.mipmap.common_sex_nan:R.mipmap.common_sex_nv);
            // entity.age holds a birthday string, which TimeXutils.getAgeS turns into an age
            // before the suffix is added.
            age.setText(TimeXutils.getAgeS(entity.age)+"岁");
            adtess.setText(entity.address);
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
            // A null or empty avatar falls back to app_icon; either source is drawn with corners
            // rounded by 10.
            Glide.with(mContext).applyDefaultRequestOptions(options).load(TextUtils.isEmpty(entity.image)?R.mipmap.app_icon:entity.image).into(image);
        }
    }
}
