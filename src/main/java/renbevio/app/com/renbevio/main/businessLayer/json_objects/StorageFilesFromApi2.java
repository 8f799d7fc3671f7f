/*
 * Mirrors a storage folder from the API (id, name and its list of files) and moves such folders
 * between JSON and the local SQLite tables. insertStorageFiles writes the folders to
 * StorageFolders, then hands each folder's files to insertFilesInDB. insertFilesInDB writes
 * StorageFiles rows and, while its own transaction is still open, fills the StorageFileTT and
 * StorageFileQuestItem link tables. The read methods join StorageFiles with StorageFolders and
 * rebuild StorageFile objects with the folder name attached. Write errors are printed and
 * swallowed, so callers get no signal that a batch failed.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "name",
        "files"
})
@JsonIgnoreProperties(ignoreUnknown = true)
public class StorageFilesFromApi2 {

    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;
    @JsonProperty("files")
    private List<StorageFile> files = null;

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("files")
    public List<StorageFile> getFiles() {
        return files;
    }

    @JsonProperty("files")
    public void setFiles(List<StorageFile> files) {
        this.files = files;
    }


    // Runs in two phases: all folders in one transaction, then the files of each folder. A null
    // list throws inside the try and is only printed, and an empty list does nothing.
    public static void insertStorageFiles(List<StorageFilesFromApi2> list) {
        try {
            if (!list.isEmpty()) {
                SQLiteDatabase qs = Db.getInstance().getWritableDatabase();
                qs.beginTransaction();
                // OR REPLACE makes a repeat sync overwrite the folder row with the same ID instead
                // of failing.
                final String INSERT_SQL = "INSERT OR REPLACE INTO StorageFolders (ID, FolderName)  VALUES(?,?);";
                SQLiteStatement stmt = qs.compileStatement(INSERT_SQL);
                for (StorageFilesFromApi2 row : list) {
                    // A null id or name is bound as an empty string.
                    stmt.bindAllArgsAsStrings(new String[]{row.id != null ? row.id : "", row.name != null ? row.name : ""});
                    stmt.executeInsert();
                    // Bindings are cleared so the one compiled statement can be reused for the
                    // next row.
                    stmt.clearBindings();
                }
                qs.setTransactionSuccessful();
                // The folder transaction is closed before any file is written, so folders stay
                // committed even if a later file insert fails.
                qs.endTransaction();

                // Each folder's files are written in a separate transaction in insertFilesInDB,
                // tagged with that folder's id.
                for (StorageFilesFromApi2 row : list) {
                    insertFilesInDB(row.id, row.files);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns the files linked to any of the given TT ext IDs, each file once. The LEFT JOIN
    // yields one row per file and link, so a file linked to points A and B appears twice; with
    // newPoints = [B] only the B row passes.
    public static ArrayList<StorageFile> getAllFilesForAddTTs(ArrayList<String> newPoints) {
        ArrayList<StorageFile> files = new ArrayList<>();
        Set<String> addedIds = new HashSet<>();
        String sqlQuery = "SELECT * FROM  StorageFiles files " +
                "                JOIN StorageFolders folder ON folder.ID = files.folderID \n" +
                "                LEFT JOIN StorageFileTT fileTT ON files.iD = fileTT.StorageFileID;";
        Cursor cursor = Db.getInstance().selectSQL(sqlQuery);
        if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);

                // The contains test runs first so that addedIds records only files that matched.
                // Reversed, a file's non-matching first row would claim its id and hide its
                // matching row. Files with no links carry a null TTExtID and pass only if
                // newPoints holds null.
                if (newPoints.contains(cursor.getString(cursor.getColumnIndex("TTExtID")))
                        && addedIds.add(cursor.getString(cursor.getColumnIndex("iD")))) {
                    StorageFile file = new StorageFile();
                    file.setId(cursor.getString(cursor.getColumnIndex("iD")));
                    file.setFolderID(cursor.getString(cursor.getColumnIndex("folderID")));
                    // Percent signs in the stored name are percent-encoded, so a%b.pdf comes back
                    // as a%25b.pdf.
                    file.setName(cursor.getString(cursor.getColumnIndex("FileName")).replace("%", "%25"));
                    file.setBegDate(cursor.getString(cursor.getColumnIndex("begDate")));
                    file.setFolderName(cursor.getString(cursor.getColumnIndex("FolderName")));
                    file.setEndDate(cursor.getString(cursor.getColumnIndex("endDate")));
                    file.setChangeDateTime(cursor.getString(cursor.getColumnIndex("changeDateTime")));
                    files.add(file);
                }
            }
        }
        if(cursor!=null) {
            cursor.close();
        }
        return files;
    }

    // Synchronized on the class, like the two link writers, so these three methods never run at
    // the same time. The link inserts run while this transaction is open and are committed
    // together with it.
    private static synchronized void insertFilesInDB(String folderID, List<StorageFile> files) {
        if (files != null) {
            try {
                SQLiteDatabase qs = Db.getInstance().getWritableDatabase();
                qs.beginTransaction();
                final String INSERT_SQL = "INSERT OR REPLACE INTO StorageFiles (iD, folderID, FileName, begDate, endDate, changeDateTime, relationType)" +
                        "  VALUES(?,?,?,?,?,?,?);";
                SQLiteStatement stmt = qs.compileStatement(INSERT_SQL);
                for (StorageFile file : files) {
                    stmt.bindAllArgsAsStrings(new String[]{file.getId() == null ? "" : file.getId(),
                            folderID == null ? "" : folderID,
                            file.getName() == null ? "" : String.valueOf(file.getName()),
                            file.getBegDate() == null ? "" : file.getBegDate(),
                            file.getEndDate() == null ? "" : file.getEndDate(),
                            file.getChangeDateTime() == null ? "" : String.valueOf(file.getChangeDateTime()),
                            file.isRelationType() ? "1" : "0"
                    });
                    stmt.executeInsert();
                    stmt.clearBindings();

                    // Link rows are written only for non-empty lists, and they are keyed by the
                    // file's own id, not the folder id.
                    if (file.getTts() != null && !file.getTts().isEmpty()) {
                        insertDataFilesForTT(file.getTts(), file.getId());
                    }
                    if (file.getQuestsItemIDs() != null && !file.getQuestsItemIDs().isEmpty()) {
                        insertDataFilesForQuestItem(file.getQuestsItemIDs(), file.getId());
                    }
                }
                qs.setTransactionSuccessful();
                qs.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private static synchronized void insertDataFilesForTT(List<String> ids, String fileID) {
        try {
            SQLiteDatabase qs = Db.getInstance().getWritableDatabase();
            qs.beginTransaction();
            // OR IGNORE skips a row that breaks a table constraint instead of aborting the loop.
            final String INSERT_SQL = "INSERT OR IGNORE INTO StorageFileTT (StorageFileID, TTExtID)  VALUES(?,?);";
            SQLiteStatement stmt = qs.compileStatement(INSERT_SQL);
            for (String iD : ids) {
                // Null ids are bound as empty strings, so a null entry still produces a link row.
                stmt.bindAllArgsAsStrings(new String[]{(fileID == null ? "" : fileID),
                        (iD == null ? "" : iD)});
                stmt.executeInsert();
                stmt.clearBindings();
            }
            qs.setTransactionSuccessful();
            qs.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Same pattern as insertDataFilesForTT, writing file and quest item pairs into
    // StorageFileQuestItem.
    private static synchronized void insertDataFilesForQuestItem(List<String> ids, String fileID) {
        try {
            SQLiteDatabase qs = Db.getInstance().getWritableDatabase();
            qs.beginTransaction();
            final String INSERT_SQL = "INSERT OR IGNORE INTO StorageFileQuestItem (StorageFileId, QuestItemId)  VALUES(?,?);";
            SQLiteStatement stmt = qs.compileStatement(INSERT_SQL);
            for (String id : ids) {
                stmt.bindAllArgsAsStrings(new String[]{(fileID == null ? "" : fileID),
                        (id == null ? "" : id)});
                stmt.executeInsert();
                stmt.clearBindings();
            }
            qs.setTransactionSuccessful();
            qs.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns every file whose folderID matches a stored folder; files with no folder row are
    // dropped by the inner join. Fields are read the same way as in getAllFilesForAddTTs.
    public static ArrayList<StorageFile> getAllFiles() {
        ArrayList<StorageFile> files = new ArrayList<>();
        String sqlQuery = "SELECT * FROM  StorageFiles files\n JOIN StorageFolders folder ON folder.ID = files.folderID ";

        Cursor cursor = Db.getInstance().selectSQL(sqlQuery);
        if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                StorageFile file = new StorageFile();
                file.setId(cursor.getString(cursor.getColumnIndex("iD")));
                file.setFolderID(cursor.getString(cursor.getColumnIndex("folderID")));
                file.setName(cursor.getString(cursor.getColumnIndex("FileName")).replace("%", "%25"));
                file.setBegDate(cursor.getString(cursor.getColumnIndex("begDate")));
                file.setFolderName(cursor.getString(cursor.getColumnIndex("FolderName")));
                file.setEndDate(cursor.getString(cursor.getColumnIndex("endDate")));
                file.setChangeDateTime(cursor.getString(cursor.getColumnIndex("changeDateTime")));
                files.add(file);
            }
        }
        if(cursor != null) {
            cursor.close();
        }
        return files;
    }


    // Looks up a file by exact name and returns the first joined row. With no match, or on any
    // error, it returns a new StorageFile with every field unset rather than null.
    public static StorageFile getFileByName(String FileName) {
        StorageFile file = new StorageFile();
        try {
            // double quotes inside the name are doubled so the value stays one quoted token
            String sqlQuery = "SELECT * FROM  StorageFiles files\n      " +
                    "JOIN StorageFolders folder ON folder.ID =           files.folderID WHERE FileName =\""
                    + String.valueOf(FileName).replace("\"", "\"\"") + "\"";

            Cursor cursor = Db.getInstance().selectSQL(sqlQuery);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToPosition(0);
                file.setId(cursor.getString(cursor.getColumnIndex("iD")));
                file.setFolderID(cursor.getString(cursor.getColumnIndex("folderID")));
                file.setName(cursor.getString(cursor.getColumnIndex("FileName")).replace("%", "%25"));
                file.setBegDate(cursor.getString(cursor.getColumnIndex("begDate")));
                file.setFolderName(cursor.getString(cursor.getColumnIndex("FolderName")));
                file.setEndDate(cursor.getString(cursor.getColumnIndex("endDate")));
                file.setChangeDateTime(cursor.getString(cursor.getColumnIndex("changeDateTime")));
            }
            if(cursor != null) {
                cursor.close();
            }
            return file;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return file;
    }

    // A concrete non-generic list type, so its element type stays available at runtime when a JSON
    // array of folders is deserialized.
    public static class StorageFilesFromApi2List extends ArrayList<StorageFilesFromApi2> {
    }
}
