/*
 * Collects feedback text, an optional phone number and up to four images, then sends them for the
 * adviceType received from the list screen. The image grid holds the picked images followed by one
 * trailing add tile (itemtype 0), so datas.size() - 1 is the image count everywhere. Submitting
 * first validates the input. It then either uploads the images and passes the joined returned URLs
 * to submitFaceBook, or calls submitFaceBook with an empty string. A successful create posts
 * SubmitFaceBookStatusEvent.TYPE_SUBMIT before closing. Picking shows an explanation dialog and a
 * camera and storage permission request, and the chosen images arrive in onActivityResult.
 */
package com.lantalin.emma_mine.facebook;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.MyCommonAppliction;
import com.lantalin.emma_common.bean.MedicineFileUpBean;
import com.lantalin.emma_common.bean.SubmitFaceBookStatusEvent;
import com.lantalin.emma_common.bean.addimgBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.http.retrofit.RetrofitTools;
import com.lantalin.emma_common.view.ItemDecoration;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_common.xutils.PermissionUtils;
import com.lantalin.emma_common.xutils.glide.PicturSelectImg;
import com.lantalin.emma_common.xutils.runturnImg;
import com.lantalin.emma_common.xutils.timetimer.PhoneInputOk;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.lantalin.emma_mine.facebook.adapter.AddFaceBookImgAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * @Title: 意见反馈
 */
@Route(path = "/mine/submitfacebook")
public class SubmitFacebookActivity extends BaseActivity {

    @BindView(R2.id.titleTv)
    TextView titleTv;

    @BindView(R2.id.content_length_tv)
    TextView contentLengthTv;

    @BindView(R2.id.content_edit)
    EditText contentEdit;

    @BindView(R2.id.img_size_tv)
    TextView imgSizeTv;

    @BindView(R2.id.pianRecyView)
    RecyclerView pianRecyView;
    AddFaceBookImgAdapter addImgAdapter;
    /**
     * Grid items: images first, then the add tile, which stays last because new images are always
     * inserted at index 0.
     */
    List<addimgBean> datas;
    @BindView(R2.id.phone_edit)
    EditText phoneEdit;
    private String adviceType;
    private SVProgressHUD svProgressHUD;
    /**
     * Camera and storage permissions requested before picking images, and checked again in
     * onRequestPermissionsResult.
     */
    String perxiao10[] = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Explanation dialog created by showTi; it must be set before the permission request, because
     * both callbacks dismiss it.
     */
    Dialog dissDiao = null;
    private final static int UPLOAD_FILE_MAX=4;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_facebook;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Pan mode moves the window so the focused field stays visible when the keyboard opens,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        titleTv.setText("意见反馈");
        getIntents();
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editable = s.toString();
                // The setText below enters this watcher again, but on that pass the text is
                // already 200 characters or fewer, so it ends without cutting again.
                if (editable.length() > 200) {
                    //只保留前200个字符
                    editable = editable.substring(0, 200);
                    contentEdit.setText(editable);
                    //光标移到末尾
                    contentEdit.setSelection(contentEdit.getText().length());
                }

                // Counts UTF-16 characters of the current text; for example, 37 typed characters
                // show 37/200.
                contentLengthTv.setText(contentEdit.getText().toString().length() + "/" + 200);

            }
        });
        setAddImageView();
    }

    private void getIntents() {
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when the extra is missing, and is still put into the submit JSON as it
            // is.
            adviceType = intent.getStringExtra("adviceType");
        }

    }

    public void setAddImageView() {
        datas = new ArrayList<>();
        // Four columns hold four images; when all four are present, the add tile wraps to a second
        // row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        pianRecyView.setLayoutManager(manager);
        ItemDecoration itemDecoration = new ItemDecoration(this, getResources().getColor(R.color.nocolor), 8, 8);
        pianRecyView.addItemDecoration(itemDecoration);
        addImgAdapter = new AddFaceBookImgAdapter(datas);
        pianRecyView.setAdapter(addImgAdapter);
        // Seed the grid with the add tile alone, so an empty form counts 0 images.
        addimgBean j1 = new addimgBean();
        j1.setItemtype(0);
        datas.add(j1);
        addImgAdapter.notifyDataSetChanged();
        addImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.addimg) {
                    // Five items means four images plus the add tile, which is the upload limit.
                    if (datas.size() >= 5) {
                        showToast("最多上传4张");
                    } else {
                        if (ClickUtil.canClick()) {
                            quxnainPer();
                        }
                    }
                } else if (id == R.id.showimg) {
                    // Build the viewer's path list and drop its last entry, which belongs to the
                    // add tile; pos is 1-based, so tapping the first image sends "1".
                    List<String> mdatas = new ArrayList<>();
                    for (addimgBean j : datas) {
                        mdatas.add(j.getImgs());
                    }
                    mdatas.remove(mdatas.size() - 1);
                    ARouter.getInstance()
                            .build("/main/pics")
                            .withStringArrayList("list", (ArrayList<String>) mdatas)
                            .withString("pos", String.valueOf(position + 1))
                            .navigation();

                } else if (id == R.id.clodeiMg) {
                    if (ClickUtil.canClick()) {
                        // After the removal the label excludes the add tile: with three images
                        // datas holds four items, and removing one leaves three, which shows 2/4.
                        addImgAdapter.remove(position);
                        addImgAdapter.notifyDataSetChanged();
                        imgSizeTv.setText((datas.size() - 1) + "/4");
                    }

                }
            }
        });
    }

    private void quxnainPer() {
        // Must run before the request, because both permission callbacks dismiss dissDiao.
        showTi();
        XXPermissions.with(this).permission(perxiao10)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        dissDiao.dismiss();
                        Log.e("剩余的数量", "剩余的数量=222222=====》" + (5 - datas.size()));
                        // The picker limit is the number of free slots: with two images datas
                        // holds three items, so 5 - 3 = 2 more may be picked.
                        PicturSelectImg.getInstance().phoneDocImg(SubmitFacebookActivity.this, 5 - datas.size());
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        dissDiao.dismiss();
                        showToast("需要相机权限和数据读写权限才可以使用");
                    }
                });
    }


    private void showTi() {
        // The dialog only informs the user; its item callback ignores the value it receives.
        dissDiao = DialogUitl.TiShi(SubmitFacebookActivity.this, "相机权限使用说明：\n用于拍照、扫一扫、上传头像、录制视频等场景。\n存储权限使用说明：\n用于反馈图片、反馈意见的收集", new DialogUitl.ImagesShow() {
            @Override
            public void onItemClick(String num) {

            }
        });
    }


    @OnClick({R2.id.backImgLay, R2.id.submit_facebook_edit})
    public void onClick(View v) {
        int id1 = v.getId();
        if (id1 == R.id.backImgLay) {
            finish();

        } else if (id1 == R.id.submit_facebook_edit) {
            // Checks run in order and stop at the first failure: empty text, fewer than 10
            // characters, then a phone that is filled in but fails PhoneInputOk.zlPhone.
            if (TextUtils.isEmpty(contentEdit.getText().toString())) {
                showToast("请输入反馈内容");
                return;
            }
            if (contentEdit.getText().toString().length() < 10) {
                showToast("反馈内容至少输入10个字！");
                return;
            }
            //手机号可填可不填，填了要进行验证
            if (!TextUtils.isEmpty(phoneEdit.getText().toString())) {
                if (!PhoneInputOk.zlPhone(phoneEdit.getText().toString())) {
                    MyCommonAppliction.conmmsInstance.showToast("请输入正确的手机号!");
                    return;
                }
            }
            // More than one item means at least one image besides the add tile, so the upload must
            // finish before the create call.
            if (datas.size()>1){
                uploadImg();
            }else {
                submitFaceBook("");
            }

        }
    }

    private void uploadImg() {
        // The arrays skip the trailing add tile, and every part uses the form field name file.
        String [] fileName=new String[datas.size()-1];
        File[] files = new File[datas.size()-1];
        for (int i = 0; i < datas.size()-1; i++) {
            addimgBean im=datas.get(i);
            files[i]=new File(im.getImgs());
            fileName[i]="file";
        }
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://service.example/api/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("feedback/fileUpload")
                .bodyType(3, MedicineFileUpBean.class)
                .paramsFile(RetrofitTools.builder(fileName,files).build())
                .build(0)
                .postFile(new OnResultListener<MedicineFileUpBean>() {
                    @Override
                    public void onSuccess(final MedicineFileUpBean result) {
                        Log.e("春雨医生问诊文件上传", "=====>" + new Gson().toJson(result));
                        // The result is handled on the UI thread because it touches views and may
                        // start the create request.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (result.getCode() == 200) {
                                    // A 200 code is not enough on its own: data and a non-empty
                                    // fileUrl list are both needed before submitting; otherwise
                                    // the server message is shown.
                                    if (result.getData() != null&&result.getData().getFileUrl()!=null&&result.getData().getFileUrl().size()>0) {
                                    Log.e("春雨医生问诊文件上传", "1111111=====>" + result.getData().getFileUrl().size());
                                        String str="";
                                        for (MedicineFileUpBean.DataBean.FileUrlBean bean : result.getData().getFileUrl()) {
                                            str+=bean.getFileUrl()+",";
                                        }
                                        // Drops the trailing comma, so URLs a and b build "a,b,"
                                        // and end as "a,b".
                                        if (!TextUtils.isEmpty(str)){
                                            str=str.substring(0,str.length()-1);
                                        }
                                        submitFaceBook(str);
                                    } else {
                                        showToast(result.getMsg());
                                        dismiss();
                                    }
                                } else {
                                    showToast(result.getMsg());
                                    dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String message) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                                showToast(message);

                            }
                        });

                    }

                    @Override
                    public void onFailure(String message) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                                showToast(message);

                            }
                        });
                    }
                });
    }


    public void submitFaceBook(String url) {
        JSONObject jsonObject=new JSONObject();
        // imgUrl is the comma-joined upload result, or an empty string when no image was chosen;
        // phone may also be empty.
        jsonObject.put("adviceType",adviceType);
        jsonObject.put("adviceExplain",contentEdit.getText().toString());
        jsonObject.put("imgUrl",url);
        jsonObject.put("phone",phoneEdit.getText().toString());
        jsonObject.put("userId", GetInfo.getInfoX().getDoctorId());
        new HttpClient.Builder()
                .baseUrl("https://service.example/api/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("system/advice/create")
                .bodyType(1, String.class)
                .paramsJson(jsonObject.toString())
                .build(0)
                .postJson(new OnResultListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        dismiss();
                        // The body is parsed as JSON. Code 200 posts TYPE_SUBMIT so the list
                        // screen closes too, and then this screen closes. Any other code only
                        // shows msg, and a body without code or msg falls into the catch and shows
                        // nothing.
                        if (result!=null){
                            org.json.JSONObject json = null;
                            try {
                                json = new org.json.JSONObject(result);
                                int code = json.getInt("code");
                                String msg = json.getString("msg");
                                showToast(msg);
                                if (code==200){
                                    EventBus.getDefault().post(new SubmitFaceBookStatusEvent(SubmitFaceBookStatusEvent.TYPE_SUBMIT));
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                    @Override
                    public void onError(int code, String message) {
                        dismiss();
                        showToast(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        dismiss();
                        showToast(message);
                    }
                });

    }

    private void dismiss() {
        // Called on every ending path of upload and submit; it does nothing when the HUD is
        // missing or already hidden.
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("图片上传", "selectList================111111111>");
        // Only the picker's request code is handled, and only a RESULT_OK result adds images.
        if (requestCode == PicturSelectImg.REQUEST_CODE_CHOOSE_PIC) {
            Log.e("图片上传", "selectList================22222222222>");
            if (resultCode == RESULT_OK) {
                Log.e("图片上传", "selectList================33333333333333>");
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                Log.e("图片上传", "selectList================>" + selectList.size());
                for (int i = 0; i < selectList.size(); ++i) {
                    LocalMedia media = selectList.get(i);
                    Log.e("图片上传", "media.getPath()================>" + media.getPath());
                    String path = "";
                    // Paths containing content are turned into file paths through runturnImg, and
                    // all others are used as they are, because uploadImg builds File objects from
                    // these strings.
                    if (media.getPath().contains("content")) {
                        path = runturnImg.getRealPathFromUri(this, Uri.parse(media.getPath()));

                    } else {
                        path = media.getPath();
                    }
                    Log.e("图片上传", "path================>" + path);
                    addimgBean j = new addimgBean();
                    j.setItemtype(1);
                    j.setImgs(path);
                    // Inserting at 0 keeps the add tile last but reverses the picked order:
                    // picking A then B gives B, A, add tile.
                    datas.add(0, j);
                }
                addImgAdapter.notifyDataSetChanged();
                imgSizeTv.setText((datas.size() - 1) + "/4");


            } else {

                Log.e("quxiaolepaizhao", "取消了相册");
            }


        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 3:
                // For code 3, any denied permission triggers a new check of the whole set. If a
                // denied one no longer shows a rationale, the user is told to use settings and the
                // method returns. When everything is granted, the picker opens with the free slot
                // count.
                if (grantResults.length > 0) {
                    List<String> deniedPerssion = new ArrayList();
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            deniedPerssion.add(permissions[i]);
                        }
                    }
                    if (!deniedPerssion.isEmpty()) {
                        PermissionUtils.checkPermissionArray(this, perxiao10, 3);

                        for (String s : deniedPerssion) {
                            if (!shouldShowRequestPermissionRationale(s)) {
                                // 请用户到设置页面手动打开权限
                                showToast("请前往设置页面，手动开启权限");
                                return;
                            }
                        }
                    } else {
                        //选择图片
                        PicturSelectImg.getInstance().phoneHeadImg(this, 5 - datas.size());
                    }

                }
                break;
            default:

                break;
        }
    }

}
