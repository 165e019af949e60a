package com.bytedance.scene;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.scene.navigation.e_2;

/**
 * Stand-in for the bytedance "scene" library's Scene (obfuscated as h_2; Kotlin callers name it
 * Scene), written from its callers. A scene is a view controller driven by its host: the host
 * calls the lower-case dispatch methods in order (e attach activity, f attach parent, g create,
 * h create view, d activity created, z start, x resume, w pause, A stop, j destroy view,
 * i destroy, l detach parent, k detach activity), and they call the hooks that screens override.
 * Each hook is there under its letter (Q onViewCreated, E and then O onActivityCreated,
 * L onResume, M onPause, I onDestroyView) and under its plain name; the plain one calls the letter
 * one, so overriding either works. A hook that does not call through to its super fails.
 */
public abstract class h_2 implements LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    /** Host activity, between e(activity) and k(). */
    public Activity a;
    /** Scene context (an e_2 over the activity): hands out this scene and its inflater. */
    public Context b;
    /** Layout inflater of the scene context, made by J(). */
    public LayoutInflater c;
    /** Scene view, between h(...) and j(). */
    public View d;
    /** Factory of the root scope, set by the host of a root scene. */
    public o_2 f;
    /** Current state. */
    public s_2 h = s_2.NONE;
    /** Arguments. */
    public Bundle j;
    /** Set by the base hooks: a hook that did not call through to its super leaves it false. */
    public boolean l;
    /** Theme resource of the scene context; 0 keeps the activity's theme. */
    public int n;

    private h_2 parentScene;
    private p_2 scope;
    private f_2 lifecycle = new f_2(new LifecycleRegistry(this));
    private ViewModelStore viewModelStore;

    // ---- dispatch, called by the host ----

    /** Attaches the host activity and makes the scene context. */
    public void e(Activity activity) {
        this.a = activity;
        if (this.n != 0) {
            this.b = new com.bytedance.scene.e_2(this, activity, this.n);
        } else {
            Resources.Theme theme = activity.getResources().newTheme();
            theme.setTo(activity.getTheme());
            this.b = new com.bytedance.scene.e_2(this, activity, theme);
        }
    }

    /** Attaches the parent scene (null for a root scene). */
    public void f(h_2 parent) {
        this.parentScene = parent;
        if (parent == null) {
            this.scope = this.f != null ? this.f.a() : new p_2(null, "Scene #" + p_2.f.getAndIncrement());
        } else {
            this.scope = new p_2(parent.scope, getClass().getName());
        }
    }

    /** Creates the scene. */
    public void g(Bundle savedInstanceState) {
        if (this.lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            this.lifecycle = new f_2(new LifecycleRegistry(this));
        }
        this.l = false;
        onCreate(savedInstanceState);
        checkCalled("onCreate");
        this.h = s_2.CREATED;
        this.lifecycle.d(Lifecycle.Event.ON_CREATE);
    }

    /** Creates the scene view for container, then tells the scene it exists. */
    public void h(Bundle savedInstanceState, ViewGroup container) {
        if (this.d != null) {
            throw new IllegalStateException("Scene view already created");
        }
        View view = H(J(), container, savedInstanceState);
        if (view == null) {
            throw new IllegalArgumentException("onCreateView cant return null");
        }
        if (view.getParent() != null) {
            throw new IllegalArgumentException("onCreateView returned view already has a parent");
        }
        this.d = view;
        this.h = s_2.VIEW_CREATED;
        this.l = false;
        onViewCreated(view, savedInstanceState);
        checkCalled("onViewCreated");
    }

    /** The host activity has been created. */
    public void d(Bundle savedInstanceState) {
        this.l = false;
        onActivityCreated(savedInstanceState);
        checkCalled("onActivityCreated");
        this.h = s_2.ACTIVITY_CREATED;
    }

    public void z() {
        this.l = false;
        onStart();
        checkCalled("onStart");
        this.h = s_2.STARTED;
        this.lifecycle.d(Lifecycle.Event.ON_START);
    }

    public void x() {
        this.l = false;
        onResume();
        checkCalled("onResume");
        this.h = s_2.RESUMED;
        this.lifecycle.d(Lifecycle.Event.ON_RESUME);
    }

    public void w() {
        this.lifecycle.d(Lifecycle.Event.ON_PAUSE);
        this.h = s_2.STARTED;
        this.l = false;
        onPause();
        checkCalled("onPause");
    }

    public void A() {
        this.lifecycle.d(Lifecycle.Event.ON_STOP);
        this.h = s_2.ACTIVITY_CREATED;
        this.l = false;
        onStop();
        checkCalled("onStop");
    }

    /** Destroys the scene view; the host removes it from its container. */
    public void j() {
        this.h = s_2.NONE;
        this.l = false;
        onDestroyView();
        checkCalled("onDestroyView");
        this.d = null;
    }

    public void i() {
        this.lifecycle.d(Lifecycle.Event.ON_DESTROY);
        this.l = false;
        onDestroy();
        checkCalled("onDestroy");
        if (this.viewModelStore != null && !(this.a instanceof ViewModelStoreOwner
                && ((ViewModelStoreOwner) this.a).getViewModelStore() == this.viewModelStore)) {
            this.viewModelStore.clear();
            this.viewModelStore = null;
        }
    }

    public void l() {
        this.parentScene = null;
        this.scope = null;
    }

    public void k() {
        this.a = null;
        this.b = null;
        this.c = null;
    }

    public void y(Bundle outState) {
        if (this.j != null) {
            outState.putBundle("bd-scene:arguments", this.j);
        }
        onSaveInstanceState(outState);
    }

    /** Inflater of the scene context. */
    public LayoutInflater J() {
        return LayoutInflater.from(this.a).cloneInContext(V());
    }

    private void checkCalled(String hook) {
        if (!this.l) {
            throw new IllegalStateException("Scene " + this + " did not call through to super." + hook + "()");
        }
    }

    // ---- hooks ----

    public void onCreate(Bundle savedInstanceState) {
        this.l = true;
    }

    public void E(Bundle savedInstanceState) {
        this.l = true;
    }

    public abstract View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Q(view, savedInstanceState);
    }

    public void Q(View view, Bundle savedInstanceState) {
        this.l = true;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        E(savedInstanceState);
        O();
    }

    public void O() {
        this.l = true;
    }

    public void onStart() {
        this.l = true;
    }

    public void onResume() {
        L();
    }

    public void L() {
        this.l = true;
    }

    public void onPause() {
        M();
    }

    public void M() {
        this.l = true;
    }

    public void onStop() {
        this.l = true;
    }

    public void onDestroyView() {
        I();
    }

    public void I() {
        this.l = true;
    }

    public void onDestroy() {
        this.l = true;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    // ---- accessors ----

    /** requireSceneContext */
    public final Context V() {
        if (this.b == null) {
            throw new IllegalStateException("Scene " + this + " not attached to an activity.");
        }
        return this.b;
    }

    public final Context requireContext() {
        return V();
    }

    /** requireActivity */
    public final Activity R() {
        if (this.a == null) {
            throw new IllegalStateException("Scene " + this + " not attached to an activity.");
        }
        return this.a;
    }

    public final Activity requireActivity() {
        return R();
    }

    public final Activity getActivity() {
        return this.a;
    }

    /** requireResources */
    public final Resources B() {
        return V().getResources();
    }

    public final Resources getResources() {
        return B();
    }

    public final String getString(int resId) {
        return B().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return B().getString(resId, formatArgs);
    }

    public final View getView() {
        return this.d;
    }

    public final View requireView() {
        if (this.d == null) {
            throw new IllegalStateException("requireView() should not be called before onCreateView() or after onDestroyView()");
        }
        return this.d;
    }

    public final Bundle getArguments() {
        return this.j;
    }

    public final Bundle requireArguments() {
        if (this.j == null) {
            throw new IllegalStateException("Scene " + this + " does not have any arguments.");
        }
        return this.j;
    }

    public final void setArguments(Bundle arguments) {
        if (this.h != s_2.NONE) {
            throw new IllegalStateException("Scene is already created, cant set arguments");
        }
        this.j = arguments;
    }

    public final h_2 getParentScene() {
        return this.parentScene;
    }

    public final s_2 getState() {
        return this.h;
    }

    /** The nearest navigation scene above this scene, or null. */
    public final e_2 getNavigationScene() {
        for (h_2 scene = this.parentScene; scene != null; scene = scene.parentScene) {
            if (scene instanceof e_2) {
                return (e_2) scene;
            }
        }
        return null;
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (this.a == null) {
            throw new IllegalStateException("Can't access ViewModels from detached scene");
        }
        if (this.viewModelStore == null) {
            // A root scene keeps its view models in the host activity's store, so the activity and
            // its scenes share them.
            this.viewModelStore = this.parentScene == null && this.a instanceof ViewModelStoreOwner
                    ? ((ViewModelStoreOwner) this.a).getViewModelStore() : new ViewModelStore();
        }
        return this.viewModelStore;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(R().getApplication());
    }
}
