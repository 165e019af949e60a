/*
 * Requests Android runtime permissions from an activity. A static list of permission names, which
 * setPermissionsContact can replace, is checked entry by entry. The entries not yet granted are
 * asked for in a single request. The user's answer arrives in the activity's
 * onRequestPermissionsResult with REQUEST_CODE.
 */
package com.tb.mob.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class RequestPermission {

    /**
     * The request code the activity should match in onRequestPermissionsResult.
     */
    public  static final int REQUEST_CODE = 1024;

    // 根据项目需求权限需求适当处理此权限列表.
    private static String[] permissions = {
            Manifest.permission.WRITE_SETTINGS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * 权限申请
     * 可通过setPermissionsContact() 提前设置需要申请的权限,
     * 不调用默认申请
     *
     * @param activity 从activity调用权限
     */
    public static void RequestPermissionIfNecessary(Activity activity) {
        requestMissingPermissions(activity);
    }
    /**
     * 权限申请动作
     *
     * @param activity 从activity调用权限
     */
    @TargetApi(23)
    private static void requestMissingPermissions(Activity activity) {
        List<String> denyList = new ArrayList<>();
        for (String p : permissions) {
            // WRITE_SETTINGS is a special permission that a runtime request cannot grant, so it is
            // skipped.
            if (Manifest.permission.WRITE_SETTINGS.equals(p)) {
                continue;
            }
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                denyList.add(p);
            }
        }
        // Nothing is requested when every listed permission is already granted or the list is
        // empty.
        if (denyList.size() != 0) {
            String[] tmp = new String[denyList.size()];
            denyList.toArray(tmp);
            activity.requestPermissions(tmp, REQUEST_CODE);
        }
    }

    public static void setPermissionsContact(String[] permission){
        // The array is stored as given, not copied, and is read on each later
        // RequestPermissionIfNecessary call.
        RequestPermission.permissions=permission;
    }

}
