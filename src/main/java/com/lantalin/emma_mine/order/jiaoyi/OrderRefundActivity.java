/*
 * Lets the user file a refund request for the order passed in the intent extra "orderInfo", and
 * finishes at once when that extra is missing. On start it loads three server dictionaries
 * (application type, delivery status and reason) into lists that the selector dialogs show. It
 * clamps the refund amount to at most two decimals and to pay price minus postage, and limits the
 * note to 100 characters. Picked images are kept in `datas`, whose last entry is the add tile.
 * Submit checks the fields, then either uploads the images first and passes their joined URLs to
 * submitRefund, or calls submitRefund directly with an empty string.
 */
package com.lantalin.emma_mine.order.jiaoyi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import com.lantalin.emma_common.bean.MedicineFileUpBean;
import com.lantalin.emma_common.bean.OrderInfoItemBean;
import com.lantalin.emma_common.bean.RefundStatusEvent;
import com.lantalin.emma_common.bean.addimgBean;
import com.lantalin.emma_common.bean.classbean.DictListTypeBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.http.retrofit.RetrofitTools;
import com.lantalin.emma_common.view.ItemDecoration;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_common.xutils.PermissionUtils;
import com.lantalin.emma_common.xutils.Utils;
import com.lantalin.emma_common.xutils.glide.PicturSelectImg;
import com.lantalin.emma_common.xutils.runturnImg;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.order.adapter.AddRefundImgAdapter;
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

public class OrderRefundActivity extends BaseActivity {

    @BindView(5937)
    TextView applyTypeText;
    @BindView(7180)
    TextView shouhuoStatusText;
    @BindView(7012)
    TextView refundCauseText;
    @BindView(7009)
    EditText refundCauseEdit;
    @BindView(7011)
    TextView refundCauseNumText;
    @BindView(6927)
    EditText phoneText;
    @BindView(7014)
    EditText refundMoneyEdit;
    @BindView(6932)
    RecyclerView pianRecyView;
    @BindView(7338)
    TextView titleView;

    /**
     * Dictionary entries per category, filled only by loadData; the selector dialogs index into
     * these same lists.
     */
    private List<DictListTypeBean.DataTypeItem> typeList;
    private List<DictListTypeBean.DataTypeItem> statusList;
    private List<DictListTypeBean.DataTypeItem> reasonList;
    /**
     * Index of the picked entry in each list, -1 until the user picks one; it is handed to the
     * dialog as the current choice and read back with get() after a pick.
     */
    private int selType = -1, selStatus = -1, selReason = -1;

    /**
     * Dictionary type keys; loadData sends them joined by commas in one query and routes each
     * returned group by comparing its type with these.
     */
    private static String REFUND_TYPE = "shop_refund_apply";
    private static String REFUND_STATUS = "shop_refund_delivery";
    private static String REFUND_REASON = "shop_refund_reason";
    /**
     * Read from the "orderInfo" extra in main, which finishes when it is null, so later code calls
     * its getters without a null check.
     */
    OrderInfoItemBean orderBean;
    /**
     * Created on first use in loadData; submit calls showWithStatus on it directly, relying on
     * main having run loadData first.
     */
    private SVProgressHUD svProgressHUD;

    AddRefundImgAdapter addImgAdapter;
    /**
     * Backing list of the image grid. The add tile (itemtype 0) is added first and picked images
     * are inserted at index 0, so the tile stays last and size() - 1 is the number of picked
     * images; for example, three images give a size of 4.
     */
    List<addimgBean> datas;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_refund;

    }

    @Override
    protected void main() {
        super.main();

        // Pans the window instead of resizing it when the keyboard opens, so focused fields stay
        // visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            orderBean = (OrderInfoItemBean) getIntent().getSerializableExtra("orderInfo");
        }

        // Without an order there is no id or price to work with, so the screen closes before any
        // views are set up.
        if (orderBean == null) {
            showToast("数据异常！");
            finish();
            return;
        }

        titleView.setText("申请退款");

        // The lists are created before loadData so its success callback always has lists to clear
        // and fill.
        typeList = new ArrayList<>(); // 用于保存服务器返回的申请类型数据
        statusList = new ArrayList<>();
        reasonList = new ArrayList<>();
        loadData();

        //退款金额 限制小数点后两位 并且不能大于实付金额
        refundMoneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String contents = editable.toString();
                double maxNum = Utils.subBigNum(orderBean.getPayPrice(), orderBean.getTotalPostage());
                if (!TextUtils.isEmpty(contents)) {
                    //判断是否含有小数点，
                    if (contents.indexOf(".") != -1 && contents.split("[.]").length > 1) {
                        //获取小数点后有几位
                        String[] str = contents.split("[.]");
                        // Example: "12.345" splits into "12" and "345" and is rewritten as
                        // "12.34". setText fires this watcher again, but that pass finds two
                        // decimals and stops. setSelection puts the cursor back at the end, which
                        // setText had moved.
                        if (str[1].length() > 2) {
                            str[1] = str[1].substring(0, 2);
                            contents = str[0] + "." + str[1];
                            refundMoneyEdit.setText(contents);
                            refundMoneyEdit.setSelection(refundMoneyEdit.getText().length());
                        }
                    }
                    //不能大于最大退款金额
                    if (!".".equals(contents) && Double.parseDouble(contents) > maxNum) {
                        refundMoneyEdit.setText(String.valueOf(maxNum));
                        refundMoneyEdit.setSelection(refundMoneyEdit.getText().length());
                    }
                }

            }
        });

        //退款说明——限制100字
        refundCauseEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String contents = editable.toString();

                // Pasted or typed text past 100 characters is cut. The rewrite re-enters this
                // watcher with exactly 100 characters, which then only updates the counter.
                if (contents.length() > 100) {
                    refundCauseEdit.setText(contents.substring(0, 100));
                    refundCauseEdit.setSelection(refundCauseEdit.getText().length());
                }

                // The counter reads the field again rather than using contents, so it shows the
                // length after any truncation.
                refundCauseNumText.setText(refundCauseEdit.getText().toString().length() + "/100");
            }
        });

        // Pre-fills the contact phone from GetInfo.getInfoX(); the user can still edit it before
        // submit checks it is not empty.
        phoneText.setText(GetInfo.getInfoX().getPhone());
        // Set after the watcher is attached, so this default also passes through it; it equals the
        // cap, so it is kept.
        refundMoneyEdit.setText(String.valueOf(Utils.subBigNum(orderBean.getPayPrice(), orderBean.getTotalPostage())));
        setAddImageView();

    }

    /**
     * 图片---九宫格
     */
    public void setAddImageView() {
        datas = new ArrayList<>();
        // Four columns per row; the decoration adds 8 px spacing with R.color.nocolor.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        pianRecyView.setLayoutManager(manager);
        ItemDecoration lineItemDecoration1 = new ItemDecoration(this, getResources().getColor(R.color.nocolor), 8, 8);
        pianRecyView.addItemDecoration(lineItemDecoration1);
        addImgAdapter = new AddRefundImgAdapter(datas);
        pianRecyView.setAdapter(addImgAdapter);
        // The add tile is the only entry at first, so the grid opens with just the add button.
        addimgBean imgBean5 = new addimgBean();
        imgBean5.setItemtype(0);
        datas.add(imgBean5);
        addImgAdapter.notifyDataSetChanged();

        addImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Preview: collects every path, drops the last one (the add tile), and opens
                // "/main/pics" with a 1-based position string, for example tapping index 0 sends
                // "1".
                if (viewId == R.id.showimg) {
                    List<String> list = new ArrayList<>();
                    for (addimgBean a :
                            datas) {
                        list.add(a.getImgs());
                    }
                    list.remove(list.size() - 1);
                    ARouter.getInstance().build("/main/pics").withStringArrayList("list", (ArrayList<String>) list).withString("pos", String.valueOf(position + 1)).navigation();
                } else if (viewId == R.id.addimg) {
                    // A size of 10 means nine images plus the tile, which is the limit.
                    if (datas.size() >= 10) {
                        showToast("最多上传9张");
                    } else {
                        // ClickUtil.canClick throttles rapid taps so the permission request and
                        // picker are not opened twice.
                        if (ClickUtil.canClick()) {//防止重复点击
                            quxnainPer();
                        }
                    }
                } else if (viewId == R.id.clodeiMg) {
                    if (ClickUtil.canClick()) {//防止重复点击
                        // Removes the tapped entry by adapter position; since images sit before
                        // the tile, positions map straight onto `datas`.
                        addImgAdapter.remove(position);
                        addImgAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 权限
     */
    String[] perxiao10 = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Requests the permissions in perxiao10 through XXPermissions; once granted, it opens the
     * picker with the free slots, 10 - datas.size(), for example 6 when three images are present.
     * The picked files come back through onActivityResult.
     */
    private void quxnainPer() {
        XXPermissions.with(this)
                .permission(perxiao10)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        //已获得权限
                        Log.e("剩余的数量", "剩余的数量=222222=====》" + (10 - datas.size()));
                        PicturSelectImg.getInstance();
                        PicturSelectImg.phoneDocImg(OrderRefundActivity.this, 10 - datas.size());
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showToast("需要相机权限和数据读写权限才可以使用");
                    }
                });
    }

    /**
     * Fetches all three dictionaries at once. The lists are refilled here, and the selectors call
     * this again whenever their list is still empty.
     */
    private void loadData() {
        // One HUD instance is reused by later calls and by the submit flow, and dismiss checks it
        // for null.
        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(this);
        }
        svProgressHUD.showWithStatus("加载中...");
        new HttpClient.Builder()
                .baseUrl("https://api.shop.example/app/")
                .url("system/dict/data/list/type/list")
                .bodyType(3, DictListTypeBean.class)
                .params("dictTypeList", REFUND_TYPE + "," + REFUND_STATUS + "," + REFUND_REASON)
                .build(0)
                .get(new OnResultListener<DictListTypeBean>() {
                    @Override
                    public void onSuccess(DictListTypeBean result) {
                        // The HUD is dismissed first in each callback, so it closes whatever the
                        // response holds.
                        dismiss();
                        if (result != null) {
                            Log.e("事件记录字典列表", "jibingx===>" + new Gson().toJson(result));
                            // The lists are replaced only on code 200 with non-empty data; on any
                            // other reply they keep their previous entries. Clearing first stops a
                            // repeated load from doubling the entries.
                            if (200 == result.getCode() && result.getData() != null && result.getData().size() > 0) {
                                typeList.clear();
                                statusList.clear();
                                reasonList.clear();
                                for (DictListTypeBean.DataBean data : result.getData()) {
                                    if (data.getType().equals(REFUND_TYPE)) {
                                        typeList.addAll(data.getDicDataList());
                                    } else if (data.getType().equals(REFUND_STATUS)) {
                                        statusList.addAll(data.getDicDataList());
                                    } else if (data.getType().equals(REFUND_REASON)) {
                                        reasonList.addAll(data.getDicDataList());
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        dismiss();
                        Log.e("事件记录字典列表", "onError===>" + errorMsg);
                    }

                    @Override
                    public void onFailure(String e) {
                        dismiss();
                        Log.e("事件记录字典列表", "onFailure===>" + e);
                    }
                });
    }

    /**
     * Checks for null and isShowing, so every callback can call it whether or not a HUD is on
     * screen.
     */
    private void dismiss() {
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
    }

    /**
     * Handles back, the three selector rows and submit, branching on the clicked view's R.id.
     */
    @OnClick({6000, 5936, 7179, 7010, 7245})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_back) {
            finish();
        } else if (viewId == R.id.apply_type_lay) {
            if (typeList == null || typeList.size() <= 0) {
                loadData();
                return;
            }

            // The dialog returns the index as a String; it is parsed into selType, the label is
            // shown, and dictValue is stored as the view's tag, which submitRefund reads as the
            // value to send.
            DialogUitl.setRefundDialog(this, "选择申请类型", typeList, selType, new DialogUitl.ImagesShow() {
                @Override
                public void onItemClick(String position) {
                    selType = Integer.parseInt(position);
                    DictListTypeBean.DataTypeItem item = typeList.get(selType);
                    applyTypeText.setText(item.getDictLabel());
                    applyTypeText.setTag(item.getDictValue());
                }
            });
        } else if (viewId == R.id.shouhuo_status_lay) {
            if (statusList == null || statusList.size() <= 0) {
                loadData();
                return;
            }

            DialogUitl.setRefundDialog(this, "选择收货状态", statusList, selStatus, new DialogUitl.ImagesShow() {
                @Override
                public void onItemClick(String position) {
                    selStatus = Integer.parseInt(position);
                    DictListTypeBean.DataTypeItem item = statusList.get(selStatus);
                    shouhuoStatusText.setText(item.getDictLabel());
                    shouhuoStatusText.setTag(item.getDictValue());
                }
            });
        } else if (viewId == R.id.refund_cause_lay) {
            if (reasonList == null || reasonList.size() <= 0) {
                loadData();
                return;
            }

            DialogUitl.setRefundDialog(this, "选择申请原因", reasonList, selReason, new DialogUitl.ImagesShow() {
                @Override
                public void onItemClick(String position) {
                    selReason = Integer.parseInt(position);
                    DictListTypeBean.DataTypeItem item = reasonList.get(selReason);
                    refundCauseText.setText(item.getDictLabel());
                    refundCauseText.setTag(item.getDictValue());
                }
            });
        } else if (viewId == R.id.submit_btn) {
            // The checks go by the label texts, which stay empty until a dialog pick sets them.
            if (TextUtils.isEmpty(applyTypeText.getText().toString())) {
                showToast("请选择申请类型");
                return;
            }

            if (TextUtils.isEmpty(shouhuoStatusText.getText().toString())) {
                showToast("请选择收货状态");
                return;
            }

            if (TextUtils.isEmpty(refundCauseText.getText().toString())) {
                showToast("请选择申请原因");
                return;
            }

            // The amount must be present and above zero; the watcher has already capped it at the
            // maximum.
            if (TextUtils.isEmpty(refundMoneyEdit.getText().toString()) || Double.parseDouble(refundMoneyEdit.getText().toString()) <= 0) {
                showToast("退款金额输入有误");
                return;
            }

            if (TextUtils.isEmpty(phoneText.getText().toString())) {
                showToast("请输入联系电话");
                return;
            }

            // The HUD stays up across the upload and the submit, and is dismissed in their
            // callbacks.
            svProgressHUD.showWithStatus("提交中...");
            // A size above 1 means at least one picked image besides the add tile.
            if (datas.size() > 1) {
                uploadImg();
            } else {
                submitRefund("");
            }
        }
    }

    /**
     * Builds one multipart part per picked image, leaving out the trailing add tile, all under the
     * same key "file". On success it joins the returned URLs and passes them to submitRefund.
     */
    private void uploadImg() {//上传图片

        // The arrays are sized datas.size() - 1, so index x of `datas` maps to index x of the
        // arrays for every picked image.
        String[] keys = new String[datas.size() - 1];
        File[] files = new File[datas.size() - 1];


        //循环获取文件
        for (int x = 0; x < datas.size() - 1; x++) {
            addimgBean a = datas.get(x);
            File file = new File(a.getImgs());
            files[x] = file;
            keys[x] = "file";
        }
        new HttpClient.Builder()
                .loader(OrderRefundActivity.this)
                .baseUrl("https://api.shop.example/app/")//设置网络请求BaseUrl
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("medicine/fileUpload")//请求的方法名称
                .bodyType(3, MedicineFileUpBean.class)
                .paramsFile(RetrofitTools.builder(keys, files).build())
                .build(0)
                .postFile(new OnResultListener<MedicineFileUpBean>() {
                    @Override
                    public void onSuccess(MedicineFileUpBean result) {
                        Log.e("春雨医生问诊文件上传", "=====>" + new Gson().toJson(result));
                        // The result is handled in runOnUiThread because it touches views, toasts
                        // and the HUD.
                        OrderRefundActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (result.getCode() == 200 && result.getData() != null && result.getData().getFileUrl() != null && result.getData().getFileUrl().size() > 0) {
                                    Log.e("春雨医生问诊文件上传", "1111111=====>" + result.getData().getFileUrl().size());
                                    String sick = "";
                                    // Joins every returned URL with a trailing comma and then cuts
                                    // the last one, for example "a,b," becomes "a,b".
                                    for (MedicineFileUpBean.DataBean.FileUrlBean data : result.getData().getFileUrl()) {
                                        sick += data.getFileUrl() + ",";
                                    }
                                    //去掉最后一个逗号
                                    if (!TextUtils.isEmpty(sick)) {
                                        sick = sick.substring(0, sick.length() - 1);
                                    }
                                    // The HUD is left showing here; submitRefund's callbacks
                                    // dismiss it.
                                    submitRefund(sick);
                                } else {
                                    // On a non-200 code or empty URL list, the server message is
                                    // shown and the request stops without submitting.
                                    showToast(result.getMsg());
                                    dismiss();
                                }
                            }
                        });


                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {

                        OrderRefundActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                                showToast(errorMsg);
                            }
                        });

                    }

                    @Override
                    public void onFailure(String e) {

                        OrderRefundActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                                showToast(e);
                            }
                        });

                    }
                });
    }

    /**
     * Sends the refund as JSON. The three dictionary fields come from the tags set by the
     * selectors, and the price is sent as the field's text. imgPath is the comma-joined URL
     * string, or "" when there are no images.
     */
    public void submitRefund(String imgPath) {
        // The request body is built with fastjson, while the reply below is parsed with org.json,
        // which is why that class is fully qualified.
        JSONObject object = new JSONObject();
        object.put("applyInfo", refundCauseEdit.getText().toString());
        object.put("applyReason", refundCauseText.getTag());
        object.put("applyType", applyTypeText.getTag());
        object.put("deliveryType", shouhuoStatusText.getTag());
        object.put("orderId", orderBean.getOrderId());
        object.put("refundPhone", phoneText.getText().toString());
        object.put("refundPrice", refundMoneyEdit.getText().toString());
        object.put("imgUrl", imgPath);

        new HttpClient.Builder()
                .baseUrl("https://api.shop.example/app/")//设置网络请求BaseUrl
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("shop/refund/create")
                .bodyType(1, String.class)
                .paramsJson(object.toString())
                .build(0)
                .postJson(new OnResultListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        dismiss();
                        if (result != null) {
                            try {
                                org.json.JSONObject o1 = new org.json.JSONObject(result);
                                // Code 200 posts a RefundStatusEvent of TYPE_APPLY so subscribers
                                // can refresh, then closes the screen; any other code shows the
                                // server's msg.
                                if (o1.getInt("code") == 200) {
                                    EventBus.getDefault().post(new RefundStatusEvent(RefundStatusEvent.TYPE_APPLY));
                                    finish();
                                } else {
                                    String msg = o1.getString("msg");
                                    showToast(msg);
                                }

                            } catch (JSONException e) {
                                // A reply that is not valid JSON is only printed; the screen stays
                                // open and no toast is shown.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        dismiss();
                        Log.e("事件记录字典列表", "onError===>" + errorMsg);
                    }

                    @Override
                    public void onFailure(String e) {
                        dismiss();
                        Log.e("事件记录字典列表", "onFailure===>" + e);
                    }
                });
    }

    /**
     * Handles only REQUEST_CODE_CHOOSE_PIC with RESULT_OK. Each picked item is turned into a file
     * path and inserted ahead of the add tile.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("图片上传", "selectList================111111111>");
        if (requestCode == PicturSelectImg.REQUEST_CODE_CHOOSE_PIC) {
            Log.e("图片上传", "selectList================22222222222>");
            if (resultCode == RESULT_OK) {
                Log.e("图片上传", "selectList================33333333333333>");
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                Log.e("图片上传", "selectList================>" + selectList.size());
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia localMedia = selectList.get(i);
                    Log.e("图片上传", "media.getPath()================>" + localMedia.getPath());
                    String path = "";
                    // Paths containing "content" are resolved to a file path through
                    // runturnImg.getRealPathFromUri, because uploadImg builds a File from the
                    // stored string.
                    if (localMedia.getPath().contains("content")) {
                        path = runturnImg.getRealPathFromUri(this, Uri.parse(localMedia.getPath()));
                    } else {
                        path = localMedia.getPath();
                    }
                    Log.e("图片上传", "path================>" + path);
                    addimgBean imgBean1 = new addimgBean();
                    imgBean1.setItemtype(1);
                    imgBean1.setImgs(path);
                    // Inserting at index 0 keeps the add tile last, but reverses the pick order:
                    // picking A then B gives B, A, tile.
                    datas.add(0, imgBean1);
                }
                addImgAdapter.notifyDataSetChanged();
            } else {
                Log.e("quxiaolepaizhao", "取消了相册");
            }
        }
    }

    /**
     * Handles request code 3, the code this class passes to PermissionUtils.checkPermissionArray.
     * It collects the denied permissions and asks for them again; when all are granted it opens
     * the picker with the free slots.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case 3:

                if (grantResults.length > 0) {
                    //申请的权限数组里面，当有一个权限没有申请则执行if里面的代码，然后return
                    List<String> mPermissionList = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            //数组中未通过的存入集合
                            mPermissionList.add(permissions[i]);
                        }
                    }

                    if (!mPermissionList.isEmpty()) {
                        // Asks again for the whole perxiao10 set, not only the denied entries.
                        PermissionUtils.checkPermissionArray(this, perxiao10, 3);
                        for (String p : mPermissionList) {
                            // When the system will not show a rationale for a denied permission,
                            // the user is pointed to settings; break keeps it to one toast.
                            if (!shouldShowRequestPermissionRationale(p)) {
                                showToast("请前往设置页面，手动开启权限");
                                break;
                            }
                        }
                        return;
                    } else {
                        PicturSelectImg.getInstance();
                        // This path uses phoneHeadImg with the same slot count, 10 - datas.size(),
                        // while quxnainPer uses phoneDocImg.
                        PicturSelectImg.phoneHeadImg(this, 10 - datas.size());
                    }
                }
                break;
        }
    }

}
