/*
 * Fills each product row with an image loaded through ImgLoader, the store name and info, the
 * current price, and the original price with a ¥ prefix and a line struck through it.
 */
package com.lantalin.emma_main.ui.search.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lantalin.emma_common.bean.ProductItemBean;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeSearchShopListAdapter extends BaseQuickAdapter<ProductItemBean, BaseViewHolder> {
    public HomeSearchShopListAdapter(int layoutResId, @Nullable List<ProductItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductItemBean item) {
        ImageView shopImg = helper.getView(R.id.shop_Img);
        ImgLoader.disno_3playGif(mContext,  item.getImage(),shopImg);

        TextView title = helper.getView(R.id.shop_title_text);
        title.setText(item.getStoreName());
        TextView context = helper.getView(R.id.shop_context_text);
        context.setText(item.getStoreInfo());

        TextView price = helper.getView(R.id.shop_price_text);
        // The current price is shown as the plain String.valueOf of the value, with no currency
        // sign, unlike the original price below.
        price.setText(String.valueOf(item.getPrice()));

        TextView price2 = helper.getView(R.id.shop_price2_text);
        price2.setText(String.valueOf("￥" + item.getOtPrice()));
        // setFlags replaces all the paint flags, so anti-aliasing is set again together with
        // strike-through; passing STRIKE_THRU_TEXT_FLAG alone would turn anti-aliasing off for
        // this text.
        price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中间横线


    }
}
