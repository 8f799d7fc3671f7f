/*
 * Keeps the SQLite Files table in step with photo files on disk. Static methods insert, query,
 * count, flag and delete rows, and they build Files objects from cursors. Each row ties a file
 * path to a visit, a question and a question answer, and stores in FileDescr the MD5 passed at
 * insert. The not-sent loaders recompute that checksum and, on a mismatch, show one dialog and
 * record fake photo events through FakeEvent. A second table, OnlineRecognitionStatus, holds a
 * status history per photo ID taken from the file name. Values spliced into SQL text go through
 * quote, and a VisitID of '-1', written when there is no current visit, marks the rows the urgent
 * variants handle.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.distributing.QuestHelper;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.model.CameraResult;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.MD5Checksum;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import ua.at.tsvetkov.util.logger.Log;

/**
 * One Files row as an object. The static loaders fill different subsets of its fields: getAllFiles
 * leaves Points, the series fields and resCopy unset, and getFilesOfPhotosByAnswID sets only ExtID
 * and FilePath.
 */
public class Files {
	private String ExtID;
	private String FilePath;
	/**
	 * For rows written by addNewFile this is the md5 argument. The not-sent loaders compare it
	 * with a fresh checksum of the file, unless it contains the text photo.
	 */
	private String FileDescr;
	private String QuestionAnswerID;
	/**
	 * Set to 1 by markFileSendToAzure for this row's ExtID, and counted by getCountInAzurePhotos.
	 */
	private Integer SentAzure;
	/**
	 * Written as 0 by addNewFile; the not-sent queries and counters select rows with Sent = 0, and
	 * markFilesUrgSend sets it to 1 for '-1' visit rows.
	 */
	private Integer Sent;
	private Integer TypeID;
	private String AddDate;
	private String QuestionID;
	/**
	 * Holds the current visit's id, or '-1' when addNewFile ran with no current visit.
	 */
	private String VisitID;
	/**
	 * Corner data from CameraResult.getCorners; path-list methods append it after a fixed
	 * separator.
	 */
	private String Points;
	/**
	 * Series number of a shot, written as 0 when addNewFile gets no CameraResult;
	 * getFilesSeriesPhotoUrlByUrlOneOfThem treats 0 as no series.
	 */
	private int Series;
	private int SerialNumber;
	private double SeriesIndent;
	private int Direction;
	/**
	 * Current recognition status of the file; a nonzero value makes the not-sent loaders attach
	 * the status history for the photo.
	 */
	private int StatusOnlineRecognition;
	private List<StatusOnlineRec> statusOnlineRecList;

	/**
	 * 0 or 1, set for every row by setFilesMarkBackup and setFilesMarkBackupBack. It chooses
	 * between the two FakeEvent insert calls when a checksum mismatches.
	 */
	private int resCopy;
	private boolean isNeedCs;
	private boolean isNeedDl;
	private boolean isNeedIr;
	private boolean isNewOnlineRecognition;

    /**
     * Sets only the path and description. addNewFile writes this path, but stores its own md5
     * argument in FileDescr, not this description.
     */
    public Files(String description, String path) {
        FilePath = path;
        FileDescr = description;
    }

    /**
     * Used by the static loaders, which fill fields through setters after construction.
     */
    private Files(){

    }

	/**
	 * Get all photos of quest
	 */
	public static ArrayList<String> getFilesUrlByVisitQuestionID(String uuid, String visitID, boolean withPoints) {
		// The result holds one entry per row, so a path that was stored twice is listed twice.
		ArrayList<String> result = new ArrayList<>();
		try {
			// Rows are ordered by AddDate, then Series, then SerialNumber, so shots sharing a
			// timestamp stay in SerialNumber order.
			String sql = "SELECT FilePath, Points "
                    + " FROM Files  WHERE QuestionID = "
                    + quote(uuid) + " AND visitID = " + quote(visitID) + " ORDER BY AddDate, Series, SerialNumber  ASC";
			Cursor cursor = Db.getInstance().selectSQL(sql);
			if (cursor!=null && cursor.getCount() > 0) {
				for (int i = 0; i < cursor.getCount(); i++) {
					cursor.moveToPosition(i);

                    String points = cursor.getString(cursor.getColumnIndex("Points"));
					// When withPoints is true each entry is the path, the separator, then Points.
					// A NULL Points adds the text null, and callers must split on that exact
					// separator.
					result.add(cursor.getString(cursor.getColumnIndex("FilePath"))+ (withPoints? "/%%%%%%/" + points : ""));
				}
			}
			if (cursor!=null) cursor.close();

			Log.d("RENBEVIO_log", "get file list result" + result.size());

		} catch (Exception e) {
			// An exception returns whatever entries were collected before it, never null.
			ErrorHandler.catchError(e);
		}
		return result;
	}

	/**
	 * Get list of all photos files from db
	 */
	public static ArrayList<Files> getAllFiles() {
		ArrayList<Files> al = new ArrayList<>();
		// GROUP BY FilePath keeps one row per distinct path, newest AddDate first. Existence on
		// disk is not checked here.
		Cursor cursor = Db.getInstance().selectSQL(
				"SELECT ExtID, FilePath, SentAzure, FileDescr, QuestionAnswerID, Sent, TypeID, AddDate, VisitID, QuestionID  FROM Files GROUP BY FilePath Order by AddDate desc");
		if (cursor!=null && cursor.getCount() > 0) { 
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				Files item = new Files();
				item.setExtID(cursor.getString(cursor.getColumnIndex("ExtID")));
				item.setFilePath(cursor.getString(cursor.getColumnIndex("FilePath")));
				item.setFileDescr(cursor.getString(cursor.getColumnIndex("FileDescr")));
				item.setSent(cursor.getInt(cursor.getColumnIndex("Sent")));
				item.setTypeID(cursor.getInt(cursor.getColumnIndex("TypeID")));
				item.setAddDate((cursor.getString(cursor.getColumnIndex("AddDate"))));
				item.setVisitID(cursor.getString(cursor.getColumnIndex("VisitID")));
				item.setQuestionID(cursor.getString(cursor.getColumnIndex("QuestionID")));
				item.setQuestionAnswerID(cursor.getString(cursor.getColumnIndex("QuestionAnswerID")));
				item.setSentAzure(cursor.getInt(cursor.getColumnIndex("SentAzure")));
				al.add(item);
			}
		}
		if (cursor!=null) cursor.close();
		return al;
	}
	/**
	 * Get list isNotSend photos files from db
	 */
	public static ArrayList<Files> getAllNotSendFiles(Context context) {
		ArrayList<Files> al = new ArrayList<>();
		// Ensures that at most one changed-files dialog is shown per call, however many checksums
		// mismatch.
		Boolean isCheckFiles = false;
		// The inner JOIN drops files whose QuestionAnswerID matches no QuestAnswers row. GROUP BY
		// FilePath returns one row per path.
		Cursor cursor = Db.getInstance().selectSQL(
                "SELECT file.ExtID, file.LastMod, file.FilePath, file.FileDescr, file.QuestionAnswerID, file.SentAzure, "
                        + "  file.Sent, file.TypeID, file.AddDate, file.VisitID, file.QuestionID, file.resCopy, "
                        + " file.Points,  " + " file.Series, file.SerialNumber, file.SeriesIndent, file.Direction, file.StatusOnlineRecognition "
                        + " FROM Files file JOIN QuestAnswers qa ON qa.ID = file.QuestionAnswerID "
                        + " WHERE file.Sent = 0 GROUP BY file.FilePath");
		if (cursor!=null && cursor.getCount() > 0) {
			// Collected across the loop, so fake records are sent once and the missing-files
			// warning is shown once, after every row is read.
			Boolean isNeedToCreateFakeEvent = false;
			int missedFiles = 0;
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				Files item = new Files();
				item.setExtID(cursor.getString(cursor.getColumnIndex("ExtID")));
				item.setFilePath(cursor.getString(cursor.getColumnIndex("FilePath")));
				// Built before the remaining fields are read; the existence test below decides
				// whether the row is returned.
				File file = new File(item.getFilePath());

				item.setFileDescr(cursor.getString(cursor.getColumnIndex("FileDescr")));
				item.setSent(cursor.getInt(cursor.getColumnIndex("Sent")));
				item.setTypeID(cursor.getInt(cursor.getColumnIndex("TypeID")));
				item.setAddDate((cursor.getString(cursor.getColumnIndex("AddDate"))));
				item.setVisitID(cursor.getString(cursor.getColumnIndex("VisitID")));
				item.setQuestionID(cursor.getString(cursor.getColumnIndex("QuestionID")));
				item.setQuestionAnswerID(cursor.getString(cursor.getColumnIndex("QuestionAnswerID")));
				item.setSentAzure(cursor.getInt(cursor.getColumnIndex("SentAzure")));
				item.resCopy = cursor.getInt(cursor.getColumnIndex("resCopy"));
                item.setPoints(cursor.getString(cursor.getColumnIndex("Points")));
				item.setSeries(cursor.getInt(cursor.getColumnIndex("Series")));
				item.setSerialNumber(cursor.getInt(cursor.getColumnIndex("SerialNumber")));
				item.setSeriesIndent(cursor.getDouble(cursor.getColumnIndex("SeriesIndent")));
				item.setDirection(cursor.getInt(cursor.getColumnIndex("Direction")));
				item.setStatusOnlineRecognition(cursor.getInt(cursor.getColumnIndex("StatusOnlineRecognition")));

				// Only files present on disk are returned; each absent one adds to missedFiles and
				// is not returned.
				if(file.exists()) {
					al.add(item);

					// The history is loaded only for files that have a nonzero recognition status,
					// so for others statusOnlineRecList stays null.
					if (item.getStatusOnlineRecognition() != 0) {
						item.setStatusOnlineRecList(getListStatusesOnlineRecognition(FileUtils.getFileNameFromPathFile(item.getFilePath())));
					}
					try {
						// A row counts as changed only if the stored checksum differs, the
						// description lacks the text photo, and a context is given. With a null
						// context no dialog or fake event happens, and a null FileDescr throws
						// here and is only printed.
						if (!item.getFileDescr().equals(MD5Checksum.getMD5Checksum(file)) && !item.getFileDescr().contains("photo") && context != null) {
							if (!isCheckFiles) {
								try {
									// Texts come from the app-wide context, while the dialog is
									// built on the given context. If show throws, isCheckFiles
									// stays false and the next mismatch tries again.
									new MaterialDialog.Builder(context)
											.title(RenbevioContext.getInstance().getContext().getString(R.string.exc_err))
											.content(RenbevioContext.getInstance().getContext().getString(R.string.files_chang))
											.positiveText(RenbevioContext.getInstance().getContext().getString(R.string.ok))
											.show();
									isCheckFiles = true;
								}catch (Exception e){}
							}
							try {
								// Only the file name after the last slash is passed:
								// "/sd/p/123.jpg" gives "123.jpg". A path with no slash gives
								// lastIndexOf -1, so the whole path is used.
								if (item.resCopy == 0)
									FakeEvent.insertVisitFakePhotos(context, item.getVisitID(), item.getFilePath().substring(item.getFilePath().lastIndexOf("/") + 1));
								else
									FakeEvent.insertVisitFakePhotosFromRes(context, item.getVisitID(), item.getFilePath().substring(item.getFilePath().lastIndexOf("/") + 1));
							} catch (Exception e) {
							}
							// Set even when the insert above threw, because that exception is
							// swallowed.
							isNeedToCreateFakeEvent = true;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else
					missedFiles++;

			}
			// One call sends every fake record queued by the inserts above.
			if (isNeedToCreateFakeEvent)
				FakeEvent.sendAllFakeRecordAndMarkDb();
			// The warning about missing photo files needs a non-null context; without one, missing
			// files are only left out of the result.
			if (missedFiles>0){
				if (context != null) {
					try {
						new MaterialDialog.Builder(context)
										.title(context.getResources().getString(R.string.gps_warning))
										.content(context.getResources().getString(R.string.sync_warning_photos))
										.positiveText(RenbevioContext.getInstance().getContext().getString(R.string.ok))
										.show();

					}catch (Exception e){
					}
				}
			}
		}
		if (cursor!=null) cursor.close();
		return al;
	}

	/**
	 * Get list of photos files of visit from db
	 */
	public static ArrayList<Files> getAllNotSendFilesByVisit(Context context, String visitId) {
		ArrayList<Files> al = new ArrayList<>();
		// Ensures that at most one changed-files dialog is shown per call.
		Boolean isCheckFiles = false;

		// Filters only on VisitID, so rows of the visit come back whether or not Sent is 0. The
		// inner JOIN still drops rows with no matching QuestAnswers row.
		String sql ="SELECT file.ExtID, file.LastMod, file.VisitID, file.FilePath, file.FileDescr, file.QuestionAnswerID, file.SentAzure, "
                + "  file.Sent, file.TypeID, file.AddDate, file.VisitID, file.QuestionID, file.resCopy, file.Points,  " +
                "  file.Series, file.SerialNumber, file.SeriesIndent, file.Direction, file.StatusOnlineRecognition " +
                "  FROM Files file JOIN QuestAnswers qa ON qa.ID = file.QuestionAnswerID  WHERE file.VisitID = " + quote(visitId) +
                "  GROUP BY file.FilePath";

		Cursor cursor = Db.getInstance().selectSQL(sql);
		if (cursor!=null && cursor.getCount() > 0) {
			Boolean isNeedToCreateFakeEvent = false;
			int missedFiles = 0;
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				Files item = new Files();
				item.setExtID(cursor.getString(cursor.getColumnIndex("ExtID")));
				item.setFilePath(cursor.getString(cursor.getColumnIndex("FilePath")));
				File file = new File(item.getFilePath());

				item.setFileDescr(cursor.getString(cursor.getColumnIndex("FileDescr")));
				item.setSent(cursor.getInt(cursor.getColumnIndex("Sent")));
				item.setTypeID(cursor.getInt(cursor.getColumnIndex("TypeID")));
				item.setAddDate((cursor.getString(cursor.getColumnIndex("AddDate"))));
				item.setVisitID(cursor.getString(cursor.getColumnIndex("VisitID")));
				item.setQuestionID(cursor.getString(cursor.getColumnIndex("QuestionID")));
				item.setQuestionAnswerID(cursor.getString(cursor.getColumnIndex("QuestionAnswerID")));
				item.setSentAzure(cursor.getInt(cursor.getColumnIndex("SentAzure")));
				item.resCopy = cursor.getInt(cursor.getColumnIndex("resCopy"));
                item.setPoints(cursor.getString(cursor.getColumnIndex("Points")));
				item.setSeries(cursor.getInt(cursor.getColumnIndex("Series")));
				item.setSerialNumber(cursor.getInt(cursor.getColumnIndex("SerialNumber")));
				item.setSeriesIndent(cursor.getDouble(cursor.getColumnIndex("SeriesIndent")));
				item.setDirection(cursor.getInt(cursor.getColumnIndex("Direction")));
				item.setStatusOnlineRecognition(cursor.getInt(cursor.getColumnIndex("StatusOnlineRecognition")));
				// Unlike getAllNotSendFiles, the history is loaded before the existence check, so
				// it is also read for files that are missing and then not returned.
				if (item.getStatusOnlineRecognition() != 0) {
					item.setStatusOnlineRecList(getListStatusesOnlineRecognition(FileUtils.getFileNameFromPathFile(item.getFilePath())));
				}

				// Only files present on disk are returned; absent ones are counted for the warning
				// shown after the loop.
				if(file.exists()) {
					al.add(item);
					try {
						if (!item.getFileDescr().equals(MD5Checksum.getMD5Checksum(file)) && !item.getFileDescr().contains("photo") && context != null) {
							if (!isCheckFiles) {
								try {
									// If this dialog throws, the catch continues to the next row.
									// That row's fake event is skipped, and it does not set
									// isNeedToCreateFakeEvent.
									new MaterialDialog.Builder(context)
											.title(RenbevioContext.getInstance().getContext().getString(R.string.exc_err))
											.content(RenbevioContext.getInstance().getContext().getString(R.string.files_chang))
											.positiveText(RenbevioContext.getInstance().getContext().getString(R.string.ok))
											.show();
									isCheckFiles = true;
								}catch (Exception e){continue;}
							}
							try {
								// Same choice as in getAllNotSendFiles: resCopy 0 uses
								// insertVisitFakePhotos, any other value uses the FromRes variant,
								// each given the file name after the last slash.
								if (item.resCopy == 0)
									FakeEvent.insertVisitFakePhotos(context, item.getVisitID(), item.getFilePath().substring(item.getFilePath().lastIndexOf("/") + 1));
								else
									FakeEvent.insertVisitFakePhotosFromRes(context, item.getVisitID(), item.getFilePath().substring(item.getFilePath().lastIndexOf("/") + 1));
							} catch (Exception e) {
							}
							isNeedToCreateFakeEvent = true;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else
					missedFiles++;

			}
			// Queued fake records are sent in one call after the loop.
			if (isNeedToCreateFakeEvent)
				FakeEvent.sendAllFakeRecordAndMarkDb();
			if (missedFiles>0){
				if (context != null) {
					try {
						new MaterialDialog.Builder(context)
										.title(context.getResources().getString(R.string.gps_warning))
										.content(context.getResources().getString(R.string.sync_warning_photos))
										.positiveText(RenbevioContext.getInstance().getContext().getString(R.string.ok))
										.show();

					}catch (Exception e){
					}
				}
			}
		}
		if (cursor!=null) cursor.close();
		return al;
	}

	/**
	 * mark all not send files to urg send
	 */
	public static void markFilesUrgSend() {
		try {
			// Only unsent rows with VisitID '-1' change; rows tied to a real visit keep Sent = 0.
			Db.getInstance().execSQL("update Files SET Sent = 1 where Sent = 0 and VisitID='-1'");
		} catch (Exception e) {
			ErrorHandler.catchError(
                    "Exception in SynchronizeLogicTask::markEntitiesSent", e);
		}
	}

	/**
	 * update Link Quest in table Files
	 */
	static void updateQuestIDInDb(String oldQuestID) {
		// Any row whose QuestionID contains the argument as a substring gets exactly the argument.
		// For example, with "abc", a QuestionID "abc-2" becomes "abc". In LIKE, the characters %
		// and _ inside the argument act as wildcards.
		try {

			String sql = "UPDATE Files SET QuestionID =? WHERE QuestionID LIKE ?";
			Object[] bindArgsItems = new Object[]{oldQuestID, "%" + oldQuestID + "%"};
			Db.getInstance().execSQL(sql, bindArgsItems
			);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Log existence of obligatory photo files of not sent visits
	 * @return true if some photo file is missing
	 */
	public static boolean addObligatoryPhotoLog(String eventName) {
		// The WHERE conditions on qi and qa reject rows where the LEFT JOINs found no match, so
		// only files of obligatory questions on unsent answers remain. GROUP BY FilePath keeps one
		// row per path.
		String sql = "select qa.id, qa.sent, qi.name, fi.QuestionID, qi.questHeaderID, qa.VisitId, fi.FilePath"
                + " from Files fi "
                + " left JOIN QuestAnswers qa ON qa.VisitID = fi.VisitID "
                + " left JOIN QuestItems qi on qi.iD = fi.QuestionID"
                + " where qi.obligatoryFlag = 1 and qa.Sent = 0 and fi.Sent = 0"
                + " group by fi.FilePath";

		// Becomes true once any listed file is absent from disk; the remaining rows are still
		// processed.
		boolean isError = false;

		Cursor cursor = Db.getInstance().selectSQL(sql);

		try {

			if (cursor!=null && cursor.getCount() > 0) {

				for (int i = 0; i < cursor.getCount(); i++) {

					cursor.moveToPosition(i);
					String visitId = cursor.getString(cursor
                            .getColumnIndex("VisitID"));
					String fileUrl = cursor.getString(cursor
                            .getColumnIndex("FilePath"));
					String qHeaderId = cursor.getString(cursor
                            .getColumnIndex("questHeaderID"));
					String questionId = cursor.getString(cursor
                            .getColumnIndex("QuestionID"));
					// Each row records one fake event: a "file exist" note when present, or an
					// error text with visit, header, question and time when absent.
					boolean isExistPhotoFile = new File(fileUrl).exists();

                    if (isExistPhotoFile) {

                        FakeEvent.insertVisitFakePhotosFromRes( App.getCurrentActivity(),
                                visitId, "file exist " + fileUrl, eventName);
                    } else {

                        String data = "error not found " + fileUrl + " in visitID: " + visitId + ", questHeaderID: " + qHeaderId +
                                ", questionID: " + questionId + " " + Constants.DATE_TIME_FORMAT.format(new Date());
                        FakeEvent.insertVisitFakePhotosFromRes( App.getCurrentActivity(),
								visitId, data, eventName);
                        isError = true;
					}
				}

				if (cursor!=null) cursor.close();
			}
		} catch (Exception e) {
				// On an exception a toast shows its message, and the method returns the isError
				// value reached so far.
				Toast.makeText(App.getCurrentActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
		} finally {
			// Closes the cursor on every path, including after an exception.
			if (cursor != null) cursor.close();
		}
		return isError;
	}

	/**
	 * Log existence of obligatory photo files of visit
	 * @param eventName name of caused event
	 * @param checkVisitId visit id
	 * @return message about missing photo files, or empty string
	 */
	public static String addObligatoryPhotoLogByVisitId(String eventName, String checkVisitId) {

		// The aliases NameQuestion and NameQuestHeader are read below to build the user-facing
		// message. The WHERE conditions on qa and qi make the LEFT JOINs behave like matches,
		// while a missing QuestHeaders row still leaves NameQuestHeader NULL.
		String sql = "select qa.id, qa.sent, qi.name as NameQuestion, fi.QuestionID, qi.questHeaderID, " +
                "qa.VisitId, fi.FilePath, qh.Name as NameQuestHeader"
				+ " from Files fi "
				+ " left JOIN QuestAnswers qa ON qa.VisitID = fi.VisitID "
				+ " left JOIN QuestItems qi on qi.iD = fi.QuestionID"
				+ " left JOIN QuestHeaders qh on qh.ID = qi.questHeaderID "
				+ " where qi.obligatoryFlag = 1 and qa.Sent = 0 and fi.Sent = 0 and fi.VisitID = " + quote(checkVisitId)
				+ " group by fi.FilePath";

		Cursor cursor = Db.getInstance().selectSQL(sql);

		// Stays empty unless at least one file is missing, which callers can use to tell there is
		// nothing to report.
		String fullBodyMessage = "";

		try {
			if (cursor!=null && cursor.getCount() > 0) {

				String bodyMessage = "";
				String lastBodyMessage = "";

				for (int i = 0; i < cursor.getCount(); i++) {

					cursor.moveToPosition(i);
					String visitId = cursor.getString(cursor.getColumnIndex("VisitID"));
					String fileUrl = cursor.getString(cursor.getColumnIndex("FilePath"));
					String qHeaderId = cursor.getString(cursor.getColumnIndex("questHeaderID"));
					String questionId = cursor.getString(cursor.getColumnIndex("QuestionID"));
					// Present files only get a "file exist" fake event; missing ones also add a
					// part to the message.
					boolean isExistPhotoFile = new File(fileUrl).exists();

                    if (isExistPhotoFile) {

                        FakeEvent.insertVisitFakePhotosFromRes( App.getCurrentActivity(),
                                visitId, "file exist " + fileUrl, eventName);
                    } else {

                        String data = "error not found " + fileUrl + " in visitID: " + visitId +
                                ", questHeaderID: " + qHeaderId +
                                ", questionID: " + questionId + " " + Constants.DATE_TIME_FORMAT.format(new Date());
                        FakeEvent.insertVisitFakePhotosFromRes( App.getCurrentActivity(),
								visitId, data, eventName);

						// Each missing file adds one in_header_question text filled with the
						// question name and header name; lastBodyMessage keeps only the latest of
						// these.
						lastBodyMessage = String.format(App.getCurrentActivity()
								.getString(R.string.in_header_question),
								cursor.getString(cursor.getColumnIndex("NameQuestion")),
								cursor.getString(cursor.getColumnIndex("NameQuestHeader"))
						);

						// Parts are joined with a comma and space: missing files A and B give "A,
						// B".
						if (!TextUtils.isEmpty(bodyMessage)) {
							bodyMessage += ", ";
						}
						bodyMessage += lastBodyMessage;
					}
				}

				// The joined list is wrapped in dialog_message_no_exist_photo_file only when
				// something was missing.
				if (!TextUtils.isEmpty(bodyMessage)) {
					fullBodyMessage = String.format(App.getCurrentActivity()
							.getString(R.string.dialog_message_no_exist_photo_file), bodyMessage
					);
				}

				if (cursor!=null) cursor.close();
			}

		} catch (Exception e) {
			// The toast is shown only when a current activity exists. An exception still returns
			// the message built before it, which may be empty.
			if (App.getCurrentActivity() != null) {
				Toast.makeText(
                App.getCurrentActivity(),
					e.getMessage(),
					Toast.LENGTH_LONG).show();
			}
		} finally {
			if (cursor != null) cursor.close();
		}
		return fullBodyMessage;
	}

    /**
     * Get list of not sent urgent photos files from db
     */
    public static ArrayList<Files> getAllNotSendFilesForUrg(Context context) {
        ArrayList<Files> result = new ArrayList<>();
        // Ensures that at most one changed-files dialog is shown per call.
        Boolean isCheckFiles = false;
        // Picks unsent rows where the file's own VisitID or its answer's visitId is '-1'. The
        // inner JOIN still requires a matching answer.
        Cursor cursor = Db.getInstance().selectSQL(
                "SELECT file.ExtID, file.LastMod, file.VisitID, file.FilePath, file.FileDescr, file.QuestionAnswerID, file.SentAzure, "
                        + "  file.Sent, file.TypeID, file.AddDate, file.VisitID, file.QuestionID, file.resCopy, file.Points,  "
                        + " file.Series, file.SerialNumber, file.SeriesIndent, file.Direction, file.StatusOnlineRecognition "
                        + " FROM Files file JOIN QuestAnswers qa ON qa.ID = file.QuestionAnswerID "
                        + " WHERE file.Sent = 0 AND (file.VisitID = '-1' OR qa.visitId ='-1') GROUP BY file.FilePath");
        if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                Files item = new Files();
                item.setExtID(cursor.getString(cursor.getColumnIndex("ExtID")));
                item.setFilePath(cursor.getString(cursor.getColumnIndex("FilePath")));
                File file = new File(item.getFilePath());

                item.setFileDescr(cursor.getString(cursor.getColumnIndex("FileDescr")));
                item.setSent(cursor.getInt(cursor.getColumnIndex("Sent")));
                item.setTypeID(cursor.getInt(cursor.getColumnIndex("TypeID")));
                item.setAddDate((cursor.getString(cursor.getColumnIndex("AddDate"))));
                item.setVisitID(cursor.getString(cursor.getColumnIndex("VisitID")));
                item.setQuestionID(cursor.getString(cursor.getColumnIndex("QuestionID")));
                item.setQuestionAnswerID(cursor.getString(cursor.getColumnIndex("QuestionAnswerID")));
                item.setSentAzure(cursor.getInt(cursor.getColumnIndex("SentAzure")));
                item.resCopy = cursor.getInt(cursor.getColumnIndex("resCopy"));
                item.setPoints(cursor.getString(cursor.getColumnIndex("Points")));
                item.setSeries(cursor.getInt(cursor.getColumnIndex("Series")));
                item.setSerialNumber(cursor.getInt(cursor.getColumnIndex("SerialNumber")));
                item.setSeriesIndent(cursor.getDouble(cursor.getColumnIndex("SeriesIndent")));
                item.setDirection(cursor.getInt(cursor.getColumnIndex("Direction")));
                item.setStatusOnlineRecognition(cursor.getInt(cursor.getColumnIndex("StatusOnlineRecognition")));

                // Only files present on disk are returned. Unlike the other not-sent loaders,
                // missing files are not counted and no warning is shown.
                if (file.exists()) {
                    result.add(item);
                    try {
                        // A checksum mismatch here only shows the dialog; no fake event is
                        // recorded and nothing is sent.
                        if (!item.getFileDescr().equals(MD5Checksum.getMD5Checksum(file)) && !item.getFileDescr().contains("photo") && context != null) {
                            if (!isCheckFiles) {
                                try {
                                    new MaterialDialog.Builder(context)
                                            .title(RenbevioContext.getInstance().getContext().getString(R.string.exc_err))
                                            .content(RenbevioContext.getInstance().getContext().getString(R.string.files_chang))
                                            .positiveText(RenbevioContext.getInstance().getContext().getString(R.string.ok))
                                            .show();
                                    isCheckFiles = true;
                                } catch (Exception e) {
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        if (cursor != null) cursor.close();
        return result;
    }

	/**
	 * Mark photo that send to Azure
	 */
	public synchronized  void markFileSendToAzure() {
		try {
			// Matches by this object's ExtID, so it must be set; the synchronized keyword
			// serializes only calls on this same instance.
			String sql = "update Files SET SentAzure = 1  where ExtID = ?";
			Db.getInstance().execSQL(sql, new Object[]{this.getExtID()});
		} catch (Exception e) {
            ErrorHandler.catchError(
                    "Exception in SynchronizeLogicTask::markEntitiesSent", e);
		}
	}

    /**
     * Mark all photos and visits to resCopy
     */
    public static void setFilesMarkBackup() {
		try {
            // Marks every Files row and then every Visits row. If the second statement fails, the
            // first update stays and the error is only printed.
            Db.getInstance().execSQL("update Files SET resCopy = 1");
            Db.getInstance().execSQL("update Visits SET resCopy = 1");
		} catch (Exception e) {
			e.printStackTrace();
        }
    }

    /**
     * Unmark all photos and visits from resCopy
     */
    public static void setFilesMarkBackupBack() {
		try {
            // Sets resCopy back to 0 in both tables, in the same order and with the same
            // partial-failure behaviour as setFilesMarkBackup.
            Db.getInstance().execSQL("update Files SET resCopy = 0");
            Db.getInstance().execSQL("update Visits SET resCopy = 0");
		} catch (Exception e) {
			e.printStackTrace();
        }
    }

	/**
	 * Get count of not sent photos
	 */
	public static int getCountOfNotSent() {
		int result = 0;
		// Reads the single count value at column 0 of the cursor Db returns; a null cursor gives
		// 0.
		Cursor cursor = Db.getInstance().selectSQL("SELECT count(*) FROM Files WHERE Sent = 0;");
        if (cursor != null) {
			result = cursor.getInt(0);
			cursor.close();
		}
		return result;
	}

	/**
	 * Get a list of existing photos files of quest answer
	 */
	public static ArrayList<Files> getFilesOfPhotosByAnswID(String parentGUID) {
		ArrayList<Files> ab = new ArrayList<>();
		// Returns objects holding only ExtID and FilePath, and only for files present on disk. A
		// row that throws is skipped and printed.
		String sql = "SELECT ExtID, FilePath FROM Files " +
                "WHERE " +
                " QuestionAnswerID = " + quote(parentGUID) + ";";
		Cursor cursor = Db.getInstance().selectSQL(sql);
		if (cursor!=null && cursor.getCount() > 0) {
			for (int i = 0; i < cursor.getCount(); i++) {
				try {
					cursor.moveToPosition(i);
					Files obj = new Files();
					obj.setExtID(cursor.getString(cursor.getColumnIndex("ExtID")));
					obj.setFilePath(cursor.getString(cursor.getColumnIndex("FilePath")));
					File file = new File(obj.getFilePath());
					if(file.exists())
						ab.add(obj);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
        if (cursor != null) cursor.close();
		return ab;
	}

	/**
	 * Get list of photos by questHeaderID
	 */
	public static ArrayList<String> getFilesByQheader(String quhestHedID) {
		ArrayList<String> res = new ArrayList<>();

		// Uses the current visit's id, so a current visit must be set before the call. The WHERE
		// on qi.questHeaderID drops files whose QuestionID matches no QuestItems row, and GROUP BY
		// f.ExtID lists each row once.
		String sql = "SELECT f.ExtID, f.FilePath, qi.questHeaderID FROM Files f "
                 + " LEFT JOIN  QuestItems qi "
                 + " ON f.QuestionID = qi.ID "
                 + " WHERE f.VisitID = " +  quote(RenbevioContext.getInstance().getCurrentVisit().getId()) + " AND "
                 + "  qi.questHeaderID = " + quote(quhestHedID)
                 + "  GROUP by f.ExtID;";
		Cursor cursor = Db.getInstance().selectSQL(sql);
		if (cursor!=null && cursor.getCount() > 0) {
			for (int i = 0; i < cursor.getCount(); i++) {
				try {
					cursor.moveToPosition(i);
					Files obj = new Files();
					obj.setExtID(cursor.getString(cursor.getColumnIndex("ExtID")));
					obj.setFilePath(cursor.getString(cursor.getColumnIndex("FilePath")));
					File file = new File(obj.getFilePath());
						if(file.exists())
							res.add(obj.getFilePath());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
        if (cursor != null) cursor.close();
		return res;
	}


	/**
	 * Get list of photos by questHeaderID, QuestCategories
	 * @param filterQuestCategoriesUuids questCategoryID in
     */
	public static ArrayList<String> getFilesByQHeaderIdAndQCategoryIds(String headerID, String filterQuestCategoriesUuids, boolean makeFilterByAnswer) {
		ArrayList<String> res = new ArrayList<>();

        // The extra answer columns are selected only when makeFilterByAnswer is true, because only
        // that branch reads them.
        StringBuilder columnsStatement = new StringBuilder();
        columnsStatement.append("SELECT f.ExtID, f.FilePath, f.QuestionID, qi.questHeaderID ");

        if (makeFilterByAnswer) {
            columnsStatement.append(", qi.ID, qi.answerFormatID, qi.answerRecommend ");
        }

        // append returns the same builder, so fromStatement and columnsStatement are one object
        // holding the full query. filterQuestCategoriesUuids is inserted as-is inside IN (...), so
        // callers must pass an already quoted, comma-separated list.
        StringBuilder fromStatement = columnsStatement.append(
                " FROM Files f  " +
                " LEFT JOIN  QuestItems qi " +
                " ON f.QuestionID = qi.ID " +
                " WHERE f.VisitID = " + quote(RenbevioContext.getInstance().getCurrentVisit().getId()) + "  " +
                " AND   qi.questHeaderID = " + quote(headerID) +
                " AND   qi.questCategoryID IN (" + filterQuestCategoriesUuids + ")" +
                " GROUP by f.ExtID;");

		Cursor cursor = Db.getInstance().selectSQL(fromStatement.toString());
		if (cursor!=null && cursor.getCount() > 0) {
			for (int i = 0; i < cursor.getCount(); i++) {
				try {
					cursor.moveToPosition(i);
					Files obj = new Files();
					obj.setExtID(cursor.getString(cursor.getColumnIndex("ExtID")));
					obj.setFilePath(cursor.getString(cursor.getColumnIndex("FilePath")));

                    // Defaults to true, so without the answer filter only file existence decides
                    // whether a path is kept.
                    boolean isAnswerInAim = true;

                    if (makeFilterByAnswer) {
                        // Builds a minimal QuestItems from the row and looks up its answer.
                        // QuestHelper.isQuestAnswerBelowAim then decides whether this photo's path
                        // is kept.
                        QuestItems questItem = new QuestItems();
                        questItem.iD = cursor.getString(cursor.getColumnIndex("iD"));
                        questItem.answerFormatID = cursor.getString(cursor.getColumnIndex("answerFormatID"));
                        questItem.answerRecommend = cursor.getString(cursor.getColumnIndex("answerRecommend"));

                        QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(questItem.getiD());
                        isAnswerInAim = QuestHelper.isQuestAnswerBelowAim(questItem, answer);
                    }

					// A path is added only when the file exists and the answer check passed. A row
					// that throws is skipped and printed.
					File file = new File(obj.getFilePath());
						if(file.exists() && isAnswerInAim)
							res.add(obj.getFilePath());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
        if (cursor != null) cursor.close();
		return res;
	}

	/**
	 * Get count of photos for quest
	 */
	public static int getCountOfPhotosByQuestAndVisit(String questionID) {
		int result = 0;
		// Counts rows of the current visit for one question; the current visit must be set, since
		// its id is read directly.
		String sql = "SELECT COUNT(*) FROM Files WHERE" + " VisitID = "+ quote(RenbevioContext.getInstance().getCurrentVisit().getId()) + " AND QuestionID = "
                + quote(questionID) + ";";
		Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null) {
			result = cursor.getInt(0);
			cursor.close();
		}
		return result;
	}

    /**
     * Get count of urg photos for quest
     */
    public static int getCountOfPhotosByQuestAndVisitUrg(String questionID) {
        int result = 0;
        // Same count as getCountOfPhotosByQuestAndVisit, but for rows stored under the '-1' visit
        // id instead of the current visit.
        String sql = "SELECT COUNT(*) FROM Files WHERE" + " VisitID = '-1'"
                + " AND QuestionID = "
                + quote(questionID) + ";";
        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null) {
            result = cursor.getInt(0);
            cursor.close();
        }
        return result;
    }


	/**
	 * Get count of photos for answ
	 */
	public static int getCountOfPhotosByAnswerVisit(String ansID) {
		int result = 0;
		// Counts the current visit's rows for one answer; the current visit must be set.
		String sql = "SELECT COUNT(*) FROM Files WHERE" + " VisitID = "
                + quote(RenbevioContext.getInstance().getCurrentVisit().getId()) + " AND QuestionAnswerID = "
                + quote(ansID) + ";";
		Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null) {
			result = cursor.getInt(0);
			cursor.close();
		}
		return result;
	}

	/**
	 * Get count of not send photos
	 */
	public static int getCountOfNotSendPhotos() {
		int result = 0;
		// Counts every row with Sent = 0, whatever its visit.
		Cursor cursor = Db.getInstance().selectSQL("SELECT COUNT(*) FROM Files WHERE Sent = 0;");
        if (cursor != null) {
			result = cursor.getInt(0);
			cursor.close();
		}
		return result;
	}


    /**
     * Get count of all photos
     */
    public static int getCountOfPhotos() {
        int result = 0;

        try {
            // Any exception is printed and gives 0.
            Cursor cursor = Db.getInstance().selectSQL("SELECT COUNT(*) FROM Files; ");
            if (cursor != null) {
                result = cursor.getInt(0);
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }


    /**
     * Check whether file path is already stored in db
     */
	public static boolean isFilePathExists(String filePath) {
        boolean result = false;
        try {
            // Exact match on the stored path; addNewFile uses this to skip a second insert, and an
            // exception makes the result false.
            String sql = "SELECT COUNT(*) FROM Files where filePath = " + quote(filePath) + ";";
            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null) {
                result = cursor.getInt(0) > 0;
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
		return result;
	}

	/**
	 * Get count of photos isNotSend
	 */
	public static int getCountOfNotSendFilesPhotos() {
		int result = 0;

			// Counts every row with Sent = 0, as getCountOfNotSendPhotos does.
			Cursor cursor = Db.getInstance().selectSQL("SELECT COUNT(*) FROM Files WHERE Sent = 0;");

            if (cursor != null) {
				result = cursor.getInt(0);
				cursor.close();
			}

		return result;
	}

    /**
     * Get count of photos in Azure
     */
    public static int getCountInAzurePhotos() {
        int result = 0;
        // Counts rows that markFileSendToAzure has flagged.
        Cursor cursor = Db.getInstance().selectSQL("SELECT COUNT(*) FROM Files WHERE SentAzure = 1 ;");
        if (cursor != null) {
            result = cursor.getInt(0);
            cursor.close();
        }
        return result;
    }

    /**
     * create new record of photo file
     */
    public void addNewFile(String questId, String questAnswerID, String md5, CameraResult cameraResult) {
	    // If the camera result's photo name is already stored as a FilePath, nothing is written.
	    // Without a camera result, no duplicate check is made.
	    if(cameraResult != null && isFilePathExists(cameraResult.getPhotoName())) return;
        try {
            // A fresh random ExtID per row, so later lookups such as markFileSendToAzure can
            // address this one row.
            String newGUID = UUID.randomUUID().toString();
            String curDateTime = Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance());

            // Sent, TypeID and LastMod start at 0. FileDescr takes the md5 argument that the
            // not-sent loaders later compare. With no CameraResult, Points is NULL and the series
            // and recognition columns are 0.
            Db.getInstance().execSQL("INSERT INTO Files (ExtID, FilePath, FileDescr, QuestionAnswerID, Sent, TypeID, " +
                            "AddDate, VisitID, QuestionID, LastMod, Points, SeriesIndent, Direction, Series, SerialNumber, " +
                            "StatusOnlineRecognition)  VALUES ( ?, ?, ?, ?, ? ,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ",
                    new Object[]{newGUID, this.getFilePath(),  md5,
                            questAnswerID, 0, 0,
                            curDateTime, RenbevioContext.getInstance().getCurrentVisit() != null?
                                RenbevioContext.getInstance().getCurrentVisit().getId():"-1",
                            questId, 0,
                            cameraResult == null?null:cameraResult.getCorners(),
                            cameraResult == null?0.0:cameraResult.getSeriesIndent(),
                            cameraResult == null?0:cameraResult.getDirection(),
                            cameraResult == null?0:cameraResult.getSeries(),
                            cameraResult == null?0:cameraResult.getSerialNumber(),
                            cameraResult == null?0:cameraResult.getStatusOnlineRecognition()
                    });

            // Logged only with a current visit; rows stored under '-1' are written without this
            // log line.
            if(RenbevioContext.getInstance().getCurrentVisit() != null) {
                Log.d("RENBEVIO_log", "new file write id - " + newGUID + " file path " + getFilePath() + " questionID " + questId
                    + " questionAnswerID " + questAnswerID + " visitid " + RenbevioContext.getInstance().getCurrentVisit().getId());
            }


            // A history row is added only for a positive status. The photo ID is derived from this
            // object's FilePath, which is the same key the deletion and lookup methods use.
            if(cameraResult != null && cameraResult.getStatusOnlineRecognition() > 0) {
                insertNewStatusOnlineRecognition(FileUtils.getFileNameFromPathFile(this.FilePath), cameraResult.getStatusOnlineRecognition());
            }
        } catch (Exception e) {
            // Insert failures are reported and logged but not rethrown, so callers cannot tell
            // whether a row was written.
            ErrorHandler.catchError(e);
            Log.e("RENBEVIO_log", "new file write  " + e.toString());
        }
    }

	/**
	 * delete photo from db
	 */
	public static void deleteFileFromDbByUrl(String url) {
		try {
			// Deletes every row with this exact path, then the status history under the photo ID
			// derived from the same path.
			String sql = "DELETE FROM Files WHERE FilePath = ?";
			Db.getInstance().execSQL(sql, new Object[]{url});
			deleteStatusOnlineRecogByPhotoID(FileUtils.getFileNameFromPathFile(url));
		} catch (Exception e) {
			ErrorHandler.catchError(e);
		}
	}

    /**
     * delete not send urgance photos from db
     * @param  urgID
     */
    public static void deleteFilesPhotosByUrg(String urgID) {
        try {
            // Removes '-1' visit rows whose answer belongs to the given urg_id. Their recognition
            // history rows are left in place.
            String sql = "DELETE From Files WHERE VisitID = '-1' and QuestionAnswerID " +
                    " in (select ID from QuestAnswers where urg_id = ?)";
            Db.getInstance().execSQL(sql, new Object[]{urgID});
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }


	/**
	 * Get num of last serial photo of quest
	 */
	public static int getNumSerialPhotoByByVisitQuestionID(String uuid, String visitID) {
        int result = 0;
		// Returns the highest Series stored for the question in the given visit, read from column
		// 0.
		String sql = "SELECT MAX(Series) FROM Files WHERE QuestionID = " + quote(uuid) + " AND visitID = " + quote(visitID);
		Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null) {
			result = cursor.getInt(0);
			cursor.close();
		}
		return result;
	}

	/**
	 * Get num serial photo by file path
	 */
	public static int getNumSeriesPhotoByUrl(String url) {
        int result = 0;
		// Reads Series from the first row with this path.
		String sql = "SELECT Series FROM Files WHERE FilePath =" + quote(url);
		Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null) {
			result = cursor.getInt(0);
			cursor.close();
		}
		return result;
	}

	/**
	 * Get all photos by num series photo and quest id
	 * @param url path of one photo of the series
	 */

	public static ArrayList<String> getFilesSeriesPhotoUrlByUrlOneOfThem(String url) {
		ArrayList<String> result = new ArrayList<>();
		// The series, question and visit of the given path decide which rows form its series.
		String sql = "SELECT Series, QuestionID, VisitID FROM Files WHERE FilePath =" + quote(url);
		String questionID = null, visitID = null;
        int seriesID = 0;
        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null) {
			seriesID = cursor.getInt(0);
			questionID = cursor.getString(1);
			visitID = cursor.getString(2);
			cursor.close();
		}
		// Series 0 means no series, so the second query runs only for a positive series with a
		// non-empty visit and question. Otherwise the list stays empty.
		if (!TextUtils.isEmpty(visitID) && !TextUtils.isEmpty(questionID) && seriesID > 0) {
			try {
				// Lists each path of the same series, question and visit, sorted by path, each
				// with the separator and its Points appended.
				sql = "SELECT FilePath, Points "
					+ " FROM Files  WHERE QuestionID = "
					+ quote(questionID) + " AND visitID = " + quote(visitID)
					+ " AND Series = '"+seriesID+"' ORDER BY FilePath ASC";
				Cursor rows = Db.getInstance().selectSQL(sql);
				if (rows!=null && rows.getCount() > 0) {
					for (int i = 0; i < rows.getCount(); i++) {
						rows.moveToPosition(i);

						String points = rows.getString(rows.getColumnIndex("Points"));
						result.add(rows.getString(rows.getColumnIndex("FilePath")) + "/%%%%%%/" + points);
					}
				}
				if (rows!=null) rows.close();

				Log.d("RENBEVIO_log", "get file list result" + result.size());

			} catch (Exception e) {
				// An exception returns the entries collected before it.
				ErrorHandler.catchError(e);
			}
		}
		return result;
	}

    /**
     *  update file status of online recognition  for photo
     * @param statusOnlineRecognition is a status recognition
     * @param url is a path photo
     */
	public static void updateFileStatusRecognitionFromDbByUrl(String url, int statusOnlineRecognition) {
		try {
			// Updates the status on every row with this path before the history is touched.
			String sql = "UPDATE Files SET StatusOnlineRecognition =? WHERE FilePath = ?";
			Object[] params = {statusOnlineRecognition, url};
			Db.getInstance().execSQL(sql,params);
			String photoID = FileUtils.getFileNameFromPathFile(url);
			// A history row is added only when the status differs from the latest stored one. For
			// example, latest 2 and new 2 adds nothing, while new 3 adds a row. With no history
			// the latest counts as 0, so setting 0 adds nothing.
			if(getStatusOnlineRecognition(photoID) != statusOnlineRecognition) {
				insertNewStatusOnlineRecognition(photoID, statusOnlineRecognition);
			}
		} catch (Exception e) {
			ErrorHandler.catchError(e);
		}
	}

    /**
     * Get photo list for status online recognition
     * @param statusOnlineRecognition is status for filter
     * @return photo list
     */
    public static ArrayList<String> getFilesByStatusOnlineRecognition(int statusOnlineRecognition) {
        ArrayList<String> result = new ArrayList<>();
        // The int is concatenated into the SQL text; no quoting is needed for a number.
        String sql = "SELECT FilePath FROM Files WHERE StatusOnlineRecognition = " + statusOnlineRecognition;
        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                try {
                    cursor.moveToPosition(i);
                    result.add(cursor.getString(cursor.getColumnIndex("FilePath")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (cursor != null) cursor.close();
        return result;
    }

	/**
	 * Get photo list for  is new online recognition session
	 * @return photo list
	 */
	public static ArrayList<String> getFilesByNewRecognitionSession() {
		ArrayList<String> result = new ArrayList<>();

		// Lists paths flagged by updateFileNewRecognitionSession and not yet reset by
		// closeFilesNewRecognitionSession.
		Cursor cursor = Db.getInstance().selectSQL("SELECT FilePath FROM Files WHERE isNewOnlineRecognition = '1'");
		if (cursor != null && cursor.getCount() > 0) {
			for (int i = 0; i < cursor.getCount(); i++) {
				try {
					cursor.moveToPosition(i);
					result.add(cursor.getString(cursor.getColumnIndex("FilePath")));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		if (cursor != null) cursor.close();
		return result;
	}


    /**
     * create new record of history online recognition of photo file
     * @param photoID photo ID
     */
    public static void insertNewStatusOnlineRecognition(String photoID, int statusOnlineRecognition) {
        try {
            // Each status change gets its own random id and a timestamp, so the table keeps the
            // full sequence of changes.
            String newID = UUID.randomUUID().toString();
            String curDateTime = Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance());

            Db.getInstance().execSQL("INSERT INTO  OnlineRecognitionStatus (id, photoId, date, status)  VALUES (?, ?, ?, ?) ",
                    new Object[]{newID, photoID, curDateTime, statusOnlineRecognition});

        } catch (Exception e) {
            ErrorHandler.catchError(e);
            Log.e("RENBEVIO_log", "new status online recognition write  " + e.toString());
        }
    }

    /**
     * get list statuses online recognition for photo id
     * @param photoID photo ID
     * return list
     */
    private static List<StatusOnlineRec> getListStatusesOnlineRecognition(String photoID) {
        List<StatusOnlineRec> result = new ArrayList<>();
        // Reads every history row for the photo. With no ORDER BY, the list order is whatever
        // SQLite returns.
        String sql = "SELECT * FROM OnlineRecognitionStatus WHERE photoId = " + quote(photoID);
        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                try {
                    cursor.moveToPosition(i);
                    // Each entry keeps the stored date text and status; a row that throws is
                    // skipped and printed.
                    StatusOnlineRec statRec = new StatusOnlineRec(cursor.getString(cursor.getColumnIndex("date")),
                                                                  cursor.getInt(cursor.getColumnIndex("status")));
                    result.add(statRec);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (cursor != null) cursor.close();
        return result;
    }

    /**
	 * get last status online recognition for photo id
	 * @param photoID photo ID
	 * return status status online recognition for latest date
	 */
	private static int getStatusOnlineRecognition(String photoID) {
		int result = 0;

		try {
			// Picks the status of the row whose date equals the greatest date for this photo,
			// comparing the stored date values as SQLite orders them.
			String sql = "SELECT status FROM OnlineRecognitionStatus WHERE photoId = " + quote(photoID) +
					"  AND date = (SELECT MAX(date) FROM OnlineRecognitionStatus WHERE photoId = " + quote(photoID) + ")";
			Cursor cursor = Db.getInstance().selectSQL(sql);
			if (cursor != null && cursor.getCount() != 0) {
				// With no history rows the result stays 0; exceptions also give 0.
				result = cursor.getInt(0);
			}
			if (cursor != null) cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

    /**
     * delete all history statuses recognition for photo from db
     */
    public static void deleteStatusOnlineRecogByPhotoID(String photoID) {
        try {
            // Removes the whole history for the photo ID; deleteFileFromDbByUrl calls it with the
            // ID derived from the deleted path.
            String sql = "DELETE FROM OnlineRecognitionStatus WHERE photoId = ?";
            Db.getInstance().execSQL(sql, new Object[]{photoID});
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
	 * set flag new online recognition session for photo
	 */
	public static void updateFileNewRecognitionSession(String url) {
		try {
			// Sets the flag to 1 on every row with this exact path.
			String sql = "UPDATE Files SET isNewOnlineRecognition =? WHERE FilePath = ?";
			Object[] params = {1, url};
			Db.getInstance().execSQL(sql,params);
		} catch (Exception e) {
			ErrorHandler.catchError(e);
		}
	}

	/**
	 * reset flag new online recognition session for all photos
	 */
	public static void closeFilesNewRecognitionSession() {
		try {
			Object[] params = {0};
			// Clears the flag on every row where it is '1', ending the session for all paths at
			// once.
			Db.getInstance().execSQL("UPDATE Files SET isNewOnlineRecognition =? WHERE isNewOnlineRecognition ='1'",
							params);
		} catch (Exception e) {
			ErrorHandler.catchError(e);
		}
	}


	public String getExtID() {
		return ExtID;
	}

	public void setExtID(String extID) {
		this.ExtID = extID;
	}

	public String getFilePath() {
		return FilePath;
	}

	public void setFilePath(String filePath) {
		this.FilePath = filePath;
	}

	/**
	 * Private, because only the checksum comparison in the not-sent loaders reads the description.
	 */
	private String getFileDescr() {
		return FileDescr;
	}

	public void setFileDescr(String fileDescr) {
		this.FileDescr = fileDescr;
	}

	public String getQuestionAnswerID() {
		return QuestionAnswerID;
	}

	public void setQuestionAnswerID(String questionAnswerID) {
		this.QuestionAnswerID = questionAnswerID;
	}

	public Integer getSentAzure() {
		return SentAzure;
	}

	public void setSentAzure(Integer sentAzure) {
		this.SentAzure = sentAzure;
	}

	public Integer getSent() {
		return Sent;
	}

	public void setSent(Integer sent) {
		this.Sent = sent;
	}

	public Integer getTypeID() {
		return TypeID;
	}

	public void setTypeID(Integer typeID) {
		this.TypeID = typeID;
	}

	public String getAddDate() {
		return AddDate;
	}

	public void setAddDate(String addDate) {
		this.AddDate = addDate;
	}

	public String getQuestionID() {
		return QuestionID;
	}

	public void setQuestionID(String questionID) {
		this.QuestionID = questionID;
	}

	public String getVisitID() {
		return VisitID;
	}

	public void setVisitID(String visitID) {
		this.VisitID = visitID;
	}

    public String getPoints() {
		return Points;
	}

    public void setPoints(String points) {
        this.Points = points;
	}

	public int getSeries() {
		return Series;
	}

	public void setSeries(int series) {
		this.Series = series;
	}

	public int getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(int serialNumber) {
		this.SerialNumber = serialNumber;
	}

	public double getSeriesIndent() {
		return SeriesIndent;
	}

	public void setSeriesIndent(double seriesIndent) {
		this.SeriesIndent = seriesIndent;
	}

	public int getDirection() {
		return Direction;
	}

	public void setDirection(int direction) {
		this.Direction = direction;
	}

	public int getStatusOnlineRecognition() {
		return this.StatusOnlineRecognition;
	}

	public void setStatusOnlineRecognition(int status){
		this.StatusOnlineRecognition = status;
	}

	public List<StatusOnlineRec> getStatusOnlineRecList() {
		return this.statusOnlineRecList;
	}

	public void setStatusOnlineRecList(List<StatusOnlineRec> statusOnlineRecList){
		this.statusOnlineRecList = statusOnlineRecList;
	}
	
	public boolean isNewOnlineRecognition() {
		return isNewOnlineRecognition;
	}

	public void setNewOnlineRecognition(boolean b){this.isNewOnlineRecognition = b;}

	/**
	 * DatabaseUtils.sqlEscapeString wraps the text in single quotes and doubles any inner single
	 * quote, so "a'b" becomes 'a''b'. String.valueOf turns null into the text null, so a null
	 * argument matches the literal 'null' and not SQL NULL.
	 */
	private static String quote(Object value) {
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

}
