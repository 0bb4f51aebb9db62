// Stand-in for the DanmakuFlameMaster bullet-comment renderer (master.flame.danmaku), a renderer that is
// not rebuilt here: a loader turns an input stream into a parser's data source.
package master.flame.danmaku.danmaku.loader;

import java.io.InputStream;

import master.flame.danmaku.danmaku.parser.IDataSource;

public interface ILoader {

    IDataSource<?> getDataSource();

    void load(InputStream in) throws IllegalDataException;
}
