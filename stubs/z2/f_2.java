package z2;

import com.bytedance.scene.animation.NavigationAnimationExecutor;

/**
 * Stand-in for the bytedance "scene" library's dialog navigation animation (obfuscated as
 * z2.f_2): the new scene appears over the old one with no movement.
 */
public final class f_2 extends NavigationAnimationExecutor {
}
