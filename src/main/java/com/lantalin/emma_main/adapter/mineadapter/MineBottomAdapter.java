/*
 * Renders each MineBean in the list as one row of the given layout, putting its image resource
 * into mineItemImg and its title into mineTitleTv.
 */
package com.lantalin.emma_main.adapter.mineadapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.lantalin.emma_main.R;
import com.lantalin.emma_main.bean.MineBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineBottomAdapter extends BaseQuickAdapter<MineBean, BaseViewHolder> {
    public MineBottomAdapter(int layoutResId, List<MineBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBean item) {
        ImageView mineImg = helper.getView(R.id.mineItemImg);
        TextView mineTitletv = helper.getView(R.id.mineTitleTv);
        // getImgurl is passed to setImageResource, so it must hold a drawable or mipmap resource
        // id, not a URL or path.
        mineImg.setImageResource(item.getImgurl());
        mineTitletv.setText(item.getTitles());
    }
}
