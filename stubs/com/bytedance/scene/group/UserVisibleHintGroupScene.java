package com.bytedance.scene.group;

import com.bytedance.scene.h_2;

/**
 * Stand-in for the bytedance "scene" library's UserVisibleHintGroupScene, written from its callers:
 * a group scene used as a pager page, told by n0 whether the user sees it. A page that is not
 * seen stops at STARTED: it is resumed only while its hint is true.
 */
public abstract class UserVisibleHintGroupScene extends b_2 {
    boolean userVisibleHint = true;

    /** setUserVisibleHint */
    public final void n0(boolean visible) {
        if (this.userVisibleHint == visible) {
            return;
        }
        this.userVisibleHint = visible;
        h_2 parent = getParentScene();
        if (parent instanceof b_2) {
            b_2 group = (b_2) parent;
            Child child = group.findChild(this);
            if (child != null) {
                group.syncChild(child);
            }
        }
    }

    public final boolean getUserVisibleHint() {
        return this.userVisibleHint;
    }
}
