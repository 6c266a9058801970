/*
 * Binds health information rows into feed cards and uses the size of each row's image URL list to
 * choose how pictures appear: none, one large image, or a three-column grid backed by a nested
 * adapter. Tapping a picture opens ZixunDitaleActivity with the row's information id under the
 * "informatId" extra. Tapping the label text opens the home search route with that label as the
 * key. A private helper also configures a GSY video player with a cover image, turns sound on when
 * the player is prepared or changes fullscreen state, and wires a custom fullscreen button.
 */
package com.lantalin.emma_main.adapter.healthencycloped;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalin.emma_common.bean.infomationBean;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.bean.Health2ItemBean;
import com.lantalin.emma_main.mainh5.ZixunDitaleActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class Health2Adapter extends BaseQuickAdapter<infomationBean.RowsBean, BaseViewHolder> {

    public Health2Adapter(int layoutResId, List<infomationBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final infomationBean.RowsBean item) {
        TextView title = helper.getView(R.id.itemTitle);
        TextView content = helper.getView(R.id.itemContent);

        LinearLayout imgLay = helper.getView(R.id.imgLay);
        RecyclerView itemRecycler = helper.getView(R.id.itemRecycleView);
        LinearLayout videoLay = helper.getView(R.id.videoLay);
        LinearLayout oneImgLay = helper.getView(R.id.oneImgLay);
        ImageView oneImg = helper.getView(R.id.oneImg);
        StandardGSYVideoPlayer gsyVideoPlayer = helper.getView(R.id.detail_player);
        TextView bingNameTv = helper.getView(R.id.bingNameTv);
        TextView itemTimeTv = helper.getView(R.id.itemtimeTv);
        TextView shoucangTv = helper.getView(R.id.shoucangTv);
        title.setText(item.getTitle());
        content.setText(item.getSummary());
        bingNameTv.setText(item.getLabel());
        shoucangTv.setText(item.getFavoriteNum() + "  收藏");
        // The date shown is the first ten characters of the published time, so a non-empty value
        // must have at least ten characters or substring throws. A null or empty value clears the
        // view, which matters because a recycled holder may still show the previous row's date.
        if (item.getPublishedTime() != null && !TextUtils.isEmpty(item.getPublishedTime())) {
            itemTimeTv.setText(item.getPublishedTime().substring(0, 10));
        } else {
            itemTimeTv.setText("");
        }
          // The list must not be null, since its size is read at once. Each branch sets all three
          // picture layouts because a recycled holder keeps whatever visibility its last row left
          // behind.
          List<String>  imgUrlList = item.getImgUrlList();
            if (imgUrlList.size() == 0) {
                imgLay.setVisibility(View.GONE);
                videoLay.setVisibility(View.GONE);
                oneImgLay.setVisibility(View.GONE);
            } else if (imgUrlList.size() == 1) {
                imgLay.setVisibility(View.GONE);
                videoLay.setVisibility(View.GONE);
                oneImgLay.setVisibility(View.VISIBLE);
                // A null or empty first URL skips loading a new image, but the click handler below
                // is still attached.
                if (imgUrlList.get(0) != null && !TextUtils.isEmpty(imgUrlList.get(0))) {
                    ImgLoader.disnoplayGif(mContext, imgUrlList.get(0), oneImg);
                }
                oneImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext,ZixunDitaleActivity.class).putExtra("informatId",item.getInformationId()));
                    }
                });
            } else if (imgUrlList.size() > 1) {
                imgLay.setVisibility(View.VISIBLE);
                videoLay.setVisibility(View.GONE);
                oneImgLay.setVisibility(View.GONE);
                //三排
                itemRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                Health2ImgItemAdapter healthimgItem = new Health2ImgItemAdapter(R.layout.health2_3item_imgitem, item.getImgUrlList());
                itemRecycler.setAdapter(healthimgItem);
                healthimgItem.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        mContext.startActivity(new Intent(mContext,ZixunDitaleActivity.class).putExtra("informatId",item.getInformationId()));
                    }
                });

        }else {
            imgLay.setVisibility(View.GONE);
            videoLay.setVisibility(View.GONE);
            oneImgLay.setVisibility(View.GONE);
        }


        // Sends search type 1 and the row's label to the search screen through ARouter. Each bind
        // replaces this listener, so the tap uses the row bound last.
        bingNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/main/homesearch")
                        .withInt("type", 1)
                        .withString("searchKey", item.getLabel())
                        .navigation();
            }
        });
    }


    /**
     * Builds the player for one row. It sets a center-cropped cover loaded with Glide from the
     * video image URL, the video URL and title, no caching while playing, and no automatic
     * rotation. The holder's adapter position is given as the play position alongside the play
     * tag.
     */
    private void videoStyle(Health2ItemBean item, final StandardGSYVideoPlayer gsyVideoPlayer, BaseViewHolder helper) {
        //增加封面
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getVideoImgUrl()).into(imageView);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(false)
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
                        // Sound is switched on here only when the prepared player is the list
                        // player, not its fullscreen copy.
                        if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                            GSYVideoManager.instance().setNeedMute(false);
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);

                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                        ((StandardGSYVideoPlayer) gsyVideoPlayer.getCurrentPlayer()).getTitleTextView().setText((String) objects[0]);
                    }

                })
                .build(gsyVideoPlayer);
        //隐藏title
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener replaces any earlier click handling on the fullscreen button and
                // routes the tap through resolveFullBtn.
                resolveFullBtn(gsyVideoPlayer);
            }
        });
    }


    /**
     * 全屏幕按键处理
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        standardGSYVideoPlayer.startWindowFullscreen(mContext, true, true);

    }
}
