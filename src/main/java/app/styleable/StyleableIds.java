/*
 * Gathers the app's generated attribute-id arrays for seven custom views so other code can reach
 * them through one class.
 */
package app.styleable;

public abstract class StyleableIds {
   /**
    * attrIdsPrimary and attrIdsSecondary are the LightProgressView and VolumeProgressView arrays
    * under neutral names.
    */
   public static final int[] attrIdsPrimary = top.calmetra.talnotia.R.styleable.LightProgressView;
   public static final int[] attrIdsSecondary = top.calmetra.talnotia.R.styleable.VolumeProgressView;
   public static final int[] FunctionItem = top.calmetra.talnotia.R.styleable.FunctionItem;
   public static final int[] PasswdEditText = top.calmetra.talnotia.R.styleable.PasswdEditText;
   public static final int[] PreferenceItem = top.calmetra.talnotia.R.styleable.PreferenceItem;
   public static final int[] WidthImageView = top.calmetra.talnotia.R.styleable.WidthImageView;
   public static final int[] HeightImageView = top.calmetra.talnotia.R.styleable.HeightImageView;
}
