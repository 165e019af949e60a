// Stand-in for the styleable array of a text view's font weight attribute, named textweight.TextWeightStyleable where app.reflect.AppUtils (a shrinker-merged utility class) calls it; written from that caller.
package textweight

object TextWeightStyleable {
    /** Index 0 is android:textFontWeight. */
    @JvmField
    val attrs = intArrayOf(android.R.attr.textFontWeight)
}
