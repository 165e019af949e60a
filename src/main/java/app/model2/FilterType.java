/*
 * Declares the five filter kinds, whose order NavExtend keeps when it builds its filters.
 */
package app.model2;

import kotlin.enums.EnumEntriesKt;

public enum FilterType {
    Class,
    Area,
    Lang,
    Year,
    Order;

    static {
        EnumEntriesKt.enumEntries(new FilterType[]{Class, Area, Lang, Year, Order});
    }

    private FilterType() {
    }
}
