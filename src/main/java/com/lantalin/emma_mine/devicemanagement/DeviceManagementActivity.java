/*
 * Shows the signed-in user's watch and glucose meter, lets the user unbind or reconnect the watch,
 * end a meter's wear, or add either device. Each onResume resets the watch panel and fires two
 * authorized GET requests whose callbacks fill the two panels. The callbacks also set the
 * handsBiao and xueyi flags and keep the latest records in biaobean and managerDeviceBean, which
 * later clicks read. EventBus events posted elsewhere hide the meter panel after wear ends, or
 * refresh status text after Bluetooth is toggled. Every navigation to a search or link screen
 * first asks for the location permissions.
 */
package com.lantalin.emma_mine.devicemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.LanyaShowBean;
import com.lantalin.emma_common.bean.MeiqiDeviHistoryBean;
import com.lantalin.emma_common.bean.NoHandsBean;
import com.lantalin.emma_common.bean.ShoubIaoBean;
import com.lantalin.emma_common.bean.UserSettingBean;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.bean.deleteXueYI;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_common.xutils.BluetoothUtil;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.tools.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout comes from getLayoutId, and setup runs in the main(Bundle) override rather than in
 * onCreate, both being hooks of BaseActivity.
 */
public class DeviceManagementActivity extends BaseActivity {


    @BindView(R2.id.backLay)
    LinearLayout backLay;
    @BindView(R2.id.rightTopImg)
    ImageView rightTopImg;

    @BindView(R2.id.sebeiImg)
    ImageView sebeiImg;//手表图片
    @BindView(R2.id.shebeiNameTv)
    TextView shebeiNameTv;//设备名字
    @BindView(R2.id.biaoStyleTv)
    TextView biaoStyleTv;//状态
    @BindView(R2.id.biaoDianTv)
    TextView biaoDianTv;//电量
    @BindView(R2.id.againLianTv)
    TextView againLianTv;//再次重连接
    @BindView(R2.id.setColorTv)
    TextView setColorTv;//设置底色
    @BindView(R2.id.jiankangjcTv)
    TextView jiankangjcTv;//健康检测
    @BindView(R2.id.deleteSTv)
    TextView deleteSTv;//删除手表

    @BindView(R2.id.addBiaolay)
    LinearLayout addBiaolay;//添加手表
    @BindView(R2.id.addxueyilay)
    LinearLayout addxueyilay;//添加血糖仪

    @BindView(R2.id.xuetangYyiLay)
    LinearLayout xuetangYyiLay;//血糖仪模块
    @BindView(R2.id.xueyiNameTv)
    TextView xueyiNameTv;//设备名字
    @BindView(R2.id.xueyiStyleTv)
    TextView xueyiStyleTv;//状态
    @BindView(R2.id.xueyiDianTv)
    TextView xueyiDianTv;//电量
    @BindView(R2.id.xueyiImg)
    ImageView xueyiImg;//图片
    @BindView(R2.id.xueyiTimeTv)
    TextView xueyiTimeTv;//有效日期
    @BindView(R2.id.faseqiTv)
    TextView faseqiTv;//发射器号
    @BindView(R2.id.xueOnleOneTv)
    TextView xueOnleOneTv;//唯一码
    @BindView(R2.id.deletexueyiSTv)
    TextView deletexueyiSTv;//删除佩戴


    @BindView(R2.id.shoubiaoLay)
    LinearLayout shoubiaoLay;//手表模块


    /**
     * True means the latest meter record is not in use. getMeiQiDevice and the deleteXueYI event
     * set it, and the add-meter click reads it: true opens the link flow, while false only shows a
     * dialog. It starts false, so a tap before the first response arrives shows the dialog.
     */
    boolean xueyi = false;
    /**
     * True means the watch request returned no device. It is also set after a successful unbind.
     * The add-watch click opens the search flow only when it is true.
     */
    boolean handsBiao = false;
    /**
     * The current skin colour passed to the colour dialog. It starts at "3", getUserInfo puts "3"
     * back if it is empty, and updateUserInfo overwrites it before its request is sent.
     */
    private String sbSkinColor = "3";
    /**
     * Created in main, where its receiver is registered with this activity as context.
     * getBlueToothState() picks the meter's connected or unconnected text.
     */
    private BluetoothUtil bluetoothUtil;
    /**
     * Compared against 10, 6 and 3 when the watch panel is filled. With its starting value of 5,
     * setShoubiaoMessage takes the last branch: disconnected text, reconnect shown, no battery
     * call.
     */
    int bleState = 5;
    /**
     * The watch record from the last response that carried data. deleteHands reads its MAC and
     * name, so an unbind needs such a response first.
     */
    ShoubIaoBean.DataBean biaobean;
    /**
     * Coarse and fine location, requested before each navigation to the watch search or meter link
     * screen.
     */
    private String[] permissionArray = new String[]{
            Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION,
    };
    /**
     * Set only by setXuetangyi, so it stays null until a response reports a meter in use. It
     * guards both the end-wear click and the Bluetooth-event status update.
     */
    MeiqiDeviHistoryBean.DataBean.MeiqiDeviceBean managerDeviceBean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_management;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Views are bound before anything else touches them. EventBus registration here pairs with
        // the unregister in onDestroy, so subscriptions last for the whole activity lifetime.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Only makes sure sbSkinColor has a value; no request is made.
        getUserInfo();
        bluetoothUtil = new BluetoothUtil();
        bluetoothUtil.registerBluetoothReceiver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example after the pairing or end-wear screens.
        // The watch panel is reset to disconnected, then both devices are fetched again. The two
        // responses may arrive in either order, and each touches only its own views and flag.
        shouBiaoView();
        getMeiQiDevice();
        watchDeviceoneUsersx();//获取手表
    }

    /**
     * Fetches the user's current watch with a bearer header built from the stored token. Code 200
     * with data shows the panel and fills it. Code 200 without data hides the panel and allows
     * adding a watch. Any other code, onError or onFailure leaves the views and flags unchanged.
     */
    private void watchDeviceoneUsersx() {
        new HttpClient.Builder()
                .baseUrl("https://api.devicecare.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/watchDevice/one/user")
                .bodyType(3, ShoubIaoBean.class)
                .build(0).get(new OnResultListener<ShoubIaoBean>() {
            @Override
            public void onSuccess(ShoubIaoBean result) {
                Log.e("获取设备", "手表设备===>" + new Gson().toJson(result));
                if (result.getCode() == 200) {
                    if (result.getData()!=null){
                        shoubiaoLay.setVisibility(View.VISIBLE);
                        handsBiao = false;
                        biaobean = result.getData();
                        setShoubiaoMessage(result.getData());
                    }else {
                        handsBiao = true;
                        shoubiaoLay.setVisibility(View.GONE);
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
     * The device name is concatenated onto "", so a null name shows as the text "null" instead of
     * throwing.
     */
    private void setShoubiaoMessage(ShoubIaoBean.DataBean data) {
        shebeiNameTv.setText(""+data.getDeviceName());
        ImgLoader.display(this,data.getImgURl(),sebeiImg);
        Log.e("我的电量", "bleState===>" + bleState);
        // 10 or 6 counts as connected and hides the reconnect button. 3 and any other value show
        // the same disconnected text with reconnect visible.
        if (bleState == 10 || bleState == 6) {
            biaoStyleTv.setText("已连接");
            againLianTv.setVisibility(View.GONE);
        }else if (bleState == 3){
            biaoStyleTv.setText("已断开连接");
            againLianTv.setVisibility(View.VISIBLE);
        }else{
            biaoStyleTv.setText("已断开连接");
            againLianTv.setVisibility(View.VISIBLE);
        }
        // The battery step runs only for 10, not for 6.
        if (bleState==10){
            showDianliang();
        }
    }

    /**
     * Fetches the user's latest meter with its electricity, passing userId as a query parameter.
     * Only code 200 is handled; onError and onFailure just log.
     */
    private void getMeiQiDevice() {
        new HttpClient.Builder()
                .baseUrl("https://api.devicecare.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/meiqiDevice/one/user/electricity")
                .bodyType(3, MeiqiDeviHistoryBean.class)
                .params("userId", GetInfo.getDoctorId())
                .build(0).get(new OnResultListener<MeiqiDeviHistoryBean>() {
            @Override
            public void onSuccess(MeiqiDeviHistoryBean result) {
                Log.e("查询用户最新的美奇设备", "onSuccess===>" + new Gson().toJson(result));
                if (200 == result.getCode()) {
                    MeiqiDeviHistoryBean.DataBean data = result.getData();
                    // A meter in use shows the panel, fills it and blocks adding another.
                    // Otherwise the panel is hidden and adding is allowed.
                    if (data.isInUse()){//是否有佩戴中的设备
                        xuetangYyiLay.setVisibility(View.VISIBLE);
                        setXuetangyi(data);
                        xueyi = false;

                    }else {
                        xueyi = true;
                        xuetangYyiLay.setVisibility(View.GONE);
                        noDevice();
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                Log.e("查询用户最新的美奇设备", "onError===>" + message);
            }

            @Override
            public void onFailure(String message) {
                Log.e("查询用户最新的美奇设备", "onFailure===>" + message);

            }
        });

    }

    /**
     * The name is fixed text. A useStatus equal to "1" shows live Bluetooth state and enables the
     * end-wear button. Any other value shows ended and disables it, so MeiQiEndWearActivity can't
     * be opened from here. The electricity gets "%" appended, so 85 shows as "85%".
     */
    private void setXuetangyi(MeiqiDeviHistoryBean.DataBean dataBean) {
        MeiqiDeviHistoryBean.DataBean.MeiqiDeviceBean meiqiDevice = dataBean.getMeiqiDevice();
        managerDeviceBean = meiqiDevice;
        xueyiNameTv.setText("益宝血糖仪");
        if (meiqiDevice.getUseStatus().equals("1")) {
            xueyiStyleTv.setText(bluetoothUtil.getBlueToothState()?"已连接":"未连接");

            deletexueyiSTv.setEnabled(true);
            deletexueyiSTv.setText("强制结束佩戴");
        } else {
            xueyiStyleTv.setText("结束使用");
            deletexueyiSTv.setEnabled(false);
            deletexueyiSTv.setText("已结束");
        }
        xueyiDianTv.setText(dataBean.getElectricity() + "%");
        // An empty image URL skips loading, so the view keeps whatever image it had.
        if (!TextUtils.isEmpty(meiqiDevice.getImgURl())) {
            ImgLoader.display(this, meiqiDevice.getImgURl(), xueyiImg);
        }
        xueOnleOneTv.setText("唯一码：" + meiqiDevice.getQrCode());
        faseqiTv.setText("发射器号：" + meiqiDevice.getBleId());
        xueyiTimeTv.setText("传感器到期日期：" + meiqiDevice.getQrEndDate());

    }


    //结束佩戴关闭
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteXueYI(deleteXueYI deletebean) {
        // Delivered on the main thread by EventBus. Only a true flag hides the panel and
        // re-enables adding. managerDeviceBean is left as it was.
        if (deletebean.isIshsow()) {
            xueyi = true;
            xuetangYyiLay.setVisibility(View.GONE);
        }
    }


    //打开关闭蓝牙后刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lanYaOpen(LanyaShowBean lanyaShowBean) {
        // Nothing happens when logged out. The open/closed branches only log. The meter text is
        // refreshed only for a device whose useStatus is "1".
        if (GetInfo.isLogin()) {
            if (lanyaShowBean.isOpenLanya()) {
                Log.e("打开蓝牙啊哈哈", "1111111");
            } else {
                Log.e("打开蓝牙啊哈哈", "2222222");
            }
            if (managerDeviceBean!=null){
                if (managerDeviceBean.getUseStatus().equals("1")) {
                    xueyiStyleTv.setText(bluetoothUtil.getBlueToothState()?"已连接":"未连接");
                }
            }
            // Posting on the view queues the panel reset on the main thread, 500 ms after the
            // event.
            biaoStyleTv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shouBiaoView();
                }
            }, 500);
        }
    }
    /**
     * Resets the watch panel to disconnected, hides the colour and health buttons, and shows the
     * restart-Bluetooth toast. This happens on every call, that is on each onResume and each
     * Bluetooth event.
     */
    private void shouBiaoView() {
        Log.e("连接状态", "其他状态");
        biaoStyleTv.setText("断开连接");
        againLianTv.setVisibility(View.VISIBLE);
        setColorTv.setVisibility(View.GONE);
        jiankangjcTv.setVisibility(View.GONE);
        showToast("请重启手机蓝牙后重新连接");
        if (bleState==10){
            showDianliang();
        }
    }

    /**
     * The annotation uses R2 ids, while the runtime branches compare against R ids, the usual
     * ButterKnife pattern in a library module.
     */
    @OnClick({R2.id.backLay, R2.id.rightTopImg,R2.id.deleteSTv,R2.id.againLianTv,R2.id.setColorTv,R2.id.jiankangjcTv,R2.id.deletexueyiSTv,R2.id.addBiaolay,R2.id.addxueyilay})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backLay) {
            finish();
        } else if (id == R.id.rightTopImg) {
            // The navigation happens only when ClickUtil.canClick() returns true.
            if (ClickUtil.canClick()) {
                ARouter.getInstance().build("/main/waringshiyong").navigation();
            }
        }else if (id == R.id.deleteSTv) {
            // Confirming calls deleteHands(0), which clears the cached watch data and then
            // unbinds.
            DialogUitl dialogUitl = new DialogUitl();
            dialogUitl.deleteEndDialog(this, "删除手表", 0, new DialogUitl.ImagesShow() {
                @Override
                public void onItemClick(String num) {
                    deleteHands(0);
                }
            });
        } else if (id ==R.id.againLianTv) {//再次重新连接

            // Granted permissions open the watch search. Denial shows one of two toasts, depending
            // on whether the denial is permanent.
            XXPermissions.with(this).permission(permissionArray).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    ARouter.getInstance().build("/main/searchhandswatchlisy").navigation();
                }
                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    if (never) {
                        showToast("被永久拒绝授权，请手动授权限");
                    } else {
                        showToast("获取权限失败");
                    }
                }
            });

        } else if (id == R.id.deletexueyiSTv) {//强制结束佩戴
            // Passes the meter's bleId, qrCode and bleMac to MeiQiEndWearActivity. Without an
            // in-use meter record the tap does nothing.
            if (managerDeviceBean!=null){
                Log.e("Activity","未开始");
                startActivity(new Intent(this, MeiQiEndWearActivity.class)
                        .putExtra("bleId", managerDeviceBean.getBleId())
                        .putExtra("qrCode", managerDeviceBean.getQrCode())
                        .putExtra("bleMac", managerDeviceBean.getBleMac()));
            }
        }else if (id == R.id.addBiaolay) {//添加手表
            // With no watch bound, the search flow opens after the permission check. Otherwise a
            // dialog appears whose callback does nothing.
            if (handsBiao){
                if (ClickUtil.canClick()) {

                    XXPermissions.with(this).permission(permissionArray).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            ARouter.getInstance().build("/main/searchhandswatchlisy").navigation();
                        }
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                showToast("被永久拒绝授权，请手动授权限");
                            } else {
                                showToast("获取权限失败");
                            }
                        }
                    });
                }
            }else{
                DialogUitl dialogUitl = new DialogUitl();
                dialogUitl.addshouuahDialog(this, "手表", 0, new DialogUitl.ImagesShow() {
                    @Override
                    public void onItemClick(String num) {
                    }
                });
            }
        }else if (id == R.id.addxueyilay) {//添加血糖
            // Same shape as the watch branch, but gated by canClick800() and leading to the link
            // screen.
            if (xueyi){
                if (ClickUtil.canClick800()) {

                    XXPermissions.with(this).permission(permissionArray).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            ARouter.getInstance().build("/main/linkdevice").navigation();
                        }
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                showToast("被永久拒绝授权，请手动授权限");
                            } else {
                                showToast("获取权限失败");
                            }
                        }
                    });
                }
            }else{
                DialogUitl dialogUitl = new DialogUitl();
                dialogUitl.addshouuahDialog(this, "血糖仪", 1, new DialogUitl.ImagesShow() {
                    @Override
                    public void onItemClick(String num) {
                    }
                });
            }
        }else if (id == R.id.setColorTv) {//设置底色
            // Opens the colour dialog preselected with sbSkinColor. The selection callback is
            // empty.
            DialogUitl dialogUitl = new DialogUitl();
            dialogUitl.setUserFuSeDialog(this, sbSkinColor, new DialogUitl.OnSelectFuSeListener() {
                @Override
                public void onSelect(String skinVal, int val) {
                }
            });
        }else if (id == R.id.jiankangjcTv) {//健康检测
            startActivity(new Intent(this,ChangeShouBiaoMonitorActivity.class));
        }
    }

    /**
     * With num 0, the cached watch values are removed from SPUtils before the request, so they are
     * gone even if the unbind then fails. The body carries the watch's MAC, name and userId as
     * JSON. The only caller passes 0.
     */
    private void deleteHands(int num) {
        if (num==0){
            SPUtils.getInstance().remove("putJxHeadImgUrl");
            SPUtils.getInstance().remove("shoubiaomac");
            SPUtils.getInstance().remove("shoubiaoname");
            SPUtils.getInstance().remove("xinlv");
            SPUtils.getInstance().remove("xueya");
            SPUtils.getInstance().remove("bushudata");//步数
            SPUtils.getInstance().remove("sleeepdata");//睡眠
            SPUtils.getInstance().remove("hunhedata");
        }
        JSONObject param = new JSONObject();
        // biaobean must be non-null here, which holds only after the watch fetch returned data.
        param.put("deviceMac", biaobean.getDeviceMac());
        param.put("deviceName", biaobean.getDeviceName());
        param.put("userId", GetInfo.getDoctorId());
        new HttpClient.Builder()
                .baseUrl("https://api.devicecare.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/watchDevice/unbind")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(param.toString())
                .build(0).postJson(new OnResultListener<getCodeBeanx>() {
            @Override
            public void onSuccess(getCodeBeanx data) {
                 // On 200 with num 0, the panel is hidden, adding is allowed again, and
                 // NoHandsBean(true) is posted to other subscribers.
                 if (data.getCode()==200){
                     if (num==0){//删除
                         showToast("已结束佩戴！");
                         shoubiaoLay.setVisibility(View.GONE);
                         handsBiao = true;
                         EventBus.getDefault().post(new NoHandsBean(true));
                     }else{//重新连接
                         showToast("准备开始重新连接！");
                     }
                 } else {
                     // A non-200 code shows the server's message; transport errors show their own
                     // message.
                     showToast("删除失败：" + data.getMsg());
                 }
            }
            @Override
            public void onError(int code, String message) {
                showToast("删除失败：" + message);
            }

            @Override
            public void onFailure(String message) {
                showToast("删除失败：" + message);
            }
        });
    }


    //事件订阅者取消绑定
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Gson serializes the null local as the text "null" for the log. The only effect is restoring
     * the default colour "3" when sbSkinColor is empty.
     */
    private void getUserInfo() {
        String re = null;
        Log.e("获取用户设置详细信息", "re============>0" + new Gson().toJson(re));
        if (TextUtils.isEmpty(sbSkinColor)) {
            sbSkinColor = "3";
        }

    }

    /**
     * sbSkinColor changes before the request, so it keeps the new value even when the server call
     * fails. On success, the cached setting under Constants.SetUserx is replaced by a
     * UserSettingBean holding only this skin colour.
     */
    private void updateUserInfo(final String val) {
        sbSkinColor = val;
        JSONObject param = new JSONObject();
        param.put("skinColor", val);
        param.put("userId", GetInfo.getDoctorId());
        new HttpClient.Builder()
                .baseUrl("https://api.devicecare.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("system/userSet/update")
                .bodyType(1, String.class)
                .paramsJson(param.toString())
                .build(0).postJson(new OnResultListener<String>() {
            @Override
            public void onSuccess(String re) {

                Log.e("设置用户设置详细信息", "re============>0" + new Gson().toJson(re));
                UserSettingBean mData = new UserSettingBean();
                mData.setSkinColor(val);
                SPUtils.getInstance().remove(Constants.SetUserx);
                SPUtils.getInstance().put(Constants.SetUserx, new Gson().toJson(mData));
            }

            @Override
            public void onError(int code, String message) {
                Log.e("设置用户设置详细信息", "re=======onError=====>0" + message);
            }

            @Override
            public void onFailure(String message) {
                Log.e("设置用户设置详细信息", "re======onFailure======>0" + message);

            }
        });
    }

    private void noDevice() {

    }
    private void showDianliang() {

    }

}
