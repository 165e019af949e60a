/*
 * Themed context wrapper around an activity that exposes the h_2 object in field g through
 * system-service lookups. One constructor applies a theme resource id and the other a ready Theme
 * object; field f records which one was used, 0 or 1. A lookup of "scene" returns g, and
 * "layout_inflater" returns g.J(), created on first request and cached in g.c, but only while g.a
 * is non-null; every other name goes to the wrapped context.
 */
package com.bytedance.scene;

import android.app.Activity;
import android.content.res.Resources;

import app.context.ThemedContextWrapper;

public final class e_2 extends ThemedContextWrapper {

   public final h_2 g;

   public final int f;

   public e_2(h_2 scene, Activity activity, int themeResId) {
      super(activity);
      this.f = 0;
      this.g = scene;
      // The id is stored before the check, but a zero id still aborts construction with
      // IllegalArgumentException.
      this.themeResId = themeResId;
      if (themeResId == 0) {
         throw new IllegalArgumentException("themeResId can't be zero");
      }
   }

   public e_2(h_2 scene, Activity activity, Resources.Theme theme) {
      super(activity);
      this.f = 1;
      this.g = scene;
      if (theme == null) {
         throw new NullPointerException("theme can't be null");
      } else {
         this.theme = theme;
         this.hasTheme = true;
      }
   }

   @Override
   public Object getSystemService(String name) {
      Object service;
      // Both branches run the same lookup, so the value of f does not change the result.
      switch(this.f) {
         case 0:
            if ("scene".equals(name)) {
               service = this.g;
            } else if ("layout_inflater".equals(name) && this.g.a != null) {
               if (this.g.c == null) {
                  this.g.c = this.g.J();
               }

               service = this.g.c;
            } else {
               service = super.getSystemService(name);
            }
            break;
         default:
            if ("scene".equals(name)) {
               service = this.g;
            } else if ("layout_inflater".equals(name) && this.g.a != null) {
               if (this.g.c == null) {
                  this.g.c = this.g.J();
               }

               service = this.g.c;
            } else {
               service = super.getSystemService(name);
            }
      }

      return service;
   }
}
