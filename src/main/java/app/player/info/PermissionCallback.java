/*
 * Handles the notification permission result: a grant runs the stored action, and a denial shows a
 * dialog titled "Notice" saying notification permission failed and background download is
 * unavailable, with "Grant permission" and "Download anyway" buttons.
 */
package app.player.info;

import app.player.jobs.ViewModelStoreProvider;
import ui.DialogBuilder;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PermissionCallback implements OnPermissionCallback {
    public final Function0 onGranted;
    public final PlaylistFragment activity;

    public PermissionCallback(Function0 onGranted, PlaylistFragment activity) {
        this.onGranted = onGranted;
        this.activity = activity;
    }

    @Override
    public final void onDenied(List denied, boolean never) {
        Function0 onGranted = this.onGranted;
        PlaylistFragment activity = this.activity;
        // The "Download anyway" button is given the stored action wrapped in a
        // ViewModelStoreProvider of mode 12 and an ActionClickListener of mode 0.
        ViewModelStoreProvider provider = new ViewModelStoreProvider(12, onGranted);
        DialogBuilder dialogBuilder = new DialogBuilder(activity.requireActivity()).setTitle("提示");
        String message = "获取通知权限失败，后台下载不可用";
        dialogBuilder.params.message = message;
        PermissionRationaleListener rationaleListener = new PermissionRationaleListener(activity, denied);
        String positiveText = "授予权限";
        dialogBuilder.setPositiveButton(positiveText, rationaleListener);
        dialogBuilder.setNegativeButton("仍要下载", new ActionClickListener(0, provider));
        dialogBuilder.show();
    }

    @Override
    public final void onGranted(List granted, boolean allGranted) {
        // allGranted is not checked, so a partial grant also runs the action.
        onGranted.invoke();
    }
}
