/*
 * A Runnable that performs one of three actions chosen by an int code. Codes 0 and 1 run a
 * CollectStore held in state: 0 does so only if the AtomicBoolean in its ComponentHolder was not
 * already set, and 1 does so unconditionally. Any other code shows a failure prompt, then looks up
 * a model by the String in state and sets its download state to -4 if it has listeners.
 */
package app.download4;

import app.download3.DownloadDispatcher;

import app.holder.ComponentHolder;

import app.download.task.DownloadInfo;

import tasks.TaskListener;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run: 0, 1, or anything else.
     */
    public final int action;
    /**
     * Only action 0 reads this, as a ComponentHolder.
     */
    public final Object callback;

    /**
     * The second argument is stored as callback and the third as state.
     */
    public TaskRunnable(int action, Object args, Object callerRef) {
        this.action = action;
        this.callback = args;
        this.state = callerRef;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object target = this.state;
        switch (action) {
            case 0:
                ComponentHolder holder = (ComponentHolder) this.callback;
                // The flag is set before execute, so any later run that shares this holder returns
                // without executing.
                if (!((AtomicBoolean) holder.second).get()) {
                    AtomicBoolean atomicBoolean = (AtomicBoolean) holder.second;
                    atomicBoolean.set(true);
                    ((CollectStore)target).execute();
                    return;
                } else {
                    return;
                }
            case 1:

                ((CollectStore) target).execute();
                break;
            default:

                Sdk.getInstance().showMessage(3, Sdk.getContext(), null, "下载失败，请重试！", null, 0);
                // Here state must be the String key used for the lookup.
                NavInfoStore adModel = DownloadDispatcher.getInstance().getAdModel((String)target);
                // Nothing further happens when no model is found or it has no listeners; the state
                // is then left as it was.
                if(adModel != null && adModel.listenerMap.size() != 0) {
                    ArrayList<TaskListener> listeners = CommentStore.toList(adModel.listenerMap);
                    int n = listeners.size();
                    for (int i = 0; i < n; i++) {
                        listeners.get(i).getClass();
                    }
                    DownloadInfo info = adModel.downloadInfo;
                    if (info != null) {
                        info.setState(-4);
                    }
                }
                break;
        }
    }
    /**
     * Holds a CollectStore for actions 0 and 1 and a String key for the others.
     */
    public final Object state;
}
