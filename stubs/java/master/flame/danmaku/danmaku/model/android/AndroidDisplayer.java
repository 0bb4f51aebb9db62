// Stand-in for the DanmakuFlameMaster bullet-comment renderer (master.flame.danmaku), a renderer that is
// not rebuilt here: the displayer, giving the screen density only.
package master.flame.danmaku.danmaku.model.android;

import android.content.res.Resources;

import master.flame.danmaku.danmaku.model.IDisplayer;

public class AndroidDisplayer implements IDisplayer {
    private final float density;

    public AndroidDisplayer(Resources resources) {
        density = resources.getDisplayMetrics().density;
    }

    @Override
    public float getDensity() {
        return density;
    }
}
