/*
 * Binds a list of image items to two layouts by item type, so one grid can show an "add" tile,
 * freshly picked images and already uploaded images. Type 0 shows the add button. Type 1 shows a
 * bitmap built by PictureUtil1 with its close icon visible. Every other type loads the image
 * through ImgLoader with the close icon hidden. Taps are registered only as child clicks, so the
 * hosting screen reacts to them through the adapter's item-child-click listener. A static helper
 * decodes a bitmap straight from a file path.
 */
package com.lantalin.emma_mine.facebook.adapter;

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

public class AddFaceBookImgAdapter extends BaseMultiItemQuickAdapter<addimgBean, BaseViewHolder> {


    public AddFaceBookImgAdapter(List<addimgBean> data) {
        super(data);
        // Type 0 has its own layout, while types 1 and 2 share one layout and differ only in how
        // convert fills it.
        addItemType(0, R.layout.refund_add_imgshow);
        addItemType(1, R.layout.refund_showimg);
        addItemType(2, R.layout.refund_showimg);
    }

    @Override
    protected void convert(BaseViewHolder helper, addimgBean item) {  //绑定
        switch (item.getItemType()) {
            case 0:
                ImageView addImg = helper.getView(R.id.addimg);
                helper.addOnClickListener(R.id.addimg);

                break;
            case 1:
                RoundedImageView showImg = helper.getView(R.id.showimg);
                ImageView clodeiMg = helper.getView(R.id.clodeiMg);
                clodeiMg.setVisibility(View.VISIBLE);
                // The bitmap is rebuilt from getImgs() on every bind of this row, on the UI
                // thread, because convert runs whenever RecyclerView binds the row.
                showImg.setImageBitmap(PictureUtil1.getimage(item.getImgs()));
                helper.addOnClickListener(R.id.clodeiMg);

                break;
            // Covers type 2 and any other type value, since only 0 and 1 have explicit cases.
            default:
                RoundedImageView showImg2 = helper.getView(R.id.showimg);
                ImageView clodeiMg2 = helper.getView(R.id.clodeiMg);

                Log.e("miaoshutouxiang", "url====>" + item.getImgs());

                clodeiMg2.setVisibility(View.GONE);
                ImgLoader.display(mContext, item.getImgs(), showImg2);

                // Both the close icon and the image are reported as child clicks, so the host
                // tells them apart by view id.
                helper.addOnClickListener(R.id.clodeiMg);
                helper.addOnClickListener(R.id.showimg);


                break;
        }
    }


    /**
     * Opens the file at the given path and decodes it with BitmapFactory. It returns null when the
     * file cannot be opened, and decodeStream also yields null for data it cannot decode. The
     * finally block closes the stream whether decoding succeeds or throws, and close errors are
     * dropped.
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
