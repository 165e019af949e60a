/*
 * Immutable palette of twenty-six packed ARGB color ints that ColorThemes builds once and shares.
 * Equality, hashing and the text form are written out field by field, so two themes match only
 * when every color is identical, alpha included. Adding or removing a color means updating the
 * field list, the constructor, equals, hashCode and toString together, along with the positional
 * constructor call in ColorThemes. Nothing changes a theme after construction, so one instance can
 * be read from anywhere without copying.
 */
package app.paging;

import app.util.CommonUtils;

public final class ColorTheme {

    /**
     * Every field is final and set only by the constructor, which is what lets a single static
     * instance stand for the whole app's palette.
     */
    public final int themeColor;
    public final int translucencyColor;
    public final int cardColor;
    public final int tagColor;
    public final int thirdTextColor;
    public final int textColor;
    public final int redColor;
    public final int secondTextColor;
    public final int contentColor;
    public final int pinkColor;
    public final int transparentPinkColor;
    public final int grayColor;

    public final int whiteBackgroundColor;
    public final int secondWhiteBackgroundColor;
    public final int thirdWhiteBackgroundColor;

    public final int sponsorBackgroundColor;
    public final int sponsorColor;
    public final int secondSponsorColor;
    public final int danmakuButtonColor;
    public final int danmakuSendColor;
    public final int danmakuStrokeColor;
    public final int transparentWhiteColor;
    public final int disableWhiteColor;
    public final int rippleColor;
    public final int videoDialogBackgroundColor;

    /**
     * errorColor is the last parameter and the last field compared, hashed and printed; keep it
     * last in ColorThemes' argument list too.
     */
    public final int errorColor;

    /**
     * All 26 parameters are int and taken by position, so swapping two arguments at a call site
     * still compiles and just puts colors in the wrong fields; keep this order identical to the
     * field declarations and to the call in ColorThemes.
     */
    public ColorTheme(int themeColor, int translucencyColor, int cardColor, int tagColor, int thirdTextColor, int textColor, int redColor, int secondTextColor, int contentColor, int pinkColor, int transparentPinkColor, int grayColor, int whiteBackgroundColor, int secondWhiteBackgroundColor, int thirdWhiteBackgroundColor, int sponsorBackgroundColor, int sponsorColor, int secondSponsorColor, int danmakuButtonColor, int danmakuSendColor, int danmakuStrokeColor, int transparentWhiteColor, int disableWhiteColor, int rippleColor, int videoDialogBackgroundColor, int errorColor) {
        this.themeColor = themeColor;
        this.translucencyColor = translucencyColor;
        this.cardColor = cardColor;
        this.tagColor = tagColor;
        this.thirdTextColor = thirdTextColor;
        this.textColor = textColor;
        this.redColor = redColor;
        this.secondTextColor = secondTextColor;
        this.contentColor = contentColor;
        this.pinkColor = pinkColor;
        this.transparentPinkColor = transparentPinkColor;
        this.grayColor = grayColor;
        this.whiteBackgroundColor = whiteBackgroundColor;
        this.secondWhiteBackgroundColor = secondWhiteBackgroundColor;
        this.thirdWhiteBackgroundColor = thirdWhiteBackgroundColor;
        this.sponsorBackgroundColor = sponsorBackgroundColor;
        this.sponsorColor = sponsorColor;
        this.secondSponsorColor = secondSponsorColor;
        this.danmakuButtonColor = danmakuButtonColor;
        this.danmakuSendColor = danmakuSendColor;
        this.danmakuStrokeColor = danmakuStrokeColor;
        this.transparentWhiteColor = transparentWhiteColor;
        this.disableWhiteColor = disableWhiteColor;
        this.rippleColor = rippleColor;
        this.videoDialogBackgroundColor = videoDialogBackgroundColor;
        this.errorColor = errorColor;
    }

    @Override
    public final boolean equals(Object other) {
        // Same-reference shortcut; the instanceof test below also returns false for null, and
        // because the class is final no subclass can match, so equals stays symmetric.
        if (this == other) {
            return true;
        } else if (!(other instanceof ColorTheme)) {
            return false;
        } else {
            // The cast cannot fail here because the instanceof check above has already passed.
            final ColorTheme that = (ColorTheme) other;
            // Fields are compared in declaration order and the first difference ends the check;
            // ints compare exactly, so two colors that differ only in alpha make the themes
            // unequal.
            if (this.themeColor != that.themeColor) {
                return false;
            } else if (translucencyColor != that.translucencyColor) {
                return false;
            } else if (cardColor != that.cardColor) {
                return false;
            } else if (tagColor != that.tagColor) {
                return false;
            } else if (thirdTextColor != that.thirdTextColor) {
                return false;
            } else if (textColor != that.textColor) {
                return false;
            } else if (redColor != that.redColor) {
                return false;
            } else if (secondTextColor != that.secondTextColor) {
                return false;
            } else if (contentColor != that.contentColor) {
                return false;
            } else if (pinkColor != that.pinkColor) {
                return false;
            } else if (transparentPinkColor != that.transparentPinkColor) {
                return false;
            } else if (grayColor != that.grayColor) {
                return false;
            } else if (whiteBackgroundColor != that.whiteBackgroundColor) {
                return false;
            } else if (secondWhiteBackgroundColor != that.secondWhiteBackgroundColor) {
                return false;
            } else if (thirdWhiteBackgroundColor != that.thirdWhiteBackgroundColor) {
                return false;
            } else if (sponsorBackgroundColor != that.sponsorBackgroundColor) {
                return false;
            } else if (sponsorColor != that.sponsorColor) {
                return false;
            } else if (secondSponsorColor != that.secondSponsorColor) {
                return false;
            } else if (danmakuButtonColor != that.danmakuButtonColor) {
                return false;
            } else if (danmakuSendColor != that.danmakuSendColor) {
                return false;
            } else if (danmakuStrokeColor != that.danmakuStrokeColor) {
                return false;
            } else if (transparentWhiteColor != that.transparentWhiteColor) {
                return false;
            } else if (disableWhiteColor != that.disableWhiteColor) {
                return false;
            } else if (rippleColor != that.rippleColor) {
                return false;
            } else if (videoDialogBackgroundColor != that.videoDialogBackgroundColor) {
                return false;
            } else {
                // Once all 25 earlier fields match, this last comparison decides the result.
                return errorColor == that.errorColor;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int unchanged, so the chain starts at themeColor times 31;
        // a themeColor of 2 starts it at 62.
        int result = Integer.hashCode(this.themeColor) * 31;
        // Each following color goes through CommonUtils.combineIntHash together with the running
        // result and 31, in the same order that equals uses. hashCode reads exactly the fields
        // equals compares, which keeps equal themes hashing equal; a new color must be added here
        // as well as in equals.
        result = CommonUtils.combineIntHash(translucencyColor, result, 31);
        result = CommonUtils.combineIntHash(cardColor, result, 31);
        result = CommonUtils.combineIntHash(tagColor, result, 31);
        result = CommonUtils.combineIntHash(thirdTextColor, result, 31);
        result = CommonUtils.combineIntHash(textColor, result, 31);
        result = CommonUtils.combineIntHash(redColor, result, 31);
        result = CommonUtils.combineIntHash(secondTextColor, result, 31);
        result = CommonUtils.combineIntHash(this.contentColor, result, 31);
        result = CommonUtils.combineIntHash(pinkColor, result, 31);
        result = CommonUtils.combineIntHash(transparentPinkColor, result, 31);
        result = CommonUtils.combineIntHash(grayColor, result, 31);
        result = CommonUtils.combineIntHash(whiteBackgroundColor, result, 31);
        result = CommonUtils.combineIntHash(secondWhiteBackgroundColor, result, 31);
        result = CommonUtils.combineIntHash(thirdWhiteBackgroundColor, result, 31);
        result = CommonUtils.combineIntHash(sponsorBackgroundColor, result, 31);
        result = CommonUtils.combineIntHash(sponsorColor, result, 31);
        result = CommonUtils.combineIntHash(secondSponsorColor, result, 31);
        result = CommonUtils.combineIntHash(danmakuButtonColor, result, 31);
        result = CommonUtils.combineIntHash(danmakuSendColor, result, 31);
        result = CommonUtils.combineIntHash(danmakuStrokeColor, result, 31);
        result = CommonUtils.combineIntHash(transparentWhiteColor, result, 31);
        result = CommonUtils.combineIntHash(disableWhiteColor, result, 31);
        result = CommonUtils.combineIntHash(rippleColor, result, 31);
        result = CommonUtils.combineIntHash(videoDialogBackgroundColor, result, 31);
        // errorColor is added last with no further multiply, so a running result of 1000 and an
        // errorColor of 5 give 1005.
        return result + Integer.hashCode(errorColor);
    }

    @Override
    public final String toString() {
        // Colors print as signed decimal ints, not hex: any opaque color has its top bit set, so
        // #FFFFFFFF shows as -1. To read a value as hex, pass it to Integer.toHexString; for
        // example, -1 gives ffffffff.
        return "ColorTheme(themeColor=" + themeColor
                + ", translucencyColor=" + translucencyColor
                + ", cardColor=" + cardColor
                + ", tagColor=" + tagColor
                + ", thirdTextColor=" + thirdTextColor
                + ", textColor=" + textColor
                + ", redColor=" + redColor
                + ", secondTextColor=" + secondTextColor
                + ", contentColor=" + contentColor
                + ", pinkColor=" + pinkColor
                + ", transparentPinkColor=" + transparentPinkColor
                + ", grayColor=" + grayColor
                + ", whiteBackgroundColor=" + whiteBackgroundColor
                + ", secondWhiteBackgroundColor=" + secondWhiteBackgroundColor
                + ", thirdWhiteBackgroundColor=" + thirdWhiteBackgroundColor
                + ", sponsorBackgroundColor=" + sponsorBackgroundColor
                + ", sponsorColor=" + sponsorColor
                + ", secondSponsorColor=" + secondSponsorColor
                + ", danmakuButtonColor=" + danmakuButtonColor
                + ", danmakuSendColor=" + danmakuSendColor
                + ", danmakuStrokeColor=" + danmakuStrokeColor
                + ", transparentWhiteColor=" + transparentWhiteColor
                + ", disableWhiteColor=" + disableWhiteColor
                + ", rippleColor=" + rippleColor
                + ", videoDialogBackgroundColor=" + videoDialogBackgroundColor
                + ", errorColor=" + errorColor
                + ')';
    }
}
