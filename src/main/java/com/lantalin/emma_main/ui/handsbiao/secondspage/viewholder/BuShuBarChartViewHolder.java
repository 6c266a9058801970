/*
 * Fills an MPAndroidChart bar chart and two TextViews with one day of step data for one user,
 * fetched over HTTP. initData applies the styling and installs a new single data set built on the
 * current values list. defultBarView calls it and then shows a fixed five-label axis with touch
 * turned off. loadData refills listData and calls drawBarChat, which builds entries on a worker
 * thread and posts either the filled or the empty rendering to the UI thread. onDestroy nulls
 * every field, and the response callback, the worker and the posted runnables each check a field
 * for null before going on.
 */
package com.lantalin.emma_main.ui.handsbiao.secondspage.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import com.lantalin.emma_common.bean.BushuTopBean;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.ui.ChartMarkerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns no view of its own; it only drives the chart and TextViews passed to the constructor, so
 * calling initData or defultBarView after onDestroy would throw a NullPointerException on
 * barChart.
 */
public class BuShuBarChartViewHolder {

    /**
     * Labels for the placeholder axis; only defultBarView sets this, and its formatter reads it by
     * integer index.
     */
    private String[] xLine;
    private Context mContext;
    private BarChart barChart;
    /**
     * Entries shown by the chart; initData wraps whatever list this field holds, so drawBarChat
     * assigns the new list before calling initData, and the worker thread locks on the list object
     * current at that moment.
     */
    private ArrayList<BarEntry> values = new ArrayList<>();
    /**
     * Rows from the latest response; cleared and refilled on each successful response, and copied
     * by drawBarChat before use.
     */
    private List<BushuTopBean.DataBean> listData;
    /**
     * Sent as the userId request parameter.
     */
    private String showUsereId;
    private OnChartValueSelectedListener chartValueSelectedListener;
    private TextView numTv, timeTv;

    /**
     * Stores references only; the empty no-data text hides the library's default message until
     * initData sets its own.
     */
    public BuShuBarChartViewHolder(Context context, BarChart barChart,
                                   String showUsereId,
                                   TextView numtv,
                                   TextView timetv,
                                   OnChartValueSelectedListener chartValueSelectedListener) {
        this.mContext = context;
        this.barChart = barChart;
        this.showUsereId = showUsereId;
        this.numTv = numtv;
        this.timeTv = timetv;
        this.chartValueSelectedListener = chartValueSelectedListener;
        this.listData = new ArrayList<>();
        barChart.setNoDataText("");
    }

    /**
     * Called again by both drawing paths, so each redraw first resets axis limits, such as the Y
     * maximum of 15000 and the X minimum of 0, which the callers then override.
     */
    public void initData() {
        //设置监听
        barChart.setOnChartValueSelectedListener(chartValueSelectedListener);
        //设置最大图标可见个数
        barChart.setMaxVisibleValueCount(150);
        //背景色
        barChart.setDrawGridBackground(false);
        //是否显示边界
        barChart.setDrawBorders(false);
        //设置是否响应图表的触摸事件
        barChart.setTouchEnabled(true);
        // 设置是否可以拖拽
        barChart.setDragEnabled(true);
        //是否可以缩放
        barChart.setScaleEnabled(true);
        //是否能够在X 横轴上缩放
        barChart.setScaleXEnabled(true);
        //是否能够在Y 横轴上缩放
        barChart.setScaleYEnabled(false);
        //设置缩放是否按比例缩放
        barChart.setPinchZoom(false);
        //双击缩放
        barChart.setDoubleTapToZoomEnabled(true);
        //自定义显示文本
        barChart.setNoDataText("没有数据");
        //自定义文本颜色
        barChart.setNoDataTextColor(Color.parseColor("#00D3DC"));
        //描述文字（无内容表示无）
        barChart.getDescription().setText("步数数据");
        //描述不可用，不绘制
        barChart.getDescription().setEnabled(false);
        //图例是否启用，图例对应颜色和名字
        barChart.getLegend().setEnabled(false);
        //摩擦系数
        barChart.setDragDecelerationEnabled(true);
        barChart.setDragDecelerationFrictionCoef(0.8f);
        //设置X轴下方偏移量
        barChart.setExtraBottomOffset(10f);
        //X坐标轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//位置
        xAxis.setTextSize(12f);  //设置文字尺寸
        xAxis.setDrawAxisLine(false);   //是否绘制轴线
        xAxis.setYOffset(5); //设置Y轴偏移量，向下偏移量（偏移量自适应，即判断其与Y轴偏移量孰大孰小,大的那一个生效
        xAxis.setDrawGridLines(false);//设置竖直网格线
        xAxis.setTextColor(Color.parseColor("#999999"));  //设置字体颜色
        xAxis.setCenterAxisLabels(false);    //设置标签居中
        // drawBarChat moves this to -0.5 so the first bar, centred at 0, is not cut in half at the
        // left edge.
        xAxis.setAxisMinimum(0);//设置X轴最小值
        // A step of 1 keeps labels on whole indices, matching the formatters that cast the value
        // to int.
        xAxis.setGranularity(1f);//精度
        xAxis.setSpaceMax(0.1f);
        xAxis.setSpaceMin(0.1f);
        xAxis.setEnabled(true);
        //y坐标轴（左）
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//位置
        leftAxis.setDrawGridLines(true);//网格线
        leftAxis.setGranularityEnabled(true);//精度
        //设置显示的最小值与最大值
        leftAxis.setAxisMinimum(0f);
        // Only the placeholder keeps this fixed maximum; drawBarChat replaces it with a value
        // derived from the largest step count.
        leftAxis.setAxisMaximum(15000f);
        leftAxis.setYOffset(-5);//y轴向下偏移量
        leftAxis.setXOffset(0);//x轴X方向上的偏移量
        // Passing false lets the library choose label positions instead of forcing exactly six.
        leftAxis.setLabelCount(6, false);//y轴上所显示的点数的个数
        leftAxis.setTextColor(Color.parseColor("#999999"));  //设置字体颜色
        leftAxis.setDrawZeroLine(true); // 是否绘制0所在的网格线
        leftAxis.setZeroLineColor(Color.parseColor("#DADADA"));
        leftAxis.setZeroLineWidth(1f);
        leftAxis.setEnabled(true);//是否启用，是否显示图表上的坐标值 若设置为false，图表上面无任何方格，直接就是一个柱状图）
        //设置虚线样式
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        //是否绘制轴线
        leftAxis.setDrawAxisLine(false);
        //y坐标轴（右）
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false); //是否启用
        ChartMarkerView chartMarkerView = new ChartMarkerView(mContext, R.layout.custom_chart_market_layout);
        chartMarkerView.setChartView(barChart);
        barChart.setMarker(chartMarkerView);
        // In the placeholder case values may still hold earlier entries or be empty.
        BarDataSet set = new BarDataSet(values, "步数");
        set.setDrawIcons(false);
        set.setColor(Color.parseColor("#187AFE"));
        set.setDrawValues(false);
        //设置选中时柱状颜色
        set.setHighLightColor(Color.parseColor("#187AFE"));
        //设置数据
        BarData mBarData = new BarData(set);
        //设置宽度
        mBarData.setBarWidth(0.2f);
        //添加数据
        barChart.setData(mBarData);
        // Redraws with the new data set before callers change the axes again.
        barChart.invalidate();
    }

    /**
     * 无数据默认柱状图
     */
    public void defultBarView() {
        // initData must run first so the styling and data exist before the axis maximum and label
        // count are overridden.
        initData();
        // Five labels at x 0 to 4 spread over a day from midnight to midnight.
        xLine = new String[]{"00:00", "06:00", "12:00", "18:00", "00:00"};
        // Turned off because the placeholder has no real bars to select or zoom.
        barChart.setTouchEnabled(false);
        //获取坐标X轴的oneLine对象
        XAxis xAxis = barChart.getXAxis();
        //设置坐标X轴最大值
        xAxis.setAxisMaximum((float) (xLine.length - 1));
        //设置坐标X轴最大数量
        xAxis.setLabelCount(xLine.length, false);
        //将X轴对应的数值转换成字符串
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int d = (int) value;
                String result = "";
                // Guards indices outside 0..4; value 2.0 gives "12:00", value 4.7 truncates to 4
                // and gives "00:00", and 5 gives an empty label.
                if (d >= 0 && d < xLine.length) {
                    result = xLine[d];
                }
                return result;
            }
        });
        // Makes the chart recompute its axis range after the maximum changed.
        barChart.notifyDataSetChanged();
        barChart.invalidate();
    }

    /**
     * 获取步数数据
     */
    public void loadData(String datime) {
        // GET request with the day and userId as parameters; the callbacks below decide how the
        // chart reacts.
        new HttpClient.Builder()
                .baseUrl("https://api.health-app.example/app/")
                .url("stepData/allDayInfo")
                .bodyType(3, BushuTopBean.class)
                .params("day", datime)
                .params("userId", showUsereId)
                .build(0)
                .get(new OnResultListener<BushuTopBean>() {
                    @Override
                    public void onSuccess(BushuTopBean result) {
                        // Logs the whole response as JSON at error level on every success.
                        Log.e("步数步数", "本地数据列表===>" + new Gson().toJson(result));
                        // listData is null only after onDestroy, so the response is dropped.
                        if (listData == null) {
                            return;
                        }
                        // Cleared before the code is checked, so rows from an earlier day never
                        // survive a failed response.
                        listData.clear();
                        // When the code is not 200, listData stays cleared and the chart is
                        // redrawn empty.
                        if (result.getCode() == 200) {
                            if (result.getData() != null) {
                                listData.addAll(result.getData());
                            }
                        }
                        // Runs for every success, so an empty or failed result still switches the
                        // chart to the placeholder.
                        drawBarChat();
                    }

                    // Errors and failures leave the chart and text views as they were.
                    @Override
                    public void onError(int code, String errorMessage) {

                    }

                    @Override
                    public void onFailure(String errorMessage) {

                    }
                });
    }

    /**
     * 绘制柱状图
     */
    public void drawBarChat() {
        // The bar entries are built on a worker thread from a copy of listData into a new list.
        // Every change to the chart and the TextViews, including replacing values with that new
        // list, is posted to the UI thread through barChart.post.
        final List<BushuTopBean.DataBean> data = listData == null
                ? new ArrayList<BushuTopBean.DataBean>()
                : new ArrayList<BushuTopBean.DataBean>(listData);
        // Entry building runs off the UI thread; only the posted runnables touch views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // values is null only after onDestroy, so nothing is drawn.
                if (values == null) {
                    return;
                }
                synchronized (values) {
                    // A new list, so the list the chart currently holds is never changed off the
                    // UI thread.
                    final ArrayList<BarEntry> entries = new ArrayList<>();
                    float maxCount = 0;
                    if (data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            BushuTopBean.DataBean dataBean = data.get(i);
                            String startTimeStamp = dataBean.getStartTimeStamp();
                            // The copy holds the same bean objects, so this trim also changes the
                            // beans in listData; a string shaped like yyyy-MM-dd HH:mm:ss keeps
                            // only HH:mm, and an already trimmed five-character value is left
                            // alone on a later call.
                            dataBean.setStartTimeStamp(startTimeStamp.length() > 17 ? startTimeStamp.substring(11, 16) : dataBean.getStartTimeStamp());
                            // The x value is the list index, so bars are evenly spaced in list
                            // order; the bean is kept as entry data for the axis formatter.
                            BarEntry barEntry = new BarEntry(i, dataBean.getStep(), dataBean);
                            entries.add(barEntry);
                            if (maxCount < dataBean.getStep()) {
                                maxCount = dataBean.getStep();
                            }
                        }
                        // Headroom above the tallest bar: a maximum of 50 keeps 100, 850 gives
                        // 1050, 5000 gives 5300, and 12000 gives 13000.
                        float maxValue = 100f;
                        if (maxCount < 100f) {
                            // 小于100步时保持默认最大值
                        } else if (maxCount < 1000f) {
                            maxValue = maxCount + 200;
                        } else if (maxCount < 10000f) {
                            maxValue = maxCount + 300;
                        } else {
                            maxValue = maxCount + 1000;
                        }
                        // A final copy is needed for use inside the anonymous Runnable.
                        float finalMaxValue = maxValue;
                        // View changes must run on the UI thread, so they are posted to the chart.
                        barChart.post(new Runnable() {
                            @Override
                            public void run() {
                                if (barChart == null) {
                                    return;
                                }
                                // Assigned before initData so the new data set wraps these
                                // entries.
                                values = entries;
                                initData();
                                // This branch only runs when the copied list is not empty. The text
                                // views show the step count and time of the last entry.
                                numTv.setText(String.valueOf(data.get(data.size() - 1).getStep()));
                                timeTv.setText(String.valueOf(data.get(data.size() - 1).getStartTimeStamp()));
                                barChart.setTouchEnabled(true);
                                // Passes scale factors of 0 to the chart's zoom call, centred at
                                // 0,0.
                                barChart.zoom(0,0,0,0);
                                //获取坐标X轴的oneLine对象
                                XAxis xAxis = barChart.getXAxis();
                                //精准设置坐标X轴最小值
                                xAxis.setAxisMinimum(-0.5f);
                                //精准设置坐标X轴最大值
                                xAxis.setAxisMaximum(values.size() - 0.5f);
                                //设置坐标X轴最大数量
                                xAxis.setLabelCount(values.size() > 4 ? 4 : values.size(), false);
                                //设置最小可见视图
                                if (values.size() < 4) {
                                    // With fewer than four bars the whole range fits, so
                                    // horizontal zoom is switched off; initData turns it back on
                                    // at the next redraw.
                                    barChart.setScaleXEnabled(false);
                                } else {
                                    // Zooming in always leaves at least three x units visible.
                                    barChart.setVisibleXRangeMinimum(3f);
                                }
                                //将X轴对应的数值转换成自定义字符串
                                xAxis.setValueFormatter(new ValueFormatter() {
                                    @Override
                                    public String getFormattedValue(float value) {
                                        int d = (int) value;
                                        try {
                                            // The value is truncated to an index, so -0.5 maps to
                                            // bar 0; an index out of range throws and is caught
                                            // below, giving an empty label.
                                            BushuTopBean.DataBean dataBean = (BushuTopBean.DataBean) values.get(d).getData();
                                            return dataBean.getStartTimeStamp();
                                        } catch (Exception ex) {
                                            return "";
                                        }
                                    }
                                });
                                //获取坐标左边的Y轴的oneLine对象
                                YAxis axisLeft = barChart.getAxisLeft();
                                //设置坐标左边Y轴最大值
                                axisLeft.setAxisMaximum(finalMaxValue);
                                ((BarDataSet) (barChart.getData()).getDataSetByIndex(0)).setValues(values);
                                // The data object recalculates its min and max before the chart
                                // recomputes its axes and redraws.
                                barChart.getData().notifyDataChanged();
                                barChart.notifyDataSetChanged();
                                barChart.invalidate();
                            }
                        });
                    } else {
                        // Empty result: show the placeholder and zero out the text views.
                        barChart.post(new Runnable() {
                            @Override
                            public void run() {
                                if (barChart == null) {
                                    return;
                                }
                                // values is not replaced in this branch, so initData inside
                                // defultBarView wraps the previous list; the clear below removes
                                // those bars.
                                defultBarView();
                                numTv.setText("0");
                                timeTv.setText("");
                                if (barChart.getData() != null &&
                                        barChart.getData().getDataSetCount() > 0) {
                                    ((BarDataSet) barChart.getData().getDataSetByIndex(0)).clear();
                                }
                                // initData always installs data, so getData is not null here.
                                barChart.getData().notifyDataChanged();
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * Drops every reference so the holder no longer keeps the context and views; later callbacks
     * then stop at their null checks.
     */
    public void onDestroy() {
        this.mContext = null;
        this.barChart = null;
        this.showUsereId = null;
        this.listData = null;
        this.values = null;
        this.chartValueSelectedListener = null;
        this.numTv = null;
        this.timeTv = null;
        this.xLine = null;
    }
}
