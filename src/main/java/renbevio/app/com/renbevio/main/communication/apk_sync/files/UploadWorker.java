/*
 * A WorkManager worker whose doWork does nothing beyond returning success, so any request that
 * runs it ends as succeeded.
 */
package renbevio.app.com.renbevio.main.communication.apk_sync.files;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class UploadWorker extends Worker {

    public UploadWorker(Context applicationContext, WorkerParameters workerParams) {
        super(applicationContext, workerParams);
    }

    @Override
    public Result doWork() {
        // Indicate whether the work finished successfully with the Result
        return Result.success();
    }
}
