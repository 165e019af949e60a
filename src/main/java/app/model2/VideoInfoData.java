/*
 * Immutable detail record for one video: an id, several descriptive strings, a playFrom list,
 * content, the collection flag and an optional historyData entry. equals compares all sixteen
 * fields in constructor order, and hashCode folds the same sixteen with factor 31. historyData is
 * the only field with a null guard in hashCode. Every other reference field must be non-null
 * there, although equals tolerates nulls everywhere.
 */
package app.model2;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class VideoInfoData {
    /**
     * Stores the playFrom ArrayList reference without copying. Later edits to that list change the
     * equals and hashCode results for this object.
     */
    public VideoInfoData(int id, String name, String subTitle, String tags, String year, String actor, String director, String writer, String pic, String weekday, String area, String vodClass, ArrayList playFrom, String content, boolean collection, HistoryItemData historyData) {
        this.id = id;
        this.name = name;
        this.subTitle = subTitle;
        this.tags = tags;
        this.year = year;
        this.actor = actor;
        this.director = director;
        this.writer = writer;
        this.pic = pic;
        this.weekday = weekday;
        this.area = area;
        this.vodClass = vodClass;
        this.playFrom = playFrom;
        this.content = content;
        this.collection = collection;
        this.historyData = historyData;
    }

    /**
     * Returns at the first differing field. playFrom is compared with List.equals, element by
     * element and in order. historyData goes through Intrinsics.areEqual, so two null histories
     * are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoInfoData)) return false;
        VideoInfoData that = (VideoInfoData) other;
        if (this.id != that.id) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.subTitle, that.subTitle)) return false;
        if (!Intrinsics.areEqual(this.tags, that.tags)) return false;
        if (!Intrinsics.areEqual(this.year, that.year)) return false;
        if (!Intrinsics.areEqual(this.actor, that.actor)) return false;
        if (!Intrinsics.areEqual(this.director, that.director)) return false;
        if (!Intrinsics.areEqual(this.writer, that.writer)) return false;
        if (!Intrinsics.areEqual(this.pic, that.pic)) return false;
        if (!Intrinsics.areEqual(this.weekday, that.weekday)) return false;
        if (!Intrinsics.areEqual(this.area, that.area)) return false;
        if (!Intrinsics.areEqual(this.vodClass, that.vodClass)) return false;
        if (!Intrinsics.areEqual(this.playFrom, that.playFrom)) return false;
        if (!Intrinsics.areEqual(this.content, that.content)) return false;
        if (this.collection != that.collection) return false;
        if (!Intrinsics.areEqual(this.historyData, that.historyData)) return false;
        return true;
    }

    /**
     * A null historyData adds 0 at the last step, so the result is just 31 times the hash of the
     * preceding fields. collection adds 1231 or 1237. Across sixteen steps the int overflows and
     * wraps around, as Java arithmetic defines.
     */
    @Override
    public final int hashCode() {
        int result;
        result = Integer.hashCode(this.id);
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.subTitle.hashCode();
        result = 31 * result + this.tags.hashCode();
        result = 31 * result + this.year.hashCode();
        result = 31 * result + this.actor.hashCode();
        result = 31 * result + this.director.hashCode();
        result = 31 * result + this.writer.hashCode();
        result = 31 * result + this.pic.hashCode();
        result = 31 * result + this.weekday.hashCode();
        result = 31 * result + this.area.hashCode();
        result = 31 * result + this.vodClass.hashCode();
        result = 31 * result + this.playFrom.hashCode();
        result = 31 * result + this.content.hashCode();
        result = 31 * result + Boolean.hashCode(this.collection);
        result = 31 * result + (this.historyData == null ? 0 : this.historyData.hashCode());
        return result;
    }

    /**
     * May be null; both equals and hashCode handle that case.
     */
    public final HistoryItemData historyData;

    public final String writer;

    public final boolean collection;

    public final int id;

    public final String actor;

    public final String content;

    public final String tags;

    public final String area;

    public final String year;

    /**
     * vodClass is printed under the label class, so log output does not match the field name.
     */
    @Override
    public final String toString() {
        return "VideoInfoData(id=" + this.id + ", name=" + this.name + ", subTitle=" + this.subTitle + ", tags=" + this.tags + ", year=" + this.year + ", actor=" + this.actor + ", director=" + this.director + ", writer=" + this.writer + ", pic=" + this.pic + ", weekday=" + this.weekday + ", area=" + this.area + ", class=" + this.vodClass + ", playFrom=" + this.playFrom + ", content=" + this.content + ", collection=" + this.collection + ", historyData=" + this.historyData + ")";
    }

    /**
     * Holds the same ArrayList instance the constructor received, exposed as a raw List.
     */
    public final List playFrom;

    public final String pic;

    public final String director;

    public final String weekday;

    public final String vodClass;

    public final String name;

    public final String subTitle;
}
