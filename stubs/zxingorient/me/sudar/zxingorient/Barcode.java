// Stand-in for the unserved ZxingOrient library (me.sudar.zxingorient): the barcode formats a scan looks for.
package me.sudar.zxingorient;

import com.google.zxing.BarcodeFormat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class Barcode {

    /** Every format that zxing's MultiFormatReader reads. */
    public static final Collection<String> DEFAULT_CODE_TYPES;

    static {
        List<String> types = new ArrayList<>();
        for (BarcodeFormat format : BarcodeFormat.values()) {
            types.add(format.name());
        }
        DEFAULT_CODE_TYPES = Collections.unmodifiableList(types);
    }

    private Barcode() {
    }
}
