/*
 * Fills each cell of an article's picture grid with one image URL from the list, loaded into the
 * cell's imgItem view through ImgLoader.disnoplayGif.
 */
package com.lantalin.emma_main.adapter.healthencycloped;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The thumbnails of an article with several pictures, one image URL per cell.
 */
public class Health2ImgItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Health2ImgItemAdapter(int layoutResId, @Nullable List<String> data) {
        // layoutResId is the cell layout and must contain a view with id imgItem; data may be
        // null.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imgItem = helper.getView(R.id.imgItem);
        ImgLoader.disnoplayGif(mContext, item, imgItem);
    }
}
