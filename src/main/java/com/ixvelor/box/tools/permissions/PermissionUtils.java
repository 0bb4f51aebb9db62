/*
 * Builds the permission sets for storage and camera and passes them to RxPermissions, reducing the
 * two-list result to success or failure. Storage permissions are asked only below Android 10.
 */
package com.ixvelor.box.tools.permissions;

import android.Manifest;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用权限申请。From Android 10 on the app's own storage folders need no storage permission.
 */
public class PermissionUtils {

    public interface RequestPermission {
        void onSuccess();

        void onFailure(List<String> permissionsGranted, List<String> permissionsDenied);
    }

    private static String[] storage() {
        // From Android 10 the array is empty. askPersion then returns at once, and
        // requestExternalStorage reaches RxPermissions with nothing missing, so onSuccess is
        // called right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return new String[0];
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    //启动时申请
    public static void askPersion(FragmentActivity activity) {
        String[] permissions = storage();
        if (permissions.length == 0) return;
        // The result of the startup request is ignored; screens that need storage ask again
        // through the methods below.
        new RxPermissions(activity).request(permissions, new RxPermissions.Result() {
            @Override
            public void onResult(List<String> granted, List<String> denied) {
            }
        });
    }

    public static void requestExternalStorage(RxPermissions rxPermissions, RequestPermission listener) {
        request(rxPermissions, storage(), listener);
    }

    public static void requestLaunchCamera(RxPermissions rxPermissions, RequestPermission listener) {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        // The camera is always requested, and storage is added only below Android 10.
        for (String p : storage()) permissions.add(p);
        request(rxPermissions, permissions.toArray(new String[0]), listener);
    }

    private static void request(RxPermissions rxPermissions, String[] permissions, final RequestPermission listener) {
        rxPermissions.request(permissions, new RxPermissions.Result() {
            @Override
            public void onResult(List<String> granted, List<String> denied) {
                // Success only when nothing was denied; otherwise onFailure receives both the
                // granted and the denied lists.
                if (denied.isEmpty()) {
                    listener.onSuccess();
                } else {
                    listener.onFailure(granted, denied);
                }
            }
        });
    }
}
