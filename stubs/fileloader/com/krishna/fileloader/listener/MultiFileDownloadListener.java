// Stand-in for the unserved FileLoader library (com.krishna.fileloader): progress callback of a multi-file download.
package com.krishna.fileloader.listener;

import android.util.Log;

import java.io.File;

/**
 * progress is the 1-based number of the request just finished, whether it succeeded
 * (onProgress) or failed (onError); totalFiles is the number of requests. Both run on the main
 * thread.
 */
public abstract class MultiFileDownloadListener {

    public abstract void onProgress(File downloadedFile, int progress, int totalFiles);

    public void onError(Exception e, int progress) {
        Log.e("FileLoader", "Download " + progress + " failed", e);
    }
}
