/*
 * Static helpers for files and photo bitmaps. They format a file's size and modification time for
 * display, copy files, and delete whole directory trees. They also build paths in a hidden
 * .filese/encf folder under the app's external files directory, and reorient or re-create bitmaps.
 * The path helpers read App.getApp() for that directory, so the application object must already
 * exist. No state is kept between calls; when a bitmap helper returns a new bitmap it has recycled
 * the one it was given, so callers must switch to the returned one.
 */
package renbevio.app.com.renbevio.main.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.format.DateFormat;
import android.util.Log;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.UUID;

public class FileUtils {

    /**
     * Pattern used by getFileDate; hh is the 12-hour hour field.
     */
    private static final String DATE_FORMAT = "dd/MM/yy hh:mm:ss";


    /**
     * Binary units: KB is 1024, MB is 1,048,576 and GB is 1,073,741,824 bytes; the l suffix keeps
     * the products in long arithmetic.
     */
    private static final long KB = 1024l;
    private static final long MB = KB*KB;
    private static final long GB = KB*KB*KB;

    /**
     * Returns "DIR" for directories, otherwise divides the length by the largest unit it reaches.
     * The division is long division done before the value becomes a float, so the fraction is
     * dropped: 1536 bytes gives 1536/1024 = 1, printed as "1.0 KB". Exactly 1024 bytes stays in
     * the first branch and prints "1024.0 B".
     */
    public static String getFileSize(File file) {
        String cSufix = "";
        float cal = 0;
        if (file.isDirectory()) {
            cSufix = "DIR";
            return cSufix;
        }
        long len = file.length();
        if (len <= KB) {
            cal = len;
            cSufix = "B";
        } else if (len < MB) {
            cal = len/KB;
            cSufix = "KB";
        } else if (len <  GB) {
            cal = len/MB;
            cSufix = "MB";
        } else {
            cal = len/GB;
            cSufix = "GB";
        }

        return String.valueOf(cal) + " " + cSufix;
    }

    /**
     * For a missing file lastModified() returns 0, so the epoch is shown in local time.
     */
    public static String getFileDate(File file) {
        return DateFormat.format(DATE_FORMAT, new Date(file.lastModified())).toString();
    }

    public static boolean fileExists(String filepath, String filename, Context context){
        File f = new File(filepath, filename);
        return f.exists();
    }

    /**
     * Streams the source into the destination in 1 KB chunks, replacing any existing destination
     * content. The nested finally blocks close the input even if opening the output fails, and
     * close the output even if closing the input throws; IOExceptions still reach the caller.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {
        InputStream in = new FileInputStream(sourceFile);
        OutputStream out = null;
        try {
            out = new FileOutputStream(destFile);
            byte[] buf = new byte[1024];
            int len;

            System.out.println("File copy from " + sourceFile.getAbsolutePath() + sourceFile.getName() + " to file " + destFile.getAbsolutePath() + destFile.getName());

            // read returns -1 only at end of stream; writing len rather than buf.length keeps a
            // short last chunk from adding stale bytes.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }

            out.flush();
        } finally {
            try {
                in.close();
            } finally {
                if (out != null) {
                    out.close();
                }
            }
        }
    }

    /**
     * Deletes a file or a whole tree without recursion, using the list as a work queue. A
     * directory with children has them queued and is then re-queued behind them, so it is seen
     * again once they are gone and its listing is empty.
     */
    public static void deleteFileorDir(String doc) {

        File file = new File(doc);
        LinkedList<File> files = new LinkedList<File>();
        files.add(file);

        while (!files.isEmpty()) {
            //remove the file
            File popfile = files.removeFirst();

            // listFiles returns null for a plain file or a missing path, so those go straight to
            // delete.
            File[] file_array = popfile.listFiles();
            //lets check if its an empty directory
            if (file_array == null || file_array.length == 0) {
                //delete the directory or file
                popfile.delete();
            } else {
                // add back the directory we are going to delete
                files.addAll(Arrays.asList(file_array));
                // Queuing the directory after its children is what lets it be deleted on a later
                // visit, since delete() on a non-empty directory does nothing.
                files.addLast(popfile);
            }
        }
    }

    public static void deleteFile(File file) {
        deleteFileorDir(file.getAbsolutePath());
    }

    /**
     * Builds the path <external files dir>/.filese/encf/<filename>.enc, creating the folders but
     * not the file itself. It returns null if building the path throws, after reporting through
     * ErrorHandler.
     */
    public static File createImageForQuestion(String filename) {
        App app = App.getApp();
        File tempFile = null;
        File tempDir = app.getExternalFilesDir(null).getAbsoluteFile();

        try {
            File outDir = new File( tempDir.getAbsolutePath() + "/.filese/encf/");
            outDir.mkdirs();
            tempFile = new File(outDir, filename + ".enc");
        }catch (Exception e) {
            ErrorHandler.catchError("FileUtils.Cant create file for photo", e);
        }

        return tempFile;
    }

    /**
     * Deletes each path from QuestItems.getPhotoGoods() that still exists; a directory entry is
     * removed with its contents through deleteFile.
     */
    public static void deletePhotoGood(){
        ArrayList<String> photoGoodArrayList = QuestItems.getPhotoGoods();

        for(int i = 0; i < photoGoodArrayList.size(); i++){
            File tempFileGood = new File(photoGoodArrayList.get(i));
            if(tempFileGood.exists()) {
                deleteFile(tempFileGood);
            }
        }

    }

    public static void deleteOldPhotos(){
    }

    /**
     * Returns a path in the same .filese/encf folder used by createImageForQuestion, made distinct
     * by the current time in milliseconds. For example, showName "shelf" gives
     * .../.filese/encf/shelf_<millis>.jpg. Only the folder is created, and the result is null if
     * that step throws.
     */
    public static String generateImagePath(String showName) {
        App app = App.getApp();
        File tempDir = app.getExternalFilesDir(null).getAbsoluteFile();
        String tempName = null;

        try {
            File tempFile = new File(tempDir.getAbsolutePath() + "/.filese/encf/");
            if (!tempFile.exists()) {
                tempFile.mkdirs();
            }

            // File drops the trailing slash given in the path above, so File.separator is added
            // back before the name.
            tempName = tempFile + File.separator + showName + "_" + Calendar.getInstance().getTimeInMillis() + ".jpg";
        }catch (Exception e) {
            ErrorHandler.catchError("FileUtils.Cant create file for photo", e);
        }

        return tempName;
    }

    /**
     * Applies the mirror or rotation chosen by angle: 2 mirrors left-right, 3 turns 180°, 4 turns
     * 180° then mirrors, 5 turns 90° then mirrors, 6 turns 90°, 7 turns -90° then mirrors, and 8
     * turns -90°. Every other value returns source untouched.
     */
    public static Bitmap rotateBitmap(Bitmap source, int angle){

        Bitmap retVal = source;

        try {
            Matrix matrix = new Matrix();
            switch (angle) {
                case 2:
                    matrix.setScale(-1, 1);
                    break;
                case 3:
                    matrix.setRotate(180);
                    break;
                case 4:
                    matrix.setRotate(180);
                    matrix.postScale(-1, 1);
                    break;
                case 5:
                    matrix.setRotate(90);
                    matrix.postScale(-1, 1);
                    break;
                case 6:
                    matrix.setRotate(90);
                    break;
                case 7:
                    matrix.setRotate(-90);
                    matrix.postScale(-1, 1);
                    break;
                case 8:
                    matrix.setRotate(-90);
                    break;
                default:
                    return retVal;
            }
            try {
                // The new bitmap has width and height swapped for the 90° cases. The source is
                // recycled only after the copy succeeds, so on OutOfMemoryError the original, not
                // recycled, is returned.
                Bitmap bmRotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
                source.recycle();
                return bmRotated;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                Log.e("RENBEVIO_save_photo", "Error rotate: "+e.getMessage());
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.e("RENBEVIO_save_photo", "Error rotate: "+e.getMessage());
        }
        return retVal;
    }

    /**
     * Re-creates the bitmap with the same size and config by staging its pixels in a memory-mapped
     * temp file, so the input can be recycled before the new bitmap is allocated. If opening or
     * mapping the file fails, the input is returned unchanged and not recycled.
     */
    public static Bitmap convertToMutable(Bitmap imageToChange) {

        Bitmap imgOutput = imageToChange;
        try {
            //this is the file going to use temporary to destroy the bitmap
            File file = new File(App.getApp().getExternalFilesDir(null).getAbsolutePath() + File.separator + "temp.tmp");
            //Open an RandomAccessFile
            //Set mode as rw as to grant both read and
            //write permission
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");

            // get the width and height of the source bitmap.
            int width = imageToChange.getWidth();
            int height = imageToChange.getHeight();
            Bitmap.Config type = imageToChange.getConfig();

            //Copy the byte to the file
            //Assign file channel randomAccessFile.getChannel(),
            //opened in step above, to the created memory mapped
            //buffer
            FileChannel channel = randomAccessFile.getChannel();
            MappedByteBuffer map;
            try {
                // Maps rowBytes times height, exactly what copyPixelsToBuffer writes; a READ_WRITE
                // mapping grows the file to that size. On failure the file is closed and removed
                // before the exception reaches the outer catch.
                map = channel.map(FileChannel.MapMode.READ_WRITE,
                        0, imageToChange.getRowBytes() * height);
            } catch (IOException e) {
                randomAccessFile.close();
                file.delete();
                throw e;
            }

            //Copy the pixels of the source bitmap into the mapped file
            imageToChange.copyPixelsToBuffer(map);
            //Recycle the source bitmap, this will be no longer used.
            imageToChange.recycle();
            System.gc();// try to force the bytes from the source bitmap to be released

            //Create a new bitmap to load the bitmap again. Probably the memory will be available.
            imgOutput = Bitmap.createBitmap(width, height, type);

            // copyPixelsToBuffer left the position at the end; without rewinding,
            // copyPixelsFromBuffer would start at the end and find no pixels to read.
            map.position(0);
            //load it back from temporary
            imgOutput.copyPixelsFromBuffer(map);

            channel.close();
            randomAccessFile.close();

            // delete the temp file
            file.delete();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("RENBEVIO_save_photo", "Error set mutable: "+e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("RENBEVIO_save_photo", "Error set mutable: "+e.getMessage());
        }
        return imgOutput;

    }

    /**
     * A fresh random type-4 UUID string on every call.
     */
    public static String getFileName(){
        return UUID.randomUUID().toString();
    }

    /**
     * Strips the directory and the extension: "/a/b/photo.jpg" gives "photo". Without a dot,
     * lastIndexOf returns -1, substring(-1) throws, and the catch returns "photo" from
     * "/a/b/photo". The extension is removed with replace, so every copy of it in the name is
     * removed.
     */
    public static String getFileNameFromPathFile(String path){
        String retVal;
        try {
            retVal = path.substring(path.lastIndexOf("/") + 1).replace(path.substring(path.lastIndexOf(".")), "");
        }catch (Exception e){
            retVal = path.substring(path.lastIndexOf("/") + 1);
        }
        return retVal;
    }

    /**
     * Takes the last path segment and swaps ".enc" for ".jpg", so "a/b/abc.enc" gives "abc.jpg";
     * other names come back as they are. A null URL is caught and gives an empty string.
     */
    public static String getFileNameJPGFromURL(String photoURL){
        String retVal = "";
        try {
            retVal = photoURL.substring(photoURL.lastIndexOf("/") + 1);
            if(retVal.endsWith(".enc")){
                retVal = retVal.replace(".enc",".jpg");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return retVal;
    }

    /**
     * Appends the "/%%%%%%/" marker unless the path already contains it, so a second call adds
     * nothing. A null path is caught and returned as null.
     */
    public static String addPointDivinerToFilePath(String cPath){

        try {
            if(!cPath.contains("/%%%%%%/")){
                cPath += "/%%%%%%/";
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return  cPath;
    }

}
