/*
 * Keeps one shared Glide RequestOptions that uses error_img_bg as both placeholder and error
 * image. The options are built lazily inside getInstance, so getApply returns null if called
 * before getInstance has run.
 */
package com.ixvelor.box.tools;

import com.bumptech.glide.request.RequestOptions;
import com.ixvelor.box.R;

/**
 * Description:    图片获取工具类 1.0
 * Instructions:   目前进行了RequestOptions的单例使用
 */
public class GlideUtils {


    private static GlideUtils glideUtils;
    private static RequestOptions options;


    public static GlideUtils getInstance() {
        if (glideUtils == null) {
            glideUtils = new GlideUtils();
        }
        // The options are null-checked separately from the instance, so they get built on the
        // first getInstance call even if the instance already existed.
        if (options == null) {
            options = new RequestOptions()
                    .placeholder(R.drawable.error_img_bg)
                    .error(R.drawable.error_img_bg);
        }
        return glideUtils;
    }

    /**
     * 获取占位图
     */
    public RequestOptions getApply() {
        return options;
    }

    /**
     * 获取自定义的占位图
     */
    public RequestOptions getApply(int exceptionFigure) {
        // A copy, so the shared default options keep their own image.
        return options.clone().error(exceptionFigure)
                .placeholder(exceptionFigure);
    }


}
