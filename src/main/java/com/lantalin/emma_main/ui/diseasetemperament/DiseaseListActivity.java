/*
 * Shows a two-pane disease browser. The left list holds departments loaded from the server. The
 * right list holds that department's diseases, flattened into rows grouped by department name,
 * under a floating group header that follows scrolling. main binds the views and calls
 * departmentlistx, whose success highlights the first department and calls onRightClick.
 * onRightClick rebuilds the right list, its adapter and its scroll listener, then calls
 * diseasedepartmentx to fill them. Tapping another department repeats onRightClick, and tapping a
 * disease opens DiseaseTemperamentActivity with its disease_id.
 */
package com.lantalin.emma_main.ui.diseasetemperament;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.adapter.departadapter.DeparyLeftAdapter;
import com.lantalin.emma_common.adapter.departadapter.DeparyRightdapter;
import com.lantalin.emma_common.bean.DepartRight2Bean;
import com.lantalin.emma_common.bean.DepartRightBean;
import com.lantalin.emma_common.bean.departmentBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class DiseaseListActivity extends BaseActivity {

    @BindView(R2.id.backImg)
    LinearLayout backImg;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.serachLay)
    RelativeLayout serachLay;
    @BindView(R2.id.leftRecyView)
    RecyclerView leftRecyView;
    @BindView(R2.id.RightRecyView)
    RecyclerView RightRecyView;
    @BindView(R2.id.float_er_title_tv)
    TextView floatTitle;


    /**
     * Backing list of leftAdapter. It is created empty in main and filled in place by
     * departmentlistx, so it must stay the same instance the adapter was given.
     */
    List<departmentBean.DataBean> dataLeft;
    DeparyLeftAdapter leftAdapter;
    /**
     * Index of the department whose diseases are shown. It starts at 0 to match the department
     * that departmentlistx selects by default, so tapping that first row does nothing until
     * another row has been chosen.
     */
    private int lastSelPosition = 0;


    /**
     * A new list is made on every onRightClick. diesasedepartmentx compares the list it captured
     * against this field, so a response for a department that is no longer selected is dropped.
     */
    List<DepartRightBean.DataBean> rightList;
    DeparyRightdapter rightAdapter;
    /**
     * Kept so the previous department's listener can be removed before a new one is added. Without
     * this, each department switch would stack another listener on RightRecyView.
     */
    private RecyclerView.OnScrollListener rightScrollListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_disease_list;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);

        // Binding must run before titleTv or the RecyclerViews are touched. It also wires onClick
        // to backImg and serachLay.
        ButterKnife.bind(this);

        titleTv.setText("疾病百科");

        dataLeft = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        leftRecyView.setLayoutManager(manager);
        leftAdapter = new DeparyLeftAdapter(R.layout.leftitem_poart, dataLeft);
        leftRecyView.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Re-selecting the current department is ignored, so its list is not requested
                // again.
                if (lastSelPosition == position)
                    return;

                lastSelPosition = position;

                onRightClick(dataLeft.get(position).getDepartment_code());

                // Only one department is highlighted: every flag is cleared before the tapped
                // row's flag is set, and then the whole list is redrawn.
                for (int i = 0; i < dataLeft.size(); i++) {
                    dataLeft.get(i).setShow(false);
                }
                dataLeft.get(position).setShow(true);
                leftAdapter.notifyDataSetChanged();
            }
        });

        // Passing null still marks the view clickable, so taps on the floating header are absorbed
        // instead of reaching the row under it.
        floatTitle.setOnClickListener(null);

        // The right pane stays empty until this request succeeds and calls onRightClick.
        departmentlistx();
    }

    /**
     * 点击左侧item
     *
     * @param department_code
     */
    private void onRightClick(String department_code) {
        //        滚动时标题切换

        rightList = new ArrayList<>();
        // A fresh layout manager and adapter are built for each department and bound to the new
        // rightList. The scroll listener below captures this rightmanager, so the two are replaced
        // together.
        final LinearLayoutManager rightmanager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RightRecyView.setLayoutManager(rightmanager);
        rightAdapter = new DeparyRightdapter(R.layout.rightitem_poart, rightList);
        RightRecyView.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes rightList directly, because the adapter was given that same
                // list.
                goDetail(rightList.get(position).getDisease_id());
            }
        });

        if (rightScrollListener != null) {
            RightRecyView.removeOnScrollListener(rightScrollListener);
        }
        rightScrollListener = new RecyclerView.OnScrollListener() {
            // Header height, re-read on each scroll state change. It is 0 until the first such
            // change, so the push-up offset below has no effect in onScrolled calls made before
            // then.
            int suspendBarHeight;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                suspendBarHeight = floatTitle.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 单独处理未满一页的情况
                if (rightList.isEmpty()) return;
                // With a single row there is no next row to push the header, so only its group
                // name is shown.
                if (rightList.size() <= 1) {
                    floatTitle.setText(rightList.get(0).getGroupName());
                    return;
                }

                // 获取可视的第一个view
                int topPosition = rightmanager.findFirstVisibleItemPosition();
                // A negative value means no child is laid out yet.
                if (topPosition < 0) return;

                View topView = rightmanager.findViewByPosition(topPosition);


                DepartRightBean.DataBean bean = rightList.get(topPosition);

                // 获得firstChildPosition的相邻下一个position
                int secondPosition = rightmanager.findFirstVisibleItemPosition() + 1;
                // The row just below the top row decides whether the header gets pushed, because
                // rows flagged isSuspend begin a new group.
                View secondView = rightmanager.findViewByPosition(secondPosition);

                DepartRightBean.DataBean bean1 = rightList.get(secondPosition);
                // 如果滑动的距离满足启动置顶 并且 下个view满足置顶
                if (dy > 0) {
                    // 向上滑动状态，当下一个view接触悬浮条，滑动下一个view及第一个view
                    if (dy < 200 && bean1.isSuspend()) {
                        // 下一个view 接触悬浮title条
                        if (secondView.getY() < suspendBarHeight) {
                            // Shifts the header up by the overlap. For example, a 60px header and
                            // a next-group row at y=45 give setY(-15), so the old header slides
                            // out as the new group arrives.
                            floatTitle.setY(secondView.getY() - suspendBarHeight);
                        }

                        // 下一个view不接触悬浮title条,且当前接触title条
                    } else if (dy < 200 && !bean1.isSuspend()) {
                        // 无操作
                        // 一次滑动的距离超出了一个itemView，需要重置悬浮条（向上滑动状态下）
                    } else {
                        // For a step of 200px or more in one callback, the header is put back at 0
                        // instead of following the next row.
                        floatTitle.setY(0);
                    }

                    // 向上滑动状态，当第一个view接触悬浮条，滑动第一个view
                    if (bean.isSuspend() && topView != null && topView.getY() <= 0) {
                        // Once the top row is a group's first row and has reached the top edge,
                        // the header is pinned at 0 again.
                        floatTitle.setY(0);
                    }
                    // 其他状态向上滑动 无操作
                    // 向下滑动状态处理悬浮条的移动
                } else {
                    // 上一个view不处于悬浮状态，且下一个view接触悬浮条，则实现悬浮条随着下一个view移动
                    if (bean1.isSuspend() && secondView.getY() < suspendBarHeight) {
                        // When scrolling down, the header follows the next group's first row while
                        // the two overlap, using the same offset as the upward case.
                        float secondViewY = secondView.getY();
                        if (secondViewY < suspendBarHeight) {
                            floatTitle.setY(secondViewY - suspendBarHeight);
                        } else {
                            floatTitle.setY(0);
                        }

                    } else { // 其他状态向下滑动 悬浮title复位为第一个view高度
                        // In every other downward case the header sits at 0.
                        floatTitle.setY(0);
                    }
                }

                // 设置它为悬浮条上title
                floatTitle.setText(bean.getGroupName());
            }
        };
        // The old listener was removed above, so only this one is attached to RightRecyView.
        RightRecyView.addOnScrollListener(rightScrollListener);


        // The request runs last, after the new list, adapter and listener exist, so its result has
        // somewhere to go.
        diseasedepartmentx(department_code);
    }

    private void diseasedepartmentx(String department_code) {
        // Captures the list that is current when the request starts. onSuccess uses it to detect
        // that a later onRightClick has replaced rightList.
        final List<DepartRightBean.DataBean> requestList = rightList;

        new HttpClient.Builder()
                .baseUrl("https://app.health-api.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/nocode/disease/department/v2")
                .bodyType(3, DepartRight2Bean.class)
                .params("departmentCode", department_code)
                .build(0)
                .get(new OnResultListener<DepartRight2Bean>() {
                    @Override
                    public void onSuccess(DepartRight2Bean result) {
                        Log.e("科室列表", "右    jibingx===>" + new Gson().toJson(result));
                        if (200 == result.getCode()) {
                            // A response for a department that is no longer selected is ignored,
                            // so it cannot fill the newer list.
                            if (requestList != rightList) return;
                            rightList.clear();
                            if (result.getData() != null && result.getData().size() > 0) {

                                // Flattens groups into rows. Each disease becomes one row carrying
                                // its group's department code and name, and the first disease of
                                // each group is flagged isSuspend so the scroll listener knows
                                // where a header begins. For example, group A with 2 diseases and
                                // group B with 1 give rows A0(suspend), A1, B0(suspend).
                                for (int i = 0; i < result.getData().size(); i++) {
                                    DepartRight2Bean.DataBean dataBean = result.getData().get(i);
                                    for (int k = 0; k < dataBean.getDiseaseList().size(); k++) {
                                        DepartRight2Bean.ChildenBean bean = dataBean.getDiseaseList().get(k);
                                        DepartRightBean.DataBean dataBean1 = new DepartRightBean.DataBean();
                                        dataBean1.setDisease_id(bean.getDisease_id());
                                        dataBean1.setGroupCode(dataBean.getDepartment_code());
                                        dataBean1.setGroupName(dataBean.getDepartment_name());
                                        dataBean1.setName(bean.getName());
                                        if (k == 0) {
                                            dataBean1.setSuspend(true);
                                        } else {
                                            dataBean1.setSuspend(false);
                                        }
                                        rightList.add(dataBean1);
                                    }
                                }
                                // Redraws once, after the whole flattened list has been built.
                                rightAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Failures are only logged; nothing is shown to the user.
                        Log.e("科室列表", "onError===>" + msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e("科室列表", "onFailure===>" + msg);
                    }
                });
    }

    private void goDetail(String disease_id) {
        // The same "disease_id" extra key is used by SearchDiseaseActivity when it opens
        // DiseaseTemperamentActivity.
        startActivity(new Intent(this, DiseaseTemperamentActivity.class).putExtra("disease_id", disease_id));
    }


    private void departmentlistx() {

        // This request passes loader(this) and no parameters. The per-department disease request
        // passes neither a loader nor anything but departmentCode.
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.health-api.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("emma/nocode/department/list")
                .bodyType(3, departmentBean.class)
                .build(0)
                .get(new OnResultListener<departmentBean>() {
                    @Override
                    public void onSuccess(departmentBean result) {
                        Log.e("科室列表", "jibingx===>" + new Gson().toJson(result));
                        if (200 == result.getCode()) {
                            if (result.getData() != null && result.getData().size() > 0) {
                                // Appends into the list the adapter already holds. This runs only
                                // once, from main, so nothing is cleared first.
                                dataLeft.addAll(result.getData());

                                // Highlights the first department, matching lastSelPosition's
                                // initial 0, and its diseases are loaded just below.
                                dataLeft.get(0).setShow(true);

                                leftAdapter.notifyDataSetChanged();

                                // 默认获取第一 个
                                onRightClick(dataLeft.get(0).getDepartment_code());

                            }

                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Log.e("科室列表", "onError===>" + msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.e("科室列表", "onFailure===>" + msg);
                    }
                });
    }


    @OnClick({R2.id.backImg, R2.id.serachLay})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImg) {
            finish();
        } else if (id == R.id.serachLay) {
            startActivity(new Intent(this, SearchDiseaseActivity.class));
        }
    }
}
