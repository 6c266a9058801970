/*
 * Runs a patient-side text, voice and image consultation chat, opened by the route /main/wenzhen.
 * The rows shown live in datas: local sends, history loaded from the server and doctor replies
 * that arrive as EventBus Docreply events are all appended there, then the adapter is refreshed
 * and scrolled to the end. A new consultation (yesok 0) sends its first message through
 * chunyu/first, which returns the problemId. Later messages go through chunyu/second with that id.
 * The isshowthis flag chooses between the two requests. Voice clips and pictures are uploaded to
 * medicine/fileUpload first, and the returned URL and id are then sent as a chat message.
 */
package com.lantalin.emma_main.uiconsultation;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.af.audio.AudioRecordManager;
import com.af.audio.IAudioRecordListener;
import com.lantalin.emma_common.BaseSelectTextActivity;
import com.lantalin.emma_common.MyCommonAppliction;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.ChatWenZhenEntity;
import com.lantalin.emma_common.bean.Docreply;
import com.lantalin.emma_common.bean.MedicineFileUpBean;
import com.lantalin.emma_common.bean.WzdatiaHistory;
import com.lantalin.emma_common.bean.classbean.getCodeBeanx;
import com.lantalin.emma_common.bean.wzFirstBean;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.http.retrofit.RetrofitTools;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_common.xutils.DialogUitl;
import com.lantalin.emma_common.xutils.glide.PicturSelectImg;
import com.lantalin.emma_common.xutils.runturnImg;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.speakxutils.RecordPopWindow;
import com.lantalin.emma_main.uiconsultation.adapter.InquiryWenZhenAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SPUtils;
import com.zaaach.audioplayerhelper.AudioPlayerHelper;
import com.zaaach.audioplayerhelper.OnAudioPlayStateChangeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each row's kind is set through setIsComMeg. In this class, 0, 5 and 3 are doctor text, image and
 * audio; 1, 2 and 8 are patient text, image and audio; 4 is the doctor card; 6 is the closed
 * notice; 7 is a time separator.
 */
@Route(path = "/main/wenzhen")
public class WenZhenActivity extends BaseSelectTextActivity implements TextWatcher {


    @BindView(R2.id.backLay)
    LinearLayout backLay;
    @BindView(R2.id.listview)
    RecyclerView listview;
    @BindView(R2.id.inputeT)
    EditText inputeT;
    @BindView(R2.id.sendImg)
    ImageView sendImg;
    @BindView(R2.id.sendTuiKuan)
    ImageView sendTuiKuan;
    @BindView(R2.id.sendKaiYao)
    ImageView sendKaiYao;
    @BindView(R2.id.sendLay)
    LinearLayout sendLay;
    @BindView(R2.id.bottomImg)
    ImageView bottomImg;
    @BindView(R2.id.bottomyuyinImg)
    ImageView bottomyuyinImg;
    @BindView(R2.id.bottomjianpanImg)
    ImageView bottomjianpanImg;
    @BindView(R2.id.speakTv)
    TextView speakTv;
    @BindView(R2.id.speakLay)
    LinearLayout speakLay;
    @BindView(R2.id.hadTimeTv)
    TextView hadTimeTv;
    @BindView(R2.id.tuikuanlauyxa)
    LinearLayout tuikuanlauyxa;
    @BindView(R2.id.botomLay)
    LinearLayout botomLay;
    @BindView(R2.id.botttomAllLay)
    LinearLayout botttomAllLay;

    /**
     * Backing list for every chat row; each append here is followed by notifyDataSetChanged and a
     * scroll to the last item.
     */
    List<ChatWenZhenEntity> datas;
    InquiryWenZhenAdapter adapter;
    /**
     * Stays empty for a new consultation until chunyu/first succeeds. It is also matched against
     * the problemId inside each incoming doctor reply.
     */
    String problemId = "";
    String content_id = "";
    String docHeadImg = "";
    String patient_id = "";
    String name = "";
    String herSex = "";
    /**
     * Patient fields are read from the launch intent only when yesok is 0, and are sent only in
     * the chunyu/first body.
     */
    String age = "";
    String orderId = "";
    String payType = "";
    String userCouponId = "";
    /**
     * Read from the intent extra of the same name, which defaults to 0. It picks between sending
     * the stored first question and loading history through problemone.
     */
    int yesok = 0;//0是新问诊   1是继续问诊
    /**
     * Defaults to 1 when the launch intent carries no problemType extra.
     */
    int problemType = 1;

    //语音使用的
    String voiceurls = "";
    String voiceIds = "";
    AudioPlayerHelper audioPlayerHelper;//语音播放工具
    LinearLayoutManager manager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wen_zhen;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        // ButterKnife.bind must run before anything below touches the bound views such as inputeT
        // and listview.
        super.main(savedInstanceState);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so finshMain only receives replies while
        // this screen exists.
        EventBus.getDefault().register(this);
        // Clears any problemId saved by an earlier screen, so chunyuSecondRight's fallback read
        // can only find an id stored by this screen's chunyufirstRight.
        SPUtils.getInstance().remove("problemId");
        inputeT.addTextChangedListener(this);
        datas = new ArrayList<>();
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listview.setLayoutManager(manager);
        adapter = new InquiryWenZhenAdapter(this, datas);
        listview.setAdapter(adapter);

        // The doctor card row calls back with its doctorId, which is forwarded as the doctorId
        // extra to the detail screen.
        adapter.OnFirst(new InquiryWenZhenAdapter.firstOnClick() {
            @Override
            public void GoDocDetail(String doctorId) {
                Log.e("医生id获取测试", "=====》"+doctorId);
                startActivity(new Intent(WenZhenActivity.this, ChunyuDoctorDetailActivity.class).putExtra("doctorId", doctorId));
            }
        });

        // One player is shared by every voice row. Looping is off, so each tapped clip plays once.
        // onPause and onResume pause and restore it.
        audioPlayerHelper = new AudioPlayerHelper(this)
                .setLooping(false)
                .setInterval(500)
                .setDebug(true)
                .setOnAudioPlayStateChangeListener(listener);

        adapter.OnClickVoic(new InquiryWenZhenAdapter.voiceOnclick() {
            @Override
            public void OnClickThisVoice(int postion, String url) {
                Log.e("wenzhenyinyue", "url========>" + url);
                audioPlayerHelper.play(url);
            }
        });


        // A tapped chat image opens the picture viewer with a one-element list, so the page extra
        // is always "1".
        adapter.OnItemImg(new InquiryWenZhenAdapter.OnImgClick() {
            @Override
            public void onImgOnClick(String imgurl) {
                List<String> list = new ArrayList<>();
                list.add(imgurl);
                ARouter.getInstance().build("/main/pics")
                        .withStringArrayList("list", (ArrayList<String>) list)
                        .withString("pos", String.valueOf(1)) //当前第几页
                        .navigation();
            }
        });


        // getIntents may send the first question right away, so it runs after the adapter and
        // player exist, so that replies and rows have somewhere to go.
        getIntents();


        // Sets up push-to-talk on speakLay and the recorder callbacks.
        show2();

        // Both a click and gaining focus on the input scroll the chat to its last row, so the
        // newest messages stay visible when the keyboard opens.
        inputeT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRecyclerLastItem();
            }
        });
        inputeT.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setRecyclerLastItem();
                }
            }
        });
    }


    //点击聚焦
    public void setRecyclerLastItem() {
        // Only scrolls while the input method reports itself active. Posting with a 100 ms delay
        // defers the scroll until after the current click or focus event has been handled.
        InputMethodManager immm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (immm.isActive()) {//有打开
            if (adapter != null && adapter.getItemCount() > 0) {
                backLay.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listview.scrollToPosition(adapter.getItemCount() - 1);
                    }
                }, 100);
            }
        }
    }


    //语音播放工具显示相关----------------------------------------------------------------------------
    OnAudioPlayStateChangeListener listener = new OnAudioPlayStateChangeListener() {
        @Override
        public void onPreparing(MediaPlayer mediaPlayer) {
            Log.e("wenzhenyinyue", "onPreparing========>");
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer, int duration) {
            Log.e("wenzhenyinyue", "onPrepared========>");
        }

        @Override
        public void onPlaying(MediaPlayer mediaPlayer) {
            Log.e("wenzhenyinyue", "onPlaying========>");

        }

        @Override
        public void onProgress(MediaPlayer mediaPlayer, SeekBar seekBar, boolean isDragging, int progress, int duration) {
            Log.e("wenzhenyinyue", "onProgress========>");

        }

        @Override
        public void onPlayPaused(MediaPlayer mediaPlayer) {
            Log.e("wenzhenyinyue", "onPlayPaused========>");

        }

        @Override
        public void onPlayStop(MediaPlayer mediaPlayer) {
            Log.e("wenzhenyinyue", "onPlayStop========>");

        }

        @Override
        public void onPlayComplete(MediaPlayer mediaPlayer) {
            Log.e("wenzhenyinyue", "onPlayComplete========>");

        }

        @Override
        public void onPlayError(String msg) {
            Log.e("wenzhenyinyue", "onPlayError========>");

        }
    };


    //语音录制----------------------------------------------------------------------------
    RecordPopWindow mRecordPopWindow;//语音显示
    /**
     * Baseline y for the upward-swipe check. It starts at 0 and is only reset to 0 on release.
     */
    private int mLastY = 0;//记录手指y
    /**
     * Pixel distance passed to upMove. With mLastY at 0, the check becomes true only once the
     * finger's y is below -80, that is, more than 80 px above the top edge of speakLay.
     */
    private final int UP_MOVE_CHECK_NUM = 80;//上滑判定的像素值
    /**
     * Read in onFinish: true uploads the finished clip, false drops it. Each press resets it to
     * true.
     */
    boolean isSend = true;//手指滑开是否发送

    //语音监听
    private void show2() {
        mRecordPopWindow = new RecordPopWindow(this, 0);
        // Recording stops at 60 seconds at most. Files are written under
        // MyCommonAppliction.mVoicesDir, and onFinish receives their path.
        AudioRecordManager.getInstance(this).setMaxVoiceDuration(60);//设置最大录制时长（秒）
        AudioRecordManager.getInstance(this).setAudioSavePath(MyCommonAppliction.mVoicesDir);//设置录制路径

        speakLay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // A press starts the recorder and the popup, then re-dispatches the same event
                    // as ACTION_MOVE so the swipe check runs once at the press position.
                    case MotionEvent.ACTION_DOWN:
                        isSend = true;
                        Log.e("录音测试显示", "按下");
                        AudioRecordManager.getInstance(WenZhenActivity.this).startRecord();
                        mRecordPopWindow.startRecord();
                        mRecordPopWindow.show();
                        event.setAction(MotionEvent.ACTION_MOVE);
                        v.dispatchTouchEvent(event);
                        break;
                    // Works as a two-state toggle. Sliding far enough upward shows the discard tip
                    // and clears isSend, and moving back down hides the tip and sets isSend again,
                    // so only the last position before release decides.
                    case MotionEvent.ACTION_MOVE:
                        //如果已经显示删除图片
                        if (mRecordPopWindow.isRubishVoiceImgShow()) {
                            if (!upMove((int) event.getY())) {
                                Log.e("手指滑动测试", "2222222222222222222");
                                isSend = true;
                                mRecordPopWindow.hideRubishTip();
                            }
                        } else {
                            if (upMove((int) event.getY())) {//向上滑
                                Log.e("手指滑动测试", "11111111111111");
                                isSend = false;
                                mRecordPopWindow.setRubishTip();
                            }
                        }
                        break;
                    // Cancel is handled like release, so an interrupted gesture still stops the
                    // recorder and reaches onFinish. Whether the clip is sent depends on isSend.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        Log.e("录音测试显示", "松开");
                        AudioRecordManager.getInstance(WenZhenActivity.this).stopRecord();
                        mLastY = 0;
                        mRecordPopWindow.isRubishVoiceImgShow();
                        break;
                }
                // Returning true consumes every event, so this view keeps receiving the MOVE and
                // UP events of the gesture.
                return true;
            }
        });
        AudioRecordManager.getInstance(this).setAudioRecordListener(new IAudioRecordListener() {
            @Override
            public void initTipView() {
                Log.e("录音测试显示", "初始化提示视图");
            }

            @Override
            public void setTimeoutTipView(int counter) {
                // counter comes from the recorder's timeout callback and is shown as seconds on
                // the popup.
                mRecordPopWindow.setVoiceSecond(counter);
                Log.e("录音测试显示", "设置倒计时提示视图===》" + counter);
            }

            @Override
            public void setRecordingTipView() {
                Log.e("录音测试显示", "设置正在录制提示视图");
            }

            @Override
            public void setAudioShortTipView() {
                Log.e("录音测试显示", "设置语音长度太短提示视图");
            }

            @Override
            public void setCancelTipView() {
                Log.e("录音测试显示", "设置取消提示视图");
            }

            @Override
            public void destroyTipView() {
                Log.e("录音测试显示", "销毁提示视图");
            }

            @Override
            public void onStartRecord() {
                Log.e("录音测试显示", "开始录制");
            }

            // Always dismisses the popup. The clip is uploaded only when the finger was not
            // released in the swipe-up discard state.
            @Override
            public void onFinish(Uri audioPath, int duration) {
                Log.e("录音测试显示", "录制结束audioPath==>" + audioPath.getPath());
                mRecordPopWindow.dismiss();
                if (isSend) {
                    upVoice(audioPath.getPath(), duration);
                }
                Log.e("录音测试显示", "录制结束duration===>" + duration);
            }

            @Override
            public void onAudioDBChanged(int db) {
                Log.e("录音测试显示", "分贝改变===>" + db);
                // The popup's level is capped at 15: a reading of 22 shows as 15, while 9 shows as
                // 9.
                if (db > 15) {
                    mRecordPopWindow.setVoicePercent(15);
                } else {
                    mRecordPopWindow.setVoicePercent(db);
                }
            }
        });
    }


    /**
     * Uploads one recorded file as a single "file" part. A code other than 200, an error or a
     * failure is only logged, so the clip never appears in the chat.
     */
    public void upVoice(String voices, int duration) {
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.clinic-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("medicine/fileUpload")
                .bodyType(3, MedicineFileUpBean.class)
                .paramsFile(RetrofitTools.builderOne("file", new File(voices)).build())
                .build(0)
                .postFile(new OnResultListener<MedicineFileUpBean>() {
                    @Override
                    public void onSuccess(MedicineFileUpBean result) {
                        Log.e("春雨医生问诊文件上传", "=====>" + new Gson().toJson(result));
                        if (result.getCode() == 200) {
                            // The duration is passed along but not stored in the row or the
                            // request.
                            huoquUrl(result.getData().getFileUrl(), duration);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("春雨医生问诊文件上传", "onError=====>" + message);

                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("春雨医生问诊文件上传", "onFailure=====>" + message);

                    }
                });
    }

    /**
     * Uses only the first entry the upload returns. It appends a patient voice row (8) locally
     * before any send request is made, so the row shows even if the send later fails.
     */
    private void huoquUrl(List<MedicineFileUpBean.DataBean.FileUrlBean> fileUrl, int duration) {
        voiceurls = fileUrl.get(0).getFileUrl();
        voiceIds = fileUrl.get(0).getFileId();


        ChatWenZhenEntity sessionBo2 = new ChatWenZhenEntity();
        // No time separator is checked for voice messages, unlike text sends.
        sessionBo2.setIsComMeg(8);
        sessionBo2.setVoiceUrl(voiceurls);
        datas.add(sessionBo2);
        adapter.notifyDataSetChanged();

        if (adapter.getItemCount() > 0) {
            listview.scrollToPosition(adapter.getItemCount() - 1);
        }

        // The first message uses the first-question interface, later ones the follow-up interface.
        if (isshowthis) {
            // A voice clip can be the opening message: it then goes through chunyu/first with
            // empty text and image fields.
            chunyufirstRight("", "", "", voiceurls, voiceIds);
        } else {
            chunyuSecondRight("", "", "", voiceurls, voiceIds);
        }
    }

    //向上滑动超过指定距离
    private boolean upMove(int y) {
        if (mLastY - y > UP_MOVE_CHECK_NUM) {
            return true;
        } else {
            return false;
        }
    }



    //计算时间戳
    long showTime = 0l;//转换后的时间

    /**
     * Appends a separator row (7) whose label is usetime formatted by TimeXutils.MdHm. Callers
     * update showTime themselves.
     */
    private void sendShowTime(long usetime) {
        //先显示时间
        ChatWenZhenEntity sessionBo = new ChatWenZhenEntity();
        sessionBo.setIsComMeg(7);
        Log.e("是否大于5分钟", "TimeXutils.MdHm(showTime)====>" + TimeXutils.MdHm(usetime));
        sessionBo.setDate(TimeXutils.MdHm(usetime));
        datas.add(sessionBo);
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() > 0) {
            listview.scrollToPosition(adapter.getItemCount() - 1);
        }
    }


    /**
     * True only until chunyufirstRight is first called. It selects chunyu/first over chunyu/second
     * for the next send.
     */
    boolean isshowthis = true;
    /**
     * Comma-joined id and URL lists, built from the pictures stored with the opening question.
     */
    String beforImgIdList = "";
    String beforImgsList = "";

    //读取启动参数
    private void getIntents() {
        // Any value other than 0 is treated as continuing an existing problem.
        yesok = getIntent().getIntExtra("yesok", 0);//0是新问诊  1 继续问诊
        if (yesok == 0) {//是新问诊
            patient_id = getIntent().getStringExtra("patient_id");
            name = getIntent().getStringExtra("name");
            herSex = getIntent().getStringExtra("herSex");
            age = getIntent().getStringExtra("age");
            problemType = getIntent().getIntExtra("problemType", 1);
            orderId = getIntent().getStringExtra("orderId");
            payType = getIntent().getStringExtra("payType");
            userCouponId = getIntent().getStringExtra("userCouponId");
            clinicNo = getIntent().getStringExtra("clinicNo");
            Log.e("patient_id", "patient_id====>" + patient_id);
            // The opening question text and its uploaded pictures are read from SPUtils under
            // "wenzhen" and "wenzhenimglists". If the text is empty, nothing is sent at start and
            // the first typed message becomes the chunyu/first request.
            String wenzhen = SPUtils.getInstance().getString("wenzhen");
            Log.e("问诊前面的内容", "wenzhen===>" + wenzhen);
            String wenzhenImgLists = SPUtils.getInstance().getString("wenzhenimglists");
            Log.e("问诊前面的内容", "wenzhenimglists====>" + wenzhenImgLists);
            if (wenzhen != null && !TextUtils.isEmpty(wenzhen)) {
                //要先判断有没有图片

                if (wenzhenImgLists != null && !TextUtils.isEmpty(wenzhenImgLists)) {
                    // The stored list is the JSON of a MedicineFileUpBean. Every entry adds its id
                    // and URL followed by a comma.
                    MedicineFileUpBean mmmbeam = new Gson().fromJson(wenzhenImgLists, MedicineFileUpBean.class);
                    for (int xx = 0; xx < mmmbeam.getData().getFileUrl().size(); xx++) {
                        beforImgIdList = beforImgIdList + mmmbeam.getData().getFileUrl().get(xx).getFileId() + ",";
                        beforImgsList = beforImgsList + mmmbeam.getData().getFileUrl().get(xx).getFileUrl() + ",";
                    }

                    // Drops the trailing comma: ids "a" and "b" build "a,b," and become "a,b".
                    String upImgIds = beforImgIdList.substring(0, beforImgIdList.length() - 1);
                    String upImgs = beforImgsList.substring(0, beforImgsList.length() - 1);

                    chunyufirstRight(wenzhen, upImgs, upImgIds, "", "");
                } else {
                    chunyufirstRight(wenzhen, "", "", "", "");
                }


            }

        } else {//继续问诊
            // Continuing: the first-question path is switched off before history loads, so every
            // send uses chunyu/second with the problemId extra.
            isshowthis = false;
            problemId = getIntent().getStringExtra("problemId");

            problemone();
        }
    }


    //历史会话内容
    private void setNeiData(List<WzdatiaHistory.DataBean.ContentListBean> data, String docimg, String docId) {

        for (int i = 0; i < data.size(); i++) {
            WzdatiaHistory.DataBean.ContentListBean todex = data.get(i);//获得每条数据
            String idxx = todex.getType();//获取当前是病人的还是医生的
            List<WzdatiaHistory.DataBean.ContentListBean.ContentJsonBean> datexx = data.get(i).getContentJson();
            //计算时间之差
            Log.e("是否大于5分钟", "getCreatedTimeMs====>" + todex.getCreatedTimeMs());
            Log.e("是否大于5分钟", "是否大于5分钟====>" + TimeXutils.getTwoNumminute(todex.getCreatedTimeMs(), showTime));
            // A separator is inserted before an entry when it is more than 5 minutes after the
            // previous separator. Each entry's items are all placed after that one separator.
            if (TimeXutils.getTwoNumminute(todex.getCreatedTimeMs(), showTime) > 5) {
                //显示时间
                sendShowTime(todex.getCreatedTimeMs());
                showTime = todex.getCreatedTimeMs();
            }

            //检测到了有多个内容
            for (int ii = 0; ii < datexx.size(); ii++) {
                WzdatiaHistory.DataBean.ContentListBean.ContentJsonBean contentJsonBean = datexx.get(ii);
                String typesss = contentJsonBean.getType();

                ChatWenZhenEntity sessionBo = new ChatWenZhenEntity();
                //医生信息
                ChatWenZhenEntity.DocterBean docterbean = new ChatWenZhenEntity.DocterBean();
                docterbean.setDoctorId(docId);
                sessionBo.setDocterBean(docterbean);

                if ("text".equals(typesss)) {
                    sessionBo.setText(contentJsonBean.getText() + "");
                    //判断是病人的还是医生的
                    if ("p".equals(idxx)) {
                        sessionBo.setIsComMeg(1);
                    } else if ("d".equals(idxx)) {
                        sessionBo.setLeftHeadImg(docimg);
                        sessionBo.setIsComMeg(0);
                    }
                    datas.add(sessionBo);
                } else if ("image".equals(typesss)) {
                    if ("p".equals(idxx)) {
                        sessionBo.setIsComMeg(2);
                        sessionBo.setRightSendImg(contentJsonBean.getFile());
                    } else if ("d".equals(idxx)) {
                        sessionBo.setLeftSendImg(contentJsonBean.getFile());
                        sessionBo.setLeftHeadImg(docimg);
                        sessionBo.setIsComMeg(5);
                    }
                    datas.add(sessionBo);
                } else {//其余按语音处理
                    if ("p".equals(idxx)) {
                        sessionBo.setVoiceUrl(contentJsonBean.getFile());
                        sessionBo.setIsComMeg(8);
                    } else if ("d".equals(idxx)) {
                        sessionBo.setVoiceUrl(contentJsonBean.getFile());
                        sessionBo.setLeftHeadImg(docimg);
                        sessionBo.setIsComMeg(3);
                    }
                    datas.add(sessionBo);
                }
            }

        }// 最外面的for循环

        // Refreshes and scrolls once after all entries, not per row.
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() > 0) {
            listview.scrollToPosition(adapter.getItemCount() - 1);
        }
    }


    /**
     * docimg and docid are filled from the history doctor. docMess stays true until a reply event
     * adds the doctor card itself.
     */
    String docimg = "";
    String docid = "";
    boolean docMess = true;
    /**
     * Loads one problem's history by problemId and the id from GetInfo.getDoctorId. Nothing is
     * shown unless the code is 200 and the content list is non-empty, and errors and failures are
     * ignored.
     */
    private void problemone() {
        new HttpClient.Builder()
                .baseUrl("https://app.clinic-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("chunyu/problem/one")
                .bodyType(3, WzdatiaHistory.class)
                .params("problemId", problemId)
                .params("userId", GetInfo.getDoctorId())
                .build(0)
                .get(new OnResultListener<WzdatiaHistory>() {
                    @Override
                    public void onSuccess(WzdatiaHistory result) {
                        Log.e("shijiancc", "result=========>"+new Gson().toJson(result));
                        if (result.getCode() == 200 && result.getData() != null && result.getData().getContentList() != null
                                && result.getData().getContentList().size() > 0) {

                            // Without a doctor object, no card row is added and the history rows
                            // get empty doctor image and id.
                            if (result.getData().getDoctor() != null) {
                                docimg = result.getData().getDoctor().getImage();
                                docid = result.getData().getDoctor().getDoctorId();

                                //这个地方是头部的医生信息
                                ChatWenZhenEntity sessionBo = new ChatWenZhenEntity();
                                ChatWenZhenEntity.DocterBean docterbean = new ChatWenZhenEntity.DocterBean();
                                docterbean.setDoctorId(result.getData().getDoctor().getDoctorId());
                                docterbean.setImage(docimg);
                                docterbean.setClinic(result.getData().getDoctor().getClinic());
                                docterbean.setName(result.getData().getDoctor().getName());
                                docterbean.setTitle(result.getData().getDoctor().getTitle());
                                sessionBo.setDocterBean(docterbean);
                                sessionBo.setIsComMeg(4);
                                datas.add(sessionBo);
                                adapter.notifyDataSetChanged();

                                if (adapter.getItemCount() > 0) {
                                    listview.scrollToPosition(adapter.getItemCount() - 1);
                                }

                            }
                            // The interaction value is shown as the number of exchanges left
                            // before the problem closes.
                            hadTimeTv.setText(result.getData().getInteraction() + "次对话后问题关闭");
                            setNeiData(result.getData().getContentList(), docimg, docid);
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


    //医生回复信息-----------------------------------------------------------------------------------

    //收到医生聊天信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finshMain(Docreply mee) {
        if (mee.isIshsow()) {
            String jsontext = mee.getDocContent();
            //到这里就是医生回复的了
            try {
                JSONObject jsonObject = new JSONObject(jsontext).getJSONObject("other");
                // A reply for another problem is skipped. A reply without other.problemId
                // throws JSONException, the empty catch below swallows it, and the whole message
                // is dropped.
                if (!TextUtils.equals(problemId, jsonObject.getString("problemId"))) {
                    return;
                }


                //计算时间之差
                if (TimeXutils.getTwoNumminute(System.currentTimeMillis(), showTime) > 5) {
                    //显示时间
                    sendShowTime(System.currentTimeMillis());
                    showTime = System.currentTimeMillis();
                }

                //判断一下是否已经关闭的语音输入框
                if (jsonObject.isNull("isClose") == false) {
                    boolean isClose = jsonObject.getBoolean("isClose");
                    int leftInteractions = jsonObject.getInt("leftInteractions");
                    if (isClose == false) {//未关闭
                        hadTimeTv.setText(leftInteractions + "次对话后问题关闭");
                        // The card is added only when no row of kind 4 exists yet. If history
                        // already added one, docMess stays true and the list is scanned again on
                        // every reply.
                        if (docMess) {
                            int numxx = 0;
                            for (int ffff = 0; ffff < datas.size(); ffff++) {
                                if (datas.get(ffff).getIsComMeg() == 4) {
                                    numxx = 66;
                                }
                            }
                            if (numxx == 0) {
                                //显示推荐的医生信息
                                JSONObject doctorJson = jsonObject.getJSONObject("doctor");
                                String docImage = doctorJson.getString("image");
                                String docName = doctorJson.getString("name");
                                String doctorId = doctorJson.getString("doctorId");
                                String title = doctorJson.getString("title");
                                String clinic = doctorJson.getString("clinic");


                                ChatWenZhenEntity sessionBo = new ChatWenZhenEntity();
                                ChatWenZhenEntity.DocterBean docterbean = new ChatWenZhenEntity.DocterBean();
                                docterbean.setImage(docImage);
                                docterbean.setName(docName);
                                docterbean.setDoctorId(doctorId);
                                docterbean.setTitle(title);
                                docterbean.setClinic(clinic);
                                sessionBo.setDocterBean(docterbean);
                                sessionBo.setIsComMeg(4);
                                datas.add(sessionBo);
                                adapter.notifyDataSetChanged();
                                docMess = false;// 只能显示一次
                            }

                        }

                        //获取医生信息
                        docid = jsonObject.getJSONObject("doctor").getString("doctorId");
                        docHeadImg = jsonObject.getJSONObject("doctor").getString("image");
                        //获取会话内容，会存在多个内容
                        JSONArray content = jsonObject.getJSONArray("content");

                        // A reply may carry several items. Text, image and audio become doctor
                        // rows 0, 5 and 3. An item of any other type is still appended, with only
                        // its doctor id set.
                        for (int iii = 0; iii < content.length(); iii++) {
                            JSONObject meniList = content.getJSONObject(iii);

                            ChatWenZhenEntity sessionBo = new ChatWenZhenEntity();
                            ChatWenZhenEntity.DocterBean docterbean = new ChatWenZhenEntity.DocterBean();
                            docterbean.setDoctorId(docid);
                            sessionBo.setDocterBean(docterbean);


                            String meniListtypex = meniList.getString("type");//获取是图片类型 还是语音还是文字
                            if ("text".equals(meniListtypex)) {//文字类型
                                sessionBo.setText(meniList.getString("text"));
                                sessionBo.setIsComMeg(0);
                                sessionBo.setLeftHeadImg(docHeadImg);
                            } else if ("image".equals(meniListtypex)) {//图片类型
                                sessionBo.setLeftSendImg(meniList.getString("file"));
                                sessionBo.setIsComMeg(5);
                                sessionBo.setLeftHeadImg(docHeadImg);
                            } else if ("audio".equals(meniListtypex)) {//语音类型
                                String voiceurls = meniList.getString("file");//获得语音URL文件地址
                                sessionBo.setIsComMeg(3);
                                sessionBo.setVoiceUrl(voiceurls);
                                sessionBo.setLeftHeadImg(docHeadImg);
                            }
                            datas.add(sessionBo);
                        }

                        adapter.notifyDataSetChanged();
                        if (adapter.getItemCount() > 0) {
                            listview.scrollToPosition(adapter.getItemCount() - 1);
                        }

                    } else {//关闭了不显示语音隐藏掉
                        // A closed problem hides the whole input area, so no further messages can
                        // be typed, recorded or picked, and appends the end notice (6).
                        botttomAllLay.setVisibility(View.GONE);
                        hadTimeTv.setText("问诊已达对话时间上限");
                        //问诊结束的提示
                        ChatWenZhenEntity sessionBo = new ChatWenZhenEntity();
                        sessionBo.setIsComMeg(6);
                        datas.add(sessionBo);
                        adapter.notifyDataSetChanged();
                        if (adapter.getItemCount() > 0) {
                            listview.scrollToPosition(adapter.getItemCount() - 1);
                        }
                    }
                }
            } catch (Exception ex) {
            }
        }
    }


    /**
     * Optional clinic number from the intent, sent with chunyu/first only when non-empty.
     */
    private String clinicNo;


    @OnClick({R2.id.backLay, R2.id.bottomImg, R2.id.bottomyuyinImg,
            R2.id.bottomjianpanImg, R2.id.sendLay, R2.id.sendImg,
            R2.id.sendKaiYao, R2.id.sendTuiKuan})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backLay) {
            finish();
        } else if (id == R.id.bottomImg) {//展开收起
            if (iskai) {
                botomLay.setVisibility(View.GONE);
                iskai = false;
            } else {
                botomLay.setVisibility(View.VISIBLE);
                iskai = true;
            }

        } else if (id == R.id.bottomyuyinImg) {//语音切换
            onSpeaksee();
        } else if (id == R.id.bottomjianpanImg) {//键盘切换
            bottomjianpanImg.setVisibility(View.GONE);
            speakLay.setVisibility(View.GONE);
            sendLay.setVisibility(View.GONE);
            inputeT.setVisibility(View.VISIBLE);
            bottomyuyinImg.setVisibility(View.VISIBLE);
        } else if (id == R.id.sendLay) {//发送
            if (ClickUtil.canClick()) {
                if (inputeT.getText().length() > 0) {
                    //先判断时间
                    Log.e("是否大于5分钟", "showTime====>" + showTime);
                    Log.e("是否大于5分钟", "TimeXutils.getTwoNumminute(System.currentTimeMillis(),showTime)====>" + TimeXutils.getTwoNumminute(System.currentTimeMillis(), showTime));
                    // Separator check runs before the message row is added, so the time shows
                    // above the message.
                    if (TimeXutils.getTwoNumminute(System.currentTimeMillis(), showTime) > 5) {
                        //显示时间
                        sendShowTime(System.currentTimeMillis());
                        showTime = System.currentTimeMillis();
                    }

                    //发送文字
                    sedMessage();
                    if (isshowthis) {//是否是首次进来是则用第一次提问的接口提问
                        chunyufirstRight(inputeT.getText().toString(), "", "", "", "");
                    } else {//用二次提问的接口请求数据
                        chunyuSecondRight(inputeT.getText().toString(), "", "", "", "");
                    }
                    inputeT.setText("");

                } else {
                    showToast("请输入内容");
                }
            }

        } else if (id == R.id.sendImg) {//从相册选照片
            botomLay.setVisibility(View.GONE);
            // Hides the actions panel before asking for the picture permissions.
            quxnainPer();
        } else if (id == R.id.sendKaiYao) {//开药
            // The prescription request reuses the follow-up send with fixed text.
            if (ClickUtil.canClick()) {
                botomLay.setVisibility(View.GONE);
                sedKaiyao();
            }
        } else if (id == R.id.sendTuiKuan) {//退款
            DialogUitl dialogUitl = new DialogUitl();
            // Refund runs only when the dialog returns a non-empty value.
            dialogUitl.DialogTuiKuan(this, new DialogUitl.ImagesShow() {
                @Override
                public void onItemClick(String num) {
                    if (!TextUtils.isEmpty(num)) {
                        paychunTuikuanX();
                    }
                }
            });
        }
    }

    private void onSpeaksee() {
        // Voice mode is shown only after RECORD_AUDIO is granted. The input is cleared and the
        // keyboard hidden first, so no half-typed text remains behind the hidden input.
        XXPermissions.with(WenZhenActivity.this)
                .permission(Manifest.permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        inputeT.setText("");
                        hintKeyBoard();
                        bottomyuyinImg.setVisibility(View.GONE);
                        inputeT.setVisibility(View.GONE);
                        sendLay.setVisibility(View.GONE);
                        bottomjianpanImg.setVisibility(View.VISIBLE);
                        speakLay.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // On denial, a confirm dialog offers to open the permission settings.
                        // canClick800 throttles repeated taps.
                        DialogUitl.quedingma(WenZhenActivity.this, "需要对应的麦克风权限，是否去开启", new DialogUitl.ImagesShow() {
                            @Override
                            public void onItemClick(String num) {
                                if (ClickUtil.canClick800()) {
                                    XXPermissions.startPermissionActivity(WenZhenActivity.this, new String[]{Manifest.permission.RECORD_AUDIO});
                                }
                            }
                        });
                    }
                });
    }


    /**
     * Open state of the actions panel, starting closed.
     */
    boolean iskai = false;



    //首次向医生提问
    public void chunyufirstRight(String neirong, String images, String imageId, String audio, String audioId) {
        // Cleared before the request is sent, so any later message takes the follow-up path even
        // while this request is pending or if it fails.
        isshowthis = false;
        com.alibaba.fastjson.JSONObject o1 = new com.alibaba.fastjson.JSONObject();
        o1.put("patient_id", patient_id);//病人id
        o1.put("name", name);//病人名称
        o1.put("sex", herSex);//病人性别
        o1.put("orderId", orderId);//订单id
        o1.put("payType", payType);//支付类型
        o1.put("problemType", problemType);//问诊类型
        o1.put("userCouponId", userCouponId);//优惠券id
        o1.put("age", age);//年龄
        o1.put("text", neirong);//文字内容
        o1.put("image", images);//图片url
        o1.put("imageId", imageId);//图片id
        o1.put("audio", audio);//语音url
        o1.put("audioId", audioId);//语音ID
        // clinicNo is added to the body only when present.
        if (clinicNo != null && !TextUtils.isEmpty(clinicNo)) {
            o1.put("clinicNo", clinicNo);
        }

        Log.e("医生问诊返回", "XB====>" + o1.toString());

        new HttpClient.Builder()
                .baseUrl("https://app.clinic-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("chunyu/first")
                .bodyType(3, wzFirstBean.class)
                .paramsJson(o1.toString())
                .build(0)
                .postJson(new OnResultListener<wzFirstBean>() {
                    @Override
                    public void onSuccess(wzFirstBean result) {
                        Log.e("当前用户首次向春雨医生提问", "=====>" + new Gson().toJson(result));

                        if (result.getCode() == 200) {
                            if (result.getData() != null) {
                                // On success, problemId is set before it is saved under
                                // "problemId", so chunyuSecondRight can fall back to SPUtils if
                                // the field is empty.
                                if (result.getData().getError() == 0) {
                                    setProb(result.getData().getProblem_id());
                                    SPUtils.getInstance().put("problemId", problemId);
                                } else {
                                    // A 200 response with a non-zero error shows error_msg, and a
                                    // non-200 code shows msg. No row is removed in either case.
                                    showToast(result.getData().getError_msg());
                                }
                            }
                        } else {
                            showToast(result.getMsg());
                        }


                    }
                    @Override
                    public void onError(int code, String message) {
                        Log.e("当前用户首次向春雨医生提问", "onError=====>" + message);

                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("当前用户首次向春雨医生提问", "onFailure=====>" + message);

                    }
                });


    }

    private void setProb(String problem_id) {
        problemId = problem_id;
    }


    //当前用户再次问问题
    public void chunyuSecondRight(String neirong, String images, String imageId, String audio, String audioId) {
        Log.e("当前用户向春雨医生提问", "111111111111problemId===>" + problemId);
        //判断下里面有没有问题id如果没有就从缓存中获取
        if (problemId == null || TextUtils.isEmpty(problemId)) {
            problemId = SPUtils.getInstance().getString("problemId");
        }

        com.alibaba.fastjson.JSONObject o1 = new com.alibaba.fastjson.JSONObject();
        o1.put("problemId", problemId);
        o1.put("text", neirong);
        o1.put("image", images);
        o1.put("imageId", imageId);
        o1.put("audio", audio);//语音url
        o1.put("audioId", audioId);
        Log.e("当前用户向春雨医生提问", "3333333333333333problemId===>" + problemId);
        Log.e("医生问诊返回", "二次问诊===>" + o1.toString());

        new HttpClient.Builder()
                .baseUrl("https://app.clinic-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("chunyu/second")
                .bodyType(1, String.class)
                .paramsJson(o1.toString())
                .build(0)
                .postJson(new OnResultListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e("当前用户向春雨医生提问", "=====>" + result);

                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("当前用户向春雨医生提问", "onError=====>" + message);

                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("当前用户向春雨医生提问", "onFailure=====>" + message);

                    }
                });


    }

    private void setcontent_id(String content_id) {
        this.content_id = content_id;
    }

    //退款
    private void paychunTuikuanX() {

        com.alibaba.fastjson.JSONObject o1 = new com.alibaba.fastjson.JSONObject();
        o1.put("problemId", problemId);
        Log.e("patient_id", "XB====>" + o1.toString());

        new HttpClient.Builder()
                .loader(WenZhenActivity.this)
                .baseUrl("https://app.clinic-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("chunyu/refund")
                .bodyType(3, getCodeBeanx.class)
                .paramsJson(o1.toString())
                .build(0)
                .postJson(new OnResultListener<getCodeBeanx>() {
                    @Override
                    public void onSuccess(getCodeBeanx result) {
                        Log.e("退款", "=====>" + new Gson().toJson(result));
                        if (result.getCode() == 200) {
                            showToast(result.getMsg() + "请稍等...");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 2500);

                        } else if (result.getCode() == 500) {
                            showToast(result.getMsg());
                        }

                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("退款", "onError=====>" + message);

                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("退款", "onFailure=====>" + message);

                    }
                });
    }


    //开药
    private void sedKaiyao() {
        //只做开药提示

        ChatWenZhenEntity sessionBo = new ChatWenZhenEntity();
        sessionBo.setText("医生你好，请根据我的情况开点药");
        sessionBo.setIsComMeg(1);
        datas.add(sessionBo);
        adapter.notifyDataSetChanged();

        if (adapter.getItemCount() > 0) {
            listview.scrollToPosition(adapter.getItemCount() - 1);
        }


        sendService();

    }

    private void sendService() {


        chunyuSecondRight("医生你好，请根据我的情况开点药", "", "", "", "");


    }


    //发送消息
    private void sedMessage() {
        ChatWenZhenEntity sessionBo2 = new ChatWenZhenEntity();
        sessionBo2.setText(inputeT.getText().toString());
        sessionBo2.setIsComMeg(1);
        datas.add(sessionBo2);
        adapter.notifyDataSetChanged();

        if (adapter.getItemCount() > 0) {
            listview.scrollToPosition(adapter.getItemCount() - 1);
        }

    }


    //图片选择------begin
    private void quxnainPer() {
        // perxiao10 asks for camera and storage together. Only when granted does the picker open.
        XXPermissions.with(this).permission(perxiao10).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {//主动给用户授权了或者用户手动给权限后走的回调
                PicturSelectImg.getInstance().phoneDocImg(WenZhenActivity.this, 9);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                showToast("需要相机权限和数据读写权限才可以使用");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picture picker's request code is handled, and a cancelled pick just logs.
        if (requestCode == PicturSelectImg.REQUEST_CODE_CHOOSE_PIC) {// 图片选择结果回调
            if (resultCode == RESULT_OK) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String[] pathlist = new String[selectList.size()];
                imageNames = new String[selectList.size()];
                files = new File[selectList.size()];
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia media = selectList.get(i);
                    String pathx = "";
                    // A path containing "content" is treated as a content URI and resolved to a
                    // file path through runturnImg. Other paths are used as they are.
                    if (media.getPath().contains("content")) {
                        pathx = runturnImg.getRealPathFromUri(this, Uri.parse(media.getPath()));
                    } else {
                        pathx = media.getPath();
                    }
                    pathlist[i] = pathx;
                    // Every picture is sent under the same part name "file". imageNames and files
                    // stay index-aligned for RetrofitTools.builder.
                    imageNames[i] = "file";
                    files[i] = new File(pathlist[i]);
                    Log.e("图片上传", "path================>" + pathlist[i]);
                }

                medicinefileUploadx();
            } else {
                Log.e("quxiaolepaizhao", "取消了相册");
            }
        }

    }

    String[] imageNames;
    File[] files;

    /**
     * Uploads all picked files in one multi-part request. Rows are added only after a 200 response
     * with a non-empty file list, and errors and failures only log.
     */
    private void medicinefileUploadx() {
        botomLay.setVisibility(View.GONE);
        Log.e("春雨医生问诊文件上传", "imageNames=====>" + imageNames.length);
        Log.e("春雨医生问诊文件上传", "files=====>" + files.length);
        new HttpClient.Builder()
                .loader(this)
                .baseUrl("https://app.clinic-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("medicine/fileUpload")
                .bodyType(3, MedicineFileUpBean.class)
                .paramsFile(RetrofitTools.builder(imageNames, files).build())
                .build(0)
                .postFile(new OnResultListener<MedicineFileUpBean>() {
                    @Override
                    public void onSuccess(MedicineFileUpBean result) {
                        Log.e("春雨医生问诊文件上传", "=====>" + result);
                        if (result.getCode() == 200) {
                            if (result.getData() != null && result.getData().getFileUrl() != null && result.getData().getFileUrl().size() > 0) {

                                // The adapter and RecyclerView are updated from inside
                                // senRightImg, so it is run on the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        senRightImg(result.getData());
                                    }
                                });
                            }
                        }

                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("春雨医生问诊文件上传", "onError=====>" + message);

                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e("春雨医生问诊文件上传", "onFailure=====>" + message);

                    }
                });
    }

    /**
     * Comma-joined ids and URLs of the latest picture upload, rebuilt from empty on each call.
     */
    String imageId = "";//图片传递的id
    String imageurls = "";//图片的url

    /**
     * Adds one patient image row (2) per uploaded file, then sends all of them as a single
     * message.
     */
    private void senRightImg(MedicineFileUpBean.DataBean data) {
        imageurls = "";
        imageId = "";

        for (int rere = 0; rere < data.getFileUrl().size(); rere++) {

            imageurls = imageurls + data.getFileUrl().get(rere).getFileUrl() + ",";
            imageId = imageId + data.getFileUrl().get(rere).getFileId() + ",";

            ChatWenZhenEntity sessionBo2 = new ChatWenZhenEntity();
            sessionBo2.setIsComMeg(2);
            Log.e("当前用户向春雨医生提问", "FileUrl======>" + data.getFileUrl().get(rere).getFileUrl());
            sessionBo2.setRightSendImg(data.getFileUrl().get(rere).getFileUrl());
            datas.add(sessionBo2);
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() > 0) {
                listview.scrollToPosition(adapter.getItemCount() - 1);
            }
        }

        // Same trailing-comma trim. "u1,u2," becomes "u1,u2". imageurls and imageId hold this
        // upload's files only (emptied above).
        String upimageId = imageId.substring(0, imageId.length() - 1);
        String upimageurls = imageurls.substring(0, imageurls.length() - 1);


        //发送网络请求
        if (isshowthis) {//是首次进来的话
            chunyufirstRight("", upimageurls, upimageId, "", "");
        } else {//否则是二次问诊的接口
            new Thread(new Runnable() {
                @Override
                public void run() {
                    chunyuSecondRight("", upimageurls, upimageId, "", "");
                }
            }).start();
        }

    }


    //图片选择end------------------------------------------------

    //隐藏软键盘
    public void hintKeyBoard() {
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //拿到InputMethodManager

        if (imm.isActive() && getCurrentFocus() != null) {
            //如果开启
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                //关闭软键盘
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops reply events from reaching this finished screen.
        EventBus.getDefault().unregister(this);
        // The recorder is shared through getInstance, so its listener is cleared to stop callbacks
        // into this destroyed activity.
        AudioRecordManager.getInstance(this).setAudioRecordListener(null);
        if (audioPlayerHelper != null) audioPlayerHelper.destroy();//销毁
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (audioPlayerHelper != null) audioPlayerHelper.restore();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (audioPlayerHelper != null) audioPlayerHelper.pause();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any text shows the send button and hides the actions toggle, and empty text does the
        // reverse.
        if (editable.length() > 0) {
            sendLay.setVisibility(View.VISIBLE);
            bottomImg.setVisibility(View.GONE);
        } else {
            sendLay.setVisibility(View.GONE);
            bottomImg.setVisibility(View.VISIBLE);
        }
    }

    private String[] permissionArray = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Permissions asked before opening the picture picker.
     */
    String[] perxiao10 = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
