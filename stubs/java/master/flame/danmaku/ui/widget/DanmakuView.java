// Stand-in for the DanmakuFlameMaster bullet-comment renderer (master.flame.danmaku), a renderer that is
// not rebuilt here: the view. It keeps the parser's comments and the added ones, and the
// prepared/started/paused state with a play clock. It draws nothing, so no comment is ever clicked.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DrawHandler.Callback callback;
    private final Danmakus danmakus = new Danmakus();
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private long playedMillis;
    private long resumedAt;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only prepared() is ever called on this callback here; the library's view also calls
     * updateTimer while playing, and calls danmakuShown and drawingFinished.
     */
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        // nothing is drawn to click on
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        // nothing is drawn
    }

    /**
     * Parsing runs here on the calling thread before prepare returns, unlike the library, which
     * parses on its drawing thread; only prepared() is deferred, posted to the main looper.
     */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        danmakus.clear();
        parser.setConfig(config);
        parser.setDisplayer(new AndroidDisplayer(getResources()));
        Danmakus parsed = parser.getDanmakus();
        for (int i = 0; i < parsed.size(); i++) {
            danmakus.addItem(parsed.get(i));
        }
        prepared = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (prepared && callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    public void start() {
        started = true;
        paused = false;
        playedMillis = 0;
        resumedAt = SystemClock.uptimeMillis();
    }

    public void pause() {
        if (started && !paused) {
            playedMillis += SystemClock.uptimeMillis() - resumedAt;
        }
        paused = true;
    }

    public void resume() {
        if (prepared && paused) {
            paused = false;
            resumedAt = SystemClock.uptimeMillis();
        }
    }

    @Override
    public boolean isPaused() {
        return paused;
    }


    public void release() {
        prepared = false;
        started = false;
        paused = false;
        danmakus.clear();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        return paused ? playedMillis : playedMillis + SystemClock.uptimeMillis() - resumedAt;
    }

    public void addDanmaku(BaseDanmaku item) {
        danmakus.addItem(item);
    }

    /** The comments this view holds: the parser's and the added ones. */
    public Danmakus getDanmakus() {
        return danmakus;
    }
}
