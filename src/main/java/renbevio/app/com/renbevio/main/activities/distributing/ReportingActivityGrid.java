/*
 * Shows the questions of one questionnaire for the current point of sale as a scrolling grid and
 * lets the user answer, comment, photograph, scan and fill whole categories in bulk. onCreate
 * reads the header id and display preferences, and 100 ms later initGrid creates any missing
 * answer rows and builds the first QuestionAdapter. Later refreshes call setData, which posts a
 * message to hQuestData so that fillData rebuilds the grouped row list on the main thread. A row
 * click records the processed question, its answer and its view holder, and the keyboard panels,
 * camera results, scanner results and comment saving all read those fields. The Done and Back
 * flows check the required answers, delete empty answers and finish the activity.
 */
package renbevio.app.com.renbevio.main.activities.distributing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ActivityReportingGridBinding;
import renbevio.app.com.renbevio.main.activities.RenbevioActivity;
import renbevio.app.com.renbevio.main.activities.MyFilesActivity;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.distributing.holders.CategoriesViewAdapter;
import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionAdapter;
import renbevio.app.com.renbevio.main.adapters.CommentAdapter;
import renbevio.app.com.renbevio.main.adapters.ImageListAdapter;
import renbevio.app.com.renbevio.main.adapters.ImageListAdapterForGoods;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.ImageListAdapterForLoader;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.LastAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswerComments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StepsByGoodsLogicCreator;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StepsLogs;
import renbevio.app.com.renbevio.main.businessLayer.q_items.QItemsLogicSQL;
import renbevio.app.com.renbevio.main.camera.CameraActivity;
import renbevio.app.com.renbevio.main.camera.preview.PicturePreviewActivity;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.presentation.abstractions.InitBindings;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardActivity;
import renbevio.app.com.renbevio.main.controlls.interfaces.IKeyboardAdapter;
import renbevio.app.com.renbevio.main.controlls.keyboards.CalendarKey;
import renbevio.app.com.renbevio.main.controlls.keyboards.DigKey;
import renbevio.app.com.renbevio.main.controlls.keyboards.ListKey;
import renbevio.app.com.renbevio.main.controlls.keyboards.PercentKey;
import renbevio.app.com.renbevio.main.controlls.keyboards.PhotoKey;
import renbevio.app.com.renbevio.main.controlls.keyboards.RangeKeyboard;
import renbevio.app.com.renbevio.main.controlls.keyboards.ScanerKey;
import renbevio.app.com.renbevio.main.controlls.keyboards.TextKeyboard;
import renbevio.app.com.renbevio.main.controlls.keyboards.YesNoKey;
import renbevio.app.com.renbevio.main.dialogs.QuestionnaireHelpDialog;
import renbevio.app.com.renbevio.main.guide.GuideModeDialog;
import renbevio.app.com.renbevio.main.model.CameraResult;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.BarcodeUtils;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import me.sudar.zxingorient.Barcode;
import me.sudar.zxingorient.ZxingOrient;
import me.sudar.zxingorient.ZxingOrientResult;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Activity that hosts the question grid and serves as the IKeyboardActivity for the keyboard
 * panels. Through getActivityAdapter and getCommentsTextView those panels reach the current
 * QuestionAdapter and the shared comment box. Most state lives in fields that the row-click
 * listener writes and that later callbacks read.
 */
public class ReportingActivityGrid extends RenbevioActivity implements InitBindings, IKeyboardActivity {
    /**
     * Id of the virtual category that showCategoriesDialog puts first in its list. In
     * onCategoriesDialogAccept this id matches questions whose questCategoryID is empty, so
     * uncategorized questions can be bulk-answered or bulk-commented too.
     */
    public static final String NO_CAT_ID = "abff5a38-4790-4545-9bdc-9e252856e391";

    /**
     * Filled from the intent extras QuestHeaderID and QuestHeaderName. They stay empty strings
     * when the intent has no extras. qHeader is passed to every question, category and answer
     * query in this class.
     */
    private String qHeader = "", qName = "";

    /**
     * View holder of the row that was clicked last. onActivityResult, updateQT10DeletePhotos and
     * updateCommentByItemInDB write answer text and colours into it. It is null until the first
     * row click.
     */
    private QuestionAdapter.QuestViewHolder currentAnswerView;
    /**
     * The question and answer of the last clicked row, set only in the row-click listener. The
     * scanner result, comment saving, photo saving and camera launch all use this pair, so they
     * act on whichever row was selected last.
     */
    private QuestItems processedQuestion;
    private QuestAnswers processedQuestionAnswer;

    /**
     * Row index that the up/down arrow buttons compute from the adapter's click position before
     * scrolling and clicking the neighbouring row.
     */
    private int currentPosition;
    /**
     * Set only by the search-bar scanner button. onActivityResult checks it to send a barcode into
     * the search view instead of into the selected answer, then clears it.
     */
    private boolean searchScan = false;

    private Toolbar toolbar;
    private RelativeLayout noFindLay;
    private SearchView sv;
    private ImageButton imageButtonScanner;

    private SharedPreferences sharedPref;

    // text view for swipes filter
    private TextView title_filter;
    private View last_answer_line;
    private TextView q_last_answer, q_aim_header;
    private View aim_line_spacer_header;
    /**
     * Time of the last visit, loaded in initGrid. Both adapters receive it, and setAutofillAnswer
     * uses it when pre-filling answers.
     */
    private double lastVisitTime = 0;
    /**
     * Mirrors the preference last_answ_by_visit. It chooses whether the adapter shows the last
     * answer overall or the last one within this visit. The two menu items itemDoneLast and
     * itemDoneLastByVis switch it.
     */
    private boolean isLastByVisit = false;
    /**
     * Read from the item_by_cat preference. Together with the disable-obligatory-steps setting it
     * decides which category supplies the predefined comments, whether repeating categories get an
     * add panel, and whether recognition results are matched against temporary question ids.
     */
    private boolean isQHbyGoods;

    private CommentAdapter commentAdapter;
    /**
     * mResourcesFilters is indexed by currentSwipeIndicator (0 all, 1 obligatory, 2 last answer, 3
     * done, 4 without answer, 5 aim, 6 without answer but with comment or photo). mResourcesGrpr
     * is indexed by currentGroper. The title text is built from both.
     */
    private String[] mResourcesFilters, mResourcesGrpr;
    /**
     * Menu inflated in onCreateOptionsMenu. The last-answer menu items, the grid settings dialog,
     * the Done flow and onBackPressed all use it, so it is null until the toolbar menu has been
     * created.
     */
    private Menu menu_q;
    /**
     * Search query passed to the question query. null means no text filter; it is set on submit
     * and cleared when the search field becomes empty.
     */
    private String searchText;
    /**
     * timr counts down the remaining visit time. timer_over then shows the time spent over the
     * limit every second. onDestroy cancels both.
     */
    private CountDownTimer timr;
    private Timer timer_over;
    /**
     * Shared loading dialog, created once by showProgressDialog. fillData, the delayed
     * row-selection callbacks and hQuestData cancel it.
     */
    private ProgressDialog pd;
    /**
     * Current filter index, 0 to 6, passed to getQuestItemsByCurrentTTorChannel. Swipes, menu
     * items and the Done dialog's cancel button change it.
     */
    private int currentSwipeIndicator;
    private int currentGroper = 0; // 0 -id, 1 - brend, 2- tovar

    /**
     * Main-thread handler created in onCreate. setData sends it an empty message, and it runs
     * fillData and closes the progress dialog.
     */
    private Handler hQuestData;
    private TextView tvGuideModeIndicator;

    /**
     * Autofill answer type of this header, loaded in initGrid. It is passed to setAutofillAnswer
     * for every question before the answer rows are created.
     */
    private Integer autofillAnswerTypeId;

    private RecyclerView quest_recycler_view;

    /**
     * Request codes that onActivityResult tells apart. The first is for the system camera launched
     * from the detail dialog. The second is for CameraActivity and for PicturePreviewActivity when
     * started for online recognition.
     */
    public final static int REQUEST_IMAGE_CAPTURE = 3391;
    public final static int REQUEST_IMAGE_CAPTURE_RENBEVIO_CAMERA = 3399;

    QuestionnaireHelpDialog questionnaireHelpDialog = null;

    private ImageView buttonLineUp;
    private ImageView buttonLineDown;
    //comment
    private AutoCompleteTextView commentsTextView;
    /**
     * The comment box's original KeyListener, saved in initGrid. setTextListenerSavingToDBComment
     * clears the key listener when predefined comments exist, so only a list pick is possible, and
     * uses this saved one to restore typing.
     */
    private KeyListener keyListenerComment;
    private LinearLayout bottomPanel;
    private LinearLayout searchPanel;
    //QuestionAdapter
    public QuestionAdapter questionAdapter;
    private ActivityReportingGridBinding binding;
    /**
     * Adapter position that fillData clicks again after a rebuild. setAnswerOnlineRec sets it from
     * the adapter's click position; otherwise it stays 0, the first row.
     */
    private int lastPosition = 0;


    /**
     * Sets up the screen: layout and bindings, the intent extras, the action bar, column
     * visibility, filters and grouping, the scanner, search and data handler. The grid itself is
     * built 100 ms later in initGrid. Any exception is passed to ErrorHandler and the activity
     * stays as far as it got.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Without a current point of sale the method returns right after super.onCreate. No
            // layout is set and every bound view stays null.
            if (RenbevioContext.getInstance().getCurrentPointOfSale() == null) {
                return;
            }
            sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

            // initBindings reads its views from binding, so it must run after inflate.
            // setSupportActionBar needs the toolbar field that initBindings assigns.
            binding = ActivityReportingGridBinding.inflate(getLayoutInflater());
            setUrgentContentView(binding.getRoot());
            initBindings();
            setSupportActionBar(toolbar);

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                qHeader = extras.getString("QuestHeaderID");
                qName = extras.getString("QuestHeaderName");
            }

            // With timers enabled, startTime replaces the plain title with a custom header that
            // shows the name, the address and then the visit countdown in the second line.
            if (getSupportActionBar() != null) {
                if (LocalSettings.isEnableTimers()) {
                    startTime();
                }else {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    setTitle(qName);
                }
            }

            // When aim is not the first column, the first aim header is hidden, the aim_last block
            // is shown, and q_aim_header is rebound to q_aim_header_last. The visibility code
            // below and in gridSettingsDialog then works on that second header.
            if (!sharedPref.getBoolean("gridCheckBoxAimFirst", true)) {
                q_aim_header.setVisibility(View.GONE);
                aim_line_spacer_header.setVisibility(View.GONE);
                View aim_last = findViewById(R.id.aim_last);
                q_aim_header = findViewById(R.id.q_aim_header_last);
                aim_last.setVisibility(View.VISIBLE);
            }
            // if last answer set false - hide items
            if (sharedPref.getBoolean("gridCheckBoxLastAnswer", false)) {
                q_last_answer.setVisibility(View.VISIBLE);
                last_answer_line.setVisibility(View.VISIBLE);
            } else {
                q_last_answer.setVisibility(View.GONE);
                last_answer_line.setVisibility(View.GONE);
            }
            // if aim set false - hide items
            if (sharedPref.getBoolean("gridCheckBoxAim", true)) {
                q_aim_header.setVisibility(View.VISIBLE);
                aim_line_spacer_header.setVisibility(View.VISIBLE);

                // When the aim column comes last its spacer stays hidden even though the column is
                // shown.
                if (!sharedPref.getBoolean("gridCheckBoxAimFirst", true)) {
                    aim_line_spacer_header.setVisibility(View.GONE);
                }
            } else {
                q_aim_header.setVisibility(View.GONE);
                aim_line_spacer_header.setVisibility(View.GONE);
            }

            try {
                // Read from the preferences of RenbevioContext's stored context, not this
                // activity's. A failure only prints and leaves isQHbyGoods false.
                isQHbyGoods = PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext()).getBoolean("item_by_cat", false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            isLastByVisit = sharedPref.getBoolean("last_answ_by_visit", false);// option: last answer within this visit

            // The order of this array is the meaning of currentSwipeIndicator. The menu handlers
            // and swipes use the numbers 0 to 6 against it directly, so inserting an entry would
            // shift every filter.
            mResourcesFilters = new String[]{getString(R.string.all_q), getString(R.string.obligatory), getString(R.string.lat_answer_filter), getString(R.string.done_q), getString(R.string.q_wito_a), getString(R.string.reporting_filter_menu_aim), getString(R.string.q_wito_a_but_comment_or_photo)};
            mResourcesGrpr = new String[]{getString(R.string.by_cat_q), getString(R.string.by_brend), getString(R.string.by_cat_product)};

            // The grouping is restored from DefGroper, which the three grouping menu items save.
            // The default 0 groups by category id.
            this.currentGroper = sharedPref.getInt("DefGroper", 0);


            // Opens the barcode scanner for the search bar. searchScan makes onActivityResult put
            // the scanned code into the search view and submit it.
            imageButtonScanner.setOnClickListener(view -> {

                searchScan = true;

                ZxingOrient integrator = new ZxingOrient(ReportingActivityGrid.this);

                integrator.setToolbarColor("#AA3F51B5");
                integrator.setInfoBoxColor("#AA3F51B5");

                integrator.setInfo(getString(R.string.scan_info));
                integrator.setInfo(getString(R.string.scan_item));

                integrator.setIcon(R.drawable.ic_photo_red);

                // Scanner frame width and height come from SharedStorage and default to 0 when
                // they were never stored.
                integrator.setSizeScanner(SharedStorage.getInteger(view.getContext(), "size_camera_scanner_width", 0),
                        SharedStorage.getInteger(view.getContext(), "size_camera_scanner_height", 0));

                integrator.initiateScan(Barcode.DEFAULT_CODE_TYPES);
            });

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // For header type 14 the window gets FLAG_SECURE, which keeps its content out of
            // screenshots and screen recordings.
            if (QuestHeaders.getHeaderTypeID(qHeader) == 14) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }


            sv.setOnClickListener(view -> sv.setIconified(false));

            // Submit stores the query and rebuilds the list. A text change only acts when the
            // field becomes empty: it clears searchText, hides the no-results layout and rebuilds.
            // Partial typing therefore never filters until submit.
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
                    if (newText.isEmpty()) {
                        noFindLay.setVisibility(View.GONE);
                        showProgressDialog();
                        searchText = null;
                        setData();
                    }
                    return false;
                }
            });

            // setData posts here from a worker thread, so fillData, which replaces the adapter and
            // touches views, always runs on the main thread.
            hQuestData = new Handler(Looper.getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    fillData();

                    if (pd != null && pd.isShowing()) {
                        pd.cancel();
                    }
                }

            };

            // initGrid runs 100 ms later, after commentAdapter exists, because initGrid attaches
            // that adapter to the comment box.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                commentAdapter = new CommentAdapter(this, R.layout.item_comments, new ArrayList<>());
                initGrid();

            }, 100);

            // May open PicturePreviewActivity right away, to wait for pending online recognition
            // or to show its result.
            showLoadOnlineRecognitionActivity();

            //Help Dialog
            questionnaireHelpDialog = new QuestionnaireHelpDialog(qHeader);
            questionnaireHelpDialog.autoShowHelpDialog(this);

        } catch (Exception ex) {
            ErrorHandler.catchError(ex);

        }
    }

    /**
     * Cancels both visit timers so their callbacks stop updating the header after the activity is
     * gone, then lets the adapter release the master/slave state of the selected question.
     */
    @Override
    protected void onDestroy() {
        if (timr != null) timr.cancel();
        if (timer_over != null) timer_over.cancel();
        if (questionAdapter != null) questionAdapter.forceDisableSlavesForSelectedMasterQI();
        super.onDestroy();
    }

    /**
     * Rebuilds the row list from the database with the current search text, filter and grouping,
     * then installs a new QuestionAdapter. Each grouping first lists questions without a group,
     * then for each category in listIn adds a header row (a QuestItems with isHeader set) followed
     * by its questions. Example: a category named Drinks with 3 matching questions becomes the
     * header Drinks (3) and then those three rows. Unlike initGrid, it creates no missing answer
     * rows.
     */
    private void fillData() {
        QuestItems.QuestItemsList selectedList = new QuestItems.QuestItemsList();

        QuestItems.QuestItemsList questItemsList = QuestItems.getQuestItemsByCurrentTTorChannel(qHeader, searchText, currentSwipeIndicator);

        // listIn is queried with the same grouping index, so its ids are category ids, brand ids
        // or product-category ids, depending on currentGroper.
        QuestCategories.QuestCategoriesList listIn = QuestCategories.getAllQuestCategoriesList(qHeader, currentGroper);
        // Cases 1 and 2 group by getBrand and getCategory. Case 0 groups by questCategoryID and
        // can add repeating-category panels. The default handles any other stored DefGroper value
        // by questCategoryID, without panels.
        switch (this.currentGroper) {
            default:
                for (QuestItems qItemNoCat : questItemsList) {
                    if (qItemNoCat.questCategoryID.equals(""))
                        selectedList.add(qItemNoCat);
                }
                // тут все категории анкеты
                for (QuestCategories qcat : listIn) {
                    QuestItems dq = null;
                    boolean addDq = false;
                    int count = 0;
                    for (QuestItems question : questItemsList) {
                        if (question.questCategoryID.equals(qcat.getiD())) {
                            if (!addDq) {
                                dq = new QuestItems();
                                dq.isHeader = true;
                                dq.name = qcat.getName();
                                selectedList.add(dq);
                                addDq = true;
                            }
                            selectedList.add(question);
                            count++;
                        }
                        if (dq != null) {
                            dq.name = String.format("%s (%s)", dq.name, String.valueOf(count));
                        }
                    }

                }
                break;
            // Grouping by brand: listIn was queried with grouping 1, so its ids are compared
            // with getBrand(). Questions with no brand come first, without a header.
            case 1:
                for (QuestItems qItemNoCat : questItemsList) {
                    if (qItemNoCat.getBrand() == null || qItemNoCat.getBrand().equals(""))
                        selectedList.add(qItemNoCat);
                }
                // тут все категории анкеты
                for (QuestCategories qcat : listIn) {
                    QuestItems dq = null;
                    boolean addDq = false;
                    int count = 0;
                    for (QuestItems question : questItemsList) {
                        if (question.getBrand() != null && !question.getBrand().isEmpty()) {
                            if (question.getBrand().equals(qcat.getiD())) {
                                if (!addDq) {
                                    dq = new QuestItems();
                                    dq.isHeader = true;
                                    dq.name = qcat.getName();
                                    selectedList.add(dq);
                                    addDq = true;
                                }
                                selectedList.add(question);
                                count++;
                            }
                        }
                    }
                    if (dq != null)
                        dq.name = String.format("%s (%s)", dq.name, String.valueOf(count));
                }
                break;
            case 2:
                for (QuestItems qItemNoCat : questItemsList) {
                    if (qItemNoCat.getCategory() == null || qItemNoCat.getCategory().equals(""))
                        selectedList.add(qItemNoCat);
                }
                // тут все категории анкеты
                for (QuestCategories qcat : listIn) {
                    QuestItems dq = null;
                    boolean addDq = false;
                    int count = 0;
                    for (QuestItems question : questItemsList) {
                        if (question.getCategory() != null && !question.getCategory().isEmpty()) {
                            if (question.getCategory().equals(qcat.getiD())) {
                                if (!addDq) {
                                    dq = new QuestItems();
                                    dq.isHeader = true;
                                    dq.name = qcat.getName();
                                    selectedList.add(dq);
                                    addDq = true;
                                }
                                selectedList.add(question);
                                count++;
                            }
                        }
                    }
                    if (dq != null)
                        dq.name = String.format("%s (%s)", dq.name, String.valueOf(count));
                }

                break;
            // Grouping by category id: CollectionUtils.select collects each category's questions
            // in one pass, and a header is added only when that list is non-empty, with the count
            // already known.
            case 0:
                for (QuestItems qItemNoCat : questItemsList) {
                    if (qItemNoCat.questCategoryID.equals(""))
                        selectedList.add(qItemNoCat);
                }
                // тут все категории анкеты
                for (QuestCategories qcat : listIn) {

                    ArrayList<QuestItems> categoryItems = (ArrayList<QuestItems>)
                            CollectionUtils.select(questItemsList, item -> item.questCategoryID.equals(qcat.getiD()));

                    if (categoryItems != null && categoryItems.size() > 0) {
                        QuestItems dq = new QuestItems();
                        dq.isHeader = true;
                        dq.name = String.format("%s (%s)", qcat.getName(), String.valueOf(categoryItems.size()));
                        selectedList.add(dq);
                        selectedList.addAll(categoryItems);
                        // only the last copy of a repeating category gets the add panel
                        boolean isMasterCategory;
                        // Copies of a repeating category have ids of the form "base++n".
                        // split("\\++") splits on one or more plus signs, so "c1++3" gives the
                        // base "c1". Every category whose id contains that base counts as a copy,
                        // and the last one in listIn order is treated as the master.
                        try {
                            ArrayList<QuestCategories> categoryCopies = (ArrayList<QuestCategories>)
                                    CollectionUtils.select(listIn, itemCat -> itemCat.getiD().contains(qcat.getiD().split("\\++")[0]));
                            isMasterCategory = qcat.getiD().equals(categoryCopies.get(categoryCopies.size() - 1).getiD());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            isMasterCategory = true;
                        }
                        // A repeating category gets an extra panel row (isPanelDown) after its
                        // questions. This happens only for the master copy, only when its
                        // questions have no online recognition, and not when obligatory steps are
                        // disabled while working by goods. Through this panel onCopyCategory and
                        // onRemoveCategory are reached.
                        if (qcat.isRepeatingCategory() && (!LocalSettings.isDisableObligatorySteps() || !isQHbyGoods) && QuestItems.isQuestItemsHasOnlineRecognition(qcat.getiD()) == 0 && isMasterCategory) {
                            QuestItems dqPanel = new QuestItems();
                            dqPanel.isHeader = true;
                            dqPanel.isPanelDown = true;
                            dqPanel.questCategoryID = qcat.getiD();
                            dqPanel.name = qcat.getName();

                            // isAddUser is taken from the first question's eq_order. A failure
                            // leaves the field at its default.
                            try {
                                dqPanel.isAddUser = categoryItems.get(0).eq_order > 0;
                            } catch (Exception ex) {
                            }
                            selectedList.add(dqPanel);
                        }
                    }
                }
                break;
        }


        // A new adapter is built on every refresh. For a row with an answer, the click listener
        // first loads that question's comment list, then the comment text and the keyboard panel
        // for the answer format. Only then does it store the holder, answer and question as the
        // processed ones. For a row without an answer, it shows the info_q layout with the
        // question name and hides the comment box.
        questionAdapter = new QuestionAdapter(selectedList, new QuestionAdapter.QuestClickListener() {
            @Override
            public void onQuestClickListener(QuestionAdapter.QuestViewHolder holderItem, int position, QuestItems qItem, QuestAnswers finalAnswer) {
                try {
                    if (finalAnswer != null) {
                        setTextListenerSavingToDBComment(commentsTextView, qItem);
                        commentsTextView.setText(finalAnswer.getComments());
                        setInputTextByType(qItem, holderItem, finalAnswer);
                        currentAnswerView = holderItem;
                        setProcessedQuestionAnswer(finalAnswer);
                        setProcessedQuestion(qItem);

                        commentsTextView.setText(finalAnswer.getComments());

                    } else {
                        bottomPanel.removeAllViews();
                        commentsTextView.setVisibility(View.GONE);
                        View view = getLayoutInflater().inflate(R.layout.info_q, null);
                        bottomPanel.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        TextView tv = view.findViewById(R.id.qname);
                        tv.setText(qItem.name);
                    }
                } catch (Exception ex) {
                    ErrorHandler.catchError(ex);
                }

            }

            @Override
            public void onShowItemDetail(int position, QuestItems qItem, QuestAnswers finalAnswer, ViewGroup parent, QuestionAdapter.QuestViewHolder holderItem) {

                showDetailItem(qItem, finalAnswer, parent, holderItem);
            }

            @Override
            public void onShowCameraActivity(int position, QuestItems qItem, String filename) {
                showCameraActivity(qItem, filename);
            }

            @Override
            public void onCopyCategory(int position, QuestItems qItem) {
                copyBlockQuestionsByCategory(position, qItem);
            }

            @Override
            public void onRemoveCategory(int position, QuestItems qItem) {
                removeBlockQuestionsByCategory(position, qItem);
            }

        }, this.sharedPref.getBoolean("gridCheckBoxAim", true),
                this.sharedPref.getBoolean("gridCheckBoxLastAnswer", false),
                this.sharedPref.getBoolean("gridCheckBoxAimFirst", true),
                this.isLastByVisit, this.lastVisitTime, false);
        // The adapter receives the three display preferences, the last-visit mode and time, and
        // then the header object loaded by id.
        questionAdapter.setQuestHeader(QuestHeaders.getGhById(qHeader));

        quest_recycler_view.setAdapter(questionAdapter);

        // select the last clicked row again
        final Handler handler = new Handler(Looper.getMainLooper());

        handler.postDelayed(() -> {
            try {
                // lastPosition is 0 unless setAnswerOnlineRec stored a position. The 10 ms delay
                // lets the RecyclerView lay out first. findViewHolderForAdapterPosition returns
                // null for rows that are not laid out, and then nothing is clicked.
                final RecyclerView.ViewHolder selectedViewHolder = quest_recycler_view.findViewHolderForAdapterPosition(lastPosition);
                if (selectedViewHolder != null) {
                    selectedViewHolder.itemView.findViewById(R.id.tableRowQuest).callOnClick();
                }
                if (pd != null && pd.isShowing()) {
                    pd.cancel();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }, 10);

        try {

            // An empty result, for example a search with no match, clears the keyboard panel and
            // hides the comment box. Otherwise the comment box is shown again.
            if (questItemsList.size() == 0) {
                bottomPanel.removeAllViews();
                commentsTextView.setVisibility(View.GONE);
            } else {
                commentsTextView.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * One-time setup after onCreate's delay. It loads the autofill type, the last visit time and
     * the header's default filter. It wires the comment box, creates an answer row for every
     * listed question, builds the same grouped list as fillData, installs the adapter, wires the
     * up/down buttons and finally clicks row 0.
     */
    private void initGrid() {

        try {

            showProgressDialog();

            try {
                autofillAnswerTypeId = QuestHeaders.getQuestHeaderAutofillAnswerTypeId(qHeader);
                lastVisitTime = LastAnswers.getLastVisitTime(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID(), qHeader);
                this.currentSwipeIndicator = QuestHeaders.getDefFilterByHeader(qHeader);
                // The title reads as filter name and grouping name, for example an all-questions
                // label followed by the by-category label in parentheses. Every filter and
                // grouping change rebuilds it the same way.
                title_filter.setText(String.format("%s (%s)", this.mResourcesFilters[this.currentSwipeIndicator], mResourcesGrpr[this.currentGroper]));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);

            commentsTextView.setAdapter(this.commentAdapter);
            quest_recycler_view.setLayoutManager(layoutManager);
            quest_recycler_view.setVerticalScrollbarPosition(RecyclerView.VERTICAL);

            // Задаем декоратор вручную
            DividerItemDecoration itemDecorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL) {

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                        outRect.setEmpty();
                    } else {
                        super.getItemOffsets(outRect, view, parent, state);
                    }
                }

            };

            Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.quest_divider);
            if (dividerDrawable != null) {
                itemDecorator.setDrawable(dividerDrawable);
            }


            quest_recycler_view.addItemDecoration(itemDecorator);


            // Saves the typed comment on the search or done IME action or on an Enter key-down. It
            // returns false so the text view still handles the action itself.
            commentsTextView.setOnEditorActionListener((v, actionId, event) -> {
                try {

                    if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                            || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {


                        updateCommentByItemInDB(v.getText().toString());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return false;
            });


            // Picking the other-reason entry clears the box and opens a free-text dialog limited
            // to 1000 characters, whose result is saved and shown. Any other entry is saved as the
            // comment at once.
            commentsTextView.setOnItemClickListener((parent, view, position, id) -> {

                if (commentAdapter.getNames().get(position).equals(getString(R.string.other_reas_comments))) {

                    commentsTextView.setText("");

                    new MaterialDialog.Builder(ReportingActivityGrid.this)
                            .contentColor(getResources().getColor(R.color.text_opacity90_black))
                            .content(R.string.comment_to_answer)
                            .cancelable(false)
                            .inputRange(0, 1000)
                            .positiveText(getResources().getString(R.string.ok))
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .input(getString(R.string.comment_to_answer), "", (dialogCom, input) -> {
                                commentsTextView.setText(input);
                                updateCommentByItemInDB(input.toString());
                                commentsTextView.requestFocus();
                            }).show();

                } else {
                    updateCommentByItemInDB(commentAdapter.getNames().get(position));
                }
            });

            // filter(null) resets the adapter's filter, so a click shows every predefined comment,
            // not only the ones matching the current text.
            commentsTextView.setOnClickListener(v -> {
                commentsTextView.requestFocus();
                if (commentAdapter != null && commentAdapter.getNames().size() > 0) {
                    commentAdapter.getFilter().filter(null);
                    commentsTextView.showDropDown();
                }
            });
            // setThreshold(0) lets the dropdown open with no text typed. The original key listener
            // is kept for setTextListenerSavingToDBComment to restore.
            keyListenerComment = commentsTextView.getKeyListener();
            commentsTextView.setThreshold(0);

            QuestItems.QuestItemsList selectedList = new QuestItems.QuestItemsList();

            QuestItems.QuestItemsList questItemsList = QuestItems.getQuestItemsByCurrentTTorChannel(qHeader, searchText, currentSwipeIndicator);
            QuestCategories.QuestCategoriesList listIn = QuestCategories.getAllQuestCategoriesList(qHeader, currentGroper);
            // create missing answers in advance
            for (QuestItems qItem : questItemsList) {
                qItem.setAutofillAnswer(autofillAnswerTypeId, lastVisitTime);
                QuestAnswers answ = QuestAnswers.findAnswerByVisitAndQuest(qItem.getiD());
                if (answ == null) {
                    answ = new QuestAnswers(qItem.getiD(), false, null, qItem.obligatoryFlag == 1);
                    answ.insertAnswerToDb(2);
                }
            }
            // Same grouping rules as in fillData. currentGroper decides which field of the
            // question is compared with the ids in listIn.
            switch (this.currentGroper) {
                default:
                    for (QuestItems qItemNoCat : questItemsList) {
                        if (qItemNoCat.questCategoryID.equals(""))
                            selectedList.add(qItemNoCat);
                    }
                    // тут все категории анкеты
                    for (QuestCategories qcat : listIn) {
                        QuestItems dq = null;
                        boolean addDq = false;
                        int count = 0;
                        for (QuestItems question : questItemsList) {
                            if (question.questCategoryID.equals(qcat.getiD())) {
                                if (!addDq) {
                                    dq = new QuestItems();
                                    dq.isHeader = true;
                                    dq.name = qcat.getName();
                                    selectedList.add(dq);
                                    addDq = true;
                                }
                                selectedList.add(question);
                                count++;
                            }
                            if (dq != null)
                                dq.name = String.format("%s (%s)", dq.name, String.valueOf(count));
                        }
                    }
                    break;
                case 1:
                    for (QuestItems qItemNoCat : questItemsList) {
                        if (qItemNoCat.getBrand() == null || qItemNoCat.getBrand().equals(""))
                            selectedList.add(qItemNoCat);
                    }
                    // тут все категории анкеты
                    for (QuestCategories qcat : listIn) {
                        QuestItems dq = null;
                        boolean addDq = false;
                        int count = 0;
                        for (QuestItems question : questItemsList) {
                            if (question.getBrand() != null && !question.getBrand().isEmpty()) {
                                if (question.getBrand().equals(qcat.getiD())) {
                                    if (!addDq) {
                                        dq = new QuestItems();
                                        dq.isHeader = true;
                                        dq.name = qcat.getName();
                                        selectedList.add(dq);
                                        addDq = true;
                                    }
                                    selectedList.add(question);
                                    count++;
                                }
                            }
                        }
                        if (dq != null)
                            dq.name = String.format("%s (%s)", dq.name, String.valueOf(count));
                    }
                    break;
                case 2:
                    for (QuestItems qItemNoCat : questItemsList) {
                        if (qItemNoCat.getCategory() == null || qItemNoCat.getCategory().equals(""))
                            selectedList.add(qItemNoCat);
                    }
                    // тут все категории анкеты
                    for (QuestCategories qcat : listIn) {
                        QuestItems dq = null;
                        boolean addDq = false;
                        int count = 0;
                        for (QuestItems question : questItemsList) {
                            if (question.getCategory() != null && !question.getCategory().isEmpty()) {
                                if (question.getCategory().equals(qcat.getiD())) {
                                    if (!addDq) {
                                        dq = new QuestItems();
                                        dq.isHeader = true;
                                        dq.name = qcat.getName();
                                        selectedList.add(dq);
                                        addDq = true;
                                    }
                                    selectedList.add(question);
                                    count++;
                                }
                            }
                        }
                        if (dq != null)
                            dq.name = String.format("%s (%s)", dq.name, String.valueOf(count));
                    }

                    break;
                case 0:
                    for (QuestItems qItemNoCat : questItemsList) {
                        if (qItemNoCat.questCategoryID.equals(""))
                            selectedList.add(qItemNoCat);
                    }
                    // тут все категории анкеты
                    for (QuestCategories qcat : listIn) {

                        ArrayList<QuestItems> categoryItems = (ArrayList<QuestItems>)
                                CollectionUtils.select(questItemsList, item -> item.questCategoryID.equals(qcat.getiD()));

                        if (categoryItems != null && categoryItems.size() > 0) {
                            QuestItems dq = new QuestItems();
                            dq.isHeader = true;
                            dq.name = String.format("%s (%s)", qcat.getName(), String.valueOf(categoryItems.size()));
                            selectedList.add(dq);
                            selectedList.addAll(categoryItems);
                            // only the last copy of a repeating category gets the add panel
                            boolean isMasterCategory;
                            try {
                                ArrayList<QuestCategories> categoryCopies = (ArrayList<QuestCategories>)
                                        CollectionUtils.select(listIn, itemCat -> itemCat.getiD().contains(qcat.getiD().split("\\++")[0]));
                                isMasterCategory = qcat.getiD().equals(categoryCopies.get(categoryCopies.size() - 1).getiD());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                isMasterCategory = true;
                            }
                            if (
                                    qcat.isRepeatingCategory() &&
                                            (!LocalSettings.isDisableObligatorySteps() || !isQHbyGoods) &&
                                            QuestItems.isQuestItemsHasOnlineRecognition(qcat.getiD()) == 0 &&
                                            isMasterCategory

                            ) {
                                QuestItems dqPanel = new QuestItems();
                                dqPanel.isHeader = true;
                                dqPanel.isPanelDown = true;
                                dqPanel.questCategoryID = qcat.getiD();
                                dqPanel.name = qcat.getName();

                                try {
                                    dqPanel.isAddUser = categoryItems.get(0).eq_order > 0;
                                } catch (Exception ex) {
                                }

                                selectedList.add(dqPanel);
                            }
                        }

                    }
                    break;
            }


            // Same click handling as in fillData, except that here the info_q layout fills the
            // panel's height and exceptions are not caught inside the listener.
            questionAdapter = new QuestionAdapter(selectedList, new QuestionAdapter.QuestClickListener() {
                @Override
                public void onQuestClickListener(QuestionAdapter.QuestViewHolder holderItem, int position, QuestItems qItem, QuestAnswers finalAnswer) {
                    if (finalAnswer != null) {
                        setTextListenerSavingToDBComment(commentsTextView, qItem);
                        commentsTextView.setText(finalAnswer.getComments());
                        setInputTextByType(qItem, holderItem, finalAnswer);
                        currentAnswerView = holderItem;
                        setProcessedQuestionAnswer(finalAnswer);
                        setProcessedQuestion(qItem);

                        commentsTextView.setText(finalAnswer.getComments());
                    } else {
                        bottomPanel.removeAllViews();
                        commentsTextView.setVisibility(View.GONE);
                        View view = getLayoutInflater().inflate(R.layout.info_q, null);
                        bottomPanel.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        TextView tv = view.findViewById(R.id.qname);
                        tv.setText(qItem.name);

                    }

                }

                @Override
                public void onShowItemDetail(int position, QuestItems qItem, QuestAnswers finalAnswer, ViewGroup parent, QuestionAdapter.QuestViewHolder holderItem) {

                    showDetailItem(qItem, finalAnswer, parent, holderItem);
                }

                @Override
                public void onShowCameraActivity(int position, QuestItems qItem, String filename) {
                    showCameraActivity(qItem, filename);
                }

                @Override
                public void onCopyCategory(int position, QuestItems qItem) {
                    copyBlockQuestionsByCategory(position, qItem);
                }

                @Override
                public void onRemoveCategory(int position, QuestItems qItem) {
                    removeBlockQuestionsByCategory(position, qItem);
                }

            }, this.sharedPref.getBoolean("gridCheckBoxAim", true),
                    this.sharedPref.getBoolean("gridCheckBoxLastAnswer", false),
                    this.sharedPref.getBoolean("gridCheckBoxAimFirst", true),
                    this.isLastByVisit, this.lastVisitTime, false);
            questionAdapter.setQuestHeader(QuestHeaders.getGhById(qHeader));

            quest_recycler_view.setAdapter(questionAdapter);

            // Up and down start from getClickPosition, so they move one row from whichever row was
            // clicked last. The target is scrolled into view and clicked if its holder is already
            // laid out.
            buttonLineUp.setOnClickListener(v -> {
                currentPosition = questionAdapter.getClickPosition();
                currentPosition--;
                quest_recycler_view.scrollToPosition(currentPosition);
                final RecyclerView.ViewHolder selectedViewHolder = quest_recycler_view.findViewHolderForAdapterPosition(currentPosition);
                if (selectedViewHolder != null) {
                    selectedViewHolder.itemView.findViewById(R.id.tableRowQuest).callOnClick();
                }
            });
            buttonLineDown.setOnClickListener(v -> {
                currentPosition = questionAdapter.getClickPosition();
                currentPosition++;
                quest_recycler_view.scrollToPosition(currentPosition);
                final RecyclerView.ViewHolder selectedViewHolder = quest_recycler_view.findViewHolderForAdapterPosition(currentPosition);
                if (selectedViewHolder != null) {
                    selectedViewHolder.itemView.findViewById(R.id.tableRowQuest).callOnClick();
                }
            });
            Handler handler = new Handler(Looper.getMainLooper());
            // After the first build, row 0 is clicked so its keyboard panel and comment box are
            // ready, and the loading dialog opened at the start of initGrid is closed.
            handler.postDelayed(() -> {
                final RecyclerView.ViewHolder selectedViewHolder = quest_recycler_view.findViewHolderForAdapterPosition(0);
                if (selectedViewHolder != null) {
                    selectedViewHolder.itemView.findViewById(R.id.tableRowQuest).callOnClick();
                }

                if (pd != null && pd.isShowing()) {
                    pd.cancel();
                }
            }, 10);


        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }

    }

    /**
     * Before the menu is shown, the adapter releases the slave questions of the selected master.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (questionAdapter != null) questionAdapter.forceDisableSlavesForSelectedMasterQI();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        try {
            // The menu is kept in menu_q for the handlers that enable or show items later. The
            // answer-menu, copy-last and help items depend on LocalSettings and the help dialog.
            // Any failure is ignored and the menu is still shown.
            menu_q = menu;

            getMenuInflater().inflate(R.menu.menu_questionare_taks_edit_grid, menu);

            menu.findItem(R.id.action_categories).setVisible(LocalSettings.isEnableAnswerMenu());
            menu.findItem(R.id.action_categories_comment).setVisible(LocalSettings.isEnableAnswerMenu());
            menu.findItem(R.id.action_copy_last).setVisible(LocalSettings.isEnableCopyLastAnswers());
            // only one of the options is enabled: last answer overall or within this visit
            menu_q.findItem(R.id.itemDoneLast).setEnabled(this.isLastByVisit);
            menu_q.findItem(R.id.itemDoneLastByVis).setEnabled(!this.isLastByVisit);

            menu_q.findItem(R.id.action_show_last_ans).setVisible(this.sharedPref.getBoolean("gridCheckBoxLastAnswer", false));

            if (questionnaireHelpDialog.checkIsDialogValid())
                menu_q.findItem(R.id.action_help).setVisible(true);

        } catch (Exception ex) {
        }

        return true;
    }

    /**
     * Column settings dialog. Each checkbox or radio change is written to the preferences at once
     * and marks isValueChange. Apply refreshes the grid and redoes the header visibility only when
     * something changed. autoDismiss is off, so both buttons close the dialog explicitly.
     */
    public void gridSettingsDialog() {
        try {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.customView(R.layout.layout_dialog_columls_grid, true);
            builder.positiveText(R.string.apply_as);
            builder.negativeText(R.string.cancelist);
            builder.autoDismiss(false);
            builder.canceledOnTouchOutside(false);
            builder.cancelable(false);

            MaterialDialog dialog = builder.show();
            builder.onNegative((clickedDialog, which) -> dialog.dismiss());
            // One-element arrays let the listener lambdas change these values, since lambdas can
            // only capture effectively final locals.
            final boolean[] isValueChange = {false};
            View view = dialog.getCustomView();


            boolean[] checkedItemsAim = {this.sharedPref.getBoolean("gridCheckBoxAim", true), this.sharedPref.getBoolean("gridCheckBoxAimFirst", true)}; // Первый столбик = аим
            boolean[] checkedItemsLastAnswer = {this.sharedPref.getBoolean("gridCheckBoxLastAnswer", false), this.sharedPref.getBoolean("gridCheckBoxLastAnswerFirst", false)}; // Второй столбик = ласт ансвер
            if (view != null) {
                RadioButton rbAim = view.findViewById(R.id.radioButtonAim);
                RadioButton rbAnswer = view.findViewById(R.id.radioButtonAnswer);
                CheckBox cbAim = view.findViewById(R.id.checkBoxAim);
                CheckBox cbLastAnswer = view.findViewById(R.id.checkBoxLastAnswer);
                cbAim.setChecked(checkedItemsAim[0]);
                cbLastAnswer.setChecked(checkedItemsLastAnswer[0]);
                if (checkedItemsAim[1]) rbAim.setChecked(true);
                else rbAnswer.setChecked(true);

                // The radio buttons store the aim-first and last-answer-first flags. Choosing one
                // unchecks the other, so each change writes its own key.
                rbAim.setOnCheckedChangeListener((buttonView, isChecked) -> {

                    this.sharedPref.edit().putBoolean("gridCheckBoxAimFirst", isChecked).apply();
                    isValueChange[0] = true;
                });

                rbAnswer.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    this.sharedPref.edit().putBoolean("gridCheckBoxLastAnswerFirst", isChecked).apply();
                    isValueChange[0] = true;
                });


                cbAim.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    checkedItemsAim[0] = isChecked;
                    this.sharedPref.edit().putBoolean("gridCheckBoxAim", isChecked).apply();
                    isValueChange[0] = true;
                });

                cbLastAnswer.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    checkedItemsLastAnswer[0] = isChecked;

                    this.sharedPref.edit().putBoolean("gridCheckBoxLastAnswer", isChecked).apply();
                    isValueChange[0] = true;
                    // The show-last-answer menu item follows the checkbox right away, before
                    // Apply. This assumes menu_q is already set.
                    menu_q.findItem(R.id.action_show_last_ans).setVisible(isChecked);
                });
            }


            // Apply mirrors the visibility logic of onCreate. q_aim_header is rebound to the
            // header that matches the aim-first flag before the aim and last-answer columns are
            // shown or hidden.
            builder.onPositive((dialog1, which) -> {
                if (isValueChange[0]) {
                    setData();

                    Toast.makeText(this, "Refreshed", Toast.LENGTH_SHORT).show();
                    // зависимость друг от друга.
                    if (!sharedPref.getBoolean("gridCheckBoxAimFirst", true)) {
                        q_aim_header.setVisibility(View.GONE);
                        aim_line_spacer_header.setVisibility(View.GONE);
                        View aim_last = findViewById(R.id.aim_last);
                        aim_last.setVisibility(View.VISIBLE);
                        View q_aim_header_last = findViewById(R.id.q_aim_header_last);
                        q_aim_header_last.setVisibility(View.VISIBLE);
                        q_aim_header = findViewById(R.id.q_aim_header_last);
                    } else {
                        q_aim_header = findViewById(R.id.q_aim_header);
                        View q_aim_header_last = findViewById(R.id.q_aim_header_last);
                        q_aim_header_last.setVisibility(View.GONE);
                        findViewById(R.id.aim_last).setVisibility(View.GONE);
                        q_aim_header.setVisibility(View.VISIBLE);
                        last_answer_line.setVisibility(View.GONE);

                    }
                    if (checkedItemsLastAnswer[0]) {
                        q_last_answer.setVisibility(View.VISIBLE);
                        last_answer_line.setVisibility(View.VISIBLE);
                    } else {
                        q_last_answer.setVisibility(View.GONE);
                        last_answer_line.setVisibility(View.GONE);

                    }
                    if (checkedItemsAim[0]) {
                        q_aim_header.setVisibility(View.VISIBLE);
                        aim_line_spacer_header.setVisibility(View.VISIBLE);

                        if (!sharedPref.getBoolean("gridCheckBoxAimFirst", true)) {
                            aim_line_spacer_header.setVisibility(View.GONE);
                        }
                    } else {
                        q_aim_header.setVisibility(View.GONE);
                        aim_line_spacer_header.setVisibility(View.GONE);
                    }
                }
                dialog.dismiss();
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_categories:
                showCategoriesDialog(false);
                return true;
            case R.id.action_categories_comment:
                showCategoriesDialog(true);
                return true;

            case R.id.action_column_set:
                gridSettingsDialog();
                return true;

            case R.id.action_copy_last:
                showCopyDialog();
                return true;

            // Shows or hides the search panel.
            case R.id.action_elapsed:

                if (searchPanel.getVisibility() == View.GONE) {
                    searchPanel.setVisibility(View.VISIBLE);
                } else {
                    searchPanel.setVisibility(View.GONE);
                }
                return true;

            case R.id.action_files:

                Intent intentfile = new Intent(this, MyFilesActivity.class);
                intentfile.putExtra("files_hierarchy_type", "from_ank");

                startActivity(intentfile);

                return true;

            case R.id.action_help:
                questionnaireHelpDialog.showHelpDialog(this);
                return true;

            // Done: once the adapter has finished its master/slave update, every required question
            // is checked. An empty message means all required answers exist; otherwise the message
            // is shown and the activity stays open.
            case R.id.action_preview_done:
                questionAdapter.updateIfSelectedByMasterSlave(() -> {
                    String techErrorMessage = QuestHelper.checkAllRequiredQuestionAnsw(qHeader, false);

                    if (TextUtils.isEmpty(techErrorMessage)) {

                        RenbevioContext.getInstance().setCurrentStepDone();
                        // пользователь проверил данные анкеты и делает Done для задания
                        try {
                            // With obligatory steps disabled, the visit menu is hidden once every
                            // questionnaire is done. RenbevioContext's context must be the
                            // StartActivity here; any other class throws, and the rest of this
                            // block is skipped.
                            if (LocalSettings.isDisableObligatorySteps() && StepsLogs.ifDoneQh()) {
                                Menu menu = ((StartActivity) RenbevioContext.getInstance().getContext()).getMenu();
                                menu.findItem(R.id.visit_menu).setVisible(false);
                            }

                            // If questions still lack answers, a warning shows how many. OK hides
                            // the visit menu, deletes answers with empty text together with their
                            // photos, and finishes. Cancel switches to filter 6, without answer
                            // but with comment or photo, so the user sees those rows.
                            int q_items_not_done = QuestAnswers.getCountItemWithoutAnswers(qHeader, RenbevioContext.getInstance().getCurrentVisit().getId());
                            if (q_items_not_done > 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                builder.setTitle(getString(R.string.warnning));

                                builder.setMessage(getString(R.string.dialog_count_answer) + q_items_not_done + "\n" + getString(R.string.dialog_message_delete_answer));

                                builder.setPositiveButton(R.string.ok, (dialog, which) -> {
                                    Menu menu = ((StartActivity) RenbevioContext.getInstance().getContext()).getMenu();
                                    menu.findItem(R.id.visit_menu).setVisible(false);
                                    deleteNotFullAnswers();
                                    finish();
                                }).setNegativeButton(R.string.cancel, (dialog, id1) -> {
                                    currentSwipeIndicator = 6;
                                    title_filter.setText(String.format("%s (%s)", this.mResourcesFilters[6], mResourcesGrpr[currentGroper]));
                                    setData();
                                    dialog.cancel();
                                }).show();

                            } else {
                                // Nothing left unanswered: the visit menu is hidden, empty answers
                                // are removed and the activity finishes.
                                Menu menu = ((StartActivity) RenbevioContext.getInstance().getContext()).getMenu();
                                menu.findItem(R.id.visit_menu).setVisible(false);
                                deleteEmptyAnswers();
                                finish();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                        // This also runs right after the warning dialog is shown, before the user
                        // picks a button, and when the try block threw.
                        deleteEmptyAnswers();
                    } else {
                        notQAnsweredMessage(techErrorMessage);
                    }

                });

                return true;
            case R.id.action_share:
                shareQ();
                return true;

            // The filter items map to fixed indices in mResourcesFilters: aim 5, all 0, done 3,
            // obligatory 1, with last answer 2, without answer 4. Each updates the title and
            // rebuilds.
            case R.id.filter_menu_aim:
                this.currentSwipeIndicator = 5;
                title_filter.setText(String.format("%s (%s)", this.mResourcesFilters[this.currentSwipeIndicator], mResourcesGrpr[this.currentGroper]));
                setData();
                return true;

            case R.id.itemAll:
                this.currentSwipeIndicator = 0;
                title_filter.setText(String.format("%s (%s)", this.mResourcesFilters[this.currentSwipeIndicator], mResourcesGrpr[this.currentGroper]));
                setData();
                return true;

            // The two last-answer items are mutually exclusive. Each stores last_answ_by_visit,
            // disables itself, enables the other and rebuilds so the adapter shows the chosen kind
            // of last answer.
            case R.id.itemDoneLast:
                this.sharedPref.edit().putBoolean("last_answ_by_visit", false).apply();
                menu_q.findItem(R.id.itemDoneLast).setEnabled(false);
                menu_q.findItem(R.id.itemDoneLastByVis).setEnabled(true);
                this.isLastByVisit = false;
                setData();
                return true;

            case R.id.itemDoneLastByVis:
                this.sharedPref.edit().putBoolean("last_answ_by_visit", true).apply();
                menu_q.findItem(R.id.itemDoneLast).setEnabled(true);
                menu_q.findItem(R.id.itemDoneLastByVis).setEnabled(false);
                this.isLastByVisit = true;
                setData();
                return true;

            case R.id.itemDoneQ:
                this.currentSwipeIndicator = 3;
                title_filter.setText(String.format("%s (%s)", mResourcesFilters[this.currentSwipeIndicator], mResourcesGrpr[this.currentGroper]));
                setData();
                return true;

            case R.id.itemObligatory:
                this.currentSwipeIndicator = 1;
                title_filter.setText(String.format("%s (%s)", this.mResourcesFilters[this.currentSwipeIndicator], mResourcesGrpr[this.currentGroper]));
                setData();
                return true;

            case R.id.itemWitAnsw:
                this.currentSwipeIndicator = 2;
                title_filter.setText(String.format("%s (%s)", mResourcesFilters[this.currentSwipeIndicator], mResourcesGrpr[this.currentGroper]));
                setData();
                return true;

            case R.id.itemWitoutAnsw:
                this.currentSwipeIndicator = 4;
                title_filter.setText(String.format("%s (%s)", this.mResourcesFilters[this.currentSwipeIndicator], mResourcesGrpr[this.currentGroper]));
                setData();
                return true;


            // The grouping items save DefGroper so that onCreate restores the choice next time.
            // Each opens the loading dialog, which fillData closes.
            case R.id.item_by_brand:

                showProgressDialog();
                this.currentGroper = 1;
                this.sharedPref.edit().putInt("DefGroper", this.currentGroper).apply();
                title_filter.setText(String.format("%s (%s)", this.mResourcesFilters[this.currentSwipeIndicator], mResourcesGrpr[this.currentGroper]));
                setData();
                return true;

            case R.id.item_by_cat_id:
                showProgressDialog();
                this.currentGroper = 0;
                this.sharedPref.edit().putInt("DefGroper", this.currentGroper).apply();
                title_filter.setText(String.format("%s (%s)", this.mResourcesFilters[this.currentSwipeIndicator], mResourcesGrpr[this.currentGroper]));
                setData();
                return true;

            case R.id.item_by_cat_prod:
                showProgressDialog();
                this.currentGroper = 2;
                this.sharedPref.edit().putInt("DefGroper", this.currentGroper).apply();
                title_filter.setText(String.format("%s (%s)", this.mResourcesFilters[this.currentSwipeIndicator], mResourcesGrpr[this.currentGroper]));
                setData();
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shares a plain-text summary through the system chooser: point name, street address, screen
     * title, the result of getAllAboveAimQ for this header, a blank line, then user name and
     * phone. In guide mode a blocking guide dialog is shown instead.
     */
    private void shareQ() {

        try {
            if (SharedStorage.getBoolean(RenbevioContext.getInstance().getContext(), "guide_mode", false)) {
                GuideModeDialog.showBlockingGuideDialog(this);
                return;
            }

                // The platform line separator joins the parts. It appears twice before the user
                // part, which leaves a blank line.
                String middlePart = System.getProperty("line.separator");
                String firstPart = RenbevioContext.getInstance().getCurrentPointOfSale().getName();
                String secondPart = RenbevioContext.getInstance().getCurrentPointOfSale().getStreetAddress();
                String thirdPart = String.valueOf(getTitle());
                String fourPart = String.valueOf(QuestHelper.getAllAboveAimQ(qHeader));
                String fivePart = RenbevioContext.getInstance().getUserRenbevio().getUserName() + ", " + RenbevioContext.getInstance().getUserRenbevio().getPhone();
                String messageToShare = firstPart + middlePart
                        + secondPart + middlePart + thirdPart + middlePart + fourPart + middlePart + middlePart + fivePart;

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, messageToShare);
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, getString(R.string.share_q_mes)));



        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reuses one non-cancelable dialog and shows it again when it already exists. Several
     * callbacks cancel it later, so repeated calls only reopen the same dialog.
     */
    private synchronized void showProgressDialog() {
        if (pd == null) {
            pd = new ProgressDialog(this);
            pd.setTitle(getResources().getString(R.string.dialog_load));
            pd.setMessage(getResources().getString(R.string.dialog_load_text));
            pd.setCancelable(false);
            pd.show();
        } else {
            pd.show();
        }
    }

    /**
     * Goes through every question of the header, with filter 0 and no search, and deletes this
     * visit's answer only when the answer text and comment are both null or empty and the question
     * has no photo.
     */
    private void deleteEmptyAnswers() {


        QuestItems.QuestItemsList QuestItemsList = QuestItems.getQuestItemsByCurrentTTorChannel(qHeader, null, 0);
        for (QuestItems question : QuestItemsList) {
            QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(question.iD);
            if (answer != null) {
                String answerText = answer.getAnswer();

                if ((answerText == null || answerText.equals(""))
                        && (answer.getComments() == null || answer.getComments().equals(""))
                        && Files.getCountOfPhotosByQuestAndVisit(question.iD) == 0) {
                    answer.deleteAnswerInDb();
                }
            }
        }
    }

    /**
     * Deletes every answer whose text is empty, whatever its comment. When the question has photos
     * for this visit, the photo files of that answer are also deleted from storage and their
     * database rows removed.
     */
    private void deleteNotFullAnswers() {


        QuestItems.QuestItemsList QuestItemsList = QuestItems.getQuestItemsByCurrentTTorChannel(qHeader, null, 0);

        for (QuestItems question : QuestItemsList) {

            QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(question.iD);

            if (answer != null && answer.getAnswer().equals("")) {

                answer.deleteAnswerInDb();

                if (Files.getCountOfPhotosByQuestAndVisit(question.iD) > 0) {

                    ArrayList<Files> lf = Files.getFilesOfPhotosByAnswID(answer.getID());

                    for (int i = 0; i < lf.size(); i++) {
                        FileUtils.deleteFile(new File(lf.get(i).getFilePath()));
                        Files.deleteFileFromDbByUrl(lf.get(i).getFilePath());
                    }
                }
            }
        }
    }

    /**
     * For a photo question (format 10), once the last photo is removed the answer is cleared in
     * memory, in the database, in the row and in the dialog field. An obligatory question's name
     * then gets the colour for a missing answer again.
     */
    private void updateQT10DeletePhotos(View rootView) {
        try {

            if (getProcessedQuestion().getAnswerFormatID().equals("10")) {
                AutoCompleteTextView et = rootView.findViewById(R.id.input_answer);
                getProcessedQuestionAnswer().setAnswer("");
                getProcessedQuestionAnswer().updateAnswerInDb("");
                currentAnswerView.answer.setText("");
                et.setText("");
                if (getProcessedQuestion().obligatoryFlag == 1)
                    currentAnswerView.qname.setTextColor(Color.parseColor("#EF5350"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * After a photo is saved for a format-10 question, its answer becomes 1 in memory, in the
     * database and in the row, and the name colour changes to the answered one.
     * online_recognition_last_pick_answer is cleared so setAnswerOnlineRec does not apply it
     * again.
     */
    private void updateQT10(QuestItems question, QuestAnswers answer, QuestionAdapter.QuestViewHolder holderItem) {

        if (question != null && question.getAnswerFormatID().equals("10")) {
            answer.setAnswer("1");
            answer.updateAnswerInDb("1");
            holderItem.answer.setText("1");
            holderItem.qname.setTextColor(Color.parseColor("#90000000"));

            SharedStorage.setString(RenbevioContext.getInstance().getContext(), "online_recognition_last_pick_answer", "");

        }
    }

    /**
     * Updates an answer known only by id: a bare QuestAnswers carrying only that id performs the
     * database update to 1. Blank ids are ignored.
     */
    private void updateQT10ById(String questAnswerId) {
        if (questAnswerId.trim().length() > 0) {
            QuestAnswers answ = new QuestAnswers();
            answ.setID(questAnswerId);
            answ.updateAnswerInDb("1");
            SharedStorage.setString(RenbevioContext.getInstance().getContext(), "online_recognition_last_pick_answer", "");
        }
    }

    /**
     * Handles results from the system camera, CameraActivity, PicturePreviewActivity and the
     * barcode scanner. For header types 16 and 8 it returns before any of them is processed.
     * Holder, question and answer are read once from the processed-row fields.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        try {
            int qHeaderTypeId = QuestHeaders.getHeaderTypeID(qHeader);
            if (qHeaderTypeId == 16 || qHeaderTypeId == 8) {
                return;
            }

            QuestionAdapter.QuestViewHolder holderItem = currentAnswerView;
            final QuestItems question = getProcessedQuestion();
            final QuestAnswers answer = getProcessedQuestionAnswer();

            // The system camera writes to the path stored by setPhotoURI before launch. Saving
            // runs on a single-thread executor through ReportingActivityGridRunnable, which calls
            // onPhotoTaken. shutdown lets that one task finish and accepts no more.
            if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {

                String photoPath = null;
                if (questionAdapter != null) {
                    photoPath = questionAdapter.getPhotoURI();
                }

                final List<String> filesList = questionAdapter.getPhotosForRecognition();

                if (photoPath == null) return;
                final String pathF = photoPath;
                final ExecutorService executor = Executors.newSingleThreadExecutor();
                final Handler handler = new Handler(Looper.getMainLooper());
                executor.execute(new ReportingActivityGridRunnable(this, pathF, question, answer, handler, holderItem, filesList));
                executor.shutdown();
            }
            // CameraActivity returns its photos as JSON. processFiles saves the unprocessed ones
            // one after another.
            if (requestCode == REQUEST_IMAGE_CAPTURE_RENBEVIO_CAMERA && resultCode == RESULT_OK) {


                List<CameraResult> filesList = CameraResult.fromJsonToList(intent.getStringExtra("picture_preview_not_pocess_photo_list"));

                if (!(filesList == null || filesList.isEmpty())) {
                    processFiles(filesList, question, answer, holderItem);

                }

            }

            // Any result with data may carry an updated recognition photo list.
            // parseActivityResult returns null when the request code is not the scanner's, so
            // camera results skip the scan branch.
            if (intent != null) {
                ArrayList<String> filesList = intent.getStringArrayListExtra("files_preview_list");
                if (filesList != null)
                    questionAdapter.updatePhotosForRecognition(filesList);

                ZxingOrientResult result = ZxingOrient.parseActivityResult(requestCode, resultCode, intent);
                if (result != null) {

                    String scanResultContents = result.getContents();
                    // A search scan puts the code into the search view with submit set to true,
                    // which triggers onQueryTextSubmit and a filtered rebuild.
                    if (searchScan) {
                        searchScan = false;

                        if (sv != null) {
                            sv.setIconified(false);
                            sv.setQuery(scanResultContents, true);
                        }
                    } else {
                        // A scan for an answer writes the code into the row, the processed answer
                        // and the database. An obligatory question's name is coloured by whether
                        // the answer is now empty.
                        if (currentAnswerView != null) {
                            currentAnswerView.answer.setText(scanResultContents);
                        }
                        getProcessedQuestionAnswer().setAnswer(scanResultContents);
                        getProcessedQuestionAnswer().updateAnswerInDb(scanResultContents);

                        if (getProcessedQuestion().obligatoryFlag == 1) {
                            if (!getProcessedQuestionAnswer().getAnswer().isEmpty()) {

                                currentAnswerView.qname.setTextColor(Color.parseColor("#90000000"));

                            } else {
                                currentAnswerView.qname.setTextColor(Color.parseColor("#EF5350"));
                            }
                        }
                    }
                }
            } else if (requestCode == ZxingOrient.REQUEST_CODE) {
                // the scanner returned no data, so the search flag must be reset
                searchScan = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Saves the photos one at a time by recursion. An unprocessed first entry is saved by an
     * asynchronous PhotoSaver, whose callback removes it and recurses, while a processed first
     * entry is simply dropped. Example with two unprocessed photos A and B: save A, remove it,
     * save B, remove it; that callback empties the list and runs updateQT10 and the indicator
     * update. Those two updates run only in the PhotoSaver callback that empties the list.
     */
    private void processFiles(final List<CameraResult> filesList, final QuestItems question, final QuestAnswers answer, final QuestionAdapter.QuestViewHolder holderItem) {

        if (!filesList.isEmpty() && !filesList.get(0).isProcessed()) {
            (new QuestHelper.PhotoSaver(
                    "saver",
                    filesList.get(0).getPhotoName(),
                    this.getProcessedQuestion(),
                    this.getProcessedQuestionAnswer(),
                    filesList.get(0),
                    () -> {
                        filesList.remove(0);
                        if (filesList.isEmpty()) {
                            this.updateQT10(question, answer, holderItem);
                            if (holderItem != null && holderItem.quest_indicator != null) {
                                holderItem.quest_indicator
                                        .setImageResource(question.getIsOnLineRecognition() ? R.drawable.ic_online_rec_photo_accc : R.drawable.ic_add_a_photo_accc_24dp);
                            }
                        } else {
                            processFiles(filesList, question, answer, holderItem);
                        }
                    }
            )).execute(new Void[0]);
        } else if (!filesList.isEmpty()) {
            filesList.remove(0);
            processFiles(filesList, question, answer, holderItem);
        }

    }

    /**
     * Back asks for confirmation after the adapter's master/slave update. If the current step is
     * already done, the Done flow runs through the action_preview_done menu item; otherwise empty
     * answers are deleted and the activity finishes.
     */
    @Override
    public void onBackPressed() {

        try {
            questionAdapter.updateIfSelectedByMasterSlave(() -> {
                new MaterialDialog.Builder(this)
                        .title(getString(R.string.back))
                        .content(getString(R.string.exit_cur_step))
                        .positiveText(getString(R.string.dialog_base_yes))
                        .negativeText(getResources().getString(R.string.dialog_base_cancel))
                        .onPositive((dialog, which) -> {
                            try {
                                if (RenbevioContext.getInstance().getCurrentStep().isDone()) {

                                    onOptionsItemSelected(menu_q.findItem(R.id.action_preview_done));

                                } else {
                                    deleteEmptyAnswers();
                                    finish();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        })
                        .show();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accessors for the processed question and answer that the row-click listener sets.
     */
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
     * Shows the message from checkAllRequiredQuestionAnsw in a cancelable warning dialog.
     */
    private void notQAnsweredMessage(String techErrorMessage) {
        new MaterialDialog.Builder(this)
                .contentColor(getResources().getColor(R.color.text_opacity90_black))
                .title(getString(R.string.warnning))
                .content(techErrorMessage)
                .cancelable(true)
                .positiveText(getResources().getString(R.string.ok))
                .show();
    }

    /**
     * A worker thread only sends message 1 to hQuestData, so the actual rebuild in fillData is
     * queued on the main thread after events already waiting there. Calls before hQuestData exists
     * do nothing.
     */
    private void setData() {

        try {
            Thread t = new Thread(() -> {
                // отсылаем сообщение главному потоку

                if (hQuestData != null) hQuestData.sendEmptyMessage(1);
            });
            t.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //INPUT TXT

    private void setInputTextByType(QuestItems question, QuestionAdapter.QuestViewHolder holderItem, QuestAnswers finalAnswer) {

        // allows to remove edittext view
        bottomPanel.removeAllViews();
        commentsTextView.setVisibility(View.VISIBLE);
        // Only enabled, non-header questions get a keyboard panel. The answer format id selects
        // the panel: 1 yes/no, 2 and 12 calendar, 3 percent, 4 text, 5 and 6 digits, 7 scanner, 8
        // list, 9 decimal range, 10 photo, 11 integer range. Any other format makes the row's
        // answer field directly editable.
        if (question.isEnabled == 1 && !question.isHeader) {

            switch (question.getAnswerFormatID()) {
                case "1":
                    holderItem.answer.setEnabled(true);
                    new YesNoKey().loadInfoPanel(ReportingActivityGrid.this, holderItem, bottomPanel, question, finalAnswer);

                    break;
                case "5":
                    new DigKey().loadInfoPanel(ReportingActivityGrid.this, holderItem, bottomPanel, question, finalAnswer);
                    break;

                case "4":
                    holderItem.answer.setEnabled(true);
                    holderItem.answer.setTextColor(Color.parseColor("#90000000"));
                    new TextKeyboard().loadInfoPanel(ReportingActivityGrid.this, holderItem, bottomPanel, question, finalAnswer);
                    break;

                case "3":
                    new PercentKey().loadInfoPanel(ReportingActivityGrid.this, holderItem, bottomPanel, question, finalAnswer);
                    break;

                case "2":
                    new CalendarKey().loadInfoPanel(ReportingActivityGrid.this, holderItem, bottomPanel, question, finalAnswer);
                    break;

                case "6":
                    DigKey digKey = new DigKey();
                    digKey.loadInfoPanel(ReportingActivityGrid.this, holderItem, bottomPanel, question, finalAnswer);
                    break;

                case "7":
                    ScanerKey scanKey = new ScanerKey();
                    scanKey.loadInfoPanel(ReportingActivityGrid.this, holderItem, bottomPanel, question, finalAnswer);
                    break;
                case "8":
                    ListKey list_Key = new ListKey();
                    list_Key.loadInfoPanel(ReportingActivityGrid.this, holderItem, bottomPanel, question, finalAnswer);
                    break;

                case "9":
                    RangeKeyboard range_keyboard = new RangeKeyboard();
                    range_keyboard.loadInfoPanelDouble(ReportingActivityGrid.this, holderItem, bottomPanel, question, finalAnswer);
                    break;

                case "10":
                    PhotoKey photoKey = new PhotoKey();
                    photoKey.loadInfoPanel(ReportingActivityGrid.this, holderItem, bottomPanel, question, finalAnswer);
                    break;

                case "11":
                    RangeKeyboard rKeyboard = new RangeKeyboard();
                    rKeyboard.loadInfoPanelInt(ReportingActivityGrid.this, holderItem, bottomPanel, question, finalAnswer);
                    break;
                case "12":
                    new CalendarKey().loadInfoPanel(ReportingActivityGrid.this, holderItem, bottomPanel, question, finalAnswer);
                    break;
                default:
                    holderItem.answer.setTextColor(Color.parseColor("#90000000"));
                    holderItem.answer.setEnabled(true);
                    holderItem.answer.setFocusable(true);
                    holderItem.answer.requestFocus();
                    break;
            }

        }
    }

//COMMENT INPUT

    private void setTextListenerSavingToDBComment(final AutoCompleteTextView tv, final QuestItems qItem) {

        // For enabled, non-header questions this loads the predefined comments of the question's
        // category. It uses the original category from StepsByGoodsLogicCreator when obligatory
        // steps are disabled while working by goods. With predefined comments the box is
        // pick-only; without them the saved key listener restores typing. Disabled questions get a
        // disabled comment box.
        if (qItem.isEnabled != 0 && !qItem.isHeader) {
            tv.setEnabled(true);
            try {
                tv.dismissDropDown();
                ArrayList<String> autoCompleteArray =
                        LocalSettings.isDisableObligatorySteps() && isQHbyGoods ?
                                QuestAnswerComments.getAnswerFormatsNameArrayByCatID(StepsByGoodsLogicCreator.getOriginalCat(qItem.iD)) :
                                QuestAnswerComments.getAnswerFormatsNameArrayByCatID(qItem.getQuestCategoryID());
                if (autoCompleteArray.size() > 0) {
                    tv.setKeyListener(null);

                    if (LocalSettings.enable_edit_qcomments())
                        autoCompleteArray.add(getString(R.string.other_reas_comments));

                    // The other-reason entry is added only when comment editing is enabled. An
                    // empty entry is always appended last, and picking it saves an empty comment
                    // through the item-click listener from initGrid.
                    autoCompleteArray.add("");
                    commentAdapter = new CommentAdapter(this,
                            R.layout.item_comments,
                            autoCompleteArray);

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
                        //CATEGORIES

    /**
     * The accept button of the categories dialog (showCategoriesDialog), run through
     * ReportingActivityGridCategoriesCallback.
     */
    void onCategoriesDialogAccept(AutoCompleteTextView finalEtComments, QuestCategories.QuestCategoriesList array, boolean isComment,
                                  MaterialDialog dialog, String[] sYesNo, MaterialDialog clickedDialog, DialogAction which) {

        // Runs 100 ms after a local progress dialog is shown, so the dialog appears before the
        // database work. If no category is checked, a message is shown. Comment mode sets the
        // comment on every answered question, one with non-empty answer text, in the checked
        // categories. Otherwise a yes/no choice is required and is written to every format-1
        // question of those categories, creating missing answers and adding the comment only when
        // it is non-empty.
        try {
            final ProgressDialog pd = new ProgressDialog(ReportingActivityGrid.this);
            pd.setTitle(getResources().getString(R.string.dialog_load));
            pd.setMessage(getResources().getString(R.string.dialog_load_text));
            pd.setCancelable(false);
            pd.show();
            new Handler().postDelayed(() -> {

                String comment = finalEtComments != null ? finalEtComments.getText().toString() : "";
                int itemCount = 0;
                for (int i = 0; i < array.size(); i++) {
                    if (array.get(i).isChecked()) itemCount++;
                }

                if (itemCount == 0) {
                    new MaterialDialog.Builder(ReportingActivityGrid.this)
                            .content(getString(R.string.not_selected_category))
                            .positiveText(getString(R.string.ok))
                            .canceledOnTouchOutside(false)
                            .cancelable(false)
                            .show();
                    pd.dismiss();
                } else {

                    if (isComment) {
                        for (int i = 0; i < array.size(); i++) {
                            QuestCategories qCat = array.get(i);
                            if (qCat.isChecked()) {
                                for (int j = 0; j < questionAdapter.getQuestions().size(); j++) {
                                    QuestItems adapterQuestion = questionAdapter.getQuestions().get(j);
                                    // Questions are taken from the adapter's current rows, so only
                                    // questions that pass the active filter and search are
                                    // changed. NO_CAT_ID matches questions with an empty category
                                    // id.
                                    if ((!adapterQuestion.isHeader && adapterQuestion.questCategoryID.equals(qCat.getiD()))
                                            || (!adapterQuestion.isHeader && adapterQuestion.questCategoryID.equals("")
                                            && qCat.getiD().equals(NO_CAT_ID))) {

                                        QuestAnswers qa = QuestAnswers.findAnswerByVisitAndQuest(adapterQuestion.getiD());

                                        if (qa != null && !TextUtils.isEmpty(qa.getAnswer())) {
                                            qa.setComments(comment);
                                            qa.updateCommentInDb(comment);
                                        }
                                    }
                                }
                            }
                        }

                        setData();
                        dialog.dismiss();
                        pd.dismiss();
                    } else {
                        // An empty sYesNo means neither Yes nor No was chosen, or Ignore reset it.
                        // Then a toast asks for an answer and nothing is written.
                        if (!sYesNo[0].isEmpty()) {

                            for (int i = 0; i < array.size(); i++) {
                                QuestCategories qCat = array.get(i);
                                if (qCat.isChecked()) {
                                    for (int j = 0; j < questionAdapter.getQuestions().size(); j++) {
                                        QuestItems adapterQuestion = questionAdapter.getQuestions().get(j);
                                        if ((!adapterQuestion.isHeader && adapterQuestion.getAnswerFormatID().equals("1") && adapterQuestion.questCategoryID.equals(qCat.getiD())) ||
                                                (!adapterQuestion.isHeader && adapterQuestion.getAnswerFormatID().equals("1") && adapterQuestion.questCategoryID.equals("") && qCat.getiD().equals(NO_CAT_ID))) {

                                            QuestAnswers qa = QuestAnswers.findAnswerByVisitAndQuest(adapterQuestion.getiD());
                                            if (qa != null) {

                                                qa.setAnswer(sYesNo[0]);
                                                qa.updateAnswerInDb(sYesNo[0]);
                                                if (!comment.isEmpty()) {
                                                    qa.setComments(comment);
                                                    qa.updateCommentInDb(comment);
                                                }

                                            } else {
                                                qa = new QuestAnswers(adapterQuestion.getiD(), false, null, adapterQuestion.obligatoryFlag == 1);
                                                qa.insertAnswerToDb(2);
                                                qa.setAnswer(sYesNo[0]);
                                                qa.updateAnswerInDb(sYesNo[0]);
                                                if (!comment.isEmpty()) {
                                                    qa.setComments(comment);
                                                    qa.updateCommentInDb(comment);
                                                }
                                            }


                                        }
                                    }
                                }
                            }

                            setData();
                            dialog.dismiss();
                            pd.dismiss();

                        } else {
                            try {
                                Toast.makeText(ReportingActivityGrid.this, R.string.select_answer, Toast.LENGTH_SHORT).show();
                                pd.dismiss();
                            } catch (Exception ex) {

                            }
                        }
                    }
                }
            }, 100);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Saves a photo taken for the processed question off the main thread (onActivityResult),
     * run through ReportingActivityGridRunnable.
     */
    void onPhotoTaken(String pathF, QuestItems question, QuestAnswers answer, Handler handler,
                      QuestionAdapter.QuestViewHolder holderItem, List<String> filesList) {
        // Runs on the executor thread. A missing file ends it silently. The savePhotoFile callback
        // posts back to the main-thread handler, which updates the row icon and the format-10
        // answer and, for online-recognition questions, opens PicturePreviewActivity with request
        // code 2012.
        final File file = new File(pathF);
        if (!file.exists()) return;
        QuestHelper.savePhotoFile(pathF, question, answer, null, () -> {
            handler.post(() -> {
                if (holderItem != null && holderItem.quest_indicator != null) {
                    holderItem.quest_indicator.setImageResource(processedQuestion.getIsOnLineRecognition() ? R.drawable.ic_online_rec_photo_accc : R.drawable.ic_add_a_photo_accc_24dp);
                }
                updateQT10(question, answer, holderItem);
                try {

                    if (file.exists() && question.getIsOnLineRecognition()) {
                        // Every photo known for recognition becomes a CameraResult marked
                        // processed, with its path stripped of the fixed marker string. The list
                        // goes to PicturePreviewActivity through setNotProcessedPhoto, and the
                        // flag online_recognition_need_preview_result is set to -1.
                        List<CameraResult> cameraResultList = new ArrayList<>();
                        for (String s : filesList) {
                            cameraResultList.add(CameraResult.builder()
                                    .photoName(s.replace("/%%%%%%/", ""))
                                    .corners("")
                                    .seriesIndent(0d)
                                    .direction(0)
                                    .processed(true)
                                    .statusOnlineRecognition(0)
                                    .oldPhotoName(s.replace("/%%%%%%/", "")).build());
                        }
                        PicturePreviewActivity.setNotProcessedPhoto(cameraResultList);
                        SharedStorage.setInteger(RenbevioContext.getInstance().getContext(), "online_recognition_need_preview_result", -1);

                        Intent intentPp = new Intent(ReportingActivityGrid.this, PicturePreviewActivity.class);
                        intentPp.putExtra("phone_cam", true);
                        intentPp.putExtra("file_p", pathF);
                        intentPp.putExtra("picture_preview_question", (new Gson()).toJson(question));
                        intentPp.putExtra("picture_preview_question_answer_id", answer.getID());
                        intentPp.putStringArrayListExtra("files_preview_list", (ArrayList<String>) filesList);


                        startActivityForResult(intentPp, 2012);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });


        });


    }

    /**
     * Dialog for answering or commenting whole categories at once. The category list comes from
     * the adapter's current rows, with the virtual no-category entry first. Yes, No and Ignore set
     * sYesNo. The comment field offers the union of predefined comments of all listed categories.
     * Accept is handled by ReportingActivityGridCategoriesCallback, which calls
     * onCategoriesDialogAccept.
     */
    private void showCategoriesDialog(boolean isComment) {

        // A one-element array shared by the button lambdas and the accept callback, so the
        // callback reads the last choice.
        final String[] sYesNo = {""};
        final QuestCategories.QuestCategoriesList array = new QuestCategories.QuestCategoriesList();

        MaterialDialog.Builder builderd = new MaterialDialog.Builder(this);
        builderd.customView(R.layout.layout_dialog_catego_logic_grid, true);
        builderd.positiveText(R.string.accepttt);
        builderd.negativeText(R.string.cynce);
        builderd.autoDismiss(false);
        builderd.canceledOnTouchOutside(false);
        builderd.cancelable(false);

        MaterialDialog dialog = builderd.show();
        builderd.onNegative((clickedDialog, which) -> dialog.dismiss());
        View rootView = dialog.getCustomView();
        AutoCompleteTextView etComments = null;

        if (rootView != null) {
            etComments = rootView.findViewById(R.id.input_comments);
            // In comment mode the yes/no answer block is hidden and the title shows the
            // global-comment text.
            if (isComment) {
                LinearLayout layout = rootView.findViewById(R.id.answer_container);
                layout.setVisibility(View.GONE);

                TextView questName = rootView.findViewById(R.id.textQuest);

                String excomment = getString(R.string.global_answer_comment);
                questName.setText(excomment);

            }
        }

        final AutoCompleteTextView finalEtComments = etComments;
        builderd.onPositive(new ReportingActivityGridCategoriesCallback(this, finalEtComments, array, isComment, dialog, sYesNo));

        if (rootView != null) {
            final LinearLayout llayout = rootView.findViewById(R.id.my_l);
            llayout.requestFocus();
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            RecyclerView listView = rootView.findViewById(R.id.categories_listView);
            listView.setLayoutManager(layoutManager);

            // virtual category for questions without a category
            QuestCategories qCat = new QuestCategories();
            qCat.setName(getString(R.string.q_without_cat));
            qCat.setiD(NO_CAT_ID);
            array.add(qCat);

            for (int j = 0; j < questionAdapter.getQuestions().size(); j++) {

                QuestItems qItem = questionAdapter.getQuestions().get(j);

                // Header rows and uncategorized questions are skipped here, since the virtual
                // category already covers the uncategorized ones. Categories are added in order of
                // first appearance in the grid.
                if (qItem.isHeader || qItem.questCategoryID == null || qItem.questCategoryID.isEmpty())
                    continue;

                QuestCategories myCat = new QuestCategories();
                myCat.setiD(qItem.questCategoryID);
                if (!array.contains(myCat)) {
                    myCat.setName(QuestCategories.getNameCategoriaByID(qItem.questCategoryID));
                    array.add(myCat);
                }

            }

            if (array.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                CheckBox cbAll = rootView.findViewById(R.id.categoryCheckAll);
                cbAll.setVisibility(View.VISIBLE);
                CategoriesViewAdapter adapter = new CategoriesViewAdapter(ReportingActivityGrid.this, array, cbAll);
                listView.setAdapter(adapter);
            }

            Button yesBtn = rootView.findViewById(R.id.buttonYes);
            Button noBtn = rootView.findViewById(R.id.buttonNo);
            Button ignorBtn = rootView.findViewById(R.id.buttonC);

            yesBtn.setOnClickListener(v -> {
                noBtn.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color));
                yesBtn.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color_fill));
                yesBtn.setTextColor(getResources().getColor(R.color.white));
                noBtn.setTextColor(getResources().getColor(R.color.accent));
                sYesNo[0] = RenbevioContext.YES;
            });
            noBtn.setOnClickListener(v -> {
                noBtn.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color_fill));
                noBtn.setTextColor(getResources().getColor(R.color.white));
                yesBtn.setTextColor(getResources().getColor(R.color.accent));
                yesBtn.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color));
                sYesNo[0] = RenbevioContext.NO;
            });

            ignorBtn.setOnClickListener(v -> {
                yesBtn.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color));
                noBtn.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color));
                noBtn.setTextColor(getResources().getColor(R.color.accent));
                yesBtn.setTextColor(getResources().getColor(R.color.accent));
                sYesNo[0] = "";

            });
            try {

                // Collects predefined comments of every listed category into one list without
                // duplicates, in first-seen order. If the list is empty, the comment field keeps
                // its normal typing.
                ArrayList<String> autoCompleteArray = new ArrayList<String>();
                for (int i = 0; i < array.size(); i++) {
                    ArrayList<String> fr = QuestAnswerComments.getAnswerFormatsNameArrayByCatID(array.get(i).getiD());

                    for (int j = 0; j < fr.size(); j++) {
                        if (!autoCompleteArray.contains(fr.get(j)))
                            autoCompleteArray.add(fr.get(j));
                    }
                }
                if (finalEtComments != null && autoCompleteArray.size() > 0) {
                    finalEtComments.setKeyListener(null);

                    if (LocalSettings.enable_edit_qcomments())
                        autoCompleteArray.add(getString(R.string.other_reas_comments));

                    autoCompleteArray.add("");

                    final CommentAdapter commentOptionsAdapter = new CommentAdapter(ReportingActivityGrid.this,
                            R.layout.item_comments,
                            autoCompleteArray);

                    finalEtComments.setAdapter(commentOptionsAdapter);

                    commentOptionsAdapter.getFilter().filter(null);

                    // Touch and click both open the dropdown. The touch listener returns false so
                    // the normal touch handling still runs.
                    finalEtComments.setOnTouchListener((v, event) -> {
                        finalEtComments.showDropDown();
                        return false;
                    });

                    finalEtComments.setOnClickListener(v -> finalEtComments.showDropDown());
                    finalEtComments.setThreshold(0);


                    finalEtComments.setOnItemClickListener((parent, view, position, id) -> {

                        // Picking the other-reason entry clears the field and asks for free text.
                        // Any other entry simply becomes the field's text, which the accept
                        // callback later reads.
                        if (commentOptionsAdapter.getNames().get(position).equals(getString(R.string.other_reas_comments))) {

                            finalEtComments.setText("");
                            new MaterialDialog.Builder(ReportingActivityGrid.this)
                                    .contentColor(getResources().getColor(R.color.text_opacity90_black))
                                    .content(R.string.comment_to_answer)
                                    .cancelable(false)
                                    .inputRange(0, 1000)
                                    .positiveText(getResources().getString(R.string.ok))
                                    .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
                                    .input(getString(R.string.comment_to_answer), "", (inputDialog, input) -> {
                                        finalEtComments.setText(input);
                                        commentOptionsAdapter.getFilter().filter(null);
                                        llayout.requestFocus();
                                    }).show();
                        }
                    });

                }

            } catch (Exception ex) {
                ex.printStackTrace();

            }
        }


    }

    /**
     * Dialog that copies previous answers into this visit for the checked categories. Copy last
     * answers is the default. The alternative copies only answers whose begDate equals the date of
     * the last visit at this point. Apply writes the answers, closes the dialog and rebuilds the
     * grid.
     */
    private void showCopyDialog() {

        final QuestCategories.QuestCategoriesList array = new QuestCategories.QuestCategoriesList();

        MaterialDialog.Builder builderd = new MaterialDialog.Builder(this);
        builderd.customView(R.layout.layout_dialog_copy_logic_grid, true);
        builderd.positiveText(R.string.apply_as);
        builderd.negativeText(R.string.cancelist);
        builderd.autoDismiss(false);
        builderd.canceledOnTouchOutside(false);
        builderd.cancelable(false);

        MaterialDialog dialog = builderd.show();
        builderd.onNegative((clickedDialog, which) -> dialog.dismiss());
        View rootView = dialog.getCustomView();


        if (rootView != null) {

            RecyclerView listViewCat = rootView.findViewById(R.id.categories_listView);
            CheckBox cbplus = rootView.findViewById(R.id.copyLastAnswers);
            CheckBox cbplusdate = rootView.findViewById(R.id.copyAnswersLastVisit);
            cbplus.setChecked(true);
            // Each checkbox unchecks the other, so exactly one copy mode is active. The echoed
            // change sets a value the box already has, so the listeners stop there.
            cbplus.setOnCheckedChangeListener((buttonView, isChecked) -> {
                try {
                    cbplusdate.setChecked(!isChecked);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
            cbplusdate.setOnCheckedChangeListener((buttonView, isChecked) -> {
                try {
                    cbplus.setChecked(!isChecked);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });


            CheckBox cbAll = rootView.findViewById(R.id.categoryCheckAll);


            builderd.onPositive((clickedDialog, which) -> {

                long begDate = 0;
                if (cbplusdate.isChecked()) {
                    begDate = LastAnswers.getLastVisitDateByPoint(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID());
                }
                for (int categoryIndex = 0; categoryIndex < array.size(); categoryIndex++) {
                    QuestCategories qCat = array.get(categoryIndex);
                    if (qCat.isChecked()) {
                        for (int j = 0; j < questionAdapter.getQuestions().size(); j++) {
                            QuestItems adapterQuestion = questionAdapter.getQuestions().get(j);
                            if (adapterQuestion.isHeader || adapterQuestion.questCategoryID == null || !adapterQuestion.questCategoryID.equals(qCat.getiD()))
                                continue;

                            // A question is copied only when it has a last answer and, in the
                            // last-visit mode, its begDate equals begDate. Empty last answers are
                            // skipped. A missing current answer is created first and then set.
                            if (adapterQuestion.last_answerText != null && (!cbplusdate.isChecked() || adapterQuestion.begDate == begDate)) {

                                QuestAnswers qa = QuestAnswers.findAnswerByVisitAndQuest(adapterQuestion.getiD());

                                if (adapterQuestion.getAnswerFormatID().equals("1")) {
                                    // For yes/no questions a stored 1 or 0 is turned into the YES
                                    // or NO text before it is saved. The adapter's question object
                                    // keeps the converted text.
                                    if (adapterQuestion.last_answerText.equals("1")) adapterQuestion.last_answerText = RenbevioContext.YES;
                                    if (adapterQuestion.last_answerText.equals("0")) adapterQuestion.last_answerText = RenbevioContext.NO;
                                }
                                if (qa != null) {
                                    if (!adapterQuestion.last_answerText.isEmpty()) {
                                        qa.setAnswer(adapterQuestion.last_answerText);
                                        qa.updateAnswerInDb(adapterQuestion.last_answerText);
                                    }
                                } else {

                                    if (!adapterQuestion.last_answerText.isEmpty()) {
                                        qa = new QuestAnswers(adapterQuestion.getiD(), false, null, adapterQuestion.obligatoryFlag == 1);
                                        qa.insertAnswerToDb(2);
                                        qa.setAnswer(adapterQuestion.last_answerText);
                                        qa.updateAnswerInDb(adapterQuestion.last_answerText);
                                    }

                                }
                            }
                        }
                    }
                }
                dialog.dismiss();
                setData();
            });


            if (rootView != null) {
                final LinearLayout llayout = rootView.findViewById(R.id.my_l);
                llayout.requestFocus();
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listViewCat.setLayoutManager(layoutManager);

            boolean isNoCatQ = false;

            // Uncategorized questions do not become a list entry. When any non-header question has
            // no category, one pseudo-category with an empty id and the no-category name is put at
            // the top.
            for (int j = 0; j < questionAdapter.getQuestions().size(); j++) {

                QuestItems qItem = questionAdapter.getQuestions().get(j);

                if (qItem.questCategoryID == null || qItem.questCategoryID.isEmpty()) {
                    if (!qItem.isHeader) {
                        isNoCatQ = true;
                    }
                    continue;
                }
                // в базе есть категория, чтобы не получить список без ид.

                QuestCategories myCat = new QuestCategories();
                myCat.setiD(qItem.questCategoryID);

                if (!array.contains(myCat)) {
                    myCat.setName(QuestCategories.getNameCategoriaByID(qItem.questCategoryID));
                    array.add(myCat);
                }

            }
            if (isNoCatQ) {
                QuestCategories qCatEe = new QuestCategories();
                qCatEe.setiD("");
                qCatEe.setName(getString(R.string.qi_wh_cat));
                array.add(0, qCatEe);
            }


            if (array.size() > 0) {
                listViewCat.setVisibility(View.VISIBLE);
                CategoriesViewAdapter adapter = new CategoriesViewAdapter(ReportingActivityGrid.this, array, cbAll);
                listViewCat.setAdapter(adapter);
            }

        }
    }

    /**
     * A left swipe moves to the next filter and stops at the last index. Example: at index 6
     * nothing happens; at 5 it goes to 6, updates the title and rebuilds.
     */
    public void onLeftSwipe() {

        if (this.currentSwipeIndicator == this.mResourcesFilters.length - 1) return;
        if (this.currentSwipeIndicator <= this.mResourcesFilters.length - 1) {
            this.currentSwipeIndicator++;
        }

        showProgressDialog();

        title_filter.setText(String.format("%s (%s)", this.mResourcesFilters[this.currentSwipeIndicator], mResourcesGrpr[this.currentGroper]));
        setData();
    }

    /**
     * A right swipe moves to the previous filter and does nothing at index 0.
     */
    public void onRightSwipe() {

        if (this.currentSwipeIndicator != 0) {
            // обновляем
            if (this.currentSwipeIndicator > 0) this.currentSwipeIndicator = currentSwipeIndicator - 1;

            showProgressDialog();

            title_filter.setText(String.format("%s (%s)", this.mResourcesFilters[this.currentSwipeIndicator], mResourcesGrpr[this.currentGroper]));
            setData();
        }
    }

    /**
     * Detail dialog for one question. It shows the current comment and answer, the last answer,
     * comment, date and photos when enabled, product photos, the recommendation formatted per
     * answer format, an EAN barcode, and the photos of this visit. An add-photo button starts
     * either camera. finalAnswer must not be null, since its comments and answer are read
     * directly.
     */
    private void showDetailItem(final QuestItems qi, final QuestAnswers finalAnswer,
                                final ViewGroup parent, final QuestionAdapter.QuestViewHolder holder) {
        MaterialDialog.Builder builderd = new MaterialDialog.Builder(this);
        builderd.customView(R.layout.layout_dialog_quest_grid, true)
                .positiveText(parent.getContext().getString(R.string.ok))
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .onNegative((dialog1, which1) -> {
                });

        MaterialDialog dialog = builderd.show();

        View rootView = dialog.getCustomView();

        if (rootView != null) {

            AutoCompleteTextView et = rootView.findViewById(R.id.input_comments);

            // An empty value is shown as a single space instead of empty text. The last answer,
            // last comment and current answer fields below do the same.
            et.setText(finalAnswer.getComments().isEmpty() ? " " : finalAnswer.getComments());

            TextView qName = rootView.findViewById(R.id.textQuest);

            String sQName = QuestItems.getQuestNameByID(qi.iD);
            qName.setText(sQName);

            AutoCompleteTextView etLastAnswer = rootView.findViewById(R.id.textPrevVis);

            if (LocalSettings.isEnableShowLastAnswer()) {
                if (qi.last_answerText != null) {
                    // For yes/no questions the stored last answer 1 or 0 is shown as YES or NO.
                    // The conversion is written back into the question object.
                    if (qi.getAnswerFormatID().equals("1")) {
                        if (qi.last_answerText.equals("1")) qi.last_answerText = RenbevioContext.YES;
                        if (qi.last_answerText.equals("0")) qi.last_answerText = RenbevioContext.NO;
                    }

                    etLastAnswer.setText(qi.last_answerText.isEmpty() ? " " : qi.last_answerText);
                }
            } else {
                etLastAnswer.setVisibility(View.GONE);
            }

            AutoCompleteTextView comment = rootView.findViewById(R.id.input_prev_comments);
            if (LocalSettings.isEnableShowLastAnswer()) {
                if (qi.last_answerComment != null) {
                    comment.setText(qi.last_answerComment.isEmpty() ? " " : qi.last_answerComment);
                } else {
                    comment.setVisibility(View.GONE);
                }

                // Photos of the last answers are looked up by question id and the external id of
                // the visit's point, and shown in a horizontal list only when any exist.
                ArrayList<FilesPersAssignment> photosList = FilesPersAssignment.getLastAnswersFilesByAnswer(qi.getiD(), RenbevioContext.getInstance().getCurrentVisit().getTtExtId());

                if (photosList.size() > 0) {
                    LinearLayout container = rootView.findViewById(R.id.photo_prev_container);
                    container.setVisibility(View.VISIBLE);

                    LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    RecyclerView list = rootView.findViewById(R.id.photo_prev_listView);

                    list.setLayoutManager(manager);
                    final ImageListAdapterForLoader listAdapter = new ImageListAdapterForLoader(ReportingActivityGrid.this, photosList);
                    listAdapter.setSizePhoto(getResources().getDimension(R.dimen.size_icon_image));
                    listAdapter.setLoadLastAnsvers(true);
                    list.setAdapter(listAdapter);
                }
            }
            //сами товары
            ArrayList<String> photosListGoods = QuestItems.getPhotoGoods(qi.getiD());

            if (photosListGoods.size() > 0) {
                LinearLayout container = rootView.findViewById(R.id.photo_container_goods);
                container.setVisibility(View.VISIBLE);

                LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                RecyclerView list = rootView.findViewById(R.id.photo_listView_goods);

                list.setLayoutManager(manager);
                final ImageListAdapterForGoods listAdapter = new ImageListAdapterForGoods(ReportingActivityGrid.this, photosListGoods);
                listAdapter.setSizePhoto(getResources().getDimension(R.dimen.size_icon_image));
                list.setAdapter(listAdapter);
            }

            AutoCompleteTextView recomend = rootView.findViewById(R.id.textRecommend);
            // The recommendation is shown unless it is empty or the question hides it; both cases
            // show the no-data text. The format-specific blocks below may replace it.
            recomend.setText(!qi.answerRecommend.isEmpty() ? (qi.getHideRecAnswer() ? getString(R.string.no_data) : qi.answerRecommend) : getString(R.string.no_data));

            AutoCompleteTextView date = rootView.findViewById(R.id.textPrevVis_date);
            String sdate = qi.begDate == 0 ? getString(R.string.no_data) : Convert.timeToStringLastAnswer(qi.begDate);
            date.setText(sdate);

            //EAN
            if (qi.LinkItemTypeId == 1 && !TextUtils.isEmpty(qi.ProductEAN)) {
                ConstraintLayout container = rootView.findViewById(R.id.ean_container);
                container.setVisibility(View.VISIBLE);
                ImageView image = rootView.findViewById(R.id.ean_goods_image);
                try {
                    Bitmap bitmap = qi.ProductEAN.length() == 13 ? BarcodeUtils.createImage(qi.ProductEAN, BarcodeFormat.EAN_13, 400, 80) : BarcodeUtils.createImage(qi.ProductEAN, BarcodeFormat.EAN_8, 400, 80);
                    image.setImageBitmap(bitmap);
                } catch (Exception ex) {
                    TextView txt = rootView.findViewById(R.id.ean_goods_error);
                    txt.setVisibility(View.VISIBLE);
                    image.setVisibility(View.INVISIBLE);
                }
            }

            // List questions keep their options in the recommendation separated by semicolons,
            // with the recommended option between asterisks. Example: a;*b*;c shows b. With
            // several starred options the last one wins, and with none the no-data text is shown.
            if (qi.getAnswerFormatID().equals("8")) {
                String sList = qi.answerRecommend;
                String[] recommendOptions = sList.split(";");
                boolean isList = false;
                for (int index = 0; index < recommendOptions.length; index++) {
                    String s = recommendOptions[index];
                    if (s.startsWith("*") && s.endsWith("*")) {
                        try {
                            String s0 = s.substring(1, s.length() - 1);
                            recomend.setText(s0);
                            recommendOptions[index] = s0;
                            isList = true;
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }
                }
                if (!isList) recomend.setText(parent.getContext().getString(R.string.no_data));

            }
            // Range questions use the same starred-option rule, but without a no-data fallback, so
            // the text set above remains.
            if (qi.getAnswerFormatID().equals("9")) {
                String sList = qi.answerRecommend;
                String[] recommendOptions = sList.split(";");
                for (int index = 0; index < recommendOptions.length; index++) {
                    String s = recommendOptions[index];
                    try {
                        if (s.startsWith("*") && s.endsWith("*")) {
                            String s0 = s.substring(1, s.length() - 1);
                            recomend.setText(s0);
                        }
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }

            }
            // Date recommendations are parsed by Convert and reformatted with FORMAT_ANSWER_DATE
            // in the US locale. A parse failure leaves the earlier text.
            if (qi.getAnswerFormatID().equals("2") && !qi.getAnswerRecommend().isEmpty()) {
                try {
                    Calendar cal = Convert.getDateFromString(qi.answerRecommend);
                    SimpleDateFormat sdf = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE, Locale.US);

                    String sText = sdf.format(cal.getTime());
                    recomend.setText(sText);
                } catch (Exception ex) {
                }
            }
            try {
                // Yes/no recommendations show YES when isAimPositive accepts the stored value and
                // NO otherwise.
                if (qi.getAnswerFormatID().equals("1") && !qi.answerRecommend.isEmpty()) {
                    if (Convert.isAimPositive(qi.answerRecommend)) recomend.setText(RenbevioContext.YES);
                    else recomend.setText(RenbevioContext.NO);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            AutoCompleteTextView answer = rootView.findViewById(R.id.input_answer);

            answer.setText(!finalAnswer.getAnswer().isEmpty() ? finalAnswer.getAnswer() : " ");
            final LinearLayout addPhotoButton = rootView.findViewById(R.id.add_photo_container);

            // The camera preference defaults to 1, and the cefen setting forces 2. Camera 1
            // creates the image file, stores its path in the adapter for onActivityResult and
            // starts the system camera. Any other value goes to showCameraActivity.
            addPhotoButton.setOnClickListener(view -> {
                String nameFile = FileUtils.getFileName();
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext());
                int camera = 1;
                try {
                    camera = Integer.parseInt(sp.getString(RenbevioContext.getInstance().getContext().getString(R.string.preference_key_camera), "1"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (LocalSettings.cefen())
                    camera = 2;

                if (camera == 1) {// system camera


                    File imageFile = FileUtils.createImageForQuestion(nameFile);
                    questionAdapter.setPhotoURI(imageFile.getAbsolutePath());

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".fileProv", imageFile);

                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                        // start the image capture Intent
                        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);

                    } else {
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);

                    }
                } else {

                    showCameraActivity(qi, nameFile);

                }

            });
            //photos
            final ArrayList<String> photoList = Files.getFilesUrlByVisitQuestionID(qi.getiD(), RenbevioContext.getInstance().getCurrentVisit().getId(), true);
            if (photoList.size() > 0) {
                final LinearLayout photoContainer = rootView.findViewById(R.id.photo_container);
                photoContainer.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                RecyclerView list = rootView.findViewById(R.id.photo_listView);
                list.setLayoutManager(manager);
                final ImageListAdapter listAdapter = new ImageListAdapter(ReportingActivityGrid.this, photoList);
                list.setAdapter(listAdapter);

                // When the photo adapter reports 0, the photo block is hidden. For photo-report
                // questions the row icon goes back to the needs-photo or plain variant, depending
                // on the obligatory flag, and a format-10 answer is cleared.
                listAdapter.setInputInputListener(p -> {
                    if (p == 0) {
                        photoContainer.setVisibility(View.GONE);

                        if (qi.getPhotoReport()) {
                            if (qi.obligatoryFlag == 1) {
                                holder.quest_indicator.setImageResource(qi.getIsOnLineRecognition() ? R.drawable.ic_online_rec_photo_need : R.drawable.ic_add_a_photo_need_24dp);
                            } else {
                                holder.quest_indicator.setImageResource(qi.getIsOnLineRecognition() ? R.drawable.ic_online_rec_photo_black : R.drawable.ic_add_a_photo_black_24dp);
                            }

                            updateQT10DeletePhotos(rootView);
                        }

                    }
                });
            }

        }

    }


    /**
     * Starts CameraActivity after 400 ms. It first creates the target file and rebuilds the
     * adapter's recognition list from this visit's saved photos. Those photos go along as already
     * processed CameraResults in JSON, and the new file path is added to the list. Without a
     * processed answer, the missing id is reported to ErrorHandler and no camera is started.
     */
    private void showCameraActivity(final QuestItems qi, final String nameFile) {
        // start the camera with a delay
        new Handler().postDelayed(() -> {
            try {
                File imageFile = FileUtils.createImageForQuestion(nameFile);
                questionAdapter.setPhotoURI(imageFile.getAbsolutePath());
                questionAdapter.clearPhotosForRecognition();

                List<String> filesFumCams = Files.getFilesUrlByVisitQuestionID(qi.getiD(), RenbevioContext.getInstance().getCurrentVisit().getId(), false);
                for (String s : filesFumCams) {
                    questionAdapter.addPhotoForRecognition(s);
                }
                List<CameraResult> beforePagrtuk = new ArrayList<>();

                for (String s : questionAdapter.getPhotosForRecognition()) {
                    beforePagrtuk.add(CameraResult.builder()
                            .photoName(s.replace("/%%%%%%/", ""))
                            .corners("")
                            .seriesIndent(0d)
                            .direction(0)
                            .processed(true)
                            .statusOnlineRecognition(0)
                            .oldPhotoName(s.replace("/%%%%%%/", ""))
                            .build());
                }


                questionAdapter.addPhotoForRecognition(imageFile.getAbsolutePath());

                Intent takePictureIntent = new Intent(this, CameraActivity.class);
                takePictureIntent.putExtra("file_p", imageFile.getAbsolutePath());

                QuestHeaders questHeaders = QuestHeaders.getGhById(qHeader);
                if (questHeaders != null) {

                    // Corner input is requested only for header type 15 when the question needs at
                    // least one of DL, IR or CS.
                    takePictureIntent.putExtra("picture_preview_input_corners", questHeaders.getQuestHeaderTypeId() == 15 && (qi.isNeedDL != 0 || qi.isNeedIR != 0 || qi.isNeedCS != 0));

                }

                takePictureIntent.putExtra("picture_preview_question", (new Gson()).toJson(qi));
                String answerId = null;
                if (this.getProcessedQuestionAnswer() != null) {
                    answerId = this.getProcessedQuestionAnswer().getID();
                }

                if (answerId == null) {
                    // reported as an exception to collect extended information
                    ErrorHandler.catchError(new Exception("getProcessedQuestionAnswer== null"));
                    return;
                }

                takePictureIntent.putExtra("picture_preview_question_answer_id", answerId);
                takePictureIntent.putStringArrayListExtra("files_preview_list", (ArrayList<String>) questionAdapter.getPhotosForRecognition());
                takePictureIntent.putExtra("picture_preview_not_pocess_photo_list", (new Gson()).toJson(beforePagrtuk));
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE_RENBEVIO_CAMERA);
            } catch (final Exception ex) {
                ErrorHandler.catchError(ex);
            }
        }, 400);
    }


    /**
     * Saves the comment only when a row has been selected. It then updates the selected row's
     * display through yesNoCommentsLogic, which uses the question and answer together.
     */
    private void updateCommentByItemInDB(String stringER) {

        if (getProcessedQuestionAnswer() != null) {
            getProcessedQuestionAnswer().setComments(stringER);
            getProcessedQuestionAnswer().updateCommentInDb(stringER);
            QuestionAdapter.yesNoCommentsLogic(currentAnswerView, getProcessedQuestion(), getProcessedQuestionAnswer());
        }
    }
                     //TIMERS

    private void startTime() {

        // Replaces the action bar title with a custom view: the name in the first line, the
        // address in the second, until the countdown takes over that line. Nothing happens without
        // an action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(R.layout.action_bar_header_qh);

            TextView tv = getSupportActionBar().getCustomView().findViewById(R.id.renbevio_text_header);
            tv.setText(qName);
            final TextView tv2 = getSupportActionBar().getCustomView().findViewById(R.id.renbevio_text_header2);
            String sAddress = RenbevioContext.getInstance().getCurrentPointOfSale().getStreetAddress();
            tv2.setText(sAddress);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            try {
                PointsOfSale point = RenbevioContext.getInstance().getCurrentPointOfSale();
                // A stored time on point of 0 or 15 is replaced by getTimeInTT. The minutes are
                // turned into milliseconds, for example 30 gives 1,800,000 ms; a value of 0 falls
                // back to 15 minutes. getCalculLimit returns the remaining time. If some remains,
                // a one-second countdown runs and then switches to the overtime display; otherwise
                // the overtime display starts at once.
                if (point.getTimeOnPoint() == 0 || point.getTimeOnPoint() == 15) {
                    point.setTimeOnPoint(point.getTimeInTT());
                }
                final long timeOnPointM = point.getTimeOnPoint() != 0 ? point.getTimeOnPoint() * 60 * 1000 : 15 * 60 * 1000;
                long timePoint = Convert.getCalculLimit(timeOnPointM);
                if (timePoint > 0) {
                    final SimpleDateFormat dateFormat = Constants.TIME_FORMAT;
                    // Formatting a duration as a date in GMT keeps the local time-zone offset out
                    // of the shown hours.
                    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                    timr = new android.os.CountDownTimer(timePoint, 1000) {
                        public void onTick(long millisUntilFinished) {
                            tv2.setText(getString(R.string.time_on_visit) + " " + dateFormat.format(millisUntilFinished));
                        }

                        public void onFinish() {

                            startTimerShowLimit(tv2, timeOnPointM);

                        }
                    }.start();
                } else {
                    startTimerShowLimit(tv2, timeOnPointM);

                }

            } catch (
                    Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Colours the header text for overtime and starts a java.util.Timer that fires every second
     * after one second. The Timer thread posts each update to the UI thread, which shows minutes
     * and remaining seconds of getDiffInMils. Example: 125,000 ms gives 2 minutes and 5 seconds.
     */
    private void startTimerShowLimit(final TextView tvTimer, final long timeOnPoint) {

        try {
            tvTimer.setTextColor(getResources().getColor(R.color.background_pink));
            timer_over = new Timer();
            timer_over.schedule(new TimerTask() {
                @Override
                public void run() {
                    ReportingActivityGrid.this.runOnUiThread(() -> {
                        try {
                            long finish = Convert.getDiffInMils(timeOnPoint);

                            tvTimer.setText(String.format(getString(R.string.time_over_visit),
                                    TimeUnit.MILLISECONDS.toMinutes(finish),
                                    TimeUnit.MILLISECONDS.toSeconds(finish) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(finish))));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    });
                }
            }, 1000, 1000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Adds another copy of a repeating category after a 100 ms delay that lets the loading dialog
     * appear. The base id is the part before ++, and stepIter is one more than
     * questItemsByCurrentCategory for that base. Example: base c1 with a result of 2 gives
     * category c1++3, named after the base category plus 3. Every question of the clicked copy is
     * inserted again under an id of the same form, all copies sharing one copyGuid, and the first
     * insert also creates the new category.
     */
    private void copyBlockQuestionsByCategory(int pos_, QuestItems qItem) {
        ProgressDialog pd = showDialogLoad();
        new Handler().postDelayed(() -> {
            String qCatId;
            try {
                qCatId = qItem.questCategoryID.split("\\++")[0];
            } catch (final Exception ex) {
                qCatId = qItem.questCategoryID;
            }
            final int stepIter = QuestItems.questItemsByCurrentCategory(qHeader, qCatId) + 1;
            final String mainCatId = qCatId;
            // найти все вопросы
            final ArrayList<QuestItems> list = (ArrayList<QuestItems>)
                    CollectionUtils.select(new ArrayList<>(QItemsLogicSQL.questItemsByCurrentTTorChannelAndCategoryId(qHeader, mainCatId)), item ->
                            (item != null && qItem.questCategoryID.equals(item.questCategoryID)));

            String copyGuid = UUID.randomUUID().toString();
            boolean isAdd = true;
            String newId;
            try {
                newId = mainCatId + "++" + String.valueOf(stepIter);
            } catch (Exception ex) {
                newId = mainCatId + "++" + String.valueOf(stepIter);
            }
            String newName;
            try {
                newName = QuestCategories.getQuestCategoriesByID(mainCatId).getName() + " " + String.valueOf(stepIter);
            } catch (Exception ex) {
                newName = qItem.name + " " + String.valueOf(stepIter);
            }
            for (QuestItems catQItemus : list) {
                // Panel rows are not copied, since fillData creates them.
                if (catQItemus.isPanelDown) continue;
                String newId2;
                try {
                    newId2 = catQItemus.iD.split("\\++")[0] + "++" + String.valueOf(stepIter);
                } catch (Exception ex) {
                    newId2 = catQItemus.iD + "++" + String.valueOf(stepIter);
                }

                catQItemus.insertCopyOfQuestEQ(stepIter, copyGuid, 0, newId2, newId);
                if (isAdd) {//Add new CATEGORY
                    isAdd = false;
                    QuestCategories newCategory = new QuestCategories.Builder()
                            .iD(newId).name(newName).calcFlag(0).isRepeatingCategory(true).build();
                    QuestCategories.insertNewCategory(newCategory);
                }
            }

            setData();

            pd.dismiss();
        }, 100);
    }

    /**
     * Deletes one copy of a repeating category after a 100 ms delay. It deletes every adapter row
     * with the clicked category id, the answers of those rows and the category itself. If any of
     * those rows has a non-empty answer, deletion waits for the user to confirm. Database failures
     * are ignored and the grid is rebuilt either way.
     */
    private void removeBlockQuestionsByCategory(final int pos_, final QuestItems qItem) {
        final ProgressDialog pd = showDialogLoad();
        new Handler().postDelayed(() -> {
            // найти все вопросы
            final ArrayList<QuestItems> list = (ArrayList<QuestItems>)
                    CollectionUtils.select(new ArrayList<>(questionAdapter.getQuestions()), item -> (item != null && qItem.questCategoryID.equals(item.questCategoryID)));
            // проверить ответы
            boolean isAnswer = false;
            for (QuestItems catQItemus : list) {
                QuestAnswers qa = QuestAnswers.findAnswerByVisitAndQuest(catQItemus.getiD());
                if (qa != null && !TextUtils.isEmpty(qa.getAnswer())) {
                    isAnswer = true;
                    break;
                }
            }
            if (isAnswer) {
                pd.dismiss();
                runOnUiThread(
                        () ->
                                new MaterialDialog.Builder(this)
                                        .title(getResources().getString(R.string.dialog_base_attention))
                                        .content(getResources().getString(R.string.delete_question_with_answer))
                                        .positiveText(getResources().getString(R.string.continue_er))
                                        .negativeText(getResources().getString(R.string.cancel))
                                        .onPositive((dialog, which) -> {
                                            final ProgressDialog progressDialog = showDialogLoad();
                                            new Handler().postDelayed(() -> {
                                                try {
                                                    for (QuestItems catQItemus : list) {
                                                        QuestItems.deleteQIInDb(catQItemus.getiD());
                                                        QuestAnswers qa = QuestAnswers.findAnswerByVisitAndQuest(catQItemus.getiD());
                                                        if (qa != null)
                                                            qa.deleteAnswerInDb();
                                                    }
                                                    QuestCategories.deleteInDb(qItem.questCategoryID);
                                                } catch (Exception ex) {
                                                }
                                                setData();
                                                progressDialog.dismiss();
                                            }, 100);
                                        }).

                                        onNegative((dialog, which) -> {
                                        }).

                                        show()
                );
            } else {
                try {
                    for (QuestItems catQItemus : list) {
                        QuestItems.deleteQIInDb(catQItemus.getiD());
                        QuestAnswers qa = QuestAnswers.findAnswerByVisitAndQuest(catQItemus.getiD());
                        if (qa != null)
                            qa.deleteAnswerInDb();
                    }
                    QuestCategories.deleteInDb(qItem.questCategoryID);
                } catch (Exception ex) {
                }
                setData();
                pd.dismiss();
            }
        }, 100);
    }

    /**
     * Creates and shows a new non-cancelable loading dialog each time. The caller owns it and must
     * dismiss it.
     */
    private ProgressDialog showDialogLoad() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getResources().getString(R.string.dialog_load));
        progressDialog.setMessage(getResources().getString(R.string.dialog_load_text));
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

                     //BINDING

    @Override
    public void initBindings() {
        // Assigns the view fields from the generated binding. Most views live in the included
        // layout, under binding.include.
        toolbar = binding.toolbar;
        noFindLay = binding.noFindLay;
        bottomPanel = binding.include.infoPanelKeyboard;
        commentsTextView = binding.include.inputComments;
        searchPanel = binding.searchPanel;
        title_filter = binding.include.titleFilter;
        q_last_answer = binding.include.qLastAns;
        last_answer_line = binding.include.lastAnswerL;
        q_aim_header = binding.include.qAimHeader;
        aim_line_spacer_header = binding.include.aimLineSpacerHeader;
        sv = binding.searchView;
        imageButtonScanner = binding.imageButtonScanner;
        quest_recycler_view = binding.include.questRecyclerView;
        buttonLineUp = binding.include.buttonLineUp;
        buttonLineDown = binding.include.buttonLineDown;
        tvGuideModeIndicator = binding.include.tvGuideModeIndicator;
    }

    /**
     * If the stored deadline for online recognition is more than 5 seconds ahead,
     * PicturePreviewActivity opens in waiting mode. If no deadline is stored and
     * online_recognition_need_preview_result_dialog is 0 or more, it opens to show the result.
     * Example: a deadline 3 seconds ahead matches neither case, so nothing opens.
     */
    private void showLoadOnlineRecognitionActivity() {
        long timeFinish = SharedStorage.getLong(getApplication(), "time_finish_wait_online_recognition", 0);
        long currentTimeMillis = System.currentTimeMillis();

        if (timeFinish > currentTimeMillis + 5000) {

            Intent intent = new Intent(this, PicturePreviewActivity.class);
            intent.putExtra("picture_preview_wait_online_recognition", true);
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE_RENBEVIO_CAMERA);

        } else if (SharedStorage.getLong(getApplication(), "time_finish_wait_online_recognition", 0) == 0
                && SharedStorage.getLong(getApplication(), "online_recognition_need_preview_result_dialog", -1) >= 0) {
            startActivityForResult(new Intent(this, PicturePreviewActivity.class), REQUEST_IMAGE_CAPTURE_RENBEVIO_CAMERA);
        }
    }

    /**
     * Each time the activity comes back, pending online recognition results are applied first,
     * then the guide-mode indicator is refreshed.
     */
    @Override
    public void onResume() {
        super.onResume();

        setAnswerOnlineRec();
        try {
            initGuideModeIndicator(binding.getRoot(), tvGuideModeIndicator);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Runs only while online_recognition_need_set_results is 1. The yes/no answers are updated for
     * the stored category and question; when working by goods, the temporary question ids are also
     * passed. The adapter receives each updated question through two callbacks, with 0 or 1. A
     * stored picked answer becomes 1. The flag is reset to 0 so later resumes do not repeat this,
     * and the grid is rebuilt at the last clicked row.
     */
    private void setAnswerOnlineRec() {
        if (SharedStorage.getLong(getApplication(), "online_recognition_need_set_results", 0) == 1) {
            String category = "";
            try {
                Toast.makeText(this, R.string.online_rec_getting, Toast.LENGTH_LONG).show();
                category = SharedStorage.getString(getApplication(), "online_recognition_category", "");
                String questItemId = SharedStorage.getString(getApplication(), "online_recognition_last_quest_item_id", "");
                final LinkedList<String> questItemsList = new LinkedList<>();

                if (isQHbyGoods)
                    questItemsList.addAll(QItemsLogicSQL.questItemIdsFromTempByQHeaderIdAndQCategoryId(qHeader, questItemId));

                StepsByGoodsLogicCreator.updateYesNoAnswersByRecognition(qHeader, category, questItemId, isQHbyGoods, (qis) -> {
                    for (QuestItems qi : qis) {
                        questionAdapter
                                .updateQIbyMasterSlaveFromRecognitionResult(qi, 0);
                    }
                }, (qis) -> {
                    for (QuestItems qi : qis) {
                        questionAdapter
                                .updateQIbyMasterSlaveFromRecognitionResult(qi, 1);
                    }
                }, true, questItemsList);
                questionAdapter.setNeedBindRefresh(true);
                questionAdapter.notifyDataSetChanged();
                String questAnswerId = SharedStorage.getString(getApplication(), "online_recognition_last_pick_answer", "");
                if(questAnswerId.trim().length() > 0 )updateQT10ById(questAnswerId);
                SharedStorage.setLong(getApplication(), "online_recognition_need_set_results", 0);

                try {
                    lastPosition = questionAdapter.getClickPosition();
                }catch (Exception e){
                    e.printStackTrace();
                }
                fillData();
            } catch (Exception ex) {
                ErrorHandler.catchError(ex);
            }


            // After 1.5 s the list scrolls seven rows past the last clicked row, capped at the
            // item count. Example: row 10 of 40 scrolls to 17. When lastPosition is 0, the stored
            // reporting_quest_item_last_position is used as the start instead.
            new Handler().postDelayed(() -> {
                try {
                    int count = questionAdapter.getItemCount();
                    int position =  SharedStorage.getInteger(App.getCurrentActivity(), "reporting_quest_item_last_position", 0);
                    if( lastPosition == 0){
                        lastPosition = Math.min(position + 7, count);
                    }else {
                        lastPosition = Math.min(lastPosition + 7, count);
                    }
                    quest_recycler_view.smoothScrollToPosition(lastPosition);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }, 1500);
        }

    }

    /**
     * Gives the keyboard panels the current adapter. fillData replaces it on every rebuild, so the
     * returned object changes after each refresh.
     */
    @Override
    public IKeyboardAdapter getActivityAdapter() {
        return this.questionAdapter;
    }

    @Override
    public Activity getThisActivity() {
        return this;
    }

    /**
     * Callback that receives a list of questions.
     */
    public interface IUpdateMasterQuestionsCallBack {
        void onUpdate(List<QuestItems> listItems);
    }
}
