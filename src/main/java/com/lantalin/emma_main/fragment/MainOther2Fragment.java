/*
 * Shows a smartwatch health page: battery, step totals with a progress view toward a goal, and the
 * latest blood pressure, blood oxygen, heart rate, temperature, sleep and respiratory readings. It
 * shows them either for the logged-in user (indexselect 0) or for another user chosen through a
 * WhoShowBean event. EventBus subscribers and pager visibility changes drive each refresh. A
 * refresh first fetches the bound watch record, then the day's latest readings and step totals
 * over HTTP, and caches each response per user id in three maps that showClass empties and that
 * whoShow lets the fetches reuse. While a watch is bound on the own page, status-bar notifications
 * from NotifyHelper are forwarded to WatchStandIn.pushMessage. showDataBiao starts a background
 * sync that reschedules itself on numTv every thirty minutes until the view is destroyed.
 */
package com.lantalin.emma_main.fragment;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseFragment;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.AgainWatchEvent;
import com.lantalin.emma_common.bean.BuShuBeanBottom;
import com.lantalin.emma_common.bean.ConnectEvent;
import com.lantalin.emma_common.bean.FishMain;
import com.lantalin.emma_common.bean.LanyaShowBean;
import com.lantalin.emma_common.bean.NoHandsBean;
import com.lantalin.emma_common.bean.NoviceGuideEvent;
import com.lantalin.emma_common.bean.ShoubIaoBean;
import com.lantalin.emma_common.bean.ShowLocationDialogEvent;
import com.lantalin.emma_common.bean.WearhterOkbean;
import com.lantalin.emma_common.bean.WhoShowBean;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.bean.showClass;
import com.lantalin.emma_common.bean.watchDataBean;
import com.lantalin.emma_common.bean.weatherBean;
import com.lantalin.emma_common.bracelet.BraceletService;
import com.lantalin.emma_common.bracelet.NotifyHelper;
import com.lantalin.emma_common.bracelet.NotifyListener;
import com.lantalin.emma_common.bracelet.isNullServiceEnabled;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.jindu.JdView;
import com.lantalin.emma_common.view.viewpager3.AutoHeightViewPager;
import com.lantalin.emma_common.xutils.BluetoothUtil;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_common.xutils.StringUtils;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.ui.handsbiao.secondspage.BuShuSecondsFragment;
import com.lantalin.emma_main.ui.handsbiao.secondspage.HuXiLvSecondsFragment;
import com.lantalin.emma_main.ui.handsbiao.secondspage.SleepSecondsFragment;
import com.lantalin.emma_main.ui.handsbiao.secondspage.SickWatchInfoActivity;
import com.lantalin.emma_main.ui.handsbiao.secondspage.TiWenSecondsFragment;
import com.lantalin.emma_main.ui.handsbiao.secondspage.XinlvSecondFragment;
import com.lantalin.emma_main.ui.handsbiao.secondspage.XueYangSecondsFragment;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.luck.picture.lib.tools.SPUtils;
import com.lantalin.watch.WatchStandIn;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements NotifyListener so NotifyHelper can deliver notification callbacks here; of the five
 * callbacks, only the three-argument onReceiveMessage has a body.
 */
public class MainOther2Fragment extends BaseFragment implements NotifyListener {


    /**
     * The views below are injected by ButterKnife in onInitView from R2 ids and are null before
     * that call, so every handler that writes them assumes onInitView has already run.
     */
    @BindView(R2.id.lianjie02)
    LinearLayout lianjie02;
    @BindView(R2.id.youLay01)
    RelativeLayout youLay01;
    @BindView(R2.id.noMessLay02)
    LinearLayout noMessLay02;
    @BindView(R2.id.youLay02)
    LinearLayout youLay02;

    @BindView(R2.id.diantv)
    TextView diantv;

    @BindView(R2.id.dianliangLay)
    LinearLayout dianliangLay;
    @BindView(R2.id.numTv)
    TextView numTv;

    @BindView(R2.id.bushuLay)
    LinearLayout bushuLay;
    /**
     * Step progress view. setBushuDtae sets it to a value capped at 100, and every path that
     * dashes out the page resets it to 0.
     */
    @BindView(R2.id.jdview)
    JdView jdview;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R2.id.fenzhongTv)
    TextView fenzhongTv;
    @BindView(R2.id.xiaohaoTv)
    TextView xiaohaoTv;
    @BindView(R2.id.rightBiaoLay)
    LinearLayout rightBiaoLay;
    @BindView(R2.id.juliv)
    TextView juliv;

    @BindView(R2.id.xueyaLay)
    LinearLayout xueyaLay;
    @BindView(R2.id.itemNumTv)
    TextView itemNumTv;
    @BindView(R2.id.xueYangNumTv)
    TextView xueYangNumTv;
    @BindView(R2.id.xueyatimeTv)
    TextView xueyatimeTv;
    @BindView(R2.id.xueyangtimeTv)
    TextView xueyangtimeTv;
    @BindView(R2.id.xueyangImg)
    ImageView xueyangImg;
    @BindView(R2.id.xueyangLay)
    LinearLayout xueyangLay;
    @BindView(R2.id.xinlvImg)
    ImageView xinlvImg;
    @BindView(R2.id.xinlvLay)
    LinearLayout xinlvLay;

    @BindView(R2.id.xinlvTv)
    TextView xinlvTv;
    @BindView(R2.id.xinlvtimeTv)
    TextView xinlvtimeTv;
    @BindView(R2.id.tiwenImg)
    ImageView tiwenImg;
    @BindView(R2.id.tiwenLay)
    LinearLayout tiwenLay;

    @BindView(R2.id.tiwenNumTv)
    TextView tiwenNumTv;
    @BindView(R2.id.tiwentimeTv)
    TextView tiwentimeTv;
    @BindView(R2.id.sleepImg)
    ImageView sleepImg;
    @BindView(R2.id.sleepLay)
    LinearLayout sleepLay;
    @BindView(R2.id.sleepTv)
    TextView sleepTv;

    @BindView(R2.id.sleeptimeTv)
    TextView sleeptimeTv;
    @BindView(R2.id.huxilvImg)
    ImageView huxilvImg;
    @BindView(R2.id.huxilvLay)
    LinearLayout huxilvLay;

    @BindView(R2.id.huxilvNumTv)
    TextView huxilvNumTv;
    @BindView(R2.id.huxilvtimeTv)
    TextView huxilvtimeTv;
    @BindView(R2.id.i2)
    ImageView i2;
    @BindView(R2.id.isShowImg)
    ImageView isShowImg;

    SVProgressHUD svProgressHUD;

    /**
     * Id of the user whose data is on screen. It keys all three caches and is sent as userId on
     * the steps and latest-readings requests, and it stays empty until onInitData or whoShow sets
     * it.
     */
    String showUsereId="";
    /**
     * The literal "babyshow", which is also the default, takes the battery branch in whoShow. Any
     * other value is read through StringUtils.getAuthInfo(authInfo, 2), where a result of "1"
     * grants access to the data.
     */
    String authInfo="babyshow";
    /**
     * Passed to the details screen as the userName extra.
     */
    String myTitle="";

    /**
     * Whether another user's watch data may be fetched and opened. Only whoShow sets it; showClass
     * and onClick read it when indexselect is not 0.
     */
    boolean isauthinfo=true;

    /**
     * 0 selects the logged-in user's own page, using GetInfo.getDoctorId(). Any other value comes
     * from WhoShowBean and means another user's page identified by showUsereId.
     */
    int indexselect= 0;
    /**
     * When false, each of the three fetch methods answers from its cache if that cache holds
     * showUsereId. whoShow clears this flag; showClass sets it again after emptying the caches, so
     * the next fetches go to the server.
     */
    private boolean isUpload=true;
    /**
     * Step goal from WhoShowBean. Zero or a negative value makes setBushuDtae measure progress
     * against 10000 steps instead.
     */
    private int mStepGoal= 0;
    /**
     * Mirrors the visibility reported to setUserVisibleHint; showClass reloads data only while it
     * is true.
     */
    boolean you1=false;
    boolean lianbiao=false;
    /**
     * Type codes passed to syncHisHr by startSyncData, in the order bushunum, xinlvnum, xueyaNum,
     * shuimainNum, hunheNum.
     */
    int bushunum=1282;
    int xinlvnum=1286;
    int xueyaNum=1288;

    int shuimainNum=1284;
    int hunheNum=1289;

    /**
     * Set only by the one-argument constructor. When the framework recreates the fragment through
     * the empty constructor it stays null, which is why onInitView checks it before use.
     */
    AutoHeightViewPager testViewPasger;

    /**
     * Per-user caches keyed by showUsereId, holding the device record, the latest readings and the
     * step totals. onInitView creates them and showClass empties them.
     */
    private Map<String, ShoubIaoBean.DataBean> shouBiaoMap;
    private Map<String, watchDataBean.DataBean> watchMap;
    private Map<String, BuShuBeanBottom.DataBean> bushuMap;

    /**
     * The framework recreates fragments through this constructor; on that path testViewPasger
     * stays null.
     */
    public MainOther2Fragment() {
        // Required empty public constructor
    }
    public MainOther2Fragment(AutoHeightViewPager testViewPasger) {
        this.testViewPasger=testViewPasger;
    }

    /**
     * The arguments bundle is empty; the pager reaches the fragment only through the constructor
     * field, so it is lost if the fragment is recreated.
     */
    public static MainOther2Fragment newInstance(AutoHeightViewPager testViewPasger2) {
        MainOther2Fragment fragment = new MainOther2Fragment(testViewPasger2);
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main_other2;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void onInitView(Bundle bundle) {
        // The injected views exist only after this call, and the handlers below write to them.
        ButterKnife.bind(this, mRootView);
        // Without this registration none of the @Subscribe handlers run; onDestroy pairs it with
        // unregister.
        EventBus.getDefault().register(this);

        if (testViewPasger != null) {
            // Registers this page's root view with the pager at position 1.
            testViewPasger.setViewForPosition(mRootView, 1);
        }

        // Routes notification callbacks to this fragment until onDestroy sets the listener back to
        // null.
        NotifyHelper.getInstance().setNotifyListener (this);

        // The fetch methods read these maps, so a fetch called before onInitView would hit a null
        // map.
        bushuMap=new HashMap<>();
        shouBiaoMap=new HashMap<>();
        watchMap=new HashMap<>();
    }


    /**
     * Loads the step totals for the given day string, which callers build with TimeXutils.yMd of
     * the current time, for showUsereId, then draws them through setBushuDtae.
     */
    private void stepDataDatax(String time) {
        // Cache shortcut. It applies only while isUpload is false and the shown user already has
        // totals; the cached data is drawn and no request is made.
        if (!isUpload&&bushuMap.containsKey(showUsereId)){
            setBushuDtae(bushuMap.get(showUsereId));
            return;
        }
        // The id is captured before the asynchronous call. A response that arrives after whoShow
        // has switched users is then cached under the user it belongs to and is not drawn over the
        // new user's page.
        final String requestUserId = showUsereId;
        new HttpClient.Builder()
                .baseUrl("https://api.health-app.example/app/")
                .addHeader(Constants.Authorization+ GetInfo.getToken())
                .url("stepData/statData")
                .bodyType(3, BuShuBeanBottom.class)
                .params( "day", time)
                .params( "userId", showUsereId)
                .build(0).get(new OnResultListener<BuShuBeanBottom>() {
            @Override
            public void onSuccess(final BuShuBeanBottom result) {
                Log.e("步数步数", "本地步数数据===>" + new Gson().toJson(result));
                // Only a 200 code with non-null data is cached and drawn. Other codes, errors and
                // failures leave the steps section as it was.
                if (result.getCode()==200){
                    if (result.getData()!=null){
                        bushuMap.put(requestUserId,result.getData());
                        if (requestUserId.equals(showUsereId)) {
                            //底部显示4大步数
                            setBushuDtae(result.getData());
                        }
                    }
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
     * Requests a weather list with only the auth header and, on a 200 code, hands it to
     * inputWeartherToHands; errors and failures are only logged.
     */
    private void amapWeather() {
        new HttpClient.Builder()
                .baseUrl("https://api.health-app.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url(Constants.systemweatherweatherip)
                .bodyType(3, weatherBean.class)
                .build(0)
                .get(new OnResultListener<weatherBean>() {
                    @Override
                    public void onSuccess(weatherBean result) {
                        Log.e("根据地理区域编码获取天气", "根据地理区域编码获取天气===>" + new Gson().toJson(result));
                        if (200 == result.getCode()) {
                            inputWeartherToHands(result.getData());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("根据地理区域编码获取天气", "根据地理区域编码获取天气onError===>" + message);

                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("根据地理区域编码获取天气", "根据地理区域编码获取天气onFailure===>" + message);
                    }
                });
    }

    private void inputWeartherToHands(List<weatherBean.DataBean> data) {

        if (data.size() <= 0) {
            return;
        } else {
            if (data.get(0) != null) {
                final weatherBean.DataBean dataBean = data.get(0);
            }
        }

        if (data.size() <= 1) {
            return;
        } else {
            if (data.get(1) != null) {
                final weatherBean.DataBean dataBean = data.get(0);
            }
        }
    }

    /**
     * Fetches the latest readings of the current day for showUsereId. It uses the same cache
     * shortcut and the same captured request id as stepDataDatax.
     */
    private void watchDatacurDayLatestValuex() {
        if (!isUpload&&watchMap.containsKey(showUsereId)){
            setWatchView(watchMap.get(showUsereId));
            return;
        }
        final String requestUserId = showUsereId;
        new HttpClient.Builder()
                .baseUrl("https://api.health-app.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("watchData/curDayLatestValue")
                .bodyType(3, watchDataBean.class)
                .params("userId", showUsereId)
                .build(0)
                .get(new OnResultListener<watchDataBean>() {
                    @Override
                    public void onSuccess(final watchDataBean result) {

                        Log.e("获取当天手表数据最新值", "获取当天手表数据最新值===>" + new Gson().toJson(result));
                        // Unlike the steps request, a 200 code is cached even when its data is
                        // null. setWatchView then dashes every card, both now and on a later cache
                        // hit.
                        if (result.getCode() == 200) {
                            watchMap.put(requestUserId,result.getData());
                            if (requestUserId.equals(showUsereId)) {
                                //更新界面
                                setWatchView(result.getData());
                            }

                        } else {
                            //不成功显示--
                            xueYangNumTv.setText("--");
                            itemNumTv.setText("--");
                            xinlvTv.setText("--");
                            tiwenNumTv.setText("--");
                            sleepTv.setText("--");
                            huxilvNumTv.setText("--");
                            xueyatimeTv.setText("--");
                            xueyangtimeTv.setText("--");
                            xinlvtimeTv.setText("--");
                            tiwentimeTv.setText("--");
                            sleeptimeTv.setText("--");
                            huxilvtimeTv.setText("--");
                        }


                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("获取当天手表数据最新值", "获取当天手表数据最新值onError===>" + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("获取当天手表数据最新值", "获取当天手表数据最新值onFailure===>" + message);
                    }
                });
    }

    /**
     * Fills the six reading cards from one DataBean. Each card shows its value and, when its
     * timestamp is non-empty, an age label: TimeXutils.getFenzhongNum("minute", now, timestamp) is
     * cast to int and formatted by TimeXutils.hoursShowMOR. Null data dashes every card and
     * returns. Otherwise each nested reading object is dereferenced directly, so each must be
     * non-null.
     */
    public void setWatchView(watchDataBean.DataBean data) {
        if (data==null){
            //不成功显示--
            xueYangNumTv.setText("--");
            itemNumTv.setText("--");
            xinlvTv.setText("--");
            tiwenNumTv.setText("--");
            sleepTv.setText("--");
            huxilvNumTv.setText("--");
            xueyatimeTv.setText("--");
            xueyangtimeTv.setText("--");
            xinlvtimeTv.setText("--");
            tiwentimeTv.setText("--");
            sleeptimeTv.setText("--");
            huxilvtimeTv.setText("--");
            return;
        }
        final String xueyangTime = data.getSaO2().getStartTimeStamp();
        final int value = data.getSaO2().getValue();
        // A null or empty timestamp shows "--" for the age, but the value is still printed, so a
        // zero reading appears as 0 rather than as a dash.
        if (xueyangTime != null && !TextUtils.isEmpty(xueyangTime)) {
            // getFenzhongNum returns a long, and the int cast is what hoursShowMOR accepts.
            long fenzhongNum = TimeXutils.getFenzhongNum("minute", System.currentTimeMillis(), xueyangTime);
            String showstr = TimeXutils.hoursShowMOR((int) fenzhongNum);
            xueyangtimeTv.setText(showstr);
        } else {
            xueyangtimeTv.setText("--");
        }
        xueYangNumTv.setText(value + "");


        final String xueyaTime = data.getBloodPressure().getStartTimeStamp();
        final int di = data.getBloodPressure().getDiastolicBloodPressure();
        final int gao = data.getBloodPressure().getSystolicBloodPressure();
        // Printed as systolic over diastolic, so 120 and 80 give "120/80". It is set before the
        // timestamp check, so it appears even without an age.
        itemNumTv.setText(gao + "/" + di);
        if (xueyaTime != null && !TextUtils.isEmpty(xueyaTime)) {
            long fenzhongNum = TimeXutils.getFenzhongNum("minute", System.currentTimeMillis(), xueyaTime);
            String showstr = TimeXutils.hoursShowMOR((int) fenzhongNum);
            xueyatimeTv.setText(showstr);
        } else {
            xueyatimeTv.setText("--");
        }


        //XinLV
        final String xinlvTime = data.getHeartRate().getStartTimeStamp();
        final int xinlvNum = data.getHeartRate().getValue();
        if (xinlvTime != null && !TextUtils.isEmpty(xinlvTime)) {
            long fenzhongNum = TimeXutils.getFenzhongNum("minute", System.currentTimeMillis(), xinlvTime);
            String showstr = TimeXutils.hoursShowMOR((int) fenzhongNum);
            xinlvtimeTv.setText(showstr);
        } else {
            xinlvtimeTv.setText("--");
        }
        xinlvTv.setText(xinlvNum + "");


        //huxilv
        final String huxilvTime = data.getRespiratoryRate().getStartTimeStamp();
        final int huxilvNum = data.getRespiratoryRate().getValue();
        huxilvNumTv.setText(huxilvNum + "");
        if (huxilvTime != null && !TextUtils.isEmpty(huxilvTime)) {
            long fenzhongNum = TimeXutils.getFenzhongNum("minute", System.currentTimeMillis(), huxilvTime);
            String showstr = TimeXutils.hoursShowMOR((int) fenzhongNum);
            huxilvtimeTv.setText(showstr);
        } else {
            huxilvtimeTv.setText("--");
        }


        //tiwen
        final String tiwenTime = data.getTemperature().getStartTimeStamp();
        // A double is printed with Java's default formatting: 36.5 shows "36.5" and 37 shows
        // "37.0".
        final double tiwenNum = data.getTemperature().getValue();
        tiwenNumTv.setText(tiwenNum + "");
        if (tiwenTime != null && !TextUtils.isEmpty(tiwenTime)) {
            long fenzhongNum = TimeXutils.getFenzhongNum("minute", System.currentTimeMillis(), tiwenTime);
            String showstr = TimeXutils.hoursShowMOR((int) fenzhongNum);
            tiwentimeTv.setText(showstr);
        } else {
            tiwentimeTv.setText("--");
        }

        //sleep
        final String sleepTime = data.getSleep().getEndTime();
        final int sleepNum = data.getSleep().getDuration();
        // Integer division by 60 drops the remainder before hoursShow formats the value; a
        // duration of 485 passes 8.
        sleepTv.setText(TimeXutils.hoursShow(sleepNum / 60));
        if (sleepTime != null && !TextUtils.isEmpty(sleepTime)) {
            long fenzhongNum = TimeXutils.getFenzhongNum("minute", System.currentTimeMillis(), sleepTime);
            String showstr = TimeXutils.hoursShowMOR((int) fenzhongNum);
            sleeptimeTv.setText(showstr);
        } else {
            sleeptimeTv.setText("--");
        }
    }

    /**
     * Draws the step count, distance and calories and sets the progress view. The work is posted
     * to the UI thread through PictureThreadUtils, so callers on any thread may use it. data must
     * be non-null; both callers pass data that was checked or cached as non-null.
     */
    private void setBushuDtae(final BuShuBeanBottom.DataBean data) {
        PictureThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final int step = data.getSumstep();
                final double goal = data.getSumdistance();
                final double sumcalories = data.getSumcalories();
                // Zero steps shows "----" and empty progress. Zero distance and zero calories are
                // dashed independently, so one field can show a value while another is dashed.
                if (step==0){
                    numTv.setText("----");
                    jdview.setProgress(0);
                }else {
                    numTv.setText(step+"");
                }

                if (goal==0){
                    juliv.setText("--");
                }else {
                    // Distance is divided by 1000 without rounding: 2500 prints "2.5" and 1234
                    // prints "1.234".
                    juliv.setText((goal/1000)+"");
                }


                if (sumcalories==0){
                    xiaohaoTv.setText("----");
                }else {
                    xiaohaoTv.setText(sumcalories+"");
                }
                //设置百分比

                if (mStepGoal<=0){
                    // 没有目标时按10000步计算
                    if (step<=10000){
                        // Percent of the 10000 fallback, truncated by the int cast: 4321 steps
                        // give 43.21, shown as 43. Above 10000 the else branch caps the value at
                        // 100.
                        double float_num = (double)step/10000.0 *100.0;
                        jdview.setProgress((int) float_num);
                    }else {
                        jdview.setProgress(100);
                    }
                }else {


                    // Above the goal the progress is capped at 100. At or below it the share is
                    // truncated: with a goal of 8000, 6000 steps give 75 and 7999 steps give 99.
                    if (step>mStepGoal){
                        jdview.setProgress(100);
                    }else {
                        double float_num = (double)step/(double)mStepGoal *100.0;//不转换为double类型的话，结果都为0

                        int num =(int) float_num;
                        jdview.setProgress(num);
                    }



                }


            }

        });
    }

    /**
     * Acts only for a logged-in user on the own page. It may prompt for location, sets showUsereId
     * to the logged-in id and loads the watch record with hehamei 0. This is the only call that
     * passes 0, which is what makes setShouBiaoView also call biaoStyleWearth.
     */
    @Override
    protected void onInitData() {

        if (GetInfo.isLogin()){
            if (indexselect==0){
                // The stored isNeedGuide flag defaults to false, so a missing key still triggers
                // the location prompt; only a stored true skips it.
                if (!SPUtils.getInstance().getBoolean("isNeedGuide", false)) {
                    //判断是否拥有权限
                    locationPerss();
                }
                showUsereId=GetInfo.getDoctorId();

                watchDeviceoneUsersx(0);

            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        showUsereId.equals(GetInfo.getDoctorId());
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Posts the watch-weather location prompt when the event flag is set and a user is logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Whearther(WearhterOkbean okbean) {
        Log.e("天气获取", "ok可以获取==>");
        if (okbean.isIswhearbean()){

            if (GetInfo.isLogin()){
                locationPerss();
            }
        }
    }

    /**
     * When the event flag is set, switches to the no-device layout and dashes every field, steps
     * and progress included. biaoTboo and the caches are left untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finshMain(FishMain messageEvent) {
        Log.e("关闭萨德", "messageEvent==>" );
        if (messageEvent.isIsfinsh()){
            youLay01.setVisibility(View.VISIBLE);
            youLay02.setVisibility(View.GONE);
            noMessLay02.setVisibility(View.VISIBLE);

            //显示----

            numTv.setText("----");
            jdview.setProgress(0);
            juliv.setText("--");
            xiaohaoTv.setText("--");
            itemNumTv.setText("--");
            xueYangNumTv.setText("--");
            xinlvTv.setText("--");
            tiwenNumTv.setText("--");
            sleepTv.setText("--");
            huxilvNumTv.setText("--");
            xueyatimeTv.setText("--");
            xueyangtimeTv.setText("--");
            xinlvtimeTv.setText("--");
            tiwentimeTv.setText("--");
            sleeptimeTv.setText("--");
            huxilvtimeTv.setText("--");


        }
    }

    /**
     * Switches the page to the user described by the event. isUpload is cleared before anything
     * else, so the fetches below may answer from cache until showClass sets it again. If
     * isIsshow() is false, clearing isUpload is the only effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whoShow(WhoShowBean showBean) {
        isUpload=false;
        if (showBean.isIsshow()) {

            svProgressHUD=new SVProgressHUD(getContext());
            svProgressHUD.showWithStatus("加载中...");
            if (svProgressHUD != null) {
                svProgressHUD.dismiss();
            }
            // All five fields are replaced before any fetch, so the captured request ids and the
            // step goal match the new user.
            showUsereId = showBean.getShowuserId();
            indexselect = showBean.getSelectindex();
            authInfo = showBean.getAuthInfo();
            myTitle = showBean.getTitle();
            mStepGoal=showBean.getStepGoal();

            Log.e("传进来的uiserid", "authInfo===333>" + authInfo);
            Log.e("传进来的uiserid", "indexselect===3333>" + indexselect);
            // The literal is compared first, so a null authInfo from the event falls to the else
            // branch instead of throwing.
            if ("babyshow".equals(authInfo)) {
                //如果蓝牙手表不存在.则显示---
                if (!biaoTboo){
                    diantv.setText("--");
                }
                isauthinfo=true;
                //显示电量
                dianliangLay.setVisibility(View.VISIBLE);
                sleepTv.setText("--");
                if (GetInfo.isLogin()){
                    // Refetches the device record with hehamei 1. setShouBiaoView then loads
                    // readings and steps, so this branch does not request them itself.
                    watchDeviceoneUsersx(1);
                }


            } else {
                //不显示电量
                dianliangLay.setVisibility(View.GONE);
                //已授权则显示步数等数据
                if("1".equals(StringUtils.getAuthInfo(authInfo,2))){
                    isauthinfo=true;
                    //显示步数 心率 等等
                    youLay01.setVisibility(View.VISIBLE);
                    youLay02.setVisibility(View.VISIBLE);
                    noMessLay02.setVisibility(View.GONE);

                    // 显示步数
                    stepDataDatax(TimeXutils.yMd(System.currentTimeMillis()));
                    watchDatacurDayLatestValuex();
                }else {
                    // The cards stay visible but every value is dashed. While isauthinfo is false,
                    // onClick refuses to open the details screen for this user.
                    isauthinfo=false;
                    //显示步数 心率 等等
                    youLay01.setVisibility(View.VISIBLE);
                    youLay02.setVisibility(View.VISIBLE);
                    noMessLay02.setVisibility(View.GONE);

                    //显示----
                    numTv.setText("----");
                    jdview.setProgress(0);
                    juliv.setText("--");
                    xiaohaoTv.setText("--");
                    itemNumTv.setText("--");
                    xueYangNumTv.setText("--");
                    xinlvTv.setText("--");
                    tiwenNumTv.setText("--");
                    sleepTv.setText("--");
                    huxilvNumTv.setText("--");
                    xueyatimeTv.setText("--");
                    xueyangtimeTv.setText("--");
                    xinlvtimeTv.setText("--");
                    tiwentimeTv.setText("--");
                    sleeptimeTv.setText("--");
                    huxilvtimeTv.setText("--");
                }
            }

        }
    }

    /**
     * The pager calls this when the page gains or loses visibility. It keeps you1 current, so
     * showClass reloads only a visible page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back through getUserVisibleHint() rather than from the parameter. On
        // becoming visible on the own page, the battery text is cleared and the device record is
        // fetched again.
        if (getUserVisibleHint()) {
            Log.e("是否可见","右边show11111" );
            you1=true;
            lianbiao=true;
            if (indexselect==0){
                syncShowBiaoDataToService();
            }
        } else {
            you1=false;
            Log.e("是否可见","右边hide11111" );
        }
    }


    /**
     * Drops every cached response and turns requests back on before reloading, so the next fetches
     * reach the server even for a user seen before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showClass(showClass showCl) {
        isUpload=true;


        shouBiaoMap.clear();
        watchMap.clear();
        bushuMap.clear();


        // Nothing reloads while the page is hidden; the caches stay empty until a later fetch
        // fills them.
        if (GetInfo.isLogin()){
            if (you1==true){
                //右边可见才执行
                Log.e("是否可见","右边刷新啊==you1==>" +you1);

                if (indexselect==0){

                    syncShowBiaoDataToService();

                }else {
                    Log.e("谁在刷新","右边刷新啊==indexselect==>" +indexselect);
                    Log.e("谁在刷新","右边刷新啊==isauthinfo==>" +isauthinfo);

                    // For another user the device record is not refetched. Only steps and latest
                    // readings are requested, and only when whoShow found access.
                    if (isauthinfo==true){
                        stepDataDatax(TimeXutils.yMd(System.currentTimeMillis()));
                        watchDatacurDayLatestValuex();
                    }else {
                        //显示步数 心率 等等
                        youLay01.setVisibility(View.VISIBLE);
                        youLay02.setVisibility(View.VISIBLE);
                        noMessLay02.setVisibility(View.GONE);

                        //显示----
                        numTv.setText("----");
                        jdview.setProgress(0);
                        juliv.setText("--");
                        xiaohaoTv.setText("--");
                        itemNumTv.setText("--");
                        xueYangNumTv.setText("--");
                        xinlvTv.setText("--");
                        tiwenNumTv.setText("--");
                        sleepTv.setText("--");
                        huxilvNumTv.setText("--");
                        xueyatimeTv.setText("--");
                        xueyangtimeTv.setText("--");
                        xinlvtimeTv.setText("--");
                        tiwentimeTv.setText("--");
                        sleeptimeTv.setText("--");
                        huxilvtimeTv.setText("--");
                    }

                }

            }
        }


    }


    /**
     * Dashes the battery text and, when logged in, refetches the device record with hehamei 1.
     * That reloads readings and steps through setShouBiaoView but skips biaoStyleWearth; without a
     * login only the battery text changes.
     */
    public void syncShowBiaoDataToService() {
        diantv.setText("--");
        //同步表的最新数据
        if (GetInfo.isLogin()) {
            watchDeviceoneUsersx(1);
        }
        Log.e("谁在刷新", "右边刷新啊==indexselect==>" + indexselect);
    }

    /**
     * Acts only on the own page: it shows the data layouts and calls showDataBiao(1), which checks
     * notification access and starts the sync loop. On another user's page the event is only
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void connectEvent(ConnectEvent connectEvent) {
        Log.e("绑定手表设备", "connectEvent=======>connectEvent<==========");
        Log.e("绑定手表设备", "connectEvent=======>indexselect<==========》" + indexselect);

        Log.e("绑定手表设备", "connectEvent=======>biaoTboo<==========》" + biaoTboo);
        if (indexselect==0){
            youLay01.setVisibility(View.VISIBLE);
            youLay02.setVisibility(View.VISIBLE);
            noMessLay02.setVisibility(View.GONE);
            showDataBiao(1);
        }
    }

    /**
     * With infrometion 1 it first checks notification-listener access; any other value skips that
     * check. startSyncData runs after the check in every case, and does not wait for the user's
     * answer to the dialog.
     */
    private void showDataBiao(int infrometion) {
        Log.e("是否可见", "1111111111111111111=====>");
        Log.e("是否可见", "444444444444444444=====>");
        //通知权限标志
        if (infrometion==1){
            //没有权限
            if (!isNullServiceEnabled.isNLServiceEnabled(getActivity())) {

                Log.e("显示次数main", "测试显示速降1111111 嗷嗷嗷" );
                DialogUitl.quedingma(getContext(), "如要使用手表接收消息推送功能需要给其对应权限，是否去开取权限！", new DialogUitl.ImagesShow() {
                    @Override
                    public void onItemClick(String num) {

                        // Request code 55 sends the return from the settings screen to
                        // onActivityResult, which toggles the listener service again.
                        startActivityForResult(new Intent(
                                "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 55);
                    }
                });

            } else {

                // 先禁用再启用通知监听服务，使其重新绑定
                PackageManager pm = getActivity().getPackageManager();
                ComponentName cn = new ComponentName(getActivity().getApplicationContext(), BraceletService.class);
                pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

            }
        }
         startSyncData();

    }

    /**
     * Runs the five syncHisHr calls in order on a new background thread, then arms the
     * thirty-minute timer through countDownSyncData, so each run schedules the next. Timers do not
     * pile up, because countDownSyncData removes the pending runnable first.
     */
    public void startSyncData() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                //同步数据
                syncHisHr(bushunum);

                syncHisHr(xinlvnum);
                syncHisHr(xueyaNum);
                syncHisHr(shuimainNum);
                syncHisHr(hunheNum);
                countDownSyncData();
            }
        }).start();
    }
    private void syncHisHr(final int dataTYpe) {
    }
    //刷新剩余电量
    private void showDianLing(Integer valueOf) {

        Log.e("步数步数", "valueOf=111=>" + valueOf);
        // For an Integer, String.valueOf resolves to the Object overload, so a null value shows
        // the text "null". The text is written on the UI thread through PictureThreadUtils.
        final String  baibi = String.valueOf(valueOf);

        PictureThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                diantv.setText(baibi);
            }
        });
        Log.e("步数步数", "valueOf=7777=>" + baibi);


    }
    /**
     * Wraps the array as a JSON object under "listData" and posts it as a JSON body. Only a 200
     * code leads to deleteSdkBushu with this method's type code; onError and onFailure do nothing.
     */
    private void sleepuploadlistx(JSONArray sleepdata) {
        JSONObject data = new JSONObject();
        data.put("listData", sleepdata);
        Log.e("睡眠睡眠", "睡眠睡眠==>" + data.toString());
        new HttpClient.Builder()
                .baseUrl("https://api.health-app.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("sleepData/uploadList")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(data.toString())   // 设置参数
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(final getCodeBeanx result) {
                        Log.e("睡眠睡眠", "睡眠睡眠===>" + new Gson().toJson(result));
                        if (result.getCode() == 200) {
                            deleteSdkBushu(1345);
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
    private void deleteSdkBushu(int type) {
    }

    /**
     * Same request shape as sleepuploadlistx, posted to the watch-data upload path, with its own
     * type code for deleteSdkBushu on a 200 code.
     */
    private void watchDatauploadlists(JSONArray helistData) {
        JSONObject data = new JSONObject();
        data.put("listData", helistData);
        Log.e("混合数据", "混合数据==>" + data.toString());
        new HttpClient.Builder()
                .baseUrl("https://api.health-app.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("watchData/uploadList")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(data.toString())   // 设置参数
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(final getCodeBeanx result) {
                        Log.e("混合数据", "混合数据===>" + new Gson().toJson(result));
                        if (result.getCode() == 200) {
                            deleteSdkBushu(1348);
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
     * On a return with request code 55, BraceletService is switched off and on again. resultCode
     * is not consulted, so the toggle runs whether or not access was granted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 55) {
            //判断通知权限
            Log.e("状态栏通知", "fragment的onActivityResult");


            PackageManager pm = getActivity().getPackageManager();
            ComponentName cn = new ComponentName(getActivity().getApplicationContext(), BraceletService.class);
            pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        }


    }
    /**
     * Same request shape as the other uploads, posted to the blood-pressure upload path; a 200
     * code passes its own type code to deleteSdkBushu.
     */
    private void bpDatauploadlistx(JSONArray listData) {
        JSONObject data = new JSONObject();
        data.put("listData", listData);
        Log.e("血压血压", "血压血压==>" + data.toString());
        new HttpClient.Builder()
                .baseUrl("https://api.health-app.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("bpData/uploadList")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(data.toString())   // 设置参数
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(final getCodeBeanx result) {
                        Log.e("血压血压", "获取血压===>" + new Gson().toJson(result));
                        if (result.getCode() == 200) {
                            deleteSdkBushu(1347);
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
     * Posts the step list like the other uploads. On success, error and failure alike it ends by
     * calling startUserBushuData, so the totals on screen are reloaded from the server after every
     * attempt.
     */
    private void userSeteps(JSONArray listData) {
        JSONObject data = new JSONObject();
        data.put("listData", listData);
        Log.e("步数步数", "步数步数==>" + data.toString());
        new HttpClient.Builder()
                .baseUrl("https://api.health-app.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("stepData/uploadList")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(data.toString())   // 设置参数
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(final getCodeBeanx result) {
                        Log.e("步数步数", "获取步数列表===>" + new Gson().toJson(result));
                        if (result.getCode() == 200) {
                            deleteSdkBushu(1344);
                        }

                        // 删除完再重新获取一遍
                        startUserBushuData();
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("步数步数", "onError===>" +message );
                        startUserBushuData();
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("步数步数", "onFailure===>" +message );
                        startUserBushuData();
                    }
                });

    }
    /**
     * Removing the shown user's entry defeats the cache shortcut in stepDataDatax, so the reload
     * reaches the server even while isUpload is false.
     */
    public void startUserBushuData() {
        bushuMap.remove(showUsereId);
        stepDataDatax(TimeXutils.yMd(System.currentTimeMillis()));
    }

    /**
     * Same request shape as the other uploads, posted to the heart-rate upload path. Only a 200
     * code passes its type code to deleteSdkBushu; errors and failures are logged.
     */
    private void hrdatauploadlist(JSONArray listData) {
        JSONObject data = new JSONObject();
        data.put("listData", listData);
        Log.e("心率心率", "心率心率==>" + data.toString());
        new HttpClient.Builder()
                .baseUrl("https://api.health-app.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("hrData/uploadList")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(data.toString())   // 设置参数
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(final getCodeBeanx result) {
                        Log.e("心率心率", "获取心率表===>" + new Gson().toJson(result));
                        if (result.getCode() == 200) {
                            deleteSdkBushu(1346);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("心率心率", "获取心率表==onError=>" + message );
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("心率心率", "获取心率表==onFailure=>" + message );
                    }
                });
    }

    /**
     * Loads the bound watch record. The request carries only the auth header and no user id. The
     * response is cached under showUsereId as it stands when the response arrives, not as it was
     * when the request was sent. hehamei passes straight through to setShouBiaoView.
     */
    private void watchDeviceoneUsersx(int hehamei) {
        if (!isUpload&&shouBiaoMap.containsKey(showUsereId)){
            setShouBiaoView(shouBiaoMap.get(showUsereId),hehamei);
            return;
        }
        new HttpClient.Builder()
                .baseUrl("https://api.health-app.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/watchDevice/one/user")
                .bodyType(3, ShoubIaoBean.class)
                .build(0)
                .get(new OnResultListener<ShoubIaoBean>() {
                    @Override
                    public void onSuccess(final ShoubIaoBean result) {
                        Log.e("获取设备", "手表设备===>" + new Gson().toJson(result));
                        // Non-200 codes, errors and failures leave biaoTboo and the layouts as
                        // they were.
                        if (result.getCode() == 200) {
                            shouBiaoMap.put(showUsereId,result.getData());
                            //是否显示图标和等等需要
                            setShouBiaoView(result.getData(),hehamei);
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
       * Last device record given to setShouBiaoView; null when none is bound.
       */
      ShoubIaoBean.DataBean biaobean;
    /**
     * Non-null data marks a watch as bound, shows the data layouts and loads readings and then
     * steps. Null marks none bound and dashes everything under the no-device layout. The biaoTboo
     * flag set here gates notification forwarding in onReceiveMessage.
     */
    public void setShouBiaoView(ShoubIaoBean.DataBean data,int hehamei) {
        biaobean = data;
        if (biaobean != null) {
            biaoTboo=true;
            youLay01.setVisibility(View.VISIBLE);
            youLay02.setVisibility(View.VISIBLE);

            noMessLay02.setVisibility(View.GONE);

            // Only the own page stores the device mac and name in SPUtils under "shoubiaomac" and
            // "shoubiaoname", so viewing another user never overwrites them.
            if (indexselect==0){
                //保存手表的mac
                SPUtils.getInstance().put("shoubiaomac", data.getDeviceMac());
                SPUtils.getInstance().put("shoubiaoname", data.getDeviceName());
            }



            Log.e("手表连接状态", "hehamei=====>" +hehamei);

            // hehamei is 0 only when the call chain started in onInitData.
            if (hehamei==0){
                biaoStyleWearth(data.getDeviceMac(),data.getDeviceName());
            }


            // Readings and steps load only after a device record was found, because their layouts
            // are shown only for a bound watch.
            watchDatacurDayLatestValuex();

            stepDataDatax(TimeXutils.yMd(System.currentTimeMillis()));


        } else {
            biaoTboo=false;
            youLay01.setVisibility(View.VISIBLE);
            youLay02.setVisibility(View.GONE);
            noMessLay02.setVisibility(View.VISIBLE);
            //显示----
            numTv.setText("----");
            jdview.setProgress(0);
            juliv.setText("--");
            xiaohaoTv.setText("--");
            itemNumTv.setText("--");
            xueYangNumTv.setText("--");
            xinlvTv.setText("--");
            tiwenNumTv.setText("--");
            sleepTv.setText("--");
            huxilvNumTv.setText("--");
            xueyatimeTv.setText("--");
            xueyangtimeTv.setText("--");
            xinlvtimeTv.setText("--");
            tiwentimeTv.setText("--");
            sleeptimeTv.setText("--");
            huxilvtimeTv.setText("--");
        }


    }
    /**
     * When the event flag is set, shows the no-device layout and dashes every field. biaoTboo and
     * the caches stay as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nohantEvent(NoHandsBean connectEvent) {
        if (connectEvent.isIstyrs()){

            youLay01.setVisibility(View.VISIBLE);
            youLay02.setVisibility(View.GONE);
            noMessLay02.setVisibility(View.VISIBLE);


            numTv.setText("----");
            jdview.setProgress(0);
            juliv.setText("--");
            xiaohaoTv.setText("--");
            itemNumTv.setText("--");
            xueYangNumTv.setText("--");
            xinlvTv.setText("--");
            tiwenNumTv.setText("--");
            sleepTv.setText("--");
            huxilvNumTv.setText("--");
            xueyatimeTv.setText("--");
            xueyangtimeTv.setText("--");
            xinlvtimeTv.setText("--");
            tiwentimeTv.setText("--");
            sleeptimeTv.setText("--");
            huxilvtimeTv.setText("--");
        }
    }

    /**
     * Logs the SDK level and posts a ShowLocationDialogEvent of type TYPE_WATCH_WEATHER; no
     * permission is checked in this method.
     */
    private void locationPerss() {
        Log.e("显示版本系统版本", "Build.VERSION.SDK_INT ==>" + Build.VERSION.SDK_INT );
            Log.e("显示版本系统版本", "Build.VERSION_CODES.Q ==>" + Build.VERSION_CODES.Q );

            //显示开启定位
            EventBus.getDefault().post(new ShowLocationDialogEvent(ShowLocationDialogEvent.TYPE_WATCH_WEATHER));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lanYaOpen(LanyaShowBean lanyaShowBean) {
        if (GetInfo.isLogin()) {
            if (lanyaShowBean.isOpenLanya()) {
                Log.e("打开蓝牙啊哈哈", "1111111");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                    }
                }).start();
            } else {
                Log.e("打开蓝牙啊哈哈", "2222222");
            }
        }
    }

    /**
     * Requests the location permissions in permissionArray through XXPermissions. Whether they are
     * granted or denied, it ends by posting a TYPE_AGAIN_WATCH_RESULT event, so that event is
     * posted on both paths.
     */
    private void againBiao(final String mac, final String name) {
        Log.e("蓝牙开关顺序测试","right  fragment biao");
        XXPermissions.with(MainOther2Fragment.this)
                .permission(permissionArray)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // BluetoothUtil is created on the first grant and its receiver is
                        // registered once; onDestroy unregisters it only if it was created.
                        if (_BluetoothUtil == null) {
                            _BluetoothUtil = new BluetoothUtil();
                            _BluetoothUtil.registerBluetoothReceiver(getContext());
                        }
                        Log.e("手表连接状态", "没连接开始show111111");
                        if (_BluetoothUtil.getBlueToothState()) {
                            Log.e("打开蓝牙啊哈哈", "000000");

                            Log.e("手表连接状态", "没连接开始show2222222");

                            new Thread(new Runnable() {
                                @Override
                                public void run() {

                                }

                            }).start();


                        } else {
                            // With Bluetooth off, shows a toast and asks BluetoothUtil to switch
                            // it on.
                            Log.e("打开蓝牙啊哈哈", "333333");
                            showToast("请确保蓝牙的打开状态");
                            _BluetoothUtil.openBlueTooth();

                        }
                        //弹窗
                        EventBus.getDefault().post(new ShowLocationDialogEvent(ShowLocationDialogEvent.TYPE_AGAIN_WATCH_RESULT));
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the permission was refused permanently, which selects
                        // a different toast from an ordinary refusal.
                        if (never) {
                            showToast("被永久拒绝授权，请手动授权限");
                        } else {
                            showToast("获取权限失败");
                        }
                        //弹窗
                        EventBus.getDefault().post(new ShowLocationDialogEvent(ShowLocationDialogEvent.TYPE_AGAIN_WATCH_RESULT));
                    }
                });
    }



    private void biaoStyleWearth(String mac, String name) {
    }
    /**
     * Every click requires a login, otherwise GetInfo.goLogin() runs. The annotation uses R2 ids
     * and the runtime comparison uses R ids, as ButterKnife requires in library modules. Each
     * branch acts only when ClickUtil.canClick() returns true.
     */
    @OnClick({R2.id.lianjie02,R2.id.bushuLay, R2.id.xueyaLay, R2.id.xueyangLay,
            R2.id.xinlvLay, R2.id.tiwenLay, R2.id.sleepLay, R2.id.huxilvLay})
    public void onClick(View view) {
        if (GetInfo.isLogin()) {

            if (view.getId() == R.id.lianjie02) {
                if (ClickUtil.canClick()){
                    //点添加手表
                    EventBus.getDefault().post(new ShowLocationDialogEvent(ShowLocationDialogEvent.TYPE_ADD_WATCH));
                }


            } else if (view.getId() == R.id.bushuLay) {
                // Each metric card opens the same details screen. The own page uses the logged-in
                // id; another user's page requires isauthinfo, otherwise a refusal toast is shown.
                if (ClickUtil.canClick()){
                    if (indexselect==0){
                        openWatchInfo(GetInfo.getDoctorId());
                    }else {
                        if (isauthinfo==true){
                            openWatchInfo(showUsereId);
                        }else {
                            showToast("对方未对你授权智能手表数据");
                        }
                    }
                }

            } else if (view.getId() == R.id.xueyaLay) {
                if (ClickUtil.canClick()){
                    // Shows the refusal toast when viewing another user without authorisation.
                    if (indexselect!=0&&isauthinfo!=true){
                        showToast("对方未对你授权智能手表数据");
                    } else {
                        // Same rule as the other cards, folded into one condition: the refusal
                        // appears only for another user's page without access.
                        openWatchInfo(indexselect == 0 ? GetInfo.getDoctorId() : showUsereId);
                    }
                }


            } else if (view.getId() == R.id.xueyangLay) {
                if (ClickUtil.canClick()){
                    if (indexselect==0){
                        openWatchInfo(GetInfo.getDoctorId());
                    }else {
                        if (isauthinfo==true){
                            openWatchInfo(showUsereId);
                        }else {
                            showToast("对方未对你授权智能手表数据");
                        }
                    }
                }


            } else if (view.getId() == R.id.xinlvLay) {
                if (ClickUtil.canClick()){
                    if (indexselect==0){
                        openWatchInfo(GetInfo.getDoctorId());
                    }else {
                        if (isauthinfo==true){
                            openWatchInfo(showUsereId);
                        }else {
                            showToast("对方未对你授权智能手表数据");
                        }
                    }
                }


            } else if (view.getId() == R.id.tiwenLay) {
                if (ClickUtil.canClick()){
                    if (indexselect==0){
                        openWatchInfo(GetInfo.getDoctorId());
                    }else {
                        if (isauthinfo==true){
                            openWatchInfo(showUsereId);
                        }else {
                            showToast("对方未对你授权智能手表数据");
                        }
                    }
                }


            } else if (view.getId() == R.id.sleepLay) {
                if (ClickUtil.canClick()){
                    if (indexselect==0){
                        openWatchInfo(GetInfo.getDoctorId());
                    }else {
                        if (isauthinfo==true){
                            openWatchInfo(showUsereId);
                        }else {
                            showToast("对方未对你授权智能手表数据");
                        }
                    }
                }


            } else if (view.getId() == R.id.huxilvLay) {
                if (ClickUtil.canClick()){
                    if (indexselect==0){
                        openWatchInfo(GetInfo.getDoctorId());
                    }else {
                        if (isauthinfo==true){
                            openWatchInfo(showUsereId);
                        }else {
                            showToast("对方未对你授权智能手表数据");
                        }
                    }
                }


            }
        } else {
            GetInfo.goLogin();
        }
    }




    /**
     * The detail pages are the tabs of the watch data screen, opened for the user shown, with the
     * steps goal: 10000 on the user's own page, the goal from WhoShowBean for another user.
     */
    private void openWatchInfo(String userId) {
        // stepGoal is sent as a string, so another user whose goal was never set gets "0".
        startActivity(new Intent(getContext(), SickWatchInfoActivity.class).putExtra("showUsereId", userId)
                .putExtra("userName", myTitle).putExtra("stepGoal", String.valueOf(indexselect == 0 ? 10000 : mStepGoal)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in onInitView and againBiao; the Bluetooth receiver is
        // unregistered only if againBiao created BluetoothUtil.
        EventBus.getDefault().unregister(MainOther2Fragment.this);
        NotifyHelper.getInstance().setNotifyListener(null);
        if (_BluetoothUtil != null) {
            _BluetoothUtil.unregisterBluetoothReceiver(getContext());
        }
    }


    /**
     * Only events of type 8 trigger the location prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NoviceGuide(NoviceGuideEvent messageEvent) {
        if (messageEvent.getType() == 8) {
            locationPerss();
        }
    }


    @Override
    public void onRemovedMessage(StatusBarNotification sbn) {

    }

    @Override
    public void onRemovedMessage(int id) {

    }

    @Override
    public void onReceiveMessage(int id) {

    }
    @Override
    public void onReceiveMessage(StatusBarNotification sbn) {

    }
    /**
     * Forwards a status-bar notification to the watch through WatchStandIn.pushMessage, but only
     * on the own page, with a watch bound and non-empty content. deviceType 0 sends type 1 with
     * the ticker text. deviceType 1 sends type 0 with a fixed content string in place of the
     * ticker. Any other deviceType keeps type 3 and the ticker text.
     */
    @Override
    public void onReceiveMessage(int deviceType, StatusBarNotification sbn) {
        if(sbn.getNotification()==null){
            return;
        }

        String content = "";//通知内容
        // tickerText may be null; content then stays empty, which blocks forwarding unless
        // deviceType 1 replaces it.
        if (sbn.getNotification().tickerText != null) {
            content = sbn.getNotification().tickerText.toString();
        }

        //接收通知的时间
        Date date = new Date(sbn.getPostTime());
        // The formatted time is used only in the log line.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);

        Log.e("状态栏通知", "=====================================================");
        Log.e("状态栏通知", "=====================================================");

        //手表类型
        int braceTYpe=3;

        Log.e("状态栏通知", String.format(Locale.getDefault(), "应用包名：%s\n消息内容：%s\n消息时间：%s\n",
                sbn.getPackageName(), content, format.format(date)));

        switch (deviceType) {
            case 0:
                braceTYpe = 1;
                break;

            case 1:
                braceTYpe = 0;
                content="1992325392";
                break;

        }

        Log.e("状态栏通知", "***********indexselect********************==》" +indexselect);

        Log.e("状态栏通知", "***********biaoTboo********************==》" +biaoTboo);
        if (indexselect==0&&biaoTboo&&content!=null&&!TextUtils.isEmpty(content)){
            Log.e("状态栏通知", "*************braceTYpe******************==》" +braceTYpe);
            WatchStandIn.pushMessage(braceTYpe, content);
        }


    }

    /**
     * Removing the pending runnable before posting keeps at most one sync waiting on numTv. 30 *
     * 60 * 1000 is 1,800,000 ms, or thirty minutes. View.postDelayed may be called from the
     * background thread of startSyncData.
     */
    public void countDownSyncData() {
        numTv.removeCallbacks(runnable);
        numTv.postDelayed(runnable, 30 * 60 * 1000);
    }
    /**
     * Starts the sync again, and that run rearms this runnable, which gives a thirty-minute loop
     * until onDestroyView removes it.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {

            startSyncData();

        }
    };
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the sync loop when the view goes away, so no delayed run stays queued on the
        // destroyed view.
        numTv.removeCallbacks(runnable);
    }
    /**
     * Location permissions requested by againBiao before it checks Bluetooth.
     */
    private String[] permissionArray = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION};


    /**
     * Created in againBiao's grant callback; null until then.
     */
    BluetoothUtil _BluetoothUtil;
    /**
     * True once a device record has been returned. setShouBiaoView sets it; whoShow and
     * onReceiveMessage read it.
     */
    boolean biaoTboo=false;

    /**
     * Passes the event's mac and name on to againBiao.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AgainWatch(AgainWatchEvent messageEvent) {
        againBiao(messageEvent.getMac(),messageEvent.getName());
    }



}
