/*
 * Holds the six arguments of one dispatcher action so the call can be handed around as a Runnable;
 * run forwards key, model id, action type, model box and listener unchanged to handleAction on the
 * given manager's dispatcher.
 */
package app.download3;

import app.model.ActionListener;
import app.model.ModelBox;

public final class ActionRunnable implements Runnable {
    public final int actionType;
    public final String key;
    public final ModelBox modelBox;
    public final long modelId;
    public final AdManager manager;
    public final ActionListener listener;

    public ActionRunnable(AdManager manager, String key, long modelId, int actionType, ModelBox modelBox, ActionListener listener) {
        this.manager = manager;
        this.key = key;
        this.modelId = modelId;
        this.actionType = actionType;
        this.modelBox = modelBox;
        this.listener = listener;
    }

    @Override
    public final void run() {
        manager.dispatcher.handleAction(key, modelId, actionType, modelBox, listener);
    }
}
