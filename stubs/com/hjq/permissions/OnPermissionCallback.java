// Stand-in for XXPermissions' result callback (com.hjq.permissions), which no registry serves.
// onGranted gets the granted permissions and whether all asked were granted; onDenied gets the
// denied ones and whether the user chose not to be asked again.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
