/*
 * Lists device entries by their BLE identifier. It registers each row's connect area as a child
 * click target, so taps reach the host through the adapter's child-click listener.
 */
package com.lantalin.emma_common.adapter;

import android.widget.TextView;

import com.lantalin.emma_common.R;
import com.lantalin.emma_common.bean.MeiQiSaoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddDeviceAdapter extends BaseQuickAdapter<MeiQiSaoBean.ResultBean, BaseViewHolder> {

    public AddDeviceAdapter(int layoutResId, List<MeiQiSaoBean.ResultBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MeiQiSaoBean.ResultBean item) {
        TextView shibieHaoTv = helper.getView(R.id.shibieHaoTv);
        shibieHaoTv.setText("识别号：" + item.getBleId());
        helper.addOnClickListener(R.id.lianjieLay);

    }
}
