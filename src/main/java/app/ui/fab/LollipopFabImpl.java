/*
 * Draws and animates a FloatingActionButton with platform drawables and a StateListAnimator.
 * initializeBackgroundDrawable builds the shaped background, optionally layered above a tinted
 * border ring, and wraps it in a RippleDrawable that becomes the content background.
 * onElevationsChanged rebuilds the elevation animator only while the button still holds the one
 * this object last installed. getPadding and shouldAddPadding share a rule: padding applies when
 * the button's compat flag is set, or when shadow padding is enabled and the button's size is
 * below minSize.
 */
package app.ui.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ads.flipped.BackgroundDrawable;

import compat.ContextColors;

import ripple.RippleColors;

import ui.TaggedHolder;

import java.util.ArrayList;

public final class LollipopFabImpl extends FabImpl {
    /**
     * Holds the last animator installed by onElevationsChanged; comparing by identity leaves alone
     * any animator the button was given elsewhere. It starts null, so the first rebuild happens
     * only if the button also has none.
     */
    public StateListAnimator stateListAnimator;

    @Override
    public final float getElevation() {
        return this.fab.getElevation();
    }

    @Override
    public final void getPadding(Rect rect) {
        FloatingActionButton floatingActionButton = (FloatingActionButton) this.shadowHost.target;
        int paddingHeight;
        if (floatingActionButton.i) {
            super.getPadding(rect);
        } else if (!this.shadowPaddingEnabled || this.fab.f(this.fab.e) >= this.minSize) {
            rect.set(0, 0, 0, 0);
        } else {
            // Pads each side by half the shortfall so the padded box reaches minSize; minSize 48
            // and size 40 give 4 per side, and a shortfall of 7 gives 3 because of integer
            // division.
            paddingHeight = (this.minSize - this.fab.f(this.fab.e)) / 2;
            rect.set(paddingHeight, paddingHeight, paddingHeight, paddingHeight);
        }
    }

    @Override
    public final void initializeBackgroundDrawable(ColorStateList backgroundTint, PorterDuff.Mode mode, ColorStateList rippleColor, int borderWidth) {
        this.backgroundDrawable = createBackground();
        this.backgroundDrawable.setTintList(backgroundTint);
        // A null mode leaves the background's existing tint mode in place.
        if (mode != null) {
            this.backgroundDrawable.setTintMode(mode);
        }
        this.backgroundDrawable.initializeElevationOverlay(this.fab.getContext());
        Drawable drawable;
        // The border gets four context colours, and its stroke width and paint stroke (scaled by
        // 1.3333) change only when the width differs. As the first layer, it is drawn beneath the
        // background.
        if (borderWidth > 0) {
            Context context = this.fab.getContext();
            BorderDrawable border = new BorderDrawable(this.shapeAppearance);
            int color = ContextColors.getColor(context, 2131099737);
            int color2 = ContextColors.getColor(context, 2131099736);
            int color3 = ContextColors.getColor(context, 2131099734);
            int color4 = ContextColors.getColor(context, 2131099735);
            border.color1 = color;
            border.color2 = color2;
            border.color3 = color3;
            border.color4 = color4;
            if (border.strokeWidth != ((float) borderWidth)) {
                border.strokeWidth = borderWidth;
                border.paint.setStrokeWidth(((float) borderWidth) * 1.3333f);
                border.dirty = true;
                border.invalidateSelf();
            }
            if (backgroundTint != null) {
                // The border's current colour comes from the tint for its present drawable state,
                // keeping the old colour when the tint has no match.
                border.currentColor = backgroundTint.getColorForState(border.getState(), border.currentColor);
            }
            border.tint = backgroundTint;
            border.dirty = true;
            border.invalidateSelf();
            this.borderDrawable = border;
            Drawable[] layers = new Drawable[]{this.borderDrawable, this.backgroundDrawable};
            drawable = new LayerDrawable(layers);
        } else {
            this.borderDrawable = null;
            drawable = this.backgroundDrawable;
        }
        // The mask is null, so the ripple is masked by the content layers, which are either the
        // border plus background or the background alone.
        this.rippleDrawable = new RippleDrawable(RippleColors.sanitize(rippleColor), drawable, null);
        this.contentBackground = this.rippleDrawable;
    }

    @Override
    public final void jumpDrawableToCurrentState() {
    }

    @Override
    public final void onDrawableStateChanged(int[] state) {
    }

    @Override
    public final void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        FloatingActionButton floatingActionButton = this.fab;
        if (floatingActionButton.getStateListAnimator() == this.stateListAnimator) {
            StateListAnimator stateListAnimator = new StateListAnimator();
            // Pressed uses pressedTranslationZ, while focused, hovered and enabled use
            // hoveredFocusedTranslationZ. A StateListAnimator picks the first matching state, so
            // the order of these addState calls sets their priority.
            AnimatorSet animatorSet = createElevationAnimator(elevation, pressedTranslationZ);
            stateListAnimator.addState(FabImpl.STATE_PRESSED, animatorSet);
            animatorSet = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
            stateListAnimator.addState(FabImpl.STATE_FOCUSED, animatorSet);
            animatorSet = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
            stateListAnimator.addState(FabImpl.STATE_HOVERED, animatorSet);
            animatorSet = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
            stateListAnimator.addState(FabImpl.STATE_ENABLED, animatorSet);
            AnimatorSet animatorSet2 = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, "elevation", new float[]{elevation}).setDuration(0));
            // On SDK 24 and lower, translationZ is held at its current value for 100 ms before
            // dropping to 0; all steps run in sequence after the instant elevation change.
            if (Build.VERSION.SDK_INT <= 24) {
                arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, new float[]{floatingActionButton.getTranslationZ()}).setDuration(100));
            }
            arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100));
            animatorSet2.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet2.setInterpolator(FabImpl.MOTION_INTERPOLATOR);
            stateListAnimator.addState(FabImpl.STATE_DEFAULT, animatorSet2);
            // The empty state snaps elevation and translationZ to 0.
            animatorSet = createElevationAnimator(0.0f, 0.0f);
            stateListAnimator.addState(FabImpl.STATE_EMPTY, animatorSet);
            this.stateListAnimator = stateListAnimator;
            floatingActionButton.setStateListAnimator(stateListAnimator);
        }
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    @Override
    public final void setRippleColor(ColorStateList colorStateList) {
        // Falls back to the base behaviour whenever rippleDrawable is not a RippleDrawable, for
        // example while it is still null before the background is set up.
        Drawable contentBackground = this.rippleDrawable;
        if (contentBackground instanceof RippleDrawable) {
            ((RippleDrawable) contentBackground).setColor(RippleColors.sanitize(colorStateList));
        } else {
            super.setRippleColor(colorStateList);
        }
    }

    @Override
    public final boolean shouldAddPadding() {
        boolean shouldAddPadding = true;
        if (!((FloatingActionButton) this.shadowHost.target).i) {
            shouldAddPadding = this.shadowPaddingEnabled && this.fab.f(this.fab.e) < this.minSize;
        }
        return shouldAddPadding;
    }

    @Override
    public final void updateFromViewRotation() {
    }

    public LollipopFabImpl(FloatingActionButton floatingActionButton, TaggedHolder taggedHolder) {
        super(floatingActionButton, taggedHolder);
    }

    /**
     * Elevation is set at once with a 0 ms animator, while translationZ animates over 100 ms; both
     * start together under the shared motion interpolator.
     */
    public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet play;
        play = new AnimatorSet();
        play.play(ObjectAnimator.ofFloat(this.fab, "elevation", new float[]{elevation}).setDuration(0)).with(ObjectAnimator.ofFloat(this.fab, View.TRANSLATION_Z, new float[]{translationZ}).setDuration(100));
        play.setInterpolator(FabImpl.MOTION_INTERPOLATOR);
        return play;
    }

    /**
     * Builds a fresh background from the current shapeAppearance, so each call to
     * initializeBackgroundDrawable replaces the previous background.
     */
    public final BackgroundDrawable createBackground() {
        return new AppComponent(this.shapeAppearance);
    }
}
