/*
 * Shows one questionnaire for the current visit as an expandable tree of categories and questions,
 * and lets the user filter it, search it, fill answers by barcode or photo, and close the step.
 * Each load runs on a fresh worker thread: setDataFirstRun or setData reads the items, and addData
 * builds a new TreeNode root and posts it to hQuestData, which swaps the tree view in on the main
 * thread. Each question holder reports the question it is working on through a listener, which
 * stores that question, its answer, its photo adapter and its text views in fields.
 * onActivityResult later writes camera, delete and scan results into those stored objects. Closing
 * through the done item or the back dialog first prunes answers that hold nothing, and the action
 * bar can show an optional visit countdown that turns into an overtime counter.
 */
package renbevio.app.com.renbevio.main.activities.distributing;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.MyFilesActivity;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionEditViewHolder;
import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionHeaderHolder;
import renbevio.app.com.renbevio.main.adapters.ImageListAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.LastAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItemsPG;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StepsLogs;
import renbevio.app.com.renbevio.main.dialogs.QuestionnaireHelpDialog;
import renbevio.app.com.renbevio.main.model.CameraResult;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import me.sudar.zxingorient.Barcode;
import me.sudar.zxingorient.ZxingOrient;
import me.sudar.zxingorient.ZxingOrientResult;

/**
 * Most fields are shared between the main thread and the loader threads: currentSwipeIndicator,
 * searchText, autofillAnswerTypeId and lastVisitTime are read on the worker, and the tree, dialog
 * and views are touched on the main thread only.
 */
public class ReportingActivity extends AppCompatActivity {

    /**
     * Results with this code expect photoURL to already hold the path of the file the camera
     * wrote; nothing else arrives with the result.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Results with this code carry a JSON list of CameraResult objects in the
     * "picture_preview_not_pocess_photo_list" extra, one per photo taken in that session.
     */
    private static final int REQUEST_IMAGE_CAPTURE_RENBEVIO_CAMERA = 3341;

	/**
	 * Set by the holder listener whenever a question reports input, and read by onActivityResult,
	 * so photo and scan results always go to the question touched last; it stays null until a
	 * holder fires.
	 */
	private QuestItems processedQuestion;
	private QuestAnswers processedQuestionAnswer;
    /**
     * Target path for the REQUEST_IMAGE_CAPTURE flow; when it is null, a successful capture result
     * is ignored.
     */
    private String photoURL;
    private ImageListAdapter imageListAdapter;
    private TextView textAnswer;
    private TextView textAnswerNotHide;
    /**
     * Stays empty if the intent carries no extras; every query in this class is keyed on it.
     */
    private String qHeader = "";
    /**
     * Tells action_elapsed what the next press does: true collapses all nodes, false expands all.
     * Each load sets it to false, so the first press after a load expands everything.
     */
    private boolean collapsed = true;

    /**
     * Titles of the five filters, indexed by the same value stored in currentSwipeIndicator: 0
     * all, 1 obligatory, 2 last answer, 3 done, 4 without answer.
     */
    private String[] mResourcesFilters;
    private RelativeLayout noFindLay;
    private Integer autofillAnswerTypeId;
    /**
     * Filter index passed to the item query; it is set from the header default on first load and
     * later by the filter menu items or by the cancel button of the unanswered-items dialog.
     */
    private int currentSwipeIndicator;
    /**
     * Time of the last visit for this point of sale and header, passed to each item's autofill
     * only on the first load; setData does not re-apply it.
     */
    private double lastVisitTime = 0;

    private TreeNode root;
    /**
     * Replaced on every non-empty load; folder click listeners read this field when clicked, so
     * they always act on the tree that is currently shown.
     */
    private AndroidTreeView tView;
    private ViewGroup containerView;
    private SearchView sv;
    private String qName;
    private CountDownTimer timr;
    private Timer timer_over;
    private TextView title_filter;
    private ProgressDialog pd;
    private Handler hQuestData;
    /**
     * Null means no search; it is set on submit and cleared when the query text becomes empty, and
     * the loaders read it from their worker thread.
     */
    private String searchText;
    private TextView tvGuideModeIndicator;
    /**
     * Set before a scan started from the toolbar button, so onActivityResult sends the scanned
     * text to the search view instead of the current answer.
     */
    private boolean searchScan = false;
    QuestionnaireHelpDialog questionnaireHelpDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every step sits in one try block, so a failure anywhere after super.onCreate reaches
        // ErrorHandler and the remaining setup is skipped.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_reporting);

            Toolbar toolbar =
                    findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                String value = extras.getString("QuestHeaderID");
                qName = extras.getString("QuestHeaderName");
                qHeader = value;
            }
            // The else belongs to the inner if, so with no action bar neither the timer nor the
            // plain title is set up.
            if (getSupportActionBar() != null)
                if (LocalSettings.isEnableTimers()) {
                    startTime();
                } else {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    setTitle(qName);
                }

            containerView = findViewById(R.id.containerReporting);

            noFindLay = findViewById(R.id.noFindLay);

            tvGuideModeIndicator = findViewById(R.id.tvGuideModeIndicator);
            ImageButton imButtonScanner = findViewById(R.id.imageButtonScanner);
            imButtonScanner.setOnClickListener(v -> {
                // Must be set before the scanner starts so the result is routed to the search
                // field rather than to an answer.
                searchScan = true;
                ZxingOrient instance = new ZxingOrient(this);

                instance.setToolbarColor("#AA3F51B5");
                instance.setInfoBoxColor("#AA3F51B5");
                instance.setInfo(getString(R.string.scan_info));
                instance.setInfo(getString(R.string.scan_item));
                instance.setIcon(R.drawable.ic_photo_red);
                // Both sizes fall back to 0 when no scanner size has been stored.
                int currWidth = SharedStorage.getInteger(v.getContext(), "size_camera_scanner_width", 0);
                int currHeight = SharedStorage.getInteger(v.getContext(), "size_camera_scanner_height", 0);
                instance.setSizeScanner(currWidth, currHeight);
                instance.initiateScan(Barcode.DEFAULT_CODE_TYPES);

            });

            title_filter = findViewById(R.id.title_filter);
            mResourcesFilters = new String[] {getString(R.string.all_q), getString(R.string.obligatory),
                    getString(R.string.lat_answer_filter), getString(R.string.done_q), getString(R.string.q_wito_a)};
            // Full-screen is requested after the content view is set, so it applies to the window
            // already built.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Placeholder only; every load builds a new root on its worker thread and hands it to
            // hQuestData, which replaces this one.
            root = TreeNode.root();
            sv = findViewById(R.id.search_view);
            sv.setOnClickListener(v -> sv.setIconified(false));
            sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting shows the blocking dialog and reloads on a worker; hQuestData
                    // closes the dialog once the new tree arrives.
                    showProgressDialog();
                    searchText = query;
                    setData();
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Only an emptied query reloads; typing other text changes nothing until it is
                    // submitted.
                    if (newText.isEmpty()) {
                        // Hides the no-results panel that an earlier empty search result may have
                        // left visible.
                        noFindLay.setVisibility(View.GONE);
                        showProgressDialog();
                        searchText = null;
                        setData();
                    }
                    return false;
                }
            });

            // The handler is created on the main thread, so each root posted from a loader thread
            // is handled here on the main thread, where views may be changed.
            hQuestData = new Handler(msg -> {
                root = (TreeNode) msg.obj;
                // An empty root means the current filter or search matched nothing, so the
                // no-results layout replaces the tree.
                if (root.getChildren().size() > 0) {

                    try {
                        tView = new AndroidTreeView(this, root);
                        tView.setDefaultAnimation(false);
                        tView.setUseAutoToggle(false);
                        tView.setSelectionModeEnabled(false);
                        tView.setUse2dScroll(false);
                        // A fresh tree is shown collapsed, so the next expand/collapse press
                        // expands everything.
                        collapsed = false;
                        containerView.setVisibility(View.VISIBLE);
                        noFindLay.setVisibility(View.GONE);
                        if (pd != null)
                            if (pd.isShowing()) pd.cancel();
                        if (containerView != null) {
                            // Clears the previous tree view before adding the new one, so reloads
                            // never stack trees inside the container.
                            containerView.removeAllViews();
                            containerView.removeAllViewsInLayout();
                            containerView.addView(tView.getView());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (pd != null)
                        if (pd.isShowing()) pd.cancel();
                    noFindLay.setVisibility(View.VISIBLE);
                    containerView.setVisibility(View.GONE);
                }
                return false;
            });

            // The dialog stays up until hQuestData receives the first root.
            showProgressDialog();
            setDataFirstRun();

            // The help dialog is created only after the first load has started, and
            // onCreateOptionsMenu reads it to decide whether the help item is shown.
            questionnaireHelpDialog = new QuestionnaireHelpDialog(qHeader);
            questionnaireHelpDialog.autoShowHelpDialog(this);
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_questionare_taks_edit, menu);

        // The help item stays in its default visibility unless the dialog reports valid content.
        if (questionnaireHelpDialog.checkIsDialogValid()) {
            menu.findItem(R.id.action_help).setVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        switch (itemID) {
            case R.id.action_elapsed:
                showProgressDialog();
                (new Handler()).postDelayed(() -> {
                    if (collapsed) {

                            if (tView != null) tView.collapseAll();
                    } else {


                            if (tView != null) tView.expandAll();
                    }
                    collapsed = !collapsed;
                    // pd is set by the showProgressDialog call above, which runs at once because
                    // this handler already runs on the main thread.
                    pd.dismiss();
                }, 50);
                return true;
            case R.id.action_share:
                shareQ();
                return true;
            case R.id.action_preview_done:
                // The step is closed only when every required question is answered; otherwise the
                // warning dialog is shown and the activity stays open.
                if (QuestHelper.isAllRequiredPGQuestionAnswered(qHeader)) {
                    // The step is marked done before any answers are pruned, so the done flag is
                    // set even if the pruning below throws.
                    RenbevioContext.getInstance().setCurrentStepDone();
                    deleteEmptyAnswers();

                    try {
                        // The visit menu item in StartActivity is hidden when obligatory steps are
                        // disabled and StepsLogs.ifDoneQh reports true; this assumes the shared
                        // context is a StartActivity.
                        if (LocalSettings.isDisableObligatorySteps() && StepsLogs.ifDoneQh()) {
                            ((StartActivity) RenbevioContext.getInstance().getContext()).getMenu().findItem(R.id.visit_menu).setVisible(false);
                        }
                        // Counts the items of this header that still lack an answer in the current
                        // visit; any such items make the user choose between dropping them and
                        // reviewing them.
                        int cnt = QuestAnswers.getCountItemWithoutAnswers(qHeader, RenbevioContext.getInstance().getCurrentVisit().getId());
                        if (cnt > 0) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle(getString(R.string.warnning));

                            String dialogMessaage = getString(R.string.dialog_count_answer)+cnt+"\n"+getString(R.string.dialog_message_delete_answer);
                            builder.setMessage(dialogMessaage);

                            // Confirming hides the visit menu, drops every answer without answer
                            // text together with its photos, and closes the activity.
                            builder.setPositiveButton(R.string.ok, (dialog, id) -> {
                                ((StartActivity) RenbevioContext.getInstance().getContext()).getMenu().findItem(R.id.visit_menu).setVisible(false);
                                deleteNotFullAnswers();


                                ReportingActivity.this.finish();
                            });

                            // Cancelling switches to filter 4, without answer, so the user sees
                            // exactly the items that were counted.
                            builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                                currentSwipeIndicator = 4;
                                title_filter.setText(mResourcesFilters[4]);
                                setData();
                                dialog.cancel();
                            });

                            builder.show();


                        } else {
                            ((StartActivity) RenbevioContext.getInstance().getContext()).getMenu().findItem(R.id.visit_menu).setVisible(false);
                            deleteEmptyAnswers();
                            ReportingActivity.this.finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The flag is true only for one fixed header id, and it selects the
                    // missing-fields wording over the missing-photo wording.
                    notQAnsweredMessage(qHeader.equals("0EBC83F2-DA7E-41AA-B59F-D852E9D88788"));
                }
                return true;
            case R.id.action_help:
                questionnaireHelpDialog.showHelpDialog(this);
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_files:
                Intent intent = new Intent(this, MyFilesActivity.class);
                // The "from_ank" extra tells MyFilesActivity which file hierarchy to open.
                intent.putExtra("files_hierarchy_type", "from_ank");
                startActivity(intent);
                return true;
            case R.id.itemObligatory:
                showProgressDialog();
                currentSwipeIndicator = 1;
                title_filter.setText(mResourcesFilters[1]);
                setData();
                return true;
            case R.id.itemDoneQ:
                showProgressDialog();
                currentSwipeIndicator = 3;
                title_filter.setText(mResourcesFilters[3]);
                setData();
                return true;
            case R.id.itemWitAnsw:
                // Unlike the other filter items, this one reloads without showing the progress
                // dialog.
                currentSwipeIndicator = 2;
                title_filter.setText(mResourcesFilters[2]);
                setData();
                return true;
            case R.id.itemWitoutAnsw:
                showProgressDialog();
                currentSwipeIndicator = 4;
                title_filter.setText(mResourcesFilters[4]);
                setData();
                return true;
            case R.id.itemAll:
                showProgressDialog();
                currentSwipeIndicator = 0;
                title_filter.setText(mResourcesFilters[0]);
                setData();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds a plain-text summary (point-of-sale name, street address, screen title, the answers
     * returned by QuestHelper.getAllAboveAimQ, then the user's name and phone after a blank line)
     * and hands it to the system share chooser.
     */
    private void shareQ() {
        try {
            // Uses the platform line separator between parts, so the text has one line per field
            // on the device.
            String sep = System.getProperty("line.separator");
            String answers = QuestHelper.getAllAboveAimQ(qHeader);
            String message = RenbevioContext.getInstance().getCurrentPointOfSale().getName() + sep +
                    RenbevioContext.getInstance().getCurrentPointOfSale().getStreetAddress() + sep + getTitle()
                    + sep + answers + sep + sep + RenbevioContext.getInstance().getUserRenbevio().getUserName() + " " +
                    RenbevioContext.getInstance().getUserRenbevio().getPhone();
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_q_mes)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on a loader thread and only builds nodes; the tree view is created later in hQuestData.
     * Items whose category id is empty are attached directly under the root, and each category
     * becomes a folder holding its matching items, so the cost is categories times items.
     */
    private void addData(TreeNode rootElement, QuestItems.QuestItemsList questList,
                         QuestCategories.QuestCategoriesList questCategoriesList, String searchText) {
        // Read once and shared by every question holder built in this pass.
        QuestHeaders questHeaders = QuestHeaders.getGhById(qHeader);
        for (QuestItems answ : questList) {
            if (answ.questCategoryID.equals("")) {
                // The listener is how a holder tells the activity which question is active; it
                // copies the holder's question, answer, photo adapter, photo path and both answer
                // text views into fields for onActivityResult.
                QuestionEditViewHolder.OnInputInputListener listener = holder -> {
                    setProcessedQuestion(holder.getQuestionItem().questItem);
                    setProcessedQuestionAnswer(holder.getQuestionAnswer());
                    setImageListAdapter(holder.getAdapterPhoto());
                    setPhotoURI(holder.getPhotoURI());
                    setTextAnswer(holder.getTextAnswer());
                    setTextAnswerNotHide(holder.getTextAnswerNotHide());
                };

                QuestionEditViewHolder qe = new QuestionEditViewHolder(this,
                        searchText, questHeaders);
                qe.setInputInputListener(listener);
                TreeNode node = new TreeNode(new QuestionEditViewHolder.QuestionItem(answ));
                rootElement.addChild(node.setViewHolder(qe));
            }
        }
        for (QuestCategories qCat : questCategoriesList) {

            TreeNode folder = new TreeNode(new QuestionHeaderHolder.IconTreeItem(qCat.getName(), qCat.getiD(),
                    qCat.getCalcFlag(), qHeader)).setViewHolder(new QuestionHeaderHolder(this, searchText));
            // toggle the category behind the progress dialog
            folder.setClickListener((clickedNode, value) -> {
                showProgressDialog();
                new Handler().postDelayed(() -> {
                    if (!clickedNode.isExpanded()) {
                        tView.expandNode(clickedNode);
                    } else {
                        tView.collapseNode(clickedNode);
                    }
                    if (pd != null) {
                        try {
                            // Dismissing a dialog after the activity has begun finishing can
                            // throw, so the check and the try both guard against it.
                            if (!isFinishing() && pd.isShowing()) {
                                pd.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 50);
            });

            for (QuestItems answ : questList) {
                if (answ.questCategoryID.equals(qCat.getiD())) {

                    QuestionEditViewHolder.OnInputInputListener listener = (QuestionEditViewHolder.OnInputInputListener) holder -> {
                        setProcessedQuestion(holder.getQuestionItem().questItem);
                        setProcessedQuestionAnswer(holder.getQuestionAnswer());
                        setImageListAdapter(holder.getAdapterPhoto());
                        setPhotoURI(holder.getPhotoURI());
                        setTextAnswer(holder.getTextAnswer());
                        setTextAnswerNotHide(holder.getTextAnswerNotHide());
                    };

                    QuestionEditViewHolder qe = new QuestionEditViewHolder(this,
                            searchText, questHeaders);
                    qe.setInputInputListener(listener);
                    TreeNode node = new TreeNode(new QuestionEditViewHolder.QuestionItem(answ));
                    folder.addChild(node.setViewHolder(qe));
                    // create default answer
                    if (QuestAnswers.findAnswerByVisitAndQuest(answ.getiD()) == null) {
                        QuestAnswers empty;
                        boolean isObligatory;
                        isObligatory = answ.obligatoryFlag == 1;
                        // The default answer has no text and is obligatory when obligatoryFlag
                        // equals 1, so an item with obligatoryFlag 0 or 2 gets a non-obligatory
                        // default.
                        empty = new QuestAnswers(answ.getiD(), false, null, isObligatory);
                        empty.insertAnswerToDb(2);
                    }
                }
            }
            // Empty folders are dropped, so a category with no matching items never appears under
            // the current filter or search.
            if (folder.size() > 0) rootElement.addChildren(folder);
        }
    }

    /**
     * Posting to the UI thread lets loader threads and click handlers call this alike; one
     * non-cancelable dialog is built lazily and reused on later calls.
     */
    private void showProgressDialog() {
        runOnUiThread(() -> {
            try {
                if (pd == null) {
                    pd = new ProgressDialog(ReportingActivity.this);
                    pd.setTitle(getResources().getString(R.string.dialog_load));
                    pd.setMessage(getResources().getString(R.string.dialog_load_text));
                    pd.setCancelable(false);
                    pd.show();
                } else {
                    pd.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Removes only answers that hold nothing at all: no answer text, no comment and no photos for
     * this visit. Answers with a comment or a photo are kept even when the answer text is blank.
     */
    private void deleteEmptyAnswers() {
        // get only PG
        for (QuestItems item : QuestItemsPG.getQuestItemsByCurrentTTorChannelPG(qHeader, null, 0)) {
            QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(item.iD);
            if (answer != null) {
                if (answer.getAnswer() == null || answer.getAnswer().equals("")) {
                    if (answer.getComments() == null || answer.getComments().equals("")) {
                        if (Files.getCountOfPhotosByQuestAndVisit(item.iD) == 0) {
                            answer.deleteAnswerInDb();
                        }
                    }
                }
            }
        }
    }

    /**
     * Stricter than deleteEmptyAnswers: any answer with blank answer text is removed even if it
     * has a comment, and its photos are deleted from disk and from the file table.
     */
    private void deleteNotFullAnswers() {
        for (QuestItems item : QuestItems.getQuestItemsByCurrentTTorChannel(qHeader, null, 0)) {
            QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(item.iD);
            if (answer != null) {
                if (answer.getAnswer() == null || answer.getAnswer().equals("")) {
                    answer.deleteAnswerInDb();
                    if (Files.getCountOfPhotosByQuestAndVisit(item.iD) > 0) {
                        // The in-memory answer still holds its id after the database row is
                        // deleted, so its photos can still be looked up.
                        ArrayList<Files> photos = Files.getFilesOfPhotosByAnswID(answer.getID());
                        for (int i = 0; i < photos.size(); i++) {
                            File file = new File(photos.get(i).getFilePath());
                            FileUtils.deleteFile(file);
                            // Each photo is removed from disk first and then from the table, keyed
                            // by the same file path.
                            Files.deleteFileFromDbByUrl(photos.get(i).getFilePath());
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode,
                data);
        // One try guards the whole dispatch, so a failure in any branch stops later branches for
        // this result and only prints the trace.
        try {
            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                if (resultCode == RESULT_OK) {
                    if (photoURL != null) {
                        QuestHelper.savePhotoFile(photoURL, getProcessedQuestion(),
                                getProcessedQuestionAnswer(), null,
                                () -> {
                                    // After the photo is saved, the adapter's list is refilled
                                    // from the file table for this question and visit, so the
                                    // gallery matches what was stored.
                                    imageListAdapter.getImageUrls().clear();
                                    imageListAdapter.getImageUrls().addAll(Files
                                            .getFilesUrlByVisitQuestionID(getProcessedQuestion().getiD(),
                                                    RenbevioContext.getInstance().getCurrentVisit().getId(), true));
                                    imageListAdapter.notifyDataAndCounter();
                                });
                    }
                }
            }
            if (requestCode == REQUEST_IMAGE_CAPTURE_RENBEVIO_CAMERA) {
                if (resultCode == RESULT_OK) {
                    // take photo logic
                    List<CameraResult> cameraResultListPhoto = CameraResult.fromJsonToList(data.getStringExtra("picture_preview_not_pocess_photo_list"));
                    if (cameraResultListPhoto != null && !cameraResultListPhoto.isEmpty()) {
                        for (CameraResult cameraResult : cameraResultListPhoto) {
                            // Photos not yet processed are saved and then refreshed; already
                            // processed ones only trigger the refresh, so they are not saved
                            // twice.
                            if (!cameraResult.isProcessed()) {
                                QuestHelper.savePhotoFile(cameraResult.getPhotoName(), getProcessedQuestion(),
                                        getProcessedQuestionAnswer(), cameraResult,
                                        () -> {
                                            imageListAdapter.getImageUrls().clear();
                                            imageListAdapter.getImageUrls().addAll(Files
                                                    .getFilesUrlByVisitQuestionID(getProcessedQuestion().getiD(),
                                                            RenbevioContext.getInstance().getCurrentVisit().getId(), true));
                                            imageListAdapter.notifyDataAndCounter();
                                        });
                            } else {
                                imageListAdapter.getImageUrls().clear();
                                imageListAdapter.getImageUrls().addAll(Files
                                        .getFilesUrlByVisitQuestionID(getProcessedQuestion().getiD(),
                                                RenbevioContext.getInstance().getCurrentVisit().getId(), true));
                                imageListAdapter.notifyDataAndCounter();
                            }
                        }
                    }
                }
            }
            // The delete and scan branches need result data; when a result comes back without
            // data, only a cancelled scan is handled below.
            if (data != null) {
                if (requestCode == ImageListAdapter.DELETE_PHOTO) {

                    if (resultCode == RESULT_OK) {
                        // The URL is dropped from both the adapter and the table only if the
                        // adapter still lists it, but the counter is refreshed in either case.
                        if (data.getStringExtra("result").equals("photo_delete")) {
                            if (imageListAdapter.getImageUrls().contains(data.getStringExtra("deleted_item"))) {
                                imageListAdapter.getImageUrls().remove(data.getStringExtra("deleted_item"));
                                Files.deleteFileFromDbByUrl(data.getStringExtra("deleted_item"));
                            }
                            imageListAdapter.notifyDataAndCounter();
                        }
                    }
                }
                // The result is parsed for every request code that brings data; only a non-null
                // scan result is acted on.
                ZxingOrientResult scanningResult = ZxingOrient.parseActivityResult(requestCode, resultCode, data);
                if (scanningResult != null) {
                    String scanContent = scanningResult.getContents();
                    // The flag is reset first, so a later scan from a question writes to the
                    // answer again.
                    if (searchScan) {
                        searchScan = false;
                        if (null != sv) {
                            sv.setIconified(false);
                            // Submitting the query fires onQueryTextSubmit, which stores the
                            // search text and reloads the tree.
                            sv.setQuery(scanContent, true);
                        }
                    } else {
                        // The scanned text goes into both answer views and the answer object, and
                        // is then written to the database for the question touched last.
                        getTextAnswer().setText(scanContent);
                        getTextAnswerNotHide().setText(scanContent);
                        getProcessedQuestionAnswer().setAnswer(scanContent);
                        getProcessedQuestionAnswer().updateAnswerInDb(scanContent);
                    }
                }
            } else if (requestCode == ZxingOrient.REQUEST_CODE) {
                // scan cancelled without a result
                searchScan = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setProcessedQuestion(QuestItems processedQuestion) {
        this.processedQuestion = processedQuestion;
    }

    private void setImageListAdapter(ImageListAdapter imageListAdapter) {
        this.imageListAdapter = imageListAdapter;
    }

    private void setPhotoURI(String url) {
        this.photoURL = url;
    }

    @Override
    public void onBackPressed() {
        // The dialog only confirms the exit; all the closing work runs in the positive callback,
        // and choosing cancel leaves the activity open.
        new MaterialDialog.Builder(this)
                .title(getString(R.string.back))
                .content(getString(R.string.exit_cur_step))
                .positiveText(getString(R.string.dialog_base_yes)).negativeText(getResources().getString(R.string.dialog_base_cancel))
                .onPositive((dialog, which) -> {
                    try {
                        // If the current step is not done yet, the user may leave freely after
                        // empty answers are pruned; a done step must still have its required
                        // answers before it can be left.
                        if (!RenbevioContext.getInstance().getCurrentStep().isDone()) {
                            deleteEmptyAnswers();
                            finish();
                        } else {
                            if (QuestHelper.isAllRequiredPGQuestionAnswered(qHeader)) {
                                RenbevioContext.getInstance().setCurrentStepDone();
                                deleteEmptyAnswers();
                                try {
                                    if (LocalSettings.isDisableObligatorySteps() && StepsLogs.ifDoneQh()) {
                                        ((StartActivity) RenbevioContext.getInstance().getContext()).getMenu().findItem(R.id.visit_menu).setVisible(false);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                finish();
                            } else {
                                notQAnsweredMessage(qHeader.equals("0EBC83F2-DA7E-41AA-B59F-D852E9D88788"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }).show();
    }

    private QuestItems getProcessedQuestion() {
        return processedQuestion;
    }

    private QuestAnswers getProcessedQuestionAnswer() {
        return processedQuestionAnswer;
    }

    private void setProcessedQuestionAnswer(QuestAnswers processedQuestionAnswer) {
        this.processedQuestionAnswer = processedQuestionAnswer;
    }

    /**
     * The flag picks which warning text is shown; the dialog only informs and changes no data.
     */
    private void notQAnsweredMessage(boolean isPGquest) {
        new MaterialDialog.Builder(this)
                .contentColor(this.getResources().getColor(R.color.text_opacity90_black))
                .title(getString(R.string.warnning))
                .content(isPGquest ? getString(R.string.no_fill_fields) + getString(R.string.nedd_answers) : getString(R.string.need_photo))
                .cancelable(true).positiveText(getResources().getString(R.string.ok))
                .show();
    }

    /**
     * The first load also reads the header's autofill type, the last visit time and the default
     * filter, then applies autofill to each item before the tree is built.
     */
    private void setDataFirstRun() {
        try {
            final Thread pause = new Thread(
                    () -> {
                        final TreeNode newRoot = TreeNode.root();

                        try {


                            // Any failure in this block leaves autofillAnswerTypeId null and
                            // lastVisitTime at 0, and the load still continues with whatever
                            // currentSwipeIndicator holds.
                            autofillAnswerTypeId = QuestHeaders.getQuestHeaderAutofillAnswerTypeId(qHeader);
                            lastVisitTime = LastAnswers.getLastVisitTime(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID(), qHeader);
                            int defaultFilterIndex = QuestHeaders.getDefFilterByHeader(qHeader);
                            // The index is stored before the array lookup, so a default outside 0
                            // to 4 still becomes the active filter even though its title lookup
                            // throws and is only printed.
                            currentSwipeIndicator = defaultFilterIndex;
                            final String filterTitle = mResourcesFilters[defaultFilterIndex];
                            // The title is a view, so it is set on the UI thread from this worker.
                            runOnUiThread(() -> title_filter.setText(filterTitle));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // searchText is null on first load unless a query was already submitted,
                        // so the query is normally unfiltered by text.
                        QuestItems.QuestItemsList questItemsList =
                                QuestItemsPG.getQuestItemsByCurrentTTorChannelPG(qHeader, searchText, currentSwipeIndicator);
                        try {

                            for (QuestItems item : questItemsList) {
                                item.setAutofillAnswer(autofillAnswerTypeId, lastVisitTime);
                            }
                            QuestCategories.QuestCategoriesList questCategoriesList = QuestCategories.getAllQuestCategoriesList(qHeader, 0);
                            addData(newRoot, questItemsList, questCategoriesList, searchText);
                            // The root is sent only if the whole build succeeded; after a failure
                            // the progress dialog stays up because hQuestData never gets a root.
                            if (hQuestData != null)
                                hQuestData.obtainMessage(1, newRoot).sendToTarget();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    });
            pause.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads on a worker thread with the current searchText and currentSwipeIndicator, without
     * autofill, and hands the new root to hQuestData.
     */
    private void setData() {
        try {
            final Thread pause = new Thread(
                    () -> {
                        final TreeNode newRoot = TreeNode.root();

                        QuestItems.QuestItemsList questItemsList =
                                QuestItemsPG.getQuestItemsByCurrentTTorChannelPG(qHeader, searchText, currentSwipeIndicator);
                        // Categories are always read with argument 0, whatever filter is active;
                        // the filter only narrows the item list, and empty folders are then
                        // dropped in addData.
                        QuestCategories.QuestCategoriesList questCategoriesList = QuestCategories.getAllQuestCategoriesList(qHeader, 0);
                        addData(newRoot, questItemsList, questCategoriesList, searchText);
                        if (hQuestData != null)
                            hQuestData.obtainMessage(1, newRoot).sendToTarget();

                    });
            pause.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the title with a custom header showing the questionnaire name and the address; the
     * address line then becomes a countdown of the time left at the point and later an overtime
     * counter.
     */
    private void startTime() {
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
                getSupportActionBar().setCustomView(R.layout.action_bar_header_qh);
                ((TextView) getSupportActionBar().getCustomView().findViewById(R.id.renbevio_text_header)).setText(qName);
                final TextView tv2 = getSupportActionBar().getCustomView().findViewById(R.id.renbevio_text_header2);
                tv2.setText(RenbevioContext.getInstance().getCurrentPointOfSale().getStreetAddress());
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                PointsOfSale tt = RenbevioContext.getInstance().getCurrentPointOfSale();
                // A stored time of 0 or 15 minutes is replaced with the point's getTimeInTT value
                // before the limit is derived.
                if (tt.getTimeOnPoint() == 0 || tt.getTimeOnPoint() == 15) {
                    tt.setTimeOnPoint(tt.getTimeInTT());
                }
                final long timeOnTT;
                int defMin = 15;

                // Minutes become milliseconds, with 15 minutes as the fallback when the time is
                // still 0; for example 20 minutes gives 20 * 60 * 1000 = 1,200,000 ms.
                if (tt.getTimeOnPoint() != 0) {
                    timeOnTT = tt.getTimeOnPoint() * 60 * 1000;
                } else {
                    timeOnTT = defMin * 60 * 1000;
                }
                final long lastTimePlus = Convert.getCalculLimit(timeOnTT);
                // A remaining time of 0 or less means the limit is already past, so the overtime
                // counter starts at once.
                if (lastTimePlus > 0) {
                    final SimpleDateFormat sdf = Constants.TIME_FORMAT;
                    // The GMT zone makes the remaining milliseconds format as a plain duration;
                    // this changes the shared Constants.TIME_FORMAT instance for every other user
                    // of it.
                    sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                    final long finalTimeOnTT = timeOnTT;
                    // Ticks once a second over the remaining time, and when it runs out it hands
                    // the same label to the overtime counter.
                    timr = new CountDownTimer(lastTimePlus, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tv2.setText(getString(R.string.time_on_visit) + " " + sdf.format(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            startTimerShowLimit(tv2, finalTimeOnTT);
                        }
                    }.start();
                } else {
                    startTimerShowLimit(tv2, timeOnTT);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the label to the background_pink colour, then every second after a one-second delay
     * shows the overtime from Convert.getDiffInMils(timeOnTT) as minutes and seconds on the UI
     * thread.
     */
    private void startTimerShowLimit(final TextView textView, final long timeOnTT) {
        try {
            textView.setTextColor(getResources().getColor(R.color.background_pink));
            // java.util.Timer runs its task on its own thread, so the label update is posted back
            // through runOnUiThread.
            timer_over = new Timer();
            timer_over.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> {
                        try {
                            long lastTimePlus = Convert.getDiffInMils(timeOnTT);
                            // Seconds are the remainder after whole minutes; for example 125,000
                            // ms gives 2 minutes and 125 - 120 = 5 seconds.
                            String msg = String.format(getString(R.string.time_over_visit),
                                    TimeUnit.MILLISECONDS.toMinutes(lastTimePlus),
                                    TimeUnit.MILLISECONDS.toSeconds(lastTimePlus) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(lastTimePlus)));
                            textView.setText(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }, 1000, 1000);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Both timers must be cancelled here, or they keep updating the header label of a
        // destroyed activity.
        if (timr != null) timr.cancel();
        if (timer_over != null) timer_over.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so turning guide mode on or off elsewhere shows up when the
        // user returns to this screen.
        initGuideModeIndicator(tvGuideModeIndicator);
    }

    private TextView getTextAnswer() {
        return textAnswer;
    }

    private void setTextAnswer(TextView textAnswer) {
        this.textAnswer = textAnswer;
    }

    private TextView getTextAnswerNotHide() {
        return textAnswerNotHide;
    }

    private void setTextAnswerNotHide(TextView textAnswer) {
        this.textAnswerNotHide = textAnswer;
    }

    /**
     * Shows the indicator when the "guide_mode" flag in SharedStorage is true, and hides it when
     * the flag is false or missing.
     */
    protected void initGuideModeIndicator(TextView tvGuideModeIndicator) {
        try {
            if (SharedStorage.getBoolean(getApplicationContext(), "guide_mode", false)) {
                tvGuideModeIndicator.setVisibility(View.VISIBLE);
            } else {
                tvGuideModeIndicator.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
