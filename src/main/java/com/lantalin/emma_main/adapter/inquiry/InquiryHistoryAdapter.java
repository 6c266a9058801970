/*
 * Replays a saved inquiry as a chat list in which each row's type string picks the layout. Rows of
 * type "d" appear on the left, rows of type "p" and any unknown type on the right, and rows of
 * type "r" as result cards. A result row's content is JSON whose symptomList array becomes one
 * inflated card per symptom, added under ll_view. Tapping a symptom name reports it to the
 * listener set with setOnItemClickListener.
 */
package com.lantalin.emma_main.adapter.inquiry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalin.emma_common.bean.InquriyHistoryRespBean;
import com.lantalin.emma_main.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 问诊详情的三种，问诊信息，问诊背景描述，问诊诊断结果
 */
public class InquiryHistoryAdapter extends BaseMultiItemQuickAdapter<InquriyHistoryRespBean.RowsItemBean, BaseViewHolder> {
    /**
     * This is the context passed to the constructor, and it is the one used to inflate the result
     * cards.
     */
    private Context context;
    private onItemClickListener onItemClickListener;

    public interface onItemClickListener{
        void OnItem(String label);
    }

    public InquiryHistoryAdapter(Context context,List<InquriyHistoryRespBean.RowsItemBean> data) {
        super(data);
        this.context=context;
        addItemType(0, R.layout.rightitem);
        addItemType(1, R.layout.leftitem);
        addItemType(2, R.layout.iq_endbottom);
    }

    @Override
    public int getItemViewType(int position) {
        List<InquriyHistoryRespBean.RowsItemBean> data = getData();
        InquriyHistoryRespBean.RowsItemBean rowsItemBean = data.get(position);
        String type = rowsItemBean.getType();
        // The type must not be null, since switching on a null String throws. For example, a row
        // typed "r" maps to view type 2 and gets the iq_endbottom layout.
        switch (type) {
            case "d":
                return 1;
            case "p":
                return 0;
            case "r":
                return 2;
            default:
                return 0;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, InquriyHistoryRespBean.RowsItemBean item) {

        String type = item.getType();
        switch (type) {
            case "d":
                TextView contentTv= helper.getView(R.id.contentTv);
                contentTv.setText(item.getContent());
                break;
            case "p":
                TextView bgDesTv= helper.getView(R.id.contentTv);
                bgDesTv.setText(item.getContent());
                break;
            case "r":
                LinearLayout ll_view=helper.getView(R.id.ll_view);
                // The container is cleared first because a recycled holder still holds the
                // previous row's cards, and new cards would otherwise be added after them.
                ll_view.removeAllViews();
                //内容总的json
                List<InquriyHistoryRespBean.SymptomItemBean> symptomList = null;
                try {
                    JSONObject jsonObject = new JSONObject(item.getContent());
                    JSONArray jsonarraysymptomListString = jsonObject.getJSONArray("symptomList"); // 第一个参数是键的名称
                    symptomList = new Gson().fromJson(jsonarraysymptomListString.toString(),
                            new TypeToken<List<InquriyHistoryRespBean.SymptomItemBean>>() {
                            }.getType());
                } catch (Exception e) {
                    // Malformed content or a missing symptomList leaves the list null, so the row
                    // shows no cards instead of failing.
                    e.printStackTrace();
                }
                if (symptomList != null) {
                    for (int y=0;y<symptomList.size();y++){
                        View inflate = LayoutInflater.from(this.context).inflate(R.layout.iq_enditem_item, null, false);//获取到布局文件对应的view视图
                        LinearLayout frameLayout=inflate.findViewById(R.id.frame_lay);
                        TextView jesyiTv=inflate.findViewById(R.id.jesyiTv);
                        TextView jieguoTV=inflate.findViewById(R.id.jieguoTv);
                        TextView bingmingTv=inflate.findViewById(R.id.bingmingTv);
                        TextView zhenduanTv=inflate.findViewById(R.id.zhenduanTv);

                        String name = symptomList.get(y).getName();
                        String channel = symptomList.get(y).getChannel();
                        String suggest = symptomList.get(y).getSuggest();
                        int probability = symptomList.get(y).getProbability();
                        jesyiTv.setText(channel);
                        // Probability is in hundredths of a percent, as the live triage shows it
                        // (endItemAdapter): 8750 shows as "87.5%".
                        bingmingTv.setText(name + " " + (double) probability / 100 + "%");
                        bingmingTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(onItemClickListener!=null){
                                    // The listener is read when the name is tapped, so one
                                    // registered after binding is still used. If none is set, the
                                    // tap does nothing.
                                    onItemClickListener.OnItem(name);
                                }
                            }
                        });
                        zhenduanTv.setText("诊断建议："+suggest);
                        // Cards are numbered from one, so the card at index 0 is labelled "诊断结果1".
                        jieguoTV.setText("诊断结果"+(y+1));

                        // Both the id and the tag hold the card's index, so the same ids repeat in
                        // every result row of the list.
                        frameLayout.setId(y);
                        frameLayout.setTag(y);
                        ll_view.addView(frameLayout);
                       }
                }

                break;
        }



    }

    /**
     * This overloads the base adapter's item-click setter. It receives taps on symptom names
     * inside result cards, not clicks on whole rows.
     */
    public void setOnItemClickListener(InquiryHistoryAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
