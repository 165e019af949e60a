/*
 * Declares the callbacks a menu's owner gets when the pointer enters or leaves one of its items.
 */
package app.task;

import android.view.MenuItem;

import app.ui2.MenuItemModel;
import app.ui2.MenuModel;

/** Shrunk role of appcompat's {@link androidx.appcompat.widget.MenuItemHoverListener}. */
public interface MenuHoverListener {
    void onItemHoverEnter(MenuModel menu, MenuItemModel item);

    /**
     * Exit receives a platform MenuItem, unlike enter, which receives the MenuItemModel.
     */
    void onItemHoverExit(MenuModel menu, MenuItem menuItem);
}
