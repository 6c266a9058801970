/*
 * Turns patient rows into a letter-grouped list on a background thread and hands it to a
 * LetterIndexAdapter. Each row gets a display name and a lowercase sort key. Rows with a key are
 * grouped under an uppercase first-letter header and sorted, and rows without one go into a
 * leading "#" group. The caller's indexMap receives each header's position in the final list, and
 * starList receives the "#" group, both filled in place. The adapter is then updated on the UI
 * thread.
 */
package com.lantalin.emma_common.view.lettview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lantalin.emma_common.bean.PatientlisBean;
import com.luck.picture.lib.thread.PictureThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class LetterSetData {
    Context context;

    List<PatientlisBean.RowsBean> rowLists;
    LetterIndexAdapter adapter;
    private List<LetterIndexModel> starList;
    private Map<String, Integer> indexMap;
    public static int ITEM_TYPE_HEADER = 0;
    public static int ITEM_TYPE_CONTENT = 1;

    public LetterSetData(Context context) {
        this.context=context;
    }

    /**
     * Stores the caller's map, lists and adapter and starts loading at once, so all four must be
     * ready before the call; the map and starList are filled later, not before this returns.
     */
    public void setDats(Map<String, Integer> indexMap1,
                        List<LetterIndexModel> starList1,
                        LetterIndexAdapter adapter1,
                        List<PatientlisBean.RowsBean> rowLists1) {
        this.indexMap=indexMap1;
        this.starList=starList1;
        this.adapter=adapter1;
        this.rowLists=rowLists1;
        loadData();
    }
    /**
     * 在后台线程中把用户数据按拼音首字母分组排序，再交给适配器
     */
    private void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<LetterIndexModel> dataList = new ArrayList<>();
                List<LetterIndexModel> letterList = new ArrayList<>();//暂存没有拼音的数据，归入 # 分组
                for (int i=0;i<rowLists.size();i++){//原始
                    LetterIndexModel p=new LetterIndexModel();
                    // The remark name wins; a null or empty remark falls back to the user's own
                    // name.
                    String name=rowLists.get(i).getUserRemark();//先显示备注名称
                    if (name==null||"".equals(name)){
                        name=rowLists.get(i).getSysUser().getName();
                    }
                    p.name=name;
                    Log.e("获取用户数据","re===========model.name========>"+p.name);

                    String pinyin="";
                    if (!TextUtils.isEmpty(name)){
                        char first = name.charAt(0);
                        // A name starting with an ASCII letter is its own key, lowercased, so
                        // "Tom" sorts as "tom"; any other first character goes through
                        // Utils.chineneToSpell.
                        if ((first >= 'a' & first <= 'z') | (first >= 'A' & first <= 'Z')) {
                            pinyin =name;
                            p.pinyin=pinyin.toLowerCase();
                        }else{
                            pinyin = Utils.chineneToSpell(name);
                            Log.e("获取用户数据","re===========pinyin========>"+pinyin);
                            p.pinyin=pinyin;
                        }
                    }
                    p.itemType=ITEM_TYPE_CONTENT;
                    p.image=rowLists.get(i).getSysUser().getAvatar();
                    p.userId=rowLists.get(i).getSysUser().getUserId();
                    p.doctorRelationId=rowLists.get(i).getDoctorRelationId();
                    p.sex=rowLists.get(i).getSysUserInfo().getSex();
                    p.age=rowLists.get(i).getSysUserInfo().getBirthday();
                    p.address=rowLists.get(i).getSysUserInfo().getRegion();

                    // An empty name or an empty spelling leaves pinyin empty, which routes the row
                    // to the "#" group.
                    if (!TextUtils.isEmpty(pinyin)){
                        dataList.add(p);
                    }else{
                        letterList.add(p);
                    }
                }

                List<String> letters = new ArrayList<>();
                List<LetterIndexModel> letterIndexModels=new ArrayList<LetterIndexModel>();

                for (LetterIndexModel p : dataList){
                    //取出每一项对象中的title名称，即A、B、C、D
                    String letter = p.pinyin.substring(0, 1).toUpperCase();
                    Log.e("获取用户数据","re===========model.pinyin========>"+p.pinyin);
                    // letters keeps one header per distinct letter.
                    if (!letters.contains(letter)){
                        LetterIndexModel person= new LetterIndexModel();
                        person.name=letter;
                        person.pinyin=letter.toLowerCase();
                        person.itemType=ITEM_TYPE_HEADER;
                        letterIndexModels.add(person);
                        letters.add(letter);
                    }
                }
                dataList.addAll(0, letterIndexModels);
                //添加数据完成后就对这个集合进行排序
                Collections.sort(dataList, new ContactsPinyinComparator());
                Log.e("获取用户数据","re===========letter========>"+letterList.size());
                loadStarData(letterList);
                // Positions are offset by the size of starList because the "#" group goes in
                // front; with "#" plus two rows, a header at sorted index 0 maps to 3.
                for (int i = 0; i < dataList.size(); i++) {
                    LetterIndexModel LetterIndexModel = dataList.get(i);
                    if (LetterIndexModel.itemType == ITEM_TYPE_HEADER)
                        indexMap.put(
                                LetterIndexModel.name,
                                starList.size() + i);
                }
                // This must run after the index loop, which already counted these rows in its
                // offset.
                dataList.addAll(0, starList);
                setNewData(dataList);
            }
        }).start();
    }
    /**
     * 获取 star 数据源
     */
    private void loadStarData(List<LetterIndexModel> data) {
        // With no keyless rows, no "#" header is added and starList and indexMap are left as they
        // are.
        if (data.size()<=0){
            return;
        }
        LetterIndexModel model = new LetterIndexModel();
        model.name = "#";
        model.itemType=ITEM_TYPE_HEADER;
        starList.add(model);
        starList.addAll(data);
        // The "#" header heads starList, which is placed first in the final list, so its index is
        // recorded as 0.
        indexMap.put("#", 0);
    }
    private void setNewData(final List<LetterIndexModel> data) {
        // The list was built on a worker thread, so the adapter is touched only on the UI thread.
        PictureThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setNewData(data);
            }
        });
    }
    class ContactsPinyinComparator implements Comparator<LetterIndexModel> {

        @Override
        public int compare(LetterIndexModel o1, LetterIndexModel o2) {
            // If either key is empty, the pair counts as equal; rows in dataList always have a
            // key, because keyless rows were moved to letterList.
            if (!TextUtils.isEmpty(o1.pinyin) && !TextUtils.isEmpty(o2.pinyin)) {
                return o1.pinyin.compareTo(o2.pinyin);
            } else {
                return 0;
            }
        }
    }

}
