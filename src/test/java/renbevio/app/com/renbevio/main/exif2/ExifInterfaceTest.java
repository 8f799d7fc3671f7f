/*
 * Writes a 16x8 JPEG with ImageIO into a temporary folder and loads it with the app's
 * ExifInterface. It sets orientation, a GPS position, a numeric latitude-ref tag and an artist
 * text, then writes the tags back to the same path. androidx's ExifInterface then reads the file
 * on its own to check position, orientation and artist.
 */
package renbevio.app.com.renbevio.main.exif2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * A saved visit photo carries the visit's position and its orientation in its EXIF data, written
 * the way QuestHelper and PicturePreviewUtils write them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExifInterfaceTest {

    /**
     * TemporaryFolder makes a fresh folder for the test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void gpsAndOrientationReachTheFile() throws Exception {
        File photo = folder.newFile("photo.jpg");
        ImageIO.write(new BufferedImage(16, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);

        ExifInterface exif = new ExifInterface();
        // Reads the new file's existing EXIF before any tag is set.
        exif.readExif(photo.getAbsolutePath(), 63);
        exif.setTag(exif.buildTag(ExifInterface.TAG_ORIENTATION, 6));
        // The longitude is negative, so the read-back value must keep its sign after the write.
        exif.addGpsTags(50.4501, -30.5234);
        // QuestHelper also passes the plain numbers for the position tags.
        exif.setTag(exif.buildTag(ExifInterface.TAG_GPS_LATITUDE_REF, 50.4501));
        exif.setTag(exif.buildTag(ExifInterface.TAG_ARTIST, "17 Ivanov"));
        exif.writeExif(photo.getAbsolutePath());

        androidx.exifinterface.media.ExifInterface read = new androidx.exifinterface.media.ExifInterface(photo.getAbsolutePath());
        double[] latLong = read.getLatLong();
        // GPS values are stored as rationals, so the check allows a 1e-6 difference.
        assertEquals(50.4501, latLong[0], 1e-6);
        assertEquals(-30.5234, latLong[1], 1e-6);
        assertEquals(6, read.getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION, 0));
        assertEquals("17 Ivanov", read.getAttribute(androidx.exifinterface.media.ExifInterface.TAG_ARTIST));
    }
}
