/*
 * Local row holding id, title, cover, file size and an int size. It exposes the first four through
 * its getters. equals and hashCode use all five fields, while toString prints size as unsigned.
 */
package app.download.scene;

import app.helper.ErrorsKt;
import app.util.CommonUtils;

public final class UiLocalListItem extends UiLocalItem {
    public final int id;
    public final String title;
    public final String cover;
    public final long fileSize;
    public final int size;

    /**
     * The parameter order is id, title, cover, fileSize, size, which differs from the
     * UiLocalSingleItem constructor order.
     */
    public UiLocalListItem(int i, String str, String str2, long j, int i2) {
        this.id = i;
        this.title = str;
        this.cover = str2;
        this.fileSize = j;
        this.size = i2;
    }

    @Override
    public final long getFileSize() {
        return this.fileSize;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiLocalListItem)) {
            return false;
        }
        UiLocalListItem uILocalListItem = (UiLocalListItem) obj;
        // fileSize and size are compared exactly, so two rows with the same id but different sizes
        // are not equal.
        return this.id == uILocalListItem.id && o5.h_2.s(this.title, uILocalListItem.title) && o5.h_2.s(this.cover, uILocalListItem.cover) && this.fileSize == uILocalListItem.fileSize && this.size == uILocalListItem.size;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    public final int hashCode() {
        // Integer.hashCode(id) * 31 seeds the fold. title, cover and fileSize are then combined
        // with 31 as the last argument, and size's hash is added at the end.
        return Integer.hashCode(this.size) + ErrorsKt.combineLongHash(this.fileSize, CommonUtils.combineStringHash(this.cover, CommonUtils.combineStringHash(this.title, Integer.hashCode(this.id) * 31, 31), 31), 31);
    }

    public final String toString() {
        // size is printed as an unsigned value
        long j = this.size & 4294967295L;
        StringBuilder sb = new StringBuilder("UILocalListItem(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", cover=");
        sb.append(this.cover);
        sb.append(", fileSize=");
        sb.append(this.fileSize);
        sb.append(", size=");
        // Example: size -1 masks to 4294967295 and prints that value, while equals and hashCode
        // still use the signed -1.
        sb.append(String.valueOf(j));
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final String getCover() {
        return this.cover;
    }
}
