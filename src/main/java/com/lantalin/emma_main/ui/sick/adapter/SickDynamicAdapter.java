/*
 * Binds each row of a dynamics list that belongs to one user. The avatar and name are set once on
 * the adapter through setAvatar and setName and repeated on every row, so rows bound before those
 * calls show no name. Each row adds its own title and formatted time. Rows of type 4 also show a
 * shop card read from the JSON text in extendInfo; every other type hides it.
 */
package com.lantalin.emma_main.ui.sick.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalin.emma_common.R;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.SickDynamicLitsBean;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 档案--动态列表 适配器
 */

public class SickDynamicAdapter extends BaseQuickAdapter<SickDynamicLitsBean.RowsBean, BaseViewHolder> {

    /**
     * Shared by all rows; null until setAvatar is called.
     */
    private String avatar;
    private String name;
    public void setName(String name) {
        this.name = name;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public SickDynamicAdapter(int layoutResId, List<SickDynamicLitsBean.RowsBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, SickDynamicLitsBean.RowsBean item) {
        RoundedImageView headImg = helper.getView(R.id.headImg);

        // With an empty avatar no load is issued, so the header keeps whatever image the layout or
        // a recycled row left there.
        if (!TextUtils.isEmpty(avatar)) {
            ImgLoader.display(mContext,avatar,headImg);
        }
        TextView userName = helper.getView(R.id.userName);
        userName.setText(name);
        TextView contentTv = helper.getView(R.id.contentTv);
        contentTv.setText(item.getTitle());
        TextView timeTv = helper.getView(R.id.timeTv);
        // createTime is parsed into a long by TimeXutils.dateToLong and then formatted back by
        // yMdHms.
        timeTv.setText(TimeXutils.yMdHms(TimeXutils.dateToLong(item.getCreateTime())));
        RelativeLayout shopLay = helper.getView(R.id.shopLay);
        // Visibility is set in every branch because rows are recycled: a type-4 row reused for
        // another type would otherwise keep its shop card.
        if(item.getType()==4){
            shopLay.setVisibility(View.VISIBLE);
            //商品信息写在一个JSON对象中,extendInfo
            try {
                // extendInfo holds the product as a JSON string. getString throws on a missing
                // key, and the catch then hides the card.
                JSONObject jsonOBJ = new JSONObject(item.getExtendInfo());//extendInfo
                RoundedImageView shopImg = helper.getView(R.id.shopImg);
                String productImage = jsonOBJ.getString("productImage");
                // A blank image URL clears the shop image of a recycled row.
                if (!TextUtils.isEmpty(productImage)) {
                    ImgLoader.display(mContext,productImage,shopImg);
                } else {
                    shopImg.setImageDrawable(null);
                }
                TextView shopTitleTv = helper.getView(R.id.shopTitleTv);
                shopTitleTv.setText(jsonOBJ.getString("productName"));
                TextView moneyTv = helper.getView(R.id.moneyTv);
                // totalPrice is shown as the raw JSON text, with no currency sign added.
                moneyTv.setText(jsonOBJ.getString("totalPrice"));//商品信息
            } catch (JSONException e) {
                e.printStackTrace();
                shopLay.setVisibility(View.GONE);
            }
        }else{
            shopLay.setVisibility(View.GONE);
        }
    }
}
