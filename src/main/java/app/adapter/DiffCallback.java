/*
 * Compares pairs of list items for one of several item kinds, chosen by viewType at construction,
 * so one class serves many adapters. Method b decides whether two items stand for the same entry,
 * using a key that depends on the kind. Method a decides whether two items are equal in content,
 * using h_2.s or reference identity. Both cast without checks, so viewType must match the list's
 * item class.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.model.Series;
import app.model2.FromData;
import app.model2.VideoItemData;
import app.download.scene.UiDownloadItem;
import app.download.scene.UiLocalItem;
import app.ui.DisplayItem;
import o5.h_2;

/**
 * viewType picks the item class. 0 is FromData, 1 and 2 are VideoItemData, 3 is Series, and any
 * other value is DisplayItem (8 is UiDownloadItem, 12 UiLocalItem, 21 a word). Items of another class fail with ClassCastException where cast.
 */
public final class DiffCallback extends androidx.recyclerview.widget.z_2 {
    /**
     * Fixed at construction; every call to a or b switches on it.
     */
    public final int viewType;

    public DiffCallback(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Kinds 0 to 3, 8, 12 and 22 compare the whole items with h_2.s; every other kind, 21
     * included, counts two items equal only when they are the same object.
     */
    @Override
    public final boolean a(Object obj, Object obj2) {
        boolean same;
        int type = this.viewType;
        switch (type) {
            case 0:
                return h_2.s(obj, obj2);
            case 1:
                VideoItemData videoItemData = (VideoItemData) obj;
                VideoItemData videoItemData2 = (VideoItemData) obj2;
                switch (type) {
                    case 1:
                        return h_2.s(videoItemData, videoItemData2);
                    default:
                        return h_2.s(videoItemData, videoItemData2);
                }
            case 2:
                VideoItemData videoItemData3 = (VideoItemData) obj;
                VideoItemData videoItemData4 = (VideoItemData) obj2;
                switch (type) {
                    case 1:
                        return h_2.s(videoItemData3, videoItemData4);
                    default:
                        return h_2.s(videoItemData3, videoItemData4);
                }
            case 3:
            case 8:
            case 12:
            case 22:
                return h_2.s(obj, obj2);
            default:
                // Reference identity: two separately built but equal items count as different
                // here.
                same = obj == obj2;
                break;
        }
        return same;
    }

    /**
     * Returns true when both items share the key for their kind: FromData code, VideoItemData
     * vodId, Series id, UiDownloadItem uuid, UiLocalItem getId(), the whole word for 21, and
     * DisplayItem id for any other kind.
     */
    @Override
    public final boolean b(Object obj, Object obj2) {
        boolean result = false;
        switch (this.viewType) {
            case 0:
                FromData fromData = (FromData) obj;
                FromData fromData2 = (FromData) obj2;
                return h_2.s(fromData.code, fromData2.code);
            case 1:
                VideoItemData videoItemData = (VideoItemData) obj;
                VideoItemData videoItemData2 = (VideoItemData) obj2;
                switch (this.viewType) {
                    case 1:
                        // For example, two VideoItemData with vodId 42 count as the same entry
                        // even if their other fields differ.
                        if (videoItemData.vodId != videoItemData2.vodId) {
                            break;
                        } else {
                            result = true;
                            break;
                        }
                    default:
                        if (videoItemData.vodId != videoItemData2.vodId) {
                            break;
                        } else {
                            result = true;
                            break;
                        }
                }
                return result;
            case 2:
                VideoItemData videoItemData3 = (VideoItemData) obj;
                VideoItemData videoItemData4 = (VideoItemData) obj2;
                switch (this.viewType) {
                    case 1:
                        if (videoItemData3.vodId != videoItemData4.vodId) {
                            break;
                        } else {
                            result = true;
                            break;
                        }
                    default:
                        if (videoItemData3.vodId != videoItemData4.vodId) {
                            break;
                        } else {
                            result = true;
                            break;
                        }
                }
                return result;
            case 3:
                // Kind 3 matches Series by id, so a renamed series is still the same entry.
                Series series = (Series) obj;
                Series series2 = (Series) obj2;
                return series.id == series2.id;
            case 8:
            case 22:
                // The downloading screen's rows (DownloadTaskAdapter) and one video's episodes (EntryAdapter): one per Aria task.
                return h_2.s(((UiDownloadItem) obj).uuid, ((UiDownloadItem) obj2).uuid);
            case 12:
                // The local downloads' rows (FileAdapter): one per video.
                return ((UiLocalItem) obj).getId() == ((UiLocalItem) obj2).getId();
            case 21:
                // The search entry's word tags (PanelAdapter): one per word.
                return h_2.s(obj, obj2);
            default:
                // Any viewType not listed above, for example 5, is treated as DisplayItem and
                // matched by id.
                DisplayItem displayItem = (DisplayItem) obj;
                DisplayItem displayItem2 = (DisplayItem) obj2;
                return displayItem.id == displayItem2.id;
        }
    }
}
