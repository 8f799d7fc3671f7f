/*
 * Reads from SQLite the folders that hold at least one file, as id and name pairs, into a
 * StorageFoldersList.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StorageFolders {
    private String id;
    private String folderName;

    public String getId() {
        return id;
    }

    public String getFolderName() {
        return folderName;
    }

    public static StorageFoldersList getFoldersWithFiles() {
        StorageFoldersList folders = new StorageFoldersList();
        // The inner join drops empty folders, and DISTINCT collapses the one-row-per-file result
        // to one row per folder, so a folder with three files yields one entry.
        String sqlQuery = "SELECT DISTINCT folderID, FolderName FROM StorageFolders  stf JOIN StorageFiles files ON stf.ID = files.folderID";

        Cursor cursor = Db.getInstance().selectSQL(sqlQuery);
        if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                StorageFolders folder = new StorageFolders();
                // Fields are set directly because the class has no setters.
                folder.id = cursor.getString(cursor.getColumnIndex("folderID"));
                folder.folderName = cursor.getString(cursor.getColumnIndex("FolderName"));
                folders.add(folder);
            }
        }

        if(cursor != null){
            cursor.close();
        }

        return folders;
    }


    /**
     * Concrete list subclass used as the return type of getFoldersWithFiles.
     */
    public static class StorageFoldersList extends ArrayList<StorageFolders> {
    }

}
