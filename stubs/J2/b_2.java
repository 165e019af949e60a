package J2;

import androidx.core.util.Predicate;

/**
 * Stand-in for the bytedance "scene" library's single-top push filter (obfuscated as J2.b_2):
 * matches the scenes of one class, so a push with it first removes the earlier ones.
 */
public final class b_2 implements Predicate<com.bytedance.scene.h_2> {
    public final Class<?> a;

    public b_2(Class<?> sceneClass) {
        this.a = sceneClass;
    }

    @Override
    public boolean test(com.bytedance.scene.h_2 scene) {
        return scene != null && scene.getClass() == this.a;
    }
}
