/*
 * Coroutine body bound to a PlaylistFragment: when a video detail is loaded and the current source
 * is not the empty string, it requests POST_NOTIFICATIONS and hands the result to a
 * PermissionCallback wrapping a NotificationAction of mode 10. It never suspends, so each run
 * completes in one invokeSuspend call.
 */
package app.player.info;

import app.lang.LangUtils;
import app.model2.VideoInfoData;
import app.notify.NotificationAction;
import app.reflect.AppUtils;

import com.hjq.permissions.XXPermissions;

import top.calmetra.talnotia.player.VideoViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NotificationPermissionRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlaylistFragment activity;

    public NotificationPermissionRequest(PlaylistFragment activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotificationPermissionRequest(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored; the new instance carries only the fragment and the
        // continuation.
        NotificationPermissionRequest request = (NotificationPermissionRequest) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        request.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwIfFailure(obj);
        PlaylistFragment activity = this.activity;
        VideoInfoData video = activity.getViewModel().getDetailFlow().getValue();
        String source = activity.getViewModel().getCurrentSource();
        if (video != null && !LangUtils.areEqual(source, "")) {
            // The action is run by PermissionCallback when the permission is granted.
            NotificationAction action = new NotificationAction(10, activity, video);
            // requireActivity throws IllegalStateException if the fragment is detached when this
            // runs.
            XXPermissions.with(activity.requireActivity()).permission("android.permission.POST_NOTIFICATIONS").request(new PermissionCallback(action, activity));
        }
        return Unit.INSTANCE;
    }
}
