/*
 * Fragment that shows the fragment_main_other layout and has ButterKnife bind that layout's views
 * into its annotated fields once the root view exists. newInstance packs two strings into the
 * argument Bundle, and onCreate reads them back into mParam1 and mParam2. onInitView binds the
 * views and stores the child FragmentManager. Taps on the five annotated layouts are routed to
 * onClick.
 */
package com.lantalin.emma_main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseFragment;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.adapter.healthencycloped.ViewPagerAdapter;

import java.util.ArrayList;

public class MainOtherFragment extends BaseFragment {
    /**
     * The same keys are used by newInstance to write and by onCreate to read, so they must match
     * for the values to round-trip.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    FragmentTransaction transaction;
    ViewPagerAdapter viewPagerAdapter;
    private FragmentManager fragmentManager;
    BloodLeftFragment bloodLeftFragment;
    MainOther2Fragment minRightfragment;
    @BindView(R.id.xuetangLay)
    LinearLayout xuetangLay;
    @BindView(R.id.jiangKangLay)
    LinearLayout jiangKangLay;
    @BindView(R.id.shijianLay)
    LinearLayout shijianLay;
    @BindView(R.id.leftTv)
    TextView leftTv;
    @BindView(R.id.leftView)
    View leftView;
    @BindView(R.id.leftXueLay)
    LinearLayout leftXueLay;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.rightView)
    View rightView;
    @BindView(R.id.rightbiaLay)
    LinearLayout rightbiaLay;
    private String mParam1;
    private String mParam2;
    ArrayList<Fragment> datas;


    /**
     * The values go through setArguments, so the framework hands them back when it recreates the
     * fragment. A null param is stored as-is and is read back as null.
     */
    public static MainOtherFragment newInstance(String param1, String param2) {
        MainOtherFragment fragment = new MainOtherFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without arguments, such as through the plain constructor, keeps
        // mParam1 and mParam2 null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main_other;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // ButterKnife.bind finds MainOtherFragment_ViewBinding for this class and fills the
        // @BindView fields from mRootView, throwing IllegalStateException if any bound id is
        // missing there.
        ButterKnife.bind(this, mRootView);
        // The child manager ties any fragments added through it to this fragment's lifecycle
        // rather than to the activity's.
        fragmentManager = getChildFragmentManager();

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onInitData() {

    }



    /**
     * These ids must match the clickable views wired in MainOtherFragment_ViewBinding. Each tap
     * arrives through a debouncing listener that passes the clicked view here.
     */
    @OnClick({R.id.xuetangLay, R.id.jiangKangLay, R.id.shijianLay, R.id.leftXueLay, R.id.rightbiaLay})
    public void onClick(View view) {
        // None of the bound views trigger any action yet
        switch (view.getId()) {
            case R.id.xuetangLay:
                break;
            case R.id.jiangKangLay:
                break;
            case R.id.shijianLay:
                break;
            case R.id.leftXueLay:
                break;
            case R.id.rightbiaLay:
                break;
        }
    }
}
