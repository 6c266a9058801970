/*
 * Shows one tab's list of the user's coupons in a vertical RecyclerView, filtered by the integer
 * status passed to newInstance. onCreate reads that status from the arguments, onInitView binds
 * the list view, and onInitData builds the adapter over a shared list, fetches rows over HTTP with
 * status-dependent sort parameters and appends them on success. Tapping the use button on a row
 * whose status flag is 0 opens the consultation route and closes the host activity.
 */
package com.lantalin.emma_mine.coupon;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantalin.emma_common.BaseFragment;
import com.lantalin.emma_common.adapter.CouponAdapter;
import com.lantalin.emma_common.bean.CouponBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CouponFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CouponFragment extends BaseFragment {

    @BindView(R2.id.recyView)
    RecyclerView recyView;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    /**
     * Status filter for this tab; it is sent as statusFlag and also picks the sort order.
     */
    private int mParam2;

    public CouponFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CouponFragment.
     */
    public static CouponFragment newInstance(String param1, int param2) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        // Values travel through the arguments Bundle so they survive recreation of the fragment;
        // onCreate copies them back into the fields.
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam2 stays 0, so the fragment behaves like the first status.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getInt(ARG_PARAM2);
        }
    }

    /**
     * Backing list shared with couponAdapter; the request callback appends to it and the click
     * handler indexes into it by adapter position.
     */
    List<CouponBean.RowsBean> datas;
    CouponAdapter couponAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // recyView stays null until this runs, and onInitData dereferences it.
        ButterKnife.bind(this, mRootView);
    }

    @Override
    protected void onInitData() {
        datas = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyView.setLayoutManager(linearLayoutManager);
        couponAdapter = new CouponAdapter(R.layout.coupon_item, datas);
        recyView.setAdapter(couponAdapter);
        // Status 0 sorts ascending by end_time and 1 descending by use_time; 2 or any other value
        // keeps both as empty strings.
        String asc = "";
        String order = "";
        switch (mParam2) {
            case 0:
                asc = "asc";
                order = "end_time";
                break;
            case 1:
                asc = "desc";
                order = "use_time";
                break;
            case 2:

                break;
        }
        // Tab 1, for example, sends statusFlag=1, isAsc=desc and orderByColumn=use_time, with the
        // token from GetInfo in the authorization header.
        new HttpClient.Builder()
                .baseUrl("https://app.backend.example/app/")

                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/userCoupon/list/user")
                .bodyType(3, CouponBean.class)
                .params("statusFlag", mParam2 + "")
                .params("isAsc", asc)
                .params("orderByColumn", order)
                .build(0)
                .get(new OnResultListener<CouponBean>() {
                    @Override
                    public void onSuccess(CouponBean result) {

                        Log.e("获取用户数据", "re===========88888========>0" + new Gson().toJson(result));
                        // Rows are added only when the body's code is 200; onFailure and onError
                        // do nothing, so the list stays as it was.
                        if (result.getCode() == 200) {
                            datas.addAll(result.getRows());
                            // A full refresh is needed because rows were appended straight into
                            // the list the adapter already holds.
                            couponAdapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onError(int error_code, String message) {

                    }
                });


        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the shiyongTv child reacts; position indexes datas, which holds the
                // adapter's items.
                if (view.getId() == R.id.shiyongTv) {
                    // Flag 0 navigates to the consultation route with whereNum 0 and then finishes
                    // the host activity; flags 1 and above do nothing.
                    if (datas.get(position).getStatusFlag() == 0) {
                        showToast("去使用");
                        ARouter.getInstance().build("/main/consultation").withInt("whereNum", 0).navigation();
                        getActivity().finish();
                    }else if (datas.get(position).getStatusFlag() == 1){

                    }else{

                    }
                }
            }
        });
    }


}
