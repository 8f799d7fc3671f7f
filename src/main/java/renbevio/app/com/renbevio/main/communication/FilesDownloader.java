/*
 * Downloads a list of stored files into local media folders, then cleans up and reports the
 * result. The constructor checks the list, signals the start through a sticky EventBus event or a
 * progress dialog, and queues one request per file; the download listener feeds publishProgress
 * and calls finishDownload when the last file reports. finishDownload deletes files under the
 * documents root that no stored file record matches, refreshes a document list if one was given,
 * and posts a finish event or shows a dialog whose OK button runs onPressFinishLoad.
 */
package renbevio.app.com.renbevio.main.communication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.builder.MultiFileDownloader;
import com.krishna.fileloader.listener.MultiFileDownloadListener;
import com.krishna.fileloader.request.MultiFileLoadRequest;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.adapters.DocumentsAdapter;
import renbevio.app.com.renbevio.main.adapters.DocumentsAdapterForTT;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFile;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFilesFromApi2;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncLog;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.communication.apk_sync.SyncTypes;
import renbevio.app.com.renbevio.main.dialogs.DialogsFactory;
import renbevio.app.com.renbevio.main.model.LoadEventHandler;
import renbevio.app.com.renbevio.main.services.DeviceInfoHelper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.DocHelper;
import renbevio.app.com.renbevio.main.utils.FileUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * загрузка файлов задания
 */
public class FilesDownloader {

    /**
     * When showEvents is false this must be an Activity, because publishProgress casts it to run
     * dialog updates on the UI thread.
     */
    private final Context context;
    private final ArrayList<StorageFile> urlList;
    private MaterialDialog mProgressDialog;
    private final ListView lvFiles;
    /**
     * Chooses between a closing dialog that relaunches the start screen and a plain toast; in
     * event mode it is passed on in the finish event.
     */
    private final boolean needRestart;
    private MultiFileDownloader multiFileDownloader;
    /**
     * True sends start, progress and finish as sticky EventBus events, so a subscriber that
     * registers late still gets the latest one; false uses the dialog and toasts.
     */
    private final boolean showEvents;

    public FilesDownloader(ArrayList<StorageFile> list, Context context, ListView lvFiles, boolean needRestart, boolean showEvents) {
        // Rejected here because startDownloadFiles walks the list without a null check.
        if (list == null) {
            throw new IllegalArgumentException("DownloadFilesFromServer::constructor - urlList cant be null");
        }
        this.context = context;
        this.urlList = list;
        this.lvFiles = lvFiles;
        this.needRestart = needRestart;
        this.showEvents = showEvents;
        if (showEvents) {
            EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.LOAD_STARTED).percentage(0).build());
        } else {
            displayProgressDialog();
        }
        // Downloads start from the constructor, so creating the object runs the whole load.
        startDownloadFiles();
    }

    private void publishProgress(int progress, String name, Context context) {
        if (showEvents) {
            EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.LOAD_STARTED).message(name).percentage(progress).build());
        } else {
            Activity activity = (Activity) context;
            activity.runOnUiThread(() -> {
                if (mProgressDialog != null) {
                    View v = mProgressDialog.getCustomView();
                    if (v != null) {
                        ProgressBar progressBar = v.findViewById(R.id.pb);
                        // Updates only when the dialog's custom view holds a visible progress bar;
                        // the percentage label reads, for example, 40%.
                        if (progressBar != null && progressBar.isShown()) {
                            progressBar.setProgress(progress);
                            ((TextView) v.findViewById(R.id.textPB)).setText(String.format("%s%%", String.valueOf(progress)));
                            ((TextView) v.findViewById(R.id.fileName)).setText(name);
                        }
                    }
                }
            });

        }
    }

    /**
     * Начать загрузку всех файлов
     */
    private void startDownloadFiles() {
        List<MultiFileLoadRequest> requestList = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            String url;
            if (!urlList.get(i).getName().contains("https://")) {
                url = NetworkURLs.FILES_DOWNLOAD_SERVER + urlList.get(i).getFolderID() + "/" + urlList.get(i).getName();
            } else {
                url = urlList.get(i).getName();
            }
            // Each file is saved under a subfolder named after its folder name, so files of
            // different folders stay apart.
            MultiFileLoadRequest multiFileLoadRequest = new MultiFileLoadRequest(url, "/.filese/MediaFiles/" + urlList.get(i).getFolderName() + File.separator, 3, true);
            requestList.add(multiFileLoadRequest);

        }
        if (requestList.size() > 0) {
            multiFileDownloader = FileLoader.multiFileDownload(context);
            multiFileDownloader
                    .fromDirectory(Environment.DIRECTORY_DOWNLOADS, 3) // folder location and name
                    .progressListener(new MultiFileDownloadListener() { // setting up the progress
                        @Override
                        public void onProgress(File file, int progress, int totalFiles) {
                            try {
                                // progress counts completed files out of totalFiles: 2 of 5 gives
                                // 200 / 5 = 40 percent. The file name is URL-decoded as UTF-8
                                // before display.
                                publishProgress((int) ((progress * 100.0f) / totalFiles), context.getString(R.string.file) + URLDecoder.decode(file.getName(), "UTF-8"), context);
                                // Only the report for the last file ends the load; earlier reports
                                // just update progress.
                                if (progress == totalFiles) {
                                    finishDownload();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Exception e, final int progress) {
                            e.printStackTrace();
                            Runnable onErrorTask = () -> {
                                try {
                                    // Here progress is a 1-based position in urlList: with three
                                    // files and progress 2, the label is the last path segment of
                                    // the second file's name and the bar shows 200 / 3, cut to 66
                                    // percent.
                                    publishProgress((int) ((progress * 100.0f) / urlList.size()), urlList.get(progress - 1).getName().substring(urlList.get(progress - 1).getName().lastIndexOf("/") + 1), context);
                                    // A failure on the last file still finishes the load, so
                                    // cleanup and the finish event or dialog happen anyway.
                                    if (progress == urlList.size()) {
                                        finishDownload();
                                    }
                                } catch (Exception er) {
                                    er.printStackTrace();
                                }
                            };
                            // The error work is posted to the main thread, through the Activity
                            // when there is one and otherwise through a main-looper Handler, since
                            // it can reach dialogs and toasts.
                            if (context instanceof Activity) {
                                ((Activity) context).runOnUiThread(onErrorTask);
                            } else {
                                new Handler(Looper.getMainLooper()).post(onErrorTask);
                            }
                            super.onError(e, progress);

                        }
                    })
                    .loadMultiple(requestList);
        } else {
            // With nothing to download, cleanup and the finish step run at once.
            finishDownload();
        }
    }


    /**
     * отобразить вид загрузки файлов с кнопкой отмены
     */
    private void displayProgressDialog() {
        try {
            // Built only once; later calls just show the existing dialog. The user cannot dismiss
            // it, and its negative button cancels the downloads.
            if (mProgressDialog == null) {
                mProgressDialog = new MaterialDialog.Builder(context)
                        .cancelable(false)
                        .customView(R.layout.layout_dialog_sync_files, false)
                        .negativeText(R.string.cancelist)
                        .onNegative((dialog, which) -> cancelLoad())
                        .show();
            }
            mProgressDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * метод для отмены загрузки
     */
    public void cancelLoad() {
        multiFileDownloader.cancelLoad();
    }


    /**
     * конец загрузки
     * удаляются файлы, которые не принадлежат документам
     * удаляются пустые каталоги, если нет файлов
     */
    private void finishDownload() {
        try {

            // Cleanup runs first so the document lists refreshed below reflect the deletions.
            deleteUnusableFiles();
            // Browsing is reset to the documents root before the adapters reload it.
            DocHelper.CURRENT_DOCUMENTS_DIRECTORY = DocHelper.DOCUMENTS_ROOT_DIRECTORY;
            if (lvFiles != null && lvFiles.getAdapter() instanceof DocumentsAdapter) {
                ((DocumentsAdapter) lvFiles.getAdapter()).refreshDocumentsList(DocHelper.DOCUMENTS_ROOT_DIRECTORY);
            }
            // The second adapter check has its own catch, so a failure there is logged without
            // skipping the finish event or dialog.
            try {
                if (lvFiles != null && lvFiles.getAdapter() instanceof DocumentsAdapterForTT) {
                    ((DocumentsAdapterForTT) lvFiles.getAdapter()).refreshDocumentsList(DocHelper.DOCUMENTS_ROOT_DIRECTORY);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (showEvents) {
                EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.LOAD_FINISH).needRestart(needRestart).build());
            } else {
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();

                if (needRestart) {
                    new MaterialDialog.Builder(context)
                            .customView(R.layout.layout_dialog_sync_finish_recive, false)
                            .positiveText(context.getResources().getString(R.string.dialog_base_ok))
                            .cancelable(false)
                            .onPositive((dialog, which) -> onPressFinishLoad())
                            .show();
                    // The current step is marked done here only when it equals this fixed step
                    // identifier.
                    if (RenbevioContext.getInstance().getCurStep().equals("CFDDB347-D6C3-456C-81EB-EE186A2743A0")) {
                        //пометить этап как пройденный
                        RenbevioContext.getInstance().setCurrentStepDone();
                    }

                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.sync_done), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * обработчик
     * нажатие кнопки ок в диалоге
     */
    private void onPressFinishLoad() {
        try {
            // пометить загрузки всех этапов как успешные
            SyncLog log = new SyncLog();
            // Records a successful full sync: result ok, current time, the app version name in the
            // URL field and the SYNC_GET_ALL type.
            log.setResult("ok");
            log.setSyncTime(Convert.getSqlDateTimeFromCalendar());
            log.setSyncUrl(DeviceInfoHelper.getVersionName());
            log.setSyncType(SyncTypes.SYNC_GET_ALL.getId());
            log.insertLogToDB();
            Visits.insertDoneVisits();

            QuestItems.deletePGQuestionsWithoutTTExtID();
            Steps.deleteStepsWithoutQ();


            Intent intent = new Intent(RenbevioContext.getInstance().getContext(), StartActivity.class);
            // CLEAR_TOP with NEW_TASK relaunches StartActivity above cleared activities and allows
            // starting it from a context that is not an activity; the extras pass the user and the
            // isStepsNeed and fromSync flags.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("userRenbevio", RenbevioContext.getInstance().getUserRenbevio());
            intent.putExtra("isStepsNeed", true);
            intent.putExtra("fromSync", true);
            // When the step code is 32, every stage and step is reset and stage 2 is marked in
            // progress; otherwise the stage with the current code is marked done. The two branches
            // call setPanelByStage at different points relative to markStageProgress(2).
            if (RenbevioContext.getInstance().getCodeOfSteps() == 32) {
                Stages.resetStages();
                Steps.resetAllSteps();
                Stages.markStageProgress(2);
                RenbevioContext.getInstance().setPanelByStage();
            } else {
                Stages.markStageDone(RenbevioContext.getInstance().getCodeOfSteps());
                RenbevioContext.getInstance().setPanelByStage();
                Stages.markStageProgress(2);
            }
            // The new activity is started first; then the spice manager is told to stop and the
            // exit handler runs with the same context.
            RenbevioContext.getInstance().getContext().startActivity(intent);
            ((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager().shouldStop();
            // The context held by RenbevioContext must be a StartActivity. Any other type throws, and
            // the catch below logs it.
            DialogsFactory.onAppExit((StartActivity) RenbevioContext.getInstance().getContext());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * получить все файлы из директории
     *
     * @param parentDir путь к каталогу
     */
    public static List<File> getListFiles(File parentDir) {
        ArrayList<File> inFiles = new ArrayList<>();
        // listFiles returns null for a path that is not a directory or cannot be read, which gives
        // an empty list here.
        File[] files = parentDir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Recurses depth-first, so regular files from every nesting level are collected
                // and directories themselves are not added.
                if (file.isDirectory()) {
                    inFiles.addAll(getListFiles(file));
                } else {
                    inFiles.add(file);
                }
            }
        }
        return inFiles;
    }


    /**
     * удалить файлы, которые больше не относятся к документам
     */
    public static void deleteUnusableFiles() {
        try {
            List<File> allfiles = getListFiles(new File(DocHelper.DOCUMENTS_ROOT_DIRECTORY));
            Map<String, File> map = new HashMap<>();
            for (File f : allfiles) {
                // Keys pair the immediate parent folder name with the file name: root/12/a.jpg
                // gives 12/a.jpg.
                map.put(f.getParentFile().getName() + File.separator + f.getPath().substring(f.getPath().lastIndexOf("/") + 1), f);
            }
            ArrayList<StorageFile> list = StorageFilesFromApi2.getAllFiles();
            // Each stored record removes the key built the same way from its folder name and the
            // last segment of its stored name, so a record with folder 12 and a name ending in
            // /a.jpg keeps 12/a.jpg. Keys left over match no record and their files are deleted.
            for (int i = 0; i < list.size(); i++) {
                //в базе сохраняем путь к файлу - https://files.example/file/MediaFiles/70222/gik20181214_032.jpg
                map.remove(list.get(i).getFolderName() + File.separator + list.get(i).getName().substring(list.get(i).getName().lastIndexOf("/") + 1));
            }
            for (Map.Entry<String, File> kvpair : map.entrySet()) {
                FileUtils.deleteFile(kvpair.getValue());
            }
            //delete empty folders
            File rootFolder = new File(DocHelper.DOCUMENTS_ROOT_DIRECTORY);
            // Only direct children of the root are checked, and a folder is removed only when it
            // holds no entries after the deletions above.
            String[] childNames = rootFolder.list();
            if (childNames != null)
                for (String childName : childNames) {
                    File f = new File(rootFolder, childName);
                    if (f.isDirectory()) {
                        if (f.list().length == 0) {
                            f.delete();
                        }
                    }
                }
        } catch (Exception ex) {
            // Any failure is printed and stops the rest of the cleanup, leaving the remaining
            // files in place.
            ex.printStackTrace();
        }
    }

}
