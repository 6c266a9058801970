/*
 * Shows an exchange page for one product in a WebView and links that page with the app. The
 * product id from the launching Intent is built into the page url, and the page is loaded through
 * RedChatWebViewClient. Each time a page on the starting url's scheme and host finishes, the
 * user's token and doctor id are pushed into the page's getUserInfo function. The page calls back
 * through h5ViewFun to open the address list or to report a finished exchange. The chosen address
 * comes back in onActivityResult and is handed to the page's defaultAdress function. The back
 * button, the back key and system back all step back through web history before closing the
 * screen.
 */
package com.lantalin.emma_mine.exchange;

import android.content.Intent;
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
import com.lantalin.emma_common.bean.AdresslistBean;
import com.lantalin.emma_common.bean.MoRenAdressBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.lantalin.emma_mine.order.AdressListManagerActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * ARouter opens this screen by this path. The caller is expected to put a "productId" string extra
 * on the Intent.
 */
@Route(path = "/mine/duihuandital")
public class DuihuanDitalActivity extends BaseActivity {

    @BindView(R2.id.backImgLay)
    LinearLayout backImgLay;
    @BindView(R2.id.titleTv)
    TextView titleTv;

    @BindView(R2.id.mWebView)
    WebView mWebView;

    /**
     * getIntents fills url before main sets up the WebView. RedChatWebViewClient later reads url
     * as the base that finished pages are compared against.
     */
    String url = "";
    String productId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_duihuan_dital;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        // This must run before the WebView setup, because both loadUrl and isShopPage read the url
        // it builds.
        getIntents();
        // When url is null, all WebView setup and loading is skipped and the page stays blank.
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
            // The chrome client copies each page's title into the header TextView.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) { //获得网页Title
                    super.onReceivedTitle(view, title);
                    titleTv.setText(title);
                }
            });
            // Page scripts reach h5ViewFun's @JavascriptInterface methods under the name
            // h5ViewFun.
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
            // setMixedContentMode only exists from API 21, so the version check keeps the call off
            // older devices.
            if (Build.VERSION.SDK_INT >= 21) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }
    }

    private void getIntents() {
        // When the extra is absent, productId is null, and string concatenation puts the text
        // "null" into the query.
        productId = getIntent().getStringExtra("productId");
        // The built address goes through Constants.toServer. Its result is both the page that gets
        // loaded and the base that isShopPage compares against.
        url = Constants.toServer("https://app.health-shop.example/app/html5/point/exchange.html?productId="+productId);

    }

    @OnClick({R2.id.backImgLay})
    public void onClick(View view) {
        if (view.getId() == R.id.backImgLay) {
            // Going back through web history comes before closing the screen. The cache is
            // switched to LOAD_NO_CACHE first, so the earlier page is loaded from the network
            // rather than from cache.
            if (mWebView.canGoBack()) {
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);    // 取消缓存
                mWebView.goBack();   // 后退
            } else
                finish();
        }
    }

    /**
     * This client handles in-WebView navigation, token injection on finished pages, and SSL
     * errors.
     */
    private class RedChatWebViewClient extends WebViewClient {
        @Override
        public String toString() {
            return super.toString();
        }

        /***
         * 拦截网址
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every requested url loads in this same WebView. Returning true marks the request as
            // handled, so links do not leave for another app.
            view.loadUrl(url);
            return true;
        }

        //页面开始加载
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        //页面加载完毕
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("益宝兑换商城token", "url====>" + url);
            // The token is pushed only into pages whose scheme and host match the starting url.
            // Any other page finishes with no script call.
            if (!isShopPage(url)) {
                return;
            }
            // The token gets a "Bearer " prefix. Both the token and the doctor id are placed
            // inside double quotes of a javascript: url that calls the page's getUserInfo(token,
            // doctorId).
            String token = "Bearer " + GetInfo.getToken();
            String doctorId = GetInfo.getDoctorId();
            Log.e("益宝兑换商城token", "userId====>" + doctorId);
            view.loadUrl("javascript:getUserInfo(\"" + token + "\",\"" + doctorId + "\")");
        }

        private boolean isShopPage(String pageUrl) {
            if (pageUrl == null || DuihuanDitalActivity.this.url == null) {
                return false;
            }
            Uri page = Uri.parse(pageUrl);
            Uri base = Uri.parse(DuihuanDitalActivity.this.url);
            return base.getHost() != null
                    && base.getHost().equalsIgnoreCase(page.getHost())
                    && base.getScheme() != null
                    && base.getScheme().equalsIgnoreCase(page.getScheme());
        }

        //加载失败时
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // cancel stops the request, so a page with any certificate error does not load.
            handler.cancel();
        }
    }




    /***
     * js通信接口
     */
    private final class h5ViewFun {
        /**
         * Methods called from page scripts run on a WebView background thread. The argument is not
         * read. The call returns early when ClickUtil.canClick800 is false or the user is not
         * logged in; otherwise it opens the address list with request code 55, which
         * onActivityResult looks for.
         */
        @JavascriptInterface
        public void addAdress(String x) {
            if (!ClickUtil.canClick800()) {
                return;
            }
            if (!GetInfo.isLogin()) {
                return;
            }
            Log.e("完成新用户判断","选择地址开始跳转=======>");
            startActivityForResult(new Intent(DuihuanDitalActivity.this, AdressListManagerActivity.class), 55);
        }

        /**
         * After the same two guards, this shows a toast and opens the "/mine/myordering" route
         * through ARouter. This activity is not finished here.
         */
        @JavascriptInterface
        public void exchangeOver(String x) {
            if (!ClickUtil.canClick800()) {
                return;
            }
            if (!GetInfo.isLogin()) {
                return;
            }
            showToast("兑换成功");
            Log.e("完成新用户判断","兑换成功后=======>");
            ARouter.getInstance().build("/mine/myordering").navigation();
        }
    }

    /**
     * System back follows the same rule as the header button: step back through web history with
     * the cache off, or finish when there is no history.
     */
    @Override
    public void onBackPressed() {
        if(mWebView.canGoBack()){
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);    // 取消缓存
            mWebView.goBack();   // 后退
        }
        else
            finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The back key gets the same history-or-finish handling and returns true, so the event is
        // consumed here. All other keys go to the default handling.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK ) {
            if(mWebView.canGoBack()){
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);    // 取消缓存
                mWebView.goBack();   // 后退
            }
            else
                finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 55 from addAdress together with result code 77 is handled; any other
        // result, including a cancel, is ignored. The returned Intent must carry a Bundle extra
        // "rows" holding a serializable AdresslistBean.RowsBean under "rowsshow", because
        // getBundleExtra returns null when the extra is absent.
        if( requestCode==55 && resultCode==77 ){
            AdresslistBean.RowsBean rowsBean = (AdresslistBean.RowsBean)data.getBundleExtra("rows").getSerializable("rowsshow");
            // Region and detail are joined below with no separator. For example, "North City" and
            // "No. 5 Lane" give "North CityNo. 5 Lane".
            String cityadress = rowsBean.getRegion();  //城市地址
            String detailAddress = rowsBean.getDetail();  //详细地址
            String addname = rowsBean.getRealName(); //我的姓名
            String addtell = rowsBean.getPhone(); //手机号
            //拼接后的完整地址
            String fulladdress  = cityadress+detailAddress;
            //地址id
            String addressId = rowsBean.getAddressId();
            Log.e("益宝兑换商城token","选择地址===111111111=====>");
            // The values are passed to the page's defaultAdress in this order: name, phone, full
            // address, address id. Each is wrapped in double quotes inside the javascript: url.
            mWebView.loadUrl("javascript:defaultAdress(\"" + addname + "\",\"" + addtell + "\",\"" + fulladdress + "\",\"" + addressId  + "\")");
            Log.e("益宝兑换商城token","选择地址===2222222=====>");
        }
    }

    /***
     * 地址信息
     */
    private void shopaddressuserdefaultx(WebView webView) {
        // Sends a GET for the user's default address, with the token in the authorization header
        // and the doctor id as the userId parameter. On success it fills the given WebView's
        // address fields through defaultAdress.
        new HttpClient.Builder()
                .baseUrl("https://app.health-shop.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("shop/address/user/default")
                .bodyType(3, MoRenAdressBean.class)
                .params("userId", GetInfo.getDoctorId())
                .build(0)
                .get(new OnResultListener<MoRenAdressBean>() {
                    @Override
                    public void onSuccess(MoRenAdressBean result) {
                        Log.e("益宝兑换商城token", "获取用户默认地址====>" + new Gson().toJson(result));
                        // Only code 200 touches the page. Data present sends the real address
                        // fields, and null data sends four empty strings so the page's fields are
                        // blanked. Any other code does nothing.
                        if(result.getCode()==200){
                            if(result.getData()!=null){
                                String cityadress = result.getData().getRegion();  //城市地址
                                String detailAddress = result.getData().getDetail();  //详细地址
                                String addname = result.getData().getRealName(); //我的姓名
                                String addtell = result.getData().getPhone(); //手机号
                                //拼接后的完整地址
                                String fulladdress  = cityadress+detailAddress;
                                //地址id
                                String addressId = result.getData().getAddressId();
                                Log.e("益宝兑换商城token", "获取用户默认地址===realName====>" + addname);
                                Log.e("益宝兑换商城token", "获取用户默认地址===phone=======>" + addtell);
                                Log.e("益宝兑换商城token", "获取用户默认地址===cityadress=====>" + fulladdress);
                                Log.e("益宝兑换商城token", "获取用户默认地址===addressId=====>" + addressId);
                                webView.loadUrl("javascript:defaultAdress(\"" + addname + "\",\"" + addtell + "\",\"" + fulladdress + "\",\"" + addressId  + "\")");
                                Log.e("益宝兑换商城token", "获取用户默认地址===22222222222222222222=>");
                            }else{
                                webView.loadUrl("javascript:defaultAdress(\"" + "" + "\",\"" + "" + "\",\"" + "" + "\",\"" + ""  + "\")");
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors and failures are only logged, and the page is left as it was.
                        Log.e("益宝兑换商城token", "onError===>" + msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e("益宝兑换商城token", "onFailure===>" + msg);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent, then loading is stopped, history and content
        // are cleared, and the view is destroyed. The field is then nulled, so this null check
        // keeps a second pass from touching a destroyed view.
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
        // The parent teardown runs last, after the WebView is gone.
        super.onDestroy();
    }

}
