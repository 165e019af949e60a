package app.alert;

/** A dialog's settings that its listeners read at click time: the owner's callback, or null. */
public final class DialogParams {
    public DialogCallback listener;
}
