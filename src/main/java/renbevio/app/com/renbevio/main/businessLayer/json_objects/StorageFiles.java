/*
 * Reads stored-file records (ID, file name, folder name) from SQLite for display. Each query is a
 * string with user values passed through escapeSql. getAllFilesFindORByTT filters by point of sale
 * and folder in SQL and then by file name in Java. The two question-item methods use the same
 * joins: one lists the files and the other counts them. Each method closes its cursor before
 * returning.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StorageFiles {
    
    private String iD;
    private String folderID;
    private String fileName;
    private String folderName;
    
    
    public static class StorageFilesList extends ArrayList<StorageFiles> {}

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSql(String value) {
        // Doubling quotes turns it's into it''s. String.valueOf turns a null value into the text
        // "null", so nothing is dereferenced on null.
        return String.valueOf(value).replace("'", "''");
    }
    
    /**
     * findStr is dereferenced, so pass an empty string rather than null to skip name filtering.
     * Only iD, FileName and FolderName are filled; folderID stays null.
     */
    public static StorageFilesList getAllFilesFindORByTT(PointsOfSale tt, String folder, String findStr) {

        StorageFilesList storageFilesList = new StorageFilesList();

        String sql;
        if (tt != null) {
             // DISTINCT is needed because the left join to StorageFileTT can produce one row per
             // linked point of sale for the same file.
             sql = " select distinct fi.iD, fi.FileName, fo.FolderName " +
                    " from   StorageFiles fi " +
                    " join StorageFolders fo on fo.ID = fi.FolderID " +
                    "        left join StorageFileTT tt on tt.StorageFileID = fi.ID " +
                    "   where  ((((fi.relationType = '1') OR ((tt.TTExtID = '"+escapeSql(tt.getExtID())+"') " +
                    "        OR (tt.TTExtID ISNULL) OR (tt.TTExtID =''))) ";
            if (folder != null){
                sql = sql + "  AND ((fo.FolderName='"+escapeSql(folder)+"')OR(fo.FolderName IS NULL))" +
                    "));";
            }
            else{
                // With no folder given, only files whose joined folder has a NULL name are
                // returned.
                sql = sql + " AND (fo.FolderName IS NULL)" +
                        "));";
        }

        }
        else {
            if (folder != null) {
                sql = " select distinct fi.iD, fi.FileName, fo.FolderName " +
                        " from  StorageFiles fi join StorageFolders fo on fo.ID = fi.FolderID  " +
                        " left join StorageFileTT tt on tt.StorageFileID = fi.ID" +
                        " WHERE 1=1  " +
                        " AND ((fo.FolderName='" + escapeSql(folder) + "')OR(fo.FolderName IS NULL)" +
                        ");";
            }
            else{
                sql = " select distinct fi.iD, fi.FileName, fo.FolderName " +
                        " from  StorageFiles fi join StorageFolders fo on fo.ID = fi.FolderID " +
                        " left join StorageFileTT tt on tt.StorageFileID = fi.ID" +
                        " WHERE 1=1 " +
                        " AND (fo.FolderName IS NULL" +
                        ");";

            }

        }

        Cursor cursor = Db.getInstance().selectSQL(sql);

        if(cursor != null && cursor.getCount() > 0) {

            for(int i=0; i<cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                StorageFiles row = new StorageFiles();
                row.setiD(cursor.getString(cursor.getColumnIndex("iD")));
                row.setFileName(cursor.getString(cursor.getColumnIndex("FileName")));
                row.setFolderName(cursor.getString(cursor.getColumnIndex("FolderName")));

                // The name match is a case-insensitive substring test, so "rep" matches
                // "Report.pdf".
                if (!findStr.isEmpty()){

                    if (row.getFileName().toLowerCase().contains(findStr.toLowerCase())) {
                        storageFilesList.add(row);
                    }

                }else{
                    storageFilesList.add(row);

                }
            }

        }
        if (cursor != null) {
            cursor.close();
        }

        return storageFilesList;
    }

    /**
     * Lists the files linked to one question item through StorageFileQuestItem. The inner join to
     * StorageFolders drops files whose FolderID has no folder row.
     */
    public static StorageFilesList getFilesByQuestionId(String qItemID){

        StorageFilesList storageFilesList = new StorageFilesList();

        String sql = " select distinct fi.iD, fi.FileName, fo.FolderName " +
                " from StorageFiles fi " +
                " join StorageFolders fo on fo.ID = fi.FolderID " +
                " join StorageFileQuestItem fq on fq.StorageFileId = fi.ID " +
                " WHERE fq.QuestItemId='"+escapeSql(qItemID)+"'" +
                " ;";

        Cursor cursor = Db.getInstance().selectSQL(sql);

        if(cursor != null && cursor.getCount() > 0) {

            for(int i=0; i<cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                StorageFiles row = new StorageFiles();
                row.setiD(cursor.getString(cursor.getColumnIndex("iD")));
                row.setFileName(cursor.getString(cursor.getColumnIndex("FileName")));
                row.setFolderName(cursor.getString(cursor.getColumnIndex("FolderName")));

                storageFilesList.add(row);
            }

        }
        if (cursor != null) {
            cursor.close();
        }

        return storageFilesList;
    }

    /**
     * Counts distinct file IDs with the same joins as getFilesByQuestionId, without building any
     * rows. It returns 0 when the cursor is null or empty.
     */
    public static int getCountFilesByQuestionId(String qItemID){

        int count = 0;
        String sql =  " select count(distinct fi.iD) " +
                " from StorageFiles fi " +
                " join StorageFolders fo on fo.ID = fi.FolderID " +
                " join StorageFileQuestItem fq on fq.StorageFileId = fi.ID " +
                " WHERE fq.QuestItemId='"+escapeSql(qItemID)+"'" +
                " ;";

        Cursor cursor = Db.getInstance().selectSQL(sql);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(0);
            count = cursor.getInt(0);
        }
        if (cursor != null) {
            cursor.close();
        }

        return count;
    }

    
    
    public String getiD() {
        return iD;
    }
    public void setiD(String iD) {
        this.iD = iD;
    }
    
    public String getFolderID() {
        return folderID;
    }
    public void setFolderID(String folderID) {
        this.folderID = folderID;
    }
    
    public String getFileName() {
        return fileName;
    }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFolderName() {
        return folderName;
    }
    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }
}
