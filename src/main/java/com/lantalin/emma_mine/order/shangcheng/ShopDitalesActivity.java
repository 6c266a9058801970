/*
 * Shows a product detail page in a WebView and gives the user back, share-to-WeChat,
 * customer-service and buy actions. On start, main reads the intent through getIntents, which sets
 * productId and url. It then fires an asynchronous request for share metadata and configures and
 * loads the WebView. A successful share response fills the four share fields, which sheaeWecat
 * reads later on a worker thread. That thread downloads the thumbnail with getImgToUrl and turns
 * it into PNG bytes with bmpToByteArray. If share is tapped before that response arrives, the
 * fields are still empty strings.
 */
package com.lantalin.emma_mine.order.shangcheng;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.MyCommonAppliction;
import com.lantalin.emma_common.bean.ShareUrlBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.APKVersionCodeUtils;
import com.lantalin.emma_common.view.bitmapgetimg.UrlgetImg;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.order.OkOrderActivity;
import com.lantalin.emmahealthy.emma_weixin_public.ShowWecat;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * ARouter registers the activity under this path, so other modules can open it by route instead of
 * by class.
 */
@Route(path = "/order/shopditales")
public class ShopDitalesActivity extends BaseActivity {
    /**
     * Read from the intent and only logged; productId alone feeds the requests and the page
     * address.
     */
    String productOne = "";
    String productId = "";

    /**
     * Built in getIntents, then loaded into the WebView and passed on to OkOrderActivity.
     */
    String url = "";

    /**
     * These four start empty and are overwritten only by showDtases on a successful share
     * response.
     */
    String shartitle = "";
    String sharedescription = "";
    String sharUrl = "";
    String sharethumbUrl = "";


    @BindView(R.id.wenView)
    WebView mWebView;
    @BindView(R.id.backImg)
    LinearLayout backImg;
    @BindView(R.id.sharImg)
    ImageView sharImg;
    @BindView(R.id.kefuLay)
    LinearLayout kefuLay;
    @BindView(R.id.goumaiLay)
    LinearLayout goumaiLay;
    @BindView(R.id.bottomLay)
    LinearLayout bottomLay;

    /**
     * Created anew on every share tap in onClick; sheaeWecat uses it from its worker thread.
     */
    private IWXAPI api;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_ditales;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        // Must run before emmasharetypex and the WebView setup, because both depend on productId
        // and url, which it sets.
        getIntents();
        emmasharetypex();

        if (url != null) {
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.setVerticalScrollBarEnabled(false);
            //启用支持javascript
            WebSettings settings = mWebView.getSettings();
            //设置可以运行JS脚本
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setSupportMultipleWindows(true);
            String userAget = mWebView.getSettings().getUserAgentString();
            // Appends the app version to the default agent, so version 2.3.1 yields "<default
            // agent> Android V2.3.1;".
            mWebView.getSettings().setUserAgentString(userAget + " Android V" + APKVersionCodeUtils.getVerName(this) + ";");
            // This plain client is replaced by the RedChatWebViewClient set just below; only the
            // last setWebViewClient call takes effect.
            mWebView.setWebViewClient(new WebViewClient());
            mWebView.setWebChromeClient(new WebChromeClient());
            // Exposes the h5ViewFun object to page scripts under the name h5ViewFun; only its
            // @JavascriptInterface methods are callable.
            mWebView.addJavascriptInterface(new h5ViewFun(), "h5ViewFun");
            RedChatWebViewClient webViewClient = new RedChatWebViewClient();
            mWebView.setWebViewClient(webViewClient);

            mWebView.loadUrl(url);
            WebSettings mWebSettings = mWebView.getSettings();
            mWebSettings.setMediaPlaybackRequiresUserGesture(false);
            mWebSettings.setAllowFileAccessFromFileURLs(true);
            //设置网络图片可见
            mWebSettings.setBlockNetworkImage(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Setting the mixed-content mode requires API 21, hence the version check;
                // compatibility mode lets a secure page load some insecure resources.
                mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }
    }

    //分享
    private void emmasharetypex() {
        // A GET request with shareId set to productId and type set to "2"; the reply is parsed
        // into ShareUrlBean.
        String urls = "emma/share/type";
        HttpClient builder = new HttpClient.Builder().loader(this)
                .baseUrl("https://api.health-mall.example/app/").addHeader(Constants.Authorization + GetInfo.getToken())
                .url(urls)
                .bodyType(3, ShareUrlBean.class)
                .params("shareId", productId)
                .params("type", "2")
                .build(0);
        //get请求
        builder.get(new OnResultListener<ShareUrlBean>() {
            @Override
            public void onSuccess(ShareUrlBean shareUrlBean) {


                Log.e("分享加1", "=====>" + new Gson().toJson(shareUrlBean));

                // Only code 200 updates the share fields; other codes, errors and failures are
                // just logged, so earlier values stay.
                if (shareUrlBean.getCode() == 200) {
                    showDtases(shareUrlBean.getData());
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                Log.e("分享加1", "onError=====>" + errorMessage);
            }

            @Override
            public void onFailure(String message) {
                Log.e("分享加1", "onFailure=====>" + message);
            }
        });
    }

    //  分享的URL
    private void showDtases(ShareUrlBean.DataBean data) {
        shartitle = data.getTitle();
        sharedescription = data.getDescription();
        sharUrl = data.getUrl();
        sharethumbUrl = data.getThumbUrl();

    }

    /**
     * Blocking network download, so it must run off the main thread; sheaeWecat calls it from its
     * own thread. It returns null for a malformed address, including an empty thumbnail field, or
     * on any IOException.
     */
    public Bitmap getImgToUrl(String path) {
        Bitmap bitmap = null;
        URL url = null;
        try {
            url = new URL(path);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return bitmap;
        }
        try {
            //打开图片地址的连接
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // 得到输入流  再将输入流对象转换为bitmap对象
            InputStream inputStream = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(inputStream);
            bitmap = UrlgetImg.createBitmapThumbnail(myBitmap, false);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * A missing productId extra gives null, and the address then ends in "productId=null". The
     * full address goes through Constants.toServer before being stored.
     */
    private void getIntents() {
        Intent intent = getIntent();

        productOne = intent.getStringExtra("productOne");
        String id = intent.getStringExtra("productId");

        productId = id;

        Log.e("点击商品", "get   productOne===》" + productOne);
        Log.e("点击商品", "get    productId===》" + productId);

        url = Constants.toServer("https://api.health-mall.example/app/" + "h5/shop/product/one?productId=" + productId);


    }

    /**
     * Dispatches on the clicked view's id. Share, customer service and buy are gated by
     * ClickUtil.canClick against repeated taps, while back is not.
     */
    @OnClick({R.id.backImg, R.id.sharImg, R.id.kefuLay, R.id.goumaiLay})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImg) {

            finish();
        } else if (id == R.id.sharImg) {
            if (ClickUtil.canClick()) {
                // The API object is created here, before the dialog, so it exists by the time
                // sheaeWecat sends through it.
                api = WXAPIFactory.createWXAPI(this, MyCommonAppliction.WECAT_APP_ID, false);
                DialogUitl dialogUitl = new DialogUitl();
                dialogUitl.ShareFriendsDialog(this, new DialogUitl.ImagesShow() {
                    @Override
                    public void onItemClick(String show) {
                        // Choice "1" shares to a chat session and "2" to the timeline; "3" and "4"
                        // do nothing.
                        if (show.equals("1")) {
                            sheaeWecat(SendMessageToWX.Req.WXSceneSession);
                        } else if (show.equals("2")) {
                            sheaeWecat(SendMessageToWX.Req.WXSceneTimeline);
                        } else if (show.equals("3")) {

                        } else if (show.equals("4")) {

                        }
                    }
                });
            }

        } else if (id == R.id.kefuLay) {//客服


            if (ClickUtil.canClick()) {
                new ShowWecat(this);
            }


        } else if (id == R.id.goumaiLay) {

            if (ClickUtil.canClick()) {
                // Hands the same page address and productId to the order screen.
                Intent intent1 = new Intent(this, OkOrderActivity.class)
                        .putExtra("url", url)
                        .putExtra("productId", productId);
                startActivity(intent1);
            }

        }
    }

    /**
     * Builds a WeChat customer-service chat request from the corpId and service URL below and
     * sends it through a fresh API object.
     */
    private void onWencatLay() {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, MyCommonAppliction.WECAT_APP_ID);
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = "YOUR_CORP_ID"; // 企业ID
        req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服的URL
        iwxapi.sendReq(req);
    }

    /**
     * Keeps all navigation inside this WebView and refuses pages whose certificate fails.
     */
    private class RedChatWebViewClient extends WebViewClient {
        @Override
        public String toString() {
            return super.toString();
        }

        /**
         * Loads every link in the same view and returns true, so the system never opens an
         * external browser.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * Left empty, so page load errors produce no app-side handling.
         */
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }
    }

    /**
     * 把商品页分享到微信
     *
     * @param i 分享场景
     */
    private void sheaeWecat(int i) {


        // Runs on a new thread because getImgToUrl does network I/O, which Android forbids on the
        // main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();

                // The link is the base address plus the path from the share response; for example,
                // "h5/p/9" gives ".../app/h5/p/9".
                webpage.webpageUrl = "https://api.health-mall.example/app/" + sharUrl;

                WXMediaMessage msg = new WXMediaMessage(webpage);


                msg.title = shartitle;
                msg.description = sharedescription;
                Bitmap imgToUrl = getImgToUrl(sharethumbUrl);
                // The thumbnail is optional, so when the download fails the message is sent
                // without one.
                if (imgToUrl != null) {
                    // Passes true because the bitmap is not used again after it is compressed.
                    msg.thumbData = bmpToByteArray(imgToUrl, true);
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                req.scene = i;
                req.userOpenId = GetInfo.getDoctorId();
                // Relies on api having been created in onClick before the dialog opened.
                api.sendReq(req);

            }
        }).

                start();

    }

    /**
     * PNG is lossless, so the quality value 100 has no effect. With needRecycle set, the bitmap is
     * freed after compression and the caller must not touch it afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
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

    /**
     * The methods here are called by page script on a WebView thread, not on the main thread.
     */
    private final class h5ViewFun {
        @JavascriptInterface
        public void productOne(String productOne, String productId) {

            Log.e("点击商品", "productOne===》" + productOne);
            Log.e("点击商品", "productId===》" + productId);

            if (ClickUtil.canClick()) {
            }
        }
    }

    @Override
    protected void onDestroy() {

        // The WebView is detached from its parent before destroy, because a WebView should not be
        // destroyed while still attached. Setting the field to null lets later code see that it is
        // gone.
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
