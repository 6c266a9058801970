/*
 * Screen for turning the watch's automatic heart-rate and temperature monitoring on or off and
 * choosing an interval from a fixed list. Toggling the checkbox or tapping an interval calls
 * setShouBiaoMonitor, which sends both settings to the watch. Each watch callback records its own
 * result in a flag and calls updataConfig. updataConfig posts the setting to the server only after
 * both flags are true. On a reply with code 200, the value is also merged into the locally saved
 * user-settings JSON and a toast is shown.
 */
package com.lantalin.emma_mine.devicemanagement;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.UserSettingBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.lantalin.emma_mine.devicemanagement.adapter.ShouBiaomonitorListAdapter;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.SPUtils;
import com.lantalin.watch.WatchStandIn;

import java.util.ArrayList;
import java.util.List;

public class ChangeShouBiaoMonitorActivity extends BaseActivity {

    @BindView(R2.id.backImgLay)
    LinearLayout backImgLay;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.zdjcCb)
    CheckBox zdjcCb;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.listLay)
    LinearLayout listLay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_shou_biao_monitor;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Binding must run before initView, which dereferences recyclerView and zdjcCb; those
        // fields are null until bound.
        ButterKnife.bind(this);

        titleTv.setText("健康监测");

        initView();

        getUserInfo();

    }

    private void getUserInfo() {
    }

    ShouBiaomonitorListAdapter mAdapter;
    List<Integer> datas;

    private void initView() {

        // These are the choices the list shows, and the tapped value is the one sent to the watch
        // and to the server.
        datas= new ArrayList<>();
        datas.add(10);
        datas.add(20);
        datas.add(30);
        datas.add(40);
        datas.add(50);
        datas.add(60);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        mAdapter = new ShouBiaomonitorListAdapter(R.layout.shoubiao_monitor_list_item, datas);
        recyclerView.setAdapter(mAdapter);
        // The listener field is set by its initializer before main runs, so it is non-null here.
        zdjcCb.setOnCheckedChangeListener(listener);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter was given, so tapping the third row
                // selects 30 and sends it at once.
                mAdapter.setSelVal(datas.get(position));
                setShouBiaoMonitor();
            }
        });

    }


    private CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The interval list is shown only while monitoring is checked. Unchecking still sends
            // the current selection to the watch, with monitoring off.
            listLay.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            setShouBiaoMonitor();
        }
    };

    private boolean isXinLv=false;
    private boolean isTiWen=false;

    public void setShouBiaoMonitor() {
        // Both flags are reset before each round so that results from an earlier round cannot
        // trigger a save; either callback may answer first.
        isXinLv=false;
        isTiWen=false;

        Log.e("是否可见", "222222222222222222222222=====>");
        // The watch takes heart-rate and temperature auto-monitoring; each answer marks its kind,
        // and the setting is saved once both have answered.
        WatchStandIn.setHeartRateMonitor(zdjcCb.isChecked(), mAdapter.getSelVal(), ok -> {
            isXinLv = ok;
            updataConfig();
        });
        WatchStandIn.setTemperatureMonitor(zdjcCb.isChecked(), mAdapter.getSelVal(), ok -> {
            isTiWen = ok;
            updataConfig();
        });

    }
    public void updataConfig() {
        // For example, heart rate answers true first: isTiWen is still false, so nothing happens.
        // Then temperature answers true, and the save runs. If either answers false, nothing is
        // saved.
        if (isTiWen && isXinLv) {
            //修改用户配置信息

            updateUserInfo(mAdapter.getSelVal()+"");
        }
    }
    private void updateUserInfo(String val) {
        JSONObject object = new JSONObject();
        // When monitoring is unchecked, an empty string is sent instead of the interval.
        object.put("watchAutoFrequency", zdjcCb.isChecked()?val:"");
        object.put("userId", GetInfo.getDoctorId());

        // Posts the JSON body with the token header and reads the response as a raw String, which
        // onSuccess parses for its code.
        new HttpClient.Builder()
                .baseUrl("https://api.health-app.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("system/userSet/update")
                .bodyType(1, String.class)
                .paramsJson(object.toString())
                .build(0)
                .postJson(new OnResultListener<String>() {
                    @Override
                    public void onSuccess(String re) {

                        Log.e("设置用户设置详细信息", "re============>0" + new Gson().toJson(re));
                        // A code other than 200 is a rejection: nothing is stored and no success
                        // is shown.
                        if (JSONObject.parseObject(re).getIntValue("code") != 200) {
                            return;
                        }

                        //本地保存一份用户做设置
                        UserSettingBean bean = new Gson().fromJson(SPUtils.getInstance().getString(Constants.SetUserx), UserSettingBean.class);
                        if (bean == null) {
                            bean = new UserSettingBean();
                        }
                        bean.setWatchAutoFrequency(zdjcCb.isChecked()?val:"");
                        // Stores the settings object back with only watchAutoFrequency changed;
                        // the other saved fields are kept.
                        SPUtils.getInstance().remove(Constants.SetUserx);
                        SPUtils.getInstance().put(Constants.SetUserx, new Gson().toJson(bean));

                        ChangeShouBiaoMonitorActivity.this.showToast("修改成功！");


                    }

                    @Override
                    public void onError(int code, String msg) {

                        Log.e("设置用户设置详细信息", "re=======onError=====>0" + msg);

                    }

                    @Override
                    public void onFailure(String msg) {

                        Log.e("设置用户设置详细信息", "re======onFailure======>0" + msg);


                    }
                });
    }


    @OnClick({R2.id.backImgLay})
    public void onClick() {
        finish();
    }
}
