package com.bytedance.scene;

/**
 * Stand-in for the bytedance "scene" library's host lifecycle state (obfuscated as m_2): the
 * states c_2 moves its scene holder through as its fragment is driven.
 */
public enum m_2 {
    NONE,
    ACTIVITY_CREATED,
    START,
    RESUME,
    PAUSE,
    STOP
}
