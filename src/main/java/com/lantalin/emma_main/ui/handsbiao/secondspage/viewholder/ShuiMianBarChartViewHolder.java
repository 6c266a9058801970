/*
 * Fetches one user's sleep spells for a day and draws them as a bar chart, one bar per spell with
 * its height in minutes. loadData requests the day, refills allDate on a 200 reply and calls
 * drawBarChart, which reports the figures through OnCallBack and redraws; an empty day falls back
 * to defultBarView. Both paths call initData first, which resets the chart's settings and attaches
 * a fresh data set over the shared values list. onDestroy nulls the fields, and the reply handler
 * checks allDate so it stops once that has happened.
 */
package com.lantalin.emma_main.ui.handsbiao.secondspage.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.lantalin.emma_common.bean.ShuiMianBean;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 睡眠柱状图：一天里每一段睡眠一根柱子，柱高为该段的分钟数，横轴为入睡时刻。
 */
public class ShuiMianBarChartViewHolder {

    private Context mContext;
    private String showUsereId;
    private BarChart barChart;
    private OnCallBack onCallBack;

    /**
     * The spells of the loaded day in reply order; bar i and its label both come from element i.
     */
    private List<ShuiMianBean.DataBean> allDate;
    private List<BarEntry> values;
    /**
     * Axis labels for the empty chart only.
     */
    private String[] xLine;

    public ShuiMianBarChartViewHolder(Context context, String showUsereId, BarChart barChart, OnCallBack onCallBack) {
        this.mContext = context;
        this.showUsereId = showUsereId;
        this.barChart = barChart;
        this.onCallBack = onCallBack;
        allDate = new ArrayList<>();
        values = new ArrayList<>();
        // Blank until initData sets the real no-data text.
        barChart.setNoDataText("");
    }

    private void initData() {
        barChart.setDrawGridBackground(false);
        barChart.setDrawBorders(false);
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setScaleEnabled(true);
        barChart.setScaleXEnabled(true);
        barChart.setScaleYEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(true);
        barChart.setNoDataText("没有数据");
        barChart.setNoDataTextColor(Color.parseColor("#00D3DC"));
        barChart.getDescription().setText("睡眠数据");
        barChart.getDescription().setEnabled(false);
        barChart.getLegend().setEnabled(false);
        barChart.setExtraBottomOffset(10f);

        XAxis x = barChart.getXAxis();
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setTextSize(12f);
        x.setDrawAxisLine(false);
        x.setYOffset(5f);
        x.setDrawGridLines(false);
        x.setTextColor(Color.parseColor("#999999"));
        x.setCenterAxisLabels(false);
        // With granularity 1 the axis steps by whole bars, so each label falls on one index.
        x.setAxisMinimum(0);
        x.setGranularity(1.0f);
        x.setEnabled(true);

        YAxis yl = barChart.getAxisLeft();
        yl.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yl.setDrawGridLines(true);
        yl.setGranularityEnabled(true);
        yl.setAxisMinimum(0);
        // 默认纵轴到 8 小时（分钟）
        yl.setAxisMaximum(480f);
        yl.setYOffset(-5f);
        yl.setXOffset(0);
        yl.setLabelCount(4, false);
        yl.setTextColor(Color.parseColor("#999999"));
        yl.setDrawZeroLine(true);
        yl.setZeroLineColor(Color.parseColor("#DADADA"));
        yl.setZeroLineWidth(1);
        yl.setEnabled(true);
        yl.enableGridDashedLine(10f, 10f, 0f);
        yl.setDrawAxisLine(false);
        barChart.getAxisRight().setEnabled(false);

        // The data set is built on the values list itself, so the entries added before this call
        // show once the chart redraws.
        BarDataSet set = new BarDataSet(values, "睡眠");
        set.setDrawIcons(false);
        set.setColor(Color.parseColor("#6C5CE7"));
        set.setDrawValues(false);
        set.setHighLightColor(Color.parseColor("#6C5CE7"));
        BarData data = new BarData(set);
        // Each bar takes 0.6 of the space between indices, which leaves gaps between neighbours.
        data.setBarWidth(0.6f);
        barChart.setData(data);
        barChart.invalidate();
    }

    /**
     * 无数据时的默认柱状图：横轴为一天的五个时刻，不可触摸。
     */
    public void defultBarView() {
        initData();
        xLine = new String[]{"00:00", "06:00", "12:00", "18:00", "00:00"};
        // Touch is turned off here, and initData turns it back on for a day that has data.
        barChart.setTouchEnabled(false);
        // Five labels on indices 0 to 4 span the day in six-hour steps.
        barChart.getXAxis().setAxisMaximum(xLine.length - 1);
        barChart.getXAxis().setLabelCount(xLine.length, false);
        barChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                // Values outside 0 to 4 get no label.
                if (index >= 0 && index < xLine.length) {
                    return xLine[index];
                }
                return "";
            }
        });
        barChart.notifyDataSetChanged();
        barChart.invalidate();
    }

    /***获取当天所有的睡眠记录*/
    public void loadData(String datime) {
        Log.e("获取当天睡眠全部数据", "获取当天睡眠全部数据===>" + datime);
        new HttpClient.Builder().baseUrl("https://app.health-platform.example/app/").url("sleepData/allDayInfo")
                .bodyType(3, ShuiMianBean.class).params("day", datime)
                .params("userId", showUsereId)
                .build(0).get(new OnResultListener<ShuiMianBean>() {
            @Override
            public void onSuccess(ShuiMianBean result) {
                Log.e("获取当天睡眠全部数据", "获取当天睡眠全部数据===>" + new Gson().toJson(result));
                // A null allDate means onDestroy has already run.
                if (200 == result.getCode() && allDate != null) {
                    // The list is refilled in place so that the axis formatter, which reads
                    // allDate, sees the new day.
                    allDate.clear();
                    if (result.getData() != null) {
                        allDate.addAll(result.getData());
                    }
                    drawBarChart();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Errors are only logged, and the chart keeps whatever it last showed.
                Log.e("获取当天睡眠全部数据", "onError===>" + msg);
            }

            @Override
            public void onFailure(String msg) {
                Log.e("获取当天睡眠全部数据", "onFailure===>" + msg);
            }
        });
    }

    /**
     * Called on the main thread (the reply's), so the chart is rebuilt at once: one bar per spell,
     * the total, the longest and shortest spell and the last wake-up go to the callback.
     */
    private void drawBarChart() {
        values.clear();
        // With no spells, "--" for both extremes, an empty end time and a total of -1 tell the
        // screen to show placeholders.
        if (allDate.size() == 0) {
            if (onCallBack != null) {
                onCallBack.onResult("--", "--");
                onCallBack.setShuiMianText("", -1);
            }
            defultBarView();
            return;
        }
        int total = 0;
        int max = 0;
        int min = Integer.MAX_VALUE;
        // One pass totals the minutes and tracks the extremes. For example, spells of 90, 240 and
        // 30 give a total of 360, a max of 240 and a min of 30, with bars at x 0, 1 and 2. min
        // starts at Integer.MAX_VALUE, but the list is non-empty here, so that value is always
        // replaced.
        for (int i = 0; i < allDate.size(); i++) {
            int duration = allDate.get(i).getDuration();
            total += duration;
            max = Math.max(max, duration);
            min = Math.min(min, duration);
            BarEntry entry = new BarEntry(i, duration);
            entry.setData(allDate.get(i));
            values.add(entry);
        }
        if (onCallBack != null) {
            onCallBack.onResult(String.valueOf(min), String.valueOf(max));
            // The wake-up time reported is the end time of the list's last spell, in reply order.
            onCallBack.setShuiMianText(allDate.get(allDate.size() - 1).getEndTime(), total);
        }
        // initData runs after the callbacks and before the axis changes below, because it resets
        // the axes and swaps in a new data set.
        initData();
        barChart.zoom(0f, 0f, 0f, 0f);
        // Half a bar of room at both ends so the first and last bars show whole.
        barChart.getXAxis().setAxisMinimum(-0.5f);
        barChart.getXAxis().setAxisMaximum(allDate.size() - 0.5f);
        // At most four labels are shown: three spells give three labels, and six give four.
        barChart.getXAxis().setLabelCount(allDate.size() > 4 ? 4 : allDate.size(), false);
        barChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // An index past the list, or a start time shorter than 16 characters, throws, and
                // the catch then returns no label.
                try {
                    // 入睡时刻 HH:mm
                    return allDate.get((int) value).getStartTime().substring(11, 16);
                } catch (Exception e) {
                    return "";
                }
            }
        });
        // 最长一段之上留出一小时
        barChart.getAxisLeft().setAxisMaximum(Math.max(480f, max + 60f));
        ((BarDataSet) barChart.getData().getDataSetByIndex(0)).setValues(values);
        // The data and then the chart are told of the change before invalidate redraws with the
        // new ranges.
        barChart.getData().notifyDataChanged();
        barChart.notifyDataSetChanged();
        barChart.invalidate();
    }

    /**
     * Drops all references; a reply that arrives later finds allDate null and stops.
     */
    public void onDestroy() {
        mContext = null;
        barChart = null;
        onCallBack = null;
        allDate = null;
        values = null;
        xLine = null;
    }

    /**
     * onResult gets the shortest and longest spell of the day in minutes ("--" for none);
     * setShuiMianText the last wake-up time and the day's total minutes ("" and -1 for none).
     */
    public interface OnCallBack {
        void onResult(String minVaule, String maxValue);

        void setShuiMianText(String endTime, int totalMinutes);
    }
}
