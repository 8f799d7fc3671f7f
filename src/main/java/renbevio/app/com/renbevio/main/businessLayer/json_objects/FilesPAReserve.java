/*
 * Keeps a local table of file paths tied to a pAid, each stored with type 0 (addNewReserveFile) or
 * type 1 (addNewReserveFileExec) and a sent flag. Unsent rows are read back as FilesPersAssignment
 * objects for upload and then marked sent by path. The per-pAid lookups return bare file names.
 * Every method catches its own errors, so the read methods return whatever they had collected,
 * possibly an empty list.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.io.File;
import java.util.ArrayList;

public class FilesPAReserve {

    /**
     * Removes every row, sent or not, of both types.
     */
    public static void clearTable() {
        try {
            String sql = "DELETE FROM FilesPAReserve;";
            Db.getInstance().execSQL(sql);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes all rows with this exact path, whatever their pAid or type.
     */
    public static void deleteCreateFile(String path) {
        try {
            String sql = "DELETE FROM FilesPAReserve where filePath = ?";
            Db.getInstance().execSQL(sql, new Object[]{path});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the rows of the given files only, so a row added while they were uploaded stays unsent.
     */
    public static synchronized void markFilesPAReserveSend(ArrayList<FilesPersAssignment> files) {
        // The updates are not grouped: if one update fails, the later files stay unsent while the
        // earlier ones remain marked.
        try {
            for (FilesPersAssignment file : files) {
                Db.getInstance().execSQL("update FilesPAReserve SET sent = 1 where filePath = ?", new Object[]{file.getFilePath()});
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception FilesPAReserve", e);
        }
    }

    /**
     * Returns unsent rows whose path is not also listed in FilesPA and whose file still exists on
     * disk. sentAzure is always reset to 0 on the returned items.
     */
    public static ArrayList<FilesPersAssignment> getNotSendFilesPAReserve() {
        ArrayList<FilesPersAssignment> paFiles = new ArrayList<>();
        Cursor c = null;
        try {
            String sql = " SELECT * FROM FilesPAReserve fr " +
                    "WHERE fr.sent = 0 " +
                    "and fr.filePath " +
                    " not in (select filePath from FilesPA) ";
            c = Db.getInstance().selectSQL(sql);
            if (c != null && c.getCount() > 0) {
                for (int i = 0; i < c.getCount(); i++) {
                    c.moveToPosition(i);
                    FilesPersAssignment item = new FilesPersAssignment();
                    item.setpAid(c.getString(c.getColumnIndex("pAid")));
                    item.setFilePath(c.getString(c.getColumnIndex("filePath")));
                    item.setSent(c.getInt(c.getColumnIndex("sent")));
                    item.setType(c.getInt(c.getColumnIndex("type")));
                    item.setSentAzure(0);

                    // Rows whose file has been deleted are skipped but not removed, so they are
                    // checked again on the next call.
                    boolean fileExists = new File(item.getFilePath()).exists();
                    if (fileExists) {
                        paFiles.add(item);
                    }
                }
            }

            if (c != null) {
                c.close();
            }
        } catch (Exception ex) {
            if (c != null) {
                c.close();
            }
            ErrorHandler.catchError(ex);
        }
        return paFiles;
    }

    /**
     * Lists the distinct file names of type-0 rows for one pAid, without checking that the files
     * exist; for example "/a/x.jpg" and "/b/x.jpg" both give "x.jpg", and it is listed once.
     */
    public static ArrayList<String> getFilesReserveAddToPA(String pAid) {
        ArrayList<String> filesArr = new ArrayList<>();
        Cursor c = null;
        try {
            // quotes are doubled so the id stays a single SQL literal
            String safePAid = pAid == null ? null : pAid.replace("'", "''");
            // A null pAid is concatenated as the text null, so it only matches rows whose pAid is
            // the string 'null'.
            String sql = "SELECT * FROM FilesPAReserve WHERE type = 0 AND pAid = '" + safePAid + "' ";
            c = Db.getInstance().selectSQL(sql);
            if (c != null && c.getCount() > 0) {
                for (int i = 0; i < c.getCount(); i++) {
                    c.moveToPosition(i);
                    String value = c.getString(c.getColumnIndex("filePath"));
                    // A path with no "/" gives lastIndexOf -1, so the substring starts at 0 and
                    // the whole path is used as the name.
                    String fileN = value.substring(value.lastIndexOf("/") + 1);
                    if (!filesArr.contains(fileN)) {
                        filesArr.add(fileN);
                    }
                }
            }
            if (c != null) {
                c.close();
            }
        } catch (Exception ex) {
            if (c != null) {
                c.close();
            }
            ErrorHandler.catchError(ex);
        }
        return filesArr;
    }

    /**
     * Like getFilesReserveAddToPA but for type-1 rows, and it keeps only files that still exist
     * before taking their names.
     */
    public static ArrayList<String> getFilesReserveExecToPA(String pAid) {
        ArrayList<String> filesArr = new ArrayList<>();
        try {
            // quotes are doubled so the id stays a single SQL literal
            String safePAid = pAid == null ? null : pAid.replace("'", "''");
            String sql = "SELECT * FROM FilesPAReserve WHERE type = 1 AND pAid = '" + safePAid + "'";
            Cursor c = Db.getInstance().selectSQL(sql);
            if (c != null && c.getCount() > 0) {
                for (int i = 0; i < c.getCount(); i++) {
                    c.moveToPosition(i);
                    String value = c.getString(c.getColumnIndex("filePath"));
                    boolean fileExists = new File(value).exists();
                    if (fileExists) {
                        String fileN = value.substring(value.lastIndexOf("/") + 1);
                        if (!filesArr.contains(fileN)) {
                            filesArr.add(fileN);
                        }
                    }
                }
            }
            if (c != null) {
                c.close();
            }
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
        return filesArr;
    }

    /**
     * Adds a type-0 row. Its sent flag comes from the table default, and INSERT OR REPLACE swaps
     * out an existing row only when the table's keys make the two rows conflict.
     */
    public static void addNewReserveFile(String pAid, String filePath) {
        try {
            String sql = "INSERT OR REPLACE INTO FilesPAReserve (pAid, filePath, type)  VALUES ( ?, ?, ?) ";
            Object[] objects = new Object[]{pAid, filePath, 0};
            Db.getInstance().execSQL(sql, objects);
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    /**
     * Same as addNewReserveFile but stores type 1, the rows read by getFilesReserveExecToPA.
     */
    public static void addNewReserveFileExec(String pAid, String filePath) {
        try {
            String sql = "INSERT OR REPLACE INTO FilesPAReserve (pAid, filePath, type)  VALUES ( ?, ?, ?) ";
            Object[] objects = new Object[]{pAid, filePath, 1};
            Db.getInstance().execSQL(sql, objects);
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }
}
