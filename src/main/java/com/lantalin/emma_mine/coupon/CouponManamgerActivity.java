/*
 * Hosts three coupon lists in a swipeable pager under a sliding tab strip, one CouponFragment per
 * title, each created with its tab index as the status filter. main binds the views, builds the
 * fragments, connects the pager to the adapter and tabs, and selects the first tab. The header
 * buttons either close the screen or open two routes handled elsewhere.
 */
package com.lantalin.emma_mine.coupon;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.view.maintab.ViewPagerAdapter;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/mine/couponmanamger")
public class CouponManamgerActivity extends BaseActivity {

    @BindView(R2.id.commTabLay)
    SlidingTabLayout commTabLay;
    @BindView(R2.id.me2Viewpager)
    ViewPager me2Viewpager;

    /**
     * Order matters: each title's index becomes the status passed to the fragment at that
     * position, so index 0 gets status 0.
     */
    String[] toptitel = new String[]{"未使用", "已使用", "已过期"};
    @BindView(R2.id.backImg)
    LinearLayout backImg;
    @BindView(R2.id.yiduTv)
    TextView yiduTv;
    @BindView(R2.id.qujuanzhongxin)
    LinearLayout qujuanzhongxin;
    ArrayList<Fragment> datas;
    Fragment couponFragment;
    ViewPagerAdapter viewPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_manamger;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);

        datas = new ArrayList<>();
        // One fragment per title; three titles give statuses 0, 1 and 2.
        for (int start = 0; start < toptitel.length; start++) {
            datas.add(CouponFragment.newInstance("", start));
        }
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), datas);
        me2Viewpager.setAdapter(viewPagerAdapter);
        commTabLay.setViewPager(me2Viewpager, toptitel);
        // A limit equal to the page count keeps all three fragments attached instead of releasing
        // distant ones while swiping.
        me2Viewpager.setOffscreenPageLimit(toptitel.length);
        commTabLay.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only the first tab's title changes weight: bold while it is selected, normal
                // when another tab is chosen.
                if (position == 0) {
                    commTabLay.getTitleView(0).setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);//设置字体加粗
                } else {
                    commTabLay.getTitleView(0).setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);//设置字体正常
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        me2Viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // Selects the first tab explicitly once the pager and tab strip are connected.
        commTabLay.setCurrentTab(0);
    }



    @OnClick({R2.id.backImg, R2.id.yiduTv, R2.id.qujuanzhongxin})
    public void onClick(View view) {
        // One handler serves all three bound views, so it branches on the id: backImg closes the
        // screen, and yiduTv and qujuanzhongxin each open their own route.
        int id = view.getId();
        if (id == R.id.backImg) {
            finish();
        } else if (id == R.id.yiduTv) {
            ARouter.getInstance().build("/payweb/paycoupondiat").navigation();
        } else if (id == R.id.qujuanzhongxin) {
            ARouter.getInstance().build("/payweb/payactivity").navigation();
        }
    }

    private void getCouponList() {
    }


}
