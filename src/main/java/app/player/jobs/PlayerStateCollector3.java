/*
 * Copies values from an upstream flow into one of three state flows on PlayerViewModel, chosen by
 * kind: 0 for speed, 1 for fullscreen, any other value for locked. Each value is cast to the type
 * its branch expects, so a flow of the wrong type throws ClassCastException; emit finishes at once
 * and returns Unit.
 */
package app.player.jobs;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import top.calmetra.talnotia.player.PlayerViewModel;

public final class PlayerStateCollector3 implements FlowCollector {
    public final int kind;
    public final PlayerViewModel viewModel;

    public PlayerStateCollector3(PlayerViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.instance;
        var kind = this.kind;
        var viewModel = this.viewModel;
        switch (kind) {
            case 0:
                // Any Number is accepted and stored as a Double, so an Integer 2 arrives as 2.0.
                double speed = ((Number) value).doubleValue();
                viewModel.speed.setValue(Double.valueOf(speed));
                break;
            case 1:
                boolean fullscreen = (Boolean) value;
                viewModel.fullscreen.setValue(fullscreen);
                break;
            default:
                // Fractions are dropped by intValue; for example, 1.9 is stored as 1.
                int locked = ((Number) value).intValue();
                viewModel.locked.setValue(Integer.valueOf(locked));
                break;
        }
        return unit;
    }
}
