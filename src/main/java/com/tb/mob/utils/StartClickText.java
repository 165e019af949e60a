/*
 * Clickable text span used in the privacy dialog, with a mode chosen at construction. Link mode
 * opens TbWebViewActivity on tap and draws blue text. Plain mode ignores taps and draws gray bold
 * text.
 */
package com.tb.mob.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.tb.mob.R;
import com.tb.mob.more.TbWebViewActivity;

public class StartClickText extends ClickableSpan {

    private Context context;

    private boolean openWebPage;


    /**
     * Taking an Activity lets startActivity below run from an activity context without a new-task
     * flag.
     */
    public StartClickText(Activity context, boolean openWebPage){
        this.context=context;
        this.openWebPage=openWebPage;
    }

    @Override
    public void onClick(@NonNull View view) {
        if (openWebPage){
            //跳转到隐私政策...
            Intent intent=new Intent(context,TbWebViewActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The base call applies the default link color and underline, which both branches then
        // override.
        super.updateDrawState(ds);
        if (openWebPage){
            ds.setColor(context.getResources().getColor(R.color.textColor_blue));
            ds.setUnderlineText(false);
        }else {
            ds.setColor(context.getResources().getColor(R.color.textColor_666));
            ds.setUnderlineText(false);
            ds.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
