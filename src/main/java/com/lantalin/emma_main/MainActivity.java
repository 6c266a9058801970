/*
 * Hosts the signed-in home screen: a three-page pager with a bottom bar of three tabs, plus the
 * start-up work for push, messaging and update checks. On start, main() binds the views and builds
 * the pages. When a login is stored, it also starts JPush and the WeChat API, caches the user
 * settings, and fetches an IM signature to log into Tencent IM. It then checks for a newer app
 * version unless a stored flag skips that check. EventBus events drive later work: returning to
 * the first tab, IM re-login, refreshing settings, and a full logout that wipes cached data and
 * opens the splash route. A QR scan, started after the camera permission is granted, comes back
 * through onActivityResult and is looked up on the server before an add-friend screen opens.
 */
package com.lantalin.emma_main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.MyCommonAppliction;
import com.lantalin.emma_common.bean.ChangeUserInfoEvent;
import com.lantalin.emma_common.bean.ClearLoginBean;
import com.lantalin.emma_common.bean.FishMain;
import com.lantalin.emma_common.bean.GetHerInforByUserIDBean;
import com.lantalin.emma_common.bean.MyODiealBean;
import com.lantalin.emma_common.bean.UpdateVersonBean;
import com.lantalin.emma_common.bean.deleteHUIhUA;
import com.lantalin.emma_common.bean.showNawhere;
import com.lantalin.emma_common.bean.tengxunLoginBean;
import com.lantalin.emma_common.bracelet.BraceletService;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.meiqi.MyDaoData;
import com.lantalin.emma_common.view.APKVersionCodeUtils;
import com.lantalin.emma_common.view.NoScrollViewPager;
import com.lantalin.emma_common.wifi5g.NetworkType;
import com.lantalin.emma_common.xutils.LogXutis;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.adapter.healthencycloped.ViewPagerAdapter;
import com.lantalin.emma_main.fragment.MineFragment;
import com.lantalin.emma_main.fragment.docpages.MessagesFragment;
import com.lantalin.emma_main.fragment.docpages.PatientListFragment;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.example.appfrontbackhelperlibrary.AppFrontBackHelper;
import com.example.qrcode.ScannerActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.SPUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.util.AgainLoginBean;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter opens this screen by this path. getLayoutId() and main() override BaseActivity hooks
 * that supply the layout and the setup work.
 */
@Route(path = "/main/main")
public class MainActivity extends BaseActivity {
    /**
     * The views below are injected by ButterKnife.bind in main() and are null until that call
     * runs.
     */
    @BindView(R2.id.bgContent)
    LinearLayout bgContent;

    /**
     * Pager whose pages 0, 1 and 2 match the three bottom tabs in order.
     */
    @BindView(R2.id.ViewPager2)
    NoScrollViewPager ViewPager2;

    /**
     * The three bottom tabs. Each LinearLayout is a click target handled in onClick, and its icon
     * and label below are recoloured there and in hideBottom.
     */
    @BindView(R2.id.main01Lay)
    LinearLayout main01Lay;
    @BindView(R2.id.main02Lay)
    LinearLayout main02Lay;
    @BindView(R2.id.main03Lay)
    LinearLayout main03Lay;

    @BindView(R2.id.imgbot01)
    ImageView imgbot01;
    @BindView(R2.id.imgbot02)
    ImageView imgbot02;
    @BindView(R2.id.imgbot03)
    ImageView imgbot03;

    @BindView(R2.id.tvboto1)
    TextView tvboto1;
    @BindView(R2.id.tvboto2)
    TextView tvboto2;
    @BindView(R2.id.tvboto3)
    TextView tvboto3;

    /**
     * Pages in tab order: 0 messages, 1 patient list, 2 mine. onClick and finshMain pick pages by
     * these indexes.
     */
    List<Fragment> datafragemnt;
    ViewPagerAdapter viewPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);
        // Registered early so the subscriber methods below receive events for the whole life of
        // this screen. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Default label for the second tab. appVersionsLatest later replaces it with 好友 or 患者 from
        // the server's showFlag, so this label stays whenever that check is skipped.
        tvboto2.setText("好友");
        // Must run before TencentIImLogin, because its success callback reads pushNum, sendler and
        // title.
        getIntents();
        showMessaAll4();

        Log.e("登录islogioin", "11111====>" + new Gson().toJson(GetInfo.getInfoX()));
        Log.e("登录islogioin", "222222====>" + SPUtils.getInstance().getString(Constants.DoctorInfo));
        Log.e("登录islogioin", "333333====>" + GetInfo.isLogin());
        //如果登录了就初始化这些资料
        if (GetInfo.isLogin()) {


            //极光初始化
            jiguangSHow();
            //微信的中间器
            MyCommonAppliction.api = WXAPIFactory.createWXAPI(this, MyCommonAppliction.WECAT_APP_ID, false);
            // The WeChat API object is kept in a static field of the application class, so it
            // outlives this activity.
            MyCommonAppliction.api.registerApp(MyCommonAppliction.WECAT_APP_ID);

            LogXutis.isDeBug = true;

            //美奇
            if (!(SPUtils.getInstance().getInt("mqcodeToint", 0) == 200)) {
                SPUtils.getInstance().put("mqcodeToint", MQcODE);
            }
            Log.e("美奇初始化", "MQcODE=0000==>" + MQcODE);

            //查看用户的设置
            getSettingUserInfo();


            // Read after jiguangSHow() has called JPushInterface.init, then saved under
            // myregistrationID.
            registrationID = JPushInterface.getRegistrationID(getApplicationContext());

            SPUtils.getInstance().put("myregistrationID", registrationID);


            //对接腾讯云
            new TuiPushConfig(this);
            // null means no stored chat is opened after login; only a launching push with pushNum
            // 66 can open one. TengImAgainLoginMain passes its event here instead.
            TencentIImLogin(null);
        }


        // updatecode works as a one-shot skip. When true, the key is removed and the version check
        // does not run, so the next launch checks again. When false or absent, the check runs.
        boolean updatecode = SPUtils.getInstance().getBoolean("updatecode", false);

        if (updatecode){
            SPUtils.getInstance().remove("updatecode");
        }else {
            appVersionsLatest();
        }

    }

    /**
     * Reads the extras that launched this screen. A missing string extra comes back null and
     * replaces the "" default, and a missing pushNum falls back to 0.
     */
    private void getIntents() {
        Intent intent = getIntent();
        pushNum = intent.getIntExtra("pushNum", 0);
        content = intent.getStringExtra("content");
        sendler = intent.getStringExtra("sendler");
        title = intent.getStringExtra("title");
    }

    private void showMessaAll4() {

        datafragemnt = new ArrayList<>();
        datafragemnt.add(MessagesFragment.newInstance("", ""));//消息
        datafragemnt.add(PatientListFragment.newInstance("", ""));//患者
        datafragemnt.add(MineFragment.newInstance("", ""));//我的

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), datafragemnt);
        ViewPager2.setAdapter(viewPagerAdapter);
        // Swiping is off, so pages change only through the bottom tabs and finshMain.
        ViewPager2.setScroll(false);//设置是否可以滑动
        // A limit of 3 with three pages keeps every page alive once created, so switching tabs
        // does not rebuild fragments.
        ViewPager2.setOffscreenPageLimit(3);

    }

    /**
     * Filled from JPush in main() when a login is stored.
     */
    String registrationID;
    //腾讯云相关的


    private void TencentIImLogin(AgainLoginBean test) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", GetInfo.getDoctorId());
        new HttpClient.Builder()
                .baseUrl("https://app.health-platform.example/app/")
                .url("tencentIM/userSig/generate")
                .bodyType(3, tengxunLoginBean.class)
                .paramsJson(jsonObject.toString())
                .build(0)
                .postJson(new OnResultListener<tengxunLoginBean>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onSuccess(tengxunLoginBean re) {
                        Log.e("腾讯云签名", "=====>" + re.getCode());
                        if (re.getCode() == 200) {
                            tengxunLogin(re.getData(), test);
                        }
                    }

                    @SuppressLint("LongLogTag")
                    @Override
                    public void onError(int code, String msg) {
                        Log.e("腾讯云签名", "onError=====>" + msg);
                    }

                    @Override
                    public void onFailure(String e) {
                        Log.e("腾讯云签名", "onFailure=====>" + e);
                    }
                });
    }

    /**
     * Logs into Tencent IM with the doctor id and the server-issued signature, then sets the
     * stored name and avatar as the IM profile. Chats open only after that profile update
     * succeeds.
     */
    private void tengxunLogin(String sign, AgainLoginBean test) {
        Log.e("用户在线客服", "GetInfo.getDoctorId()===》" + GetInfo.getDoctorId());
        TUILogin.login(MyCommonAppliction.conmmsInstance,
                0, // IM SDKAppID placeholder
                GetInfo.getDoctorId(),
                sign, new TUICallback() {
                    @Override
                    public void onSuccess() {
                        Log.e("用户在线客服", "成功==》");
                        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                        String nickName = GetInfo.getInfoX().getName();
                        v2TIMUserFullInfo.setNickname(nickName);
                        String faceUrl = GetInfo.getInfoX().getAvatar();
                        v2TIMUserFullInfo.setFaceUrl(faceUrl);
                        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                Log.e("用户在线客服", "更改成功==》");
                                // A launch extra pushNum of 66 opens a chat with sendler, using
                                // title as the chat name. This check and the test check are
                                // independent, so both can open a chat.
                                if (pushNum == 66) {
                                    ContactUtils.startChatActivity(sendler, 1, title, "");
                                }
                                if (test != null) {
                                    ContactUtils.startChatActivity(test.getChatId(), 1, test.getChatName(), "");
                                }
                            }

                            @Override
                            public void onError(int i, String s) {
                                Log.e("用户在线客服", "i==》" + i);
                                Log.e("用户在线客服", "onError==》" + s);
                            }
                        });
                        // Posted as soon as the profile update starts, without waiting for it, so
                        // listeners hear of the IM login even if setSelfInfo fails.
                        EventBus.getDefault().post(new deleteHUIhUA(true));
                    }

                    @Override
                    public void onError(final int errorCode, final String errorMessage) {
                        Log.e("用户在线客服", "失败==code》" + errorCode);
                        Log.e("用户在线客服", "失败==desc》" + errorMessage);
                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super drops the fragment and view state the framework just saved. A
        // recreated screen then builds its pages anew in showMessaAll4 instead of restoring old
        // fragment instances.
        outState.clear();
        Log.e("重新进入测试", "onSaveInstanceState --------------》onSaveInstanceState");
    }

    /**
     * Sends the platform, the current versionName and the market to the version endpoint. On code
     * 200 the reply sets the second tab's label and, when a newer version exists, opens the update
     * screen. Other codes and errors are only logged.
     */
    private void appVersionsLatest() {
        String version = APKVersionCodeUtils.getVerName(this);

        Log.e("判断是否要更新", "version=====>" + version);
        new HttpClient.Builder()
                .baseUrl("https://app.health-platform.example/app/")
                .url(Constants.appVersionslatest)
                .bodyType(3, UpdateVersonBean.class)
                .params("platform", "Android")
                .params("version", version)
                .params("appMarket", Constants.appMarket)
                .build(0)
                .get(new OnResultListener<UpdateVersonBean>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onSuccess(UpdateVersonBean re) {
                        Log.e("判断是否要更新", "=====>" + new Gson().toJson(re));
                        if (200 == re.getCode()) {
                            boolean showFlag = re.getData().isShowFlag();
                            // showFlag true keeps the 好友 label, and false switches it to 患者.
                            if (showFlag) {
                                tvboto2.setText("好友");
                            } else {
                                tvboto2.setText("患者");
                            }
                            Log.e("我的缓存这", "showFlag=000000==>" + showFlag);

                            // Other screens receive the flag through showNawhere. It is also
                            // persisted under showFlag for later reads.
                            EventBus.getDefault().post(new showNawhere(showFlag));
                            SPUtils.getInstance().put("showFlag", showFlag);

                            boolean haveNewVersion = re.getData().isHaveNewVersion();
                            // The update screen opens only when the server reports a newer
                            // version. Every data field is passed as an extra, and needUpdate is
                            // handed on unchanged for that screen to act on.
                            if (haveNewVersion) {
                                String appMarket = re.getData().getAppMarket();
                                String downloadUrl = re.getData().getDownloadUrl();
                                String explainInfo = re.getData().getExplainInfo();
                                String latest = re.getData().getLatest();
                                String version = re.getData().getVersion();
                                boolean needUpdate = re.getData().isNeedUpdate();

                                startActivity(new Intent(MainActivity.this, UpdateVersonActivity.class)
                                        .putExtra("appMarket", appMarket)
                                        .putExtra("downloadUrl", downloadUrl)
                                        .putExtra("explainInfo", explainInfo)
                                        .putExtra("haveNewVersion", haveNewVersion)
                                        .putExtra("latest", latest)
                                        .putExtra("version", version)
                                        .putExtra("needUpdate", needUpdate)
                                );
                            }
                        }
                    }

                    @SuppressLint("LongLogTag")
                    @Override
                    public void onError(int code, String msg) {
                        Log.e("判断是否要更新", "onError=====>" + msg);
                    }

                    @Override
                    public void onFailure(String e) {
                        Log.e("判断是否要更新", "onFailure=====>" + e);
                    }
                });
    }


    String content = "";
    String sendler = "";
    String title = "";
    int pushNum = 0;

    private void jiguangSHow() {
        // Turns on JPush debug logging before starting JPush, then calls youmeng().
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        youmeng();

    }

    private void youmeng() {
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not close this screen directly. Leaving is handled by
        // the AppFrontBackHelper call with 800 and the message shown.
        AppFrontBackHelper.setAPPFinish(800, "再点一次退出");
    }

    /**
     * 拍照权限检查
     */
    public static final int REQUEST_PERMISION_CODE_CAMARE = 0;


    /**
     * Opens the QR scanner with a scan frame sized to the whole display, no top padding, and
     * scanning from a picture allowed.
     */
    private void goScanner() {
        Intent intent;
        int mScreenWidth = 0;
        int mScreenHeight = 0;
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        mScreenWidth = wm.getDefaultDisplay().getWidth();
        mScreenHeight = wm.getDefaultDisplay().getHeight();
        intent = new Intent(this, ScannerActivity.class);

        intent.putExtra("scan_frame_width", mScreenWidth);
        intent.putExtra("scan_frame_height", mScreenHeight);

        intent.putExtra("scan_frame_top_padding", 0);


        intent.putExtra("is_enable_scan_from_pic", true);

        // onActivityResult treats request code 66 as a scan result.
        startActivityForResult(intent, 66);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finshMain(FishMain messageEvent) {
        Log.e("关闭萨德", "messageEvent==>");
        if (messageEvent.isIsfinsh()) {
            ViewPager2.setCurrentItem(0);
            hideBottom();
            imgbot01.setImageResource(R.mipmap.main_xiaoxi_select);
            tvboto1.setTextColor(getResources().getColor(R.color.textmainselectcolor));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TengImAgainLoginMain(AgainLoginBean messageEvent) {
        Log.e("腾讯云登录失效后触发", "messageEvent==>" + messageEvent.isLogin());
        if (messageEvent.isLogin()) {
            TencentIImLogin(messageEvent);
        }
    }

    /**
     * 判断拍照权限
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 is handled. The scanner launches only when the first result is
        // granted; an empty result array does nothing.
        if (requestCode == REQUEST_PERMISION_CODE_CAMARE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goScanner();
            }
        }
    }

    @Override
    public void onNetDisconnected() {
        super.onNetDisconnected();
        Log.e("wifi显示show", "断啦  啊哈哈");
    }

    @Override
    public void onNetConnected(NetworkType networkType) {
        super.onNetConnected(networkType);
        Log.e("wifi显示show", "沙哑啥呀  啊哈哈");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("状态栏通知123", "mainActivity2的onActivityResult  requestCode==>" + requestCode);
        // Codes 55, 66, 99 and 1024 are handled here and never reach super. Any other code is
        // passed to super.
        switch (requestCode) {
            case (55):
                //重启手环服务
                PackageManager pm = getPackageManager();
                // Disabling and then re-enabling the BraceletService component toggles its enabled
                // state. DONT_KILL_APP keeps the app process alive through the toggle.
                pm.setComponentEnabledSetting(new ComponentName(getApplicationContext(), BraceletService.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                pm.setComponentEnabledSetting(new ComponentName(getApplicationContext(), BraceletService.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                break;
            case (99):
                break;
            case (66):
                if (resultCode == Activity.RESULT_OK) {
                    //处理扫描结果（在界面上显示）
                    if (null != data && data.getExtras() != null) {
                        String result = data.getExtras().getString("result_content");
                        Log.e("烧苗内容", "二维码扫描结果000000000==>" + result);
                        if (result == null) return;
                        //去除二维码多余的
                        if (result.startsWith("EmmaBrain")) {
                            int totalLength1 = result.length();
                            String qinId = result.substring(9, totalLength1);
                            Log.e("烧苗内容", "二维码扫描结果qinId==>" + qinId);
                            final long parsedId;
                            try {
                                // A remainder that is empty, non-numeric or out of long range,
                                // such as "EmmaBrainabc", shows the error toast and stops.
                                parsedId = Long.parseLong(qinId);
                            } catch (NumberFormatException e) {
                                Log.e("烧苗内容", "二维码扫描结果qinId无效==>" + qinId);
                                showToast("用户二维码有误");
                                return;
                            }
                            // The lookup starts on a new thread. parsedId is final and assigned
                            // before the thread starts, so the Runnable can capture it.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    isStartGo(parsedId);
                                }
                            }).start();
                        }

                    }
                }
                break;

            case (1024):

                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Asks the server, with the auth header, whether a relation with user fanhuiid already exists.
     * A code other than 200 shows nothing, while the error and failure callbacks toast the
     * message.
     */
    private void isStartGo(long fanhuiid) {
        new HttpClient.Builder()
                .baseUrl("https://app.health-platform.example/app/")
                .addHeader(Constants.Authorization+GetInfo.getToken())
                .url("doctor/relation/have/relation")
                .bodyType(3, GetHerInforByUserIDBean.class)
                .params("kinUsersId", fanhuiid + "")
                .build(0)
                .get(new OnResultListener<GetHerInforByUserIDBean>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onSuccess(GetHerInforByUserIDBean re) {
                        if (200 == re.getCode()) {
                            // An existing relation shows the server's message. Otherwise it opens
                            // the add-friend screen with that user's id and profile, or shows a
                            // toast when no user came back.
                            if (re.getData().isHaveKinRelations()) {
                                showToast(re.getData().getMessage());
                            } else {
                                if (re.getData().getSysUser() != null) {
                                    ARouter.getInstance()
                                            .build("/mine/addandshowfriends")
                                            .withString("userId", fanhuiid + "")
                                            .withString("avatar", re.getData().getSysUser().getAvatar())
                                            .withString("name", re.getData().getSysUser().getName())
                                            .withString("sex", re.getData().getUserInfo().getSex())
                                            .withString("age", re.getData().getUserInfo().getBirthday())
                                            .withString("address", re.getData().getUserInfo().getRegion())
                                            .navigation();
                                } else {
                                    showToast("用户二维码有误");
                                }
                            }
                        }
                    }

                    @SuppressLint("LongLogTag")
                    @Override
                    public void onError(int code, String msg) {
                        Log.e("烧苗内容", "onError=====>" + msg);
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(String e) {
                        Log.e("烧苗内容", "onFailure=====>" + e);
                        showToast(e);
                    }
                });
    }

    @OnClick({R2.id.main01Lay, R2.id.main02Lay, R2.id.main03Lay})
    public void onClick(View v) {
        int i = v.getId();
        hideBottom();
        if (i == R.id.main01Lay) {
            ViewPager2.setCurrentItem(0);
            imgbot01.setImageResource(R.mipmap.main_xiaoxi_select);
            tvboto1.setTextColor(getResources().getColor(R.color.textmainselectcolor));
        } else if (i == R.id.main02Lay) {
            ViewPager2.setCurrentItem(1);
            imgbot02.setImageResource(R.mipmap.main_huanzhe_select);
            tvboto2.setTextColor(getResources().getColor(R.color.textmainselectcolor));
        } else if (i == R.id.main03Lay) {
            ViewPager2.setCurrentItem(2);
            imgbot03.setImageResource(R.mipmap.main_wode_select);
            tvboto3.setTextColor(getResources().getColor(R.color.textmainselectcolor));
        }
    }

    /**
     * Puts every tab back to its unselected icon and text colour. Callers then highlight the one
     * they select.
     */
    private void hideBottom() {
        imgbot01.setImageResource(R.mipmap.main_xiaoxi);
        imgbot02.setImageResource(R.mipmap.main_huanzhe);
        imgbot03.setImageResource(R.mipmap.main_wode);
        tvboto1.setTextColor(getResources().getColor(R.color.textmainColor));
        tvboto2.setTextColor(getResources().getColor(R.color.textmainColor));
        tvboto3.setTextColor(getResources().getColor(R.color.textmainColor));
    }

    /**
     * Static, so it is shared by every instance, and it starts at 0. main() copies it into
     * mqcodeToint.
     */
    public static int MQcODE = 0;

    public static int i = 0;

    @Override
    protected void onResume() {
        super.onResume();

        Log.e("重新进入测试", "MainActivity2 -------------onResume-》");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The matching unregister for main(). Without it, EventBus would keep delivering to this
        // destroyed screen.
        Log.e("手表初始化", "首页onDestroy");

        //反注册
        EventBus.getDefault().unregister(this);


    }

    /**
     * Guards Clearlogin so the cache wipe and IM logout run at most once per instance of this
     * screen.
     */
    boolean clearlogin = true;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Clearlogin(ClearLoginBean clearLoginBean) {

        Log.e("DemoDataServerTest", "11111111");

        // Only events with isClearshow true count. The first one wipes and logs out; later ones
        // find clearlogin false and do nothing.
        if (clearLoginBean.isClearshow()) {
            Log.e("DemoDataServerTest", "222222=====>" + clearlogin);
            if (clearlogin) {
                // Clears the local database data and then each login, device and health cache key
                // below before logging out of IM. Because updatecode is removed, the next start
                // runs the version check.
                MyDaoData.getInstance().deleteAllOnedata();
                Log.e("DemoDataServerTest", "333333");
                SPUtils.getInstance().remove(Constants.DoctorInfo);
                SPUtils.getInstance().remove(Constants.tokenkey);
                SPUtils.getInstance().remove("congSize");
                SPUtils.getInstance().remove("updatecode");
                SPUtils.getInstance().remove("cityaddcode");
                //解绑标识
                SPUtils.getInstance().remove("uninstall_app");
                //美奇记录
                SPUtils.getInstance().remove("mqcodeToint");
                //头像
                SPUtils.getInstance().remove("putJxHeadImgUrl");

                //手表
                SPUtils.getInstance().remove("shoubiaomac");
                SPUtils.getInstance().remove("shoubiaoname");

                SPUtils.getInstance().remove("xinlv");
                SPUtils.getInstance().remove("xueya");
                SPUtils.getInstance().remove("bushudata");
                SPUtils.getInstance().remove("sleeepdata");
                SPUtils.getInstance().remove("hunhedata");
                SPUtils.getInstance().remove("yangstyle");
                SPUtils.getInstance().remove("longTimeShowDialog");

                SPUtils.getInstance().remove("bingbleid");

                SPUtils.getInstance().remove("onlycodema");


                // The success and error paths do the same thing: killAll, open the splash route
                // with timeshow 66, and finish. A failed IM logout therefore still ends the
                // session on this device.
                TUILogin.logout(new TUICallback() {
                    @Override
                    public void onSuccess() {
                        Log.e("退出腾讯云", "onSuccess");
                        killAll();
                        ARouter.getInstance().build("/main/splash").withInt("timeshow", 66).navigation();
                        finish();

                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        Log.e("退出腾讯云", "onError");
                        killAll();
                        ARouter.getInstance().build("/main/splash").withInt("timeshow", 66).navigation();
                        finish();

                    }
                });

            }
            // Set once the wipe has started, before the logout completes, so a second event
            // arriving during logout is ignored.
            clearlogin = false;
        }
    }


    //获取个人信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeUserInfo(ChangeUserInfoEvent messageEvent) {
        // Any ChangeUserInfoEvent refetches the settings; the event's contents are not read.
        getSettingUserInfo();
    }

    //获取用户设置详细信息
    private void getSettingUserInfo() {
        // Fetches the settings for the current doctor id with the auth header. On code 200 the
        // data part is stored as JSON under Constants.SetUserx, replacing the previous copy. Other
        // outcomes are only logged, so the old cache stays in place.
        new HttpClient.Builder()
                .baseUrl("https://app.health-platform.example/app/")
                .addHeader(Constants.Authorization+GetInfo.getToken())
                .url("system/userSet/one")
                .bodyType(3, MyODiealBean.class)
                .params("userId", GetInfo.getDoctorId())
                .build(0)
                .get(new OnResultListener<MyODiealBean>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onSuccess(MyODiealBean re) {
                        Log.e("获取用户设置详细信息", "re============>0" + new Gson().toJson(re));
                        if (200 == re.getCode()) {
                            Gson gson = new Gson();
                            SPUtils.getInstance().put(Constants.SetUserx, gson.toJson(re.getData()));
                        }
                    }

                    @SuppressLint("LongLogTag")
                    @Override
                    public void onError(int code, String msg) {
                        Log.e("获取用户设置详细信息", "re=======onError=====>0" +  msg);
                    }

                    @Override
                    public void onFailure(String e) {
                        Log.e("获取用户设置详细信息", "re======onFailure======>0" + e);
                    }
                });
    }


}
