/*
 * Immutable row model for a download entry: name, indexName, videoId, videoIndex, uuid, cover and
 * the current DownloadState. equals tests all seven fields, the ints directly and the rest through
 * o5.h_2.s, and hashCode combines the same seven. Because state takes part, a change in progress
 * or speed alone gives a different hash.
 */
package app.download.scene;

import app.util.CommonUtils;

public final class UiDownloadItem {
    public final String name;
    public final String indexName;
    public final int videoId;
    public final int videoIndex;
    public final String uuid;
    public final String cover;
    public final DownloadState state;

    public UiDownloadItem(String str, String str2, int i, int i2, String str3, String str4, DownloadState downloadState) {
        this.name = str;
        this.indexName = str2;
        this.videoId = i;
        this.videoIndex = i2;
        this.uuid = str3;
        this.cover = str4;
        this.state = downloadState;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiDownloadItem)) {
            return false;
        }
        UiDownloadItem uIDownloadItem = (UiDownloadItem) obj;
        if (!o5.h_2.s(this.name, uIDownloadItem.name)) {
            return false;
        }
        if (!o5.h_2.s(this.indexName, uIDownloadItem.indexName)) {
            return false;
        }
        if (this.videoId != uIDownloadItem.videoId || this.videoIndex != uIDownloadItem.videoIndex || !o5.h_2.s(this.uuid, uIDownloadItem.uuid) || !o5.h_2.s(this.cover, uIDownloadItem.cover) || !o5.h_2.s(this.state, uIDownloadItem.state)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The name hash times 31 seeds the chain. CommonUtils helpers then fold in indexName,
        // videoId, videoIndex, uuid and cover, each passing 31 as the last argument, and the state
        // hash is added last. name and state are dereferenced directly here, so both must be
        // non-null for hashing.
        return this.state.hashCode() + CommonUtils.combineStringHash(this.cover, CommonUtils.combineStringHash(this.uuid, CommonUtils.combineIntHash(this.videoIndex, CommonUtils.combineIntHash(this.videoId, CommonUtils.combineStringHash(this.indexName, this.name.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    public final String toString() {
        // The label prints as UIDownloadItem, which differs in case from the class name.
        return "UIDownloadItem(name=" + this.name + ", indexName=" + this.indexName + ", videoId=" + this.videoId + ", videoIndex=" + this.videoIndex + ", uuid=" + this.uuid + ", cover=" + this.cover + ", state=" + this.state + ")";
    }
}
