package top.calmetra.talnotia.widget;

import app.reflect.AppUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EditText extends AppCompatEditText {

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Font weight from the XML attributes is applied after the superclass has finished setting
        // up.
        AppUtils.applyFontWeightFromAttributes(this, attrs);
    }
}
