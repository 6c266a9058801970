/*
 * Registers the signed-in user as a pharmacist: the screen collects an avatar, a real name, a
 * pharmacy name, a qualification certificate image, a business licence image, an optional
 * promotion image and an optional extension code, plus agreement consent. Each picker button
 * stores a type code in selImgType before opening a chooser, and onActivityResult reads that code
 * to decide which local path, preview and upload flag the picked file belongs to. On submit,
 * endSubmit uploads the files one at a time, each success callback calling endSubmit again, and
 * only when every needed flag is true does submitData post the form with the server file URLs. A
 * logout button clears the stored session and returns to the login route.
 */
package com.lantalin.emma_login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.classbean.LoginBeanX;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.bean.classbean.upHeadImgBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.http.retrofit.RetrofitTools;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_common.xutils.glide.PicturSelectImg;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SPUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/login/pharmacistreg")
public class PharmacistRegActivity extends BaseActivity {


    //头像路径
    private String headerPath;

    @BindView(R2.id.headImg)
    RoundedImageView headImg;
    @BindView(R2.id.jobtitleImg)
    RoundedImageView jobtitleImg;
    @BindView(R2.id.nameEd)
    EditText nameEd;
    @BindView(R2.id.yaofangImg)
    RoundedImageView yaofangImg;
    @BindView(R2.id.yaofangEd)
    EditText yaofangEd;
    @BindView(R2.id.cbView)
    View cbView;
    @BindView(R2.id.xieyiCb)
    CheckBox xieyiCb;
    @BindView(R2.id.xieyiTv)
    TextView xieyiTv;
    @BindView(R2.id.sampleLay)
    LinearLayout sampleLay;

    //选择图片类型
    private int selImgType;
    /**
     * Avatar chooser dialog made in selectImg; onActivityResult dismisses it after an avatar is
     * picked, so it is only set when selImgType is 1.
     */
    private Dialog headdialog;


    /**
     * Upload flags, one per file; true means the matching path field already holds a server URL
     * rather than a local file path. Picking a new file resets its flag to false so endSubmit
     * uploads it again.
     */
    private boolean uploadHeader;
    private boolean uploadImg;
    private boolean uploadImg2;
    private boolean uploadImg3;
    /**
     * Local paths of the certificate (imgPath), licence (imgPath2) and promotion image (imgPath3);
     * an empty string means nothing is chosen, and after upload each holds the returned URL.
     */
    private String imgPath, imgPath2;
    private String imgPath3;
    @BindView(R2.id.del_img)
    ImageView delImg;
    @BindView(R2.id.del2_img)
    ImageView del2Img;
    @BindView(R2.id.tuiguangImg)
    RoundedImageView tuiguangImg;
    @BindView(R2.id.tuiguangEd)
    EditText tuiguangEd;
    @BindView(R2.id.del3_img)
    ImageView del3Img;

    /**
     * Created lazily on the first valid submit and shared by every upload and submit callback,
     * which hide it through dismissDlg.
     */
    private SVProgressHUD svProgressHUD;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pharmacist_reg;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Binding must run before setXieyi, which writes to the bound xieyiTv.
        ButterKnife.bind(this);
        setXieyi();
    }

    /**
     * Tracks the checkbox state that the cbView overlay toggles.
     */
    boolean xieyiCbshow = false;

    /**
     * Turns the agreement sentence into text where only the agreement title is coloured and opens
     * the agreement page when tapped.
     */
    private void setXieyi() {
        // The span range 7 to 17 covers the bracketed title: the seven characters before it end at
        // index 7, and the title with both brackets is ten characters, ending at the text length
        // of 17.
        SpannableString spannableString = new SpannableString("我已阅读并同意《分销推广服务协议》");
        //设置高亮
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textmainselectcolor)), 7, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置可点击
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {

                // Opens the web agreement screen through ARouter, passing the page address and its
                // title as extras.
                ARouter.getInstance().build("/login/webagrenmenst")
                        .withString("url", "https://app.sample-host.example/community/app/distribution.html")
                        .withString("title", "分销推广服务协议")
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {//改变文字的颜色
                super.updateDrawState(ds);
                // Overrides the default link styling so the clickable part keeps the highlight
                // colour and shows no underline.
                ds.setColor(getResources().getColor(R.color.textmainselectcolor));
                ds.setUnderlineText(false);//去掉下划线

            }
        }, 7, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        xieyiTv.setText(spannableString);
        //设置可否点击
        xieyiTv.setMovementMethod(LinkMovementMethod.getInstance());


    }

    Dialog dissDiao = null;

    /**
     * One handler for every bound button; it branches on the view id.
     */
    @OnClick({R2.id.backLay, R2.id.headLay, R2.id.regBtn, R2.id.jobtitleImg,R2.id.del_img, R2.id.look_shili_img, R2.id.sampleLay, R2.id.addImgLay,
            R2.id.cbView, R2.id.logoutBtn, R2.id.addImgLay2, R2.id.yaofangImg, R2.id.del2_img, R2.id.addImgLay3, R2.id.tuiguangImg, R2.id.del3_img})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backLay) {
            finish();
        } else if (id == R.id.headLay) {//头像
            selImgType = 1;
            selectImg();
        } else if (id == R.id.look_shili_img) {
            sampleLay.setVisibility(View.VISIBLE);
        } else if (id == R.id.sampleLay) {
            sampleLay.setVisibility(View.GONE);
        } else if (id == R.id.addImgLay) {//职称上传
            selImgType = 2;
            selectImg();
        } else if (id == R.id.jobtitleImg) {
            // Tapping a preview with no chosen file only shows a hint; otherwise the single path
            // is passed as a one-item list to the picture viewer route.
            if (TextUtils.isEmpty(imgPath)) {
                showToast("请选择图片");
                return;
            }
            List<String> images = new ArrayList<>();
            images.add(imgPath);
            ARouter.getInstance().build("/main/pics").withStringArrayList("list", (ArrayList<String>) images).withString("pos", String.valueOf(1)).navigation();
        } else if (id == R.id.del_img) {//删除职称图片
            // Removing an image hides its preview and delete icon and clears the path and flag, so
            // the submit checks treat it as not chosen.
            jobtitleImg.setVisibility(View.GONE);
            delImg.setVisibility(View.GONE);
            imgPath = "";
            uploadImg = false;
        } else if (id == R.id.addImgLay2) {//营业执照
            selImgType = 3;
            selectImg();
        } else if (id == R.id.yaofangImg) {
            if (TextUtils.isEmpty(imgPath2)) {
                showToast("请选择图片");
                return;
            }
            List<String> images = new ArrayList<>();
            images.add(imgPath2);
            ARouter.getInstance().build("/main/pics").withStringArrayList("list", (ArrayList<String>) images).withString("pos", String.valueOf(1)).navigation();
        } else if (id == R.id.del2_img) {//删除营业执照
            yaofangImg.setVisibility(View.GONE);
            del2Img.setVisibility(View.GONE);
            imgPath2 = "";
            uploadImg2 = false;
        } else if (id == R.id.addImgLay3) {//上传分销证件
            selImgType = 4;
            selectImg();
        } else if (id == R.id.tuiguangImg) {
            if (TextUtils.isEmpty(imgPath3)) {
                showToast("请选择图片");
                return;
            }
            List<String> images = new ArrayList<>();
            images.add(imgPath3);
            ARouter.getInstance().build("/main/pics").withStringArrayList("list", (ArrayList<String>) images).withString("pos", String.valueOf(1)).navigation();
        } else if (id == R.id.del3_img) {
            tuiguangImg.setVisibility(View.GONE);
            del3Img.setVisibility(View.GONE);
            imgPath3 = "";
            uploadImg3 = false;
        } else if (id == R.id.regBtn) {
            // Validation stops at the first missing item in a fixed order: avatar, name, pharmacy,
            // certificate, licence, then agreement consent; the promotion image and extension code
            // are not checked.
            if (TextUtils.isEmpty(headerPath)) {
                showToast("请选择头像");
                return;
            }
            if (TextUtils.isEmpty(nameEd.getText().toString())) {
                showToast("请输入您的真实姓名");
                return;
            }
            if (TextUtils.isEmpty(yaofangEd.getText().toString())) {
                showToast("请输入您所在的药房");
                return;
            }
            if (TextUtils.isEmpty(imgPath)) {
                showToast("请您上传执业药师职业资格证书");
                return;
            }
            if (TextUtils.isEmpty(imgPath2)) {
                showToast("请您上传药房营业执照");
                return;
            }
            if (!xieyiCb.isChecked()) {
                showToast("请阅读《分销推广服务协议》");
                return;
            }

            // The progress HUD is shown before the upload chain starts and stays up across all
            // chained requests until dismissDlg runs.
            if (svProgressHUD == null) {
                svProgressHUD = new SVProgressHUD(this);
            }
            svProgressHUD.setText("提交中...");
            if (!svProgressHUD.isShowing()) {
                svProgressHUD.show();
            }

            // Starts the sequential upload and submit chain; see endSubmit.
            endSubmit();

        } else if (id == R.id.cbView) {
            // Flips the checkbox each tap, using xieyiCbshow rather than the checkbox itself as
            // the current state.
            if (xieyiCbshow) {
                xieyiCb.setChecked(false);
                xieyiCbshow = false;
            } else {
                xieyiCb.setChecked(true);
                xieyiCbshow = true;
            }
        } else if (id == R.id.logoutBtn) {
            LogOutApp();
        }

    }



    /**
     * 头像，相机，相册
     */
    private void showTi(String num) {
        dissDiao = DialogUitl.TiShi(this, "相机权限使用说明：\n用于拍照、扫一扫、上传头像、录制视频等场景。\n存储权限使用说明：\n用于上传资质文件裁剪、上传等场景", new DialogUitl.ImagesShow() {
            @Override
            public void onItemClick(String num1) {
                // For the avatar, option "0" opens the camera and "1" opens the album picker;
                // every other image type always opens the album picker, which is why selectImg
                // passes an empty string for them.
                if (selImgType == 1) {
                    if (num.equals("0")) {
                        PicturSelectImg.getInstance().openCamera(PharmacistRegActivity.this);
                    } else if (num.equals("1")) {
                        PicturSelectImg.getInstance().phoneHeadImgOnlyOne(PharmacistRegActivity.this, 1);
                    }
                } else {
                    PicturSelectImg.getInstance().phoneHeadImgOnlyOne(PharmacistRegActivity.this, 1);
                }
            }
        });


    }

    /**
     * The avatar gets an extra dialog offering camera or album before the permission notice; the
     * other image types go straight to the notice.
     */
    private void selectImg() {
        if (selImgType == 1) {
            DialogUitl dua = new DialogUitl();
            headdialog = dua.HeadImgDialog(PharmacistRegActivity.this, headerPath, new DialogUitl.ImagesShow() {
                @Override
                public void onItemClick(String pos) {
                    showTi(pos);
                }
            });
        } else {
            showTi("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with RESULT_OK are handled; the first selected item is used.
        if (requestCode == PicturSelectImg.REQUEST_CODE_CHOOSE_PIC && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia localMedia = selectList.get(0);

            String uri = null;
            // Chooses which file to use: a cropped but uncompressed image gives the crop path, any
            // compressed image gives the compressed path, and otherwise the original path is used.
            if (localMedia.isCut() && !localMedia.isCompressed()) {
                uri = localMedia.getCutPath();
            } else {
                if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                    uri = localMedia.getCompressPath();
                } else {
                    uri = localMedia.getPath();
                }
            }
            // The decoded bitmap is only for the on-screen preview; the upload later reads the
            // file at uri.
            Bitmap bitmap = BitmapFactory.decodeFile(uri);
            // selImgType, set before the chooser opened, decides which slot receives the file: 1
            // avatar, 2 certificate, 3 licence, 4 promotion image.
            if (selImgType == 1) {
                uploadHeader = false;
                headerPath = uri;
                headImg.setImageBitmap(bitmap);
                // The avatar dialog from selectImg is closed here because it stays open while the
                // chooser runs.
                headdialog.dismiss();
            } else if (selImgType == 2) {
                uploadImg = false;
                imgPath = uri;
                jobtitleImg.setImageBitmap(bitmap);
                jobtitleImg.setVisibility(View.VISIBLE);
                delImg.setVisibility(View.VISIBLE);
            } else if (selImgType == 3) {
                uploadImg2 = false;
                imgPath2 = uri;
                yaofangImg.setImageBitmap(bitmap);
                yaofangImg.setVisibility(View.VISIBLE);
                del2Img.setVisibility(View.VISIBLE);
            } else if (selImgType == 4) {
                uploadImg3 = false;
                imgPath3 = uri;
                tuiguangImg.setImageBitmap(bitmap);
                tuiguangImg.setVisibility(View.VISIBLE);
                del3Img.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 上传头像
     */
    private void upHeadAvatar() {

        // headerPath still holds the local file path at this point, because endSubmit only calls
        // this while uploadHeader is false.
        File file = new File(headerPath);
        new HttpClient.Builder()
                .baseUrl("https://app.sample-host.example/app/")
                .url("doctor/fileUpload")
                .bodyType(3, upHeadImgBean.class)
                .paramsFile(RetrofitTools.builderOne("file", file).build())
                .build(0).postFile(new OnResultListener<upHeadImgBean>() {
            @Override
            public void onSuccess(upHeadImgBean re) {
                // On code 200 the first returned URL replaces the local path and the flag is set,
                // so the next endSubmit moves to the next file; any other code hides the HUD and
                // ends the chain.
                if (re.getCode() == 200) {
                    if (re.getData().getFileUrl() != null && re.getData().getFileUrl().size() > 0) {
                        uploadHeader = true;
                        headerPath = re.getData().getFileUrl().get(0).getFileUrl();
                    }
                    // Re-entering endSubmit is what advances the chain to the next upload or to
                    // the final submit.
                    endSubmit();
                } else {
                    showToast("");
                    dismissDlg();
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onError(int code, String msg) {
                dismissDlg();
            }
        });
    }

    /**
     * 上传图片
     */
    private void upImg(int type) {
        // Maps the type code to its path field with the same numbering as selImgType: 2
        // certificate, 3 licence, 4 promotion image.
        String path = null;
        if (type == 2) {
            path = imgPath;
        } else if (type == 3) {
            path = imgPath2;
        } else if (type == 4) {
            path = imgPath3;
        }


        // The type is captured by the callback below, so the result is written back to the same
        // slot that was uploaded.
        File file = new File(path);
        new HttpClient.Builder()
                .baseUrl("https://app.sample-host.example/app/")
                .url("doctor/fileUpload")
                .bodyType(3, upHeadImgBean.class)
                .paramsFile(RetrofitTools.builderOne("file", file).build())
                .build(0).postFile(new OnResultListener<upHeadImgBean>() {
            @Override
            public void onSuccess(upHeadImgBean re) {
                if (re.getCode() == 200) {
                    if (re.getData().getFileUrl() != null && re.getData().getFileUrl().size() > 0) {
                        // On success the slot's flag is set and its path becomes the server URL;
                        // for example, after upImg(3) succeeds, uploadImg2 is true and imgPath2
                        // holds the URL sent as businessLicense.
                        if (type == 2) {
                            uploadImg = true;
                            imgPath = re.getData().getFileUrl().get(0).getFileUrl();
                        } else if (type == 3) {
                            uploadImg2 = true;
                            imgPath2 = re.getData().getFileUrl().get(0).getFileUrl();
                        } else if (type == 4) {
                            uploadImg3 = true;
                            imgPath3 = re.getData().getFileUrl().get(0).getFileUrl();
                        }
                    }
                    // Hands control back to endSubmit, which picks the next step from the updated
                    // flags.
                    endSubmit();
                } else {
                    showToast("");
                    dismissDlg();
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onError(int code, String msg) {
                dismissDlg();
            }
        });
    }

    /**
     * Runs one step per call in fixed order: avatar, certificate, licence, optional promotion
     * image, then the form. For example, with nothing uploaded and no promotion image, the calls
     * go upHeadAvatar, upImg(2), upImg(3), then submitData, because each success calls back here.
     */
    public void endSubmit() {
        if (!uploadHeader) {
            upHeadAvatar();
        } else if (!uploadImg) {
            upImg(2);
        } else if (!uploadImg2) {
            upImg(3);
        } else if (!uploadImg3 && !TextUtils.isEmpty(imgPath3)) {
            upImg(4);

        } else {
            // Reached only after every required flag is true, so all image fields hold server
            // URLs.
            submitData();
        }
    }

    /**
     * 提交数据
     */
    public void submitData() {
        // Builds the request body; the doctor id comes from GetInfo and the avatar and image
        // fields carry the URLs set by the uploads.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("doctorId", GetInfo.getDoctorId());
        jsonObject.put("avatar", headerPath);
        jsonObject.put("name", nameEd.getText().toString());
        // The pharmacy name is sent under the "hospital" key.
        jsonObject.put("hospital", yaofangEd.getText().toString());
        jsonObject.put("imgCertification", imgPath);
        jsonObject.put("businessLicense", imgPath2);
        // The promotion image key is added only when one was chosen; the extension code is always
        // sent, even when empty.
        if (!TextUtils.isEmpty(imgPath3))
            jsonObject.put("imgSalesman", imgPath3);
        jsonObject.put("extensionCode", tuiguangEd.getText().toString());
        // The type value "1" matches the doctortype extra passed to the review screen on success.
        jsonObject.put("doctorType", "1");
        new HttpClient.Builder()
                .baseUrl("https://app.sample-host.example/app/")
                .url("doctor/apply/applyDoctorStatus")
                .bodyType(3, LoginBeanX.class)
                .paramsJson(jsonObject.toString())
                .build(0).postJson(new OnResultListener<LoginBeanX>() {
            @Override
            public void onSuccess(LoginBeanX re) {
                dismissDlg();
                if (re.getCode() == 200) {

                    // On success the user goes to the review screen and this activity finishes;
                    // otherwise the server message is shown and the form stays open.
                    ARouter.getInstance().build("/login/reviewdoctor").withInt("doctortype", 1).navigation();
                    finish();
                } else {
                    showToast(re.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
                dismissDlg();
            }
        });
    }

    /**
     * Hides the HUD only if it is showing; it is called from the upload and submit callbacks after
     * the HUD was created by the submit button.
     */
    public void dismissDlg() {
        if (svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
    }


    /**
     * Posts a logout request; nothing changes locally unless the server answers with code 200.
     */
    private void LogOutApp() {
        new HttpClient.Builder()
                .loader(PharmacistRegActivity.this)
                .baseUrl("https://app.sample-host.example/app/")
                .url("logout")
                .bodyType(3, getCodeBeanx.class)
                .build(0).post(new OnResultListener<getCodeBeanx>() {
            @Override
            public void onSuccess(getCodeBeanx re) {
                Log.e("获取用户数据", "re=33333333333333===========>" + new Gson().toJson(re));
                if (re.getCode() == 200) {
                    // Removing the stored doctor info and token, then closing every activity
                    // through killAll before opening the login route, ends the session.
                    SPUtils.getInstance().remove(Constants.DoctorInfo);
                    SPUtils.getInstance().remove(Constants.tokenkey);
                    killAll();
                    ARouter.getInstance().build("/login/logingo").navigation();
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.e("获取用户数据", "re=onFailure===========>" + msg);
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("获取用户数据", "re=onError===========>" + msg);
            }
        });

    }

}
