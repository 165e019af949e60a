/*
 * Builds and shows a privacy notice dialog from the dialog_warn_affirm layout, with the app name
 * filled into the title and into a long notice text. Two StartClickText spans sit over fixed
 * character ranges of that text. The first is a link that opens the policy page, and the second
 * only restyles the closing paragraph. The confirm button runs the caller's listener, and the
 * shown dialog is returned so the caller can dismiss it.
 */
package com.tb.mob.utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tb.mob.R;
import com.tb.tb_lib.dialog.ContentViewDialog;

public class DialogUtils {

    public static Dialog show(Activity context,String appName, @Nullable View.OnClickListener clickListener){
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_warn_affirm, null);
        TextView titleTv = (TextView) dialogView.findViewById(R.id.dialog_warn_title_tv);
        TextView contentTv = (TextView) dialogView.findViewById(R.id.dialog_warn_content_tv);
        TextView confirmTv = (TextView) dialogView.findViewById(R.id.dialog_warn_confirm_tv);
        // A null or empty name falls back to "SDK", so the offset arithmetic below always has a
        // non-null name to measure.
        appName=TextUtils.isEmpty(appName)?"SDK":appName;
        titleTv.setText(appName+"用户隐私保护提示");
        String context_txt="您好，感谢您使用"+appName+"！我们非常重视用户的隐私保护和个人信息保护" +
                "\n我们根据最新的法律法规要求，更新并制定了《"+appName+"隐私政策》其中有对您权利义务的特别规定以及管辖约定等重要条款，请您重点阅读。" +
                "\n在您使用"+appName+"及服务前，请您务必阅读并透彻理解该政策，您同意并接受全部条款后可开始使用我们的服务。" +
                "\n您可点击下述链接阅读完整的《"+appName+"隐私政策》了解具体内容。如您对隐私政策内容有任何疑问、意见或建议，您可通过我们官网下的客服联系电话与我们联系。" +
                "\n【特别提示】当您点击“知道了”即表示您已充分阅读、理解并接受《"+appName+"隐私政策》的全部内容。如果您不同意其中的任何条款，您应立即停止使用"+appName+"的相关服务";
        SpannableString spannableString=new SpannableString(context_txt);
        // The offsets are fixed for this exact text and grow with appName, because the name occurs
        // three times before the span starts and four times before it ends. With "SDK" the link
        // covers characters 159 to 168. Editing any wording before a span shifts it out of place.
        spannableString.setSpan(new StartClickText(context,true), 150+3*appName.length(), 156+4*appName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // With "SDK" this non-link styled span runs from 219 to the end of the text.
        spannableString.setSpan(new StartClickText(context,false), 207+4*appName.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setText(spannableString);
        // LinkMovementMethod is what routes taps in the TextView to the ClickableSpan; without it
        // the link would not respond.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background that is otherwise drawn on a tapped link.
        contentTv.setHighlightColor(context.getResources().getColor(R.color.transparent_));
        confirmTv.setText("知道了");
        confirmTv.setOnClickListener(clickListener);
        Dialog dialog=new ContentViewDialog(context,dialogView,false,false);
        dialog.show();
        return dialog;
    }
}
