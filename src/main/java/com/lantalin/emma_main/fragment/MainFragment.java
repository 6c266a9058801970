/*
 * Runs the home screen: a strip of the signed-in user and their relatives across the top, and a
 * two-page pager below. onInitView binds views, registers for EventBus events, builds the pager
 * and asks the server whether to show shangcengLay. On each resume while logged in, refreshData
 * rebuilds the strip through yesLogin and getlistUser. The static indexselect and its matching
 * authInfo record whose data is shown. They decide which detail screens a tap may open and are
 * broadcast to other screens as WhoShowBean events. Page swipes, header taps and MainShowRightBean
 * events all go through onCleckLeft and onCleckRight, so the header always matches the visible
 * page.
 */
package com.lantalin.emma_main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseFragment;
import com.lantalin.emma_common.bean.ConfigKeyBean;
import com.lantalin.emma_common.bean.ConnenLingbean;
import com.lantalin.emma_common.bean.MainShowRightBean;
import com.lantalin.emma_common.bean.NoHandsBean;
import com.lantalin.emma_common.bean.NoviceGuideEvent;
import com.lantalin.emma_common.bean.ReadDianShow;
import com.lantalin.emma_common.bean.WhoShowBean;
import com.lantalin.emma_common.bean.showClass;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.APKVersionCodeUtils;
import com.lantalin.emma_common.view.viewpager3.AutoHeightViewPager;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_common.xutils.LogXutis;
import com.lantalin.emma_common.xutils.StringUtils;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.adapter.healthencycloped.ViewPagerAdapter;
import com.lantalin.emma_main.adapter.maintopadapter.MainTopFamilyAdapter;
import com.lantalin.emma_main.bean.MainTopFamilyBean;
import com.lantalin.emma_main.noviceguide.NoviceGuideViewHolder;
import com.lantalin.emma_main.ui.bloodevent.BloodEventActivity;
import com.lantalin.emma_main.ui.event.EventListActivity;
import com.lantalin.emma_main.ui.jiangKangBaoGaoActivity.JianKangBaoGaoListActivity;
import com.lantalin.emma_main.ui.shiyongshuoming.SpeakUseingActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.qrcode.ScannerActivity;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.tools.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 等于首页
 */

public class MainFragment extends BaseFragment implements  OnRefreshLoadMoreListener {
    /**
     * Injected by ButterKnife.bind in onInitView and null before it. EventBus registration comes
     * after the bind, so the subscriber methods below only run once these views exist.
     */
    @BindView(R2.id.searhImg)
    ImageView searhImg;
    @BindView(R2.id.loginGoTv)
    LinearLayout loginGoTv;
    @BindView(R2.id.smartLay)
    SmartRefreshLayout smartLay;
    @BindView(R2.id.searchLay)
    RelativeLayout searchLay;
    @BindView(R2.id.noLoginLay)
    RelativeLayout noLoginLay;
    @BindView(R2.id.familyShowLay)
    RelativeLayout familyShowLay;
    @BindView(R2.id.topFamilyListRecyView)
    RecyclerView topFamilyListRecyView;
    /**
     * Page 0 holds BloodLeftFragment and page 1 holds MainOther2Fragment. Every setCurrentItem
     * call in this class uses those two indices.
     */
    @BindView(R2.id.testViewPasger)
    AutoHeightViewPager testViewPasger;
    @BindView(R2.id.leftTv)
    TextView leftTv;
    @BindView(R2.id.leftView)
    View leftView;
    @BindView(R2.id.rightTv)
    TextView rightTv;
    @BindView(R2.id.rightView)
    View rightView;
    @BindView(R2.id.xuetangLay)
    LinearLayout xuetangLay;
    /**
     * configKey shows or hides this view. If the config call fails or returns a code other than
     * 200, it keeps the visibility the layout gives it.
     */
    @BindView(R2.id.shangcengLay)
    LinearLayout shangcengLay;

    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R2.id.jiangKangLay)
    LinearLayout jiangKangLay;
    @BindView(R2.id.shijianLay)
    LinearLayout shijianLay;
    @BindView(R2.id.leftXueLay)
    LinearLayout leftXueLay;
    /**
     * Shown or hidden together with isDian, so the dot and the flag passed to the menu dialog
     * agree.
     */
    @BindView(R2.id.redDianView)
    View redDianView;
    /**
     * Debounce window in milliseconds for the add-relative item. Taps at 1000 and 1300 ms: the
     * second is ignored because 300 < 500, and it still moves mLastClickTime to 1300. A third tap
     * at 1700 is then also ignored (400 < 500).
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;

    /**
     * Holds "babyshow" while the user's own entry is selected; otherwise it holds the selected
     * relative's authInfo. onClick passes it to StringUtils.getAuthInfo to check what may be
     * opened.
     */
    String authInfo = "babyshow";//默认查看本人
    private long mLastClickTime;


    private String mParam1,
            mParam2;

    /**
     * Backing list of the family strip, created in showNeiFrighmest and handed to each new
     * MainTopFamilyAdapter. getlistUser refills it in place. Index 0 is the user, then come the
     * relatives, and the last row is the add item. Item types as set here: 0 for the add item, 1
     * for unselected, 2 for the selected self row, 3 for a selected relative.
     */
    List<MainTopFamilyBean.DataBean> datas;
    MainTopFamilyAdapter mainTopFamilyAdapter;
    //存储碎片
    ArrayList<Fragment> fragmentList;

    /**
     * Serves fragmentList to testViewPasger through the child fragment manager, so the pages are
     * nested inside this fragment.
     */
    ViewPagerAdapter viewPagerAdapter;


    public MainFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle rather than in fields, so they are still there
     * when the system recreates the fragment.
     */
    public static MainFragment newInstance(String param1, String param2) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor instead of
        // newInstance; mParam1 and mParam2 then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main;
    }

    @Override
    protected void onInitView(@Nullable Bundle savedInstanceState) {
        // Must run before any view field is touched, including by the EventBus subscribers
        // registered next.
        ButterKnife.bind(this, mRootView);
        // Balanced by the unregister in onDestroy, not onDestroyView.
        EventBus.getDefault().register(this);
        // indexselect is static and would otherwise keep a selection from an earlier instance
        // whose datas no longer exists.
        indexselect = 0;
        Log.e("重新进入测试", "mainFragment --------------》chazhao1111");
        testViewPasger = (AutoHeightViewPager) mRootView.findViewById(R.id.testViewPasger);
        Log.e("重新进入测试", "mainFragment --------------》chazhao2222");

        // Runs asynchronously; only the visibility of shangcengLay depends on its result.
        configKey();
        Log.e("重新进入测试", "mainFragment --------------》onInitView");

        // Creates datas, which yesLogin and getlistUser later fill and render.
        showNeiFrighmest();
        Log.e("重新进入测试", "mainFragment --------------》onInitView22222222");

    }



    private void showNeiFrighmest() {
        datas = new ArrayList<>();
        //创建碎片数组
        fragmentList = new ArrayList<>();
        Log.e("重新进入测试", "mainFragment --------------》111111");
        // Each page receives the pager itself. The order here fixes which page is 0 and which is 1
        // for onPageSelected and the header handlers.
        fragmentList.add(BloodLeftFragment.newInstance(testViewPasger));
        fragmentList.add(MainOther2Fragment.newInstance(testViewPasger));
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList);
        //给viewPaget 装载适配器
        testViewPasger.setAdapter(viewPagerAdapter);
        //设置缓存页面
        testViewPasger.setOffscreenPageLimit(2);
        // Only pull-to-refresh is used; with load-more disabled, onLoadMore just closes its
        // indicator.
        smartLay.setEnableLoadMore(false);
        smartLay.setOnRefreshLoadMoreListener(  MainFragment.this);

        // Keeps the header in step with swipes. onPageSelected fires only when the page actually
        // changes, so setCurrentItem to the current page does not reach it.
        testViewPasger.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Called with the new page index before the header is restyled.
                testViewPasger.resetHeight(position);
                if (position == 0) {
                    onCleckLeft();
                } else if (position == 1) {
                    onCleckRight();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }


    /**
     * Static, so the selected family position is shared by every instance and outlives the view.
     * onInitView resets it to 0, and getlistUser re-marks whichever index it holds after each
     * reload, or goes back to 0 (selectSelf) when the reloaded list no longer has that row. 0
     * always means the user's own entry.
     */
    private static int indexselect = 0;//选中是那个关注的人


    /**
     * 系统参数配置
     */
    private void configKey() {
        Log.e("是否显示", "");
        // GET request carrying the platform, the installed version name and Constants.appMarket;
        // the reply is parsed into ConfigKeyBean.
        new HttpClient.Builder()
                .baseUrl("https://api.example/app/")
                .url("system/appVersions/show")
                .bodyType(3, ConfigKeyBean.class)
                .params("platform", "Android")
                .params("version", APKVersionCodeUtils.getVerName(getContext()))
                .params("appMarket",Constants.appMarket)
                .build(0)
                .get(new OnResultListener<ConfigKeyBean>() {
                    @Override
                    public void onSuccess(ConfigKeyBean result) {
                        Log.e("是否显示", "result===>" + new Gson().toJson(result));
                        // Only a code of 200 changes anything: isData true shows shangcengLay and
                        // false hides it. onError and onFailure only log.
                        if (200 == result.getCode()) {
                            if (result.isData()) {
                                shangcengLay.setVisibility(View.VISIBLE);

                            } else {
                                shangcengLay.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(int errCode, @NonNull String errMsg) {
                        Log.e("是否显示", "onError===>" + errMsg);
                    }

                    @Override
                    public void onFailure(@NonNull String errMsg) {
                        Log.e("是否显示", "onFailure===>" + errMsg);
                    }
                });
    }

    //加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Closes the load-more indicator so it cannot stay spinning.
        refreshLayout.finishLoadMore();
    }

    //刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The path a pull gesture or smartLay.autoRefresh takes into refreshData.
        refreshData();
    }

    /**
     * When logged out, nothing is reloaded but the refresh spinner is still closed. finishRefresh
     * runs straight after the request is issued, not from its callbacks, so the spinner stops
     * before the family list arrives.
     */
    public void refreshData() {
        if (GetInfo.isLogin()) {
            // Sent before the strip reload begins, so listeners learn of the refresh regardless of
            // how the request ends.
            EventBus.getDefault().post(new showClass(true));
            yesLogin();
        }

        smartLay.finishRefresh();

    }

    /**
     * Passed to DialogUitl.DialogMaintop so the menu knows about unread messages. It is set by
     * isShowReadDian and cleared when the message entry is chosen.
     */
    boolean isDian = false;

    /**
     * Also receives the ReadDianShow(false) this fragment posts itself from the menu; setting the
     * same state again is harmless.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShowReadDian(ReadDianShow   readDianShow) {
        Log.e("是否显示红点","1111111111111111");
        if (readDianShow.isShow()) {
            isDian = true;
            redDianView.setVisibility(View.VISIBLE);
        } else {
            isDian = false;
            redDianView.setVisibility(View.GONE);
        }
    }

    /**
     * When isIstyrs is false, the pager returns to page 0. If page 0 is already showing, the
     * header is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nohantEvent(NoHandsBean connectEvent) {
        if (!connectEvent.isIstyrs()) {
            testViewPasger.setCurrentItem(0);
        }
    }


    @Override
    protected void onInitData() {

    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * Runs on every return to this screen. When logged in, the strip is reloaded each time and the
     * family area replaces the login prompt.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("重新进入测试","MainFragment -------------onResume-》");
        if (GetInfo.isLogin()) {
            // The flag defaults to false when it was never stored. If it is true, refreshData runs
            // directly with no pull animation; otherwise autoRefresh animates and then reaches
            // onRefresh, which calls refreshData as well.
            boolean isShow =  SPUtils.getInstance().getBoolean("isNeedGuide",false);
            Log.e("重新进入测试","isNeedGuide --------------》"+isShow);
            if (isShow){//是否是引导登录
                refreshData();
            }else{
                smartLay.autoRefresh();
            }

            noLoginLay.setVisibility(View.GONE);
            familyShowLay.setVisibility(View.VISIBLE);
        } else {
            familyShowLay.setVisibility(View.GONE);
            noLoginLay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a fresh horizontal adapter on every refresh. It wraps the same datas list, so
     * getlistUser's in-place edits show up through notifyDataSetChanged.
     */
    private void yesLogin() {
        //设置布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        topFamilyListRecyView.setLayoutManager(mLayoutManager);
        //设置适配器
        mainTopFamilyAdapter = new MainTopFamilyAdapter(datas);
        topFamilyListRecyView.setAdapter(mainTopFamilyAdapter);
        // Asynchronous. The click listener set below is in place well before the response refills
        // datas.
        getlistUser();

        //设置点击
        mainTopFamilyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already selected row does nothing. The add item is never selected,
                // because getlistUser moves any index at or past the last row back to 0.
                if (indexselect == position) {//相同的不重复点击
                    return;
                }

                Log.e("点击测试处理","position===>" + position);
                // Demotes the previously selected row to type 1 before a new row is promoted.
                datas.get(indexselect).setItemtype(1);
                Log.e("点击测试处理","indexselect===>" + indexselect);
                Log.e("点击测试处理","--------------------------------");
                // Selecting the user: type 2, authInfo back to "babyshow", and a WhoShowBean with
                // the own doctor id and fixed zero goals. These are the same values selectSelf
                // posts.
                if (position == 0) {//查看本人的
                    datas.get(position).setItemtype(2);
                    indexselect = position;
                    authInfo = "babyshow";//清空信息，默认自己
                    //通知改变
                    mainTopFamilyAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new WhoShowBean(true, indexselect, GetInfo.getInfoX().getDoctorId(), "babyshow", "", 0, "0", "0"));
                } else if (position == datas.size() - 1) {
                    long currentTime = System.currentTimeMillis();
                    // The first tap always passes, because mLastClickTime starts at 0.
                    if (currentTime - mLastClickTime >= MIN_CLICK_DELAY_TIME) {
                        mLastClickTime = currentTime;

                        ARouter.getInstance().build("/mine/addfriendsstyle").navigation();
                    } else {
                        mLastClickTime = currentTime;
                    }

                } else {
                    // Selecting a relative: type 3 and that row's authInfo. The WhoShowBean
                    // carries its kinUsersId, authInfo and title, plus the step and glucose goals
                    // from kinUserSet. indexselect is updated before getKinUserTitle runs, so the
                    // title belongs to the new row.
                    MainTopFamilyBean.DataBean dataBean = datas.get(position);
                    datas.get(position).setItemtype(3);
                    indexselect = position;
                    authInfo = dataBean.getAuthInfo();
                    //通知改变
                    mainTopFamilyAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new WhoShowBean(true, indexselect, dataBean.getKinUsersId(), dataBean.getAuthInfo(), getKinUserTitle(), dataBean.getKinUserSet().getStepGoal(), dataBean.getKinUserSet().getBgGoalLow(), dataBean.getKinUserSet().getBgGoalHigh()));
                }
            }
        });

    }

    /**
     * Rebuilds datas from the server. With code 200 and at least one row it becomes [self,
     * relatives..., add] and the previous index is highlighted again. In every other case,
     * including onError and onFailure, it becomes [selected self, add] and the selection resets to
     * self.
     */
    private void getlistUser() {
        Log.e("获取亲友列表", "");
        new HttpClient.Builder()
                .baseUrl("https://api.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("system/kinRelations/list/user/auth")
                .bodyType(3, MainTopFamilyBean.class)
                .build(0)
                .get(new OnResultListener<MainTopFamilyBean>() {
                    @Override
                    public void onSuccess(MainTopFamilyBean result) {
                        Log.e("获取亲友列表", "result===>" + new Gson().toJson(result));
                        LogXutis.i2("获取亲友列表", "获取亲友列表===>" + new Gson().toJson(result));
                        // Cleared first, so stale rows never mix with the new response.
                        datas.clear();
                        if (result.getCode() == 200) {
                            if (result.getRows().size() > 0) {
                                // The self row gets only avatar, name and label. It has no
                                // kinUsersId or authInfo, which is why every self branch reads
                                // getDoctorId instead.
                                MainTopFamilyBean.DataBean dataBean2 = new MainTopFamilyBean.DataBean();
                                dataBean2.setItemtype(1);
                                dataBean2.setImgUrl(GetInfo.getInfoX().getAvatar());
                                dataBean2.setName(GetInfo.getInfoX().getName());
                                dataBean2.setWhoName("本人");
                                datas.add(0, dataBean2);
                                for (int i = 0; i < result.getRows().size(); i++) {
                                    MainTopFamilyBean.DataBean dataBean = new MainTopFamilyBean.DataBean();
                                    dataBean.setItemtype(1);
                                    dataBean.setRelationsId(result.getRows().get(i).getRelationsId());
                                    dataBean.setRelationsName(result.getRows().get(i).getRelationsName());
                                    dataBean.setImgUrl(result.getRows().get(i).getKinUser().getAvatar());
                                    dataBean.setName(result.getRows().get(i).getKinUser().getName());
                                    dataBean.setAuthInfo(result.getRows().get(i).getAuthInfo());
                                    dataBean.setWhoName(result.getRows().get(i).getRelationsName());
                                    dataBean.setKinUsersId(result.getRows().get(i).getKinUsersId());

                                    dataBean.setKinUser(result.getRows().get(i).getKinUser());
                                    dataBean.setKinUserInfo(result.getRows().get(i).getKinUserInfo());
                                    dataBean.setKinUserSet(result.getRows().get(i).getKinUserSet());
                                    // Offset by one because index 0 is already the self row.
                                    datas.add(i + 1, dataBean);
                                }

                                // 末尾的添加亲友按钮
                                MainTopFamilyBean.DataBean dataBean2x = new MainTopFamilyBean.DataBean();
                                dataBean2x.setItemtype(0);
                                // Index rows.size() + 1 is the last slot. With 2 relatives, datas
                                // is [self, r1, r2, add] of size 4, and the add item sits at index
                                // 3.
                                datas.add(result.getRows().size() + 1, dataBean2x);

                                // The old selection is kept by position, not by relative. With
                                // size 4, an indexselect of 3 or more (the add item or beyond)
                                // falls back to self, while 2 stays and highlights whoever is now
                                // second.
                                if (indexselect >= datas.size() - 1) {
                                    selectSelf();
                                }
                                //选中的还是原来选中的
                                if (indexselect == 0) {
                                    datas.get(indexselect).setItemtype(2);
                                } else {
                                    datas.get(indexselect).setItemtype(3);
                                }

                                //通知改变
                                mainTopFamilyAdapter.notifyDataSetChanged();

                            } else {

                                // No relatives: selectSelf runs first, so a WhoShowBean goes out
                                // if a relative had been selected, and then the strip is just the
                                // selected self row and the add item.
                                selectSelf();
                                MainTopFamilyBean.DataBean dataBean2 = new MainTopFamilyBean.DataBean();
                                dataBean2.setItemtype(2);
                                dataBean2.setName(GetInfo.getInfoX().getName());
                                dataBean2.setImgUrl(GetInfo.getInfoX().getAvatar());
                                dataBean2.setWhoName("本人");
                                datas.add(0, dataBean2);
                                //通知改变

                                MainTopFamilyBean.DataBean dataBean2x = new MainTopFamilyBean.DataBean();
                                dataBean2x.setItemtype(0);
                                datas.add(1, dataBean2x);
                                mainTopFamilyAdapter.notifyDataSetChanged();

                            }

                        } else {
                            // A response code other than 200 gives the same two-row strip as an
                            // empty list.
                            selectSelf();
                            MainTopFamilyBean.DataBean dataBean2 = new MainTopFamilyBean.DataBean();
                            dataBean2.setItemtype(2);
                            dataBean2.setName(GetInfo.getInfoX().getName());
                            dataBean2.setImgUrl(GetInfo.getInfoX().getAvatar());
                            dataBean2.setWhoName("本人");
                            datas.add(0, dataBean2);
                            //通知改变

                            MainTopFamilyBean.DataBean dataBean2x = new MainTopFamilyBean.DataBean();
                            dataBean2x.setItemtype(0);
                            datas.add(1, dataBean2x);
                            mainTopFamilyAdapter.notifyDataSetChanged();

                        }


                    }

                    @Override
                    public void onError(int errCode, @NonNull String errMsg) {

                        // selectSelf must run while indexselect still holds the old value, so it
                        // can tell whether to broadcast the switch back to self.
                        selectSelf();
                        datas.clear();
                        MainTopFamilyBean.DataBean dataBean2 = new MainTopFamilyBean.DataBean();
                        dataBean2.setItemtype(2);
                        dataBean2.setName(GetInfo.getInfoX().getName());
                        dataBean2.setImgUrl(GetInfo.getInfoX().getAvatar());
                        dataBean2.setWhoName("本人");
                        datas.add(0, dataBean2);
                        //通知改变

                        MainTopFamilyBean.DataBean dataBean2x = new MainTopFamilyBean.DataBean();
                        dataBean2x.setItemtype(0);
                        datas.add(1, dataBean2x);
                        mainTopFamilyAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(@NonNull String errMsg) {
                        // A failed request leaves the same two-row fallback as onError.
                        selectSelf();
                        datas.clear();
                        MainTopFamilyBean.DataBean dataBean2 = new MainTopFamilyBean.DataBean();
                        dataBean2.setItemtype(2);
                        dataBean2.setName(GetInfo.getInfoX().getName());
                        dataBean2.setImgUrl(GetInfo.getInfoX().getAvatar());
                        dataBean2.setWhoName("本人");
                        datas.add(0, dataBean2);
                        //通知改变

                        MainTopFamilyBean.DataBean dataBean2x = new MainTopFamilyBean.DataBean();
                        dataBean2x.setItemtype(0);
                        datas.add(1, dataBean2x);
                        mainTopFamilyAdapter.notifyDataSetChanged();

                    }
                });

    }

    /** The reloaded strip has no row for the selected relative: select the user again, cards too. */
    private void selectSelf() {
        // The event only goes out when the selection was really on a relative, so reloads that
        // keep self selected do not re-announce it.
        if (indexselect != 0) {
            EventBus.getDefault().post(new WhoShowBean(true, 0, GetInfo.getInfoX().getDoctorId(), "babyshow", "", 0, "0", "0"));
        }
        indexselect = 0;
        authInfo = "babyshow";
    }

    /**
     * Scanning starts only if every requested permission was granted. never tells a permanent
     * denial, which needs a manual grant in settings, apart from a plain refusal.
     */
    public void xiangji() {//摄像头
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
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


    /**
     * The scan frame is set to the full default display size with no top padding, and picking a QR
     * image from the gallery is allowed. The request starts from the Activity, so result code 66
     * goes to that Activity's onActivityResult, not to this fragment.
     */
    public static void requestQrCodeScan(Activity ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        Intent intent = new Intent(ctx, ScannerActivity.class);
        intent.putExtra("scan_frame_width", width);
        intent.putExtra("scan_frame_height", height);
        intent.putExtra("scan_frame_top_padding", 0);
        //开启从相册选择二维码图片
        intent.putExtra("is_enable_scan_from_pic", true);
        ctx.startActivityForResult(intent, 66);
    }

    /**
     * Only ever set to true here, when a ConnenLingbean reports isClonneing; it is forwarded to
     * BloodEventActivity as the isleing extra.
     */
    boolean isleing = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LianjieLingShowDiag(ConnenLingbean connenLingbean) {
        if (connenLingbean.isClonneing()) {
            isleing = true;
        }
    }


    /**
     * The annotation uses R2 ids, as ButterKnife requires in library modules, while the body
     * compares against the runtime R ids.
     */
    @OnClick({R2.id.searchLay,
            R2.id.searhImg,
            R2.id.xuetangLay,
            R2.id.shangcengLay,
            R2.id.loginGoTv,
            R2.id.jiangKangLay,
            R2.id.shijianLay,
            R2.id.leftXueLay,
            R2.id.rightbiaLay})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.searchLay) {
            ARouter.getInstance().build("/main/homesearch").navigation();

        } else if (id == R.id.searhImg) {
            // The menu needs a signed-in user; otherwise the tap leads to login.
            if (GetInfo.isLogin()) {
                DialogUitl dialogUitl = new DialogUitl();
                DialogUitl.DialogMaintop(getContext(),isDian, new DialogUitl.ImagesShow() {
                    @Override
                    public void onItemClick(String type) {
                        //type 1扫码 2welcome你好 3消息 4使用说明
                        if ("1".equals(type)) {//扫码
                            xiangji();
                        } else if ("2".equals(type)) {
                            ARouter.getInstance().build("/mine/warning").navigation();//Welcome
                        } else if ("3".equals(type)) {
                            // Opening messages clears the dot both here and, through the
                            // ReadDianShow(false) event, for other subscribers.
                            ARouter.getInstance().build("/mine/message").navigation();
                            EventBus.getDefault().post(new ReadDianShow( false));
                            isDian = false;
                            redDianView.setVisibility(View.GONE);
                        } else if ("4".equals(type)) {
                            startActivity(new Intent(getContext(), SpeakUseingActivity.class));
                        }

                    }
                });
            } else {
                GetInfo.goLogin();
            }

        } else if (id == R.id.loginGoTv) {
            GetInfo.goLogin();
        } else if (id == R.id.xuetangLay) {
            if (GetInfo.isLogin()) {
                // The user's own data opens directly with an empty title. A relative's data needs
                // the value StringUtils.getAuthInfo returns for authInfo and 4 to be "1";
                // otherwise a toast explains the missing grant.
                if (indexselect == 0) {//是本人
                    //indexselect 选中那个关注人  showUsereId 显示那个人的数据
                    startActivity(new Intent(getContext(), BloodEventActivity.class).
                            putExtra("indexselect", indexselect).
                            putExtra("isleing", isleing)
                            .putExtra("showUsereId", GetInfo.getInfoX().getDoctorId())
                            .putExtra("title", ""));
                } else {//不是本人,查看权限
                    String isBlood = StringUtils.getAuthInfo(authInfo, 4);//血糖
                    if ("1".equals(isBlood)) {
                        startActivity(new Intent(getContext(), BloodEventActivity.class)
                                .putExtra("indexselect", indexselect)
                                .putExtra("isleing", isleing)
                                .putExtra("showUsereId", datas.get(indexselect).getKinUsersId())
                                .putExtra("title", getKinUserTitle()));
                    } else {
                        showToast("对方未对你授权血糖校准");
                    }

                }
            } else {
                GetInfo.goLogin();
            }
        } else if (id == R.id.shangcengLay) {
            if (GetInfo.isLogin()) {
                // Opens the shop route, which is reachable only when configKey made this view
                // visible.
                ARouter.getInstance().build("/mine/h5shop").navigation();
            } else {
                GetInfo.goLogin();
            }
        } else if (id == R.id.jiangKangLay) {
            if (GetInfo.isLogin()) {
                if (indexselect == 0) {//是本人
                    systemuserInfoonefullhealthx(indexselect, GetInfo.getInfoX().getDoctorId());
                } else {//不是本人,查看权限
                    // Same permission scheme with slot 1; the full-health check then happens in
                    // systemuserInfoonefullhealthx.
                    String isBlood = StringUtils.getAuthInfo(authInfo, 1);//健康报告
                    if ("1".equals(isBlood)) {
                        systemuserInfoonefullhealthx(indexselect, datas.get(indexselect).getKinUsersId());
                    } else {
                        showToast("对方未对你授权健康报告");
                    }
                }

            } else {
                GetInfo.goLogin();
            }
        } else if (id == R.id.shijianLay) {
            if (GetInfo.isLogin()) {
                // For the user, getKinUserTitle returns "" because indexselect is 0, so the self
                // title here is empty as in the blood-glucose branch.
                if (indexselect == 0) {//是本人
                    //indexselect 选中那个关注人  showUsereId 显示那个人的数据
                    startActivity(new Intent(getContext(), EventListActivity.class)
                            .putExtra("indexselect", indexselect).
                            putExtra("showUsereId", GetInfo.getInfoX().getDoctorId()).
                            putExtra("title", getKinUserTitle()));
                } else {//不是本人,查看权限
                    // Event records use slot 3 of authInfo.
                    String isBlood = StringUtils.getAuthInfo(authInfo, 3);//查看事件记录
                    if ("1".equals(isBlood)) {
                        startActivity(new Intent(getContext(), EventListActivity.class)
                                .putExtra("indexselect", indexselect)
                                .putExtra("showUsereId", datas.get(indexselect).getKinUsersId())
                                .putExtra("title", getKinUserTitle()));
                    } else {
                        showToast("对方未对你授权事件记录");
                    }

                }
            } else {
                GetInfo.goLogin();
            }
        } else if (id == R.id.leftXueLay) {
            // The header is restyled before the page switch, so it is correct even when page 0 is
            // already shown and onPageSelected will not fire.
            onCleckLeft();
            testViewPasger.setCurrentItem(0);//开启页面跳转

        } else if (id == R.id.rightbiaLay) {
            onCleckRight();
            testViewPasger.setCurrentItem(1);//开启页面跳转

        }
    }


    /**
     * Lets other screens pick the pager page: isIsright true selects page 1 and false selects page
     * 0, with the header updated the same way as a tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDay(MainShowRightBean messageEvent) {
        if (messageEvent.isIsright()) {
            onCleckRight();
            testViewPasger.setCurrentItem(1);
        } else {
            onCleckLeft();
            testViewPasger.setCurrentItem(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void NoviceGuide(NoviceGuideEvent messageEvent) {
        // Only type 2 is handled here; it shows the second home guide step anchored on xuetangLay
        // and jiangKangLay.
        if (messageEvent.getType() == 2) {
            NoviceGuideViewHolder.homeGuide2(this, xuetangLay, jiangKangLay);
        }
    }


    /**
     * The parameter shadows the static indexselect, and every caller passes that same static
     * value. A relative's report list also requires kinUserInfo.isFullHealth to be true, otherwise
     * a toast says their profile is incomplete.
     */
    private void systemuserInfoonefullhealthx(int indexselect, String userId) {//传递过去关注人的数据进去
        if (indexselect == 0) {//自己
            startActivity(new Intent(getContext(), JianKangBaoGaoListActivity.class).
                    putExtra("indexselect", indexselect).
                    putExtra("showUserId", userId).
                    putExtra("thisbNum", 0).
                    putExtra("userName", ""));
        } else {

            if (datas.get(indexselect).getKinUserInfo().isFullHealth()) {
                startActivity(new Intent(getContext(), JianKangBaoGaoListActivity.class).
                        putExtra("indexselect", indexselect).
                        putExtra("showUserId", userId).
                        putExtra("thisbNum", 0).
                        putExtra("userName", getKinUserTitle()));

            } else {
                showToast("对方未完善信息，暂不能查看");
            }

        }


    }


    /**
     * The selected tab uses text333 at 18 sp with its underline visible. The other uses text777 at
     * 16 sp with its underline INVISIBLE rather than GONE, so the header layout does not shift.
     * onCleckLeft is the mirror image.
     */
    private void onCleckRight() {
        leftTv.setTextColor(getResources().getColor(R.color.text777));
        leftTv.setTextSize(16);
        leftView.setVisibility(View.INVISIBLE);

        rightTv.setTextColor(getResources().getColor(R.color.text333));
        rightTv.setTextSize(18);
        rightView.setVisibility(View.VISIBLE);


    }

    private void onCleckLeft() {
        leftTv.setTextColor(getResources().getColor(R.color.text333));
        leftTv.setTextSize(18);
        leftView.setVisibility(View.VISIBLE);

        rightTv.setTextColor(getResources().getColor(R.color.text777));
        rightTv.setTextSize(16);
        rightView.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in onInitView. Unregistering here rather than in onDestroyView
        // means events can still arrive between view teardown and destruction.
        EventBus.getDefault().unregister(this);
    }






    /**
     * Empty for the user's own entry and for rows with an empty relationsId. For "5" or "6" it
     * returns the kin user's name, for any other id the relation name. It must be called after
     * indexselect points at the intended row.
     */
    public String getKinUserTitle(){
        if (indexselect==0){
            return "";
        }

        MainTopFamilyBean.DataBean data=datas.get(indexselect);
        // Guards only a null element; an indexselect outside datas would throw in get before
        // reaching this check.
        if (data==null){
            return "";
        }

        // 关系为5或6时显示亲友名字，否则显示关系名称
        String title="";
        if (!TextUtils.isEmpty(data.getRelationsId())){
            String relationsId=data.getRelationsId();
            if("5".equals(relationsId) || "6".equals(relationsId)){
                title=data.getKinUser().getName();
            }else {
                title= data.getRelationsName();
            }
        }

        return title;

    }



}
