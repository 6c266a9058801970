/*
 * Binds InformationItemBean search results into rows showing the title, summary, label, favorite
 * count and the date part of the published time. The number of image URLs decides which media area
 * is shown. Taps on the single image or on any grid tile start ZixunDitaleActivity with the item's
 * information id. Taps on the label go to the optional onMyItemClick callback that the host sets.
 * videoStyle and resolveFullBtn set up a list video player with a Glide cover and custom
 * fullscreen handling.
 */
package com.lantalin.emma_main.ui.search.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalin.emma_common.bean.InformationItemBean;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.adapter.healthencycloped.Health2ImgItemAdapter;
import com.lantalin.emma_main.bean.Health2ItemBean;
import com.lantalin.emma_main.mainh5.ZixunDitaleActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class HomeSearchInformationAdapter extends BaseQuickAdapter<InformationItemBean, BaseViewHolder> {
    /**
     * Optional callback for taps on the disease label; it stays null until setOnMyItemClick is
     * called.
     */
    private onMyItemClick onMyItemClick;
    public void setOnMyItemClick(HomeSearchInformationAdapter.onMyItemClick onMyItemClick) {
        this.onMyItemClick = onMyItemClick;
    }

    public HomeSearchInformationAdapter(int layoutResId, @Nullable List<InformationItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationItemBean item) {
        TextView itemTitle = helper.getView(R.id.itemTitle);
        TextView itemContent = helper.getView(R.id.itemContent);//正文


        LinearLayout imgLay = helper.getView(R.id.imgLay);
        RecyclerView itemRecycleView = helper.getView(R.id.itemRecycleView);
        LinearLayout videoLay = helper.getView(R.id.videoLay);
        LinearLayout oneImgLay = helper.getView(R.id.oneImgLay);
        ImageView oneImg = helper.getView(R.id.oneImg);
        StandardGSYVideoPlayer gsyVideoPlayer = helper.getView(R.id.detail_player);
        TextView bingNameTv = helper.getView(R.id.bingNameTv);
        TextView itemtimeTv = helper.getView(R.id.itemtimeTv);//时间
        TextView shoucangTv = helper.getView(R.id.shoucangTv);//收藏
        itemTitle.setText(item.getTitle());
        itemContent.setText(item.getSummary());//正文
        bingNameTv.setText(item.getLabel()); //疾病名
        // Shows the favorite count followed by a fixed label.
        shoucangTv.setText(item.getFavoriteNum() + "  收藏");

        //发布时间
        if (item.getPublishedTime() != null && !TextUtils.isEmpty(item.getPublishedTime())) {
            // Shows only the first ten characters of the published time, so a non-empty value must
            // be at least that long.
            itemtimeTv.setText(item.getPublishedTime().substring(0, 10));
        } else {
            itemtimeTv.setText("");
        }
        List<String> images = item.getImgUrlList();

        // The number of image URLs picks the layout: none hides all three media areas, one shows
        // the single-image area, and more than one shows the grid. The video area is hidden in
        // every branch.
        if (images.size() == 0) {
            //没有图片，没有视频
            imgLay.setVisibility(View.GONE);
            videoLay.setVisibility(View.GONE);
            oneImgLay.setVisibility(View.GONE);

        } else if (images.size() == 1) {//小图
            imgLay.setVisibility(View.GONE);
            videoLay.setVisibility(View.GONE);
            oneImgLay.setVisibility(View.VISIBLE);
            // Loading is skipped for a null or empty first URL, but the click listener below is
            // still set.
            if (images.get(0)!=null&&!TextUtils.isEmpty(images.get(0))){
                ImgLoader.disnoplayGif(mContext, images.get(0),oneImg);
            }
            // Tapping the image opens ZixunDitaleActivity with the item's information id under the
            // extra key "informatId".
            oneImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    mContext.startActivity(new Intent(mContext, ZixunDitaleActivity.class).putExtra("informatId",
                            item.getInformationId()));
                }
            });

        } else if (images.size() > 1) {//多图
            imgLay.setVisibility(View.VISIBLE);
            videoLay.setVisibility(View.GONE);
            oneImgLay.setVisibility(View.GONE);
            // A new three-column grid layout manager and image adapter are made on each bind,
            // because a recycled row may have held another item's images.
            itemRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
            Health2ImgItemAdapter adapter = new Health2ImgItemAdapter(R.layout.health2_3item_imgitem, item.getImgUrlList());
            //添加到RecyclerView里面去
            itemRecycleView.setAdapter(adapter);
            // The position is ignored, so any tile opens the same detail screen for the whole item
            // rather than a single image.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    mContext.startActivity(new Intent(mContext, ZixunDitaleActivity.class).putExtra("informatId",
                            item.getInformationId()));
                }
            });

        } else {
            //没有视频和图片
            imgLay.setVisibility(View.GONE);
            videoLay.setVisibility(View.GONE);
            oneImgLay.setVisibility(View.GONE);
        }

        // The label click is passed on only when a listener was set through setOnMyItemClick;
        // without one the tap does nothing.
        bingNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMyItemClick != null) {
                    onMyItemClick.OnClick(item.getLabel());
                }
            }
        });

    }

    /**
     * Sets up the row's video player from a Health2ItemBean: a center-cropped cover loaded by
     * Glide, the video URL and title, and this adapter's TAG with the row's adapter position. The
     * tag and position let the player manager tell this row's player apart from the others. Sound
     * is switched on when the video is prepared inline and again on entering or leaving
     * fullscreen.
     */
    private void videoStyle(Health2ItemBean item, StandardGSYVideoPlayer gsyVideoPlayer, BaseViewHolder helper) {
        //增加封面
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getVideoImgUrl()).into(imageView);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption
                .setIsTouchWiget(false)
                .setThumbImageView(imageView)
                .setUrl(item.getVideoUrl())
                .setVideoTitle(item.getTitle())
                .setCacheWithPlay(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setPlayTag(TAG)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setPlayPosition(helper.getAdapterPosition())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Unmutes only for the inline player; the fullscreen transitions set the
                        // mute state in their own callbacks.
                        if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                            //不静音
                            GSYVideoManager.instance().setNeedMute(false);

                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        //退出全屏不静音
                        GSYVideoManager.instance().setNeedMute(false);

                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                        // The first callback argument is cast to String and shown as the title of
                        // the current player, the instance that is on screen in fullscreen.
                        gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }


                }).build(gsyVideoPlayer);
        // Inline, the title and back button are hidden, and the fullscreen button is rewired to
        // resolveFullBtn instead of its default handler.
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        //全屏按钮
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolveFullBtn(gsyVideoPlayer);
            }
        });
    }

    /**
     * 全屏幕按键处理
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        // The two true flags hide the action bar and the status bar while in fullscreen.
        standardGSYVideoPlayer.startWindowFullscreen(mContext, true, true);
    }


    /**
     * Implemented by the host to receive the tapped disease label's text.
     */
    public interface onMyItemClick {
        void OnClick(String label);
    }

}
