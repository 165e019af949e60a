/*
 * Dialog button handler that starts the permission library's permission activity for the stored
 * list, from the fragment's host activity.
 */
package app.player.info;

import android.content.DialogInterface;

import com.hjq.permissions.XXPermissions;

import java.util.List;

public final class PermissionRationaleListener implements DialogInterface.OnClickListener {
    public final PlaylistFragment activity;
    public final List permissions;

    public PermissionRationaleListener(PlaylistFragment activity, List permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PlaylistFragment activity = this.activity;
        List permissions = this.permissions;
        // The dialog and button index are ignored, so every button it is attached to behaves the
        // same.
        XXPermissions.startPermissionActivity(activity.requireActivity(), permissions);
    }
}
