/*
 * Lists locally stored documents in one of three modes chosen by an intent extra, and syncs them
 * against a server file list. onCreate reads the mode, sets up the layout and toolbar, points the
 * shared current-directory field at the documents root, creates a local folder for each stored
 * folder record, and builds a main-thread Handler. filldata builds the mode's adapter on a worker
 * thread and messages that Handler, which attaches the adapter and installs the click listener
 * once. Taps go to documentAction, which enters a directory, opens a file, or downloads a missing
 * one. The sync menu item posts a request, stores the response, then runs FilesCheck to pick files
 * to download.
 */
package renbevio.app.com.renbevio.main.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuItemCompat;

import com.octo.android.robospice.persistence.exception.SpiceException;

import dmax.dialog.SpotsDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.DocumentsAdapter;
import renbevio.app.com.renbevio.main.adapters.DocumentsAdapterForQuestion;
import renbevio.app.com.renbevio.main.adapters.DocumentsAdapterForTT;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFile;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFilesFromApi2;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFolders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncServices;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.FilesDownloader;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.communication.SuperRequest;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.communication.single_requests.FilesSingleDownloader;
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.DocHelper;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpMethod;

@SuppressWarnings({"Convert2Lambda", "Convert2MethodRef", "SwitchStatementWithTooFewBranches","ResultOfMethodCallIgnored"})
public class MyFilesActivity extends RenbevioActivity implements SearchView.OnQueryTextListener {

    // Intent extra key for the quest item id, which is passed to the question-mode adapter when it
    // is built and when it lists a directory.
    public static final String ARG_QUEST_ITEM_ID = "quest_item_id";

    // Action ids for documentAction. Only OPEN has a case there, so any other id does nothing.
    private final static int OPEN = 0;
    private final static int RENAME = 1;
    private final static int DELETE = 2;
    // Intent extra key selecting the mode; its values are the three TYPE constants below, and a
    // missing extra or null value means default mode.
    public static final String ARG_FILES_HIERARCHY_TYPE = "files_hierarchy_type";
    public static final String TYPE_FILES_HIERARCHY_ANK = "from_ank";
    public static final String TYPE_FILES_HIERARCHY_DEFAULT = "default";
    public static final String TYPE_FILES_HIERARCHY_QUESTION = "for_quest_item_id";

    // Only the adapter matching argHierarchyType is ever built; the other two stay null, so every
    // cast of filesVi.getAdapter() is chosen by the same mode switch.
    private DocumentsAdapter adapterDoc;
    private DocumentsAdapterForTT adapterDocTT;
    private DocumentsAdapterForQuestion adapterDocQuestion;
    private SearchView searchView;
    private ListView filesVi;
    // Flipped on each sort click; true sorts the names descending, false ascending.
    private boolean sortRevers = false;
    // Search text given to the point-of-sale and default adapters; the question adapter is built
    // without it.
    private String searText = "";
    // Spinner shown while the server sync runs; closed by disPD on request failure or when
    // FilesCheck finishes.
    private SpotsDialog progressDialog;
    // Full path of the tapped list item, written by the click listener and read by documentAction.
    private String selectedDocument;
    // Non-cancelable dialog shown during filldata; created once in showPD, reused afterwards, and
    // cancelled by the Handler once the adapter is attached.
    private ProgressDialog loadingDialog;
    // Created on the main thread in onCreate, so filldata's worker thread can hand the finished
    // adapter back to the UI thread through it.
    private Handler dataHandler;
    // The Handler runs after every filldata, so this flag keeps the item click listener from being
    // installed more than once.
    private boolean haveClickList = false;

    // Defaults used when the screen is opened without extras; onCreate overwrites them from the
    // intent.
    private String argHierarchyType = TYPE_FILES_HIERARCHY_DEFAULT;
    private String argQuestItemId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                argQuestItemId = extras.getString(ARG_QUEST_ITEM_ID);
                argHierarchyType = extras.getString(ARG_FILES_HIERARCHY_TYPE);
                // getString returns null when the key is absent, so a bundle without the mode key
                // still falls back to default mode.
                if (argHierarchyType == null)
                    argHierarchyType = TYPE_FILES_HIERARCHY_DEFAULT;
            }

            // Question mode uses setBaseContentView while the other two modes use
            // setUrgentContentView; all three inflate the same layout.
            if (argHierarchyType.equals(TYPE_FILES_HIERARCHY_QUESTION)) {
                setTitle(getString(R.string.files_title_question));
                setBaseContentView(R.layout.activity_my_files);
            } else {
                setTitle(getString(R.string.files_title));
                setUrgentContentView(R.layout.activity_my_files);
            }

            setSupportActionBar(this.findViewById(R.id.toolbar));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // The static current-directory field is shared state; resetting it here makes every
            // visit start at the root, and documentAction moves it down when a folder is opened.
            DocHelper.CURRENT_DOCUMENTS_DIRECTORY = DocHelper.DOCUMENTS_ROOT_DIRECTORY;

            filesVi = findViewById(R.id.RAMSlist_list);

            StorageFolders.StorageFoldersList getFolderWithFiles = StorageFolders.getFoldersWithFiles();

            // One path per stored folder record: root plus folder name, for example root + "Price"
            // for a folder named "Price". mkdirs also creates missing parents, and its result is
            // ignored.
            String[] createFolders = new String[getFolderWithFiles.size()];
            for (int i = 0; i < getFolderWithFiles.size(); i++) {
                createFolders[i] = DocHelper.DOCUMENTS_ROOT_DIRECTORY + getFolderWithFiles.get(i).getFolderName();
                File createFolder = new File(createFolders[i] + "/");
                if (!createFolder.exists()) {
                    createFolder.mkdirs();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs on the main thread for each message from filldata and attaches whichever adapter
        // the mode selects. Returning false passes the message on to Handler.handleMessage, which
        // does nothing by default.
        dataHandler = new Handler(msg -> {
            try {

                switch (argHierarchyType) {
                    case TYPE_FILES_HIERARCHY_ANK:
                        filesVi.setAdapter(adapterDocTT);
                        break;
                    case TYPE_FILES_HIERARCHY_QUESTION:
                        filesVi.setAdapter(adapterDocQuestion);
                        break;
                    default:
                        filesVi.setAdapter(adapterDoc);
                        break;
                }

                filesVi.setClickable(true);
                if (!haveClickList) {
                    // The listener reads the names from the adapter attached at tap time, so after
                    // filldata swaps in a new adapter it still indexes the current list.
                    filesVi.setOnItemClickListener((parent, view, position, id) -> {

                        String[] file;
                        switch (argHierarchyType) {
                            case TYPE_FILES_HIERARCHY_ANK:
                                file = ((DocumentsAdapterForTT) filesVi.getAdapter()).getDocumentsNamesList();
                                break;
                            case TYPE_FILES_HIERARCHY_QUESTION:
                                file = ((DocumentsAdapterForQuestion) filesVi.getAdapter()).getDocumentsNamesList();
                                break;
                            default:
                                file = ((DocumentsAdapter) filesVi.getAdapter()).getDocumentsNamesList();
                                break;
                        }

                        try {
                            if (file != null) {
                                // position indexes the adapter's name array; an out-of-range index
                                // throws and is caught and logged below.
                                selectedDocument = file[position];
                                // 0 is OPEN.
                                documentAction(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    haveClickList = true;
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return false;
                }
            }
            try {
                // Cancelled even when attaching the adapter failed, so the blocking dialog never
                // stays up after a load.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        });

        filldata();
    }

    // Shows the loading dialog, builds a fresh adapter for the current mode on a new thread, then
    // sends message 1 to dataHandler; the callback ignores the message code. Called from onCreate
    // and again whenever the search text is submitted or cleared.
    private void filldata() {
        showPD();
        new Thread(() -> {
            try {

                switch (argHierarchyType) {
                    case TYPE_FILES_HIERARCHY_ANK:
                        // The point-of-sale adapter is scoped to the current point of sale held by
                        // the shared context, plus the search text.
                        adapterDocTT = new DocumentsAdapterForTT(MyFilesActivity.this, RenbevioContext.getInstance().getCurrentPointOfSale(), searText);
                        break;
                    case TYPE_FILES_HIERARCHY_QUESTION:
                        adapterDocQuestion = new DocumentsAdapterForQuestion(MyFilesActivity.this, argQuestItemId);
                        break;
                    default:
                        adapterDoc = new DocumentsAdapter(MyFilesActivity.this, searText);
                        break;
                }

                // dataHandler is assigned in onCreate before the first call, so this check only
                // matters if the thread outlives that setup.
                if (dataHandler != null) {
                    dataHandler.sendEmptyMessage(1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    // The first call builds a non-cancelable dialog with title and message; later calls just show
    // the same instance again.
    private void showPD() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(MyFilesActivity.this, R.style.Theme_AppCompat_Dialog_Alert);
                loadingDialog.setMessage(getString(R.string.data_loading));
                loadingDialog.setTitle(R.string.finding);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Обработка нажатий на пункты Action Bar
        switch (item.getItemId()) {
            // app icon in action bar clicked; go home
            case android.R.id.home:
                onBackPressed();
                return true;
            // Flips the order and sorts the adapter's name array in place, then calls
            // notifyDataSetChanged. The new order only appears if the adapter draws from that same
            // array. Example: first click sets sortRevers true and gives "b","a"; the next click
            // gives "a","b".
            case R.id.action_sort_files:
                sortRevers = !sortRevers;
                switch (argHierarchyType) {
                    case TYPE_FILES_HIERARCHY_ANK:
                        String documentsNamesFTT[] = ((DocumentsAdapterForTT) filesVi.getAdapter()).getDocumentsNamesList();
                        if (documentsNamesFTT != null) {
                            if (sortRevers)
                                Arrays.sort(documentsNamesFTT, Collections.reverseOrder());
                            else
                                Arrays.sort(documentsNamesFTT);
                            ((DocumentsAdapterForTT) filesVi.getAdapter()).notifyDataSetChanged();
                        }
                        break;
                    case TYPE_FILES_HIERARCHY_QUESTION:
                        String documentsNamesFForQuestion[] = ((DocumentsAdapterForQuestion) filesVi.getAdapter()).getDocumentsNamesList();
                        if (documentsNamesFForQuestion != null) {
                            if (sortRevers)
                                Arrays.sort(documentsNamesFForQuestion, Collections.reverseOrder());
                            else
                                Arrays.sort(documentsNamesFForQuestion);
                            ((DocumentsAdapterForQuestion) filesVi.getAdapter()).notifyDataSetChanged();
                        }
                        break;
                    default:
                        String documentsNames[] = ((DocumentsAdapter) filesVi.getAdapter()).getDocumentsNamesList();
                        if (documentsNames != null) {
                            if (sortRevers)
                                Arrays.sort(documentsNames, Collections.reverseOrder());
                            else
                                Arrays.sort(documentsNames);
                            ((DocumentsAdapter) filesVi.getAdapter()).notifyDataSetChanged();
                        }
                        break;
                }
                return true;
            // The sync needs a network connection; offline, only a toast is shown.
            case R.id.action_check_server_files:
                if (NetworkUtilsKt.isNetworkAvailable(this)) {

                    final MaterialDialog mMaterialDialog = new MaterialDialog(MyFilesActivity.this);
                    mMaterialDialog.setTitle(getString(R.string.files_sync));
                    mMaterialDialog.setMessage(getString(R.string.files_sync_files));
                    mMaterialDialog.setPositiveButton(getString(R.string.dialog_base_yes), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                progressDialog = new SpotsDialog(MyFilesActivity.this, getString(R.string.check_files));
                                progressDialog.show();

                                // The request URL comes from the first stored sync-service record.
                                List<SyncServices> sync = Q.getSyncFilesAll();
                                ArrayList<String> tradePoints = SalerRoutes.getAllPointsRouteIdsByCurrentDay();

                                // An empty route list is replaced by a single "0", so the body
                                // always carries at least one trade point.
                                if (tradePoints.size() == 0)
                                    tradePoints.add("0");


                                // POST body: the user's guid, today's route point ids, and
                                // OnlyBySalePoint set to false.
                                HashMap<String, Object> postData = new HashMap<>();
                                postData.put("UserGuid", RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
                                postData.put("tradePoints", tradePoints);
                                postData.put("OnlyBySalePoint", false);

                                SuperRequest request = new SuperRequest<>(null, HttpMethod.POST, StorageFilesFromApi2.StorageFilesFromApi2List.class, sync.get(0).getUrl(), null, postData);

                                // The request runs on the spice manager of the StartActivity held
                                // by the shared context. A context of any other type throws on the
                                // cast, which is caught and logged below.
                                StartActivity startActivity = (StartActivity) RenbevioContext.getInstance().getContext();
                                // The cache key is the current time in milliseconds, so each sync
                                // request gets its own key.
                                startActivity.getSpiceManager().execute(request, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), -1L, new SpiceResponse<StorageFilesFromApi2.StorageFilesFromApi2List>() {
                                    @Override
                                    public void onRequestSuccess(StorageFilesFromApi2.StorageFilesFromApi2List storageFiles) {

                                        // On success, vacuumTable is called on both file tables,
                                        // then the response is stored and FilesCheck runs on the
                                        // stored records. The spinner stays up until FilesCheck
                                        // ends.
                                        VacuumTablesScript.vacuumTable("StorageFiles");
                                        VacuumTablesScript.vacuumTable("StorageFileQuestItem");

                                        StorageFilesFromApi2.insertStorageFiles(storageFiles);


                                        new FilesCheck(FilesCheck.class.getSimpleName()).execute();
                                    }

                                    @Override
                                    public void onRequestFailure(SpiceException spiceException) {
                                        // On failure the spinner is closed and the error is
                                        // logged; nothing is stored.
                                        super.onRequestFailure(spiceException);
                                        disPD();
                                        Log.e("Error", spiceException.toString());
                                    }
                                });


                                // The confirm dialog closes as soon as the request is queued, not
                                // when it completes.
                                mMaterialDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    mMaterialDialog.setNegativeButton(getString(R.string.dialog_base_cancel), view -> mMaterialDialog.dismiss());
                    mMaterialDialog.show();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.sync_not_online), Toast.LENGTH_LONG).show();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Does nothing if no spinner was created or it is already closed.
    private void disPD() {
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // With a non-empty search query, back collapses the search view instead of leaving; the
        // next back press leaves the screen.
        if (searchView != null) {
            if (!searchView.getQuery().toString().isEmpty())
                searchView.onActionViewCollapsed();
            else
                super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    // For OPEN: a directory is entered by setting the shared current directory to its path plus a
    // separator and asking the attached adapter to list it. An existing file is opened. A missing
    // file is downloaded when online, looked up by the text after the last "/" (for example
    // "/a/Price/list.pdf" gives "list.pdf").
    private void documentAction(int actionID) {
        switch (actionID) {
            case OPEN:
                File sDoc = new File(selectedDocument);
                if (sDoc.isDirectory()) {

                    switch (argHierarchyType) {
                        case TYPE_FILES_HIERARCHY_ANK:
                            DocHelper.CURRENT_DOCUMENTS_DIRECTORY = selectedDocument + File.separator;
                            ((DocumentsAdapterForTT) filesVi.getAdapter()).refreshDocumentsList(selectedDocument);
                            break;
                        case TYPE_FILES_HIERARCHY_QUESTION:
                            DocHelper.CURRENT_DOCUMENTS_DIRECTORY = selectedDocument + File.separator;
                            ((DocumentsAdapterForQuestion) filesVi.getAdapter()).refreshDocumentsList(selectedDocument, argQuestItemId);
                            break;
                        default:
                            DocHelper.CURRENT_DOCUMENTS_DIRECTORY = selectedDocument + File.separator;
                            ((DocumentsAdapter) filesVi.getAdapter()).refreshDocumentsList(selectedDocument);
                            break;
                    }
                } else {
                    try {
                        sDoc = new File(selectedDocument);
                        if (sDoc.exists()) {
                            openDocument(selectedDocument);
                        } else {
                            if (NetworkUtilsKt.isNetworkAvailable(this)) {
                                String tempFileNameWithoutPath = selectedDocument.substring(selectedDocument.lastIndexOf("/") + 1);
                                StorageFile file = StorageFilesFromApi2.getFileByName(tempFileNameWithoutPath);
                                // The single downloader receives the list view along with the file
                                // record.
                                new FilesSingleDownloader(file, MyFilesActivity.this, filesVi);
                            } else {
                                Toast.makeText(MyFilesActivity.this, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    // The context menu item id is used directly as the action id, so only an item with id 0 opens
    // a document.
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        documentAction(item.getItemId());
        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_files, menu);

        MenuItem searchItem = menu.findItem(R.id.search_item);
        MenuItem sortItem = menu.findItem(R.id.action_sort_files);
        MenuItem syncItem = menu.findItem(R.id.action_check_server_files);
        // Kept in a field so onBackPressed can check and collapse the query; the maximum width
        // lets the expanded search fill the toolbar.
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(this);
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // Question mode hides search, sort and sync; the other modes show all three.
        switch (argHierarchyType) {
            case TYPE_FILES_HIERARCHY_QUESTION:
                searchItem.setVisible(false);
                sortItem.setVisible(false);
                syncItem.setVisible(false);
                break;
        }

        return true;
    }


    // The MIME type is taken from the text after the last ".", compared case-insensitively:
    // "report.PDF" gives ".PDF" and "application/pdf". A name with no dot makes lastIndexOf return
    // -1, substring(-1) throws and is caught, so extension and type stay empty. Unlisted
    // extensions also leave the type empty.
    private void openDocument(String fileN) {
        String extension = "";
        String type = "";
        try {
            try {
                extension = fileN.substring(fileN.lastIndexOf("."));
            } catch (Exception e) {
                e.printStackTrace();

            }
            Intent intent = new Intent(Intent.ACTION_VIEW);

            if (".doc".equalsIgnoreCase(extension)
                    || ".docx".equalsIgnoreCase(extension)
                    || ".txt".equalsIgnoreCase(extension)
                    || ".rtf".equalsIgnoreCase(extension)) {
                type = "application/msword";
            }
            if (".pdf".equalsIgnoreCase(extension)) {
                type = "application/pdf";
            }
            if (".xls".equalsIgnoreCase(extension)
                    || ".xlsx".equalsIgnoreCase(extension)) {
                type = "application/vnd.ms-excel";
            }
            if (".jpeg".equalsIgnoreCase(extension)
                    || ".jpg".equalsIgnoreCase(extension)
                    || ".png".equalsIgnoreCase(extension)
                    || ".gif".equalsIgnoreCase(extension)
                    || ".bmp".equalsIgnoreCase(extension)) {
                type = "image/*";
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileProv", new File(fileN)), type);
            } else {
                intent.setDataAndType(Uri.fromFile(new File(fileN)), type);
            }

            // Lets the receiving viewer read the content Uri.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(intent);


        } catch (Exception e) {
            e.printStackTrace();
            // Reached when no installed app can handle the intent, since startActivity then throws
            // ActivityNotFoundException.
            Toast.makeText(this, "no programs for " + extension, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        searText = query;
        filldata();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Only a cleared query reloads the list, restoring the unfiltered view; typing does not
        // filter until the query is submitted.
        if (newText.equals("")) {
            searText = newText;
            filldata();
        }
        return false;
    }

    // Background worker whose result is the list of server file records to download. Each record
    // with no local match is added. A record that has a local match is added if its change time is
    // later than the local file's last-modified time, or if the local size differs from the
    // server's Content-Length.
    private class FilesCheck extends CoroutinesWorker<Void, Void, ArrayList<StorageFile>> {

        public FilesCheck(String taskName) {
            super(taskName);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public ArrayList<StorageFile> doInBackground(Void... voids) {
            ArrayList<StorageFile> filesNeedToDownload = new ArrayList<>();
            try {
                // The root is created first so listing it yields an empty set rather than nothing
                // on a first run.
                File fileDocDir = new File(DocHelper.DOCUMENTS_ROOT_DIRECTORY);
                if (!fileDocDir.exists()) {
                    fileDocDir.mkdirs();
                }

                List<File> allListFiles = FilesDownloader.getListFiles(new File(DocHelper.DOCUMENTS_ROOT_DIRECTORY));
                Map<String, File> mapFiles = new HashMap<>();

                if (allListFiles != null) {
                    for (File f : allListFiles
                    ) {
                        // Key is parent folder name + separator + file name, for example
                        // ".../Price/list.pdf" gives "Price/list.pdf". Two local files with the
                        // same key keep only the last one listed.
                        String compareString = f.getParentFile().getName() + File.separator + f.getPath().substring(f.getPath().lastIndexOf("/") + 1);
                        mapFiles.put(compareString, f);
                    }
                }

                ArrayList<StorageFile> filesFromServer = StorageFilesFromApi2.getAllFiles();

                for (int i = 0; i < filesFromServer.size(); i++) {
                    // The server key uses the record's folder name and the part of its name after
                    // the last "/", so names holding a path or URL reduce to the bare file name
                    // before matching.
                    String compareString = filesFromServer.get(i).getFolderName() + File.separator + filesFromServer.get(i).getName().substring(filesFromServer.get(i).getName().lastIndexOf("/") + 1);
                    if (mapFiles.containsKey(compareString)) {
                        File localFile = mapFiles.get(compareString);

                        // Defaults to now, so if the local file were gone, only a server change
                        // time in the future would trigger a download.
                        Date fileDatesST = new Date();
                        if (localFile != null && localFile.exists())
                            fileDatesST = new Date(localFile.lastModified());

                        Date fileDatesDB = new Date(Convert.getDateLong(filesFromServer.get(i).getChangeDateTime()));

                        if (fileDatesDB.after(fileDatesST))
                            filesNeedToDownload.add(filesFromServer.get(i));
                        if (localFile != null) {
                            String tempFileNameWithoutPath = filesFromServer.get(i).getName();
                            // A name already holding an https URL is used as the URL as is;
                            // otherwise it is the download server base + folder id + "/" + name.
                            String urlPath = !tempFileNameWithoutPath.contains("https://") ? NetworkURLs.FILES_DOWNLOAD_SERVER + filesFromServer.get(i).getFolderID() + "/" + filesFromServer.get(i).getName() : tempFileNameWithoutPath;
                            URL urlStr;
                            long contentSize = localFile.length();

                            URLConnection ucon = null;

                            try {
                                urlStr = new URL(urlPath);

                                // connect only fetches the response headers. getContentLength
                                // returns -1 when the length is unknown, so such a file never
                                // matches its local size and is added.
                                ucon = urlStr.openConnection();

                                if (ucon != null) {
                                    ucon.connect();
                                }

                                if (ucon != null) {
                                    if (contentSize != ucon.getContentLength())
                                        filesNeedToDownload.add(filesFromServer.get(i));
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                // Releases the HTTP connection for each file, whether or not the
                                // check succeeded.
                                if (ucon instanceof HttpURLConnection)
                                    ((HttpURLConnection) ucon).disconnect();
                            }
                        }
                    } else {
                        // No local file with this folder/name key, so the record is always
                        // downloaded.
                        filesNeedToDownload.add(filesFromServer.get(i));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // If an exception stops the loop early, the records added so far are still returned.
            return filesNeedToDownload;
        }

        @Override
        public void onPostExecute(ArrayList<StorageFile> arrayList) {
            try {
                super.onPostExecute(arrayList);
                disPD();
                if (!arrayList.isEmpty()) {
                    new FilesDownloader(arrayList, MyFilesActivity.this, filesVi, false, false);
                } else {
                    Toast.makeText(MyFilesActivity.this, getResources().getString(R.string.sync_done), Toast.LENGTH_LONG).show();
                    if (filesVi != null) {
                        ((DocumentsAdapter) filesVi.getAdapter()).refreshDocumentsList(DocHelper.DOCUMENTS_ROOT_DIRECTORY);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
