/*
 * Edge-swipe-back container. It watches gestures that start within edgeSlop of its left edge, and
 * once horizontal movement passes touchSlop it begins an interactive pop through the
 * InteractivePopAnimator kept in navigationState. Drag distance becomes a progress value pushed to
 * every ProgressDriver. On release or cancel, cancelSwipe animates the drivers to 1 if progress is
 * past half, and to 0 otherwise. onInterceptTouchEvent and onTouchEvent share the pointer, slop
 * and swiping fields. startSwipe must run before any progress update, because it is what fills
 * animator.animators.
 */
package app.swipeback;

import app.device.DeviceFeatures;

import app.tasks.TaskDispatcher;

import app.insets.ViewCompatUtil;
import app.insets.ViewCompat2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.actions.BoundAction;
import app.jobs.IndexedJob;
import app.motion.ReleaseInterpolator;
import app.popanim.DriverStep;
import app.popanim.SettleListener;
import app.progress.ProgressDriver;
import app.progress.ViewPropertyBuilder;
import app.stack.SceneStack;
import app.swipepop.InteractivePopAnimator;
import app.swipepop.SwipeScene;
import app.util.ValuePair;

import com.bytedance.scene.h_2;
import com.bytedance.scene.navigation.e_2;
import com.bytedance.scene.navigation.j_2;
import com.bytedance.scene.navigation.l_2;
import com.bytedance.scene.navigation.m_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import N.L_2;

import app.paging2.JsonResMap;

public final class SwipeBackLayout
extends FrameLayout {
    /**
     * Bundles the scene, navigation callback, animator, container and overlay view; while it is
     * null, both touch handlers act like a plain FrameLayout.
     */
    public JsonResMap navigationState;
    public int touchSlop;
    public int edgeSlop;
    /**
     * Starts false, so no swipe handling happens until it is set.
     */
    public boolean enabled;
    /**
     * Set on ACTION_DOWN when no pop is possible, so the rest of that gesture is ignored by the
     * move and touch paths.
     */
    public boolean ignoreTouch;
    public int activePointerX;
    /**
     * -1 means no pointer is tracked, and move handling then skips the slop check.
     */
    public int activePointerId;
    /**
     * Raw screen x at the moment the swipe starts; it is the zero point for progress.
     */
    public float startX;
    /**
     * Despite its name, it holds the view-local x of ACTION_DOWN, which is checked against
     * edgeSlop.
     */
    public float startY;
    public boolean swiping;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    /**
     * Ends the gesture: it settles any running pop animation, then always resets the pointer id
     * and ignoreTouch so the next gesture starts clean.
     */
    public final void cancelSwipe() {
        if (this.swiping) {
            JsonResMap state = this.navigationState;
            e_2 navigationScene = DeviceFeatures.findNavigationScene((SwipeScene) state.scene);
            if (navigationScene != null) {
                l_2 callback = (l_2) state.navigationCallback;
                DeviceFeatures.assertMainThread();
                navigationScene.r.g(callback);
                InteractivePopAnimator animator = (InteractivePopAnimator) state.animation;
                // The animator is not running when startSwipe found no previous record, so nothing
                // is settled in that case.
                if (animator.running) {
                    animator.running = false;
                    float progress = animator.progress;
                    float target = 0.0f;
                    animator.progress = 0.0f;
                    // Past half way the pop completes, otherwise it rolls back.
                    boolean finish;
                    if (progress > 0.5f) {
                        finish = true;
                    } else {
                        finish = false;
                    }
                    if (finish) {
                        target = 1.0f;
                    }
                    // Progress 0.6, for example, animates every driver to 1 over 150 ms, while 0.4
                    // animates them back to 0.
                    ArrayList<Animator> animators = new ArrayList<>();
                    for (ProgressDriver driver : (ArrayList<ProgressDriver>) animator.animators) {
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(driver, ProgressDriver.PROGRESS, new float[]{driver.progress, target});
                        objectAnimator.setDuration(150L);
                        animators.add(objectAnimator);
                    }
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(animators);
                    set.addListener(new SettleListener(animator, finish));
                    set.setInterpolator(new ReleaseInterpolator());
                    set.start();
                    // animators is cleared after the set is built; onTouchEvent only reads it
                    // while running is true, and running was reset above.
                    animator.animators = null;
                    animator.dispatcher.setOnCancelListener(new BoundAction(animator, set, 24));
                }
            }
            this.swiping = false;
        }
        this.activePointerId = -1;
        this.ignoreTouch = false;
    }

    public final void startSwipe(MotionEvent event) {
        // Both touch handlers can call this during one move, so a second call returns at once.
        if (this.swiping) {
            return;
        }
        this.swiping = true;
        JsonResMap state = this.navigationState;
        h_2 scene = (SwipeScene) state.scene;
        e_2 navigationScene = DeviceFeatures.requireNavigationScene(scene);
        InteractivePopAnimator animator = (InteractivePopAnimator) state.animation;
        DeviceFeatures.assertMainThread();
        animator.interaction = navigationScene.z;
        j_2 navigator = navigationScene.r;
        navigator.getClass();
        // Any dispatcher left over from an earlier pop is cancelled and cleared before this pop is
        // set up.
        TaskDispatcher pending = InteractivePopAnimator.activeDispatcher;
        if (pending != null) {
            pending.cancel();
            InteractivePopAnimator.activeDispatcher = null;
        }
        SceneStack stack = navigator.b;
        // A translucent top record throws here; onInterceptTouchEvent refuses such gestures on
        // ACTION_DOWN to avoid reaching this.
        if (stack.topRecord().translucent) {
            throw new IllegalArgumentException("InteractionNavigationPopAnimationFactory can't support translucent Scene");
        }
        h_2 current = navigator.e();
        m_2 previousRecord = stack.previousRecord();
        int started;
        // With no previous record nothing is animated and started stays 0, but swiping stays true
        // until cancelSwipe.
        if (previousRecord == null) {
            started = 0;
        } else {
            h_2 below = previousRecord.a;
            animator.running = true;
            animator.host = navigator.a;
            animator.fromScene = current;
            animator.toScene = below;
            ArrayList list = new ArrayList<>();
            // Three drivers are built: the dim view gets the pair (1, -1), the sliding view (0,
            // current width), and the view below (-width/2, width/2). A width of 1081 gives (-540,
            // 540), because the integer division truncates.
            ViewPropertyBuilder dimBuilder = ViewPropertyBuilder.of(animator.dimView);
            HashMap dimRanges = dimBuilder.ranges;
            Object dimKey = ViewPropertyBuilder.PROPERTY_TABLE.lookup(2048);
            Float dimFrom = 1.0f;
            Float dimTo = -1.0f;
            dimRanges.put(dimKey, new ValuePair(dimFrom, dimTo));
            list.add(new DriverStep(dimBuilder, 3));
            ViewPropertyBuilder slideBuilder = ViewPropertyBuilder.of(animator.slideView);
            float slideDistance = current.d.getWidth() - 0.0f;
            HashMap slideRanges = slideBuilder.ranges;
            Object slideKey = ViewPropertyBuilder.PROPERTY_TABLE.lookup(1);
            Float slideFrom = 0.0f;
            Float slideTo = slideDistance;
            slideRanges.put(slideKey, new ValuePair(slideFrom, slideTo));
            list.add(new DriverStep(slideBuilder, 3));
            ViewPropertyBuilder belowBuilder = ViewPropertyBuilder.of(below.d);
            float belowOffset = -below.d.getWidth() / 2;
            HashMap belowRanges = belowBuilder.ranges;
            Object belowKey = ViewPropertyBuilder.PROPERTY_TABLE.lookup(1);
            Float belowFrom = belowOffset;
            Float belowTo = 0.0f - belowOffset;
            belowRanges.put(belowKey, new ValuePair(belowFrom, belowTo));
            list.add(new DriverStep(belowBuilder, 3));
            animator.animators = list;
            // A fourth driver wrapping the animator itself is added only when an interaction
            // object exists.
            if (animator.interaction != null) {
                list.add(new DriverStep(animator));
            }
            // The below scene's visibility and the current scene's background are saved before the
            // below view is forced to 0, which is View.VISIBLE.
            animator.savedVisibility = animator.toScene.d.getVisibility();
            animator.toScene.d.setVisibility(0);
            animator.savedBackground = animator.fromScene.d.getBackground();
            View fromView = animator.fromScene.d;
            WeakHashMap viewMap = ViewCompat2.viewMap;
            L_2.q(fromView, null);
            (animator.dispatcher = new TaskDispatcher()).setOnCancelListener(new IndexedJob(15, animator));
            // The dispatcher is published in a static field so that the next startSwipe can cancel
            // it.
            InteractivePopAnimator.activeDispatcher = animator.dispatcher;
            com.bytedance.scene.navigation.d_2 interaction = animator.interaction;
            if (interaction != null) {
                interaction.c();
            }
            started = 1;
        }
        if (started == 0) {
            animator.interaction = null;
        }
        if (started != 0) {
            // TypedValue unit 1 is DIP, so the container is raised by 8 dp, for example 24 px at
            // density 3, while the pop is in progress.
            float applyDimension = TypedValue.applyDimension(1, 8.0f, scene.B().getDisplayMetrics());
            FrameLayout container = (FrameLayout) state.container;
            WeakHashMap viewMap = ViewCompat2.viewMap;
            ViewCompatUtil.setElevation(container, applyDimension);
            ((View) state.overlayView).setVisibility(0);
            DeviceFeatures.requireNavigationScene(scene).X(scene, (l_2) state.navigationCallback);
        }
        // startX is taken when the slop is crossed, not at ACTION_DOWN, so progress counts only
        // movement from that point on.
        this.startX = event.getRawX();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (this.navigationState != null && this.enabled) {
            int action = motionEvent.getAction();
            // Action 2 is ACTION_MOVE; once swiping, every move is taken from the children.
            if (action == 2 && this.swiping) {
                return true;
            }
            if (super.onInterceptTouchEvent(motionEvent)) {
                return true;
            }
            // Masking drops the pointer-index bits: 0 is DOWN, 1 UP, 2 MOVE and 3 CANCEL.
            int maskedAction = action & 0xff;
            if (maskedAction == 0) {
                JsonResMap state = this.navigationState;
                e_2 navigationScene = DeviceFeatures.requireNavigationScene((SwipeScene) state.scene);
                InteractivePopAnimator animator = (InteractivePopAnimator) state.animation;
                j_2 navigator = navigationScene.r;
                // A pop needs at least two records, a non-translucent top and a previous record;
                // otherwise the gesture is marked to be ignored.
                if (((List) navigator.b.records).size() <= 1) {
                    this.ignoreTouch = true;
                    return false;
                }
                SceneStack stack = navigator.b;
                if (stack.topRecord().translucent) {
                    this.ignoreTouch = true;
                    return false;
                }
                navigator.e();
                if (stack.previousRecord() == null) {
                    this.ignoreTouch = true;
                    return false;
                }
                animator.getClass();
                // The down x seeds both the slop reference and the edge check, and only the first
                // pointer is tracked.
                this.startY = this.activePointerX = (int) motionEvent.getX();
                this.activePointerId = motionEvent.getPointerId(0);
                this.ignoreTouch = false;
            } else if (maskedAction != 1) {
                if (maskedAction == 2) {
                    // Moves are ignored when the gesture began past edgeSlop; with edgeSlop 40, a
                    // down at x 100 never swipes.
                    if (this.startY > this.edgeSlop || this.ignoreTouch) {
                        return false;
                    }
                    int pointerId = this.activePointerId;
                    if (pointerId != -1) {
                        int pointerIndex = motionEvent.findPointerIndex(pointerId);
                        if (pointerIndex != -1) {
                            int x = (int) motionEvent.getX(pointerIndex);
                            // Crossing touchSlop starts the swipe and asks ancestors not to
                            // intercept the rest of the gesture.
                            if (Math.abs(x - this.activePointerX) > this.touchSlop) {
                                this.activePointerX = x;
                                this.getParent().requestDisallowInterceptTouchEvent(true);
                                this.startSwipe(motionEvent);
                            }
                        }
                    }
                } else if (maskedAction == 3) {
                    this.cancelSwipe();
                }
            } else {
                this.cancelSwipe();
            }
            // Returning true once swiping routes the following events to this view's onTouchEvent.
            return this.swiping;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.navigationState != null && !this.ignoreTouch && this.enabled) {
            int actionMasked = motionEvent.getActionMasked();
            // UP (1) and CANCEL (3) both end in cancelSwipe; DOWN and any other action are simply
            // consumed.
            if (actionMasked != 1) {
                if (actionMasked == 2) {
                    // When no child took the down, moves come straight here without passing
                    // through interception, so the edge and slop detection is repeated.
                    if (!this.swiping && this.startY < this.edgeSlop) {
                        int pointerId = this.activePointerId;
                        if (pointerId == -1) {
                            return true;
                        }
                        int pointerIndex = motionEvent.findPointerIndex(pointerId);
                        if (pointerIndex == -1) {
                            return true;
                        }
                        int x = (int) motionEvent.getX(pointerIndex);
                        if (Math.abs(x - this.activePointerX) > this.touchSlop) {
                            this.activePointerX = x;
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                            this.startSwipe(motionEvent);
                        }
                    }
                    if (this.swiping) {
                        JsonResMap state = this.navigationState;
                        // Progress is drag distance divided by the room left to the right edge.
                        // Width 1080, startX 80 and raw x 580 give 500 / 1000 = 0.5, and dragging
                        // left of startX clamps it to 0.
                        float progress = Math.max(0.0f, motionEvent.getRawX() - this.startX) / (this.getWidth() - this.startX);
                        InteractivePopAnimator animator = (InteractivePopAnimator) state.animation;
                        // After a settle, or when no previous scene existed, moves are consumed
                        // without driving any animation.
                        if (!animator.running) {
                            return true;
                        }
                        for (ProgressDriver driver : (ArrayList<ProgressDriver>) animator.animators) {
                            driver.setProgress(progress);
                        }
                        animator.progress = progress;
                    }
                    return true;
                }
                if (actionMasked != 3) {
                    return true;
                }
            }
            this.cancelSwipe();
            return true;
        }
        return super.onTouchEvent(motionEvent);
    }
}
