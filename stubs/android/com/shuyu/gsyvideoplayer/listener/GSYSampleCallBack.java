// Stand-in of GSYVideoPlayer (video renderer; no video on this host): the player events a caller may
// override; nothing plays here, so the player never raises them.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
