/*
 * Hosts a single-tab health encyclopedia pager plus a top bar whose search, message and menu
 * controls route to other screens. ButterKnife binding and EventBus registration happen in
 * onInitView. After that, onInitData builds one child page per title and links the pager to the
 * sliding tab strip. ReadDianShow events arrive on the main thread until onDestroy unregisters,
 * and they drive the red-dot flag isDian, which the top-right menu dialog also reads. The menu's
 * first entry asks for camera permission and, once it is granted, opens the QR scanner sized to
 * the screen.
 */
package com.lantalin.emma_main.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseFragment;
import com.lantalin.emma_common.bean.ReadDianShow;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.adapter.healthencycloped.ViewPagerAdapter;
import com.lantalin.emma_main.ui.shiyongshuoming.SpeakUseingActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.qrcode.ScannerActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HealthEncyclopediaFragment extends BaseFragment {
    /**
     * Bundle keys written by newInstance and read back under the same names in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R2.id.searchLay)
    RelativeLayout searchLay;
    @BindView(R2.id.messagimg)
    ImageView messagimg;
    @BindView(R2.id.commTabLay)
    SlidingTabLayout commTabLay;
    @BindView(R2.id.me2Viewpager)
    ViewPager myViewPage;
    String[] TopTitle;
    ArrayList<Fragment> datas;

    ViewPagerAdapter viewPagerAdapter;

    private String mParam1;
    private String mParam2;

    public HealthEncyclopediaFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HealthEncyclopediaFragment.
     */
    public static HealthEncyclopediaFragment newInstance(String param1, String param2) {
        HealthEncyclopediaFragment fragment = new HealthEncyclopediaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments passed through setArguments are restored when the framework recreates the
        // fragment, unlike constructor parameters, which is why the required empty constructor
        // takes none.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor instead of
        // newInstance, and both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_health_encyclopedia;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Binding must come before anything touches the @BindView fields, since they are null
        // until this call assigns them.
        ButterKnife.bind(this, mRootView);
        // Pairs with the unregister in onDestroy; without this registration isShowReadDian never
        // receives ReadDianShow posts.
        EventBus.getDefault().register( this);
    }

   @BindView(R2.id.rightTopLay)
    RelativeLayout rightTopLay;
    @BindView(R2.id.redDianView)
    View redDianView;
    boolean isindextopBlode = true;
    /**
     * Mirrors whether the red dot is visible and is passed to DialogMaintop on each top-right
     * click.
     */
    boolean isDian = false;
    /**
     * MAIN thread mode delivers on the UI thread, which the setVisibility calls need. Hiding uses
     * GONE rather than INVISIBLE, so the dot also gives up its layout space.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isShowReadDian(ReadDianShow readDianShow) {
        Log.e("是否显示红点","3333333333333");
        if(readDianShow.isShow()){
            isDian = true;
            redDianView.setVisibility(View.VISIBLE);
        }else{
            isDian = false;
            redDianView.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onInitData() {
        // One title means one page: the loop below runs once with i = 0 and adds
        // Health2Fragment.newInstance("", 0).
        TopTitle = new String[]{"健康百科", };
        datas=new ArrayList<>();

        for (int i=0;i<TopTitle.length;i++){
            Health2Fragment health2Fragment=new Health2Fragment();
            datas.add(Health2Fragment.newInstance("",i));
        }

        // The child fragment manager ties the nested pages' lifecycle to this fragment rather than
        // to the host activity.
        viewPagerAdapter=new ViewPagerAdapter(getChildFragmentManager(),datas);
        myViewPage.setAdapter(viewPagerAdapter);
        // The title count must match the adapter's page count, and the loop guarantees this by
        // creating one fragment per title.
        commTabLay.setViewPager(myViewPage, TopTitle);
        myViewPage.setOffscreenPageLimit(1);

        // Only the first tab's title is restyled: bold when position 0 is selected and normal for
        // any other position.
        commTabLay.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if(position==0){
                    commTabLay.getTitleView(0).setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);
                }else {
                    commTabLay.getTitleView(0).setTypeface(Typeface.SANS_SERIF,Typeface.NORMAL);
                }
            }
            @Override
            public void onTabReselect(int position) {
            }
        });

        myViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selects the first page explicitly once the pager and tab strip are wired together.
        commTabLay.setCurrentTab(0);

    }
    /**
     * Opens the scanner only when every requested permission is granted, so a partial grant does
     * nothing. On denial, the never flag chooses between a message about permanent refusal and a
     * generic failure message.
     */
    public void xiangji(){
        XXPermissions.with(HealthEncyclopediaFragment.this).permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // The scan result goes to the host Activity, not this fragment,
                            // because requestQrCodeScan calls startActivityForResult on the
                            // Activity.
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
    @Override
    protected void lazyLoad() {

    }

    /**
     * The annotation uses R2 ids while the body compares R ids. In ButterKnife library modules, R2
     * holds final copies usable in annotations and R holds the runtime values.
     */
    @OnClick({R2.id.searchLay,R2.id.messagimg,R2.id.rightTopLay})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.searchLay) {
            ARouter.getInstance().build("/main/homesearch").withInt("type", 1).navigation();
        } else if (id == R.id.messagimg) {

            // When the user is already logged in, tapping the message icon does nothing; it only
            // redirects logged-out users to login.
            if(!GetInfo.isLogin()){
                GetInfo.goLogin();
            }

        } else if (id == R.id.rightTopLay) {
            // The menu dialog opens only for logged-in users. isDian is read at click time, so it
            // reflects the latest event received.
            if(GetInfo.isLogin()){
                new DialogUitl().DialogMaintop(getContext(),isDian, new DialogUitl.ImagesShow() {
                    @Override
                    public void onItemClick(String num) {
                        // The dialog reports choices as the strings "1" to "4". Calling equals on
                        // the literal means a null num falls through every branch without
                        // throwing.
                        if("1".equals(num)){
                            xiangji();
                        }else if("2".equals(num)){
                            ARouter.getInstance().build("/mine/warning").navigation();
                            //预警通知
                        }else if("3".equals(num)){
                            ARouter.getInstance().build("/mine/message").navigation();
                            // Broadcasts the cleared state to other subscribers. This fragment is
                            // registered too, so isShowReadDian also receives it, and the next two
                            // lines set the same state directly.
                            EventBus.getDefault().post(new ReadDianShow(false));
                            isDian = false;
                            redDianView.setVisibility(View.GONE);
                            //消息
                        }else if("4".equals(num)){
                            //说明书
                            startActivity(new Intent(getContext(), SpeakUseingActivity.class));
                        }
                    }
                });
            }else{
                GetInfo.goLogin();
            }
        }
    }



    /**
     * Sizes the scan frame to the full display width and height with no top padding, and enables
     * scanning from a saved picture. ctx must be a non-null Activity.
     */
    public static void requestQrCodeScan(Activity ctx) {
        WindowManager windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        int mCropWidth = windowManager.getDefaultDisplay().getWidth();
        int mCropHeight = windowManager.getDefaultDisplay().getHeight();

        Intent intent = new Intent(ctx, ScannerActivity.class);
        intent.putExtra("scan_frame_width", mCropWidth);
        intent.putExtra("scan_frame_height", mCropHeight);
        intent.putExtra("scan_frame_top_padding", 0);
        intent.putExtra("is_enable_scan_from_pic", true);
        // 0x42 is the request code that identifies this scan's result in the Activity's
        // onActivityResult.
        ctx.startActivityForResult(intent, 0x42);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy stops event delivery for the rest of the fragment's
        // teardown.
        EventBus.getDefault().unregister(this);
    }
}
