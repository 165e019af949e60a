package com.bytedance.scene.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.scene.animation.AnimationOrAnimatorFactory;
import com.bytedance.scene.h_2;
import com.bytedance.scene.s_2;

import java.util.ArrayList;

/**
 * Stand-in for the bytedance "scene" library's GroupScene (obfuscated as b_2; Kotlin callers name
 * it GroupScene), written from its callers: a scene whose view holds child scenes, each added into
 * a container view (found by id in this scene's view) under a tag. A child follows this scene's
 * state; a hidden child is stopped (at most ACTIVITY_CREATED) and its view is GONE.
 * Y/add add, k0 removes, m0 shows, f0 hides, g0 tells whether added, h0 whether shown.
 */
public abstract class b_2 extends h_2 {
    /** The default animation: none. */
    public static final AnimationOrAnimatorFactory s = (view, enter) -> {
    };

    /** A child scene with its place. */
    public static final class Child {
        public final h_2 scene;
        public final int containerId;
        public final String tag;
        public boolean hidden;
        /** The highest state the child may reach, besides this scene's own. */
        public s_2 cap = s_2.RESUMED;
        ViewGroup container;

        Child(h_2 scene, int containerId, String tag) {
            this.scene = scene;
            this.containerId = containerId;
            this.tag = tag;
        }
    }

    public final ArrayList<Child> children = new ArrayList<>();

    @Override
    public abstract ViewGroup H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    // ---- children ----

    /** add */
    public final void Y(int containerId, h_2 scene, String tag) {
        if (scene == this) {
            throw new IllegalArgumentException("GroupScene can't add itself");
        }
        if (g0(scene)) {
            // As the library: the same scene again in the same place and under the same tag is let pass.
            if (findChild(scene).containerId == containerId && findChild(scene).tag.equals(tag)) {
                return;
            }
            throw new IllegalArgumentException("Scene is already added");
        }
        if (tag != null && findSceneByTag(tag) != null) {
            throw new IllegalArgumentException("already have a Scene with tag " + tag);
        }
        if (scene.h != s_2.NONE || scene.getParentScene() != null) {
            throw new IllegalArgumentException("Scene is already added to another parent");
        }
        Child child = new Child(scene, containerId, tag);
        this.children.add(child);
        syncChild(child);
    }

    public final void add(int containerId, h_2 scene, String tag) {
        Y(containerId, scene, tag);
    }

    /** remove */
    public final void k0(h_2 scene, AnimationOrAnimatorFactory animation) {
        Child child = findChild(scene);
        if (child == null) {
            return;
        }
        View view = scene.d;
        if (view != null && animation != null) {
            animation.play(view, false);
        }
        moveChild(child, s_2.NONE);
        this.children.remove(child);
    }

    public final void remove(h_2 scene) {
        k0(scene, s);
    }

    /** show */
    public final void m0(h_2 scene, AnimationOrAnimatorFactory animation) {
        Child child = findChild(scene);
        if (child == null || !child.hidden) {
            return;
        }
        child.hidden = false;
        syncChild(child);
        if (scene.d != null && animation != null) {
            animation.play(scene.d, true);
        }
    }

    public final void show(h_2 scene) {
        m0(scene, s);
    }

    /** hide */
    public final void f0(h_2 scene, AnimationOrAnimatorFactory animation) {
        Child child = findChild(scene);
        if (child == null || child.hidden) {
            return;
        }
        if (scene.d != null && animation != null) {
            animation.play(scene.d, false);
        }
        child.hidden = true;
        syncChild(child);
    }

    public final void hide(h_2 scene) {
        f0(scene, s);
    }

    /** isAdded */
    public final boolean g0(h_2 scene) {
        return findChild(scene) != null;
    }

    /** isShowing: added and not hidden */
    public final boolean h0(h_2 scene) {
        Child child = findChild(scene);
        return child != null && !child.hidden;
    }

    public final h_2 findSceneByTag(String tag) {
        for (Child child : this.children) {
            if (tag.equals(child.tag)) {
                return child.scene;
            }
        }
        return null;
    }

    public final ArrayList<h_2> getSceneList() {
        ArrayList<h_2> list = new ArrayList<>();
        for (Child child : this.children) {
            list.add(child.scene);
        }
        return list;
    }

    protected final Child findChild(h_2 scene) {
        for (Child child : this.children) {
            if (child.scene == scene) {
                return child;
            }
        }
        return null;
    }

    /** The container of a child: this scene's view or a view inside it with the child's id. */
    protected ViewGroup containerOf(Child child) {
        View view = this.d;
        View container = view.getId() == child.containerId ? view : view.findViewById(child.containerId);
        if (container == null) {
            String name;
            try {
                name = view.getResources().getResourceName(child.containerId);
            } catch (android.content.res.Resources.NotFoundException e) {
                name = String.valueOf(child.containerId);
            }
            throw new IllegalArgumentException(" " + name + " view not found");
        }
        return (ViewGroup) container;
    }

    /** Brings a child to the state this scene and its place allow. */
    protected final void syncChild(Child child) {
        s_2 target;
        if (this.h.a < s_2.VIEW_CREATED.a || this.d == null) {
            target = s_2.NONE;
        } else {
            target = this.h;
            s_2 cap = child.hidden ? s_2.ACTIVITY_CREATED : child.cap;
            if (cap.a < target.a) {
                target = cap;
            }
            if (child.scene instanceof UserVisibleHintGroupScene
                    && !((UserVisibleHintGroupScene) child.scene).userVisibleHint
                    && target == s_2.RESUMED) {
                target = s_2.STARTED;
            }
        }
        moveChild(child, target);
        if (child.scene.d != null) {
            child.scene.d.setVisibility(child.hidden ? View.GONE : View.VISIBLE);
        }
    }

    protected final void syncChildren() {
        for (Child child : new ArrayList<>(this.children)) {
            syncChild(child);
        }
    }

    /** Moves a child one step at a time to target. */
    protected final void moveChild(Child child, s_2 target) {
        h_2 scene = child.scene;
        while (scene.h.a < target.a) {
            switch (scene.h) {
                case NONE:
                    scene.e(this.a);
                    scene.f(this);
                    scene.g(null);
                    break;
                case CREATED:
                    child.container = containerOf(child);
                    scene.h(null, child.container);
                    child.container.addView(scene.d);
                    break;
                case VIEW_CREATED:
                    scene.d(null);
                    break;
                case ACTIVITY_CREATED:
                    scene.z();
                    break;
                default:
                    scene.x();
                    break;
            }
        }
        while (scene.h.a > target.a) {
            switch (scene.h) {
                case RESUMED:
                    scene.w();
                    break;
                case STARTED:
                    scene.A();
                    break;
                default:
                    View view = scene.d;
                    scene.j();
                    if (view != null && child.container != null) {
                        child.container.removeView(view);
                    }
                    scene.i();
                    scene.l();
                    scene.k();
                    break;
            }
        }
    }

    // ---- own lifecycle, carried to the children ----

    @Override
    public void h(Bundle savedInstanceState, ViewGroup container) {
        super.h(savedInstanceState, container);
        syncChildren();
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        syncChildren();
    }

    @Override
    public void z() {
        super.z();
        syncChildren();
    }

    @Override
    public void x() {
        super.x();
        syncChildren();
    }

    @Override
    public void w() {
        this.h = s_2.STARTED;
        syncChildren();
        super.w();
    }

    @Override
    public void A() {
        this.h = s_2.ACTIVITY_CREATED;
        syncChildren();
        super.A();
    }

    @Override
    public void j() {
        this.h = s_2.NONE;
        syncChildren();
        super.j();
    }
}
