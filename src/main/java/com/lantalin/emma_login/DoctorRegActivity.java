/*
 * Collects a doctor's registration details (avatar, name, hospital, department, job title and
 * practising certificate photo) and submits them to the server. The job-title choices are fetched
 * once at start-up, and the two photos are picked through a picture selector that reports back in
 * onActivityResult. On submit, the form is validated, any photo not yet uploaded is sent to the
 * file-upload endpoint, and the upload callbacks replace the local paths with server URLs.
 * submitData posts the application only once both upload flags are true, so it is called after
 * each upload and once more directly. The screen also offers logout, which clears the stored token
 * and doctor info.
 */
package com.lantalin.emma_login;

import android.app.Activity;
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
import com.lantalin.emma_common.bean.classbean.ListTYpeBean;
import com.lantalin.emma_common.bean.classbean.LoginBeanX;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.bean.classbean.upHeadImgBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.http.retrofit.RetrofitTools;
import com.lantalin.emma_common.view.mypicker.ItemPickerDialog;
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

@Route(path = "/login/doctorreg")
public class DoctorRegActivity extends BaseActivity {

    @BindView(R2.id.headImg)
    RoundedImageView headImg;
    @BindView(R2.id.nameEd)
    EditText nameEd;
    @BindView(R2.id.hospitalEd)
    EditText hospitalEd;
    @BindView(R2.id.keshiEd)
    EditText keshiEd;
    @BindView(R2.id.jobTitleText)
    TextView jobTitleText;
    @BindView(R2.id.jobtitleImg)
    RoundedImageView jobtitleImg;
    @BindView(R2.id.del_img)
    ImageView delImg;
    @BindView(R2.id.sampleLay)
    LinearLayout sampleLay;
    /**
     * Transparent tap target over the agreement checkbox; its clicks toggle the checkbox in
     * onClick instead of the box being tapped directly.
     */
    @BindView(R2.id.cbView)
    View cbView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_reg;
    }

    /**
     * True once headerPath holds the server URL returned by a successful avatar upload; picking a
     * new avatar sets it back to false.
     */
    private boolean uploadHeader;
    /**
     * Same as uploadHeader but for the certificate photo; the delete button and a new pick both
     * reset it.
     */
    private boolean uploadImg;
    /**
     * Read in showTi and onActivityResult to decide which photo a picker result belongs to, so it
     * must be set before the picker opens.
     */
    private int selImgType;// 1 头像  2 职称照

    private SVProgressHUD svProgressHUD;
    /**
     * Hold local file paths after picking, then server URLs after upload; submitData sends
     * whatever they hold at that moment.
     */
    private String headerPath,imgPath;

    // 协议勾选状态
    boolean xieyiCbshow = false;

    /**
     * getHotKeyList creates svProgressHUD, so dismissDlg can rely on it being non-null after this
     * method runs.
     */
    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        jobTitleList = new ArrayList<>();
        getHotKeyList();
        setXieyi();
    }

    @BindView(R2.id.xieyiCb)
    CheckBox xieyiCb;
    @BindView(R2.id.xieyiTv)
    TextView xieyiTv;

    /**
     * Styles and links only the bracketed title in the agreement sentence; a tap opens the
     * agreement page in the web view route.
     */
    private void setXieyi() {

        SpannableString spannableString = new SpannableString("我已阅读并同意《分销推广服务协议》");
        //设置颜色
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textmainselectcolor)), 7, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/login/webagrenmenst").withString("url", "https://portal.clinic.example/community/app/distribution.html").withString("title", "分销推广服务协议").navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor((getResources().getColor(R.color.textmainselectcolor)));
                ds.setUnderlineText(false);
            }
        };
        // The sentence is 17 characters: the first 7 are the lead-in, 《 sits at index 7 and 》 at
        // index 16, so the range 7 to 17 covers the whole bracketed title. Changing the text means
        // recounting these offsets.
        spannableString.setSpan(clickableSpan, 7, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        xieyiTv.setText(spannableString);
        //设置movementMethod
        xieyiTv.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Single handler for every clickable view; branches on the view id.
     */
    @OnClick({R2.id.backLay, R2.id.headLay, R2.id.jobTitleLay, R2.id.jobtitleImg, R2.id.addImgLay, R2.id.del_img, R2.id.regBtn,R2.id.look_shili_img,R2.id.sampleLay,R2.id.cbView, R2.id.logoutBtn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backLay) finish();
        else if (id == R.id.headLay) {
            selImgType = 1;
            selectImg();
        } else if (id == R.id.jobTitleLay) {
            // The list is empty until getHotKeyList succeeds, so the picker cannot open before the
            // titles have loaded or after the load failed.
            if (jobTitleList.size() <= 0) return;
            // Built only once, from jobTitleList as it stands at the first tap, and reused on
            // later taps.
            if (dialog == null) {
                ItemPickerDialog.Builder builder = new ItemPickerDialog.Builder(this).setData(jobTitleList);
                builder.setOnDataSelectedListener(new ItemPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String selectedValue, int selectIndex) {
                        jobTitleText.setText(selectedValue);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog = builder.create();
            }
            // Preselects the title already chosen so the picker reopens on it.
            if (!TextUtils.isEmpty(jobTitleText.getText().toString())) {
                dialog.setSelectionstr(jobTitleText.getText().toString());
            }
            dialog.show();
        } else if (id == R.id.look_shili_img) {
            sampleLay.setVisibility(View.VISIBLE);
        }else if (id == R.id.sampleLay) {
            sampleLay.setVisibility(View.GONE);
        } else if (id == R.id.addImgLay) {
            selImgType = 2;
            selectImg();
        } else if (id == R.id.jobtitleImg) {
            if (TextUtils.isEmpty(imgPath)) {
                showToast("请选择图片");
                return;
            }
            List<String> picpos = new ArrayList<>();
            picpos.add(imgPath);
            // The viewer receives a one-element list holding the certificate path, whether that is
            // a local file or, after upload, a server URL.
            ARouter.getInstance().build("/main/pics").withStringArrayList("list", (ArrayList<String>) picpos).withString("pos", String.valueOf(1)).navigation();
        } else if (id == R.id.del_img) {
            // Clearing imgPath and uploadImg means the certificate check in the submit branch
            // fails until a new photo is picked.
            jobtitleImg.setVisibility(View.GONE);
            delImg.setVisibility(View.GONE);
            imgPath = "";
            uploadImg = false;
        } else if (id == R.id.regBtn) {

            // Checks run in the on-screen order and stop at the first missing field, so only one
            // toast appears per tap.
            if (TextUtils.isEmpty(headerPath)) {
                showToast("请选择头像");
                return;
            }
            if (TextUtils.isEmpty(nameEd.getText().toString())) {
                showToast("请输入您的真实姓名");
                return;
            }
            if (TextUtils.isEmpty(hospitalEd.getText().toString())) {
                showToast("请输入您所在的医院全称");
                return;
            }
            if (TextUtils.isEmpty(keshiEd.getText().toString())) {
                showToast("请输入您所在的科室全称");
                return;
            }
            if (TextUtils.isEmpty(jobTitleText.getText().toString())) {
                showToast("请选择您的聘用职称");
                return;
            }
            if (TextUtils.isEmpty(imgPath)) {
                showToast("请上传您的医师执业证");
                return;
            }
            // Reads the checkbox itself; xieyiCbshow only mirrors it for the cbView toggle.
            if (!xieyiCb.isChecked()) {
                showToast("请阅读《分销推广服务协议》");
                return;
            }

            // The HUD stays visible across the uploads and the final submit, and is dismissed by
            // their callbacks through dismissDlg.
            if (svProgressHUD == null) {
                svProgressHUD = new SVProgressHUD(this);
            }
            svProgressHUD.setText("提交中...");
            if (!svProgressHUD.isShowing()) {
                svProgressHUD.show();
            }
            // Both uploads may start together; each success calls submitData, so whichever
            // finishes last triggers the actual application post.
            if (!uploadHeader) {
                upHeadAvatar();
            }
            if (!uploadImg) {
                upImg();
            }

            // This direct call only submits when both photos were uploaded on an earlier attempt,
            // for example a retry after the server rejected the application.
            submitData();
        } else if (id == R.id.cbView) {
            // Flips the checkbox and its mirror flag together so the next tap reverses the state.
            if (xieyiCbshow) {
                xieyiCb.setChecked(false);
                // 取消勾选
                xieyiCbshow = false;
            } else {
                xieyiCb.setChecked(true);
                xieyiCbshow = true;
            }
        } else if (id == R.id.logoutBtn) {
            LogOutApp();
        }
    }
    Dialog dissDiao = null;
    /**
     * Shows the camera and storage permission explanation, then opens the picker. For the avatar,
     * num "0" opens the camera and "1" the album; for the certificate, num is ignored and the
     * album opens for a single image.
     */
    private  void showTi(String num){
         dissDiao = DialogUitl.TiShi(DoctorRegActivity.this, "相机权限使用说明：\n" +
                "用于拍照、扫一扫、上传头像、录制视频等场景。\n" +
                "存储权限使用说明：\n" +
                "用于上传资质文件裁剪、上传等场景", new DialogUitl.ImagesShow() {
            @Override
            public void onItemClick(String Photos) {
                    if (selImgType == 1) {
                        if(num.equals("0")){
                            PicturSelectImg.getInstance().openCamera(DoctorRegActivity.this);
                        }else   if(num.equals("1")){
                            PicturSelectImg.getInstance().phoneHeadImgOnlyOne(DoctorRegActivity.this, 1);
                        }
                    } else {
                        PicturSelectImg.getInstance().phoneHeadImgOnlyOne(DoctorRegActivity.this, 1);
                    }
            }
        });
    }
    /**
     * 选择头像，职称
     */
    private Dialog headdialog;

    /**
     * For the avatar, the choice dialog from DialogUitl supplies the num passed to showTi and is
     * kept in headdialog so it can be closed once a photo comes back. The certificate skips that
     * dialog and passes an empty num.
     */
    private void selectImg() {
        if (selImgType == 1) {
            DialogUitl dialogUitl = new DialogUitl();
            headdialog = dialogUitl.HeadImgDialog(DoctorRegActivity.this, headerPath, new DialogUitl.ImagesShow() {
                @Override
                public void onItemClick(String num) {
                    showTi(num);
                }
            });
        } else {
            showTi("");
        }
    }

    /**
     * Only results for PicturSelectImg.REQUEST_CODE_CHOOSE_PIC with RESULT_OK are handled; a
     * cancelled pick leaves every field unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PicturSelectImg.REQUEST_CODE_CHOOSE_PIC) {
            if (resultCode == Activity.RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used, matching the single-image picker calls in
                // showTi.
                LocalMedia localMedia = selectList.get(0);
                // Path choice: cropped but not compressed uses the crop path, any compressed image
                // uses the compressed path, and otherwise the original path is used.
                String CompressPath = "";
                //压缩后
                if (localMedia.isCut() && !localMedia.isCompressed()) {
                    CompressPath = localMedia.getCutPath();
                } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                    // 裁剪过,
                    CompressPath = localMedia.getCompressPath();
                } else {
                    // 原图
                    CompressPath = localMedia.getPath();
                }
                Bitmap bmImg = BitmapFactory.decodeFile(CompressPath);
                // Storing a new local path and clearing the upload flag forces the next submit to
                // upload this photo again.
                if (selImgType == 1) {
                    uploadHeader = false;
                    headerPath = CompressPath;
                    headImg.setImageBitmap(bmImg);
                    // headdialog is set in selectImg when selImgType is 1, which is the only way
                    // this branch is reached.
                    headdialog.dismiss();
                } else if (selImgType == 2) {
                    uploadImg = false;
                    imgPath = CompressPath;
                    jobtitleImg.setImageBitmap(bmImg);
                    jobtitleImg.setVisibility(View.VISIBLE);
                    delImg.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * Created lazily in the job-title branch of onClick and reused afterwards.
     */
    ItemPickerDialog dialog;
    private List<String> jobTitleList;

    // 医生职称
    public void getHotKeyList() {
        // Sets the HUD text only; the success and error callbacks dismiss it through dismissDlg.
        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(this);
        }
        svProgressHUD.setText("加载中...");
        new HttpClient.Builder()
                .baseUrl("https://portal.clinic.example/app/")
                .url("system/dict/data/list/type")
                .bodyType(3, ListTYpeBean.class)
                .params("dictType", "doctor_user_title")
                .build(0)
                .get(new OnResultListener<ListTYpeBean>() {

                    @Override
                    public void onSuccess(ListTYpeBean re) {
                        dismissDlg();
                        if (re != null) {
                            Log.e("疾病百科列表", "jibingx===>" + new Gson().toJson(re));
                            // Titles are added only for code 200 with a non-empty data list, each
                            // dictLabel in server order; other responses leave the list empty and
                            // the picker disabled.
                            if (200 == re.getCode() && re.getData() != null && re.getData().size() > 0) {
                                for (ListTYpeBean.DataBean para : re.getData()) {
                                    jobTitleList.add(para.getDictLabel());
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        dismissDlg();
                        Log.e("疾病百科列表", "onError===>" + msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e("疾病百科列表", "onFailure===>" + msg);
                    }


                });
    }

    // 头像地址
    private void upHeadAvatar() {
        // Uploads the avatar as a multipart field named "file". On code 200 with at least one URL,
        // headerPath becomes the first URL and uploadHeader becomes true.
        File file = new File(headerPath);
        new HttpClient.Builder()
                .baseUrl("https://portal.clinic.example/app/")
                .url("doctor/fileUpload")
                .bodyType(3, upHeadImgBean.class)
                .paramsFile(RetrofitTools.builderOne("file",file).build())
                .build(0)
                .postFile(new OnResultListener<upHeadImgBean>() {

                    @Override
                    public void onSuccess(upHeadImgBean re) {
                        if (re.getCode() == 200) {
                            if (re.getData().getFileUrl() != null && re.getData().getFileUrl().size() > 0) {
                                uploadHeader = true;
                                headerPath = re.getData().getFileUrl().get(0).getFileUrl();
                            }
                            // Called even when no URL came back; submitData then does nothing
                            // because uploadHeader is still false.
                            submitData();
                        } else {
                            // Any non-200 code stops the flow by closing the HUD, and the form can
                            // be submitted again.
                            showToast("");
                            dismissDlg();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dismissDlg();
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });

    }

    // 医生执业证
    private void upImg() {
        // Same upload flow as upHeadAvatar, but for the certificate photo, setting imgPath and
        // uploadImg.
        File file = new File(imgPath);
        new HttpClient.Builder()
                .baseUrl("https://portal.clinic.example/app/")
                .url("doctor/fileUpload")
                .bodyType(3, upHeadImgBean.class)
                .paramsFile(RetrofitTools.builderOne("file",file).build())
                .build(0)
                .postFile(new OnResultListener<upHeadImgBean>() {

                    @Override
                    public void onSuccess(upHeadImgBean re) {
                        if (re.getCode() == 200) {
                            if (re.getData().getFileUrl() != null && re.getData().getFileUrl().size() > 0) {
                                uploadImg = true;
                                imgPath = re.getData().getFileUrl().get(0).getFileUrl();
                            }
                            // Either upload callback may be the one that finds both flags true and
                            // sends the application.
                            submitData();
                        } else {
                            showToast("");
                            dismissDlg();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dismissDlg();
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });

    }

    // 提交医生信息
    public void submitData() {
        // Guard that makes the several calls from onClick and both upload callbacks harmless until
        // both URLs are present.
        if (uploadHeader && uploadImg) {


            JSONObject jsonObject = new JSONObject();

            jsonObject.put("avatar", headerPath);
            jsonObject.put("clinic", keshiEd.getText().toString());//科室
            jsonObject.put("doctorId", GetInfo.getDoctorId());
            jsonObject.put("hospital", hospitalEd.getText().toString());
            jsonObject.put("imgCertification", imgPath);
            jsonObject.put("name", nameEd.getText().toString());
            jsonObject.put("title", jobTitleText.getText().toString());
            // doctorType "0" matches the doctortype 0 passed to the review screen after a
            // successful submit.
            jsonObject.put("doctorType", "0");

            new HttpClient.Builder()
                    .baseUrl("https://portal.clinic.example/app/")
                    .url("doctor/apply/applyDoctorStatus")
                    .bodyType(3, LoginBeanX.class)
                    .paramsJson(jsonObject.toString())
                    .build(0)
                    .postJson(new OnResultListener<LoginBeanX>() {
                        @Override
                        public void onSuccess(LoginBeanX re) {
                            dismissDlg();
                            if (re.getCode() == 200) {

                                // Success opens the review-status screen and closes this one; any
                                // other code shows the server message and keeps the form for
                                // another try.
                                ARouter.getInstance().build("/login/reviewdoctor").withInt("doctortype",0).navigation();
                                finish();
                            } else {
                                showToast(re.getMsg());
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            showToast(msg);
                            dismissDlg();
                        }

                        @Override
                        public void onFailure(String msg) {

                        }
                    });
        }
    }

    /**
     * Assumes svProgressHUD exists, which main guarantees by calling getHotKeyList.
     */
    public void dismissDlg() {
        if (svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
    }

    // 退出登录
    private void LogOutApp() {
        // Posts the logout request; only a code-200 reply changes local state.
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://portal.clinic.example/app/")
                .url("logout")
                .bodyType(3, getCodeBeanx.class)
                .build(0)
                .post(new OnResultListener<getCodeBeanx>() {

                    @Override
                    public void onSuccess(getCodeBeanx re) {
                        Log.e("获取用户数据", "re=33333333333333===========>" + new Gson().toJson(re));
                        if (re.getCode() == 200) {
                            // Removing the stored doctor info and token before killAll and opening
                            // the login route means the login screen starts with no session data.
                            SPUtils.getInstance().remove(Constants.DoctorInfo);
                            SPUtils.getInstance().remove(Constants.tokenkey);
                            killAll();
                            ARouter.getInstance().build("/login/logingo").navigation();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Log.e("获取用户数据", "re=onError===========>" + msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e("获取用户数据", "re=onFailure===========>" + msg);
                    }


                });
    }
}
