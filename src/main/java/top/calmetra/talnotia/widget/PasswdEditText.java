/*
 * Password field built in code. A single-line EditText that takes the remaining width and a 24dp
 * toggle icon sit side by side in a horizontal row. The hint, the allowed characters and the
 * maximum length can come from XML attributes. Icon clicks go to a ClickDispatcher created with
 * code 27 and this view. applyStyle has to be called separately to give the row its rounded
 * background and its text and icon colours.
 */
package top.calmetra.talnotia.widget;

import top.calmetra.talnotia.R;
import app.ui.AppFonts;

import E.j_2;
import E.q_2;

import app.download2.RequestRunner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.CommonUtils;

import app.ui.callback.ClickDispatcher;

import app.styleable.StyleableIds;

import app.paging.ColorTheme;

public final class PasswdEditText extends LinearLayout {

    /**
     * This is the platform EditText, not this package's EditText, so the font weight is applied
     * explicitly just after it is created.
     */
    public final android.widget.EditText editText;
    public final ImageView toggleIcon;
    public boolean passwordVisible;

    public PasswdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        android.widget.EditText editText = new android.widget.EditText(context);
        AppFonts.applyFontWeightFromAttributes(editText, attrs);
        editText.setSingleLine();
        editText.setLines(1);
        editText.setMaxLines(1);
        // setTextCursorDrawable exists only from API 29, so older versions keep the default
        // cursor.
        if (Build.VERSION.SDK_INT >= 29) {
            Resources resources = editText.getResources();
            ThreadLocal threadLocal = q_2.a;
            editText.setTextCursorDrawable(j_2.a(resources, R.drawable.cursor_drawable, null));
        }
        // Width 0 with weight 1.0 gives the field all the width the icon leaves. The 10dp end
        // margin separates it from the icon.
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(0, -1, 1.0f);
        inputParams.setMarginEnd(RequestRunner.dp(editText, 10));
        editText.setLayoutParams(inputParams);
        editText.setBackground(null);
        // This default hint is replaced below when the hint attribute is set.
        editText.setHint(editText.getResources().getString(R.string.hint_password));
        editText.setImeOptions(6);
        editText.setInputType(224);
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        editText.setTextSize(14.0f);
        this.editText = editText;
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.ic_eye_off);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(RequestRunner.dp(imageView, 24), RequestRunner.dp(imageView, 24)));
        this.toggleIcon = imageView;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        addView(this.editText);
        addView(this.toggleIcon);
        this.toggleIcon.setOnClickListener(new ClickDispatcher(27, this));
        TypedArray attrsArray = context.obtainStyledAttributes(attrs, StyleableIds.PasswdEditText);
        String hint = attrsArray.getString(1);
        if (hint != null) {
            this.editText.setHint(hint);
        }
        // setKeyListener also changes the field's input type, so the raw input type is set again
        // right after it.
        String allowedChars = attrsArray.getString(0);
        if (allowedChars != null) {
            android.widget.EditText editText2 = this.editText;
            editText2.setKeyListener(DigitsKeyListener.getInstance(allowedChars));
            this.editText.setRawInputType(224);
        }
        // -1 marks the attribute as absent. Any negative value means no limit, while 0 or more
        // installs a LengthFilter that replaces any earlier filters. For example, 6 caps input at
        // six characters.
        Integer maxLength = attrsArray.getInt(2, -1);
        if (maxLength.intValue() < 0) {
            maxLength = null;
        }
        if (maxLength != null) {
            int it = maxLength.intValue();
            this.editText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(it)});
        }
        // recycle must follow the last read from attrsArray.
        attrsArray.recycle();
    }

    /**
     * Builds a new background on each call: a drawable from CommonUtils.createGradientDrawable,
     * filled with tagColor and rounded by 40dp. The field text and the icon tint both use
     * secondTextColor.
     */
    public final void applyStyle(ColorTheme theme) {
        GradientDrawable shape = CommonUtils.createGradientDrawable(0, 0);
        shape.setColor(theme.tagColor);
        shape.setCornerRadius(RequestRunner.dp(this, 40));
        setBackground(shape);
        this.editText.setTextColor(theme.secondTextColor);
        this.toggleIcon.setImageTintList(ColorStateList.valueOf(theme.secondTextColor));
    }
}
