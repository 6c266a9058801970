/*
 * Fetches one day's temperature readings for a user, plots them on an MPAndroidChart line chart,
 * and reports the day's extremes and latest reading through OnCallBack. loadData requests the
 * readings and, on a 200 response, replaces allDate and calls setLineChart. setLineChart copies
 * the list, builds chart entries on a background thread and posts the chart update to the chart's
 * view thread. initData rebuilds the chart styling and the four data sets from the values lists,
 * so those lists must be filled before it runs. defultLineView shows a fixed placeholder axis when
 * there are no readings, and a sequence counter lets only the newest load apply its results.
 */
package com.lantalin.emma_main.ui.handsbiao.secondspage.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.TiwenBeans;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.ui.ChartMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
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

public class TiWenLineChartViewHolder {

    private Context mContext;
    private LineChart lineChart;
    private String[] xLine;

    private List<TiwenBeans.DataBean> allDate;

    /**
     * Backing lists for the four data sets, in data set order 0 to 3: every reading as a grey
     * line, then readings below 35, from 35 to 37.4, and above 37.4. They are cleared and refilled
     * only inside runnables posted to the chart, never from the worker thread.
     */
    private ArrayList<Entry> values = new ArrayList<>();
    private ArrayList<Entry> values1 = new ArrayList<>();
    private ArrayList<Entry> values2 = new ArrayList<>();
    private ArrayList<Entry> values3 = new ArrayList<>();

    /**
     * Y-axis bounds read by initData; setLineChart overwrites them with the loaded extremes, and
     * defultLineView sets 34 to 38.
     */
    Float minYNum = 35.5f;
    Float maxYNum = 37f;

    private OnCallBack onCallBack;
    /**
     * Point count threshold: with fewer readings every point gets its own label and horizontal
     * zoom is off; otherwise four evenly spaced labels are forced and zoom stays on.
     */
    private int xShowCount = 4;
    private String showUsereId;
    /**
     * Incremented by each setLineChart call; a posted update whose captured number no longer
     * matches was overtaken by a newer load and returns without touching the chart. It is volatile
     * because the worker thread and the chart's thread both read it.
     */
    private volatile int loadSeq;

    public TiWenLineChartViewHolder(Context mContext,String userId, LineChart lineChart, OnCallBack onCallBack) {
        this.mContext = mContext;
        this.showUsereId=userId;
        this.lineChart = lineChart;
        this.onCallBack = onCallBack;
        this.allDate = new ArrayList<>();
        // Blank until the first load or placeholder; initData later replaces this with the visible
        // "no data" text.
        this.lineChart.setNoDataText("");

    }

    /**
     * Applies all chart, axis and marker styling and installs a fresh LineData built from the
     * current values lists, so it must run after those lists are refilled. It resets the left axis
     * to minYNum and maxYNum and re-enables touch, which callers then adjust.
     */
    private void initData() {
        //是否绘制背景
        lineChart.setDrawGridBackground(false);
        //表示是否在折线图上添加边框,背景网格
        lineChart.setDrawBorders(false);
        lineChart.setTouchEnabled(true);

        // 设置拖拽
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setScaleXEnabled(true);
        // Only horizontal zoom is allowed; the temperature axis stays fixed.
        lineChart.setScaleYEnabled(false);
        // 如果禁用,扩展可以在x轴和y轴分别完成
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(true);


        // 无数据显示...
        lineChart.setNoDataText("没有数据");
        lineChart.setNoDataTextColor(Color.parseColor("#00D3DC"));

        // 设置描述文本
        Description description = lineChart.getDescription();
        description.setText("血压数据");
        description.setEnabled(false);

        // 获得左下角图列
        lineChart.getLegend().setEnabled(false);
        // 滑动惯性mDragDecelerationFrictionCoef，1代表永不减速，0代表立刻停止。
        // enable dragging
        lineChart.setDragDecelerationEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.8f);
        lineChart.setExtraBottomOffset(10f);
        // 设置X轴
        XAxis xAxis = lineChart.getXAxis();
        // 设置X轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);
        xAxis.setDrawAxisLine(false);
        xAxis.setYOffset(5f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setCenterAxisLabels(false);
        xAxis.setAxisMinimum(0);
        xAxis.setGranularity(1);
        xAxis.setEnabled(true);
        // 获得右侧坐标轴
        YAxis rightAxis = lineChart.getAxisRight();
        // 设置不显示右侧坐标轴
        rightAxis.setEnabled(false);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setAxisMinimum(minYNum );
        leftAxis.setAxisMaximum(maxYNum);

        leftAxis.setGranularity(0.1f);
        leftAxis.setYOffset(-5f);
        leftAxis.setXOffset(0f);
        leftAxis.setLabelCount(6, false);
        leftAxis.setTextColor(Color.parseColor("#999999"));
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(Color.parseColor("#DADADA"));
        leftAxis.setZeroLineWidth(1f);

        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setEnabled(true);
        //设置自定义标记
        ChartMarkerView mv = new ChartMarkerView(mContext, R.layout.custom_chart_market_layout);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart

        // The order these sets are added fixes their indexes 0 to 3, which setLineChart relies on
        // when it calls getDataSetByIndex.
        List<ILineDataSet> sets = new ArrayList<>();
        LineDataSet set0 = new LineDataSet(values, "");
        set0.setLineWidth(1f);
        set0.setDrawCircles(false);
        set0.setDrawCircleHole(false);
        set0.setColor(Color.parseColor("#D8D8D8"));
        set0.setCircleColor(Color.parseColor("#D8D8D8"));
        set0.setDrawValues(false);
        set0.setHighLightColor(Color.parseColor("#D8D8D8"));
        sets.add(set0);

        LineDataSet set1 = new LineDataSet(values1, "<35");
        // The three band sets draw only coloured circles, with a transparent zero-width line, so
        // each point on the grey line of set0 is coloured by its band.
        set1.setLineWidth(0f);
        set1.setCircleRadius(2f);
        set1.setDrawCircleHole(false);
        set1.setColor(Color.TRANSPARENT);
        set1.setCircleColor(Color.parseColor("#3678FD"));
        set1.setDrawValues(false);
        set1.setHighLightColor(Color.parseColor("#3678FD"));
        sets.add(set1);

        LineDataSet set2 = new LineDataSet(values2, "35~37.4");
        set2.setLineWidth(0f);
        set2.setCircleRadius(2f);
        set2.setDrawCircleHole(false);
        set2.setColor(Color.TRANSPARENT);
        set2.setCircleColor(Color.parseColor("#55BCBD"));
        set2.setDrawValues(false);
        set2.setHighLightColor(Color.parseColor("#55BCBD"));
        sets.add(set2);

        LineDataSet set3 = new LineDataSet(values3, ">37.4");
        set3.setLineWidth(0f);
        set3.setCircleRadius(2f);
        set3.setDrawCircleHole(false);
        set3.setColor(Color.TRANSPARENT);
        set3.setCircleColor(Color.parseColor("#F96522"));
        set3.setDrawValues(false);
        set3.setHighLightColor(Color.parseColor("#F96522"));
        sets.add(set3);


        LineData data = new LineData(sets);
        lineChart.setData(data);
        lineChart.invalidate();
    }

    /**
     * Placeholder for a day without readings: initData runs first with the current lists, then the
     * axes are widened to 34 to 38 and five fixed clock labels span x from 0 to 4. Touch is
     * disabled because there is nothing to inspect.
     */
    public void defultLineView() {
        initData();

        minYNum = 34f;
        maxYNum = 38f;
        xLine = new String[]{"00:00", "06:00", "12:00", "18:00", "00:00"};
        lineChart.setTouchEnabled(false);
        lineChart.getXAxis().setAxisMaximum(xLine.length - 1);
        // Forcing exactly five labels over the range 0 to 4 puts one label on each integer, so
        // each label in xLine is shown once.
        lineChart.getXAxis().setLabelCount(xLine.length, true);
        lineChart.getAxisLeft().setAxisMinimum(minYNum );
        lineChart.getAxisLeft().setAxisMaximum(maxYNum);
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates the axis position to an index and returns an empty label for any
                // position outside the five entries.
                int v = (int) value;
                if (v >= 0 && v < xLine.length) {
                    return xLine[v];
                } else {
                    return "";
                }
            }

        });
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    /**
     * Requests the readings for the given day and the user passed to the constructor. Only a
     * response with code 200 changes the chart; errors and failures are just logged and leave the
     * chart as it was.
     */
    public void loadData(String datime) {
        Log.e("获取当天体温全部数据", "获取当天体温全部数据===>" + datime);
        new HttpClient.Builder().baseUrl("https://api.vendor.example/app/")
                .url("temperatureData/allDayInfo")
                .bodyType(3, TiwenBeans.class)
                .params("day", datime)
                .params("userId", showUsereId)
                .build(0)
                .get(new OnResultListener<TiwenBeans>() {

                    @Override
                    public void onSuccess(TiwenBeans result) {
                        Log.e("获取当天体温全部数据", "获取当天体温全部数据===>" + new Gson().toJson(result));
                        if (200 == result.getCode() && allDate != null) {
                            // A 200 response with no data still clears the list, so setLineChart
                            // takes its empty branch and shows the placeholder.
                            allDate.clear();
                            if (result.getData() != null) {
                                allDate.addAll(result.getData());
                            }
                            setLineChart();
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        Log.e("获取当天体温全部数据", "onError===>" + msg);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("获取当天体温全部数据", "onFailure===>" + message);
                    }
                });
    }

    private void setLineChart() {
        // The counter is taken, and the list copied, before the thread starts, so a later response
        // that clears allDate cannot change what this run plots.
        final int seq = ++loadSeq;
        final List<TiwenBeans.DataBean> snapshot = new ArrayList<>(allDate);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (null == allDate) {
                    return;
                }
                synchronized (allDate) {
                    final ArrayList<Entry> newValues = new ArrayList<>();
                    final ArrayList<Entry> newValues1 = new ArrayList<>();
                    final ArrayList<Entry> newValues2 = new ArrayList<>();
                    final ArrayList<Entry> newValues3 = new ArrayList<>();

                    // Start values that only move outward: the reported minimum never exceeds 37
                    // and the maximum never drops below 35, but readings inside that band still
                    // set both. For example, a single reading of 36.5 gives min and max of 36.5.
                    float minY = 37f;
                    float maxY = 35f;

                    if (snapshot.size() > 0) {
                        for (int i = 0; i < snapshot.size(); i++) {
                            double ttt = snapshot.get(i).getTemperature();
                            if (minY > ttt) {
                                // The double is turned into a float through its decimal string, so
                                // the float is parsed from the printed value.
                                minY = Float.valueOf(String.valueOf(ttt));
                            }
                            if (maxY < ttt) {
                                //设置y轴最大值
                                maxY = Float.valueOf(String.valueOf(ttt));
                            }
                            Entry entry = new Entry();
                            // X is the reading's index in the list, not its time; the label
                            // formatters map the index back to the reading's start timestamp.
                            entry.setX(i);
                            entry.setY(Float.valueOf(String.valueOf(ttt)));
                            entry.setData(snapshot.get(i));
                            newValues.add(entry);
                            // Each entry is shared by set0 and exactly one band: 37.4 falls in the
                            // middle band, 37.5 in the upper one, 34.9 in the lower one.
                            if (ttt < 35) {
                                newValues1.add(entry);
                            } else if (ttt >= 35 && ttt <= 37.4) {
                                newValues2.add(entry);
                            } else if (ttt > 37.4) {
                                newValues3.add(entry);
                            }
                        }
                        final float finalMin = minY;
                        final float finalMax = maxY;

                        if (null != onCallBack) {
                            // Posted separately from the chart update below; both check the
                            // sequence number, so an outdated load neither reports extremes nor
                            // redraws.
                            lineChart.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (seq != loadSeq) {
                                        return;
                                    }
                                    onCallBack.onResult(String.valueOf(finalMin), String.valueOf(finalMax));
                                }
                            });
                        }

                        lineChart.post(new Runnable() {
                            @Override
                            public void run() {
                                if (seq != loadSeq) {
                                    return;
                                }
                                // Lists and bounds are replaced on the chart's thread before
                                // initData, because initData builds the data sets from them.
                                minYNum = finalMin;
                                maxYNum = finalMax;
                                values.clear();
                                values.addAll(newValues);
                                values1.clear();
                                values1.addAll(newValues1);
                                values2.clear();
                                values2.addAll(newValues2);
                                values3.clear();
                                values3.addAll(newValues3);
                                initData();

                                if (null != onCallBack) {
                                    // The snapshot is non-empty in this branch, so the last
                                    // element is the latest reading and the lookup cannot fail.
                                    TiwenBeans.DataBean entry = snapshot.get(snapshot.size() - 1);
                                    onCallBack.setTiWenText(entry.getStartTimeStamp(), String.valueOf(entry.getTemperature()));
                                }

                                // Scaling by zero is limited by the chart's minimum scale, which
                                // puts the view back to fully zoomed out before the new axis range
                                // is applied.
                                lineChart.zoom(0f, 0f, 0f, 0f);
                                lineChart.getXAxis().setAxisMaximum(snapshot.size() - 1);
                                // Pads the range by 0.2 on each side so points at the extremes are
                                // not drawn on the axis edge. With readings from 36.1 to 37.0 the
                                // axis spans 35.9 to 37.2; a minimum of 0 or less is clamped to 0.
                                lineChart.getAxisLeft().setAxisMinimum(minYNum > 0 ? minYNum-0.2F : 0);
                                lineChart.getAxisLeft().setAxisMaximum(maxYNum+0.2F);
                                lineChart.setTouchEnabled(true);

                                if (snapshot.size() < xShowCount) {
                                    lineChart.setScaleXEnabled(false);
                                    // With fewer than four readings, horizontal zoom is off and
                                    // the label count equals the point count, without forcing
                                    // labels onto exact positions.
                                    lineChart.getXAxis().setLabelCount(snapshot.size(), false);
                                    lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                                        @Override
                                        public String getFormattedValue(float value) {
                                            try {
                                                int v = (int) value;
                                                // An index past the list or a timestamp that cannot
                                                // be converted throws, and the catch turns either
                                                // into an empty label.
                                                TiwenBeans.DataBean entry = snapshot.get(v);
                                                return TimeXutils.Hm(TimeXutils.dateToLong(entry.getStartTimeStamp()));
                                            } catch (Exception e) {
                                                return "";
                                            }
                                        }
                                    });
                                } else {
                                    // With four or more readings, exactly four labels are forced
                                    // across the range. For ten readings on an axis from 0 to 9
                                    // they fall at 0, 3, 6 and 9, and zooming moves them to
                                    // fractional positions.
                                    lineChart.getXAxis().setLabelCount(xShowCount, true);
                                    // Zooming in can never show less than three x units, so at
                                    // least four points stay visible.
                                    lineChart.setVisibleXRangeMinimum(xShowCount - 1);
                                    lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                                        @Override
                                        public String getFormattedValue(float value) {
                                            try {
                                                int v = (int) value;
                                                if (v >= snapshot.size()) {
                                                    return "";
                                                }
                                                // 四舍五入到最近的数据点
                                                int finalV = (int) ((value * 10 + 5) / 10);
                                                TiwenBeans.DataBean m = snapshot.get(finalV);
                                                return TimeXutils.Hm(TimeXutils.dateToLong(m.getStartTimeStamp()));
                                            } catch (Exception e) {
                                                return "";
                                            }
                                        }
                                    });
                                }
                                ((LineDataSet) lineChart.getData().getDataSetByIndex(0)).setValues(values);

                                ((LineDataSet) lineChart.getData().getDataSetByIndex(1)).setValues(values1);
                                ((LineDataSet) lineChart.getData().getDataSetByIndex(2)).setValues(values2);
                                ((LineDataSet) lineChart.getData().getDataSetByIndex(3)).setValues(values3);

                                // The data object, then the chart, must both be told about the new
                                // values so axis ranges are recomputed before the redraw.
                                lineChart.getData().notifyDataChanged();
                                lineChart.notifyDataSetChanged();
                                lineChart.invalidate();
                            }
                        });
                    } else {
                        // No readings: after the sequence check, all series are emptied, the
                        // placeholder axis is shown, and the callback receives "--" for both
                        // extremes and blank text.
                        lineChart.post(new Runnable() {
                            @Override
                            public void run() {
                                if (seq != loadSeq) {
                                    return;
                                }
                                values.clear();
                                values1.clear();
                                values2.clear();
                                values3.clear();
                                defultLineView();
                                if (null != onCallBack) {
                                    onCallBack.onResult("--", "--");
                                    onCallBack.setTiWenText("", "");
                                }
                            }
                        });
                    }


                }
            }
        }).start();
    }


    /**
     * Receives results on the chart's thread: onResult gets the day's minimum and maximum as text,
     * or "--" when there are none, and setTiWenText gets the latest reading's start timestamp and
     * temperature, or empty strings.
     */
    public interface OnCallBack {
        void onResult(String min, String max);

        void setTiWenText(String timer, String tiwen);

    }
}
