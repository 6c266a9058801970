/*
 * Shows a full-screen, two-column department picker built from a JSON array embedded in the class.
 * The left list holds the top-level entries, and the right list shows the children of whichever
 * left entry is selected. Callers construct it, call init() to build the dialog, find its views,
 * wire clicks and load data, then call showDialog(). The listener can be set at any point before
 * confirm is tapped. Both selections live in the two adapters as selection positions; confirm
 * reads their results, hands a code and a name to the listener, and closes the dialog.
 */
package com.lantalin.emma_main.uiconsultation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalin.emma_common.R;
import com.lantalin.emma_common.bean.KeShiDataBean;
import com.lantalin.emma_main.uiconsultation.adapter.KeShiLeftAdapter;
import com.lantalin.emma_main.uiconsultation.adapter.KeShiRightdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Each init() call builds a new Dialog, new backing lists and new adapters, replacing whatever an
 * earlier call created.
 */
public class SelectKeShiDialog {

    /**
     * Null until init() runs; showDialog and dismiss check for null before touching it.
     */
    private Dialog selectDialog;
    private Context mContext;
    private TextView cancleText, confirmText;
    private RecyclerView leftRecyView, rightRecyView;


    /**
     * Backing list for the left adapter, filled from dataJson by initData; the handlers change it
     * in place with clear and addAll rather than assigning a new list.
     */
    List<KeShiDataBean> leftList;
    KeShiLeftAdapter leftAdapter;
    /**
     * Backing list for the right adapter, holding the children of the selected left entry; it
     * stays empty when that entry's children array is empty.
     */
    List<KeShiDataBean.RightDataItem> rightList;
    KeShiRightdapter rightAdapter;

    /**
     * Stays null until setOnItemClickListener is called; confirm then skips the callback but still
     * closes the dialog.
     */
    private OnItemClickListener onItemClickListener;

    //************************* 数据 ************************
    private String dataJson = "[\n" +
            "    {\n" +
            "        \"code\":1,\n" +
            "        \"val\":\"妇科\",\n" +
            "        \"children\":[]\n" +
            "    },\n" +
            "    {\n" +
            "        \"code\":2,\n" +
            "        \"val\":\"儿科\",\n" +
            "        \"children\":[\n" +
            "            {\n" +
            "                \"code\":\"fb\",\n" +
            "                \"val\":\"新生儿科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"fa\",\n" +
            "                \"val\":\"小儿科\"\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"code\":3,\n" +
            "        \"val\":\"内科\",\n" +
            "        \"children\":[\n" +
            "            {\n" +
            "                \"code\":\"ai\",\n" +
            "                \"val\":\"感染科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"ah\",\n" +
            "                \"val\":\"血液病科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"ag\",\n" +
            "                \"val\":\"风湿免疫科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"af\",\n" +
            "                \"val\":\"内分泌与代谢科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"ae\",\n" +
            "                \"val\":\"肾内科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"ad\",\n" +
            "                \"val\":\"消化内科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"ac\",\n" +
            "                \"val\":\"神经内科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"ab\",\n" +
            "                \"val\":\"心血管内科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"aa\",\n" +
            "                \"val\":\"呼吸内科\"\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"code\":4,\n" +
            "        \"val\":\"皮肤性病科\",\n" +
            "        \"children\":[\n" +
            "            {\n" +
            "                \"code\":\"hb\",\n" +
            "                \"val\":\"性病科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"ha\",\n" +
            "                \"val\":\"皮肤科\"\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"code\":6,\n" +
            "        \"val\":\"营养科\",\n" +
            "        \"children\":[]\n" +
            "    },\n" +
            "    {\n" +
            "        \"code\":7,\n" +
            "        \"val\":\"骨伤科\",\n" +
            "        \"children\":[\n" +
            "            {\n" +
            "                \"code\":\"cc\",\n" +
            "                \"val\":\"创伤科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"cb\",\n" +
            "                \"val\":\"关节科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"ca\",\n" +
            "                \"val\":\"脊柱科\"\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"code\":8,\n" +
            "        \"val\":\"男科\",\n" +
            "        \"children\":[]\n" +
            "    },\n" +
            "    {\n" +
            "        \"code\":9,\n" +
            "        \"val\":\"外科\",\n" +
            "        \"children\":[\n" +
            "            {\n" +
            "                \"code\":\"bj\",\n" +
            "                \"val\":\"甲状腺乳腺外科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"bi\",\n" +
            "                \"val\":\"普外科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"bh\",\n" +
            "                \"val\":\"肛肠科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"bg\",\n" +
            "                \"val\":\"泌尿外科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"bf\",\n" +
            "                \"val\":\"康复科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"be\",\n" +
            "                \"val\":\"烧伤科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"bd\",\n" +
            "                \"val\":\"肝胆外科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"bc\",\n" +
            "                \"val\":\"神经外科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"bb\",\n" +
            "                \"val\":\"心脏与血管外科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"ba\",\n" +
            "                \"val\":\"胸外科\"\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"code\":11,\n" +
            "        \"val\":\"肿瘤及防治科\",\n" +
            "        \"children\":[\n" +
            "            {\n" +
            "                \"code\":\"md\",\n" +
            "                \"val\":\"肿瘤中医科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"mc\",\n" +
            "                \"val\":\"介入与放疗中心\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"mb\",\n" +
            "                \"val\":\"肿瘤外科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"ma\",\n" +
            "                \"val\":\"肿瘤内科\"\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"code\":12,\n" +
            "        \"val\":\"中医科\",\n" +
            "        \"children\":[\n" +
            "            {\n" +
            "                \"code\":\"oe\",\n" +
            "                \"val\":\"中医儿科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"od\",\n" +
            "                \"val\":\"中医男科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"oc\",\n" +
            "                \"val\":\"中医妇科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"ob\",\n" +
            "                \"val\":\"中医外科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"oa\",\n" +
            "                \"val\":\"中医内科\"\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"code\":13,\n" +
            "        \"val\":\"口腔颌面科\",\n" +
            "        \"children\":[]\n" +
            "    },\n" +
            "    {\n" +
            "        \"code\":14,\n" +
            "        \"val\":\"耳鼻咽喉科\",\n" +
            "        \"children\":[\n" +
            "            {\n" +
            "                \"code\":\"jc\",\n" +
            "                \"val\":\"咽喉科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"jb\",\n" +
            "                \"val\":\"鼻科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"ja\",\n" +
            "                \"val\":\"耳科\"\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"code\":15,\n" +
            "        \"val\":\"眼科\",\n" +
            "        \"children\":[]\n" +
            "    },\n" +
            "    {\n" +
            "        \"code\":16,\n" +
            "        \"val\":\"整型美容科\",\n" +
            "        \"children\":[]\n" +
            "    },\n" +
            "    {\n" +
            "        \"code\":17,\n" +
            "        \"val\":\"精神心理科\",\n" +
            "        \"children\":[\n" +
            "            {\n" +
            "                \"code\":\"nb\",\n" +
            "                \"val\":\"心理科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"na\",\n" +
            "                \"val\":\"精神科\"\n" +
            "            }\n" +
            "        ]\n" +
            "    },\n" +
            "    {\n" +
            "        \"code\":21,\n" +
            "        \"val\":\"产科\",\n" +
            "        \"children\":[]\n" +
            "    },\n" +
            "    {\n" +
            "        \"code\":22,\n" +
            "        \"val\":\"报告解读科\",\n" +
            "        \"children\":[\n" +
            "            {\n" +
            "                \"code\":\"qi\",\n" +
            "                \"val\":\"预防保健科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"qh\",\n" +
            "                \"val\":\"体检中心\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"qg\",\n" +
            "                \"val\":\"麻醉科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"qf\",\n" +
            "                \"val\":\"超声科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"qe\",\n" +
            "                \"val\":\"心电图科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"qd\",\n" +
            "                \"val\":\"病理科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"qc\",\n" +
            "                \"val\":\"内镜科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"qb\",\n" +
            "                \"val\":\"放射科\"\n" +
            "            },\n" +
            "            {\n" +
            "                \"code\":\"qa\",\n" +
            "                \"val\":\"检验科\"\n" +
            "            }\n" +
            "        ]\n" +
            "    }\n" +
            "]";




    /**
     * Only stores the context; nothing is built until init() is called, so showDialog must come
     * after init().
     */
    public SelectKeShiDialog(Context context) {
        this.mContext = context;
    }

    /**
     * 初始化
     */
    public SelectKeShiDialog init() {
        // The dialog style and the content layout come from the common module's R, while the row
        // layouts later come from emma_main's R.
        selectDialog = new Dialog(mContext, R.style.dialog3);
        selectDialog.setContentView(R.layout.select_keshi);
        // The back key closes the dialog, but a touch outside it does not.
        selectDialog.setCancelable(true);
        selectDialog.setCanceledOnTouchOutside(false);
        // initView must run first because initClick attaches listeners to the views and adapters
        // it creates, and initData fills the lists it allocates.
        initView();
        initClick();
        initData();
        return this;
    }


    /**
     * 设置点击监听器
     */
    public SelectKeShiDialog setOnItemClickListener(final OnItemClickListener itemClickListener){
        // Replaces any earlier listener; it is read only when confirm is tapped, so setting it
        // after init() or showDialog() still takes effect.
        this.onItemClickListener = itemClickListener;
        return this;
    }

    private void initView() {
        // Stretches the dialog window to fill both dimensions and centers it; the attributes must
        // be set back on the window to apply.
        Window window = selectDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity= Gravity.CENTER;
        window.setAttributes(lp);

        // The views are looked up from the dialog's content layout, so setContentView must already
        // have run in init().
        cancleText = selectDialog.findViewById(R.id.quxiaoTv);
        confirmText = selectDialog.findViewById(R.id.confirmTv);
        leftRecyView = selectDialog.findViewById(R.id.leftRecyView);
        rightRecyView = selectDialog.findViewById(R.id.rightRecyView);

        leftList=new ArrayList<>();
        LinearLayoutManager mlinearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        leftRecyView.setLayoutManager(mlinearLayoutManager);
        // The left adapter is given leftList itself, so later in-place changes to that list are
        // what the adapter shows.
        leftAdapter = new KeShiLeftAdapter(com.lantalin.emma_main.R.layout.leftitem_poart,leftList);
        leftRecyView.setAdapter(leftAdapter);

        rightList=new ArrayList<>();
        LinearLayoutManager mlinearLayoutManager2 = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rightRecyView.setLayoutManager(mlinearLayoutManager2);
        // Same pattern as the left side: the adapter is built over rightList, which the left-click
        // handler refills.
        rightAdapter= new KeShiRightdapter(com.lantalin.emma_main.R.layout.keshi_right_item_poart,rightList);
        rightRecyView.setAdapter(rightAdapter);
    }

    private void initClick(){
        cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling the listener.
                dismiss();
            }
        });

        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both strings start empty, so when neither adapter yields a result the listener
                // receives two empty strings.
                String code="";
                String val="";

                // The picked sub-department when there is one, else the left entry. The numeric
                // code becomes text, so code 3 gives "3". With no result both strings stay empty
                // and the listener is still called.
                KeShiDataBean result= leftAdapter.getResult();
                // The left result is read first and the right result second, so a non-null child
                // overwrites the top-level values. For example, a left code 9 sets code to "9",
                // and a right child with code "bj" then replaces it with "bj".
                if (result != null) {
                    code = result.getCode()+"";
                    val = result.getVal();
                }
                KeShiDataBean.RightDataItem sub = rightAdapter.getResult();
                // The child's code is already a String, so it is assigned directly, whereas the
                // top-level code needs converting to text.
                if (sub != null && sub.getCode() != null) {
                    code = sub.getCode();
                    val = sub.getVal();
                }

                // The callback runs before dismiss, so the listener sees the dialog still showing.
                if(onItemClickListener!=null) onItemClickListener.OnSelectItem(code,val);
                dismiss();
            }
        });

        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already-selected row is ignored; without this, the right list would
                // be rebuilt and its selection reset to the first child.
                if (leftAdapter.getSelPosition()==position) return;

                // The new left selection is recorded before the right side is updated, even when
                // the guard below then clears the right list.
                leftAdapter.setSelPosition(position);

                // 无子科室时清空右侧列表
                if(leftList==null||leftList.isEmpty()||leftList.size()<=position||leftList.get(position).getChildren()==null||leftList.get(position).getChildren().isEmpty()){
                    rightList.clear();
                    // A selection position of -1 means no child is selected, so confirm falls back
                    // to the left entry's code and name.
                    rightAdapter.setSelPosition(-1);
                    return;
                }

                // The right list is cleared before the new children are added; otherwise the
                // previous entry's children would remain above them.
                rightList.clear();
                rightList.addAll(leftList.get(position).getChildren());
                // Switching to a left entry that has children preselects its first child, so
                // confirm reports that child unless another child is tapped.
                rightAdapter.setSelPosition(0);
            }
        });

        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only moves the right selection; the left selection and the right list are
                // untouched.
                if(rightAdapter.getSelPosition()==position) return;
                rightAdapter.setSelPosition(position);
            }
        });
    }



    private void initData() {

        // Gson maps the embedded array to a list of KeShiDataBean. Top-level codes are JSON
        // numbers while child codes are JSON strings, which is why confirm converts one and
        // assigns the other.
        List<KeShiDataBean> tempData=new Gson().fromJson(dataJson, new TypeToken<List<KeShiDataBean>>(){}.getType());
        // A null parse result leaves leftList empty instead of adding null.
        if (tempData!=null) {
            leftList.addAll(tempData);
        }
        // The first left row is selected before its children are checked, so it stays selected
        // even when it has no children.
        leftAdapter.setSelPosition(0);

        // With the embedded data, the first entry (code 1) has an empty children array. initData
        // therefore returns here: the right list starts empty and its selection position is not
        // set by this method.
        if(leftList==null||leftList.isEmpty()||leftList.get(0).getChildren()==null||leftList.get(0).getChildren().isEmpty()) return;

        // When the first entry does have children, they fill the right list and the first child is
        // preselected, matching what a left click does.
        rightList.addAll(leftList.get(0).getChildren());
        rightAdapter.setSelPosition(0);

    }

    public SelectKeShiDialog showDialog() {
        // initData appends rather than replaces, so data is reloaded only when the left list is
        // empty; reloading a filled list would duplicate every entry.
        if(leftList==null||leftList.size()<=0) initData();
        // Showing is skipped when the dialog is already visible, so repeated calls do not stack.
        if(selectDialog!=null&&!selectDialog.isShowing()) selectDialog.show();
        return this;
    }

    private void dismiss(){
        // Does nothing when init() was never called or the dialog is already hidden.
        if(selectDialog!=null&&selectDialog.isShowing()) selectDialog.dismiss();
    }

    /**
     * Receives the result of a confirm tap. keshiId is either the top-level number as text, such
     * as "3", or a child's letter code, such as "aa", so receivers cannot assume a numeric id.
     * Both arguments are empty strings when nothing was selected.
     */
    public interface OnItemClickListener {
        void OnSelectItem(String keshiId, String keshiName);
    }



}
