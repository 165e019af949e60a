package com.bytedance.scene;

/**
 * Stand-in for the bytedance "scene" library's scene state (obfuscated as s_2), written from its
 * callers: the states a scene passes through, in order, with their rank in {@code a}.
 */
public enum s_2 {
    NONE(0, "NONE"),
    CREATED(1, "CREATED"),
    VIEW_CREATED(2, "VIEW_CREATED"),
    ACTIVITY_CREATED(3, "ACTIVITY_CREATED"),
    STARTED(4, "STARTED"),
    RESUMED(5, "RESUMED");

    public final int a;
    public final String b;

    s_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
