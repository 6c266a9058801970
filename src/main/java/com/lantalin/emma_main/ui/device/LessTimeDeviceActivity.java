/*
 * Keeps the user on a one-hour countdown that starts at a sensor's bind time, then lets them go on
 * to the blood sugar screen. Each onResume fetches the user's latest device record. bingTimeShow
 * then either jumps straight to BloodSugarActivity once more than 3600 seconds have passed, or
 * runs the CountdownView for the time left. Meanwhile it moves the JdView progress bar one step
 * per 36 seconds, so 100 steps fill the hour. The next button stays disabled until then, and back
 * or skip return to MainActivity.
 */
package com.lantalin.emma_main.ui.device;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.MeiqiDeviHistoryBean;
import com.lantalin.emma_common.bean.deleteXueYI;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.jindu.JdView;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_main.MainActivity;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.ui.bloodsugar.BloodSugarActivity;
import com.lantalin.emma_main.ui.device.h5.WaringActivity;
import com.google.gson.Gson;
import com.meiqi.cgm.MeiQiSensor;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter lets other modules open this screen through the path "/main/lesstimedevice".
 */
@Route(path = "/main/lesstimedevice")
public class LessTimeDeviceActivity extends BaseActivity {
    @BindView(R2.id.backLay)
    LinearLayout backLay;
    @BindView(R2.id.rightTopImg)
    ImageView rightTopImg;
    @BindView(R2.id.jdview)
    JdView jdview;
    @BindView(R2.id.timeShowtv)
    CountdownView timeShowtv;
    @BindView(R2.id.nextViewTV)
    TextView nextViewTV;
    @BindView(R2.id.tiaoguoTv)
    TextView tiaoguoTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_less_time_device;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The button stays disabled until the hour has passed. This also keeps the next-button
        // handler from reading dataBean before a fetch has filled it.
        nextViewTV.setEnabled(false);
    }
    @Override protected void onResume() {
        super.onResume();
        // Fetching again on every resume restarts the countdown from the server's time, so time
        // spent away from the screen is counted.
        selectmeiqiDevicehistory();
    }
    /**
     * Holds the latest record; bingTimeShow sets it and the next button reads it.
     */
    MeiqiDeviHistoryBean.DataBean dataBean;
    private void selectmeiqiDevicehistory() {
        new HttpClient.Builder().loader(this).baseUrl("https://app.device-service.example/app/")
                .addHeader(Constants.Authorization+ GetInfo.getToken())
                .url("emma/meiqiDevice/one/user/history")
                .bodyType(3, MeiqiDeviHistoryBean.class)
                .params("userId",GetInfo.getDoctorId())
                .build(0).get(new OnResultListener<MeiqiDeviHistoryBean>(){
            @Override
            public void onSuccess(MeiqiDeviHistoryBean result) {
                Log.e("查询用户最新的美奇设备","onSuccess===>"+new Gson().toJson(result));
                if(200== result.getCode()) {
                    MeiqiDeviHistoryBean.DataBean  dataBeanfan=result.getData();
                    // Reset to the base value of 1 before bingTimeShow adds the elapsed steps, so
                    // repeated resumes don't keep adding to it.
                    yuanNunm=1;
                    bingTimeShow(result.getData().getMeiqiDevice().getBindTime(),dataBeanfan);
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.e("查询用户最新的美奇设备","onFailure===>"+msg);
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("查询用户最新的美奇设备","onError===>"+msg);
            }
        });
    }
    private void bingTimeShow(String bindTime, MeiqiDeviHistoryBean.DataBean dataBeanfan) {
        this.dataBean=dataBeanfan;
        // Elapsed time is measured from the server-supplied now date, not the phone clock. The
        // result is treated as seconds since bindTime, as the 3600 limit and the times-1000 below
        // show.
        long shichena=TimeXutils.dateToLong(dataBeanfan.getMeiqiDevice().getNowDate());
        long finshTimes= TimeXutils.getFenzhongNum("second",shichena,bindTime);
        // Past one hour the progress bar is full. The screen then goes straight to
        // BloodSugarActivity with the device's qrCode, the bleId and the sensor's current
        // connection state, and closes. Exactly 3600 still takes the countdown branch, with a
        // zero-length countdown.
        if(finshTimes>3600){
            jdview.setProgress(100);
            nextViewTV.setEnabled(true);
            nextViewTV.setBackground(getResources().getDrawable(R.drawable.baocunbottom));
            startActivity(new Intent(LessTimeDeviceActivity.this, BloodSugarActivity.class)
                    .putExtra("qrCode", dataBeanfan.getMeiqiDevice().getQrCode())
                    .putExtra("bleId", dataBeanfan.getMeiqiDevice().getBleId())
                    .putExtra("isleing", MeiQiSensor.getInstance().isConnected()));
            finish();
        }else{
          // Seconds left: 600 elapsed gives 3000, which is a 3,000,000 ms countdown. A negative
          // elapsed value gives more than 3600.
          countTime=3600-(int)finshTimes;
            times=countTime*1000;
            timeShowtv.start(times);
            timeShowtv.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    nextViewTV.setEnabled(true);
                    nextViewTV.setBackground(getResources().getDrawable(R.drawable.baocunbottom));
                }
            });
            // Adds one step for each multiple of 36 in countTime through 3599, one step per 36
            // seconds already elapsed. For countTime 3000 these are 3024 through 3564, which is 16
            // values, so progress starts at 17. A countTime above 3599 adds none.
            for(int i=countTime;i<3600;i++) {
                if(i%36==0){
                    yuanNunm++;
                }
            }
            Log.e("进度侠士测","添加到进度yuanNunm====>"+yuanNunm);
            monum=countTime;
            // Each second shows the current step, then counts monum down from countTime. The step
            // goes up whenever monum is a multiple of 36 before the decrement, so starting from
            // 3000 the next step comes at 2988.
            timeShowtv.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownView cv, long remainTime) {
                    jdview.setProgress(yuanNunm);
                    if (monum % 36 == 0) {
                        yuanNunm++;
                        Log.e("时间xhow","yuanNunm================================>"+yuanNunm);
                    }
                    monum--;
                    Log.e("时间xhow","monum====>"+monum);
                }
            });
        }
    }

    /**
     * Countdown state for bingTimeShow; the starting values of countTime, monum and yuanNunm are
     * all replaced before the countdown reads them.
     */
    long times=0;
    int countTime=60;
    int monum=3600;
    int yuanNunm=1;
    @OnClick({R2.id.backLay,R2.id.rightTopImg,R2.id.nextViewTV,R2.id.tiaoguoTv})
    public void onClick(View view){
        int id = view.getId();
        // Back and skip behave the same. Only when ClickUtil.canClick() returns true do they stop
        // the countdown, call killAll, open MainActivity and close this screen.
        if (id == R.id.backLay) {
            if (ClickUtil.canClick()) {
                timeShowtv.stop();
                killAll();
                startActivity(new Intent(LessTimeDeviceActivity.this, MainActivity.class));
                finish();
            }
        } else if (id == R.id.rightTopImg) {
            startActivity(new Intent(LessTimeDeviceActivity.this, WaringActivity.class));
        } else if (id == R.id.nextViewTV) {
            // dataBean is not null here, because the button is enabled only after bingTimeShow has
            // stored it.
            timeShowtv.stop();
            startActivity(new Intent(LessTimeDeviceActivity.this, BloodSugarActivity.class)
                    .putExtra("qrCode", dataBean.getMeiqiDevice().getQrCode())
                    .putExtra("bleId", dataBean.getMeiqiDevice().getBleId())
                    .putExtra("isleing", MeiQiSensor.getInstance().isConnected()));
            finish();
        } else if (id == R.id.tiaoguoTv) {
            if (ClickUtil.canClick()) {
                timeShowtv.stop();
                killAll();
                startActivity(new Intent(LessTimeDeviceActivity.this, MainActivity.class));
                finish();
            }
        }
    }

    /**
     * Called on the main thread; events whose isIshsow is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteXueYI(deleteXueYI deletebean){
        if(deletebean.isIshsow()){
            timeShowtv.stop();
           finish();
        }
    }

    boolean isok=true;
    /**
     * On each pass of the loop, which runs while isok is true, it schedules a new MyTimerTask on a
     * new Timer, first after 1000 ms and then every 1000 ms. The latest task is kept in the static
     * timerTask.
     */
    public class MyThread implements Runnable
    {
        @Override
        public void run()
        {
            while (isok)
            {
                timerTask = new MyTimerTask();
                Timer timer = new Timer();
                // 设置定时器 1000MS执行1次
                timer.schedule(timerTask,1000, 1000);
            }
        }
    }
    private static TimerTask timerTask;
    private class MyTimerTask extends TimerTask
    {
        @Override
        public void run()
        {

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in main.
        EventBus.getDefault().unregister(this);
    }
}
