/*
 * Shows one day of readings for the user id passed to newInstance. A bar chart holder loads the
 * day's data and reports the min, the max and the selected reading back through a callback, while
 * the fragment keeps the date header in step. The chosen day is kept in two fields: datime holds
 * the formatted day string, and thistimeselect holds its millisecond time, which stays 0 until the
 * user first steps or picks a day. Each day change reloads the chart and requests, for that day's
 * month, the list of days that have data, which feeds the calendar dialog. onInitData must run
 * before any click or onDestroy, because it builds the lists and the chart holder.
 */
package com.lantalin.emma_main.ui.handsbiao.secondspage;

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
import com.lantalin.emma_common.bean.MonthAllTagBean;
import com.lantalin.emma_common.bean.XueYangBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.ui.handsbiao.secondspage.viewholder.XueYangBarChartViewHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class XueYangSecondsFragment extends BaseFragment{

    @BindView(R2.id.timeWeekTv)
    TextView timeWeekTv;
    @BindView(R2.id.timeHoursTv)
    TextView timeHoursTv;
    @BindView(R2.id.xueYaTv)
    TextView xueYaTv;
    @BindView(R2.id.maxTv)
    TextView maxTv;
    @BindView(R2.id.minTv)
    TextView minTv;
    @BindView(R2.id.barchart)
    BarChart barChart;


    List<XueYangBean.DataBean> datas;

    @BindView(R2.id.timeLay)
    LinearLayout timeLay;
    @BindView(R2.id.againDayLay)
    LinearLayout againDayLay;
    @BindView(R2.id.nextDaylay)
    LinearLayout nextDaylay;

    String datime;
    /**
     * Days of the shown month that have data, filled by showthiadata and handed to the calendar
     * dialog.
     */
    List<MonthAllTagBean.DataBean> monthAllTagList;

    /**
     * Millisecond time of the selected day; 0 means none yet, so the first previous or next click
     * steps from the current time instead.
     */
    private long thistimeselect = 0;
    private XueYangBarChartViewHolder aChartViewHolder;

    /**
     * Stores the user id under the "userId" key that onCreate reads back.
     */
    public static XueYangSecondsFragment newInstance(String showUsereId) {
        XueYangSecondsFragment fragment = new XueYangSecondsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", showUsereId);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Stays empty when the fragment is created without arguments, and is passed as-is to the chart
     * holder and to every request.
     */
    String showUsereId = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 从arguments中获得参数
        if (getArguments() != null) {
            showUsereId = getArguments().getString("userId");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_xue_yang_seconds;
    }

    @Override
    protected void lazyLoad() {
    }


    @Override
    protected void onInitView(Bundle savedInstanceState) {
        ButterKnife.bind(this, mRootView);
    }

    @Override
    protected void onInitData() {
        // Starts on today: the day string, the header and the first chart load all come from the
        // current time.
        datas = new ArrayList<>();
        monthAllTagList = new ArrayList<>();

        datime = TimeXutils.yMd(System.currentTimeMillis());
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one gives 0 for Sunday, the same
        // numbering Date.getDay() gives in onClick; a Wednesday gives 4 - 1 = 3.
        int n = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        timeWeekTv.setText( TimeXutils.Md(System.currentTimeMillis())+" "+TimeXutils.getWeeks(n+""));
        timeHoursTv.setText(TimeXutils.Hm(System.currentTimeMillis()));

        // The holder reports results through this callback: onResult fills the min and max labels,
        // and setXueYaText fills the reading and its time.
        aChartViewHolder = new XueYangBarChartViewHolder(getContext(),showUsereId, barChart, new XueYangBarChartViewHolder.OnCallBack() {
            @Override
            public void onResult(String min, String max) {
                minTv.setText(min);
                maxTv.setText(max);
            }

            @Override
            public void setXueYaText(String time, String val) {
                // An empty time shows a placeholder rather than leaving the previous time on
                // screen.
                if(TextUtils.isEmpty(time)){
                    timeHoursTv.setText( "----年--月--日 --:--");
                }else{
                    timeHoursTv.setText(TimeXutils.getYNian_MYue_dRi_Hm( TimeXutils.dateToLong(time+"")));
                }

                // An empty value shows "--" rather than keeping the previous day's reading.
                if(!TextUtils.isEmpty(val)){
                    xueYaTv.setText(val);
                }else{
                    xueYaTv.setText("--");
                }
            }
        });
        aChartViewHolder.loadData(datime);
        saO2DataexistDataDayListx(TimeXutils.yM(System.currentTimeMillis()));
    }

    /**
     * Requests the days in the given month that have data for showUsereId; only a response with
     * code 200 changes the list.
     */
    private void saO2DataexistDataDayListx(String yyyy_MM) {
        new HttpClient.Builder()
                .baseUrl("https://app.example/app/")
                .url(Constants.saO2DataexistDataDayList)// 接口名字
                .bodyType(3, MonthAllTagBean.class)
                .params("month", yyyy_MM)//时间
                .params("userId", showUsereId)
                .build(0)//区别接口
                .get(new OnResultListener<MonthAllTagBean>() {
                    @Override
                    public void onSuccess(final MonthAllTagBean result) {
                        Log.e("指定月份有血氧数据的日期列表", "指定月份有血氧数据的日期列表===>"+new Gson().toJson(result));
                        // Read once so that the null check and the post use the same Activity; if
                        // the fragment is detached, the result is dropped.
                        final android.app.Activity activity = getActivity();
                        if(result.getCode()==200 && activity!=null){
                            // Posted to the UI thread because this request can also start from the
                            // worker thread in showMessaa, while the list is read by the dialog on
                            // the UI thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showthiadata(result.getData());
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        Log.e("指定月份有血氧数据的日期列表", "onError===>"+error);
                    }

                    @Override
                    public void onFailure(String error) {
                        Log.e("指定月份有血氧数据的日期列表", "onFailure===>"+error);
                    }
                });
    }

    /**
     * Replaces the list rather than merging into it, so switching month drops the old month's
     * days; null data leaves the list empty.
     */
    private void showthiadata(List<MonthAllTagBean.DataBean> data) {
        monthAllTagList.clear();
        if(data!=null){
            monthAllTagList.addAll(data);
        }
    }


    /**
     * Each of the three paths (previous day, next day, calendar) updates datime, thistimeselect
     * and the header, then calls showMessaa.
     */
    @OnClick({R2.id.timeLay,R2.id.againDayLay,R2.id.nextDaylay})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.againDayLay) {// 今天 前面一天
            if (ClickUtil.canClick800()) {
                // The first step starts from now, and later steps chain from the last selection;
                // for example, two clicks on previous go back two days.
                if(thistimeselect==0){
                    thistimeselect = TimeXutils.beforeDay(System.currentTimeMillis());
                    datime = TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试", "第一次点前一天+===》"+datime);
                }else{
                    thistimeselect = TimeXutils.beforeDay(thistimeselect);
                    datime = TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试", "连续点前一天+===》"+datime);
                }
               // The header is built from thistimeselect, so the month-day and weekday match the
               // new datime.
               timeWeekTv.setText( TimeXutils.Md(thistimeselect) +" "+TimeXutils.getWeeks(new Date(thistimeselect).getDay()+""));
                showMessaa(datime);
            }
        } else if (i == R.id.nextDaylay) {// 今天 后面一天
            if (ClickUtil.canClick800()) {
                if(thistimeselect==0){
                    thistimeselect = TimeXutils.nextDay(System.currentTimeMillis());
                    datime = TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试", "第一次点后一天+===》"+datime);
                }else{
                    thistimeselect =  TimeXutils.nextDay(thistimeselect);
                    datime = TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试", "连续点后一天 ===》"+datime);
                }
                timeWeekTv.setText( TimeXutils.Md(thistimeselect) +" "+TimeXutils.getWeeks(new Date(thistimeselect).getDay()+""));
                showMessaa(datime);
            }
        } else if (i == R.id.timeLay) {//  日历
            DialogUitl dialogUitl=new DialogUitl();
            // The dialog gets the current day and the month's data-day list; its callback returns
            // the picked day as yyr and its weekday as week.
            dialogUitl.SelectTimeDialog(getContext(), datime,monthAllTagList,"xueyang",showUsereId, new DialogUitl.selectTime() {
                @Override
                public void getTimeWeek(String time, String week, String yyr) {
                    datime=yyr;
                    // yyr holds only the day, so a fixed time of day is appended before converting
                    // to milliseconds; later previous and next clicks step from this value.
                    thistimeselect=TimeXutils.dateToLong(yyr+" 05:06:07");
                    timeWeekTv.setText( TimeXutils.Md(thistimeselect) +" "+TimeXutils.getWeeks(week));
                    showMessaa(yyr);
                }
            });
        }
    }
    /**
     * Reloads the chart for the given day, then refreshes the data-day list for that day's month
     * on a new thread.
     */
    private void showMessaa(final String yyr) {
        aChartViewHolder.loadData(yyr);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first seven characters are used as the month key; a shorter string
                    // throws here, the catch discards the exception, and the month list keeps its
                    // previous contents.
                    String yyyy_mm = yyr.substring(0, 7);
                    saO2DataexistDataDayListx(yyyy_mm);
                } catch (Exception e) {

                }
            }
        }).start();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the chart holder created in onInitData.
        aChartViewHolder.onDestroy();
    }

}
