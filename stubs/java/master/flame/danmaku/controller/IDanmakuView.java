// Stand-in for the DanmakuFlameMaster bullet-comment renderer (master.flame.danmaku), a renderer that is
// not rebuilt here: the danmaku view type and its click listener.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.IDanmakus;

public interface IDanmakuView {

    boolean isPrepared();

    boolean isPaused();

    long getCurrentTime();

    interface OnDanmakuClickListener {
        boolean onDanmakuClick(IDanmakus danmakus);

        boolean onDanmakuLongClick(IDanmakus danmakus);

        boolean onViewClick(IDanmakuView view);
    }
}
