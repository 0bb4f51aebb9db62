// Stand-in for the Tencent cloud video player SDK (com.tencent.rtmp), a player that is not rebuilt
// here (no decoding or drawing): the player's event listener.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {

    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
