/*
 * Serves binder calls for a download task held by a DownloadServiceImpl. Each transaction code
 * from 1 to 16 checks the interface descriptor, reads any int arguments, takes one value from the
 * implementation's taskManager and writes it back as a parcelled object, a count, or a strong
 * binder wrapping a local listener or handler. The listener codes translate an int into a
 * ListenerType and read the matching SparseArray of the manager under that array's lock. Codes it
 * does not handle fall through to Binder.onTransact, and asBinder hands out the stub itself.
 */
package app.download.task;

import app.aidl.CleanupHandlerWrapper;
import app.aidl.Constants;
import app.aidl.DownloadListenerWrapper;
import app.aidl.DownloadServiceImpl;
import app.aidl.ExtensionCallbackWrapper;
import app.aidl.FileCleanerWrapper;
import app.aidl.HandlerHolder;
import app.aidl.PendingListenerWrapper;
import app.aidl.ProgressListenerWrapper;
import app.aidl.ScheduledFutureWrapper;
import app.aidl.TaggedHolderWrapper;
import app.aidl.TaskHandlerWrapper;
import app.core.CleanupHandler;
import app.core.TaskHandler;
import app.file.FileCleaner;
import app.listener.DownloadListener;
import app.listener.ExtensionFragmentCallback;
import app.listener.PendingListener;
import app.listener.ProgressListener;
import app.model.ListenerType;
import app.runner.DownloadRunner;
import ui.TaggedHolder;

import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.SparseArray;

/**
 * Every handled case casts this to DownloadServiceImpl, so a subclass of any other type fails with
 * ClassCastException on its first handled call.
 */
public abstract class DownloadServiceStub extends Binder implements IInterface {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        ProgressListener listener = null;

        switch (code) {
            // Descriptor query from the binder framework; the string written here must match the
            // one each case enforces, or clients get a descriptor mismatch.
            case IBinder.INTERFACE_TRANSACTION: {
                reply.writeString("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                return true;
            }
            case 1: {
                // Throws SecurityException when the caller's interface token names another
                // interface, before any argument is read.
                data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                DownloadInfo result = ((DownloadServiceImpl) this).taskManager.currentTask;
                reply.writeNoException();
                // The leading 1 or 0 tells the reader whether a parcelled DownloadInfo follows;
                // flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                if (result != null) {
                    reply.writeInt(1);
                    result.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            
            case 2: {
                data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                TaskHandler result = ((DownloadServiceImpl) this).taskManager.taskHandler;
                // A null field is sent as a null binder rather than an empty wrapper, so the
                // client can tell that no handler is set.
                IBinder binder = (result == null) ? null : new TaskHandlerWrapper(result);
                reply.writeNoException();
                reply.writeStrongBinder(binder);
                return true;
            }
            
            case 3: {
                data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                int listenerType = data.readInt();
                String tag = Constants.TAG;
                
                // Type codes: 1 is SUB, 2 is NOTIFICATION, and every other value, including 0 and
                // negatives, falls back to MAIN.
                ListenerType type = (listenerType == 1) ? 
                    ListenerType.SUB : 
                    (listenerType == 2) ? ListenerType.NOTIFICATION : ListenerType.MAIN;
                
                SparseArray<ProgressListener> listeners = ((DownloadServiceImpl) this).taskManager.getListeners(type);
                int count = 0;
                if (listeners != null) {
                    // The size is read under the array's lock, the same lock DownloadTaskManager
                    // takes when it adds or removes listeners.
                    synchronized (listeners) {
                        count = listeners.size();
                    }
                }
                reply.writeNoException();
                reply.writeInt(count);
                return true;
            }
            
            case 4: {
                data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                int listenerType = data.readInt();
                int index = data.readInt();
                String tag = Constants.TAG;
                
                ListenerType type = (listenerType == 1) ? 
                    ListenerType.SUB : 
                    (listenerType == 2) ? ListenerType.NOTIFICATION : ListenerType.MAIN;
                
                SparseArray<ProgressListener> listeners = ((DownloadServiceImpl) this).taskManager.getListeners(type);
                
                // The index is positional, not a listener id: keyAt walks the keys in ascending
                // order, so index 0 over keys {7, 3} returns the listener stored under 3. A
                // negative or too large index yields a null binder.
                if (listeners != null && index >= 0) {
                    synchronized (listeners) {
                        if (index < listeners.size()) {
                            int key = listeners.keyAt(index);
                            listener = listeners.get(key);
                        }
                    }
                }
                // Only type code 1 (SUB) is wrapped as non-main; NOTIFICATION and MAIN are both
                // passed as main.
                boolean isMainListener = (listenerType != 1);
                Handler handler = HandlerHolder.handler;
                IBinder binder = (listener == null) ? null : new ProgressListenerWrapper(listener, isMainListener);
                reply.writeNoException();
                reply.writeStrongBinder(binder);
                return true;
            }
            
            case 5: {
                data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                int listenerType = data.readInt();
                
                DownloadServiceImpl service = (DownloadServiceImpl) this;
                String tag = Constants.TAG;
                ListenerType type = (listenerType == 1) ? 
                    ListenerType.SUB : 
                    (listenerType == 2) ? ListenerType.NOTIFICATION : ListenerType.MAIN;
                
                // Returns the single listener last recorded for the type in listenersByGroup, not
                // an entry of the per-type array read by code 4.
                listener = service.taskManager.listenersByGroup.get(type);
                boolean isMainListener = (listenerType != 1);
                Handler handler = HandlerHolder.handler;
                IBinder binder = (listener == null) ? null : new ProgressListenerWrapper(listener, isMainListener);
                reply.writeNoException();
                reply.writeStrongBinder(binder);
                return true;
            }
            
            case 6: {
                data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                ExtensionFragmentCallback result = ((DownloadServiceImpl) this).taskManager.eventDispatcher;
                IBinder binder = (result == null) ? null : new ExtensionCallbackWrapper(result);
                reply.writeNoException();
                reply.writeStrongBinder(binder);
                return true;
            }
            
            case 7: {
                data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                DownloadListener result = ((DownloadServiceImpl) this).taskManager.downloadListener;
                IBinder binder = (result == null) ? null : new DownloadListenerWrapper(result);
                reply.writeNoException();
                reply.writeStrongBinder(binder);
                return true;
            }
            
            // Codes 8, 10 and 13 answer with a null binder whatever the manager holds.
            case 8: {
                data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                ((DownloadServiceImpl) this).taskManager.getClass();
                reply.writeNoException();
                reply.writeStrongBinder(null);
                return true;
            }
            
            case 9: {
                data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                DownloadRunner result = ((DownloadServiceImpl) this).taskManager.downloadRunner;
                // The download runner is handed out through a ScheduledFutureWrapper.
                IBinder binder = (result == null) ? null : new ScheduledFutureWrapper(result);
                reply.writeNoException();
                reply.writeStrongBinder(binder);
                return true;
            }
            
            case 10: {
                data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                ((DownloadServiceImpl) this).taskManager.getClass();
                reply.writeNoException();
                reply.writeStrongBinder(null);
                return true;
            }
            
            case 11: {
                data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                CleanupHandler result = ((DownloadServiceImpl) this).taskManager.cleanupHandler;
                IBinder binder = (result == null) ? null : new CleanupHandlerWrapper(result);
                reply.writeNoException();
                reply.writeStrongBinder(binder);
                return true;
            }
            
            case 12: {
                data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                FileCleaner result = ((DownloadServiceImpl) this).taskManager.fileCleaner;
                IBinder binder = (result == null) ? null : new FileCleanerWrapper(result);
                reply.writeNoException();
                reply.writeStrongBinder(binder);
                return true;
            }
            
            case 13: {
                data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                DownloadTaskManager manager = ((DownloadServiceImpl) this).taskManager;
                manager.getClass();
                Handler handler = HandlerHolder.handler;
                reply.writeNoException();
                reply.writeStrongBinder(null);
                return true;
            }
            
            case 14: {
                data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                TaggedHolder result = ((DownloadServiceImpl) this).taskManager.serviceNotifier;
                IBinder binder = (result == null) ? null : new TaggedHolderWrapper(result);
                reply.writeNoException();
                reply.writeStrongBinder(binder);
                return true;
            }
            
            case 15: {
                data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                // Count of pending listeners, read without the list lock that code 16 and
                // addDownloadListeners take.
                int size = ((DownloadServiceImpl) this).taskManager.pendingListeners.size();
                reply.writeNoException();
                reply.writeInt(size);
                return true;
            }
            
            case 16: {
                data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                int index = data.readInt();
                DownloadTaskManager manager = ((DownloadServiceImpl) this).taskManager;
                PendingListener pendingListener = null;
                
                // Lookup under the list's lock; an index at or beyond the current size gives a
                // null binder.
                synchronized (manager.pendingListeners) {
                    if (index < manager.pendingListeners.size()) {
                        pendingListener = manager.pendingListeners.get(index);
                    }
                }
                
                IBinder binder = (pendingListener == null) ? null : new PendingListenerWrapper(pendingListener);
                reply.writeNoException();
                reply.writeStrongBinder(binder);
                return true;
            }
        }
        
        // Unhandled codes go to Binder's default handling, which returns false for codes it does
        // not know.
        return super.onTransact(code, data, reply, flags);
    }

    /**
     * The stub is its own binder, as for any local IInterface.
     */
    @Override
    public final IBinder asBinder() {
        return this;
    }
}
