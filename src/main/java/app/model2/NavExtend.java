/*
 * Holds the option lists for several filter kinds and, in its constructor, derives filters from
 * them. It pairs each FilterType with an adapter built from this instance, reads each adapter's
 * list, drops the kinds whose list is empty, and wraps the rest in NavData in enum order. equals,
 * hashCode and toString use only the five lists.
 */
package app.model2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty0;

public final class NavExtend {
    public final List areas;
    public final List classes;
    /**
     * Derived once in the constructor from the other lists. It is not part of equals, hashCode or
     * toString.
     */
    public final ArrayList filters;
    public final List langs;
    public final List orders;
    public final List years;

    public NavExtend(List classes, List areas, List langs, List years) {
        // orders is always this fixed three-label list, and no constructor argument sets it.
        List listOf = CollectionsKt.listOf(new String[]{"最新", "最热", "好评"});
        Pair[] pairs = new Pair[5];
        // The fields are assigned before any adapter is created or read, because each adapter is
        // given this and the loops below call get() on it during construction.
        this.classes = classes;
        this.areas = areas;
        this.langs = langs;
        this.years = years;
        this.orders = listOf;
        FilterType filterType = FilterType.Class;
        pairs[0] = new Pair(filterType, new FilterPropertyAdapter(0, this));
        pairs[1] = new Pair(FilterType.Area, new FilterPropertyAdapter(1, this));
        pairs[2] = new Pair(FilterType.Lang, new FilterPropertyAdapter(2, this));
        pairs[3] = new Pair(FilterType.Year, new FilterPropertyAdapter(3, this));
        pairs[4] = new Pair(FilterType.Order, new FilterPropertyAdapter(4, this));
        // LinkedHashMap keeps insertion order, so entries stay in Class, Area, Lang, Year, Order
        // sequence through both loops. mapCapacity sizes the map for five entries.
        LinkedHashMap filterMap = new LinkedHashMap(MapsKt.mapCapacity(5));
        MapsKt.putAll(filterMap, pairs);
        // Keep only the filter types whose option list is not empty
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = filterMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Each adapter is read as a KProperty0 whose get() result is cast to Collection; the
            // cast fails if it returns anything else.
            if (!((Collection) ((KProperty0) entry.getValue()).get()).isEmpty()) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        Iterator it2 = linkedHashMap.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it2.next();
            // Each remaining entry becomes a NavData with its type and list. For example, if two
            // of the five lists are empty, filters holds three NavData in the remaining enum
            // order.
            arrayList.add(new NavData((FilterType) entry2.getKey(), (List) ((KProperty0) entry2.getValue()).get()));
        }
        this.filters = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavExtend)) {
            return false;
        }
        NavExtend navExtend = (NavExtend) obj;
        if (!Intrinsics.areEqual(this.classes, navExtend.classes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.areas, navExtend.areas)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.langs, navExtend.langs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.years, navExtend.years)) {
            return false;
        }
        return Intrinsics.areEqual(this.orders, navExtend.orders);
    }

    @Override
    public final int hashCode() {
        // Combines the five list hashes with the usual multiply-by-31 nesting, starting from
        // classes. filters is left out, which matches equals.
        return this.orders.hashCode() + ((this.years.hashCode() + ((this.langs.hashCode() + ((this.areas.hashCode() + (this.classes.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavExtend(class=");
        sb.append(this.classes);
        sb.append(", area=");
        sb.append(this.areas);
        sb.append(", lang=");
        sb.append(this.langs);
        sb.append(", year=");
        sb.append(this.years);
        sb.append(", order=");
        sb.append(this.orders);
        sb.append(")");
        return sb.toString();
    }
}
