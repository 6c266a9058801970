/*
 * Shows one day of sleep for the user passed as "userId": a bar chart with one bar per spell, the
 * day's total, the longest and shortest spell, and the last wake-up time. The chart holder fetches
 * the day and reports its figures back through OnCallBack, which fills the text views. A second
 * request loads which days of the month have data, for the calendar dialog. Previous and next step
 * one day from thistimeselect, and the calendar sets it from the chosen date. Each change goes
 * through showMessaa to reload both.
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
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.ui.handsbiao.secondspage.viewholder.ShuiMianBarChartViewHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 睡眠的页面：一天里的各段睡眠（柱状图）、当天总时长、最长和最短一段；前一天、后一天和日历选日
 * （有数据的日子带标记）。datime 是当前显示的日子。
 */
public class SleepSecondsFragment extends BaseFragment {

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
    @BindView(R2.id.barchart)
    BarChart barChart;
    @BindView(R2.id.againDayLay)
    LinearLayout againDayLay;
    @BindView(R2.id.nextDaylay)
    LinearLayout nextDaylay;

    /**
     * The shown day as a yMd string. It is handed to the calendar dialog as its start and passed
     * to every load.
     */
    String datime;
    /**
     * Days of the loaded month that have sleep data. The list is created once in onInitData and
     * afterwards only cleared and refilled.
     */
    List<MonthAllTagBean.DataBean> monthAllTagList;

    /**
     * 0 until a day has been chosen: the first previous/next step counts from now.
     */
    private long thistimeselect = 0;
    private ShuiMianBarChartViewHolder chartViewHolder;

    /**
     * Whose data is shown, sent as userId on both requests. It stays empty when no arguments were
     * given.
     */
    String showUsereId = "";

    public static SleepSecondsFragment newInstance(String showUsereId) {
        SleepSecondsFragment fragment = new SleepSecondsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", showUsereId);
        fragment.setArguments(bundle);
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
        return R.layout.fragment_sleep_seconds;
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
        monthAllTagList = new ArrayList<>();
        datime = TimeXutils.yMd(System.currentTimeMillis());
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives 0 to 6,
        // the same range as the Date.getDay used by the day steps; on a Sunday, n is 0 both ways.
        int n = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        timeWeekTv.setText(TimeXutils.Md(System.currentTimeMillis()) + " " + TimeXutils.getWeeks(n + ""));
        timeHoursTv.setText(TimeXutils.Hm(System.currentTimeMillis()));

        // The holder is built before the first load because its callbacks write into the bound
        // views. Min and max arrive as minute strings or "--".
        chartViewHolder = new ShuiMianBarChartViewHolder(getContext(), showUsereId, barChart, new ShuiMianBarChartViewHolder.OnCallBack() {
            @Override
            public void onResult(String min, String max) {
                // A value other than "--" is parsed as whole minutes for hoursShow; for example,
                // "95" is passed as 95.
                minTv.setText("--".equals(min) ? min : TimeXutils.hoursShow(Integer.parseInt(min)));
                maxTv.setText("--".equals(max) ? max : TimeXutils.hoursShow(Integer.parseInt(max)));
            }

            @Override
            public void setShuiMianText(String endTime, int totalMinutes) {
                if (TextUtils.isEmpty(endTime)) {
                    // An empty end time and a negative total are how the holder signals a day with
                    // no spells. These placeholders replace the previous day's figures.
                    timeHoursTv.setText("----年--月--日 --:--");
                } else {
                    timeHoursTv.setText(TimeXutils.getYNian_MYue_dRi_Hm(TimeXutils.dateToLong(endTime)));
                }
                xueYaTv.setText(totalMinutes < 0 ? "--" : TimeXutils.hoursShow(totalMinutes));
            }
        });
        chartViewHolder.loadData(datime);
        // The first calendar marks cover the current month.
        sleepDataexistDataDayListx(TimeXutils.yM(System.currentTimeMillis()));
    }

    /**
     * 指定月份有睡眠数据的日期列表
     */
    private void sleepDataexistDataDayListx(String month) {
        new HttpClient.Builder()
                .baseUrl("https://app.example/app/")
                .url(Constants.sleepDataexistDataDayList)
                .bodyType(3, MonthAllTagBean.class)
                .params("month", month)
                .params("userId", showUsereId)
                .build(0)
                .get(new OnResultListener<MonthAllTagBean>() {
                    @Override
                    public void onSuccess(final MonthAllTagBean result) {
                        Log.e("指定月份有睡眠数据的日期列表", "指定月份有睡眠数据的日期列表===>" + new Gson().toJson(result));
                        // The fragment may be detached by the time the reply comes, and with no
                        // activity the marks are not updated.
                        if (result.getCode() == 200 && getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showthiadata(result.getData());
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        Log.e("指定月份有睡眠数据的日期列表", "onError===>" + error);
                    }

                    @Override
                    public void onFailure(String error) {
                        Log.e("指定月份有睡眠数据的日期列表", "onFailure===>" + error);
                    }
                });
    }

    /**
     * Refilled in place: the calendar dialog holds this same list.
     */
    private void showthiadata(List<MonthAllTagBean.DataBean> data) {
        monthAllTagList.clear();
        if (data != null) {
            monthAllTagList.addAll(data);
        }
    }

    @OnClick({R2.id.timeLay, R2.id.againDayLay, R2.id.nextDaylay})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.againDayLay) {
            // Each step updates the stored instant, the date string and the weekday label
            // together, so the label, the loads and the next step all agree.
            if (ClickUtil.canClick800()) {
                thistimeselect = TimeXutils.beforeDay(thistimeselect == 0 ? System.currentTimeMillis() : thistimeselect);
                datime = TimeXutils.yMd(thistimeselect);
                timeWeekTv.setText(TimeXutils.Md(thistimeselect) + " " + TimeXutils.getWeeks(new Date(thistimeselect).getDay() + ""));
                showMessaa(datime);
            }
        } else if (i == R.id.nextDaylay) {
            if (ClickUtil.canClick800()) {
                thistimeselect = TimeXutils.nextDay(thistimeselect == 0 ? System.currentTimeMillis() : thistimeselect);
                datime = TimeXutils.yMd(thistimeselect);
                timeWeekTv.setText(TimeXutils.Md(thistimeselect) + " " + TimeXutils.getWeeks(new Date(thistimeselect).getDay() + ""));
                showMessaa(datime);
            }
        } else if (i == R.id.timeLay) {
            // The dialog gets the month's marked days and the current day. Its reply carries the
            // date as yyr, plus a weekday for the label.
            DialogUitl.SelectTimeDialog(getContext(), datime, monthAllTagList, "sleep", showUsereId, new DialogUitl.selectTime() {
                @Override
                public void getTimeWeek(String time, String week, String yyr) {
                    datime = yyr;
                    // A fixed time of day is appended so dateToLong gets a full date-time, and
                    // later previous and next steps start from the chosen day.
                    thistimeselect = TimeXutils.dateToLong(yyr + " 05:06:07");
                    timeWeekTv.setText(TimeXutils.Md(thistimeselect) + " " + TimeXutils.getWeeks(week));
                    showMessaa(yyr);
                }
            });
        }
    }

    /**
     * Reloads the day's chart and the days with data of its month ("yyyy-MM-dd": the first seven
     * characters are the month).
     */
    private void showMessaa(String yyr) {
        chartViewHolder.loadData(yyr);
        // Every day change also refetches the month's marks, even when the month stays the same.
        sleepDataexistDataDayListx(yyr.substring(0, 7));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // chartViewHolder is null if onInitData never ran. Its onDestroy releases the chart and
        // the callback, so a reply that arrives late does nothing.
        if (chartViewHolder != null) {
            chartViewHolder.onDestroy();
        }
    }
}
