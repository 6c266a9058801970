/*
 * Shows the live inquiry chat using a plain RecyclerView adapter, where each entity's isComMeg
 * value picks the view type. The types are selectable left and right text bubbles, a fixed row of
 * symptom labels, and a horizontal list of results. Label taps, and the callbacks handed to each
 * result list, all go through the single onSecondItem listener that OnItemSecond sets. The list
 * passed in is kept as the same reference, so later changes to it appear once the caller notifies
 * the adapter.
 */
package com.lantalin.emma_main.adapter.inquiry;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalin.emma_common.MyCommonAppliction;
import com.lantalin.emma_common.bean.ChatMsgEntity;
import com.lantalin.emma_common.selecttext.SelectTextViewHolder;
import com.lantalin.emma_main.R;
import com.donkingliang.labels.LabelsView;

import java.util.Arrays;
import java.util.List;

public class InquiryListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This label set differs from the one in InquiryAdapter. The label row here shows these
     * strings in this order.
     */
    public static String secondItem[] = {"肚子不舒服", "发烧", "头晕", "头痛", "拉肚子", "流鼻涕", "皮疹"};
    public onSecondItem secondItemsx;
    private Context mContext;
    private List<ChatMsgEntity> mData;

    /**
     * oItem receives the tapped label. onSkipBaiKe is only passed on to the result lists by this
     * adapter.
     */
    public interface onSecondItem {
        void oItem(String label);

        void onSkipBaiKe(String label);
    }

    public InquiryListViewAdapter(Context context, List<ChatMsgEntity> mData) {
        this.mData = mData;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // Values 0, 1 and 2 get their own holders. Any other value, such as 3, falls to the
        // default and gets the result-list layout.
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.leftitem, parent, false);
                return new LeftMsgViewHolder(itemView);
            case 1:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.rightitem, parent, false);
                return new RightMsgViewHolder(itemView);
            case 2:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.iqseconditem, parent, false);
                return new LabelViewHolder(itemView);
            default:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.iq_enditem, parent, false);
                return new RecyclerViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatMsgEntity entity = mData.get(position);
        if (holder instanceof LeftMsgViewHolder) {
            ((LeftMsgViewHolder) holder).textView.setText(entity.getText());
        } else if (holder instanceof RightMsgViewHolder) {
            ((RightMsgViewHolder) holder).textView.setText(entity.getText());
        } else if (holder instanceof LabelViewHolder) {
            // The labels and their click handler are set once, when the holder is created, so
            // binding a label row needs no data from the entity.
            LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
        } else if (holder instanceof RecyclerViewHolder) {
            ((RecyclerViewHolder) holder).setData(entity.getLastStr());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // getIsComMeg must match the cases in onCreateViewHolder. For example, an entity with
        // value 1 is shown as a right bubble.
        return mData.get(position).getIsComMeg();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Uses the text view as both the root and the text target for the selectable-text support in
     * the base holder. Toast messages go through the shared application instance.
     */
    class LeftMsgViewHolder extends SelectTextViewHolder {

        private TextView textView;

        public LeftMsgViewHolder(View itemView) {
            super(InquiryListViewAdapter.this.mContext, itemView);
            textView = itemView.findViewById(R.id.contentTv);
        }

        @Override
        public void toast(String msg) {
            MyCommonAppliction.conmmsInstance.showToast(msg);
        }

        @Override
        public View getRootView() {
            return textView;
        }

        @Override
        public TextView getTextView() {
            return textView;
        }
    }

    /**
     * Works the same as the left holder, except for the layout it is created with.
     */
    class RightMsgViewHolder extends SelectTextViewHolder {

        private TextView textView;

        public RightMsgViewHolder(View itemView) {
            super(InquiryListViewAdapter.this.mContext, itemView);
            textView = itemView.findViewById(R.id.contentTv);
        }

        @Override
        public void toast(String msg) {
            MyCommonAppliction.conmmsInstance.showToast(msg);
        }

        @Override
        public View getRootView() {
            return textView;
        }

        @Override
        public TextView getTextView() {
            return textView;
        }
    }

    class LabelViewHolder extends RecyclerView.ViewHolder {

        LabelsView labelsSecontbs;

        public LabelViewHolder(View itemView) {
            super(itemView);
            labelsSecontbs = (LabelsView) itemView.findViewById(R.id.labelsSecontbs);
            labelsSecontbs.setLabels(Arrays.asList(secondItem));
            labelsSecontbs.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {
                    Log.e("二级点解", "position===》" + position);
                    Log.e("二级点解", "data===》" + data);
                    // The listener field is read when a label is tapped, so OnItemSecond must have
                    // been called first or this call throws.
                    secondItemsx.oItem((String) data);
                }
            });
        }
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        RecyclerView itemRecycler;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            itemRecycler = itemView.findViewById(R.id.itemRecycler);
            // This list is horizontal, whereas InquiryAdapter lays its result list out vertically.
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            itemRecycler.setLayoutManager(manager);
        }

        public void setData(List<ChatMsgEntity.Syptem> item) {
            endItemAdapter endadapter = new endItemAdapter(R.layout.iq_enditem_item, item);
            // The listener is copied into the new adapter when the row is bound. OnItemSecond
            // therefore has to be called before result rows are bound, or those rows never receive
            // it.
            endadapter.setOnSecondItem(secondItemsx);
            itemRecycler.setAdapter(endadapter);
        }
    }

    public void OnItemSecond(onSecondItem secondItem1) {
        this.secondItemsx = secondItem1;
    }
}
