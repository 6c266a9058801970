/*
 * Renders a consultation chat transcript. Each ChatWenZhenEntity's getIsComMeg() value serves as
 * its view type and picks one of nine row layouts in onCreateViewHolder. Doctor and user text rows
 * extend a selectable-text holder, and all other rows extend a plain base holder; onBindViewHolder
 * calls setData on whichever base the holder has. Taps leave the adapter through listener fields
 * that the host sets with OnItemImg, OnFirst, OnClickVoic and OnItemSecond. A row's listener must
 * be set before that row can be tapped.
 */
package com.lantalin.emma_main.uiconsultation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantalin.emma_common.MyCommonAppliction;
import com.lantalin.emma_common.bean.ChatWenZhenEntity;
import com.lantalin.emma_common.selecttext.SelectTextViewHolder;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.emma_main.R;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class InquiryWenZhenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static String[] secondItem = {"皮肤疾病", "咳嗽", "感冒", "肚子不舒服", "发烧", "眼睛不舒服", "头晕", "腹泻", "头疼"};
    /**
     * Receives the URL of a tapped picture from the user image row (type 2) and the doctor image
     * row (type 5).
     */
    public OnImgClick onImgOnClcik;
    /**
     * Receives a doctor id from the doctor card and from avatar taps; avatar taps only call it
     * when the entity carries a DocterBean.
     */
    public firstOnClick firstOnClick;
    public onSecondItem secondItemsx;//第二个按钮点击回调
    /**
     * Receives the position a voice row was bound at and that row's voice URL, for both left and
     * right voice rows.
     */
    public voiceOnclick voiceonc;//语音条回调
    /**
     * The list is kept by reference, so the host edits it in place and then notifies the adapter.
     */
    private List<ChatWenZhenEntity> coll;
    private Context context;

    public InquiryWenZhenAdapter(Context context, List<ChatWenZhenEntity> coll) {

        this.coll = coll;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before any data arrives.
        return coll == null ? 0 : coll.size();
    }


    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        // Type to layout: 0 doctor text, 1 user text, 2 user image, 3 doctor voice, 4 doctor card,
        // 5 doctor image, 6 closing row, 7 time label, 8 user voice.
        switch (viewType) {
            case 0://左边医生的消息
                View leftView = LayoutInflater.from(context).inflate(R.layout.wenzhen_left, parent, false);
                return new LiftViewHolder(leftView);
            case 1://右边的消息
                View rightView = LayoutInflater.from(context).inflate(R.layout.wenzhen_right, parent, false);
                return new RightViewHolder(rightView);
            case 2://第一条信息发送图片
                View firstView = LayoutInflater.from(context).inflate(R.layout.wenzhen_right2img, parent, false);
                return new firstViewHolder(firstView);
            case 3://语音
                View voiceView = LayoutInflater.from(context).inflate(R.layout.voice_wenzhen, parent, false);
                return new VoicdViewHolder(voiceView);
            case 4://底部卡片
                View bottomView = LayoutInflater.from(context).inflate(R.layout.wenzhen_top_item, parent, false);
                return new bottomViewHolder(bottomView);
            case 5://经过交流左发送图片
                View lastleftview = LayoutInflater.from(context).inflate(R.layout.wenzhen_left_img, parent, false);
                return new lastViewHolder(lastleftview);
            case 6://最后一条
                View lastview = LayoutInflater.from(context).inflate(R.layout.lastend_item, parent, false);
                return new LastEndViewHolder(lastview);
            case 7: //时间轴
                View timeView = LayoutInflater.from(context).inflate(R.layout.zen_item_time, parent, false);
                return new TimeItemShowHolder(timeView);
            case 8://右面语音对话
                View rightvoiceview = LayoutInflater.from(context).inflate(R.layout.voice_right_mewenzhen, parent, false);
                return new RightVoiceHolder(rightvoiceview);


        }

        return null;
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {

        // Only types 0 and 1 build MySelectTextBaseViewHolder and all other types build
        // MyBaseViewHolder; both receive the entity at this position plus the position itself.
        if (holder instanceof MyBaseViewHolder) {
            ((MyBaseViewHolder) holder).setData(coll.get(position), position);
        } else if (holder instanceof MySelectTextBaseViewHolder) {
            ((MySelectTextBaseViewHolder) holder).setData(coll.get(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The entity value is used as the view type with no mapping, so it must lie between 0 and
        // 8 for onCreateViewHolder to match a case.
        return coll.get(position).getIsComMeg();
    }


    /**
     * Each setter replaces the one listener of its kind, so a later call overrides an earlier one.
     */
    public void OnItemImg(OnImgClick im) {
        this.onImgOnClcik = im;
    }

    public void OnFirst(firstOnClick im) {
        this.firstOnClick = im;
    }


    public void OnClickVoic(voiceOnclick vocice) {
        this.voiceonc = vocice;
    }

    public void OnItemSecond(onSecondItem secondItem) {
        this.secondItemsx = secondItem;
    }


    public interface OnImgClick {
        public void onImgOnClick(String url);

    }

    public interface firstOnClick {
        public void GoDocDetail(String url);

    }


    //语音条点击回调
    public interface voiceOnclick {
        void OnClickThisVoice(int position, String url);
    }

    public interface onSecondItem {
        void oItem(String docId);
    }


    /**
     * Gives every non-text row a single setData entry point, so onBindViewHolder can bind them all
     * the same way.
     */
    abstract class MyBaseViewHolder extends RecyclerView.ViewHolder {
        public MyBaseViewHolder(View itemView) {
            super(itemView);
        }

        abstract void setData(ChatWenZhenEntity entity, int position);
    }

    /**
     * Has the same setData contract for text rows, but sits on SelectTextViewHolder, which is
     * built from the adapter's context and the item view.
     */
    abstract class MySelectTextBaseViewHolder extends SelectTextViewHolder {
        public MySelectTextBaseViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        abstract void setData(ChatWenZhenEntity entity, int position);
    }

    //医生左边

    class LiftViewHolder extends MySelectTextBaseViewHolder {
        /**
         * Doctor text row (type 0): an avatar plus a text bubble whose TextView is handed to the
         * selection base as both the root view and the text view.
         */
        RoundedImageView yiShengImg;
        public TextView leftTv;

        public LiftViewHolder(View itemView) {
            super(InquiryWenZhenAdapter.this.context, itemView);
            yiShengImg = itemView.findViewById(R.id.yiShengImg);

            leftTv = itemView.findViewById(R.id.leftTv);
        }

        @Override
        public void toast(String text) {
            // Toasts raised by the selection base go through the common application instance.
            MyCommonAppliction.conmmsInstance.showToast(text);
        }

        @Override
        public View getRootView() {
            return leftTv;
        }

        @Override
        public TextView getTextView() {
            return leftTv;
        }

        @Override
        void setData(ChatWenZhenEntity entity, int position) {
            // The selection base's initData runs on every bind, before the new text replaces the
            // old.
            initData();
            leftTv.setText(entity.getText());

            // A null or empty avatar URL falls back to the app icon, which also replaces any
            // avatar left over from a recycled row.
            if (entity.getLeftHeadImg() != null && !TextUtils.isEmpty(entity.getLeftHeadImg())) {
                ImgLoader.display(context, entity.getLeftHeadImg(), yiShengImg);
            } else {
                yiShengImg.setImageResource(R.mipmap.app_icon);
            }

            // The listener is installed again on each bind and captures this entity, so a recycled
            // view reports the doctor of the row it now shows.
            yiShengImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtil.canClick()) {
                        // The bean is logged as JSON before the null check, and Gson writes a null
                        // bean as "null".
                        Log.e("点击头像测试", "====》" + new Gson().toJson(entity.getDocterBean()));
                        if (entity.getDocterBean() != null) {
                            Log.e("点击头像测试", "====》" + entity.getDocterBean().getDoctorId());
                            firstOnClick.GoDocDetail(entity.getDocterBean().getDoctorId());
                        }
                    }
                }
            });


        }


    }

    /**
     * User text row (type 1): it only sets the text and runs the selection setup, with no avatar
     * or click handling.
     */
    class RightViewHolder extends MySelectTextBaseViewHolder {
        public TextView wenzhenRightTv;

        public RightViewHolder(View itemView) {
            super(InquiryWenZhenAdapter.this.context, itemView);
            wenzhenRightTv = itemView.findViewById(R.id.wenzhenRightTv);


        }

        @Override
        public void toast(String text) {

            MyCommonAppliction.conmmsInstance.showToast(text);
        }

        @Override
        public View getRootView() {
            return wenzhenRightTv;
        }

        @Override
        public TextView getTextView() {
            return wenzhenRightTv;
        }

        @Override
        void setData(ChatWenZhenEntity entity, int position) {
            initData();
            wenzhenRightTv.setText(entity.getText());
        }

    }

    //第一条信息类型

    class firstViewHolder extends MyBaseViewHolder {

        /**
         * User image row (type 2): loads the sent image URL and passes that same URL to the image
         * listener when tapped, with no click throttle.
         */
        RoundedImageView rightImg;

        public firstViewHolder(View item) {
            super(item);
            rightImg = item.findViewById(R.id.rightImg);
        }

        @Override
        void setData(ChatWenZhenEntity entity, int positoin) {
            ImgLoader.display(context, entity.getRightSendImg(), rightImg);
            rightImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onImgOnClcik.onImgOnClick(entity.getRightSendImg());
                }
            });

        }
    }

    //底部卡片
    class bottomViewHolder extends MyBaseViewHolder {
        /**
         * Doctor card (type 4). setData reads the entity's DocterBean fields directly, so every
         * type 4 entity needs a DocterBean.
         */
        LinearLayout docLay;
        RoundedImageView docImg;
        TextView docNameTv, keshiTv, zhiwuTv, biaoqianTv;

        public bottomViewHolder(View itemView) {
            super(itemView);
            docLay = itemView.findViewById(R.id.docLay);
            docImg = itemView.findViewById(R.id.docImg);
            docNameTv = itemView.findViewById(R.id.docNameTv);
            keshiTv = itemView.findViewById(R.id.keshiTv);
            zhiwuTv = itemView.findViewById(R.id.zhiwuTv);
            biaoqianTv = itemView.findViewById(R.id.biaoqianTv);
        }

        @Override
        void setData(ChatWenZhenEntity entity, int position) {
            ChatWenZhenEntity.DocterBean docbean = entity.getDocterBean();
            // Uses the same null-or-empty fallback to the app icon as the avatar rows.
            if (docbean.getImage() != null && !TextUtils.isEmpty(docbean.getImage())) {
                ImgLoader.display(context, docbean.getImage(), docImg);
            } else {
                docImg.setImageResource(R.mipmap.app_icon);
            }
            docNameTv.setText("" + docbean.getName());
            keshiTv.setText("" + docbean.getClinic());
            zhiwuTv.setText("" + docbean.getTitle());
            docLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtil.canClick()) {
                        // A tap anywhere on the card layout opens the doctor detail, but only when
                        // ClickUtil.canClick() allows it.
                        firstOnClick.GoDocDetail(docbean.getDoctorId());
                    }
                }
            });


        }


    }

    //针对于经过交流之后的左边图片类型
    class lastViewHolder extends MyBaseViewHolder {
        /**
         * Doctor image row (type 5): the avatar and the picture each fall back to the app icon on
         * their own when their URL is null or empty.
         */
        RoundedImageView yiShengImg, leftImg;

        public lastViewHolder(View itemView) {
            super(itemView);
            yiShengImg = itemView.findViewById(R.id.yiShengImg);
            leftImg = itemView.findViewById(R.id.leftImg);

        }

        @Override
        void setData(ChatWenZhenEntity entity, int positoin) {
            if (entity.getLeftHeadImg() != null && !TextUtils.isEmpty(entity.getLeftHeadImg())) {
                ImgLoader.display(context, entity.getLeftHeadImg(), yiShengImg);
            } else {
                yiShengImg.setImageResource(R.mipmap.app_icon);
            }
            Log.e("mainx==xaa", "entity.getLeftSendImg()=====>" + entity.getLeftSendImg());
            if (entity.getLeftSendImg() != null && !TextUtils.isEmpty(entity.getLeftSendImg())) {
                ImgLoader.display(context, entity.getLeftSendImg(), leftImg);
            } else {
                leftImg.setImageResource(R.mipmap.app_icon);
            }
            yiShengImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtil.canClick()) {
                        if (entity.getDocterBean() != null) {
                            firstOnClick.GoDocDetail(entity.getDocterBean().getDoctorId());
                        }
                    }
                }
            });


            // A picture tap forwards getLeftSendImg() to the image listener without a canClick
            // check, unlike the avatar tap above.
            leftImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onImgOnClcik.onImgOnClick(entity.getLeftSendImg());
                }
            });


        }
    }

    //最后左右结束对话
    class LastEndViewHolder extends MyBaseViewHolder {
        /**
         * Closing row (type 6); it only controls whether the report text is visible.
         */
        private TextView jubaoText;

        public LastEndViewHolder(View itemView) {
            super(itemView);
            jubaoText = itemView.findViewById(R.id.jubao_text);
        }

        @Override
        void setData(ChatWenZhenEntity entity, int positoin) {
            // Only a status of exactly "c5" shows the report text. Every other status, null
            // included, hides it, and because equals is called on the literal a null status never
            // throws.
            jubaoText.setVisibility("c5".equals(entity.getStatus()) ? View.VISIBLE : View.GONE);

        }
    }


    /**
     * Time label row (type 7): it shows the entity's date string as it is.
     */
    class TimeItemShowHolder extends MyBaseViewHolder {

        LinearLayout timeitemLay;
        TextView timeitmeTv;

        public TimeItemShowHolder(View itemView) {
            super(itemView);
            timeitemLay = itemView.findViewById(R.id.timeitemLay);
            timeitmeTv = itemView.findViewById(R.id.timeitmeTv);
        }

        @Override
        void setData(ChatWenZhenEntity entity, int positoin) {
            timeitmeTv.setText(entity.getDate());
        }
    }

    //左边语音

    class VoicdViewHolder extends MyBaseViewHolder {
        /**
         * Doctor voice row (type 3): a voice bar plus an avatar that opens the doctor detail.
         */
        RoundedImageView yiShengImg;

        LinearLayout leftVoiceLay;

        public VoicdViewHolder(View itemView) {
            super(itemView);
            yiShengImg = itemView.findViewById(R.id.yiShengImg);
            leftVoiceLay = itemView.findViewById(R.id.leftVoiceLay);
        }

        @Override
        public void setData(ChatWenZhenEntity entity, int positoin) {
            ImgLoader.display(context, entity.getLeftHeadImg(), yiShengImg);
            leftVoiceLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("点击获取", "11111entity.getVoiceUrl()==》" + entity.getVoiceUrl());
                    Log.e("点击获取", "11111position==》" + positoin);
                    // The bound position and URL are forwarded only when the URL is not null; an
                    // empty string still goes through. For example, a tap on a row bound at
                    // position 7 with URL u calls OnClickThisVoice(7, u).
                    if (entity.getVoiceUrl() != null) {

                        voiceonc.OnClickThisVoice(positoin, entity.getVoiceUrl());
                    }
                }
            });
            yiShengImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtil.canClick()) {
                        if (entity.getDocterBean() != null) {
                            firstOnClick.GoDocDetail(entity.getDocterBean().getDoctorId());
                        }
                    }

                }
            });

        }
    }

    //右边语音

    class RightVoiceHolder extends MyBaseViewHolder {

        /**
         * User voice row (type 8): a voice bar only, with tap handling that matches the doctor
         * voice row.
         */
        LinearLayout rightVoiceLay;

        public RightVoiceHolder(View itemView) {
            super(itemView);
            rightVoiceLay = itemView.findViewById(R.id.rightVoiceLay);
        }

        @Override
        public void setData(ChatWenZhenEntity entity, int positoin) {
            rightVoiceLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("点击获取", "11111entity.getVoiceUrl()==》" + entity.getVoiceUrl());
                    Log.e("点击获取", "11111position==》" + positoin);
                    if (entity.getVoiceUrl() != null) {

                        voiceonc.OnClickThisVoice(positoin, entity.getVoiceUrl());
                    }
                }
            });

        }
    }


}
