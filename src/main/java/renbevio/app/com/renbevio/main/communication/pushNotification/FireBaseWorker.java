/*
 * A WorkManager worker whose only job is to write one debug log line and report success.
 */
package renbevio.app.com.renbevio.main.communication.pushNotification;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class FireBaseWorker extends Worker {

    public FireBaseWorker(
            @NonNull Context appContext,
            @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Indicate whether the work finished successfully with the Result
        Log.d( "RENBEVIO_FB_notify", "Performing long running task in scheduled job");

        // Returning success tells WorkManager that the work is done, so it will not retry it.
        return Result.success();
    }
}
