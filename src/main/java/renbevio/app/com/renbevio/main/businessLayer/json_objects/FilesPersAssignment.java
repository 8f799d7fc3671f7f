/*
 * Keeps the FilesPA table, which lists the files attached to personal assignments, in step with
 * server lists and with the device's storage, and reads it back for display, download and upload.
 * Each row has a random extID, the assignment id pAid, a filePath that is a full local path or
 * only a bare file name when the file was absent at refresh, a type (0 for creation files, 1 for
 * execution files) and sent and sentAzure flags. refreshPaCreteFiles rebuilds rows from server
 * assignments inside one transaction and hands execution files to refreshPaExecFiles. addNewFile
 * and addNewFileExec record files made on the device and mirror them in FilesPAReserve. The query
 * methods turn cursors into instances or file-name lists. Instance methods change the row that
 * matches the object's extID, or its path and pAid.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.DocHelper;
import renbevio.app.com.renbevio.main.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class FilesPersAssignment {

	/**
	 * Row key in FilesPA; updatePathInDBCreate and markFileSendToAzure match on it. For
	 * last-answer items it holds the ttID instead.
	 */
	private String extID;
	private String pAid;
	private String filePath;
	private Integer sent;
	private Integer type;
	private Integer sentAzure;
    /**
     * Set only by getLastAnswersFilesByAnswer and read by setSyncLastAnswerFileInDBCreate.
     */
    private String questItemID;

	
	
	/**
	 * Reads the first column of the COUNT query, and returns 0 when selectSQL gives a null cursor.
	 */
	public static int getCountOfNotSendFiles() {
		Cursor c = Db.getInstance().selectSQL("SELECT COUNT(*) FROM FilesPA WHERE sent = 0;");
		int count = 0;
		if (c != null) {
			 count = c.getInt(0);
			 c.close();
		}
		return count;
	}
	
	/**
	 * Both passes run inside a transaction on the writable database. endTransaction in the finally
	 * block rolls the transaction back unless setTransactionSuccessful was reached. Any exception
	 * is printed and swallowed, so the caller gets no failure signal.
	 */
	public static void refreshPaCreteFiles(List<PersonalAssignment> pas) {
		try {
			SQLiteDatabase db = Db.getInstance().getWritableDatabase();
			db.beginTransaction();
			try {
			String dir = App.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/.filese/PAFiles/";
			if (!pas.isEmpty()) {
				for (int i = 0; i < pas.size(); i++) {
					PersonalAssignment pa = pas.get(i);
					if (pa.createFilesList != null && !pa.createFilesList.isEmpty()) {
						for (int j = 0; j < pa.createFilesList.size(); j++) {
							File file = new File(dir + pa.createFilesList.get(j));
							// Skips list entries that resolve outside the PAFiles directory, such
							// as "../x.jpg".
							if (!isInsideDir(dir, file)) {
								continue;
							}

							// A file already on disk is stored with its full path, and a missing
							// one with only the name from the list. For example, "a.jpg" becomes
							// "<dir>a.jpg" or stays "a.jpg". getNotDownloadedFiles later picks up
							// the bare names.
							if(file.exists()){
								addNewFileNotAlreadyDownloaded(pa.getId(), dir + pa.createFilesList.get(j), 0);
							} else {
								addNewFileNotAlreadyDownloaded(pa.getId(), pa.createFilesList.get(j), 0);
							}
						}
					}
				}
			}

			// Called before setTransactionSuccessful, so an exception in the execution pass also
			// rolls back the creation rows.
			refreshPaExecFiles(pas);
			db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Same as the creation pass in refreshPaCreteFiles, but over execFilesList with type 1. Its
	 * only caller is refreshPaCreteFiles, inside that method's transaction.
	 */
	private static void refreshPaExecFiles(List<PersonalAssignment> pas) {
		String dir = App.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/.filese/PAFiles/";
		if(!pas.isEmpty()){
			for (int i = 0; i < pas.size(); i++) {
				PersonalAssignment pa = pas.get(i);
				if(pa.execFilesList != null){
					for (int j = 0; j < pa.execFilesList.size(); j++) {

						File file = new File(dir + pa.execFilesList.get(j));
						if (!isInsideDir(dir, file)) {
							continue;
						}

						if(file.exists()){
							addNewFileNotAlreadyDownloaded(pa.getId(),  dir + pa.execFilesList.get(j), 1);
						} else {
							addNewFileNotAlreadyDownloaded(pa.getId(),  pa.execFilesList.get(j), 1);
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Canonical paths resolve ".." and symbolic links before the prefix check. The separator is
	 * appended so that a sibling such as "/x/PAFiles2/a" does not match the base "/x/PAFiles/".
	 * The directory itself also fails the check. An IOException counts as outside, so the entry is
	 * skipped.
	 */
	private static boolean isInsideDir(String dir, File file) {
		try {
			String base = new File(dir).getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Returns this assignment's rows of the given type. On an exception, ErrorHandler gets it and
	 * the rows read so far are returned.
	 */
	public static ArrayList<FilesPersAssignment> getFilesUrlByIdPA(String personalAssignmentID, int type) {
		ArrayList<FilesPersAssignment> list = new ArrayList<>();
		try {
		String sql = "SELECT * FROM FilesPA  WHERE type = " + String.valueOf(type) + " AND pAid = '" + personalAssignmentID + "'";
		Cursor c = Db.getInstance().selectSQL(sql);
		if (c != null && c.getCount() > 0) {
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToPosition(i);
				FilesPersAssignment item = new FilesPersAssignment();
				String filePath = c.getString(c.getColumnIndex("filePath"));
				item.filePath = filePath;

				// not yet downloaded document: keep only the file name
				if(filePath.contains(DocHelper.DOCUMENTS_ASS_FILES) && !new File(filePath).exists()){
					filePath = filePath.substring(filePath.lastIndexOf("/") + 1);
					item.filePath = filePath;
				}
				item.extID = c.getString(c.getColumnIndex("extID"));
				item.pAid = c.getString(c.getColumnIndex("pAid"));
				item.sent = c.getInt(c.getColumnIndex("sent"));
				item.type = c.getInt(c.getColumnIndex("type"));
				item.sentAzure = c.getInt(c.getColumnIndex("sentAzure"));



				list.add(item);
			}
		}

		if(c != null) c.close();
		}catch (Exception e){
			ErrorHandler.catchError(e);
		}


		return list;
	}

    /**
     * Returns the distinct file names of creation files (type 0). lastIndexOf gives -1 for a bare
     * name, so substring(0) keeps the name whole. Both "/d/a.jpg" and "a.jpg" yield "a.jpg" and
     * appear once.
     */
    public static ArrayList<String> getFilesAddToPA(String personalAssignmentID) {
        ArrayList<String> list = new ArrayList<>();
		try {
			String sql = "SELECT * FROM FilesPA  WHERE type = 0 AND pAid = '" + personalAssignmentID + "' ";
			Cursor c = Db.getInstance().selectSQL(sql);
			if (c != null && c.getCount() > 0) {
				for (int i = 0; i < c.getCount(); i++) {
					c.moveToPosition(i);
					String fileName = c.getString(c.getColumnIndex("filePath"));
					fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
					if (!list.contains(fileName)) {
						list.add(fileName);
					}
				}
			}

			if(c != null) c.close();
		}catch (Exception e){
			ErrorHandler.catchError(e);
		}
        return list;

    }


    /**
     * Lists only execution files that exist on disk, by name and without duplicates. A missing
     * file is reported to ErrorHandler only when status equals STATUS_EXECUTED, and is otherwise
     * dropped silently.
     */
    public static ArrayList<String> getFilesExecToPA(String personalAssignmentID, String status) {
        ArrayList<String> list = new ArrayList<>();
		try {
			String sql = "SELECT * FROM FilesPA WHERE type = 1 AND pAid = '" + personalAssignmentID + "'";
			Cursor c = Db.getInstance().selectSQL(sql);
			if (c != null && c.getCount() > 0) {
				for (int i = 0; i < c.getCount(); i++) {
					c.moveToPosition(i);
					String fileName = c.getString(c.getColumnIndex("filePath"));
					File file = new File(fileName);
					if(file.exists()) {
						fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
						if (!list.contains(fileName)) {
							list.add(fileName);
						}
					} else {
						if(status.equals(PersonalAssignment.STATUS_EXECUTED)){
							ErrorHandler.catchError(new Exception("FILE PA EXEC NOT EXISTS id pa - "+ personalAssignmentID + " file -" + fileName));

						}
					}
				}
			}

			if(c != null) c.close();
		}catch (Exception e){
			ErrorHandler.catchError(e);
		}
        return list;

    }

	/**
	 * Selects rows whose file is absent and whose path lacks the PAFiles folder. Bare names stored
	 * by the refresh qualify. A missing full PAFiles path is excluded because it contains the
	 * folder.
	 */
	public static ArrayList<FilesPersAssignment> getNotDownloadedFiles() {
		ArrayList<FilesPersAssignment> list = new ArrayList<>();
		try {
			String sql = "SELECT * FROM FilesPA";
			Cursor c = Db.getInstance().selectSQL(sql);
			if (c != null && c.getCount() > 0) {
				for (int i = 0; i < c.getCount(); i++) {
					c.moveToPosition(i);

					String path = c.getString(c.getColumnIndex("filePath"));
					File file = new File(path);
					if(!file.exists() && !path.contains("/.filese/PAFiles/")) {
						FilesPersAssignment pa = new FilesPersAssignment();
						pa.extID = c.getString(c.getColumnIndex("extID"));
						pa.pAid = c.getString(c.getColumnIndex("pAid"));
						pa.filePath = c.getString(c.getColumnIndex("filePath"));
						pa.sent = c.getInt(c.getColumnIndex("sent"));
						pa.type = c.getInt(c.getColumnIndex("type"));
						pa.sentAzure = c.getInt(c.getColumnIndex("sentAzure"));
						list.add(pa);
					}
				}
			}

			if(c != null) c.close();
		}catch (Exception e){
			ErrorHandler.catchError(e);
		}

		return list;
	}

	/**
	 * GROUP BY filePath returns one row per distinct path. For the other columns SQLite takes the
	 * values from one row of the group, so pAid and type are not chosen by any rule.
	 */
	public static ArrayList<FilesPersAssignment> getFiles() {
		ArrayList<FilesPersAssignment> list = new ArrayList<>();
		try {
			String sql = "SELECT * FROM FilesPA GROUP BY filePath";
			Cursor c = Db.getInstance().selectSQL(sql);
			if (c != null && c.getCount() > 0) {
				for (int i = 0; i < c.getCount(); i++) {
					c.moveToPosition(i);
					FilesPersAssignment pa = new FilesPersAssignment();
					pa.extID = c.getString(c.getColumnIndex("extID"));
					pa.pAid = c.getString(c.getColumnIndex("pAid"));
					pa.filePath = c.getString(c.getColumnIndex("filePath"));
					pa.sent = c.getInt(c.getColumnIndex("sent"));
					pa.type = c.getInt(c.getColumnIndex("type"));
					pa.sentAzure = c.getInt(c.getColumnIndex("sentAzure"));
					list.add(pa);
				}
			}

			if(c != null) c.close();
		}catch (Exception e){
			ErrorHandler.catchError(e);
		}

		return list;
	}

	
	/**
	 * Unsent rows whose file is missing are left out without any report, unlike in sendPhotoLog.
	 */
	public static ArrayList<FilesPersAssignment> getNotSendFilesForNewPA() {
		ArrayList<FilesPersAssignment> list = new ArrayList<>();
		try {
			String sql = "SELECT * FROM FilesPA  WHERE sent = 0";
			Cursor c = Db.getInstance().selectSQL(sql);
			if (c != null && c.getCount() > 0) {
				for (int i = 0; i < c.getCount(); i++) {
					c.moveToPosition(i);
					FilesPersAssignment item = new FilesPersAssignment();
					item.extID = c.getString(c.getColumnIndex("extID"));
					item.pAid = c.getString(c.getColumnIndex("pAid"));
					item.filePath = c.getString(c.getColumnIndex("filePath"));
					item.sent = c.getInt(c.getColumnIndex("sent"));
					item.type = c.getInt(c.getColumnIndex("type"));
					item.sentAzure = c.getInt(c.getColumnIndex("sentAzure"));

					File image = new File(item.filePath);
					if(image.exists()) {
						list.add(item);
					}
				}
			}
			if(c != null) c.close();
		}catch (Exception e){
			ErrorHandler.catchError(e);
		}

		return list;
	}
	
	
	/**
	 * Needs extID, which only the query methods or setExtID fill in. An object made with the
	 * public constructor would match no row.
	 */
	public void updatePathInDBCreate(String path) {
		try{
			ContentValues values = new ContentValues();
			values.put("filePath", path);
			Db.getInstance().getWritableDatabase().update("FilesPA", values, "extID = '" + extID + "'", null);
		}catch (Exception e){
			ErrorHandler.catchError(e);
		}
	}

	/**
	 * Deletes by filePath and pAid, so it also works on objects made with the public constructor.
	 * After the row is gone, the file is removed from disk and from FilesPAReserve.
	 */
	public void deletePersonalAssignmentCreateFile() {
		try {
			String sqlSelect = "DELETE FROM FilesPA  where filePath = ?  and pAid = ?";
			Db.getInstance().execSQL(sqlSelect, new Object[]{filePath, pAid});

			// For this one schema name, the deletion is also reported through ErrorHandler.
			if(RenbevioContext.getInstance().getUserRenbevio().getSchemaName().equals("u232")){
				ErrorHandler.catchError(new Exception("PA delete file  - " +pAid + " " + filePath));
			}

			FileUtils.deleteFileorDir(filePath);
			FilesPAReserve.deleteCreateFile(filePath);
			Log.d("PA", "files deleted" + filePath);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * synchronized locks only this instance, so calls made on different objects are not
	 * serialized.
	 */
	public synchronized void markFileSendToAzure(String urlAzure) {
		try {
			String sqlUpdate = "update FilesPA SET sent = 1, azurePath = ? where extID = ?";
			Db.getInstance().execSQL(sqlUpdate, new Object[]{urlAzure, extID});
		} catch (Exception e) {
			ErrorHandler.catchError("Exception in SynchronizeLogicTask::markEntitiesSent", e);
		}
	}
	
	
	/**
	 * Used by the query methods, which fill the fields directly from the cursor.
	 */
	FilesPersAssignment() {

	}

	public FilesPersAssignment(String filePath, String pAid) {
		this.filePath = filePath;
		this.pAid = pAid;
	}

	/**
	 * Inserts a creation file (type 0) under a fresh UUID without setting sent or sentAzure, then
	 * records the same pair in FilesPAReserve. Failures go to ErrorHandler.
	 */
	public static void addNewFile(String pAid, String filePath) {
		try{
		Object[] bindArgs = new Object[4];
		bindArgs[0] = UUID.randomUUID().toString();
		bindArgs[1] = pAid;
		bindArgs[2] = filePath;
		bindArgs[3] = 0;
		Db.getInstance().execSQL("INSERT INTO  FilesPA (extID, pAid, filePath, type)  VALUES ( ?, ?, ?, ?) ", bindArgs);
		FilesPAReserve.addNewReserveFile(pAid, filePath);
		}catch (Exception e){
			ErrorHandler.catchError(e);
		}

	}

	
	/**
	 * Inserts an execution file (type 1) and its reserve copy. addExecLog sits outside the try
	 * block, so the log entry is written even when the insert fails.
	 */
	public static void addNewFileExec(String pAid, String filePath) {
		try{
		Object[] bindArgs = new Object[4];
		bindArgs[0] = UUID.randomUUID().toString();
		bindArgs[1] = pAid;
		bindArgs[2] = filePath;
		bindArgs[3] = 1;
		Db.getInstance().execSQL("INSERT OR REPLACE INTO FilesPA (extID, pAid, filePath, type)  VALUES ( ?, ?, ?, ?) ",
				bindArgs);
		FilesPAReserve.addNewReserveFileExec(pAid, filePath);
		}catch (Exception e){
			ErrorHandler.catchError(e);
		}
		addExecLog(pAid, filePath);
	}
	
	/**
	 * Appends the file name and ";" to the assignment's execFileLog. COALESCE turns a null log
	 * into an empty string first. For example, null plus "/d/b.jpg" gives "b.jpg;", and adding
	 * "c.jpg" then gives "b.jpg;c.jpg;".
	 */
	public static void addExecLog(String pAid, String filePath){
		try {
			String sqlexecLogUpdate = "update PersonalAssignments SET execFileLog =  COALESCE(execFileLog, '')" +
					" || ? where id = ?";
			Db.getInstance().execSQL(sqlexecLogUpdate,
					new Object[]{filePath.substring(filePath.lastIndexOf("/") + 1) + ";", pAid});
		} catch (Exception e) {
			ErrorHandler.catchError("Exception in pa log ex file", e);
		}
	}

	/**
	 * Rows from the server are stored with sent = 1 and sentAzure = 1. The unsent queries, the
	 * unsent count and sendPhotoLog therefore never treat them as uploads.
	 */
	private static void addNewFileNotAlreadyDownloaded(String pAid, String filePath, int type) {
		try{
			Object[] bindArgs = new Object[6];
			bindArgs[0] = UUID.randomUUID().toString();
			bindArgs[1] = pAid;
			bindArgs[2] = filePath;
			bindArgs[3] = type;
			bindArgs[4] = 1;
			bindArgs[5] = 1;
			Db.getInstance().execSQL("INSERT OR REPLACE INTO FilesPA (extID, pAid, filePath, type, sent, sentAzure)  VALUES ( ?, ?, ?, ?, ?, ?) ",
					bindArgs);
		}catch (Exception e){
			ErrorHandler.catchError(e);
		}
	}

	
	/**
	 * The subquery finds the latest begdate for this question item and ttID. Only rows with that
	 * date are kept, so the newest answer's files are returned. extID carries ttID, and sent
	 * carries the Load flag. Exceptions are printed, not sent to ErrorHandler.
	 */
	public static ArrayList<FilesPersAssignment> getLastAnswersFilesByAnswer(String questItemId, String ttID) {
		ArrayList<FilesPersAssignment> list = new ArrayList<>();

		String sql =  "SELECT questItemId, FilePath, Load " +
				"FROM LastAnswerFiles " +
				"WHERE questItemId =  " +
				"'" + questItemId + "' " +
				"AND ExtID =  '" + ttID + "' "+
				"and  begdate>=(select max(begdate) " +
				"FROM LastAnswerFiles where " +
				"questItemId =  '" + questItemId + "' AND ExtID =  '" + ttID + "' ) " +
				" order by begDate desc ";
		try {
			Cursor c = Db.getInstance().selectSQL(sql);

			if (c != null && c.getCount() > 0) {

				for (int i = 0; i < c.getCount(); i++) {
					c.moveToPosition(i);
					FilesPersAssignment item = new FilesPersAssignment();
					item.extID = ttID;
					item.questItemID = questItemId;
					String filePath = c.getString(c.getColumnIndex("FilePath"));
					item.filePath = filePath;

					// A last-answer document that is not on disk is shown by its file name only,
					// as in getFilesUrlByIdPA.
					if(filePath.contains(DocHelper.DOCUMENTS_LAST_ANSWER_FILES) && !new File(filePath).exists()){
						filePath = filePath.substring(filePath.lastIndexOf("/") + 1);
							item.filePath = filePath;
					}

					item.sent = c.getInt(c.getColumnIndex("Load"));

					list.add(item);
				}
			}
			if (c != null) {
				c.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}
	
	/**
	 * Sets Load = 1 on every LastAnswerFiles row for this ttID and question item, whatever its
	 * begdate.
	 */
	public void setSyncLastAnswerFileInDBCreate() {
		try{
			ContentValues values = new ContentValues();
			values.put("Load", 1);
			Db.getInstance().getWritableDatabase().update("LastAnswerFiles", values, "ExtID = '" + extID + "' AND " +
					"questItemId =  '" + questItemID + "'", null);
		}catch (Exception e){
			ErrorHandler.catchError(e);
		}

	}


	/**
	 * Writes one log entry through FakeEvent for each unsent row, saying whether its file exists,
	 * with a timestamp. Returns true if any file is missing. An exception stops the loop and shows
	 * a toast, and isError then covers only the rows checked so far.
	 */
	public static boolean sendPhotoLog(String reportName){
		String sql = "SELECT * FROM FilesPA  WHERE sent = 0";
		Cursor c = Db.getInstance().selectSQL(sql);
		boolean isError = false;

		if (c != null && c.getCount() > 0) {
			try{
				new SyncLogger();
				for (int i = 0; i < c.getCount(); i++) {
					c.moveToPosition(i);
					String paId = c.getString(c.getColumnIndex("pAid"));
					String filePath = c.getString(c.getColumnIndex("filePath"));

					File image = new File(filePath);
					if(image.exists()) {
						FakeEvent.insertVisitFakePhotosFromRes(App.getCurrentActivity(), null,
								"file exist " + filePath + " in PersonalAssignmentID: " + paId + " " + Constants.DATE_TIME_FORMAT.format(new Date()), reportName);
					} else {
						FakeEvent.insertVisitFakePhotosFromRes(App.getCurrentActivity(), null, "error not found " + filePath + " in PersonalAssignmentID: " +
								paId + " " + Constants.DATE_TIME_FORMAT.format(new Date()), reportName);
						isError = true;
					}
				}
			} catch (Exception ex) {
				Toast.makeText(App.getCurrentActivity(), ex.getMessage(), Toast.LENGTH_LONG).show();
			}

		}
		if (c != null) {
			c.close();
		}

		return isError;

	}

	/**
	 * Works like sendPhotoLog, but checks every row of one assignment whatever its sent flag. It
	 * returns false when the assignment has no rows.
	 */
	public static boolean checkPhotoExistByPaID(String personalAssignmentID, String reportName){
		String sql = "SELECT * FROM FilesPA  WHERE pAid = '" + personalAssignmentID + "'";
		Cursor c = Db.getInstance().selectSQL(sql);


		boolean isError = false;

		if (c != null && c.getCount() > 0) {
			try{
				new SyncLogger();
				for (int i = 0; i < c.getCount(); i++) {
					c.moveToPosition(i);
					String filePath = c.getString(c.getColumnIndex("filePath"));

					File image = new File(filePath);
					if(image.exists()) {
						FakeEvent.insertVisitFakePhotosFromRes(App.getCurrentActivity(), null,
								"file exist " + filePath + " in PersonalAssignmentID: " + personalAssignmentID + " " + Constants.DATE_TIME_FORMAT.format(new Date()), reportName);
					} else {
						FakeEvent.insertVisitFakePhotosFromRes(App.getCurrentActivity(), null, "error not found " + filePath + " in PersonalAssignmentID: " +
								personalAssignmentID + " " + Constants.DATE_TIME_FORMAT.format(new Date()), reportName);
						isError = true;
					}
				}
			} catch (Exception ex) {
				Toast.makeText(App.getCurrentActivity(), ex.getMessage(), Toast.LENGTH_LONG).show();
			}

		}
		if (c != null) {
			c.close();
		}

		return isError;

	}

	public String getExtID() {
		return extID;
	}

	public void setExtID(String extID) {
		this.extID = extID;
	}

	public String getpAid() {
		return pAid;
	}

	public void setpAid(String pAid) {
		this.pAid = pAid;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * FilesPA rows hold 0 or 1 here. For items from getLastAnswersFilesByAnswer it holds the Load
	 * column.
	 */
	public Integer getSent() {
		return sent;
	}

	public void setSent(Integer sent) {
		this.sent = sent;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getSentAzure() {
		return sentAzure;
	}

	public void setSentAzure(Integer sentAzure) {
		this.sentAzure = sentAzure;
	}

}
