// Stand-in for the unserved FileLoader library (com.krishna.fileloader): several HTTP downloads into files, one after another.
package com.krishna.fileloader.builder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.MultiFileDownloadListener;
import com.krishna.fileloader.request.FileLoadRequest;
import com.krishna.fileloader.request.MultiFileLoadRequest;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the requests in list order on one background thread and reports each one, success or
 * failure, to the listener on the main thread. cancelLoad cuts the running download and skips the
 * rest; nothing more is reported after it.
 */
public class MultiFileDownloader {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final HttpURLConnection[] connection = new HttpURLConnection[1];
    private String directoryName;
    private int directoryType = FileLoader.DIR_CACHE;
    private MultiFileDownloadListener listener;
    private volatile boolean cancelled;

    public MultiFileDownloader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Folder for requests that name none. */
    public MultiFileDownloader fromDirectory(String directoryName, int directoryType) {
        this.directoryName = directoryName;
        this.directoryType = directoryType;
        return this;
    }

    public MultiFileDownloader progressListener(MultiFileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void loadMultiple(List<MultiFileLoadRequest> requests) {
        final List<MultiFileLoadRequest> list = new ArrayList<>(requests);
        cancelled = false;
        Thread worker = new Thread(() -> {
            for (int i = 0; i < list.size() && !cancelled; i++) {
                MultiFileLoadRequest request = list.get(i);
                FileLoadRequest target = request.getDirectoryName() != null ? request
                        : new FileLoadRequest(request.getUri(), directoryName, directoryType, request.isForceLoad());
                final int progress = i + 1;
                try {
                    final File file = FileLoader.download(context, target, connection);
                    if (!cancelled && listener != null) {
                        main.post(() -> listener.onProgress(file, progress, list.size()));
                    }
                } catch (Exception e) {
                    if (!cancelled && listener != null) {
                        main.post(() -> listener.onError(e, progress));
                    }
                }
            }
        }, "MultiFileDownloader");
        worker.start();
    }

    public void cancelLoad() {
        cancelled = true;
        HttpURLConnection running = connection[0];
        if (running != null) {
            running.disconnect();
        }
    }
}
