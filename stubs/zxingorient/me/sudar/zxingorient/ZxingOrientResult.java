// Stand-in for the unserved ZxingOrient library (me.sudar.zxingorient): the text a scan read.
package me.sudar.zxingorient;

public final class ZxingOrientResult {

    private final String contents;

    ZxingOrientResult(String contents) {
        this.contents = contents;
    }

    public String getContents() {
        return contents;
    }
}
