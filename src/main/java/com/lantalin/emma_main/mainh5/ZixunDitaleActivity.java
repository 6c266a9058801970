/*
 * Shows one information article in a WebView and lets a logged-in user favorite it, share it to
 * WeChat or open the consultation flow. main reads the article id from the intent and builds the
 * page URL. When the user is logged in, it then fires the favorite-status and share-info requests,
 * and finally configures the WebView and loads the page. The favorite icon and the firstShow flag
 * are kept in step: the status lookup seeds them, a click flips them at once, and a failed create
 * reverts them. dataId carries the favorite record id that deletion needs. The share fields are
 * filled by a server lookup and read later on a worker thread when a share target is chosen.
 */
package com.lantalin.emma_main.mainh5;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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
import com.lantalin.emma_common.bean.AddCollonBean;
import com.lantalin.emma_common.bean.IsCollectionBean;
import com.lantalin.emma_common.bean.ShareSuffetBean;
import com.lantalin.emma_common.bean.ShareUrlBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.bitmapgetimg.UrlgetImg;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.uiconsultation.ConsultationBeforeActivity;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/zixundital")
public class ZixunDitaleActivity extends BaseActivity {


    /**
     * Base article URL; getIntents appends the article id to it, so the id must be read before
     * main calls loadUrl.
     */
    String url="https://app.health-info.example/app/h5/information/details?informationId=";

    @BindView(R.id.backImg)
    LinearLayout backImg;
    @BindView(R.id.shareImg)
    ImageView shareImg;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.caCb)
    ImageView caCb;
    @BindView(R.id.gowenzhenLay)
    LinearLayout gowenzhenLay;
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zixun_ditale;
    }

    /**
     * Article id from the intent extra "informatId"; it is used as the URL suffix, as shareId in
     * the share lookup and as contentId in the favorite requests.
     */
    String  informatId ="";
    /**
     * Mirrors the server's answer to the favorite lookup; only setMessage writes it.
     */
    boolean haveData=false;
    /**
     * Id of this user's favorite record, sent in the delete request's "ids" array; it is set by
     * the status lookup or by a successful create.
     */
    String dataId="";
    /**
     * True while the article is shown as not favorited, so the next click creates a favorite;
     * false means the next click deletes it.
     */
    boolean firstShow=true;
    /**
     * Created in main before any share click can reach sheaeWecat.
     */
    private IWXAPI api;
    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        getIntents();

        // Registered here and unregistered in onDestroy; finshMain is the subscriber method.
        EventBus.getDefault().register(this);
        if(GetInfo.isLogin()){
            emmasharetypex();
        }
        api = WXAPIFactory.createWXAPI(this, MyCommonAppliction.WECAT_APP_ID, false);
        if(url!=null) {

            mWebView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
            mWebView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
            //WebView 是否支持执行 JavaScript 代码
            mWebView.getSettings().setJavaScriptEnabled(true);
            //WebView 是否支持执行 DOM 存储
            mWebView.getSettings().setDomStorageEnabled(true);
            // setJavaScriptCanOpenWindowsAutomatically  让JavaScript 可以自动打开windows
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // setSupportMultipleWindows 设置WebView不支持多窗口，新窗口内容在当前WebView中打开
            mWebView.getSettings().setSupportMultipleWindows(false);
            // This client is replaced by the RedChatWebViewClient set just below, so that one
            // handles navigation and SSL errors.
            mWebView.setWebViewClient(new WebViewClient());

            // The page's title becomes the text of the top bar whenever the WebView reports it.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title)
                {
                    super.onReceivedTitle(view, title);
                    titleTv.setText(title);
                }
            });

            RedChatWebViewClient client = new RedChatWebViewClient();
            mWebView.setWebViewClient(client);
            mWebView.loadUrl(Constants.toServer(url));

            final WebSettings webSettings = mWebView.getSettings();
            //设置用户是否需要手动点击才能播放媒体，false为用户不需手动点击，js代码可直接设置播放
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            mWebView.getSettings().setBlockNetworkImage(false);
            // setMixedContentMode and MIXED_CONTENT_COMPATIBILITY_MODE exist only from API 21,
            // hence the version check.
            if (Build.VERSION.SDK_INT >= 21) {
                mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }
    }

    /**
     * Fetches the share title, description, page path and thumbnail URL for this article with type
     * "3". It stores them through showDtases only on code 200. Other codes, errors and failures
     * only log, leaving the share fields as they were.
     */
    private void emmasharetypex(){
        new HttpClient.Builder()
                .baseUrl("https://app.health-info.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/share/type")
                .bodyType(3, ShareUrlBean.class)
                .params("shareId", informatId)
                .params("type", "3")
                .build(0)
                .get(new OnResultListener<ShareUrlBean>() {
                    @Override
                    public void onSuccess(ShareUrlBean result) {
                        Log.e("分享加1", "=====>" + new Gson().toJson(result));
                        if (result.getCode() == 200) {
                            showDtases(result.getData());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("分享加1", "onError=====>" + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("分享加1", "onFailure=====>" + message);
                    }
                });
    }

    /**
     * Written by showDtases on the request callback and read by the worker thread in sheaeWecat;
     * until a lookup succeeds they keep their initial values.
     */
    String shartitle = "";
    String sharedescription = "";
    String sharUrl = "";
    String sharethumbUrl = "";
    private void showDtases(ShareUrlBean.DataBean data) {
        shartitle = data.getTitle();
        sharedescription = data.getDescription();
        sharUrl = data.getUrl();
        sharethumbUrl =data.getThumbUrl() ;
    }

    /**
     * Downloads path synchronously and returns a thumbnail bitmap. It returns null when the URL is
     * malformed or when connecting or reading throws IOException. It blocks on the network, so it
     * must run off the main thread, as it does in sheaeWecat.
     */
    public Bitmap getImgToUrl(String path) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(path);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = UrlgetImg.createBitmapThumbnail(
                    BitmapFactory.decodeStream(is), false);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    /**
     * Reads the article id and appends it to url; for example, id "42" turns the base ending in
     * "informationId=" into "...informationId=42". When the user is logged in, it also starts the
     * favorite-status lookup.
     */
    private void getIntents() {
        informatId=getIntent().getStringExtra("informatId");

        url=url+informatId;

        if(GetInfo.isLogin()){
            emmauserFavoriteoneusercontentIdx();//判断用户是收藏
        }
    }

    /**
     * Handles the back, favorite, consultation and share clicks. Every action except back requires
     * login; otherwise it calls GetInfo.goLogin.
     */
    @OnClick({R.id.backImg, R.id.shareImg, R.id.gowenzhenLay,R.id.caCb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.caCb://收藏
                if(GetInfo.isLogin()){
                    // Proceeds only when ClickUtil.canClick800() returns true; otherwise the click
                    // is ignored.
                    if (ClickUtil.canClick800()) {
                        // Not yet favorited: the selected icon is shown at once and the create
                        // request is sent. emmauserFavoritecreatex restores the icon and flag if
                        // the request does not succeed.
                        if (firstShow) {
                            caCb.setImageResource(R.mipmap.shoucang_select);
                            if(GetInfo.isLogin()){
                                Log.e("按钮测试xa", "22222222222");
                                emmauserFavoritecreatex();
                            }else {
                                GetInfo.goLogin();
                            }
                            firstShow = false;

                        } else {
                            // Deletion relies on dataId from the status lookup or the last create.
                            // The icon and flag flip back here without waiting for the response,
                            // and a failed delete is only logged.
                            emmauserFavoritedeletex();
                            caCb.setImageResource(R.mipmap.shoucang_no);
                            firstShow = true;
                        }
                    }
                }else {
                    GetInfo.goLogin();
                }

                break;
            case R.id.gowenzhenLay:
                //新增问诊
                if(GetInfo.isLogin()){
                    startActivity(new Intent(ZixunDitaleActivity.this, ConsultationBeforeActivity.class)
                            .putExtra("whereNum", 0));

                }else{
                    GetInfo.goLogin();
                }


                break;
            case R.id.shareImg:
                //分享
                if(GetInfo.isLogin()){
                    // The dialog reports the choice as a string: "1" shares to a WeChat chat and
                    // "2" to the WeChat timeline, while "3" and "4" do nothing.
                    new DialogUitl().ShareFriendsDialog(ZixunDitaleActivity.this, new DialogUitl.ImagesShow() {
                        @Override
                        public void onItemClick(String num) {
                            if (num.equals("1")) {//微信好友
                                sheaeWecat(SendMessageToWX.Req.WXSceneSession);
                            } else if (num.equals("2")) {//朋友圈
                                sheaeWecat(SendMessageToWX.Req.WXSceneTimeline);
                            } else if (num.equals("3")) {
                            } else if (num.equals("4")) {
                            }
                        }
                    });
                }else{
                    GetInfo.goLogin();
                }

                break;

        }
    }


    /**
     * Builds a webpage message from the stored share fields and sends it through the WeChat API
     * with the given scene. The page URL is the fixed app base plus sharUrl. It runs on a new
     * thread because getImgToUrl does network I/O.
     */
    private void sheaeWecat(int shareType) {
        //分享代码
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = "https://app.health-info.example/app/" + sharUrl;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = shartitle;
                msg.description = sharedescription;
                Bitmap thumb =getImgToUrl(sharethumbUrl);
                // Without a thumbnail, the message is sent with no thumbData. Passing true
                // recycles the downloaded bitmap once it has been encoded.
                if (thumb != null) {
                    msg.thumbData = bmpToByteArray(thumb, true);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                req.scene = shareType;
                req.userOpenId=GetInfo.getDoctorId();
                api.sendReq(req);
            }
        }).start();

    }
    /**
     * Runs on the main thread for each posted ShareSuffetBean while the activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finshMain(ShareSuffetBean messageEvent) {
        if (messageEvent.isIssuffok()) {//成功
        
        }
    }


    /**
     * Asks the server whether this user has favorited contentId. On code 200, setMessage seeds the
     * icon, firstShow and dataId; other codes, errors and failures only log and leave them
     * unchanged.
     */
    private void emmauserFavoriteoneusercontentIdx() {
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.health-info.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/userFavorite/one/user/contentId")
                .bodyType(3, IsCollectionBean.class)
                .params("userId", GetInfo.getDoctorId())
                .params("contentId", informatId)
                .build(0)
                .get(new OnResultListener<IsCollectionBean>() {
                    @Override
                    public void onSuccess(IsCollectionBean result) {
                        Log.e("新增用户收藏", "新增=====>" + new Gson().toJson(result));
                        if (result.getCode() == 200) {
                            setMessage( result.getData());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("新增用户收藏", "新增onError=====>" + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("新增用户收藏", "新增onFailure=====>" + message);
                    }
                });
    }

    /**
     * haveData true shows the selected icon and sets firstShow false, so the next click deletes;
     * false does the reverse.
     */
    private void setMessage(IsCollectionBean.DataBean data) {
        haveData=data.isHaveData();
        dataId=data.getDataId();
        if(haveData){
            caCb.setImageResource(R.mipmap.shoucang_select);
            firstShow=false;
        }else{
            caCb.setImageResource(R.mipmap.shoucang_no);
            firstShow=true;
        }
    }

    /**
     * Posts the JSON body {contentId, contentType "1", userId}. On code 200 it shows a toast and,
     * when the server returns a non-empty id, stores it as dataId for a later delete.
     */
    private void emmauserFavoritecreatex() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("contentId",informatId);
        jsonObject.put("contentType", "1");
        jsonObject.put("userId", GetInfo.getDoctorId());
        Log.e("新增用户收藏", "新增jsonObject=====>" + jsonObject.toString());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.health-info.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/userFavorite/create")
                .bodyType(3, AddCollonBean.class)
                .paramsJson(jsonObject.toString())
                .build(0)
                .postJson(new OnResultListener<AddCollonBean>() {
                    @Override
                    public void onSuccess(AddCollonBean result) {
                        Log.e("新增用户收藏", "新增=====>" + new Gson().toJson(result));
                        if (result.getCode() == 200) {
                            showToast("收藏成功");
                            if (result.getData() != null && !TextUtils.isEmpty(result.getData())) {
                                showdBUAN(result.getData());
                            }

                        } else {
                            // A non-200 code, onError and onFailure all undo the selection made in
                            // onClick, so the icon again matches the server state.
                            caCb.setImageResource(R.mipmap.shoucang_no);
                            firstShow = true;
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("新增用户收藏", "新增onError=====>" + message);
                        caCb.setImageResource(R.mipmap.shoucang_no);
                        firstShow = true;
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("新增用户收藏", "新增onFailure=====>" + message);
                        caCb.setImageResource(R.mipmap.shoucang_no);
                        firstShow = true;
                    }
                });
    }

    private void showdBUAN(String data) {
        dataId=data;

    }

    /**
     * Sends {"ids":[dataId]} to the delete endpoint. The response is read as a raw String
     * (bodyType 1), and any success callback shows the toast.
     */
    private void emmauserFavoritedeletex() {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        jsonArray.add(dataId);
        jsonObject.put("ids", jsonArray);
        Log.e("新增用户收藏", "删除jsonObject=====>" + jsonObject.toString());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.health-info.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/userFavorite/delete")
                .bodyType(1, String.class)
                .paramsJson(jsonObject.toString())
                .build(0)
                .postJson(new OnResultListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        showToast("取消收藏");
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("新增用户收藏", "删除onError=====>" + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("新增用户收藏", "删除onFailure=====>" + message);
                    }
                });
    }

    /**
     * Detaches the WebView from its parent before stopping, clearing and destroying it, then drops
     * the reference. The EventBus unregistration pairs with the register call in main.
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
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }



    /**
     * Keeps every link inside this WebView and cancels loads that report a certificate error.
     */
    private class RedChatWebViewClient extends WebViewClient {

        @Override
        public String toString() {
            return super.toString();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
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
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Certificate errors are never accepted
            handler.cancel();
        }
    }

    /**
     * Encodes bmp as PNG into a byte array; since PNG is lossless, the quality value of 100 has no
     * effect. When needRecycle is true the bitmap is recycled after compressing, so the caller
     * must not use it afterwards.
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
     * Appends the current time in milliseconds to type, or uses the time alone when type is null;
     * for example, type "web" at time 12345 gives "web12345".
     */
    public static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
