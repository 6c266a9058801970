/*
 * Fills each disease row with the item's name and with its symptoms text, which is stripped of
 * heading markers and then rendered as HTML.
 */
package com.lantalin.emma_main.ui.search.adapter;

import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lantalin.emma_common.bean.HomeSearchListBean;
import com.lantalin.emma_main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeSearchDiseaseListAdapter extends BaseQuickAdapter<HomeSearchListBean.DiseaseItemBean, BaseViewHolder> {
    public HomeSearchDiseaseListAdapter(int layoutResId, @Nullable List<HomeSearchListBean.DiseaseItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSearchListBean.DiseaseItemBean item) {
        TextView title = helper.getView(R.id.disease_title_text);
        title.setText(item.getName());
        TextView context = helper.getView(R.id.disease_context_text);
        String symptoms=item.getSymptoms();
        // Every "### " is removed before any "## " so that a three-hash marker is not left as a
        // lone "#": "### Fever" becomes "Fever". Html.fromHtml then parses the result, so tags in
        // the symptoms are styled rather than shown.
        context.setText(Html.fromHtml(symptoms.replaceAll("### ", "").replaceAll("## ","")));
    }
}
