package com.ixvelor.box.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

/**
 * 状态栏图标颜色与华为刘海屏的占位。
 */
public class StatusBarUtil {

    /**
     * dark: dark icons (for light pages) or light icons; transparent: the bar becomes transparent
     * and the layout draws under it.
     */
    public static void setLightStatusBar(Activity activity, boolean dark, boolean transparent) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (transparent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        decor.setSystemUiVisibility(flags);
    }

    /** On Huawei devices the spacer under the status bar gets the bar's full height. */
    public static void setIsHuaWei(ImageView view, Context context) {
        if (!"HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) return;
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id == 0) return;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = context.getResources().getDimensionPixelSize(id);
        view.setLayoutParams(params);
    }
}
