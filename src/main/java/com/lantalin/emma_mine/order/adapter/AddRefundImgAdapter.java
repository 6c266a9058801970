/*
 * Renders the refund and return image grid with three item types. Type 0 is the add tile, and taps
 * on it go to the adapter's child-click listener. Type 1 shows an image decoded by PictureUtil1
 * with its delete icon visible. Any other type loads a remote image through ImgLoader with the
 * delete icon hidden. A static helper also decodes a bitmap from a file path.
 */
package com.lantalin.emma_mine.order.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lantalin.emma_common.bean.addimgBean;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_common.xutils.PictureUtil1;
import com.lantalin.emma_mine.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * 退款，退货 图片展示
 */

public class AddRefundImgAdapter extends BaseMultiItemQuickAdapter<addimgBean, BaseViewHolder> {

    public AddRefundImgAdapter(List<addimgBean> data) {
        super(data);

        // Types 1 and 2 share refund_showimg; convert tells them apart by showing or hiding
        // clodeiMg.
        addItemType(0, R.layout.refund_add_imgshow);
        addItemType(1, R.layout.refund_showimg);
        addItemType(2, R.layout.refund_showimg);
    }

    @Override
    protected void convert(final BaseViewHolder helper, addimgBean item) {
        switch (item.getItemType()) {
            case 0:
                ImageView addimg = (ImageView) helper.getView(R.id.addimg);
                // Taps on the add tile are reported through the adapter's child-click listener
                // rather than handled here.
                helper.addOnClickListener(R.id.addimg);
                break;
            case 1:
                RoundedImageView showimg1 = (RoundedImageView) helper.getView(R.id.showimg);
                ImageView clodeiMg1 = (ImageView) helper.getView(R.id.clodeiMg);
                clodeiMg1.setVisibility(View.VISIBLE);

                // The image is decoded again every time the row binds; the adapter keeps no cache.
                Bitmap cameraBitmap = PictureUtil1.getimage(item.getImgs());

                showimg1.setImageBitmap(cameraBitmap);

                helper.addOnClickListener(R.id.clodeiMg);
                break;
            default:
                RoundedImageView showimg = (RoundedImageView) helper.getView(R.id.showimg);
                ImageView clodeiMg = (ImageView) helper.getView(R.id.clodeiMg);
                Log.e("miaoshutouxiang","url====>"+item.getImgs());
                clodeiMg.setVisibility(View.GONE);

                ImgLoader.display(mContext, item.getImgs(), showimg);

                helper.addOnClickListener(R.id.clodeiMg);
                helper.addOnClickListener(R.id.showimg);
                break;

        }
    }

    /**
     * Decodes the file at the given path and closes the stream in finally, even if decoding
     * throws; close errors are ignored. A missing file is logged and yields null, and undecodable
     * data also yields null from BitmapFactory.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            try {
                return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
            } finally {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
