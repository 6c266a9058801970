/*
 * Shows the user's patient records as a three-column grid, lets the user pick one, edit it or add
 * a new one, then choose a department (or tick the checkbox to skip that choice) and move on to
 * PayMoneyActivity. main builds the grid with a single placeholder item of type 0 and then fetches
 * the records, which setPerUserList inserts in front of it, so the placeholder stays last. datas
 * and selectIndex are shared by the click handlers, the network callbacks and onClick, and onClick
 * refuses the next step while selectIndex is -1. Edits are applied locally first and rolled back
 * by restorePatient if the server refuses them, while creating a record clears the grid and
 * reloads the whole list.
 */
package com.lantalin.emma_main.uiconsultation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.BeforeSecondsBean;
import com.lantalin.emma_common.bean.PatientListBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.ItemDecoration;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.uiconsultation.adapter.BeforeSecondAdapter;
import com.lantalin.emma_main.uiconsultation.dialog.SelectKeShiDialog;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the bound views, the row list and the selection; the view fields stay null until
 * ButterKnife.bind runs in main.
 */
public class ConsultationBeforeSecondsActivity extends BaseActivity {
    @BindView(R2.id.backImgLay)
    LinearLayout backImgLay;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.pianRecyView)
    RecyclerView pianRecyView;
    @BindView(R2.id.zhinengfenCb)
    CheckBox zhinengfenCb;
    /**
     * Backing list for the adapter: patient rows come first, in reverse of server order, and the
     * type-0 placeholder is last. The click listeners index it by adapter position, so it must
     * match what the grid shows.
     */
    List<BeforeSecondsBean> datas;
    BeforeSecondAdapter beforeSecondAdapter;
    @BindView(R2.id.showKeTv)
    TextView showKeTv;
    @BindView(R2.id.shelectLay)
    RelativeLayout shelectLay;
    @BindView(R2.id.nextTv)
    TextView nextTv;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_consultation_before_seconds;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Must run before any bound view is touched, since titleTv and the other view fields are
        // assigned by the binding.
        ButterKnife.bind(this);
        titleTv.setText("专家问诊");
        // Reads problemType first; it is only used when the next step starts PayMoneyActivity.
        getIntents();
        datas =new ArrayList<>();
        // Three items per row.
        GridLayoutManager gridLayoutManager =new GridLayoutManager(this,3);
        pianRecyView.setLayoutManager(gridLayoutManager);
        ItemDecoration mDivider = new ItemDecoration(this, getResources().getColor(R.color.nocolor),8,8);
        pianRecyView.addItemDecoration(mDivider);
        // datas is changed in place from here on, and each change is followed by
        // notifyDataSetChanged.
        beforeSecondAdapter = new BeforeSecondAdapter(datas);
        pianRecyView.setAdapter(beforeSecondAdapter);
        beforeSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks rejected by ClickUtil.canClick800 are ignored entirely, so a rejected tap
                // neither changes the selection nor opens a dialog.
                if (ClickUtil.canClick800()){
                    // Single selection: every row's flag is cleared, then the tapped item's flag
                    // is set, including when the placeholder is tapped.
                    for (int i=0;i<datas.size();i++){
                        datas.get(i).setSelectios(false);
                    }
                    datas.get(position).setSelectios(true);
                    beforeSecondAdapter.notifyDataSetChanged();
                    // Only items of type 1 move selectIndex; tapping another item changes the
                    // highlight flags but leaves selectIndex at its previous value.
                    if (datas.get(position).getItemType()==1){
                        selectIndex = position;
                    }

                    // Non-record items stop here, so the edit dialog opens only for records.
                    if (datas.get(position).getItemType()!=1){
                        return;
                    }
                    // Snapshot of the tapped row before editing; it prefills the dialog and is
                    // kept as the rollback copy passed to chunyupatientupdate.
                    BeforeSecondsBean bean =new BeforeSecondsBean();
                    bean.setType(1);
                    bean.setBirday(datas.get(position).getBirday());
                    bean.setName(datas.get(position).getName());
                    bean.setSex(datas.get(position).getSex());
                    bean.setPatientId(datas.get(position).getPatientId());
                    bean.setAge(datas.get(position).getAge());
                    Log.e("选中的","datas.get(position).getBirday()===>" +datas.get(position).getBirday());
                    Log.e("选中的","===>" + new Gson().toJson(bean));
                    DialogUitl dialogUitl =new DialogUitl();
                    dialogUitl.addDangan(ConsultationBeforeSecondsActivity.this, bean,new DialogUitl.DangAnShow() {
                        @Override
                        public void onItemClick(BeforeSecondsBean dangAn, boolean addChagen) {
                            // The row is changed locally right away, and put back from the copy
                            // if the update fails.
                            datas.get(position).setBirday(dangAn.getBirday());
                            datas.get(position).setAge(dangAn.getAge());
                            datas.get(position).setName(dangAn.getName());
                            datas.get(position).setSex(dangAn.getSex());
                            // Type is copied from the dialog result here but is not part of the
                            // rollback in restorePatient.
                            datas.get(position).setType(dangAn.getType());
                            datas.get(position).setSelectios(true);
                            //修改患者档案
                            chunyupatientupdate(dangAn, datas.get(position), bean);
                            beforeSecondAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        beforeSecondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add image inside an item opens the create dialog, and it opens empty
                // because null is passed as the record.
                if (view.getId() == R.id.secondaddImg && ClickUtil.canClick()){
                    DialogUitl dialogUitl = new DialogUitl();
                    dialogUitl.addDangan(ConsultationBeforeSecondsActivity.this, null,new DialogUitl.DangAnShow() {
                        @Override
                        public void onItemClick(BeforeSecondsBean dangAn, boolean addChagen) {
                            // The selection is cleared only when the create succeeds, until the
                            // list reload sets it again.
                            //新增患者档案
                            addPatientCreate(dangAn);
                        }
                    });
                }
            }
        });
        // Ticking the checkbox means no department is needed: the selector is hidden and the
        // stored department name and id are wiped, so no clinicNo is sent. Unticking shows the
        // selector and opens the department dialog at once.
        zhinengfenCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               if (isChecked){
                   shelectLay.setVisibility(View.GONE);
                   showKeTv.setText("");
                   showKeTv.setTag(null);
               }else {
                   shelectLay.setVisibility(View.VISIBLE);
                   showKeShiDialog();
               }
            }
        });
        // Placeholder item of type 0, added before the fetch so the grid shows it even if the
        // request fails or returns no rows.
        BeforeSecondsBean beforeSecondsBean =new BeforeSecondsBean();
        beforeSecondsBean.setType(0);
        datas.add(beforeSecondsBean);
        beforeSecondAdapter.notifyDataSetChanged();
        chunyupatientlistcreate();
    }

    /**
     * Defaults to 1 when the intent has no problemType extra; forwarded unchanged to
     * PayMoneyActivity.
     */
    int problemType=1;//默认1

    private void getIntents() {
        problemType =getIntent().getIntExtra("problemType",1);
    }

    /**
     * Fetches the records for GetInfo.getDoctorId() and appends them through setPerUserList. Only
     * code 200 with non-null rows changes the grid; errors and failures are only logged.
     */
    private void chunyupatientlistcreate() {
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://api.clinic.example/app/")
                .addHeader(Constants.Authorization +  GetInfo.getToken())
                .url("chunyu/patient/list/user")
                .bodyType(3,PatientListBean.class)
                .params("userId", GetInfo.getDoctorId())

                .build(0)
                .get(new OnResultListener<PatientListBean>() {
                    @Override
                    public void onSuccess(PatientListBean result) {
                        Log.e("查询患者档案列表", "=====>" + result);
                        if (result.getCode()==200){
                            if (result.getRows()!=null){
                                setPerUserList(result.getRows());
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("查询患者档案列表", "onError=====>" + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("查询患者档案列表", "onFailure=====>" + message);
                    }
                });
    }

    /**
     * Index in datas of the record used for the next step, or -1 when none is chosen.
     */
    int selectIndex=-1;
    /**
     * Each record is inserted at index 0, which reverses the order and keeps the placeholder last.
     * With rows A, B, C, datas becomes C, B, A, placeholder; C, the last row from the server, is
     * marked selected and sits at index 0, which is why selectIndex is set to 0 and not to i. An
     * empty rows list adds nothing and leaves selectIndex unchanged.
     */
    private void setPerUserList(List<PatientListBean.RowsBean> rows) {
        for (int i = 0; i < rows.size(); i++) {
            BeforeSecondsBean beforeSecondsBean = new BeforeSecondsBean();
            PatientListBean.RowsBean bean = rows.get(i);
            beforeSecondsBean.setBirday(bean.getPatientBirthday());
            if ((rows.size()-1)==i){
                beforeSecondsBean.setSelectios(true);
                selectIndex =0;
            }else {
                beforeSecondsBean.setSelectios(false);
            }
            beforeSecondsBean.setType(1);
            beforeSecondsBean.setPatientId(bean.getPatientId());
            beforeSecondsBean.setSex(bean.getPatientSex());
            beforeSecondsBean.setName(bean.getPatientName());
            // Age is computed on the device from the birthday through TimeXutils.getAgeS, not
            // taken from the server.
            String age= TimeXutils.getAgeS(bean.getPatientBirthday());
            beforeSecondsBean.setAge(age);
            datas.add(0,beforeSecondsBean);
        }
        beforeSecondAdapter.notifyDataSetChanged();
    }


    //修改患者档案
    private void chunyupatientupdate(BeforeSecondsBean dangAn, final BeforeSecondsBean row, final BeforeSecondsBean old) {
        // Sends the edited values from dangAn, including its patientId. A non-200 code, an error
        // or a failure copies old back into row; nothing is rolled back on success.
        JSONObject jsonObject =new JSONObject();
        jsonObject.put("patientBirthday",dangAn.getBirday());
        jsonObject.put("patientName",dangAn.getName());
        jsonObject.put("patientSex",dangAn.getSex());
        jsonObject.put("patientId",dangAn.getPatientId());
        jsonObject.put("userId",GetInfo.getInfoX().getDoctorId());
        Log.e("修改患者档案","=====>" +jsonObject.toString());
        new HttpClient.Builder()
                .baseUrl("https://api.clinic.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("chunyu/patient/update")
                .bodyType(1, String.class)
                .paramsJson(jsonObject.toString())
                .build(0)
                .postJson(new OnResultListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("修改患者档案","=====>" +result);
                        // The body is parsed as JSON only to read code; any value other than 200
                        // counts as a refusal.
                        if (JSONObject.parseObject(result).getIntValue("code") != 200) {
                            restorePatient(row, old);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("新增患者档案","onError=====>" +message);
                        restorePatient(row, old);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("新增患者档案","onFailure=====>" +message);
                        restorePatient(row, old);
                    }
                });
    }

    /**
     * Restores only birthday, age, name and sex; the type and selection flag set by the edit stay
     * as they are.
     */
    private void restorePatient(BeforeSecondsBean row, BeforeSecondsBean old) {
        row.setBirday(old.getBirday());
        row.setAge(old.getAge());
        row.setName(old.getName());
        row.setSex(old.getSex());
        beforeSecondAdapter.notifyDataSetChanged();
    }

    //新增患者档案
    private void addPatientCreate(BeforeSecondsBean dangAn) {
        // The create request carries no patientId. Only a success resets and reloads the grid;
        // errors and failures leave the grid as it was.
        JSONObject jsonObject =new JSONObject();
        jsonObject.put("patientBirthday",dangAn.getBirday());
        jsonObject.put("patientName",dangAn.getName());
        jsonObject.put("patientSex",dangAn.getSex());
        jsonObject.put("userId",GetInfo.getInfoX().getDoctorId());
        new HttpClient.Builder()
                .baseUrl("https://api.clinic.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("chunyu/patient/create")
                .bodyType(1, String.class)
                .paramsJson(jsonObject.toString())
                .build(0)
                .postJson(new OnResultListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("新增患者档案","=====>" +result);
                        // The grid is reset to just the placeholder before reloading, so the list
                        // fetch does not duplicate records. The grid is redrawn at once with just
                        // the placeholder.
                        datas.clear();
                        BeforeSecondsBean beforeSecondsBean =new BeforeSecondsBean();
                        beforeSecondsBean.setType(0);
                        datas.add(beforeSecondsBean);
                        selectIndex = -1;
                        beforeSecondAdapter.notifyDataSetChanged();
                        //查询列表
                        chunyupatientlistcreate();
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("新增患者档案","onError=====>" +message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("新增患者档案","onFailure=====>" +message);
                    }
                });
    }

    /**
     * Wired through the ButterKnife binding to the back button, the department selector and the
     * next button.
     */
    @OnClick({R2.id.backImgLay, R2.id.shelectLay, R2.id.nextTv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImgLay) {
            finish();
        } else  if (id == R.id.shelectLay) {//选择科室
            showKeShiDialog();

        } else  if (id == R.id.nextTv) {//下一步
            // Checks run in order: a record must be chosen first, then a department unless the
            // checkbox is ticked.
            if (selectIndex==-1){
                showToast("请选择诊断人选");
            }else {
                // Without the checkbox, an empty text or the "请选择" prompt both count as no
                // department chosen.
                if ((!(zhinengfenCb.isChecked())&&TextUtils.isEmpty(showKeTv.getText().toString()))
                ||(showKeTv.getText().toString().equals("请选择")&&(!zhinengfenCb.isChecked()))){
                    showToast("请选择科室");

                }else {
                    BeforeSecondsBean beforeSecondsBean = datas.get(selectIndex);
                   String patient_id= beforeSecondsBean.getPatientId();
                    Log.e("patient_id","patient_id====>" +patient_id);
                    String name = beforeSecondsBean.getName();
                   String herSex = beforeSecondsBean.getSex();
                   String herSexStr="未知";
                   // Sex codes map "0" to 男 and "1" to 女; any other value becomes 未知.
                   if (herSex.equals("0")){
                       herSexStr="男";
                   }else if(herSex.equals("1")){
                       herSexStr="女";
                   }else {
                       herSexStr="未知";
                   }
                    String age = beforeSecondsBean.getAge();
                    String clinicNo="";
                   // clinicNo comes from the tag stored by the department dialog and stays empty
                   // when no department text is shown, which is the case whenever the checkbox is
                   // ticked.
                   if (!TextUtils.isEmpty(showKeTv.getText().toString())){
                       clinicNo= (String) showKeTv.getTag();
                   }
                    Intent intent1 =new Intent(this, PayMoneyActivity.class)
                            .putExtra("patient_id",patient_id)
                            .putExtra("name",name)
                            .putExtra("herSex",herSexStr)
                            .putExtra("age",age)
                            .putExtra("problemType",problemType)
                            .putExtra("clinicNo",clinicNo);
                    startActivity(intent1);
                    // This screen is finished after starting payment, so going back from there
                    // does not return to it.
                    finish();

                }

            }

        }

    }

    /**
     * Created on first use and reused, so the same dialog and listener serve every later call.
     */
    private SelectKeShiDialog selectKeShiDialog;

    public void showKeShiDialog() {
        if (selectKeShiDialog == null) {
            selectKeShiDialog = new SelectKeShiDialog(this);
            selectKeShiDialog.init().setOnItemClickListener(new SelectKeShiDialog.OnItemClickListener() {
                @Override
                public void OnSelectItem(String itemteam, String itemteamName) {
                   // The visible text holds the department name and the tag holds its id; onClick
                   // reads the id from the tag.
                   showKeTv.setText(itemteamName);
                   showKeTv.setTag(itemteam);

                }
            });

        }
        selectKeShiDialog.showDialog();

    }





}
