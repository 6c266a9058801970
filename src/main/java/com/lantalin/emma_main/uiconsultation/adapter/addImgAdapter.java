/*
 * Shows a picture grid with three kinds of row. Type 0 is the add button, type 1 a local image
 * decoded through PictureUtil1 with its close button visible, and type 2 a remote image loaded by
 * ImgLoader with its close button hidden. Taps are registered as child clicks, which the base
 * adapter hands to its item-child click listener with the child view's id. A static helper decodes
 * a bitmap from a file path.
 */
package com.lantalin.emma_main.uiconsultation.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lantalin.emma_common.bean.addimgBean;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_common.xutils.PictureUtil1;
import com.lantalin.emma_main.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class addImgAdapter extends BaseMultiItemQuickAdapter<addimgBean, BaseViewHolder> {


    public addImgAdapter(List<addimgBean> data) {
        super(data);
        addItemType(0, R.layout.addimgshow);
        // Types 1 and 2 share one layout and differ only in how convert fills it.
        addItemType(1, R.layout.showimg);
        addItemType(2, R.layout.showimg);
    }

    @Override
    protected void convert(BaseViewHolder helper, addimgBean item) {
        int itemtype=item.getItemType();
        if(itemtype==0){
            ImageView showimg=helper.getView(R.id.addimg);
            helper.addOnClickListener(R.id.addimg);

        }else if(itemtype==1){
            RoundedImageView roundedImageView=helper.getView(R.id.showimg);
            ImageView closeimg=helper.getView(R.id.clodeiMg);
            closeimg.setVisibility(View.VISIBLE);
            // For type 1, getImgs() is treated as a local path and turned into a bitmap by
            // PictureUtil1.getimage.
            roundedImageView.setImageBitmap(PictureUtil1.getimage(item.getImgs()));
            helper.addOnClickListener(R.id.clodeiMg);

        }else{
            RoundedImageView roundedImageView=helper.getView(R.id.showimg);
            ImageView closeimg=helper.getView(R.id.clodeiMg);
            Log.e("miaoshutouxiang","url====>"+item.getImgs());
            closeimg.setVisibility(View.GONE);
            ImgLoader.display(mContext,item.getImgs(),roundedImageView);
            // Type 2 registers child clicks on both the close button and the image itself.
            helper.addOnClickListener(R.id.clodeiMg);
            helper.addOnClickListener(R.id.showimg);


        }
    }

    /**
     * Opens the file at the given path, decodes it, and closes the stream in the finally block
     * even if decoding throws; an error on close is ignored. It returns null when the file is
     * missing, and also when BitmapFactory cannot decode the content.
     */
    public static Bitmap getLoacalBitmap(String url) {
        Bitmap bitmap = null;
        try {
            FileInputStream fis = new FileInputStream(url);
            try {
                bitmap = BitmapFactory.decodeStream(fis);  //把流转化为Bitmap图片
            } finally {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
