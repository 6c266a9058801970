/*
 * Shows the card's sensor state through one chain of calls. The own user's targets load first,
 * from the saved settings and then from the server. The shown user's latest sensor is loaded next,
 * and its reply picks one show* method. Every show* method goes through showState, which switches
 * the paired views and the countdowns. The readings state also fetches today's readings and the
 * chart curve, at the same time. EventBus events change the shared fields showUsereId,
 * indexselect, authInfo and the targets, then load again. Each reply is dropped if the shown user
 * changed while it was in flight.
 */
package com.lantalin.emma_main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.lantalin.emma_common.BaseFragment;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.BgdataAvgBean;
import com.lantalin.emma_common.bean.ConnenLingbean;
import com.lantalin.emma_common.bean.MeiqiDeviHistoryBean;
import com.lantalin.emma_common.bean.MyODiealBean;
import com.lantalin.emma_common.bean.UserSettingBean;
import com.lantalin.emma_common.bean.WhoShowBean;
import com.lantalin.emma_common.bean.deleteXueYI;
import com.lantalin.emma_common.bean.showClass;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.biaopan.TempHumShoubiao;
import com.lantalin.emma_common.view.biaopan.TempMainLeftHumView;
import com.lantalin.emma_common.view.viewpager3.AutoHeightViewPager;
import com.lantalin.emma_common.xutils.StringUtils;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.fragment.viewholder.MainBloodLineChartViewHolder;
import com.lantalin.emma_main.noviceguide.NoviceGuideViewHolder;
import com.luck.picture.lib.tools.SPUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页血糖卡片 (page 0 of the home pager, beside MainOther2Fragment's watch card): the sensor of the
 * user shown — none yet (connect or buy), warming up (countdown of the first hour), worn (latest
 * reading on the dial, the day's count, hit rate and max/min, time left on the sensor, the 3/6/12/24 h
 * curve) or expired (reconnect or buy). The user shown follows the home family strip (WhoShowBean);
 * a relative's glucose shows only with their consent (slot 4 of the auth string).
 */
public class BloodLeftFragment extends BaseFragment {
    @BindView(R2.id.linechart)
    LineChart lineChart;
    @BindView(R2.id.temLeftbp)
    TempMainLeftHumView temLeftbp;
    @BindView(R2.id.noMessLay01)
    LinearLayout noMessLay01;
    /**
     * Tapping this dial side in the readings state syncs the readings and the curve again (see
     * onClick).
     */
    @BindView(R2.id.youshujuLay01)
    RelativeLayout youshujuLay01;
    @BindView(R2.id.lading01)
    RelativeLayout lading01;
    @BindView(R2.id.lianjie02)
    LinearLayout lianjie02;
    @BindView(R2.id.noMessLay02)
    LinearLayout noMessLay02;
    @BindView(R2.id.ceshuTv)
    TextView ceshuTv;
    @BindView(R2.id.dabiaolvTv)
    TextView dabiaolvTv;
    @BindView(R2.id.bloodTv)
    TextView bloodTv;
    @BindView(R2.id.bloodTimetv)
    TextView bloodTimetv;
    @BindView(R2.id.MaxTv)
    TextView MaxTv;
    @BindView(R2.id.dayNumTv)
    TextView dayNumTv;
    @BindView(R2.id.shetTv)
    TextView shetTv;
    @BindView(R2.id.MinTv)
    TextView MinTv;
    @BindView(R2.id.youshujuLay02)
    LinearLayout youshujuLay02;
    @BindView(R2.id.yiguoqiLay)
    LinearLayout yiguoqiLay;
    @BindView(R2.id.goPayLay)
    LinearLayout goPayLay;
    @BindView(R2.id.lading02)
    LinearLayout lading02;
    /**
     * The curve and the max/min block, visible only in the readings state.
     */
    @BindView(R2.id.allShowLay)
    LinearLayout allShowLay;
    @BindView(R2.id.meLayGuoqi)
    LinearLayout meLayGuoqi;
    @BindView(R2.id.guoqilianjieLay)
    LinearLayout guoqilianjieLay;
    @BindView(R2.id.guoqiGouMaiLay)
    LinearLayout guoqiGouMaiLay;
    @BindView(R2.id.moreLay)
    LinearLayout moreLay;
    @BindView(R2.id.yiLeftLay)
    LinearLayout yiLeftLay;
    @BindView(R2.id.boNsesView)
    LinearLayout boNsesView;
    @BindView(R2.id.noIMg)
    ImageView noIMg;
    @BindView(R2.id.lianjieTe)
    TempHumShoubiao lianjieTe;
    /**
     * Counts down the warm-up. When it ends, the sensor is loaded again, so the card moves on by
     * itself.
     */
    @BindView(R2.id.ladingTv)
    CountdownView ladingTv;
    /**
     * Counts down the time left on the sensor, from its qrEndSecond. When it ends, the sensor is
     * loaded again and the card turns to expired.
     */
    @BindView(R2.id.endtimeTv)
    CountdownView endtimeTv;
    @BindView(R2.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R2.id.countdown_lay)
    LinearLayout countdownLay;
    @BindView(R2.id.syncDatatv)
    TextView syncDatatv;

    /** A new sensor gives readings only after its first hour (as the warm-up screen counts). */
    private static final long WARM_UP_SECONDS = 3600;
    /**
     * Used whenever a target comes in blank or "0"; shown in mmol/L.
     */
    private static final String DEFAULT_GOAL_LOW = "3.9";
    private static final String DEFAULT_GOAL_HIGH = "10.0";

    /** Whose glucose is shown; set from WhoShowBean, the signed-in user's own at first. */
    String showUsereId = "";
    /**
     * 0 is the signed-in user's own entry. Connect and buy, the expired self block, the refresh
     * after connect or end of wear, and skipping the consent check all depend on it being 0.
     */
    int indexselect = 0;
    /**
     * Replaced by each shown WhoShowBean. Only slot 4 is read, by mayShow, and only when
     * indexselect is not 0.
     */
    String authInfo = "babyshow";
    /**
     * Sent as userName to the detail page for a relative; the own entry sends it blank.
     */
    String myTitle = "";
    /**
     * Both targets must parse as floats, because setReadings runs Float.parseFloat on them.
     */
    String bgGoalLow = DEFAULT_GOAL_LOW;
    String bgGoalHigh = DEFAULT_GOAL_HIGH;

    /**
     * Null when the system re-creates the fragment through the empty constructor. Every use checks
     * for that.
     */
    AutoHeightViewPager testViewPasger;
    /**
     * Created in onInitView. showReadings and the sync click need it, so they depend on the view
     * being set up first.
     */
    MainBloodLineChartViewHolder chartViewHolder;

    /**
     * With this constructor the page registers no height with the pager.
     */
    public BloodLeftFragment() {
        // Required empty public constructor
    }

    /**
     * Like MainOther2Fragment, the pager is kept only in a field, to register this page's height.
     */
    public BloodLeftFragment(AutoHeightViewPager testViewPasger) {
        this.testViewPasger = testViewPasger;
    }

    /**
     * The pager is passed to the constructor and not saved in the arguments.
     */
    public static BloodLeftFragment newInstance(AutoHeightViewPager testViewPasger) {
        BloodLeftFragment fragment = new BloodLeftFragment(testViewPasger);
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_blood_left;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Binding comes before registering, so the view fields exist before any event handler can
        // touch them.
        ButterKnife.bind(this, mRootView);
        EventBus.getDefault().register(this);
        if (testViewPasger != null) {
            // Page 0 of the pager is this card.
            testViewPasger.setViewForPosition(mRootView, 0);
        }
        // Gets the signed-in id only here at creation; later the shown user is passed in through
        // loadData.
        chartViewHolder = new MainBloodLineChartViewHolder(getContext(), lineChart, GetInfo.getDoctorId(), radioGroup,
                new MainBloodLineChartViewHolder.OnLoadListener() {
                    @Override
                    public void OnSuccess(float minVal, float maxVal) {
                        // the highest and lowest of the curve shown (its 3/6/12/24 h range)
                        MaxTv.setText(oneDecimal(maxVal));
                        // Replaces the "--" that showReadings writes before the curve arrives.
                        MinTv.setText(oneDecimal(minVal));
                    }
                });
        // Called once, before any loadData.
        chartViewHolder.defultLineView();
    }

    @Override
    protected void onInitData() {
        // Signed out, the card shows only the no-sensor state. showNoSensor hides connect and buy
        // because isLogin is false.
        if (GetInfo.isLogin()) {
            showUsereId = GetInfo.getDoctorId();
            // a guided first sign-in starts the home guide on the connect button
            if (SPUtils.getInstance().getBoolean("isNeedGuide", false)) {
                NoviceGuideViewHolder.homeGuide1(this, lianjie02);
            }
            // Leads on to loadDevice once the server settings answer.
            loadOwnGoals();
        } else {
            showNoSensor("登录后查看血糖");
        }
    }

    /**
     * Loading is done in onInitData and the event handlers, not here.
     */
    @Override
    protected void lazyLoad() {
    }

    /** The signed-in user's targets (their settings), then their sensor. */
    private void loadOwnGoals() {
        // The cached settings take effect at once, so the targets are set even if the request
        // below fails. If nothing is saved, Gson gives null and the defaults stay.
        UserSettingBean saved = new Gson().fromJson(SPUtils.getInstance().getString(Constants.SetUserx), UserSettingBean.class);
        setGoals(saved == null ? null : saved.getBgGoalLow(), saved == null ? null : saved.getBgGoalHigh());
        // The server's settings override the cached targets when they arrive.
        new HttpClient.Builder()
                .baseUrl("https://app.health-platform.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("system/userSet/one")
                .bodyType(3, MyODiealBean.class)
                .params("userId", GetInfo.getDoctorId())
                .build(0)
                .get(new OnResultListener<MyODiealBean>() {
                    @Override
                    public void onSuccess(MyODiealBean result) {
                        // Checking indexselect keeps a late reply from writing the user's own
                        // targets after a relative was picked meanwhile.
                        if (result.getCode() == 200 && result.getData() != null && indexselect == 0) {
                            setGoals(result.getData().getBgGoalLow(), result.getData().getBgGoalHigh());
                        }
                        // Success, error and failure all go on to the sensor; on error the cached
                        // or default targets are used.
                        if (indexselect == 0) loadDevice();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (indexselect == 0) loadDevice();
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (indexselect == 0) loadDevice();
                    }
                });
    }

    /** Blank or "0" (the own entry's WhoShowBean) keeps the defaults. */
    private void setGoals(String low, String high) {
        // Example: low "" becomes "3.9", low "0" becomes "3.9", and low "4.4" stays "4.4".
        bgGoalLow = TextUtils.isEmpty(low) || "0".equals(low) ? DEFAULT_GOAL_LOW : low;
        bgGoalHigh = TextUtils.isEmpty(high) || "0".equals(high) ? DEFAULT_GOAL_HIGH : high;
    }

    /** The shown user's latest sensor decides the card's state. */
    private void loadDevice() {
        // Captured so that each callback can tell whether this user is still the one shown.
        final String userId = showUsereId;
        new HttpClient.Builder()
                .baseUrl("https://app.device-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/meiqiDevice/one/user/history")
                .bodyType(3, MeiqiDeviHistoryBean.class)
                .params("userId", userId)
                .build(0)
                .get(new OnResultListener<MeiqiDeviHistoryBean>() {
                    @Override
                    public void onSuccess(MeiqiDeviHistoryBean result) {
                        Log.e("首页血糖", "传感器===>" + new Gson().toJson(result));
                        // a reply for a user no longer shown is dropped
                        if (!userId.equals(showUsereId) || noMessLay01 == null) return;
                        // A non-200 code or an empty payload is treated as having no sensor at
                        // all.
                        if (result.getCode() != 200 || result.getData() == null) {
                            showNoSensor("还没有连接血糖传感器");
                            return;
                        }
                        MeiqiDeviHistoryBean.DataBean data = result.getData();
                        if (data.isInUse() && data.getMeiqiDevice() != null) {
                            MeiqiDeviHistoryBean.DataBean.MeiqiDeviceBean device = data.getMeiqiDevice();
                            // Seconds since the sensor was bound, measured from the reply's
                            // nowDate, so the phone's clock plays no part here.
                            long worn = TimeXutils.getFenzhongNum("second", TimeXutils.dateToLong(device.getNowDate()), device.getBindTime());
                            // Example: worn 1200 s gives 3600 − 1200 = 2400 s, so the countdown
                            // starts at 2,400,000 ms.
                            if (worn < WARM_UP_SECONDS) {
                                showWarmUp((WARM_UP_SECONDS - worn) * 1000);
                            } else if (device.getQrEndSecond() <= 0) {
                                showExpired();
                            } else {
                                showReadings(device, worn);
                            }
                        } else if (data.isHaveHistory()) {
                            // the last sensor was ended or ran out
                            showExpired();
                        } else {
                            showNoSensor("还没有连接血糖传感器");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Log.e("首页血糖", "onError===>" + msg);
                        if (!userId.equals(showUsereId) || noMessLay01 == null) return;
                        // The text asks for pull to refresh, which posts showClass and so calls
                        // reload.
                        showNoSensor("血糖数据加载失败，请下拉刷新重试");
                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e("首页血糖", "onFailure===>" + msg);
                        if (!userId.equals(showUsereId) || noMessLay01 == null) return;
                        showNoSensor("血糖数据加载失败，请下拉刷新重试");
                    }
                });
    }

    /** Shows one of the card's states: the dial side (part 1) and the side beside it (part 2). */
    private void showState(View part1, View part2, boolean curve) {
        // Exactly one of the four dial-side views stays visible, the one passed as part1; the loop
        // below does the same for the other side.
        for (View v : new View[]{noMessLay01, youshujuLay01, lading01, yiLeftLay}) {
            v.setVisibility(v == part1 ? View.VISIBLE : View.GONE);
        }
        for (View v : new View[]{noMessLay02, youshujuLay02, lading02, yiguoqiLay}) {
            v.setVisibility(v == part2 ? View.VISIBLE : View.GONE);
        }
        allShowLay.setVisibility(curve ? View.VISIBLE : View.GONE);
        // Stops the warm-up countdown in every other state, so its end listener cannot reload the
        // sensor after the card has left warm-up.
        if (part1 != lading01) ladingTv.stop();
        // Every state without the curve stops the sensor countdown and clears the day label.
        // showWarmUp writes its own label after this.
        if (!curve) {
            endtimeTv.stop();
            countdownLay.setVisibility(View.GONE);
            dayNumTv.setText("");
        }
        if (testViewPasger != null) {
            // Measures the current page again, because the visible parts change the card's height.
            testViewPasger.resetHeight(testViewPasger.getCurrentItem());
        }
    }

    private void showNoSensor(String message) {
        showState(noMessLay01, noMessLay02, false);
        ((TextView) noMessLay02.findViewById(R.id.noMessTv)).setText(message);
        // only the signed-in user connects or buys a sensor for themselves
        int own = GetInfo.isLogin() && indexselect == 0 ? View.VISIBLE : View.GONE;
        lianjie02.setVisibility(own);
        goPayLay.setVisibility(own);
    }

    private void showWarmUp(long remainMillis) {
        showState(lading01, lading02, false);
        // Must come after showState, which has just cleared the label.
        dayNumTv.setText("佩戴第1天");
        ladingTv.start(remainMillis);
        ladingTv.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                loadDevice();
            }
        });
    }

    private void showExpired() {
        showState(yiLeftLay, yiguoqiLay, false);
        meLayGuoqi.setVisibility(indexselect == 0 ? View.VISIBLE : View.GONE);
    }

    private void showReadings(MeiqiDeviHistoryBean.DataBean.MeiqiDeviceBean device, long wornSeconds) {
        showState(youshujuLay01, youshujuLay02, true);
        // Example: worn 90,000 s gives 90000 / 86400 + 1 = day 2; worn 3600 s gives day 1.
        dayNumTv.setText("佩戴第" + (wornSeconds / 86400 + 1) + "天");
        countdownLay.setVisibility(View.VISIBLE);
        // qrEndSecond is in seconds and the countdown takes milliseconds.
        endtimeTv.start(device.getQrEndSecond() * 1000);
        endtimeTv.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                loadDevice();
            }
        });
        shetTv.setText("目标范围 " + bgGoalLow + "-" + bgGoalHigh + " mmol/L");
        // Placeholders until the chart's OnSuccess fills in the curve's range.
        MaxTv.setText("--");
        MinTv.setText("--");
        // The readings and the curve are requested side by side; neither waits for the other.
        loadReadings();
        chartViewHolder.loadData(showUsereId, bgGoalLow, bgGoalHigh);
    }

    /** Today's readings of the shown user: the latest on the dial, their count and hit rate. */
    private void loadReadings() {
        final String userId = showUsereId;
        // Each outcome below replaces this status, except when the user changed or the views are
        // gone.
        syncDatatv.setText("同步中…");
        new HttpClient.Builder()
                .baseUrl("https://api.service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("bgData/allDayInfo")
                .bodyType(3, BgdataAvgBean.class)
                .params("day", TimeXutils.yMd(System.currentTimeMillis()))
                .params("userId", userId)
                .build(0)
                .get(new OnResultListener<BgdataAvgBean>() {
                    @Override
                    public void onSuccess(BgdataAvgBean result) {
                        // Drops a reply for a user no longer shown, or one that arrives after the
                        // views are gone.
                        if (!userId.equals(showUsereId) || bloodTv == null) return;
                        if (result.getCode() != 200) {
                            syncDatatv.setText("同步失败，点击重试");
                            return;
                        }
                        List<BgdataAvgBean.DataBean> readings = new ArrayList<>();
                        if (result.getData() != null) {
                            // Only rows of type 0 count; the other rows are left out of every
                            // figure.
                            for (BgdataAvgBean.DataBean row : result.getData()) {
                                if (row.getType() == 0) readings.add(row);
                            }
                        }
                        setReadings(readings);
                        syncDatatv.setText("同步于 " + TimeXutils.Hm(System.currentTimeMillis()));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Guards against views already gone; nothing else on the card changes on
                        // error.
                        if (syncDatatv != null) syncDatatv.setText("同步失败，点击重试");
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (syncDatatv != null) syncDatatv.setText("同步失败，点击重试");
                    }
                });
    }

    private void setReadings(List<BgdataAvgBean.DataBean> readings) {
        float low = Float.parseFloat(bgGoalLow);
        float high = Float.parseFloat(bgGoalHigh);
        // The count is shown even when it is zero.
        ceshuTv.setText(readings.size() + "次");
        if (readings.isEmpty()) {
            bloodTv.setText("--");
            bloodTimetv.setText("");
            dabiaolvTv.setText("--");
            // With no readings the dial shows 0 against the targets.
            temLeftbp.setShowHum(0, low, high);
            return;
        }
        BgdataAvgBean.DataBean latest = readings.get(0);
        int inRange = 0;
        for (BgdataAvgBean.DataBean row : readings) {
            // The latest reading is found by comparing the time strings, not by list order. This
            // relies on every time having the same fixed-width format, largest unit first.
            if (row.getTime().compareTo(latest.getTime()) > 0) latest = row;
            // Both bounds are inclusive: with targets 3.9 and 10.0, readings of exactly 3.9 and
            // 10.0 both count as in range.
            if (row.getBloodSugarLevel() >= low && row.getBloodSugarLevel() <= high) inRange++;
        }
        bloodTv.setText(oneDecimal((float) latest.getBloodSugarLevel()));
        bloodTimetv.setText(TimeXutils.Hm(TimeXutils.dateToLong(latest.getTime())));
        // Example: 7 of 9 in range gives 77.8, rounded to 78%.
        dabiaolvTv.setText(Math.round(inRange * 100f / readings.size()) + "%");
        temLeftbp.setShowHum((float) latest.getBloodSugarLevel(), low, high);
    }

    private static String oneDecimal(float value) {
        // Always one decimal: 6 becomes "6.0" and 12.34 becomes "12.3".
        return new DecimalFormat("0.0").format(value);
    }

    /** A relative who did not share their glucose (slot 4 of the auth string) shows nothing. */
    private boolean mayShow() {
        // The own entry always shows. A relative shows only when slot 4 of their auth string is
        // exactly "1".
        return indexselect == 0 || "1".equals(StringUtils.getAuthInfo(authInfo, 4));
    }

    private void reload() {
        if (mayShow()) {
            loadDevice();
        } else {
            showNoSensor("对方未对你授权血糖数据");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whoShow(WhoShowBean showBean) {
        // Events whose isIsshow is false leave the shown user unchanged.
        if (!showBean.isIsshow()) return;
        // All four fields are set before any load, because the callbacks and show* methods read
        // them.
        showUsereId = showBean.getShowuserId();
        indexselect = showBean.getSelectindex();
        authInfo = showBean.getAuthInfo();
        myTitle = showBean.getTitle();
        if (indexselect == 0) {
            // The own entry skips the consent check and reloads its targets from the settings.
            loadOwnGoals();
        } else {
            // A relative's targets come from the event itself, with "0" or blank mapped to the
            // defaults.
            setGoals(showBean.getBgGoalLow(), showBean.getBgGoalHigh());
            reload();
        }
    }

    /** The home screen's pull to refresh. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showClass(showClass showCl) {
        if (GetInfo.isLogin()) {
            // Falls back to the signed-in user if no one has been shown yet.
            if (TextUtils.isEmpty(showUsereId)) showUsereId = GetInfo.getDoctorId();
            reload();
        }
    }

    /** A sensor was just connected (its warm-up starts). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void connected(ConnenLingbean connenLingbean) {
        // Only the own entry refreshes; a relative's card is left as it is.
        if (connenLingbean.isClonneing() && indexselect == 0 && GetInfo.isLogin()) {
            loadDevice();
        }
    }

    /** The wear of the sensor was ended (device management). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wearEnded(deleteXueYI deletebean) {
        // Same rule as connected: only the own entry's card is refreshed.
        if (deletebean.isIshsow() && indexselect == 0 && GetInfo.isLogin()) {
            loadDevice();
        }
    }

    @OnClick({R2.id.youshujuLay01, R2.id.lianjie02, R2.id.goPayLay, R2.id.guoqilianjieLay, R2.id.guoqiGouMaiLay, R2.id.moreLay})
    public void onClick(View view) {
        // Every click on the card first asks a signed-out user to log in.
        if (!GetInfo.isLogin()) {
            GetInfo.goLogin();
            return;
        }
        int id = view.getId();
        if (id == R.id.youshujuLay01) {
            // sync: the latest readings and the curve again from the server
            loadReadings();
            // Reloads the curve for the user currently shown.
            chartViewHolder.updateNetData(showUsereId);
        } else if (id == R.id.lianjie02 || id == R.id.guoqilianjieLay) {
            ARouter.getInstance().build("/main/linkdevice").navigation();
        } else if (id == R.id.goPayLay || id == R.id.guoqiGouMaiLay) {
            ARouter.getInstance().build("/mine/h5shop").navigation();
        } else if (id == R.id.moreLay) {
            // The same consent rule as mayShow; a relative without consent gets only a toast.
            if (!mayShow()) {
                showToast("对方未对你授权血糖数据");
                return;
            }
            // The detail page gets the shown user and the targets in use on the card.
            ARouter.getInstance().build("/sick/bloodglucose")
                    .withString("showUsereId", showUsereId)
                    .withString("userName", indexselect == 0 ? "" : myTitle)
                    .withString("bgGoalLow", bgGoalLow)
                    .withString("bgGoalHigh", bgGoalHigh)
                    .navigation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a fragment that is gone.
        EventBus.getDefault().unregister(this);
        // Stopping both countdowns keeps their end listeners from starting loads after destroy.
        if (ladingTv != null) ladingTv.stop();
        if (endtimeTv != null) endtimeTv.stop();
    }
}
