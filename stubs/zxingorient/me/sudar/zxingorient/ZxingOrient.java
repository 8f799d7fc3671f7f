// Stand-in for the unserved ZxingOrient library (me.sudar.zxingorient): barcode scan through the camera app and zxing core.
package me.sudar.zxingorient;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the camera app for a picture with request code {@link #REQUEST_CODE}, and
 * {@link #parseActivityResult} reads a barcode out of the picture it returns. The camera app draws
 * its own screen, so the toolbar and info-box colours, the icon and the frame size have no effect
 * here; the info text is shown as a toast when the scan starts.
 */
public class ZxingOrient {

    public static final int REQUEST_CODE = 0x0000c0de;

    /** Formats asked for by the last scan started; parseActivityResult decodes only these. */
    private static Collection<String> requestedTypes = Barcode.DEFAULT_CODE_TYPES;

    private final Activity activity;
    private String info;

    public ZxingOrient(Activity activity) {
        this.activity = activity;
    }

    public ZxingOrient setToolbarColor(String color) {
        return this;
    }

    public ZxingOrient setInfoBoxColor(String color) {
        return this;
    }

    public ZxingOrient setInfo(String info) {
        this.info = info;
        return this;
    }

    public ZxingOrient setIcon(int iconRes) {
        return this;
    }

    public ZxingOrient setSizeScanner(int width, int height) {
        return this;
    }

    public void initiateScan(Collection<String> desiredBarcodeFormats) {
        requestedTypes = desiredBarcodeFormats != null ? desiredBarcodeFormats : Barcode.DEFAULT_CODE_TYPES;
        if (info != null && !info.isEmpty()) {
            Toast.makeText(activity, info, Toast.LENGTH_LONG).show();
        }
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE);
    }

    /**
     * @return the decoded text, or null when the result is not a scan's, the scan was cancelled
     * or the picture held no readable code (so the caller changes nothing)
     */
    public static ZxingOrientResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || intent == null || intent.getExtras() == null) {
            return null;
        }
        Object picture = intent.getExtras().get("data");
        if (!(picture instanceof Bitmap)) {
            return null;
        }
        Result result = decode((Bitmap) picture, requestedTypes);
        return result == null ? null : new ZxingOrientResult(result.getText());
    }

    private static Result decode(Bitmap bitmap, Collection<String> types) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        List<BarcodeFormat> formats = new ArrayList<>();
        for (String type : types) {
            try {
                formats.add(BarcodeFormat.valueOf(type));
            } catch (IllegalArgumentException ignored) {
                // a format name zxing does not know is skipped
            }
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (NotFoundException e) {
            return null;
        }
    }
}
