package com.lantalin.emma_main.ui.search.adapter;

import androidx.annotation.Nullable;

import com.lantalin.emma_main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Each stored search key shows as typed, in the same item layout as the hot terms (search_key_text).
 */
public class HomeSearchHistoryListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HomeSearchHistoryListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.search_key_text, item);
    }
}
