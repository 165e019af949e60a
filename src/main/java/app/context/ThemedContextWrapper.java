package app.context;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.LayoutInflater;

/**
 * A context with its own theme over a base context: the theme is made from themeResId on first
 * use unless a Theme object was handed in (hasTheme), and the layout inflater inflates with it.
 */
public class ThemedContextWrapper extends ContextWrapper {
    public int themeResId;
    public Resources.Theme theme;
    public boolean hasTheme;
    private LayoutInflater inflater;

    public ThemedContextWrapper(Context base) {
        super(base);
    }

    @Override
    public void setTheme(int resid) {
        if (this.themeResId != resid) {
            this.themeResId = resid;
            if (this.theme != null) {
                this.theme.applyStyle(resid, true);
            }
        }
    }

    @Override
    public Resources.Theme getTheme() {
        if (this.theme == null) {
            this.theme = getResources().newTheme();
            this.theme.setTo(getBaseContext().getTheme());
            if (this.themeResId != 0) {
                this.theme.applyStyle(this.themeResId, true);
            }
        }
        return this.theme;
    }

    @Override
    public Object getSystemService(String name) {
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
            }
            return this.inflater;
        }
        return getBaseContext().getSystemService(name);
    }
}
