/*
 * Shows the user's orders in five swipeable pages, one MyOrderFragment per status title, linked to
 * a sliding tab bar. The activity is reached through the ARouter path "/mine/myordering", and its
 * search icon navigates to "/mine/searchOrder".
 */
package com.lantalin.emma_mine.order;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.lantalin.emma_mine.order.myorderfragment.MyOrderFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/mine/myordering")
public class MyOrderActivity extends BaseActivity {

    @BindView(R2.id.titleView)
    TextView titleView;
    @BindView(R2.id.iv_right)
    ImageView btnRight;
    @BindView(R2.id.btn_back)
    LinearLayout btnBack;
    @BindView(R2.id.commTabLay)
    SlidingTabLayout commTabLay;
    @BindView(R2.id.me2Viewpager)
    ViewPager me2Viewpager;

    ViewPagerAdapter viewPagerAdapter;
    ArrayList<Fragment> datas;
    /**
     * Tab titles. Their order fixes each fragment's index, so entry i matches
     * MyOrderFragment.newInstance("", i).
     */
    String[] toptitel = new String[]{"全部", "待付款", "待收货", "已完成", "退款"};
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        titleView.setText("我的订单");
        btnRight.setImageResource(R.mipmap.search);
        datas = new ArrayList<>();
        for (int i = 0; i < toptitel.length; i++) {
            // The index i is the only argument that differs between the five fragments.
            datas.add(MyOrderFragment.newInstance("", i));
        }
        // 初始化ViewPager适配器
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), datas);
        me2Viewpager.setAdapter(viewPagerAdapter);
        // 绑定TabLayout和ViewPager
        commTabLay.setViewPager(me2Viewpager, toptitel);
        // A limit equal to the tab count keeps every created page alive, so switching tabs doesn't
        // destroy the other fragments.
        me2Viewpager.setOffscreenPageLimit(toptitel.length);
        commTabLay.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only the first tab's title font changes: bold when it is selected, normal
                // otherwise. This code never restyles the other titles.
                if (position == 0) {
                    commTabLay.getTitleView(0).setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                } else {
                    commTabLay.getTitleView(0).setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Every callback here is empty, so swipes trigger nothing beyond the tab bar's own
        // syncing.
        me2Viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Opens on the first tab.
        commTabLay.setCurrentTab(0);
    }
    @OnClick({R2.id.btn_back, R2.id.iv_right})
    public void onClick(View view){
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.iv_right) {
            //搜索
            ARouter.getInstance().build("/mine/searchOrder").navigation();
        }
    }
}
