/*
 * Shows one user's blood-oxygen readings for a day as a bar chart, coloured red, orange or green
 * by value band. The caller first calls defultBarView to draw an empty placeholder axis, then
 * loadData with a day string; a successful response replaces the shared record list and triggers
 * setLineChart. setLineChart sorts the records into three entry lists on a worker thread, then
 * posts back to the chart to rebuild it through initData and set the axis ranges. Results reach
 * the caller through the OnCallBack interface, and onDestroy drops every reference so that later
 * callbacks return early.
 */
package com.lantalin.emma_main.ui.handsbiao.secondspage.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.lantalin.emma_common.bean.XueYangBean;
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class XueYangBarChartViewHolder {

    private Context mContext;
    private OnCallBack onCallBack;

    private String showUsereId;  //用户id
    private BarChart barChart;

    /**
     * Y-axis bounds for the loaded data. Each run of setLineChart recomputes minYNum as the lowest
     * reading minus 3, and maxYNum stays at 100.
     */
    private Float minYNum = 95f;
    private Float maxYNum = 100f;

    /**
     * Records from the last successful response. It is also the lock object shared by the network
     * callback and the worker thread in setLineChart. It becomes null after onDestroy.
     */
    private List<XueYangBean.DataBean> allDate;
    /**
     * Entry lists for the below-85, 85–95 and above-95 bands. initData reads these fields, so they
     * must be assigned before it runs.
     */
    private List<BarEntry> listA;
    private List<BarEntry> listB;
    private List<BarEntry> listC;
    /**
     * Labels for the placeholder X axis, indexed by the formatter in defultBarView.
     */
    private String[] xLine;

    /**
     * Blanks the no-data text so the chart shows nothing until initData sets its own message.
     */
    public XueYangBarChartViewHolder(Context context, String showUsereId, BarChart barChart, OnCallBack onCallBack) {
        this.mContext = context;
        this.showUsereId = showUsereId;
        this.barChart = barChart;
        this.onCallBack = onCallBack;
        allDate = new ArrayList<>();
        listA = new ArrayList<>();
        listB = new ArrayList<>();
        listC = new ArrayList<>();

        barChart.setNoDataText("");
    }

    /**
     * Restyles the chart and replaces its data with three new data sets built from the current
     * listA, listB and listC. It runs again on every redraw, so axis settings made before it are
     * overwritten and must be reapplied afterwards.
     */
    private void initData() {

        //最多绘制数值标签的数量
        barChart.setMaxVisibleValueCount(100);
        //设置表格背景色
        barChart.setDrawGridBackground(false);
        //设置表格边框
        barChart.setDrawBorders(false);
        //设置图表是否可以触摸，如为false，则不能拖动，缩放等
        barChart.setTouchEnabled(true);
        //可拖拽
        barChart.setDragEnabled(true);
        //可缩放
        barChart.setScaleEnabled(true);
        //设置x轴可缩放
        barChart.setScaleXEnabled(true);
        //设置y轴不可缩放
        barChart.setScaleYEnabled(false);
        //设置图表是否支持捏拉放大
        barChart.setPinchZoom(false);
        //双击是否放大
        barChart.setDoubleTapToZoomEnabled(true);
        //表格无数据时显示的文字
        barChart.setNoDataText("没有数据");
        //设置没有数据时和文本颜色
        barChart.setNoDataTextColor(Color.parseColor("#00D3DC"));
        //设置表格描述
        barChart.getDescription().setText("血氧数据");
        //设置描述不可见
        barChart.getDescription().setEnabled(false);
        //不显示图例
        barChart.getLegend().setEnabled(false);
        //拖拽后惯性滑动
        barChart.setDragDecelerationEnabled(true);
        //设置惯性滑动摩擦系数
        barChart.setDragDecelerationFrictionCoef(0.8f);
        //设置底部空出来的距离（为了不让表格遮盖底部文字）
        barChart.setExtraBottomOffset(10f);

        //设置x轴样式
        XAxis x = barChart.getXAxis();
        x.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴位置
        x.setTextSize(12f);//字体大小
        x.setDrawAxisLine(false);//去掉x轴
        x.setYOffset(5f);//设置X轴坐标文字与X轴的距离
        x.setDrawGridLines(false);
        x.setTextColor(Color.parseColor("#999999"));//字体颜色
        x.setCenterAxisLabels(false);//从原点开始显示
        // Placeholder start of the X axis; setLineChart moves it to -0.5 once records are loaded.
        x.setAxisMinimum(0);//设置x轴开始
        x.setGranularity(1.0f); // 最小间隔为1
        x.setEnabled(true);//开始显示内容

        //设置Y轴样式
        YAxis yl = barChart.getAxisLeft();
        //Y轴标签显示在图表外侧
        yl.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //Y轴表格是否显示
        yl.setDrawGridLines(true);
        //设置之后，小格格里面的数据点每次都是一样的
        yl.setGranularityEnabled(true);

        //设置Y轴开始
        yl.setAxisMinimum(0);
        // Default 0–100 range; setLineChart replaces it with minYNum..maxYNum.
        yl.setAxisMaximum(100f);
        //Y轴标签垂直偏移
        yl.setYOffset(-5f);
        yl.setXOffset(0);
        //设置Y轴坐标点数量（4个点，是否包含最后一个）包含网格后，会在最后或者开始又小格格分割一次-有时候感觉屏幕就会显示不下
        yl.setLabelCount(4, false);
        //Y轴字体颜色
        yl.setTextColor(Color.parseColor("#999999"));

        //显示零线
        yl.setDrawZeroLine(true);
        yl.setZeroLineColor(Color.parseColor("#DADADA"));
        yl.setZeroLineWidth(1);
        //设置Y轴显示
        yl.setEnabled(true);
        //设置Y轴网格显示为虚线格式
        yl.enableGridDashedLine(10f, 10f, 0f);
        //不绘制Y轴线
        yl.setDrawAxisLine(false);


        //右侧不显示Y轴(双坐标情况下)
        barChart.getAxisRight().setEnabled(false);
        //点击显示标记信息
        ChartMarkerView mv = new ChartMarkerView(mContext, R.layout.custom_chart_market_layout);
        // set the marker to the chart
        mv.setChartView(barChart);
        // The marker view is recreated on every initData call.
        barChart.setMarker(mv);

        // Insertion order fixes the set indices: 0 is red, 1 is orange and 2 is green.
        // setLineChart addresses the sets by these indices.
        List<IBarDataSet> dataSets = new ArrayList<>();
        BarDataSet setA = new BarDataSet(listA, "<85%");
        setA.setDrawIcons(false);
        setA.setColor(Color.parseColor("#DF2930"));
        setA.setDrawValues(false);
        setA.setHighLightColor(Color.parseColor("#DF2930"));
        dataSets.add(setA);

        BarDataSet setB = new BarDataSet(listB, "85~95%");
        setB.setDrawIcons(false);
        setB.setColor(Color.parseColor("#FF7800"));
        setB.setDrawValues(false);
        setB.setHighLightColor(Color.parseColor("#FF7800"));
        dataSets.add(setB);

        BarDataSet setC = new BarDataSet(listC, ">95%");
        setC.setDrawIcons(false);
        setC.setColor(Color.parseColor("#42BB3F"));
        setC.setDrawValues(false);
        setC.setHighLightColor(Color.parseColor("#42BB3F"));
        dataSets.add(setC);

        //将 BarDataSet 对象放入到数组中
        BarData data = new BarData(dataSets);
        // Bars sit one unit apart on X, so a width of 0.8 leaves a 0.2 gap between neighbours.
        data.setBarWidth(0.8f); // 柱子宽度
        //为表格设置数据
        barChart.setData(data);
        barChart.invalidate();
    }

    /**
     * Draws an empty chart with five fixed time labels and touch turned off; it is used before
     * data arrives and when a day has no records.
     */
    public void defultBarView() {
        initData();

        xLine = new String[]{"00:00", "06:00", "12:00", "18:00", "00:00"};
        //设置X轴的数据
        barChart.setTouchEnabled(false);
        // Five labels give axis positions 0–4, so the maximum is length minus 1.
        barChart.getXAxis().setAxisMaximum(xLine.length - 1);
        barChart.getXAxis().setLabelCount(xLine.length, false);
        barChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates the axis value, so 2.0 maps to "12:00", and any position
                // outside 0–4 gets an empty label.
                int index = (int) value;
                if (index >= 0 && index < xLine.length) {
                    return xLine[index];
                }
                return "";
            }
        });
        barChart.notifyDataSetChanged();
        barChart.invalidate();
    }

    /***获取当天所有的血氧记录*/
    public void loadData(String datime) {
        // Sends a GET request with the day and user id and parses the response into XueYangBean.
        Log.e("获取当天血氧全部数据", "获取当天血氧全部数据===>" + datime);
        //参数
        new HttpClient.Builder().baseUrl("https://app.health-platform.example/app/").url("sao2Data/allDayInfo")
                .bodyType(3, XueYangBean.class).params("day", datime)
                .params("userId", showUsereId)
                .build(0).get(new OnResultListener<XueYangBean>() {
            @Override
            public void onSuccess(XueYangBean result) {
                Log.e("获取当天血氧全部数据", "获取当天血氧全部数据===>" + new Gson().toJson(result));
                // Only code 200 replaces the records. A null data list leaves allDate empty, which
                // makes setLineChart fall back to the placeholder. The null check skips the work
                // after onDestroy.
                if (200 == result.getCode() && allDate != null) {
                    // Same lock that setLineChart's worker holds while it reads the list.
                    synchronized (allDate) {
                        allDate.clear();
                        if (result.getData() != null) {
                            allDate.addAll(result.getData());
                        }
                    }
                    setLineChart();
                }
            }

            // Errors are only logged, so the chart keeps whatever it last showed.
            @Override
            public void onError(int code, String msg) {
                Log.e("绑定手表设备", "onError===>" + msg);
            }

            @Override
            public void onFailure(String msg) {
                Log.e("绑定手表设备", "onFailure===>" + msg);
            }
        });
    }

    /**
     * Builds the bar entries on a new thread and hands every chart and callback change to
     * barChart.post, so those changes run on the chart's UI thread.
     */
    private void setLineChart() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (allDate == null) {
                    return;
                }
                // The lock covers only the building of the entries. The posted runnables run
                // later, after it has been released.
                synchronized (allDate) {

                    final List<BarEntry> newA = new ArrayList<>();
                    final List<BarEntry> newB = new ArrayList<>();
                    final List<BarEntry> newC = new ArrayList<>();

                    int maxSao2 = 0;
                    int minSao2 = 100;
                    // Both bounds are reset on every run, so an earlier load does not affect the
                    // new range.
                    minYNum = 100f;
                    maxYNum = 100f;
                    if (allDate.size() > 0) {
                        for (int i = 0; i < allDate.size(); i++) {

                            int sao2 = allDate.get(i).getSaO2();
                            // Example: readings 97, 92 and 99 leave minYNum and minSao2 at 92 and
                            // maxSao2 at 99. If every reading is 100, minSao2 stays at its
                            // starting value of 100.
                            if (sao2 < minYNum) {
                                minSao2 = sao2;
                                minYNum = Float.valueOf(sao2 + "");
                            }
                            if (sao2 > maxSao2) {
                                maxSao2 = sao2;
                            }

                            // X is the record's position in the list, not its time. The record is
                            // kept on the entry so it travels with the bar.
                            BarEntry entry0_1 = new BarEntry(i, sao2);
                            entry0_1.setData(allDate.get(i));
                            // A reading of 95 goes to the orange set because that branch is tested
                            // first, so the last branch only ever gets readings above 95.
                            if (sao2 < 85) {
                                newA.add(entry0_1);
                            } else if (sao2 >= 85 && sao2 <= 95) {
                                newB.add(entry0_1);
                            } else if (sao2 >= 95) {
                                newC.add(entry0_1);
                            }
                        }

                        // Copies to effectively final locals so the posted runnable can capture
                        // them.
                        if (onCallBack != null) {
                            int finalMinSao = minSao2;
                            int finalMaxSao = maxSao2;
                            barChart.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (onCallBack == null || allDate == null || allDate.isEmpty()) {
                                        return;
                                    }
                                    // The latest text shown is the time and reading of the last
                                    // record in the list.
                                    XueYangBean.DataBean dataBean = allDate.get(allDate.size() - 1);
                                    onCallBack.onResult(String.valueOf(finalMinSao), String.valueOf(finalMaxSao));
                                    onCallBack.setXueYaText(dataBean.getStartTimeStamp(), String.valueOf(dataBean.getSaO2()));
                                }
                            });
                        }

                        // Example: a lowest reading of 92 gives a Y range of 89 to 100, leaving
                        // room below the shortest bar.
                        minYNum = minYNum - 3;

                        barChart.post(new Runnable() {
                            @Override
                            public void run() {
                                if (barChart == null || allDate == null || allDate.isEmpty()) {
                                    return;
                                }
                                // Assigned before initData because initData builds its data sets
                                // from these fields.
                                listA = newA;
                                listB = newB;
                                listC = newC;
                                initData();

                                if (onCallBack != null) {
                                    XueYangBean.DataBean dataBean = allDate.get(allDate.size() - 1);
                                    // When records exist, setXueYaText has also been posted from
                                    // the callback block above, so it can run twice for one load.
                                    onCallBack.setXueYaText(dataBean.getStartTimeStamp(), String.valueOf(dataBean.getSaO2()));
                                }

                                barChart.setTouchEnabled(true);
                                //把缩放比例还原
                                barChart.zoom(0f, 0f, 0f, 0f);
                                // Half a bar of margin at each end. With 10 records the axis runs
                                // from -0.5 to 9.5, so the first and last bars show in full.
                                barChart.getXAxis().setAxisMinimum(0 - 0.5f);
                                //首尾各留半个柱宽，使柱子完整显示
                                barChart.getXAxis().setAxisMaximum(allDate.size() - 0.5f);
                                // At most four X labels, whatever the number of records.
                                barChart.getXAxis().setLabelCount(allDate.size() > 4 ? 4 : allDate.size(), false);
                                //设置X轴的数据
                                barChart.getXAxis().setValueFormatter(new ValueFormatter() {
                                    @Override
                                    public String getFormattedValue(float value) {
                                        // The truncated axis value is used as an index into
                                        // allDate.
                                        int index = (int) value;
                                        try {
                                            // Timestamps longer than 17 characters are cut to
                                            // characters 11–15; a "yyyy-MM-dd HH:mm:ss" string
                                            // becomes "HH:mm". An out-of-range index or a null
                                            // timestamp lands in the catch and yields an empty
                                            // label.
                                            String timeStamp = allDate.get(index).getStartTimeStamp();
                                            if (timeStamp.length() > 17) {
                                                return timeStamp.substring(11, 16);
                                            } else {
                                                return timeStamp;
                                            }
                                        } catch (Exception e) {
                                            return "";
                                        }
                                    }
                                });

                                //Y轴开始
                                barChart.getAxisLeft().setAxisMinimum(minYNum);
                                //Y轴结束
                                barChart.getAxisLeft().setAxisMaximum(maxYNum);

                                // With fewer than four bars, horizontal zoom is turned off.
                                // Otherwise the zoom stops when three bars fill the view.
                                if (allDate.size() < 4) {
                                    barChart.setScaleXEnabled(false);
                                } else {
                                    barChart.setVisibleXRangeMinimum(3);
                                }

                                ((BarDataSet) barChart.getData().getDataSetByIndex(0)).setValues(listA);
                                ((BarDataSet) barChart.getData().getDataSetByIndex(1)).setValues(listB);
                                ((BarDataSet) barChart.getData().getDataSetByIndex(2)).setValues(listC);

                                //更新所有的数据
                                barChart.getData().notifyDataChanged();
                                // Both notifications are needed after setValues so the data and
                                // the chart recompute their bounds before the redraw.
                                barChart.notifyDataSetChanged();
                                barChart.invalidate();
                            }
                        });
                    } else {
                        // No records: the entry lists are emptied, the caller gets "--" and empty
                        // text, and the placeholder view is redrawn.
                        barChart.post(new Runnable() {
                            @Override
                            public void run() {
                                if (barChart == null) {
                                    return;
                                }
                                listA = newA;
                                listB = newB;
                                listC = newC;
                                if (onCallBack != null) {
                                    onCallBack.onResult("--", "--");
                                    onCallBack.setXueYaText("", "");
                                }
                                // defultBarView runs initData with the now-empty lists, which
                                // removes any bars left from the previous day.
                                defultBarView();
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * Nulls every reference. Pending callbacks and posted runnables check allDate or barChart for
     * null and return.
     */
    public void onDestroy() {
        mContext = null;
        barChart = null;
        onCallBack = null;
        allDate = null;
        listA = null;
        listB = null;
        listC = null;
        xLine = null;
    }

    /**
     * onResult gets the day's lowest and highest readings as text, or "--" when there are none.
     * setXueYaText gets the last record's timestamp and reading, or empty strings.
     */
    public interface OnCallBack {
        void onResult(String minVaule, String maxValue);

        void setXueYaText(String time, String xueyang);
    }

}
