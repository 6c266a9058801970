/*
 * Shows one past consultation as a read-only chat list, loaded from the server by problemId. main
 * binds the views, creates the audio player, reads problemId from the intent, wires the adapter
 * callbacks and then calls problemone, so problemId is set before the request starts. On success,
 * rows are appended in this order: a doctor card, then for each message an optional time row
 * followed by one row per content part, and last a status row. The adapter reads the shared datas
 * list, and its callbacks turn taps on voice, image or doctor rows into playback or navigation.
 */
package com.lantalin.emma_main.uiconsultation;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseSelectTextActivity;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.ChatWenZhenEntity;
import com.lantalin.emma_common.bean.WzdatiaHistory;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.http.retrofit.OnResultListener;
import com.lantalin.emma_common.xutils.LogXutis;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.lantalin.emma_main.uiconsultation.adapter.InquiryWenZhenAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zaaach.audioplayerhelper.AudioPlayerHelper;
import com.zaaach.audioplayerhelper.OnAudioPlayStateChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 问诊历史聊天记录
 *  需要判断大于5分钟，才在聊天列表展示时间
 */

@Route(path = "/main/historywenzhen")
public class WenZhenHistoryDetaActivity extends BaseSelectTextActivity {


    @BindView(R2.id.backLay)
    LinearLayout backLay;

    /**
     * datas is the one list handed to the adapter. Rows are only appended to it here, and each
     * batch of appends is followed by notifyDataSetChanged.
     */
    List<ChatWenZhenEntity> datas;
    InquiryWenZhenAdapter adapter;
    @BindView(R2.id.wList)
    RecyclerView listview;
    LinearLayoutManager manager;
    /**
     * The empty default is replaced in getIntents by the intent extra, which is null when the
     * extra is absent.
     */
    String problemId = "";


    @BindView(R2.id.hadTimeTv)
    TextView hadTimeTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wen_zhen_history;
    }
    AudioPlayerHelper audioPlayerHelper;

    /**
     * Creation time of the message that last received a time row. Because it starts at 0, the
     * first message is measured against 0.
     */
    long showTime = 0;

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        ButterKnife.bind(this);

        // Created before the adapter callbacks are set, so a voice tap finds a player. Looping is
        // off, so each clip plays once.
        audioPlayerHelper = new AudioPlayerHelper(this)
                .setLooping(false)
                .setInterval(500)
                .setDebug(true)
                .setOnAudioPlayStateChangeListener(listener);
        
        getIntents();
        datas = new ArrayList<>();
        // Vertical and not reversed: index 0 is at the top, so scrolling to the last index shows
        // the newest row.
        manager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        listview.setLayoutManager(manager);

        adapter = new InquiryWenZhenAdapter(this, datas);
        listview.setAdapter(adapter);
        // The adapter hands back a doctor id, which is passed as the doctorId extra to the doctor
        // detail screen.
        adapter.OnFirst(new InquiryWenZhenAdapter.firstOnClick() {
            @Override
            public void GoDocDetail(String dID) {
                startActivity(new Intent(WenZhenHistoryDetaActivity.this, ChunyuDoctorDetailActivity.class)
                        .putExtra("doctorId",dID));
            }
        });

        // Called after the adapter is attached, because the response handler appends to datas and
        // notifies this adapter.
        problemone();


        adapter.OnClickVoic(new InquiryWenZhenAdapter.voiceOnclick() {
            @Override
            public void OnClickThisVoice(int postion, String url) {

                Log.e("wenzhenyinyue","url========>"+url);

                // postion is not used; the url goes straight to the shared player.
                audioPlayerHelper.play(url);

            }
        });
        adapter.OnItemImg(new InquiryWenZhenAdapter.OnImgClick() {
            @Override
            public void onImgOnClick(String imgurl) {
                // The viewer route takes a list, so the single image is wrapped in a one-element
                // list; pos is passed as the string 1.
                List<String> strings = new ArrayList<>();
                strings.add(imgurl);

                ARouter.getInstance().build("/main/pics").withStringArrayList("list",(ArrayList<String>)strings)
                        .withString("pos", String.valueOf(1)).navigation();
            }
        });
    }


    /**
     * Every callback only logs, so playback state changes never update the list or any view.
     */
    OnAudioPlayStateChangeListener listener = new OnAudioPlayStateChangeListener() {
        @Override
        public void onPreparing(MediaPlayer mediaPlayer) {
            Log.e("wenzhenyinyue","onPreparing========>");
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer, int duration) {
            Log.e("wenzhenyinyue","onPrepared========>");

        }

        @Override
        public void onPlaying(MediaPlayer mediaPlayer) {
            Log.e("wenzhenyinyue","onPlaying========>");

        }

        @Override
        public void onProgress(MediaPlayer mediaPlayer, SeekBar seekBar, boolean isChanged,
                               int percent, int duration) {
            Log.e("wenzhenyinyue","onProgress========>");

        }

        @Override
        public void onPlayPaused(MediaPlayer mediaPlayer) {
            Log.e("wenzhenyinyue","onPlayPaused========>");

        }

        @Override
        public void onPlayStop(MediaPlayer mediaPlayer) {
            Log.e("wenzhenyinyue","onPlayStop========>");

        }

        @Override
        public void onPlayComplete(MediaPlayer mediaPlayer) {
            Log.e("wenzhenyinyue","onPlayComplete========>");

        }

        @Override
        public void onPlayError(String errorMsg) {
            Log.e("wenzhenyinyue","onPlayError========>");

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioPlayerHelper != null) {
            audioPlayerHelper.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (audioPlayerHelper != null) {
            audioPlayerHelper.restore();
        }
    }

    /**
     * Pausing here pairs with restore in onResume and destroy in onDestroy. All three are skipped
     * while the player is null.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (audioPlayerHelper != null) {
            audioPlayerHelper.pause();
        }
    }
    private void getIntents() {
        problemId = getIntent().getStringExtra("problemId");

    }

    /**
     * The back area is the only click handler; it closes the screen.
     */
    @OnClick({R2.id.backLay})
    public void onClick() {
        finish();

    }

    /**
     * 显示时间
     *
     */
    private void sendShowTime(long showTime) {
        // Row kind 7 is a time label that carries only the formatted date, with no message text or
        // media.
        ChatWenZhenEntity entity = new ChatWenZhenEntity();
        entity.setIsComMeg(7);
        Log.e("是否大于5分钟","TimeXutils.MdHm(showTime)====>"+TimeXutils.MdHm(showTime));
        entity.setDate(TimeXutils.MdHm(showTime));
        datas.add(entity);
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() > 0) {
            listview.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * 处理问题数据
     */
    private void setNeiData(String status, List<WzdatiaHistory.DataBean.ContentListBean> vlumms, String docimg, String docId) {
        // vlumms holds the messages in list order. A message of type d gets the doctor's avatar on
        // the left, and its type (p or d) together with the part type picks the row kind.
        for (int i = 0; i < vlumms.size(); i++) {
            WzdatiaHistory.DataBean.ContentListBean contentListBean = vlumms.get(i);
            String type = vlumms.get(i).getType();
            List<WzdatiaHistory.DataBean.ContentListBean.ContentJsonBean> contentJson = vlumms.get(i).getContentJson();


            // A time row is added only when TimeXutils.getTwoNumminute reports more than 5 between
            // this message and showTime, and showTime then moves to this message. For example, if
            // the result is 6, the time row goes in before this message's parts, and the next
            // message is measured from this one rather than from the message just before it.
            if (TimeXutils.getTwoNumminute(contentListBean.getCreatedTimeMs(), showTime) > 5) {
                sendShowTime(contentListBean.getCreatedTimeMs());
                showTime = contentListBean.getCreatedTimeMs();

            }


            // A message can hold several parts; each part becomes its own row, all following the
            // message's single time row.
            for (int j = 0; j < contentJson.size(); j++) {
                WzdatiaHistory.DataBean.ContentListBean.ContentJsonBean contentJsonBean = contentJson.get(j);
                String type1 = contentJsonBean.getType();


                // Each content row gets its own DocterBean holding only docId; name, title and
                // clinic appear only on the card row.
                ChatWenZhenEntity entity = new ChatWenZhenEntity();
                ChatWenZhenEntity.DocterBean docterBean = new ChatWenZhenEntity.DocterBean();
                docterBean.setDoctorId(docId);
                entity.setDocterBean(docterBean);

                // Row kinds by part and sender: text is 1 for p and 0 for d, image is 2 and 5,
                // voice is 8 and 3. Only d rows get docimg as the left avatar.
                if ("text".equals(type1)) {
                    entity.setText("" + contentJsonBean.getText());
                    if ("p".equals(type)) {
                        entity.setIsComMeg(1);
                    } else if ("d".equals(type)) {
                        entity.setLeftHeadImg(docimg);
                        entity.setIsComMeg(0);
                    }

                    datas.add(entity);

                } else if ("image".equals(type1)) {
                    if ("p".equals(type)) {
                        entity.setIsComMeg(2);
                        entity.setRightSendImg(contentJsonBean.getFile());
                    } else if ("d".equals(type)) {

                        entity.setLeftHeadImg(docimg);

                        entity.setLeftSendImg(contentJsonBean.getFile());
                        entity.setIsComMeg(5);
                    }

                    datas.add(entity);
                } else {
                    if ("p".equals(type)) {

                        entity.setVoiceUrl(contentJsonBean.getFile());

                        entity.setIsComMeg(8);
                    } else if ("d".equals(type)) {

                        entity.setVoiceUrl(contentJsonBean.getFile());
                        entity.setLeftHeadImg(docimg);
                        entity.setIsComMeg(3);
                    }

                    datas.add(entity);

                }
            }

        }


        // A row of kind 6 carries the consultation status and is the last row added, after all
        // messages.
        ChatWenZhenEntity entity = new ChatWenZhenEntity();
        entity.setStatus(status);
        entity.setIsComMeg(6);
        datas.add(entity);
        // One notify after the whole loop; inside the loop, only the time rows notify.
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() > 0) {
            listview.scrollToPosition(adapter.getItemCount() - 1);
        }

    }



    /**
     * 上一次提交问题内容问题
     */
    private void problemone() {
        // Loads the whole past conversation in one GET. A failed load or a code other than 200
        // shows the message in a toast and leaves the list empty.
        new HttpClient.Builder()
                .baseUrl("https://app.consult-service.example/app/")
                .addHeader(Constants.Authorization + GetInfo.getToken())
                .url("chunyu/problem/one")
                .bodyType(3, WzdatiaHistory.class)
                .params("problemId", problemId)
                .params("userId", GetInfo.getDoctorId())
                .build(0)
                .get(new OnResultListener<WzdatiaHistory>() {
                    @Override
                    public void onSuccess(WzdatiaHistory result) {
                        LogXutis.i2("shijianccaxsa", "=====>>" + new Gson().toJson(result));
                        Log.e("shijiancc", "result=========>" + new Gson().toJson(result));

                        // A code other than 200, missing data or an empty content list ends here.
                        // In that case no rows are added and hadTimeTv stays unchanged; only a
                        // code other than 200 shows its message.
                        if (result.getCode() == 200) {
                            if (result.getData() == null)
                                return;
                            if (result.getData().getContentList() == null || result.getData().getContentList().size() < 1)
                                return;
                            String docimg = "";

                            String     doctorId = "";

                            // Without doctor data, docimg and doctorId stay empty and no card row
                            // is added, but setNeiData still runs.
                            if (result.getData().getDoctor() != null) {
                                docimg = result.getData().getDoctor().getImage();


                                    // The doctor card (row kind 4) is added before any message
                                    // row, so it sits at the top of the list.
                                    ChatWenZhenEntity entity = new ChatWenZhenEntity();
                                   doctorId = result.getData().getDoctor().getDoctorId();
                                    ChatWenZhenEntity.DocterBean doctorBean = new ChatWenZhenEntity.DocterBean();
                                                              doctorBean.setDoctorId(result.getData().getDoctor().getDoctorId());
                                                              doctorBean.setImage(docimg);
                                                              doctorBean.setClinic(result.getData().getDoctor().getClinic());
                                                              doctorBean.setName(result.getData().getDoctor().getName());
                                                              doctorBean.setTitle(result.getData().getDoctor().getTitle());


                                    entity.setDocterBean(doctorBean);
                                    entity.setIsComMeg(4);


                                    datas.add(entity);
                                    adapter.notifyDataSetChanged();

                                    if (adapter.getItemCount() > 0) {

                                        listview.scrollToPosition(adapter.getItemCount() - 1);
                                    }
                            }

                            // Reached only past the early returns, so contentList holds at least
                            // one message here.
                            setNeiData(result.getData().getStatus(), result.getData().getContentList(), docimg, doctorId);


                            // This label is set only when the history loaded with code 200 and at
                            // least one message.
                            hadTimeTv.setText("问题已达对话时间上限");

                        } else {
                            showToast(result.getMsg());
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // onError and onFailure both only show the message in a toast; nothing is
                        // retried and the list stays as it was.
                        showToast(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        showToast(msg);
                    }
                });
    }
    }
