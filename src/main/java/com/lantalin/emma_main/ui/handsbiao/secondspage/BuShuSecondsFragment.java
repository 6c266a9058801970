/*
 * Shows one day's step statistics for a user: a bar chart of the day's steps, the day's total,
 * progress toward a goal, distance and calories. onInitData starts on today and fires three loads:
 * the chart holder's loadData, a statData request for the day's totals, and a request listing the
 * days of the month that have data. The arrow layouts and the date dialog change the selected day,
 * held in timedate and thistimeselect, and showMessaa reruns the same three loads for it. Network
 * callbacks switch to the UI thread before touching views, and chart taps come back through
 * onValueSelected to update the time and step labels.
 */
package com.lantalin.emma_main.ui.handsbiao.secondspage;

import android.app.Activity;
import android.app.Dialog;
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
import com.lantalin.emma_common.bean.BuShuBeanBottom;
import com.lantalin.emma_common.bean.BushuTopBean;
import com.lantalin.emma_common.bean.MonthAllTagBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.ui.handsbiao.secondspage.viewholder.BuShuBarChartViewHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

/**
 * 描述:日
 */
public class BuShuSecondsFragment extends BaseFragment implements OnChartValueSelectedListener {

    /**
     * ButterKnife.bind in onInitView fills these view fields, so they are null until that call has
     * run.
     */
    @BindView(R2.id.barchart)
    BarChart barChart;
    @BindView(R2.id.timeWeekTv)
    TextView timeWeekTv;
    @BindView(R2.id.timeLay)
    LinearLayout timeLay;
    @BindView(R2.id.timeHoursTv)
    TextView timeHoursTv;
    @BindView(R2.id.xueYaTv)
    TextView xueYaTv;
    @BindView(R2.id.thisNumTv)
    TextView thisNumTv;
    @BindView(R2.id.mubiaoTv)
    TextView mubiaoTv;
    @BindView(R2.id.zpBar)
    ZzHorizontalProgressBar zpBar;
    @BindView(R2.id.chatNumv)
    TextView chatNumv;
    @BindView(R2.id.xiaoKaTv)
    TextView xiaoKaTv;
    @BindView(R2.id.gongliTvTv)
    TextView gongliTvTv;
    @BindView(R2.id.againDayLay)
    LinearLayout againDayLay;
    @BindView(R2.id.nextDaylay)
    LinearLayout nextDaylay;

    List<BushuTopBean.DataBean> allDate;

    /**
     * Holds the chart, the step and time labels, and this fragment as the selection listener, so
     * chart taps reach onValueSelected.
     */
    private BuShuBarChartViewHolder chartViewHolder;

    Dialog chooseDialog;
    /**
     * Sent as userId with every request and passed to the chart holder and the date dialog; it
     * stays empty when the fragment has no arguments.
     */
    String showUsereId = "";
    /**
     * Used when the fragment has no arguments or no goal; setFinshVal also falls back to 10000 for
     * a goal of zero or less.
     */
    private int mStepGoal = 10000;

    /**
     * @param param1 用户 id
     * @param param2 步数目标
     */
    public static BuShuSecondsFragment newInstance(String param1, String param2) {
        // Both values are stored as strings in the arguments bundle, and onCreate reads them back
        // from there.
        BuShuSecondsFragment fragment = new BuShuSecondsFragment();
        Bundle args = new Bundle();
        args.putString("userId", param1);
        args.putString("stepGoal", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            showUsereId = getArguments().getString("userId");
            // The "stepGoal" argument is a decimal integer string; a missing or blank goal keeps
            // the 10000 default.
            if (!TextUtils.isEmpty(getArguments().getString("stepGoal"))) {
                // A value that is not a decimal integer makes parseInt throw NumberFormatException
                // here.
                mStepGoal = Integer.parseInt(getArguments().getString("stepGoal"));
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_bu_shu_seconds;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // onInitData and the click handler use the bound fields, so they work only after this
        // binding.
        ButterKnife.bind(this, mRootView);

    }

    /**
     * Days of the most recently queried month that have step data; showmesawa replaces the list,
     * and the date dialog receives it.
     */
    List<MonthAllTagBean.DataBean> monthAllTagList;

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onInitData() {


        // Built once, before the first loadData below; showMessaa later reuses this same holder
        // for other days.
        chartViewHolder = new BuShuBarChartViewHolder(getContext(),
                barChart, showUsereId, xueYaTv, timeHoursTv, this);

        allDate = new ArrayList<>();
        monthAllTagList = new ArrayList<>();

        // timedate is the selected day as a yMd string. It must be set before stepDataDatax,
        // because that request's callback drops any reply whose day no longer equals timedate.
        timedate = TimeXutils.yMd(System.currentTimeMillis());
        timeWeekTv.setText(TimeXutils.Md(System.currentTimeMillis()) +
                " " + TimeXutils.getWeeks("" + new Date(System.currentTimeMillis()).getDay()));

        timeHoursTv.setText(TimeXutils.Hm(System.currentTimeMillis()));
        timedate = TimeXutils.yMd(System.currentTimeMillis());
        // Here the month key comes from yM of now, while showMessaa takes it from the first seven
        // characters of the day string.
        String month = TimeXutils.yM(System.currentTimeMillis());
        chartViewHolder.loadData(timedate);

        stepDataDatax(timedate);

        stepDataDataexistDataDayListx(month);

    }

    String timedate;

    //指定月份有步数数据的日期列表
    private void stepDataDataexistDataDayListx(String month) {

        Log.e("指定月份有步数数据的日期列表", "month===>" + month);
        Log.e("指定月份有步数数据的日期列表", "showUsereId===>" + showUsereId);

        // On code 200 with a live activity, the list is replaced on the UI thread; other codes,
        // errors and failures only log and leave the old list in place.
        new HttpClient.Builder()
                .baseUrl("https://api.example/app/")
                .url(Constants.stepDataDataexistDataDayList)
                .bodyType(3, MonthAllTagBean.class) //设置固定数据格式
                .params("month", month)
                .params("userId", showUsereId)
                .build(0).get(new OnResultListener<MonthAllTagBean>() {
            @Override
            public void onSuccess(MonthAllTagBean result) {
                Log.e("指定月份有步数数据的日期列表", "指定月份有步数数据的日期列表===>" + new Gson().toJson(result));
                Activity activity = getActivity();
                if (result.getCode() == 200 && activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showmesawa(result.getData());
                        }
                    });

                }
            }

            @Override
            public void onError(int code, String error) {
                Log.e("指定月份有步数数据的日期列表", "onError===>" + error);
            }

            @Override
            public void onFailure(String message) {

                Log.e("指定月份有步数数据的日期列表", "onFailure===>" + message);
            }
        });
    }


    private void showmesawa(List<MonthAllTagBean.DataBean> result) {


        // Clearing first means a null data list leaves the month empty instead of keeping the
        // previous month's days.
        monthAllTagList.clear();
        Log.e("指定月份有步数数据的日期列表", "showmesawa=00000==>" + monthAllTagList.size());
        if (result != null) {
            monthAllTagList.addAll(result);
        }
        Log.e("指定月份有步数数据的日期列表", "showmesawa=11111==>" + monthAllTagList.size());
    }


    /**
     * Requests the day's summed steps, distance and calories; onError and onFailure do nothing, so
     * the views keep what they showed before.
     */
    private void stepDataDatax(String time) {

        new HttpClient.Builder()
                .baseUrl("https://api.example/app/")
                .url("stepData/statData")
                .bodyType(3, BuShuBeanBottom.class) //设置固定数据格式
                .params("day", time)
                .params("userId", showUsereId)
                .build(0).get(new OnResultListener<BuShuBeanBottom>() {
            @Override
            public void onSuccess(BuShuBeanBottom result) {

                Log.e("步数步数", "本地数据列表===>" + new Gson().toJson(result));
                // Without code 200 nothing is updated, so the views keep the previous day's
                // numbers. Null data clears them, and a reply for a day no longer selected is dropped.
                Activity activity = getActivity();
                if (result.getCode() == 200 && activity != null) {

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // time is the day this request was made for; replies can arrive out of
                            // order after quick day changes.
                            if (!time.equals(timedate)) {
                                return;
                            }
                            if (result.getData() != null) {
                                setBushuMessage(result.getData());
                            } else {
                                clearBushuMessage();
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    /**
     * Summed steps of the displayed day. setFinshVal reads it, so setBushuMessage and
     * clearBushuMessage both set it before calling that method.
     */
    double stepa;

    private void clearBushuMessage() {
        stepa = 0;
        thisNumTv.setText("0");
        setFinshVal(mStepGoal);
        gongliTvTv.setText("0");
        xiaoKaTv.setText("0");
    }

    private void setBushuMessage(BuShuBeanBottom.DataBean dataBean) {

        stepa = dataBean.getSumstep();
        // The cast drops any fraction, so 8432.0 shows as 8432.
        thisNumTv.setText((int) stepa + "");

        setFinshVal(mStepGoal);

        if (dataBean.getSumdistance() == 0) {
            gongliTvTv.setText("0");
        } else {
            // Divides by 1000 and rounds to at most two decimals with a dot separator, which
            // Double.valueOf can parse whatever the device locale. For example, 1234 gives 1.234,
            // formatted as "1.23" and shown as 1.23, while 1000 gives "1", shown as 1.0.
            Double distancenum = Double.valueOf(new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US)).format(dataBean.getSumdistance() / 1000.0));
            gongliTvTv.setText(distancenum + "");
        }

        xiaoKaTv.setText(dataBean.getSumcalories() + "");

    }

    /**
     * Progress is the truncated integer percent of steps over goal, capped at 100 once the goal is
     * reached. With goal 10000, 7550 steps give progress 75 and 2450 steps remaining; 12000 steps
     * give 100 and the reached message.
     */
    public void setFinshVal(int mubiao) {
        if (mubiao <= 0) mubiao = 10000;
        mubiaoTv.setText("目标：" + mubiao + "步");
        if (stepa >= mubiao) {
            zpBar.setProgress(100);
            chatNumv.setText("已达成目标了！");
        } else {
            zpBar.setProgress((int) ((stepa / mubiao) * 100));
            chatNumv.setText("差" + (int) (mubiao - stepa) + "步就达成目标了！");
        }

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

        // Only entries whose data is a BushuTopBean.DataBean update the labels; any other entry is
        // ignored.
        if (e.getData() instanceof BushuTopBean.DataBean) {
            BushuTopBean.DataBean messageModel = (BushuTopBean.DataBean) e.getData();
            Log.e("图表加载完成", "===>messageModel.category==》" + messageModel.getStartTimeStamp());
            Log.e("图表加载完成", "===>messageModel.y==》" + messageModel.getStep());

            //切换图表的状态值
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    xueYaTv.setText(messageModel.getStep() + "");
                    // Strings of 19 or more characters show only characters 11 through 15; shorter
                    // strings are shown whole, so substring cannot run past the end.
                    if (messageModel.getStartTimeStamp().length() < 19) {
                        timeHoursTv.setText(messageModel.getStartTimeStamp());
                    } else {
                        timeHoursTv.setText(messageModel.getStartTimeStamp().substring(11, 16));
                    }

                }
            });
        }
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Timestamp of the selected day, or 0 while the view still shows the starting day; the arrows
     * step from now when it is 0 and from this value otherwise.
     */
    private long thistimeselect = 0;

    @OnClick({R2.id.timeLay, R2.id.againDayLay, R2.id.nextDaylay})
    public void onClick(View view) {

        int i = view.getId();
        if (i == R.id.againDayLay) {
            // canClick800 throttles rapid taps before the day is changed.
            if (ClickUtil.canClick800()) {
                if (thistimeselect == 0) {
                    long beforTime = TimeXutils.beforeDay(System.currentTimeMillis());
                    thistimeselect = beforTime;
                    timedate = TimeXutils.yMd(beforTime);
                    Log.e("时间车看测试", "第一次点前一天+===》" + timedate);

                } else {
                    long beforTime = TimeXutils.beforeDay(thistimeselect);
                    thistimeselect = beforTime;
                    timedate = TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试", "连续点前一天+===》" + timedate);
                }
                // getWeeks receives the Date day-of-week index as a string, where 0 is Sunday.
                timeWeekTv.setText(TimeXutils.Md(thistimeselect) +
                        " " + TimeXutils.getWeeks("" + new Date(thistimeselect).getDay()));
                showMessaa(timedate);
            }

        } else if (i == R.id.nextDaylay) {
            if (ClickUtil.canClick800()) {
                if (thistimeselect == 0) {
                    long nextTime = TimeXutils.nextDay(System.currentTimeMillis());
                    thistimeselect = nextTime;
                    timedate = TimeXutils.yMd(nextTime);
                    Log.e("时间车看测试", "第一次点后一天+===》" + timedate);
                } else {
                    long nextTime = TimeXutils.nextDay(thistimeselect);
                    thistimeselect = nextTime;
                    timedate = TimeXutils.yMd(thistimeselect);
                    Log.e("时间车看测试", "连续点后一天 ===》" + timedate);
                }
                timeWeekTv.setText(TimeXutils.Md(thistimeselect) +
                        " " + TimeXutils.getWeeks("" + new Date(thistimeselect).getDay()));
                showMessaa(timedate);
            }
        } else if (i == R.id.timeLay) {

            Log.e("获取显示的时间", "timedate=1111==>" + timedate);
            new DialogUitl ();
            // The dialog gets the current day, the month's days with data and the user id. Its
            // callback sets both timedate and thistimeselect, so later arrow taps step from the
            // picked day.
            DialogUitl.SelectTimeDialog(getContext (), timedate, monthAllTagList, "bushu", showUsereId, new DialogUitl.selectTime () {
                @Override
                public void getTimeWeek(String time, String week, String yyr) {
                    Log.e ("获取显示的时间", "timedate=22222==>" + yyr);
                    timedate = yyr;
                    // A fixed clock time is appended so dateToLong gets a full date-time string on
                    // the picked day.
                    thistimeselect = TimeXutils.dateToLong (timedate + " 05:06:07");
                    timeWeekTv.setText (TimeXutils.Md (thistimeselect) +
                            " " + TimeXutils.getWeeks (week));

                    showMessaa (timedate);

                }
            });

        }


    }

    /**
     * Reloads the chart, the totals and the month list for a yMd day. The month key is the first
     * seven characters, and the catch swallows a too-short string after the other two loads have
     * already started.
     */
    private void showMessaa(String yyr) {
        chartViewHolder.loadData(yyr);
        stepDataDatax(yyr);
        try {
            //查询该月有步数数据的日期
            stepDataDataexistDataDayListx(yyr.substring(0, 7));
        } catch (Exception e) {

        }
    }
}
