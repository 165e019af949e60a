/*
 * URL span drawn without an underline that opens its link through RequestRunner.openUrl when
 * tapped.
 */
package app.paging;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import app.download2.RequestRunner;

public final class LinkSpan extends URLSpan {

    public LinkSpan(String url) {
        super(url);
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        // Not calling super skips ClickableSpan's link coloring, so the text keeps its normal
        // color.
        tp.setUnderlineText(false);
    }

    @Override
    public final void onClick(View widget) {
        Context context = widget.getContext();
        RequestRunner.openUrl(context, this.getURL());
    }
}
