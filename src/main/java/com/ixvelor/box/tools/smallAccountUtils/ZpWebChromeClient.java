/*
 * Forwards a web page's file-chooser requests to the callback a screen sets, covering both the
 * older openFileChooser entry and the newer onShowFileChooser. With no callback set, nothing
 * happens for the old form and the default behaviour applies for the new one.
 */
package com.ixvelor.box.tools.smallAccountUtils;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient that hands a page's file chooser (&lt;input type=file&gt;) to the screen that
 * set the callback: the old openFileChooser form and the newer onShowFileChooser.
 */
public class ZpWebChromeClient extends WebChromeClient {

    private OpenFileChooserCallBack mOpenFileChooserCallBack;

    public void setOpenFileChooserCallBack(OpenFileChooserCallBack callBack) {
        mOpenFileChooserCallBack = callBack;
    }

    //Android 4.1及以下系统调用（WebView的隐藏方法）
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // Without a callback, the request is dropped.
        if (mOpenFileChooserCallBack != null) {
            mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
        }
    }

    //Android 5.0及以上系统调用
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        if (mOpenFileChooserCallBack != null) {
            mOpenFileChooserCallBack.showFileChooserCallBack(filePathCallback, fileChooserParams);
            // Returning true means the callback owner takes over and must call
            // filePathCallback.onReceiveValue, with null to cancel, or the page's file input won't
            // open again.
            return true;
        }
        // The default WebChromeClient returns false, so the WebView cancels the chooser itself.
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams);
    }
}
