package app.ui2;

import android.content.Context;

/** Shrunk name of appcompat's {@link androidx.appcompat.view.menu.MenuBuilder}. */
public class MenuModel extends androidx.appcompat.view.menu.MenuBuilder {
    public MenuModel(Context context) {
        super(context);
    }
}
