/*
 * Pairs a Context with a public, mutable, untyped list, and iterating the object walks that list's
 * own iterator, so changing items during a loop affects that loop.
 */
package app.dispatch;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContextItemList implements Iterable {

    public final ArrayList items = new ArrayList();
    public final Context context;

    public ContextItemList(Context context) {
        this.context = context;
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }

}
