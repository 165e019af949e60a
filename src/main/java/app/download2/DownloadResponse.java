/*
 * Adapts an OkHttp call and response to BaseDownloader: the stream is the one passed in, while the
 * status code and headers are read from the response. close cancels the call if it is not already
 * cancelled. release closes the body first and then cancels the call, and it skips the cancel if
 * closing the body throws.
 */
package app.download2;

import app.net.BaseDownloader;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadResponse extends BaseDownloader {
    public final Call call;
    public final InputStream inputStream;
    public final Response response;
    public final ResponseBody responseBody;

    public DownloadResponse(InputStream inputStream, Response response, Call call, ResponseBody responseBody) {
        this.inputStream = inputStream;
        this.response = response;
        this.call = call;
        this.responseBody = responseBody;
    }

    @Override
    public final InputStream getStream() {
        return this.inputStream;
    }

    @Override
    public final int getCode() {
        return this.response.code();
    }

    @Override
    public final void close() {
        if (call != null) {
            if (!call.isCanceled()) this.call.cancel();
        }
    }

    @Override
    public final void release() {
        try {
            if (this.responseBody != null) this.responseBody.close();
        } catch (Throwable th) {
            return;
        }
        if (call != null) {
            try {
                if (!call.isCanceled()) call.cancel();
            } catch (Throwable th) {
            }
        }
    }

    @Override
    public final String getHeader(String s) {
        return this.response.header(s);
    }
}
