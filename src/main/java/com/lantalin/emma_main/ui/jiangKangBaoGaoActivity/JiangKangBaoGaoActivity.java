/*
 * Shows a user's health report in a WebView and lets the user share it or pass it on to a
 * consultation screen. main reads the intent extras. It then either loads the report path it was
 * given or first fetches one from the server, and setDataMesage configures and loads the WebView.
 * The share and report buttons drive page scripts through javascript: URLs, and the page answers
 * through the h5ViewFun bridge, which posts work to the UI thread. Sharing fetches share data,
 * shows a target dialog and sends a WeChat web-page message from a background thread.
 */
package com.lantalin.emma_main.ui.jiangKangBaoGaoActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lantalin.emma_common.MyCommonAppliction;
import com.lantalin.emma_common.bean.SharePeopleBean;
import com.lantalin.emma_common.bean.getBaoGaoUrLBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.bitmapgetimg.UrlgetImg;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.uiconsultation.ConsultationBeforeActivity;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Reached by router path; callers pass showUsereId and, optionally, url as string extras.
 */
@Route(path = "/main/jiankangbaogao")
public class JiangKangBaoGaoActivity extends BaseActivity {

    @BindView(R2.id.backImgLay)
    LinearLayout              backImgLay;
    @BindView(R2.id.titleTv)
    TextView                  titleTv;
    @BindView(R2.id.webView)
    WebView                   mWebView;
    @BindView(R2.id.no_recordLay)
    LinearLayout              no_recordLay;
    @BindView(R2.id.showBaogaoLay)
    LinearLayout              showBaogaoLay;
    @BindView(R2.id.sharTv)
    TextView                  sharTv;
    @BindView(R2.id.baogaoJITv)
    TextView                  baogaoJITv;
    /**
     * Created anew on each share or report click and dismissed by the h5ViewFun callbacks; null
     * until the first such click.
     */
    SVProgressHUD mProgressHUD;
    /**
     * Created in getIntents with the application's app id and used from the share worker thread to
     * send the request.
     */
    private IWXAPI            api;
    /**
     * Sent as the userId parameter of both server requests; taken from the intent extra, which may
     * be null.
     */
    String                    showUsereId = "";
    /**
     * Report path relative to the report server, from the intent or from the server reply; myUrl
     * is built from it.
     */
    String                    url         = "";
    boolean                   miaxboo     = true;
    /**
     * Full address actually loaded into the WebView, set by setDataMesage.
     */
    String                    myUrl       = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_jiang_kang_bao_gao;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Binding must come before getIntents, because getIntents hides showBaogaoLay through a
        // bound field.
        ButterKnife.bind(this);
        getIntents();
        titleTv.setText("健康报告");

        // A null or empty url extra means the path must be fetched first; otherwise the no-record
        // layout is hidden and the page loads at once.
        if (TextUtils.isEmpty(url)) {
            healthReporturlx();
        } else {
            no_recordLay.setVisibility(View.GONE);
            setDataMesage();
        }


    }


    private void getIntents() {
        Intent intent = getIntent();
        showUsereId = intent.getStringExtra("showUsereId");
        url = intent.getStringExtra("url");   //优先url 不为空时
        Log.e("健康报告圣达菲", "url===>" + url);
        api = WXAPIFactory.createWXAPI(this, MyCommonAppliction.WECAT_APP_ID, false);
        showBaogaoLay.setVisibility(View.GONE);
    }


    // 获取健康报告地址
    private void healthReporturlx() {
        // GET with the token header. On code 200, a non-empty data string becomes url and loads
        // the page, while an empty or null one shows the no-record layout. Other codes, failures
        // and errors leave the screen unchanged.
        new HttpClient.Builder()
                .baseUrl("https://health.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/healthReport/url")
                .bodyType(3, getBaoGaoUrLBean.class)
                .params("userId", showUsereId)
                .build(0).get(new OnResultListener<getBaoGaoUrLBean>() {
            @Override
            public void onSuccess(getBaoGaoUrLBean result) {
                Log.e("健康报告圣达菲", "统计指定某天深睡浅睡时间总时长===>" + new Gson().toJson(result));
                if (result.getCode() == 200) {
                    if (result.getData() != null && !TextUtils.isEmpty(result.getData())) {
                        no_recordLay.setVisibility(View.GONE);
                        url = result.getData();
                        setDataMesage();
                    } else {
                        no_recordLay.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onError(int code, String message) {
            }
        });

    }


    private void setDataMesage() {
        // Appends url to the report base and passes the result through Constants.toServer; the
        // same rule builds the shared link in sheaeWecat.
        myUrl = Constants.toServer("https://health.example/app/" + url);
        if (url != null) {
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.setVerticalScrollBarEnabled(false);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mWebView.getSettings().setSupportMultipleWindows(true);
            mWebView.setWebViewClient(new WebViewClient());
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                }
            });
            // Exposes the bridge to page scripts under the name h5ViewFun, which is how the page
            // answers the javascript: calls made in onClick.
            mWebView.addJavascriptInterface(new h5ViewFun(), "h5ViewFun");

            RedChatWebViewClient redChatWebViewClient = new RedChatWebViewClient();
            // This client replaces the plain one set above, so its link, page-finished and SSL
            // handling are the ones in effect.
            mWebView.setWebViewClient(redChatWebViewClient);
            mWebView.loadUrl(myUrl);
            WebSettings webSetting = mWebView.getSettings();
            webSetting.setMediaPlaybackRequiresUserGesture(false);
            webSetting.setAllowFileAccessFromFileURLs(true);


            WebSettings webSetting2 = mWebView.getSettings();
            webSetting2.setBlockNetworkImage(false);
            // Mixed content mode exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= 21) {
                webSetting2.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }


        }
    }

    /**
     * Back closes the screen. The share and report buttons, throttled by ClickUtil.canClick800,
     * show a loading HUD and call a page function; the HUD is dismissed when the page calls back
     * through reportDate or reportImg.
     */
    @OnClick({R2.id.backImgLay, R2.id.sharTv, R2.id.baogaoJITv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImgLay) {
            finish();
        } else if (id == R.id.sharTv) {
            if (ClickUtil.canClick800()) {
                mProgressHUD = new SVProgressHUD(this);
                mProgressHUD.showWithStatus("加载中...");
                // The share flow continues in h5ViewFun.reportDate, whose handler passes the
                // page's date string to the share request.
                mWebView.loadUrl("javascript:androidActiveReportDate(\"" + "Android" + "\")");
            }
        } else if (id == R.id.baogaoJITv) {
            if (ClickUtil.canClick800()) {
                mProgressHUD = new SVProgressHUD(this);
                mProgressHUD.showWithStatus("加载中...");
                mWebView.loadUrl("javascript:androidReportChunyu()");
            }
        }
    }

    // 健康报告分享
    private void emmahealthReportsharex(String datasa) {
        // Asks for share data for this user and date. Code 200 opens the share dialog with the
        // data, other codes show the server message, and failures and errors are only logged.
        new HttpClient.Builder()
                .baseUrl("https://health.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url(Constants.emmahealthReportshare)
                .bodyType(3, SharePeopleBean.class)
                .params("userId", showUsereId)
                .params("date", datasa)
                .build(0).get(new OnResultListener<SharePeopleBean>() {
            @Override
            public void onSuccess(SharePeopleBean result) {
                Log.e("分享健康报告", "分享健康报告===>" + new Gson().toJson(result));
                if (result.getCode() == 200) {
                    showShare(result.getData());
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                Log.e("分享健康报告", "分享健康报告onFailure===>" + message);
            }

            @Override
            public void onError
                    (int code, String message) {
                Log.e("分享健康报告", "分享健康报告onError===>" + message);
            }
        });
    }

    // 分享弹窗
    private void showShare(final SharePeopleBean.DataBean data) {
        DialogUitl dialogUitl = new DialogUitl();
        dialogUitl.ShareFriendsDialog(this, new DialogUitl.ImagesShow() {
            @Override
            public void onItemClick(String num) {

                // Only options 1 and 2 act, mapping to scenes 0 and 1; options 3 and 4 have empty
                // branches.
                if (num.equals("1")) {
                    sheaeWecat(data, 0);//微信好友
                } else if (num.equals("2")) {
                    sheaeWecat(data, 1);//朋友圈
                } else if (num.equals("3")) {
                    //新浪微博
                } else if (num.equals("4")) {
                    //QQ
                }
            }
        });
    }


    // 下载图片并生成缩略图
    public Bitmap getImgToUrl(String imgUrl) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(imgUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            bitmap = UrlgetImg.createBitmapThumbnail(bitmap, false);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    // Num  0好友  1朋友圈
    private void sheaeWecat(SharePeopleBean.DataBean data, int Num) {

        // Runs on a new thread because getImgToUrl does network I/O; api.sendReq is then called
        // from that same thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //初始化一个WXWebpageObject对象
                WXWebpageObject webpageObject = new WXWebpageObject();

                webpageObject.webpageUrl = Constants.toServer("https://health.example/app/" + data.getUrl());
                //用WXWebpageObject对象初始化一个WXMediaMessage对象
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.title = data.getTitle();
                msg.description = data.getDescription();

                Bitmap thumb = getImgToUrl(data.getThumbUrl());
                Log.e("邀请新用户", "thumbUrl==33333333333333=>");
                // The thumbnail bitmap is recycled after encoding; a null thumbnail leaves
                // thumbData null.
                msg.thumbData = bmpToByteArray(thumb, true);
                //构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;

                req.scene = Num; //  0好友  1朋友圈
                // The doctor id from GetInfo is sent as userOpenId, not showUsereId.
                req.userOpenId = GetInfo.getDoctorId();

                api.sendReq(req);
            }
        }).start();
    }


    // 把bitmap 转为PNG字节数组
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        if (bmp == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    // 生成带时间戳的事务标识
    public static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        // Detaches the WebView from its parent before destroying it and nulls the field; the null
        // check covers a field already cleared.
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

    private class RedChatWebViewClient extends WebViewClient {
        @Override
        public String toString() {
            return super.toString();
        }

        /**
         * Loads every navigated link in this same WebView and returns true so no other app is
         * asked to handle it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 如果不需要其他对点击链接事件的处理返回true，否则返回false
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
            Log.e("健康报告==", "url====>" + url);
            // After each page finishes, the bearer token is passed to the page's getUserInfo
            // function. This only happens when the page shares scheme, host and port with the
            // report server, so pages from other origins never receive it. The doctor id is read
            // here only for logging.
            String tokenx = "Bearer " + GetInfo.getToken();
            String userIdx = GetInfo.getDoctorId();
            Log.e("健康报告==", "userId====>" + userIdx);
            if (isReportOrigin(url)) {
                view.loadUrl("javascript:getUserInfo(\"" + tokenx + "\")");
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String url) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load, so a page with a certificate problem is not shown.
            handler.cancel();
        }

    }

    /**
     * Compares scheme and host case-insensitively and port exactly, and a null page URL gives
     * false. getPort is -1 when no port is written, so an explicit 443 does not match an address
     * that omits it.
     */
    private static boolean isReportOrigin(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(Constants.toServer("https://health.example/app/"));
        return base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }

    /**
     * Bridge methods are called by page scripts on a WebView background thread, so each posts its
     * work through backImgLay to the UI thread before touching views.
     */
    private final class h5ViewFun {
        @JavascriptInterface
        public void reportDate(final String datasa) {
            backImgLay.post(new Runnable() {
                @Override
                public void run() {
                    Log.e("健康报告==", "success==22==>" + datasa);
                    if (mProgressHUD != null && mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    Log.e("健康报告==", "success====>" + datasa);
                    emmahealthReportsharex(datasa);

                }
            });
        }

        @JavascriptInterface
        public void reportImg(final String x, final String fildId) {

            backImgLay.post(new Runnable() {
                @Override
                public void run() {
                    if (mProgressHUD != null && mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }

                    startActivity(new Intent(JiangKangBaoGaoActivity.this, ConsultationBeforeActivity.class)
                            .putExtra("whereNum", 66).putExtra("myurl", x).putExtra("fildId", fildId));
                    finish();
                    Log.e("健康报告==", "xxxxx==success====>" + x);
                    Log.e("健康报告==", "xxxxx==fildId====>" + fildId);
                }
            });
        }
    }


}
