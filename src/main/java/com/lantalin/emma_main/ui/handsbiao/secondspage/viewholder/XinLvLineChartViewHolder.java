/*
 * Fetches one user's heart-rate readings for a given day and plots them on an MPAndroidChart line
 * chart, also filling two text views with the latest reading and its time. loadData sends an HTTP
 * request, and a 200 response replaces listData and calls drawLineChart. drawLineChart builds
 * chart entries on a worker thread, then posts the UI update to the chart. initData styles the
 * chart and binds a new LineDataSet to the shared values list; both the data path and the empty
 * path call it again before setting axis ranges and label formatters. With no readings,
 * defultLineView shows a fixed, non-touchable 24-hour placeholder axis, and onDestroy nulls every
 * reference field.
 */
package com.lantalin.emma_main.ui.handsbiao.secondspage.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.XinlvBeanx;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.ui.ChartMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Drives a caller-supplied chart and two text views from server data; it is a plain object, not
 * tied to any adapter.
 */
public class XinLvLineChartViewHolder {

    private Context mContext;

    private LineChart lineChart;

    /**
     * Entries currently plotted; the data set made in initData holds this same list, so clearing
     * or refilling it changes what the chart draws after the next notify.
     */
    private ArrayList<Entry> values = new ArrayList<>();

    private String showUserId;

    /**
     * Latest day's readings in response order; the x-axis formatters look up labels here by entry
     * x, since entry x equals the list index.
     */
    private ArrayList<XinlvBeanx.DataBean> listData = new ArrayList<>();

    //x轴坐标显示数量
    private int xShowCount = 4;

    private TextView numTv;

    private TextView timeTv;

    /**
     * Placeholder x labels, used only by defultLineView.
     */
    private String[] xLine;

    private OnCallBackListener onCallBack;

    public XinLvLineChartViewHolder(Context context, LineChart lineChart, String showUsereId, TextView numTv, TextView timeTv, OnCallBackListener onCallBack) {
        this.mContext = context;
        this.lineChart = lineChart;
        this.showUserId = showUsereId;
        this.numTv = numTv;
        this.timeTv = timeTv;
        this.onCallBack = onCallBack;

        // Blank until initData sets the "no data" text, so nothing shows before the chart is first
        // styled.
        lineChart.setNoDataText("");
    }

    /**
     * Each call creates a fresh marker, LineDataSet and LineData, replacing earlier data, and
     * resets the y maximum to 130 with touch enabled, so callers needing other bounds or touch
     * settings must apply them afterwards.
     */
    public void initData() {

        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);//外边框
        lineChart.setTouchEnabled(true);
        // enable scaling and dragging
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(true);

        lineChart.setNoDataText("没有数据");
        lineChart.setNoDataTextColor(Color.parseColor("#00D3DC"));

        // 设置描述
        Description description = lineChart.getDescription();
        description.setText("心率数据");
        description.setEnabled(false);//是否显示右下角标签

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);//是否显示 图标说明

        lineChart.setDragDecelerationEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.8f);
        lineChart.setExtraBottomOffset(10f);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴位置
        xAxis.setTextSize(12f);//字体大小
        xAxis.setDrawAxisLine(false);//是否显示X轴coord
        xAxis.setYOffset(5f);// x坐标轴字体距图表底部的偏移值
        xAxis.setDrawGridLines(false);// disable x gridlines
        xAxis.setTextColor(Color.parseColor("#999999"));//字体颜色
        xAxis.setCenterAxisLabels(false);//x轴标签不居中显示
        // Starts at 0 because entries use their list index as x.
        xAxis.setAxisMinimum(0f);

        xAxis.setGranularity(1f);//X轴最低间隔，1的话只显示整数

        xAxis.setEnabled(true);//是否显示x轴

        lineChart.getAxisRight().setEnabled(false); // no right axis

        YAxis yAxis = lineChart.getAxisLeft();

        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//y轴标签放置位置为外部
        yAxis.setDrawGridLines(true);//显示y轴网格线
        yAxis.setGranularityEnabled(true);
        yAxis.setAxisMinimum(0f);

        // Default upper bound; drawLineChart replaces it with the highest reading plus 10.
        yAxis.setAxisMaximum(130f);
        yAxis.setYOffset(-5f);//y坐标轴字体的竖直偏移值
        yAxis.setXOffset(0f);
        // Six labels, not forced, so the library may pick rounded positions between 0 and the
        // maximum.
        yAxis.setLabelCount(6, false);

        yAxis.setTextColor(Color.parseColor("#999999"));//字体颜色
        yAxis.setDrawZeroLine(true); // draw a zero line
        yAxis.setZeroLineColor(Color.parseColor("#DADADA"));
        yAxis.setZeroLineWidth(1f);
        yAxis.enableGridDashedLine(10f, 10f, 0f);//近仅是Y轴网格虚线
        yAxis.setDrawAxisLine(false);//是否显示y轴coord
        yAxis.setEnabled(true);//是否显示Y轴

        // add a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        ChartMarkerView mv = new ChartMarkerView(mContext, R.layout.custom_chart_market_layout);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart

        LineDataSet set1;

        // The data set wraps the shared values list that drawLineChart refills on the main thread.
        set1 = new LineDataSet(values, "心率");


        set1.setLineWidth(1f);
        set1.setCircleRadius(2f);
        set1.setDrawCircleHole(false);
        set1.setColor(Color.parseColor("#F82F5B"));
        set1.setCircleColor(Color.parseColor("#F82F5B"));
        set1.setDrawValues(false);
        set1.setHighLightColor(Color.parseColor("#F82F5B"));

        // create a data object with the data sets
        LineData data = new LineData(set1);

        // set data
        lineChart.setData(data);

        lineChart.invalidate();

    }


    /**
     * 默认图表
     */
    public void defultLineView(){
        // initData re-enables touch and resets bounds, so the placeholder settings below must
        // follow it.
        initData();
        xLine = new String[]{"00:00", "06:00", "12:00", "18:00", "00:00"};
        lineChart.setTouchEnabled(false);
        // Axis spans 0..4 and the forced label count of 5 puts one label on each integer, matching
        // the five strings.
        lineChart.getXAxis().setAxisMaximum(xLine.length - 1);
        lineChart.getXAxis().setLabelCount(xLine.length, true);
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncation maps each label position to an array slot; positions outside 0..4 get
                // an empty label.
                int index = (int) value;
                if (index < 0 || index >= xLine.length) {
                    return "";
                }
                return xLine[index];
            }
        });
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    /**
     * 加载指定日期的心率数据
     */
    public void loadData(String timeType){
        // timeType is sent unchanged as the "day" request parameter.
        againMessage(timeType);
    }

    /**
     * 获取当天全部心率数据
     */
    private void againMessage(String timeType) {
        Log.e("获取当天心率全部数据", "获取当天心率全部数据===>" + timeType);
        // GET request carrying the day and the user id; the response is parsed into XinlvBeanx.
        new HttpClient.Builder()
                .baseUrl("https://app.healthservice.example/app/")
                .url("hrData/allDayInfo")
                .bodyType(3, XinlvBeanx.class)
                .params("day", timeType)
                .params("userId", showUserId)
                .build(0)
                .get(new OnResultListener<XinlvBeanx>() {
                    @Override
                    public void onSuccess(XinlvBeanx result) {
                        Log.e("获取当天心率全部数据", "获取当天心率全部数据===>" + new Gson().toJson(result));
                        // Any other code leaves the chart and text views as they were.
                        if (200 == result.getCode()) {
                            // listData is null after onDestroy, so a late response is dropped
                            // here.
                            if (listData == null) {
                                return;
                            }
                            listData.clear();
                            // Null data leaves the list empty, which sends drawLineChart down its
                            // placeholder branch.
                            if (result.getData() != null) {
                                listData.addAll(result.getData());
                            }
                            drawLineChart();
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors and failures are only logged; the chart keeps its previous state.
                        Log.e("绑定手表设备", "onError===>" + msg);
                    }

                    @Override
                    public void onFailure(String error) {
                        Log.e("绑定手表设备", "onFailure===>" + error);
                    }
                });
    }


    /**
     * 绘制心率折线图
     */
    private void drawLineChart() {

        // The chart is captured before the thread starts so post still works if the field is
        // nulled meanwhile; the posted runnables check the field instead.
        final LineChart chart = lineChart;
        // The worker iterates this snapshot, so a later response refilling listData does not
        // change the list mid-loop.
        final ArrayList<XinlvBeanx.DataBean> dayData = new ArrayList<>(listData);
        new Thread(new Runnable() {
            @Override
            public void run() {


                // values is null after onDestroy; this check must come first because synchronizing
                // on null throws NullPointerException.
                if (values == null) {
                    return;
                }

                synchronized (values) {


                    // Entries are collected separately and copied into values only on the main
                    // thread inside the posted runnable.
                    final ArrayList<Entry> newValues = new ArrayList<>();

                    // min starts at Integer.MAX_VALUE and max at 0. Each reading moves them, so for readings
                    // 62..118 the callback gets "118" and "62".
                    int max = 0;
                    int min = Integer.MAX_VALUE;
                    if (dayData.size() > 0) {
                        XinlvBeanx.DataBean mbean;
                        for (int i = 0; i < dayData.size(); i++) {
                            mbean = dayData.get(i);
                            Entry entry = new Entry();
                            // Using the index as x lets the formatters map x straight back to
                            // listData.get(x).
                            entry.setX(i);
                            entry.setY(mbean.getHeartRate());
                            entry.setData(mbean);
                            newValues.add(entry);

                            if(max<mbean.getHeartRate()){
                                max=mbean.getHeartRate();
                            }

                            if(min>mbean.getHeartRate()){
                                min=mbean.getHeartRate();
                            }
                        }

                        // Runs on this worker thread, not the main thread, and receives the raw
                        // extremes before the headroom is added.
                        if (onCallBack != null) {
                            onCallBack.onCallBack(String.valueOf(max),String.valueOf(min));
                        }

                        // Headroom above the peak: a highest reading of 118 gives a y-axis maximum
                        // of 128.
                        max=max+10;
                        final float finalMax = max;
                        chart.post(new Runnable() {
                            @Override
                            public void run() {
                                if (lineChart == null) {
                                    return;
                                }
                                // Values are swapped before initData so the new data set it builds
                                // already wraps the fresh entries.
                                values.clear();
                                values.addAll(newValues);
                                initData();

                                // The snapshot is non-empty in this branch, so its last element is
                                // taken as the reading shown in the text views.
                                XinlvBeanx.DataBean dataBean = dayData.get(dayData.size()-1);
                                numTv.setText(String.valueOf(dataBean.getHeartRate()));
                                timeTv.setText(TimeXutils.getYNian_MYue_dRi_Hm(TimeXutils.dateToLong(dataBean.getStartTimeStamp())));
                                lineChart.zoom(0f, 0f, 0f, 0f);
                                // X spans the entry indexes, e.g. 24 readings give 0..23.
                                lineChart.getXAxis().setAxisMaximum(values.size() - 1);
                                lineChart.getAxisLeft().setAxisMaximum(finalMax);

                                lineChart.setTouchEnabled(true);

                                // Below four readings horizontal scaling is turned off and each
                                // point gets its own label; e.g. 3 readings give labels at 0, 1
                                // and 2.
                                if (values.size() < xShowCount) {
                                    lineChart.setScaleXEnabled(false);
                                    lineChart.getXAxis().setLabelCount(values.size(), false);
                                    lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                                        @Override
                                        public String getFormattedValue(float value) {
                                            // Direct truncation; any lookup failure yields an
                                            // empty label.
                                            int index = (int) value;
                                            try {
                                                XinlvBeanx.DataBean bean = listData.get(index);
                                                return TimeXutils.Hm(TimeXutils.dateToLong(bean.getStartTimeStamp()));
                                            } catch (Exception e) {
                                                return "";
                                            }
                                        }
                                    });
                                } else {
                                    // Four labels are forced evenly across 0..n-1, so they can
                                    // fall between entries, e.g. 24 readings give 0, 7.67, 15.33
                                    // and 23.
                                    lineChart.getXAxis().setLabelCount(xShowCount, true);
                                    // A minimum visible range of 3 units stops zooming in past
                                    // four consecutive points.
                                    lineChart.setVisibleXRangeMinimum(xShowCount - 1);
                                    lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                                        @Override
                                        public String getFormattedValue(float value) {
                                            try {
                                                int index = (int) value;

                                                // The bound is checked on the truncated value before
                                                // rounding.
                                                if(index>= listData.size()) {
                                                    return "";
                                                }
                                                // 四舍五入取最近的数据下标
                                                float num = (value*10+5)/10;
                                                // (value*10+5)/10 equals value+0.5, so truncating
                                                // rounds to the nearest index: 7.67 becomes 8.17 and
                                                // then 8, 15.33 becomes 15; any exception in the
                                                // lookup returns an empty label.
                                                index = (int)num;
                                                XinlvBeanx.DataBean bean = listData.get(index);
                                                return TimeXutils.Hm(TimeXutils.dateToLong(bean.getStartTimeStamp()));
                                            } catch (Exception e) {
                                                return "";
                                            }
                                        }
                                    });
                                }
                                // Rebinds values to the data set initData just made, then notifies
                                // both data and chart so axis ranges are recomputed before
                                // redrawing.
                                LineDataSet lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
                                lineDataSet.setValues(values);
                                lineChart.getData().notifyDataChanged();
                                lineChart.notifyDataSetChanged();
                                lineChart.invalidate();
                            }
                        });


                    } else {

                        // Empty day: the update runs on the main thread, and the callback there
                        // receives "--" for both extremes.
                        chart.post(new Runnable() {
                            @Override
                            public void run() {
                                if (lineChart == null) {
                                    return;
                                }
                                values.clear();
                                if (onCallBack != null) {
                                    onCallBack.onCallBack("--", "--");
                                }
                                numTv.setText("--");
                                timeTv.setText("----年--月--日 --:--");
                                // values is already cleared, so the placeholder view draws an
                                // empty data set over the fixed 24-hour labels with touch off.
                                defultLineView();

                            }
                        });
                    }

                }
            }
        }).start();

    }


    /**
     * After this, a pending response stops at the listData check, the worker at the values check
     * and posted runnables at the lineChart check.
     */
    public void onDestroy(){
        mContext=null;
        lineChart=null;
        showUserId=null;
        listData=null;
        values=null;
        numTv=null;
        timeTv=null;
        xLine=null;
        onCallBack=null;
    }



    /**
     * Receives the day's highest and lowest heart rate as strings, or "--" for both when the day
     * has no readings.
     */
    public interface OnCallBackListener {

        public void onCallBack(String max,String min);

    }
}
