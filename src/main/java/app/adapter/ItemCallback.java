package app.adapter;

import androidx.recyclerview.widget.z_2;

import app.download.scene.UiDownloadItem;
import app.download.scene.UiLocalItem;
import app.model2.ChoiceItem;
import app.model2.KeyedItem;
import app.model2.LabelItem;
import app.model2.ListItem;
import app.model2.OptionItem;
import app.model2.ResultEntry;
import app.model2.SectionItem;
import app.model2.TypedItem;
import app.player.video.DownloadTaskItem;
import app.records.StoredRecord;
import o5.h_2;

/**
 * Compares old and new list items for one of many lists. The kind picks the item class and the
 * fields that are compared. A list must use the kind that matches its item class, or the casts
 * throw ClassCastException.
 */
public final class ItemCallback extends z_2 {
    // Selects which list's item type this callback compares
    public final int kind;

    /**
     * The kind is fixed for the life of the callback. Lists with different item classes need
     * separate instances.
     */
    public ItemCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Identity check: each kind compares only a key (id, key, coordinates or enum type), so an
     * item whose other fields change still counts as the same item. Reading a field of a null item
     * throws NullPointerException.
     */
    @Override // androidx.recyclerview.widget.z_2
    public boolean b(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0: {
                String oldString = (String) oldItem;
                String newString = (String) newItem;
                return stringsEqualForItems(oldString, newString);
            }
            case 1: {
                ListItem oldListItem = (ListItem) oldItem;
                ListItem newListItem = (ListItem) newItem;
                return sameFieldId(oldListItem, newListItem);
            }
            case 2:
                // Boxed numbers are narrowed with intValue, so two Long values that differ only
                // above the low 32 bits compare equal here.
                return areItemsTheSame(((Number) oldItem).intValue(), ((Number) newItem).intValue());
            case 3: {
                ResultEntry oldEntry = (ResultEntry) oldItem;
                ResultEntry newEntry = (ResultEntry) newItem;
                return sameEntryId(oldEntry, newEntry);
            }
            case 4: {
                String oldString = (String) oldItem;
                String newString = (String) newItem;
                return stringsEqualForItems(oldString, newString);
            }
            case 5: {
                ListItem oldListItem = (ListItem) oldItem;
                ListItem newListItem = (ListItem) newItem;
                return sameFieldId(oldListItem, newListItem);
            }
            case 6: {
                ListItem oldListItem = (ListItem) oldItem;
                ListItem newListItem = (ListItem) newItem;
                return sameFieldId(oldListItem, newListItem);
            }
            case 7:
                return sameRecordId((StoredRecord) oldItem, (StoredRecord) newItem);
            case 8: {
                UiDownloadItem oldDownload = (UiDownloadItem) oldItem;
                UiDownloadItem newDownload = (UiDownloadItem) newItem;
                // Identity is the pair of group id and item index. The same index in another group
                // is a different item.
                return hasSameCoordinates(oldDownload, newDownload);
            }
            case 9: {
                OptionItem oldOption = (OptionItem) oldItem;
                OptionItem newOption = (OptionItem) newItem;
                return oldOption.id == newOption.id;
            }
            case 10: {
                OptionItem oldOption = (OptionItem) oldItem;
                OptionItem newOption = (OptionItem) newItem;
                return oldOption.id == newOption.id;
            }
            case 11: {
                ChoiceItem oldChoice = (ChoiceItem) oldItem;
                ChoiceItem newChoice = (ChoiceItem) newItem;
                return oldChoice.id == newChoice.id;
            }
            case 12: {
                UiLocalItem oldLocal = (UiLocalItem) oldItem;
                UiLocalItem newLocal = (UiLocalItem) newItem;
                return oldLocal.getId() == newLocal.getId();
            }
            case 13: {
                DownloadTaskItem oldTask = (DownloadTaskItem) oldItem;
                DownloadTaskItem newTask = (DownloadTaskItem) newItem;
                return oldTask.id == newTask.id;
            }
            case 14: {
                DownloadTaskItem oldTask = (DownloadTaskItem) oldItem;
                DownloadTaskItem newTask = (DownloadTaskItem) newItem;
                return oldTask.id == newTask.id;
            }
            case 15:
                return areItemsTheSame(((Number) oldItem).intValue(), ((Number) newItem).intValue());
            case 16: {
                KeyedItem oldKeyed = (KeyedItem) oldItem;
                KeyedItem newKeyed = (KeyedItem) newItem;
                // Identity is the key field, checked with the same helper that the content check
                // applies to whole items.
                return h_2.s(oldKeyed.key, newKeyed.key);
            }
            case 17: {
                SectionItem oldSection = (SectionItem) oldItem;
                SectionItem newSection = (SectionItem) newItem;
                return oldSection.id == newSection.id;
            }
            case 18:
                return areItemsTheSame(((Number) oldItem).intValue(), ((Number) newItem).intValue());
            case 19:
                return areItemsTheSame(((Number) oldItem).intValue(), ((Number) newItem).intValue());
            case 20: {
                ResultEntry oldEntry = (ResultEntry) oldItem;
                ResultEntry newEntry = (ResultEntry) newItem;
                return sameEntryId(oldEntry, newEntry);
            }
            case 21: {
                String oldString = (String) oldItem;
                String newString = (String) newItem;
                return stringsEqualForItems(oldString, newString);
            }
            case 22: {
                UiDownloadItem oldDownload = (UiDownloadItem) oldItem;
                UiDownloadItem newDownload = (UiDownloadItem) newItem;
                return hasSameCoordinates(oldDownload, newDownload);
            }
            case 23: {
                TypedItem oldTyped = (TypedItem) oldItem;
                TypedItem newTyped = (TypedItem) newItem;
                // Items match when their type constants match, so two items of one type in a list
                // share an identity. A null type throws NullPointerException.
                return oldTyped.type.ordinal() == newTyped.type.ordinal();
            }
            case 24: {
                String oldString = (String) oldItem;
                String newString = (String) newItem;
                return stringsEqualForItems(oldString, newString);
            }
            case 25:
                return areItemsTheSame(((Number) oldItem).intValue(), ((Number) newItem).intValue());
            case 26: {
                LabelItem oldLabel = (LabelItem) oldItem;
                LabelItem newLabel = (LabelItem) newItem;
                return oldLabel.id == newLabel.id;
            }
            case 27:
                return sameRecordId((StoredRecord) oldItem, (StoredRecord) newItem);
            case 28:
                return sameRecordId((StoredRecord) oldItem, (StoredRecord) newItem);
            // Kinds without a case, including 29 and above and negative values, treat both items
            // as ResultEntry and match on id.
            default: {
                ResultEntry oldEntry = (ResultEntry) oldItem;
                ResultEntry newEntry = (ResultEntry) newItem;
                return sameEntryId(oldEntry, newEntry);
            }
        }
    }

    /**
     * Content check: every kind passes the whole pair of items to h_2.s, except the int kinds.
     * Those reuse the value comparison, so they give the same answer as the identity check.
     */
    @Override // androidx.recyclerview.widget.z_2
    public boolean a(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0: {
                String oldString = (String) oldItem;
                String newString = (String) newItem;
                return stringsEqual(oldString, newString);
            }
            case 1: {
                ListItem oldListItem = (ListItem) oldItem;
                ListItem newListItem = (ListItem) newItem;
                return h_2.s(oldListItem, newListItem);
            }
            case 2:
                return areContentsTheSame(((Number) oldItem).intValue(), ((Number) newItem).intValue());
            case 3: {
                ResultEntry oldEntry = (ResultEntry) oldItem;
                ResultEntry newEntry = (ResultEntry) newItem;
                return h_2.s(oldEntry, newEntry);
            }
            case 4: {
                String oldString = (String) oldItem;
                String newString = (String) newItem;
                return stringsEqual(oldString, newString);
            }
            case 5: {
                ListItem oldListItem = (ListItem) oldItem;
                ListItem newListItem = (ListItem) newItem;
                return h_2.s(oldListItem, newListItem);
            }
            case 6: {
                ListItem oldListItem = (ListItem) oldItem;
                ListItem newListItem = (ListItem) newItem;
                return h_2.s(oldListItem, newListItem);
            }
            case 7: {
                StoredRecord oldRecord = (StoredRecord) oldItem;
                StoredRecord newRecord = (StoredRecord) newItem;
                return h_2.s(oldRecord, newRecord);
            }
            case 8: {
                UiDownloadItem oldDownload = (UiDownloadItem) oldItem;
                UiDownloadItem newDownload = (UiDownloadItem) newItem;
                return h_2.s(oldDownload, newDownload);
            }
            case 9: {
                OptionItem oldOption = (OptionItem) oldItem;
                OptionItem newOption = (OptionItem) newItem;
                return h_2.s(oldOption, newOption);
            }
            case 10: {
                OptionItem oldOption = (OptionItem) oldItem;
                OptionItem newOption = (OptionItem) newItem;
                return h_2.s(oldOption, newOption);
            }
            case 11: {
                ChoiceItem oldChoice = (ChoiceItem) oldItem;
                ChoiceItem newChoice = (ChoiceItem) newItem;
                return h_2.s(oldChoice, newChoice);
            }
            case 12: {
                UiLocalItem oldLocal = (UiLocalItem) oldItem;
                UiLocalItem newLocal = (UiLocalItem) newItem;
                return h_2.s(oldLocal, newLocal);
            }
            case 13: {
                DownloadTaskItem oldTask = (DownloadTaskItem) oldItem;
                DownloadTaskItem newTask = (DownloadTaskItem) newItem;
                return h_2.s(oldTask, newTask);
            }
            case 14: {
                DownloadTaskItem oldTask = (DownloadTaskItem) oldItem;
                DownloadTaskItem newTask = (DownloadTaskItem) newItem;
                return h_2.s(oldTask, newTask);
            }
            case 15:
                return areContentsTheSame(((Number) oldItem).intValue(), ((Number) newItem).intValue());
            case 16: {
                KeyedItem oldKeyed = (KeyedItem) oldItem;
                KeyedItem newKeyed = (KeyedItem) newItem;
                return h_2.s(oldKeyed, newKeyed);
            }
            case 17: {
                SectionItem oldSection = (SectionItem) oldItem;
                SectionItem newSection = (SectionItem) newItem;
                return h_2.s(oldSection, newSection);
            }
            case 18:
                return areContentsTheSame(((Number) oldItem).intValue(), ((Number) newItem).intValue());
            case 19:
                return areContentsTheSame(((Number) oldItem).intValue(), ((Number) newItem).intValue());
            case 20: {
                ResultEntry oldEntry = (ResultEntry) oldItem;
                ResultEntry newEntry = (ResultEntry) newItem;
                return h_2.s(oldEntry, newEntry);
            }
            case 21: {
                String oldString = (String) oldItem;
                String newString = (String) newItem;
                return stringsEqual(oldString, newString);
            }
            case 22: {
                UiDownloadItem oldDownload = (UiDownloadItem) oldItem;
                UiDownloadItem newDownload = (UiDownloadItem) newItem;
                return h_2.s(oldDownload, newDownload);
            }
            case 23: {
                TypedItem oldTyped = (TypedItem) oldItem;
                TypedItem newTyped = (TypedItem) newItem;
                return h_2.s(oldTyped, newTyped);
            }
            case 24: {
                String oldString = (String) oldItem;
                String newString = (String) newItem;
                return stringsEqual(oldString, newString);
            }
            case 25:
                return areContentsTheSame(((Number) oldItem).intValue(), ((Number) newItem).intValue());
            case 26: {
                LabelItem oldLabel = (LabelItem) oldItem;
                LabelItem newLabel = (LabelItem) newItem;
                return h_2.s(oldLabel, newLabel);
            }
            case 27:
                return h_2.s((StoredRecord) oldItem, (StoredRecord) newItem);
            case 28:
                return h_2.s((StoredRecord) oldItem, (StoredRecord) newItem);
            default: {
                ResultEntry oldEntry = (ResultEntry) oldItem;
                ResultEntry newEntry = (ResultEntry) newItem;
                return h_2.s(oldEntry, newEntry);
            }
        }
    }

    /**
     * For int items, identity and content use the same test, so two values are never the same item
     * with changed content.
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
     * This is reached from kinds 2, 15, 18, 19 and 25; the last goes through the default branch.
     * Every branch compares the raw values.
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
     * Content rule for the string kinds 0, 4, 21 and 24; 24 reaches the default branch. Every
     * branch calls the same helper, so changing one kind's rule means giving it its own branch
     * here.
     */
    public final boolean stringsEqual(String oldItem, String newItem) {
        switch (this.kind) {
            case 0:
                return h_2.s(oldItem, newItem);
            case 4:
                return h_2.s(oldItem, newItem);
            case 21:
                return h_2.s(oldItem, newItem);
            default:
                return h_2.s(oldItem, newItem);
        }
    }

    /**
     * For string kinds the whole string serves as both key and content, passed to the same helper
     * as in stringsEqual.
     */
    public final boolean stringsEqualForItems(String oldItem, String newItem) {
        switch (this.kind) {
            case 0:
                return h_2.s(oldItem, newItem);
            case 4:
                return h_2.s(oldItem, newItem);
            case 21:
                return h_2.s(oldItem, newItem);
            default:
                return h_2.s(oldItem, newItem);
        }
    }

    /**
     * ListItem kinds 1, 5 and 6 match on id; 6 reaches the default branch.
     */
    public final boolean sameFieldId(ListItem oldItem, ListItem newItem) {
        switch (this.kind) {
            case 1:
                return oldItem.id == newItem.id;
            case 5:
                return oldItem.id == newItem.id;
            default:
                return oldItem.id == newItem.id;
        }
    }

    /**
     * ResultEntry kinds 3 and 20, and any kind without a case, match on id. The shared callback in
     * ListItemAdapter uses kind 20.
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
     * StoredRecord kinds 7, 27 and 28 match on id; 28 goes through the default branch.
     */
    public final boolean sameRecordId(StoredRecord oldItem, StoredRecord newItem) {
        switch (this.kind) {
            case 7:
                return oldItem.id == newItem.id;
            case 27:
                return oldItem.id == newItem.id;
            default:
                return oldItem.id == newItem.id;
        }
    }

    /**
     * Both fields must match; kinds 8 and 22 use this.
     */
    public final boolean hasSameCoordinates(UiDownloadItem oldItem, UiDownloadItem newItem) {
        switch (this.kind) {
            case 8:
                return oldItem.groupId == newItem.groupId && oldItem.itemIndex == newItem.itemIndex;
            default:
                return oldItem.groupId == newItem.groupId && oldItem.itemIndex == newItem.itemIndex;
        }
    }
}
