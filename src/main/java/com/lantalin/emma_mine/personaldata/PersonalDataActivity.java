/*
 * Shows the signed-in user's cached profile (avatar, name, sex, hospital or pharmacy, clinic and
 * title) and lets the user edit it. Each edit dialog first writes the new value into its row's
 * TextView, then setUserInfo calls getStringsMore to copy every row into the string fields and
 * posts them as JSON. On code 200 it updates the cached profile and sets isChangeInfo, which
 * onDestroy turns into a ChangeUserInfoEvent. An avatar change runs from headLay through
 * setHeadImg and showTi to the camera or picker, then through onActivityResult and upHeadAvatar,
 * which stores the returned URLs and calls setUserInfo. For doctorType 0 the title options are
 * fetched into jobDatas on a background thread for the ItemPickerDialog.
 */
package com.lantalin.emma_mine.personaldata;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.bean.ChangeUserInfoEvent;
import com.lantalin.emma_common.bean.classbean.AppGetInfoX;
import com.lantalin.emma_common.bean.classbean.ListTYpeBean;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.bean.classbean.upHeadImgBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.http.retrofit.RetrofitTools;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_common.view.mypicker.ItemPickerDialog;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_common.xutils.KeyboardUtils;
import com.lantalin.emma_common.xutils.glide.PicturSelectImg;
import com.lantalin.emma_mine.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tuicore.util.ScreenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mine/personaldata")
public class PersonalDataActivity extends BaseActivity {


    @BindView(R.id.backLay)
    LinearLayout backLay;
    @BindView(R.id.headImg)
    RoundedImageView headImg;
    @BindView(R.id.headLay)
    RelativeLayout headLay;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.nameLay)
    RelativeLayout nameLay;
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.sexLay)
    RelativeLayout sexLay;
    @BindView(R.id.hospitalTitle)
    TextView hospitalTitle;
    @BindView(R.id.hospitalTv)
    TextView hospitalTv;
    @BindView(R.id.hospitalLay)
    RelativeLayout hospitalLay;
    @BindView(R.id.keshiTv)
    TextView keshiTv;
    @BindView(R.id.keshiLay)
    RelativeLayout keshiLay;
    @BindView(R.id.jobtitleTv)
    TextView jobtitleTv;
    @BindView(R.id.jobtitleLay)
    RelativeLayout jobtitleLay;


    /**
     * Both URL fields stay empty until upHeadAvatar gets a successful response; once upimgUrl is
     * set, every later setUserInfo call resends the avatar as well.
     */
    String headurl = "";//完整图片地址
    String upimgUrl="";//上传服务器图片地址
    /**
     * These snapshots of the row texts are what setUserInfo sends, so getStringsMore must refresh
     * them right before each request.
     */
    String namex = "";
    String sex = "";
    String hospitalx = "";
    String keshix = "";
    String jobtitlex = "";


    //设置要修改的信息
    private int setType;
    /**
     * Stays null until the first text-entry dialog opens; the keyboard listener moves this layout
     * so the dialog stays above the keyboard.
     */
    private LinearLayout dialogRootLay;
    /**
     * Kept so onActivityResult can dismiss the avatar dialog once a picture comes back.
     */
    Dialog headdialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    /**
     * The order matters: views must be bound before setTextShow fills them, and getStringsMore
     * then reads the filled rows as the starting snapshot.
     */
    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        setTextShow();
        getStringsMore();

        // Only doctorType 0 shows a title row, so only that type fetches the title options; until
        // the request succeeds jobDatas stays empty.
        if (GetInfo.getInfoX().getDoctorType()==0){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    setjiwangbingshi("doctor_user_title");

                }
            }).start();

        }
        Log.e("GetInfo.getDo","docId=====>"+GetInfo.getDoctorId());


        /**
         * 键盘高度监听
         */
        KeyboardUtils.registerKeyboardHeightListener(this, new KeyboardUtils.KeyboardHeightListener() {
            @Override
            public void onKeyboardHeightChanged(int height) {
                // The listener runs on every keyboard height change but acts only once a text
                // dialog exists; it sets the bottom margin to the keyboard height plus 25dp in
                // pixels, so a height of 0 leaves just the 25dp gap.
                if (dialogRootLay != null){
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dialogRootLay.getLayoutParams();
                    params.bottomMargin = height + ScreenUtil.dip2px(25);
                    dialogRootLay.setLayoutParams(params);
                }
                Log.d("Keyboard", "KeyBoard Height:" + height);
            }
        });

    }

    /**
     * Requests the dictionary entries of the given type with the auth token and replaces jobDatas
     * with their labels in response order; on an error, a failure or a code other than 200,
     * jobDatas keeps its previous contents.
     */
    private void setjiwangbingshi(String dictype) {
        new HttpClient.Builder()
                .baseUrl("https://app.health.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("system/dict/data/list/type")
                .bodyType(3, ListTYpeBean.class)
                .params("dictType", dictype)
                .build(0)
                .get(new OnResultListener<ListTYpeBean>() {
                    @Override
                    public void onSuccess(ListTYpeBean result) {

                        Log.e("既往病史=", dictype + "===》" + new Gson().toJson(result));
                        if (result.getCode() == 200) {
                            // Clearing first keeps labels from piling up if this request runs more
                            // than once.
                            jobDatas.clear();
                            for (int i = 0; i < result.getData().size(); i++) {
                                jobDatas.add(result.getData().get(i).getDictLabel());
                            }

                        }
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    /**
     * Does nothing when no profile is cached; avatar and name are set only when non-empty, so the
     * layout's defaults stay otherwise. Sex "0" shows "男", and any other value, including null,
     * shows "女".
     */
    private void setTextShow(){
        if (GetInfo.getInfoX()!=null){
            if (!TextUtils.isEmpty(GetInfo.getInfoX().getAvatar())){
                ImgLoader.displayhead(this,GetInfo.getInfoX().getAvatar(), headImg);
            }
            if (!TextUtils.isEmpty(GetInfo.getInfoX().getName())){
                nameTv.setText(GetInfo.getInfoX().getName());
            }
            sexTv.setText( "0".equals(GetInfo.getInfoX().getSex())?"男":"女" );
            hospitalTv.setText( GetInfo.getInfoX().getHospital() );

            // Type 0 shows the clinic and title rows and labels the place row "医院"; any other type
            // hides both rows and labels it "药房".
            if (GetInfo.getInfoX().getDoctorType()==0){
                keshiLay.setVisibility( View.VISIBLE );
                jobtitleLay.setVisibility(View.VISIBLE);
                keshiTv.setText( GetInfo.getInfoX().getClinic() );
                jobtitleTv.setText( GetInfo.getInfoX().getTitle() );
                hospitalTitle.setText("医院");
            }else{
                keshiLay.setVisibility( View.GONE );
                jobtitleLay.setVisibility(View.GONE);
                hospitalTitle.setText("药房");
            }
        }



    }

    /**
     * For types other than 0, keshix and jobtitlex keep their last values (initially empty), and
     * setUserInfo does not send them.
     */
    private void getStringsMore(){
        namex = getStringx(nameTv);
        sex=getStringx(sexTv);
        hospitalx = getStringx(hospitalTv);
        if (GetInfo.getInfoX().getDoctorType()==0){
            keshix = getStringx(keshiTv);
            jobtitlex = getStringx(jobtitleTv);
        }


    }


    /**
     * Every clickable row routes here through the debounced listeners set up by the generated
     * binding class.
     */
    @OnClick({R.id.backLay, R.id.headLay, R.id.nameLay, R.id.hospitalLay, R.id.keshiLay, R.id.jobtitleLay, R.id.sexLay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLay:
                finish();
                break;
            case R.id.headLay:
                //头像设置
                if (ClickUtil.canClick800()) {
                    setHeadImg();
                }
                //设置完头像再调用服务器接口 把头像地址返回
                break;
            case R.id.nameLay:
                break;
            case R.id.sexLay:
                // The dialog gets the snapshot sex text as the current choice; the chosen text
                // goes into sexTv first, because setUserInfo reads it back from there.
                DialogUitl.setSexDialog(this, sex, new DialogUitl.ImagesShow() {
                    @Override
                    public void onItemClick(String num) {
                        sexTv.setText( num );
                        setUserInfo();
                    }
                });
                break;
            case R.id.hospitalLay:
                // setType tells setName which row to prefill from and which to write the result
                // back to; pharmacies get a different prompt.
                setType=2;
                setName(GetInfo.getInfoX().getDoctorType()==0?"请输入您所在的医院全称":"请输入您所在的药房");

                break;
            case R.id.keshiLay:
                setType=3;
                setName("请输入您所在的科室全称");
                break;
            case R.id.jobtitleLay:

                // The picker is built from jobDatas on the first tap and reused after that.
                if (dialog == null) {
                    ItemPickerDialog.Builder builder = new ItemPickerDialog.Builder(PersonalDataActivity.this)
                            .setData(jobDatas);
                    builder.setOnDataSelectedListener(new ItemPickerDialog.OnDataSelectedListener() {
                        @Override
                        public void onDataSelected(String itemValue, int position) {
                            jobtitleTv.setText(itemValue);
                            setUserInfo();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog = builder.create();
                }
                // When a title is already shown, the picker opens with it selected.
                if (!TextUtils.isEmpty(jobtitleTv.getText().toString())){
                    dialog.setSelectionstr(jobtitleTv.getText().toString());
                }
                dialog.show();

                break;
        }
    }

    Dialog dissDiao=null;
    /**
     * Shows the camera and storage notice; on confirmation, numa "0" opens the camera and "1"
     * opens the single-image picker. Any other value does nothing. numa is the choice passed on
     * from the avatar dialog.
     */
    private void showTi(String numa){
        String ti="相机权限使用说明：\n" +
                "用于拍照、扫一扫、上传头像、录制视频等场景。\n" +
                "存储权限使用说明：\n" +
                "用于选择选择照片、拍照后裁剪";
        dissDiao=DialogUitl.TiShi(PersonalDataActivity.this, ti, new DialogUitl.ImagesShow() {
            @Override
            public void onItemClick(String num) {
                if (numa.equals("0")){
                    PicturSelectImg.getInstance();
                    PicturSelectImg.openCamera(PersonalDataActivity.this);
                }else if(numa.equals("1")){
                    PicturSelectImg.getInstance();
                    PicturSelectImg.phoneHeadImgOnlyOne(PersonalDataActivity.this ,1 );
                }
            }
        });
    }

    /**
     * Opens the avatar dialog with the current avatar and passes the chosen option to showTi; the
     * dialog is kept in headdialog for dismissal later.
     */
    private void setHeadImg() {
        new DialogUitl();
        headdialog=DialogUitl.HeadImgDialog(this, GetInfo.getInfoX().getAvatar(), new DialogUitl.ImagesShow() {
            @Override
            public void onItemClick(String num) {
                showTi(num);
            }
        });
    }

    /**
     * setType selects the row: 1 is name, 2 is hospital, 3 is clinic. The dialog is prefilled with
     * that row's text, and on confirm the entered text is written back to the same row before
     * setUserInfo runs. The callback reads setType again, so it must not change while the dialog
     * is open. Any other value prefills an empty string and writes no row, but setUserInfo still
     * runs.
     */
    private void setName(String title) {
        String name = "";
        if (setType==1){
            name=getStringx(nameTv);
        }else if(setType==2){
            name=getStringx(hospitalTv);
        }else if(setType==3){
            name=getStringx(keshiTv);
        }
        new DialogUitl();
        dialogRootLay=DialogUitl.setNameDialog(this, name, title, new DialogUitl.ImagesShow() {
            @Override
            public void onItemClick(String num) {

                if (setType==1){
                    nameTv.setText(num);
                }else if(setType==2){
                    hospitalTv.setText(num);
                }else if(setType==3){
                    keshiTv.setText(num);
                }
                setUserInfo();

            }
        });
    }

    /**
     * Title picker, created on the first title-row tap in onClick.
     */
    ItemPickerDialog dialog;

    /**
     * 修改个人信息
     */
    private void setUserInfo(){
        // Refreshing here picks up the text a dialog just wrote into its row; without it the
        // request would carry the old value.
        getStringsMore();


        JSONObject object=new JSONObject();
        //用户头像
        if (!TextUtils.isEmpty(upimgUrl)){
            object.put("avatar",upimgUrl);
        }
        object.put("doctorId",GetInfo.getDoctorId());
        object.put("name",namex);
        // For example, "男" becomes "0", while "女" or any other text becomes "1", which reverses
        // the mapping in setTextShow.
        object.put("sex",sex.equals("男")?"0":"1");
        object.put("hospital",hospitalx);
        if (GetInfo.getInfoX().getDoctorType()==0){
            //医师才需要
            object.put("clinic",keshix);
            object.put("title",jobtitlex);
        }

       new HttpClient.Builder()
                .baseUrl("https://app.health.example/app/")
                .url("doctor/user/update")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(object.toString())
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx result) {
                        // The cached profile object is changed in place and written back through
                        // setValuex, but only on code 200; errors and failures leave the cache
                        // untouched.
                        AppGetInfoX InfoX=GetInfo.getInfoX();
                        if (result.getCode()==200){
                            InfoX.setName(namex);
                            InfoX.setSex(sex.equals("男")?"0":"1");
                            InfoX.setHospital(hospitalx);
                            if (GetInfo.getInfoX().getDoctorType()==0){
                                //医师才需要
                                InfoX.setClinic(keshix);
                                InfoX.setTitle(jobtitlex);
                            }
                            // The cache gets the full URL, while the request sent the server path
                            // in upimgUrl.
                            if (!TextUtils.isEmpty(headurl)){
                                InfoX.setAvatar(headurl);
                            }

                            GetInfo.setValuex(InfoX);
                            // However many updates succeed, onDestroy posts just one event.
                            isChangeInfo=true;
                        }


                        Log.e("获取用户数据","-------------------------------------------------");
                        Log.e("获取用户数据","1111111111111111"+new Gson().toJson(InfoX));

                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });

    }




    /**
     * Only a successful pick with REQUEST_CODE_CHOOSE_PIC is handled; on a cancelled pick the
     * avatar dialog stays open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        //图片结果回调
        if (requestCode == PicturSelectImg.REQUEST_CODE_CHOOSE_PIC && resultCode == RESULT_OK) {
            if (headdialog!=null){
                headdialog.dismiss();
            }
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult( result );
            String path ="";
            // Only the first selected item is used. If it is cropped but not compressed, the crop
            // path is used; if it is compressed, cropped or not, the compressed path is used;
            // otherwise the original path. For example, a cropped and compressed image takes the
            // compressed path.
            if (selectList.get( 0 ).isCut() && !selectList.get( 0 ).isCompressed()) {
//                已裁剪未压缩：用裁剪图路径
                path =selectList.get( 0 ).getCutPath();
            } else if (selectList.get( 0 ).isCompressed() || (selectList.get( 0 ).isCut() && selectList.get( 0 ).isCompressed())) {
//                已压缩：用压缩图路径
                path = selectList.get( 0 ).getCompressPath();
            }else {
//                原图
                path = selectList.get( 0 ).getPath();
            }
            Log.e("图片上传","path================>"+path);


            // The local file is shown as a preview right away, before the upload finishes.
            Bitmap bm = BitmapFactory.decodeFile(path);
            headImg.setImageBitmap(bm);

            upHeadAvatar(path);

        }



    }


    /**
     * Uploads the file as multipart field "file" with the auth token. On code 200 it takes both
     * URLs from the first fileUrl entry and then calls setUserInfo so the profile records the new
     * avatar. If that list is null or empty, the URLs keep their previous values, but setUserInfo
     * still runs.
     */
    private void upHeadAvatar(String path) {
        File file=new File(path);
        new HttpClient.Builder()
                .baseUrl("https://app.health.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("doctor/fileUpload")
                .bodyType(3, upHeadImgBean.class)
                .paramsFile(RetrofitTools.builderOne("file",file).build())
                .build(0)
                .postFile(new OnResultListener<upHeadImgBean>() {
                    @Override
                    public void onSuccess(upHeadImgBean result) {

                        if (result.getCode()==200){

                            if ((result.getData().getFileUrl()!=null)&&result.getData().getFileUrl().size()>0){
                                headurl=result.getData().getFileUrl().get(0).getFileFullUrl();
                                upimgUrl=result.getData().getFileUrl().get(0).getFileUrl();
                            }

                            setUserInfo();

                        }
                    }

                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }

    /**
     * Returns the view's current text as a String; an empty view gives "".
     */
    public String getStringx(TextView message) {
        String messagexxx = message.getText().toString();
        return messagexxx;
    }



    /**
     * Set only after a successful profile update.
     */
    private  boolean isChangeInfo=false;

    /**
     * Notifies EventBus subscribers only if an update succeeded, and removes the keyboard listener
     * that main registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isChangeInfo){
            EventBus.getDefault().post(new ChangeUserInfoEvent());
        }

        // 移除高度变化监听器
        KeyboardUtils.unregisterKeyboardHeightListener(this);
    }

    /**
     * Title labels filled by setjiwangbingshi and used as the picker's options.
     */
    List<String> jobDatas=new ArrayList<>();

}
