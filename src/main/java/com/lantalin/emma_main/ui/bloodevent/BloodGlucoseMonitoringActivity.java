/*
 * Shows one user's blood-glucose data for a chosen day: a line chart run by
 * BloodEventLineChartViewHolder, a row of daily statistics, the list of days in a month that have
 * data, and the status of the user's monitoring device. main reads the intent extras first,
 * because the chart holder is built from the user id and goal bounds, and then loads today. The
 * previous-day and next-day buttons and the date dialog update datime and thistimeselect, then
 * call showMessaa to reload the chart, the statistics and the month list. Network results come
 * back through OnResultListener callbacks.
 */
package com.lantalin.emma_main.ui.bloodevent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.EventListBean;
import com.lantalin.emma_common.bean.MeiqiDeviHistoryBean;
import com.lantalin.emma_common.bean.MonthAllTagBean;
import com.lantalin.emma_common.bean.TwoDayInfoBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.ui.bloodevent.viewholder.BloodEventLineChartViewHolder;
import com.lantalin.emma_main.ui.bloodevent.viewholder.GlucoseDataFormatUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @des 血糖监测
 */
@Route(path = "/sick/bloodglucose")
public class BloodGlucoseMonitoringActivity extends BaseActivity{

    private BloodEventLineChartViewHolder lineChartViewViewHolder;
    /**
     * These come from the intent as strings and are parsed to floats only when the chart holder is
     * built. They are also passed on unchanged to the full-screen screen.
     */
    private String mbgGoalLow,mbgGoalHigh;
    @BindView(R.id.backLay)LinearLayout backLay;
    @BindView(R.id.topTitleTv)TextView topTitleTv;
    @BindView(R.id.linechart)LineChart linechart;
    @BindView(R.id.xueNumTv)TextView xueNumTv;
    @BindView(R.id.pingjunTv)TextView pingjunTv;
    @BindView(R.id.putaoTv)TextView putaoTv;
    @BindView(R.id.maxTv)TextView maxTv;
    @BindView(R.id.minTv)TextView minTv;
    @BindView(R.id.fudongTv)TextView fudongTv;
    @BindView(R.id.EventCb)CheckBox EventCb;
    @BindView(R.id.xuetangXiaozhunCb)CheckBox xuetangXiaozhunCb;
    @BindView(R.id.quanpingLay)LinearLayout quanpingLay;
    @BindView(R.id.timeLay)LinearLayout timeLay;
    @BindView(R.id.timeWeekTv)TextView timeWeekTv;
    /**
     * Zero means no day has been picked yet, so the day buttons step from the current time. Any
     * other value is the epoch-millisecond time of the day shown.
     */
    private long thistimeselect=0;
    
    @BindView(R.id.meiqiStatus)TextView meiqiStatus;
    @BindView(R.id.meiqiTimeTv)TextView meiqiTimeTv;

    /**
     * The day string for the day now displayed. Each request and the date dialog use it.
     */
    String datime;
    /**
     * Filled by showthiadata from the month request and handed to the date dialog. It is the same
     * list instance, cleared and refilled in place.
     */
    List<MonthAllTagBean.DataBean> monthAllTagList;

    String showUsereId="";
    private String myTitle="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_blood_glucose_monitoring;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        getIntents();
        // The title is replaced only when a user name was passed. Otherwise the layout's own text
        // stays.
        if(!TextUtils.isEmpty(myTitle)){
            topTitleTv.setText(myTitle+"的血糖监测");
        }
        monthAllTagList=new ArrayList<>();

        datime= TimeXutils.yMd(System.currentTimeMillis());
        timeWeekTv.setText(TimeXutils.getMd(System.currentTimeMillis())+" "+TimeXutils.getWeeks(new Date(System.currentTimeMillis()).getDay()+""));
        // Float.parseFloat runs here, so the goal extras must hold numeric text by this point.
        lineChartViewViewHolder=new BloodEventLineChartViewHolder(this,linechart,xueNumTv,showUsereId,Float.parseFloat(mbgGoalLow),Float.parseFloat(mbgGoalHigh));
        lineChartViewViewHolder.allDayInfodata(datime);

        // Any exception thrown while building or sending the statistics request is swallowed, so
        // start-up continues to the month list and the device lookup.
        try {
            statisticTwoDayInfox(datime);
        }catch (Exception e){

        }

        bgDataaxistDataDayList(TimeXutils.yM(System.currentTimeMillis()));

        // Each checkbox passes its current checked state to the chart holder. The layout clicks in
        // onClick toggle these boxes, so they reach the chart through the same path.
        xuetangXiaozhunCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                lineChartViewViewHolder.onJiaoZhunShow(xuetangXiaozhunCb.isChecked());
            }
        });
        EventCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                lineChartViewViewHolder.onEventShow(EventCb.isChecked());
            }
        });

        getMeiQiDevice();//寻找美奇设备

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bundle is emptied after the superclass fills it, so nothing saved is handed back if
        // the activity is re-created.
        outState.clear();
        Log.e("重新进入测试","onSaveInstanceState --------------》onSaveInstanceState");
    }

    /**
     * Each field becomes null when its extra is absent.
     */
    private void getIntents() {
        Intent i =getIntent();
        showUsereId=i.getStringExtra("showUsereId");
        myTitle=i.getStringExtra("userName");
        mbgGoalLow=i.getStringExtra("bgGoalLow");
        mbgGoalHigh=i.getStringExtra("bgGoalHigh");
    }
    /**
     * 按指定月份获取有血糖数据的日期列表
     */
    private void bgDataaxistDataDayList(String month11){
        // The result goes into monthAllTagList on the UI thread. Responses with a code other than
        // 200, errors and failures are only logged.
        new HttpClient.Builder()
                .baseUrl("https://app.health-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url(Constants.bgDataaxistDataDayList)
                .bodyType(3, MonthAllTagBean.class)
                .params("month",month11)
                .params("userId",showUsereId)
                .build(0)
                .get(new OnResultListener<MonthAllTagBean>() {
                    @Override
                    public void onSuccess(MonthAllTagBean result) {
                        Log.e("指定月份有血糖数据的日期列表","指定月份有血糖数据的日期列表=========>"+new Gson().toJson(result));
                        if(result.getCode()==200){
                            //保存该月有数据的日期
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showthiadata(result.getData());
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("指定月份有血糖数据的日期列表","onError=========>"+message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("指定月份有血糖数据的日期列表","onFailure=========>"+message);
                    }
                });
    }

    /**
     * The old contents are replaced rather than added to, so the list always holds the last month
     * fetched.
     */
    private void showthiadata(List<MonthAllTagBean.DataBean> data) {
        monthAllTagList.clear();
        monthAllTagList.addAll(data);
    }


    /**
     * The day and user id are sent as query parameters. A code-200 response with data goes to
     * setBottom, and anything else leaves the statistic fields as they were.
     */
    private void statisticTwoDayInfox(String datime) {
        new HttpClient.Builder()
                .baseUrl("https://app.health-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("bgData/statisticTwoDayInfo")
                .bodyType(3, TwoDayInfoBean.class)
                .params("day",datime)
                .params("userId",showUsereId)
                .build(0)
                .get(new OnResultListener<TwoDayInfoBean>() {
                    @Override
                    public void onSuccess(TwoDayInfoBean result) {
                        Log.e("数据统计及","数据统计及=========>"+new Gson().toJson(result));
                        if(result.getCode()==200){
                            if(result.getData()!=null){
                                setBottom(result.getData());
                            }

                        }

                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("数据统计及","onError=========>"+message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("数据统计及","onFailure=========>"+message);
                    }
                });
    }

    /**
     * The "#.##" pattern keeps at most two decimals and drops trailing zeros, so 6.0 shows as "6"
     * and 5.5 as "5.5".
     */
    DecimalFormat dFormat=new DecimalFormat("#.##");
    private void setBottom(TwoDayInfoBean.DataBean data) {
        /*平均血糖*/
        TwoDayInfoBean.DataBean.AvgBean avg=data.getAvg();
        if(avg!=null){
            // The value is rounded half-up to one decimal before formatting. For example, 5.46
            // becomes 5.5 and shows as "5.5".
            double curday=new BigDecimal(avg.getCurDay()).setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
            pingjunTv.setText(dFormat.format(curday));
        }
        //葡萄糖
        double curday= new BigDecimal(data.getSd().getCurDay()).setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
        putaoTv.setText(dFormat.format(curday));

        // When the day has no readings, max, min and fluctuation show "0". The average and
        // deviation fields above are still written from the response.
        if(!data.isCurDayHasData()){
            maxTv.setText("0");
            minTv.setText("0");
            fudongTv.setText("0");
        }else{
            //最大血糖
            TwoDayInfoBean.DataBean.MaxBean max=data.getMax();
            // The max and min values pass through GlucoseDataFormatUtil.formatVal before display
            // and before the difference below is computed.
            maxTv.setText(dFormat.format(GlucoseDataFormatUtil.formatVal(
                    max.getValue())));
            //最小血糖
            TwoDayInfoBean.DataBean.MinBean min=data.getMin();
            minTv.setText(dFormat.format(GlucoseDataFormatUtil.formatVal(min.getValue())));
            //血糖波动
            BigDecimal maxBig=new BigDecimal(GlucoseDataFormatUtil.formatVal(
                    max.getValue()));
            BigDecimal minBig=new BigDecimal(GlucoseDataFormatUtil.formatVal(min.getValue()));
            // Fluctuation is max minus min. For example, 10.2 and 3.4 give 6.8, and the format
            // keeps at most two decimals.
            double subtractdb=maxBig.subtract(minBig).doubleValue();
            fudongTv.setText(dFormat.format(subtractdb));

        }
    }

    /**
     * One handler serves every listed layout id, and it branches on the clicked view's id.
     */
    @OnClick({R.id.backLay,R.id.timeLay,R.id.xuetangJzLay,R.id.shijianLay,R.id.quanpingLay,
            R.id.againDayLay,R.id.nextDaylay})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backLay) {//后退

            finish();

        } else if (id == R.id.againDayLay) {//点上一天


            if (ClickUtil.canClick800()){

                // The first press steps from the current time, and later presses step from the
                // last selected day. Both branches then set datime from the new time.
                if (thistimeselect == 0) {//说明手动未选择时间（首次进入）
                    thistimeselect= TimeXutils.beforeDay(System.currentTimeMillis());
                    datime=TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试","第一次点前一天+===》"+datime);

                } else {
                    thistimeselect=TimeXutils.beforeDay(thistimeselect);
                    datime=TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试","连续点前一天+===》"+datime);
                }

                // new Date(...).getDay() gives the day of the week from 0 to 6, and that number is
                // passed to getWeeks as a string.
                timeWeekTv.setText(TimeXutils.getMd(thistimeselect)+" "+TimeXutils.getWeeks(new Date(thistimeselect).getDay()+""));
                showMessaa(datime);

            }

        } else if (id == R.id.nextDaylay) {//点后一天


            if (ClickUtil.canClick800()) {

                if (thistimeselect == 0) {//说明手动未选择时间（首次进入）
                    thistimeselect= TimeXutils.nextDay(System.currentTimeMillis());
                    datime=TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试","第一次点后一天+===》"+datime);

                } else {
                    thistimeselect=TimeXutils.nextDay(thistimeselect);
                    datime=TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试","连续点后一天 ===》"+datime);
                }

                timeWeekTv.setText(TimeXutils.getMd(thistimeselect)+" "+TimeXutils.getWeeks(new Date(thistimeselect).getDay()+""));
                showMessaa(datime);

            }

        } else if (id == R.id.timeLay) {//时间选择

            // The dialog gets the current day, the month's data days and the user id. Its callback
            // returns the chosen day string as qian.
            new DialogUitl().SelectTimeDialog(this, datime, monthAllTagList, "xuetang", showUsereId, new DialogUitl.selectTime() {
                @Override
                public void getTimeWeek(String time, String week, String qian) {

                    datime=qian;
                    // A fixed time of day is appended so dateToLong gets a full date-time. Later
                    // presses of the day buttons step from this value.
                    thistimeselect=TimeXutils.dateToLong(qian+" 05:06:07");
                    timeWeekTv.setText(TimeXutils.getMd(thistimeselect)+" "+ TimeXutils.getWeeks(week));
                    Log.e("血糖监测","datime=实话实说==》"+datime);
                    showMessaa(qian);

                }
            });
        } else if (id == R.id.quanpinglay) {//全屏
            // The chart's current bounds and its five value series are passed as extras, with each
            // series serialised to JSON by Gson.
            Intent intent=new Intent(this, FullScreenBloodGlucoseActivity.class);
            intent.putExtra("title",myTitle);
            intent.putExtra("showUserId",showUsereId);
            intent.putExtra("maxVal",lineChartViewViewHolder.getMaxVal());
            intent.putExtra("minVal",lineChartViewViewHolder.getMinVal());
            intent.putExtra("bgGoalHigh",mbgGoalHigh);
            intent.putExtra("bgGoalLow",mbgGoalLow);
            intent.setExtrasClassLoader(EventListBean.RowsBean.class.getClassLoader());
            intent.putExtra("valueStr",new Gson().toJson(lineChartViewViewHolder.getValues()));
            intent.putExtra("valueStr1",new Gson().toJson(lineChartViewViewHolder.getValues1()));
            intent.putExtra("valueStr2",new Gson().toJson(lineChartViewViewHolder.getValues2()));
            intent.putExtra("valueStr3",new Gson().toJson(lineChartViewViewHolder.getValues3()));
            intent.putExtra("valueStr4",new Gson().toJson(lineChartViewViewHolder.getValues4()));
            startActivity(intent);
        } else if (id == R.id.xuetangJzLay) {//血糖校准点击
            // These two rows only flip their checkbox. The checkbox listeners set in main then
            // update the chart.
            xuetangXiaozhunCb.setChecked(!xuetangXiaozhunCb.isChecked());

        } else if (id == R.id.shijianLay) {//事件点击
            EventCb.setChecked(!EventCb.isChecked());

        }
    }

    /**
     * Reloads every day-dependent part of the screen for the day string qian. The chart and
     * statistics requests start on the calling thread.
     */
    private void showMessaa(String qian){
        lineChartViewViewHolder.allDayInfodata(qian);
        try {
            statisticTwoDayInfox(qian);
        }catch (Exception e){

        }

        // The month request is started from a new thread. Its result still reaches the list
        // through runOnUiThread, and any exception here is swallowed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first seven characters of the day string are used as the month key, the
                    // role that yM's result plays in main.
                    String month=qian.substring(0,7);
                    bgDataaxistDataDayList(month);
                }catch (Exception e){

                }

            }
        }).start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the chart holder release what it holds when the screen is destroyed.
        lineChartViewViewHolder.onDestroy();
    }

    /**
     * Looks up the user's most recent device record and writes its status and expiry date into the
     * two text views. Errors and failures are only logged.
     */
    private void getMeiQiDevice() {
        new HttpClient.Builder()
                .baseUrl("https://app.health-service.example/app/")
                .url("emma/meiqiDevice/one/user/history")
                .bodyType(3, MeiqiDeviHistoryBean.class)
                .params("userId", showUsereId)
                .build(0).get(new OnResultListener<MeiqiDeviHistoryBean>() {
            @Override
            public void onSuccess(MeiqiDeviHistoryBean result) {
                Log.e("查询用户最新的美奇设备", "onSuccess===>" + new Gson().toJson(result));
                if(200==result.getCode()){
                    MeiqiDeviHistoryBean.DataBean data=result.getData();
                    // The status shows the placeholder "--" unless there is history, the device is
                    // in use and its use status is "1".
                    if(!data.isHaveHistory()){
                        meiqiStatus.setText("状态："+"--");
                    }else{
                        if(data.isInUse()){
                            if("1".equals(data.getMeiqiDevice().getUseStatus())){
                                // With use status "1", a positive remaining QR time gives the
                                // in-use label, and zero or less gives "--". The expiry date is
                                // written in both cases.
                                Boolean isLogin=data.getMeiqiDevice().getQrEndSecond()>0?true:false;
                                meiqiStatus.setText("状态："+(isLogin?"使用中":"--"));
                                meiqiTimeTv.setText("到期日期："+data.getMeiqiDevice().getQrEndDate());
                            }else{
                                meiqiStatus.setText("状态："+"--");
                            }
                        }else{
                            meiqiStatus.setText("状态："+"--");

                        }
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                Log.e("查询用户最新的美奇设备", "onError===>" + message);
            }

            @Override
            public void onFailure(String message) {
                Log.e("查询用户最新的美奇设备", "onFailure===>" + message);
            }
        });
    }


}
