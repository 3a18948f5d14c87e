/*
 * Upload body that delegates type, length and content to requestBody but writes the content
 * through a counting sink. Each chunk that passes through adds to a running count. onLoading
 * receives the total length and the bytes written so far, posted to the main thread.
 */
package com.ellezo.myapplication.uitls;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps an upload body and reports the bytes written to callback.onLoading, on the main thread.
 */
public class FileRequestBody<T> extends RequestBody {
    private final RequestBody requestBody;
    private final RetrofitCallback<T> callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FileRequestBody(RequestBody requestBody, RetrofitCallback<T> callback) {
        this.requestBody = requestBody;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        // The buffer on top batches small writes from requestBody, so CountingSink sees chunks
        // rather than single bytes. flush pushes the last partial buffer through it.
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink, total));
        requestBody.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    private class CountingSink extends ForwardingSink {
        private final long total;
        private long written = 0;

        CountingSink(Sink delegate, long total) {
            super(delegate);
            this.total = total;
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            written += byteCount;
            // Copied to a local so each posted callback reports the count at its own write, not a
            // later value.
            long progress = written;
            handler.post(() -> callback.onLoading(total, progress));
        }
    }
}
