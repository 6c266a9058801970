/*
 * Draws one user's blood glucose readings for today on an MPAndroidChart line chart, marks
 * calibration readings as red dots, and lets a radio group choose how far back the chart reaches.
 * Curve points and calibration rows are fetched separately and cached per user id. Curve points
 * come from the local database when the shown id equals GetInfo.getDoctorId() and rows exist,
 * otherwise from the server. Each source sets its own loaded flag and calls setDataToView, which
 * redraws only once both flags are true. Drawing merges, sorts and filters the points on a worker
 * thread under a lock on the entry list, then posts chart setup to the UI thread; when no point is
 * left, a placeholder chart with hour labels for the selected range is shown instead. The radio
 * group's tag holds the user id currently shown, and the chosen range is remembered per user.
 */
package com.lantalin.emma_main.fragment.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.RadioGroup;

import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.BgdataAvgBean;
import com.lantalin.emma_common.bean.BloodEventBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.meiqi.AllMyBloodBean;
import com.lantalin.emma_common.meiqi.MyDaoData;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.ui.ChartMarkerView;
import com.lantalin.emma_main.viewspeak.util.DataUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.llw.easyutil.EasyDate;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.luck.picture.lib.tools.SPUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MainBloodLineChartViewHolder {

    private Context mContext;
    private LineChart lineChart;
    private RadioGroup dateLabel;
    private String showUserId;
    /**
     * Checked radio button id per user id, so each user keeps their own range; a new id gets
     * radio_btn4, which the drawing code treats as the whole day.
     */
    private Map<String, Integer> selVal;
    /**
     * Today's curve points per user id; the presence of a key, even with an empty list, makes
     * loadData skip the request.
     */
    private Map<String, List<BgdataAvgBean.DataBean>> cacheData; // 缓存数据
    /**
     * Filled only by getBloodData, on a 200 response with non-null rows.
     */
    private Map<String, List<BloodEventBean.RowsBean>> bloodCacheData; // 血糖校准数据
    /**
     * Entries of the drawn curve, each with x equal to its position after sorting and filtering;
     * setAllLineChart locks on this list while rebuilding it.
     */
    private CopyOnWriteArrayList<Entry> values = new CopyOnWriteArrayList<>();
    /**
     * Holds the same Entry objects that are also in values, so each calibration point lies on the
     * curve and also gets a red dot from data set 1.
     */
    private CopyOnWriteArrayList<Entry> values1 = new CopyOnWriteArrayList<>();
    /**
     * Goal bounds used for the two limit lines and the y range; both stay 0 until loadData parses
     * them.
     */
    private float mbgGoalLow;
    private float mbgGoalHigh;
    /**
     * Point count from which the chart switches to four evenly spaced labels and allows horizontal
     * zoom.
     */
    private int xShowCount = 4;
    /**
     * The hour-label formatters read this field each time they format, so assigning a new array
     * changes their labels.
     */
    private String xLine[];

    /**
     * Highest and lowest value of the last drawn set; minVal -1 means no point has been seen yet.
     */
    private float maxVal;
    private float minVal;

    /**
     * Each load path sets its flag when it finishes, whether it succeeded or failed; setDataToView
     * draws only when both are true.
     */
    private boolean isLoadLineData = false;
    private boolean isLoadBloodData = false;

    private OnLoadListener onLoadListener;

    public interface OnLoadListener {
        /**
         * Called on the UI thread after the chart is redrawn, and only when at least one point
         * passed the range filter.
         */
        public void OnSuccess(float minVal, float  maxVal); // 加载成功，返回最大最小值
    }

    /**
     * Stores the initial user id in the radio group's tag, which the change listener reads, and
     * selects the whole-day range for it; no data is loaded until a load method is called.
     */
    public MainBloodLineChartViewHolder(Context context, LineChart lineChart, String showUserId, RadioGroup dateLabel, OnLoadListener listener) {
        this.mContext = context;
        this.lineChart = lineChart;
        this.showUserId = showUserId;
        dateLabel.setTag(showUserId);
        this.dateLabel = dateLabel;
        this.onLoadListener = listener;
        selVal = new HashMap<>();
        cacheData = new HashMap<>();
        bloodCacheData = new HashMap<>();
        selVal.put(showUserId, R.id.radio_btn4); // 默认24小时
        dateLabel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // When logged in, the new range is stored for the tagged user and loadData runs
                // with the current goal bounds; cached lists are reused, so usually only the range
                // filter and the drawing change.
                if (GetInfo.isLogin()) {
                    String userId = (String) dateLabel.getTag();
                    selVal.put(userId, checkedId);
                    loadData(userId, String.valueOf(mbgGoalLow), String.valueOf(mbgGoalHigh));
                } else {
                    GetInfo.goLogin();
                }
            }
        });
        // An empty text keeps the chart blank until initData sets a message.
        lineChart.setNoDataText("");
    }

    /**
     * Resets the chart's look to defaults and gives it a new LineData with two data sets built on
     * values and values1. Every draw path calls this first, so the limit lines follow the latest
     * goal bounds, and callers set axis ranges and formatters after it.
     */
    private void initData() {

        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        lineChart.setTouchEnabled(true);//图表的所有触摸事件
        lineChart.setDragEnabled(true);  //能否拖拽
        lineChart.setScaleEnabled(true);   //能否缩放
        // 只允许水平缩放
        lineChart.setScaleXEnabled(true);
        // Vertical zoom is off so the y range chosen by the code stays fixed; only x can be
        // zoomed.
        lineChart.setScaleYEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(true);  // 是否在双击图标时进行缩放。
        lineChart.setNoDataText("没有数据");
        lineChart.setNoDataTextColor(Color.parseColor("#00D3DC"));

        /**
         * 设置图表名称
         */
        Description description = lineChart.getDescription();
        description.setText("血糖数据");
        description.setEnabled(false);
        //设置禁用图例
        lineChart.getLegend().setEnabled(false);
        lineChart.setDragDecelerationEnabled(true);        // 执行拖动时的减速摩擦系数
        lineChart.setDragDecelerationFrictionCoef(0.8f);
        lineChart.setExtraBottomOffset(10f);//  图表底部添加空间
        XAxis xAxis = lineChart.getXAxis();// X 轴设置显示位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);//设置字体大小
        /**
         * 设置 X 轴的线
         */
        xAxis.setDrawAxisLine(false);  // 不画轴线
        /**
         * X 轴标签向下偏移
         */
        xAxis.setYOffset(5f);
        /**
         * 设置X轴网格线
         */
        xAxis.setDrawGridLines(false); //不显示网格线
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setCenterAxisLabels(false);//标签不居中
        // The axis starts at 0 because entries use their list position as x.
        xAxis.setAxisMinimum(0); // 显示最小刻度
        xAxis.setGranularity(1f); // 设置x值间隔
        xAxis.setEnabled(true);
        /**
         * 设置 Y 轴右边
         */
        lineChart.getAxisRight().setEnabled(false);
        /**
         * 设置 Y 轴左边
         */
        YAxis axisLeft = lineChart.getAxisLeft();//左Y轴
        axisLeft.setEnabled(true);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//设置y轴标签位置
        axisLeft.setDrawGridLines(true);//显示网格
        axisLeft.setGranularityEnabled(true);   // 是否对y轴都显示相同间隔 防止重叠
        xAxis.setTextSize(12f);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisMaximum(15f);
        axisLeft.setYOffset(-5f);
        axisLeft.setXOffset(0f);
        axisLeft.setLabelCount(6, false);
        axisLeft.setTextColor(Color.parseColor("#999999"));
        //设置从y轴0点画一条线
        axisLeft.setDrawZeroLine(true);
        axisLeft.setZeroLineColor(Color.parseColor("#DADADA"));
        axisLeft.setZeroLineWidth(1f);
        axisLeft.setEnabled(true);
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setGranularity(2.5f);
        // Limit lines are drawn only for a logged-in user. Old ones are removed first because this
        // runs on every redraw and would otherwise add another pair each time.
        if (GetInfo.isLogin()) {
            //设置警戒线,先清除旧的警戒线
            axisLeft.removeAllLimitLines();
            LimitLine limit1 = new LimitLine(mbgGoalHigh, ""); /*"高血糖线"*/
            limit1.setLineWidth(0.5f);
            limit1.setLineColor(Color.parseColor("#FF9F9F"));
            limit1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            axisLeft.addLimitLine(limit1);
            LimitLine limit2 = new LimitLine(mbgGoalLow, "");/*"低血糖线"*/
            limit2.setLineWidth(0.5f);
            limit2.setLineColor(Color.parseColor("#FF9F9F"));
            limit2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            axisLeft.addLimitLine(limit2);
        }
        //提示View
        ChartMarkerView mv = new ChartMarkerView(mContext, R.layout.custom_chart_market_layout);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart

        List<ILineDataSet> lineDataSets = new ArrayList<>();
        LineDataSet set1, set2;
        set1 = new LineDataSet(values, "血糖");
        //设置曲线宽度
        set1.setLineWidth(1f);
        set1.setCircleRadius(2f);
        set1.setDrawCircleHole(false);
        set1.setColor(Color.parseColor("#00D3DC"));//设置颜色
        set1.setCircleColor(Color.parseColor("#00D3DC"));
        set1.setDrawValues(false);
        set1.setHighLightColor(Color.parseColor("#00D3DC"));
        lineDataSets.add(set1);

        // Zero width and a transparent line leave only red circles at the calibration entries.
        set2 = new LineDataSet(values1, "校准");
        set2.setLineWidth(0f);
        set2.setCircleRadius(3f);
        set2.setDrawCircleHole(false);
        set2.setColor(Color.TRANSPARENT);//设置颜色
        set2.setCircleColor(Color.parseColor("#FF6070"));
        set2.setDrawValues(false);
        set2.setHighLightColor(Color.parseColor("#FF6070"));
        lineDataSets.add(set2);

        LineData lineData = new LineData(lineDataSets);
        lineChart.setData(lineData);
        lineChart.invalidate();
    }

    /**
     * 默认空图表
     */
    public void defultLineView() {
        // Placeholder for the whole day: seven labels from 0 to 24 hours in steps of 4 at x =
        // 0..6, with touch disabled.
        initData();

        xLine = new String[]{"0时", "4时", "8时", "12时", "16时", "20时", "24时"};
        lineChart.setTouchEnabled(false);
        // An axis maximum of length - 1 plus a forced label count equal to length puts one label
        // on each integer x, e.g. seven labels on 0..6.
        lineChart.getXAxis().setAxisMaximum(xLine.length - 1);
        lineChart.getXAxis().setLabelCount(xLine.length, true);
        // x轴刻度显示为小时
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates, and any value outside the array gets an empty label.
                int index = (int) value;
                if (index < 0 || index >= xLine.length)
                    return "";
                else
                    return xLine[index];
            }
        });

        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    /**
     * 清空缓存并重新加载曲线与校准数据
     *
     * @param showUsereId
     */
    public void loadNetData(String showUsereId) {
        // Full refresh: both caches are emptied for every user, not just this one, and both
        // sources are fetched; the chart redraws when the second request finishes.
        this.showUserId = showUsereId;
        dateLabel.setTag(showUserId);
        if (!selVal.containsKey(showUserId)) {
            selVal.put(showUserId, R.id.radio_btn4);
        }

        // 选中当前用户的时间范围
        dateLabel.check(selVal.get(showUserId));

        isLoadLineData = false;
        cacheData.clear();
        LoadKuOrWang();

        isLoadBloodData = false;
        bloodCacheData.clear();
        getBloodData();
    }

    /**
     * 获取最新网络数据
     *
     * @param showUserId
     */
    public void updateNetData(String showUserId) {
        // 重新拉取网络数据
        this.showUserId = showUserId;
        dateLabel.setTag(showUserId);
        if (!selVal.containsKey(showUserId)) {
            selVal.put(showUserId, R.id.radio_btn4);
        }

        // 选中当前用户的时间范围
        dateLabel.check(selVal.get(showUserId));

        // Only the curve is fetched again; marking calibration as loaded lets the redraw use
        // whatever calibration rows are already cached.
        isLoadBloodData = true; // 不重新加载校准数据
        isLoadLineData = false;

        // The curve cache is not cleared here, so a failed request redraws with the previous
        // points.
        LoadKuOrWang();
    }

    public void loadData(String showUserId, String mbgGoalLow, String mbgGoalHigh) {

        this.showUserId = showUserId;
        // The goals arrive as strings; a value Float.parseFloat cannot read throws here, before
        // the tag, the flags or any data change.
        this.mbgGoalLow = Float.parseFloat(mbgGoalLow);
        this.mbgGoalHigh = Float.parseFloat(mbgGoalHigh);
        dateLabel.setTag(showUserId);
        if (!selVal.containsKey(showUserId)) {
            selVal.put(showUserId, R.id.radio_btn4);
        }

        // 选中当前用户的时间范围
        dateLabel.check(selVal.get(showUserId));

        // Both flags are reset first, so a true left over from an earlier load cannot trigger a
        // draw before both sources are ready.
        isLoadLineData = false;
        isLoadBloodData = false;

        // When both caches hold this user, the first setDataToView does nothing because the
        // calibration flag is still false, and only the second one draws. When only the curve is
        // cached, drawing waits for getBloodData to answer.
        if (cacheData.containsKey(showUserId)) {
            isLoadLineData = true; // 使用缓存数据
            setDataToView();
        } else {
            // 网络请求
            LoadKuOrWang();
        }

        if (bloodCacheData.containsKey(showUserId)) {
            isLoadBloodData = true; // 使用缓存数据
            setDataToView();
        } else {
            // 网络请求
            getBloodData();
        }

    }

    /**
     * 当天数据
     */
    private void LoadKuOrWang() {
        String datime = TimeXutils.yMd(System.currentTimeMillis());
        /**
         本人数据优先读本地
         */
        if (GetInfo.getDoctorId().equals(showUserId)) {
            List<AllMyBloodBean> cc;
            cc = MyDaoData.getInstance().getDayAllData(datime);
            if (cc.size() > 0) {

                // isFirstStartApp stores today's date as a side effect, so only its first call on
                // a given day returns true.
                if (isFirstStartApp()) {
                    loadAllData(datime);
                } else {
                    List<AllMyBloodBean> dd = new ArrayList<>();
                    List<BgdataAvgBean.DataBean> ee = new ArrayList<>();
                    dd.addAll(MyDaoData.getInstance().getDayAllData(datime));

                    // Local rows are copied into the server's bean type so the drawing code
                    // handles one format; only time and level are copied, and no type is set here.
                    for (int i = 0; i < dd.size(); i++) {
                        BgdataAvgBean.DataBean aa = new BgdataAvgBean.DataBean();
                        aa.setTime(dd.get(i).getTime());
                        aa.setBloodSugarLevel(dd.get(i).getBloodSugarLevel());
                        ee.add(aa);
                    }
                    cacheData.put(showUserId, ee);
                    isLoadLineData = true;
                    setDataToView();
                }
            } else {
                loadAllData(datime);
            }
        } else {
            loadAllData(datime);
        }


    }

    private void loadAllData(String datime) {

        Log.e("血糖监测", "datime===》" + datime);
        Log.e("血糖监测", "showUsereId===》" + showUserId);
        // GET request with today's date and the current user id; the token is read when the
        // request is built.
        HttpClient httpClient = new HttpClient.Builder()
                .baseUrl("https://api.service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("bgData/allDayInfo")
                .bodyType(3, BgdataAvgBean.class)
                .params("day", datime)
                .params("userId", showUserId)
                .build(0);
        httpClient.get(new OnResultListener<BgdataAvgBean>() {
            @Override
            public void onSuccess(BgdataAvgBean result) {
                Gson gson = new Gson();
                Log.e("shijiancc", "result=========>" + gson.toJson(result));
                // cacheData is null after onDestroy, so this check stops a late response from
                // writing to it.
                if (result.getCode() == 200 && result.getData() != null && cacheData != null) {

                    Log.e("shijiancc", "result=========1111111111>" + result.getData().size());

                    // For the own id, each point is written to the local database on a separate
                    // thread, with its time stored as dateToLong's milliseconds divided by 1000
                    // and isUpShow set to false.
                    if (GetInfo.getDoctorId().equals(showUserId)) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                                int sizas = result.getData().size();
                                Log.e("监测流程测试", "写入前de数据=sizas===>" + sizas);
                                for (int i = 0; i < sizas; i++) {
                                    AllMyBloodBean aa = new AllMyBloodBean();
                                    aa.setTimeLong(TimeXutils.dateToLong(result.getData().get(i).getTime()) / 1000);
                                    aa.setIsUpShow(false);
                                    aa.setBloodSugarLevel(result.getData().get(i).getBloodSugarLevel());
                                    MyDaoData.getInstance().insertOneData(aa);
                                }

                            }
                        }).start();
                    }

                    // The server's list replaces any cached list for this user rather than being
                    // merged into it.
                    cacheData.put(showUserId, result.getData());

                }
                // The flag is set even when the code is not 200 or the data is null, so a bad
                // answer still lets the chart draw from whatever is cached.
                isLoadLineData = true;
                setDataToView();
            }

            @Override
            public void onError(int code, String errorMsg) {
                Log.e("当天数据", "onError=========>" + errorMsg);
                // Errors and failures also count as loaded; otherwise setDataToView would never
                // find both flags set and would never draw.
                isLoadLineData = true;
                setDataToView();
            }

            @Override
            public void onFailure(String errorMsg) {
                Log.e("当天数据", "onFailure=========>" + errorMsg);
                isLoadLineData = true;
                setDataToView();
            }
        });
    }

    /**
     * Fetches today's calibration rows for the current user with queryType "1". It does not reset
     * isLoadBloodData itself; loadNetData and loadData do that before calling it.
     */
    public void getBloodData() {
        HttpClient httpClient = new HttpClient.Builder()
                .baseUrl("https://api.service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/bgCalibration/list")
                .bodyType(3, BloodEventBean.class)
                .params("userId", showUserId)
                .params("date", TimeXutils.yMd(System.currentTimeMillis()))
                .params("queryType", "1")
                .build(0);

        httpClient.get(new OnResultListener<BloodEventBean>() {
            @Override
            public void onSuccess(BloodEventBean result) {
                // On success only code 200 caches rows. Any other code still sets the flag, so
                // the chart draws with whatever is cached.
                if (result.getCode() == 200) {
                    Gson gson = new Gson();
                    Log.e("血糖校准", "显示===》" + gson.toJson(result));

                    if (result.getRows() != null) {
                        bloodCacheData.put(showUserId, result.getRows());
                    }
                }
                isLoadBloodData = true;
                setDataToView();
            }

            @Override
            public void onError(int code, String errorMsg) {
                // As in the curve path, a failed request still sets the flag so drawing is not
                // blocked.
                isLoadBloodData = true;
                setDataToView();
            }

            @Override
            public void onFailure(String errorMsg) {
                isLoadBloodData = true;
                setDataToView();
            }
        });
    }

    /**
     * Compares the date stored under "bloodleftrg" with today's and replaces it when they differ,
     * so the first call on a new day returns true and every later call that day returns false. The
     * result depends on the order of calls, because the call itself updates the stored date.
     */
    public static boolean isFirstStartApp() {
        boolean isFirstStart = false;
        String firstday = SPUtils.getInstance().getString("bloodleftrg", "2020-07-14");
        if (!firstday.equals(EasyDate.getTheYearMonthAndDay())) {
            SPUtils.getInstance().put("bloodleftrg", EasyDate.getTheYearMonthAndDay());
            isFirstStart = true;
        }

        return isFirstStart;
    }

    public void setDataToView() {
        // This joins the two loads: each finishing callback calls it, and only a call that finds
        // both flags set starts a draw.
        if (isLoadLineData && isLoadBloodData) {
            setAllLineChart();
        }
    }

    private void setAllLineChart() {
        // Each call starts a new thread; overlapping runs are serialized by the lock on values,
        // and the last run to finish decides what the chart shows.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // onDestroy sets values to null, so a draw requested after it stops here.
                if (values == null) {
                    return; // 已销毁
                }
                synchronized (values) {
                    values.clear();
                    values1.clear();
                    // -1 marks that no minimum has been found yet, for the check in the loop
                    // below.
                    minVal = -1;
                    maxVal = 0;
                    // A working copy, so adding calibration rows and taking a sublist never change
                    // the cached list.
                    List<BgdataAvgBean.DataBean> ll = new ArrayList<>();
                    if (cacheData.containsKey(showUserId)) {
                        ll.addAll(cacheData.get(showUserId));
                    }
                    // 合并血糖校准数据
                    if (ll.size() > 0) {
                        if (bloodCacheData.containsKey(showUserId) && bloodCacheData.get(showUserId).size() > 0) {
                            for (BloodEventBean.RowsBean jz : bloodCacheData.get(showUserId)) {
                                BgdataAvgBean.DataBean xx = new BgdataAvgBean.DataBean();
                                // bloodGlucose is a string; a value parseDouble cannot read throws
                                // and ends this thread without drawing.
                                xx.setBloodSugarLevel(Double.parseDouble(jz.getBloodGlucose()));
                                // ":00" is appended to the calibration time before it is sorted
                                // and parsed together with the curve times.
                                xx.setTime(jz.getCalibrationTime() + ":00"); // 展示用时间
                                xx.setType(1); // 类型 1 表示血糖校准点
                                ll.add(xx);
                            }
                        }
                        // Times are compared as strings, which gives time order only when every
                        // time shares the same zero-padded format.
                        Collections.sort(ll, new Comparator<BgdataAvgBean.DataBean>() {
                            @Override
                            public int compare(BgdataAvgBean.DataBean o1, BgdataAvgBean.DataBean o2) {
                                return o1.getTime().compareTo(o2.getTime());
                            }
                        });

                        // Cutoff: now minus 3, 6 or 12 hours for the first three buttons, and 0,
                        // which keeps everything, for radio_btn4. Any other id leaves the cutoff
                        // at now.
                        long lastTime = new Date().getTime();
                        int selId = selVal.get(showUserId);
                        if (selId == R.id.radio_btn1) {
                            lastTime -= 3 * 3600 * 1000;
                        } else if (selId == R.id.radio_btn2) {
                            lastTime -= 6 * 3600 * 1000;
                        } else if (selId == R.id.radio_btn3) {
                            lastTime -= 12 * 3600 * 1000;
                        } else if (selId == R.id.radio_btn4) {
                            lastTime = 0; // 全天数据
                        }

                        // isClean is true only when there is a cutoff, so the list is trimmed
                        // once, at the first point not older than it.
                        boolean isClean = (lastTime != 0);

                        for (int i = 0; i < ll.size(); i++) {
                            // Because ll is sorted, every point after the first one that passes
                            // also passes. That first point makes ll its tail and restarts i at 0,
                            // so x starts at 0. Example: now 15:00 with radio_btn1 gives a cutoff
                            // of 12:00; points at 11:30, 11:50, 12:05 and 12:20 are trimmed to
                            // 12:05 and 12:20 with x 0 and 1.
                            if (TimeXutils.dateToLong(ll.get(i).getTime()) >= lastTime) {
                                if (isClean) {
                                    isClean = false;
                                    ll = ll.subList(i, ll.size());
                                    i = 0;
                                }
                                // US symbols make the formatted text use '.', so Float.valueOf can
                                // read it under any device locale; "#.##" keeps at most two
                                // decimals, e.g. 6.4567 becomes "6.46" and then 6.46f.
                                DecimalFormat numberFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));

                                float val = Float.valueOf(numberFormat.format(ll.get(i).getBloodSugarLevel()));
                                Entry entry = new Entry();
                                // x is the position in the trimmed list, not the time, so points
                                // are evenly spaced whatever the gaps between readings.
                                entry.setX(i);
                                entry.setY(val);
                                entry.setData(ll.get(i));
                                values.add(entry);
                                // Calibration points go into both lists, so they stay part of the
                                // curve and also get a red dot.
                                if (ll.get(i).getType() == 1) {
                                    values1.add(entry);
                                }


                                if (maxVal < val) {
                                    maxVal = val;
                                }
                                if (minVal > val || minVal == -1) {
                                    minVal = val;
                                }
                            }
                        }

                        // Chart changes must run on the UI thread, so they are posted to the chart
                        // view.
                        if (values.size() > 0) {
                            lineChart.post(new Runnable() {
                                @Override
                                public void run() {
                                    // initData rebuilds the chart first, and everything after it
                                    // overrides its defaults.
                                    initData();
                                    lineChart.zoom(0, 0, 0, 0);//重置图表
                                    // One x unit per entry, e.g. 10 entries give an axis from 0 to
                                    // 9.
                                    lineChart.getXAxis().setAxisMaximum(values.size() - 1);
                                    // The maximum is derived from the larger of the highest
                                    // reading and the high goal, and the minimum from the smaller
                                    // of the lowest reading and the low goal, so the limit lines
                                    // are taken into account.
                                    lineChart.getAxisLeft().setAxisMaximum(DataUtil.getMaxVal(maxVal > mbgGoalHigh ? maxVal : mbgGoalHigh));
                                    lineChart.getAxisLeft().setAxisMinimum(DataUtil.getMinVal(minVal > mbgGoalLow ? mbgGoalLow : minVal));
                                    lineChart.setTouchEnabled(true);
                                    // With fewer than four points, each point gets its own label
                                    // and zoom is off. Otherwise four labels are spread over the
                                    // axis, and zooming in stops at three x units.
                                    if (values.size() < xShowCount) {
                                        lineChart.setScaleXEnabled(false);
                                        lineChart.getXAxis().setLabelCount(values.size(), false);
                                        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                                            @Override
                                            public String getFormattedValue(float value) {
                                                int index = (int) value;
                                                try {
                                                    // The label is the hour and minute of that point's
                                                    // own time; an index with no entry or an unreadable
                                                    // time gives an empty label.
                                                    return TimeXutils.Hm(TimeXutils.dateToLong(((BgdataAvgBean.DataBean) values.get(index).getData()).getTime()));
                                                } catch (Exception e) {
                                                    return "";
                                                }

                                            }
                                        });
                                    } else {
                                        lineChart.getXAxis().setLabelCount(xShowCount, true);
                                        lineChart.setVisibleXRangeMinimum(xShowCount - 1);
                                        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                                            @Override
                                            public String getFormattedValue(float value) {
                                                int index = (int) value;
                                                try {
                                                    if (index >= values.size()) {
                                                        return "";
                                                    } else {
                                                        // Forced labels can fall between entries, so the
                                                        // position is rounded to the nearest index. With 9
                                                        // points the labels sit at 0, 2.67, 5.33 and 8 and
                                                        // show the times of entries 0, 3, 5 and 8.
                                                        index = (int) ((value * 10 + 5) / 10);
                                                    }
                                                    return TimeXutils.Hm(TimeXutils.dateToLong(((BgdataAvgBean.DataBean) values.get(index).getData()).getTime()));
                                                } catch (Exception e) {
                                                    return "";
                                                }
                                            }
                                        });
                                    }

                                    ((LineDataSet) lineChart.getData().getDataSetByIndex(0)).setValues(values);
                                    ((LineDataSet) lineChart.getData().getDataSetByIndex(1)).setValues(values1);
                                    // The data object and the chart are both notified so that
                                    // value bounds and axes are recomputed from the new entries
                                    // before invalidate.
                                    lineChart.getData().notifyDataChanged();
                                    lineChart.notifyDataSetChanged();
                                    lineChart.invalidate();

                                    /***
                                     * 接口回调参数
                                     */
                                    if (onLoadListener != null) {
                                        // minVal cannot still be -1 here, because at least one
                                        // point was added.
                                        onLoadListener.OnSuccess(minVal, maxVal);
                                    }
                                }
                            });
                        } else {
                            // No point fell inside the range, so the placeholder for the selected
                            // range is shown instead.
                            PictureThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setNormalDate();
                                }
                            });
                        }
                    } else {
                        PictureThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setNormalDate();
                            }
                        });
                    }

                }
            }
        }).start();

    }

    /**
     * Clears the entry lists the chart's data sets still hold, builds hour labels around the
     * current hour for the selected range, and redraws a chart that cannot be touched, with y from
     * 0 to 15.
     */
    private void setNormalDate() {
        if (lineChart.getData() != null) {
            if (lineChart.getData().getDataSetCount() > 0) {
                ((LineDataSet) lineChart.getData().getDataSetByIndex(0)).getValues().clear();
            }
            if (lineChart.getData().getDataSetCount() > 1) {
                ((LineDataSet) lineChart.getData().getDataSetByIndex(1)).getValues().clear();
            }
        }
        int selId = selVal.get(showUserId);
        int h = Integer.parseInt(TimeXutils.getH(new Date().getTime()));
        // Five labels one hour apart that end one hour after now, e.g. h = 15 gives 12 to 16;
        // before 4 o'clock the axis is fixed at 0–4, and at 23 at 20–24.
        if (selId == R.id.radio_btn1) { // 最近3小时
            if (h < 4) { // 小于4点
                xLine = new String[]{"0时", "1时", "2时", "3时", "4时"};
            } else if (h == 23) {// 23点
                xLine = new String[]{"20时", "21时", "22时", "23时", "24时"};
            } else {
                xLine = new String[]{(h - 3) + "时", (h - 2) + "时", (h - 1) + "时", h + "时", (h + 1) + "时"};
            }
        } else if (selId == R.id.radio_btn2) {
            if (h < 6) {
                xLine = new String[]{"0时", "1时", "2时", "3时", "4时", "5时", "6时"};
            } else if (h == 23) {
                xLine = new String[]{"17时", "18时", "19时", "20时", "21时", "22时", "23时", "24时"};
            } else {
                xLine = new String[8];
                int st = h - 6;
                for (int i = 0; i < xLine.length; i++) {
                    xLine[i] = (st + i) + "时";
                }
            }
        } else if (selId == R.id.radio_btn3) {
            if (h < 12) {
                xLine = new String[]{"0时", "2时", "4时", "6时", "8时", "10时", "12时"};
            } else if (h == 23) {
                xLine = new String[]{"10时", "12时", "14时", "16时", "18时", "20时", "22时", "24时"};
            } else {
                xLine = new String[8];
                int st = h - 12;
                for (int i = 0; i < xLine.length; i++) {
                    xLine[i] = (st + i * 2) + "时";
                }
            }
        } else if (selId == R.id.radio_btn4) {
            xLine = new String[]{"0时", "4时", "8时", "12时", "16时", "20时", "24时"};
        }

        // initData runs after the labels are chosen and before the axis settings below, because it
        // would reset them to its defaults.
        initData();
        lineChart.setTouchEnabled(false);
        lineChart.getXAxis().setAxisMaximum(xLine.length - 1);
        lineChart.getXAxis().setLabelCount(xLine.length, true);
        lineChart.getAxisLeft().setAxisMaximum(15f);
        lineChart.getAxisLeft().setAxisMinimum(0f);
        // x轴刻度显示为小时
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index < 0 || index >= xLine.length)
                    return "";
                else
                    return xLine[index];
            }
        });
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    /**
     * Returns 0 when no point has been drawn since the last reset.
     */
    public float getMaxVal() {
        return maxVal;
    }

    /**
     * The -1 marker for "no point yet" is reported as 0.
     */
    public float getMinVal() {
        return minVal < 0 ? 0 : minVal;
    }

    /**
     * Nulls the holder's fields and removes the radio buttons from their group, so no other method
     * should be called afterwards. A null values list makes pending draw threads return early, and
     * a null cacheData makes late curve responses skip caching.
     */
    public void onDestroy() {
        mContext = null;
        lineChart.clear();
        lineChart = null;
        showUserId = null;
        selVal.clear();
        selVal = null;
        dateLabel.removeAllViews();
        dateLabel = null;
        cacheData.clear();
        cacheData = null;
        values.clear();
        values = null;
        xLine = null;
    }
}
