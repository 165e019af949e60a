/*
 * Shows one comment entry. The constructors inflate a WidgetBinding into this layout and colour it
 * from ColorThemes.defaultTheme. Callers then fill it through setComments, loadAvatar,
 * setBadgeVisible and setTimeAgo. setComments rebuilds a rounded, tinted box of reply rows with an
 * optional trailing label. setTimeAgo turns an epoch second into either a relative text or a
 * calendar text in binding.time. Colours are read from ColorThemes.defaultTheme each time these
 * methods run.
 */
package top.calmetra.talnotia.widget;

import top.calmetra.talnotia.R;
import app.binding.WidgetBinding;

import app.ui.AppFonts;

import I1.a_2;

import app.download2.RequestRunner;

import R5.b_2;
import R5.e_2;
import R5.f_2;
import R5.k_2;
import R5.l_2;
import R5.n_2;
import R5.q_2;

import app.config.TimeFormatter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.paging.ColorTheme;
import app.paging.ColorThemes;

import app.viewmodel.ViewModelScopes;

import java.time.Clock;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.List;

import l5.o_2;

import app.model2.Comment;

public final class CommentView extends LinearLayout {

    /**
     * The binding slots are cast by each method: avatarOrUsingSource to RCImageView,
     * commentsOrIndicator to LinearLayout and content to TextView. The inflated layout must hold
     * those types in those slots, or the casts throw ClassCastException.
     */
    public final WidgetBinding binding;

    public CommentView(Context context) {
        super(context);
        // The binding must exist before applyTheme runs, because applyTheme reads the nickname,
        // content and root views through it.
        this.binding = WidgetBinding.inflate(LayoutInflater.from(getContext()), this);
        applyTheme(this);
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.binding = WidgetBinding.inflate(LayoutInflater.from(getContext()), this);
        applyTheme(this);
    }

    /**
     * Clears and refills binding.commentsOrIndicator on each call, so a second call replaces the
     * rows rather than adding to them. The rows come from o_2.O0(comments, 3), while the trailing
     * label depends on comments.size(), so comments must not be null.
     */
    public final void setComments(List<Comment> comments) {
        ((LinearLayout) binding.commentsOrIndicator).removeAllViews();
        List<Comment> topComments = o_2.O0(comments, 3);
        LinearLayout commentsLayout = (LinearLayout) binding.commentsOrIndicator;
        int paddingHorizontal = RequestRunner.dp(commentsLayout, 12);
        int paddingVertical = RequestRunner.dp(commentsLayout, 6);
        // Padding, visibility and background are applied again on every call, even when no row
        // gets added.
        commentsLayout.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        commentsLayout.setVisibility(View.VISIBLE);
        GradientDrawable background = new GradientDrawable();
        background.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(ColorThemes.defaultTheme.tagColor);
        background.setCornerRadius(RequestRunner.dp(commentsLayout, 8));
        commentsLayout.setBackground(background);

        // Each row is one TextView. Its text is the nickname plus ": " in bold textColor, followed
        // by the content in secondTextColor. For example, nickname "Ann" gives the bold and colour
        // spans on 0..5 ("Ann: "), and the content span starts at 5.
        for (Comment comment : topComments) {
            TextView commentView = new TextView(getContext());
            SpannableStringBuilder text = new SpannableStringBuilder();
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            // On a fresh builder, boldStart and start are both 0, so the bold span and the name
            // colour span cover the same range.
            int boldStart = text.length();
            ForegroundColorSpan nameColor = new ForegroundColorSpan(ColorThemes.defaultTheme.textColor);
            int start = text.length();
            // Java string concatenation turns a null nickname into "null: " rather than throwing.
            text.append(comment.nickname + ": ");
            text.setSpan(nameColor, start, text.length(), 17);
            text.setSpan(boldSpan, boldStart, text.length(), 17);
            ForegroundColorSpan color = new ForegroundColorSpan(ColorThemes.defaultTheme.secondTextColor);
            start = text.length();
            text.append(comment.content);
            text.setSpan(color, start, text.length(), 17);
            commentView.setText(new SpannedString(text));
            commentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
            AppFonts.setFontWeight(commentView, 400);
            commentView.setPadding(
                    RequestRunner.dp(commentView, 0),
                    RequestRunner.dp(commentView, 3),
                    RequestRunner.dp(commentView, 0),
                    RequestRunner.dp(commentView, 3)
            );
            commentView.setMaxLines(3);
            commentView.setEllipsize(TextUtils.TruncateAt.END);
            ((LinearLayout) binding.commentsOrIndicator).addView(commentView);
        }
        // The check uses the full list, not the shortened one. For example, 3 comments add the
        // label and 2 comments do not.
        if (comments.size() >= 3) {
            TextView viewAllButton = new TextView(getContext());
            viewAllButton.setText("查看全部评论");
            viewAllButton.setTextColor(ColorThemes.defaultTheme.themeColor);
            viewAllButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
            AppFonts.setFontWeight(viewAllButton, 500);
            ((LinearLayout) binding.commentsOrIndicator).addView(viewAllButton);
        }
    }

    /**
     * Needs the avatar slot to be an RCImageView. Its context is used both for a_2.a and for the
     * S1.h_2 builder. The URL, the target view and the same placeholder drawable are set on the
     * builder, and the built result is passed to imageLoader.b.
     */
    public final void loadAvatar(String avatarUrl) {
        RCImageView avatar = (RCImageView) binding.avatarOrUsingSource;
        I1.o_2 imageLoader = a_2.a(avatar.getContext());
        S1.h_2 builder = new S1.h_2(avatar.getContext());
        builder.c = avatarUrl;
        builder.d(avatar);
        builder.D = R.drawable.ic_avatar_placeholder;
        builder.E = null;
        builder.b(R.drawable.ic_avatar_placeholder);
        imageLoader.b(builder.a());
    }

    /**
     * Hiding uses GONE rather than INVISIBLE, so the badge also gives up its layout space.
     */
    public final void setBadgeVisible(boolean visible) {
        ImageView imageView;
        if (visible) {
            imageView = (ImageView) binding.badge;
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView = (ImageView) binding.badge;
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Picks one format by testing the diff values in a fixed order and stops at the first match.
     * f()/12 above zero gives year-month-day. Otherwise a() above zero gives month-day, then b()
     * and c() each get a number with a fixed suffix. A negative e() gives a fixed error text, and
     * anything else prints e() with a suffix. The date parts come from start.a, which is derived
     * from the comment time.
     */
    public final void setTimeAgo(long epochSecond) {
        String formatted;
        binding.time.setTextColor(ColorThemes.defaultTheme.grayColor);
        q_2 zoneSettings = TimeFormatter.settings;
        k_2 end;
        try {
            Instant instant = Instant.ofEpochSecond(epochSecond, 0L);
            end = new k_2(instant);
        } catch (Exception e) {
            // Only ArithmeticException and DateTimeException lead to clamping. Any other exception
            // is rethrown unchanged.
            if (!(e instanceof ArithmeticException) && !(e instanceof DateTimeException)) {
                throw e;
            }
            // Out of range: clamp to the far future or far past
            if (epochSecond > 0L) {
                end = k_2.c;
            } else {
                end = k_2.b;
            }
        }
        n_2 start = l_2.c(end, zoneSettings);
        k_2 nowInstant = new k_2(Clock.systemUTC().instant());
        // Period from the comment time until now, as months, then days, then the remaining nanoseconds
        ZonedDateTime endTime = l_2.a(end, zoneSettings);
        ZonedDateTime nowTime = l_2.a(nowInstant, zoneSettings);
        // Each later unit is measured from the point the earlier one reached, so it holds only the
        // remainder. For example, a gap of 1 month, 3 days and 5 hours gives months 1, days 3 and
        // nanos worth 5 hours.
        long months = endTime.until(nowTime, ChronoUnit.MONTHS);
        ZonedDateTime afterMonths = endTime.plusMonths(months);
        long days = afterMonths.until(nowTime, ChronoUnit.DAYS);
        ZonedDateTime afterDays = afterMonths.plusDays(days);
        long nanos = afterDays.until(nowTime, ChronoUnit.NANOS);
        // The casts to int below need months to lie within int range. Outside that range the
        // method throws instead of letting the value wrap.
        if (months > 2147483647L || months < -2147483648L) {
            String message = "The number of months between " + end + " and " + nowInstant + " does not fit in an Int";
            throw new kotlin.NoWhenBranchMatchedException(message);
        }
        e_2 diff;
        // A zero remainder builds b_2 from months and days alone. Otherwise f_2 also receives
        // nanos.
        if (nanos != 0L) {
            diff = new f_2((int) months, (int) days, nanos);
        } else {
            diff = new b_2((int) months, (int) days);
        }
        LocalDateTime local = start.a;
        if (diff.f() / 12 > 0) {
            // ordinal() + 1 turns the zero-based Month ordinal into 1 to 12; for example, MARCH
            // (ordinal 2) prints as 03.
            formatted = String.format("%02d-%02d-%02d", local.getYear(), local.getMonth().ordinal() + 1, local.getDayOfMonth());
        } else if (diff.a() > 0) {
            formatted = String.format("%02d-%02d", local.getMonth().ordinal() + 1, local.getDayOfMonth());
        } else if (diff.b() > 0) {
            formatted = String.format("%d小时前", diff.b());
        } else if (diff.c() > 0) {
            formatted = String.format("%d分钟前", diff.c());
        } else if (diff.e() < 0) {
            formatted = "错误时间";
        } else {
            formatted = String.format("%d秒前", diff.e());
        }
        binding.time.setText(formatted);
    }

    /**
     * Must run after binding is assigned, which both constructors guarantee. binding.content must
     * be a TextView.
     */
    public static void applyTheme(CommentView view) {
        ColorTheme theme = ColorThemes.defaultTheme;
        view.binding.nickname.setTextColor(theme.textColor);
        ((TextView) view.binding.content).setTextColor(theme.secondTextColor);
        view.binding.getRoot().setBackground(ViewModelScopes.createRoundedBackground(theme.rippleColor, 4));
    }
}
