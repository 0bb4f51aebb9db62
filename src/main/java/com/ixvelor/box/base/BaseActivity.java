/*
 * Base activity that scales resources to a 1080-unit design width through AdaptScreenUtils and
 * locks the screen to portrait. When AppStatusManager reports STATUS_RECYCLE, it restarts the app
 * from SplashActivity. Back presses go to HandleBackUtil first.
 */
package com.ixvelor.box.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.ixvelor.box.tools.AppStatus;
import com.ixvelor.box.tools.AppStatusManager;
import com.ixvelor.box.tools.HandleBackUtil;
import com.ixvelor.box.ui.activity.SplashActivity;

public class BaseActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Resources are adapted before super.onCreate runs, so lookups made during the
        // superclass's creation already use the 1080-width scaling.
        AdaptScreenUtils.adaptWidth(getResources(), 1080);
        super.onCreate(savedInstanceState);
        //设置固定竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 判断当前启动的activity
        Activity currentActivity = this;
        // The recycled status starts SplashActivity, and finish() removes this activity from the back
        // stack.
        if (AppStatusManager.getInstance().getAppStatus() == AppStatus.STATUS_RECYCLE) {
            // 应用状态异常时重新从splash启动
            Intent intent = new Intent(currentActivity, SplashActivity.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Every Resources object handed out passes through adaptWidth, so each lookup by this activity
     * or its fragments gets the same 1080-width scaling as onCreate.
     */
    @Override
    public Resources getResources() {
        //按宽度1080进行屏幕适配
        return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
    }

    @Override
    public void onBackPressed() {
        // HandleBackUtil returns true when something consumed the press; only on false does the
        // default back behaviour run and close the activity.
        if (!HandleBackUtil.handleBackPress(this)) {
            super.onBackPressed();
        }
    }
}
