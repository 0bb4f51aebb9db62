// Stand-in for the DanmakuFlameMaster bullet-comment renderer (master.flame.danmaku), a renderer that is
// not rebuilt here: the loader for Bilibili-XML comments; its data source is the stream given, whose
// parsing is the app's own parser's job.
package master.flame.danmaku.danmaku.loader.android;

import java.io.IOException;
import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.parser.IDataSource;

public class DanmakuLoaderFactory {
    public static final String TAG_BILI = "bili";

    public static ILoader create(String tag) {
        if (TAG_BILI.equalsIgnoreCase(tag)) {
            return new StreamLoader();
        }
        return null;
    }

    private static class StreamLoader implements ILoader {
        private IDataSource<InputStream> dataSource;

        @Override
        public IDataSource<?> getDataSource() {
            return dataSource;
        }

        @Override
        public void load(final InputStream in) throws IllegalDataException {
            if (in == null) {
                throw new IllegalDataException("no danmaku data");
            }
            dataSource = new IDataSource<InputStream>() {
                @Override
                public InputStream data() {
                    return in;
                }

                @Override
                public void release() {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            };
        }
    }
}
