/*
 * Splash screen that decides where a launched user goes next. main hides the version label,
 * registers on EventBus and reads push-related extras, then either fetches the doctor's profile
 * when logged in or opens login after tiem ms. A profile response with code 200 is cached in
 * SPUtils and its authentication flag is passed to next, which routes to identity selection, the
 * main screen, a chat, or a review screen, keeping the splash up for at least two seconds from the
 * request start. Any other response, a failure, or a ClearLoginBean event clears the cached
 * profile and goes to login. splashHandler carries the delayed jumps so onDestroy can cancel them.
 */
package com.lantalin.emma_main;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.ClearLoginBean;
import com.lantalin.emma_common.bean.classbean.UserInfoBeanX;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.SPUtils;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/main/splash")
public class SplashActivity extends BaseActivity {
    /**
     * Set just before the profile request; next subtracts it from the response time. Only the
     * logged-in path sets it, and only that path reaches next.
     */
    private long startTime;
    private final Handler splashHandler = new Handler();
    /**
     * Delay in milliseconds before the login redirect and before each push-driven navigation.
     */
    int tiem = 1000;
    int timeshow = 0;
    String content = "";
    String sendler = "";
    String title = "";
    /**
     * From the launching intent: 66 and 77 choose push-specific destinations in next; any other
     * value, including the default 0, opens the plain main screen.
     */
    int pushNum = 0;

    @BindView(R2.id.versionTv)
    TextView versionTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);
        versionTv.setVisibility(View.GONE);
        versionTv.setText("正式环境");
        // The guard avoids registering twice, which EventBus refuses with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getIntents();
        if (GetInfo.isLogin()) {
            startTime = System.currentTimeMillis();
            getUserInfoOne();
        } else {
            // Not logged in: show the splash for tiem (1000 ms), then go to login.
            splashHandler.postDelayed(new Runnable() {
                public void run() {
                    gotoLogin();
                }
            }, tiem);
        }
    }

    /**
     * Missing int extras fall back to 0; missing string extras replace the "" defaults with null,
     * and those values are forwarded unchanged by next.
     */
    private void getIntents() {
        Intent intent = getIntent();
        timeshow = intent.getIntExtra("timeshow", 0);
        pushNum = intent.getIntExtra("pushNum", 0);
        Log.e("用户在线客服", "pushNum====>" + pushNum);

        content = intent.getStringExtra("content");
        sendler = intent.getStringExtra("sendler");
        title = intent.getStringExtra("title");
    }

    //获取用户信息
    private void getUserInfoOne() {
        Log.e("登录islogioin", "22222222222222");
        // GET doctor/user/one with the stored doctorId, with the body parsed into UserInfoBeanX.
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.baseUrl("https://app.clinic-portal.example/app/")
                .url("doctor/user/one")
                .bodyType(3, UserInfoBeanX.class)
                .params("doctorId", GetInfo.getDoctorId())
                .build(0)
                .get(new OnResultListener<UserInfoBeanX>() {
                    @Override
                    public void onSuccess(UserInfoBeanX result) {
                        Log.e("登录islogioin", "33333333==》" + new Gson().toJson(result));
                        Log.e("获取用户数据", "re===========88888========>0" + new Gson().toJson(result));
                        // Only code 200 counts as success; any other code is handled like a
                        // network error and sends the user to login.
                        if (result.getCode() == 200) {
                            String user = new Gson().toJson(result.getData());
                            Log.e("获取用户数据", "re=========99999==========>0" + user);
                            // Caches the profile JSON under Constants.DoctorInfo; gotoLogin
                            // removes the same key so a failed check leaves no stale profile
                            // behind.
                            SPUtils.getInstance().put(Constants.DoctorInfo, user);
                            next(result.getData().getAuthenticationFlag(), result.getData().getDoctorType());
                        } else {
                            gotoLogin();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("登录islogioin", "onError4444444444" + message);

                        gotoLogin();
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("登录islogioin", "onError555555555" + message);
                        gotoLogin();
                    }
                });
    }

    /**
     * Clears the cached profile, opens login, then finishes so back navigation cannot return to
     * the splash.
     */
    public void gotoLogin() {
        SPUtils.getInstance().remove(Constants.DoctorInfo);
        GetInfo.goLogin();
        this.finish();
    }

    /**
     * 下一步方法
     *
     * @param flag 状态  0：未认证，1：已认证，2：待审核
     */
    public void next(String flag, int doctorType) {
        // Example: a 500 ms request gives a delay of 1500, and a 2500 ms request gives a delay of
        // 0.
        long endTime = System.currentTimeMillis();
        // Elapsed time of the profile request, measured from the startTime set before it was sent.
        long secondTime = endTime - startTime;
        long delay;
        if (secondTime > 2 * 1000) {
            // Requests longer than two seconds get no extra wait, so postDelayed never receives a
            // negative delay; exactly 2000 ms also gives 0.
            delay = 0;
        } else {
            delay = 2 * 1000 - secondTime;
        }
        splashHandler.postDelayed(new Runnable() {
            public void run() {
                // A flag other than "0", "1" or "2" navigates nowhere, but the splash still
                // finishes below.
                if ("0".equals(flag)) {
                    ARouter.getInstance().build("/login/selectidentity").navigation();
                } else if ("1".equals(flag)) {
                    // The push-driven jumps are posted on a new Handler rather than splashHandler,
                    // so the finish below and the onDestroy cleanup do not cancel them; they run
                    // tiem ms after the splash has closed.
                    if (pushNum == 66) {
                        //跳转进入系统通知通知
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // Forwards the push's content, sendler and title to the main
                                // screen, with pushNum 66 marking it as a notification launch.
                                ARouter.getInstance().build("/main/main").withString("content", content).withString("sendler", sendler).withString("title", title).withInt("pushNum", 66).navigation();
                            }
                        }, tiem);

                    } else if (pushNum == 77) {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                //跳转进入病人聊天界面
                                ContactUtils.startChatActivity(sendler, 1, title, "");

                            }
                        }, tiem);

                    } else {
                        ARouter.getInstance().build("/main/main").navigation();

                    }

                } else if ("2".equals(flag)) {
                    ARouter.getInstance().build("/login/reviewdoctor").withInt("doctortype", doctorType).navigation();
                }

                // Runs after every branch, so the splash leaves the back stack whichever screen it
                // opened.
                SplashActivity.this.finish();
            }
        }, delay);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable on splashHandler, so no login or routing
        // jump fires after the activity is destroyed.
        splashHandler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread whenever a ClearLoginBean is posted while the splash is
     * registered, forcing a return to login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Clearlogin(ClearLoginBean clearloginbean) {
        gotoLogin();

    }
}
