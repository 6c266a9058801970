/*
 * Runs the first step of a consultation: the user types a question of at least ten characters and
 * attaches up to nine images in a four-column grid, then continues to
 * ConsultationBeforeSecondsActivity. When the launch intent has a nonzero whereNum, a report image
 * from the intent is held at the head of the grid and the question is prefilled. On continue, the
 * text and the image list are handed on through SPUtils under "wenzhen" and "wenzhenimglists",
 * after medicinefileUploadx posts any picked files. The datas list is shared by the adapter, the
 * picker result and the submit step, and indexIMg is recomputed from its size after each change.
 */
package com.lantalin.emma_main.uiconsultation;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.MedicineFileUpBean;
import com.lantalin.emma_common.bean.addimgBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.http.retrofit.RetrofitTools;
import com.lantalin.emma_common.view.ItemDecoration;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.PermissionUtils;
import com.lantalin.emma_common.xutils.glide.PicturSelectImg;
import com.lantalin.emma_common.xutils.runturnImg;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.uiconsultation.adapter.addImgAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SPUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/consultation")
public class ConsultationBeforeActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.backImgLay)
    LinearLayout backImgLay;

    @BindView(R.id.titleTv)
    TextView titleTv;//标题

    @BindView(R.id.inputEt)
    EditText inputEt;//输入框
    @BindView(R.id.pianRecyView)
    RecyclerView pianRecyView;//图片展示
    @BindView(R.id.nextTv)
    TextView nextTv;

    /**
     * Requested again with request code 3 in onRequestPermissionsResult when any permission in
     * that result was denied.
     */
    private String[] permissionArray12S =
            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA};
    addImgAdapter addImgAdapter;
    /**
     * Backs the grid. The type 0 entry added in main stays last, because every later insert is at
     * index 0 or 1. When whereNum is nonzero, the type 2 report entry stays at index 0.
     */
    List<addimgBean> datas;
    /**
     * Filled in onClick from datas, leaving out the last entry and any report entry, then sent by
     * medicinefileUploadx; every name is "file".
     */
    File[] files;
    String[] imageNames;
    /**
     * Gates the continue button: true once the text reaches ten characters, or from the start when
     * whereNum is nonzero.
     */
    boolean shouwis;//是否可以点击

    /**
     * Nonzero when the intent supplies a report image; it also switches problemType from 1 to 2,
     * which is passed on to the next screen.
     */
    int whereNum = 0;
    int problemType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consultation_before;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Binding must come before getIntents, which writes to inputEt and nextTv.
        ButterKnife.bind(this);
        getIntents();
        titleTv.setText("专家问诊");
        // Clears values left by an earlier run so the next screen does not read stale text or
        // images, for instance when no image is picked and nothing writes wenzhenimglists.
        SPUtils.getInstance().remove("wenzhen");
        SPUtils.getInstance().remove("wenzhenimglists");
        // The notification prompt is offered only to logged-in users, and tongZhi shows it only
        // when notifications are off.
        if (GetInfo.isLogin()) {
            tongZhi(NotificationManagerCompat.from(this).areNotificationsEnabled());
        }
        datas = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(ConsultationBeforeActivity.this, 4);
        pianRecyView.setLayoutManager(linearLayoutManager);
        ItemDecoration mItemDecoration = new ItemDecoration(ConsultationBeforeActivity.this, getResources().getColor(R.color.nocolor), 8, 8);
        pianRecyView.addItemDecoration(mItemDecoration);
        addImgAdapter = new addImgAdapter(datas);
        pianRecyView.setAdapter(addImgAdapter);
        // The type 0 entry is added first and kept last; a tap on its addimg child is treated as a
        // request to pick more images.
        addimgBean beanss = new addimgBean();
        beanss.setItemtype(0);
        datas.add(beanss);
        addImgAdapter.notifyDataSetChanged();
        // The report image goes in front of the type 0 entry. With datas then holding two entries,
        // indexIMg becomes 10 - 2 = 8 remaining picks.
        if (whereNum != 0) {
            addimgBean beans = new addimgBean();
            beans.setItemtype(2);
            beans.setImgs(myurl);
            datas.add(0, beans);
            addImgAdapter.notifyDataSetChanged();
            indexIMg = 10 - datas.size();
        }

        addImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                int id = view.getId();
                if (id == R.id.addimg) {
                    // indexIMg is 10 minus the entry count, so it reaches 0 once nine entries
                    // exist ahead of the last one.
                    if (indexIMg <= 0) {
                        showToast("最多上传" + (9) + "张");
                    } else {
                        if (ClickUtil.canClick()) {
                            quxnainPer();
                        }
                    }

                } else if (id == R.id.showimg) {
                    // Opens the /main/pics route with a one-item list holding the image of the
                    // first entry in datas, and pos "1".
                    List<String> mList = new ArrayList<>();
                    mList.add(datas.get(0).getImgs());
                    ARouter.getInstance().build("/main/pics").withStringArrayList("list", (ArrayList<String>) mList)
                            .withString("pos", String.valueOf(1))
                            .navigation();

                } else if (id == R.id.clodeiMg) {
                    if (ClickUtil.canClick()) {
                        // Removing an entry frees a slot. Recomputing indexIMg keeps the limit
                        // check and the picker count in step with datas.
                        addImgAdapter.remove(position);
                        addImgAdapter.notifyDataSetChanged();
                        indexIMg = 10 - datas.size();
                    }
                }
            }
        });

        // Attached after getIntents, so the prefilled text set there does not run
        // afterTextChanged; getIntents sets shouwis directly instead.
        inputEt.addTextChangedListener(this);
    }

    String myurl = "";
    String fildId = "";

    /**
     * Reads the launch extras. A whereNum of 0 means a plain question with problemType 1. Any
     * other value loads myurl and fildId, prefills the question and enables the button, with
     * problemType 2.
     */
    private void getIntents() {
        Intent intent = getIntent();
        whereNum = intent.getIntExtra("whereNum", 0);
        if (whereNum != 0) {
            myurl = intent.getStringExtra("myurl");
            fildId = intent.getStringExtra("fildId");
            inputEt.setText("我有个血糖、血压相关的健康报告需要医生帮助解读一下。");
            shouwis = true;
        }
        if (whereNum == 0) {
            problemType = 1;
        } else {
            problemType = 2;
            shouwis = true;
            nextTv.setBackground(getResources().getDrawable(R.drawable.baocunbottom));
        }
    }

    String[] perxiao10 = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Asks for camera and storage access through XXPermissions, then opens the picker limited to
     * indexIMg images; the result comes back in onActivityResult.
     */
    private void quxnainPer() {
        XXPermissions.with(this)
                .permission(perxiao10)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        Log.e("剩余的数量", "剩余的数量=222222=====》" + indexIMg);
                        PicturSelectImg.getInstance().phoneDocImg(ConsultationBeforeActivity.this, indexIMg);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showToast("需要相机权限和数据读写权限才可以使用");
                    }
                });
    }

    /**
     * Posts files and imageNames to medicine/fileUpload with the login token header. On a 200 code
     * with a nonempty fileUrl list, it stores the result as JSON under wenzhenimglists and moves
     * to the next screen. Any other success result leaves the user on this screen with nothing
     * further done.
     */
    private void medicinefileUploadx() {
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.health-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("medicine/fileUpload")
                .bodyType(3, MedicineFileUpBean.class)
                .paramsFile(RetrofitTools.builder(imageNames, files)
                        .build())
                .build(0)
                .postFile(new OnResultListener<MedicineFileUpBean>() {
                    @Override
                    public void onSuccess(MedicineFileUpBean result) {
                        Log.e("春雨医生问诊文件上传", "=====>" + new Gson().toJson(result));

                        if (result.getCode() == 200 && result.getData() != null && result.getData().getFileUrl() != null && result.getData().getFileUrl().size() > 0) {
                            Log.e("春雨医生问诊文件上传", "1111111=====>" + result.getData().getFileUrl().size());
                            if (whereNum != 0) {
                                MedicineFileUpBean.DataBean.FileUrlBean bean = new MedicineFileUpBean.DataBean.FileUrlBean();
                                bean.setFileUrl(myurl);
                                bean.setFileId(fildId);
                                // Index 0 keeps the report first, matching its position in the
                                // grid.
                                result.getData().getFileUrl().add(0, bean);
                            }
                            SPUtils.getInstance().put("wenzhenimglists", new Gson().toJson(result));
                            startActivity(new Intent(ConsultationBeforeActivity.this, ConsultationBeforeSecondsActivity.class)
                                    .putExtra("problemType", problemType));
                            ConsultationBeforeActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showToast(msg);
                        Log.e("春雨医生问诊文件上传", "onError=====>" + msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        showToast(msg);
                        Log.e("春雨医生问诊文件上传", "onFailure=====>" + msg);
                    }
                });
    }


    /**
     * Number of picks still allowed. It starts at 9, matching a datas of one entry, and is reset
     * to 10 - datas.size() after each change made here.
     */
    int indexIMg = 9;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("图片上传", "selectList================111111111>");
        if (requestCode == PicturSelectImg.REQUEST_CODE_CHOOSE_PIC) {
            Log.e("图片上传", "selectList================22222222222>");
            if (resultCode == RESULT_OK) {
                Log.e("图片上传", "selectList================33333333333333>");
                // Each selected item becomes a type 1 entry.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                Log.e("图片上传", "selectList================>" + selectList.size());
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia localMedia = selectList.get(i);
                    Log.e("图片上传", "media.getPath()================>" + localMedia.getPath());
                    String path = null;
                    // Paths containing "content" are parsed as URIs and resolved to a file path,
                    // since the upload builds File objects from these strings.
                    if (localMedia.getPath().contains("content")) {
                        path = runturnImg.getRealPathFromUri(ConsultationBeforeActivity.this, Uri.parse(localMedia.getPath()));
                    } else {
                        path = localMedia.getPath();
                    }
                    Log.e("图片上传", "path================>" + path);
                    addimgBean beans = new addimgBean();
                    beans.setItemtype(1);
                    beans.setImgs(path);
                    // Inserting at index 1 keeps the report at 0. Every item goes to the same
                    // index, so picks a then b end up as b, a, ahead of the last entry.
                    if (whereNum != 0) {
                        datas.add(1, beans);
                    } else {
                        datas.add(0, beans);
                    }

                }
                addImgAdapter.notifyDataSetChanged();
                // Example: with no report and three picks, datas has size 4 and indexIMg becomes
                // 6.
                indexIMg = 10 - datas.size();
                Log.e("剩余的数量", "剩余的数量=111111=====》" + indexIMg);
            } else {
                Log.e("quxiaolepaizhao", "取消了相册");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Handles request code 3 only, the code used with permissionArray12S.
            case 3:// 拍照权限
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permissions[i]);
                        }
                    }
                    if (!deniedPermissions.isEmpty()) {
                        // Any denial requests permissionArray12S again. If the system will no
                        // longer show a rationale for a denied permission, the user is told to
                        // open settings and the loop stops.
                        PermissionUtils.checkPermissionArray(this, permissionArray12S, 3);
                        for (String deniedPermission : deniedPermissions) {
                            boolean flag = shouldShowRequestPermissionRationale(deniedPermission);
                            if (!flag) {// 点击禁止后不再询问
                                showToast("请前往设置页面，手动开启权限");
                                return;
                            }
                        }
                    } else {
                        // All granted: opens the picker with the remaining count indexIMg.
                        PicturSelectImg.getInstance().phoneHeadImg(ConsultationBeforeActivity.this, indexIMg);
                    }
                }
                break;

            default:
                break;
        }
    }


    @OnClick({R.id.backImgLay, R.id.nextTv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImgLay) {
            this.finish();
        } else if (id == R.id.nextTv) {
            // The checks run in order: empty text, then shouwis (text under ten characters), then
            // a click debounce.
            if (inputEt.getText().length() > 0) {
                if (shouwis) {
                    if (ClickUtil.canClick()) {
                        SPUtils.getInstance().put("wenzhen", inputEt.getText().toString());
                        // More than one entry means at least one image is present. A size of 1
                        // skips the upload and goes straight on without writing wenzhenimglists.
                        if (datas.size() - 1 > 0) {
                            if (whereNum != 0) {
                                // The arrays leave out the last entry and, with a report, the
                                // entry at index 0. Example: a report, two picks and the last
                                // entry give size 4 and arrays of 2, and i = 1 and 2 fill slots 0
                                // and 1.
                                files = new File[datas.size() - 2];
                                imageNames = new String[datas.size() - 2];
                            } else {
                                files = new File[datas.size() - 1];
                                imageNames = new String[datas.size() - 1];
                            }
                            for (int i = 0; i < datas.size() - 1; i++) {
                                if (whereNum != 0) {
                                    if (i != 0) {
                                        addimgBean addimgBeans = datas.get(i);
                                        files[i - 1] = new File(addimgBeans.getImgs());
                                        imageNames[i - 1] = "file";
                                    }
                                } else {
                                    addimgBean addimgBeans = datas.get(i);
                                    files[i] = new File(addimgBeans.getImgs());
                                    imageNames[i] = "file";
                                }

                            }
                            if (whereNum != 0) {
                                // Only the report and the last entry are present, so nothing is
                                // uploaded. A MedicineFileUpBean holding just the report url and
                                // id is stored in the same form that a successful upload stores.
                                if (datas.size() == 2) {
                                    MedicineFileUpBean bean = new MedicineFileUpBean();
                                    MedicineFileUpBean.DataBean bean2 = new MedicineFileUpBean.DataBean();
                                    List<MedicineFileUpBean.DataBean.FileUrlBean> fileUrl = new ArrayList<>();
                                    MedicineFileUpBean.DataBean.FileUrlBean fileId = new MedicineFileUpBean.DataBean.FileUrlBean();
                                    fileId.setFileUrl(myurl);
                                    fileId.setFileId(fildId);
                                    fileUrl.add(0, fileId);
                                    bean2.setFileUrl(fileUrl);
                                    bean.setData(bean2);
                                    SPUtils.getInstance().put("wenzhenimglists", new Gson().toJson(bean));
                                    startActivity(new Intent(ConsultationBeforeActivity.this, ConsultationBeforeSecondsActivity.class)
                                            .putExtra("problemType", problemType));
                                    this.finish();
                                } else {
                                    medicinefileUploadx();
                                }

                            } else {
                                medicinefileUploadx();
                            }

                        } else {
                            startActivity(new Intent(ConsultationBeforeActivity.this, ConsultationBeforeSecondsActivity.class)
                                    .putExtra("problemType", problemType));
                            this.finish();
                        }

                    }
                } else
                    showToast("首问字数过少");
            } else
                showToast("请输入详情");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Enables the button at ten or more characters and disables it below that. Edits to a
        // prefilled question are checked the same way, so trimming it under ten characters
        // disables the button.
        if (s.length() > 0) {

            if (inputEt.getText().length() >= 10) {
                shouwis = true;
                nextTv.setBackground(getResources().getDrawable(R.drawable.baocunbottom));
            } else {
                nextTv.setBackground(getResources().getDrawable(R.drawable.baocun30bottom));
                shouwis = false;
            }
        } else {
            nextTv.setBackground(getResources().getDrawable(R.drawable.baocun30bottom));
            shouwis = false;
        }
    }

    /**
     * Shows the dialog only when b is false, that is, when notifications are disabled.
     */
    private void tongZhi(boolean b) {
        if (!b) {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("请在“通知”中打开通知权限")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            Intent intent = new Intent();
                            // Picks the settings screen by SDK level: the app notification page on
                            // 21 and up, with the extras each level reads, otherwise the app
                            // details page. Below 15 the intent gets no action.
                            if (Build.VERSION.SDK_INT >= 26) {
                                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                            } else if (Build.VERSION.SDK_INT >= 21) {
                                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                                intent.putExtra("app_package", getPackageName());
                                intent.putExtra("app_uid", getApplicationInfo().uid);
                            } else if (Build.VERSION.SDK_INT == 19) {
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                            } else if (Build.VERSION.SDK_INT >= 15) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                            }
                            startActivity(intent);
                        }
                    }).create();

            alertDialog.show();
            // The dialog buttons exist only after show, so their colour is set here.
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(0xFF000000); //黑色
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(0xFF000000); //黑色
        }
    }
}
