/*
 * Shows the feedback categories fetched from the dictionary endpoint for type advice_type_doctor,
 * and opens the submit screen for the row the user taps. main binds the views and registers with
 * EventBus. It then wires a vertical list whose adapter is built on mData and calls loadData,
 * which refills that same list when the request succeeds. A tapped row passes its dictValue as the
 * adviceType extra. When the submit screen posts a SubmitFaceBookStatusEvent of TYPE_SUBMIT,
 * refund closes this screen too, so the user lands past both screens.
 */
package com.lantalin.emma_mine.facebook;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.SubmitFaceBookStatusEvent;
import com.lantalin.emma_common.bean.classbean.ListTYpeBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.lantalin.emma_mine.facebook.adapter.FaceBookListAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Title: 意见反馈
 */
@Route(path = "/mine/facebooklist")
public class FaceBookListActivity extends BaseActivity {

    @BindView(R2.id.backImgLay)
    LinearLayout backImgLay;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.recycler)
    RecyclerView recycler;
    /**
     * Changed in place by loadData and read by position in the row click handler, so it must stay
     * in the order the adapter shows.
     */
    private  List<ListTYpeBean.DataBean> mData;
    private  FaceBookListAdapter mAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_book_list;
    }
    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy undoes it.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        titleTv.setText("意见反馈");
        // Created before the adapter, which receives this list when it is constructed.
        mData=new ArrayList<>();
        LinearLayoutManager manager=new LinearLayoutManager(FaceBookListActivity.this,LinearLayoutManager.VERTICAL,false);
        recycler.setLayoutManager(manager);
        mAdapter=new FaceBookListAdapter(R.layout.face_book_list_item,mData);
        recycler.setAdapter(mAdapter);
        loadData();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData directly; the dictValue becomes the adviceType that the
                // submit screen reads from its intent and sends back in its JSON.
                ARouter.getInstance()
                        .build("/mine/submitfacebook")
                        .withString("adviceType",mData.get(position).getDictValue())
                        .navigation();
            }
        });
    }

    @OnClick(R2.id.backImgLay)
    public void onClick() {
        finish();
    }

    private void loadData() {
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://service.example/api/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("system/dict/data/list/type")
                .bodyType(3, ListTYpeBean.class)
                .params("dictType", "advice_type_doctor")
                .build(0)
                .get(new OnResultListener<ListTYpeBean>() {
                    @Override
                    public void onSuccess(ListTYpeBean result) {
                        // A 200 code replaces all rows. Any other code shows the server message
                        // and leaves the current rows as they were.
                        if (result.getCode()==200) {
                            mData.clear();
                            mData.addAll(result.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                          showToast(result.getMsg());
                        }
                    }
                    @Override
                    public void onError(int code, String message) {
                        // Request errors and transport failures only show a toast; the list keeps
                        // its current rows.
                        showToast(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Delivered on the main thread so finish() runs there; events of any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refund(SubmitFaceBookStatusEvent event) {
        if (event.getType()==SubmitFaceBookStatusEvent.TYPE_SUBMIT){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
