/*
 * Runs startup initializers named in application metadata, building each after its dependencies
 * and caching what it creates. discoverComponents scans a metadata Bundle for keys whose value
 * equals the androidx_startup string resource, loads those keys as classes, keeps the ones
 * implementing androidx.startup.Initializer, then initializes each. initialize recurses
 * depth-first through dependencies(), uses a visited set to detect cycles, and stores each
 * create() result in the initialized map so later requests reuse it. One process-wide manager is
 * reached through getInstance.
 */
package app.startup;

import top.calmetra.talnotia.R;
import app.errors.WrappedException;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class StartupManager {
public static final Object LOCK = new Object();
/**
 * volatile so the double-checked locking in getInstance publishes a fully built manager to other
 * threads.
 */
public static volatile StartupManager instance;
public final HashSet pendingClasses;
public final HashMap initialized;
public final Context appContext;

public StartupManager(Context context) {
   // Keeps the application context rather than the passed one, so the long-lived singleton does
   // not hold an Activity.
   this.appContext = context.getApplicationContext();
   this.pendingClasses = new HashSet();
   this.initialized = new HashMap();
}

public static StartupManager getInstance(Context context) {
   // The outer check skips locking once the manager exists; the inner check stops two threads from
   // each creating one. Later calls ignore their context argument.
   if (instance == null) {
      synchronized (LOCK) {
         if (instance == null) {
            instance = new StartupManager(context);
         }
      }
   }

   return instance;
}

public final void discoverComponents(Bundle metadata) {
   String startupKey = this.appContext.getString(R.string.androidx_startup);
   // A null Bundle makes discovery do nothing.
   if (metadata != null) {
      try {
         Iterator keys = metadata.keySet().iterator();

         while (keys.hasNext()) {
            String key = (String) keys.next();
            // Only keys whose string value equals the marker resource are treated as initializer
            // class names; other keys are ignored.
            if (startupKey.equals(metadata.getString(key, null))) {
               // An unknown class name aborts discovery with a WrappedException, while classes
               // that are not Initializers are skipped without error.
               Class clazz = Class.forName(key);
               if (androidx.startup.Initializer.class.isAssignableFrom(clazz)) {
                  this.pendingClasses.add(clazz);
               }
            }
         }

         // One visited set serves the whole pass; it holds only the classes on the current
         // recursion path.
         HashSet visited = new HashSet();
         Iterator pending = this.pendingClasses.iterator();

         while (pending.hasNext()) {
            Class clazz = (Class) pending.next();
            this.initialize(clazz, visited);
         }
      } catch (ClassNotFoundException e) {
         throw new WrappedException(e, 2);
      }
   }
}

/**
 * Returns the cached result for clazz, creating it first if needed. A class enters visited before
 * its dependencies are built and leaves after create(), so meeting it again means it depends on
 * itself. Example: A lists B and B lists A; initialize(A) adds A, initialize(B) adds B, the nested
 * initialize(A) finds A and throws, and B's catch wraps that in a WrappedException.
 */
public final Object initialize(Class clazz, HashSet visited) {
   boolean tracing = androidx.tracing.Trace.isEnabled();

   Object object;
   try {
      if (tracing) {
         Trace.beginSection(clazz.getSimpleName());
      }

      if (visited.contains(clazz)) {
         String message = String.format("Cannot initialize %s. Cycle detected.", clazz.getName());
         throw new IllegalStateException(message);
      }

      if (!this.initialized.containsKey(clazz)) {
         visited.add(clazz);

         try {
            // Each initializer needs a no-argument constructor; any failure here, in
            // dependencies() or in create() is rethrown as a WrappedException with code 2.
            androidx.startup.Initializer component = (androidx.startup.Initializer)clazz.getDeclaredConstructor().newInstance();
            List dependencies = component.dependencies();
            if (!dependencies.isEmpty()) {
               Iterator iterator = dependencies.iterator();

               while(iterator.hasNext()) {
                  Class dependency = (Class)iterator.next();
                  // Already-built dependencies are skipped, so a dependency shared by several
                  // initializers is created once.
                  if (!this.initialized.containsKey(dependency)) {
                     this.initialize(dependency, visited);
                  }
               }
            }

            Object instance = component.create(this.appContext);
            // clazz leaves the in-progress chain only once its instance exists, and is then cached
            // for later calls.
            visited.remove(clazz);
            this.initialized.put(clazz, instance);
         } catch (Throwable e) {
            throw new WrappedException(e, 2);
         }
      }

      // Reached both for classes built earlier and for ones just created.
      object = this.initialized.get(clazz);
   } finally {
      Trace.endSection();
   }

   return object;
}
}
