/*
 * Runs one of three jobs chosen by kind: 0 deletes a task, 1 resets a task's stored data, and any
 * other value sweeps the retry candidates. For kinds 0 and 1, target must be a TaskDispatcher and
 * force decides how much is deleted. For other kinds, target must be a RetryScheduler, taskId
 * serves as the minimum retry level and force as an immediate flag.
 */
package app.download2;

import android.database.sqlite.SQLiteException;
import android.util.SparseArray;

import java.util.ArrayList;

import app.download.task.DownloadInfo;
import app.download.task.DownloadTask;

import core.TaskTable;
import listener.ProgressListener;
import logger.Logger;
import app.settings.SettingsStore;
import types.ListenerType;
import util.Constants;

public final class DownloadTaskRunnable implements Runnable {
   /**
    * Selects the branch in run, and so the type that target must have.
    */
   public final int kind;
   public final Object target;
   public final int taskId;
   public final boolean force;

   public DownloadTaskRunnable(Object target, int taskId, boolean force, int kind) {
      this.kind = kind;
      this.target = target;
      this.taskId = taskId;
      this.force = force;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0: {
            // removes the task and its files, notifying listeners if it was not running
            if (TaskDispatcher.removeRunnable(this.taskId) == null) {
               DownloadTask task = ((TaskDispatcher)this.target).getDownloadTask(this.taskId);
               if (task != null) {
                  DownloadInfo info = task.info;
                  SparseArray listeners = task.getListeners(ListenerType.SUB);
                  if (listeners != null) {
                     // The listener array's lock is held while iterating, so its size and keys
                     // stay consistent while each onCanceled runs.
                     synchronized(listeners) {
                        for(int i = 0; i < listeners.size(); i++) {
                           ProgressListener listener = (ProgressListener)listeners.get(listeners.keyAt(i));
                           if (listener != null) {
                              listener.onCanceled(info);
                           }
                        }
                     }
                  }
               }
            }

            TaskDispatcher dispatcher = (TaskDispatcher)this.target;
            int id = this.taskId;
            boolean deleteAll = this.force;
            // The deletion runs under the dispatcher's lock. Any Throwable inside is printed and
            // swallowed, so a failure at one step skips every later cleanup step.
            synchronized(dispatcher) {
               try {
                  DownloadInfo info = dispatcher.infoStore.getTaskInfo(id);
                  if (info != null) {
                     // With force set, deleteTaskFiles removes everything for the task; otherwise
                     // only the file at the save path and name is deleted.
                     if (deleteAll) {
                        Constants.deleteTaskFiles(info, true);
                     } else {
                        Constants.deleteFile(info.getSavePath(), info.getName());
                     }

                     info.release();
                  }

                  try {
                     // A database failure is caught separately here, so the status update and the
                     // table cleanup below still run.
                     dispatcher.infoStore.removeTask(id);
                  } catch (SQLiteException e) {
                     e.printStackTrace();
                  }

                  dispatcher.handleStatus(id, 0, -4);
                  if (dispatcher.failedTasks.get(id) != null) {
                     dispatcher.failedTasks.remove(id);
                  }

                  if (dispatcher.pausedTasks.get(id) != null) {
                     dispatcher.pausedTasks.remove(id);
                  }

                  // The id is boxed so that a List removes it by value, not as an index.
                  dispatcher.tempTasks.remove(Integer.valueOf(id));
                  SettingsStore.removeSetting(id);
               } catch (Throwable e) {
                  e.printStackTrace();
               }
            }
            return;
         }
         case 1: {
            // clears the task's data and stores its info again
            TaskDispatcher dispatcher = (TaskDispatcher)this.target;
            int id = this.taskId;
            // Unlike kind 0, this branch takes no dispatcher lock and notifies no listeners.
            TaskDispatcher.removeRunnable(id);
            boolean deleteAll = this.force;
            TaskTable store = dispatcher.infoStore;
            try {
               DownloadInfo info = store.getTaskInfo(id);
               if (info != null) {
                  // Here force is passed straight through, so it alone decides how much of the
                  // task's data deleteTaskFiles removes.
                  Constants.deleteTaskFiles(info, deleteAll);
                  info.release();
               }

               try {
                  // The group entries are dropped and the info is put back into the same store, so
                  // the task stays listed after its data is cleared.
                  store.removeGroup(id);
                  store.putTask(info);
               } catch (SQLiteException e) {
                  e.printStackTrace();
               }

               SparseArray failed = dispatcher.failedTasks;
               if (failed.get(id) != null) {
                  failed.remove(id);
               }

               SparseArray paused = dispatcher.pausedTasks;
               if (paused.get(id) != null) {
                  paused.remove(id);
               }

               dispatcher.tempTasks.remove(Integer.valueOf(id));
               SettingsStore.removeSetting(id);
            } catch (Throwable e) {
               e.printStackTrace();
            }
            return;
         }
         default:
            // retries every waiting task that may run on the current network
            try {
               // Any exception in the sweep, including a failed cast of target, is swallowed
               // without logging.
               RetryScheduler scheduler = (RetryScheduler)this.target;
               // Nothing happens when no task is waiting or when getNetworkType returns 0.
               if (scheduler.waitingRetryTasksCount > 0) {
                  int networkType = scheduler.getNetworkType();
                  if (networkType != 0) {
                     Logger.log("RetryScheduler", "doScheduleAllTaskRetry: mWaitingRetryTasksCount = " + scheduler.waitingRetryTasksCount);
                     long now = System.currentTimeMillis();
                     ArrayList<RetryInfo> list = new ArrayList<>();
                     // Candidates are gathered under the retryInfos lock and scheduled after it is
                     // released, so scheduleRetry runs without that lock held.
                     synchronized(scheduler.retryInfos) {
                        for(int i = 0; i < scheduler.retryInfos.size(); i++) {
                           RetryInfo info = (RetryInfo)scheduler.retryInfos.valueAt(i);
                           if (info != null) {
                              int level = this.taskId;
                              boolean immediate = this.force;
                              if (!info.isWaitingRetry) {
                                 Logger.log("RetryScheduler", "canRetry: mIsWaitingRetry is false, return false!!!");
                              } else if (info.retryLevel >= level && info.retryCount < info.maxRetryCount
                                    && ((!info.wifiOnly || networkType == 2) && (immediate || now - info.lastRetryTime >= info.retryDelay))) {
                                 if (immediate) {
                                    // An immediate retry resets currentDelay to the base
                                    // retryDelay.
                                    info.currentDelay = info.retryDelay;
                                 }

                                 list.add(info);
                              }
                           }
                        }
                     }

                     if (list.size() > 0) {
                        for(RetryInfo info : list) {
                           RetryScheduler.scheduleRetry(scheduler, info.id, networkType, false);
                        }
                     }
                  }
               }
            } catch (Exception e) {
            }
            return;
      }
   }
}
