/*
 * Checks each permission, and if all are already granted, reports the result at once. Otherwise it
 * asks the system for the missing ones through a headless fragment found or added under one tag.
 * The fragment holds the pending result and merges the earlier granted ones with the system's
 * answer into granted and denied lists.
 */
package com.ixvelor.box.tools.permissions;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限请求：已授予的直接回调，其余通过一个无界面的 Fragment 向系统申请，结果分为授予/拒绝两组。
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";
    /**
     * The fragment ignores permission results that carry any other request code.
     */
    private static final int REQUEST_CODE = 42;

    public interface Result {
        void onResult(List<String> granted, List<String> denied);
    }

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public void request(String[] permissions, Result result) {
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                missing.add(permission);
            }
        }
        // When everything is already granted, the callback runs synchronously and no fragment is
        // created.
        if (missing.isEmpty()) {
            result.onResult(granted, new ArrayList<String>());
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        // The fragment is reused by tag so repeated requests don't add more fragments; commitNow
        // attaches it before requestPermissions is called on it.
        PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        // The pending request lives on the one fragment, so a new request before the answer
        // arrives replaces the earlier callback.
        fragment.granted = granted;
        fragment.requested = missing;
        fragment.result = result;
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    public static class PermissionsFragment extends Fragment {
        List<String> granted;
        List<String> requested;
        Result result;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || result == null) return;
            List<String> allGranted = new ArrayList<>(granted);
            List<String> denied = new ArrayList<>();
            // An empty result array, as when the request is interrupted, counts every requested
            // permission as denied.
            if (grantResults.length == 0) denied.addAll(requested);
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allGranted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                }
            }
            Result r = result;
            // Cleared before the callback so a repeated delivery finds result null and is ignored.
            result = null;
            r.onResult(allGranted, denied);
        }
    }
}
