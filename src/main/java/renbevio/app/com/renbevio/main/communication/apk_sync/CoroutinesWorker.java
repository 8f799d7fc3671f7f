/*
 * All workers share one cached thread pool and one main-thread Handler. Each instance runs at most
 * once, moving from PENDING to RUNNING to FINISHED. The cancelled flag is written by cancel and by
 * the worker thread, and it decides both whether doInBackground starts and which completion
 * callback runs. execute may be called from any thread; onPreExecute and the submit to the pool
 * always happen on the main thread.
 */
package renbevio.app.com.renbevio.main.communication.apk_sync;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The background-task base of the app's jobs, shaped like AsyncTask: execute runs
 * onPreExecute on the main thread, doInBackground on a worker thread, then onPostExecute (or
 * onCancelled once cancel was called) on the main thread. publishProgress hands values to
 * onProgressUpdate on the main thread. The name names the worker thread.
 */
public abstract class CoroutinesWorker<Params, Progress, Result> {

    public enum Status { PENDING, RUNNING, FINISHED }

    /**
     * Starts a new thread only when no idle one can be reused, so workers never queue behind each
     * other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String name;
    /**
     * Atomic because cancel and the worker thread may touch it at the same time.
     */
    private final AtomicBoolean cancelled = new AtomicBoolean(false);
    private volatile Status status = Status.PENDING;
    /**
     * Assigned only after onPreExecute on the main thread. A cancel before that only sets the
     * flag, and the worker then skips doInBackground.
     */
    private Future<?> future;

    public CoroutinesWorker(String name) {
        this.name = name;
    }

    public void onPreExecute() {
    }

    public abstract Result doInBackground(Params... params);

    public void onProgressUpdate(Progress... values) {
    }

    public void onPostExecute(Result result) {
    }

    public void onCancelled(Result result) {
        onCancelled();
    }

    public void onCancelled() {
    }

    @SafeVarargs
    public final CoroutinesWorker<Params, Progress, Result> execute(Params... params) {
        return executeOnExecutor(params);
    }

    /**
     * Same as execute; each worker runs on its own pooled thread.
     */
    @SafeVarargs
    public final CoroutinesWorker<Params, Progress, Result> executeOnExecutor(Params... params) {
        // A second execute throws, whether the worker is still RUNNING or already FINISHED.
        if (status != Status.PENDING) {
            throw new IllegalStateException("Cannot execute task " + name + ": the task is " + status);
        }
        status = Status.RUNNING;
        // Off the main thread this posts, so execute returns before onPreExecute has run.
        runOnMain(() -> {
            onPreExecute();
            future = EXECUTOR.submit(() -> {
                String oldName = Thread.currentThread().getName();
                Thread.currentThread().setName(name);
                Result result = null;
                try {
                    if (!cancelled.get()) result = doInBackground(params);
                } catch (RuntimeException e) {
                    cancelled.set(true);
                    e.printStackTrace();
                } finally {
                    // Pool threads are reused by other workers, so the old name is put back.
                    Thread.currentThread().setName(oldName);
                    final Result finalResult = result;
                    MAIN.post(() -> finish(finalResult));
                }
            });
        });
        return this;
    }

    @SafeVarargs
    public final void publishProgress(Progress... values) {
        if (!cancelled.get()) {
            MAIN.post(() -> onProgressUpdate(values));
        }
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Only the first call flips the flag and gets true from compareAndSet.
        boolean wasNotCancelled = cancelled.compareAndSet(false, true);
        // With true, the worker thread is interrupted. doInBackground stops early only if it
        // checks isCancelled or reacts to interrupts.
        if (future != null) future.cancel(mayInterruptIfRunning);
        return wasNotCancelled && status != Status.FINISHED;
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    public final Status getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    private void finish(Result result) {
        status = Status.FINISHED;
        // The flag is read at delivery time, so a cancel after doInBackground returned still
        // routes the computed result to onCancelled.
        if (cancelled.get()) {
            onCancelled(result);
        } else {
            onPostExecute(result);
        }
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
