/*
 * Shows the signed-in doctor's profile (name, avatar and a hospital line) and five fund amounts on
 * a pull-to-refresh screen, and routes taps to other screens. setNameImg reads the profile from
 * GetInfo.getInfoX() and runs at several points: on first data load, on resume, on a
 * ChaneMineNameImgBean event whose isShowis is true, and after syncUserInfo stores new user data.
 * loadMoneyInfo fetches the fund counts into five string fields, and setMoneyInfo either shows
 * those fields or masks them, depending on the "lookMoney" preference. The same fields are passed
 * as extras to the withdraw and cash-detail screens. EventBus registration happens in onInitView
 * and is removed in onDestroy.
 */
package com.lantalin.emma_main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseFragment;
import com.lantalin.emma_common.bean.ChaneMineNameImgBean;
import com.lantalin.emma_common.bean.UserWithDrawApplyEvent;
import com.lantalin.emma_common.bean.classbean.DoctorMoneyInfoBean;
import com.lantalin.emma_common.bean.classbean.UserInfoBeanX;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.viewspeak.util.DataUtil;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.SPUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CustomAdapt so the screen-adaptation library reads the design size from isBaseOnWidth
 * and getSizeInDp instead of a global setting.
 */
public class MineFragment extends BaseFragment implements CustomAdapt{

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.headerImg)
    RoundedImageView headerImg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.doctor_info)
    TextView doctorInfo;
    @BindView(R.id.sumMoney)
    TextView sumMoney;
    @BindView(R.id.waitMoney)
    TextView waitMoney;
    @BindView(R.id.tixianMoney)
    TextView tixianMoney;
    @BindView(R.id.noTixianMoney)
    TextView noTixianMoney;
    @BindView(R.id.lookMoneyImg)
    ImageView lookMoneyImg;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    /**
     * Formatted amounts used by setMoneyInfo and by the navigation extras in onClick. Each starts
     * as "0", so both the display and the extras have a value before the first successful fetch. A
     * response with null data leaves the previous values in place.
     */
    private String sumMy="0";
    private String waitMy="0";
    private String tixianMy="0";
    /**
     * Not shown on this screen; it is only forwarded to the cash-detail screen under the key
     * "tixianMy".
     */
    private String tixianSuccessMy="0";
    private String noTixianMy="0";


    public MineFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments go into a Bundle rather than the constructor because the framework re-creates
     * fragments through the empty constructor and restores only the arguments.
     */
    public static MineFragment newInstance(String param1, String param2) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Binding must come first, because smartLay and the other views are null until ButterKnife
        // fills them.
        ButterKnife.bind(this, mRootView);
        // Needed for connectEvent and refreshMoney to receive events; it is paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // Load-more is turned off, so pull-down refresh is the only gesture this layout reacts to.
        smartLay.setEnableLoadMore(false);
        smartLay.setEnableAutoLoadMore(false);

      // A pull reloads both the funds and the profile. Only loadMoneyInfo's callbacks call
      // finishRefresh, so the spinner stops when the fund request ends, whatever syncUserInfo is
      // still doing.
      smartLay.setOnRefreshListener(new OnRefreshListener() {
          @Override
          public void onRefresh(RefreshLayout refreshLayout) {

            loadMoneyInfo();
            syncUserInfo();


          }
      });

    }
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }
    @Override
    protected void onInitData() {
        // The first load shows the cached profile and fetches funds; the profile sync from the
        // server runs only on pull-to-refresh.
        Log.e("我的页面test","我的页面ttttttttttttt");

        setNameImg();
        Log.e("不见问题提出","333333333");

        loadMoneyInfo();


    }

    /**
     * 医生昵称和头像
     */
    private void setNameImg(){
        // Does nothing when no user info is cached. An empty name or avatar leaves whatever the
        // view already shows.
        if(GetInfo.getInfoX()!=null) {

            if(!TextUtils.isEmpty(GetInfo.getInfoX().getName()))
            userName.setText(GetInfo.getInfoX().getName());

            if(!TextUtils.isEmpty(GetInfo.getInfoX().getAvatar())){
                ImgLoader.display(getContext(), GetInfo.getInfoX().getAvatar(),headerImg);
            }

            String dosinfo = "";
            // doctorType 0 yields "hospital  |  clinic  |  title". Any other value yields the
            // pharmacist label followed by the hospital, for example type 1 gives "药师  |
            // <hospital>". A null field is concatenated as the text "null".
            if(GetInfo.getInfoX().getDoctorType()==0){
                dosinfo = GetInfo.getInfoX().getHospital()+"  |  "+GetInfo.getInfoX().getClinic()+"  |  "+GetInfo.getInfoX().getTitle();
            }else{
                dosinfo = "药师  |  "+GetInfo.getInfoX().getHospital();
            }
            doctorInfo.setText(dosinfo);
        }
    }

    /**
     * 获取医生资金信息
     */
    public void loadMoneyInfo(){
        // All three callbacks call finishRefresh, so a pull-to-refresh always ends whether the
        // request succeeds, returns an error code or fails outright.
        new HttpClient.Builder()
                .loader(mContext)
                .baseUrl("https://app.example/app/")
                .url("doctor/cash/orderAndCashCount")
                .bodyType(3,DoctorMoneyInfoBean.class)
                .build(0)
                .get(new OnResultListener<DoctorMoneyInfoBean>() {
                    @Override
                    public void onSuccess(DoctorMoneyInfoBean result) {
                        smartLay.finishRefresh();

                        Log.e("医生资金信息","===>"+new Gson().toJson(result));
                        // Only code 200 updates the fields. Any other code shows the server
                        // message as a toast and leaves the amounts and their display unchanged.
                        if(result.getCode() == 200){
                            DoctorMoneyInfoBean.DataBean data = result.getData();

                            // When data is null the fields keep their old values, but setMoneyInfo
                            // below still runs and re-applies the current show/hide state.
                            if(data!=null){
                                sumMy = DataUtil.formatDouble(data.getCountCommission());

                                // The pending amount combines available and frozen commission
                                // through DataUtil.add, then formats the result through
                                // DataUtil.formatDouble.
                                waitMy =  DataUtil.formatDouble( String.valueOf(DataUtil.add(data.getAvailableCommission(),data.getFrozenCommission())));
                                tixianMy = DataUtil.formatDouble(data.getAvailableCommission());
                                // The withdrawn figure combines successful and in-progress cash
                                // the same way.
                                tixianSuccessMy = DataUtil.formatDouble(String.valueOf(DataUtil.add(data.getSuccessCash(),data.getProcessingCash())));
                                noTixianMy = DataUtil.formatDouble(data.getFrozenCommission());
                            }

                            setMoneyInfo();

                        }else{
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        smartLay.finishRefresh();

                    }

                    @Override
                    public void onFailure(String msg) {
                        smartLay.finishRefresh();

                    }
                });
    }

    @Override
    protected void lazyLoad() {

    }

    //接收EventBus广播，刷新医生昵称和头像
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void connectEvent(ChaneMineNameImgBean connectEvent) {
        if(GetInfo.getInfoX()!=null) {
            Log.e("我的页面test","GetInfo.getInfoX().getAvatar()===>"+GetInfo.getInfoX().getAvatar());
            if (connectEvent.isShowis()) {
                setNameImg();
            }
        }
    }
    //接收EventBus广播，提现申请后刷新资金信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMoney(UserWithDrawApplyEvent event) {
        // Re-fetches fund amounts after a withdrawal event, but only while user info exists.
        if(GetInfo.getInfoX()!=null) {
            loadMoneyInfo();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Redraws the profile when returning from other screens, but only when both cached info
        // exists and the user is logged in.
        if(GetInfo.getInfoX()!=null && GetInfo.isLogin())
        setNameImg();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed fragment and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }



    /**
     * The ids listed here are attached with debounced listeners by MineFragment_ViewBinding. The
     * QR code, profile, withdraw and cash-list entries require login and otherwise call
     * GetInfo.goLogin. Help, settings, about, customer chat, feedback list and the eye toggle act
     * without a login check.
     */
    @OnClick({R.id.qrcodeLay,R.id.userInfoLay,R.id.tixianBtn,R.id.moneyListBtn,R.id.helpLay,R.id.settingLay,R.id.aboutmeLay,R.id.wecatLay,R.id.lookMoneyImg,R.id.facebookLay})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.qrcodeLay) {
                if(GetInfo.isLogin()){
                    ARouter.getInstance().build("/mine/myqrcode").navigation();
                }else{
                    GetInfo.goLogin();
                }

        } else if (id == R.id.helpLay) {

                ARouter.getInstance().build("/login/webagrenmenst").withString("url","https://app.example/community/help/userGuide.html").withString("title","帮助中心").navigation();

        } else if (id == R.id.userInfoLay) {
                if(GetInfo.isLogin()){
                    ARouter.getInstance().build("/mine/personaldata").navigation();
                }else{
                    GetInfo.goLogin();
                }

        } else if (id == R.id.tixianBtn) {
                if(GetInfo.isLogin()){
                    // Passes all five current amounts, so the withdraw screen receives "0" values
                    // if no fetch has succeeded yet.
                    ARouter.getInstance().build("/mine/withdraw").withString("sumMy",sumMy).withString("waitMy",waitMy).withString("tixianMy",tixianMy).withString("tixianSuccessMy",tixianSuccessMy).withString("noTixianMy",noTixianMy).navigation();

                }else{
                    GetInfo.goLogin();
                }
        } else if (id == R.id.moneyListBtn) {
                if(GetInfo.isLogin()){
                    // Sends tixianSuccessMy under the key "tixianMy", and leaves tixianMy itself
                    // out.
                    ARouter.getInstance().build("/mine/cashdetail").withString("sumMy",sumMy).withString("waitMy",waitMy).withString("tixianMy",tixianSuccessMy).withString("noTixianMy",noTixianMy).navigation();
                }else{
                    GetInfo.goLogin();
                }

        } else if (id == R.id.settingLay) {

                ARouter.getInstance().build("/mine/setting").navigation();

        } else if (id == R.id.wecatLay) {
                Log.e("在线客服","在线客服xiaii1111111111");
                // Adds a ClickUtil.canClick() check on top of the binding's debounce before the
                // chat opens.
                if(ClickUtil.canClick()){
                    Log.e("在线客服","在线客服22222222222222");

                    // Opens a chat through ContactUtils with a fixed contact id and display name.
                    ContactUtils.startChatTestActivity("iaFPGrCLayZMfwF4ENl9s1iScjXV9ja7",1,"益宝客服","");
                }
        } else if (id == R.id.aboutmeLay) {
                ARouter.getInstance().build("/mine/aboutus").navigation();

        } else if (id == R.id.lookMoneyImg) {   //查看资金
                // Flips the stored flag, reading false when it was never set, then redraws so the
                // icon and amounts match the new value.
                SPUtils.getInstance().put("lookMoney",!SPUtils.getInstance().getBoolean("lookMoney",false));
                setMoneyInfo();
        } else if (id == R.id.facebookLay) {
                ARouter.getInstance().build("/mine/facebooklist").navigation();
        }
    }

    /**
     * 设置资金金额显示
     */
    public void setMoneyInfo(){
        // Real amounts appear only when the flag is true; otherwise all four views show "****"
        // next to the close icon.
        if(SPUtils.getInstance().getBoolean("lookMoney")){
            lookMoneyImg.setImageResource(R.mipmap.mine_look_money_open);
            sumMoney.setText(sumMy);
            waitMoney.setText(waitMy);
            tixianMoney.setText(tixianMy);
            noTixianMoney.setText(noTixianMy);
        }else{
            lookMoneyImg.setImageResource(R.mipmap.mine_look_money_close);
            sumMoney.setText("****");
            waitMoney.setText("****");
            tixianMoney.setText("****");
            noTixianMoney.setText("****");
        }
    }

    /**
     * 同步用户数据
     */
    private void syncUserInfo(){

        // Sends the token header and the doctor id. On code 200 it stores the returned data as
        // JSON under Constants.DoctorInfo and redraws the profile. Non-200 responses, errors and
        // failures change nothing.
        new HttpClient.Builder()
                .baseUrl("https://app.example/app/")
                .addHeader(Constants.Authorization+GetInfo.getToken())
                .url("doctor/user/one")
                .bodyType(3,UserInfoBeanX.class)
                .params("doctorId",GetInfo.getDoctorId())
                .build(0)
                .get(new OnResultListener<UserInfoBeanX>() {
                    @Override
                    public void onSuccess(UserInfoBeanX result) {
                        Log.e("获取用户数据","re"+"===========88888========>0"+new Gson().toJson(result));

                        if(result.getCode()==200){
                            // Serializes only the data part of the response, not the wrapper
                            // holding the code.
                            String res = new Gson().toJson(result.getData());
                            Log.e("获取用户数据","re"+"=========99999==========>0"+res);
                            SPUtils.getInstance().put(Constants.DoctorInfo,res);
                            setNameImg();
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

    /**
     * Returning false makes the adaptation library scale by screen height instead of width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {

        // Design height in dp that the layout is scaled against.
        return 844;

    }
}
