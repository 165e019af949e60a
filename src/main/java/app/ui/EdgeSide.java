/*
 * Four sides in order: right, left, top, bottom.
 */
package app.ui;

public enum EdgeSide {
    RIGHT_SIDE,
    LEFT_SIDE,
    TOP_SIDE,
    BOTTOM_SIDE;

    static {
        t6.e_2.s0(new EdgeSide[]{RIGHT_SIDE, LEFT_SIDE, TOP_SIDE, BOTTOM_SIDE});
    }
}
