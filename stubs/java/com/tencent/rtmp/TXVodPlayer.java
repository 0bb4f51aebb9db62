// Stand-in for the Tencent cloud video player SDK (com.tencent.rtmp), a player that is not rebuilt
// here (no decoding or drawing): the on-demand player. It keeps the URL and the playing state, and reports
// on the main thread the event a real player would send first: PLAY_EVT_PLAY_BEGIN for a URL, or
// PLAY_WARNING_RECONNECT when there is none. Once begun it counts as buffered (playable duration > 0).
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private String url;
    private boolean playing;
    private float playableDuration;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        // no picture is drawn
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public int startPlay(String playUrl) {
        handler.removeCallbacksAndMessages(null);
        url = playUrl;
        playableDuration = 0;
        final boolean hasUrl = !TextUtils.isEmpty(playUrl);
        playing = hasUrl;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (hasUrl) {
                    playableDuration = 1f;
                }
                if (listener != null) {
                    listener.onPlayEvent(TXVodPlayer.this,
                            hasUrl ? TXLiveConstants.PLAY_EVT_PLAY_BEGIN : TXLiveConstants.PLAY_WARNING_RECONNECT,
                            new Bundle());
                }
            }
        });
        return hasUrl ? 0 : -1;
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        url = null;
        playableDuration = 0;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = url != null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getPlayableDuration() {
        return playableDuration;
    }

    public String getUrl() {
        return url;
    }

}
