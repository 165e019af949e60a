package com.bytedance.scene.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.bytedance.scene.animation.NavigationAnimationExecutor;
import com.bytedance.scene.group.b_2;
import com.bytedance.scene.h_2;
import com.bytedance.scene.s_2;

import java.util.ArrayList;

import app.swipeback.TouchGateFrameLayout;

/**
 * Stand-in for the bytedance "scene" library's NavigationScene (obfuscated as navigation.e_2),
 * written from its callers: a stack of scenes in one frame. Its arguments name the root scene
 * ("extra_rootScene", with "extra_rootScene_arguments"), pushed when its view is made. e0 pushes a
 * scene class with arguments and options (J2.a_2), d0 pops, c0 handles a back press (the top
 * scene's listeners registered with X first, then a pop), r runs operations on the stack. The top
 * scene follows this scene's state; a scene under an opaque one is stopped and GONE, one under a
 * translucent scene (marker n_2 or the option) stays visible and started.
 */
public class e_2 extends b_2 implements com.bytedance.scene.n_2 {
    public final j_2 r = new j_2(this);

    private final ArrayList<m_2> records = new ArrayList<>();
    private final ArrayList<Object[]> backListeners = new ArrayList<>();
    private boolean supportRestore = true;

    /** disableSupportRestore */
    @Override
    public final void c() {
        this.supportRestore = false;
    }

    @Override
    public ViewGroup H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TouchGateFrameLayout frame = new TouchGateFrameLayout(V());
        frame.touchEnabled = true;
        if (this.j != null && this.j.getBoolean("extra_drawWindowBackground", false)) {
            android.util.TypedValue value = new android.util.TypedValue();
            if (V().getTheme().resolveAttribute(android.R.attr.windowBackground, value, true) && value.resourceId != 0) {
                frame.setBackgroundResource(value.resourceId);
            }
        }
        return frame;
    }

    @Override
    protected ViewGroup containerOf(Child child) {
        return (ViewGroup) this.d;
    }

    @Override
    public void h(Bundle savedInstanceState, ViewGroup container) {
        super.h(savedInstanceState, container);
        if (this.records.isEmpty() && this.j != null) {
            String rootName = this.j.getString("extra_rootScene");
            if (rootName != null) {
                h_2 root = newScene(rootName);
                root.j = this.j.getBundle("extra_rootScene_arguments");
                pushRecord(new m_2(root, false, null, null));
            }
        }
    }

    // ---- stack ----

    public final m_2 topRecord() {
        return this.records.isEmpty() ? null : this.records.get(this.records.size() - 1);
    }

    public final h_2 getCurrentScene() {
        return this.r.e();
    }

    public final ArrayList<h_2> getSceneStack() {
        ArrayList<h_2> list = new ArrayList<>();
        for (m_2 record : this.records) {
            list.add(record.a);
        }
        return list;
    }

    /** push */
    public final void e0(Class<? extends h_2> sceneClass, Bundle arguments, J2.a_2 options) {
        if (sceneClass == null) {
            throw new NullPointerException("sceneClass can't be null");
        }
        h_2 scene = newScene(sceneClass.getName());
        scene.j = arguments;
        push(scene, options);
    }

    public final void push(Class<? extends h_2> sceneClass, Bundle arguments, J2.a_2 options) {
        e0(sceneClass, arguments, options);
    }

    public final void push(Class<? extends h_2> sceneClass, Bundle arguments) {
        e0(sceneClass, arguments, null);
    }

    public final void push(h_2 scene, J2.a_2 options) {
        if (scene.h != s_2.NONE || scene.getParentScene() != null) {
            throw new IllegalArgumentException("Scene is already pushed");
        }
        if (options != null && options.d != null) {
            for (m_2 record : new ArrayList<>(this.records)) {
                if (options.d.test(record.a)) {
                    removeRecord(record.a);
                }
            }
        }
        boolean translucent = scene instanceof n_2 || (options != null && options.c);
        m_2 record = new m_2(scene, translucent, options == null ? null : options.a, options == null ? null : options.b);
        View from = this.records.isEmpty() ? null : topRecord().a.d;
        pushRecord(record);
        if (record.animation != null && scene.d != null) {
            record.animation.executePushChange(from, scene.d);
        }
    }

    /** pop */
    public final void d0() {
        if (this.records.size() <= 1) {
            return;
        }
        m_2 top = topRecord();
        View from = top.a.d;
        removeRecord(top.a);
        m_2 below = topRecord();
        if (top.animation != null && from != null) {
            top.animation.executePopChange(from, below == null ? null : below.a.d);
        }
    }

    public final void pop() {
        d0();
    }

    /** Records the result the scene's push callback gets when the scene is popped. */
    public final void setResult(h_2 scene, Object result) {
        for (m_2 record : this.records) {
            if (record.a == scene) {
                record.result = result;
                return;
            }
        }
    }

    /** Takes a scene out of the stack, wherever it stands, and tells its push callback. */
    public final void removeRecord(h_2 scene) {
        m_2 found = null;
        for (m_2 record : this.records) {
            if (record.a == scene) {
                found = record;
            }
        }
        if (found == null) {
            return;
        }
        this.records.remove(found);
        k0(scene, null);
        arrangeStack();
        if (found.callback != null) {
            found.callback.onResult(found.result);
        }
    }

    private void pushRecord(m_2 record) {
        this.records.add(record);
        arrangeStack();
        Y(View.NO_ID, record.a, null);
    }

    /** Gives each scene on the stack the state and visibility its place allows. */
    private void arrangeStack() {
        boolean aboveAllTranslucent = true;
        for (int index = this.records.size() - 1; index >= 0; index--) {
            m_2 record = this.records.get(index);
            Child child = findChild(record.a);
            if (child != null) {
                boolean top = index == this.records.size() - 1;
                child.cap = top ? s_2.RESUMED : s_2.STARTED;
                child.hidden = !top && !aboveAllTranslucent;
                syncChild(child);
            }
            aboveAllTranslucent = aboveAllTranslucent && record.translucent;
        }
    }

    private h_2 newScene(String className) {
        try {
            Class<?> sceneClass = Class.forName(className, true, getClass().getClassLoader());
            return (h_2) sceneClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Unable to instantiate scene " + className
                    + ": make sure class name exists, is public, and has an empty constructor that is public", e);
        }
    }

    // ---- back ----

    /** addOnBackPressedListener: listener answers back presses while owner is on top. */
    public final void X(h_2 owner, OnBackPressedListener listener) {
        this.backListeners.add(new Object[]{owner, listener});
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeOnBackPressedListener(listener);
            }
        });
    }

    public final void removeOnBackPressedListener(OnBackPressedListener listener) {
        for (int index = this.backListeners.size() - 1; index >= 0; index--) {
            if (this.backListeners.get(index)[1] == listener) {
                this.backListeners.remove(index);
                return;
            }
        }
    }

    /** onBackPressed: true when a listener or a pop consumed the press. */
    public final boolean c0() {
        m_2 top = topRecord();
        if (top == null) {
            return false;
        }
        for (int index = this.backListeners.size() - 1; index >= 0; index--) {
            Object[] entry = this.backListeners.get(index);
            if (recordSceneOf((h_2) entry[0]) == top.a && ((OnBackPressedListener) entry[1]).onBackPressed()) {
                return true;
            }
        }
        if (top.a instanceof e_2 && ((e_2) top.a).c0()) {
            return true;
        }
        if (this.records.size() > 1) {
            d0();
            return true;
        }
        return false;
    }

    /** The scene on this stack that holds scene (itself, or an ancestor). */
    private h_2 recordSceneOf(h_2 scene) {
        h_2 current = scene;
        while (current != null && current.getParentScene() != this) {
            current = current.getParentScene();
        }
        return current;
    }

    /** Ends the animations running on the stack's views. */
    public final void a0() {
        for (m_2 record : this.records) {
            if (record.a.d != null) {
                record.a.d.clearAnimation();
            }
        }
    }

    /** Hides the soft keyboard of the focused view. */
    public final void Y() {
        Activity activity = this.a;
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }
}
