/*
 * Compares pairs of list items in two ways, picked by a fixed kind. b compares identity values:
 * the int value for number kinds, or an int id or vodId field for the others. a passes the cast
 * items to h_2.s, or the unboxed ints to areContentsTheSame. The helpers switch on the same kind
 * again, but each of their branches does the same == test, so in practice the kind only decides
 * the casts. Any kind with no case of its own is treated as a ResultEntry list.
 */
package app.adapter;

import androidx.recyclerview.widget.z_2;

import app.model.Series;
import app.model2.HistoryVideoItemData;
import app.model2.IndexVideoInner;
import app.model2.ResultEntry;
import app.player.video.TaskItem;
import o5.h_2;

/**
 * Compares old and new list items for one of many lists. The kind picks the item class and the
 * fields that are compared. A list must use the kind that matches its item class, or the casts
 * throw ClassCastException. The kinds no list in the app makes (0, 1, 3-6, 8, 12, 13, 16, 17, 21-26:
 * other lists' string, row, download, local, keyed, section, typed and label items) are left out.
 */
public final class ItemCallback extends z_2 {
    // Selects which list's item type this callback compares
    public final int kind;

    /**
     * The kind is stored once in a final field, so a callback keeps the same casts for its whole
     * life.
     */
    public ItemCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Returns true when both items carry the same identity value, compared with ==. For example,
     * with kind 7, two Series with id 5 match even if every other field differs.
     */
    @Override // androidx.recyclerview.widget.z_2
    public boolean b(Object oldItem, Object newItem) {
        switch (this.kind) {
            // Kinds 2, 15, 18 and 19 hold boxed numbers. A null item passes the cast but throws
            // NullPointerException at intValue.
            case 2:
                return areItemsTheSame(((Number) oldItem).intValue(), ((Number) newItem).intValue());
            case 7:
                return sameRecordId((Series) oldItem, (Series) newItem);
            // Kinds 9 and 10 both hold history entries and match only on vodId.
            case 9: {
                HistoryVideoItemData oldOption = (HistoryVideoItemData) oldItem;
                HistoryVideoItemData newOption = (HistoryVideoItemData) newItem;
                return oldOption.vodId == newOption.vodId;
            }
            case 10: {
                HistoryVideoItemData oldOption = (HistoryVideoItemData) oldItem;
                HistoryVideoItemData newOption = (HistoryVideoItemData) newItem;
                return oldOption.vodId == newOption.vodId;
            }
            case 11: {
                IndexVideoInner oldChoice = (IndexVideoInner) oldItem;
                IndexVideoInner newChoice = (IndexVideoInner) newItem;
                return oldChoice.id == newChoice.id;
            }
            case 14: {
                TaskItem oldTask = (TaskItem) oldItem;
                TaskItem newTask = (TaskItem) newItem;
                return oldTask.id == newTask.id;
            }
            case 15:
                return areItemsTheSame(((Number) oldItem).intValue(), ((Number) newItem).intValue());
            case 18:
                return areItemsTheSame(((Number) oldItem).intValue(), ((Number) newItem).intValue());
            case 19:
                return areItemsTheSame(((Number) oldItem).intValue(), ((Number) newItem).intValue());
            case 20: {
                ResultEntry oldEntry = (ResultEntry) oldItem;
                ResultEntry newEntry = (ResultEntry) newItem;
                return sameEntryId(oldEntry, newEntry);
            }
            case 27:
                return sameRecordId((Series) oldItem, (Series) newItem);
            case 28:
                return sameRecordId((Series) oldItem, (Series) newItem);
            // Kinds without a case, such as 21, land here and are cast to ResultEntry like kind
            // 20. Items of any other class throw ClassCastException.
            default: {
                ResultEntry oldEntry = (ResultEntry) oldItem;
                ResultEntry newEntry = (ResultEntry) newItem;
                return sameEntryId(oldEntry, newEntry);
            }
        }
    }

    /**
     * Uses the same kind-to-class mapping as b. A new kind must be added to both switches;
     * otherwise, in the switch that lacks it, it falls to the default ResultEntry cast.
     */
    @Override // androidx.recyclerview.widget.z_2
    public boolean a(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 2:
                return areContentsTheSame(((Number) oldItem).intValue(), ((Number) newItem).intValue());
            case 7: {
                Series oldRecord = (Series) oldItem;
                Series newRecord = (Series) newItem;
                return h_2.s(oldRecord, newRecord);
            }
            case 9: {
                HistoryVideoItemData oldOption = (HistoryVideoItemData) oldItem;
                HistoryVideoItemData newOption = (HistoryVideoItemData) newItem;
                return h_2.s(oldOption, newOption);
            }
            case 10: {
                HistoryVideoItemData oldOption = (HistoryVideoItemData) oldItem;
                HistoryVideoItemData newOption = (HistoryVideoItemData) newItem;
                return h_2.s(oldOption, newOption);
            }
            case 11: {
                IndexVideoInner oldChoice = (IndexVideoInner) oldItem;
                IndexVideoInner newChoice = (IndexVideoInner) newItem;
                return h_2.s(oldChoice, newChoice);
            }
            case 14: {
                TaskItem oldTask = (TaskItem) oldItem;
                TaskItem newTask = (TaskItem) newItem;
                return h_2.s(oldTask, newTask);
            }
            case 15:
                return areContentsTheSame(((Number) oldItem).intValue(), ((Number) newItem).intValue());
            case 18:
                return areContentsTheSame(((Number) oldItem).intValue(), ((Number) newItem).intValue());
            case 19:
                return areContentsTheSame(((Number) oldItem).intValue(), ((Number) newItem).intValue());
            case 20: {
                ResultEntry oldEntry = (ResultEntry) oldItem;
                ResultEntry newEntry = (ResultEntry) newItem;
                return h_2.s(oldEntry, newEntry);
            }
            case 27:
                return h_2.s((Series) oldItem, (Series) newItem);
            case 28:
                return h_2.s((Series) oldItem, (Series) newItem);
            // Unlisted kinds again fall back to ResultEntry, as in the default of b.
            default: {
                ResultEntry oldEntry = (ResultEntry) oldItem;
                ResultEntry newEntry = (ResultEntry) newItem;
                return h_2.s(oldEntry, newEntry);
            }
        }
    }

    /**
     * Compares the unboxed values with ==, so 3 and 3 give true and 3 and 4 give false. Every
     * branch, including the default, runs this same test.
     */
    public final boolean areItemsTheSame(int oldValue, int newValue) {
        switch (this.kind) {
            case 2:
                return oldValue == newValue;
            case 15:
                return oldValue == newValue;
            case 18:
                return oldValue == newValue;
            case 19:
                return oldValue == newValue;
            default:
                return oldValue == newValue;
        }
    }

    /**
     * Runs the same == test as areItemsTheSame, so for number kinds b and a always return the same
     * answer for a pair.
     */
    public final boolean areContentsTheSame(int oldValue, int newValue) {
        switch (this.kind) {
            case 2:
                return oldValue == newValue;
            case 15:
                return oldValue == newValue;
            case 18:
                return oldValue == newValue;
            case 19:
                return oldValue == newValue;
            default:
                return oldValue == newValue;
        }
    }

    /**
     * Kind 3 reaches its own case here through the default branch of b. Every case compares ids
     * with ==.
     */
    public final boolean sameEntryId(ResultEntry oldItem, ResultEntry newItem) {
        switch (this.kind) {
            case 3:
                return oldItem.id == newItem.id;
            case 20:
                return oldItem.id == newItem.id;
            default:
                return oldItem.id == newItem.id;
        }
    }

    /**
     * Series kinds 7, 27 and 28 match on id; 28 goes through the default branch.
     */
    public final boolean sameRecordId(Series oldItem, Series newItem) {
        // Two Series with id 12 match whatever their other fields hold. A null item throws
        // NullPointerException when its id is read.
        switch (this.kind) {
            case 7:
                return oldItem.id == newItem.id;
            case 27:
                return oldItem.id == newItem.id;
            default:
                return oldItem.id == newItem.id;
        }
    }

}
