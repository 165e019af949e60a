/*
 * Download error state with no fields and a fixed retry message. All instances share one hash
 * constant and the same toString text.
 */
package app.download.scene;

public final class ErrorState2 extends DownloadState {
    public ErrorState2() {
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState2)) {
            return false;
        }
        ((ErrorState2) obj).getClass();
        if (!o5.h_2.s("下载出错，点击重试", "下载出错，点击重试")) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -424680827;
    }

    public final String toString() {
        // The message is written into the text itself, because no field stores it.
        return "Error(msg=下载出错，点击重试)";
    }
}
