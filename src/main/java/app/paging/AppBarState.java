/*
 * The three positions AppBarStateListener tells apart from an app bar's vertical offset.
 */
package app.paging;

public enum AppBarState {
    EXPANDED,
    COLLAPSED,
    IDLE
}
