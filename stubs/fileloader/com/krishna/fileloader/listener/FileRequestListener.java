// Stand-in for the unserved FileLoader library (com.krishna.fileloader): result callback of a single load.
package com.krishna.fileloader.listener;

import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

/** Both methods run on the main thread. */
public interface FileRequestListener<T> {

    void onLoad(FileLoadRequest request, FileResponse<T> response);

    void onError(FileLoadRequest request, Throwable t);
}
