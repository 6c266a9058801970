/*
 * Registers the device with one vendor offline-push service, chosen by brand checks in a fixed
 * order: Xiaomi, Huawei, Meizu, vivo, then OPPO via Heytap support, then Google-services devices,
 * which are only logged. The constructor calls init at once, so creating the object starts
 * registration. The Huawei and vivo branches pass the token they obtain to the Tencent IM
 * offline-push manager under a fixed numeric id; the Xiaomi, Meizu and OPPO branches only register
 * with their vendor SDK using keys from PrivateConstants. Only the first matching branch runs, and
 * a device matching none does nothing.
 */
package com.lantalin.emma_main;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.push.HeytapPushManager;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.qcloud.tim.tuiofflinepush.PrivateConstants;
import com.tencent.qcloud.tim.tuiofflinepush.oempush.OPPOPushImpl;
import com.tencent.qcloud.tim.tuiofflinepush.utils.BrandUtil;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

public class TuiPushConfig {
    String TAG = "TuiPushConfig";
    /**
     * Used for every SDK call; the vivo branch switches to its application context for the push
     * client.
     */
    Context context;

    public TuiPushConfig(Context context) {
        this.context = context;
        init();
    }

    public void init() {
        Log.i(TAG, "华为start000000===》" + BrandUtil.isBrandHuawei());
        Log.i(TAG, "oppo start000000===》" + HeytapPushManager.isSupportPush(context));

        // The else-if order decides precedence: a device passing several checks uses the earliest
        // branch.
        if (BrandUtil.isBrandXiaoMi()) {
            Log.e("广播show通知", "小米离线推送===》");
            // 小米离线推送
            MiPushClient.registerPush(context, PrivateConstants.xiaomiPushAppId, PrivateConstants.xiaomiPushAppKey);
        } else if (BrandUtil.isBrandHuawei()) {
            Log.i(TAG, "华为start11111");
            Log.e("广播show通知", "华为离线推送===》");
            //华为离线推送
            HmsMessaging.getInstance(context).turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    Log.i(TAG, "华为start2222222===>" + task.isSuccessful());
                    if (task.isSuccessful()) {
                        Log.i(TAG, "huawei turnOnPush Complete");
                    } else {
                        Log.e(TAG, "huawei turnOnPush failed: ret=" + task.getException()
                                .getMessage());
                    }
                }
            });
            Log.i(TAG, "华为start3333333");
            // 切记不能在main线程里面调用获取token，否则会ANR
            new Thread() {
                @Override
                public void run() {
                    try {
                        Log.i(TAG, "华为start4444444");
                        // The app id read from the AGConnect configuration is only logged here.
                        String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
                        Log.i(TAG, "华为start555===》" + appId);
                        Log.i(TAG, "YOUR_HUAWEI_APP_ID===》YOUR_HUAWEI_APP_ID");
                        String token = HmsInstanceId.getInstance(context).getToken("YOUR_HUAWEI_APP_ID", "HCM");
                        Log.i(TAG, "huawei get token:" + token);

                        // A null or empty token is not passed to the IM SDK, so offline push stays
                        // unset for this launch.
                        if (!TextUtils.isEmpty(token)) {
                            // 将token设置给imsdk
                            final V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(27187L, token);
                            V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
                                @Override
                                public void onSuccess() {
                                    Log.e("setOffLinePushToken", "华为离线推送onSuccess");

                                }

                                @Override
                                public void onError(int code, String desc) {
                                    Log.e("setOffLinePushToken", "华为离线推送onError==code==>" + code);
                                    Log.e("setOffLinePushToken", "华为离线推送onError=desc===>" + desc);
                                }
                            });
                        }
                    } catch (ApiException e) {
                        Log.e(TAG, "huawei get token failed, " + e);
                    }
                }
            }.start();
        } else if (MzSystemUtils.isBrandMeizu(context)) {
            //魅族离线推送
            Log.e("广播show通知", "魅族离线推送===》");
            // Meizu registration needs just the app id and key; no result is handled here.
            PushManager.register(context, PrivateConstants.meizuPushAppId, PrivateConstants.meizuPushAppKey);
        } else if (BrandUtil.isBrandVivo()) {
            Log.e("广播show通知", "vivo离线推送");
            //vivo离线推送
            PushClient.getInstance(context).initialize();
            // The client is initialized first and then asked to turn push on; the result arrives
            // in onStateChanged.
            PushClient.getInstance(context.getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    Log.i(TAG, "vivopush turnOnPush  state = " + state);
                    String regId = PushClient.getInstance(context.getApplicationContext()).getRegId();
                    Log.i(TAG, "vivopus regId = " + regId);
                    // State 0 means push was turned on; only then is the registration id re-read
                    // and sent to the IM SDK, while other states are only logged.
                    if (state == 0) {
                        String vivoToken = PushClient.getInstance(context.getApplicationContext()).getRegId();
                        Log.i(TAG, "vivopush open vivo push success regId = " + vivoToken);
                        // The vivo registration id goes out under its own fixed id, distinct from
                        // the Huawei one.
                        final V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(27190L, vivoToken);
                        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                Log.e("setOffLinePushToken", "vivo离线推送onSuccess");

                            }

                            @Override
                            public void onError(int code, String desc) {
                                Log.e("setOffLinePushToken", "vivo离线推送onError==code==>" + code);
                                Log.e("setOffLinePushToken", "vivo离线推送onError=desc===>" + desc);
                            }
                        });
                    } else {
                        Log.i(TAG, "vivopush open vivo push fail state = " + state);
                    }
                }
            });
        } else if (HeytapPushManager.isSupportPush(context)) {
            //oppo离线推送
            Log.i(TAG, "oppo离线推送 ");
            Log.e("广播show通知", "oppo离线推送===》");
            // The notification channel is created before init and register; oppoPush is also
            // passed as the callback that receives the registration result.
            OPPOPushImpl oppoPush = new OPPOPushImpl();
            oppoPush.createNotificationChannel(context);
            HeytapPushManager.init(context, false);
            HeytapPushManager.register(context, PrivateConstants.oppoPushAppKey, PrivateConstants.oppoPushAppSecret, oppoPush);
        } else if (BrandUtil.isGoogleServiceSupport()) {
            // Devices with Google services get no registration here, only this log line.
            Log.e("广播show通知", "其他离线推送===》");
        }
    }
}
