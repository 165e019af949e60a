/*
 * Cancels the given task id through the TaskRegistry singleton when run. Both branches of the
 * action switch make the same cancelTask call, so action does not change the result.
 */
package app.download2;

import registry.TaskRegistry;

public final class IntTaskRunnable implements Runnable {
   public final int action;
   public final int taskId;

   public IntTaskRunnable(int taskId, int action) {
      this.action = action;
      this.taskId = taskId;
   }

   @Override
   public final void run() {
      int action = this.action;
      int id = this.taskId;
      switch(action) {
         case 0:
            TaskRegistry.getInstance().cancelTask(id);
            break;
         default:
            TaskRegistry.getInstance().cancelTask(id);
      }
   }
}
