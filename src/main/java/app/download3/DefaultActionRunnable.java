/*
 * Same deferred dispatcher call as the other action runnables, except the action type is fixed at
 * 2, so handleAction ends with showNative unless an earlier branch, such as opening an installed
 * app or the market, returns first.
 */
package app.download3;

import app.model.ActionListener;
import app.model.ModelBox;

public final class DefaultActionRunnable implements Runnable {
    public final int actionType;
    public final String key;
    public final ModelBox modelBox;
    public final long modelId;
    public final AdManager manager;
    public final ActionListener listener;

    public DefaultActionRunnable(AdManager manager, String key, long modelId, ModelBox modelBox, ActionListener listener) {
        this.manager = manager;
        this.key = key;
        this.modelId = modelId;
        this.actionType = 2;
        this.modelBox = modelBox;
        this.listener = listener;
    }

    @Override
    public final void run() {
        manager.dispatcher.handleAction(key, modelId, actionType, modelBox, listener);
    }
}
