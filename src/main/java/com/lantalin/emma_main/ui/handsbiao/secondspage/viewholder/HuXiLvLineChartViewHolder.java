/*
 * Shows one user's respiratory-rate readings for a single day in an MPAndroidChart line chart,
 * with two TextViews for the latest reading and its time. loadData requests the day's samples over
 * HTTP and stores them in listData. drawLineChart then turns a snapshot of that list into chart
 * entries on a background thread. It posts back to the chart's thread to rebuild the chart through
 * initData, rescale both axes and install an X-axis label formatter. An empty result falls back to
 * defultLineView's fixed five-label placeholder. The min and max readings go to
 * OnCallBackListener, and onDestroy nulls the fields that the posted work checks before drawing.
 */
package com.lantalin.emma_main.ui.handsbiao.secondspage.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.HuXilvBean;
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
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 呼吸率折线图
 */

public class HuXiLvLineChartViewHolder {

    /**
     * Released in onDestroy; nothing in this class reads it afterwards except the marker built in
     * initData.
     */
    private Context mContext;
    private LineChart lineChart;
    /**
     * Sent as the userId query parameter on every request.
     */
    private String showUserId;
    /**
     * Entries bound to the chart's single data set; drawLineChart replaces this reference with a
     * fresh list on each draw.
     */
    private ArrayList<Entry> values = new ArrayList<Entry>();
    /**
     * Latest server list for the requested day; it is null after onDestroy, which stops responses
     * that arrive late from drawing.
     */
    private ArrayList<HuXilvBean.DataBean> listData = new ArrayList<>();
    /**
     * Threshold and label count for the X axis: with fewer points than this, one label is shown
     * per point and X zoom is off.
     */
    private int xShowCount = 4;
    private TextView numTv,timeTv;
    /**
     * Fixed labels used only by the placeholder view.
     */
    private String []xLine;
    private OnCallBackListener onCallBack;
    public HuXiLvLineChartViewHolder(Context context, LineChart lineChart,String showUsereId,TextView numTv, TextView timeTv,OnCallBackListener onCallBack) {
        mContext = context;
        this.lineChart = lineChart;
        this.showUserId=showUsereId;
        this.numTv=numTv;
        this.timeTv=timeTv;
        this.onCallBack=onCallBack;
        // Empty until initData runs, so nothing is shown before the first draw; initData later
        // sets "没有数据".
        this.lineChart.setNoDataText("");
    }

    //设置lineChart
    public void initData() {

        // Every call rebuilds the chart from scratch, including a new data set wrapped around the
        // current values list, so axis limits and formatters set earlier must be applied again
        // after it.
        this.lineChart.setDrawGridBackground(false); //背景
        this.lineChart.setDrawBorders(false);//表格
        this.lineChart.setTouchEnabled(true);       //前提设置
        this.lineChart.setDragEnabled(true);
        this.lineChart.setScaleEnabled(true);       //缩放
        this.lineChart.setScaleXEnabled(true);
        this.lineChart.setScaleYEnabled(false);
        this.lineChart.setPinchZoom(false);
        this.lineChart.setDoubleTapToZoomEnabled(true);
        lineChart.setNoDataText("没有数据");  //无数据时显示的文字
        lineChart.setNoDataTextColor(Color.parseColor("#00D3DC"));  //无数据时显示文字的颜色
        this.lineChart.getDescription().setText("心率数据");
        this.lineChart.getDescription().setEnabled(false);

        this.lineChart.getLegend().setEnabled(false);   //图例的隐藏
        lineChart.setDragDecelerationEnabled(true); //拖拽减速
        lineChart.setDragDecelerationFrictionCoef(0.8f);//滑动减速系数
        lineChart.setExtraBottomOffset(10f);// 设置底部坐标轴和图标之间的间距 距离底部10dp
        XAxis xAxis = lineChart.getXAxis();//设置X轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);//设置字体
        xAxis.setDrawAxisLine(false);//是否绘制轴线  设置的X坐标轴
        xAxis.setYOffset(5f);//X轴标注向下移动5dp
        xAxis.setDrawGridLines(false);//设置竖线
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setCenterAxisLabels(false);
        xAxis.setAxisMinimum(0); // start at zero
        // With granularity 1, X labels fall on whole indices, which the formatters map to
        // positions in the data list.
        xAxis.setGranularity(1f); // only intervals of 1
        xAxis.setEnabled(true);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);//右侧的Y轴
        //左侧Y轴-----------------------------------------------------------------------------------
        YAxis leftYAxis = lineChart.getAxisLeft();
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setDrawGridLines(true);//设置横向线
        leftYAxis.setGranularityEnabled(true);
        // These 10–20 limits apply to the placeholder only; drawLineChart overrides them with the
        // data's min and max, widened by 5.
        leftYAxis.setAxisMinimum(10f);
        leftYAxis.setAxisMaximum(20f);
        leftYAxis.setYOffset(-5f);
        leftYAxis.setXOffset(0f);//Y轴标注文字的横向偏移
        leftYAxis.setLabelCount(6,false);
        leftYAxis.setTextColor(Color.parseColor("#999999")); //左侧Y轴文字的颜色
        leftYAxis.setDrawZeroLine(true); //绘制y值为0的线
        leftYAxis.setZeroLineColor(Color.parseColor("#DADADA"));
        leftYAxis.setZeroLineWidth(1f);
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);//Y轴的网格虚线
        leftYAxis.setDrawAxisLine(false); //设置的Y坐标轴
        leftYAxis.setEnabled(true);

        // markerView 自定义点击事件
        ChartMarkerView mv = new ChartMarkerView(mContext, R.layout.custom_chart_market_layout);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(values, "呼吸率");

        // Styling for the single data set; drawLineChart later fetches it by index 0 and swaps its
        // values.
        set1.setLineWidth(1f);
        set1.setCircleRadius(2.0f);
        set1.setDrawCircleHole(false);
        set1.setColor(Color.parseColor("#5FA3F6"));
        set1.setCircleColor(Color.parseColor("#5FA3F6"));
        set1.setDrawValues(false);//是否显示每个坐标点显示所代表的值
        set1.setHighLightColor(Color.parseColor("#5FA3F6"));  // 点击后得横竖线颜色

        LineData data = new LineData(set1);
        this.lineChart.setData(data);
        this.lineChart.invalidate();

    }
    /**
     * Placeholder shown when there is no data: initData with the current (empty) values, five
     * fixed time labels at x 0..4, and touch disabled.
     */
    public void defultLineView(){
        initData();
        xLine=new String[]{"00:00","06:00","12:00","18:00","00:00"};
        lineChart.setTouchEnabled(false);
        // Sets the axis to 0..4 so each of the five labels sits on an index; the forced label
        // count keeps them at exactly those five positions.
        lineChart.getXAxis().setAxisMaximum(xLine.length -1);
        lineChart.getXAxis().setLabelCount(xLine.length,true);
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                //转换后的n为整数,value自动转为float型,此处为1.0,2.0...
                int n = (int)value;
                //注意判断数组越界
                if (n>=0&&n<xLine.length){
                    // Casting truncates, so a label position of 2.0 maps to "12:00".
                    return xLine[n];
                }else {
                    return "";
                }
            }
        });
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }
    //获取指定日期的全部呼吸率数据
    public void loadData(String datime) {
        Log.e("获取当天呼吸率全部数据","获取当天呼吸率全部数据===>"+datime);
        // The request is asynchronous; only a response with code 200 changes the chart, and errors
        // and failures are only logged, leaving the current chart as it was.
        new HttpClient.Builder()
                .baseUrl("https://api.healthapp.example/app/")
                .url("respiratoryData/allDayInfo")
                .bodyType(3, HuXilvBean.class)
                .params("day", datime)
                .params("userId", showUserId)
                .build(0)
                .get(new OnResultListener<HuXilvBean>() {
                    @Override
                    public void onSuccess(HuXilvBean result) {
                        Log.e("获取当天呼吸率全部数据","获取当天呼吸率全部数据===>"+new Gson().toJson(result));
                        if (200==result.getCode()){
                            // listData is null after onDestroy, so a response that arrives after
                            // teardown is ignored.
                            if (listData!=null){
                                listData.clear();
                                // A null data list is treated like an empty day and leads to the
                                // placeholder view.
                                if (result.getData()!=null){
                                    listData.addAll(result.getData());
                                }

                                drawLineChart();
                            }

                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("绑定手表设备","onError===>"+message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("绑定手表设备","onFailure===>"+message);
                    }
                });
    }
    private void drawLineChart() {
        // Snapshot so the background thread and the label formatters are not affected if a later
        // response clears listData.
        final ArrayList<HuXilvBean.DataBean> dataList = new ArrayList<>(listData);
        final ArrayList<Entry> entries = new ArrayList<Entry>();
        final LineChart chart = lineChart;
        // Building the entries runs off the calling thread; every view update is then posted back
        // through chart.post.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (entries) {
                    entries.clear();
                    // Starting max at 10 and min at 20 means the reported max is never below 10
                    // and the min never above 20. For example, readings 25 and 30 give min 20 and
                    // max 30, so the Y axis spans 15..35.
                    int maxNum=10;
                    int minNum=20;
                    if (dataList.size()>0){
                        for (int i=0;i<dataList.size();i++){
                            HuXilvBean.DataBean huXilvBean=dataList.get(i);
                            Entry item = new Entry();
                            // X is the sample's index, not its time; the formatters turn the index
                            // back into a time via dataList.
                            item.setX(i);
                            item.setY(huXilvBean.getRespiratoryRate());
                            // Attaches the bean to the entry so code holding the entry can reach
                            // the full record.
                            item.setData(huXilvBean);
                            entries.add(item);
                            if (maxNum<huXilvBean.getRespiratoryRate()){
                                maxNum=huXilvBean.getRespiratoryRate();
                            }
                            if (minNum>huXilvBean.getRespiratoryRate()){
                                minNum=huXilvBean.getRespiratoryRate();
                            }
                        }
                        int finalMinNum = minNum;
                        int finalMaxNum = maxNum;
                        chart.post(new Runnable() {
                            @Override
                            public void run() {
                                // onDestroy may run before this posted task does; this check stops
                                // the task from touching released views.
                                if (lineChart==null){
                                    return;
                                }
                                // Must be set before initData, because initData builds the data
                                // set from values.
                                values=entries;
                                if (onCallBack!=null){
                                    onCallBack.onCallBack(String.valueOf(finalMinNum),String.valueOf(finalMaxNum));
                                }
                                // Resets all chart settings, so the axis limits and formatter
                                // below must come after this call.
                                initData();
                                // dataList is non-empty here because of the size check above, so
                                // the last element exists.
                                HuXilvBean.DataBean huXilvBean=dataList.get(dataList.size()-1);
                                numTv.setText(String.valueOf(huXilvBean.getRespiratoryRate()));
                                // Values of at least 19 characters, in "yyyy-MM-dd HH:mm:ss" form,
                                // are shown as their HH:mm part. The length check also keeps
                                // substring(11,16) in bounds.
                                if (huXilvBean.getStartTimeStamp().length()<19){
                                    timeTv.setText(huXilvBean.getStartTimeStamp());
                                }else {
                                    timeTv.setText(huXilvBean.getStartTimeStamp().substring(11,16));
                                }
                                lineChart.zoom(0,0,0,0);
                                // The last index is the right edge, so every point fits on the
                                // axis.
                                lineChart.getXAxis().setAxisMaximum(values.size()-1);
                                // Pads the Y range by 5 on each side of the reported min and max,
                                // for example min 14 and max 16 give 9..21.
                                lineChart.getAxisLeft().setAxisMinimum(finalMinNum-5);
                                lineChart.getAxisLeft().setAxisMaximum(finalMaxNum+5);
                                lineChart.setTouchEnabled(true);
                                // Below four points each label gets its own point, so X zoom is
                                // turned off and the label count follows the point count.
                                if (values.size()<xShowCount){
                                    lineChart.setScaleXEnabled(false);
                                    lineChart.getXAxis().setLabelCount(values.size(), false);
                                    lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                                        @Override
                                        public String getFormattedValue(float value) {
                                            int i=(int)value;
                                            try {
                                                // Any failure, such as an index past the list or a
                                                // time that cannot be parsed, shows an empty label
                                                // instead of throwing.
                                                return TimeXutils.Hm(TimeXutils.dateToLong(dataList.get(i).getStartTimeStamp()));
                                            } catch (Exception e) {
                                                return "";
                                            }

                                        }
                                    });
                                }else {
                                    // Four forced labels land on fractional X positions once there
                                    // are more points, hence the rounding below.
                                    lineChart.getXAxis().setLabelCount(xShowCount, true);
                                    // Stops zooming in past a span of three index steps.
                                    lineChart.setVisibleXRangeMinimum(xShowCount-1);
                                    lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                                        @Override
                                        public String getFormattedValue(float value) {
                                            //四舍五入取最近的数据点
                                            int i =(int)((value*10+5)/10) ;
                                            // (value*10+5)/10 is value+0.5, truncated, so 2.6
                                            // becomes 3 and 2.4 becomes 2. Indices past the list,
                                            // and negative ones from the catch, yield "".
                                            try {
                                                if (i>=entries.size()){
                                                    return "";
                                                }else {
                                                    return TimeXutils.Hm(TimeXutils.dateToLong(dataList.get(i).getStartTimeStamp()));
                                                }

                                            } catch (Exception e) {
                                                return "";
                                            }
                                        }
                                    });
                                }
                                // Reuses the data set created by initData; notifyDataChanged
                                // recomputes its bounds before the chart recalculates and redraws.
                                LineDataSet setT1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
                                setT1.setValues(values);
                                lineChart.getData().notifyDataChanged();
                                lineChart.notifyDataSetChanged();
                                lineChart.invalidate();
                            }
                        });

                    }else {
                        // Empty day: placeholders in both TextViews, "--" for min and max, then
                        // the fixed placeholder chart.
                        chart.post(new Runnable() {
                            @Override
                            public void run() {
                                if (lineChart==null){
                                    return;
                                }
                                values=entries;

                                numTv.setText("--");
                                timeTv.setText("----年--月--日 --:--");
                                if (onCallBack!=null){
                                    onCallBack.onCallBack("--","--");
                                }
                                // values is the empty entries list here, so initData inside this
                                // call builds an empty data set.
                                defultLineView();
                            }
                        });

                    }

                }
            }
        }).start();


    }

    /**
     * After this, posted draw tasks return early and late responses skip drawing; initData and
     * defultLineView must not be called again, since they use the nulled chart.
     */
    public void onDestroy(){
        mContext = null;
        lineChart = null;
        showUserId=null;
        listData=null;
        values=null;
        numTv=null;
        timeTv=null;
        xLine=null;
        onCallBack=null;
    }

    /**
     * 回调事件
     */
    public interface OnCallBackListener {
        /**
         * Receives the day's min and max reading as text, or "--" for both when there is no data.
         */
        void onCallBack(String minNum,String maxNum);
    }
}
