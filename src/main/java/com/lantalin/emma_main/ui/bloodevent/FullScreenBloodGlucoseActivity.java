/*
 * Shows blood glucose data full screen in a line chart, built entirely from the launching Intent.
 * main() binds the views and reads the title, chart bounds, user id and goal range from the
 * extras, along with five JSON-encoded entry lists. It then hands them to
 * FullScreenBloodEventLineChartViewHolder, which draws the chart. The holder is released in
 * onDestroy, and the back control just finishes the activity.
 */
package com.lantalin.emma_main.ui.bloodevent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.EventListBean;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.ui.bloodevent.viewholder.FullScreenBloodEventLineChartViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 全屏查看血糖线图
 */
public class FullScreenBloodGlucoseActivity extends BaseActivity {
    @BindView(R.id.linechart)
    LineChart linechart;//折线图

    private FullScreenBloodEventLineChartViewHolder lineChartViewHolder;

    /**
     * Read from the extras, defaulting to 15.0 and 0.0 when absent.
     */
    private float maxVal, minVal;//图表最大值最小值

    @BindView(R.id.top_title_tv)
    TextView topTitleTv;
    private String myTitle = "";//顶部标题
    private String showUserId;
    /**
     * Kept as the strings from the extras and parsed only when the chart holder is given its data.
     */
    private String mbgGoalLow, mbgGoalHigh;   // 目标范围

    /**
     * Five entry series passed to the chart holder in this order; each is filled from its own JSON
     * extra.
     */
    private ArrayList<Entry> value;
    private ArrayList<Entry> value1;
    private ArrayList<Entry> value2;
    private ArrayList<Entry> value3;
    private ArrayList<Entry> value4;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_full_screen_blood_glucose;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Views must be bound before the title is set or the chart holder receives linechart.
        ButterKnife.bind(this);
        getIntents();

        // An empty or missing title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(myTitle)) {
            topTitleTv.setText(myTitle);
        }

        lineChartViewHolder = new FullScreenBloodEventLineChartViewHolder(getApplicationContext(), linechart, showUserId);
        // Both goal extras must be present numeric strings: parseFloat throws on null or on text
        // such as "abc".
        lineChartViewHolder.setData(minVal, maxVal, Float.parseFloat(mbgGoalLow), Float.parseFloat(mbgGoalHigh), value, value1, value2, value3, value4);
    }

    private void getIntents() {
        Intent intent = getIntent();
        // Set before any extra is read, since the first read unparcels the whole bundle with this
        // loader.
        intent.setExtrasClassLoader(EventListBean.RowsBean.class.getClassLoader());

        myTitle = intent.getStringExtra("title");
        maxVal = intent.getFloatExtra("maxVal", 15.0f);
        minVal = intent.getFloatExtra("minVal", 0.0f);
        showUserId = intent.getStringExtra("showUserId");
        mbgGoalLow = intent.getStringExtra("bgGoalLow");
        mbgGoalHigh = intent.getStringExtra("bgGoalHigh");
        String valueStr = intent.getStringExtra("valueStr");

        value = new ArrayList<>();
        // Gson returns null for a null string, so addAll throws if valueStr is missing; the raw
        // Collection cast accepts the untyped result of fromJson.
        value.addAll((Collection) new Gson().fromJson(valueStr, new TypeToken<List<Entry>>() {
        }.getType()));

        String valueStr1 = intent.getStringExtra("valueStr1");
        value1 = new ArrayList<>();
        value1.addAll((Collection) new Gson().fromJson(valueStr1, new TypeToken<List<Entry>>() {
        }.getType()));

        String valueStr2 = intent.getStringExtra("valueStr2");
        value2 = new ArrayList<>();
        value2.addAll((Collection) new Gson().fromJson(valueStr2, new TypeToken<List<Entry>>() {
        }.getType()));

        String valueStr3 = intent.getStringExtra("valueStr3");
        value3 = new ArrayList<>();
        value3.addAll((Collection) new Gson().fromJson(valueStr3, new TypeToken<List<Entry>>() {
        }.getType()));

        String valueStr4 = intent.getStringExtra("valueStr4");
        value4 = new ArrayList<>();
        value4.addAll((Collection) new Gson().fromJson(valueStr4, new TypeToken<List<Entry>>() {
        }.getType()));
    }

    @OnClick(R.id.backLay)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder exists only if main() ran far enough to create it.
        lineChartViewHolder.onDestroy();
    }
}
