/*
 * Draws one day of blood glucose for one user on an MPAndroidChart line chart, with meal,
 * exercise, medication and calibration markers laid over the curve. allDayInfodata starts three
 * independent requests: day readings, event records and calibration records. Each callback sets
 * its own load flag and calls setLineChart, whether the request succeeds, errors or fails, and
 * setLineChart only proceeds once all three flags are true. It then merges the three lists into
 * one time-sorted list, turns the rows into entries indexed by position, rebuilds the chart
 * through initData and shows the last value in the TextView. onEventShow and onJiaoZhunShow swap
 * marker datasets in and out afterwards, relying on the fixed dataset order that initData creates.
 */
package com.lantalin.emma_main.ui.bloodevent.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.BgdataAvgBean;
import com.lantalin.emma_common.bean.BloodEventBean;
import com.lantalin.emma_common.bean.EventListBean;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.LogXutis;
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
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 血糖事件的chart曲线实现
 */
public class BloodEventLineChartViewHolder {
    /**
     * Used only to inflate the chart marker view in initData; onDestroy clears it.
     */
    private Context mContext;
    private LineChart lineChart;
    private TextView xueNumTv;
    /**
     * Sent as the userId parameter of all three requests.
     */
    private String showUsereId;//显示对应数据的用户ID

    /**
     * Readings for the requested day, appended by the day request callback; allDayInfodata clears
     * it before each new request.
     */
    private List<BgdataAvgBean.DataBean> allDate;//当天的所有数据
    /**
     * Event records for the day; replaced by the response rows only when the response has at least
     * one row.
     */
    private List<EventListBean.RowsBean> eventData;//后端数据
    /**
     * Calibration records for the day, appended by the calibration request callback.
     */
    private List<BloodEventBean.RowsBean> bloodData;

    /**
     * Every plotted point of the merged, sorted day list, one entry per row with x equal to the
     * row's index; it backs dataset 0, the glucose line.
     */
    private ArrayList<Entry> values = new ArrayList<>();
    /**
     * These lists hold some of the same Entry objects as values: values1 gets record type "1",
     * values2 type "2", values3 type "3", and values4 type "4", which setLineChart assigns to
     * calibration rows.
     */
    private ArrayList<Entry> values1 = new ArrayList<>();
    private ArrayList<Entry> values2 = new ArrayList<>();
    private ArrayList<Entry> values3 = new ArrayList<>();
    private ArrayList<Entry> values4 = new ArrayList<>();

    /**
     * Largest and smallest plotted y value of the last redraw; minVal uses -1 to mean not yet set,
     * and both feed the left axis range.
     */
    private float maxVal;
    private float minVal;

    /**
     * One flag per request; setLineChart draws only when all three are true, and allDayInfodata
     * resets them so a new day waits for all three new responses.
     */
    private boolean isLoadLineData = false;
    private boolean isLoadEventData = false;

    private boolean isLoadBloodData = false;


    private String[] xLine;
    /**
     * Formats with at most two decimals; Locale.US keeps the decimal separator a dot so
     * Float.valueOf can parse the result back, e.g. 5.456 becomes "5.46" and then 5.46f.
     */
    private DecimalFormat dFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));//保留小数点后2位数字


    /**
     * 正常的血糖目标值设置
     */
    private float mbgGoalHigh;   //血糖最高
    /**
     * Both goal values become limit lines on the left axis and also widen its range, so the target
     * band stays in view.
     */
    private float mbgGoalLow;     //血糖最低

    /**
     * 是否显示校准
     */
    private boolean isJiaoz = true;

    /**
     * 是否显示事件
     */
    private boolean isEvent = true;

    /**
     * 显示x轴的总数
     */
    private int xShowCount = 4;


    /**
     * 小于这个血糖值则不适合显示
     */
    private double showMinGlucise = 1.7;


    /**
     * 初始化
     *
     * @param xueNumTv  显示当前血糖的数值
     */
    public BloodEventLineChartViewHolder(Context context, LineChart lineChart, TextView xueNumTv,
                                         String userId, float mbgGoalLow,
                                         float mbgGoalHigh) {
        // Only stores the inputs and creates the three empty lists; no request is made and nothing
        // is drawn until defultLineView or allDayInfodata is called.
        mContext = context;
        this.lineChart = lineChart;
        this.xueNumTv = xueNumTv;
        this.showUsereId = userId;

        this.mbgGoalLow = mbgGoalLow;
        this.mbgGoalHigh = mbgGoalHigh;


        allDate = new ArrayList<>();
        eventData = new ArrayList<>();
        bloodData = new ArrayList<>();

        // An empty no-data text keeps the chart blank until the first draw; initData later sets a
        // visible message.
        lineChart.setNoDataText("");


    }

    /**
     * 数据显示
     */
    private void initData() {

        //设置背景
        lineChart.setDrawGridBackground(false);

        //设置边框
        lineChart.setDrawBorders(false);


        // 设置是否可以触摸
        lineChart.setTouchEnabled(true);

        // 设置是否可以拖拽
        lineChart.setDragEnabled(true);

        // 是否可以缩放
        lineChart.setScaleEnabled(true);

        // 可否缩放X
        lineChart.setScaleXEnabled(true);

        // Y轴是否可以缩放
        lineChart.setScaleYEnabled(false);

        // 设置是否能扩大扩小
        lineChart.setPinchZoom(false);


        // 设置是否可以双击放大
        lineChart.setDoubleTapToZoomEnabled(true);


        //设置无数据展示的效果
        lineChart.setNoDataText("没有数据");

        //设置无数据展示的效果的颜色
        lineChart.setNoDataTextColor(Color.parseColor("#00D3DC"));

        //设置描述信息
        lineChart.getDescription().setText("血糖数据");

        // initData runs on every redraw and on the default view, so each call reapplies the axis,
        // marker and dataset settings and replaces the chart data; the description text set just
        // above stays hidden.
        lineChart.getDescription().setEnabled(false);

        // 隐藏左下角图例说明
        lineChart.getLegend().setEnabled(false);


        // After a fling the chart keeps scrolling and slows down with this friction coefficient,
        // which the library takes between 0 and 1.
        lineChart.setDragDecelerationEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.8f);


        /**
         * 设置x轴
         */

        XAxis xAxis = lineChart.getXAxis();
        // 设置x坐标轴显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 设置字体大小
        xAxis.setTextSize(12f);
        // 隐藏x轴线
        xAxis.setDrawAxisLine(false);
        xAxis.setYOffset(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#999999"));
        // 是否居中
        xAxis.setCenterAxisLabels(false);
        // X values are list indexes starting at 0, so a minimum of 0 and a granularity of 1 keep
        // labels on whole indexes.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setEnabled(true);


        /**
         * 设置左y轴
         */
        //Y轴参数设置
        YAxis leftAxis = lineChart.getAxisLeft();

        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        // Fixed 0 to 15 range for the default view; setLineChart overrides both ends once real
        // data arrives.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(15f);
        leftAxis.setYOffset(-5f);
        leftAxis.setXOffset(0f);
        // At most six labels, not forced onto the exact axis ends.
        leftAxis.setLabelCount(6, false);
        leftAxis.setTextColor(Color.parseColor("#999999"));

        //设置Y轴零线
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(Color.parseColor("#DADADA"));
        leftAxis.setZeroLineWidth(1f);
        leftAxis.setEnabled(true);

        // 设置网格线为虚线(前两个是设置虚线宽度和间距  第三个是偏移)
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // 隐藏y轴线
        leftAxis.setDrawAxisLine(false);

        leftAxis.setGranularity(2.5f);


        //设置血糖上下限
        LimitLine gjLimitLine = new LimitLine(mbgGoalHigh, "");
        gjLimitLine.setLineWidth(0.5f);
        gjLimitLine.setLineColor(Color.parseColor("#FF9F9F"));
        gjLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);


        LimitLine gdLimitLine = new LimitLine(mbgGoalLow, "");
        gdLimitLine.setLineWidth(0.5f);
        gdLimitLine.setLineColor(Color.parseColor("#FF9F9F"));
        gdLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        // The old limit lines are removed before the two goal lines are added, because initData
        // runs on each redraw and would otherwise stack duplicate lines.
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(gjLimitLine);
        leftAxis.addLimitLine(gdLimitLine);

        //设置Y轴右边
        YAxis rightAxis = lineChart.getAxisRight();
        // Only the left axis carries values.
        rightAxis.setEnabled(false);


        //设置标记显示
        ChartMarkerView mv = new ChartMarkerView(mContext, R.layout.custom_chart_market_layout);// 设置MarkerView
        // The marker is bound to the chart so that it can keep its popup inside the chart bounds.
        mv.setChartView(lineChart);// For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart


        // create a dataset and give it a type  初始化折线
        List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();

        // Dataset order is fixed: index 0 glucose line, 1 meal, 2 exercise, 3 medication, 4
        // calibration; setLineChart, onEventShow and onJiaoZhunShow address the datasets by these
        // indexes.
        LineDataSet lineDataSet = new LineDataSet(values, "血糖");
        // 设置折线宽度
        lineDataSet.setLineWidth(1f);
        // 设置小圆点半径
        lineDataSet.setCircleRadius(2f);
        // 如果为false，将绘制一般样式的点，否则绘制洞形点
        lineDataSet.setDrawCircleHole(false);
        //设置线颜色
        lineDataSet.setColor(Color.parseColor("#00D3DC"));
        lineDataSet.setCircleColor(Color.parseColor("#00D3DC"));
        //隐藏数据显示
        lineDataSet.setDrawValues(false);
        //设置高亮颜色
        lineDataSet.setHighLightColor(Color.parseColor("#00D3DC"));

        dataSets.add(lineDataSet);


        // The marker datasets draw no line, having zero width and a transparent colour, only dots,
        // so each event appears as a coloured dot on the glucose curve.
        LineDataSet lineDataSet1 = new LineDataSet(values1, "吃饭");
        // 设置折线宽度
        lineDataSet1.setLineWidth(0f);
        // 设置小圆点半径
        lineDataSet1.setCircleRadius(3f);
        // 如果为false，将绘制一般样式的点，否则绘制洞形点
        lineDataSet1.setDrawCircleHole(false);
        //设置线颜色
        lineDataSet1.setColor(Color.TRANSPARENT);
        lineDataSet1.setCircleColor(Color.parseColor("#EE36E8"));
        //隐藏数据显示
        lineDataSet1.setDrawValues(false);
        //设置高亮颜色
        lineDataSet1.setHighLightColor(Color.parseColor("#EE36E8"));
        dataSets.add(lineDataSet1);

        LineDataSet lineDataSet2 = new LineDataSet(values2, "运动");
        // 设置折线宽度
        lineDataSet2.setLineWidth(0f);
        // 设置小圆点半径
        lineDataSet2.setCircleRadius(3f);
        // 如果为false，将绘制一般样式的点，否则绘制洞形点
        lineDataSet2.setDrawCircleHole(false);
        //设置线颜色
        lineDataSet2.setColor(Color.TRANSPARENT);
        lineDataSet2.setCircleColor(Color.parseColor("#FFC645"));
        //隐藏数据显示
        lineDataSet2.setDrawValues(false);
        //设置高亮颜色
        lineDataSet2.setHighLightColor(Color.parseColor("#FFC645"));
        dataSets.add(lineDataSet2);


        LineDataSet lineDataSet3 = new LineDataSet(values3, "用药");
        // 设置折线宽度
        lineDataSet3.setLineWidth(0f);
        // 设置小圆点半径
        lineDataSet3.setCircleRadius(3f);
        // 如果为false，将绘制一般样式的点，否则绘制洞形点
        lineDataSet3.setDrawCircleHole(false);
        //设置线颜色
        lineDataSet3.setColor(Color.TRANSPARENT);
        lineDataSet3.setCircleColor(Color.parseColor("#3C74FF"));
        //隐藏数据显示
        lineDataSet3.setDrawValues(false);
        //设置高亮颜色
        lineDataSet3.setHighLightColor(Color.parseColor("#3C74FF"));
        dataSets.add(lineDataSet3);


        // Calibration rows get record type "4" in setLineChart, so this dataset shows values4.
        LineDataSet lineDataSet4 = new LineDataSet(values4, "校准");
        // 设置折线宽度
        lineDataSet4.setLineWidth(0f);
        // 设置小圆点半径
        lineDataSet4.setCircleRadius(3f);
        // 如果为false，将绘制一般样式的点，否则绘制洞形点
        lineDataSet4.setDrawCircleHole(false);
        //设置线颜色
        lineDataSet4.setColor(Color.TRANSPARENT);
        lineDataSet4.setCircleColor(Color.parseColor("#FF6070"));
        //隐藏数据显示
        lineDataSet4.setDrawValues(false);
        //设置高亮颜色
        lineDataSet4.setHighLightColor(Color.parseColor("#FF6070"));
        dataSets.add(lineDataSet4);


        // create a data object with the data sets
        LineData data = new LineData(dataSets);


        // set data
        lineChart.setData(data);


    }

    /**
     * 默认的界面
     */
    public void defultLineView() {

        // Resets to an empty chart with fixed time labels and no touch; setLineChart also calls
        // this when the day has no plotted points.
        initData();

        // Seven labels at x = 0 to 6, one every four hours across the day.
        xLine = new String[]{"00:00", "04:00", "08:00", "12:00", "16:00", "20:00", "24:00"};


        //禁止触摸
        lineChart.setTouchEnabled(false);

        lineChart.getAxisLeft().setAxisMaximum(15);
        lineChart.getAxisLeft().setAxisMinimum(0f);


        // A maximum x of 6 with a forced count of 7 puts one label at each whole index from 0 to
        // 6.
        lineChart.getXAxis().setAxisMaximum(xLine.length -1);
        lineChart.getXAxis().setLabelCount(xLine.length, true);

        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates, e.g. 2.7 shows "08:00"; anything outside 0 to 6 gets an
                // empty label.
                int strPos = (int) value;
                if (strPos >= 0 && strPos < xLine.length) {
                    return xLine[strPos];
                } else {
                    return "";
                }

            }
        });


        // Axis and data changes take effect only after notifyDataSetChanged recalculates and
        // invalidate redraws.
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();

    }


    /**
     * 获取的数据
     */
    public void allDayInfodata(String datime) {
        // The flags are reset before the requests start, so setLineChart waits for all three new
        // responses instead of drawing with the previous day's state.
        isLoadLineData = false;
        isLoadEventData = false;
        isLoadBloodData = false;
        getEventData(datime);
        getBloodData(datime);

        // Readings from a previous day are dropped before the day request, whose callback appends
        // to this list.
        allDate.clear();

        Log.e("监测流程测试", "2222222222222222222上");


        // Each of the three requests ends in setLineChart; whichever response arrives last
        // triggers the actual draw.
        getDayAllBloodData(datime);

    }


    /**
     * 获取指定日期的一天血糖值
     *
     * @param datime
     */
    private void getDayAllBloodData(String datime) {

        // Fetches readings for the given day and user; every outcome sets isLoadLineData and calls
        // setLineChart, so a failed request still lets the chart draw with the other two sources.
        new HttpClient.Builder()
                .baseUrl("https://app.cgm-service.example/app/")
                .url("bgData/allDayInfo")
                .bodyType(3, BgdataAvgBean.class)
                .params("day", datime)//指定日期
                .params("userId", showUsereId)//指定用户
                .build(0)
                .get(new OnResultListener<BgdataAvgBean>() {
                    @Override
                    public void onSuccess(BgdataAvgBean result) {
                        Log.e("当天数据", "当天数据=========>" + result);
                        Log.e("shijiancc", "result=========>" + new Gson().toJson(result));
                        // Only code 200 with non-null data adds readings; any other result leaves
                        // allDate empty, and the chart then draws without glucose readings.
                        if (result.getCode() == 200) {
                            if (result.getData() != null && allDate != null) {
                                allDate.addAll(result.getData());
                            }

                        }

                        isLoadLineData = true;
                        setLineChart();
                    }


                    @Override
                    public void onError(int code, String message) {
                        Log.e("当天数据", "onError=========>" + message);
                        // The flag is set even on error, so the chart is not left waiting for this
                        // source.
                        isLoadLineData = true;
                        setLineChart();
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("当天数据", "onFailure=========>" + message);
                        isLoadLineData = true;
                        setLineChart();
                    }
                });


    }

    // 最多只允许连续的两个点的变化幅度为0.6
    private void testDemo(List<BgdataAvgBean.DataBean> list) {
        // Limits each step between neighbouring readings to 0.6 in place, working forward so a
        // clamped value becomes the base for the next pair; e.g. 5.0, 6.0, 6.1 becomes 5.0, 5.6,
        // 6.1, since 6.1 is only 0.5 above the new 5.6. The adjusted list is then appended to
        // allDate.
        double nextDouble;
        BgdataAvgBean.DataBean nextDataBean;
        double thisDouble;
        int len = list.size();
        for (int i = 0; i < len; i++) {
            thisDouble = list.get(i).getBloodSugarLevel();
            if (i != len - 1) {
                nextDataBean = list.get(i + 1);
                nextDouble = nextDataBean.getBloodSugarLevel();
                if (nextDouble > thisDouble) {
                    if (nextDouble - thisDouble > 0.6) {
                        // A rise is capped at the current value plus 0.6; the bean itself is
                        // changed and set back at the same index.
                        nextDataBean.setBloodSugarLevel(thisDouble + 0.6D);
                        list.set(i + 1, nextDataBean);

                    }
                } else {
                    if (thisDouble - nextDouble > 0.6) {
                        // A drop is capped at the current value minus 0.6; a difference of exactly
                        // 0.6 either way is left as it is.
                        nextDataBean.setBloodSugarLevel(thisDouble - 0.6D);
                        list.set(i + 1, nextDataBean);

                    }
                }

            }

        }
        allDate.addAll(list);

        LogXutis.i2("shijianccffhhh", "result=========>" + new Gson().toJson(list));

    }


    /**
     * 获取事件数据
     *
     * @param ctime
     */
    private void getEventData(String ctime) {
        // Old events are cleared before the request; the callback replaces the list with the
        // response rows only when there is at least one.
        eventData.clear();
        Log.e("adddevent", "ctime====>" + ctime);
        // Requests the user's event records for one day; success, error and failure each set
        // isLoadEventData and call setLineChart.
        new HttpClient.Builder()
                .baseUrl("https://app.cgm-service.example/app/")
                .url("emma/evenRecord/list/user")
                .bodyType(3, EventListBean.class)
                .params("date", ctime)
                .params("queryType", "1")//按天展示
                .params("userId", showUsereId)
                .build(0)
                .get(new OnResultListener<EventListBean>() {
                    @Override
                    public void onSuccess(EventListBean result) {
                        Log.e("adddevent", "2222====>" + new Gson().toJson(result));
                        if (result.getCode() == 200) {
                            // A missing or empty row list keeps the cleared list, so the day draws
                            // with no event markers.
                            if (result.getRows() != null && result.getRows().size() > 0 && eventData != null) {
                                eventData = result.getRows();
                            }

                        }
                        isLoadEventData = true;
                        setLineChart();

                    }


                    @Override
                    public void onError(int code, String message) {
                        isLoadEventData = true;
                        setLineChart();
                    }

                    @Override
                    public void onFailure(String message) {
                        isLoadEventData = true;
                        setLineChart();
                    }
                });
    }


    /**
     * 获取后端的校准数据
     *
     * @param ctime
     */
    public void getBloodData(String ctime) {
        // Called on its own, this does not reset the load flags, so setLineChart draws as soon as
        // this response arrives if the other two flags are already true. Every outcome sets
        // isLoadBloodData and calls setLineChart.
        bloodData.clear();
        new HttpClient.Builder()
                .baseUrl("https://app.cgm-service.example/app/")
                .url("emma/bgCalibration/list")
                .bodyType(3, BloodEventBean.class)
                .params("userId", showUsereId)
                .params("date", ctime)
                .params("queryType", "1")//按天
                .build(0)
                .get(new OnResultListener<BloodEventBean>() {
                    @Override
                    public void onSuccess(BloodEventBean result) {
                        if (result.getCode() == 200) {
                            Log.e("血糖校准", "显示===》" + new Gson().toJson(result));
                            // Rows are appended only for code 200 and a non-empty list.
                            if (result.getRows() != null && result.getRows().size() > 0 && bloodData != null) {
                                bloodData.addAll(result.getRows());
                            }

                        }
                        isLoadBloodData = true;
                        setLineChart();
                    }

                    @Override
                    public void onError(int code, String message) {
                        isLoadBloodData = true;
                        setLineChart();
                    }

                    @Override
                    public void onFailure(String message) {
                        isLoadBloodData = true;
                        setLineChart();
                    }
                });

    }


    /**
     * 设置事件chart曲线
     */
    private void setLineChart() {

        // Drawing waits until all three loads have reported; earlier calls return without doing
        // anything.
        if (isLoadLineData && isLoadEventData && isLoadBloodData) {


            // The merge and the redraw are posted as one task to the chart, so the lists, the
            // chart and the TextView all change on the view's thread.
            lineChart.post(new Runnable() {
                @Override
                public void run() {

                    // onDestroy sets values to null, so a redraw still queued after it returns
                    // here.
                    if(values==null){
                        return;
                    }
                    // values also serves as the lock object for the whole rebuild.
                    synchronized (values) {

                        // All five entry lists are rebuilt from scratch; maxVal starts at 0, and
                        // minVal starts at -1, meaning not set.
                        values.clear();
                        values1.clear();
                        values2.clear();
                        values3.clear();
                        values4.clear();
                        float pointVal;
                        maxVal = 0;
                        minVal = -1;


                        // newList merges the three sources into EventListBean rows, with -100
                        // standing for a row that has no glucose value.
                        final List<EventListBean.RowsBean> newList = new ArrayList<>();

                        for (int i = 0; i < eventData.size(); i++) {
                            // Event times get ":00" appended to add seconds before the string
                            // sort; events get -100 because they carry no reading of their own.
                            EventListBean.RowsBean item = eventData.get(i);
                            //补全事件秒
                            item.setRecordTime(item.getRecordTime() + ":00");
                            item.setBloodSugarLevel(-100);//标记为无血糖值
                            newList.add(item);
                        }


                        for (int i = 0; i < allDate.size(); i++) {
                            EventListBean.RowsBean item1 = new EventListBean.RowsBean();
                            BgdataAvgBean.DataBean item = allDate.get(i);
                            // Each reading becomes a row with no record type, so it lands only in
                            // values, the glucose line.
                            item1.setBloodSugarLevel(GlucoseDataFormatUtil.formatVal(item.getBloodSugarLevel()));
                            item1.setRecordTime(item.getTime());
                            newList.add(item1);
                        }

                        for (int i = 0; i < bloodData.size(); i++) {
                            EventListBean.RowsBean item1 = new EventListBean.RowsBean();
                            BloodEventBean.RowsBean item = bloodData.get(i);
                            // A calibration with an empty glucose string is kept as -100 and later
                            // drawn at the previous valid value.
                            if (!TextUtils.isEmpty(item.getBloodGlucose())) {
                                item1.setBloodSugarLevel(GlucoseDataFormatUtil.formatVal(item.getBloodGlucose()));
                            } else {
                                item1.setBloodSugarLevel(-100);//标记为无血糖值
                            }

                            // Type "4" sends calibration rows into values4 below.
                            item1.setRecordType("4");//显示为校准
                            item1.setRecordTime(item.getCalibrationTime() + ":00");
                            newList.add(item1);
                        }


                        //获取第一个数值

                        if (newList.size() > 0) {
                            // minVal is seeded from the first row before sorting, or set to -1 if
                            // that row has no value; the loop below can then lower it.
                            minVal = newList.get(0).getBloodSugarLevel() <= -100 ? -1 : (float) newList.get(0).getBloodSugarLevel();

                            //排序
                            Collections.sort(newList, new Comparator<EventListBean.RowsBean>() {
                                @Override
                                public int compare(EventListBean.RowsBean o1, EventListBean.RowsBean o2) {
                                    // Rows are ordered by comparing recordTime strings, so the
                                    // order is chronological only while all times share one
                                    // fixed-width format.
                                    return o1.getRecordTime().compareTo(o2.getRecordTime());
                                }
                            });

                            // The last row with a positive value, used to place rows that have
                            // none.
                            EventListBean.RowsBean addBgItem = null;
                            //把事件绘制到chart中
                            for (int i = 0; i < newList.size(); i++) {
                                final EventListBean.RowsBean item = newList.get(i);
                                // 无血糖值的点沿用上一个有效血糖值
                                if (item.getBloodSugarLevel() <= -100) {
                                    // Before any valid reading, a row without a value is drawn at
                                    // 0; after one, it uses that reading. For example, 5.2, an
                                    // event and 6.1 in time order plot as 5.2, 5.2, 6.1.
                                    if (addBgItem != null) {
                                        pointVal = Float.valueOf(dFormat.format(addBgItem.getBloodSugarLevel()));
                                    } else {
                                        pointVal = 0;
                                    }

                                } else {
                                    // Formatting and parsing back rounds the value to at most two
                                    // decimals.
                                    pointVal = Float.valueOf(dFormat.format(item.getBloodSugarLevel()));
                                }

                                // The row keeps the plotted value, so the row attached to the
                                // entry and the current-value text use the same number as the
                                // curve.
                                item.setBloodSugarLevel(pointVal);
                                final Entry entry = new Entry();
                                // X is the row's position in the sorted list, not its time, so
                                // points are evenly spaced whatever the gap between their times.
                                entry.setX(i);
                                entry.setY(pointVal);
                                entry.setData(item);
                                values.add(entry);

                                // The same Entry object goes into values and into at most one
                                // marker list, so a marker dot sits exactly on its curve point.
                                if ("1".equals(item.getRecordType())) {
                                    values1.add(entry);
                                } else if ("2".equals(item.getRecordType())) {
                                    values2.add(entry);
                                } else if ("3".equals(item.getRecordType())) {
                                    values3.add(entry);
                                } else if ("4".equals(item.getRecordType())) {
                                    values4.add(entry);
                                }

                                // Any row now above 0, including one that took a carried value,
                                // becomes the carry-forward source.
                                if (item.getBloodSugarLevel() > 0) {
                                    addBgItem = item;
                                }


                                //设置当前认为所有点集里面的最大值和最小值
                                if (maxVal < pointVal) {
                                    // maxVal starts at 0 and only grows; a minVal of -1 is
                                    // replaced by the first plotted value, and rows plotted at 0
                                    // before any reading pull it down to 0.
                                    maxVal = pointVal;
                                }
                                if (minVal > pointVal || minVal == -1) {
                                    minVal = pointVal;
                                }

                            }
                        }

                        // The lists, the chart and the TextView are all changed in the same
                        // task on the view's thread.
                        new Runnable() {
                            // Runs straight away inside the posted task; it rebuilds the chart and
                            // fills it, or falls back to the default view when nothing was
                            // plotted.
                            @Override
                            public void run() {

                                // initData replaces the chart data with new datasets before the
                                // lists are set on them below.
                                initData();

                                if (values.size() > 0) {
                                    //缩放改为初始比例
                                    lineChart.zoom(0f, 0f, 0f, 0f);
                                    // One x step per row, from 0 to size - 1.
                                    lineChart.getXAxis().setAxisMaximum(newList.size() - 1);

                                    // The y range covers both the data and the goal band: the top
                                    // uses the larger of maxVal and the high goal, the bottom the
                                    // smaller of minVal and the low goal, each passed through
                                    // DataUtil.
                                    lineChart.getAxisLeft().setAxisMaximum(DataUtil.getMaxVal(maxVal > mbgGoalHigh ? maxVal : mbgGoalHigh));
                                    lineChart.getAxisLeft().setAxisMinimum(DataUtil.getMinVal(minVal > mbgGoalLow ? mbgGoalLow : minVal));

                                    //恢复拖动
                                    lineChart.setTouchEnabled(true);


                                    // With fewer than 4 rows, x zoom is off and there is one label
                                    // per row; with 4 or more rows, 4 labels are forced and at
                                    // least 3 x units stay visible.
                                    if (newList.size() < xShowCount) {
                                        lineChart.setScaleXEnabled(false);
                                        lineChart.getXAxis().setLabelCount(newList.size(), false);
                                        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                                            @Override
                                            public String getFormattedValue(float value) {
                                                // The label is the hour and minute of the row at the
                                                // truncated index; a bad index or an unparsable time
                                                // gives an empty label.
                                                int strPos = (int) value;
                                                try {
                                                    //索引或时间异常时返回空
                                                    final EventListBean.RowsBean item = newList.get(strPos);
                                                    return TimeXutils.Hm(TimeXutils.dateToLong(item.getRecordTime()));
                                                } catch (Exception e) {
                                                    return "";
                                                }

                                            }
                                        });
                                    } else {
                                        //显示固定个数的x轴
                                        lineChart.getXAxis().setLabelCount(xShowCount, true);
                                        //设置可见最小x轴范围
                                        lineChart.setVisibleXRangeMinimum(xShowCount - 1);

                                        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                                            @Override
                                            public String getFormattedValue(float value) {
                                                int strPos = (int) value;
                                                try {
                                                    // Positions at or past the list size get no label.
                                                    if (strPos >= newList.size()) {
                                                        return "";
                                                    }


                                                    //四舍五入取最近的点
                                                    final int index = (int) ((value * 10 + 5) / 10);
                                                    // Adding 0.5 and truncating rounds to the nearest
                                                    // row, e.g. 2.4 gives index 2 and 2.6 gives index 3;
                                                    // a value just below the list size rounds past the
                                                    // end, throws, and is caught as an empty label.
                                                    final EventListBean.RowsBean item = newList.get(index);
                                                    return TimeXutils.Hm(TimeXutils.dateToLong(item.getRecordTime()));
                                                } catch (Exception e) {
                                                    return "";
                                                }

                                            }
                                        });
                                    }


                                    ((LineDataSet) lineChart.getData().getDataSetByIndex(0)).setValues(values);

                                    // isEvent and isJiaoz are the toggles stored by onEventShow
                                    // and onJiaoZhunShow.
                                    if (isEvent) {
                                        ((LineDataSet) lineChart.getData().getDataSetByIndex(1)).setValues(values1);
                                        ((LineDataSet) lineChart.getData().getDataSetByIndex(2)).setValues(values2);
                                        ((LineDataSet) lineChart.getData().getDataSetByIndex(3)).setValues(values3);
                                    }

                                    if (isJiaoz) {
                                        ((LineDataSet) lineChart.getData().getDataSetByIndex(4)).setValues(values4);
                                    }


                                    // The data, the chart and the view are refreshed in this
                                    // order, so bounds are recalculated before the redraw.
                                    lineChart.getData().notifyDataChanged();
                                    lineChart.notifyDataSetChanged();
                                    lineChart.invalidate();

                                    // The text shows the last row in time order, which may be an
                                    // event or calibration row carrying the previous reading.
                                    EventListBean.RowsBean itemNow = newList.get(newList.size() - 1);
                                    //设置当前值
                                    xueNumTv.setText(dFormat.format(itemNow.getBloodSugarLevel()));
                                } else {

                                    // With no plotted rows, the text shows 0, every dataset that
                                    // exists is emptied, and the default view is drawn.
                                    xueNumTv.setText("0");
                                    lineChart.getAxisLeft().setAxisMaximum(15);
                                    // Each index is checked against the dataset count before its
                                    // values are cleared.
                                    if (lineChart.getData() != null) {
                                        if (lineChart.getData().getDataSetCount() > 0) {
                                            ((LineDataSet) lineChart.getData().getDataSetByIndex(0)).getValues().clear();
                                        }
                                        if (lineChart.getData().getDataSetCount() > 1) {
                                            ((LineDataSet) lineChart.getData().getDataSetByIndex(1)).getValues().clear();
                                        }
                                        if (lineChart.getData().getDataSetCount() > 2) {
                                            ((LineDataSet) lineChart.getData().getDataSetByIndex(2)).getValues().clear();
                                        }
                                        if (lineChart.getData().getDataSetCount() > 3) {
                                            ((LineDataSet) lineChart.getData().getDataSetByIndex(3)).getValues().clear();
                                        }

                                        if (lineChart.getData().getDataSetCount() > 4) {
                                            ((LineDataSet) lineChart.getData().getDataSetByIndex(4)).getValues().clear();
                                        }
                                    }


                                    lineChart.getData().notifyDataChanged();
                                    lineChart.notifyDataSetChanged();

                                    // defultLineView reruns initData and sets the fixed 00:00 to
                                    // 24:00 labels with touch disabled.
                                    defultLineView();
                                }
                            }
                        }.run();


                    }
                }
            });

        }


    }


    /**
     * 显示或隐藏事件数据
     *
     * @param isShow
     */
    public void onEventShow(boolean isShow) {
        // Stores the toggle so the next redraw respects it, then swaps the three event datasets
        // between the shared lists and new empty lists; the chart must already hold the datasets
        // from initData.
        this.isEvent = isShow;

        if (isShow) {
            ((LineDataSet) lineChart.getData().getDataSetByIndex(1)).setValues(values1);
            ((LineDataSet) lineChart.getData().getDataSetByIndex(2)).setValues(values2);
            ((LineDataSet) lineChart.getData().getDataSetByIndex(3)).setValues(values3);
        } else {
            ((LineDataSet) lineChart.getData().getDataSetByIndex(1)).setValues(new ArrayList<Entry>());
            ((LineDataSet) lineChart.getData().getDataSetByIndex(2)).setValues(new ArrayList<Entry>());
            ((LineDataSet) lineChart.getData().getDataSetByIndex(3)).setValues(new ArrayList<Entry>());
        }

        // Same refresh order as in setLineChart.
        lineChart.getData().notifyDataChanged();
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();

    }


    /**
     * 显示或隐藏校准数据
     *
     * @param isShow
     */
    public void onJiaoZhunShow(boolean isShow) {
        // Same pattern for dataset 4 alone; the stored flag decides whether the next redraw sets
        // values4.
        isJiaoz = isShow;
        if (isShow) {
            ((LineDataSet) lineChart.getData().getDataSetByIndex(4)).setValues(values4);
        } else {
            ((LineDataSet) lineChart.getData().getDataSetByIndex(4)).setValues(new ArrayList<Entry>());
        }

        lineChart.getData().notifyDataChanged();
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }


    /**
     * Returns the field itself; it is cleared and refilled on each redraw and is null after
     * onDestroy.
     */
    public ArrayList<Entry> getValues() {
        return values;
    }


    public ArrayList<Entry> getValues1() {
        return values1;
    }

    public ArrayList<Entry> getValues2() {
        return values2;
    }

    public ArrayList<Entry> getValues3() {
        return values3;
    }

    public ArrayList<Entry> getValues4() {
        return values4;
    }

    /**
     * Holds the values from the last redraw; the setters only change the fields, and the next
     * redraw overwrites them.
     */
    public float getMaxVal() {
        return maxVal;
    }

    public void setMaxVal(float maxVal) {
        this.maxVal = maxVal;
    }

    public float getMinVal() {
        return minVal;
    }

    public void setMinVal(float minVal) {
        this.minVal = minVal;
    }

    /**
     * Drops the references to the context, lists, TextView and formatter and clears the load
     * flags; a redraw still queued stops at the null check on values, and the chart itself is left
     * as it is.
     */
    public void onDestroy() {
        mContext = null;

        allDate = null;
        eventData = null;
        bloodData = null;

        showUsereId = null;
        xueNumTv = null;

        values = null;
        values1 = null;
        values2 = null;
        values3 = null;
        values4 = null;

        dFormat = null;

        // With the flags false, later responses draw only after all three have set their flags
        // again.
        isLoadLineData = false;
        isLoadBloodData = false;
        isLoadEventData = false;

    }


}
