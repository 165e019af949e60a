package J2;

import androidx.core.util.Predicate;

import com.bytedance.scene.animation.NavigationAnimationExecutor;
import com.bytedance.scene.navigation.PushResultCallback;

/**
 * Stand-in for the bytedance "scene" library's PushOptions (obfuscated as J2.a_2), written from
 * its callers: a the animation, b the result callback, c translucent, d a filter whose matching
 * scenes leave the stack before the push (see J2.b_2).
 */
public final class a_2 {
    public NavigationAnimationExecutor a;
    public PushResultCallback b;
    public boolean c;
    public Predicate<com.bytedance.scene.h_2> d;

    public NavigationAnimationExecutor getAnimation() {
        return a;
    }

    public void setAnimation(NavigationAnimationExecutor animation) {
        this.a = animation;
    }

    public PushResultCallback getCallback() {
        return b;
    }

    public void setCallback(PushResultCallback callback) {
        this.b = callback;
    }

    public boolean getTranslucent() {
        return c;
    }

    public void setTranslucent(boolean translucent) {
        this.c = translucent;
    }

    public Predicate<com.bytedance.scene.h_2> getFilter() {
        return d;
    }

    public void setFilter(Predicate<com.bytedance.scene.h_2> filter) {
        this.d = filter;
    }
}
