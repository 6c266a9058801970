/*
 * Shows the state of a doctor's registration review. On start it asks the server for the current
 * doctor's audit record and acts on its status: pending shows the submit time, rejected shows the
 * reason and a resubmit button, and approved leaves for the splash route. A failed load turns the
 * status text into a tap-to-retry control that repeats the same request. Back, resubmit and logout
 * all go through one onClick, and a successful logout clears the stored doctor record and token
 * before opening the login route.
 */
package com.lantalin.emma_login;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.classbean.DoctorReviewBeanX;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.SPUtils;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 审核中
 */
@Route(path = "/login/reviewdoctor")
public class ReviewDoctorInfoActivity extends BaseActivity {
    /**
     * Bindings name R2 ids while onClick compares view ids with R.id, so both must refer to the
     * same layout ids.
     */
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.statusImg)
    ImageView statusImg;
    @BindView(R2.id.statusTipTv)
    TextView statusTipTv;
    @BindView(R2.id.waitTv)
    TextView waitTv;
    @BindView(R2.id.refundCauseTitleTv)
    TextView refundCauseTitleTv;
    @BindView(R2.id.refundCauseTv)
    TextView refundCauseTv;
    @BindView(R2.id.submitBtn)
    TextView submitBtn;
    /**
     * Read from the launching intent; 0 when the extra is absent.
     */
    int doctortype=0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_doctor_info;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        getIntents();
        getData();
    }

    private void getIntents() {
        doctortype=getIntent().getIntExtra("doctortype",0);
        titleTv.setText("注册益宝健康社区");
    }
    /**
     * 获取审核状态
     *doctor/apply/getDoctorAuditByDoctorId
     */
    private void getData() {
        // The loader shows a progress message while the request runs; the doctor id from GetInfo
        // is sent as the doctorId parameter.
        new HttpClient.Builder()
                .loader(this,"加载中...")
                .baseUrl("https://app.health-portal.example/app/")
                .url("doctor/apply/getDoctorAuditByDoctorId")
                .bodyType(3,DoctorReviewBeanX.class)
                .params("doctorId", GetInfo.getDoctorId())
                .build(0)
                .get(new OnResultListener<DoctorReviewBeanX>() {
                    @Override
                    public void onSuccess(DoctorReviewBeanX result) {
                        // A 200 reply with audit status 0, 1 or 2 changes the screen; another
                        // status leaves the layout as inflated. Another code is a failed request.
                        if(result.getCode()==200){
                           if( result.getData().getAuditStatus()==0){
                               setWaitView(result.getData().getCreateTime());
                           }else  if( result.getData().getAuditStatus()==2){
                               refundCause(result.getData().getRejectionReasons());

                           }else  if( result.getData().getAuditStatus()==1){
                               // Status 1 leaves the review flow: killAll runs first, then the
                               // splash route opens.
                               killAll();
                               ARouter.getInstance().build("/main/splash").navigation();
                           }
                        }else{
                            showLoadError("code=" + result.getCode());
                        }
                    }
                    @Override
                    public void onError(int code, String message) {
                        showLoadError(message);
                    }
                    @Override
                    public void onFailure(String message) {
                        showLoadError(message);
                    }
                });
    }
    /**
     * Serves both error callbacks and a non-200 code. The message goes only to the log, and the
     * user sees a fixed retry text.
     */
    private void showLoadError(String message) {
        Log.e("获取审核状态", "re=error===========>" + message);
        statusTipTv.setText("加载失败，点击重试");
        statusTipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is removed before retrying, so repeated taps during one request do
                // not start parallel requests; a new failure installs it again.
                statusTipTv.setOnClickListener(null);
                getData();
            }
        });
    }
    /**
     * time is the server's creation time. It is parsed to a long, formatted, and shown followed by
     * a submit label, and the waiting text is made visible.
     */
    public void setWaitView(String time){
        statusImg.setImageResource(R.mipmap.doctor_info_review_wait);
        statusTipTv.setText(TimeXutils.getYNian_MYue_dRi_Hm(TimeXutils.dateToLong(time)) + " 提交");
        waitTv.setVisibility(View.VISIBLE);
    }
    /**
     * Reuses the waiting image, shows the rejection reason, and reveals the submit button that
     * restarts at identity selection.
     */
    public void refundCause(String msg){
        statusImg.setImageResource(R.mipmap.doctor_info_review_wait);
        statusTipTv.setText("您的资料审核未通过");
        refundCauseTitleTv.setVisibility(View.VISIBLE);
        refundCauseTv.setText(msg);
        submitBtn.setVisibility(View.VISIBLE);
    }
    /**
     * Annotation ids come from R2 and comparisons use R.id; each branch handles one of the three
     * bound views.
     */
    @OnClick({R2.id.backLay, R2.id.submitBtn,R2.id.logoutBtn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backLay) {
            finish();
        } else if (id == R.id.submitBtn) {
            // Resubmission restarts at identity selection; finishing here keeps back from
            // returning to the rejection screen.
            ARouter.getInstance().build("/login/selectidentity").navigation();
            finish();
        }else if (id == R.id.logoutBtn) {
            LogOutApp();
        }
    }
    /**
     * 退出登录*/
    private void LogOutApp() {
        // Posts to logout with no parameters of its own. Only a 200 reply clears the stored
        // DoctorInfo and token, calls killAll and opens the login route. Other codes and errors
        // are only logged, so the user stays on this screen without feedback.
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.health-portal.example/app/")
                .url("logout")
                .bodyType(3, getCodeBeanx.class)
                .build(0)
                .post(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx result) {
                        Log.e("获取用户数据","re=33333333333333===========>"+new Gson().toJson(result));
                        if(result.getCode()==200){
                            SPUtils.getInstance().remove(Constants.DoctorInfo);
                            SPUtils.getInstance().remove(Constants.tokenkey);
                            killAll();
                            ARouter.getInstance().build("/login/logingo").navigation();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("获取用户数据","re=onError===========>"+message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("获取用户数据","re=onFailure===========>"+message);
                    }
                });
    }
}
