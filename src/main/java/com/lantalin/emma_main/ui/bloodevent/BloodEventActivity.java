/*
 * Shows a user's blood-glucose calibration records by calendar day and lets the user add a new
 * calibration. main reads the intent, loads today's records into datas (displayed by
 * AddBloodAdapter) and marks calendar days that have records. Each calendar selection repeats the
 * marking request and, for today or an earlier day, reloads the list. The add button opens a value
 * dialog whose result is posted only when a stored flag is 1 and isleing is true; isleing is set
 * from the intent or by a ConnenLingbean EventBus event. EventBus registration in main is paired
 * with unregistration in onDestroy.
 */
package com.lantalin.emma_main.ui.bloodevent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.adapter.AddBloodAdapter;
import com.lantalin.emma_common.bean.BloodDListBean;
import com.lantalin.emma_common.bean.BloodEventBean;
import com.lantalin.emma_common.bean.ConnenLingbean;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.luck.picture.lib.tools.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BloodEventActivity extends BaseActivity implements
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener{
    @BindView(R2.id.backImg)
    LinearLayout backImg;
    @BindView(R2.id.addImg)
    ImageView addImg;
    @BindView(R2.id.redview)
    RecyclerView redview;
    @BindView(R2.id.l1)
    RelativeLayout l1;

    @BindView(R2.id.calendarView)
    CalendarView calendarView;

    @BindView(R2.id.dayTv)
    TextView dayTv;
    @BindView(R2.id.YearsdayTv)
    TextView YearsdayTv;
    @BindView(R2.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R2.id.linearView)
    LinearLayout linearView;


    /**
     * Backing list handed to addBloodAdapter. It is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    List<BloodEventBean.RowsBean> datas;
    AddBloodAdapter addBloodAdapter;
    List<BloodDListBean.DataBean> dianList;
    /**
     * User whose records the list request and the marking request both query.
     */
    String showUsereId = "";
    /**
     * A value of 0 shows the add button and takes isleing from the intent. Any other value hides
     * the add button and forces isleing to false.
     */
    int indexselect = 0;
    private String myTitle = "";
    /**
     * Date of the most recent list request, used to drop late responses for a date that is no
     * longer selected.
     */
    private String listCtime;

    /**
     * Checked in onClick before a calibration is submitted.
     */
    boolean isleing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blood_event;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Views must be bound before getIntents runs, because it changes addImg's visibility.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        getIntents();
        if (!TextUtils.isEmpty(myTitle))
            titleTv.setText(myTitle+"的血糖校准");
        else
            titleTv.setText("血糖校准");

        // Both lists are created before the first getBollEventList call, because that call clears
        // datas.
        datas = new ArrayList<>();
        dianList = new ArrayList<>();
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        // Today's date in the TimeXutils.yMd form, used as the query date for both initial
        // requests.
        String s = TimeXutils.yMd(System.currentTimeMillis());
        getBollEventList(s);
        getemmaBgCalibrationgroupNum(s);
        dayTv.setText(calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");

        YearsdayTv.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        redview.setLayoutManager(layoutManager);
        addBloodAdapter = new AddBloodAdapter(R.layout.addblood_item, datas);
        redview.setAdapter(addBloodAdapter);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LianjieLingShowDiag(ConnenLingbean connenLingbean) {
        if (connenLingbean.isClonneing())
            isleing = true;
    }

    private void getIntents() {
        Intent intent = getIntent();
        showUsereId = intent.getStringExtra("showUsereId");
        indexselect = intent.getIntExtra("indexselect", 0);
        if (indexselect == 0) {
            isleing = intent.getBooleanExtra("isleing", false);
            addImg.setVisibility(View.VISIBLE);
        } else {
            isleing = false;
            addImg.setVisibility(View.GONE);
        }
        myTitle = intent.getStringExtra("title");
    }


    /**
     * Requests the dates that have calibration records for ctime, with queryType 1. Marks are
     * updated only for code 200 with a non-empty list. An empty list, an error or a failure leaves
     * the existing marks as they were.
     */
    private void getemmaBgCalibrationgroupNum(String ctime) {
        HttpClient build = new HttpClient.
                Builder()
                .baseUrl("https://api.health.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/bgCalibration/groupNum/date")
                .bodyType(3, BloodDListBean.class)
                .params("userId", showUsereId)
                .params("date", ctime)
                .params("queryType", "1")
                .build(0);

        build.get(new OnResultListener<BloodDListBean>() {

            @Override
            public void onSuccess(BloodDListBean result) {
                Log.e("获取该月的校准记录", "re===========获取该月的校准记录========>" + 0 + new Gson().toJson(result));
                if (result.getCode() == 200) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        setDianMessage(result);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Builds one Calendar scheme for each date of the form year-month-day and passes the map to
     * calendarView. Each entry is keyed by the Calendar's toString, and dates without '-' are
     * skipped.
     */
    private void setDianMessage(BloodDListBean result) {
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < result.getData().size(); i++) {
            String date = result.getData().get(i).getDate();
            if (date.contains("-")) {
                String[] split = date.split("-");
                // Two separate Calendar objects are built with identical fields: one only to
                // produce the key, the other as the stored value.
                map.put(getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), (int) 0xFF13ACF0, "校").toString(),
                        getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), (int) 0xFF13ACF0, "校"));
            }
        }
        calendarView.setSchemeDate(map);
    }


    /**
     * The list is cleared before the request and the adapter is notified. On code 200 the adapter
     * is notified in both branches, so a day with no rows empties the list.
     */
    private void getBollEventList(String ctime) {

        listCtime = ctime;
        datas.clear();
        // The adapter is still null on the first call from main, which runs before the adapter is
        // created.
        if (addBloodAdapter != null)
            addBloodAdapter.notifyDataSetChanged();
        HttpClient build = new HttpClient.
                Builder()
                .baseUrl("https://api.health.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/bgCalibration/list")
                .bodyType(3, BloodEventBean.class)
                .params("userId", showUsereId)
                .params("date", ctime)
                .params("queryType", "1")
                .build(0);

        build.get(new OnResultListener<BloodEventBean>() {

            @Override
            public void onSuccess(BloodEventBean result) {
                if (result.getCode() == 200) {
                    // Example: selecting day A and then day B sets listCtime to B. If A's response
                    // arrives afterwards, its ctime differs from listCtime and the response is
                    // discarded.
                    if (!ctime.equals(listCtime)) return;
                    datas.clear();
                    Log.e("血糖校准", "显示===》" + new Gson().toJson(result));
                    if (result.getRows() != null && result.getRows().size() > 0) {

                        datas.addAll(result.getRows());
                        addBloodAdapter.notifyDataSetChanged();
                    } else {
                        addBloodAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Marks the day with the given colour and text, then adds one empty Scheme and a second scheme
     * with its own colour and the same text.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "校");
        return calendar;
    }

    @OnClick({R2.id.backImg, R2.id.addImg})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImg) {
            finish();
        } else if (id == R.id.addImg) {
            new DialogUitl();
            // The dialog's value is sent only if the stored xiaozhunNumber flag is 1 and isleing
            // is true. Otherwise a toast names the condition that was not met.
            DialogUitl.BloodAddEventDialog(this, 0.0F, new DialogUitl.ImagesShow() {

                @Override
                public void onItemClick(String num) {
                    // The parsed number is only logged; the original string num is what gets
                    // submitted.
                    double cb_d = Double.parseDouble(num);
                    Log.e("血糖校准", "CB_d=" + cb_d);

                    if (SPUtils.getInstance().getInt("xiaozhunNumber", 0) == 1) {
                        if (isleing) {
                            Log.e("血糖校准", "num=" + num);
                            emmaBgCalibration(num);
                        } else showToast("您好，请连接血糖仪成功后，再来校准吧");
                    } else showToast("在血糖仪初始化结束后才可以进行血糖校准！");
                }
            });
        }

    }

    /**
     * calibrationTime is the submission moment. On success, today's list is reloaded whatever day
     * the calendar currently shows. Errors are shown as a toast.
     */
    private void emmaBgCalibration(String num) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("bloodGlucose", num);
        jsonObject.put("calibrationTime", TimeXutils.yMdHm(System.currentTimeMillis()));
        // The new record's userId comes from GetInfo.getDoctorId(), whereas the queries on this
        // screen use showUsereId.
        jsonObject.put("userId", GetInfo.getDoctorId());
        HttpClient build = new HttpClient.
                Builder()
                .baseUrl("https://api.health.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/bgCalibration/create")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(jsonObject.toString())
                .build(0);

        build.postJson(new OnResultListener<getCodeBeanx>() {

            @Override
            public void onSuccess(getCodeBeanx result) {
                if (result.getCode() == 200) {
                    String ctime = TimeXutils.yMd(System.currentTimeMillis());
                    getBollEventList(ctime);

                } else showToast("血糖校准失败，请重试");
            }

            @Override
            public void onError(int code, String msg) {
                showToast("血糖校准失败，请重试");
            }

            @Override
            public void onFailure(String msg) {
                showToast("血糖校准失败，请重试");
            }
        });
    }

    /**
     * Year changes and out-of-range selections are only logged.
     */
    @Override
    public void onYearChange(int year) {
        Log.e("血糖校准", "onYearChange===>" + year);

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        Log.e("血糖校准", "onCalendarOutOfRange===>" + calendar.getDay());
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        Log.e("血糖校准", "onCalendarSelect===>" + isClick);
        // A day of 0 is treated as the first of the month. The marking request uses the month and
        // day without TimeXutils.buNUm, unlike the list requests below.
        String daynum = calendar.getDay() == 0 ? "01" : "" + calendar.getDay();
        getemmaBgCalibrationgroupNum(calendar.getYear() +
                "-" + calendar.getMonth() + "-"+daynum);

        dayTv.setText(calendar.getDay() == 0 ? calendar.getMonth() + "月" :
                calendar.getMonth() + "月" + calendar.getDay() + "日");
        YearsdayTv.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        int selectNUmn = 0;
        String inputtime456;
        //当为今天的时间的时候判断
        inputtime456 = calendar.getYear() + "" + TimeXutils.buNUm(calendar.getMonth()) + "" + TimeXutils.buNUm(calendar.getDay()== 0? 01 : calendar.getDay());

        Log.e("shijian显示123", "inputtime456====>" + inputtime456);
        // Going by the branch logs, 0 is handled as today, a negative result as a later day and a
        // positive result as an earlier day.
        selectNUmn = TimeXutils.Msxbeoo(System.currentTimeMillis(), inputtime456);

        Log.e("血糖校准", "selectNUmn===>selectNUmn==》" + selectNUmn);
        if (selectNUmn == 0) {
            {
                Log.e("血糖校准", "222===>今日");
                // Adding is possible only for today and only when indexselect is 0, matching
                // getIntents.
                if (indexselect == 0)
                    addImg.setVisibility(View.VISIBLE);
                else addImg.setVisibility(View.GONE);
                nestedScrollView.setVisibility(View.VISIBLE);

                getBollEventList(calendar.getYear() +
                        "-" + TimeXutils.buNUm(calendar.getMonth()) + "-"
                        + TimeXutils.buNUm(calendar.getDay() == 0 ? 1 : calendar.getDay()));

            }
        } else if (selectNUmn < 0) {

            // Later days hide the list and request no records, so datas keeps the previously
            // loaded rows while the list is hidden.
            addImg.setVisibility(View.GONE);
            Log.e("血糖校准", "222===>之后");
            nestedScrollView.setVisibility(View.GONE);

        } else if (selectNUmn > 0) {
            Log.e("血糖校准", "222===>之前");


            // Earlier days show their records but cannot receive new calibrations.
            addImg.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.VISIBLE);

            getBollEventList(calendar.getYear() +
                    "-" + TimeXutils.buNUm(calendar.getMonth()) + "-" +
                    TimeXutils.buNUm(calendar.getDay() == 0 ? 1 : calendar.getDay()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in main so that the destroyed activity stops receiving
        // ConnenLingbean events.
        EventBus.getDefault().unregister(this);
    }


}
