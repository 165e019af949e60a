/*
 * Platform fragment that hosts a scene inside a view of an activity and passes each fragment
 * lifecycle callback on to it, keeping a shared state in config.f in step. onActivityCreated finds
 * the container, checks preconditions, attaches the scene and adds its view. onStart, onResume,
 * onPause, onStop and onDestroyView each check the current state, advance it and call the matching
 * scene method. The allowed order is NONE, ACTIVITY_CREATED, START, RESUME, PAUSE, STOP, and from
 * STOP either START or NONE; any other order throws IllegalStateException.
 */
package com.bytedance.scene;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.download4.CompatDelegate;

import app.logging.FlowUtils;

import app.state.StateHolder;

public final class c_2 extends Fragment {
   /**
    * When this is null, every callback skips its work, and onActivityCreated removes the fragment
    * instead.
    */
   public l_2 a;

   public c_2() {
      this.a = null;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      l_2 config = this.a;
      if (config != null) {
         Activity activity = this.getActivity();
         CompatDelegate delegate = config.b;
         // The container is looked up in delegate.delegate cast to Activity, which may differ from
         // getActivity(); getActivity() is the one passed to the scene below.
         Activity host = (Activity) delegate.delegate;
         int viewId = config.a;
         View view = host.findViewById(viewId);
         // The IllegalArgumentException thrown inside the try is not a
         // Resources.NotFoundException, so it passes through with the resource name; only when the
         // name cannot be resolved does the message carry the raw id instead.
         if (view == null) {
            try {
               String resourceName = ((Activity) delegate.delegate).getResources().getResourceName(viewId);
               throw new IllegalArgumentException(" " + resourceName + " view not found");
            } catch (Resources.NotFoundException e) {
               throw new IllegalArgumentException(androidx.activity.g_2.m(" ", viewId, " view not found"));
            }
         }
         // Assumes the found view is a ViewGroup; any other view type throws ClassCastException.
         ViewGroup parent = (ViewGroup) view;
         boolean supportRestore = config.e;
         // With restore support off, the saved bundle is discarded, so the scene starts without
         // it.
         if (!supportRestore) {
            savedInstanceState = null;
         }
         StateHolder holder = config.f;
         // Attaching again requires onDestroyView to have reset the state to NONE first.
         if ((m_2) holder.state != m_2.NONE) {
            throw new IllegalStateException("invoke onDestroyView() first, current state " + ((m_2) holder.state).toString());
         }
         if (activity == null) {
            throw new NullPointerException("activity can't be null");
         }
         h_2 scene = config.c;
         if (scene == null) {
            throw new NullPointerException("scene can't be null");
         }
         o_2 rootScopeFactory = config.d;
         if (rootScopeFactory == null) {
            throw new NullPointerException("rootScopeFactory can't be null");
         }
         if (scene.h != s_2.NONE) {
            throw new IllegalStateException("Scene state must be NONE");
         }
         // holder.flag stores restore support; onSaveInstanceState refuses to save when it is
         // false.
         holder.flag = supportRestore;
         if (!supportRestore && savedInstanceState != null) {
            throw new IllegalArgumentException("savedInstanceState should be null when not support restore");
         }
         // The state and value are set before any scene call, because the calls below reach the
         // scene through holder.value.
         holder.state = m_2.ACTIVITY_CREATED;
         holder.value = scene;
         if (!supportRestore) {
            ((n_2) scene).c();
         }
         h_2 current = (h_2) holder.value;
         // The steps run in a fixed order: set the factory, then e(activity), f(null), g(state)
         // and h(state, parent); h must leave the scene's view in field d, which is checked next.
         current.f = rootScopeFactory;
         current.e(activity);
         ((h_2) holder.value).f(null);
         ((h_2) holder.value).g(savedInstanceState);
         ((h_2) holder.value).h(savedInstanceState, parent);
         View sceneView = ((h_2) holder.value).d;
         if (sceneView == null) {
            throw new IllegalStateException("requireView() should not be called before onCreateView() or after onDestroyView()");
         }
         // The scene view is added to the container before the final d(savedInstanceState) call
         // runs.
         parent.addView(sceneView, new ViewGroup.LayoutParams(-1, -1));
         ((h_2) holder.value).d(savedInstanceState);
      } else {
         // With no field a, the fragment removes itself in a transaction committed through
         // FlowUtils.
         FlowUtils.commitAllowingStateLoss(this.getActivity().getFragmentManager().beginTransaction().remove(this), false);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Retaining is turned off, so the fragment is recreated with its activity instead of being
      // kept across configuration changes.
      this.setRetainInstance(false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      l_2 config = this.a;
      if (config != null) {
         StateHolder holder = config.f;
         m_2 state = (m_2) holder.state;
         // Only STOP or ACTIVITY_CREATED may move to NONE, so a started scene has to be stopped
         // first.
         if (state != m_2.STOP && state != m_2.ACTIVITY_CREATED) {
            throw new IllegalStateException("invoke onStop() or onActivityCreated() first, current state "
                  + ((m_2) holder.state).toString());
         }
         // The state is reset to NONE before the teardown calls j, i, l and k run in that order;
         // then the factory link and holder.value are cleared, which allows onActivityCreated to
         // attach again.
         holder.state = m_2.NONE;
         ((h_2) holder.value).j();
         ((h_2) holder.value).i();
         ((h_2) holder.value).l();
         ((h_2) holder.value).k();
         ((h_2) holder.value).f = null;
         holder.value = null;
      }

   }

   @Override
   public void onDetach() {
      super.onDetach();
   }

   @Override
   public void onPause() {
      super.onPause();
      l_2 config = this.a;
      if (config != null) {
         StateHolder holder = config.f;
         // PAUSE is reachable only from RESUME.
         if ((m_2) holder.state != m_2.RESUME) {
            throw new IllegalStateException("invoke onResume() first, current state " + ((m_2) holder.state).toString());
         }
         holder.state = m_2.PAUSE;
         ((h_2) holder.value).w();
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      l_2 config = this.a;
      if (config != null) {
         StateHolder holder = config.f;
         m_2 state = (m_2) holder.state;
         // RESUME is reachable from START, on first show, or from PAUSE.
         if (state != m_2.START && state != m_2.PAUSE) {
            throw new IllegalStateException("invoke onStart() or onPause() first, current state "
                  + ((m_2) holder.state).toString());
         }
         holder.state = m_2.RESUME;
         ((h_2) holder.value).x();
      }

   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      l_2 config = this.a;
      // Saves only when field a exists and its restore flag e is set; the scene class name is
      // written under "SCENE" before the checks, so it stays in outState even if a check throws.
      if (config != null && config.e) {
         outState.putString("SCENE", config.c.getClass().getName());
         StateHolder holder = config.f;
         if ((m_2) holder.state == m_2.NONE) {
            throw new IllegalStateException("invoke onActivityCreated() first, current state "
                  + ((m_2) holder.state).toString());
         }
         if (!holder.flag) {
            throw new IllegalArgumentException("cant invoke onSaveInstanceState when not support restore");
         }
         ((h_2) holder.value).y(outState);
      }

   }

   @Override
   public void onStart() {
      super.onStart();
      l_2 config = this.a;
      if (config != null) {
         StateHolder holder = config.f;
         m_2 state = (m_2) holder.state;
         // START is reachable from ACTIVITY_CREATED or from STOP.
         if (state != m_2.ACTIVITY_CREATED && state != m_2.STOP) {
            throw new IllegalStateException("invoke onActivityCreated() or onStop() first, current state "
                  + ((m_2) holder.state).toString());
         }
         holder.state = m_2.START;
         ((h_2) holder.value).z();
      }

   }

   @Override
   public void onStop() {
      super.onStop();
      l_2 config = this.a;
      if (config != null) {
         StateHolder holder = config.f;
         m_2 state = (m_2) holder.state;
         // STOP is reachable from PAUSE or from START.
         if (state != m_2.PAUSE && state != m_2.START) {
            throw new IllegalStateException("invoke onPause() or onStart() first, current state "
                  + ((m_2) holder.state).toString());
         }
         holder.state = m_2.STOP;
         ((h_2) holder.value).A();
      }

   }
}
