/*
 * Hosts a web page in a WebView and links it with native screens. main sets up the WebView,
 * registers an h5ViewFun object under the script name "h5ViewFun", installs RedChatWebViewClient
 * and loads url. When a page on the same scheme and host finishes loading, the client passes the
 * login token and user id to the page's getUserInfo function and shows or hides rightTitle based
 * on the URL. Page scripts call taskorder, addAdress and exchangeOver to open dialogs, routes or
 * the address list; a picked address returns through onActivityResult (request 55, result 77) to
 * the page's defaultAdress function.
 */
package com.lantalin.emma_mine.exchange;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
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
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.lantalin.emma_mine.order.AdressListManagerActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 益宝豆签到
 */
@Route(path = "/mine/h5shop")
public class YibaoDouActivity extends BaseActivity {
    @BindView(R2.id.mWebView)
    WebView mWebView;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.backImgLay)
    LinearLayout backImgLay;
    @BindView(R2.id.rightTitle)
    TextView rightTitle;

    /**
     * Starting page, passed through Constants.toServer. isShopPage compares each loaded page's
     * scheme and host against this value, so changing it also changes which pages receive the
     * token.
     */
    String url=Constants.toServer("https://app.shop-host.example/app/html5/point/ybd.html");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yibao_dou;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        //益宝兑签到
        if(url!=null) {
            //隐藏滚动条
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.getSettings().setJavaScriptEnabled(true);

            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mWebView.getSettings().setSupportMultipleWindows(true);  //多窗口

            // This plain client is replaced by RedChatWebViewClient a few lines below, so only the
            // later client handles page events.
            mWebView.setWebViewClient(new WebViewClient());
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // Copies each page's document title into the header, so the header follows
                    // navigation inside the WebView.
                    titleTv.setText(title);
                }
            });
            //获取JS交互接口
            mWebView.addJavascriptInterface(new YibaoDouActivity.h5ViewFun(), "h5ViewFun");
            mWebView.goBack();
            RedChatWebViewClient aliPayWebViewClient = new RedChatWebViewClient();
            mWebView.setWebViewClient(aliPayWebViewClient);
            mWebView.loadUrl(url);
            WebSettings webSettings = mWebView.getSettings();
            //视频自动播放
            webSettings.setMediaPlaybackRequiresUserGesture(false);
            //是否允许从文件访问
            webSettings.setAllowFileAccessFromFileURLs(true);
            //允许加载网络图片
            webSettings.setBlockNetworkImage(false);
            // 适配5.0不允许http和https混合使用情况

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setMixedContentMode exists only from API 21, hence the version check.
                // Compatibility mode lets some http sub-resources load on https pages.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }
    }

    /**
     * The back arrow steps back through web history and finishes the activity only when there is
     * none left. rightTitle opens ExchangeDetailsActivity only when ClickUtil.canClick800() allows
     * it.
     */
    @OnClick({R2.id.backImgLay,R2.id.rightTitle})
    public void onClick(View view)
    {

        if (view.getId() == R.id.backImgLay) {
            if (mWebView.canGoBack()) {
                // LOAD_NO_CACHE is set before goBack so the previous page is fetched again rather
                // than served from cache. The mode is not reset, so it also applies to all later
                // loads.
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                mWebView.goBack();
            } else {
                this.finish();
            }

        }else if (view.getId() == R.id.rightTitle) {

            if (ClickUtil.canClick800()) {
                Intent intent = new Intent(this, ExchangeDetailsActivity.class);
                startActivity(intent);
            }

        }
    }

    //供网页调用的JS接口
    private final class h5ViewFun {

        @JavascriptInterface //仍然必不可少
        public void taskorder(String type,String message) {//供Html页面内部js调用的，传数据给Android客户端
            if (ClickUtil.canClick()) {
                // Posting to backImgLay moves dialogs and navigation onto the main thread. type
                // selects the action. Values other than the four checked below do nothing, and a
                // user who is not logged in is sent to login.
                backImgLay.post(new Runnable() {
                    @Override
                    public void run() {
                        if (GetInfo.isLogin()) {

                            Log.e("完成新用户判断", "type=======>" + type);
                            Log.e("完成新用户判断", "message=======>" + message);

                            if ("bloodPressure".equals(type)) {
                                DialogUitl.quedingma(YibaoDouActivity.this, message, new DialogUitl.ImagesShow() {
                                    @Override
                                    public void onItemClick(String num) {

                                    }
                                });

                            } else if ("inquiry".equals(type)) {
                                ARouter.getInstance().build("/main/consultation").navigation();
                            } else if ("report".equals(type)) {
                                // The report screen receives the doctor id as showUsereId, and
                                // indexselect 0 selects its first index.
                                ARouter.getInstance().build("/main/jiankangbaogao")
                                        .withString("showUsereId", GetInfo.getDoctorId())
                                        .withInt("indexselect", 0)
                                        .navigation();

                            } else if ("kinRelation".equals(type)) {
                                ARouter.getInstance().build("/mine/friendfamily").navigation();
                            }


                        } else {
                            GetInfo.goLogin();
                        }
                    }
                });
            }
        }

        @JavascriptInterface //仍然必不可少
        public void addAdress(String xxx) {//供Html页面内部js调用的，传数据给Android客户端
            // The argument is ignored. For a logged-in user, this opens the address list with
            // request code 55, and the chosen address comes back in onActivityResult.
            if (ClickUtil.canClick800()) {
                if (GetInfo.isLogin()) {
                    Log.e("完成新用户判断", "选择地址开始跳转=======>");
                    startActivityForResult(new Intent(YibaoDouActivity.this, AdressListManagerActivity.class), 55);
                }

            }
        }

        @JavascriptInterface //仍然必不可少
        public void exchangeOver(String xxx) {//供Html页面内部js调用的，传数据给Android客户端
            // The argument is ignored. For a logged-in user, this shows a toast and routes to
            // "/mine/myordering"; otherwise it does nothing.
            if (ClickUtil.canClick800()) {
                if (GetInfo.isLogin()) {
                    showToast("兑换成功");
                    Log.e("完成新用户判断", "兑换成功后=======>");
                    ARouter.getInstance().build("/mine/myordering").navigation();
                }

            }
        }
    }


    @Override
    public void onBackPressed() {
        // Uses the same history-first rule as the back arrow in onClick.
        if (mWebView.canGoBack()) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebView.goBack();
        } else {
            this.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebView.canGoBack()) {
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                mWebView.goBack();
            } else {
                this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 55 combined with result 77 is handled. data must carry a Bundle "rows" with
        // a serialized RowsBean under "rowsshow".
        if (requestCode == 55 && resultCode == 77) {
            Bundle mbundle = data.getBundleExtra("rows");
            AdresslistBean.RowsBean bbas = (AdresslistBean.RowsBean) mbundle.getSerializable("rowsshow");

            String sheng = bbas.getRegion();
            String cityadress = bbas.getDetail();
            String postCode = bbas.getRealName();
            String phone = bbas.getPhone();
            // Region and detail are joined with no separator. For example, region "A" and detail
            // "B 12" give "AB 12".
            String cityadressdetalix = sheng + cityadress;
            String addressId = bbas.getAddressId();
            Log.e("益宝兑换商城token", "选择地址===111111111=====>");
            // Arguments go in the order real name, phone, full address and address id, each
            // escaped and placed in double quotes. This matches the call made in
            // shopaddressuserdefaultx.
            mWebView.loadUrl("javascript:defaultAdress(" + "\"" + escapeJs(postCode) + "\"" + "," + "\"" + escapeJs(phone) + "\"" + "," + "\"" + escapeJs(cityadressdetalix) + "\"" + "," + "\"" + escapeJs(addressId) + "\"" + ")");
            Log.e("益宝兑换商城token", "选择地址===2222222=====>");

        }
    }

    //是否为与首页同源的商城页面
    private boolean isShopPage(String pageUrl) {
        // A null page URL or a null home URL is never treated as a shop page.
        if (pageUrl == null || url == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri home = Uri.parse(url);
        return home.getHost() != null
                && home.getHost().equalsIgnoreCase(page.getHost())
                && home.getScheme() != null
                && home.getScheme().equalsIgnoreCase(page.getScheme());
    }

    //转义后放入JS双引号字符串中
    private static String escapeJs(String value) {
        // String.valueOf turns null into the text "null". Backslashes are doubled first so that
        // the backslashes added for quotes are not doubled again. For example, a"b becomes a\"b.
        // Line breaks become \n and \r, which would otherwise end the string literal.
        return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    //设置默认地址
    private void shopaddressuserdefaultx(WebView view) {
        // GET request carrying the token header and userId. On code 200 the page receives the four
        // address fields, or four empty strings when data is null. Any other code, an error or a
        // failure is only logged.
        HttpClient httpClient = new HttpClient.Builder()
                .baseUrl("https://app.shop-host.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("shop/address/user/default")//请求的接口
                .bodyType(3, MoRenAdressBean.class)
                .params("userId", GetInfo.getDoctorId())
                .build(0);
        httpClient.get(new OnResultListener<MoRenAdressBean>() {
            @Override
            public void onSuccess(MoRenAdressBean resultInfo) {
                Log.e("益宝兑换商城token", "获取用户默认地址====>" + new Gson().toJson(resultInfo));
                // A response whose code is not 200 makes no call into the page at all.
                if (resultInfo.getCode() == 200) {
                    if (resultInfo.getData() != null) {
                        String sheng = resultInfo.getData().getRegion();//获得省份和城市地址
                        String cityadress = resultInfo.getData().getDetail();//获得详细地址
                        String postCode = resultInfo.getData().getRealName();//获得收货人姓名
                        String phone = resultInfo.getData().getPhone();//获得收货人电话
                        String cityadressdetalix = sheng + cityadress;//获取完整收货地址
                        String addressId = resultInfo.getData().getAddressId();//获取地址对应id
                        Log.e("益宝兑换商城token", "获取用户默认地址===realName====>" + postCode);
                        Log.e("益宝兑换商城token", "获取用户默认地址===phone=======>" + phone);
                        Log.e("益宝兑换商城token", "获取用户默认地址===cityadress=====>" + cityadressdetalix);
                        Log.e("益宝兑换商城token", "获取用户默认地址===addressId=====>" + addressId);

                        view.loadUrl("javascript:defaultAdress(" + "\"" + escapeJs(postCode) + "\"" + "," + "\"" + escapeJs(phone) + "\"" + "," + "\"" + escapeJs(cityadressdetalix) + "\"" + "," + "\"" + escapeJs(addressId) + "\"" + ")");
                        Log.e("益宝兑换商城token", "获取用户默认地址===22222222222222222222=>");
                    } else {
                        view.loadUrl("javascript:defaultAdress(\"\",\"\",\"\",\"\")");
                    }
                }

            }

            @Override
            public void onError(int code, String errorMsg) {
                Log.e("益宝兑换商城token", "onError===>" + errorMsg);

            }

            @Override
            public void onFailure(String message) {
                Log.e("益宝兑换商城token", "onFailure===>" + message);
            }
        });
    }

    /**
     * Keeps all navigation inside this WebView and pushes login details into same-origin pages
     * once they finish loading.
     */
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

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("益宝兑换商城token", "url====>" + url);
            if (isShopPage(url)) {
                // getUserInfo receives the token with a "Bearer " prefix and the user id, both
                // escaped. This runs after every finished load of a page that passes isShopPage.
                String token = "Bearer " + GetInfo.getToken();
                String userId = GetInfo.getDoctorId();
                Log.e("益宝兑换商城token", "userId====>" + userId);
                view.loadUrl("javascript:getUserInfo(" + "\"" + escapeJs(token) + "\"" + "," + "\"" + escapeJs(userId) + "\"" + ")");
            }
            // Here url is the parameter and hides the field of the same name. A URL that matches
            // none of the three substrings leaves rightTitle as it was.
            if (url.contains("html5/point/ybd.html")) {
                //显示兑换明细入口
                rightTitle.setVisibility(View.VISIBLE);
                Log.e("益宝兑换商城token", "益宝豆签到页面====>");
            } else if (url.contains("h5/shop/redeem/List")) {
                //隐藏兑换明细入口
                rightTitle.setVisibility(View.GONE);
                Log.e("益宝兑换商城token", "兑换商城====>");
            } else if (url.contains("html5/point/exchange.html")) {
                //隐藏兑换明细入口
                rightTitle.setVisibility(View.GONE);
                Log.e("益宝兑换商城token", "确认订单====>");
            }
        }

        //目标页面加载失败时调用
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling on any SSL error stops the page from loading whenever its certificate is
            // rejected.
            handler.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        if(mWebView!=null){
            // The WebView is detached from its parent before stopLoading and destroy. The field is
            // then set to null so that the teardown runs once.
            ViewParent parent = mWebView.getParent() ;
            if ( parent != null ) {
                ((ViewGroup)parent).removeView( mWebView );
            }
            mWebView.stopLoading();
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews() ;
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
