/*
 * Immutable list-item record for one video: vodId, name, imageUri, remarks, desc and an actor
 * list. A four-argument constructor delegates to the full one with defaults. A short instance
 * therefore compares equal to a full one built with the same defaults.
 */
package app.model2;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class VideoItemData {
    public final List actor;

    public VideoItemData(int vodId, String name, String imageUri, String remarks, String desc, List actor) {
        this.vodId = vodId;
        this.name = name;
        this.imageUri = imageUri;
        this.remarks = remarks;
        this.desc = desc;
        this.actor = actor;
    }

    /**
     * Passes "" for desc and Kotlin's shared EmptyList for actor. EmptyList equals any empty List
     * and hashes to 1 like one does. An instance built here thus matches one built with an empty
     * ArrayList.
     */
    public VideoItemData(int vodId, String name, String imageUri, String remarks) {
        this(vodId, name, imageUri, remarks, "", EmptyList.INSTANCE);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoItemData)) return false;
        VideoItemData that = (VideoItemData) other;
        if (this.vodId != that.vodId) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.imageUri, that.imageUri)) return false;
        if (!Intrinsics.areEqual(this.remarks, that.remarks)) return false;
        if (!Intrinsics.areEqual(this.desc, that.desc)) return false;
        if (!Intrinsics.areEqual(this.actor, that.actor)) return false;
        return true;
    }

    /**
     * Every field is dereferenced, including actor, so the full constructor needs a non-null list;
     * the empty default hashes to 1.
     */
    @Override
    public final int hashCode() {
        int result;
        result = Integer.hashCode(this.vodId);
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.imageUri.hashCode();
        result = 31 * result + this.remarks.hashCode();
        result = 31 * result + this.desc.hashCode();
        result = 31 * result + this.actor.hashCode();
        return result;
    }

    public final String imageUri;

    public final int vodId;

    public final String desc;

    @Override
    public final String toString() {
        return "VideoItemData(vodId=" + this.vodId + ", name=" + this.name + ", imageUri=" + this.imageUri + ", remarks=" + this.remarks + ", desc=" + this.desc + ", actor=" + this.actor + ")";
    }

    public final String name;

    public final String remarks;
}
