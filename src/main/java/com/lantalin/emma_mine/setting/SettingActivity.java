/*
 * Shows the settings screen and handles the actions on it: WeChat bind and unbind, phone change,
 * cache clearing, the version check, the pay password check, account cancellation and logout. When
 * the user is logged in, main checks for a newer version, reads the cache size and creates the
 * WeChat API. onResume then refreshes the phone and WeChat labels from GetInfo's stored user info.
 * The network calls go through HttpClient.Builder, and each success handler writes any change back
 * through GetInfo.setValuex or SPUtils. EventBus delivers the WeChat authorization code and the
 * pay-password-set signal on the main thread, and a Handler finishes cache clearing after a
 * one-second delay.
 */
package com.lantalin.emma_mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.MyCommonAppliction;
import com.lantalin.emma_common.bean.SetPayPassSuccessEvent;
import com.lantalin.emma_common.bean.StringResponseBean;
import com.lantalin.emma_common.bean.UpdateVersonBean;
import com.lantalin.emma_common.bean.classbean.AppGetInfoX;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.event.SendWxCodeEvent;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.meiqi.MyDaoData;
import com.lantalin.emma_common.view.APKVersionCodeUtils;
import com.lantalin.emma_common.view.DataCleanManager;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.lantalin.emma_mine.aboutme.ChangeBindPhoneActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置页面
 */
@Route(path = "/mine/setting")
public class SettingActivity extends  BaseActivity {
    /**
     * ButterKnife fills these view fields in main when it calls ButterKnife.bind, so every view
     * reference is null before that call.
     */
    @BindView(R2.id.backImg)
    LinearLayout backImg;

    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.clearTv)
    TextView clearTv;
    @BindView(R2.id.wecatlay)
    RelativeLayout wecatlay;
    @BindView(R2.id.vcodeTv)
    TextView vcodeTv;
    @BindView(R2.id.gengxinlay)
    RelativeLayout gengxinlay;
    @BindView(R2.id.clearlay)
    RelativeLayout clearlay;
    @BindView(R2.id.zhuxiaoLay)
    RelativeLayout zhuxiaoLay;
    @BindView(R2.id.paypasslay)
    RelativeLayout paypasslay;
    @BindView(R2.id.noLoginxlay)
    LinearLayout noLoginxlay;
    @BindView(R2.id.ikm)
    ImageView ikm;
    @BindView(R2.id.wecatTv)
    TextView wecatTv;
    @BindView(R2.id.paypassTv)
    TextView paypassTv;
    /**
     * Created only in the logged-in branch of main; the WeChat bind request in onClick sends
     * through it.
     */
    private IWXAPI api;
    @BindView(R2.id.wecatphoneTv)
    TextView wecatphoneTv;
    /**
     * Set only by getWxCode from a type-2 SendWxCodeEvent; BindWecatId and unbindWecat both send
     * the field's current value as the JSON "code".
     */
    String wecatcode="";
    @BindView(R2.id.logitOutLay)
    LinearLayout logitOutLay;
    @BindView(R2.id.redDianView)
    View redDianView;
    @BindView(R2.id.wecatPhonelay)
    RelativeLayout wecatPhonelay;
    /**
     * Only shwoverson writes meVerson and haveNewVersion, and it writes them together, so
     * haveNewVersion being true means meVerson holds the response that set it.
     */
    UpdateVersonBean meVerson;
    boolean haveNewVersion=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        // EventBus throws if a subscriber is registered twice, so the check guards against that.
        // onDestroy unregisters the activity, which makes the registration last exactly as long as
        // the activity does.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(SettingActivity.this);
        vcodeTv.setText("Version "+APKVersionCodeUtils.getVerName(this));
        /**
         * 判断是否有版本更新
         */
        if (GetInfo.isLogin()) {
            // The version check, the WeChat API and the cache size are set up only for a logged-in
            // user; the logged-out branch just hides the account sections.
            appVersionsLatest();
            zhuxiaoLay.setVisibility(View.VISIBLE);
            logitOutLay.setVisibility(View.VISIBLE);
            noLoginxlay.setVisibility(View.VISIBLE);
            api = WXAPIFactory.createWXAPI(this,  MyCommonAppliction.WECAT_APP_ID, false);
            getIntents();
            // Reads the size of the app's internal cache directory for the clear-cache row. If the
            // size cannot be read, the exception is printed and the label keeps its layout text.
            File file=new File(this.getCacheDir().getPath());
            try {
                clearTv.setText(  DataCleanManager.getCacheSize(file));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            noLoginxlay.setVisibility(View.GONE);
            logitOutLay.setVisibility(View.GONE);
            zhuxiaoLay.setVisibility(View.GONE);
        }
        // Shows "未设置" when the stored pay password is empty and blank text otherwise; settPayPass
        // repeats the same rule after a password is set.
        paypassTv.setText(TextUtils.isEmpty(GetInfo.getInfoX().getPayPassword())?"未设置":"");
    }

    /**
     * 检测app版本
     */
    private void appVersionsLatest() {
        // Sends the installed version name together with the platform and market. The server
        // replies with whether a newer version exists and the details needed to open the update
        // screen.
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
                    @Override
                    public void onSuccess(UpdateVersonBean re) {
                        Log.e("判断是否要更新", "=====>" + new Gson().toJson(re));
                        // The reply is acted on only when its body code is 200. In that case the
                        // red dot shows whether an update exists, and the bean is kept only when
                        // one does.
                        if (200 == re.getCode()) {
                            boolean updata = re.getData().isHaveNewVersion();
                            if (updata) {
                                redDianView.setVisibility(View.VISIBLE);
                                shwoverson(re,updata);
                            } else {
                                redDianView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Log.e("判断是否要更新", "onError=====>" + msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e("判断是否要更新", "onFailure=====>" + msg);
                    }
                });
    }

    /**
     * 保存新版本信息
     */
    private void shwoverson( UpdateVersonBean re, boolean updata) {
        meVerson=re;
        haveNewVersion=updata;
    }

    @Override
    protected void onResume() {
        super.onResume();
        setDataix();
    }

    private void setDataix() {
        // Runs on every resume, so the labels pick up changes made on screens opened from here,
        // such as ChangeBindPhoneActivity or a WeChat bind.
        if (GetInfo.getInfoX()!=null){
            if (!TextUtils.isEmpty(GetInfo.getInfoX().getPhone())){
                String phone = GetInfo.getInfoX().getPhone();
                // Keeps the first three digits and everything from index 7 on. For example,
                // 13812345678 becomes "138" + "****" + "5678" = 138****5678.
                String phones=phone.substring(0,3)+"****"+phone.substring(7);
                wecatphoneTv.setText(phones);
            }
            if (!TextUtils.isEmpty(GetInfo.getInfoX().getWeixinId())){
                wecatTv.setText("已绑定");
            }else{
                wecatTv.setText("未绑定");
            }
        }

    }

    private void getIntents() {
        getIntent();
    }

    @OnClick({R2.id.backImg, R2.id.wecatPhonelay,R2.id.wecatlay, R2.id.clearlay, R2.id.logitOutLay,   R2.id.gengxinlay,R2.id.zhuxiaoLay,R2.id.paypasslay})
    public void onClick(View v) {
        // All bound rows share this handler, which tells them apart by view id.
        if (v.getId() == R.id.backImg) {
            finish();
        }else if (v.getId() == R.id.zhuxiaoLay) {
            startActivity(new Intent(SettingActivity.this, CancellationActivity.class));
        }else if (v.getId() == R.id.wecatPhonelay) {
            startActivity(new Intent(SettingActivity.this, ChangeBindPhoneActivity.class));
        }else if (v.getId() == R.id.wecatlay) {
           // canClick800 throttles repeated taps. With a WeChat id already stored, the confirm
           // dialog leads to unbindWecat; without one, an authorization request is sent instead.
           if (ClickUtil.canClick800()&&GetInfo.getInfoX()!=null){
               if (!TextUtils.isEmpty(GetInfo.getInfoX().getWeixinId())){
                   DialogUitl.WEcATshow(SettingActivity.this, new DialogUitl.ImagesShow() {
                       @Override
                       public void onItemClick(String bean) {
                           unbindWecat();
                       }
                   });
               }else{
                   // The "yangstyle" preference is written before the request goes out, so it is
                   // already stored when the authorization result comes back.
                   SPUtils.getInstance().put("yangstyle","bind");
                   SendAuth.Req req = new SendAuth.Req();
                   req.scope = "snsapi_userinfo";
                   req.state = "wechat_sdk_demo_test";
                   // The reply is not returned here. getWxCode receives it when a type-2
                   // SendWxCodeEvent arrives and continues the bind from there.
                   api.sendReq(req);
               }
           }
        }else if (v.getId() == R.id.gengxinlay) {
            if (GetInfo.isLogin()) {
                if (ClickUtil.canClick800()){
                    // Version details are read from meVerson only when the startup check reported
                    // an update. Otherwise the user only sees a toast.
                    if (haveNewVersion) {
                        String appMarket = meVerson.getData().getAppMarket();
                        String downloadUrl = meVerson.getData().getDownloadUrl();
                        String explainInfo = meVerson.getData().getExplainInfo();
                        String latest = meVerson.getData().getLatest();
                        String version = meVerson.getData().getVersion();
                        boolean needUpdate = meVerson.getData().isNeedUpdate();
                        ARouter.getInstance().build("/main/updateverson")
                                .withString("appMarket", appMarket)
                                .withString("downloadUrl", downloadUrl)
                                .withString("explainInfo", explainInfo)
                                .withBoolean("haveNewVersion", haveNewVersion)
                                .withString("latest", latest)
                                .withString("version", version)
                                .withBoolean("needUpdate", needUpdate)
                                .navigation();
                    } else {
                        showToast("已是最新版本！");
                    }
                }
            }
        }else if (v.getId() == R.id.clearlay) {
            if (GetInfo.isLogin()) {
                // Local database rows are deleted first. The cache folder is then deleted
                // synchronously while the progress HUD is showing.
                MyDaoData.getInstance().deleteAllOnedata();
                Message message = new Message();
                if (svProgressHUD==null){
                     svProgressHUD = new SVProgressHUD(this);
                    svProgressHUD.showWithStatus("");
                }else{
                    svProgressHUD.showWithStatus("");
                }
                try {
                    DataCleanManager.deleteFolderFile(this.getCacheDir().getPath(), false);
                    // what=1 marks a successful delete and what=2 a failed one; handleMessage
                    // chooses its branch by this value.
                    message.what=1;
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what=2;
                }
                // The one-second delay keeps the HUD on screen for at least that long before
                // handleMessage dismisses it.
                handler.sendMessageDelayed(message,1000);
            }
        }else if (v.getId() == R.id.logitOutLay) {
            DialogUitl build = new DialogUitl();
            build.loginoutDialog(this, new DialogUitl.ImagesShow() {
                @Override
                public void onItemClick(String bean) {
                    LogOutApp();
                }
            });
        }else if (v.getId() == R.id.paypasslay){
            // With no pay password stored, the user is routed to /mine/authusercode. Otherwise the
            // current password must be verified first through inputPayPass.
            if(TextUtils.isEmpty(GetInfo.getInfoX().getPayPassword())){
                ARouter.getInstance().build("/mine/authusercode").navigation();
            }else{
                inputPayPass();
            }
         }
    }
    private SVProgressHUD svProgressHUD;
    public void inputPayPass() {
        // The dialog's callback string either selects the /mine/authusercode route, when it equals
        // "77", or is treated as the entered password.
        DialogUitl.PayPassDialog(this, new DialogUitl.ImagesShow() {
            @Override
            public void onItemClick(String num) {
                if("77".equals(num)){
                    ARouter.getInstance().build("/mine/authusercode").navigation();
                }else{
                    // The lockout window is 10 * 60 * 1000 = 600000 ms. If the last lockout was
                    // stored 300000 ms ago, then 300000 < 600000 and the fail tip is shown without
                    // contacting the server. A missing key yields 0, which makes the elapsed time
                    // far larger than the window.
                    long payPassErrTime = SPUtils.getInstance().getLong(Constants.PayPassErrTime, 0L);
                    long millis = System.currentTimeMillis() - payPassErrTime;
                    if(millis<10*60*1000){
                        DialogUitl.showPayPassFailTip(SettingActivity.this);
                    }else{
                        // payPassErrNum lives only in this activity instance, while the lockout
                        // timestamp is kept in SPUtils. The counter is reset by a successful
                        // check, by SetPayPassSuccessEvent, or when a lockout starts.
                        if(payPassErrNum>=5){
                            //启动等待
                            SPUtils.getInstance().put(Constants.PayPassErrTime,System.currentTimeMillis());
                            payPassErrNum=0;
                            DialogUitl.showPayPassFailTip(SettingActivity.this);
                        }else{
                            // The password check is asynchronous. The stored lockout time is
                            // removed straight after the request is sent, not when the reply
                            // arrives.
                            authPayPass(num);
                            SPUtils.getInstance().remove(Constants.PayPassErrTime);
                        }
                    }
                }
            }
        });
    }

    /**
     * 解绑 微信
     */
    private void unbindWecat() {
        // Posts the current wecatcode as JSON and parses the raw string reply by hand. A non-200
        // code shows the server's msg, and a parse error is only logged.
        JSONObject object=new JSONObject();
        object.put("code",wecatcode);
        new HttpClient.Builder()
                .baseUrl("https://app.health-platform.example/app/")
                .url("doctor/user/unbind/weixinId")
                .bodyType(1,String.class)
                .paramsJson(object.toString())
                .build(0)
                .postJson(new OnResultListener<String>() {
                    @Override
                    public void onSuccess(String re) {
                        Log.e("获取用户数据", "re=绑定微信===========>0" + re);
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(re);
                            // Any non-200 body code returns early with the server message, so the
                            // local binding is left unchanged.
                            if (jsonObject.getInt("code") != 200) {
                                showToast(jsonObject.getString("msg"));
                                return;
                            }
                        } catch (Exception e) {
                            Log.e("获取用户数据", "re=parse===========>0" + e.getMessage());
                            return;
                        }
                        showToast("解绑成功");
                        // The local weixinId is cleared only when the body carries code 200.
                        AppGetInfoX infoX = GetInfo.getInfoX();
                        infoX.setWeixinId("");
                        GetInfo.setValuex(infoX);
                        wecatTv.setText("未绑定");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Log.e("获取用户数据", "re=onError===========>0" + msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e("获取用户数据", "re=onFailure===========>0" + msg);
                    }
                });
    }

    /**
     * 绑定微信
     */
    private void BindWecatId() {
        // Adds the Authorization header built from the stored token. This call runs after
        // getWxCode has already set the label to bound, so each failure path calls setDataix to
        // reset the label from the stored user info.
        JSONObject object = new JSONObject();
        object.put("code", wecatcode);
        new HttpClient.Builder()
                .baseUrl("https://app.health-platform.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("doctor/user/update/weixinId")
                .bodyType(1, String.class)
                .paramsJson(object.toString())
                .build(0)
                .postJson(new OnResultListener<String>() {
                    @Override
                    public void onSuccess(String re) {
                        try {
                            // The body is parsed by hand because bodyType 1 delivers the raw
                            // string. Parse errors restore the labels from the stored user info.
                            org.json.JSONObject jsonObject = new org.json.JSONObject(re);
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                Log.e("获取用户数据", "re=绑定微信===========>0" + re);
                                showToast("绑定成功");
                                AppGetInfoX infoX = GetInfo.getInfoX();
                                // The stored WeChat id becomes the authorization code that was
                                // just sent. onResume's setDataix then keeps showing the account
                                // as bound.
                                infoX.setWeixinId(wecatcode);
                                GetInfo.setValuex(infoX);
                                wecatTv.setText("已绑定");
                            }else{
                                showToast(jsonObject.getString("msg"));
                                setDataix();
                            }
                        }catch (Exception e){
                            Log.e("获取用户数据", "re=parse===========>0" + e.getMessage());
                            setDataix();
                        }
                    }
                    @Override
                    public void onError(int code, String msg) {
                        Log.e("获取用户数据", "re=onError===========>0" + msg);
                        setDataix();
                    }
                    @Override
                    public void onFailure(String msg) {
                        Log.e("获取用户数据", "re=onFailure===========>0" + msg);
                        setDataix();
                    }
                });
    }

    /**
     * Incremented only by a non-200 reply in authPayPass. After five failed checks it reaches 5,
     * and the next submitted password stores the lockout time instead of calling the server.
     */
    private int payPassErrNum=0;
    /**
     * 校验 交易密码
     */
    private void authPayPass(String paypass) {
        JSONObject object=new JSONObject();
        // The request body carries the doctor id and the entered password as plain JSON fields;
        // the loader shows progress while the request runs.
        object.put("doctorId",GetInfo.getDoctorId());
        object.put("payPassword",paypass);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.health-platform.example/app/")
                .url("doctor/user/valid/payPassword")
                .bodyType(3,StringResponseBean.class)
                .paramsJson(object.toString())
                .build(0)
                .postJson(new OnResultListener<StringResponseBean>() {
                    @Override
                    public void onSuccess(StringResponseBean re) {
                        if(re.getCode()==200){
                            // A 200 reply carries validCacheId in its data, which is passed on to
                            // /mine/setpaypass. The counter and lockout time are cleared only on
                            // this path.
                            ARouter.getInstance().build("/mine/setpaypass").withString("validCacheId",re.getData() ).navigation();
                            payPassErrNum=0;
                            SPUtils.getInstance().remove(Constants.PayPassErrTime);
                        }else{
                            // Reopening the dialog after a wrong password lets the user retry, and
                            // the count then decides when inputPayPass starts the ten-minute
                            // lockout.
                            payPassErrNum++;
                            inputPayPass();
                            showToast(re.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors reopen the dialog without counting as a wrong password. onFailure
                        // below only shows the message.
                        inputPayPass();
                        showToast(msg);

                    }

                    @Override
                    public void onFailure(String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * 退出登录
     */
    private void LogOutApp() {
        // Posts to logout with no body. Local credentials are cleared only when the reply code is
        // 200; any other code, error or failure is only logged.
        new HttpClient.Builder()
                .baseUrl("https://app.health-platform.example/app/")
                .url("logout")
                .bodyType(3, getCodeBeanx.class)
                .build(0)
                .post(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx re) {
                        Log.e("获取用户数据", "re=33333333333333===========>" + new Gson().toJson(re));
                        int code = re.getCode();
                        if (code == 200) {
                            // Removes the stored doctor info, the token and the pay password
                            // lockout time before the chat SDK logout, so the saved login state is
                            // gone whichever callback runs.
                            SPUtils.getInstance().remove(Constants.DoctorInfo);
                            SPUtils.getInstance().remove(Constants.tokenkey);
                            SPUtils.getInstance().remove(Constants.PayPassErrTime);
                            // Both callbacks run killAll and open /login/logingo, so the app
                            // returns to login even if TUILogin.logout reports an error.
                            TUILogin.logout(new TUICallback() {
                                @Override
                                public void onSuccess() {
                                    Log.e("退出腾讯云", "onSuccess");
                                    killAll();
                                    ARouter.getInstance().build("/login/logingo").navigation();
                                }

                                @Override
                                public void onError(int errorCode, String errorMessage) {
                                    Log.e("退出腾讯云", "onError");
                                    killAll();
                                    ARouter.getInstance().build("/login/logingo").navigation();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Log.e("获取用户数据", "re=onError===========>" + msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e("获取用户数据", "re=onFailure===========>" + msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWxCode(SendWxCodeEvent tag) {
        // Only type-2 events are handled here; any other type is ignored.
        if (tag.getType() == 2) {
            wecatcode = tag.getCode();
            // 不记录授权码本身
            Log.e("微信获取===》", "微信获取===》wecatcode==》" + (TextUtils.isEmpty(wecatcode) ? "empty" : "received"));
            if(!TextUtils.isEmpty(wecatcode)){
                // The label is switched to bound before the server confirms. BindWecatId resets it
                // through setDataix if the bind fails.
                wecatTv.setText("已绑定");
                BindWecatId();
            }else{
                wecatTv.setText("未绑定");
            }
        }
    }
    /**
     * Created when the activity is constructed on the main thread, so its messages are handled
     * there and may update views.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Case 1 follows a successful delete, dismisses the HUD and resets the size label.
            // Case 2 follows a failed delete and only dismisses the HUD, leaving the old size
            // shown.
            switch (msg.what) {
                case 1:
                    if (svProgressHUD!=null)
                        svProgressHUD.dismiss();
                    clearTv.setText("0.0KB");
                    break;
                case 2:
                    svProgressHUD.dismiss();
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settPayPass(SetPayPassSuccessEvent tag) {
        // Runs on the main thread after a pay password is set. It re-derives the label from stored
        // info and resets the failure count, so earlier wrong attempts no longer count towards the
        // lockout.
        paypassTv.setText(TextUtils.isEmpty(GetInfo.getInfoX().getPayPassword())?"未设置":"");
        payPassErrNum=0;
    }
}
