/*
 * Lets the user create a shipping address, or edit and delete an existing one. getIntents reads
 * the launch extras once at startup to pick the mode and prefill the form. onClick validates the
 * fields and hands off to addAdress, ChangeAdress or deleteAdress. Each of these posts JSON to the
 * server and closes the screen only when the reply code is 200. The region field is filled only
 * through the CityPickerDialog that selectTestCity opens, and onCheckedChanged keeps defaultFlag
 * in step with the checkbox so it can go out with both create and update.
 */
package com.lantalin.emma_mine.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.AdresslistBean;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.mypicker.CityPickerDialog;
import com.lantalin.emma_common.view.mypicker.DateUtil;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Acts as its own checkbox listener, so toggling the default-address box writes defaultFlag
 * directly.
 */
public class AdressActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {


    @BindView(R2.id.titleView)
    TextView titleView;
    @BindView(R2.id.tv_right)
    TextView tv_right;
    @BindView(R2.id.btn_back)
    LinearLayout btnBack;
    @BindView(R2.id.nameEt)
    EditText nameEt;
    @BindView(R2.id.phonrEt)
    EditText phonrEt;
    @BindView(R2.id.adressEt)
    TextView adressEt;
    @BindView(R2.id.adressLay)
    RelativeLayout adressLay;
    @BindView(R2.id.dizhiEt)
    EditText dizhiEt;
    @BindView(R2.id.baocunTv)
    TextView baocunTv;
    @BindView(R2.id.cbbox)
    CheckBox cbbox;

    /**
     * 1 when the checkbox is ticked, 0 otherwise; written by onCheckedChanged and getIntents and
     * sent as-is in create and update requests.
     */
    int defaultFlag=0;
    /**
     * 0 means create mode and any other value means edit mode; AdressListManagerActivity passes 66
     * to open an address for editing.
     */
    int adresstype=0;
    /**
     * Stays empty in create mode; in edit mode it holds the id of the shown address, which update
     * and delete requests send.
     */
    String addressId="";
    /**
     * The address handed in by the list screen; it stays null in create mode.
     */
    AdresslistBean.RowsBean rowsBean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_adress;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // bind must run before any view field is used, since the fields are null until then.
        ButterKnife.bind(this);
        // The listener is attached before getIntents, so a prefilled setChecked(true) in edit mode
        // also runs onCheckedChanged and sets defaultFlag.
        cbbox.setOnCheckedChangeListener(this);
        getIntents();
    }
    private void getIntents() {
        Intent intent = getIntent();
         // A missing extra defaults to 0, so a launch without extras opens in create mode.
         adresstype=intent.getIntExtra("adresstype",0);
        if (adresstype==0) {
            titleView.setText("新建收货地址");
            // With the right-hand action hidden, delete can only be reached in edit mode, where
            // addressId is set.
            tv_right.setVisibility(View.GONE);
        }else {
            // Edit mode expects a "rows" Bundle holding the address under "rowsshow", the same
            // shape AdressListManagerActivity builds.
            Bundle rows = intent.getBundleExtra("rows");
            rowsBean = (AdresslistBean.RowsBean) rows.getSerializable("rowsshow");
            addressId=rowsBean.getAddressId();
            titleView.setText("编辑收货地址");
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("删除");
            // Concatenating with "" turns each getter result into a String for setText.
            nameEt.setText(rowsBean.getRealName()+"");
            phonrEt.setText(rowsBean.getPhone()+"");
            adressEt.setText(rowsBean.getRegion()+"");
            dizhiEt.setText(rowsBean.getDetail()+"");
            // Only 0 counts as not default; any other server value ticks the box.
            if (rowsBean.getDefaultFlag() == 0){
                //不是
                defaultFlag=0;
                cbbox.setChecked(false);
            }else {
                //是
                defaultFlag=1;
                cbbox.setChecked(true);
            }
        }
    }


    @OnClick({R2.id.tv_right, R2.id.btn_back, R2.id.adressLay, R2.id.baocunTv})
    public void onClick(View view){
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.baocunTv) {
            // Nothing happens on this tap when ClickUtil.canClick returns false.
            if (ClickUtil.canClick()) {
                // The checks run top to bottom and stop at the first failure, so only one toast is
                // shown. Only the length is checked, so spaces count as input.
                if (nameEt.getText().length() == 0){
                    showToast("请输入姓名");
                    return;
                }
                if (phonrEt.getText().length() == 0){
                    showToast("请输入手机号");
                    return;
                }
                // If the region text still equals the placeholder prompt, no region has been
                // picked yet.
                if ("请选择省市区县".equals(adressEt.getText().toString())){
                    showToast("请选择所在地区");
                    return;
                }
                if (dizhiEt.getText().length() == 0){
                    showToast("请输入详细地址");
                    return;
                }
                if (adresstype==0){
                    addAdress();
                }else {
                    //更改
                    ChangeAdress();
                }
            }
        } else if (id == R.id.tv_right) {
            if (ClickUtil.canClick()) {

                // Deletion runs only from the confirmation dialog's callback; the string passed to
                // onItemClick is not used.
                DialogUitl.quedingma(this, "是否确认删除？", new DialogUitl.ImagesShow() {
                    @Override
                    public void onItemClick(String num) {
                        deleteAdress();
                    }

                });
            }
        } else if (id == R.id.adressLay) {
            selectTestCity();
        }
    }

    /**
     * Sends {"ids":[addressId]} to shop/address/delete. The server message is toasted on every
     * reply, and the screen closes only on code 200. The list screen then reloads in its onResume.
     */
    private void deleteAdress() {
        JSONObject jsonObject=new JSONObject();
        JSONArray ids=new JSONArray();
        ids.add(addressId);
        jsonObject.put("ids",ids);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.service.example/app/")//
                .addHeader(Constants.Authorization + GetInfo.getToken())//
                .url("shop/address/delete")//
                .bodyType(3, getCodeBeanx.class)//
                .paramsJson(jsonObject.toString())//
                .build(0)//
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx result) {
                        showToast(result.getMsg());
                        if (result.getCode()==200){
                            AdressActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Errors and failures are only logged, so the screen stays open with its
                        // input intact.
                        Log.e("删除地址", "onError===>" + message );
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("删除地址", "onFailure===>" + message);
                    }
                });
    }

    /**
     * Same payload as addAdress plus addressId, so the server changes the existing record. Every
     * value is read from the fields at send time, not from rowsBean.
     */
    private void ChangeAdress() {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("defaultFlag",defaultFlag);
        jsonObject.put("addressId",addressId);
        jsonObject.put("region",adressEt.getText().toString());
        jsonObject.put("detail",dizhiEt.getText().toString());
        jsonObject.put("phone",phonrEt.getText().toString());
        jsonObject.put("realName",nameEt.getText().toString());
        // userId comes from GetInfo.getDoctorId, the same id the list screen queries addresses by.
        jsonObject.put("userId",GetInfo.getDoctorId());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.service.example/app/")//
                .addHeader(Constants.Authorization + GetInfo.getToken())//
                .url("shop/address/update")//
                .bodyType(3, getCodeBeanx.class)//
                .paramsJson(jsonObject.toString())//
                .build(0)//
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx result) {
                        showToast(result.getMsg());
                        if (result.getCode()==200){
                            AdressActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("新增地址", "onError===>" + message );
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("新增地址", "onFailure===>" + message);
                    }
                });
    }

    /**
     * Builds the create payload from the current field values, with no addressId, and posts it to
     * shop/address/create.
     */
    private void addAdress() {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("defaultFlag",defaultFlag);
        jsonObject.put("region",adressEt.getText().toString());
        jsonObject.put("detail",dizhiEt.getText().toString());
        jsonObject.put("phone",phonrEt.getText().toString());
        jsonObject.put("realName",nameEt.getText().toString());
        jsonObject.put("userId",GetInfo.getDoctorId());
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.service.example/app/")//
                .addHeader(Constants.Authorization + GetInfo.getToken())//
                .url("shop/address/create")//
                .bodyType(3, getCodeBeanx.class)//
                .paramsJson(jsonObject.toString())//
                .build(0)//
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx result) {
                        showToast(result.getMsg());
                        if (result.getCode()==200){
                            AdressActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("新增地址", "onError===>" + message );
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("新增地址", "onFailure===>" + message);
                    }
                });
    
    }

    /**
     * Holds the most recent picker dialog; each showCityDialog call replaces it.
     */
    Dialog dateDialog;
    /**
     * 选择所在省市区县
     */
    private void selectTestCity() {
        // If a region was picked before, DateUtil.getDateFor66String splits its text so the picker
        // reopens on that selection. Otherwise the picker opens with no preselection.
        if (ischage(adressEt)) {
            showCityDialog(DateUtil.getDateFor66String(getStringx(adressEt)));
        } else
            showCityDialog(null);
    }
    /**
     * 底部城市弹框
     *
     * @param date 已选择的省市区县
     */
    private void showCityDialog(List<String> date) {
        // Both branches install the same listener, which joins the three picked parts with "-".
        // For example, parts A, B and C become "A-B-C".
        CityPickerDialog.Builder builder = new CityPickerDialog.Builder(this);
        if (date != null) {
            builder.setOnDateSelectedListener(new CityPickerDialog.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String[] dateStrings) {
                    adressEt.setText(dateStrings[0] + "-" + dateStrings[1] + "-" + dateStrings[2]);
                }

                @Override
                public void onCancel() {
                }
            }).setNUllNum(-1)
                    .setSelectYear(date.get(0)).setSelectMonth(date.get(1)).setSelectDay(date.get(2));
        } else {
            builder.setOnDateSelectedListener(new CityPickerDialog.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String[] dateStrings) {
                    adressEt.setText(dateStrings[0] + "-" + dateStrings[1] + "-" + dateStrings[2]);
                }

                @Override
                public void onCancel() {

                }
            }).setNUllNum(-1)
                    .setQuyuNUll(-1);
        }

        // The max limits come from today's date. getDateForString returns a list whose entries 1
        // and 2 are cast to Integer, so they must be Integers or the cast throws.
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth((Integer) (DateUtil.getDateForString(DateUtil.getToday()).get(1)));
        builder.setMaxDay((Integer) (DateUtil.getDateForString(DateUtil.getToday()).get(2)));
        dateDialog = builder.create();
        dateDialog.show();
    }
    /**
     * 判断弹框显示的是已选择的地区还是默认地区
     * false: 默认地区
     * true: 已选择的地区
     *
     * @param tv
     * @return
     */
    public boolean ischage(TextView tv) {
        // Returns true only for non-empty text that differs from the placeholder prompt; empty
        // text and the prompt both give false.
        if (tv.getText().length() > 0) {
            if ("请选择省市区县".equals(getStringx(tv))) {
                return false;
            }
            return true;

        }
        return false;
    }
    /**
     * 获得TextView里的内容String
     **/
    public String getStringx(TextView tv) {
        return tv.getText().toString();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Maps the checkbox state onto the 0/1 flag sent to the server.
        if (isChecked) {
            defaultFlag=1;
        }else {
            defaultFlag=0;
        }
    }
}
