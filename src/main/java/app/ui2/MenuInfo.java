package app.ui2;

/** Shrunk role of appcompat's cascading-menu entry: one showing menu. */
public final class MenuInfo {
    public final MenuModel menu;

    public MenuInfo(MenuModel menu) {
        this.menu = menu;
    }
}
