/*
 * Renders each grade dictionary entry as a zhichengitem row, with the label in titelTvitem and the
 * remark in messTv. PatientListFragment builds a new instance each time it fills chengRecyView.
 */
package com.lantalin.emma_main.fragment.docpages;

import android.widget.TextView;

import com.lantalin.emma_common.bean.classbean.ListTYpeBean;
import com.lantalin.emma_main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ZhiChengAdapter  extends BaseQuickAdapter<ListTYpeBean.DataBean, BaseViewHolder> {


    public ZhiChengAdapter(int layoutResId, List<ListTYpeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListTYpeBean.DataBean item) {
        TextView titelTv=helper.getView(R.id.titelTvitem);
        TextView messTv = helper.getView(R.id.messTv);

        titelTv.setText(item.getDictLabel());
        messTv.setText(item.getRemark());


    }


}
