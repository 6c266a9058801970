/*
 * Draws a glucose line chart plus four point-only series (labels 吃饭, 运动, 用药, 校准) on an
 * MPAndroidChart LineChart. setData copies the ranges, goal bounds and entry lists into fields,
 * then setLineChart picks a path. If glucose points exist, initData rebuilds the chart and five
 * data sets and the axes are fitted to the data. Otherwise a fixed 00:00–24:00 placeholder grid is
 * drawn with touch off. The goal fields must be set before initData runs, because it reads them
 * into the limit lines.
 */
package com.lantalin.emma_main.ui.bloodevent.viewholder;

import android.content.Context;
import android.graphics.Color;

import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.ui.ChartMarkerView;
import com.lantalin.emma_main.viewspeak.util.DataUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

/*
    lineChart  血糖事件折线图
 */
public class FullScreenBloodEventLineChartViewHolder {
    private Context mContext;
    private LineChart lineChart;
    //Y
    private float minVal = 0;
    /**
     * minVal and maxVal are the lowest and highest incoming glucose values, combined with the goal
     * bounds in setLineChart to size the Y axis.
     */
    private float maxVal = 0;
    /**
     * mbgGoalLow and mbgGoalHigh become the two horizontal limit lines; initData reads them at
     * call time, so they must be assigned before it runs.
     */
    private float mbgGoalLow = 0;
    private float mbgGoalHigh = 0;
    //数据
    private ArrayList<Entry> values = new ArrayList<>();
    /**
     * values1 to values4 back data sets 1 to 4, and values backs set 0; only values decides
     * between the real and placeholder chart and sets the X range.
     */
    private ArrayList<Entry> values1 = new ArrayList<>();
    private ArrayList<Entry> values2 = new ArrayList<>();
    private ArrayList<Entry> values3 = new ArrayList<>();
    private ArrayList<Entry> values4 = new ArrayList<>();

    /**
     * Threshold for the X axis: below 8 glucose points zoom is off and each point may get a label;
     * from 8 up, 8 labels are forced and zoom stops at a 7-unit window.
     */
    private int xShowCount = 8;

    /**
     * Placeholder labels, looked up by the whole part of an X value.
     */
    private String[] xLine;
    private String showUsereId;



    /**
     * The no-data text stays blank until initData sets its own text and colour.
     */
    public FullScreenBloodEventLineChartViewHolder(Context mContext, LineChart lineChart,String showUsereId) {
        this.mContext = mContext;
        this.lineChart = lineChart;
        this.showUsereId = showUsereId;
        lineChart.setNoDataText("");
    }

    /**
     * Rebuilds the whole configuration on every call, including fresh limit lines and a new
     * LineData of five sets wrapping the current lists, so later code can find the sets by index 0
     * to 4.
     */
    private void initData(){


        //_______________________ 图表基础配置--第一步 ___________________________
        //去掉网格背景
        lineChart.setDrawGridBackground(false);
        //去掉图的边框
        lineChart.setDrawBorders(false);
        //是否开启触摸手势
        lineChart.setTouchEnabled(true);
        //设置是否拖拽
        lineChart.setDragEnabled(true);
        //是否可以缩放
        lineChart.setScaleEnabled(true);
        // Only horizontal zoom is allowed; the Y range is fixed by setAxisMaximum and
        // setAxisMinimum instead.
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        //设置为true：X和Y轴同时缩放。false：x,y轴将被单独放大或缩小。
        lineChart.setPinchZoom(false);
        //双击缩放
        lineChart.setDoubleTapToZoomEnabled(true);
        lineChart.setNoDataText("没有数据");
        lineChart.setNoDataTextColor(Color.parseColor("#00D3DC"));
        //设置描述文本
        lineChart.getDescription().setText("血糖数据");
        //不显示描述
        lineChart.getDescription().setEnabled(false);
        //不显示图例
        lineChart.getLegend().setEnabled(false);
        //拖动结束后继续惯性滑动
        lineChart.setDragDecelerationEnabled(true);
        // A higher coefficient keeps the fling going longer; 0.8 slows it gradually.
        lineChart.setDragDecelerationFrictionCoef(0.8f);

        //_________________________x 轴配置 ___________________________

        //获取显示的X对象
        XAxis xAxis = lineChart.getXAxis();
        //设置X坐标在图片底部显示，默认是上面的
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置 X轴 字体大小
        xAxis.setTextSize(12f);
        //不绘制Axis轴
        xAxis.setDrawAxisLine(false);
        //设置 X轴 字体距离图表的距离
        xAxis.setYOffset(1f);
        //不绘制网格线
        xAxis.setDrawGridLines(false);
        //设置 X 轴字体颜色
        xAxis.setTextColor(Color.parseColor("#999999"));
        //x轴上的标签是否位于两个轴之间，默认为false(在节点上)
        xAxis.setCenterAxisLabels(false);
        //设置X轴初始时最小值为0
        xAxis.setAxisMinimum(0f);
        //重置X 轴的刻度
        xAxis.setGranularity(1f);
        //显示 X轴
        xAxis.setEnabled(true);

        //________________________左 y 轴配置 ______________________________________

        YAxis leftAxis = lineChart.getAxisLeft();
        //y轴的标签画在图表外侧
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //设置是否绘制Y轴上的网格线（背景里面的线）
        leftAxis.setDrawGridLines(true);
        //启用轴的最小间隔
        leftAxis.setGranularityEnabled(true);
        //重置 Y 轴最小值
        leftAxis.setAxisMinimum(0);
        //重置 Y 轴最大值
        leftAxis.setAxisMaximum(15);
        //设置 Y轴 标签对于Y轴的偏移量
        leftAxis.setYOffset(-5f);
        leftAxis.setXOffset(0f);
        //设置Y轴显示的标签个数，第一个参数标签的个数，第二个参数是否强制设置
        leftAxis.setLabelCount(6, false);
        //设置 Y 轴 字体颜色
        leftAxis.setTextColor(Color.parseColor("#999999"));
        //绘制0值线
        leftAxis.setDrawZeroLine(true);
        //设置0值线颜色
        leftAxis.setZeroLineColor(Color.parseColor("#DADADA"));
        //设置0值线宽度
        leftAxis.setZeroLineWidth(1f);
        //显示左侧 Y 轴
        leftAxis.setEnabled(true);
        //网格线使用虚线
        leftAxis.enableGridDashedLine(10f,10f,0f);
        //去除Y轴
        leftAxis.setDrawAxisLine(false);
        //设置轴的最小间隔
        leftAxis.setGranularity(0.1f);



        // With the default goal values of 0, both limit lines sit on the zero line.
        LimitLine maxLimitLine = new LimitLine(mbgGoalHigh,"");
        maxLimitLine.setLineWidth(0.5f);
        maxLimitLine.setLineColor(Color.parseColor("#FF9F9F"));
        maxLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);

        LimitLine minLimitLine = new LimitLine(mbgGoalLow,"");
        minLimitLine.setLineWidth(0.5f);
        minLimitLine.setLineColor(Color.parseColor("#FF9F9F"));
        minLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);

        // Clearing first keeps only one pair of limit lines, since initData runs again on each
        // redraw.
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(maxLimitLine);
        leftAxis.addLimitLine(minLimitLine);

        //___________________右 y 轴配置 ______________________________________
        //隐藏右边 Y 轴
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        // The marker view appears over a highlighted point; setChartView lets it keep itself
        // inside the chart bounds.
        ChartMarkerView mv = new ChartMarkerView(mContext, R.layout.custom_chart_market_layout);
        mv.setChartView(lineChart);  // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart




        List<ILineDataSet> sets = new ArrayList<>();
        // Set 0 is the only visible line; sets 1 to 4 use zero width and a transparent colour so
        // only their circles show.
        LineDataSet mSet = new LineDataSet(values, "血糖");
        //设置曲线宽粗
        mSet.setLineWidth(1f);
        mSet.setCircleRadius(2f);
        mSet.setDrawCircleHole(false);
        //设置曲线颜色
        mSet.setColor(Color.parseColor("#00D3DC"));
        //设置点中心点颜色
        mSet.setCircleColor(Color.parseColor("#00D3DC"));
        //是否显示折线点上的数值
        mSet.setDrawValues(false);
        mSet.setHighLightColor(Color.parseColor("#00D3DC"));
        sets.add(mSet);

        // Event points share the X scale of the glucose points, so their X values must be indexes
        // in the same range.
        LineDataSet mSet1 = new LineDataSet(values1, "吃饭");
        //设置曲线宽粗
        mSet1.setLineWidth(0f);
        mSet1.setCircleRadius(3f);
        mSet1.setDrawCircleHole(false);
        //设置曲线颜色
        mSet1.setColor(Color.TRANSPARENT);
        //设置点中心点颜色
        mSet1.setCircleColor(Color.parseColor("#EE36E8"));
        //是否显示折线点上的数值
        mSet1.setDrawValues(false);
        mSet1.setHighLightColor(Color.parseColor("#EE36E8"));
        sets.add(mSet1);

        LineDataSet mSet2 = new LineDataSet(values2, "运动");
        //设置曲线宽粗
        mSet2.setLineWidth(0f);
        mSet2.setCircleRadius(3f);
        mSet2.setDrawCircleHole(false);
        //设置曲线颜色
        mSet2.setColor(Color.TRANSPARENT);
        //设置点中心点颜色
        mSet2.setCircleColor(Color.parseColor("#FFC645"));
        //是否显示折线点上的数值
        mSet2.setDrawValues(false);
        mSet2.setHighLightColor(Color.parseColor("#FFC645"));
        sets.add(mSet2);

        LineDataSet mSet3 = new LineDataSet(values3, "用药");
        //设置曲线宽粗
        mSet3.setLineWidth(0f);
        mSet3.setCircleRadius(3f);
        mSet3.setDrawCircleHole(false);
        //设置曲线颜色
        mSet3.setColor(Color.TRANSPARENT);
        //设置点中心点颜色
        mSet3.setCircleColor(Color.parseColor("#3C74FF"));
        //是否显示折线点上的数值
        mSet3.setDrawValues(false);
        mSet3.setHighLightColor(Color.parseColor("#3C74FF"));
        sets.add(mSet3);

        LineDataSet mSet4 = new LineDataSet(values4, "校准");
        //设置曲线宽粗
        mSet4.setLineWidth(0f);
        mSet4.setCircleRadius(3f);
        mSet4.setDrawCircleHole(false);
        //设置曲线颜色
        mSet4.setColor(Color.TRANSPARENT);
        //设置点中心点颜色
        mSet4.setCircleColor(Color.parseColor("#FF6070"));
        //是否显示折线点上的数值
        mSet4.setDrawValues(false);
        mSet4.setHighLightColor(Color.parseColor("#FF6070"));
        sets.add(mSet4);


        // Replaces any earlier LineData on the chart.
        LineData data = new LineData(sets);
        lineChart.setData(data);
    }

    //没有数据时显示的界面
    private void defultLineView() {
        // initData still runs so the grid, limit lines and empty sets match the real chart's look.
        initData();
        xLine = new String[]{"00:00","04:00","08:00","12:00","16:00","20:00","24:00"};

        // Touch is disabled and Y is fixed at 0 to 15, overriding the fitted values from an
        // earlier real chart.
        lineChart.setTouchEnabled(false);
        lineChart.getAxisLeft().setAxisMaximum(15);
        lineChart.getAxisLeft().setAxisMinimum(0);

        // Seven labels give an X range of 0 to 6; forcing 7 labels puts one on each integer.
        lineChart.getXAxis().setAxisMaximum(xLine.length - 1);
        lineChart.getXAxis().setLabelCount(xLine.length, true);
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates, so 3.9 maps to xLine[3] = "12:00"; anything outside 0 to 6
                // gets an empty label.
                int found = (int) value;
                if (found >= 0 && found < xLine.length) {
                    return xLine[found];
                } else {
                    return "";
                }
            }
        });

        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    /**
     * Lists are appended to the ones kept from earlier calls, not replaced; a null list is skipped
     * and leaves its series unchanged.
     */
    public void setData(float minValue , float maxValue, float bgGoalLow , float bgGoalHigh, ArrayList<Entry> sgvValue , ArrayList<Entry> dietValue ,ArrayList<Entry> sportValue ,ArrayList<Entry> drugValue ,ArrayList<Entry> inflexValue) {

        maxVal = maxValue;
        minVal = minValue;
        mbgGoalLow = bgGoalLow;
        mbgGoalHigh = bgGoalHigh;
        if ( sgvValue != null) {
            values.addAll(sgvValue);
        }
        if ( dietValue != null) {
            values1.addAll(dietValue);
        }
        if ( sportValue != null) {
            values2.addAll(sportValue);
        }
        if ( drugValue != null) {
            values3.addAll(drugValue);
        }
        if ( inflexValue != null) {
            values4.addAll(inflexValue);
        }

        setLineChart();
    }

    private void setLineChart() {
        // Only glucose points decide the mode; event points alone still give the placeholder.
        if(values.size() > 0) {
            initData();
            // 恢复缩放，避免之前缩放参数有影响
            lineChart.zoom(0f,0f,0f,0f);
            // X runs from 0 to n−1, one unit per glucose point, so the axis follows list order,
            // not time spacing.
            lineChart.getXAxis().setAxisMaximum(values.size() -1);
            //Y轴
            lineChart.getAxisLeft().setAxisMaximum(DataUtil.getMaxVal(maxVal > mbgGoalHigh ? maxVal : mbgGoalHigh));
            lineChart.getAxisLeft().setAxisMinimum(DataUtil.getMinVal(minVal > mbgGoalLow ? mbgGoalLow : minVal));
            lineChart.setTouchEnabled(true);


            // With fewer than 8 points X zoom is switched off and the label count follows the
            // point count, not forced.
            if( values.size() < xShowCount) { // 数据少于固定个数时不可缩放
                lineChart.setScaleXEnabled(false);
                lineChart.getXAxis().setLabelCount(values.size(), false);
                lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        // The label reads the entry's data as a Gson LinkedTreeMap, takes its
                        // "recordTime" string and formats it with TimeXutils.Hm; an index out of
                        // range, missing data or wrong type falls into the catch and gives "".
                        int found = (int) value;

                        try {
                            return TimeXutils.Hm(TimeXutils.dateToLong((String) ((LinkedTreeMap) values.get(found).getData()).get("recordTime")));
                        }catch (Exception e){
                            return "";
                        }
                    }
                });
            } else {
                // From 8 points up, exactly 8 evenly spaced labels are forced, and they usually
                // fall between integer X values.
                lineChart.getXAxis().setLabelCount(xShowCount, true);
                //设置可见 X 轴的最小范围。 例如，如果设置为3，则在缩放后不能缩小任何超过3个值。x轴标签不受影响。
                lineChart.setVisibleXRangeMinimum(xShowCount - 1);
                lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        int found = (int) value;
                        try {
                            // The guard tests the truncated value, but the lookup rounds:
                            // (value·10+5)/10 truncates to value+0.5, so 4.6 gives 5 and 4.4 gives
                            // 4. With 10 points, 9.6 passes the guard but rounds to 10, and the
                            // catch returns "".
                            if(found < values.size()) {
                                // 四舍五入取最近的数据点
                                return TimeXutils.Hm(TimeXutils.dateToLong((String) ((LinkedTreeMap) values.get((int) ((value * 10 + 5) / 10)).getData()).get("recordTime")));
                            } else {
                                return "";
                            }
                        }catch (Exception e){
                            return "";
                        }
                    }
                });
            }

            ((LineDataSet) (lineChart.getData().getDataSetByIndex(0))).setValues(values); // 血糖
            ((LineDataSet) (lineChart.getData().getDataSetByIndex(1))).setValues(values1); // 饮食
            ((LineDataSet) (lineChart.getData().getDataSetByIndex(2))).setValues(values2); // 运动
            ((LineDataSet) (lineChart.getData().getDataSetByIndex(3))).setValues(values3); // 用药
            ((LineDataSet) (lineChart.getData().getDataSetByIndex(4))).setValues(values4); // 校准

            // The set lists are refreshed just above; notifyDataChanged recomputes each set's
            // bounds before the chart recalculates its axes and redraws.
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
        }else {
            // With no glucose points the fixed placeholder view is shown instead.
            defultLineView();
        }
    }



    /**
     * The lists become null, so any later setData or setLineChart call throws
     * NullPointerException. Formatters still attached to the chart fall into their catch and
     * return "".
     */
    public void onDestroy(){
        mContext = null;
        showUsereId = null;
        values = null;
        values1 = null;
        values2 = null;
        values3 = null;
        values4 = null;
    }
}
