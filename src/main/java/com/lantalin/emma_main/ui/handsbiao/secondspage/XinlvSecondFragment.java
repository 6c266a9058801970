/*
 * Shows one user's heart-rate readings for a single day, with controls to step a day back or
 * forward and a dialog to pick any date. onInitData builds XinLvLineChartViewHolder, which writes
 * the value and its time straight into xueYaTv and timeHoursTv and reports min and max through a
 * callback. It then loads today's chart and fetches the current month's list of days with data.
 * Every date change goes through showMessaa, which reloads the chart and refetches that month's
 * list off the main thread. thistimeselect and datime hold the selected day, and monthAllTagList
 * supplies the dialog's day markers.
 */
package com.lantalin.emma_main.ui.handsbiao.secondspage;

import android.app.Activity;
import android.os.Bundle;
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
import com.lantalin.emma_common.bean.XinlvBeanx;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.ui.handsbiao.secondspage.viewholder.XinLvLineChartViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 心率的Fragment
 */
public class XinlvSecondFragment extends BaseFragment {
    @BindView(R2.id.timeWeekTv)
    TextView timeWeekTv;
    @BindView(R2.id.timeLay)
    LinearLayout timeLay;
    @BindView(R2.id.timeHoursTv)
    TextView timeHoursTv;
    @BindView(R2.id.xueYaTv)
    TextView xueYaTv;
    @BindView(R2.id.maxTv)
    TextView maxTv;
    @BindView(R2.id.minTv)
    TextView minTv;
    @BindView(R2.id.linechart)
    LineChart linechart;
    @BindView(R2.id.againDayLay)
    LinearLayout againDayLay;
    @BindView(R2.id.nextDaylay)
    LinearLayout nextDaylay;


    /**
     * 0 means no day has been selected yet, so the first previous or next click counts from the
     * current time.
     */
    private long thistimeselect = 0;
    List<XinlvBeanx.DataBean> allDate;

    private XinLvLineChartViewHolder chartViewHolder;

    /**
     * datime is the selected day as the string from TimeXutils.yMd, and it is the date dialog's
     * starting day.
     */
    String datime, showUsereId="";
    List<MonthAllTagBean.DataBean> monthAllTagList;

    /**
     * The id is stored under "userId", which onCreate reads back, so it is restored when the
     * fragment is re-created.
     */
    public static XinlvSecondFragment newInstance(String showUsereId) {
        XinlvSecondFragment fragment = new XinlvSecondFragment();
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
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_xinlv_second;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        ButterKnife.bind(this, mRootView);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onInitData() {
        // The holder writes to xueYaTv and timeHoursTv itself, so only max and min come back
        // through the callback, in that order.
        chartViewHolder = new XinLvLineChartViewHolder(getContext(), linechart,showUsereId,xueYaTv,timeHoursTv ,new XinLvLineChartViewHolder.OnCallBackListener() {
            @Override
            public void onCallBack(String max, String min) {
                // Posting to minTv makes both text updates run on the main thread, whichever
                // thread the callback arrives on.
                minTv.post(new Runnable() {
                    @Override
                    public void run() {
                        minTv.setText(min);
                        maxTv.setText(max);

                    }
                });

            }
        });
        allDate = new ArrayList<>();
        monthAllTagList = new ArrayList<>();
        datime = TimeXutils.yMd(System.currentTimeMillis());
        Calendar c = Calendar.getInstance();
        // Calendar numbers Sunday as 1, so subtracting 1 yields 0 to 6, the same numbering
        // Date.getDay gives in onClick.
        int mWay = c.get(Calendar.DAY_OF_WEEK) - 1;
        timeWeekTv.setText(TimeXutils.Md(System.currentTimeMillis()) + " " + TimeXutils.getWeeks("" + mWay));
        timeHoursTv.setText(TimeXutils.Hm(System.currentTimeMillis()));
        // The chart and the month list both start at today; the list is keyed by the current year
        // and month.
        chartViewHolder.loadData(datime);
        hrDataexistDataDayListx(TimeXutils.yM(System.currentTimeMillis()));
    }

    /**
     * 获取指定月份有心率数据的日期列表
     *
     * @param date 月份
     */
    private void hrDataexistDataDayListx(String date) {
        Log.e("指定月份有心率数据的日期列表", "指定月份有心率数据的日期列表===>" + date);
        HttpClient.Builder builder1 = new HttpClient.Builder();

        // Adds a header made by joining Constants.Authorization and the token from GetInfo, then
        // sends month and userId as GET parameters; the reply is parsed into MonthAllTagBean.
        HttpClient client1 = builder1.baseUrl("https://api.vitals.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url(Constants.hrDataexistDataDayList)
                .bodyType(3, MonthAllTagBean.class)
                .params("month", date)
                .params("userId", showUsereId)
                .build(0);
        client1.get(new OnResultListener<MonthAllTagBean>() {
            @Override
            public void onSuccess(MonthAllTagBean result) {
                Log.e("指定月份有心率数据的日期列表", "指定月份有心率数据的日期列表===>" + new Gson().toJson(result));
                // Only a 200 code updates the list; a null activity means the fragment is
                // detached, so the result is dropped.
                if (result.getCode() == 200) {

                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    // Updating on the main thread keeps changes to monthAllTagList on the thread
                    // where the date dialog reads it.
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
                Log.e("指定月份有心率数据的日期列表", "onError===>" + message);
            }

            @Override
            public void onFailure(String message) {
                Log.e("指定月份有心率数据的日期列表", "onFailure===>" + message);
            }
        });


    }


    @OnClick({R2.id.timeLay, R2.id.againDayLay, R2.id.nextDaylay})
    public void onClick(View v) {

        if (v.getId() == R.id.againDayLay) {
            //点击了前一天

            if (ClickUtil.canClick800()) {
                // Steps one day from the last selected day, or from now when none is set, so two
                // clicks on a fresh page land on yesterday and then the day before.
                if (thistimeselect == 0) {
                    //第一次点击前一天
                    thistimeselect = TimeXutils.beforeDay(System.currentTimeMillis());
                    datime = TimeXutils.yMd(TimeXutils.beforeDay(System.currentTimeMillis()));
                    Log.e("时间车看测试", "第一次点前一天+===》" + datime);
                } else {
                    //连续点击前一天
                    thistimeselect = TimeXutils.beforeDay(thistimeselect);
                    datime = TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试", "连续点前一天+===》" + datime);

                }
                // Date.getDay returns 0 for Sunday through 6 for Saturday, matching mWay from
                // onInitData.
                timeWeekTv.setText(TimeXutils.Md(thistimeselect) + " " + TimeXutils.getWeeks("" + new Date(thistimeselect).getDay()));
                showMessaa(datime);
            }
        } else if (v.getId() == R.id.nextDaylay) {
            //点击了后一天

            if (ClickUtil.canClick800()) {
                // Clicks outside what ClickUtil.canClick800 allows do nothing; otherwise the day
                // moves forward from now or from the last selected day.
                if (thistimeselect == 0) {
                    thistimeselect = TimeXutils.nextDay(System.currentTimeMillis());
                    datime = TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试", "第一次点后一天+===》" + datime);

                } else {
                    //连续点击后一天
                    thistimeselect = TimeXutils.nextDay(thistimeselect);
                    datime = TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试", "连续点后一天 ===》" + datime);
                }
                timeWeekTv.setText(TimeXutils.Md(thistimeselect) + " " + TimeXutils.getWeeks("" + new Date(thistimeselect).getDay()));
                showMessaa(datime);
            }
        } else if (v.getId() == R.id.timeLay) {
            //点击了时间选择器的对话框
            DialogUitl dialogUitl = new DialogUitl();
            // The dialog starts on datime, marks days from monthAllTagList and is given the
            // "xinlv" type and the user id; it returns the chosen day as yyr plus a week index.
            dialogUitl.SelectTimeDialog(getContext(), datime, monthAllTagList,"xinlv",showUsereId, new DialogUitl.selectTime() {
                @Override
                public void getTimeWeek(String time, String week, String yyr) {
                    datime = yyr;
                    //所选日期补上一个当天的时刻再转成时间戳
                    thistimeselect = TimeXutils.dateToLong(yyr+" 05:06:07");

                    // Because the picked day is saved in thistimeselect, later previous or next
                    // clicks step from it.
                    timeWeekTv.setText(TimeXutils.Md(thistimeselect) + " " + TimeXutils.getWeeks(week));
                    showMessaa(yyr);

                }
            });

        }

    }

    private void showMessaa(String yyr) {
        // The chart reloads on the calling thread, while the month request goes to a new thread.
        chartViewHolder.loadData(yyr);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first seven characters serve as the month key; a shorter string throws,
                    // and the empty catch drops it, leaving the previous month list in place.
                    String date = yyr.substring(0, 7);
                    hrDataexistDataDayListx(date);
                } catch (Exception e) {

                }
            }
        }).start();

    }

    /**
     * Clears the list before adding, so it holds only the latest month; null data leaves it empty.
     */
    private void showthiadata(List<MonthAllTagBean.DataBean> data){
        monthAllTagList.clear();
        if(data!=null){
            monthAllTagList.addAll(data);
        }
    }



}
