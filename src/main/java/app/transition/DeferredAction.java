/*
 * Runnable that does one of several deferred jobs chosen by mode, using target and an int value.
 * Mode 0 is a countdown: each run lowers value and the target Runnable runs when it reaches zero,
 * so the single-Runnable constructor, which starts at 2, fires on the second run. Modes 1 and 2
 * scroll to position value, mode 3 refreshes the download record cache and dispatches its entries,
 * mode 4 reports a deep-link result for a download task, and higher modes schedule a retry.
 */
package app.transition;

import app.download.DownloadTask2;
import app.download2.RetryScheduler;
import app.download3.AppLinkCallback;
import app.media.MediaServiceHub;
import app.packages.PackageUtils;
import app.records.DownloadRecordStore;
import app.records.ImageMemoryCache;
import app.scrolling.ScrollHelper;
import app.sdk.Sdk;

import com.google.android.material.datepicker.k_2;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeferredAction implements Runnable {
   public int mode;
   public final Object target;
   public int value;

   /**
    * Argument order differs from the fields: index becomes value, and mode picks the branch in
    * run.
    */
   public DeferredAction(int index, int mode, Object target) {
      this.mode = mode;
      this.target = target;
      this.value = index;
   }

   /** Runs the target once this action has itself been run twice. */
   public DeferredAction(Runnable target) {
      this(target, 0);
   }

   /**
    * The int parameter is ignored; mode 0 with value 2 makes a two-run countdown.
    */
   public DeferredAction(Runnable target, int unused) {
      this.mode = 0;
      this.value = 2;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         // Only the run that brings value exactly to zero fires the target; later runs push it
         // negative, so the target runs once.
         --this.value;
         if (this.value == 0) {
            ((Runnable)this.target).run();
         }

         return;
      case 1:
         ((k_2)this.target).i.smoothScrollToPosition(this.value);
         return;
      case 2:
         ((ScrollHelper)this.target).scrollTo(this.value);
         return;
      case 3:
         try {
            ImageMemoryCache cache = DownloadRecordStore.instance;
            cache.refresh();
            ConcurrentHashMap entries = cache.entries;
            // Nothing is dispatched when the cache has no entries map or it is empty; any
            // exception is printed and swallowed.
            if (entries != null && !entries.isEmpty()) {
               AppLinkCallback.dispatch((AppLinkCallback)this.target, entries, this.value);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         return;
      case 4:
         // If the package is installed, a deeplink_success_2 event goes out with deeplink_source 1
         // for a direct link and 2 otherwise; if not, failure is dispatched with value minus one.
         if (PackageUtils.isInstalled(((DownloadTask2)this.target).packageName)) {
            JSONObject params = new JSONObject();

            try {
               params.putOpt("deeplink_source", ((DownloadTask2)this.target).directLink ? 1 : 2);
            } catch (JSONException e) {
               e.printStackTrace();
            }

            MediaServiceHub.sendUnityEvent("deeplink_success_2", params, (DownloadTask2)this.target);
         } else {
            Sdk.dispatchFailure((DownloadTask2)this.target, this.value - 1);
         }

         return;
      // Any mode above 4 retries the RetryScheduler target with value, its task info and true;
      // exceptions are printed and swallowed.
      default:
         try {
            RetryScheduler.scheduleRetry((RetryScheduler) this.target, this.value, ((RetryScheduler)this.target).getTaskInfo(), true);
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }
}
