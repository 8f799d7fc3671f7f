package renbevio.app.com.renbevio.main.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import renbevio.app.com.renbevio.main.camera.preview.PicturePreviewUtils;

public class ImageUtils {

    /**
     * Shrinks the photo and turns it upright in place, as the camera's photos are.
     */
    public static boolean compressAndRotatePhoto(String path) {
        return PicturePreviewUtils.compressAndRotatePhoto(path);
    }

    /**
     * The file path of a picked image, or the uri's own path when the provider has none.
     */
    public static String getRealPathFromURI(Uri uri, Context context) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0 && cursor.getString(index) != null) return cursor.getString(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri.getPath();
    }
}
