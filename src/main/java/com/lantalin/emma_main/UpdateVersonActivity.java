/*
 * Shows an app-update dialog driven by intent extras. main reads the download URL, notes, version
 * and force flag, then builds an UpdateConfig (Wi-Fi check, MD5 check, force flag, notification
 * icon) and a custom UiConfig and passes both to UpdateAppUtils with callbacks. The init callback
 * looks up the custom layout's views into fields that the button and download callbacks later use,
 * so those callbacks depend on it having run first. Cancel stores "updatecode" true in SPUtils and
 * closes; Update shows the progress area and closes; the back key is ignored.
 */
package com.lantalin.emma_main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.xutils.SdUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.tools.SPUtils;

import listener.OnBtnClickListener;
import listener.OnInitUiListener;
import listener.UpdateDownloadListener;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

@Route(path = "/main/updateverson")
public class UpdateVersonActivity extends BaseActivity {
    private static final int UPDATE_TOKEN = 41;
    private static final int INSTALL_TOKEN = 49;

    private static final String DowPath = SdUtils.getDownloadPath();
    /**
     * Built once when the class loads, from the download path SdUtils returns at that time.
     */
    private static final String FILE_NAME = DowPath + "yibaohealth.apk";

    private int curProgress;// 下载进度


    private boolean isCancel;

    String appMarket = "";
    String downloadUrl = "";
    String explainInfo = "";
    boolean haveNewVersion = false;
    String latest = "";
    String version = "";
    boolean needUpdate = false;
    int compulsive = 0;
    String description = "";
    private String[] permissionArray = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};


    @Override
    protected int getLayoutId() {
        return R.layout.updata_test;
    }

    /**
     * These view fields are null until the update library calls onInitUpdateUi with the inflated
     * custom layout.
     */
    TextView newbanbenTv;

    TextView fennumnTv;

    TextView messageTv;

    LinearLayout dengdengLay;

    ProgressBar progressBar;

    LinearLayout pressBarLay;

    LinearLayout shengjiLay;

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        getIntents();
        UpdateConfig updateConfig = new UpdateConfig();//更新功能的配置
        updateConfig.setCheckWifi(true);  // 是否必须wifi
        updateConfig.setNeedCheckMd5(true);  // 正在下载时是否需要进行MD5验证
        // Taken from the needUpdate extra, which defaults to false when absent.
        updateConfig.setForce(needUpdate);//是否强制更新
        updateConfig.setNotifyImgRes(R.mipmap.app_icon);//设置更新时通知栏图标
        UiConfig uiConfig = new UiConfig();//更新界面的配置
        uiConfig.setUiType("CUSTOM");// 设置自定义更新弹窗
        uiConfig.setCustomLayoutId(R.layout.activity_update_verson);  //设置自定义更新弹窗的布局
        UpdateAppUtils
                .getInstance()
                //更新地址
                .apkUrl(downloadUrl)
                // 更新的文字内容
                .updateContent(explainInfo)
                //更新界面的配置
                .uiConfig(uiConfig)
                .updateConfig(updateConfig)
                //自定义布局回调
                .setOnInitUiListener(new OnInitUiListener() {
                    @Override
                    public void onInitUpdateUi(View view, UpdateConfig updateConfig, UiConfig uiConfig) {
                        newbanbenTv = view.findViewById(R.id.newbanbenTv);
                        Log.e("判断是否要更新", "cccccccccccccc");
                        progressBar = view.findViewById(R.id.updatePB);
                        pressBarLay = view.findViewById(R.id.pressBarLay);
                        dengdengLay = view.findViewById(R.id.btn_update_cancel);
                        newbanbenTv = view.findViewById(R.id.newbanbenTv);

                        fennumnTv = view.findViewById(R.id.fennumnTv);
                        messageTv = view.findViewById(R.id.tv_update_content);
                        shengjiLay = view.findViewById(R.id.btn_update_sure);

                        // A missing version extra leaves version null, which string concatenation
                        // shows as "Vnull".
                        newbanbenTv.setText("V" + version);
                        boolean ismust = needUpdate;
                        Log.e("判断是否要更新", "00000000");
                    }
                })
                .setCancelBtnClickListener(new OnBtnClickListener() {
                    @Override
                    public boolean onClick() {
                        Log.e("判断是否要更新", "暂不更新");
                        // Stores true under "updatecode" before closing, so other code reading
                        // that key can tell the user declined.
                        SPUtils.getInstance().put("updatecode", true);
                        UpdateVersonActivity.this.finish();
                        return false;
                    }
                })
                .setUpdateBtnClickListener(new OnBtnClickListener() {
                    @Override
                    public boolean onClick() {
                        // Reveals the progress layout and hides the upgrade button, then finishes
                        // the activity right away.
                        pressBarLay.setVisibility(View.VISIBLE);
                        shengjiLay.setVisibility(View.GONE);
                        UpdateVersonActivity.this.finish();
                        return false;
                    }
                })
                .setUpdateDownloadListener(new UpdateDownloadListener() {
                    @Override
                    public void onStart() {//下载开始
                        Log.e("判断是否要更新", "onStart========>");
                    }

                    @Override
                    public void onDownload(int progress) {//下载更新
                        Log.e("判断是否要更新", "onDownload========>" + progress);
                        // Shows the reported progress both as percent text and on the bar; it
                        // relies on the views found in onInitUpdateUi.
                        fennumnTv.setText(progress + "%");
                        progressBar.setProgress(progress);
                    }

                    @Override
                    public void onFinish() {//下载完成
                        // Sets 100 explicitly on completion, whatever the last reported progress
                        // value was.
                        fennumnTv.setText("100%");
                        progressBar.setProgress(100);
                        Log.e("判断是否要更新", "onFinish========>");
                    }

                    @Override
                    public void onError(Throwable throwable) {//下载出现异常
                        // Download errors are only logged; the dialog's views are left as they
                        // were.
                        Log.e("判断是否要更新", "onError========>" + throwable.toString());

                    }
                })
                .update();


    }

    /**
     * Missing string extras become null and missing booleans default to false; every later use of
     * these fields happens after this call in main.
     */
    private void getIntents() {
        Intent intent = getIntent();
        appMarket = intent.getStringExtra("appMarket");
        downloadUrl = intent.getStringExtra("downloadUrl");
        explainInfo = intent.getStringExtra("explainInfo");
        version = intent.getStringExtra("version");
        latest = intent.getStringExtra("latest");
        haveNewVersion = intent.getBooleanExtra("haveNewVersion", false);
        needUpdate = intent.getBooleanExtra("needUpdate", false);

    }

    /**
     * Empty body swallows the back key, so the dialog is closed only through its Cancel or Update
     * buttons.
     */
    @Override
    public void onBackPressed() {

    }
}
