package app.paging

// The names the comment and info screens give ColorTheme's colours (names from merged decompiled
// code; the colours are ColorTheme's own): the theme colour is their primary, the white background
// their background, the light grey background their divider/surface, the second text colour their
// icon/secondary colour, the third text colour their secondary text, the ripple colour their light blue.

val ColorTheme.primaryColor: Int get() = themeColor
val ColorTheme.backgroundColor: Int get() = whiteBackgroundColor
val ColorTheme.background: Int get() = whiteBackgroundColor
val ColorTheme.dividerColor: Int get() = thirdWhiteBackgroundColor
val ColorTheme.divider: Int get() = thirdWhiteBackgroundColor
val ColorTheme.surfaceColor: Int get() = thirdWhiteBackgroundColor
val ColorTheme.iconColor: Int get() = secondTextColor
val ColorTheme.secondary: Int get() = secondTextColor
val ColorTheme.textSecondary: Int get() = thirdTextColor
val ColorTheme.text: Int get() = textColor
val ColorTheme.lightBlue: Int get() = rippleColor
