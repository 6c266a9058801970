/*
 * Shows one day of data on a line chart for the user id passed in the arguments, and lets the user
 * move between days. onInitData builds a XueYaLineChartViewHolder, which loads the chart for a day
 * string and reports two min/max pairs for display. It then loads today and fetches which days of
 * the current month have data. The selected day is kept both as the string datime and as the
 * millisecond value thistimeselect. The date dialog and the previous and next buttons update both
 * values, then call showMessaa, which reloads the chart and fetches the day list again.
 */
package com.lantalin.emma_main.ui.handsbiao.secondspage;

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
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.ui.handsbiao.secondspage.viewholder.XueYaLineChartViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class XueYaSecondsFragment extends BaseFragment {

    @BindView(7608)
    TextView timeWeekTv;
    @BindView(7604)
    LinearLayout timeLay;
    @BindView(7602)
    TextView timeHoursTv;
    @BindView(7883)
    TextView xueYaTv;
    @BindView(6884)
    TextView maxTv;
    @BindView(6919)
    TextView minTv;
    @BindView(6822)
    LineChart linechart;
    @BindView(6029)
    LinearLayout againDayLay;
    @BindView(7030)
    LinearLayout nextDaylay;

    /**
     * Created in onInitData and given the chart plus xueYaTv and timeHoursTv; onDestroy depends on
     * it already existing.
     */
    private XueYaLineChartViewHolder chartViewHolder;
    /**
     * Day string in TimeXutils.yMd form. It is passed to loadData and to the date dialog, and
     * showMessaa takes the month from it.
     */
    String datime;
    /**
     * Days with data for the most recently fetched month. showthiadata replaces it wholesale, and
     * it is handed to the date dialog.
     */
    List<MonthAllTagBean.DataBean> monthAllTagList;

    /**
     * The user id goes into the arguments under "userId", which onCreate reads back, so it is
     * still available when the system re-creates the fragment.
     */
    public static XueYaSecondsFragment newInstance(String showUsereId) {
        XueYaSecondsFragment fragment = new XueYaSecondsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", showUsereId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stays empty when no arguments were set. It is sent as the userId query parameter and given
     * to the chart holder and the dialog.
     */
    String showUsereId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            showUsereId = getArguments().getString("userId");
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_xue_ya_seconds;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Fills the @BindView fields from mRootView; onInitData reads those views, so they must be
        // bound before it runs.
        ButterKnife.bind(this, mRootView);
    }

    @Override
    protected void onInitData() {
        chartViewHolder = new XueYaLineChartViewHolder(getContext(), linechart, showUsereId, xueYaTv, timeHoursTv);
        chartViewHolder.setOnCallBackListener(new XueYaLineChartViewHolder.OnCallBackListener() {
            @Override
            public void onCallBack(String min, String max, String min1, String max1) {
                // Posting to minTv runs the updates on the main thread, whatever thread calls
                // back. For example, max "120", min "80", max1 "135", min1 "90" show as "120/80"
                // and "135/90".
                minTv.post(new Runnable() {
                    @Override
                    public void run() {
                        maxTv.setText(max + "/" + min);
                        minTv.setText(max1 + "/" + min1);
                    }
                });
            }
        });
        monthAllTagList = new ArrayList<>();
        //初始化启动当前时间的时间
        datime = TimeXutils.yMd(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        // Calendar numbers Sunday as 1, so subtracting one gives 0 for Sunday through 6 for
        // Saturday, the same numbering Date.getDay uses in onClick; Wednesday gives 4 - 1 = 3.
        int dayNUm = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        timeWeekTv.setText(TimeXutils.Md(System.currentTimeMillis()) + " " + TimeXutils.getWeeks(dayNUm + ""));
        timeHoursTv.setText(TimeXutils.Hm(System.currentTimeMillis()));
        chartViewHolder.loadData(datime);
        String month = TimeXutils.yM(System.currentTimeMillis());
        existDataDayListx(month);
    }


    /**
     * 指定月份有血压数据的日期列表
     *
     * @param month
     */
    private void existDataDayListx(String month) {
        Log.e("指定月份有血压数据的日期列表", "指定月份有血压数据的日期列表===>" + month);
        // A GET with the month, the user id and the token header. Only a code-200 result that
        // arrives while the fragment still has an activity changes the list; errors and failures
        // are only logged, so the previous list stays.
        new HttpClient.Builder()
                .baseUrl("https://app.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url(Constants.existDataDayList)
                .bodyType(3, MonthAllTagBean.class)
                .params("month", month)
                .params("userId", showUsereId)
                .build(0)
                .get(new OnResultListener<MonthAllTagBean>() {
                    @Override
                    public void onSuccess(MonthAllTagBean result) {
                        Log.e("指定月份有血压数据的日期列表", "指定月份有血压数据的日期列表===>" + new Gson().toJson(result));
                        // showthiadata runs on the UI thread, so monthAllTagList, which the dialog
                        // reads, is changed only there, even when the request came from
                        // showMessaa's background thread.
                        if (200 == result.getCode() && getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showthiadata(result.getData());
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("指定月份有血压数据的日期列表", "onError===>" + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("指定月份有血压数据的日期列表", "onFailure===>" + message);
                    }
                });
    }

    private void showthiadata(List<MonthAllTagBean.DataBean> data) {
        // Clearing first means a null data leaves an empty list rather than the previous month's
        // days.
        monthAllTagList.clear();
        if (data != null) {
            monthAllTagList.addAll(data);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    //点击选择时间事件
    private long thistimeselect = 0;

    @OnClick({7604, 6029, 7030})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.timeLay) {
            //选择具体时间段并刷新对应数据
            DialogUitl dialogUitl = new DialogUitl();
            // A fixed time is appended to yyr so dateToLong gets a full date-time. The result
            // becomes the base for later previous and next steps.
            dialogUitl.SelectTimeDialog(getContext(), datime, monthAllTagList, "xueya", showUsereId, new DialogUitl.selectTime() {
                @Override
                public void getTimeWeek(String time, String week, String yyr) {
                    datime = yyr;
                    thistimeselect = TimeXutils.dateToLong(yyr + " 05:06:07");
                    timeWeekTv.setText(TimeXutils.Md(thistimeselect) + " " + TimeXutils.getWeeks(week));
                    //刷新数据
                    showMessaa(datime);
                }
            });
        } else if (id == R.id.againDayLay) {
            // canClick800 gates repeated taps on the day buttons; a rejected tap changes nothing.
            if (ClickUtil.canClick800()) {
                if (thistimeselect == 0) {
                    thistimeselect = TimeXutils.beforeDay(System.currentTimeMillis());
                    datime = TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试", "第一次点前一天+===》" + datime);
                } else {
                    thistimeselect = TimeXutils.beforeDay(thistimeselect);
                    datime = TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试", "连续点前一天+===》" + datime);
                }
                // Date.getDay gives 0 for Sunday through 6, matching the numbering built in
                // onInitData, and is passed to getWeeks as a string.
                timeWeekTv.setText(TimeXutils.Md(thistimeselect) + " " + TimeXutils.getWeeks(new Date(thistimeselect).getDay() + ""));
                showMessaa(datime);
            }
        } else if (id == R.id.nextDaylay) {
            // Mirrors the previous-day branch, stepping forward with nextDay instead of back.
            if (ClickUtil.canClick800()) {
                if (thistimeselect == 0) {
                    thistimeselect = TimeXutils.nextDay(System.currentTimeMillis());
                    datime = TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试", "第一次点后一天+===》" + datime);
                } else {
                    thistimeselect = TimeXutils.nextDay(thistimeselect);
                    datime = TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试", "连续点后一天 ===》" + datime);
                }
                timeWeekTv.setText(TimeXutils.Md(thistimeselect) + " " + TimeXutils.getWeeks(new Date(thistimeselect).getDay() + ""));
                showMessaa(datime);
            }
        }
    }

    private void showMessaa(String yyr) {
        // The chart reloads for yyr on the calling thread, while the month query runs on a new
        // thread; its result returns to the UI thread inside existDataDayListx.
        chartViewHolder.loadData(yyr);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first seven characters form the month key, so the list is fetched again
                    // on every day change, even within the same month. A string shorter than seven
                    // characters throws here and is caught, so no fetch happens.
                    String month = yyr.substring(0, 7);
                    existDataDayListx(month);
                } catch (Exception e) {

                }
            }
        }).start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the fragment's destruction on to the chart holder created in onInitData.
        chartViewHolder.onDestroy();
    }

}
