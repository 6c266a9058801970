/*
 * Shows the current user's saved addresses in one of two modes chosen by the "numWhere" extra.
 * With 0, tapping a row returns that address to the caller; with any other value the screen only
 * manages addresses. The list is fetched again in every onResume, so changes made in
 * AdressActivity appear when the user comes back. Editing and adding both open AdressActivity, and
 * editing passes the address in the Bundle shape that screen reads.
 */
package com.lantalin.emma_mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.AdresslistBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.lantalin.emma_mine.order.adapter.AdressAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AdressListManagerActivity extends BaseActivity {

    @BindView(R2.id.titleView)
    TextView titleView;
    @BindView(R2.id.btn_back)
    LinearLayout btnBack;

    @BindView(R2.id.adressRec)
    RecyclerView adressRec;
    @BindView(R2.id.addAdressLay)
    LinearLayout addAdressLay;

    AdressAdapter adressAdapter;
    /**
     * Backing list shared with adressAdapter. It is cleared and refilled in place; assigning a new
     * list would leave the adapter showing the old one.
     */
    List<AdresslistBean.RowsBean> datas;
    /**
     * 0 selects pick mode and any other value manage mode; a missing extra gives 0.
     */
    int numWhere=0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_adress_list_manager;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        // getIntents runs before the adapter setup because the row-tap registration below depends
        // on numWhere.
        getIntents();
        datas=new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        adressRec.setLayoutManager(layoutManager);//
        adressAdapter = new AdressAdapter(R.layout.adress_item, datas);
        adressRec.setAdapter(adressAdapter);
        // Only pick mode registers a row tap, so in manage mode tapping a row does nothing.
        if(numWhere==0){
            adressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("rowsshow", datas.get(position));
                    // The caller receives result code 77 and a "rows" Bundle holding the address
                    // under "rowsshow"; this screen then closes.
                    setResult(77,new Intent().putExtra("rows", bundle));
                    finish();
                }
            });

        }
        adressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the edit icon reacts here; other child clicks reported by the adapter are
                // ignored.
                if (view.getId() == R.id.editImg) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("rowsshow", datas.get(position));
                    // 66 is simply a nonzero adresstype, which opens AdressActivity in edit mode.
                    startActivity(new Intent(AdressListManagerActivity.this, AdressActivity.class).putExtra("adresstype",66).putExtra("rows", bundle));
                }
            }
        });
    }
    private void getIntents() {
        Intent intent = getIntent();
        numWhere=intent.getIntExtra("numWhere",0);
        if(numWhere==0){
            titleView.setText("选择地址");
        }else {
            titleView.setText("地址管理");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume covers the first display and every return from adding, editing
        // or deleting.
        shopaddresslistuserIdx();
    }

    private void shopaddresslistuserIdx() {
        // Clearing first means an empty or failed reply leaves an empty list rather than stale or
        // doubled rows.
        datas.clear();
        adressAdapter.notifyDataSetChanged();
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.service.example/app/")//
                .addHeader(Constants.Authorization + GetInfo.getToken())//
                .url("shop/address/list/userId")//
                .bodyType(3, AdresslistBean.class)//
                .params("userId", GetInfo.getDoctorId())//
                .build(0)//
                .get(new OnResultListener<AdresslistBean>() {
                    @Override
                    public void onSuccess(AdresslistBean result) {
                        Log.e("地址列表", "result===>" + new Gson().toJson(result));
                        // Rows are added only for code 200 with a non-empty list; in every other
                        // case the cleared list stays empty.
                        if (result.getCode()==200&&result.getRows()!=null&&result.getRows().size()>0){
                            datas.addAll(result.getRows());
                            adressAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("地址列表", "onError===>" + message );
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("地址列表", "onFailure===>" + message);
                    }
                });
    }

    @OnClick({R2.id.btn_back, R2.id.addAdressLay})
    public void onClick(View view){
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.addAdressLay) {
            if (ClickUtil.canClick()){
                // Opens create mode with adresstype 0; the new address shows up after the resume
                // reload.
                startActivity(new Intent(this, AdressActivity.class).putExtra("adresstype",0));
            }
        }
    }
}
