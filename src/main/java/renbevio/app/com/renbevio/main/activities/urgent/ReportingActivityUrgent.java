/*
 * Runs one urgent questionnaire identified by the "QuestUrgID" extra. The flow is: load the
 * questions, lay them out under group header rows, let the user answer each one through a panel
 * chosen by its answer format, and attach comments, photos or scanned codes. Outside guide mode,
 * each opening clears earlier answers and photos and marks the activity viewed. It is closed
 * through the finish menu item, the countdown timer or the back dialog. Rebuilds go setData →
 * background thread → hQuestData on the main thread → fillData. A row click stores
 * processedQuestion, processedQuestionAnswer and currentAnswerView, which the comment, photo and
 * scan handlers later read and write.
 */
package renbevio.app.com.renbevio.main.activities.urgent;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ActivityReportingUrgentBinding;
import renbevio.app.com.renbevio.main.activities.MyFilesActivity;
import renbevio.app.com.renbevio.main.activities.distributing.QuestHelper;
import renbevio.app.com.renbevio.main.activities.distributing.ReportingActivityGrid;
import renbevio.app.com.renbevio.main.adapters.CommentAdapter;
import renbevio.app.com.renbevio.main.adapters.ImageListAdapter;
import renbevio.app.com.renbevio.main.adapters.ImageListAdapterForGoods;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswerComments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItemsUrgent;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UrgentActivities;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UrgentStatuses;
import renbevio.app.com.renbevio.main.camera.CameraActivity;
import renbevio.app.com.renbevio.main.clean.presentation.abstractions.InitBindings;
import renbevio.app.com.renbevio.main.controlls.keyboards.CalendarKey;
import renbevio.app.com.renbevio.main.controlls.keyboards.DigKey;
import renbevio.app.com.renbevio.main.controlls.keyboards.ListKey;
import renbevio.app.com.renbevio.main.controlls.keyboards.PercentKey;
import renbevio.app.com.renbevio.main.controlls.keyboards.PhotoKey;
import renbevio.app.com.renbevio.main.controlls.keyboards.RangeKeyboard;
import renbevio.app.com.renbevio.main.controlls.keyboards.ScanerKey;
import renbevio.app.com.renbevio.main.controlls.keyboards.TextKeyboard;
import renbevio.app.com.renbevio.main.controlls.keyboards.YesNoKey;
import renbevio.app.com.renbevio.main.events.responses.SyncUrgentActEvent;
import renbevio.app.com.renbevio.main.model.CameraResult;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.sudar.zxingorient.Barcode;
import me.sudar.zxingorient.ZxingOrient;
import me.sudar.zxingorient.ZxingOrientResult;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for an urgent activity. Its overrides (the swipes, the grid settings dialog, the comments
 * view and initBindings) are the hooks it supplies to ReportingActivityGrid and InitBindings, and
 * its other methods work through the fields below.
 */
public class ReportingActivityUrgent extends ReportingActivityGrid implements InitBindings {

    /**
     * Request code for the system camera intent launched from the detail dialog; onActivityResult
     * matches it to save the file whose path the adapter holds.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 3391;
    /**
     * Request code for CameraActivity; its result carries a JSON list of CameraResult entries
     * under "picture_preview_not_pocess_photo_list".
     */
    public static final int REQUEST_IMAGE_CAPTURE_RENBEVIO_CAMERA = 3399;
    /**
     * View binding inflated in onCreate; initBindings copies its child views into the fields
     * below, so it must be set before anything reads them.
     */
    private ActivityReportingUrgentBinding binding;
    private RecyclerView quest_recycler_view;
    /**
     * Handler built on the main thread in onCreate; any message makes it run fillData and cancel
     * the loading dialog, which is how setData gets list rebuilds back onto the UI thread.
     */
    private Handler hQuestData;
    /**
     * Main-thread handler that runs initGrid once, after the start-up thread has created
     * commentAdapter.
     */
    private Handler hInitData;
    /**
     * Created lazily by showProgressDialog and reused afterwards; it is not cancelable, so only
     * the code paths that call cancel() close it.
     */
    private ProgressDialog loadingDialog;
    private AutoCompleteTextView commentsTextView;
    private LinearLayout bottomPanel;
    /**
     * Target row for the up and down arrows, computed from the adapter's last clicked position
     * plus or minus one.
     */
    private int currentPosition;
    private ImageView buttonLineDown;
    public QuestionAdapterUrgent questionAdapter;
    private ImageView buttonLineUp;

    /**
     * Key for this activity's answers and photos; it stays empty when the intent has no extras.
     */
    private String urg_id = "";
    /**
     * Looked up from urg_id; supplies the question header id, item quantity and status updates.
     * Most methods dereference it without a null check, so the extra must resolve to a record.
     */
    private UrgentActivities urgAct;
    /**
     * Question of the row last clicked with an answer; set together with processedQuestionAnswer
     * and currentAnswerView in the row click callbacks.
     */
    private QuestItems processedQuestion;
    /**
     * Answer row of the selected question; photo saves, scan answers and comment edits all write
     * into this object and its DB row.
     */
    private QuestAnswers processedQuestionAnswer;
    /**
     * Row view of the selected question, recoloured and updated in place when an answer arrives
     * from a photo, scan or comment.
     */
    private QuestionAdapterUrgent.QuestViewHolder currentAnswerView;
    /**
     * Index into mResourcesFilters, from 0 to 4; its effect on which rows are shown is traced in
     * fillData.
     */
    private int currentSwipeIndicator;
    /**
     * Filter titles in the order of currentSwipeIndicator values 0 to 4.
     */
    private String[] mResourcesFilters;
    /**
     * Grouping titles in the order of currentGroper values 0 (question category), 1 (brand) and 2
     * (product category).
     */
    private String[] mResourcesGrpr;
    /**
     * Kept from onCreateOptionsMenu so gridSettingsDialog can show or hide the last-answer menu
     * item.
     */
    private Menu menu_q;

    private RelativeLayout noFindLay;
    private ImageButton imageButtonScanner;
    private LinearLayout searchPanel;
    private String searchText;
    /**
     * Set when the search-bar scanner starts, so onActivityResult puts the scanned code into the
     * search box instead of saving it as an answer.
     */
    private boolean searchScan = false;
    private SearchView sv;
    private TextView q_aim_header;
    private TextView title_filter;
    /**
     * Selects the grouping branch in fillData and initGrid; it is restored from and saved to the
     * "DefGroper" preference.
     */
    private int currentGroper=0;
    /**
     * Adapter for the comment drop-down; setTextListenerSavingToDBComment replaces it per
     * question, and the item click handler reads names from the current one.
     */
    private CommentAdapter commentAdapter;
    private SharedPreferences sharedPref;
    private TextView q_last_answer;
    private View last_answer_line;
    /**
     * Every question loaded for the current search, before the filter is applied.
     */
    private QuestItems.QuestItemsList questItemsList;
    private Toolbar toolbar;
    /**
     * Original key listener of the comments field, kept so typing can be restored for questions
     * that have no preset comments.
     */
    private KeyListener keyListenerComment;
    private View aim_line_spacer_header;
    private TextView tvGuideModeIndicator;

    /**
     * Countdown to the activity's cancel time; cancelled in onDestroy so its callbacks stop with
     * the screen.
     */
    private CountDownTimer timr;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception during set-up is handed to ErrorHandler.catchError instead of being thrown
        // out of onCreate.
        try {
            super.onCreate(savedInstanceState);
            sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            // Inflating and setting the binding, then calling initBindings, must come before the
            // listeners below, since sv and the other fields are only assigned there.
            binding = ActivityReportingUrgentBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            initBindings();
            // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
            setSupportActionBar(findViewById(R.id.toolbar));
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // urgAct is resolved straight from the extra, and the later calls on it assume the
                // lookup found a record.
                urg_id = extras.getString("QuestUrgID");
                urgAct = UrgentActivities.getUrgActByID(urg_id);
            }
            // The timer and header are drawn in the support action bar, so startTime is only tried
            // once the toolbar has been installed.
            if (getSupportActionBar()!=null)
                startTime();
            if (!SharedStorage.getBoolean(RenbevioContext.getInstance().getContext(), "guide_mode", false)) { //если в guide mode, то ничего не трогаем
                //переставляем все вопросы, удаляем данные ответов и фоток и обновляем статус
                QuestItemsUrgent.questItemsReshuffle(urgAct.getQuestHeaderId());
                Files.deleteFilesPhotosByUrg(urg_id);
                QuestAnswers.deleteUrgAnswers(urg_id);
                urgAct.updateStatusInDB(UrgentStatuses.STATUS_VIEWED);
                urgAct.updateWorkTimeEvent(0);
            }
            noFindLay = findViewById(R.id.noFindLay);
            bottomPanel = findViewById(R.id.infoPanelKeyboard);
            imageButtonScanner = findViewById(R.id.imageButtonScanner);
            searchPanel = findViewById(R.id.searchPanel);
            title_filter = findViewById(R.id.title_filter);
            // These header views are only looked up here; gridSettingsDialog later switches their
            // visibility and may repoint q_aim_header.
            q_last_answer =findViewById(R.id.q_last_ans);
            last_answer_line = findViewById(R.id.last_answer_l);
            q_aim_header = findViewById(R.id.q_aim_header);
            aim_line_spacer_header = findViewById(R.id.aim_line_spacer_header);
            // The array order must match the currentSwipeIndicator values used by the menu items
            // and swipes, because titles are indexed by that value.
            mResourcesFilters = new String[]{getString(R.string.all_q), getString(R.string.obligatory), getString(R.string.lat_answer_filter), getString(R.string.done_q), getString(R.string.q_wito_a)};
            mResourcesGrpr = new String[]{getString(R.string.by_cat_q), getString(R.string.by_brend), getString(R.string.by_cat_product)};
            // The grouping chosen earlier survives restarts through the default shared
            // preferences.
            currentGroper =sharedPref.getInt("DefGroper", 0);

            // The scan result comes back through onActivityResult; searchScan set to true routes
            // it to the search view. The scanner frame size comes from SharedStorage, with 0 as
            // the fallback for width and height.
            imageButtonScanner.setOnClickListener(v -> {
                searchScan = true;
                ZxingOrient scanner = new ZxingOrient(ReportingActivityUrgent.this);
                scanner.setToolbarColor("#AA3F51B5");
                scanner.setInfoBoxColor("#AA3F51B5");
                scanner.setInfo(getString(R.string.scan_info));
                scanner.setInfo(getString(R.string.scan_item));
                scanner.setIcon(R.drawable.ic_photo_red);
                scanner.setSizeScanner(
                        SharedStorage.getInteger(v.getContext(), "size_camera_scanner_width", 0)
                        , SharedStorage.getInteger(v.getContext(), "size_camera_scanner_height", 0)
                );
                scanner.initiateScan(Barcode.DEFAULT_CODE_TYPES);
            });
            // Fullscreen
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //поиск
            sv.setOnClickListener(v -> sv.setIconified(false));//сразу развернуть строку поиска
            // Submitting a query stores it in searchText and rebuilds the list; returning false
            // lets SearchView carry on with its default submit handling.
            sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    showProgressDialog();
                    searchText = query;
                    setData();
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Only clearing the text resets the search; typing without submitting does not
                    // rebuild the list.
                    if (newText.isEmpty()) {
                        noFindLay.setVisibility(View.GONE);
                        showProgressDialog();
                        searchText = null;
                        setData();
                    }
                    return false;
                }
            });
            // Returning false means the message is not marked handled, which has no further effect
            // because this handler has no other work.
            hQuestData = new Handler(message -> {
                fillData();
                if (loadingDialog != null)
                    if (loadingDialog.isShowing())
                        loadingDialog.cancel();//cancel loading
                return false;
            });

            hInitData = new Handler(message -> {
                initGrid();
                return false;
            });

            // The comment adapter is created off the main thread with an empty list, then
            // hInitData hands control back, so initGrid runs on the UI thread after onCreate
            // returns.
            Thread initThread = new Thread(() -> {
                commentAdapter = new CommentAdapter(ReportingActivityUrgent.this, R.layout.item_comments, new ArrayList<String>());
                if (hInitData != null)
                    hInitData.sendEmptyMessage(1);
            });
            initThread.start();
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guide mode indicator is refreshed on every resume, since the mode can change while
        // the screen is in the background.
        initGuideModeIndicator(binding.getRoot(), tvGuideModeIndicator);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick and onFinish from touching views or finishing after the
        // activity is gone.
        if (timr != null)
            timr.cancel();
        super.onDestroy();
    }

    /**
     * Rebuilds the list from the database on the main thread; it runs only from hQuestData. It
     * reloads the questions for searchText, loads the groups for currentGroper, applies the
     * filter, inserts header rows, and installs a fresh adapter whose click callbacks set the
     * selected question.
     */
    private void fillData() {
        QuestItems.QuestItemsList qsu = new QuestItems.QuestItemsList();
        questItemsList = QuestItemsUrgent.questItemsUrgent(urgAct.getQuestHeaderId(), searchText, urgAct.getQuestItemQty());
        // The group list depends on currentGroper, so the ids in l are compared with a different
        // question field in each branch below.
        QuestCategories.QuestCategoriesList l = QuestCategories.getAllUrgentQuestCategoriesList(urgAct.getQuestHeaderId(), currentGroper);
        // The rows shown follow the filter (currentSwipeIndicator): 1 obligatory, 3 answered, 4
        // without an answer, by the answer text of this urg_id's row. Urgent questions keep no
        // last answer, so 2 shows all, as 0 does. questItemsList keeps every loaded question.
        QuestItems.QuestItemsList shown = new QuestItems.QuestItemsList();
        for (QuestItems q : questItemsList) {
            if (currentSwipeIndicator == 1 && q.obligatoryFlag != 1) continue;
            if (currentSwipeIndicator == 3 || currentSwipeIndicator == 4) {
                QuestAnswers a = QuestAnswers.findAnswerByVisitAndQuestUrg(q.iD, urg_id);
                boolean answered = a != null && a.getAnswer() != null && !a.getAnswer().isEmpty();
                if (answered != (currentSwipeIndicator == 3)) continue;
            }
            shown.add(q);
        }

        // Ungrouped questions go first with no header, then each group gets one header row
        // followed by its questions. Example: category "Drinks" with 3 shown questions gives the
        // header "Drinks (3)" and 3 rows, and a category with no shown questions gets no header at
        // all.
        switch (currentGroper){
            case 0:
                for (QuestItems q : shown) {
                    if (q.questCategoryID.equals("")) {
                        qsu.add(q);
                    }
                }
                for (QuestCategories c : l) {
                    int i = 0;
                    QuestItems h = null;
                    for (QuestItems q : shown) {
                        if (q.questCategoryID.equals(c.getiD())) {
                            if (i == 0) {
                                h = new QuestItems();
                                h.isHeader = true;
                                h.name = c.getName();
                                qsu.add(h);
                            }
                            qsu.add(q);
                            i++;
                        }
                    }
                    // The count is only known after the loop; the header object is already in qsu,
                    // so renaming it here changes the row that is shown.
                    if (h != null)
                        h.name = String.format("%s (%s)", h.name, String.valueOf(i));
                }
                break;
            // Brand grouping: questions with a null or empty brand stay ungrouped at the top, and
            // the others are matched against the ids of the brand groups loaded into l.
            case 1:
                for (QuestItems q : shown) {
                    if (q.getBrand() == null || q.getBrand().equals("")) {
                        qsu.add(q);
                    }
                }
                for (QuestCategories c : l) {
                    int i = 0;
                    QuestItems h = null;
                    for (QuestItems q : shown) {
                        if (q.getBrand() != null && !q.getBrand().isEmpty() && q.getBrand().equals(c.getiD())) {
                            if (i == 0) {
                                h = new QuestItems();
                                h.isHeader = true;
                                h.name = c.getName();
                                qsu.add(h);
                            }
                            qsu.add(q);
                            i++;
                        }
                    }
                    if (h != null)
                        h.name = String.format("%s (%s)", h.name, String.valueOf(i));
                }
                break;
            // Product category grouping uses getCategory the same way brand grouping uses
            // getBrand: null or empty values first, then one header per matching entry of l.
            case 2:
                for (QuestItems q : shown) {

                    if (q.getCategory() == null || q.getCategory().equals("")) {
                        qsu.add(q);
                    }
                }
                for (QuestCategories c : l) {
                    int i = 0;
                    QuestItems h = null;
                    for (QuestItems q : shown) {
                        if (q.getCategory() != null && !q.getCategory().isEmpty() && q.getCategory().equals(c.getiD())) {
                            if (i == 0) {
                                h = new QuestItems();
                                h.isHeader = true;
                                h.name = c.getName();
                                qsu.add(h);
                            }
                            qsu.add(q);
                            i++;
                        }

                    }
                    if (h != null)
                        h.name = String.format("%s (%s)", h.name, String.valueOf(i));
                }
                break;
            // A currentGroper outside 0 to 2 keys questions by questCategoryID, as branch 0 does.
            default:
                for (QuestItems q : shown) {
                    if (q.questCategoryID.equals("")) {
                        qsu.add(q);
                    }
                }
                for (QuestCategories c : l) {
                    int i = 0;
                    QuestItems h = null;
                    for (QuestItems q : shown) {
                        if (q.questCategoryID.equals(c.getiD())) {
                            if (i == 0) {
                                h = new QuestItems();
                                h.isHeader = true;
                                h.name = c.getName();
                                qsu.add(h);
                            }
                            qsu.add(q);
                            i++;
                        }
                        if (h != null)
                            h.name = String.format("%s (%s)", h.name, String.valueOf(i));
                    }
                }
                break;
        }



        // Each rebuild replaces the adapter. In the callback, a row with an answer configures the
        // comment list, opens the panel for its answer format and becomes the processed question.
        // A row without one shows only the info_q panel with its name and hides the comments
        // field.
        questionAdapter = new QuestionAdapterUrgent(qsu, new QuestionAdapterUrgent.QuestClickListener() {
            @Override
            public void onQuestClickListener(QuestionAdapterUrgent.QuestViewHolder view, int position, QuestItems questElement, QuestAnswers answer) {
                try {
                    if (answer != null) {
                        // The comment adapter and key listener are set before the text is filled,
                        // so the stored comment goes into a field already set up for this
                        // question.
                        setTextListenerSavingToDBComment(commentsTextView,questElement);
                        commentsTextView.setText(answer.getComments());
                        setInputTextByType(questElement, view, answer);
                        currentAnswerView = view;

                        // The processed question and answer are stored last, after the panel has
                        // been built for them; photo, scan and comment handlers act on whatever
                        // was stored most recently.
                        setProcessedQuestionAnswer(answer);
                        setProcessedQuestion(questElement);
                        commentsTextView.setText(answer.getComments());
                    } else {
                        bottomPanel.removeAllViews();
                        commentsTextView.setVisibility(View.GONE);
                        View layout = getLayoutInflater().inflate(R.layout.info_q, null);
                        bottomPanel.addView(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        TextView qname = layout.findViewById(R.id.qname);
                        qname.setText(questElement.name);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // Opening a row's detail view goes to showDetailItem, and the adapter's camera button
            // goes to showCameraActivity.
            @Override
            public void onShowItemDetail(int pos, QuestItems qi, QuestAnswers a, ViewGroup viewGroup, QuestionAdapterUrgent.QuestViewHolder vh) {
                showDetailItem(qi, a, viewGroup, vh);
            }

            @Override
            public void onShowCameraActivity(int questID, QuestItems qi, String photoURI) {
                showCameraActivity(qi, photoURI);
            }
        }, true, urg_id);

        quest_recycler_view.setAdapter(questionAdapter);


        // The 10 ms delay gives the RecyclerView time to lay out the new adapter. Clicking row 0
        // then selects the first item so the bottom panel matches a question; if no holder exists
        // yet, nothing is selected and only the dialog is closed.
        new Handler().postDelayed(() -> {
            try {
                RecyclerView.ViewHolder h = quest_recycler_view.findViewHolderForAdapterPosition(0);
                if (h != null) {
                    h.itemView.findViewById(R.id.tableRowQuest).callOnClick();
                }
                if (loadingDialog != null)
                    if (loadingDialog.isShowing())
                        loadingDialog.cancel();//cancel loading
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 10);

        try{
            // An empty result, such as the "answered" filter when nothing is answered yet, leaves
            // no question to edit, so the panel and comments field are cleared.
            if( shown.size()==0 ) {
                bottomPanel.removeAllViews();
                commentsTextView.setVisibility(View.GONE);
            }
            else
                commentsTextView.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Runs once, from hInitData. It sets up the list view and the comment field listeners, creates
     * an answer row for every loaded question, builds the unfiltered grouped list with its
     * adapter, wires the arrow buttons and selects the first row.
     */
    private void initGrid() {

        try {
            showProgressDialog();
            // commentAdapter was created by the start-up thread before hInitData fired, which is
            // why initGrid waits for that message.
            commentsTextView.setAdapter(commentAdapter);
            quest_recycler_view.setLayoutManager(new LinearLayoutManager(this));
            // Position 1 is View.SCROLLBAR_POSITION_LEFT, so the scrollbar is drawn on the left
            // edge.
            quest_recycler_view.setVerticalScrollbarPosition(1);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.quest_divider);
            if (drawable != null)
                dividerItemDecoration.setDrawable(drawable);
            quest_recycler_view.addItemDecoration(dividerItemDecoration);



            // The typed comment is saved on the IME search or done action, or on an Enter key-down
            // event; returning false keeps the keyboard's default handling.
            commentsTextView.setOnEditorActionListener((view, keyCode, event) -> {
                try {
                    if (keyCode == EditorInfo.IME_ACTION_SEARCH ||
                            keyCode == EditorInfo.IME_ACTION_DONE ||
                            event.getAction() == KeyEvent.ACTION_DOWN &&
                            event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                        updateCommentByItemInDB(view.getText().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            });


            // Picking the "other reason" entry clears the field and opens a non-cancelable dialog
            // for free text of up to 1000 characters, which is saved on OK. Any other entry,
            // including the blank one added in setTextListenerSavingToDBComment, is saved as the
            // comment directly.
            commentsTextView.setOnItemClickListener((parent, view, position, id) -> {
                if (commentAdapter.getNames().get(position).equals(getString(R.string.other_reas_comments))) {
                    commentsTextView.setText("");
                    new MaterialDialog.Builder(this)
                            .contentColor(getResources().getColor(R.color.text_opacity90_black))
                            .content(R.string.comment_to_answer)
                            .cancelable(false)
                            .inputRange(0, 1000)
                            .positiveText(getResources().getString(R.string.ok))
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .input(getString(R.string.comment_to_answer), "", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                    commentsTextView.setText(input);
                                    updateCommentByItemInDB(input.toString());
                                    commentsTextView.requestFocus();
                                }
                            })
                            .show();

                } else {
                    updateCommentByItemInDB(commentAdapter.getNames().get(position));
                }
            });

            // A tap lists every entry: filtering with null resets any earlier filtering before the
            // drop-down opens, and setThreshold(0) below lets it open with no text typed.
            commentsTextView.setOnClickListener(v -> {
                commentsTextView.requestFocus();
                if (commentAdapter != null && commentAdapter.getNames().size() > 0) {
                    commentAdapter.getFilter().filter(null);
                    commentsTextView.showDropDown();
                }
            });
            // Saved before any question nulls the key listener, so
            // setTextListenerSavingToDBComment can restore typing for questions without preset
            // comments.
            keyListenerComment = commentsTextView.getKeyListener();
            commentsTextView.setThreshold(0);
            QuestItems.QuestItemsList qsu = new QuestItems.QuestItemsList();
            questItemsList = QuestItemsUrgent.questItemsUrgent(urgAct.getQuestHeaderId(), searchText, urgAct.getQuestItemQty());
            QuestCategories.QuestCategoriesList l = QuestCategories.getAllUrgentQuestCategoriesList(urgAct.getQuestHeaderId(), currentGroper);
            // One answer row per loaded question, tied to urg_id and marked obligatory from
            // obligatoryFlag. fillData's answered filters and deleteEmptyAnswersAndCheck later
            // look these rows up.
            for (QuestItems q : questItemsList) {
                QuestAnswers answer = new QuestAnswers(q.getiD(), true,  urg_id, q.obligatoryFlag == 1);
                answer.insertAnswerToDb(2);
            }

            // Same grouping as in fillData but over the unfiltered list, since the filter starts
            // at its default here; a change to one of the grouping switches should be mirrored in
            // the other.
            switch (currentGroper){
                case 0:
                    for (QuestItems q : questItemsList) {
                        if (q.questCategoryID.equals("")) {
                            qsu.add(q);
                        }
                    }
                    for (QuestCategories c : l) {
                        int i = 0;
                        QuestItems h = null;
                        for (QuestItems q : questItemsList) {
                            if (q.questCategoryID.equals(c.getiD())) {
                                if (i == 0) {
                                    h = new QuestItems();
                                    h.isHeader = true;
                                    h.name = c.getName();
                                    qsu.add(h);
                                }
                                qsu.add(q);
                                i++;
                            }
                        }
                        if (h != null)
                            h.name = String.format("%s (%s)", h.name, String.valueOf(i));
                    }
                    break;
                case 1:
                    for (QuestItems q : questItemsList) {
                        if (q.getBrand() == null || q.getBrand().equals("")) {
                            qsu.add(q);
                        }
                    }
                    for (QuestCategories c : l) {
                        int i = 0;
                        QuestItems h = null;
                        for (QuestItems q : questItemsList) {
                            if (q.getBrand() != null && !q.getBrand().isEmpty() && q.getBrand().equals(c.getiD())) {
                                if (i == 0) {
                                    h = new QuestItems();
                                    h.isHeader = true;
                                    h.name = c.getName();
                                    qsu.add(h);
                                }
                                qsu.add(q);
                                i++;
                            }
                        }
                        if (h != null)
                            h.name = String.format("%s (%s)", h.name, String.valueOf(i));
                    }
                    break;
                case 2:
                    for (QuestItems q : questItemsList) {

                        if (q.getCategory() == null || q.getCategory().equals("")) {
                            qsu.add(q);
                        }
                    }
                    for (QuestCategories c : l) {
                        int i = 0;
                        QuestItems h = null;
                        for (QuestItems q : questItemsList) {
                            if (q.getCategory() != null && !q.getCategory().isEmpty() && q.getCategory().equals(c.getiD())) {
                                if (i == 0) {
                                    h = new QuestItems();
                                    h.isHeader = true;
                                    h.name = c.getName();
                                    qsu.add(h);
                                }
                                qsu.add(q);
                                i++;
                            }

                        }
                        if (h != null)
                            h.name = String.format("%s (%s)", h.name, String.valueOf(i));
                    }
                    break;
                default:
                    for (QuestItems q : questItemsList) {
                        if (q.questCategoryID.equals("")) {
                            qsu.add(q);
                        }
                    }
                    for (QuestCategories c : l) {
                        int i = 0;
                        QuestItems h = null;
                        for (QuestItems q : questItemsList) {
                            if (q.questCategoryID.equals(c.getiD())) {
                                if (i == 0) {
                                    h = new QuestItems();
                                    h.isHeader = true;
                                    h.name = c.getName();
                                    qsu.add(h);
                                }
                                qsu.add(q);
                                i++;
                            }
                            if (h != null)
                                h.name = String.format("%s (%s)", h.name, String.valueOf(i));
                        }
                    }
                    break;
            }


            // Same click wiring as fillData's adapter, so a row behaves the same before and after
            // the first rebuild.
            questionAdapter = new QuestionAdapterUrgent(qsu, new QuestionAdapterUrgent.QuestClickListener() {
                @Override
                public void onQuestClickListener(QuestionAdapterUrgent.QuestViewHolder view, int position, QuestItems questElement, QuestAnswers answer) {
                    if (answer != null) {
                        setTextListenerSavingToDBComment(commentsTextView,questElement);
                        commentsTextView.setText(answer.getComments());
                        setInputTextByType(questElement, view, answer);
                        currentAnswerView = view;

                        setProcessedQuestionAnswer(answer);
                        setProcessedQuestion(questElement);
                        commentsTextView.setText(answer.getComments());
                    } else {
                        bottomPanel.removeAllViews();
                        commentsTextView.setVisibility(View.GONE);
                        View layout = getLayoutInflater().inflate(R.layout.info_q, null);
                        bottomPanel.addView(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                        TextView qname = layout.findViewById(R.id.qname);
                        qname.setText(questElement.name);
                    }
                }

                @Override
                public void onShowItemDetail(int pos, QuestItems qi, QuestAnswers a, ViewGroup viewGroup, QuestionAdapterUrgent.QuestViewHolder vh) {
                    showDetailItem(qi, a, viewGroup, vh);
                }

                @Override
                public void onShowCameraActivity(int questID, QuestItems qi, String photoURI) {
                    showCameraActivity(qi, photoURI);
                }
            }, true, urg_id);

            quest_recycler_view.setAdapter(questionAdapter);


            //init buttons


            buttonLineUp.setOnClickListener(view -> {

                currentPosition = questionAdapter.getClickPosition();
                currentPosition -= 1;
                quest_recycler_view.scrollToPosition(currentPosition);

                RecyclerView.ViewHolder h = quest_recycler_view.findViewHolderForAdapterPosition(currentPosition);
                if (h != null) {
                    h.itemView.findViewById(R.id.tableRowQuest).callOnClick();
                }
            });

            buttonLineDown.setOnClickListener(view -> {

                currentPosition = questionAdapter.getClickPosition();
                currentPosition += 1;
                quest_recycler_view.scrollToPosition(currentPosition);
                RecyclerView.ViewHolder h = quest_recycler_view.findViewHolderForAdapterPosition(currentPosition);
                if (h != null) {
                    h.itemView.findViewById(R.id.tableRowQuest).callOnClick();
                }
            });


            // Selects the first row once the list has laid out, and closes the dialog that
            // showProgressDialog opened at the start of initGrid.
            new Handler().postDelayed(() -> {
                RecyclerView.ViewHolder h = quest_recycler_view.findViewHolderForAdapterPosition(0);
                if (h != null) {
                    h.itemView.findViewById(R.id.tableRowQuest).callOnClick();
                }
                if (loadingDialog != null)
                    if (loadingDialog.isShowing())
                        loadingDialog.cancel();//cancel loading
            }, 10);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Kept so the last-answer menu item can be toggled from the grid settings dialog.
            menu_q = menu;
            getMenuInflater().inflate(R.menu.menu_questionare_urgent, menu);

        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Each toggle in the dialog writes its preference at once; Cancel only closes it. Apply
     * rebuilds the list and repositions the aim and last-answer header views, and only does so
     * when something was toggled. Buttons do not auto-dismiss, so each handler closes the dialog
     * itself.
     */
    @Override
    public void gridSettingsDialog(){
        try{
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.customView(R.layout.layout_dialog_columls_grid, true);
            builder.positiveText(R.string.apply_as);
            builder.negativeText(R.string.cancelist);
            builder.autoDismiss(false);
            builder.canceledOnTouchOutside(false);
            builder.cancelable(false);
            MaterialDialog dialog = builder.show();
            builder.onNegative((d,w)->{dialog.dismiss();});
            // One-element arrays let the listener lambdas change values that the Apply handler
            // reads later.
            boolean[] changed = {false};
            View v = dialog.getCustomView();
            // Element 0 is whether the column is shown and element 1 whether it comes first; both
            // default to true for aim and false for last answer.
            boolean[] gridCheckBoxAim = {sharedPref.getBoolean("gridCheckBoxAim", true)
                    ,sharedPref.getBoolean("gridCheckBoxAimFirst", true)};
            boolean[] gridCheckBoxLastAnswer = {sharedPref.getBoolean("gridCheckBoxLastAnswer", false)
                    ,sharedPref.getBoolean("gridCheckBoxLastAnswerFirst", false)};
            if (v!=null) {
                RadioButton aim_radio = v.findViewById(R.id.radioButtonAim);
                RadioButton last_answer_radio = v.findViewById(R.id.radioButtonAnswer);
                CheckBox checkBoxAim = v.findViewById(R.id.checkBoxAim);
                CheckBox checkBoxLastAnswer = v.findViewById(R.id.checkBoxLastAnswer);
                checkBoxAim.setChecked(gridCheckBoxAim[0]);
                checkBoxLastAnswer.setChecked(gridCheckBoxLastAnswer[0]);
                if (gridCheckBoxAim[1]) {
                    aim_radio.setChecked(true);
                }
                else {
                    last_answer_radio.setChecked(true);
                }
                aim_radio.setOnCheckedChangeListener((buttonView,isChecked) -> {
                            sharedPref.edit().putBoolean("gridCheckBoxAimFirst", isChecked).apply();
                            changed[0] = true;
                        }
                );
                last_answer_radio.setOnCheckedChangeListener((buttonView,isChecked) -> {
                            sharedPref.edit().putBoolean("gridCheckBoxLastAnswerFirst",isChecked).apply();
                            changed[0] = true;
                        }
                );
                checkBoxAim.setOnCheckedChangeListener((buttonView,isChecked) -> {
                            gridCheckBoxAim[0]=isChecked;
                            sharedPref.edit().putBoolean("gridCheckBoxAim", isChecked).apply();
                            changed[0] = true;
                        }
                );
                checkBoxLastAnswer.setOnCheckedChangeListener((buttonView,isChecked) -> {
                            gridCheckBoxLastAnswer[0]=isChecked;
                            sharedPref.edit().putBoolean("gridCheckBoxLastAnswer", isChecked).apply();
                            changed[0] = true;
                            // The last-answer menu item follows the checkbox immediately, without
                            // waiting for Apply.
                            menu_q.findItem(R.id.action_show_last_ans).setVisible(isChecked);
                        }
                );
            }
            builder.onPositive((d, a)->{
                if (changed[0]) {
                    setData();
                    Toast.makeText(this, "Refreshed", Toast.LENGTH_SHORT).show();
                    // When aim is not first, the "last" position views are shown and q_aim_header
                    // is repointed to them, so the visibility calls below act on whichever aim
                    // view is in use.
                    if (!sharedPref.getBoolean("gridCheckBoxAimFirst", true)) {
                        q_aim_header.setVisibility(View.GONE);
                        aim_line_spacer_header.setVisibility(View.GONE);
                        findViewById(R.id.aim_last).setVisibility(View.VISIBLE);
                        findViewById(R.id.q_aim_header_last).setVisibility(View.VISIBLE);
                        q_aim_header = findViewById(R.id.q_aim_header_last);
                    } else {
                        q_aim_header = findViewById(R.id.q_aim_header);
                        findViewById(R.id.q_aim_header_last).setVisibility(View.GONE);
                        findViewById(R.id.aim_last).setVisibility(View.GONE);
                        q_aim_header.setVisibility(View.VISIBLE);
                        last_answer_line.setVisibility(View.GONE);
                    }
                    // The last-answer header and line follow the checkbox, whichever order was
                    // chosen above.
                    if (gridCheckBoxLastAnswer[0]){
                        q_last_answer.setVisibility(View.VISIBLE);
                        last_answer_line.setVisibility(View.VISIBLE);
                    }
                    else {
                        q_last_answer.setVisibility(View.GONE);
                        last_answer_line.setVisibility(View.GONE);
                    }
                    if (gridCheckBoxAim[0]){
                        q_aim_header.setVisibility(View.VISIBLE);
                        aim_line_spacer_header.setVisibility(View.VISIBLE);
                        // The spacer is only kept when the aim column is shown in the first
                        // position.
                        if ( !sharedPref.getBoolean("gridCheckBoxAimFirst", true) )
                            aim_line_spacer_header.setVisibility(View.GONE);
                    }
                    else{
                        q_aim_header.setVisibility(View.GONE);
                        aim_line_spacer_header.setVisibility(View.GONE);
                    }
                }
                dialog.dismiss();
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem i) {

        // The five filter items set currentSwipeIndicator and the title, formatted as "<filter>
        // (<grouping>)", then rebuild. The three grouping items also show the loading dialog and
        // save their choice as "DefGroper".
        switch (i.getItemId()) {
            case R.id.action_share: {
                return true;
            }

            case R.id.itemAll: {
                currentSwipeIndicator = 0;
                title_filter.setText(String.format("%s (%s)", mResourcesFilters[0], mResourcesGrpr[currentGroper]));
                setData();
                return true;
            }
            case R.id.itemObligatory: {
                currentSwipeIndicator = 1;
                title_filter.setText(String.format("%s (%s)", mResourcesFilters[1], mResourcesGrpr[currentGroper]));
                setData();
                return true;
            }
            case R.id.itemWitAnsw: {
                currentSwipeIndicator = 2;
                title_filter.setText(String.format("%s (%s)", mResourcesFilters[2], mResourcesGrpr[currentGroper]));
                setData();
                return true;
            }
            case R.id.itemDoneQ: {
                currentSwipeIndicator = 3;
                title_filter.setText(String.format("%s (%s)", mResourcesFilters[3], mResourcesGrpr[currentGroper]));
                setData();
                return true;
            }
            case R.id.itemWitoutAnsw: {
                currentSwipeIndicator = 4;
                title_filter.setText(String.format("%s (%s)", mResourcesFilters[4], mResourcesGrpr[currentGroper]));
                setData();
                return true;
            }
            case R.id.item_by_brand: {
                showProgressDialog();
                currentGroper =1;
                sharedPref.edit().putInt("DefGroper", currentGroper).apply();
                title_filter.setText(String.format("%s (%s)", mResourcesFilters[currentSwipeIndicator], mResourcesGrpr[currentGroper]));
                setData();
                return true;
            }
            case R.id.item_by_cat_id: {
                showProgressDialog();
                currentGroper =0;
                sharedPref.edit().putInt("DefGroper", currentGroper).apply();
                title_filter.setText(String.format("%s (%s)", mResourcesFilters[currentSwipeIndicator], mResourcesGrpr[currentGroper]));
                setData();
                return true;
            }
            case R.id.item_by_cat_prod: {
                showProgressDialog();
                currentGroper =2;
                sharedPref.edit().putInt("DefGroper", currentGroper).apply();
                title_filter.setText(String.format("%s (%s)", mResourcesFilters[currentSwipeIndicator], mResourcesGrpr[currentGroper]));
                setData();
                return true;
            }
            // The up arrow goes through the same confirmation dialog as the back button.
            case android.R.id.home: {
                onBackPressed();
                return true;

            }

            case R.id.action_elapsed: {
                if (searchPanel.getVisibility() == View.GONE)
                    searchPanel.setVisibility(View.VISIBLE);
                else
                    searchPanel.setVisibility(View.GONE);
                return true;
            }
            case R.id.action_column_set: {
                gridSettingsDialog();
                return true;
            }
            // The finish dialog closes the same way the countdown's onFinish does. Outside guide
            // mode, empty answers are deleted; if any question still has content the status goes
            // through updateStatusInDB, otherwise through updateStatusInDBByIDByIsntSend. Work
            // time event 1 is logged, then the screen finishes and a SyncUrgentActEvent is posted
            // in both modes.
            case R.id.action_preview_done: {
                new MaterialDialog.Builder(this)
                        .title(R.string.finish_act)
                        .content(R.string.finish_act_exit)
                        .positiveText(getString(R.string.dialog_base_yes))
                        .negativeText(getString(R.string.dialog_base_no))
                        .onPositive((dialog, which) -> {
                            if (!SharedStorage.getBoolean(RenbevioContext.getInstance().getContext(), "guide_mode", false)) { //если в guide mode, то ничего не трогаем
                                if (deleteEmptyAnswersAndCheck() != 0) {
                                    urgAct.updateStatusInDB(UrgentStatuses.STATUS_FINISHED);
                                } else {
                                    urgAct.updateStatusInDBByIDByIsntSend(UrgentStatuses.STATUS_FINISHED);
                                }
                                urgAct.updateWorkTimeEvent(1);
                            }
                            finish();
                            EventBus.getDefault().post(new SyncUrgentActEvent());
                        })
                        .cancelable(false)
                        .show();
                return true;
            }

            case R.id.action_files: {
                Intent intent = new Intent(this, MyFilesActivity.class);
                intent.putExtra("files_hierarchy_type", "from_ank");
                startActivity(intent);
                return true;
            }

        }
        return super.onOptionsItemSelected(i);

    }

    /**
     * Synchronized on the activity so two callers cannot both create a dialog. Later calls just
     * show the existing one again.
     */
    private void showProgressDialog() {
        synchronized (this) {
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(this);
                loadingDialog.setTitle(getResources().getString(R.string.dialog_load));
                loadingDialog.setMessage(getResources().getString(R.string.dialog_load_text));
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            } else
                loadingDialog.show();
        }
    }

    /**
     * For format "10" questions, clears the answer in the model, the database, the row and the
     * detail dialog's input. An obligatory question gets back the colour used for unanswered
     * obligatory rows.
     */
    private void updateQT10DeletePhotos(View dv) {
        try {
            if (getProcessedQuestion().getAnswerFormatID().equals("10")) {
                AutoCompleteTextView input_answer = dv.findViewById(R.id.input_answer);
                getProcessedQuestionAnswer().setAnswer("");
                getProcessedQuestionAnswer().updateAnswerInDb("");
                currentAnswerView.answer.setText("");
                input_answer.setText("");
                if (getProcessedQuestion().obligatoryFlag == 1) {
                    currentAnswerView.qname.setTextColor(Color.parseColor("#EF5350"));
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * A format "10" question counts as answered once a photo is taken: its answer becomes "1" and
     * the row name takes the answered colour.
     */
    private void updateQT10() {
        if (getProcessedQuestion().getAnswerFormatID().equals("10")) {
            getProcessedQuestionAnswer().setAnswer("1");
            getProcessedQuestionAnswer().updateAnswerInDb("1");
            currentAnswerView.answer.setText("1");
            currentAnswerView.qname.setTextColor(Color.parseColor("#90000000"));
        }
    }

    /**
     * Handles three kinds of result. System camera photos are saved from the path stored in the
     * adapter, CameraActivity photos from the returned JSON list, and scanner results go either to
     * the search box or into the selected answer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        try {
            if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
                String photoPath = null;
                if (questionAdapter != null) {
                    photoPath = questionAdapter.getPhotoURI();
                }
                if (currentAnswerView != null) {
                    if (currentAnswerView.quest_indicator != null) {
                        currentAnswerView.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_accc_24dp);
                    }
                }
                updateQT10();
                Handler handlerForCreatePhoto = new Handler();

                // A final copy of the path so the runnable below can read it.
                final String photoPath2 = photoPath;

                // The new thread only posts to a main-thread handler, so savePhotoFile itself runs
                // on the UI thread with the processed question and answer as they are when the
                // runnable runs.
                Thread threadForCreateFile = new Thread(() ->
                        handlerForCreatePhoto.post(() -> {
                    if (photoPath2 != null) {
                        QuestHelper.savePhotoFile(photoPath2,getProcessedQuestion(),getProcessedQuestionAnswer(),null,null);
                    }
                }));
                threadForCreateFile.start();

            }
            if (requestCode == REQUEST_IMAGE_CAPTURE_RENBEVIO_CAMERA && resultCode == RESULT_OK) {
                String photoListStr = data.getStringExtra("picture_preview_not_pocess_photo_list");
                // Example: a list of three entries with one already processed saves two photos; an
                // empty or unparsable list skips the icon change and the format "10" update.
                List<CameraResult> photoList = CameraResult.fromJsonToList(photoListStr);
                if (photoList != null && photoList.size() > 0) {
                    if (currentAnswerView != null) {
                        if (currentAnswerView.quest_indicator != null) {
                            currentAnswerView.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_accc_24dp);
                        }
                    }
                    updateQT10();
                    Handler hr = new Handler();
                    Thread tr = new Thread(() ->
                            hr.post(() -> {
                        // Entries already marked processed are skipped; the others are saved with
                        // their CameraResult so its data goes with the file.
                        for (CameraResult camera : photoList) {
                            if (!camera.isProcessed()) {
                                QuestHelper.savePhotoFile(camera.getPhotoName(),
                                        getProcessedQuestion(),getProcessedQuestionAnswer(),camera,null);
                            }
                        }
                    }));
                    tr.start();
                }
            }

            if (data != null) {
                ZxingOrientResult scanResult = ZxingOrient.parseActivityResult(requestCode, resultCode, data);
                if (scanResult != null) {
                    String contents = scanResult.getContents();
                    // searchScan is reset before use, so only the scan started from the search bar
                    // fills the search box. setQuery with submit set to true fires
                    // onQueryTextSubmit, which rebuilds the list.
                    if (searchScan) {
                        searchScan = false;
                        if (sv != null) {
                            sv.setIconified(false);
                            sv.setQuery(contents, true);
                        }
                    } else {
                        //скан в качестве ответа
                        if (currentAnswerView != null) {
                            // Any other scan becomes the selected question's answer in the row,
                            // the model and the database.
                            currentAnswerView.answer.setText(contents);
                        }
                        getProcessedQuestionAnswer().setAnswer(contents);
                        getProcessedQuestionAnswer().updateAnswerInDb(contents);
                        // Obligatory rows switch between the answered colour and the unanswered
                        // colour depending on whether the scanned text is empty.
                        if (getProcessedQuestion().obligatoryFlag == 1){
                            if (!getProcessedQuestionAnswer().getAnswer().isEmpty()) {
                                currentAnswerView.qname.setTextColor(Color.parseColor("#90000000"));
                            }
                            else {
                                currentAnswerView.qname.setTextColor(Color.parseColor("#EF5350"));
                            }
                        }

                    }


                }

            } else if (requestCode == 49374) {
                searchScan = false;
            }


        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Confirming back deletes this urg_id's photos and answers and closes the screen; unlike
        // finishing, it does not change the activity's status.
        new MaterialDialog.Builder(this)
                .title(getString(R.string.back))
                .content(R.string.data_cansel)
                .positiveText(getString(R.string.dialog_base_yes))
                .negativeText(getResources().getString(R.string.dialog_base_no))
                .onPositive((dialog, which) -> {
                    try {
                        Files.deleteFilesPhotosByUrg(urg_id);
                        QuestAnswers.deleteUrgAnswers(urg_id);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .onNegative((dialog, which) -> {})
                .show();
    }

    private QuestItems getProcessedQuestion() {
        return processedQuestion;
    }

    private void setProcessedQuestion(QuestItems processedQuestion) {
        this.processedQuestion = processedQuestion;
    }

    private QuestAnswers getProcessedQuestionAnswer() {
        return processedQuestionAnswer;
    }

    private void setProcessedQuestionAnswer(QuestAnswers processedQuestionAnswer) {
        this.processedQuestionAnswer = processedQuestionAnswer;
    }

    /**
     * Shows a dismissable warning: with isPGquest true the text asks for the unfilled fields,
     * otherwise it asks for a photo.
     */
    private void notQAnsweredMessage(boolean isPGquest) {
        new MaterialDialog.Builder(this)
                .contentColor(getResources().getColor(R.color.text_opacity90_black))
                .title(getString(R.string.warnning))
                .content(isPGquest ? (getString(R.string.no_fill_fields) + getString(R.string.nedd_answers)) : getString(R.string.need_photo))
                .cancelable(true)
                .positiveText(getResources().getString(R.string.ok))
                .show();
    }

    /**
     * Returns at once. The thread only posts a message, and fillData then runs on the main thread
     * on a later loop turn, using whatever searchText, currentSwipeIndicator and currentGroper
     * hold by then.
     */
    private void setData() {
        try {
            Thread t = new Thread(() -> {
                if (hQuestData != null) {
                    hQuestData.sendEmptyMessage(1);
                }
            });
            t.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setInputTextByType(QuestItems question, QuestionAdapterUrgent.QuestViewHolder vh, QuestAnswers answer) {
        // The panel is cleared first, so disabled questions and header rows end up with an empty
        // panel and a visible comments field.
        bottomPanel.removeAllViews();
        commentsTextView.setVisibility(View.VISIBLE);
        if (question.isEnabled == 1) {
            if (!question.isHeader) {
                String answerFormatID = question.getAnswerFormatID();
                // panel for the answer format of the question
                switch (answerFormatID) {
                    case "11":
                        vh.answer.setEnabled(true);
                        RangeKeyboard rangeKeyboard = new RangeKeyboard();
                        rangeKeyboard.loadInfoPanelInt(this, vh, bottomPanel, question, answer);
                        break;
                    case "1":
                        vh.answer.setEnabled(true);
                        YesNoKey noKey = new YesNoKey();
                        noKey.loadInfoPanel(this, vh, bottomPanel, question, answer);
                        break;
                    case "3":
                        PercentKey p = new PercentKey();
                        p.loadInfoPanel(this, vh, bottomPanel, question, answer);
                        break;
                    case "2":
                    case "12":
                        CalendarKey calendarKey = new CalendarKey();
                        calendarKey.loadInfoPanel(this, vh, bottomPanel, question, answer);
                        break;
                    case "5":
                    case "6":
                        DigKey key = new DigKey();
                        key.loadInfoPanel(this, vh, bottomPanel, question, answer);
                        break;
                    case "7":
                        ScanerKey scanerKey = new ScanerKey();
                        scanerKey.loadInfoPanel(this, vh, bottomPanel, question, answer);
                        break;
                    case "4":
                        vh.answer.setEnabled(true);
                        vh.answer.setTextColor(Color.parseColor("#90000000"));
                        TextKeyboard textKeyboard = new TextKeyboard();
                        textKeyboard.loadInfoPanel(this, vh, bottomPanel, question, answer);
                        break;
                    case "8":
                        ListKey listKey = new ListKey();
                        listKey.loadInfoPanel(this, vh, bottomPanel, question, answer);
                        break;
                    case "9":
                        rangeKeyboard = new RangeKeyboard();
                        rangeKeyboard.loadInfoPanel(this, vh, bottomPanel, question, answer);
                        break;
                    case "10":
                        PhotoKey photoKey = new PhotoKey();
                        photoKey.loadInfoPanel(this, vh, bottomPanel, question, answer);
                        break;
                    default:
                        vh.answer.setTextColor(Color.parseColor("#90000000"));
                        vh.answer.setEnabled(true);
                        vh.answer.setFocusable(true);
                        vh.answer.requestFocus();
                        break;
                }
            }
        }

    }


    /**
     * For enabled, non-header questions, loads the preset comments of the question's category.
     * With presets, typing is turned off so only list entries can be picked. The "other reason"
     * entry is added when LocalSettings allows edited comments, and a blank entry is added so
     * picking it clears the comment. Without presets the list is removed and typing is restored;
     * other questions get a disabled field.
     */
    private void setTextListenerSavingToDBComment(final AutoCompleteTextView tv, final QuestItems element) {
        if (element.isEnabled != 0 && !element.isHeader) {
            tv.setEnabled(true);
            try {
                tv.dismissDropDown();
                ArrayList<String> objects = QuestAnswerComments.getAnswerFormatsNameArrayByCatID(element.getQuestCategoryID());
                if (objects.size() > 0) {
                    tv.setKeyListener(null);
                    if (LocalSettings.enable_edit_qcomments())
                        objects.add(getString(R.string.other_reas_comments));
                    objects.add("");
                    commentAdapter = new CommentAdapter(ReportingActivityUrgent.this, R.layout.item_comments, objects);
                    tv.setAdapter(commentAdapter);
                } else {
                    tv.setAdapter(null);
                    tv.setKeyListener(keyListenerComment);
                }
                tv.clearFocus();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            tv.setEnabled(false);
        }

    }


    @Override
    public AutoCompleteTextView getCommentsTextView() {
        return commentsTextView;
    }

    /**
     * Moves to the next filter and stops at the last one. Example: from 2 it goes to 3 and
     * rebuilds; at 4 it returns without changes.
     */
    @Override
    public void onLeftSwipe() {
        if (currentSwipeIndicator == mResourcesFilters.length - 1) {
            return;
        }
        if (currentSwipeIndicator <= mResourcesFilters.length - 1) {
            currentSwipeIndicator +=   1;
        }
        showProgressDialog();
        title_filter.setText(String.format("%s (%s)", mResourcesFilters[currentSwipeIndicator], mResourcesGrpr[currentGroper]));
        setData();
    }

    @Override
    public void onRightSwipe() {
        // Moves to the previous filter; at 0 nothing happens and no dialog is shown.
        if (currentSwipeIndicator != 0) {
            showProgressDialog();
            currentSwipeIndicator -= 1;
            title_filter.setText(String.format("%s (%s)", mResourcesFilters[currentSwipeIndicator], mResourcesGrpr[currentGroper]));
            setData();
        }
    }

    /**
     * Opens a read-only dialog for one question. It shows the current comment and answer, the last
     * answer and comment when LocalSettings allows, goods photos, the recommendation adapted to
     * the answer format, the previous visit date and taken photos, plus a button to add a photo.
     * Empty values are shown as a single space.
     */
    private void showDetailItem(final QuestItems qi,
                                final QuestAnswers a,
                                final ViewGroup viewGroup,
                                final QuestionAdapterUrgent.QuestViewHolder vh) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .customView(R.layout.layout_dialog_quest_grid, true)
                .positiveText(viewGroup.getContext().getString(R.string.ok))
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .onNegative((dialog, which) -> {
                });
        MaterialDialog m = builder.show();
        View v = m.getCustomView();// R.layout.layout_dialog_quest_grid
        if (v != null) {
            AutoCompleteTextView prevComments = v.findViewById(R.id.input_comments);
            prevComments.setText(a.getComments().isEmpty() ? " " : a.getComments());
            TextView qi_Name = v.findViewById(R.id.textQuest);
            qi_Name.setText(qi.name);
            AutoCompleteTextView last_answer_view = v.findViewById(R.id.textPrevVis);
            if (LocalSettings.isEnableShowLastAnswer()) {
                if (qi.last_answerText != null) {
                    // For yes/no questions the stored "1" or "0" is replaced in qi.last_answerText
                    // itself by the YES or NO text, so the question object keeps the converted
                    // value.
                    if (qi.getAnswerFormatID().equals("1")) {
                        if (qi.last_answerText.equals("1")) {
                            qi.last_answerText = RenbevioContext.YES;
                        }
                        if (qi.last_answerText.equals("0")) {
                            qi.last_answerText = RenbevioContext.NO;
                        }

                    }
                    last_answer_view.setText(qi.last_answerText.isEmpty() ? " " : qi.last_answerText);
                }
            } else {
                last_answer_view.setVisibility(View.GONE);
            }

            AutoCompleteTextView prev_comments = v.findViewById(R.id.input_prev_comments);
            if (LocalSettings.isEnableShowLastAnswer()) {
                if (qi.last_answerComment != null) {
                    prev_comments.setText(qi.last_answerComment.isEmpty() ? " " : qi.last_answerComment);
                }
            } else {
                prev_comments.setVisibility(View.GONE);
            }

            ArrayList<String> photoGoods = QuestItems.getPhotoGoods(qi.getiD());
            if (photoGoods.size() > 0) {
                LinearLayout photo_goods = v.findViewById(R.id.photo_container_goods);
                photo_goods.setVisibility(View.VISIBLE);
                LinearLayoutManager horizontalLayoutManagerGoods = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                RecyclerView RecyclerViewGoods = v.findViewById(R.id.photo_listView_goods);
                RecyclerViewGoods.setLayoutManager(horizontalLayoutManagerGoods);
                ImageListAdapterForGoods photo_adapterGoods = new ImageListAdapterForGoods(this, photoGoods);
                float dimensionPixelSize = getResources().getDimension(R.dimen.size_icon_image);
                photo_adapterGoods.setSizePhoto(dimensionPixelSize);
                RecyclerViewGoods.setAdapter(photo_adapterGoods);
            }

            AutoCompleteTextView rec = v.findViewById(R.id.textRecommend);
            rec.setText(qi.answerRecommend.isEmpty() ? getString(R.string.no_data) : qi.answerRecommend);

            AutoCompleteTextView date = v.findViewById(R.id.textPrevVis_date);
            // A begDate of 0 means no previous date and shows the no-data text.
            date.setText(qi.begDate == 0 ? getString(R.string.no_data) : Convert.timeToStringLastAnswer(qi.begDate));

            // Список
            if (qi.getAnswerFormatID().equals("8")) {
                String[] parts = qi.answerRecommend.split(";");
                boolean noParsed = false;
                int g = 0;
                for (String p : parts) {
                    if (p.startsWith("*") && p.endsWith("*")) {
                        try {
                            String rec_str = p.substring(1, p.length() - 1);
                            rec.setText(rec_str);
                            parts[g] = rec_str;
                            noParsed = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    g++;
                }
                if (!noParsed) {
                    rec.setText(viewGroup.getContext().getString(R.string.no_data));
                }
            }
            // Для ранго и ранго расширен формата
            if (qi.getAnswerFormatID().equals("9")) {
                String[] parts = qi.answerRecommend.split(";");
                for (String p : parts) {
                    try {
                        if (p.startsWith("*") && p.endsWith("*")) {
                            String rec_str = p.substring(1, p.length() - 1);
                            rec.setText(rec_str);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Выбор даты
            if (qi.getAnswerFormatID().equals("2") && !qi.getAnswerRecommend().isEmpty()) {
                try {
                    Calendar cal = Convert.getDateFromString(qi.answerRecommend);
                    SimpleDateFormat format = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE, Locale.US);
                    String dateString = format.format(cal.getTime());
                    rec.setText(dateString);
                } catch (Exception ex) {
                }
            }

            try {
                // ДА/НЕТ
                if (qi.getAnswerFormatID().equals("1") && !qi.answerRecommend.isEmpty()) {
                    // For yes/no questions Convert.isAimPositive decides whether the
                    // recommendation reads as YES or NO.
                    if (Convert.isAimPositive(qi.answerRecommend)) {
                        rec.setText(RenbevioContext.YES);
                    } else {
                        rec.setText(RenbevioContext.NO);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            AutoCompleteTextView answer = v.findViewById(R.id.input_answer);
            String txt = " ";
            if (!a.getAnswer().isEmpty()) {
                txt = a.getAnswer();
            }
            answer.setText(txt);

            //photo
            LinearLayout addPhotoContainer = v.findViewById(R.id.add_photo_container);
            // The camera engine comes from a string preference that defaults to "1"; an unparsable
            // value keeps 1, and LocalSettings.cefen forces 2. Engine 1 launches the system camera
            // into a new file whose path the adapter keeps for onActivityResult; any other value
            // opens CameraActivity.
            addPhotoContainer.setOnClickListener(clickView -> {
                String fileName = FileUtils.getFileName();
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext());
                int cameraEngine = 1;
                try{
                    cameraEngine = Integer.parseInt(
                            sharedPreferences.getString(RenbevioContext.getInstance().getContext().getString(R.string.preference_key_camera),
                            "1"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (LocalSettings.cefen()) cameraEngine = 2;
                if (cameraEngine == 1) {

                    File file = FileUtils.createImageForQuestion(fileName);
                    questionAdapter.setPhotoURI(file.getAbsolutePath());
                    Intent takePictureIntent;
                    // From API 24 a file URI passed to another app throws FileUriExposedException,
                    // so a content URI from this app's ".fileProv" FileProvider is used there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri photoURI = FileProvider.getUriForFile(this,
                                getPackageName() + ".fileProv",
                                file);
                        takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                    }
                    else {
                        takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                    }
                }
                else {
                    showCameraActivity(qi, fileName);
                }
            });
            // The photo strip only appears when the question already has photos.
            ArrayList<String> photo = Files.getFilesUrlByVisitQuestionID(qi.getiD(), "-1",true);
            if (photo.size() > 0) {
                LinearLayout photo_container = v.findViewById(R.id.photo_container);
                photo_container.setVisibility(View.VISIBLE);
                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                RecyclerView photo_list = v.findViewById(R.id.photo_listView);
                photo_list.setLayoutManager(horizontalLayoutManager);
                ImageListAdapter photo_adapter = new ImageListAdapter(this, photo);
                photo_list.setAdapter(photo_adapter);
                photo_adapter.setInputInputListener(position -> {
                    // When the adapter's listener reports 0, the strip is hidden. For photo-report
                    // questions the indicator goes back to the "needs photo" icon if obligatory,
                    // or the plain one otherwise, and a format "10" answer is cleared.
                    if (position == 0) {
                        photo_container.setVisibility(View.GONE);
                        if (qi.getPhotoReport()) {
                            if (qi.obligatoryFlag == 1) {
                                vh.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_need_24dp);
                            } else {
                                vh.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_black_24dp);
                            }
                            updateQT10DeletePhotos(v);
                        }
                    }
                });
            }
        }
    }

    /**
     * Creates the target file and stores its path in the adapter, then passes the path, the
     * question as JSON and a corners flag to CameraActivity. The flag is true only for header type
     * 15 when any of isNeedDL, isNeedIR or isNeedCS is set. The camera starts only when a
     * processed answer with an id exists; otherwise nothing launches.
     */
    private void showCameraActivity(final QuestItems qi, String fileName) {
        File file = FileUtils.createImageForQuestion(fileName);
        questionAdapter.setPhotoURI(file.getAbsolutePath());
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("file_p", file.getAbsolutePath());
        QuestHeaders gh = QuestHeaders.getGhById(urgAct.getQuestHeaderId());
        if (gh != null) {
            boolean needCorners = gh.getQuestHeaderTypeId() == 15
                    && (qi.isNeedDL != 0 || qi.isNeedIR != 0 || qi.isNeedCS != 0);
            intent.putExtra("picture_preview_input_corners", needCorners);
        }
        intent.putExtra("picture_preview_question", new Gson().toJson(qi));
        if (getProcessedQuestionAnswer() != null && getProcessedQuestionAnswer().getID() != null) {
            intent.putExtra("picture_preview_question_answer_id", getProcessedQuestionAnswer().getID());
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE_RENBEVIO_CAMERA);
        }
    }

    /**
     * Does nothing until a row with an answer has been selected; otherwise it saves the comment to
     * the model and the database, then lets yesNoCommentsLogic refresh the selected row.
     */
    private void updateCommentByItemInDB(final String element) {
        if (getProcessedQuestionAnswer() != null ) {
            getProcessedQuestionAnswer().setComments(element);
            getProcessedQuestionAnswer().updateCommentInDb(element);
            QuestionAdapterUrgent.yesNoCommentsLogic(currentAnswerView,getProcessedQuestion(),getProcessedQuestionAnswer());
        }
    }

    private void startTime()
    {
        // Puts the questionnaire name in a custom action bar view and starts a countdown from the
        // milliseconds returned by getTimeToCancelActiv, ticking every second. A value of 0 or
        // less starts no timer, so the screen never closes by itself.
        if (getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(R.layout.action_bar_header_qh);
            TextView tv = getSupportActionBar().getCustomView().findViewById(R.id.renbevio_text_header);
            tv.setText(QuestHeaders.getGHnameByID(urgAct.getQuestHeaderId()));
            final TextView tv2 = getSupportActionBar().getCustomView().findViewById(R.id.renbevio_text_header2);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            long timr_cansel = UrgentActivities.getTimeToCancelActiv(urgAct);
            if (timr_cansel > 0) {
                timr = new CountDownTimer(timr_cansel, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Shows the remainder as hh:mm:ss. Example: 3,725,000 ms gives 1 hour, 62
                        // − 60 = 2 minutes and 3725 − 3720 = 5 seconds, so "01:02:05".
                        tv2.setText(String.format(getString(R.string.urg_time_end) + " %02d:%02d:%02d",
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                    }

                    @Override
                    public void onFinish() {
                        // On expiry the screen closes exactly as the finish menu item does,
                        // without asking.
                        if (!SharedStorage.getBoolean(RenbevioContext.getInstance().getContext(), "guide_mode", false)) { //если в guide mode, то ничего не трогаем
                            if (deleteEmptyAnswersAndCheck() != 0) {
                                urgAct.updateStatusInDB(UrgentStatuses.STATUS_FINISHED);
                            } else {
                                urgAct.updateStatusInDBByIDByIsntSend(UrgentStatuses.STATUS_FINISHED);
                            }
                            urgAct.updateWorkTimeEvent(1);
                        }
                        finish();
                        EventBus.getDefault().post(new SyncUrgentActEvent());
                    }
                }.start();
            }

        }
    }

    /**
     * Counts the questions that still hold an answer, a comment or a photo, and deletes answer
     * rows that hold none of these. Example: 5 questions, one without a row and one with an empty
     * row, returns 3. It walks all the activity's questions, whatever search is active.
     */
    private int deleteEmptyAnswersAndCheck(){
        QuestItems.QuestItemsList allItems = QuestItemsUrgent.questItemsUrgent(urgAct.getQuestHeaderId(), null, urgAct.getQuestItemQty());
        // Starts from the total and subtracts one for each question with no answer row and each
        // row that was deleted as empty.
        int countAnswered = allItems.size();
        for (QuestItems qi : allItems) {
            QuestAnswers a = QuestAnswers.findAnswerByVisitAndQuestUrg(qi.iD, urgAct.getId());
            if (a != null) {
                //если все пусто, то удаляем ответ
                if ((a.getAnswer() == null || a.getAnswer().equals(""))
                        && (a.getComments() == null || a.getComments().equals(""))
                        && Files.getCountOfPhotosByQuestAndVisitUrg(qi.iD)==0) {
                    a.deleteAnswerInDb();
                    countAnswered--;
                }
            } else {
                countAnswered--;
            }
        }
        return countAnswered;
    }

    @Override
    public void initBindings() {
        toolbar = binding.toolbar;
        noFindLay = binding.noFindLay;
        bottomPanel = binding.include.infoPanelKeyboard;
        imageButtonScanner = binding.imageButtonScanner;
        commentsTextView = binding.include.inputComments;
        searchPanel = binding.searchPanel;
        title_filter = binding.include.titleFilter;
        sv = binding.searchView;
        quest_recycler_view = binding.include.questRecyclerView;
        buttonLineUp = binding.include.buttonLineUp;
        buttonLineDown = binding.include.buttonLineDown;
        tvGuideModeIndicator = binding.include.tvGuideModeIndicator;
    }


}
