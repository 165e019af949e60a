package ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Tab selection callbacks of the player tab bar. */
public final class TabActions {
    /** The callback a tab bar starts with: a selection does nothing more. */
    public static final Function1<Object, Unit> NONE = index -> Unit.INSTANCE;

    private TabActions() {
    }
}
