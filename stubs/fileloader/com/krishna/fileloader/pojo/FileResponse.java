// Stand-in for the unserved FileLoader library (com.krishna.fileloader): the loaded content of a file.
package com.krishna.fileloader.pojo;

public class FileResponse<T> {

    private final T body;

    public FileResponse(T body) {
        this.body = body;
    }

    public T getBody() {
        return body;
    }
}
