// Stand-in for the unserved FileLoader library (com.krishna.fileloader): one file of a multi-file download.
package com.krishna.fileloader.request;

public class MultiFileLoadRequest extends FileLoadRequest {

    public MultiFileLoadRequest(String uri, String directoryName, int directoryType, boolean forceLoad) {
        super(uri, directoryName, directoryType, forceLoad);
    }
}
