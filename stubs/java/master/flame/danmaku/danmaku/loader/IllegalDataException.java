// Stand-in for the DanmakuFlameMaster bullet-comment renderer (master.flame.danmaku), a renderer that is
// not rebuilt here: thrown when a loader gets no data.
package master.flame.danmaku.danmaku.loader;

public class IllegalDataException extends Exception {

    public IllegalDataException(String message) {
        super(message);
    }
}
