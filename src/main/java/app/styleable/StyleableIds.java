package app.styleable;

/**
 * Shared static arrays: a write to any element is visible to every reader.
 */
public abstract class StyleableIds {
   public static final int[] attrIdsPrimary = new int[]{2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536};
   public static final int[] attrIdsSecondary = new int[]{2130970041, 2130970042, 2130970043, 2130970044, 2130970045, 2130970046, 2130970047};
}
