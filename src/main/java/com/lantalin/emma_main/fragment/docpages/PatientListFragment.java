/*
 * Shows the doctor's contact list grouped under a letter index bar and, when doctorType is 1, a
 * panel of grade entries. getUserList fetches up to 500 relation rows. It clears and refills
 * rowLists, indexMap and starList and hands them to letterSetData.setDats. The letter-bar listener
 * then reads indexMap to scroll. Pull-to-refresh and three EventBus events all rerun getUserList.
 * The righttopImg button toggles zhichengLay and fills chengRecyView from listTYpeBean, which
 * topRight fetches once and caches. EventBus registration is made in onInitView and undone in
 * onDestroy.
 */
package com.lantalin.emma_main.fragment.docpages;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseFragment;
import com.lantalin.emma_common.bean.ChangeNickName;
import com.lantalin.emma_common.bean.DeleteSickEvent;
import com.lantalin.emma_common.bean.PatientlisBean;
import com.lantalin.emma_common.bean.Shahth;
import com.lantalin.emma_common.bean.classbean.ListTYpeBean;
import com.lantalin.emma_common.bean.deleteHUIhUA;
import com.lantalin.emma_common.bean.showNawhere;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.lettview.LetterIndexAdapter;
import com.lantalin.emma_common.view.lettview.LetterIndexModel;
import com.lantalin.emma_common.view.lettview.LetterIndexView;
import com.lantalin.emma_common.view.lettview.LetterSetData;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatientListFragment extends BaseFragment {

    @BindView(R2.id.recycler)
    RecyclerView recycler;
    @BindView(R2.id.huantv)
    TextView huantv;
    @BindView(R2.id.topshowTv)
    TextView topshowTv;
    @BindView(R2.id.righttopImg)
    ImageView righttopImg;
    @BindView(R2.id.vLetterIndex)
    LetterIndexView vLetterIndex;
    @BindView(R2.id.smartLay)
    SmartRefreshLayout smartLay;
    @BindView(R2.id.no_contentLay)
    LinearLayout noContentLay;
    @BindView(R2.id.zhichengLay)
    LinearLayout zhichengLay;
    @BindView(R2.id.closeView)
    View closeView;
    @BindView(R2.id.closeLayx)
    LinearLayout closeLayx;
    @BindView(R2.id.chengRecyView)
    RecyclerView chengRecyView;
    @BindView(R2.id.yioryaoLay)
    RelativeLayout yioryaoLay;





    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;
    private LetterIndexAdapter adapter;
    /**
     * Created in onInitView. Holds the rows of the most recent successful fetch and is passed to
     * setDats.
     */
    List<PatientlisBean.RowsBean> rowLists;
    /**
     * Maps a letter to its adapter position. setDats fills it, the letter-bar listener reads it,
     * and it is cleared before each refill.
     */
    private Map<String, Integer> indexMap = new HashMap<>();
    private List<LetterIndexModel> starList = new ArrayList<>();
    LetterSetData letterSetData;

    /**
     * True while zhichengLay is hidden, meaning the next righttopImg click will open it.
     */
    private boolean zhicheng = true;

    ZhiChengAdapter zhiChengAdapter;
    /**
     * Cached grade response, null until topRight succeeds. While it is null, righttopImg clicks
     * re-request it.
     */
    ListTYpeBean listTYpeBean;

    /**
     * Stores both strings in the arguments Bundle so onCreate can read them back into mParam1 and
     * mParam2, including after the fragment is recreated.
     */
    public static PatientListFragment newInstance(String param1, String param2) {
        PatientListFragment fragment = new PatientListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public PatientListFragment() {
        // Required empty public constructor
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
    protected int getLayoutResource() {
        return R.layout.fragment_patient_list;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Binding must happen before any bound field is touched below. Registering lets the
        // @Subscribe methods receive events; onDestroy unregisters.
        ButterKnife.bind(this,mRootView);
        EventBus.getDefault().register(this);

        huantv.setText("我的好友");
        rowLists = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LetterIndexAdapter();
        recycler.setAdapter(adapter);
        vLetterIndex.setOnStateChangeListener(new LetterIndexView.OnStateChangeListener() {
            @Override
            public void onStateChange(int eventAction, int position, String letter, int itemCenterY) {
                //根据索引，定位到RecyclerView上面
                Integer itemIndex = indexMap.get(letter);
                // A letter with no rows has no map entry, so touching it does nothing.
                if (itemIndex != null) {
                    // The offset-0 call that follows puts the header at the top of the viewport,
                    // not merely somewhere on screen.
                    recycler.scrollToPosition(itemIndex);
                    ((LinearLayoutManager) recycler.getLayoutManager()).scrollToPositionWithOffset(itemIndex, 0);
                }
            }
        });
        // Puts "#" at index 0 of the letter bar.
        vLetterIndex.addLetter(0, "#");
        // Must exist before getUserList runs, because the success callback calls setDats on it.
        letterSetData = new LetterSetData(getContext());
        getUserList();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("xin66xin","点击一次 一一一");
                LetterIndexModel bean = (LetterIndexModel) adapter.getData().get(position);
                // Header rows are ignored. Only content rows open the detail page, passing userId
                // and doctorRelationId.
                if(bean.itemType==LetterSetData.ITEM_TYPE_CONTENT){
                    ARouter.getInstance().build( "/sick/sickinfo").withString("userId",bean.userId)
                            .withString("doctorRelationId",bean.doctorRelationId).navigation();
                }



            }
        });

        // The whole list comes in one 500-row page, so load-more is disabled and only pull-down
        // refresh is active.
        smartLay.setEnableLoadMore(false);
        smartLay.setEnableAutoLoadMore(false);
        smartLay.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getUserList();
            }
        });






    }




    /**
     * Reloads the relation list. Every refresh path uses it, and each call replaces the shown data
     * rather than appending to it.
     */
    private void getUserList(){
        // Checked on every reload, so yioryaoLay follows the current doctorType.
        if (GetInfo.getInfoX().getDoctorType() == 1) {
            yioryaoLay.setVisibility(View.VISIBLE);
        }else{
            yioryaoLay.setVisibility(View.GONE);
        }
        new HttpClient.Builder()
                .baseUrl("https://app.healthapp.example/app/")
                .url("doctor/relation/list/doctor")
                .bodyType(3, PatientlisBean.class)
                .params("doctorId", GetInfo.getDoctorId())
                .params("pagenum", "1")
                .params("pagesize",  "500")
                .build(0)
                .get(new OnResultListener<PatientlisBean>() {
                    @Override
                    public void onSuccess(PatientlisBean result) {
                        // The spinner is stopped first so it also stops when the response code is
                        // not 200.
                        smartLay.finishRefresh();
                        Log.e("获取用户数据", "re=================>0" + new Gson().toJson(result));
                        if (result.getCode() == 200) {
                            // Clearing all three before refilling stops repeated refreshes from
                            // duplicating rows or leaving stale letters in indexMap.
                            rowLists.clear();
                            indexMap.clear();
                            starList.clear();
                            // Null rows leave rowLists empty, so the empty-state branch below is
                            // taken.
                            if (result.getRows() != null) {
                                rowLists.addAll(result.getRows());
                            }

                            if (GetInfo.getInfoX().getDoctorType() == 1) {//药师
                                topshowTv.setText(result.getMsg());
                            }
                            letterSetData.setDats(indexMap, starList, adapter, rowLists);


                            // For example, 0 rows makes noContentLay visible and hides recycler; 3
                            // rows does the reverse.
                            if(result.getRows()!=null&&result.getRows().size()>0){
                                noContentLay.setVisibility(View.GONE);
                                recycler.setVisibility(View.VISIBLE);
                            }else{
                                noContentLay.setVisibility(View.VISIBLE);
                                recycler.setVisibility(View.GONE);
                            }

                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // On error or failure the previously shown list stays untouched.
                        smartLay.finishRefresh();

                    }

                    @Override
                    public void onFailure(String message) {
                        smartLay.finishRefresh();
                    }
                });
    }

    @Override
    protected void onInitData() {

        if (GetInfo.getInfoX().getDoctorType() == 1) {//药师
            topRight();
        }
    }

    @OnClick({R2.id.searchImg,R2.id.addImg, R2.id.righttopImg, R2.id.closeView, R2.id.closeLayx,R2.id.lookmoreBtn})
    public void onClick(View view) {
        // Dispatch is by view id. Any id not listed in @OnClick never reaches here.
        int id = view.getId();
        if (id == R.id.searchImg) {
            ARouter.getInstance().build( "/sick/searchsick").withInt("type",2).navigation();
        } else if (id ==R.id.closeView||id ==R.id.closeLayx) {
            // Resetting zhicheng keeps the righttopImg toggle in step, so its next click opens the
            // panel again.
            zhichengLay.setVisibility(View.GONE);
            zhicheng = true;
        } else if (id == R.id.righttopImg) {
            // With a cached response the list is rebuilt at once. Without one, the panel below
            // still opens immediately and fills when topRight's response arrives through setDatas.
            if(listTYpeBean!=null){
                setYaoshiDats();
            }else{
                topRight();
            }

            // Alternates open and closed on each click, starting open because zhicheng begins
            // true.
            if (zhicheng) {
                zhichengLay.setVisibility(View.VISIBLE);
                zhicheng = false;
            } else {
                zhichengLay.setVisibility(View.GONE);
                zhicheng = true;
            }
        } else if (id==R.id.addImg) {
            ARouter.getInstance().build( "/mine/addfriendsstyle").navigation();

        } else if (id==R.id.lookmoreBtn) {

            // The doctor id is appended as a query parameter to the page address.
            ARouter.getInstance().build( "/login/webagrenmenst")
                    .withString("url", "https://app.healthapp.example/app/doctor/grade/h5?doctorId=" + GetInfo.getDoctorId())
                    .navigation();
        }
    }


    /**
     * Builds a fresh layout manager and adapter on every call. listTYpeBean must be non-null.
     */
    private void setYaoshiDats() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        chengRecyView.setLayoutManager(linearLayoutManager);
        zhiChengAdapter = new ZhiChengAdapter(R.layout.zhichengitem, listTYpeBean.getData());
        chengRecyView.setAdapter(zhiChengAdapter);
        zhiChengAdapter.notifyDataSetChanged();
    }


    /**
     * Requests the dictionary entries of type doctor_grade.
     */
    private void topRight() {
        new HttpClient.Builder()
                .baseUrl("https://app.healthapp.example/app/")
                .url("system/dict/data/list/type")
                .bodyType(3, ListTYpeBean.class)
                .params("dictType", "doctor_grade")

                .build(0)
                .get(new OnResultListener<ListTYpeBean>() {
                    @Override
                    public void onSuccess(ListTYpeBean result) {
                        Log.e("药师等级", "药师等级===>" + new Gson().toJson(result));
                        if(result!=null){
                        // A non-200 code only shows the message, and the cache stays unchanged.
                        if (200 == result.getCode()) {
                            setDatas(result);
                        } else {
                            showToast(result.getMsg());
                        }
                    }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Errors are only logged. listTYpeBean stays null, so the next righttopImg
                        // click retries.
                        Log.e("疾病百科列表", "onError===>" + message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("疾病百科列表", "onFailure===>" + message);
                    }
                });
    }

    /**
     * Caching the response lets later toggles skip the network request.
     */
    private void setDatas(ListTYpeBean result) {
        listTYpeBean = result;
        setYaoshiDats();

    }


    @Override
    protected void lazyLoad() {

    }

    /**
     * EventBus delivers on the main thread, so the view updates in getUserList are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Shahth(Shahth result) {   //刷新数据
        getUserList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNawhere(showNawhere result) {//切换界面
        Log.e("我的缓存这", "exxxxx===>" + result.isShowsa());
        // True restores the title that onInitView sets initially.
        if (result.isShowsa()) {
            huantv.setText("我的好友");
        } else {
            huantv.setText("我的患者");
        }
    }


    /**
     * Two refreshList overloads exist, and EventBus routes to each by its event parameter type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(DeleteSickEvent event) {  //删除好友
        getUserList();
        // For example, user id 42 yields "c2c_42".
        String ConversationID = String.format("c2c_%s", event.getUserIdsa());

        // The reload and the conversation deletion run independently, so a failed deletion does
        // not affect the list.
        ConversationProvider provider = new ConversationProvider();
        provider.deleteConversation(ConversationID, new IUIKitCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                super.onSuccess(data);
                Log.e("删除会话", "onSuccess");
                // Tells other subscribers that the conversation is gone.
                EventBus.getDefault().post(new deleteHUIhUA(true));

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                super.onError(module, errCode, errMsg);
                Log.e("删除会话", "onError222==>" + errMsg);
            }

            @Override
            public void onError(int errCode, String errMsg, Void data) {
                super.onError(errCode, errMsg, data);
                Log.e("删除会话", "onError111==>" + errMsg);
            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(ChangeNickName event) {  //修改备注
        getUserList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onInitView, so a destroyed fragment stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
