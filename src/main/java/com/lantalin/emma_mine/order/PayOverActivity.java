/*
 * Shows the payment-result screen and lets the user share the bought product to WeChat from the
 * top-right button. main binds the views, reads productId from the launching Intent, then requests
 * share content from the server. The success callback stores the title, description, URL and
 * thumbnail address in fields that the share thread reads later. A share tap creates the WeChat
 * API object and opens a chooser dialog. The chosen target then starts a background thread that
 * downloads and shrinks the thumbnail, encodes it as PNG bytes and sends the request. The other
 * buttons close the screen, go to the main route, or open the order list.
 */
package com.lantalin.emma_mine.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.alibaba.android.arouter.launcher.ARouter;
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

public class PayOverActivity extends BaseActivity {
    @BindView(R2.id.titleView)
    TextView titleView;
    @BindView(R2.id.btn_back)
    LinearLayout btnBack;

    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.fanMainLay)
    LinearLayout fanMainLay;
    @BindView(R2.id.chakanLay)
    LinearLayout chakanLay;
    @BindView(R2.id.jingRecyv)
    RecyclerView jingRecyv;

    /**
     * Created afresh on each share tap in onClick and then used by the background share thread; it
     * stays null until the first tap.
     */
    private IWXAPI api;
    String url="";
    String productId="";
    /**
     * The share texts and thumbnail address start empty and are overwritten by showDtases once the
     * share-type request succeeds. A share sent before that, or after a failed request, carries
     * these empty values.
     */
    String shartitle = "";
    String sharedescription = "";
    String sharUrl = "";
    String sharethumbUrl = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_over;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Views must be bound before ivRight and titleView are touched. getIntents must run before
        // emmasharetypex because the request sends productId as shareId.
        ButterKnife.bind(this);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.share);
        titleView.setText("支付结果");
        getIntents();
        emmasharetypex();
    }
    private void getIntents() {
        Intent intent=getIntent();
        url=intent.getStringExtra("url");
        productId=intent.getStringExtra("productId");
    }



    @OnClick({R2.id.btn_back, R2.id.iv_right, R2.id.fanMainLay,R2.id.chakanLay})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.iv_right) {///分享给好友

            // The share dialog opens only when ClickUtil.canClick() allows it. The WeChat API
            // object is made before the dialog so that the chosen item can use it.
            if (ClickUtil.canClick()) {
                api = WXAPIFactory.createWXAPI(PayOverActivity.this, MyCommonAppliction.WECAT_APP_ID, false);
                DialogUitl dialogUitl=new DialogUitl();
                dialogUitl.ShareFriendsDialog(PayOverActivity.this, new DialogUitl.ImagesShow() {
                    @Override
                    public void onItemClick(String num) {
                        // Dialog item "1" sends with scene 0 and item "2" with scene 1, matching
                        // the friend-chat and moments labels; items "3" and "4" do nothing.
                        if(num.equals("1")){//微信好友
                            sheaeWecat(0);
                        }else if(num.equals("2")){//朋友圈
                            sheaeWecat(1);
                        }else if(num.equals("3")){//QQ好友
                        }
                        else if(num.equals("4")){/// QQ空间
                        }
                    }
                });

            }


        }else if (id == R.id.fanMainLay) {
            killAll();
            ARouter.getInstance() .build( "/main/main" ).navigation();
        }else if (id == R.id.chakanLay) {
            // Opens the order list and finishes this screen, so pressing back from the list does
            // not return to the payment result.
            startActivity(new Intent(PayOverActivity.this, MyOrderActivity.class));
            finish();
        }
    }

    /**
     * 微信分享
     */
    private void sheaeWecat(final int scene) {
        // Runs on a new thread because getImgToUrl opens a blocking HTTP connection, which Android
        // does not allow on the main thread. The share fields are read at the moment the thread
        // runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = "https://app.shop-host.example/app/"+sharUrl;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = shartitle;
                msg.description = sharedescription;
                Bitmap thumb = getImgToUrl(sharethumbUrl);
                // When the thumbnail can't be fetched the message is still sent, just without
                // thumbData. Passing true recycles the thumbnail once it has been encoded.
                if (thumb != null) {
                    msg.thumbData = bmpToByteArray(thumb, true);
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                req.scene = scene;
                req.userOpenId=GetInfo.getDoctorId();
                api.sendReq(req);
            }
        }).start();

    }
    private void emmasharetypex() {
        // Sends a GET to emma/share/type with shareId set to productId, type "2" and an
        // Authorization header built from the stored token. Only a result code of 200 updates the
        // share fields; errors and failures are just logged.
        HttpClient clientemmasharetype=new HttpClient.Builder().loader(this).baseUrl("https://app.shop-host.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/share/type")
                .bodyType(3, ShareUrlBean.class).params("shareId",productId).params("type","2").build(0);

        clientemmasharetype.get(new OnResultListener<ShareUrlBean>() {
            @Override
            public void onSuccess(ShareUrlBean result) {
                Log.e("分享加1","=====>"+new Gson().toJson(result));

                if (result.getCode() == 200) {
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

    private  void showDtases(ShareUrlBean.DataBean dataBean){
        shartitle = dataBean.getTitle();
        sharedescription = dataBean.getDescription();
        sharUrl = dataBean.getUrl();
        sharethumbUrl = dataBean.getThumbUrl();
    }
    /**
     * Downloads the image at path and returns a thumbnail made by UrlgetImg.createBitmapThumbnail.
     * A malformed address returns null at once, and any I/O failure during connect or read is
     * logged and leaves the result null. It blocks the calling thread.
     */
    public Bitmap getImgToUrl(final String path) {
        URL url = null;
        Bitmap bm = null;
        try {
            url = new URL(path);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream in = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            bm = UrlgetImg.createBitmapThumbnail(bitmap,false);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bm;

    }
    /**
     * Encodes bmp as PNG into a byte array; PNG is lossless, so the quality argument of 100 has no
     * effect. With needRecycle true the bitmap is recycled right after compress, so the caller
     * must not draw it again.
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
}
