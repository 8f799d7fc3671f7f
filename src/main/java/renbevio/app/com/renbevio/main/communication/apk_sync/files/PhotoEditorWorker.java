package renbevio.app.com.renbevio.main.communication.apk_sync.files;

import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;

/**
 * The background base of the photo savers: a CoroutinesWorker whose thread is named after the
 * photo job.
 */
public abstract class PhotoEditorWorker<Params, Progress, Result> extends CoroutinesWorker<Params, Progress, Result> {

    public PhotoEditorWorker(String name) {
        super(name);
    }
}
