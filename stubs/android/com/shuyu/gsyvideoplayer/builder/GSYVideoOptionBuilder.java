// Stand-in of GSYVideoPlayer (video renderer; no video on this host): collects a row's video options
// and hands the url, title and cover to the player; the playback options have no effect here.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Keeps only the url, title, cover and callback, which build passes to setUp; every other setter
 * ignores its argument, unlike GSYVideoPlayer's builder, which applies those options to the
 * player.
 */
public class GSYVideoOptionBuilder {
    private String url;
    private String videoTitle;
    private View thumbImageView;
    private GSYSampleCallBack callBack;

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        return this;
    }

    public GSYVideoOptionBuilder setThumbImageView(View thumbImageView) {
        this.thumbImageView = thumbImageView;
        return this;
    }

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        return this;
    }

    public GSYVideoOptionBuilder setPlayTag(String playTag) {
        return this;
    }

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean autoFullWithSize) {
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        return this;
    }

    public GSYVideoOptionBuilder setPlayPosition(int playPosition) {
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void build(StandardGSYVideoPlayer player) {
        player.setUp(url, videoTitle, thumbImageView, callBack);
    }
}
