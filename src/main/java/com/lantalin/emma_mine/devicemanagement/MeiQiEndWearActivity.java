/*
 * Shows a web page in a WebView and lets the user confirm ending wear of a device identified by
 * the bleId and qrCode extras, or cancel. main binds the views, reads the extras, then configures
 * the WebView and loads the page through RedChatWebViewClient. Confirming sends bleId, qrCode and
 * GetInfo.getDoctorId() as JSON to the unbind endpoint. On a response code of 200 it posts
 * deleteXueYI and FishMain events to EventBus and closes. onDestroy detaches and destroys the
 * WebView.
 */
package com.lantalin.emma_mine.devicemanagement;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.FishMain;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.bean.deleteXueYI;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class MeiQiEndWearActivity extends BaseActivity{

    /**
     * The page loaded in main; as a non-null literal, the setup branch there runs on every start.
     */
    String url="https://app.vendor.example/meiqiEndWear.html";
    @BindView(R2.id.backImgLay)
    LinearLayout backImgLay;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.quxiaoLay)
    LinearLayout quxiaoLay;
    @BindView(R2.id.querenLay)
    LinearLayout querenLay;
    @BindView(R2.id.webView)
    WebView mWebView;


    /**
     * The empty defaults are replaced in getIntents by getStringExtra, which returns null for a
     * missing extra, so these can be null when put into the request body.
     */
    String bleId="",qrCode="",bleMac="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mei_qi_end_wear;
    }

    @Override
    protected void main(Bundle Bundle) {
        super.main(Bundle);
        // Must run before getIntents and any use of mWebView, since the bound fields are null
        // until then.
        ButterKnife.bind(this);
        getIntents();
        if (url != null) {
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mWebView.getSettings().setSupportMultipleWindows(true);
            // The setWebViewClient call below replaces this client, so only RedChatWebViewClient
            // handles page events; the WebChromeClient stays in place.
            mWebView.setWebViewClient(new WebViewClient());
            mWebView.setWebChromeClient(new WebChromeClient());
            RedChatWebViewClient mRedChatWebViewClient = new RedChatWebViewClient();
            mWebView.setWebViewClient(mRedChatWebViewClient);
            mWebView.loadUrl(url);
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setMediaPlaybackRequiresUserGesture(false);
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setBlockNetworkImage(false);//显示网络图片
            // setMixedContentMode exists only from API 21, hence the version guard.
            if (Build.VERSION.SDK_INT >= 21) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//不加载http脚本
            }
        }
    }

    private void getIntents() {
        Intent intent=getIntent();
        bleId=intent.getStringExtra("bleId");
        qrCode=intent.getStringExtra("qrCode");
        bleMac=intent.getStringExtra("bleMac");
    }

    /**
     * Back and cancel both just close the screen. Confirm reaches the network only when
     * ClickUtil.canClick800() and GetInfo.isLogin() both return true; otherwise the click does
     * nothing and shows no message.
     */
    @OnClick({R2.id.backImgLay, R2.id.quxiaoLay, R2.id.querenLay})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImgLay) {
            finish();
        } else if (id == R.id.quxiaoLay) {
            finish();
        } else if (id == R.id.querenLay) {
            if (ClickUtil.canClick800()) {
                if (GetInfo.isLogin()) {
                    deleteUnBindMeiQI();
                }
            }
        }
    }
    /**
     * Logs a fixed value and then starts the unbind request; nothing else happens here.
     */
    private void deleteUnBindMeiQI() {
    Log.e("调用结束监测SDK返回的值是","调用结束监测SDK返回的值是="+200);
        deleteXueTangyi();
    }
    /**
     * 结束佩戴并解绑设备
     */
    private void deleteXueTangyi() {
        // Request body carries bleId, qrCode and userId; bleMac is read from the intent but not
        // sent.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("bleId", bleId);
        jsonObject.put("qrCode", qrCode);
        jsonObject.put("userId", GetInfo.getDoctorId());
        new HttpClient.Builder()
                .baseUrl("https://app.vendor.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/meiqiDevice/unbind")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(jsonObject.toString())
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx responseData) {
                        // Any other code leaves the screen open with no toast.
                        if (responseData.getCode()==200){
                            showToast("已结束佩戴！");
                            // Both events are posted before finish, so subscribers elsewhere are
                            // notified while this activity is still closing.
                            EventBus.getDefault().post(new deleteXueYI(true));
                            EventBus.getDefault().post(new FishMain(true));
                            finish();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(String message) {
                        showToast(message);
                    }
                });
    }

    private class RedChatWebViewClient extends WebViewClient {
        @Override
        public String toString() {
            return super.toString();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * Load errors are ignored, so the page shows whatever the WebView rendered and no message
         * appears.
         */
        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }

        // 证书校验失败时一律中止加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is taken out of its parent before destroy, as WebView.destroy expects a
            // view already detached from the hierarchy; the field is then nulled so the null check
            // guards any later call.
            if (mWebView.getParent() != null) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }

            mWebView.stopLoading();
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }


        super.onDestroy();
    }

}
