package com.lantalin.emma_main.adapter.healthencycloped;

import android.widget.ImageView;
import android.widget.TextView;

import com.lantalin.emma_common.bean.infomationBean;
import com.lantalin.emma_main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopAdapterHealth extends BaseQuickAdapter<infomationBean.RowsBean, BaseViewHolder> {

    public TopAdapterHealth(int layoutResId, List<infomationBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, infomationBean.RowsBean item) {
        ImageView imageView = helper.getView(R.id.ivhead1);
        TextView textView = helper.getView(R.id.tvtitle1);

        // The top-head value is used as a drawable resource id, so it must hold a valid resource
        // id rather than a URL.
        imageView.setImageResource(item.getTopHead());
        textView.setText(item.getTitle());
    }
}
