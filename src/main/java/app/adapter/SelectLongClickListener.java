/*
 * Long-press handler for a download entry row that puts the EntryAdapter into multi-select mode.
 * When h_2.s holds for the adapter's ViewState and ClosableMode.INSTANCE, it turns selection mode
 * on, adds the pressed item's videoIndex to the selected ids, calls h_2.x0 on the adapter, redraws
 * the pressed row and consumes the press. In the BackMode state it returns false and changes
 * nothing, and any other state throws NoWhenBranchMatchedException.
 */
package app.adapter;

import android.view.View;

import app.download.scene.UiDownloadItem;
import kotlin.NoWhenBranchMatchedException;
import o5.h_2;
import top.calmetra.talnotia.adapter.multiple.BackMode;
import top.calmetra.talnotia.adapter.multiple.ClosableMode;
import top.calmetra.talnotia.adapter.multiple.ViewState;

public final class SelectLongClickListener implements View.OnLongClickListener {
    /**
     * Kind 0 and every other value run identical steps in onLongClick.
     */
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
        switch (this.kind) {
            case 0:
                ViewState mode = entryAdapter.getState();
                if (h_2.s(mode, closableMode)) {
                    entryAdapter.setSelectionMode(true);
                    entryAdapter.getSelectedIds().add(uiDownloadItem.videoIndex);
                    h_2.x0(entryAdapter);
                    // The position captured at construction is the one redrawn, so it must still
                    // be the item's position when the press happens.
                    entryAdapter.notifyItemChanged(itemPosition);
                    handled = true;
                } else if (!h_2.s(mode, backMode)) {
                    throw new NoWhenBranchMatchedException();
                }
                return handled;
            default:
                ViewState mode2 = entryAdapter.getState();
                if (h_2.s(mode2, closableMode)) {
                    entryAdapter.setSelectionMode(true);
                    entryAdapter.getSelectedIds().add(uiDownloadItem.videoIndex);
                    h_2.x0(entryAdapter);
                    entryAdapter.notifyItemChanged(itemPosition);
                    handled = true;
                } else if (!h_2.s(mode2, backMode)) {
                    throw new NoWhenBranchMatchedException();
                }
                return handled;
        }
    }
}
