/*
 * Binds search suggestion rows to a list. Each DataBean's name is written into the textshowTv view
 * of the layout passed to the constructor, and no other field of the item is shown.
 */
package com.lantalin.emma_main.adapter;

import android.widget.TextView;

import com.lantalin.emma_common.bean.SearchDismessBean;
import com.lantalin.emma_main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchDisAdapter extends BaseQuickAdapter<SearchDismessBean.DataBean, BaseViewHolder> {

    public SearchDisAdapter(int layoutResId, List<SearchDismessBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDismessBean.DataBean item) {
        TextView textShowTv= helper.getView(R.id.textshowTv);
        textShowTv.setText(item.getName());

    }
}
