/*
 * Adapts a DownloadCache to the MediaExtractor interface for one of two image formats, chosen by
 * the constructor argument. The delegate is built once with a format-specific number, a second
 * argument of 2, and a MIME type. Every extractor call except release is forwarded to that single
 * delegate, so its init, sniff, read and seek behaviour is exactly the DownloadCache behaviour.
 */
package app.extractor;

import app.media.DownloadCache;
import app.media.MediaExtractor;
import app.media.PlayerEventCollector;
import app.media.RetryScheduler;
import app.media.RetryTask;

import java.io.IOException;

public final class ImageFormatExtractor
implements MediaExtractor {
    public final int formatId;
    public final DownloadCache delegate;

    public ImageFormatExtractor(int n) {
        this.formatId = n;
        // Only 1 selects the "image/png" delegate; any other value, such as 0 or 5, builds the
        // "image/bmp" one.
        if (n != 1) {
            this.delegate = new DownloadCache(16973, 2, "image/bmp");
            return;
        }
        this.delegate = new DownloadCache(35152, 2, "image/png");
    }

    @Override
    public final void init(RetryScheduler retryScheduler) {
        int n = this.formatId;
        DownloadCache extractor = this.delegate;
        // Both branches make the same call, so formatId changes nothing here; the same holds in
        // read, sniff and seek.
        switch (n) {
            case 0:
                extractor.init(retryScheduler);
                return;
            default:
                extractor.init(retryScheduler);
                return;
        }
    }

    @Override
    public final int read(RetryTask input, PlayerEventCollector playerEventCollector) throws IOException {
        int n = this.formatId;
        DownloadCache extractor = this.delegate;
        switch (n) {
            case 0:
                return extractor.read(input, playerEventCollector);
            default:
                return extractor.read(input, playerEventCollector);
        }
    }

    /**
     * Nothing is forwarded on release, so the delegate is not told to let go of anything.
     */
    @Override
    public final void release() {
    }

    @Override
    public final boolean sniff(RetryTask input) throws IOException {
        int n = this.formatId;
        DownloadCache extractor = this.delegate;
        switch (n) {
            case 0:
                return extractor.sniff(input);
            default:
                return extractor.sniff(input);
        }
    }

    @Override
    public final void seek(long l, long l2) {
        int n = this.formatId;
        DownloadCache extractor = this.delegate;
        switch (n) {
            case 0:
                extractor.seek(l, l2);
                return;
            default:
                extractor.seek(l, l2);
                return;
        }
    }
}
