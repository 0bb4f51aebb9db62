/*
 * Danmaku parser that reads the data source as UTF-8 XML and turns each d element into an item
 * through createItem, skipping entries it rejects. A missing or non-InputStream source yields an
 * empty list.
 */
package com.ixvelor.box.tools;

import android.graphics.Color;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * 解析Bilibili格式的弹幕文件：每条弹幕为 <d p="时间(秒),类型,字号,颜色,...">内容</d>。
 * 类型1-3为滚动弹幕，4为底部、5为顶部固定弹幕，其余类型不显示。
 */
public class BiliDanmukuParser extends BaseDanmakuParser {

    @Override
    protected Danmakus parse() {
        Danmakus result = new Danmakus();
        if (mDataSource == null || !(mDataSource.data() instanceof InputStream)) {
            return result;
        }
        try {
            XmlPullParser xml = Xml.newPullParser();
            xml.setInput((InputStream) mDataSource.data(), "UTF-8");
            int event = xml.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                // nextText consumes the element's text, so the next() below moves past its end
                // tag.
                if (event == XmlPullParser.START_TAG && "d".equals(xml.getName())) {
                    String p = xml.getAttributeValue(null, "p");
                    BaseDanmaku item = createItem(p, xml.nextText());
                    if (item != null) {
                        result.addItem(item);
                    }
                }
                event = xml.next();
            }
        } catch (Exception e) {
            // 文件有误时保留已解析的弹幕
            MCLog.e("BiliDanmukuParser", "弹幕解析失败：" + e.getMessage());
        }
        return result;
    }

    private BaseDanmaku createItem(String p, String text) {
        if (p == null) {
            return null;
        }
        String[] values = p.split(",");
        // Time, type, size and color must all be present; shorter entries are dropped.
        if (values.length < 4) {
            return null;
        }
        try {
            int type = Integer.parseInt(values[1].trim());
            // Types 2 and 3 become right-to-left scrolling; anything that is still not scroll,
            // bottom or top is then dropped.
            if (type == 2 || type == 3) {
                type = BaseDanmaku.TYPE_SCROLL_RL;
            }
            if (type != BaseDanmaku.TYPE_SCROLL_RL && type != BaseDanmaku.TYPE_FIX_BOTTOM
                    && type != BaseDanmaku.TYPE_FIX_TOP) {
                return null;
            }
            BaseDanmaku item = mContext.mDanmakuFactory.createDanmaku(type);
            // Seconds become milliseconds: "12.5" gives 12500.
            item.setTime((long) (Float.parseFloat(values[0].trim()) * 1000));
            // Size scales with screen density minus 0.6, e.g. 25 at density 2.0 gives 35.
            item.textSize = Float.parseFloat(values[2].trim()) * (getDisplayer().getDensity() - 0.6f);
            // OR-ing in full alpha makes the RGB value opaque: "16777215" becomes 0xFFFFFFFF,
            // white.
            item.textColor = (int) (Long.parseLong(values[3].trim()) | 0xFF000000L);
            // With alpha forced, only pure black is not above Color.BLACK, so black text gets a
            // white shadow and every other color gets a black one.
            item.textShadowColor = item.textColor <= Color.BLACK ? Color.WHITE : Color.BLACK;
            item.text = text;
            return item;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
