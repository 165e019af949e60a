/*
 * Builds one result row in one of three layouts chosen by type, then offers setters that fill it.
 * The constructor inflates the layout, looks up each child it needs, wraps them in a binding
 * object and applies theme colors; binding and type then stay fixed. Each later method switches on
 * type to cast binding back to a concrete class. Case 0 is read as the swipe layout and case 1 as
 * the height layout. The default branch means the width layout in the image and text methods, but
 * the height layout in setClickListeners and setTags.
 */
package app.ui;

import top.calmetra.talnotia.R;
import app.binding.HeightItemBinding;
import app.binding.SwipeItemBinding;
import app.binding.WidthItemBinding;
import app.device.DeviceFeatures;
import app.download2.RequestRunner;
import app.paging.ColorTheme;
import app.paging.ColorThemes;
import app.ui.AppFonts;
import app.viewmodel.ViewModelScopes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aitsuki.swipe.SwipeLayout;

import java.util.Collection;

import top.calmetra.talnotia.utils.CycRippleTarget;
import top.calmetra.talnotia.widget.HeightImageView;
import top.calmetra.talnotia.widget.SingleLineTextView;
import top.calmetra.talnotia.widget.TextView;
import top.calmetra.talnotia.widget.WidthImageView;

public final class ResultItemView extends LinearLayout {
    /**
     * Type value the methods below read as the swipe layout; ActionClickListener also reads it.
     */
    public static final int TYPE_DEFAULT = 0;
    /**
     * Holds a HeightItemBinding for type 1, a WidthItemBinding for type 2 and a SwipeItemBinding
     * for any other type. It is assigned once, on the constructor path where every child lookup
     * succeeds.
     */
    public final androidx.viewbinding.ViewBinding binding;
    /**
     * Lets each method pick the matching cast for binding; being final, it cannot change after
     * construction.
     */
    public final int type;

    // Type 1 and type 2 inflate their own layouts, any other type the swipeable one;
    // a missing child view throws with its resource name.
    public ResultItemView(Context context, int type) {
        super(context);
        androidx.viewbinding.ViewBinding itemBinding;
        int missingId;
        this.type = type;
        if (type == 1) {
            // Inflating with this as parent but attachToRoot false builds layout params for this
            // LinearLayout and returns the inflated root itself, which addView then attaches.
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_result_height, (ViewGroup) this, false);
            addView(inflate);
            // Lookups nest, so each runs only after the previous one found its view. The first
            // null sets missingId, so the error names the earliest missing view in this order:
            // titleView2, coverView, linearLayout, titleText2, countText.
            SingleLineTextView singleLineTextView = (SingleLineTextView) DeviceFeatures.findChildViewById(inflate, R.id.titleView2);
            if (singleLineTextView != null) {
                HeightImageView heightImageView = (HeightImageView) DeviceFeatures.findChildViewById(inflate, R.id.coverView);
                if (heightImageView != null) {
                    LinearLayout linearLayout = (LinearLayout) DeviceFeatures.findChildViewById(inflate, R.id.linearLayout);
                    if (linearLayout != null) {
                        SingleLineTextView singleLineTextView2 = (SingleLineTextView) DeviceFeatures.findChildViewById(inflate, R.id.titleText2);
                        if (singleLineTextView2 != null) {
                            SingleLineTextView singleLineTextView3 = (SingleLineTextView) DeviceFeatures.findChildViewById(inflate, R.id.countText);
                            if (singleLineTextView3 != null) {
                                // The inflated root is cast to LinearLayout, so item_result_height
                                // needs a LinearLayout root or this throws ClassCastException.
                                itemBinding = new HeightItemBinding((LinearLayout) inflate, singleLineTextView, heightImageView, linearLayout, singleLineTextView2, singleLineTextView3);
                                // titleText2 takes textColor, titleView2 secondTextColor and
                                // countText contentColor, all read from the default theme at
                                // construction.
                                ColorTheme colorTheme = ColorThemes.defaultTheme;
                                singleLineTextView2.setTextColor(colorTheme.textColor);
                                singleLineTextView.setTextColor(colorTheme.secondTextColor);
                                singleLineTextView3.setTextColor(colorTheme.contentColor);
                                // Returning here keeps the throw below from running; reaching the
                                // throw means a lookup failed and binding was never set.
                                this.binding = itemBinding;
                                return;
                            }
                            missingId = R.id.countText;
                        } else {
                            missingId = R.id.titleText2;
                        }
                    } else {
                        missingId = R.id.linearLayout;
                    }
                } else {
                    missingId = R.id.coverView;
                }
            } else {
                missingId = R.id.titleView2;
            }
            // For a missing coverView the message is the fixed prefix followed by
            // getResourceName's package:id/coverView form.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
        // Only type 2 skips this branch; type 0 and every value other than 1 and 2, negatives
        // included, get the swipe layout.
        if (type != 2) {
            View inflate2 = LayoutInflater.from(context).inflate(R.layout.item_result_swipe, (ViewGroup) this, false);
            addView(inflate2);
            // Same nested lookup scheme with eight children, checked in order: scrollView,
            // relativeLayout, textView, titleView2, coverView, linearLayout, titleText2,
            // countText.
            LinearLayout linearLayout2 = (LinearLayout) DeviceFeatures.findChildViewById(inflate2, R.id.scrollView);
            if (linearLayout2 != null) {
                RelativeLayout relativeLayout = (RelativeLayout) DeviceFeatures.findChildViewById(inflate2, R.id.relativeLayout);
                if (relativeLayout != null) {
                    TextView textView = (TextView) DeviceFeatures.findChildViewById(inflate2, R.id.textView);
                    if (textView != null) {
                        SingleLineTextView singleLineTextView4 = (SingleLineTextView) DeviceFeatures.findChildViewById(inflate2, R.id.titleView2);
                        if (singleLineTextView4 != null) {
                            HeightImageView heightImageView2 = (HeightImageView) DeviceFeatures.findChildViewById(inflate2, R.id.coverView);
                            if (heightImageView2 != null) {
                                LinearLayout linearLayout3 = (LinearLayout) DeviceFeatures.findChildViewById(inflate2, R.id.linearLayout);
                                if (linearLayout3 != null) {
                                    SingleLineTextView singleLineTextView5 = (SingleLineTextView) DeviceFeatures.findChildViewById(inflate2, R.id.titleText2);
                                    if (singleLineTextView5 != null) {
                                        SingleLineTextView singleLineTextView6 = (SingleLineTextView) DeviceFeatures.findChildViewById(inflate2, R.id.countText);
                                        if (singleLineTextView6 != null) {
                                            // The root must be a SwipeLayout from the
                                            // com.aitsuki.swipe library for this cast to succeed.
                                            itemBinding = new SwipeItemBinding((SwipeLayout) inflate2, linearLayout2, relativeLayout, textView, singleLineTextView4, heightImageView2, linearLayout3, singleLineTextView5, singleLineTextView6);
                                            ColorTheme colorTheme2 = ColorThemes.defaultTheme;
                                            singleLineTextView5.setTextColor(colorTheme2.textColor);
                                            // scrollView gets the background
                                            // ViewModelScopes.roundedRipple builds from
                                            // rippleColor and 4.
                                            linearLayout2.setBackground(ViewModelScopes.roundedRipple(colorTheme2.rippleColor, 4));
                                            // Gradient type 0 is LINEAR_GRADIENT and shape 0 is
                                            // RECTANGLE. With one solid color set, this is a plain
                                            // redColor rectangle, passed with contentColor to
                                            // ViewModelScopes.ripple for relativeLayout.
                                            GradientDrawable gradientDrawable = new GradientDrawable();
                                            gradientDrawable.setGradientType(0);
                                            gradientDrawable.setShape(0);
                                            gradientDrawable.setColor(colorTheme2.redColor);
                                            int contentColor = colorTheme2.contentColor;
                                            relativeLayout.setBackground(ViewModelScopes.ripple(contentColor, gradientDrawable));
                                            // textView and countText share contentColor with the
                                            // ripple; titleText2 takes textColor and titleView2
                                            // secondTextColor.
                                            textView.setTextColor(contentColor);
                                            singleLineTextView5.setTextColor(colorTheme2.textColor);
                                            singleLineTextView4.setTextColor(colorTheme2.secondTextColor);
                                            singleLineTextView6.setTextColor(contentColor);
                                            this.binding = itemBinding;
                                            return;
                                        }
                                        missingId = R.id.countText;
                                    } else {
                                        missingId = R.id.titleText2;
                                    }
                                } else {
                                    missingId = R.id.linearLayout;
                                }
                            } else {
                                missingId = R.id.coverView;
                            }
                        } else {
                            missingId = R.id.titleView2;
                        }
                    } else {
                        missingId = R.id.textView;
                    }
                } else {
                    missingId = R.id.relativeLayout;
                }
            } else {
                missingId = R.id.scrollView;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId)));
        }
        // Type 2 only: four children, checked in order picture, frameLayout, countText, text, with
        // a LinearLayout required at the root.
        View inflate3 = LayoutInflater.from(context).inflate(R.layout.item_result_width, (ViewGroup) this, false);
        addView(inflate3);
        WidthImageView widthImageView = (WidthImageView) DeviceFeatures.findChildViewById(inflate3, R.id.picture);
        if (widthImageView != null) {
            FrameLayout frameLayout = (FrameLayout) DeviceFeatures.findChildViewById(inflate3, R.id.frameLayout);
            if (frameLayout != null) {
                SingleLineTextView singleLineTextView7 = (SingleLineTextView) DeviceFeatures.findChildViewById(inflate3, R.id.countText);
                if (singleLineTextView7 != null) {
                    SingleLineTextView singleLineTextView8 = (SingleLineTextView) DeviceFeatures.findChildViewById(inflate3, R.id.text);
                    if (singleLineTextView8 != null) {
                        itemBinding = new WidthItemBinding((LinearLayout) inflate3, widthImageView, frameLayout, singleLineTextView7, singleLineTextView8);
                        ColorTheme colorTheme3 = ColorThemes.defaultTheme;
                        // text takes textColor and countText takes contentColor.
                        singleLineTextView8.setTextColor(colorTheme3.textColor);
                        singleLineTextView7.setTextColor(colorTheme3.contentColor);
                        this.binding = itemBinding;
                        return;
                    }
                    missingId = R.id.text;
                } else {
                    missingId = R.id.countText;
                }
            } else {
                missingId = R.id.frameLayout;
            }
        } else {
            missingId = R.id.picture;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(missingId)));
    }

    /**
     * Hands this row's image view to RequestRunner.cancelImageLoad: the HeightImageView of the
     * swipe or height binding for types 0 and 1, and the width binding's WidthImageView otherwise.
     * The cast must match the binding the constructor built.
     */
    public final void clearImage() {
        int type = this.type;
        androidx.viewbinding.ViewBinding itemBinding = this.binding;
        switch (type) {
            case 0:
                RequestRunner.cancelImageLoad(((SwipeItemBinding) itemBinding).e);
                return;
            case 1:
                RequestRunner.cancelImageLoad((HeightImageView) ((HeightItemBinding) itemBinding).e);
                return;
            default:
                RequestRunner.cancelImageLoad((WidthImageView) ((WidthItemBinding) itemBinding).f);
                return;
        }
    }

    /**
     * Returns what the same image view currently holds. ImageView.getDrawable gives null when
     * nothing has been set, so callers must allow null.
     */
    public final Drawable getImageDrawable() {
        int type = this.type;
        androidx.viewbinding.ViewBinding itemBinding = this.binding;
        switch (type) {
            case 0:
                return ((SwipeItemBinding) itemBinding).e.getDrawable();
            case 1:
                return ((HeightImageView) ((HeightItemBinding) itemBinding).e).getDrawable();
            default:
                return ((WidthImageView) ((WidthItemBinding) itemBinding).f).getDrawable();
        }
    }

    /**
     * Each branch runs the same steps on its type's image view. It gets a loader from I1.a_2.a for
     * the view's context and makes an S1.h_2 builder on that context. It stores url in the
     * builder's c field and passes it a CycRippleTarget wrapping the view and the
     * ic_image_placeholder id. The builder's a() result then goes to the loader's b. Only the view
     * and the binding cast differ between branches.
     */
    public final void loadImage(String url) {
        int type = this.type;
        androidx.viewbinding.ViewBinding itemBinding = this.binding;
        switch (type) {
            case 0:
                HeightImageView heightImageView = ((SwipeItemBinding) itemBinding).e;
                I1.o_2 imageLoader = I1.a_2.a(heightImageView.getContext());
                S1.h_2 requestBuilder = new S1.h_2(heightImageView.getContext());
                requestBuilder.c = url;
                requestBuilder.c(new CycRippleTarget(heightImageView));
                requestBuilder.b(R.drawable.ic_image_placeholder);
                imageLoader.b(requestBuilder.a());
                return;
            case 1:
                HeightImageView heightImageView2 = (HeightImageView) ((HeightItemBinding) itemBinding).e;
                I1.o_2 imageLoader2 = I1.a_2.a(heightImageView2.getContext());
                S1.h_2 requestBuilder2 = new S1.h_2(heightImageView2.getContext());
                requestBuilder2.c = url;
                requestBuilder2.c(new CycRippleTarget(heightImageView2));
                requestBuilder2.b(R.drawable.ic_image_placeholder);
                imageLoader2.b(requestBuilder2.a());
                return;
            default:
                WidthImageView widthImageView = (WidthImageView) ((WidthItemBinding) itemBinding).f;
                I1.o_2 imageLoader3 = I1.a_2.a(widthImageView.getContext());
                S1.h_2 requestBuilder3 = new S1.h_2(widthImageView.getContext());
                requestBuilder3.c = url;
                requestBuilder3.c(new CycRippleTarget(widthImageView));
                requestBuilder3.b(R.drawable.ic_image_placeholder);
                imageLoader3.b(requestBuilder3.a());
                return;
        }
    }

    /**
     * Gives two views of the row an ImageClickListener each, with the same item id, drawable and
     * text but distinct codes. Type 0 uses 0 and 1 for the swipe binding's e and b; other types
     * use 2 and 3 for the height binding's e and b. setOnClickListener replaces any earlier
     * listener, so calling this again swaps in the new values.
     */
    public final void setClickListeners(int itemId, Drawable drawable, String text) {
        int type = this.type;
        androidx.viewbinding.ViewBinding itemBinding = this.binding;
        switch (type) {
            case 0:
                SwipeItemBinding swipeItemBinding = (SwipeItemBinding) itemBinding;
                swipeItemBinding.e.setOnClickListener(new ImageClickListener(itemId, drawable, text, 0));
                swipeItemBinding.b.setOnClickListener(new ImageClickListener(itemId, drawable, text, 1));
                return;
            default:
                HeightItemBinding heightItemBinding = (HeightItemBinding) itemBinding;
                heightItemBinding.e.setOnClickListener(new ImageClickListener(itemId, drawable, text, 2));
                heightItemBinding.b.setOnClickListener(new ImageClickListener(itemId, drawable, text, 3));
                return;
        }
    }

    /**
     * Writes text into the view each layout uses for this field: g for swipe, d for height, e for
     * width.
     */
    public final void setDescription(String text) {
        int type = this.type;
        androidx.viewbinding.ViewBinding itemBinding = this.binding;
        switch (type) {
            case 0:
                ((SwipeItemBinding) itemBinding).g.setText(text);
                return;
            case 1:
                ((HeightItemBinding) itemBinding).d.setText(text);
                return;
            default:
                ((SingleLineTextView) ((WidthItemBinding) itemBinding).e).setText(text);
                return;
        }
    }

    /**
     * Same dispatch as setDescription, but targets h for swipe, f for height and d for width.
     */
    public final void setSubtitle(String text) {
        int type = this.type;
        androidx.viewbinding.ViewBinding itemBinding = this.binding;
        switch (type) {
            case 0:
                ((SwipeItemBinding) itemBinding).h.setText(text);
                return;
            case 1:
                ((SingleLineTextView) ((HeightItemBinding) itemBinding).f).setText(text);
                return;
            default:
                ((SingleLineTextView) ((WidthItemBinding) itemBinding).d).setText(text);
                return;
        }
    }

    /**
     * Fills the row's tag container with one rounded chip per string, in iteration order, but only
     * while the container is empty.
     */
    public final void setTags(Collection collection) {
        int type = this.type;
        androidx.viewbinding.ViewBinding itemBinding = this.binding;
        switch (type) {
            case 0:
                SwipeItemBinding swipeItemBinding = (SwipeItemBinding) itemBinding;
                // Because of the zero-children guard, the first non-empty call wins: a later call
                // with other tags leaves the old chips. An empty collection adds nothing, so a
                // later call can still fill the container. A null collection throws only when this
                // check passes.
                if (swipeItemBinding.f.getChildCount() == 0) {
                    int index = 0;
                    for (Object item : collection) {
                        int nextIndex = index + 1;
                        // Each element is cast to String, so a non-String element throws
                        // ClassCastException after the chips before it were already added.
                        String tag = (String) item;
                        SingleLineTextView singleLineTextView = new SingleLineTextView(getContext());
                        singleLineTextView.setText(tag);
                        // -2 is WRAP_CONTENT for both dimensions, so each chip sizes to its text.
                        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
                        // Only chips after the first get the start margin. For tags a, b, c the
                        // margins are 0, then dpToPx of 6, then dpToPx of 6, so gaps fall between
                        // chips and none before the first.
                        if (index != 0) {
                            marginLayoutParams.setMarginStart(RequestRunner.dpToPx(singleLineTextView, 6));
                        }
                        singleLineTextView.setLayoutParams(marginLayoutParams);
                        // Padding is dpToPx of 8 left and right and dpToPx of 6 top and bottom.
                        singleLineTextView.setPadding(RequestRunner.dpToPx(singleLineTextView, 8), RequestRunner.dpToPx(singleLineTextView, 6), RequestRunner.dpToPx(singleLineTextView, 8), RequestRunner.dpToPx(singleLineTextView, 6));
                        singleLineTextView.setTextSize(2, 15.0f);
                        AppFonts.setFontWeight(singleLineTextView, 500);
                        ColorTheme colorTheme = ColorThemes.defaultTheme;
                        singleLineTextView.setTextColor(colorTheme.thirdTextColor);
                        // A solid tagColor rectangle with corner radius dpToPx of 5 gives each
                        // chip a rounded background. A new drawable per chip keeps the chips'
                        // backgrounds separate objects.
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setGradientType(0);
                        gradientDrawable.setShape(0);
                        gradientDrawable.setColor(colorTheme.tagColor);
                        gradientDrawable.setCornerRadius(RequestRunner.dpToPx(singleLineTextView, 5));
                        singleLineTextView.setBackground(gradientDrawable);
                        swipeItemBinding.f.addView(singleLineTextView);
                        index = nextIndex;
                    }
                    return;
                }
                return;
            default:
                // Every type other than 0 casts to HeightItemBinding and uses its g field as the
                // container, with chip styling identical to the swipe branch.
                HeightItemBinding heightItemBinding = (HeightItemBinding) itemBinding;
                if (((LinearLayout) heightItemBinding.g).getChildCount() == 0) {
                    int index2 = 0;
                    for (Object item2 : collection) {
                        int nextIndex2 = index2 + 1;
                        String tag2 = (String) item2;
                        SingleLineTextView singleLineTextView2 = new SingleLineTextView(getContext());
                        singleLineTextView2.setText(tag2);
                        ViewGroup.MarginLayoutParams marginLayoutParams2 = new ViewGroup.MarginLayoutParams(-2, -2);
                        if (index2 != 0) {
                            marginLayoutParams2.setMarginStart(RequestRunner.dpToPx(singleLineTextView2, 6));
                        }
                        singleLineTextView2.setLayoutParams(marginLayoutParams2);
                        singleLineTextView2.setPadding(RequestRunner.dpToPx(singleLineTextView2, 8), RequestRunner.dpToPx(singleLineTextView2, 6), RequestRunner.dpToPx(singleLineTextView2, 8), RequestRunner.dpToPx(singleLineTextView2, 6));
                        singleLineTextView2.setTextSize(2, 15.0f);
                        AppFonts.setFontWeight(singleLineTextView2, 500);
                        ColorTheme colorTheme2 = ColorThemes.defaultTheme;
                        singleLineTextView2.setTextColor(colorTheme2.thirdTextColor);
                        GradientDrawable gradientDrawable2 = new GradientDrawable();
                        gradientDrawable2.setGradientType(0);
                        gradientDrawable2.setShape(0);
                        gradientDrawable2.setColor(colorTheme2.tagColor);
                        gradientDrawable2.setCornerRadius(RequestRunner.dpToPx(singleLineTextView2, 5));
                        singleLineTextView2.setBackground(gradientDrawable2);
                        ((LinearLayout) heightItemBinding.g).addView(singleLineTextView2);
                        index2 = nextIndex2;
                    }
                    return;
                }
                return;
        }
    }

    public final void setTitle(String text) {
        int type = this.type;
        androidx.viewbinding.ViewBinding itemBinding = this.binding;
        // Type 0 sets the swipe binding's d, type 2 the width binding's name line (e, as
        // setDescription). Every other type is cast to the height binding.
        switch (type) {
            case 0:
                ((SwipeItemBinding) itemBinding).d.setText(text);
                return;
            case 2:
                ((WidthItemBinding) itemBinding).e.setText(text);
                return;
            default:
                ((HeightItemBinding) itemBinding).c.setText(text);
                return;
        }
    }
}
