/*
 * Renders an inquiry chat as a multi-type list. Types 0 and 1 are left and right text bubbles,
 * type 2 is a fixed set of symptom labels, and type 3 is a vertical list of results built by
 * endItemAdapter from the entity's last-step list. Tapping a label passes its text to the callback
 * registered with OnItemSecond.
 */
package com.lantalin.emma_main.adapter.inquiry;

import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalin.emma_common.bean.ChatMsgEntity;
import com.lantalin.emma_main.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;

import java.util.Arrays;
import java.util.List;

public class InquiryAdapter extends BaseMultiItemQuickAdapter<ChatMsgEntity, BaseViewHolder> {
    /**
     * This array is static, so every instance uses the same one. The label row shows these strings
     * in order, and a tap returns the tapped string itself.
     */
    public static  String secondItem[]={"皮肤疾病","咳嗽","感冒","肚子不舒服","发烧","眼睛不舒服","头晕","腹泻","头疼"};
    public onSecondItem secondItemsx;


    public interface onSecondItem{
        void oItem(String label);
    }

    public InquiryAdapter( List<ChatMsgEntity> data) {
        super(data);
        addItemType(0, R.layout.leftitem);
        addItemType(1, R.layout.rightitem);
        addItemType(2, R.layout.iqseconditem);
        addItemType(3, R.layout.iq_enditem);

    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMsgEntity item) {
        // The type comes from the entity and should be one of the four registered in the
        // constructor. For any other value, this method binds nothing.
        switch (item.getItemType()) {
            case 0:
                TextView contentTv= helper.getView(R.id.contentTv);
                Log.e("二级点解","item.getText()===》"+item.getText());
                contentTv.setText(item.getText());
                break;
            case 1:
                TextView contentTv1= helper.getView(R.id.contentTv);
                contentTv1.setText(item.getText());
                break;
            case 2:
                LabelsView labelsView=helper.getView(R.id.labelsSecontbs);
                labelsView.setLabels(Arrays.asList(secondItem));
                labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                    @Override
                    public void onLabelClick(TextView label, Object data, int position) {
                        Log.e("二级点解","position===》"+position);
                        Log.e("二级点解","data===》"+data);
                        // OnItemSecond must have been called before any label is tapped, because
                        // the field is still null until then.
                        secondItemsx.oItem((String) data);
                    }
                });
                break;
            case 3:
                RecyclerView itemRecycler= helper.getView(R.id.itemRecycler);
                itemRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                // A fresh endItemAdapter is attached on every bind, so a recycled row shows only
                // this entity's results.
                endItemAdapter endadapter=new endItemAdapter(R.layout.iq_enditem_item,item.getLastStr());
                itemRecycler.setAdapter(endadapter);

                break;

        }
    }

    public void OnItemSecond(onSecondItem secondItem1) {
        this.secondItemsx=secondItem1;
    }
}
