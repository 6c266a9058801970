/*
 * Shows each dictionary entry as one text row, putting its label into the nameTv view of whatever
 * layout the caller supplies.
 */
package com.lantalin.emma_mine.facebook.adapter;

import android.widget.TextView;

import com.lantalin.emma_common.R;
import com.lantalin.emma_common.bean.classbean.ListTYpeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FaceBookListAdapter extends BaseQuickAdapter<ListTYpeBean.DataBean, BaseViewHolder> {

    public FaceBookListAdapter(int layoutResId, List<ListTYpeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListTYpeBean.DataBean item) {
        // R here comes from the common module, so the layout passed to the constructor must
        // contain that module's nameTv id.
        TextView textView = helper.getView(R.id.nameTv);
        textView.setText(item.getDictLabel());

    }
}
