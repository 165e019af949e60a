package app.ui2;

/**
 * Shrunk role of the cascading menu's delayed hover step: closes the next menu showing, then opens
 * the hovered item's submenu when it has an enabled one.
 */
public final class HoverRunnable implements Runnable {
    public final Object owner;
    public final MenuInfo nextInfo;
    public final MenuItemModel item;
    public final MenuModel menu;
    public final int kind;

    public HoverRunnable(Object owner, MenuInfo nextInfo, MenuItemModel item, MenuModel menu, int kind) {
        this.owner = owner;
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (nextInfo != null) {
            nextInfo.menu.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, 4);
        }
    }
}
