/*
 * Holds an id, a title and an enabled flag as mutable fields that are set after the default
 * constructor. equals, hashCode and toString cover all three fields.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;

public final class ModuleInfo {
    public boolean enabled;
    public String id;
    public String title;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModuleInfo)) {
            return false;
        }
        ModuleInfo moduleInfo = (ModuleInfo) obj;
        if (!Intrinsics.areEqual(this.id, moduleInfo.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, moduleInfo.title)) {
            return false;
        }
        return this.enabled == moduleInfo.enabled;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. id is read directly, so it must
        // be set before hashing.
        return Boolean.hashCode(this.enabled) + CommonUtils.combineStringHash(this.title, this.id.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "ModuleInfo(id=" + this.id + ", title=" + this.title + ", enabled=" + this.enabled + ")";
    }
}
