/*
 * Renders a string as a barcode Bitmap: ZXing's MultiFormatWriter encodes it into a BitMatrix of
 * the requested format and size, and each set module becomes a black pixel, each unset one white.
 * The bitmap takes the matrix's own width and height.
 */
package renbevio.app.com.renbevio.main.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class BarcodeUtils {

    public static Bitmap createImage(String value, BarcodeFormat barcodefformat, int width, int height) throws WriterException {
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        BitMatrix bitMatrix = multiFormatWriter.encode(value,  barcodefformat, width, height);

        int bitMatrixWidth = bitMatrix.getWidth();
        int bitMatrixHeight = bitMatrix.getHeight();
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];
        for (int y = 0;y<bitMatrixHeight;y++){
            int offset = y * bitMatrixWidth;
            for (int x = 0; x<bitMatrixWidth;x++) {
                // Pixels are stored row by row: with width 100, the point x=3, y=2 lands at index
                // 203.
                pixels[offset + x] = bitMatrix.get(x,y) ? Color.BLACK:Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels,0,bitMatrixWidth,0,0, bitMatrixWidth, bitMatrixHeight);

        return bitmap;
    }
}
