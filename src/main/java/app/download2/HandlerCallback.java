/*
 * Handles message 1 by running a kind-9 BackgroundTask, which is given this callback, on the app
 * executor; other message codes are ignored. The owner is kept so that the task can reach it.
 */
package app.download2;

import android.os.Message;

import java.util.concurrent.Executor;

import app.download3.BackgroundTask;
import core.AppContext;
import messaging.MessageCallback;

public final class HandlerCallback implements MessageCallback {
   public final NavInfoStore owner;

   public HandlerCallback(NavInfoStore owner) {
      this.owner = owner;
   }

   @Override
   public final void handleMessage(Message message) {
      if (message.what == 1) {
         Executor executor = AppContext.getExecutor();
         BackgroundTask task = new BackgroundTask(9, this);
         executor.execute(task);
      }
   }
}
