package app.ui2;

/** Shrunk role of appcompat's menu item implementation (MenuItemImpl): a menu item. */
public interface MenuItemModel extends android.view.MenuItem {
}
