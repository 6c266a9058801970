/*
 * Holds a watch-info screen for one user: a row of seven labels above a non-swipeable pager of
 * seven data fragments. Selecting a label moves the pager to the same position, so labList and
 * fragmentList must stay in the same order. The user id, the display name and the step goal come
 * from intent extras, which must be read before the fragments are created. A single request then
 * fills in the watch's status and model when the device is reported as in use.
 */
package com.lantalin.emma_main.ui.handsbiao.secondspage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.ShoubIaoBean;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.viewpager3.AutoHeightNoScrollViewPager;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.adapter.healthencycloped.ViewPagerAdapter;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this path, so it can be opened by path rather than by class.
 */
@Route(path = "/sick/watchinfo")
public class SickWatchInfoActivity extends BaseActivity {

    @BindView(R2.id.top_title_tv)
    TextView topTitleTv;
    @BindView(R2.id.shoubiaoStatus)
    TextView shoubiaoStatus;
    @BindView(R2.id.shoubiaoTypeTv)
    TextView shoubiaoTypeTv;
    @BindView(R2.id.label_tab)
    LabelsView labelTab;
    @BindView(R2.id.viewPasger)
    AutoHeightNoScrollViewPager viewPasger;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * Label at index n corresponds to the fragment at index n in fragmentList.
     */
    private List<String> labList;

    private LabelsView.LabelTextProvider provider;

    ArrayList<Fragment> fragmentList;

    String showUsereId = "";
    private String myTitle = "";
    /**
     * Used only by the step-count fragment.
     */
    private String stepGoal;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sick_watch_info;
    }

    @Override
    protected void main(Bundle bundle) {
        super.main(bundle);
        ButterKnife.bind(this);

        // Must run before the fragments are built, because every fragment receives showUsereId.
        getIntents();
        // The title is replaced only when the userName extra is non-empty. Otherwise the layout's
        // own title remains.
        if(!TextUtils.isEmpty(myTitle)){
            topTitleTv.setText(myTitle+"乐康智能手表");
        }
        provider = new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        };
        //回调
        labelTab.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // The pager moves to the label's position whether isSelect is true or false.
                viewPasger.setCurrentItem(position);
            }
        });

        labList = new ArrayList<>();
        labList.add("血压");
        labList.add("心率");
        labList.add("血氧");
        labList.add("体温");
        labList.add("呼吸率");
        labList.add("睡眠");
        labList.add("步数");
        labelTab.setLabels(labList, provider);
        // Starts on the first label, matching setCurrentItem(0) below.
        labelTab.setSelects(0);//默认选择

        fragmentList = new ArrayList<>();
        // Seven fragments in the same order as the seven labels. Only the last one also receives
        // stepGoal.
        fragmentList.add(XueYaSecondsFragment.newInstance(showUsereId));
        fragmentList.add(XinlvSecondFragment.newInstance(showUsereId));
        fragmentList.add(XueYangSecondsFragment.newInstance(showUsereId));
        fragmentList.add(TiWenSecondsFragment.newInstance(showUsereId));
        fragmentList.add(HuXiLvSecondsFragment.newInstance(showUsereId));
        fragmentList.add(SleepSecondsFragment.newInstance(showUsereId));
        fragmentList.add(BuShuSecondsFragment.newInstance(showUsereId,stepGoal));

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);

        viewPasger.setAdapter(viewPagerAdapter);
        // Keeps up to two pages on each side of the current page alive.
        viewPasger.setOffscreenPageLimit(2);
        viewPasger.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager's height is recomputed for the newly selected page.
                viewPasger.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPasger.setCurrentItem(0);

        getWatchDevice();
    }

    private void getIntents() {
        Intent intent = getIntent();
        // getStringExtra returns null when an extra is absent, which replaces the empty-string
        // default.
        showUsereId = intent.getStringExtra("showUsereId");
        myTitle = intent.getStringExtra("userName");
        stepGoal = intent.getStringExtra("stepGoal");
    }

    //我的智能手表
    private void getWatchDevice() {
        HttpClient.Builder builder = new HttpClient.Builder()
                .loader(SickWatchInfoActivity.this)
                .baseUrl("https://api.healthapp.example/app/")
                .url("emma/watchDevice/one/user")
                .bodyType(3, ShoubIaoBean.class)
                .params("userId", showUsereId);
        HttpClient httpClient = builder.build(0);
        httpClient.get(new OnResultListener<ShoubIaoBean>() {
            @Override
            public void onSuccess(ShoubIaoBean result) {
                Log.e("获取设备", "手表设备===>" + new Gson().toJson(result));
                // The status and model are set only when the code is 200, the data is present and
                // useStatus equals "1". In every other case, the texts from the layout stay as
                // they are.
                if (result.getCode() == 200) {
                    if (result.getData() != null) {
                        if ("1".equals(result.getData().getUseStatus())) {
                            shoubiaoStatus.setText("状态：" + "使用中");
                            shoubiaoTypeTv.setText("型号：" + result.getData().getDeviceName());
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @OnClick(R2.id.backLay)
    public void onClick() {
        finish();
    }
}
