/*
 * Local row for one entry: id, title, cover, file size, an item name and an index. equals and
 * hashCode use all six fields, and toString lists them starting with id, title and cover.
 */
package app.download.scene;

import app.helper.ErrorsKt;
import app.util.CommonUtils;

public final class UiLocalSingleItem extends UiLocalItem {
    public final int id;
    public final String title;
    public final String cover;
    public final long fileSize;
    public final String itemName;
    public final int index;

    /**
     * The parameter order is id, index, fileSize, title, cover, itemName, not the field order. For
     * example, new UiLocalSingleItem(7, 2, 1024L, "A", "c", "ep") sets index 2, fileSize 1024,
     * title A and itemName ep.
     */
    public UiLocalSingleItem(int i, int i2, long j, String str, String str2, String str3) {
        this.id = i;
        this.title = str;
        this.cover = str2;
        this.fileSize = j;
        this.itemName = str3;
        this.index = i2;
    }

    @Override
    public final long getFileSize() {
        return this.fileSize;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiLocalSingleItem)) {
            return false;
        }
        UiLocalSingleItem uILocalSingleItem = (UiLocalSingleItem) obj;
        // All six fields must match, so the same id with a different index counts as a different
        // row.
        return this.id == uILocalSingleItem.id && o5.h_2.s(this.title, uILocalSingleItem.title) && o5.h_2.s(this.cover, uILocalSingleItem.cover) && this.fileSize == uILocalSingleItem.fileSize && o5.h_2.s(this.itemName, uILocalSingleItem.itemName) && this.index == uILocalSingleItem.index;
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
        // The id hash times 31 seeds the fold. title, cover, fileSize and itemName are each
        // combined with 31 as the last argument, and index's hash is added last.
        return Integer.hashCode(this.index) + CommonUtils.combineStringHash(this.itemName, ErrorsKt.combineLongHash(this.fileSize, CommonUtils.combineStringHash(this.cover, CommonUtils.combineStringHash(this.title, Integer.hashCode(this.id) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UILocalSingleItem(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", cover=");
        sb.append(this.cover);
        sb.append(", fileSize=");
        sb.append(this.fileSize);
        sb.append(", itemName=");
        sb.append(this.itemName);
        sb.append(", index=");
        // index goes through ErrorsKt.appendInt with the closing parenthesis, with no unsigned
        // masking as in UiLocalListItem.
        return ErrorsKt.appendInt(sb, this.index, ")");
    }

    @Override
    public final String getCover() {
        return this.cover;
    }
}
