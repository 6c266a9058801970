/*
 * Lets the user pick a registration role. The doctor and pharmacist rows open their registration
 * routes and leave this screen underneath, and the close view finishes it. Logout posts to the
 * server and, on a 200 reply, removes the stored doctor record and token and opens the login
 * route. Any other reply, error or failure is shown as a toast with its message and also logged.
 */
package com.lantalin.emma_login;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.SPUtils;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 选择身份
 */
@Route(path = "/login/selectidentity")
public class SelectIdentityActivity extends BaseActivity{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_identity;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Only clicks are bound; the screen keeps no view fields.
        ButterKnife.bind(this);
    }
    @OnClick({R2.id.closeImg, R2.id.doctorLay, R2.id.yaoshiLay,R2.id.logoutBtn})
    public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.closeImg) {
                finish();
            } else if (id == R.id.doctorLay) {
                // No finish here, so going back from registration returns to this choice.
                ARouter.getInstance().build("/login/doctorreg").navigation();
            } else if (id == R.id.yaoshiLay) {
                ARouter.getInstance().build("/login/pharmacistreg").navigation();
            }else if (id == R.id.logoutBtn) {
               LogOutApp();
            }
    }
    /**
     * 退出登录*/
    private void LogOutApp() {
        // Unlike the review screen's logout, a non-200 code or a failed request here is reported
        // to the user with a toast.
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
                            // Storage is cleared before killAll and navigation, so the login
                            // screen starts without the old token.
                            SPUtils.getInstance().remove(Constants.DoctorInfo);
                            SPUtils.getInstance().remove(Constants.tokenkey);
                            killAll();
                            ARouter.getInstance().build("/login/logingo").navigation();
                        }else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        showToast(message);
                        Log.e("获取用户数据","re=onError===========>"+message);
                    }

                    @Override
                    public void onFailure(String message) {
                        showToast(message);

                        Log.e("获取用户数据","re=onFailure===========>"+message);
                    }
                });
    }
}
