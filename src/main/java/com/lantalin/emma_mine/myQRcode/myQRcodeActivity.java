/*
 * Shows the signed-in user's personal QR card and lets them refresh or share it. main() sizes the
 * code to 7/8 of the screen's shorter side, fills the name, avatar, sex icon and info line from
 * GetInfo.getInfoX(), and requests a share link that encode() draws into erweimaImg. When
 * doctorType is 1, the refresh label is locked by a countdown whose deadline is stored through
 * SPUtils under Constants.QrCodeUpdateTome, so the lock outlasts this screen; countDownRunnable
 * reposts itself each second until that deadline passes. Sharing snapshots qrcodeLay and sends it
 * through the WeChat SDK on a worker thread, which needs api to have been created in main().
 */
package com.lantalin.emma_mine.myQRcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.MyCommonAppliction;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.bitmapgetimg.UrlgetImg;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.lantalin.emma_mine.bean.ErMaImgBean;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.luck.picture.lib.tools.SPUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.EnumMap;
import java.util.Map;

@Route(path = "/mine/myqrcode")
public class myQRcodeActivity extends BaseActivity {

    @BindView(R2.id.backimg)
    LinearLayout backimg;

    @BindView(R2.id.qrcodeLay)
    LinearLayout qrcodeLay;

    @BindView(R2.id.headImg)
    RoundedImageView headImg;

    @BindView(R2.id.erNameTv)      //二维码名字
            TextView erNameTv;

    @BindView(R2.id.shuaTv)
    TextView shuaTv;

    @BindView(R2.id.yaoshidocTv)
    TextView yaoshidocTv;

    @BindView(R2.id.erweimaImg)
    ImageView erweimaImg;

    @BindView(R2.id.doctor_info_tv)   //科室  |  职称  |  医院
            TextView doctorInfoTv;

    @BindView(R2.id.sexImg)
    ImageView sexImg;


    /**
     * Type codes that getWantedCodeType maps to ZXing formats; mType starts as the QR code.
     */
    private static final int CODE_TYPE_QR_CODE = 17, CODE_TYPE_CODE_128 = 18;
    private int mType = CODE_TYPE_QR_CODE;  //默认二维码
    /**
     * Fully opaque ARGB colours, one per BitMatrix cell.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;
    private Bitmap bitmap;

    /**
     * All three are set in main() before the first request, so encode() always has a size to
     * render at.
     */
    private int smallerDimension, barcodeImageWidth, barcodeImageHeight;

    private SVProgressHUD svProgressHUD;

    /**
     * Puts the last encoded bitmap into erweimaImg; encode() also sets it directly.
     */
    private Runnable mUpdateImageRunnable = new Runnable() {
        @Override
        public void run() {
            erweimaImg.setImageBitmap(bitmap);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_q_rcode;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point displaySize = new Point();
        display.getSize(displaySize);
        int width = displaySize.x;
        int height = displaySize.y;
        // Example: a 1080x1920 screen gives 1080, then 1080 * 7 / 8 = 945, so the code is a
        // 945-pixel square.
        smallerDimension = width < height ? width : height;
        smallerDimension = smallerDimension * 7 / 8;
        barcodeImageWidth = barcodeImageHeight = smallerDimension;

        // false keeps a refresh deadline that is still running instead of starting a new one.
        setImgUrl(false);

        if (!TextUtils.isEmpty(GetInfo.getInfoX().getName())) {
            erNameTv.setText(GetInfo.getInfoX().getName());
        }
        if (!TextUtils.isEmpty(GetInfo.getInfoX().getAvatar())) {
            ImgLoader.displayhead(this, GetInfo.getInfoX().getAvatar(), headImg);
        }

        // Calling equals on the literal means a null sex falls to the second icon instead of
        // throwing.
        sexImg.setImageResource("0".equals(GetInfo.getInfoX().getSex()) ? R.mipmap.common_sex_nan : R.mipmap.common_sex_nv);

        /**
         *
         * getDoctorType    1 药师，其他 医生
         *
         * */

        if (GetInfo.getInfoX().getDoctorType() == 1) {
            doctorInfoTv.setText("药师  |  " + GetInfo.getInfoX().getHospital());
            shuaTv.setVisibility(View.VISIBLE);
            yaoshidocTv.setText("扫一扫上面的二维码图案，绑定您的药师");
        } else {
            shuaTv.setVisibility(View.GONE);

            doctorInfoTv.setText(GetInfo.getInfoX().getClinic() + "  |  "
                    + GetInfo.getInfoX().getTitle() + "  |  " + GetInfo.getInfoX().getHospital());

            yaoshidocTv.setText("扫一扫上面的二维码图案，绑定您的医生");
        }
        // Only sharing uses api; the response from the request above never touches it.
        api = WXAPIFactory.createWXAPI(this, MyCommonAppliction.WECAT_APP_ID, false);
    }

    /**
     * Posts the doctor id as JSON; on code 200 it starts the countdown and encodes the returned
     * string as the QR content. isQrCodeImg is true only for a manual refresh, which forces a
     * fresh 60-second lock. Failure and error callbacks do nothing, so the image already shown
     * stays.
     */
    private void setImgUrl(boolean isQrCodeImg) {
        JSONObject object = new JSONObject();
        object.put("doctorId", GetInfo.getDoctorId());

        new HttpClient.Builder()
                .baseUrl("https://app.qrservice.example/app/")
                .url("doctor/share/create/qr")
                .bodyType(3, ErMaImgBean.class)
                .paramsJson(object.toString())
                .build(0)
                .postJson(new OnResultListener<ErMaImgBean>() {
                    @Override
                    public void onSuccess(ErMaImgBean data) {
                        Log.e("新增医生分享链接", "===============>" + new Gson().toJson(data));
                        // Any other code shows the server's message, and the countdown and image
                        // are left as they are.
                        if (200 == data.getCode()) {
                            startCountDown(isQrCodeImg);
                            setImgERURL(data.getData());
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String data) {

                    }

                    @Override
                    public void onError(int i, String data) {

                    }
                });
    }

    private void setImgERURL(String url) {
        encode(url);
    }

    /**
     * Works in whole seconds left before the stored deadline, and only when doctorType is 1.
     * Example: a deadline 42,500 ms away gives 42 and the label shows 42s; a manual refresh
     * instead stores now + 60,000 ms and shows 59.
     */
    public void startCountDown(boolean isQrCodeImg) {
        long countDown = getCountDown() / 1000;

        if (GetInfo.getInfoX().getDoctorType() == 1) {
            if (isQrCodeImg) {
                SPUtils.getInstance().put(Constants.QrCodeUpdateTome, System.currentTimeMillis() + 60000L);
                countDown = 59;
            } else {
                // A deadline still ahead is kept, so reopening the screen resumes the old
                // countdown instead of resetting it.
                if (countDown <= 0) {
                    SPUtils.getInstance().put(Constants.QrCodeUpdateTome, System.currentTimeMillis() + 60000L);
                    countDown = 59;
                }
            }
            // A disabled view fires no click, so shuaTv ignores taps until countDownRunnable
            // enables it again.
            shuaTv.setEnabled(false);
            shuaTv.setText("刷新二维码(" + countDown + "s)");
            shuaTv.setTextColor(getResources().getColor(R.color.text999));
            countDown();
        }
    }

    /**
     * Returns the milliseconds left before the stored deadline. It returns 0 when the stored value
     * is 0 or less, and a negative number once the deadline has passed.
     */
    public long getCountDown() {
        long f = SPUtils.getInstance().getLong(Constants.QrCodeUpdateTome);
        if (f <= 0) {
            return 0;
        } else {
            return f - System.currentTimeMillis();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only doctorType 1 ever posts the tick, so only that case has one to cancel; removing it
        // keeps it from touching views after destruction.
        if (GetInfo.getInfoX().getDoctorType() == 1) {
            shuaTv.removeCallbacks(countDownRunnable);
        }
    }

    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Each tick reads the stored deadline again instead of counting down a field, so the label
     * follows the wall clock. Integer division means 500 ms left gives 0, which ends the countdown
     * and turns the label back to its active colour.
     */
    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            long f = getCountDown() / 1000;
            if (f <= 0) {
                shuaTv.setEnabled(true);
                shuaTv.setText("刷新二维码");
                shuaTv.setTextColor(getResources().getColor(R.color.text333));
            } else {
                shuaTv.setText("刷新二维码(" + f + "s)");
                countDown();
            }
        }
    };

    public void countDown() {
        // Posted through shuaTv, so the tick runs on the UI thread and onDestroy can cancel it
        // with removeCallbacks on the same view.
        shuaTv.postDelayed(countDownRunnable, 1000);
    }

    /**
     * Null content returns early and leaves the current image. Any exception from ZXing or bitmap
     * creation is only logged.
     */
    private void encode(String contents) {
        Log.e("生成二维码", "encode: content = " + contents);
        if (contents == null) {
            return;
        }
        Map<EncodeHintType, Object> hints = null;
        String encoding = guessAppropriateEncoding(contents);
        if (encoding != null) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }

        try {
            // The matrix can come back larger than the requested size when the code needs more
            // modules, so the loops below use its own width and height.
            BitMatrix result = new MultiFormatWriter().encode(contents, getWantedCodeType(mType),
                    barcodeImageWidth, barcodeImageHeight, hints);
            int width = result.getWidth();
            int height = result.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                // Row-major indexing: cell (x, y) goes to y * width + x. A 945x945 matrix fills
                // 893,025 ints.
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
                }
            }

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            erweimaImg.setImageBitmap(bitmap);
        } catch (Exception e) {
            Log.e("生成二维码", "encode: " + e.getMessage());
        }
    }

    /**
     * 17 gives QR_CODE and 18 gives CODE_128; any other value falls back to QR_CODE.
     */
    private BarcodeFormat getWantedCodeType(int typeValue) {
        switch (typeValue) {
            case 17:
                return BarcodeFormat.QR_CODE;
            case 18:
                return BarcodeFormat.CODE_128;
            default:
                return BarcodeFormat.QR_CODE;
        }
    }

    /**
     * Returns UTF-8 as soon as one char is above 0xFF, that is outside Latin-1. An all-ASCII link
     * returns null, so no charset hint is passed and ZXing uses its default.
     */
    private static String guessAppropriateEncoding(CharSequence contents) {
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }

    /**
     * Views are bound through R2 ids but compared with R ids here; both name the same view ids.
     */
    @OnClick({R2.id.backimg, R2.id.shareBtn, R2.id.shuaTv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backimg) {
            finish();
        } else if (id == R.id.shuaTv) {
            svProgressHUD = new SVProgressHUD(this);
            svProgressHUD.showWithStatus("加载中...");
            // The HUD is dismissed as soon as setImgUrl has started the request, 800 ms after the
            // tap, not when the response arrives.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setImgUrl(true);
                    if (svProgressHUD != null) {
                        svProgressHUD.dismiss();
                    }
                }
            }, 800);
        } else if (id == R.id.shareBtn) {
            new DialogUitl();
            DialogUitl.ShareFriendsDialog(myQRcodeActivity.this, new DialogUitl.ImagesShow() {
                @Override
                public void onItemClick(String Sex) {
                    // Dialog value "1" sends scene 0 and "2" sends scene 1; any other value does
                    // nothing.
                    if (Sex.equals("1")) {
                        sheaeWecat(0);
                    } else if (Sex.equals("2")) {
                        sheaeWecat(1);
                    }
                }
            });
        }
    }

    private void sheaeWecat(final int Num) {
        // The snapshot is taken on the calling UI thread before the worker starts, because it
        // reads and draws the view tree.
        final Bitmap shareBmp = getShareBmp();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXImageObject mWXImageObject = new WXImageObject(shareBmp);
                //2.初始化一个WXMediaMessage对象
                WXMediaMessage mWXMediaMessage = new WXMediaMessage();
                mWXMediaMessage.mediaObject = mWXImageObject;
                //3.设置缩略图
                Bitmap thumbBmp = Bitmap.createScaledBitmap(shareBmp, 150, 150, true);
                shareBmp.recycle();
                // Passing true recycles the thumbnail once its PNG bytes are made.
                mWXMediaMessage.thumbData = bmpToByteArray(thumbBmp, true);  // 设置缩略图
                //4.构造一个req
                SendMessageToWX.Req mRequest = new SendMessageToWX.Req();
                // The transaction id is the scene number as text, so it is 0 or 1.
                mRequest.transaction = "" + Num;
                mRequest.message = mWXMediaMessage;
                // 发送到聊天界面 —— WXSceneSession ，发送到朋友圈 —— WXSceneTimeline
                mRequest.scene = Num;
                mRequest.userOpenId = GetInfo.getDoctorId();
                //5.调用api接口发送数据到微信
                api.sendReq(mRequest);
            }
        }).start();
    }

    /**
     * Captures qrcodeLay as drawn, so the shared image holds whatever that layout shows: avatar,
     * name, info and code. It is a copy, the cache dropped, so a share may recycle it.
     */
    public Bitmap getShareBmp() {
        qrcodeLay.setDrawingCacheEnabled(true);
        qrcodeLay.buildDrawingCache();
        Bitmap screenshot = qrcodeLay.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
        qrcodeLay.destroyDrawingCache();
        return screenshot;
    }

    /**
     * Encodes to PNG; PNG is lossless, so the quality of 100 has no effect. The bitmap can be
     * recycled right after compress because the bytes are already in output.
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
     * Created in main(); it is null until then.
     */
    private IWXAPI api;

    /**
     * Opens a blocking HTTP connection, so Android forbids calling this on the main thread.
     * Returns null on a malformed URL and returns the still-null bitmap when an IOException is
     * caught.
     */
    public Bitmap getImgToUrl(String imgUrl) {
        Bitmap bitmap = null;
        URL myFileUrl = null;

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
            InputStream inputStream = conn.getInputStream();
            Bitmap bm = BitmapFactory.decodeStream(inputStream);
            bitmap = UrlgetImg.createBitmapThumbnail(bm, false);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
