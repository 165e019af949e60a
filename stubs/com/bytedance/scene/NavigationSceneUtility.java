/*
 * Builds a navigation scene over the activity's content view in one pass (arguments, attach,
 * create, view, activity-created), then forwards the activity's start, resume, pause, stop and
 * destroy to it; back presses go first to the returned delegate, and only a press it leaves
 * reaches the activity.
 */
package com.bytedance.scene;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.bytedance.scene.navigation.e_2;

/**
 * Stand-in for the bytedance "scene" library's activity set-up (NavigationSceneUtility), written
 * from its callers: puts a navigation scene whose root is rootSceneClass into the activity's
 * content view, drives it from the activity's lifecycle, hands it the activity's back presses
 * (the activity handles a press the scenes leave), and returns the delegate (d_2) that holds it.
 */
public final class NavigationSceneUtility {
    private NavigationSceneUtility() {
    }

    public static j_2 setupWithActivity(ComponentActivity activity, Class<? extends h_2> rootSceneClass,
                                        Bundle rootSceneArguments) {
        return setupWithActivity(activity, rootSceneClass, rootSceneArguments, null);
    }

    public static j_2 setupWithActivity(ComponentActivity activity, Class<? extends h_2> rootSceneClass,
                                        Bundle rootSceneArguments, o_2 rootScopeFactory) {
        if (e_2.class.isAssignableFrom(rootSceneClass)) {
            throw new IllegalArgumentException("cant use NavigationScene as root scene");
        }
        Bundle arguments = new Bundle();
        arguments.putString("extra_rootScene", rootSceneClass.getName());
        arguments.putBundle("extra_rootScene_arguments", rootSceneArguments);
        arguments.putBoolean("extra_drawWindowBackground", true);
        e_2 navigationScene = new e_2();
        navigationScene.j = arguments;
        // Saved state is not restored: the stack starts again from its root.
        navigationScene.c();
        navigationScene.f = rootScopeFactory;

        ViewGroup container = activity.findViewById(android.R.id.content);
        navigationScene.e(activity);
        navigationScene.f(null);
        navigationScene.g(null);
        navigationScene.h(null, container);
        container.addView(navigationScene.d, new ViewGroup.LayoutParams(-1, -1));
        navigationScene.d(null);

        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            switch (event) {
                case ON_START:
                    navigationScene.z();
                    break;
                case ON_RESUME:
                    navigationScene.x();
                    break;
                case ON_PAUSE:
                    navigationScene.w();
                    break;
                case ON_STOP:
                    navigationScene.A();
                    break;
                case ON_DESTROY:
                    if (navigationScene.d != null) {
                        container.removeView(navigationScene.d);
                    }
                    navigationScene.j();
                    navigationScene.i();
                    navigationScene.l();
                    navigationScene.k();
                    break;
                default:
                    break;
            }
        });

        d_2 delegate = new d_2(navigationScene);
        activity.getOnBackPressedDispatcher().addCallback(activity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!delegate.onBackPressed()) {
                    setEnabled(false);
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        });
        return delegate;
    }
}
