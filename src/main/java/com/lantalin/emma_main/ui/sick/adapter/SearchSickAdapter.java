/*
 * Binds each row of a patient search list: display name, sex icon, age, region and a rounded
 * avatar, all read from the row's sysUser and sysUserInfo objects. The name prefers the row's
 * userRemark over the account name.
 */
package com.lantalin.emma_main.ui.sick.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.PatientlisBean;
import com.lantalin.emma_main.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SearchSickAdapter extends BaseQuickAdapter<PatientlisBean.RowsBean, BaseViewHolder> {


    public SearchSickAdapter(int layoutResId, List<PatientlisBean.RowsBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PatientlisBean.RowsBean item) {

        //昵称是否修改，若未设置图名称，则显示默认的

        String userRemark = item.getUserRemark();
        // A non-empty userRemark wins over sysUser's name, so a renamed patient shows the remark
        // instead.
        if (!TextUtils.isEmpty(userRemark) &&null != userRemark){
            helper.setText(R.id.tvName,userRemark);
        }else {
            helper.setText(R.id.tvName,item.getSysUser().getName());
        }


        RoundedImageView image = helper.getView(R.id.image);//头像
        ImageView sexImg = helper.getView(R.id.sexImg);//性别
        TextView ageTv = helper.getView(R.id.ageTv);
        TextView adtessTv = helper.getView(R.id.adtessTv);

        // Only the string "0" picks the male icon; any other value, null included, picks the other
        // icon.
        if ("0".equals(item.getSysUserInfo().getSex())) {//0是男
            sexImg.setImageResource(R.mipmap.common_sex_nan);
        } else {
            sexImg.setImageResource(R.mipmap.common_sex_nv);
        }


        // TimeXutils.getAgeS turns the birthday into an age; the unit suffix is appended here.
        ageTv.setText(TimeXutils.getAgeS(item.getSysUserInfo().getBirthday())+"岁");
        adtessTv.setText(item.getSysUserInfo().getRegion());

        // Typed Object because Glide's load accepts either a URL string or a drawable resource id;
        // an empty avatar loads the app icon resource, and both get corners of radius 10 from the
        // default request options.
        Object ucPhoto;
        if (!TextUtils.isEmpty(item.getSysUser().getAvatar())) {
            ucPhoto = item.getSysUser().getAvatar();
        } else {
            ucPhoto = Integer.valueOf(R.mipmap.app_icon);
        }
        //圆角图片
        Glide.with(mContext)
                .applyDefaultRequestOptions(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .load(ucPhoto)//图片地址

                .into(image);

    }

}
