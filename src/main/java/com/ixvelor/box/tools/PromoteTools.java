/*
 * Reads the app's promoter id from the manifest meta-data once and caches it in a lazily created
 * singleton. It uses MCUtils.con, so that context must be set before the first call.
 */
package com.ixvelor.box.tools;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 渠道（推广员）id：取自 manifest 的 meta-data "PROMOTE_ID"，没有时为 "0"。
 */
public class PromoteTools {

    private static PromoteTools instance;

    private String promoteId;

    public static PromoteTools getInstance() {
        if (instance == null) {
            instance = new PromoteTools();
        }
        return instance;
    }

    public String getPromoteId() {
        // Read only on the first call; later calls return the cached value, including the "0"
        // fallback.
        if (promoteId == null) {
            promoteId = "0";
            try {
                ApplicationInfo info = MCUtils.con.getPackageManager()
                        .getApplicationInfo(MCUtils.con.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null && info.metaData.get("PROMOTE_ID") != null) {
                    // String.valueOf is used because a numeric meta-data value comes back as an
                    // Integer rather than a String.
                    promoteId = String.valueOf(info.metaData.get("PROMOTE_ID"));
                }
            } catch (PackageManager.NameNotFoundException e) {
                MCLog.e("PromoteTools", e.toString());
            }
        }
        return promoteId;
    }
}
