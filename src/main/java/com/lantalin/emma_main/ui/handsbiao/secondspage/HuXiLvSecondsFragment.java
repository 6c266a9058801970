/*
 * Shows one user's respiration-rate readings for a single day. The chart view holder loads the
 * chosen day and reports the minimum and maximum back into two text views, while a header shows
 * the date and weekday. The day can change through the previous-day and next-day buttons or
 * through a date dialog. Each path updates datime and thistimeselect together, then calls
 * showMessaa, which reloads the chart and fetches the list of days with data for that month. That
 * list lives in monthAllTagList, the same instance handed to the dialog, and the user id comes
 * from the newInstance arguments that onCreate reads.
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
import com.lantalin.emma_common.adapter.seconds.HuXiLvAdapter;
import com.lantalin.emma_common.bean.HuXilvBean;
import com.lantalin.emma_common.bean.MonthAllTagBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.ui.handsbiao.secondspage.viewholder.HuXiLvLineChartViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HuXiLvSecondsFragment extends BaseFragment {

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
    @BindView(R2.id.againDayLay)
    LinearLayout againDayLay;
    @BindView(R2.id.nextDaylay)
    LinearLayout nextDaylay;
    @BindView(R2.id.linechart)
    LineChart linechart;

    /**
     * Created in onInitData. Every later loadData call goes through it, so the click handlers rely
     * on onInitData having run first.
     */
    private HuXiLvLineChartViewHolder chartViewHolder;

    /**
     * Epoch milliseconds of the day the user has stepped to. A value of 0 means no day has been
     * chosen yet, so the first previous or next step starts from the current time.
     */
    private long thistimeselect = 0l;
    /**
     * Stays empty when the fragment has no arguments. It is passed to the chart holder, the month
     * request and the dialog.
     */
    String showUsereId = "";
    /**
     * The selected day, from TimeXutils.yMd or from the dialog. Its first seven characters are
     * sent as the month when the day list is refreshed.
     */
    String datime;
    /**
     * Filled in place by showthiadata and passed by reference to the date dialog.
     */
    List<MonthAllTagBean.DataBean> monthAllTagList;
    HuXiLvAdapter huXiLvAdapter;
    List<HuXilvBean.DataBean> bottomDate;

    public static HuXiLvSecondsFragment newInstance(String usereId) {
        HuXiLvSecondsFragment fragment = new HuXiLvSecondsFragment();
        Bundle args = new Bundle();
        // Stored under "userId", the key onCreate reads back.
        args.putString("userId",usereId);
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
        return R.layout.fragment_hu_xi_lv_seconds;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        ButterKnife.bind(this, mRootView);
    }
    @Override
    protected void onInitData() {
        // The callback writes the chart's reported minimum and maximum straight into minTv and
        // maxTv.
        chartViewHolder = new HuXiLvLineChartViewHolder(getContext(), linechart,showUsereId,xueYaTv,timeHoursTv, new HuXiLvLineChartViewHolder.OnCallBackListener() {
            @Override
            public void onCallBack(String min, String max) {
                minTv.setText(min);
                maxTv.setText(max);
            }
        });
        //底部数据数据
        bottomDate = new ArrayList<>();

        monthAllTagList = new ArrayList<>();

        //默认当前天
        datime = TimeXutils.yMd(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        // Calendar.DAY_OF_WEEK runs from 1 on Sunday to 7, so subtracting 1 gives 0 to 6. This
        // matches the range Date.getDay returns in the click handlers, so getWeeks receives the
        // same kind of value on both paths.
        int i = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        timeWeekTv.setText(TimeXutils.Md(System.currentTimeMillis()) + " " + TimeXutils.getWeeks(i + ""));
        timeHoursTv.setText(TimeXutils.Hm(System.currentTimeMillis()));
        // The chart loads today before the month list is requested, and the two proceed
        // independently.
        chartViewHolder.loadData(datime);

        respiratoryDataxistDataDayList(TimeXutils.yM(System.currentTimeMillis()));
    }
    //呼吸率数据的日期列表
    private void respiratoryDataxistDataDayList(String month) {
        Log.e("指定月份有呼吸率数据的日期列表", "指定月份有呼吸率数据的日期列表===>" + month);
        // GET request carrying the login token header plus the month and userId query parameters,
        // with the body parsed as MonthAllTagBean.
        HttpClient.Builder builder = new HttpClient.Builder()
                .baseUrl("https://api.healthapp.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url(Constants.respiratoryDataxistDataDayList)
                .bodyType(3, MonthAllTagBean.class)
                .params("month", month)
                .params("userId", showUsereId);
        HttpClient httpClient = builder
                .build(0);
        OnResultListener list = new OnResultListener<MonthAllTagBean>() {
            @Override
            public void onSuccess(MonthAllTagBean result) {
                Log.e("指定月份有呼吸率数据的日期列表", "指定月份有呼吸率数据的日期列表===>" + new Gson().toJson(result));
                // Any code other than 200 is ignored, and the previous list stays in place.
                if (200 == result.getCode()) {
                    Activity activity = getActivity();
                    // getActivity is null once the fragment is detached, so the result is dropped
                    // rather than posted.
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread, because the list is also read by the dialog
                            // opened from the UI.
                            showthiadata(result.getData());
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Errors and failures are only logged, and monthAllTagList keeps its earlier
                // contents.
                Log.e("指定月份有呼吸率数据的日期列表", "onError===>" + msg);
            }

            @Override
            public void onFailure(String msg) {
                Log.e("指定月份有呼吸率数据的日期列表", "onFailure===>" + msg);
            }
        };
        httpClient.get(list);
    }

    private void showthiadata(List<MonthAllTagBean.DataBean> data) {
        // Cleared and refilled instead of reassigned, so the instance already given to the dialog
        // sees the new days. A null list leaves it empty.
        monthAllTagList.clear();
        if (data != null) {
            monthAllTagList.addAll(data);
        }
    }

    @OnClick({R2.id.timeLay,R2.id.againDayLay,R2.id.nextDaylay})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.againDayLay) {
            // Both day buttons are gated by ClickUtil.canClick800, so a press it rejects changes
            // nothing.
            if (ClickUtil.canClick800()) {
                // On the first step the new day is computed from the current time. After that,
                // each press steps from the previously chosen day, so repeated presses keep moving
                // further.
                if (thistimeselect == 0l) {
                    thistimeselect = TimeXutils.beforeDay(System.currentTimeMillis());
                    datime = TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试", "第一次点前一天+===》" + datime);
                } else {
                    thistimeselect = TimeXutils.beforeDay(thistimeselect);
                    datime = TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试", "连续点前一天+===》" + datime);
                }
                Date date = new Date(thistimeselect);
                // Date.getDay returns 0 for Sunday through 6 for Saturday, the same range as the
                // Calendar value used in onInitData.
                int day = date.getDay();
                timeWeekTv.setText(datime + " " + TimeXutils.getWeeks(day + ""));

                showMessaa(datime);
            }
        } else if (id == R.id.nextDaylay) {
            if (ClickUtil.canClick800()) {
                if (thistimeselect == 0l) {
                    thistimeselect = TimeXutils.nextDay(System.currentTimeMillis());
                    datime = TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试", "第一次点后一天+===》" + datime);
                } else {
                    thistimeselect = TimeXutils.nextDay(thistimeselect);
                    datime = TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试", "连续点后一天 ===》" + datime);
                }
                Date date = new Date(thistimeselect);
                int day = date.getDay();
                timeWeekTv.setText(datime + " " + TimeXutils.getWeeks(day + ""));

                showMessaa(datime);
            }
        } else if (id == R.id.timeLay) {
            DialogUitl dialogUitl = new DialogUitl();
            // The dialog gets the current day, the month's days with data and the user id. Its
            // callback hands back the header text, the weekday and the picked day.
            dialogUitl.SelectTimeDialog(getContext(), datime, monthAllTagList,"huxi", showUsereId, new DialogUitl.selectTime() {
                @Override
                public void getTimeWeek(String time, String week, String yyr) {
                    datime = yyr;
                    // A time of day is appended so that dateToLong gets a full date-time string.
                    // The result falls inside the picked day, so the next previous or next step
                    // moves from that day rather than from today.
                    thistimeselect = TimeXutils.dateToLong(yyr + " 05:06:07");
                    timeWeekTv.setText(time + " " + TimeXutils.getWeeks(week));
                    showMessaa(yyr);
                }
            });
        }
    }

    private void showMessaa(final String yyr) {
        // The chart reloads on the calling thread. Only the month request below runs on a new
        // thread.
        chartViewHolder.loadData(yyr);

        //刷新该月份有数据的日期列表
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first seven characters of yyr are taken as the month. A shorter string
                    // throws StringIndexOutOfBoundsException, which the empty catch swallows, so
                    // the day list is simply not refreshed.
                    String s = yyr.substring(0, 7);
                    respiratoryDataxistDataDayList(s);
                } catch (Exception ex) {

                }
            }
        }).start();
    }

    /**
     * Intentionally empty, since all loading starts in onInitData.
     */
    @Override
    protected void lazyLoad() {

    }
}
