/*
 * Builds a service screen backed by an HTTP dictionary list. After the layout is bound and the
 * fragment joins the event bus, onInitData fetches entries; a response with code 200 and a
 * non-empty list fills a ViewPager through MedicalServiceBottomAdpter, with one RadioButton dot
 * per page kept in step with the selected page. Taps on the bound views go through one onClick,
 * which checks login before routing to activities or ARouter paths, and page item taps come back
 * through onItemChecked. The isDian flag and the redDianView visibility are shared state, changed
 * by ReadDianShow events and by the message menu entry and passed to the top menu dialog.
 */
package com.lantalin.emma_main.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseFragment;
import com.lantalin.emma_common.bean.NoviceGuideEvent;
import com.lantalin.emma_common.bean.ReadDianShow;
import com.lantalin.emma_common.bean.classbean.ListTYpeBean;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.MyViewPager2;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.adapter.medicalserviceAdapter.MedicalServiceBottomAdpter;
import com.lantalin.emma_main.imAbout.InquiryActivityListView;
import com.lantalin.emma_main.noviceguide.NoviceGuideViewHolder;
import com.lantalin.emma_main.ui.diseasetemperament.DiseaseListActivity;
import com.lantalin.emma_main.ui.diseasetemperament.DiseaseTemperamentActivity;
import com.lantalin.emma_main.ui.jiangKangBaoGaoActivity.JianKangBaoGaoListActivity;
import com.lantalin.emma_main.ui.shiyongshuoming.SpeakUseingActivity;
import com.lantalin.emma_main.uiconsultation.ConsultationBeforeActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.qrcode.ScannerActivity;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedicalServiceFragment extends BaseFragment implements MedicalServiceBottomAdpter.ActionListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2, so the
     * two must stay identical.
     */
    private static final String ARG_PARAM1 = "param1";//参数1
    private static final String ARG_PARAM2 = "param2";//参数2


    private String mParam1;
    private String mParam2;

    @BindView(R.id.searchLay)
    RelativeLayout searchLay;//搜索按钮布局
    @BindView(R.id.messagimg)
    ImageView messagimg;
    @BindView(R.id.fangxinLayTv)
    LinearLayout fangxinLayTv;
    @BindView(R.id.huodonglay)
    LinearLayout huodonglay;//banner活动按钮
    @BindView(R.id.zhuanjiaLay)
    RelativeLayout zhuanjiaLay;//问诊
    @BindView(R.id.zhinengLay)
    RelativeLayout zhinengLay;//导诊
    @BindView(R.id.baogaoLay)
    RelativeLayout baogaoLay;//健康报告
    @BindView(R.id.xbanner)
    XBanner comXbanner;//xBanner
    @BindView(R.id.teseImg1)
    ImageView teseImg1;
    @BindView(R.id.searhImg)
    ImageView searhImg;//顶部菜单弹框按钮
    @BindView(R.id.teseImg2)
    ImageView teseImg2;
    @BindView(R.id.allTv)
    TextView allTv;
    @BindView(R.id.allTvLay)
    LinearLayout allTvLay;//疾病分类列表按钮
    @BindView(R.id.redDianView)
    View redDianView;
    /**
     * Mirrors whether redDianView is shown so the top menu dialog can be told to draw its dot;
     * isShowReadDian sets it and the message menu entry clears it.
     */
    boolean isDian = false;


    @BindView(R.id.medicalViewPager)
    MyViewPager2 mViewPager;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    /**
     * Items from the dictionary request, handed by reference to the adapter; recreated empty on
     * each jibxingbaike call.
     */
    List<ListTYpeBean.DataBean> bottomDatas;
    MedicalServiceBottomAdpter bottomadpter;


    /**
     * Passes the two strings through fragment arguments rather than a constructor, so they are
     * restored when the system recreates the fragment.
     */
    public static MedicalServiceFragment newInstance(String param1, String param2) {
        MedicalServiceFragment fragment = new MedicalServiceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is created without newInstance; both params then
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_medical_service;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Binding must come before any bound field is used; the registration here pairs with the
        // unregister in onDestroy.
        ButterKnife.bind(this, mRootView);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onInitData() {

        // Views are already bound at this point, which the success callback needs because it
        // writes to mViewPager and mRadioGroup.
        jibxingbaike();
    }

    /**
     * 红点显示刷新
     * @param readDianShow
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShowReadDian(ReadDianShow readDianShow) {
        Log.e("是否显示红点","222222222222222");
        // Delivered on the main thread, so the view can be changed directly; true shows the dot,
        // false hides it, and both paths keep isDian in step.
        if (readDianShow.isShow()) {
            isDian=true;
            redDianView.setVisibility(View.VISIBLE);
        } else {
            isDian=false;
            redDianView.setVisibility(View.GONE);
        }
    }

    /**
     * 疾病百科
     */
    private void jibxingbaike() {
        // A fresh list is made before each request, so entries from an earlier call are dropped
        // rather than appended to.
        bottomDatas = new ArrayList<>();
        // Requests the dictionary entries whose dictType is disease_encyclopedia, parsed into
        // ListTYpeBean.
        new HttpClient.Builder()
                .baseUrl("https://api.service.example/app/")

                .url("system/dict/data/list/type")
                .bodyType(3, ListTYpeBean.class)
                .params("dictType", "disease_encyclopedia")
                .build(0).get(new OnResultListener<ListTYpeBean>() {
                    @Override
                    public void onSuccess(ListTYpeBean result) {
                        if (result != null) {
                            Log.e("疾病百科列表", "jibingx===>" + new Gson().toJson(result));
                            // Only code 200 with a non-empty data list reaches the pager; a null
                            // result, another code or an empty list leaves it untouched, as do the
                            // error and failure callbacks, which only log.
                            if (200 == (result.getCode())) {
                                if (result.getData() != null && result.getData().size() > 0) {
                                    bottomDatas.addAll(result.getData());
                                    setBottomMessage();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("疾病百科列表", "onError===>" + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("疾病百科列表", "onFailure===>" + message);
                    }
                });
    }

    private void setBottomMessage() {
        jibenbaike();
    }


    /**
     * 基本百科
     */
    private void jibenbaike() {
        // Keeps up to five pages on each side of the current one alive, so swiping among a handful
        // of categories does not rebuild them.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mRadioGroup != null) {
                    RadioButton rb = (RadioButton) mRadioGroup.getChildAt(position);
                    rb.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mViewPager.refreshDrawableState();

            }
        });

        // Old dots are cleared so the group ends with exactly getCount() children, matching the
        // index lookup in onPageSelected.
        mViewPager.removeAllViews();
        mRadioGroup.removeAllViews();
        Log.e("二级测试下", "11111111=====》" + bottomDatas.size());

        bottomadpter = new MedicalServiceBottomAdpter(mContext, bottomDatas);
        // Registering this fragment lets item taps inside pages come back through onItemChecked.
        bottomadpter.setActionListener(this);
        mViewPager.setAdapter(bottomadpter);
        Log.e("二级测试下", "222222=====》" + bottomadpter.getCount());
        LayoutInflater inflater = LayoutInflater.from(mContext);
        int count = bottomadpter.getCount();
        // 每页一个指示点
        for (int i = 0; i < count; i++) {
            RadioButton indicatorView = (RadioButton) inflater.inflate(R.layout.view_gift_indicator, mRadioGroup, false);
            // Each dot gets an id derived from its index, e.g. index 0 gets 10000 and index 2 gets
            // 10002; only the first starts checked, matching page 0.
            indicatorView.setId(i + 10000);
            if (i == 0) {
                indicatorView.setChecked(true);
            }
            mRadioGroup.addView(indicatorView);
        }
    }

    /**
     * 相机
     */
    public void xiangji() {
        // Asks for camera access; the scanner opens only when every requested permission is
        // granted, otherwise a toast tells a permanent denial from an ordinary refusal.
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // 是否全部授予
                        if (all) {
                            // 跳转到扫一扫
                            requestQrCodeScan(getActivity());
                        }
                    }


                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            showToast("被永久拒绝授权，请手动授权限");
                        } else {
                            showToast("获取权限失败");
                        }
                    }
                });
    }

    @OnClick({R.id.searchLay, R.id.messagimg, R.id.huodonglay, R.id.searhImg, R.id.fangxinLayTv, R.id.zhuanjiaLay, R.id.zhinengLay, R.id.baogaoLay, R.id.teseImg1, R.id.teseImg2, R.id.allTvLay})
    public void onClick(View v) {
        // searchLay and huodonglay route without a login check; the menu, consultation, inquiry,
        // report and disease-list entries send a logged-out user to login instead.
        int id = v.getId();
        if (id == R.id.searchLay) {
            ARouter.getInstance().build("/main/homesearch").navigation();
        } else if (id == R.id.searhImg) {//顶部菜单弹框
            if (GetInfo.isLogin()) {
                DialogUitl dialogUitl = new DialogUitl();
                // The menu reports the choice as a string code: 1 requests the camera scan, 2 and
                // 3 route to ARouter paths, 4 starts SpeakUseingActivity.
                dialogUitl.DialogMaintop(getContext(), isDian, new DialogUitl.ImagesShow() {
                    @Override
                    public void onItemClick(String str) {
                        if ("1".equals(str)) {
                            xiangji();
                        } else if ("2".equals(str)) {
                            ARouter.getInstance().build("/mine/warning").navigation();
                        } else if ("3".equals(str)) {
                            ARouter.getInstance().build("/mine/message").navigation();
                            // Posting the hide event tells every ReadDianShow subscriber, this
                            // fragment included, to drop the dot; the flag and view are also
                            // cleared here directly.
                            EventBus.getDefault().post(new ReadDianShow(false));
                            isDian=false;
                            redDianView.setVisibility(View.GONE);
                        } else if ("4".equals(str)) {
                            startActivity(new Intent(getContext(), SpeakUseingActivity.class));
                        }

                    }
                });
            } else {
                GetInfo.goLogin();
            }
        } else if (id == R.id.zhuanjiaLay) {
            if (GetInfo.isLogin()) {
                //跳转到问诊之前，选择病情
                startActivity(new Intent(getContext(), ConsultationBeforeActivity.class).putExtra("whereNum", 0));
            } else {
                GetInfo.goLogin();
            }
        } else if (id == R.id.zhinengLay) {
            if (GetInfo.isLogin()) {
                startActivity(new Intent(getContext(), InquiryActivityListView.class));
            } else {
                GetInfo.goLogin();
            }
        } else if (id == R.id.baogaoLay) {
            if (GetInfo.isLogin()) {
                // ClickUtil.canClick800 decides whether this tap is accepted, so quick repeated
                // taps do not open the report list several times.
                if (ClickUtil.canClick800()) {
                    systemuserInfoonefullhealthx(GetInfo.getDoctorId());
                }
            } else {
                GetInfo.goLogin();
            }
        } else if (id == R.id.allTvLay) {//疾病列表
            if (GetInfo.isLogin()) {
                startActivity(new Intent(getContext(), DiseaseListActivity.class));
            } else {
                GetInfo.goLogin();
            }
        } else if (id == R.id.huodonglay) {//跳转到活动
            ARouter.getInstance().build("/payweb/payactivity").navigation();
        }
    }

    //健康报告
    private void systemuserInfoonefullhealthx(String showUsereId) {
        // Opens the report list for the given user id with fixed extras indexselect 0 and thisbNum
        // 66, which the receiving activity reads.
        startActivity(new Intent(getContext(), JianKangBaoGaoListActivity.class)
                .putExtra("indexselect", 0)
                .putExtra("showUserId", showUsereId)
                .putExtra("thisbNum", 66));
    }

    @Override
    public void onItemChecked(int position, ListTYpeBean.DataBean checkedItem) {
        // Opens the detail screen keyed by the tapped item's dictValue, or sends a logged-out user
        // to login.
        if (GetInfo.isLogin()) {
            startActivity(new Intent(getContext(), DiseaseTemperamentActivity.class).putExtra("disease_id", checkedItem.getDictValue()));
        } else {
            GetInfo.goLogin();
        }
    }

    /**
     * 快捷跳转到扫一扫界面
     *
     * @param ctx
     */
    public static void requestQrCodeScan(Activity ctx) {
        // Passes the display width and height as the scan frame size with zero top padding, and
        // enables reading a code from a picked image.
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();// 屏幕宽
        int height = wm.getDefaultDisplay().getHeight();// 屏幕高
        Intent intent = new Intent(ctx, ScannerActivity.class);
        intent.putExtra("scan_frame_width", width);
        intent.putExtra("scan_frame_height", height);
        intent.putExtra("scan_frame_top_padding", 0);
        intent.putExtra("is_enable_scan_from_pic", true);//从图片进行二维码识别
        // Started from the activity, so the result goes to the host activity's onActivityResult
        // with request code 66, not to this fragment.
        ctx.startActivityForResult(intent, 66);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onInitView so the event bus no longer holds this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 新手引导
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NoviceGuide(NoviceGuideEvent messageEvent) {
        // Only guide events of type 3 trigger this screen's guide, which is given the consultation
        // and report entries to highlight.
        if (messageEvent.getType() == 3) {
            NoviceGuideViewHolder.medicalGuide(this, zhuanjiaLay, baogaoLay);
        }
    }
}
