package app.adapter;

import androidx.recyclerview.widget.z_2;

import app.network.model.TopNotice;
import app.model2.VideoCardData;
import app.model2.VideoItemData;
import o5.h_2;

/**
 * The lists' diff callback. kind picks the item key: 17 compares rank cards (VideoCardData) and 29
 * result items (VideoItemData) by vodId, 26 notices (TopNotice) by id; the other kinds compare the
 * items themselves. Contents are the same when the items are equal.
 */
public final class ItemDiffCallback extends z_2 {
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        switch (kind) {
            case 17:
                return ((VideoCardData) oldItem).vodId == ((VideoCardData) newItem).vodId;
            case 26:
                return ((TopNotice) oldItem).id == ((TopNotice) newItem).id;
            case 29:
                return ((VideoItemData) oldItem).vodId == ((VideoItemData) newItem).vodId;
            default:
                return h_2.s(oldItem, newItem);
        }
    }

    @Override
    public final boolean a(Object oldItem, Object newItem) {
        return h_2.s(oldItem, newItem);
    }
}
