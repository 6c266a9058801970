/*
 * Shows and edits one family member's settings: their name and photo from the intent, their
 * relation label, and five on/off sharing flags, with an option to remove the member. On start it
 * loads the relation dictionary, then 400 ms later the member's saved record. The record's
 * comma-separated authInfo fills the xuan array and the five checkboxes, and its relation value
 * becomes a label through gaunximap. Every later checkbox change, relation pick or all-toggle
 * posts the full state through changeGuanxi. The showFanwei flag stops the code's own setChecked
 * calls during loading from posting updates, and both load callbacks can set the label, so either
 * response may arrive first.
 */
package com.lantalin.emma_mine.friendsmanagement;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.classbean.ListTYpeBean;
import com.lantalin.emma_common.bean.classbean.QinOneBean;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//家人数据 设置 页面

public class FriendsDataActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R2.id.backImgLay)
    LinearLayout backImgLay;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.headFrImg)
    RoundedImageView headFrImg;
    @BindView(R2.id.iteNameTv)
    TextView iteNameTv;
    @BindView(R2.id.familyNameTv)
    TextView familyNameTv;
    @BindView(R2.id.guanlay)
    RelativeLayout guanlay;
    @BindView(R2.id.allSw)
    ImageView allSw;
    @BindView(R2.id.xuetangSw)
    CheckBox xuetangSw;
    @BindView(R2.id.jiangkangSw)
    CheckBox jiangkangSw;
    @BindView(R2.id.shounbiaoSw)
    CheckBox shounbiaoSw;
    @BindView(R2.id.shijianSw)
    CheckBox shijianSw;
    @BindView(R2.id.xuetangjiaozhunSw)
    CheckBox xuetangjiaozhunSw;
    @BindView(R2.id.deleteLay)
    LinearLayout deleteLay;


    /**
     * Chooses what the next allSw click does: false turns every flag off and true turns every flag
     * on. It starts false and flips on each click.
     */
    boolean isShowAll = false;

    /**
     * Relation dictionary value of the current pick, sent as relationsId. It is set from the
     * loaded record, or from map when a label is picked.
     */
    String guanxi = "";
    String hername = "";
    String herImg = "";
    /**
     * Member record id from the intent. It is sent as the id of the load and update requests and
     * as the single entry of the delete request's ids.
     */
    String id_2 = "";
    String herauthInfo = "";
    /**
     * Holds the relation label, not the value, shown in familyNameTv; it is looked up from guanxi
     * through gaunximap.
     */
    String relationsId = "";
    /**
     * Gate for onCheckedChanged: while false, a box change neither touches xuan nor posts an
     * update. It becomes true once the saved record's load ends, whatever the outcome, and goes
     * false again before a reload after a failed save.
     */
    boolean showFanwei = false;
    /**
     * Relation label to dictionary value, used to turn a picked label into guanxi.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * Reverse of map: dictionary value to label, used to show the label of a loaded relation
     * value.
     */
    Map<String, String> gaunximap = new HashMap<>();

    /**
     * Relation labels in server order. The picker dialog lists them, and indexOf on this list
     * gives the row passed as the current one.
     */
    List<String> ketList = new ArrayList<>();
    /**
     * Five sharing flags in authInfo order, each "1" or "0". Indexes 0 to 4 belong to xuetangSw,
     * jiangkangSw, shounbiaoSw, shijianSw and xuetangjiaozhunSw, and all start as "1" until the
     * saved record overwrites them.
     */
    String[] xuan = {"1", "1", "1", "1", "1"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends_data;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        titleTv.setText("资料设置");
        // Reads the intent first because id_2 must be set before either request uses it.
        getIntents();
        setListern();
        getGuanXi();
        // The member record loads 400 ms after the dictionary request starts. If the record still
        // arrives first, getGuanXi's success handler fills in the label afterwards.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getQinyuGuanxi();
            }
        }, 400);

    }

    /**
     * Loads the member's saved record: authInfo sets xuan and the checkboxes, and relationsId sets
     * guanxi and the shown label.
     */
    private void getQinyuGuanxi() {
        new HttpClient.Builder()
                .baseUrl("https://app.service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("system/kinRelations/one/auth")
                .bodyType(3, QinOneBean.class)
                .params("id",id_2)
                .build(0)
                .get(new OnResultListener<QinOneBean>() {
                    @Override
                    public void onSuccess(QinOneBean result) {
                        if (result.getCode() == 200) {
                            herauthInfo=result.getData().getAuthInfo();
                            try {
                                if(!TextUtils.isEmpty(herauthInfo)){
                                    // For example "1,0,1,1,0" gives xuan {"1","0","1","1","0"} and
                                    // checks the first, third and fourth boxes.
                                    String s[] = herauthInfo.split(",");
                                    // More than five parts overflows xuan, and fewer than five
                                    // makes s[4] fail. Either way the empty catch below swallows
                                    // the error and skips the rest of this block.
                                    for (int a=0;a<s.length;a++){
                                        xuan[a]=s[a];
                                    }
                                    // Only the exact string "0" unchecks a box; any other value
                                    // checks it. These setChecked calls run while showFanwei is
                                    // still false, so they post nothing.
                                    if(s[0].equals("0")){
                                        xuetangSw.setChecked(false);
                                    }else {
                                        xuetangSw.setChecked(true);
                                    }
                                    if(s[1].equals("0")){
                                        jiangkangSw.setChecked(false);
                                    }else {
                                        jiangkangSw.setChecked(true);
                                    }
                                    if(s[2].equals("0")){
                                        shounbiaoSw.setChecked(false);
                                    }else {
                                        shounbiaoSw.setChecked(true);
                                    }
                                    if(s[3].equals("0")){
                                        shijianSw.setChecked(false);
                                    }else {
                                        shijianSw.setChecked(true);
                                    }
                                    if(s[4].equals("0")){
                                        xuetangjiaozhunSw.setChecked(false);
                                    }else {
                                        xuetangjiaozhunSw.setChecked(true);
                                    }
                                }
                                if(!TextUtils.isEmpty(result.getData().getRelationsId())){
                                    guanxi=result.getData().getRelationsId();
                                    // If the dictionary has not loaded yet, this lookup gives
                                    // null; getGuanXi later sets the label from guanxi.
                                    relationsId=gaunximap.get(guanxi);
                                    familyNameTv.setText(relationsId);
                                }
                            }catch (Exception e){

                            }
                        }
                        // Set after every outcome, including a non-200 code or a caught exception,
                        // so from here on the user's checkbox changes are saved.
                        showFanwei=true;
                    }

                    @Override
                    public void onError(int code, String message) {
                        showFanwei=true;
                    }

                    @Override
                    public void onFailure(String message) {
                        showFanwei=true;
                    }
                });
    }

    private void getIntents() {
        Intent intent = getIntent();
        id_2 = intent.getStringExtra("id");
        herImg = intent.getStringExtra("herImg");
        hername = intent.getStringExtra("hername");
        iteNameTv.setText(hername);
        if (!TextUtils.isEmpty(herImg)) {
            ImgLoader.display(this, herImg, headFrImg);
        }

    }

    /**
     * Loads the relation dictionary (dictType user_kin_relations) and builds ketList, map and
     * gaunximap from each entry's label and value.
     */
    private void getGuanXi() {


        // Cleared before the request so a repeat call starts empty. map and ketList are cleared
        // again on success, but gaunximap is not.
        map.clear();
        ketList.clear();
        gaunximap.clear();
        new HttpClient.Builder()
                .baseUrl("https://app.service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("system/dict/data/list/type")
                .bodyType(3, ListTYpeBean.class)
                .params("dictType", "user_kin_relations")
                .build(0)
                .get(new OnResultListener<ListTYpeBean>() {
                    @Override
                    public void onSuccess(ListTYpeBean result) {

                        if (result.getCode() == 200) {
                            map.clear();
                            ketList.clear();
                            for (int a = 0; a < result.getData().size(); a++) {
                                ketList.add(result.getData().get(a).getDictLabel());
                                map.put(result.getData().get(a).getDictLabel(), result.getData().get(a).getDictValue());
                                gaunximap.put(result.getData().get(a).getDictValue(),result.getData().get(a).getDictLabel());
                            }
                            // Covers the case where the member record arrived first: guanxi is
                            // already set, so the label is applied now.
                            if(!TextUtils.isEmpty(guanxi) && gaunximap.get(guanxi)!=null){
                                relationsId=gaunximap.get(guanxi);
                                familyNameTv.setText(relationsId);
                            }

                        }
                    }

                    // On error or failure the lists stay empty, so the picker is given no labels.
                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFailure(String message) {

                    }

                });
    }

    /**
     * Registers this activity as the listener of all five boxes, so every check change goes
     * through onCheckedChanged.
     */
    private void setListern() {
        xuetangSw.setOnCheckedChangeListener(this);
        jiangkangSw.setOnCheckedChangeListener(this);
        shounbiaoSw.setOnCheckedChangeListener(this);
        shijianSw.setOnCheckedChangeListener(this);
        xuetangjiaozhunSw.setOnCheckedChangeListener(this);
    }
    /**
     * Kept in a field so the delayed callback inside the picker can dismiss the dialog it belongs
     * to.
     */
    Dialog dialog;
    @OnClick({R2.id.backImgLay, R2.id.guanlay, R2.id.deleteLay, R2.id.allSw})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImgLay) {
            finish();
        } else if (id == R.id.guanlay) {
            // While the label still shows "未选择", the picker gets -1 as the current index.
            // Otherwise it gets the current label's position in ketList, which indexOf also
            // returns as -1 if the label is absent.
            if(familyNameTv.getText().toString().equals("未选择")){
                dialog = new DialogUitl().setGuanxiDialog(this,  ketList,-1, new DialogUitl.ImagesShow() {
                    @Override
                    public void onItemClick(String num) {
                        // After 200 ms the picked label is shown, turned into its dictionary value
                        // through map and posted with the current flags, and then the dialog is
                        // closed.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                familyNameTv.setText(num);
                                guanxi=map.get(num);
                                Log.e("guanxi","guanxi==22222=>"+guanxi);
                                changeGuanxi();
                                dialog.dismiss();

                            }
                        }, 200);

                    }
                });
            }else {
                dialog = new DialogUitl().setGuanxiDialog(this,  ketList,ketList.indexOf(familyNameTv.getText().toString()), new DialogUitl.ImagesShow() {
                    @Override
                    public void onItemClick(String num) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                familyNameTv.setText(num);
                                guanxi=map.get(num);
                                changeGuanxi();
                                dialog.dismiss();

                            }
                        }, 200);

                    }
                });
            }


        } else if (id == R.id.deleteLay) {
            new DialogUitl().deleteFriendsDialog(this, new DialogUitl.ImagesShow() {
                @Override
                public void onItemClick(String num) {
                    // The delete request is sent only when the confirm dialog reports a non-empty
                    // value.
                    if(!TextUtils.isEmpty(num)){
                        deleteFiends();
                    }

                }
            });

        } else if (id == R.id.allSw) {
            // Each setChecked that changes a box fires onCheckedChanged, which, once showFanwei is
            // true, sets that flag and posts an update, so one click can send up to five requests.
            // The loop then sets all five flags whether or not their box changed.
            if(isShowAll){
                allSw.setImageResource(R.mipmap.kai);
                xuetangSw.setChecked(true);
                jiangkangSw.setChecked(true);
                shounbiaoSw.setChecked(true);
                shijianSw.setChecked(true);
                xuetangjiaozhunSw.setChecked(true);
                isShowAll=false;
                for (int a=0;a<xuan.length;a++){
                    xuan[a] = "1";
                }
            }else {
                allSw.setImageResource(R.mipmap.guan);
                xuetangSw.setChecked(false);
                jiangkangSw.setChecked(false);
                shounbiaoSw.setChecked(false);
                shijianSw.setChecked(false);
                xuetangjiaozhunSw.setChecked(false);
                isShowAll=true;
                for (int a=0;a<xuan.length;a++){
                    xuan[a] = "0";
                }
            }
        }


    }

    /**
     * Posts the full state each time: all five flags plus the relation. On error or failure the
     * user is told and the saved state is loaded again.
     */
    private void changeGuanxi() {
        StringBuilder sb = new StringBuilder();
        for (int a=0;a<xuan.length;a++){
            sb.append(xuan[a]+",");
        }
        // Drops the trailing comma; xuan always has five entries, so the builder is never empty.
        // For example {"1","1","0","1","1"} gives "1,1,0,1,1".
        String shouquanshu = sb.substring(0, sb.length() - 1);
        Log.e("shoujquanshuju","shouquanshu====>"+shouquanshu);
        JSONObject sendObj=new JSONObject();
        sendObj.put("authInfo",shouquanshu);
        sendObj.put("id",id_2);
        Log.e("guanxi","guanxi===>"+guanxi);
        // guanxi is the dictionary value, not the label, and it is still empty if no relation has
        // been loaded or picked.
        sendObj.put("relationsId",guanxi);

        new HttpClient.Builder()
                .baseUrl("https://app.service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("system/kinRelations/update")
                .bodyType(1, String.class)
                .paramsJson(sendObj.toString())
                .build(0)
                .postJson(new OnResultListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // A successful save only logs the reply, because the local state already
                        // matches what was sent.
                        Log.e("shenqingcheshi","=========>"+result);
                    }

                    @Override
                    public void onError(int code, String message) {
                        showToast("保存失败");
                        // Cleared before reloading so the setChecked calls that restore the saved
                        // flags do not post again; the reload sets it back to true.
                        showFanwei=false;
                        getQinyuGuanxi();
                    }

                    @Override
                    public void onFailure(String message) {
                        showToast("保存失败");
                        showFanwei=false;
                        getQinyuGuanxi();
                    }
                });
    }

    /**
     * Removes the member by posting {"ids":[id_2]}. On code 200 it shows the server message and
     * closes the page; any other outcome only logs and leaves the page open.
     */
    private void deleteFiends() {
        JSONObject sendObj=new JSONObject();

        JSONArray jsonArray = new JSONArray();
        jsonArray.add(id_2);

        sendObj.put("ids",jsonArray);

        Log.e("shenqingcheshi","object=========>"+sendObj.toString());

        new HttpClient.Builder()
                .baseUrl("https://app.service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("doctor/relation/delete/user")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(sendObj.toString())
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx result) {
                        Log.e("shenqingcheshi","=========>"+new Gson().toJson(result));
                        if(result.getCode()==200){
                            showToast(result.getMsg());
                            finish();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("shenqingcheshi","onError=========>"+message);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("shenqingcheshi","onFailure=========>"+message);
                    }
                });
    }

    /**
     * Turns a box change into its xuan flag ("1" when checked) and saves. While showFanwei is
     * false the change is ignored and xuan keeps its value, which is how loading and restoring
     * avoid posting.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        int id = compoundButton.getId();
        if (id == R.id.xuetangSw) {
            if(showFanwei){
                if(b){
                    xuan[0]="1";
                }else {
                    xuan[0]="0";
                }
                changeGuanxi();
            }

        } else if (id == R.id.jiangkangSw) {
            if(showFanwei){
                if(b){
                    xuan[1]="1";
                }else {
                    xuan[1]="0";
                }
              changeGuanxi();
            }


        } else if (id == R.id.shounbiaoSw) {
            if(showFanwei){
                if(b){
                    xuan[2]="1";
                }else {
                    xuan[2]="0";
                }
               changeGuanxi();
            }

        } else if (id == R.id.shijianSw) {
            if(showFanwei){
                if(b){
                    xuan[3]="1";
                }else {
                    xuan[3]="0";
                }
                changeGuanxi();
            }


        } else if (id == R.id.xuetangjiaozhunSw) {
            if(showFanwei){
                if(b){
                    xuan[4]="1";
                }else {
                    xuan[4]="0";
                }
                changeGuanxi();
            }


        }
    }

}
