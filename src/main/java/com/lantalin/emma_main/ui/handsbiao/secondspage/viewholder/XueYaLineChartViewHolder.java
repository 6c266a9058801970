/*
 * Fetches one user's blood-pressure readings for a given day over HTTP and draws them on an
 * MPAndroidChart LineChart as two lines: systolic (data set 0) and diastolic (data set 1).
 * loadData stores the response in listData and calls drawLineChart. drawLineChart copies the list
 * on a worker thread, builds entries and extremes, then posts the view update through chart.post.
 * initData styles the chart and builds both data sets from the values/values1 fields, so those
 * fields are replaced before it runs. When the day is empty, defultLineView shows a fixed empty
 * day axis, and posted updates check lineChart against onDestroy clearing it.
 */
package com.lantalin.emma_main.ui.handsbiao.secondspage.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.XueYaBeanshoBean;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.ui.ChartMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no view of its own: the chart and the two text views are passed in and owned by the
 * caller.
 */
public class XueYaLineChartViewHolder {
    private Context mContext;
    private LineChart lineChart;
    private String showUserId;
    /**
     * Systolic entries for data set 0; drawLineChart swaps in a new list rather than editing this
     * one.
     */
    private ArrayList<Entry> values = new ArrayList<Entry>();
    /**
     * Diastolic entries for data set 1, swapped in together with values.
     */
    private ArrayList<Entry> values1 = new ArrayList<Entry>();
    /**
     * Last downloaded readings in server order; loadData and drawLineChart lock on this list while
     * replacing or copying it.
     */
    private ArrayList<XueYaBeanshoBean.DataBean> listData = new ArrayList<>();
    private TextView numTv, timeTv;
    /**
     * Threshold between showing every point (fewer than 4 readings) and showing 4 labels over a
     * scrollable, zoomable axis.
     */
    private int xShowCount = 4;
    /**
     * Only set by defultLineView, for the five fixed labels of the empty-day axis.
     */
    private String[] xLine;

    public interface OnCallBackListener {
        /**
         * drawLineChart passes the diastolic and systolic values of the reading with the highest
         * systolic, then those of the reading with the lowest diastolic. Every argument is "--"
         * when the day has no data.
         */
        void onCallBack(String maxDiastolic, String maxSystolic, String minDiastolic, String minSystolic);
    }

    private OnCallBackListener onCallBackListener;

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    public XueYaLineChartViewHolder(Context mContext, LineChart lineChart, String showUserId, TextView numTv, TextView timeTv) {
        this.mContext = mContext;
        this.lineChart = lineChart;
        this.showUserId = showUserId;
        this.numTv = numTv;
        this.timeTv = timeTv;
        // An empty no-data text keeps the chart blank until initData sets the visible message.
        lineChart.setNoDataText("");
    }

    /**
     * Rebuilds the data sets from whatever values and values1 currently reference and attaches
     * them with setData. That is why drawLineChart assigns the new lists first and calls this
     * afterwards.
     */
    public void initData() {
        // 没有网格背景
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);// SCROLL
        lineChart.setScaleEnabled(true);// ZOOM
        lineChart.setScaleXEnabled(true);// 允许X轴的水平缩放
        lineChart.setScaleYEnabled(false);// 取消Y轴的垂直缩放
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(true);
        lineChart.setNoDataText("没有数据");
        lineChart.setNoDataTextColor(Color.parseColor("#00D3DC"));

        lineChart.getDescription().setText("血压数据");
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(false);// 折线图例 标签 设置（线条表示什么）
        lineChart.setDragDecelerationEnabled(true);// 启用/禁用拖动手势后继动
        lineChart.setDragDecelerationFrictionCoef(0.8f);// 拖动摩擦系数，0-1,0为立即停止(无效果)
        // 设置偏移量
        lineChart.setExtraBottomOffset(10);
        // x轴线条样式
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置x轴的显示位置
        xAxis.setTextSize(12f);
        xAxis.setDrawAxisLine(false);
        xAxis.setYOffset(1);
        xAxis.setDrawGridLines(false);// 是否绘制X轴上的网格线（背景里面的竖线）
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setCenterAxisLabels(false);// 标签不居中
        // Together with granularity 1, X values are indices into the day's readings, starting at
        // the first reading with no left margin.
        xAxis.setAxisMinimum(0);// 最小值0，左边不空出位置
        xAxis.setGranularity(1f); // 最小间隔1

        xAxis.setEnabled(true);

        // 右边不显示刻度数据
        lineChart.getAxisRight().setEnabled(false);

        // Y轴刻度标签
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);// 设置Y轴标签出现位置 OUTSIDE_CHART外部显示
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);// 间隔
        leftAxis.setAxisMinimum(0);// 最小值0，底部不空出位置
        // Default upper bound; drawLineChart overrides it with the highest systolic plus 10 when
        // data arrives.
        leftAxis.setAxisMaximum(200);// 最大值200，顶部不空出位置
        leftAxis.setYOffset(-5);
        leftAxis.setXOffset(0);
        leftAxis.setLabelCount(6, false);// 左Y轴 分割数量
        leftAxis.setTextColor(Color.parseColor("#999999"));
        leftAxis.setDrawZeroLine(true);// 绘制0所在地横线
        leftAxis.setZeroLineColor(Color.parseColor("#DADADA"));
        leftAxis.setZeroLineWidth(1f); // 设置轴零线宽度
        leftAxis.enableGridDashedLine(10, 10, 0f);// 网格线设置虚线样式

        leftAxis.setDrawAxisLine(false);// 是否绘制左边Y轴
        leftAxis.setEnabled(true);

        // 自定义标记视图
        ChartMarkerView mv = new ChartMarkerView(mContext, R.layout.custom_chart_market_layout);

        // 将标记视图设置为图表的标记
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);

        List<ILineDataSet> sets = new ArrayList<>();
        LineDataSet dataSet = new LineDataSet(values, "高压");
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(2f);
        dataSet.setDrawCircleHole(false);
        dataSet.setColor(Color.parseColor("#FBA120"));
        dataSet.setCircleColor(Color.parseColor("#FBA120"));
        dataSet.setDrawValues(false);// 不显示数值，曲线节点数值
        dataSet.setHighLightColor(Color.parseColor("#FBA120"));
        sets.add(dataSet);
        LineDataSet dataSet1 = new LineDataSet(values1, "低压");
        dataSet1.setLineWidth(1f);
        dataSet1.setCircleRadius(2f);
        dataSet1.setDrawCircleHole(false);
        dataSet1.setColor(Color.parseColor("#85C5E3"));
        dataSet1.setCircleColor(Color.parseColor("#85C5E3"));
        dataSet1.setDrawValues(false);// 不显示数值，曲线节点数值
        dataSet1.setHighLightColor(Color.parseColor("#85C5E3"));
        sets.add(dataSet1);

        LineData data = new LineData(sets);
        lineChart.setData(data);
        lineChart.invalidate();
    }

    public void defultLineView() {
        initData();
        // Five labels at indices 0 to 4 cover a whole day in six-hour steps; the last 00:00 is the
        // following midnight.
        xLine = new String[]{"00:00", "06:00", "12:00", "18:00", "00:00"};
        // Turned off because the placeholder axis has no points to highlight or drag.
        lineChart.setTouchEnabled(false);
        lineChart.getXAxis().setAxisMaximum(xLine.length - 1);
        // Forcing exactly five labels with axis maximum 4 places one label on each integer index.
        lineChart.getXAxis().setLabelCount(xLine.length, true);
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                // Any value outside the five indices gets an empty label instead of an array index
                // error.
                if (index >= 0 && index < xLine.length) {
                    return xLine[index];
                } else {
                    return "";
                }
            }
        });

        lineChart.notifyDataSetChanged(); // let the chart know it's data changed
        lineChart.invalidate(); // refresh
    }

    /**
     * datime is sent unchanged as the day query parameter alongside showUserId. The response is
     * handled asynchronously in the listener below.
     */
    public void loadData(String datime) {
        Log.e("获取当天血压全部数据", "获取当天血压全部数据===>" + datime);
        HttpClient.Builder httpBuilder = new HttpClient.Builder()
                .baseUrl("https://api.bloodpressure.example/app/")
                .url("bpData/allDayInfo")
                .bodyType(3, XueYaBeanshoBean.class)
                .params("day", datime)
                .params("userId", showUserId);
        httpBuilder.build(0).get(new OnResultListener<XueYaBeanshoBean>() {
            @Override
            public void onSuccess(XueYaBeanshoBean data) {
                Log.e("获取当天血压全部数据", "获取当天血压全部数据===>" + new Gson().toJson(data));
                // Only a response code of 200 updates the chart. The listData check skips the
                // update if onDestroy already ran.
                if (200 == data.getCode() && listData != null) {
                    // The lock keeps drawLineChart's copy from seeing a half-cleared list. A null
                    // data list leaves listData empty, which drawLineChart treats as a day with no
                    // readings.
                    synchronized (listData) {
                        listData.clear();
                        if (data.getData() != null) {
                            listData.addAll(data.getData());
                        }
                    }
                    drawLineChart();
                }
            }

            @Override
            public void onError(int code, String error) {
                Log.e("绑定手表设备", "onError===>" + error);
            }

            @Override
            public void onFailure(String msg) {
                Log.e("绑定手表设备", "onFailure===>" + msg);
            }
        });
    }

    private void drawLineChart() {
        // Entry building and extreme search run off the main thread. Every view change is handed
        // back with chart.post.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads the fields into locals once, so a concurrent onDestroy cannot null them
                // between the check and their use.
                ArrayList<XueYaBeanshoBean.DataBean> source = listData;
                LineChart chart = lineChart;
                if (source == null || chart == null) {
                    return;
                }
                synchronized (source) {
                    // The snapshot dayData is what the posted runnables and the axis formatters
                    // read later. They keep working even if listData is cleared by a newer load.
                    ArrayList<XueYaBeanshoBean.DataBean> dayData = new ArrayList<>(source);
                    ArrayList<Entry> newValues = new ArrayList<Entry>();
                    ArrayList<Entry> newValues1 = new ArrayList<Entry>();
                    // Starts at 60, so the Y maximum is never below 70. For systolic values 118,
                    // 135 and 126, max ends at 135 and the Y axis tops out at 145.
                    int max = 60;
                    int min = 200;
                    XueYaBeanshoBean.DataBean mxaBean = null;
                    XueYaBeanshoBean.DataBean minBean = null;

                    if (dayData.size() > 0) {
                        for (int i = 0; i < dayData.size(); i++) {
                            XueYaBeanshoBean.DataBean dataBean = dayData.get(i);

                            Entry entry = new Entry();
                            // Both lines share X index i, so the systolic and diastolic points of
                            // one reading line up vertically. The reading itself is attached as
                            // entry data.
                            entry.setX(i);
                            entry.setY(dataBean.getSystolicBloodPressure());
                            entry.setData(dataBean);
                            newValues.add(entry);

                            Entry entry1 = new Entry();
                            entry1.setX(i);
                            entry1.setY(dataBean.getDiastolicBloodPressure());
                            entry1.setData(dataBean);
                            newValues1.add(entry1);

                            if (max < dataBean.getSystolicBloodPressure()) {
                                max = dataBean.getSystolicBloodPressure();
                            }
                            // Strict comparison keeps the first reading when several share the
                            // highest systolic value.
                            if (mxaBean == null || mxaBean.getSystolicBloodPressure() < dataBean.getSystolicBloodPressure()) {
                                mxaBean = dataBean;
                            }
                            if (min > dataBean.getDiastolicBloodPressure()) {
                                min = dataBean.getDiastolicBloodPressure();
                            }
                            // Likewise keeps the first reading among equal lowest diastolic
                            // values.
                            if (minBean == null || minBean.getDiastolicBloodPressure() > dataBean.getDiastolicBloodPressure()) {
                                minBean = dataBean;
                            }
                        }
                        // Only reached with at least one reading, so mxaBean and minBean are set.
                        // The listener runs on this worker thread, not the main thread.
                        if (onCallBackListener != null) {
                            onCallBackListener.onCallBack(String.valueOf(mxaBean.getDiastolicBloodPressure()), String.valueOf(mxaBean.getSystolicBloodPressure()),
                                    String.valueOf(minBean.getDiastolicBloodPressure()), String.valueOf(minBean.getSystolicBloodPressure()));
                        }
                        // Copied into an effectively final local so the posted runnable can
                        // capture it.
                        int finalMax = max;
                        chart.post(new Runnable() {
                            @Override
                            public void run() {
                                // onDestroy may have run before this runnable reached the main
                                // thread.
                                if (lineChart == null) {
                                    return;
                                }
                                values = newValues;
                                values1 = newValues1;
                                // Rebuilds and restyles the chart around the new lists, which also
                                // resets scale X and touch settings that the placeholder view
                                // changed.
                                initData();
                                // The text views show the last reading in the list as the latest
                                // value.
                                XueYaBeanshoBean.DataBean dataBean = dayData.get(dayData.size() - 1);
                                numTv.setText(dataBean.getSystolicBloodPressure() + "/" + dataBean.getDiastolicBloodPressure());
                                timeTv.setText(TimeXutils.getYNian_MYue_dRi_Hm(TimeXutils.dateToLong(dataBean.getStartTimeStamp())));

                                // Zoom factors of 0 are limited by the chart to its minimum scale,
                                // dropping any zoom left from an earlier day before the new range
                                // is set.
                                lineChart.zoom(0, 0, 0, 0);
                                // With 5 readings the X axis spans indices 0 to 4, ending exactly
                                // on the last point.
                                lineChart.getXAxis().setAxisMaximum(values.size() - 1);// 最大值为最后一个点
                                lineChart.getAxisLeft().setAxisMaximum(finalMax + 10);// 最大值比最高收缩压高10
                                lineChart.setTouchEnabled(true);
                                // Example: 3 readings give 3 labels at indices 0, 1 and 2, with
                                // horizontal zoom off so the few points stay spread across the
                                // chart.
                                if (values.size() < xShowCount) {
                                    lineChart.setScaleXEnabled(false);
                                    lineChart.getXAxis().setLabelCount(values.size(), false);
                                    lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                                        @Override
                                        public String getFormattedValue(float value) {
                                            int index = (int) value;
                                            try {
                                                // A fractional or out-of-range value throws inside
                                                // get or the time conversion, and the catch turns it
                                                // into an empty label.
                                                String str = TimeXutils.Hm(TimeXutils.dateToLong(dayData.get(index).getStartTimeStamp()));
                                                return str;
                                            } catch (Exception e) {
                                                return "";
                                            }
                                        }
                                    });
                                } else {
                                    // With 4 or more readings, exactly 4 labels are forced. The
                                    // visible range is kept at 3 or more index steps, so zooming
                                    // in never shows fewer than four points.
                                    lineChart.getXAxis().setLabelCount(xShowCount, true);
                                    lineChart.setVisibleXRangeMinimum(xShowCount - 1);
                                    lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                                        @Override
                                        public String getFormattedValue(float value) {
                                            // 四舍五入到最近的数据点
                                            int index = (int) ((value * 10 + 5) / 10);
                                            // Forced label positions can fall between indices, so
                                            // the value is rounded: 2.6 gives (26 + 5) / 10 = 3.1,
                                            // which becomes index 3, while 2.4 gives 2.9, which
                                            // becomes index 2.
                                            try {
                                                // The last forced label can round past the final
                                                // index, so it gets no text.
                                                if (index >= dayData.size()) {
                                                    return "";
                                                }
                                                String str = TimeXutils.Hm(TimeXutils.dateToLong(dayData.get(index).getStartTimeStamp()));
                                                return str;
                                            } catch (Exception e) {
                                                return "";
                                            }
                                        }
                                    });
                                }
                                ((LineDataSet) lineChart.getData().getDataSetByIndex(0)).setValues(values);
                                ((LineDataSet) lineChart.getData().getDataSetByIndex(1)).setValues(values1);
                                // Refreshes the data's cached min and max, then the chart's axes,
                                // before redrawing, so new value ranges take effect.
                                lineChart.getData().notifyDataChanged();
                                lineChart.notifyDataSetChanged(); // let the chart know it's data changed
                                lineChart.invalidate(); // refresh
                            }
                        });
                    } else {
                        // An empty day still swaps in the empty lists before defultLineView calls
                        // initData, so both lines come out empty.
                        chart.post(new Runnable() {
                            @Override
                            public void run() {
                                if (lineChart == null) {
                                    return;
                                }
                                values = newValues;
                                values1 = newValues1;
                                // Placeholder text matching the shape of a real reading and
                                // timestamp.
                                numTv.setText("--/--");
                                timeTv.setText("----年--月--日 --:--");
                                if (onCallBackListener != null) {
                                    onCallBackListener.onCallBack("--", "--", "--", "--");
                                }
                                defultLineView();
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * Clears all references. Callbacks still in flight check for null before using them.
     */
    public void onDestroy() {
        // Each field is nulled so the null checks in loadData and the posted runnables stop later
        // updates. Runnables already posted still hold their own copies of the day's data.
        mContext = null;
        lineChart = null;
        showUserId = null;
        listData = null;
        values = null;
        values1 = null;
        numTv = null;
        timeTv = null;
        xLine = null;
    }

}
