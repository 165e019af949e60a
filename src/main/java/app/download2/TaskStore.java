package app.download2;

/* Imports of the kinds that stand in comments below (their classes are neither here nor served):
import scheduling.Scheduler;

import app.player.flow.DanmakuFetchAction;
import app.player.flow.DanmakuFlow;
import app.player.flow.DanmakuSource;

import app.ads.flipped.FlippedV1Impl;
import app.di.ConverterFactory;
import app.di.RequestConverter;
import app.download.task.ChildTask;
import app.download.task.DownloadInfo;
import app.logging.FlowUtils;
import app.net.DnsCacheEntry;
*/
import app.net.Response2;

import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Response;

/* Imports of the kinds that stand in comments below:
import responses.ResponseBody2;
import threads.LooperHolder;
import core.AppContext;
import core.TaskTable;
import messaging.TaskExecutor;
import settings.SettingsStore;
import cancellation.Cancelable;
import prefs.AppPreferences;
import requests.RequestFunction;
import requests.ResultFunction;
import calls.CallAdapter;
import calls.CallHolder;
import calls.ExecutorCallAdapter;
import storage.AppLinkLogger;
*/

/**
 * The three fields are untyped and each method casts them to what it needs, so only methods
 * matching the constructor used will work; others throw ClassCastException.
 */
/* Kept as it stood; only the Response2 kind compiles (the other kinds stand in comments below):
public final class TaskStore implements Response2, TaskTable, CallHolder, Cancelable {
*/
public final class TaskStore implements Response2 {
   public final Object cache;
   public final Object groups;
   public Object infos;

   /**
    * Mode 3 builds a cache and two handlers; every other mode, 2 included, builds the three
    * SparseArrays the task-table methods expect.
    */
/* Modes 2 and 3 are the ad SDK's in-memory download-task table and DNS cache (made only by its engine and NetworkDefaults, kept out):
   public TaskStore(int mode) {
      switch(mode) {
         case 2:
         default:
            this.cache = new SparseArray();
            this.groups = new SparseArray();
            this.infos = new SparseArray();
            break;
         case 3:
            this.cache = new AppLinkLogger(4, 16, false);
            this.groups = new Handler(LooperHolder.thread.getLooper());
            this.infos = new Handler(TaskExecutor.callback);
      }
   }
*/

   public TaskStore(Object infos, Object cache, Object groups) {
      this.infos = infos;
      this.cache = cache;
      this.groups = groups;
   }

   /**
    * infos stays null here.
    */
/* A component-builder shape and the user repository: nothing makes either; app/di's components and app/repository/Cancelable (ConverterFactory.userRepository) do these jobs:
   public TaskStore(ConverterFactory factory, RequestConverter converter) {
      this.cache = factory;
      this.groups = converter;
   }

   public TaskStore(ResponseBody2 body, FlippedV1Impl impl, AppPreferences preferences) {
      this.cache = body;
      this.groups = impl;
      this.infos = preferences;
   }
*/

/* The ad SDK's download-task table (core.TaskTable over its DownloadInfo and ChildTask), which only its download engine (kept out) makes and reads:
   @Override
   public final synchronized DownloadInfo setErrorCode(int id, int errorCode) {
      DownloadInfo info = this.getTaskInfo(id);
      if (info != null) {
         info.errorCode = errorCode;
      }

      return info;
   }

   @Override
   public final DownloadInfo updateTaskInfo(int id, long totalBytes, String filePath, String fileName) {
      DownloadInfo info = this.getTaskInfo(id);
      if (info != null) {
         info.totalBytes = totalBytes;
         info.filePath = filePath;
         // A known file name is kept; the given one only fills an empty name.
         if (TextUtils.isEmpty(info.fileName) && !TextUtils.isEmpty(fileName)) {
            info.fileName = fileName;
         }

         info.setStatus(3);
      }

      return info;
   }

   @Override
   public final void addTask(DownloadInfo info) {
      this.putTask(info);
   }
*/

   @Override
   public final void close() {
      Object call = this.groups;
      // Cancels at most once, and does nothing when no call is held.
      if (call != null && !((Call)call).isCanceled()) {
         ((Call)this.groups).cancel();
      }

   }

/* The ad SDK's DNS cache (mode 3); the user repository's history request, which app/repository/Cancelable.createRequestObservable makes; retrofit's default call adapter (the app makes no retrofit calls):
   public final void cacheHeaders(String key, List addresses) {
      // One entry per key is reused; each call replaces its addresses and refreshes its timestamp.
      synchronized((AppLinkLogger)this.cache) {
         DnsCacheEntry entry = (DnsCacheEntry)((AppLinkLogger)this.cache).get(key);
         if (entry == null) {
            entry = new DnsCacheEntry();
            ((AppLinkLogger)this.cache).put(key, entry);
         }

         entry.addresses = addresses;
         entry.timestamp = System.currentTimeMillis();
      }
   }

   public final DanmakuSource createRequestObservable(String url, int first, int second, int third) {
      RequestFunction request = new RequestFunction(this, url, first, second, third, null);
      DanmakuFetchAction action = new DanmakuFetchAction(request);
      ResultFunction result = new ResultFunction(1, null);
      return FlowUtils.flowOn(new DanmakuFlow(action, result), (Scheduler)this.cache);
   }

   @Override
   public final Type getBody() {
      return (Type)this.cache;
   }
*/

   @Override
   public final int getCode() {
      return ((Response)this.cache).code();
   }

   @Override
   public final String getHeader(String name) {
      return ((Response)this.cache).header(name);
   }

/* The rest of the ad SDK's download-task table and its resume hand-over, and retrofit's default call adapter:
   @Override
   public final synchronized Map getInfoMap(int id) {
      return (Map)((SparseArray)this.infos).get(id);
   }

   @Override
   public final synchronized List getTasksByGroup(int id) {
      Map map = (Map)((SparseArray)this.infos).get(id);
      // A missing or empty group gives null, not an empty list; a non-empty one is returned as a
      // copy.
      if (map != null && !map.isEmpty()) {
         return new ArrayList(map.values());
      } else {
         return null;
      }
   }

   @Override
   public final synchronized List getTasksByUrl(String url) {
      ArrayList list = new ArrayList();

      try {
         int size = ((SparseArray)this.cache).size();
         // A null url matches nothing; an exception mid-scan returns the matches found so far.
         for(int i = 0; i < size; ++i) {
            DownloadInfo info = (DownloadInfo)((SparseArray)this.cache).valueAt(i);
            if (url != null && url.equals(info.url)) {
               list.add(info);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return list;
   }

   // returns whether a task with the same id was already stored
   @Override
   public final synchronized boolean putTask(DownloadInfo info) {
      // A null info is reported as already stored, and nothing is put.
      if (info == null) {
         return true;
      }

      boolean exists = ((SparseArray)this.cache).get(info.getId()) != null;
      ((SparseArray)this.cache).put(info.getId(), info);
      return exists;
   }

   @Override
   public final synchronized void removeGroup(int id) {
      ((SparseArray)this.groups).remove(id);
   }

   @Override
   public final synchronized void removeInfoMap(int id) {
      ((SparseArray)this.infos).remove(id);
   }

   @Override
   public final boolean removeTask(int id) {
      // Each map is cleared under its own lock acquisition, so another thread can see the task
      // gone from cache but still in groups or infos. Always returns true.
      synchronized(this) {
         ((SparseArray)this.cache).remove(id);
      }

      this.removeGroup(id);
      this.removeInfoMap(id);
      return true;
   }

   @Override
   public final synchronized void replaceTasks(int id, List tasks) {
      // The old group is dropped first so replaying the list does not duplicate entries. Tasks are
      // filed by their own groupId, not by id.
      this.removeGroup(id);

      for(ChildTask task : (List<ChildTask>)tasks) {
         if (task == null) {
            continue;
         }

         this.addToGroup(task);
         // Children are added only for finished tasks, each under its own groupId.
         if (task.isFinished()) {
            for(ChildTask child : (List<ChildTask>)task.children) {
               this.addToGroup(child);
            }
         }
      }
   }

   @Override
   public final DownloadInfo resetTask(int id, long bytes) {
      DownloadInfo info = this.getTaskInfo(id);
      if (info != null) {
         info.updateProgress(bytes, false);
         // Status -3 is the one getWaitingApkTasks selects; autoResume and notified are also
         // cleared.
         info.setStatus(-3);
         info.autoResume = false;
         info.notified = false;
      }

      return info;
   }

   // hands the loaded tasks to the owner, marks it ready and schedules the resume
   public final void resumeTasks() {
      // Requires infos to be a NavInfoStore and cache and groups to be SparseArrays, as the
      // three-Object constructor allows. Copies happen under the tables lock, and key 0 is never
      // copied.
      synchronized(((NavInfoStore)this.infos).tables) {
         SparseArray taskMap = (SparseArray)((NavInfoStore)this.infos).tables.cache;
         if (this.cache != null) {
            for(int i = 0; i < ((SparseArray)this.cache).size(); ++i) {
               int key = ((SparseArray)this.cache).keyAt(i);
               if (key != 0) {
                  taskMap.put(key, (DownloadInfo)((SparseArray)this.cache).get(key));
               }
            }
         }

         SparseArray groupMap = (SparseArray)((NavInfoStore)this.infos).tables.groups;
         if (this.groups != null) {
            for(int i = 0; i < ((SparseArray)this.groups).size(); ++i) {
               int key = ((SparseArray)this.groups).keyAt(i);
               if (key != 0) {
                  groupMap.put(key, (List)((SparseArray)this.groups).get(key));
               }
            }
         }
      }

      NavInfoStore store = (NavInfoStore)this.infos;
      synchronized(store) {
         // Setting ready before notifyAll lets threads woken on the store see it set.
         store.ready = true;
         store.notifyAll();
      }

      NavInfoStore owner = (NavInfoStore)this.infos;
      // Message 1 is sent 4000 ms later when task_resume_delay is true, else 1000 ms.
      long delay = SettingsStore.globalSettings.optBoolean("task_resume_delay", false) ? 4000L : 1000L;
      Handler handler = owner.handler;
      handler.sendMessageDelayed(handler.obtainMessage(1), delay);
      AppContext.setState(3);
   }

   @Override
   public final DownloadInfo setTaskFinished(int id) {
      DownloadInfo info = this.getTaskInfo(id);
      if (info != null) {
         info.setStatus(2);
      }

      return info;
   }

   @Override
   public final boolean shouldRetry() {
      return false;
   }

   @Override
   public final synchronized void updateChildProgress(int id, int childIndex, long bytes) {
      // A missing group is ignored; only the first child with that index is updated.
      List group = this.getGroup(id);
      if (group == null) {
         return;
      }

      for(ChildTask task : (List<ChildTask>)group) {
         if (task != null && task.index == childIndex) {
            task.updateProgress(bytes);
            break;
         }
      }
   }

   @Override
   public final synchronized void updateNestedProgress(int id, int childIndex, int hostIndex, long bytes) {
      List group = this.getGroup(id);
      if (group == null) {
         return;
      }

      for(ChildTask task : (List<ChildTask>)group) {
         // Finished hosts are skipped; the first matching unfinished host ends the search whether
         // or not its children hold childIndex.
         if (task == null || task.index != hostIndex || task.isFinished()) {
            continue;
         }

         List children = task.children;
         if (children != null) {
            Iterator iterator = children.iterator();
            ChildTask child;
            do {
               if (!iterator.hasNext()) {
                  return;
               }

               child = (ChildTask)iterator.next();
            } while(child == null || child.index != childIndex);

            child.updateProgress(bytes);
         }
         break;
      }
   }

   @Override
   public final DownloadInfo markDownloading(int id) {
      DownloadInfo info = this.getTaskInfo(id);
      if (info != null) {
         info.setStatus(1);
      }

      return info;
   }

   @Override
   public final DownloadInfo markPaused(int id, long bytes) {
      DownloadInfo info = this.getTaskInfo(id);
      if (info != null) {
         info.updateProgress(bytes, false);
         info.setStatus(-2);
      }

      return info;
   }

   @Override
   public final DownloadInfo markError(int id, long bytes) {
      DownloadInfo info = this.getTaskInfo(id);
      if (info != null) {
         info.updateProgress(bytes, false);
         info.setStatus(-1);
         info.autoResume = false;
      }

      return info;
   }

   @Override
   public final DownloadInfo markInterrupted(int id, long bytes) {
      DownloadInfo info = this.getTaskInfo(id);
      if (info != null) {
         info.updateProgress(bytes, false);
         // Progress is always stored; status becomes 4 unless it is -3, -2, -1, -7 or -4, which
         // are kept.
         if (info.getStatus() != -3 && info.getStatus() != -2) {
            int status = info.getStatus();
            if (status != -1 && status != -7 && info.getStatus() != -4) {
               info.setStatus(4);
            }
         }
      }

      return info;
   }

   @Override
   public final DownloadInfo markStopped(int id) {
      DownloadInfo info = this.getTaskInfo(id);
      if (info != null) {
         info.setStatus(5);
         info.autoResume = false;
      }

      return info;
   }

   @Override
   public final synchronized List getWaitingApkTasks() {
      String mimeType = "application/vnd.android.package-archive";
      if (TextUtils.isEmpty(mimeType)) {
         return null;
      } else if (((SparseArray)this.cache).size() == 0) {
         return null;
      } else {
         ArrayList list = new ArrayList();

         for(int i = 0; i < ((SparseArray)this.cache).size(); ++i) {
            int key = ((SparseArray)this.cache).keyAt(i);
            DownloadInfo info = (DownloadInfo)((SparseArray)this.cache).get(key);
            // Only APK tasks with status -3 count as waiting here.
            if (info != null && !TextUtils.isEmpty(info.mimeType) && info.mimeType.equals(mimeType) && info.getStatus() == -3) {
               list.add(info);
            }
         }

         return list;
      }
   }

   @Override
   public final synchronized List getUnfinishedApkTasks() {
      String mimeType = "application/vnd.android.package-archive";
      if (TextUtils.isEmpty(mimeType)) {
         return null;
      } else if (((SparseArray)this.cache).size() == 0) {
         return null;
      } else {
         ArrayList list = new ArrayList();

         for(int i = 0; i < ((SparseArray)this.cache).size(); ++i) {
            int key = ((SparseArray)this.cache).keyAt(i);
            DownloadInfo info = (DownloadInfo)((SparseArray)this.cache).get(key);
            if (info != null && !TextUtils.isEmpty(info.mimeType) && info.mimeType.equals(mimeType)) {
               int status = info.getStatus();
               if (status == -1 || status == -2 || status == -7 || status == -4 || status == -5) {
                  list.add(info);
               }
            }
         }

         return list;
      }
   }

   @Override
   public final Object wrapWithExecutor(CallAdapter adapter) {
      Executor executor = (Executor)this.groups;
      // Without an executor the adapter is returned unwrapped.
      return executor != null ? new ExecutorCallAdapter(executor, adapter) : adapter;
   }

   @Override
   public final void onChildUpdated(ChildTask task) {
   }

   @Override
   public final void onTaskUpdated(int id, int first, int second, int third) {
   }

   @Override
   public final void onTasksChanged(int id, List tasks) {
   }

   @Override
   public final synchronized List getGroup(int id) {
      return (List)((SparseArray)this.groups).get(id);
   }

   @Override
   public final void addToGroup(ChildTask task) {
      // Not synchronized itself; within this class it is called from replaceTasks, which holds the
      // lock.
      int groupId = task.groupId;
      SparseArray groupMap = (SparseArray)this.groups;
      List group = (List)groupMap.get(groupId);
      if (group == null) {
         group = new ArrayList();
         groupMap.put(groupId, group);
      }

      group.add(task);
   }

   @Override
   public final synchronized void putInfoMap(int id, Map map) {
      ((SparseArray)this.infos).put(id, map);
   }

   @Override
   public final synchronized DownloadInfo getTaskInfo(int id) {
      DownloadInfo info;
      try {
         // A lookup failure is logged and treated like a missing id.
         info = (DownloadInfo)((SparseArray)this.cache).get(id);
      } catch (Exception e) {
         e.printStackTrace();
         info = null;
      }

      return info;
   }
*/
}
