/*
 * Holds one static table of eight integer resource ids for other code to index.
 */
package app.res;

public abstract class AttrIds {

    // Attribute resource ids
    public static final int[] attrIds = {
        2130969018,
        2130969019,
        2130969020,
        2130969021,
        2130969022,
        2130969023,
        2130969024,
        2130969025
    };
}
