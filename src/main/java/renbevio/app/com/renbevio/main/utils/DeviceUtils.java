package renbevio.app.com.renbevio.main.utils;

import android.os.Environment;
import android.os.StatFs;

public class DeviceUtils {

    /**
     * Free bytes of the external storage, or -1 when it is not mounted.
     */
    public static long getAvailableExternalMemorySize() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) return -1;
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }
}
