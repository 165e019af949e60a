package app.adapter;

import android.view.View;

import app.download.scene.UiDownloadItem;
import errors.UnmatchedBranchException;
import lang.Checks;
import list.BackMode;
import list.ClosableMode;
import list.ListMode;

/**
 * Long press on a download entry. It starts selection mode in the closable state, is ignored in
 * the back state, and throws in any other state.
 */
public final class SelectLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final EntryAdapter adapter;
    public final UiDownloadItem item;
    public final int position;

    public SelectLongClickListener(EntryAdapter entryAdapter, UiDownloadItem uiDownloadItem, int position, int kind) {
        this.kind = kind;
        this.adapter = entryAdapter;
        this.item = uiDownloadItem;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        BackMode backMode = BackMode.INSTANCE;
        ClosableMode closableMode = ClosableMode.INSTANCE;
        boolean handled = false;
        int itemPosition = this.position;
        UiDownloadItem uiDownloadItem = this.item;
        EntryAdapter entryAdapter = this.adapter;
        // Both kinds run the same code.
        switch (this.kind) {
            case 0:
                ListMode mode = entryAdapter.getState3();
                if (Checks.matches(mode, closableMode)) {
                    // Turns selection mode on before the id is added, so the refresh sees both
                    // changes.
                    entryAdapter.setSelectionMode(true);
                    entryAdapter.selectedIds.add(uiDownloadItem.videoIndex);
                    Checks.refreshAdapter(entryAdapter);
                    entryAdapter.notifyItemChanged(itemPosition);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    handled = true;
                } else if (!Checks.matches(mode, backMode)) {
                    // Any list mode besides these two is an unexpected state and fails loudly.
                    throw new UnmatchedBranchException();
                }
                return handled;
            default:
                ListMode mode2 = entryAdapter.getState3();
                if (Checks.matches(mode2, closableMode)) {
                    entryAdapter.setSelectionMode(true);
                    entryAdapter.selectedIds.add(uiDownloadItem.videoIndex);
                    Checks.refreshAdapter(entryAdapter);
                    entryAdapter.notifyItemChanged(itemPosition);
                    handled = true;
                } else if (!Checks.matches(mode2, backMode)) {
                    throw new UnmatchedBranchException();
                }
                return handled;
        }
    }
}
