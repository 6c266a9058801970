/*
 * Shows each hot-search entry as one text row holding its dict label, in a layout that the caller
 * passes in and that must contain search_key_text.
 */
package com.lantalin.emma_main.ui.search.adapter;

import androidx.annotation.Nullable;

import com.lantalin.emma_common.bean.classbean.ListTYpeBean;
import com.lantalin.emma_main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeSearchHotListAdapter extends BaseQuickAdapter<ListTYpeBean.DataBean, BaseViewHolder> {
    public HomeSearchHotListAdapter(int layoutResId, @Nullable List<ListTYpeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListTYpeBean.DataBean item) {
        // BaseViewHolder.setText finds the view by id itself, so no view reference is kept here.
        helper.setText(R.id.search_key_text,item.getDictLabel());
    }
}
