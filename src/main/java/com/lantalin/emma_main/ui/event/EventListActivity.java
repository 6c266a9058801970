/*
 * Shows a calendar of one user's event records and a list of the events for the chosen day. When
 * the screen starts and on each day selection, groupnumdate asks the server which dates hold
 * events and marks them on the calendar. On each resume and each selection, evenRecordList refills
 * the shared datas list behind addEventAdapter. addtime carries the selected day as a formatted
 * string into both the list request and the add screen, and beforDAY decides whether onResume
 * reloads that day or the current date.
 */
package com.lantalin.emma_main.ui.event;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.adapter.AddEventAdapter;
import com.lantalin.emma_common.bean.BloodDListBean;
import com.lantalin.emma_common.bean.EventListBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_main.R;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventListActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    @BindView(R.id.backImgLay)
    LinearLayout backImgLay;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.dayTv)
    TextView dayTv;
    @BindView(R.id.YearsdayTv)
    TextView YearsdayTv;
    @BindView(R.id.redview)
    RecyclerView redview;
    @BindView(R.id.linearView)
    LinearLayout linearView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.addImg)
    ImageView addImg;
    /**
     * User whose records are requested, sent as userId in both requests; null if the launching
     * intent lacks the extra.
     */
    String showUsereId = "";
    /**
     * Zero, which is also the default when the extra is missing, lets addImg be shown; other
     * values keep it hidden, since later code only toggles addImg when this is zero.
     */
    int indexselect = 0;
    private String myTitle = "";
    /**
     * Selected day as year-month-day, used by evenRecordList and passed to AddEventActivity; main
     * starts it at today.
     */
    String addtime="";

    /**
     * Day of the last selected calendar entry. It stays -1 until the first selection, so the add
     * button works before any tap, while a day of 0 blocks it with a toast.
     */
    int beforeDay = -1;

    /**
     * True means onResume reloads addtime; selecting today or a later day sets it false, which
     * makes onResume load the current date instead.
     */
    boolean beforDAY = true;

    /**
     * Backing list shared with addEventAdapter; the request callbacks clear and refill this same
     * instance in place.
     */
    List<EventListBean.RowsBean>datas;
    AddEventAdapter addEventAdapter;



    @Override
    protected int getLayoutId( ) {
        return R.layout.activity_event_list;
    }

    @Override
    protected void main( Bundle savedInstanceState ) {
        super.main(savedInstanceState);
        // Binding must come first because getIntents changes addImg and the code below uses the
        // other bound views.
        ButterKnife.bind(this);
        Log.e("事件记录","main=====>1111111111");
        getIntents();
        if (!TextUtils.isEmpty(myTitle)) {
            titleTv.setText(myTitle + "的事件记录");
        } else {
            titleTv.setText("事件记录");
        }
        datas=new ArrayList<>();
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        // Marks event dates for the current date before any selection has been made.
        groupnumdate(TimeXutils.yMd(System.currentTimeMillis()));
        dayTv.setText(calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        YearsdayTv.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
        // Month and day go through TimeXutils.buNUm so addtime has the same form as the one built
        // in onCalendarSelect.
        addtime=calendarView.getCurYear()+"-"+TimeXutils.buNUm(calendarView.getCurMonth())+"-"+TimeXutils.buNUm(calendarView.getCurDay());
        LinearLayoutManager manager=new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        redview.setLayoutManager(manager);
        // The adapter holds datas itself, so a later clear or addAll followed by
        // notifyDataSetChanged is enough to redraw the list.
        addEventAdapter=new AddEventAdapter(R.layout.addevent_item,datas);
        redview.setAdapter(addEventAdapter);
    }

    /**
     * Reads the viewed user, the mode flag and the title from the launching intent, and sets the
     * add button's visibility from the mode flag.
     */
    private void getIntents( ) {
        Intent intent=getIntent();
        showUsereId=intent.getStringExtra("showUsereId");
        indexselect=intent.getIntExtra("indexselect",0);
        if (indexselect==0){
            addImg.setVisibility(View.VISIBLE);
        }else{
            addImg.setVisibility(View.GONE);
        }
        myTitle = intent.getStringExtra("title");
    }

    @Override
    protected void onResume( ) {
        super.onResume();
        Log.e("事件记录","onResume=====>2222222222");
        // On the first resume beforDAY is still true and addtime holds today from main. After the
        // user picks an earlier day, that day is reloaded, for example on return from
        // AddEventActivity; after picking today or a later day, the current date is loaded.
        if (beforDAY){
            evenRecordList(addtime);
        }else{
            evenRecordList(TimeXutils.yMd(System.currentTimeMillis()));
        }

    }



    /**
     * Asks the server for dates with events for showUsereId around ctime. A null or empty data
     * list leaves the existing marks in place, and the error and failure callbacks do nothing.
     */
    private void groupnumdate(String ctime) {
        new HttpClient.Builder()
                .baseUrl("https://api.service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/evenRecord/groupNum/date")
                .bodyType(3, BloodDListBean.class)
                .params("date", ctime)
                .params("queryType", "1")
                .params("userId", showUsereId)
                .build(0)
                .get(new OnResultListener<BloodDListBean>() {
                    @Override
                    public void onSuccess(BloodDListBean result) {
                        Log.e("adddevent","2222====>"+new Gson().toJson(result));
                        if (result.getData()!=null&&result.getData().size()>0){
                            setDianMessage(result);
                        }
                    }
                    @Override
                    public void onError(int code, String message) {
                    }
                    @Override
                    public void onFailure(String message) {
                    }
                });
    }


    /**
     * Turns each returned date of the form year-month-day into a marked Calendar. Entries without
     * a dash are skipped, and a part that is not a number makes parseInt throw.
     */
    private void setDianMessage(BloodDListBean result) {
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        for (int i=0;i<result.getData().size();i++){
            String data=result.getData().get(i).getDate();
            if (data.contains("-")){
                String[] ss = data.split("-");
                // Two equal Calendar objects are built here; the first only supplies its toString
                // as the map key, which is how the calendar looks up marked days.
                map.put(getSchemeCalendar(Integer.parseInt(ss[0]), Integer.parseInt(ss[1]), Integer.parseInt(ss[2]), 0xff13acf0, "事").toString(),
                        getSchemeCalendar(Integer.parseInt(ss[0]), Integer.parseInt(ss[1]), Integer.parseInt(ss[2]), 0xff13acf0, "事"));
            }
        }
        // The whole map is handed to the calendar as its set of marked dates.
        calendarView.setSchemeDate(map);
    }
    /**
     * Builds a Calendar for the given day carrying the marker text and color. It also adds an
     * empty Scheme and a second scheme with its own color and the same text.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color,
                                                               String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        calendar.addScheme(0xFF008800, "事");
        return calendar;
    }

    /**
     * Replaces the list with the events of ctime. Only a 200 code fills the list, and empty rows
     * clear it. Other codes keep what is shown, while errors and failures clear it.
     */
    private void evenRecordList(String ctime) {
        Log.e("adddevent","ctime====>"+ctime);
        new HttpClient.Builder()
                .baseUrl("https://api.service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/evenRecord/list/user")
                .bodyType(3, EventListBean.class)
                .params("date", ctime)
                .params("queryType", "1")
                .params("userId", showUsereId)
                .build(0)
                .get(new OnResultListener<EventListBean>() {
                    @Override
                    public void onSuccess(EventListBean result) {
                        Log.e("adddevent","2222====>"+new Gson().toJson(result));
                        if (result.getCode()==200){
                            if (result.getRows()!=null&&result.getRows().size()>0){
                                datas.clear();
                                datas.addAll(result.getRows());
                                addEventAdapter.notifyDataSetChanged();
                            }else{
                                datas.clear();
                                addEventAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    @Override
                    public void onError(int code, String message) {
                        datas.clear();
                        addEventAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onFailure(String message) {
                        datas.clear();
                        addEventAdapter.notifyDataSetChanged();
                    }
                });
    }




    /**
     * Required by OnYearChangeListener; a year change needs no work here.
     */
    @Override
    public void onYearChange(int year) {

    }
    /**
     * Back closes the screen. Add is throttled by ClickUtil.canClick800, and a selection whose day
     * is 0 shows a toast instead of opening AddEventActivity with addtime.
     */
    @OnClick({R.id.backImgLay,R.id.addImg})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImgLay) {
            finish();
        } else if (id == R.id.addImg) {
                if (ClickUtil.canClick800()){
                    if (beforeDay==0){
                        showToast("请选择要添加的日期");
                    }else{
                        startActivity(new Intent( this,AddEventActivity.class).putExtra("addtime",addtime));
                    }
                }
        }
    }

    /**
     * Required by OnCalendarSelectListener; out-of-range selections are ignored.
     */
    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    /**
     * Day 0 is read as the first of the month for the requests and addtime, while dayTv then shows
     * only the month. For month 3 and day 0, groupnumdate gets year-3-01 with the month unpadded,
     * and addtime becomes year, buNUm(3) and buNUm(1) joined by dashes.
     */
    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        Log.e("事件记录","onCalendarSelect===>"+isClick);
        beforeDay=calendar.getDay();
        String s=calendar.getDay()==0?"01":calendar.getDay()+"";
        groupnumdate(calendar.getYear() + "-" + calendar.getMonth() + "-" + s);
        dayTv.setText(calendar.getDay()==0?calendar.getMonth()+"月":calendar.getMonth() + "月" + calendar.getDay() + "日");
        YearsdayTv.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        addtime=calendar.getYear() + "-" + TimeXutils.buNUm(calendar.getMonth())+"-"+TimeXutils.buNUm( (calendar.getDay()==0?1:calendar.getDay())   );
        // bbb joins year, month and day with no separators; this is the form passed to
        // TimeXutils.Msxbeoo along with the current time.
        String bbb=""+calendar.getYear()+ TimeXutils.buNUm(calendar.getMonth())+""+TimeXutils.buNUm( (calendar.getDay()==0?1:calendar.getDay())   );
        Log.e("shijian显示123","inputtime789====>"+bbb);
        int today=TimeXutils.Msxbeoo(System.currentTimeMillis(),bbb);
        nestedScrollView.setVisibility(View.VISIBLE);

        // The sign of today picks the branch: zero is handled as today, negative as a later day
        // and positive as an earlier day, as the logs label them. Each branch reloads the list for
        // addtime.
        if (today==0){
            beforDAY=false;
            Log.e("事件记录","222===>今日");
            if (indexselect==0){
                addImg.setVisibility(View.VISIBLE);
            }
            evenRecordList(addtime);
        }else if (today<0){
            beforDAY=false;
            if (indexselect==0){
                addImg.setVisibility(View.GONE);
            }
            // A later day hides the event list area and, in mode zero, the add button.
            nestedScrollView.setVisibility(View.GONE);
            Log.e("事件记录","222===>之后");
            //之后
            evenRecordList(addtime);
        }else if (today>0){
            // Only an earlier day sets beforDAY, so onResume keeps reloading that selected day.
            beforDAY=true;
            Log.e("事件记录","222===>之前");
            if (indexselect==0){
                addImg.setVisibility(View.VISIBLE);
            }
            //之前--去请求最新的数据
            evenRecordList(addtime);
        }
    }


}
