/*
 * Builds one danmaku item from a ColorMessage and hands it to the scene's danmaku player, packaged
 * as a two-argument suspend lambda for a coroutine scope. create copies the captured player,
 * message, time and scene into a new instance bound to the given continuation. invoke runs create
 * and then invokeSuspend, which does all the work without suspending and returns Unit.
 */
package app.player.jobs;

import android.graphics.Color;

import com.kuaishou.akdanmaku.data.DanmakuItemData;

import androidx.media3.common.Player;
import app.danmaku.ColorMessage;
import app.reflect.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import top.calmetra.talnotia.player.PlayerScene;

public final class DanmakuSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Player playerInstance;
    public final ColorMessage danmaku;
    public final long time;
    public final PlayerScene scene;

    public DanmakuSender(Player playerInstance, ColorMessage danmaku, long time, PlayerScene scene, Continuation continuation) {
        super(2, continuation);
        this.playerInstance = playerInstance;
        this.danmaku = danmaku;
        this.time = time;
        this.scene = scene;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new DanmakuSender(playerInstance, danmaku, time, scene, continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        var lambda = (DanmakuSender) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        var unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object it) {
        var suspendedResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming value is checked with AppUtils.throwIfFailure before any item is built.
        AppUtils.throwIfFailure(it);
        var controlView = playerInstance;
        // Places the item 2000 ms past the player's current position, so a position of 61500 gives
        // 63500; it is passed as the second argument, after the captured time.
        var position = controlView.getCurrentPosition() + 2000;
        // Color.parseColor throws IllegalArgumentException when the message's colour string is not
        // a colour it can parse, so a bad colour stops the send before any player is touched.
        var danmakuItem = new DanmakuItemData(this.time, position, danmaku.getText(), 1, 32, Color.parseColor(danmaku.getColorHex()), 0, 8, 0, null, 0, 1856, null);
        var danmakuPlayer = scene.danmakuPlayer;
        // A null danmakuPlayer means the scene has not set it yet; the lambda then throws instead
        // of sending.
        if (danmakuPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("danmakuPlayer");
            throw null;
        }
        var danmaku = danmakuPlayer.obtainItem(danmakuItem);
        // The field is read again and checked once more before send, so a null here also throws
        // rather than dropping the item.
        var danmakuPlayer2 = scene.danmakuPlayer;
        if (danmakuPlayer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("danmakuPlayer");
            throw null;
        }
        danmakuPlayer2.send(danmaku);
        return Unit.INSTANCE;
    }
}
