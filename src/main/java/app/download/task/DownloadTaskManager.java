/*
 * Tracks the listeners and helpers attached to one download task. Progress listeners live in three
 * SparseArrays keyed by id, one per ListenerType, each guarded by its own monitor;
 * listenersByGroup keeps the last listener recorded per type and listenerIds maps each recorded id
 * back to its type. DownloadServiceStub reads these fields directly for binder clients, and
 * notifyListeners hands the stored listeners to the TaskRunner registered for the current task's
 * id.
 */
package app.download.task;

import app.core.CleanupHandler;
import app.core.DownloadTaskRegistry;
import app.core.TaskHandler;
import app.core.TaskRunner;
import app.file.FileCleaner;
import app.listener.DownloadListener;
import app.listener.ExtensionFragmentCallback;
import app.listener.PendingListener;
import app.listener.ProgressListener;
import app.media.MediaServiceHub;
import app.model.ListenerType;
import app.notification.NotificationListener;
import app.result.ErrorResult;
import app.runner.DownloadRunner;
import ui.TaggedHolder;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class DownloadTaskManager {
    
    /**
     * 构造函数
     */
    public DownloadTaskManager() {
        // Builds a default config with the same four defaults that DownloadTaskConfig(String)
        // sets, but with no URL.
        this.allowRedownload = true;
        DownloadTaskConfig taskConfig = new DownloadTaskConfig();
        taskConfig.autoInstall = true;
        taskConfig.monitorEnabled = true;
        taskConfig.destinationMode = 1;
        taskConfig.needSdkMonitor = true;
        this.config = taskConfig;
        this.mainListeners = new SparseArray<>();
        this.subListeners = new SparseArray<>();
        this.notificationListeners = new SparseArray<>();
    }
    
    /**
     * Copies every entry of source into target under the same key, replacing any listener target
     * already holds there; a null array on either side makes this a no-op. Neither array is locked
     * here.
     */
    public static void copyListeners(SparseArray<ProgressListener> source, SparseArray<ProgressListener> target) {
        if (source == null || target == null) {
            return;
        }
        
        int size = source.size();
        for (int i = 0; i < size; i++) {
            int key = source.keyAt(i);
            ProgressListener value = source.get(key);
            target.put(key, value);
        }
    }
    
    /**
     * Removes from listeners each key present in toRemove, whatever value it maps to; keys absent
     * from listeners are ignored.
     */
    public static void removeListeners(SparseArray<ProgressListener> listeners, SparseArray<ProgressListener> toRemove) {
        if (listeners == null || toRemove == null) {
            return;
        }
        
        int size = toRemove.size();
        for (int i = 0; i < size; i++) {
            int key = toRemove.keyAt(i);
            listeners.remove(key);
        }
    }
    
    /**
     * 添加监听器
     * 
     * 按类型放入对应的监听器集合；recordType 为 true 时同时记录该类型的监听器及其ID
     */
    public final void addListener(int id, ProgressListener listener, ListenerType listenerType, boolean recordType) {
        if (listener == null) {
            return;
        }
        
        // With recordType the listener also becomes the one listenersByGroup reports for its type,
        // replacing the previous one, and its id is mapped to that type.
        if (recordType) {
            ConcurrentHashMap<ListenerType, ProgressListener> listenersByGroup = this.listenersByGroup;
            if (listenersByGroup != null) {
                listenersByGroup.put(listenerType, listener);
                synchronized (listenerIds) {
                    listenerIds.put(id, listenerType);
                }
            }
        }
        
        SparseArray<ProgressListener> listeners = this.getListeners(listenerType);
        // Types other than MAIN, SUB and NOTIFICATION have no array, so nothing is stored in one
        // for them.
        if (listeners == null) {
            return;
        }
        synchronized (listeners) {
            listeners.put(id, listener);
        }
    }
    
    public final void notifyListeners(ListenerType listenerType) {
        SparseArray<ProgressListener> listeners = this.getListeners(listenerType);
        
        // Precondition: listenerType must be one of the three types with an array, since the
        // result is locked without a null check.
        synchronized (listeners) {
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                int key = listeners.keyAt(i);
                ProgressListener listener = listeners.get(key);
                if (listener != null) {
                    DownloadTaskRegistry registry = DownloadTaskRegistry.getInstance();
                    // With no current task the id is 0 and the registry is asked for runner 0;
                    // when no runner is found the listener is skipped, otherwise it is attached
                    // with its hashCode as id.
                    int taskId = this.getTaskId();
                    TaskRunner runner = registry.getTaskRunner(taskId);
                    if (runner != null) {
                        runner.attachListener(taskId, listener.hashCode(), listener, listenerType, false);
                    }
                }
            }
        }
    }
    
    /**
     * 获取下载任务的唯一标识符，无当前任务时返回0
     */
    public final int getTaskId() {
        DownloadInfo currentTask = this.currentTask;
        return currentTask != null ? currentTask.getId() : 0;
    }
    
    public final SparseArray<ProgressListener> getListeners(ListenerType listenerType) {
        SparseArray<ProgressListener> result = null;
        
        if (listenerType == ListenerType.MAIN) {
            result = mainListeners;
        } else if (listenerType == ListenerType.SUB) {
            result = subListeners;
        } else if (listenerType == ListenerType.NOTIFICATION) {
            result = notificationListeners;
        }
        
        return result;
    }
    
    /**
     * 添加主监听器
     * 
     * 以监听器的哈希值为ID，将下载进度监听器添加到主监听器集合中
     */
    public final void addMainListener(ProgressListener listener) {
        if (listener == null) {
            return;
        }
        
        // Ids are hash codes, so two listeners with equal hashCode share a slot and the later one
        // replaces the earlier.
        int id = listener.hashCode();
        
        // 将监听器添加到主监听器集合中
        synchronized (mainListeners) {
            mainListeners.put(id, listener);
        }
        
        // 记录监听器类型
        listenersByGroup.put(ListenerType.MAIN, listener);
        
        // 记录监听器ID
        synchronized (listenerIds) {
            listenerIds.put(id, ListenerType.MAIN);
        }
    }
    
    /**
     * 添加通知监听器
     * 
     * 添加新的通知监听器到任务管理器中，用于处理通知相关的事件
     */
    public final void addNotificationListener(NotificationListener listener) {
        if (listener == null) {
            return;
        }
        
        // The listener goes into a ProgressListener array, so every NotificationListener is a
        // ProgressListener.
        int id = listener.hashCode();
        
        // 将监听器添加到通知监听器集合中
        synchronized (notificationListeners) {
            notificationListeners.put(id, listener);
        }
        
        // 记录监听器类型
        listenersByGroup.put(ListenerType.NOTIFICATION, listener);
        
        // 记录监听器ID
        synchronized (listenerIds) {
            listenerIds.put(id, ListenerType.NOTIFICATION);
        }
    }
    
    /**
     * 移除主监听器
     * 
     * 从主监听器集合中移除按类型记录的主监听器
     */
    public final void removeMainListener(int listenerId) {
        ListenerType listenerType = ListenerType.MAIN;
        SparseArray<ProgressListener> listeners = this.getListeners(listenerType);
        
        // 如果监听器集合为空，直接处理并返回
        if (listeners == null) {
            if (listenersByGroup.containsKey(listenerType)) {
                listenersByGroup.remove(listenerType);
            }
            return;
        }
        
        // Removes only the listener last recorded for MAIN, located in the array by reference
        // through indexOfValue; if none was recorded, the array is unchanged.
        synchronized (listeners) {
            // 获取对应监听器
            ProgressListener listener = null;
            if (listenersByGroup.containsKey(listenerType)) {
                listener = listenersByGroup.get(listenerType);
                listenersByGroup.remove(listenerType);
            }
            
            // 如果找到了监听器，从集合中移除
            if (listener != null) {
                int index = listeners.indexOfValue(listener);
                if (index >= 0 && index < listeners.size()) {
                    listeners.removeAt(index);
                }
            }
        }
    }
    
    public final void addDownloadListeners(ArrayList<PendingListener> listeners) {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        
        for (PendingListener listener : listeners) {
            // Each element takes the lock separately; null entries and ones equal to an already
            // pending listener are skipped, so adding [a, a, null] stores a once.
            synchronized (pendingListeners) {
                if (listener != null && !pendingListeners.contains(listener)) {
                    pendingListeners.add(listener);
                }
            }
        }
    }
    
    /**
     * Marks the current task as joined by a duplicate request, then re-attaches the MAIN and SUB
     * listeners to its runner; NOTIFICATION listeners are not re-attached.
     */
    public final void attachToExistingTask() {
        DownloadInfo currentTask = this.currentTask;
        if (currentTask != null && !currentTask.addedToSameTask) {
            currentTask.addedToSameTask = true;
        }
        
        this.notifyListeners(ListenerType.MAIN);
        this.notifyListeners(ListenerType.SUB);
        ErrorResult errorResult = new ErrorResult(1003, "has another same task, add Listener to old task");
    }
    
    // region 核心字段

    /** 当前下载任务 */
    public DownloadInfo currentTask;
    
    /** 任务配置对象 */
    public final DownloadTaskConfig config;
    
    /** 主进度监听器集合 */
    public final SparseArray<ProgressListener> mainListeners;
    
    /** 子进度监听器集合 */
    public final SparseArray<ProgressListener> subListeners;
    
    /** 通知监听器集合 */
    public final SparseArray<ProgressListener> notificationListeners;
    
    /** 按监听器类型存储的监听器映射 */
    public final ConcurrentHashMap<ListenerType, ProgressListener> listenersByGroup = new ConcurrentHashMap<ListenerType, ProgressListener>();
    
    /** 监听器ID到类型的映射 */
    public final SparseArray<ListenerType> listenerIds = new SparseArray<ListenerType>();
    
    /** 是否暂停状态 */
    public boolean paused = false;
    
    /**
     * Handed to binder clients by DownloadServiceStub code 9.
     */
    public DownloadRunner downloadRunner;

    /**
     * Guarded by its own monitor in addDownloadListeners and in the stub's lookup by index.
     */
    public final ArrayList<PendingListener> pendingListeners = new ArrayList<PendingListener>();
    
    // endregion
    
    // region 辅助类字段
    public ExtensionFragmentCallback eventDispatcher;
    /**
     * These helpers start null; the stub sends a null binder for any that is still null.
     */
    public CleanupHandler cleanupHandler;
    public TaskHandler taskHandler;
    public FileCleaner fileCleaner;
    public TaggedHolder serviceNotifier;
    
    // endregion
    
    // region 其他字段
    public int tasksRunning;
    /**
     * Set once to true in the constructor.
     */
    public final boolean allowRedownload;
    /** 下载监听器 */
    public DownloadListener downloadListener;
    /** 下载工具类 */
    public MediaServiceHub downloadStore;
    
    // endregion
}
