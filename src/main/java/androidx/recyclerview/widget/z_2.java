package androidx.recyclerview.widget;

/**
 * Hands on to androidx.recyclerview.widget.DiffUtil.ItemCallback under the shrunk name the code
 * uses: b = areItemsTheSame, a = areContentsTheSame.
 */
public abstract class z_2 extends DiffUtil.ItemCallback<Object> {

    public abstract boolean b(Object oldItem, Object newItem);

    public abstract boolean a(Object oldItem, Object newItem);

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return b(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return a(oldItem, newItem);
    }
}
