/*
 * Shows a points detail page in a WebView, with a loading indicator and an empty-state layout.
 * RedChatWebViewClient keeps all navigation inside the WebView and shows an SVProgressHUD while a
 * page loads. It shows no_recordLay when a load reports an error. On pages that match the starting
 * url's scheme and host, it pushes the bearer token into the page's getUserInfo function. Page
 * scripts can call taskorder through h5ViewFun, which sends users who are not logged in to the
 * login flow.
 */
package com.lantalin.emma_mine.exchange;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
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
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.bigkoo.svprogresshud.SVProgressHUD;

/*
* 益宝兑换明细
* */
public class ExchangeDetailsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_details;
    }

    @BindView(R2.id.backImgLay)
    LinearLayout backImgLay;

    @BindView(R2.id.titleTv)
    TextView titleTv;

    @BindView(R2.id.mWebView)
    WebView mWebView;

    @BindView(R2.id.no_recordLay)
    LinearLayout no_recordLay;

    private SVProgressHUD svProgressHUD;
    /**
     * The url is built once, at field initialization, through Constants.toServer. It is both the
     * page loaded in main and the base that isShopPage compares against.
     */
    String url = Constants.toServer("https://app.health-shop.example/app/html5/point/pointsDetails.html");

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);

        if (url != null) {
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.getSettings().setJavaScriptEnabled(true);//开启JavaScript支持
            mWebView.getSettings().setDomStorageEnabled(true);//打开本地缓存提供JS调用
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
            mWebView.getSettings().setSupportMultipleWindows(true);//设置WebView支持通过JS打开新的窗口
            // This plain client is replaced a few steps later by RedChatWebViewClient, so only
            // that one receives page callbacks.
            mWebView.setWebViewClient(new WebViewClient());
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) { //获得网页Title
                    super.onReceivedTitle(view, title);
                    titleTv.setText(title);
                }
            });
            // Page scripts reach taskorder under the name h5ViewFun.
            mWebView.addJavascriptInterface(new h5ViewFun(), "h5ViewFun");
            mWebView.goBack();   // 后退
            RedChatWebViewClient redChatWebViewClient = new RedChatWebViewClient();
            mWebView.setWebViewClient(redChatWebViewClient);
            mWebView.loadUrl(url);
            //为了WebVie能够正常加载Http
            WebSettings settings = mWebView.getSettings();
            settings.setMediaPlaybackRequiresUserGesture(false);
            settings.setAllowFileAccessFromFileURLs(true);
            settings.setBlockNetworkImage(false);//解决图片不显示
            if (Build.VERSION.SDK_INT >= 21) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }
    }

    private class RedChatWebViewClient extends WebViewClient {
        /**
         * The flag is reset to false at each page start and set by onReceivedError. onPageFinished
         * reads it, so a failed load keeps the empty-state layout visible even though finish still
         * follows the error.
         */
        private boolean loadFailed;

        @Override
        public String toString() {
            return super.toString();
        }

        /***
         * 拦截网址
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        //页面开始加载
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loadFailed = false;
            // The progress HUD is created on the first page start and reused for every later load,
            // including in-page navigations.
            if (svProgressHUD == null) {
                svProgressHUD = new SVProgressHUD(ExchangeDetailsActivity.this);
            }
            svProgressHUD.showWithStatus("加载中...");
        }

        //页面加载完毕
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // For example, the sequence start, error, finish leaves no_recordLay visible. A later
            // clean start and finish hides it again.
            if (!loadFailed) {
                no_recordLay.setVisibility(View.GONE);
            }
            // The HUD is dismissed whether or not the load failed.
            if (svProgressHUD != null) {
                svProgressHUD.dismiss();
            }
            if (!isShopPage(url)) {
                return;
            }
            String token = "Bearer " + GetInfo.getToken();
            // Only the token is passed here, so the page's getUserInfo is called with a single
            // argument.
            view.loadUrl("javascript:getUserInfo(\"" + token + "\")");
        }

        /**
         * Scheme and host are compared case-insensitively, and the path and query are ignored. A
         * null page url, a null base, or a base with no host or scheme gives false.
         */
        private boolean isShopPage(String pageUrl) {
            if (pageUrl == null || ExchangeDetailsActivity.this.url == null) {
                return false;
            }
            Uri page = Uri.parse(pageUrl);
            Uri base = Uri.parse(ExchangeDetailsActivity.this.url);
            return base.getHost() != null
                    && base.getHost().equalsIgnoreCase(page.getHost())
                    && base.getScheme() != null
                    && base.getScheme().equalsIgnoreCase(page.getScheme());
        }

        //加载失败时
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Marks the load as failed, shows the empty-state layout, and hides the HUD right away
            // instead of waiting for finish.
            loadFailed = true;
            no_recordLay.setVisibility(View.VISIBLE);
            if (svProgressHUD != null) {
                svProgressHUD.dismiss();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }

    /***
     * js通信接口
     */
    private final class h5ViewFun {
        /**
         * This runs on a WebView background thread and returns early when ClickUtil.canClick is
         * false. The post moves the login check onto the main thread. A logged-in user only gets
         * the type logged; anyone else is sent to login.
         */
        @JavascriptInterface
        public void taskorder(String type) {
            if (!ClickUtil.canClick()) {
                return;
            }

            backImgLay.post(new Runnable() {
                @Override
                public void run() {
                    if (GetInfo.isLogin()) {
                        Log.e("益宝豆明细", "type=======>" + type);
                    } else {
                        GetInfo.goLogin();
                    }
                }
            });
        }

    }

    //点击返回事件
    @OnClick({R2.id.backImgLay})
    public void onClick() {
        // The header button always closes the screen, without stepping back through web history.
        finish();
    }


    /**
     * Requests the user's points detail list with the token in the authorization header. The reply
     * is read as a String and only logged, so the page is not updated.
     */
    private void pointuserDetaillistuserx() {
        new HttpClient.Builder()
                .baseUrl("https://app.health-shop.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("https://app.health-shop.example/app/point/userDetail/list/user")
                .bodyType(1, String.class)
                .build(0)
                .get(new OnResultListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("益宝豆明细", "获取用户默认地址====>" + result);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Log.e("益宝豆明细", "onError===>" + msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e("益宝豆明细", "onFailure===>" + msg);
                    }
                });
    }


    /**
     * The WebView is detached, stopped, cleared and destroyed before the parent teardown, and the
     * field is then nulled so the null check skips a second pass.
     */
    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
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
