/*
 * Shows a coupon code as a QR image and redeems it, reached through the ARouter path
 * /main/verifyqrcode. main reads userCouponId from the Intent, sizes the image to seven eighths of
 * the shorter screen side, encodes the full id with ZXing, then loads the coupon's name, title and
 * validity dates. Both requests send the id without its first ten characters, so it must be at
 * least ten long. Confirm posts the redeem request; back, cancel and a successful redeem post a
 * ScanQrCodeEvent through EventBus and finish, while a failed coupon load finishes without
 * posting.
 */
package com.lantalin.emma_main.ui.verifyqrcode;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.BaseStringResponseBean;
import com.lantalin.emma_common.bean.HeXiaoCouponInfoResponseBean;
import com.lantalin.emma_common.bean.ScanQrCodeEvent;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/main/verifyqrcode")
public class VerifyQrCodeActivity extends BaseActivity {
    @BindView(R2.id.titleTxt)
    TextView titleTxt;
    @BindView(R2.id.userNameTxt)
    TextView userNameTxt;
    @BindView(R2.id.erweimaImg)
    ImageView erweimaImg;

    @BindView(R2.id.tipTxt)
    TextView tipTxt;
    @BindView(R2.id.dateTxt)
    TextView dateTxt;
    private String mUserCouponId;
    /**
     * Format selectors read by getWantedCodeType; mType is assigned only at its declaration, so it
     * stays QR code.
     */
    private static final int CODE_TYPE_CODE_128 = 18;
    private static final int CODE_TYPE_QR_CODE = 17;
    /**
     * Opaque ARGB colours for set and unset modules of the bit matrix.
     */
    private static final int BLACK = 0xff000000;
    private static final int WHITE = 0xFFFFFFFF;
    private int mType = CODE_TYPE_QR_CODE;
    /**
     * Set in main before encode runs; encode passes them to ZXing as the requested size.
     */
    private int barcodeImageWidth;
    private int barcodeImageHeight;
    private Bitmap bitmap;
    /**
     * Created lazily by whichever request runs first and reused by the other.
     */
    private SVProgressHUD svProgressHUD;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_qr_code;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        getIntents();
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        int smallerDimension = screenWidth < screenHeight ? screenWidth : screenHeight;
        // Multiplies before dividing to keep integer precision: a 1080 x 1920 screen gives 1080 *
        // 7 / 8 = 945 pixels square.
        smallerDimension = smallerDimension * 7 / 8;
        barcodeImageWidth = smallerDimension;
        barcodeImageHeight = smallerDimension;
        // encode must follow the size calculation, since ZXing takes barcodeImageWidth and
        // barcodeImageHeight as the requested size.
        encode(mUserCouponId);
        getCouponInfo();
    }

    public void getIntents() {
        if (getIntent() != null) {
            mUserCouponId = getIntent().getStringExtra("userCouponId");
        }
    }

    @OnClick({R2.id.backimg, R2.id.confirmBtn,R2.id.cancelTv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backimg || id == R.id.cancelTv) {
            // canClick800 gates repeated taps, so a quick double tap does not close or redeem
            // twice.
            if (ClickUtil.canClick800()) {
                onFinsh();
            }
        } else if (id == R.id.confirmBtn) {//核销
            if (ClickUtil.canClick800()) {
                hexiao();
            }
        }
    }

    private void encode(String contents) {
        Log.e("生成二维码", "encode: content = " + contents);
        // A null id leaves the image empty, and no exception reaches the caller.
        if (contents == null) {
            return;
        }
        Map<EncodeHintType, Object> hints = null;
        // Hints stay null for text made only of characters up to 0xFF, so ZXing then uses its
        // default character set.
        String encoding = guessAppropriateEncoding(contents);
        if (encoding != null) {
            hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }

        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix result = writer.encode(contents, getWantedCodeType(mType), barcodeImageWidth, barcodeImageHeight, hints);
            int width = result.getWidth();
            int height = result.getHeight();
            int[] pixels = new int[width * height];
            // Row-major copy: module (x, y) lands at y * width + x, so in a 945-wide matrix (2, 1)
            // goes to index 947.
            for (int y = 0; y < height; y++) {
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
     * Returns UTF-8 as soon as one character exceeds 0xFF, else null: "abc" gives null, "券1" gives
     * UTF-8.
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
     * Only CODE_TYPE_CODE_128 maps to CODE_128; every other value, CODE_TYPE_QR_CODE included,
     * falls through to QR_CODE.
     */
    private BarcodeFormat getWantedCodeType(int type) {
        switch (type) {
            case CODE_TYPE_CODE_128:
                return BarcodeFormat.CODE_128;
        }
        return BarcodeFormat.QR_CODE;
    }

    //获取优惠卷信息
    private void getCouponInfo() {
        if(svProgressHUD == null){
            svProgressHUD = new SVProgressHUD(this);
        }
        svProgressHUD.showWithStatus("加载中...");
        // The id is sent as a query parameter minus its first ten characters: a 14-character id
        // sends its last 4.
        new HttpClient.Builder()
                .baseUrl("https://api.clinic-app.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/userCoupon/getUserCoupon")
                .bodyType(3, HeXiaoCouponInfoResponseBean.class)
                .params("userCouponId", mUserCouponId.substring(10, mUserCouponId.length()))
                .build(0)
                .get(new OnResultListener<HeXiaoCouponInfoResponseBean>() {
                    @Override
                    public void onSuccess(HeXiaoCouponInfoResponseBean mData) {
                        svProgressHUD.dismiss();
                        // A non-200 code, an error or a failure all dismiss the progress dialog
                        // and close the screen.
                        if (mData.getCode() == 200) {
                            userNameTxt.setText(mData.getData().getName());
                            // Validity reads as start-end, each date formatted by
                            // TimeXutils.getYMD.
                            dateTxt.setText(TimeXutils.getYMD(mData.getData().getStartDate()) + "-" + TimeXutils.getYMD(mData.getData().getEndDate()));
                            titleTxt.setText("核销" + mData.getData().getCouponTitle());
                            tipTxt.setText(mData.getData().getCouponTitle() + "兑换有效期");
                        } else {
                            finish();
                            showToast(mData.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        svProgressHUD.dismiss();
                        showToast(msg);
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        svProgressHUD.dismiss();
                        showToast(msg);
                        finish();
                    }
                });
    }

    //核销
    private void hexiao() {
        if(svProgressHUD == null){
            svProgressHUD = new SVProgressHUD(this);
        }
        svProgressHUD.showWithStatus("核销中...");
        JSONObject json = new JSONObject();
        json.put("doctorId", GetInfo.getDoctorId());
        // Same ten-character trim as the coupon lookup, so both requests name the same coupon.
        json.put("userCouponId", mUserCouponId.substring(10, mUserCouponId.length()));
        new HttpClient.Builder()
                .baseUrl("https://api.clinic-app.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/userCoupon/update")
                .bodyType(3, BaseStringResponseBean.class)
                .paramsJson(json.toString())
                .build(0)
                .postJson(new OnResultListener<BaseStringResponseBean>() {
                    @Override
                    public void onSuccess(BaseStringResponseBean mData) {
                        svProgressHUD.dismiss();
                        // Only code 200 leaves through onFinsh; the server's msg is toasted for
                        // every reply code.
                        if (mData.getCode() == 200) {
                            onFinsh();
                        }
                        showToast(mData.getMsg());

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors and failures keep the screen open, so confirm can be tapped
                        // again.
                        svProgressHUD.dismiss();
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        svProgressHUD.dismiss();
                        showToast(msg);
                    }
                });
    }
    /**
     * Shared exit path: ScanQrCodeEvent is posted before finish for back, cancel and a successful
     * redeem alike.
     */
    public void onFinsh(){
        EventBus.getDefault().post(new ScanQrCodeEvent());
        finish();
    }
}
