/*
 * Two constants, Translucency then Background, in that order.
 */
package app.ui;

public enum FillMode {
    Translucency,
    Background;

    static {
        t6.e_2.s0(new FillMode[]{Translucency, Background});
    }
}
