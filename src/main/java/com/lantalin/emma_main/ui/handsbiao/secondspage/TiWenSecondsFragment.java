/*
 * Shows one user's body-temperature readings for a single day, and lets the user step a day back,
 * step a day forward or pick a date from a dialog. onInitData builds the TiWenLineChartViewHolder,
 * whose callbacks write the min, the max, the latest value and its time into the bound text views.
 * It then loads today's chart and the current month's list of days that have data. Every later
 * date change goes through showMessaa, which reloads the chart and refetches that month's day list
 * on a background thread. thistimeselect and datime hold the selected day as a timestamp and as a
 * string, and the date dialog reads monthAllTagList to mark days with data.
 */
package com.lantalin.emma_main.ui.handsbiao.secondspage;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseFragment;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.adapter.seconds.TiWenAdapter;
import com.lantalin.emma_common.bean.MonthAllTagBean;
import com.lantalin.emma_common.bean.TiwenBeans;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.ui.handsbiao.secondspage.viewholder.TiWenLineChartViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 体温的页面
 */
public class TiWenSecondsFragment extends BaseFragment {

    @BindView(R2.id.timeWeekTv)     TextView timeWeekTv;
    @BindView(R2.id.timeLay)        LinearLayout timeLay;
    @BindView(R2.id.timeHoursTv)    TextView timeHoursTv;
    @BindView(R2.id.xueYaTv)        TextView xueYaTv;
    @BindView(R2.id.maxTv)          TextView maxTv;
    @BindView(R2.id.minTv)          TextView minTv;
    @BindView(R2.id.linechart)      LineChart linechart;
    @BindView(R2.id.againDayLay) LinearLayout againDayLay;
    @BindView(R2.id.nextDaylay) LinearLayout nextDaylay;
    TiWenAdapter tiWenAdapter;
    private TiWenLineChartViewHolder viewHolder;

    /**
     * Timestamp of the selected day; 0 means no day has been chosen yet, so the first previous or
     * next click counts from the current time instead.
     */
    private long    thistimeselect=0;
    List<TiwenBeans.DataBean> datas;
    /**
     * datime is the selected day as the string TimeXutils.yMd returns, and it is the dialog's
     * starting day; showUsereId stays empty when no arguments were set.
     */
    String  datime,showUsereId="";
    /**
     * Days of the shown month that have temperature data; showthiadata refills it and the date
     * dialog receives it.
     */
    List<MonthAllTagBean.DataBean> monthAllTagList;

    /**
     * The id is stored under the "userId" key, which onCreate reads back, so it is restored when
     * the fragment is re-created from its arguments.
     */
    public static TiWenSecondsFragment newInstance(String showUsereId) {
        TiWenSecondsFragment fragment = new TiWenSecondsFragment();
        Bundle args = new Bundle();
        args.putString("userId", showUsereId);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            showUsereId = getArguments().getString("userId");
        }}

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_ti_wen_seconds;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Views must be bound here before onInitData uses timeWeekTv, linechart and the other
        // bound fields.
        ButterKnife.bind(this, mRootView);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onInitData() {
        datas=new ArrayList<>();
        monthAllTagList = new ArrayList<>();
        datime= TimeXutils.yMd(System.currentTimeMillis());
        Calendar c = Calendar.getInstance();
        // Calendar counts Sunday as 1, so subtracting 1 gives 0 to 6, the same numbering
        // Date.getDay uses in onClick; a Sunday passes "0" to getWeeks.
        int mWay = c.get(Calendar.DAY_OF_WEEK) - 1;
        timeWeekTv.setText(TimeXutils.Md(System.currentTimeMillis())+" "+ TimeXutils.getWeeks(""+mWay));
        timeHoursTv.setText(TimeXutils.Hm(System.currentTimeMillis()));

        // The holder loads the chart for showUsereId and reports back only through these two
        // callbacks, which do nothing but write to the text views.
        viewHolder = new TiWenLineChartViewHolder(getContext(), showUsereId,linechart,new TiWenLineChartViewHolder.OnCallBack() {
            @Override
            public void onResult(String min, String max) {
                minTv.setText(min);
                maxTv.setText(max);
            }

            @Override
            public void setTiWenText(String time, String val) {
                // An empty time means there is no reading to show, so a placeholder replaces the
                // date text; an empty value likewise shows "--".
                if(TextUtils.isEmpty(time)){
                    timeHoursTv.setText("----年--月--日 --:--");
                }else{
                    timeHoursTv.setText(TimeXutils.getYNian_MYue_dRi_Hm(TimeXutils.dateToLong(time)));
                }

                if(!TextUtils.isEmpty(val)){
                    xueYaTv.setText(val);
                }else {
                    xueYaTv.setText("--");
                }
            }
        });
        // The chart loads first for today, then the month list, keyed by the current year and
        // month.
        viewHolder.loadData(datime);

        temperatureDataexistDataDayList(TimeXutils.yM(System.currentTimeMillis()));
    }

    @OnClick({R2.id.timeLay,R2.id.againDayLay,R2.id.nextDaylay})
    public void onClick(View v){
        if(v.getId()==R.id.againDayLay){
            //点击了前一天
            if(ClickUtil.canClick800()){
                // Each click moves one day from the last selected day, or from now when none is
                // set, so two clicks on a fresh page land on yesterday and then the day before.
                if(thistimeselect==0){
                    //第一次点击前一天
                    thistimeselect=TimeXutils.beforeDay(System.currentTimeMillis());
                    datime= TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试","第一次点前一天+===》"+datime);
                }else{
                    //连续点击前一天
                    thistimeselect=TimeXutils.beforeDay(thistimeselect);
                    datime= TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试","连续点前一天+===》"+datime);

                }
                // Date.getDay gives 0 for Sunday through 6 for Saturday, matching the mWay
                // numbering from onInitData.
                timeWeekTv.setText(TimeXutils.Md(thistimeselect)+" "+ TimeXutils.getWeeks(""+new Date(thistimeselect).getDay()));
                showMessaa(datime);
            }
        }else if(v.getId()==R.id.nextDaylay){
            // The click is acted on only when ClickUtil.canClick800 allows it; otherwise the tap
            // does nothing.
            if(ClickUtil.canClick800()){
                //点击了后一天
                if(thistimeselect==0){
                    thistimeselect=TimeXutils.nextDay(System.currentTimeMillis());
                    datime= TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试","第一次点后一天+===》"+datime);

                }else{
                    //连续点击后一天
                    thistimeselect=TimeXutils.nextDay(thistimeselect);
                    datime= TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试","连续点后一天 ===》"+datime);
                }
                timeWeekTv.setText(TimeXutils.Md(thistimeselect)+" "+ TimeXutils.getWeeks(""+new Date(thistimeselect).getDay()));
                showMessaa(datime);
            }
        }else if(v.getId()==R.id.timeLay){
            //点击了时间选择器的对话框
            DialogUitl dialogUitl = new DialogUitl();
            // The dialog opens on datime, marks days from monthAllTagList and is given the "tiwen"
            // type and the user id; its callback returns the chosen day as yyr plus a week index.
            dialogUitl.SelectTimeDialog(getContext(), datime, monthAllTagList,"tiwen",showUsereId, new DialogUitl.selectTime() {
                @Override
                public void getTimeWeek(String time, String week,String yyr) {
                    datime = yyr;
                    //所选日期补上一个当天的时刻再转成时间戳
                    thistimeselect = TimeXutils.dateToLong(yyr+" 05:06:07");
                    // Because the picked day is stored in thistimeselect, later previous or next
                    // clicks step from it rather than from today.
                    timeWeekTv.setText(TimeXutils.Md(thistimeselect)+" "+ TimeXutils.getWeeks(week));
                    showMessaa(yyr);
                }
            });
        }
    }

    /**
     * 加载所选日期的图表，并刷新该月有数据的日期列表
     */
    private void showMessaa(String yyr) {
        // The chart loads on the calling thread; only the month request runs on a new thread.
        viewHolder.loadData(yyr);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                // The first seven characters of the day string serve as the month key; a shorter
                // string throws, and the empty catch drops it, leaving monthAllTagList unchanged.
                String date = yyr.substring(0, 7);
                temperatureDataexistDataDayList(date);
                } catch (Exception e) {

                }
            }
        }).start();

    }

    /**
     * 获取指定月份有体温数据的日期列表
     *
     * @param date 月份
     */
    private void temperatureDataexistDataDayList(String date) {
        Log.e("指定月份有体温数据的日期列表", "指定月份有体温数据的日期列表===>" + date);
        HttpClient.Builder builder1 = new HttpClient.Builder();

        // Sends month and userId as parameters of a GET request, and the reply is parsed into
        // MonthAllTagBean.
        HttpClient client1 = builder1.baseUrl("https://api.vitals.example/app/")
                .url(Constants.temperatureDataexistDataDayList)
                .bodyType(3, MonthAllTagBean.class)
                .params("month", date)
                .params("userId", showUsereId)
                .build(0);
        client1.get(new OnResultListener<MonthAllTagBean>() {
            @Override
            public void onSuccess(MonthAllTagBean result) {
                Log.e("指定月份有体温数据的日期列表", "指定月份有体温数据的日期列表===>" + new Gson().toJson(result));
                // Only a 200 code in the body updates the list; other codes are logged and
                // ignored.
                if (200 == result.getCode()) {
                    Activity activity = getActivity();
                    // A null activity means the fragment is no longer attached, so the result is
                    // dropped.
                    if (activity == null) {
                        return;
                    }
                    // Switching to the main thread keeps changes to monthAllTagList on the same
                    // thread that the date dialog reads it from.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showthiadata(result.getData());

                        }
                    });
                }
            }

            @Override
            public void onError(int code, String message) {
                Log.e("指定月份有体温数据的日期列表", "onError===>" + message);
            }

            @Override
            public void onFailure(String message) {
                Log.e("指定月份有体温数据的日期列表", "onFailure===>" + message);
            }
        });


    }
    /**
     * The list is replaced rather than appended to, so it holds only the most recently fetched
     * month; null data leaves it empty.
     */
    private void showthiadata(List<MonthAllTagBean.DataBean> data){
        monthAllTagList.clear();
        if(data!=null){
            monthAllTagList.addAll(data);
        }

    }
}
