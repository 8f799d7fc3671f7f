package renbevio.app.com.renbevio.main.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFile;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFilesFromApi2;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.communication.FilesDownloader;
import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The folders of the downloaded documents and photos, and the lists the file screens show. The
 * documents of the files sync (tables StorageFolders and StorageFiles) are kept under
 * DOCUMENTS_ROOT_DIRECTORY in a folder per storage folder, where FilesDownloader puts them.
 */
public class DocHelper {

    public static final String DOCUMENTS_ROOT_DIRECTORY = appDir(null) + "/.filese/MediaFiles/";

    /**
     * The folder the file screens show now; starts at the root.
     */
    public static String CURRENT_DOCUMENTS_DIRECTORY = DOCUMENTS_ROOT_DIRECTORY;

    public static final String DOCUMENTS_PHOTO_GOODS_FILES = appDir(null) + "/.filese/GoodsPhotos/";

    public static final String DOCUMENTS_ASS_FILES = appDir(Environment.DIRECTORY_PICTURES) + "/.filese/PAFiles/";

    public static final String DOCUMENTS_LAST_ANSWER_FILES = appDir(Environment.DIRECTORY_PICTURES) + "/.filese/LastAnswerFiles/";

    private static String appDir(String type) {
        App app = App.getApp();
        File dir = app == null ? null : app.getExternalFilesDir(type);
        if (dir == null && app != null) dir = app.getFilesDir();
        return dir == null ? "" : dir.getAbsolutePath();
    }

    /**
     * Full paths of the files in dir, or null when it cannot be listed.
     */
    public static String[] getPhotosList(String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null) return null;
        List<String> result = new ArrayList<>();
        for (File file : files) {
            if (file.isFile()) result.add(file.getAbsolutePath());
        }
        return result.toArray(new String[0]);
    }

    /**
     * The folders and files of a folder, folders first, each by name. With a point, a document
     * is listed only when it is not bound to points or is bound to that point; a search text
     * keeps the names that hold it (any case) and searches the subfolders too.
     */
    public static String[] getDocumentsListNew(String root, PointsOfSale pointOfSale, String searchText) {
        Set<String> allowed = pointOfSale == null ? null : namesForPoint(pointOfSale.getExtID());
        List<String> result = new ArrayList<>();
        boolean search = searchText != null && !searchText.trim().isEmpty();
        collect(new File(root), allowed, search ? searchText.trim().toLowerCase() : null, result);
        return result.toArray(new String[0]);
    }

    /**
     * The documents bound to a question, wherever they are under root.
     */
    public static String[] getDocumentsListByQuestItemId(String root, String questItemId) {
        Set<String> names = new HashSet<>();
        Cursor cursor = Db.getInstance().getWritableDatabase().rawQuery(
                "SELECT f.FileName FROM StorageFiles f JOIN StorageFileQuestItem q ON q.StorageFileID = f.iD WHERE q.QuestItemId = ?",
                new String[]{questItemId == null ? "" : questItemId});
        if (cursor != null) {
            while (cursor.moveToNext()) names.add(fileName(cursor.getString(0)));
            cursor.close();
        }
        List<String> result = new ArrayList<>();
        for (File file : FilesDownloader.getListFiles(new File(root))) {
            if (names.contains(file.getName())) result.add(file.getAbsolutePath());
        }
        return result.toArray(new String[0]);
    }

    private static void collect(File dir, Set<String> allowed, String search, List<String> result) {
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
        for (File file : files) {
            if (file.isDirectory()) {
                if (search != null) {
                    collect(file, allowed, search, result);
                } else if (allowed == null || hasAllowed(file, allowed)) {
                    result.add(file.getAbsolutePath());
                }
            } else if ((allowed == null || allowed.contains(file.getName()))
                    && (search == null || file.getName().toLowerCase().contains(search))) {
                result.add(file.getAbsolutePath());
            }
        }
    }

    private static boolean hasAllowed(File dir, Set<String> allowed) {
        for (File file : FilesDownloader.getListFiles(dir)) {
            if (allowed.contains(file.getName())) return true;
        }
        return false;
    }

    /**
     * Names of the documents a point may see: those bound to it and those bound to no point.
     */
    private static Set<String> namesForPoint(String pointExtId) {
        Set<String> names = new HashSet<>();
        Cursor cursor = Db.getInstance().getWritableDatabase().rawQuery(
                "SELECT f.FileName FROM StorageFiles f LEFT JOIN StorageFileTT t ON t.StorageFileID = f.iD WHERE t.TTExtID IS NULL OR t.TTExtID = ?",
                new String[]{pointExtId == null ? "" : pointExtId});
        if (cursor != null) {
            while (cursor.moveToNext()) names.add(fileName(cursor.getString(0)));
            cursor.close();
        }
        return names;
    }

    private static String fileName(String name) {
        if (name == null) return "";
        return name.substring(name.lastIndexOf('/') + 1);
    }

    private static File localFile(StorageFile file) {
        return new File(DOCUMENTS_ROOT_DIRECTORY + file.getFolderName() + File.separator + fileName(file.getName().replace("%25", "%")));
    }

    /**
     * The documents of the files sync that are not on the phone yet.
     */
    private static ArrayList<StorageFile> missingFiles(List<StorageFile> files) {
        ArrayList<StorageFile> result = new ArrayList<>();
        for (StorageFile file : files) {
            if (file.getName() != null && !localFile(file).exists()) result.add(file);
        }
        return result;
    }

    /**
     * How many documents of the files sync still have to be downloaded.
     */
    public static int getNewFiles() {
        return missingFiles(StorageFilesFromApi2.getAllFiles()).size();
    }

    /**
     * Drops the documents that are no longer in the files sync and downloads the missing ones.
     */
    public static FilesDownloader compareAndDownloadFiles(Context context, android.widget.ListView listView, boolean needRestart, boolean showEvents) {
        FilesDownloader.deleteUnusableFiles();
        return new FilesDownloader(missingFiles(StorageFilesFromApi2.getAllFiles()), context, listView, needRestart, showEvents);
    }

    /**
     * Downloads the missing documents bound to the points just added to the route.
     */
    public static FilesDownloader compareAndDownloadFilesForTT(Context context, ArrayList<String> pointsExtIds) {
        return new FilesDownloader(missingFiles(StorageFilesFromApi2.getAllFilesForAddTTs(pointsExtIds)), context, null, false, false);
    }

    /**
     * Deletes the folder with everything in it.
     */
    public static boolean deleteDirectory(File dir) {
        if (dir == null || !dir.exists()) return false;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) deleteDirectory(file);
                else file.delete();
            }
        }
        return dir.delete();
    }
}
