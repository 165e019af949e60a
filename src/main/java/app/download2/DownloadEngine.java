/*
 * Schedules download tasks, runs each as a TaskRunnable on an executor, and keeps per-state
 * SparseArrays of DownloadTaskManager keyed by task id. Callers enter through enqueueTask or
 * startDownload. Queued tasks wait in waitingQueue, and the head of that queue is the one that is
 * started. startDownload registers the manager in tasks and groupedTasks, then executeTask wraps
 * it in a TaskRunnable that is recorded in the static cache. Status messages come back through
 * handler to handleMessage, which fans them out to listeners and calls handleStatus to move the
 * manager into the failed, paused, finished or canceled lists and start the next queued task. The
 * static cache is guarded by the TaskCache class lock, while the task lists are mostly touched
 * inside methods synchronized on this engine.
 */
package app.download2;

import app.util.ErrorsKt;
import app.core.AppContext;
import app.core.TaskNotifier;
import app.core.TaskTable;
import app.settings.SettingsStore;
import app.runner.MessageCallback;
import app.runner.TaskCache;
import app.runner.TaskRunnable;
import app.helper.Constants;
import app.type.ListenerType;
import app.listener.ProgressListener;
import app.error.ErrorResult;
import app.download.AppTask;
import app.download.task.DownloadInfo;
import app.download.task.DownloadTaskManager;
import app.download5.AppHelper;
import app.logging.FlowUtils;
import app.log.LogUtils;
import ui.ActionHandler;
import app.collection.AppLinkLogger;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;

public final class DownloadEngine implements MessageCallback {
    /**
     * Managers that have been started and not yet removed by removeTaskEntry, keyed by task id;
     * startDownload checks it so that a repeat start attaches to an already active manager.
     */
    public final SparseArray tasks = new SparseArray();
    /**
     * Managers that handleStatus saw reach status -6 or -3; startDownload clears the entry on a
     * restart, and findTask searches here after failedTasks.
     */
    public final SparseArray pausedTasks = new SparseArray();
    /**
     * Managers that ended with status -7 or -1; pauseTask2 re-enqueues from here before looking in
     * finishedTasks.
     */
    public final SparseArray failedTasks = new SparseArray();
    /**
     * Managers that reached status 7, kept until a later startDownload for the same id removes
     * them.
     */
    public final SparseArray finishedTasks = new SparseArray();
    /**
     * Managers that reported status 8; unlike the other outcomes, handleStatus does not remove
     * them from tasks.
     */
    public final SparseArray canceledTasks = new SparseArray();
    /**
     * Per task id, a SparseArray mapping a listener hash code (taskManager.tasksRunning) to the
     * manager, so handleMessage can route a message with a non-zero arg2 to the matching manager.
     */
    public final SparseArray groupedTasks = new SparseArray();
    /**
     * Placeholder managers that addListener creates for ids with no manager yet, when flag 32768
     * is set; startDownload merges their listeners into the real manager and drops them.
     */
    public final AppLinkLogger tempTasks = new AppLinkLogger();
    /**
     * SystemClock.uptimeMillis value recorded when startDownload hands a task to executeTask.
     */
    public final SparseArray startTimes = new SparseArray();
    /**
     * Queued managers. The head is the one started by queueTask or startNextTask, and it stays at
     * the head while it runs, which is why startNextTask polls it only when its id matches the
     * task that just ended.
     */
    public final LinkedBlockingDeque waitingQueue = new LinkedBlockingDeque();
    /**
     * Bound to the main looper with this engine as its MessageCallback, and passed to every
     * TaskNotifier and TaskRunnable created here, so their updates are handled on the main thread.
     */
    public final ActionHandler handler = new ActionHandler(Looper.getMainLooper(), this);
    /**
     * Persistent task table; getDownloadInfo prefers it over the in-memory manager's info.
     */
    public final TaskTable infoStore = AppContext.getTaskTable();
    /**
     * Shared runner cache, replaced by every constructor call; each static helper returns early
     * while it is null and locks on TaskCache.class when touching it.
     */
    public static TaskCache cache;

    /**
     * Installs a fresh empty cache with count 0; the runners the previous static cache held are no
     * longer reachable through it.
     */
    public DownloadEngine() {
        TaskCache taskCache = new TaskCache();
        taskCache.count = 0;
        taskCache.items = new SparseArray();
        cache = taskCache;
    }

    /**
     * Removes one runner from the cache without stopping it. With flag 524288 it searches by
     * identity; otherwise it removes by the runner's info id, using 0 when info is null. Errors
     * are printed, not rethrown.
     */
    public static void removeTaskCache(TaskRunnable l) {
        TaskCache cache2 = cache;
        if (cache2 == null) {
            return;
        }
        if (l != null) {
            synchronized (TaskCache.class) {
                try {
                    if (AppHelper.hasFlag(524288)) {
                        int i = cache2.items.indexOfValue(l);
                        if (i >= 0) {
                            cache2.items.removeAt(i);
                        }
                    } else {
                        SparseArray sparseArray = cache2.items;
                        DownloadInfo info = l.info;
                        sparseArray.remove(info != null ? info.getId() : 0);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
    }

    /**
     * Normalises a task before it is started or stopped: a status of 7, or any stateFlag other
     * than 1, is rewritten to status 5 with stateFlag 1. For example, status 7 with stateFlag 1
     * becomes 5, while status 3 with stateFlag 1 is left as it is.
     */
    public static void resetStatus(DownloadInfo fileDownloadInfo) {
        try {
            if (fileDownloadInfo.getStatus() == 7 || fileDownloadInfo.stateFlag != 1) {
                int i2 = 5;
                fileDownloadInfo.setStatus(i2);
                fileDownloadInfo.stateFlag = 1;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Trims the cache, then cancels, recycles and removes the runner for this id; an unknown id
     * changes nothing beyond the trim.
     */
    public static void stopAndRemove(int i) {
        TaskCache cache2 = cache;
        if (cache2 == null) {
            return;
        }
        synchronized (TaskCache.class) {
            cache2.trim();
            TaskRunnable thread = (TaskRunnable) cache2.items.get(i);
            if (thread != null) {
                thread.cancel();
                TaskCache.recycle(thread);
                cache2.items.remove(i);
            }
        }
    }

    /**
     * Pulls a not-yet-started Future out of the queue executor's pending queue. The list is walked
     * in order, and the first Future that is also a Runnable and that the queue actually removes
     * is taken out of the list and returned. Returns null when the list or queue is empty, the
     * executor is not a ThreadPoolExecutor, nothing matches, or an error is logged.
     */
    public static Runnable getUnstartedTask2(ArrayList list) {
        if (list.isEmpty()) {
            return null;
        }
        try {
            ExecutorService executor = AppContext.getQueueExecutor();
            if (executor instanceof ThreadPoolExecutor) {
                Collection queue = ((ThreadPoolExecutor) executor).getQueue();
                if (queue != null && !queue.isEmpty()) {
                    Iterator futures = list.iterator();
                    Runnable runnable;
                    while (true) {
                        if (!futures.hasNext()) {
                            runnable = null;
                            break;
                        }
                        Future future = (Future) futures.next();
                        if (future instanceof Runnable && queue.remove(future)) {
                            runnable = (Runnable) future;
                            break;
                        }
                    }
                    if (runnable != null) {
                        list.remove(runnable);
                        return runnable;
                    }
                    return null;
                }
            }
        } catch (Throwable throwable) {
            LogUtils.log("DefaultDownloadEngine", "getUnstartedTask() error: " + throwable.toString());
        }
        return null;
    }

    /**
     * Stops and evicts the runner for this id and returns it, or null if absent. State is set to 3
     * first. A runner with a stopper or cancelable is signalled through them, and one with neither
     * is detached and released directly. The runner is returned after TaskCache.recycle has been
     * called on it.
     */
    public static TaskRunnable takeTask(int taskId) {
        TaskCache cache2 = cache;
        if(cache2 == null){ // cache is static field in this class
             return null;
        }
        synchronized(TaskCache.class) { // class-lock synchronization
             cache2.trim();
             TaskRunnable task = (TaskRunnable) cache2.items.get(taskId);
             if(task != null) {
                  task.state = 3;
                  if(task.stopper != null) {
                       task.stopper.stop();
                  }
                  if(task.cancelable != null) {
                       task.cancelable.cancel();
                  }
                  if(task.stopper == null && task.cancelable == null) {
                       task.detach();
                       task.state = 3;
                       task.release();
                  }
                  task.finish();
                  TaskCache.recycle(task);
                  cache2.items.remove(taskId);
             }
             return task;
        }
   }

    /**
     * Called from handleStatus when a task leaves its running state: drops the head only if it is
     * the task that ended, then starts whatever is now at the head without removing it. If that
     * head is already running, startDownload's isRunning and active-task checks make it attach
     * rather than run twice.
     */
    public final void startNextTask(int taskId) {
        LinkedBlockingDeque queue = this.waitingQueue;
        if (!queue.isEmpty()) {
            DownloadTaskManager first = (DownloadTaskManager) queue.getFirst();
            if (first != null && first.getTaskId() == taskId) {
                queue.poll();
            }
            if (!queue.isEmpty()) {
                first = (DownloadTaskManager) queue.getFirst();
                if (first != null) {
                    startDownload(first);
                }
            }
        }
    }

    /**
     * Wraps the manager in a new TaskRunnable, records it in the cache under its info id (0 when
     * info is null), picks an executor and submits it. An Exception or OutOfMemoryError during
     * this is reported through TaskNotifier.fail with code 1003 when the manager has a current
     * task; otherwise it is only printed.
     */
    public final void executeTask(DownloadTaskManager downloadTaskManager) {
        if(downloadTaskManager == null){
            return;
        }
        else{
           TaskRunnable runnable = new TaskRunnable(downloadTaskManager, this.handler);
           TaskCache cache2 = cache;
           long  t = System.currentTimeMillis();
           runnable.startTime = t;
           runnable.dispatch.start();
           synchronized(TaskCache.class){
               int initialCount = cache2.count;
               // count is a trim counter: every 500 insertions the cache is trimmed and the
               // counter restarts. With count 499, this put raises it to 500; the next put sees
               // 500, calls trim and sets count to 0.
               if(initialCount < 500){
                    int n = 1;
                    int updatedCount = initialCount + n;
                    cache2.count = updatedCount;
               }
               else{
                    cache2.trim();
                    cache2.count = 0;
               }
               SparseArray items = cache2.items;
               DownloadInfo info = runnable.info;
               int id = 0;
               if(info != null){
                    id = info.getId();
               }
               // A second runner with the same id replaces the first in the cache; the first is
               // not cancelled here.
               items.put(id, runnable);
           }
           DownloadTaskManager taskManager = runnable.taskManager;
           try{
               ExecutorService executorService = AppContext.getCpuExecutor();
               if(taskManager != null){
                    DownloadInfo info = taskManager.currentTask;
                    if(info != null){
                         // Plugin downloads get an executor_group parameter when the divide_plugin
                         // setting is 1, which is the default; prepare() runs before the group is
                         // read back.
                         if("mime_type_plg".equals(info.mimeType) && SettingsStore.store.getInt("divide_plugin", 1) == 1){
                              taskManager.currentTask.putParam(3, "executor_group");
                         }
                         DownloadInfo info2 = taskManager.currentTask;
                         info2.prepare();
                         // Groups 3 and 4 both select getCpuExecutor, the same executor chosen
                         // before this check and kept for the default of 2.
                         int initExecutorService = info2.params.optInt("executor_group", 2);
                         if(initExecutorService == 3){
                              executorService = AppContext.getCpuExecutor();
                         }
                         else if(initExecutorService == 4){
                              executorService = AppContext.getCpuExecutor();
                         }
                    }
               }
               if(executorService != null){
                    DownloadInfo info3 = runnable.info;
                    // With the per-task pause_with_interrupt option, the Future from submit is
                    // kept on the runner; otherwise execute is used and runner.future stays unset.
                    if(SettingsStore.getConfig(info3 != null ? info3.getId() : 0, null).getBoolean("pause_with_interrupt", false)){
                         runnable.future = executorService.submit(runnable);
                    }
                    else{
                         executorService.execute(runnable);
                    }
               }
               else{
                    // Reached only if getCpuExecutor returned null; the failure is reported only
                    // when the manager has a current task.
                    ErrorResult errorResult = new ErrorResult(1003, "execute failed cpu thread executor service is null");
                    DownloadInfo info3 = taskManager.currentTask;
                    if(info3 != null){
                         new TaskNotifier(taskManager, this.handler).fail(errorResult);
                    }
               }
           }
           catch(Exception execution){
                if(taskManager == null){
                     execution.printStackTrace();
                     return;
                }
                ErrorResult errorResult = new ErrorResult(1003, Constants.formatError("DownloadThreadPoolExecute", execution));
                DownloadInfo info3 = taskManager.currentTask;
                if(info3 == null){
                     execution.printStackTrace();
                     return;
                }
                new TaskNotifier(taskManager, this.handler).fail(errorResult);
                execution.printStackTrace();
           }
           catch(OutOfMemoryError outofmemory){
                if(taskManager == null){
                     outofmemory.printStackTrace();
                     return;
                }
                ErrorResult errorResult = new ErrorResult(1003, "execute OOM");
                DownloadInfo info4 = taskManager.currentTask;
                if(info4 == null){
                     outofmemory.printStackTrace();
                     return;
                }
                new TaskNotifier(taskManager, this.handler).fail(errorResult);
                outofmemory.printStackTrace();
           }
        }
    }

    /**
     * True only if a cached runner for this id reports running and the task's info, taken from
     * getDownloadInfo, is in an active status. The cache check runs under the class lock, and the
     * info lookup runs after that lock is released.
     */
    public final boolean isRunning(int taskId) {
        TaskCache cache2 = cache;
        if (cache2 == null) {
            return false;
        }
        boolean running;
        synchronized (TaskCache.class) {
            if (cache2.items == null || cache2.items.size() <= 0) {
                return false;
            }
            TaskRunnable thread = (TaskRunnable) cache2.items.get(taskId);
            running = thread != null && thread.running.get();
        }
        if (!running) {
            return false;
        }
        DownloadInfo info = getDownloadInfo(taskId);
        if (info == null) {
            return false;
        }
        // a runnable whose task is no longer active is dropped from the cache
        if (!FlowUtils.isActiveStatus(info.getStatus())) {
            stopAndRemove(taskId);
            return false;
        }
        return true;
    }

    /**
     * Serial queue handling, entered from enqueueTask for queue types other than 1. An empty queue
     * means nothing is running, so the task is started and becomes the head.
     */
    public final void queueTask(DownloadTaskManager downloadTaskManager) {
        if (downloadTaskManager == null) {
            return;
        }
        final DownloadInfo fileDownloadInfo = downloadTaskManager.currentTask;
        if (fileDownloadInfo == null) {
            return;
        }
        LinkedBlockingDeque<DownloadTaskManager> deque = this.waitingQueue;

        try {
            if (deque.isEmpty()) {
                this.startDownload(downloadTaskManager);
                deque.put(downloadTaskManager);
            } else if (fileDownloadInfo.queueType == 3) {
                final DownloadTaskManager downloadTaskManager3 = deque.getFirst();
                // Type 3 appends. Unless this task is the head and running, any older entry with
                // the same id is removed and the task goes to the tail, where startNextTask will
                // reach it, and listeners are told it is waiting. If it is the running head,
                // nothing happens.
                if (downloadTaskManager3.getTaskId() != downloadTaskManager.getTaskId() || !this.isRunning(downloadTaskManager.getTaskId())) {
                    Iterator iterator = deque.iterator();
                    while (iterator.hasNext()) {
                        DownloadTaskManager downloadTaskManager2 = (DownloadTaskManager) iterator.next();
                        if (downloadTaskManager2 != null && downloadTaskManager2.getTaskId() == downloadTaskManager.getTaskId()) {
                            iterator.remove();
                            break;
                        }
                    }
                    deque.put(downloadTaskManager);
                    (new TaskNotifier(downloadTaskManager, this.handler)).enqueue();
                    return;
                }
            } else {
                final DownloadTaskManager downloadTaskManager2 = deque.getFirst();
                // Any other type preempts: the current head is stopped and this task started. The
                // task is pushed to the front unless it already is the head, in which case the
                // head has just been restarted in place; a stopped different head stays in the
                // queue behind it.
                if (downloadTaskManager2.getTaskId() != downloadTaskManager.getTaskId() || !this.isRunning(downloadTaskManager.getTaskId())) {
                    stopAndRemoveTask(downloadTaskManager2.getTaskId());
                    startDownload(downloadTaskManager);
                    if (downloadTaskManager2.getTaskId() != downloadTaskManager.getTaskId()) {
                        deque.putFirst(downloadTaskManager);
                    }
                }
            }
        } catch (InterruptedException interruptedException) {
        }
    }

    /**
     * Starts a task: clears pauseRequested, then starts queue type 1 at once and routes every
     * other type through the waiting queue. It is synchronised on the engine, like handleStatus,
     * so queue changes do not interleave with status handling.
     */
    public final void enqueueTask(DownloadTaskManager downloadTaskManager) {
        synchronized (this) {
            if (downloadTaskManager != null) {
                final DownloadInfo fileDownloadInfo = downloadTaskManager.currentTask;
                if (fileDownloadInfo != null) {
                    fileDownloadInfo.pauseRequested = false;
                    if (fileDownloadInfo.queueType != 1) {
                        this.queueTask(downloadTaskManager);
                    } else {
                        this.startDownload(downloadTaskManager);
                    }
                }
            }
        }
    }

    /**
     * Resets the stored status, then posts an IntTaskRunnable to the main-thread handler and runs
     * a DownloadTaskRunnable for this id on the background executor; the two run independently, so
     * their order is not fixed.
     */
    public final void removeStopAndRestart(int taskId) {
        final DownloadInfo info = this.infoStore.getInfo(taskId);
        if (info != null) {
            resetStatus(info);
        }
        IntTaskRunnable runnable = new IntTaskRunnable(taskId, 0);
        this.handler.post(runnable);
        AppContext.getBackgroundExecutor().execute(new DownloadTaskRunnable(this, taskId, true, 0));
    }

    /**
     * Starts one manager. A task lacking a url, name or save path fails with 1003. With the
     * no_net_opt setting on and no network, it fails with 1049 unless offline is allowed.
     * Otherwise the id is cleared from every outcome list, duplicates are attached to the existing
     * run, and the manager is registered in tasks, startTimes and groupedTasks before executeTask
     * submits it.
     */
    public final void startDownload(DownloadTaskManager taskManager) {
        if (taskManager == null) {
            return;
        }

        // retrieve the current task info
        DownloadInfo info = taskManager.currentTask;
        if (info == null) {
            return;
        }

        // validate essentials
        boolean isInvalid = TextUtils.isEmpty(info.url) || TextUtils.isEmpty(info.name) || TextUtils.isEmpty(info.savePath);
        if (!isInvalid) {
            int noNetOpt = ErrorsKt.getIntSetting(info, null, "no_net_opt", 0);
            if (noNetOpt == 1 && !Constants.isNetworkAvailable(AppContext.getContext()) && !info.isAllowOffline()) {
                // no network, not allowing offline
                TaskNotifier notifier = new TaskNotifier(taskManager, this.handler);
                notifier.fail(new ErrorResult(1049, "network_not_available"));
                return;
            }

            int taskId = info.getId();
            resetStatus(info);

            // tidy internal lists
            if (this.failedTasks.get(taskId) != null) {
                this.failedTasks.remove(taskId);
            }
            if (this.pausedTasks.get(taskId) != null) {
                this.pausedTasks.remove(taskId);
            }
            if (this.finishedTasks.get(taskId) != null) {
                this.finishedTasks.remove(taskId);
            }
            if (this.canceledTasks.get(taskId) != null) {
                this.canceledTasks.remove(taskId);
            }

            // A running task with addListenerToSameTask false attaches and returns. With the flag
            // set, it falls through with cancelState 3 and is started again.
            if (isRunning(taskId) && !info.isAddListenerToSameTask()) {
                taskManager.attachToExistingTask();
                ErrorResult errorResult = new ErrorResult(1003, "downloadInfo is isDownloading and addListenerToSameTask is false");
                info.getStatus();
                return;
            } else {
                if (info.isAddListenerToSameTask()) {
                    info.cancelState = 3;
                }

                // Listeners that addListener registered before a manager existed are merged here.
                // Group entries only fill keys the real manager lacks, while for each listener
                // list the temp entries are removed and then copied in under that list's lock.
                if (AppHelper.hasFlag(32768)) {
                    DownloadTaskManager tempTask = (DownloadTaskManager) tempTasks.remove(Integer.valueOf(taskId));
                    if (tempTask != null) {
                        // copy/merge listeners into real taskManager
                        for (Map.Entry e : (Set<Map.Entry>) tempTask.listenersByGroup.entrySet()) {
                            if ((!(e == null)) && (!taskManager.listenersByGroup.containsKey(e.getKey()))) {
                                taskManager.listenersByGroup.put(e.getKey(),e.getValue());
                            }
                        }

                        try {
                            if (tempTask.mainListeners.size() != 0) {
                                synchronized (taskManager.mainListeners) {
                                    DownloadTaskManager.removeListeners(taskManager.mainListeners, tempTask.mainListeners);
                                    DownloadTaskManager.copyListeners(tempTask.mainListeners, taskManager.mainListeners);
                                }
                            }
                            if (tempTask.subListeners.size() != 0) {
                                synchronized (taskManager.subListeners) {
                                    DownloadTaskManager.removeListeners(taskManager.subListeners, tempTask.subListeners);
                                    DownloadTaskManager.copyListeners(tempTask.subListeners, taskManager.subListeners);
                                }
                            }
                            if (tempTask.notificationListeners.size() != 0) {
                                synchronized (taskManager.notificationListeners) {
                                    DownloadTaskManager.removeListeners(taskManager.notificationListeners, tempTask.notificationListeners);
                                    DownloadTaskManager.copyListeners(tempTask.notificationListeners, taskManager.notificationListeners);
                                }
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                }

                long startTime = SystemClock.uptimeMillis();
                DownloadTaskManager existingTask = (DownloadTaskManager) this.tasks.get(taskId);
                // A second manager for an id that is already active in tasks is attached to it
                // instead of being executed.
                boolean existingIsActive = existingTask != null && existingTask.currentTask != null && FlowUtils.isActiveStatus(existingTask.currentTask.getStatus());

                if (existingIsActive) {
                    // already running, attach and return
                    taskManager.attachToExistingTask();
                    return;
                }

                // tasksRunning is the grouping key. When it is 0 and redownload is allowed, it
                // becomes the hash code of the MAIN listener, or of the SUB listener if there is
                // no MAIN one; with neither, it stays 0 and the task is not grouped.
                int tasksSignal = taskManager.tasksRunning;
                if (tasksSignal == 0 && taskManager.allowRedownload) {
                    synchronized (taskManager) {
                        ProgressListener listener = (ProgressListener) taskManager.listenersByGroup.get(ListenerType.MAIN);
                        if (listener == null) {
                            listener = (ProgressListener) taskManager.listenersByGroup.get(ListenerType.SUB);
                        }
                        if (listener != null) {
                            taskManager.tasksRunning = listener.hashCode();
                        }
                        tasksSignal = taskManager.tasksRunning;
                    }
                }

                // A grouped manager is stored under its key so handleMessage can find it by arg2;
                // the same id is still put in tasks below, so the latest manager wins there.
                if (tasksSignal != 0) {
                    // register in groupedTasks under its listener hash
                    SparseArray group = (SparseArray) this.groupedTasks.get(taskManager.getTaskId());
                    if (group == null) {
                        group = new SparseArray();
                        this.groupedTasks.put(taskManager.getTaskId(), group);
                    }
                    taskManager.getTaskId();
                    group.put(tasksSignal, taskManager);
                }

                this.tasks.put(taskId, taskManager);
                this.startTimes.put(taskId, startTime);

                executeTask(taskManager);
            }
        } else {
            ErrorResult errorResult = new ErrorResult(1003,
                    "downloadInfo is Invalid, url is " + info.url + " name is " + info.name + " savePath is " + info.savePath);
            new TaskNotifier(taskManager, this.handler).fail(errorResult);
        }
    }


    /**
     * Moves a manager between lists by the status carried in message.what: -7 and -1 go to
     * failedTasks, -6 and -3 to pausedTasks, 7 to finishedTasks and 8 to canceledTasks. Every
     * listed status but 8 also drops the task through removeTaskEntry. For -7, -1 and 7 the lists
     * change only when the manager is in tasks. Except for -6 and unknown codes, which return
     * early, it then calls startNextTask so the queue moves on.
     */
    public final synchronized void handleStatus(int taskId, int groupId, int status) {
        if (status == -7) {
            DownloadTaskManager failed = (DownloadTaskManager) tasks.get(taskId);
            if (failed != null) {
                // An existing failed entry is kept, not replaced.
                if (failedTasks.get(taskId) == null) {
                    failedTasks.put(taskId, failed);
                }
                removeTaskEntry(taskId, groupId);
            }
        } else if (status == -6) {
            DownloadTaskManager paused = (DownloadTaskManager) tasks.get(taskId);
            pausedTasks.put(taskId, paused);
            removeTaskEntry(taskId, groupId);
            return;
        } else if (status == -4) {
            removeTaskEntry(taskId, groupId);
        } else if (status == -3) {
            DownloadTaskManager currentTask = (DownloadTaskManager) tasks.get(taskId);
            pausedTasks.put(taskId, currentTask);
            removeTaskEntry(taskId, groupId);
        } else if (status == -1) {
            DownloadTaskManager failed = (DownloadTaskManager) tasks.get(taskId);
            if (failed != null) {
                if (failedTasks.get(taskId) == null) {
                    failedTasks.put(taskId, failed);
                }
                removeTaskEntry(taskId, groupId);
            }
        } else if (status == 7) {
            DownloadTaskManager finished = (DownloadTaskManager) tasks.get(taskId);
            if (finished != null) {
                if (finishedTasks.get(taskId) == null) {
                    finishedTasks.put(taskId, finished);
                }
                removeTaskEntry(taskId, groupId);
            }
        } else if (status == 8) {
            DownloadTaskManager currentTask = (DownloadTaskManager) this.tasks.get(taskId);
            if (currentTask != null && canceledTasks.get(taskId) == null) {
                canceledTasks.put(taskId, currentTask);
            }
        } else {
            return;
        }

        startNextTask(taskId);
    }

    /**
     * Cancels the runner for the id and tells listeners it stopped; tasks whose stored status is
     * 11 are left alone. Without stored info, the manager in tasks, if any, is notified. With
     * info, the status is reset first; a status of 1 then notifies the manager, while any other
     * active status is overwritten with -2 instead.
     */
    public final void stopAndRemoveTask(int taskId) {
        synchronized (this) {
            DownloadInfo info = infoStore.getInfo(taskId);
            if (info == null || info.getStatus() != 11) {
                // cancel the running thread, then notify if a task is found
                synchronized (this.tasks) {
                    stopAndRemove(taskId);
                }

                TaskNotifier notifier;
                if (info == null) {
                    DownloadTaskManager manager = (DownloadTaskManager) tasks.get(taskId);
                    if (manager != null) {
                        notifier = new TaskNotifier(manager, handler);
                        notifier.stop();
                    }
                } else {
                    resetStatus(info);
                    if (info.getStatus() != 1) {
                        if (FlowUtils.isActiveStatus(info.getStatus())) {
                            info.setStatus(-2);
                        }
                    } else {
                        DownloadTaskManager manager = (DownloadTaskManager) tasks.get(taskId);
                        if (manager != null) {
                            notifier = new TaskNotifier(manager, handler);
                            notifier.stop();
                        }
                    }
                }
            }
        }
    }

    /**
     * Prefers the persistent table entry and falls back to the in-memory manager's current task,
     * so a task never written to the table can still be found; returns null when neither exists.
     */
    public final DownloadInfo getDownloadInfo(int taskId) {
        synchronized (this) {
            DownloadInfo info = infoStore.getInfo(taskId);
            if (info == null) {
                DownloadTaskManager task = (DownloadTaskManager) tasks.get(taskId);
                if (task != null) {
                    info = task.currentTask;
                }
            }
            return info;
        }
    }


    /**
     * Registers a listener on the manager found by findTask, whichever list holds it. With
     * addListenerNotify set and the task not running, a MAIN listener, or a NOTIFICATION listener
     * on a notify-visible task, gets AppTask 18 posted to the main thread with the current info.
     * If no manager exists and flag 32768 is set, the listener is parked on a placeholder manager
     * in tempTasks unless the stored status is -3; startDownload merges it later.
     */
    public final synchronized void addListener(int taskId, int groupId, ProgressListener listener, ListenerType listenerType, boolean flag, boolean addListenerNotify) {
        DownloadTaskManager manager = findTask(taskId);
        
        if(manager != null) {
            manager.putListener(groupId, listener, listenerType, flag);
            DownloadInfo info2 = manager.currentTask;
            if(addListenerNotify && info2 != null) {
                 boolean running = this.isRunning(taskId);
                 if(!running && (listenerType == ListenerType.MAIN || listenerType == ListenerType.NOTIFICATION) && (listenerType != ListenerType.NOTIFICATION || info2.isNotifyVisible())) {
                      ActionHandler handler = this.handler;
                      AppTask notifyTask = new AppTask(18, this, listener, info2);
                      handler.post(notifyTask);
                 }
            }
        }
        else if(AppHelper.hasFlag(32768)) {
             DownloadInfo info = this.infoStore.getInfo(taskId);
             if(info != null && info.getStatus() != -3) {
                  DownloadTaskManager existingTemp = (DownloadTaskManager) this.tempTasks.get(taskId);
                  if(existingTemp == null) {
                       existingTemp = new DownloadTaskManager();
                       existingTemp.currentTask = info;
                       this.tempTasks.put(taskId, existingTemp);
                  }
                  existingTemp.putListener(groupId, listener, listenerType, flag);
             }
        }
    }

    /**
     * Runs on the main looper for each runner message. arg2 selects a grouped manager by listener
     * hash, and 0 means the plain manager in tasks. Messages for ids found in neither map are
     * dropped without dispatch.
     */
    @Override
    public final void handleMessage(Message message) {
        // 1. Extract basic fields from the message
        int taskId = message.arg1;           // id
        int groupId = message.arg2;          // subId / group
        Object msgObj = message.obj;

        // 2. If obj is an exception, it is the error to report; otherwise no error
        ErrorResult errorResult = null;
        if (msgObj instanceof Exception) {
            errorResult = (ErrorResult) msgObj;
        }

        // 3. Find the relevant DownloadTaskManager
        DownloadTaskManager task = null;
        synchronized (this) {
            if (groupId == 0) {
                // main task is stored in tasks[idx]
                task = (DownloadTaskManager) tasks.get(taskId);
            } else {
                // grouped tasks are stored in groupedTasks[taskId] -> SparseArray
                SparseArray subArray = (SparseArray) groupedTasks.get(taskId);
                if (subArray != null) {
                    task = (DownloadTaskManager) subArray.get(groupId);
                }
            }

            if (task != null) {
                // 4. We have a task. Gather listeners + info. Then call FlowUtils.dispatchMessage(...)
                int msgWhat = message.what; // the real event code
                DownloadInfo info = task.currentTask;
                SparseArray mainListeners = task.getListeners(ListenerType.MAIN);
                SparseArray notifyListeners = task.getListeners(ListenerType.NOTIFICATION);

                // Decide if notifications are visible
                boolean notifyVisible = (task.currentTask != null && task.currentTask.isNotifyVisible())
                        || info.isSilent();

                // 5. Dispatch to main listeners
                FlowUtils.dispatchMessage(msgWhat, mainListeners, true, info, errorResult);

                // 6. Dispatch to notification listeners
                FlowUtils.dispatchMessage(msgWhat, notifyListeners, notifyVisible, info, errorResult);

                // 7. Update the task bookkeeping for this status
                handleStatus(taskId, groupId, message.what);
            }
        }
    }

    /**
     * Re-enqueues a task that ended as failed or, failing that, as finished, clearing its pause
     * request; ids that are only paused or canceled are ignored. enqueueTask locks this engine
     * again, which is allowed because Java monitors are reentrant.
     */
    public final synchronized void pauseTask2(int taskId) {
        DownloadTaskManager task = (DownloadTaskManager) failedTasks.get(taskId);
        if (task == null) {
            task = (DownloadTaskManager) finishedTasks.get(taskId);
        }
        if (task != null) {
            DownloadInfo info = task.currentTask;
            if (info != null) {
                info.pauseRequested = false;
            }
            enqueueTask(task);
        }
    }

    /**
     * Search order is tasks, failedTasks, pausedTasks, finishedTasks, then canceledTasks, so a
     * live manager wins over an older one under the same id; returns null if none is found.
     */
    public final DownloadTaskManager findTask(int taskId) {
        DownloadTaskManager manager = (DownloadTaskManager) this.tasks.get(taskId);
        if (manager == null) {
            manager = (DownloadTaskManager) this.failedTasks.get(taskId);
            if (manager == null) {
                manager = (DownloadTaskManager) this.pausedTasks.get(taskId);
                if (manager == null) {
                    manager = (DownloadTaskManager) this.finishedTasks.get(taskId);
                    if (manager == null) {
                        manager = (DownloadTaskManager) this.canceledTasks.get(taskId);
                    }
                }
            }
        }

        return manager;
    }

    /**
     * The first argument is the key in tasks and groupedTasks, and the second is the key inside
     * the group map; handleStatus passes the task id first. A second argument of 0 drops the task
     * and all its groups. Otherwise only that group entry goes, and the task leaves tasks when it
     * had no group map or the map is now empty; for example, removing key 5 from a map holding 5
     * and 9 keeps the task in tasks.
     */
    public final void removeTaskEntry(int groupId, int taskId) {
        if (taskId != 0) {
            SparseArray subtasks = (SparseArray) groupedTasks.get(groupId);
            if (subtasks == null) {
                tasks.remove(groupId);
            } else {
                subtasks.remove(taskId);
                boolean empty = false;
                if (subtasks.size() == 0) {
                    empty = true;
                }
                if (empty) {
                    tasks.remove(groupId);
                    groupedTasks.remove(groupId);
                }
            }
        } else {
            tasks.remove(groupId);
            groupedTasks.remove(groupId);
        }
    }

}
