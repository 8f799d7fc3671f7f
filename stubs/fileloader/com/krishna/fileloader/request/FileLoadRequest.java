// Stand-in for the unserved FileLoader library (com.krishna.fileloader): one file to download.
package com.krishna.fileloader.request;

/**
 * A URL and where its file goes: a folder name inside the storage that the directory type names
 * (see FileLoader.DIR_*). With forceLoad false a file already on disk is used as it is.
 */
public class FileLoadRequest {

    private final String uri;
    private final String directoryName;
    private final int directoryType;
    private final boolean forceLoad;

    public FileLoadRequest(String uri, String directoryName, int directoryType, boolean forceLoad) {
        this.uri = uri;
        this.directoryName = directoryName;
        this.directoryType = directoryType;
        this.forceLoad = forceLoad;
    }

    public String getUri() {
        return uri;
    }

    public String getDirectoryName() {
        return directoryName;
    }

    public int getDirectoryType() {
        return directoryType;
    }

    public boolean isForceLoad() {
        return forceLoad;
    }
}
