/*
 * Shows a web page in a WebView and lets that page start a share through a JavaScript bridge. When
 * the activity starts and the user is logged in, it requests share data from the server, and a
 * successful reply fills four string fields. When the page calls inviteShare, the share dialog
 * opens on the UI thread. Choosing option 1 or 2 starts a background thread that downloads a
 * thumbnail, builds a webpage message from those fields and sends it through the IWXAPI. onDestroy
 * detaches and tears down the WebView.
 */
package com.lantalin.emma_main.ui.mineinvitationuser;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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
import android.widget.TextView;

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
import com.lantalin.emma_common.view.bitmapgetimg.UrlgetImg;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_main.R;
import com.google.gson.Gson;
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

public class InvitationUserActivity extends BaseActivity {


    @BindView(R.id.backImgLay)
    LinearLayout backImgLay;
    @BindView(R.id.tgestImg)
    ImageView tgestImg;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.mWebView)
    WebView mWebView;
    private IWXAPI api;

    /**
     * This address is passed through Constants.toServer before it is loaded.
     */
    String url = "https://app.health-share.example/app/h5/activity?activityId=1537732531951185921";

    /**
     * These four fields are written only by showDtases, on a successful share-type reply, and are
     * read on the share thread. Until the reply arrives they stay empty strings, so a share made
     * earlier sends an empty title and description and no thumbnail.
     */
    String shartitle="";
    String sharedescription="";
    String sharUrl="";
    String sharethumbUrl="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_user;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);

        // sheaeWecat later uses this api instance to send requests, so it must exist before the
        // page can trigger a share.
        api = WXAPIFactory.createWXAPI(InvitationUserActivity.this, MyCommonAppliction.WECAT_APP_ID, false);

        // Logged-out users never fetch share data. For them, inviteShare sends the user to login
        // instead of sharing.
        if (GetInfo.isLogin()) {
//          分享URl类型
            emmasharetypex();
        }


        if (url != null) {
            mWebView.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
            mWebView.setVerticalScrollBarEnabled(false);//垂直不显示滚动条

            // JavaScript must be enabled, or the page cannot call the h5ViewFun bridge registered
            // below.
            mWebView.getSettings().setJavaScriptEnabled(true);//让WebView支持可以执行Js脚本
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
//            设置是否使用多窗口
            mWebView.getSettings().setSupportMultipleWindows(true);

            mWebView.setWebViewClient(new WebViewClient());
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) { // 接收标题资源
                    super.onReceivedTitle(view, title);
                    // The page's own title replaces the header text each time the WebView reports
                    // one.
                    titleTv.setText(title);
                }
            });

            // The page sees this object as the global h5ViewFun and can call only its
            // @JavascriptInterface methods, which here means inviteShare alone.
            mWebView.addJavascriptInterface(new h5ViewFun(), "h5ViewFun");
            InvitationUserActivity.RedChatWebViewClient webViewClient = new InvitationUserActivity.RedChatWebViewClient();
            // setWebViewClient replaces the client set a few lines earlier, so
            // RedChatWebViewClient handles all navigation and errors.
            mWebView.setWebViewClient(webViewClient);
            // 访问网页
            mWebView.loadUrl(Constants.toServer(url));

            WebSettings mCurSettings = mWebView.getSettings();

            mCurSettings.setMediaPlaybackRequiresUserGesture(false);

            mCurSettings.setAllowFileAccessFromFileURLs(false);
            mCurSettings.setBlockNetworkImage(false);

            // Before API 21 setMixedContentMode does not exist, so the call is guarded by the SDK
            // version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 5.0以上开启混合模式加载
                mCurSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }
    }


//   获取分享样式类型
private void emmasharetypex() {

    // This GET request sends the auth header with the stored token, the doctor id as shareId and
    // type 1.
    new HttpClient.Builder().loader(InvitationUserActivity.this).baseUrl("https://app.health-share.example/app/")
            .addHeader(Constants.Authorization + GetInfo.getToken())
            .url("emma/share/type")
            .bodyType(3,ShareUrlBean.class)
            .params("shareId",GetInfo.getDoctorId())
            .params("type","1")
            .build(0).get(new OnResultListener<ShareUrlBean>() {
        @Override
        public void onSuccess(ShareUrlBean result) {
            Log.e("分享加1","=====>"+new Gson().toJson(result));
            // Only a reply with code 200 updates the share fields. Other codes, onError and
            // onFailure only log, so the fields keep their earlier values.
            if (result.getCode()==200){
                showDtases(result.getData());
            }
        }

        @Override
        public void onError(int code, String message) {
            Log.e("分享加1","onError=====>"+message);

        }

        @Override
        public void onFailure(String message) {
            Log.e("分享加1","onFailure=====>"+message);

        }
    });
}

    private void showDtases(ShareUrlBean.DataBean data) {

        shartitle= data.getTitle();
        sharedescription= data.getDescription();
        sharUrl= data.getUrl();
        sharethumbUrl= data.getThumbUrl();

    }


    //    分享网页到微信
    private void sheaeWecat(int type) {
        // The thumbnail download does network I/O, which Android forbids on the main thread, so
        // the whole message is built and sent on a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                // sharUrl is a path relative to the fixed base URL, and the joined address goes
                // through Constants.toServer.
                webpage.webpageUrl = Constants.toServer("https://app.health-share.example/app/"+sharUrl);
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = shartitle;
                msg.description = sharedescription;

                // This is null when sharethumbUrl is not a valid URL, for example while it is
                // still empty, or when the download fails. In that case the message is sent
                // without thumbData.
                final Bitmap thumbBmp =getImgToUrl(sharethumbUrl);

                Log.e("邀请新用户","thumbUrl==33333333333333=>");
                // Passing true recycles thumbBmp after compressing, so the bitmap must not be drawn
                // or reused afterwards.
                if (thumbBmp != null) msg.thumbData = bmpToByteArray(thumbBmp, true); // 设置缩略图
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                // type is either WXSceneSession or WXSceneTimeline, as chosen in the share dialog.
                req.scene = type;
                req.userOpenId=GetInfo.getDoctorId();
                api.sendReq(req);

            }
        }).start();
}

    /**
     * Opens a plain HTTP connection, decodes the stream into a Bitmap and passes it to
     * UrlgetImg.createBitmapThumbnail. It returns null on a malformed URL and on any IOException,
     * since bitmap keeps its initial null.
     */
    public Bitmap getImgToUrl(String picture) {
        URL imgUrl = null;
        Bitmap bitmap = null;
        try {
            imgUrl = new URL(picture);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) imgUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            Bitmap  bms = BitmapFactory.decodeStream(is);

            bitmap = UrlgetImg.createBitmapThumbnail(bms,false);//根据这个进行转换
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        return bitmap;
    }


    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality value 100 has no effect.
     * Recycling happens only after compress has finished writing, so the returned bytes are
     * complete.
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

    @OnClick(R.id.backImgLay)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent before destroy, because destroy is meant for a
        // WebView that is no longer attached. Setting the field to null afterwards means a second
        // pass finds nothing to destroy.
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

    /**
     * Keeps every navigation inside this WebView and stops any page whose certificate fails.
     */
    private class RedChatWebViewClient extends WebViewClient {

        @Override
        public String toString() {
            return super.toString();
        }

        //防止加载网页时调起系统浏览器
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The page is loaded in the same view and true is returned, so the system never hands
            // the link to an outside browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            //开始加载页面
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            //页面加载完成
            super.onPageFinished(view, url);
        }

        //加载错误时不做处理
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }

        //证书错误时取消加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // cancel() stops the load, so a page with a certificate error is never shown.
            handler.cancel();
        }
    }

    /**
     * WebView calls these methods on a background thread rather than the UI thread, so all view
     * and dialog work is posted to the main thread through backImgLay.
     */
    private final class h5ViewFun {

        @JavascriptInterface
        public void inviteShare() {
            // When ClickUtil.canClick() returns false the call is dropped and no dialog opens.
            if (!ClickUtil.canClick())
                return;
            backImgLay.post(new Runnable() {
                @Override
                public void run() {
                    // Login is checked again here, because the state may have changed since the
                    // check made at startup.
                    if (GetInfo.isLogin()) {
                        Log.e("邀请新用户测试","1111111111111哈哈哈");
                        new DialogUitl();
                        DialogUitl.ShareFriendsDialog(InvitationUserActivity.this, new DialogUitl.ImagesShow() {
                            @Override
                            public void onItemClick(String imagesurl) {
                                // Only "1" and "2" trigger a share, to the chat session and the
                                // timeline. "3", "4" and any other value do nothing.
                                if (imagesurl.equals("1")) {

                                    sheaeWecat(SendMessageToWX.Req.WXSceneSession);

                                } else if (imagesurl.equals("2")) {
                                    sheaeWecat(SendMessageToWX.Req.WXSceneTimeline);

                                } else if (imagesurl.equals("3")) {
                                } else if (imagesurl.equals("4")) {

                                }
                            }
                        });
                    } else {
                        GetInfo.goLogin();
                    }
                }
            });

        }
    }
}
