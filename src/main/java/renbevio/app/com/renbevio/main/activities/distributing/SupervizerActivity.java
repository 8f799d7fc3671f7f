/*
 * Shows a supervisor's grid of questionnaire questions for the current point of sale and saves
 * edits to answers, comments and photos in the local database. Items are grouped under synthetic
 * header rows by question category, brand or product category, then handed to a
 * QuestionSypervizerAdapter whose callbacks return here. Reloads go through setData, which has
 * fillData rebuild the grid on the main thread. A tap stores the question, its answer and its row
 * in shared fields and loads an answer keyboard; a long tap opens a detail dialog. Camera, photo
 * and scanner results act on whichever question is selected when they return.
 */
package renbevio.app.com.renbevio.main.activities.distributing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import de.congrace.exp4j.ExpressionBuilder;
import de.congrace.exp4j.UnknownFunctionException;
import de.congrace.exp4j.UnparsableExpressionException;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.RenbevioActivity;
import renbevio.app.com.renbevio.main.activities.MyFilesActivity;
import renbevio.app.com.renbevio.main.activities.distributing.holders.InputFilterMinMax;
import renbevio.app.com.renbevio.main.activities.distributing.holders.InputFilterMinMaxCalc;
import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionSypervizerAdapter;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TaskCreateActivity;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TaskEditActivity;
import renbevio.app.com.renbevio.main.adapters.CommentAdapter;
import renbevio.app.com.renbevio.main.adapters.ImageListAdapter;
import renbevio.app.com.renbevio.main.adapters.ImageListAdapterForGoods;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.ImageListAdapterForLoader;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.LastAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuantityBySalePoints;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswerComments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.camera.CameraActivity;
import renbevio.app.com.renbevio.main.controlls.FilterAdapter;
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
import renbevio.app.com.renbevio.main.dataLayer.PGQuestionaries;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialogOld;
import renbevio.app.com.renbevio.main.dialogs.QuestionnaireHelpDialog;
import renbevio.app.com.renbevio.main.model.CameraResult;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import me.sudar.zxingorient.Barcode;
import me.sudar.zxingorient.ZxingOrient;
import me.sudar.zxingorient.ZxingOrientResult;

import org.joda.time.DateTime;

/**
 * Implements IKeyboardActivity so the keyboard panels loaded into the bottom panel can reach this
 * screen's comment field, grid adapter and activity instance through getCommentsTextView,
 * getActivityAdapter and getThisActivity.
 */
public class SupervizerActivity extends RenbevioActivity implements IKeyboardActivity {
    private TextView qname;
    private TextView textCategory;
    private TextView textPerid;
    private TextView textBrand;
    private TextView title_filter;
    private SearchView sv;
    /**
     * Questionnaire header ID read from the QuestHeaderID extra in onCreate; it stays empty when
     * the intent has no extras. Every item query, category query, header-type check and the help
     * dialog are keyed on it, so it must be set before any of them run.
     */
    private String qHeader="";
    private Menu menu_q;
    /**
     * Grouping mode, restored from the DefGroper preference and rewritten by the three grouping
     * menu items: 0 groups by question category, 1 by brand, 2 by product category, and any other
     * value falls into the category branch of the grouping switch. The same number indexes the
     * three-entry mResourcesGrpr array for the title, so it must stay within 0 to 2.
     */
    private int currentGroper=0;
    private String[] mResourcesGrpr;
    /**
     * Passed to each new adapter and flipped by the itemDoneLast and itemDoneLastByVis menu items,
     * which also write it to the last_answ_by_visit preference; each new activity instance starts
     * with false.
     */
    private boolean isLastByVisit=false;
    /**
     * Time of the previous visit's answers for this point of sale and questionnaire, fetched in
     * initGrid and passed to the adapter; it keeps its earlier value, 0 at first, when that lookup
     * throws.
     */
    private double lastVisitTime=0;
    /**
     * hQuestData rebuilds the grid through fillData and then cancels the progress dialog;
     * hInitData runs initGrid again once the background thread has created commentAdapter. Both
     * are built on the main thread in onCreate, so their callbacks run there and may touch views.
     */
    private Handler hQuestData, hInitData;
    /**
     * Single progress dialog shared by showProgressDialog and every path that cancels it after a
     * reload.
     */
    private ProgressDialog pd;
    private SharedPreferences sharedPref;
    /**
     * searchText filters the item queries and is null when no search is active; a submitted query
     * sets it and clearing the search box resets it. photoCamerPath holds the absolute path of the
     * last file handed to a camera and is the fallback photo location when a capture result
     * carries no file_p extra.
     */
    private String searchText, photoCamerPath;
    private CommentAdapter commentAdapter;
    /**
     * True while a barcode scan started from the toolbar scanner button is pending, so
     * onActivityResult puts the result into the search view instead of saving it as an answer; it
     * is cleared when that result or a cancelled scan comes back.
     */
    private boolean searchScan=false;
    /**
     * Header-type flags computed once in onCreate from qHeader: type 16 switches item loading to
     * the equipment-aware query and enables block copying, type 8 adds a ' 1' suffix to group
     * headers whose first item is an original question.
     */
    private boolean isHeaderType8, isHeaderType16;
    /**
     * The detail dialog while it is open; the dialog's onAny callback sets it back to null, so
     * result handlers test it for null to decide whether to refresh or reopen the dialog.
     */
    private MaterialDialog detailDialog;
    /**
     * Adapter position of the question last opened in the detail dialog or reached by the up/down
     * buttons; result handlers pass it back to showDetailListItem to reopen the same question.
     */
    private int currentPosition;
    /**
     * Question and answer that every answer, comment, photo and scan handler writes to. Row taps,
     * showInfoSelectedItem and showDetailListItem set them; code that reads them assumes a row was
     * selected first.
     */
    private QuestItems processedQuestion;
    private QuestionSypervizerAdapter questionSypervizerAdapter;
    private QuestAnswers processedQuestionAnswer;
    private AutoCompleteTextView commentsTextView;
    /**
     * Key listener the comment field had when initGrid ran, kept so free typing can be restored
     * for a category without preset comments after a preset list has set the listener to null.
     */
    private KeyListener keyListenerComment;
    /**
     * View holder of the selected grid row; answer text, background colours and indicator icons
     * are written to it directly after an answer changes.
     */
    private QuestionSypervizerAdapter.QuestSupViewHolder currentAnswerView;
    private LinearLayout bottomPanel, searchPanel;
    QuestionnaireHelpDialog questionnaireHelpDialog = null;
    /**
     * Hidden again whenever the search text is cleared.
     */
    private RelativeLayout noFindLay; // панель с налписью ничего не найдено
    private RecyclerView quest_recycler;
    /**
     * Header labels and their separator views, shown or hidden in pairs by
     * initHeaderItemsVisibility according to the grid column settings.
     */
    TextView q_aim, aim_percent, summary, answer_comment, quest_indicator, quest_indicator_req;
    View border_indicator_req, q_ind, border_summary, border_percent, border_answer_comment, border_quest;
    /**
     * Column-visibility flags mirroring the SharedStorage keys grid_supervisor_aim,
     * grid_supervisor_last_answer, grid_supervisor_percent_complete,
     * grid_supervisor_personal_assignment and grid_supervisor_answer_and_comment, each defaulting
     * to true. Most readers reload them from storage rather than trusting these cached copies.
     */
    private boolean gridCheckBoxAim = true, gridCheckBoxLastAnswer = true, gridCheckBoxPercentComplete = true, gridCheckBoxPersonalAssignment = true, gridCheckBoxAnswerAndComment = true;
    /**
     * Reset to false each time the settings dialog opens; Apply reloads the grid only when a
     * checkbox was toggled since then.
     */
    private boolean isGridSettingChange = false;// это говорит что настройки отображения чек боксов изменились

    /**
     * Builds the screen in an order later steps depend on: views first, then the grouping
     * preference and active point of sale, then the intent extras, because qHeader must be known
     * before the header-type checks, block copying, initGrid and the help dialog. hQuestData
     * exists before anything can call setData. Any exception goes to ErrorHandler and leaves the
     * screen partly set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setUrgentContentView(R.layout.supervizer_summary);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            noFindLay = findViewById(R.id.noFindLay);
            ImageButton camera_scanner = findViewById(R.id.imageButtonScanner);
            searchPanel = findViewById(R.id.searchPanel);
            qname =  findViewById(R.id.qname);
            textCategory =  findViewById(R.id.textCategory);
            textPerid =  findViewById(R.id.textPerid);
            textBrand =  findViewById(R.id.textBrand);
            border_indicator_req =  findViewById(R.id.border_indicator_req);
            q_ind =  findViewById(R.id.q_ind);
            border_summary =  findViewById(R.id.border_summary);
            border_percent =  findViewById(R.id.border_percent);
            border_answer_comment =  findViewById(R.id.border_answer_comment);
            border_quest =  findViewById(R.id.border_quest);
            bottomPanel = findViewById(R.id.infoPanelKeyboard);
            quest_indicator_req = findViewById(R.id.quest_indicator_req);
            q_aim = findViewById(R.id.q_aim);
            summary = findViewById(R.id.summary);
            aim_percent = findViewById(R.id.aim_percent);
            answer_comment = findViewById(R.id.answer_comment);
            quest_indicator = findViewById(R.id.quest_indicator);
            sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            currentGroper = sharedPref.getInt("DefGroper", 0);
            // восстановление активной торговой точки
            if (RenbevioContext.getInstance().getCurrentPointOfSale() == null) {
                // Later steps read the point of sale's external ID without a null check, so the
                // restore has to happen before them.
                RenbevioContext.getInstance().tryRestoreActivePoint();
            }
            title_filter = findViewById(R.id.title_filter);
            // Titles for the three grouping modes, in the order of the currentGroper values.
            mResourcesGrpr = new String[]{getString(R.string.by_cat_q), getString(R.string.by_brend), getString(R.string.by_cat_product)};
            // The toolbar scanner marks the scan as a search before launching it; the scanned text
            // comes back through onActivityResult and is submitted to the search view.
            camera_scanner.setOnClickListener(view -> {
                searchScan = true;
                ZxingOrient zxingOrient = new ZxingOrient(SupervizerActivity.this);
                zxingOrient.setToolbarColor("#AA3F51B5");
                zxingOrient.setInfoBoxColor("#AA3F51B5");
                zxingOrient.setInfo(getString(R.string.scan_info));
                zxingOrient.setInfo(getString(R.string.scan_item));
                zxingOrient.setIcon(R.drawable.ic_photo_red);
                // Scanner frame size comes from SharedStorage, with 0 as the default for both
                // dimensions when nothing is stored.
                zxingOrient.setSizeScanner(SharedStorage.getInteger(view.getContext(), "size_camera_scanner_width",0), SharedStorage.getInteger(view.getContext(), "size_camera_scanner_height",0));
                zxingOrient.initiateScan(Barcode.DEFAULT_CODE_TYPES);
            });
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Extras may be missing; qHeader then keeps its empty default and the title is left as
            // it was.
            Bundle b = getIntent().getExtras();
            if (b != null) {
                qHeader = b.getString("QuestHeaderID");
                setTitle(b.getString("QuestHeaderName"));
            }
            if (QuestHeaders.getHeaderTypeID(qHeader)==14) {//Запрет скриншотов для анкет типа 14
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
            sv = findViewById(R.id.search_view);
            sv.setOnClickListener(v -> sv.setIconified(false));
            // Submitting a query filters the grid; text changes only matter when the box becomes
            // empty, which clears the filter and hides the no-results panel, so typing alone does
            // not reload. Both callbacks return false so the SearchView keeps its default
            // handling.
            sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // The progress dialog is shown before the reload and cancelled by hQuestData
                    // after fillData finishes.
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
            // Runs on the main thread whenever setData's worker sends a message; the message
            // content is ignored.
            hQuestData = new Handler(msg -> {
                fillData();
                if (pd != null && pd.isShowing()) {
                    pd.cancel();
                }
                return false;
            });
            // Both flags must be set before initGrid, which picks the item query by isHeaderType16
            // and names group headers by isHeaderType8.
            isHeaderType16 = (QuestHeaders.getHeaderTypeID(qHeader) == 16);
            isHeaderType8 = (QuestHeaders.getHeaderTypeID(qHeader) == 8);
            // инициалиация грида
            initGrid();
            //проверяем есть ли копии
            if (isHeaderType16) {
                // For type 16, the count of copies expected for this point of sale from
                // QuantityBySalePoints is compared with the count questItemsHaveCopiesByTTEQ
                // reports, and only the difference is created. Example: 3 expected and 1 present
                // creates two more blocks. An expected count of 0 skips copying entirely.
                int countEq = QuantityBySalePoints.questCountEQbyTTid(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID());//счетчик вопросов по тт и каналу\оборудованию
                if (countEq != 0) {
                    int countQuestEq = QuestItems.questItemsHaveCopiesByTTEQ(qHeader);//Количеств вопросов по коду анкеты оборудованию\каналу
                    if (countQuestEq < countEq) {
                    //Если копий меньше количества из БД, тогда выполняем копирование блока
                        copyBlockQuestionsByCountServer(countEq - countQuestEq);
                    }
                }
            }

            // Runs after initGrid because it changes the visibility of commentsTextView, which
            // initGrid assigns.
            initHeaderItemsVisibility(); // видимость заголовков в верхней панели активности
            hInitData = new Handler(msg -> {
                initGrid();
                return false;
            });
            // Builds an empty CommentAdapter off the main thread and then, through hInitData, runs
            // initGrid a second time so the comment field gets that adapter; the first initGrid
            // call above runs while commentAdapter is still null.
            Thread tInitData = new Thread(() -> {
                commentAdapter = new CommentAdapter(SupervizerActivity.this, R.layout.item_comments, new ArrayList<>());
                if (hInitData != null) {
                    hInitData.sendEmptyMessage(1);
                }
            });
            tInitData.start();
            //добавление  вызов диалогового окошка с помощью по анкете
            questionnaireHelpDialog = new QuestionnaireHelpDialog(qHeader);
            questionnaireHelpDialog.autoShowHelpDialog(SupervizerActivity.this);

        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Adds nothing to the base resume behaviour; the grid is not reloaded when returning from
     * other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    //Метод для добавления блока вопросов на значение - количества ТТ и оборудования из БД
    private void copyBlockQuestionsByCountServer(int countEq) {
        // Shows a non-cancelable progress dialog first and does the database work 100 ms later on
        // the main thread, which gives the dialog time to appear. Each copy gets a fresh random
        // GUID as its block ID and the next free order number. Only non-header questions with
        // eq_order 0 are copied, so earlier copies are never copied again. Exceptions raised while
        // scheduling are only printed.
        try {
            final ProgressDialog dialog = new ProgressDialog(SupervizerActivity.this);
            dialog.setTitle(getResources().getString(R.string.dialog_load));
            dialog.setMessage(getResources().getString(R.string.dialog_load_text));
            dialog.setCancelable(false);
            dialog.show();
            new Handler().postDelayed(() -> {
                for (int ii = 0; ii < countEq; ii++) {// кол-во копий (ТТ и оборудования)
                    // Recomputed on every pass so each copy follows the previous one: if the
                    // highest order is 2, the first copy gets 3 and the second 4.
                    int max_order = QuestItems.questItemsByCurrent(qHeader) + 1; //находим MAX значение позиции в текущей визите
                    QuestItems.QuestItemsList lis_qv = QuestItems.getQuestItemsByCurrentTTorChannelEqip(qHeader, "", 0, true); // читаем родительский блок
                    String blockIDrand = UUID.randomUUID().toString(); // формируем GUID на копию блока вопросов
                    // Reset per copy so insertNewCategory runs at most once for each block, with
                    // the first copied question and the block's order number.
                    int add_categ = 0; // сбросили переменную для добавления новой категории
                    for (QuestItems qi : lis_qv) {
                        if (!qi.isHeader) { // только условию по исходным вопросам
                            if (qi.eq_order == 0) { // только условию по исходным вопросам
                                qi.insertCopyOfQuestEQ(max_order, blockIDrand, 1); // добавление  скопированных вопросов
                                if (add_categ == 0) { //добавление  категории, если необходимо
                                    QuestCategories.insertNewCategory(qi, max_order, isHeaderType16);
                                    add_categ = 1;
                                }
                            }
                        }
                    }
                }
                // The grid is reloaded once, after all copies exist, and only then is the dialog
                // dismissed.
                setData();
                dialog.dismiss();

            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the grid from the database on the main thread, as called by hQuestData. Items with
     * no value for the active grouping key come first without a header. Then, for each category in
     * the order the category list returns them, a synthetic header item is added followed by every
     * matching item; categories without matches get no header, and items whose key matches no
     * category are left out. A new adapter replaces the old one and the first row is selected 10
     * ms later.
     */
    private void fillData() {
        QuestItems.QuestItemsList list = new QuestItems.QuestItemsList();
        QuestItems.QuestItemsList quest_items_list;
        // Type 16 questionnaires load through the equipment/channel-aware query, all others
        // through the channel query; both take the current searchText, null meaning no filter.
        if (isHeaderType16) {
            quest_items_list = QuestItems.getQuestItemsByCurrentTTorChannelEqip(qHeader, searchText, 0, false);
        } else {
            quest_items_list = QuestItems.getQuestItemsByCurrentTTorChannel(qHeader, searchText, 0);
        }
        // Categories are loaded for the active grouping mode, so their IDs are compared with
        // brand, product category or question category below.
        QuestCategories.QuestCategoriesList categories_list = QuestCategories.getAllQuestCategoriesList(qHeader, currentGroper);
        // The header label combines a fixed word with the grouping title chosen by currentGroper.
        title_filter.setText(String.format(getString(R.string.group_by), getString(R.string.qwestik), mResourcesGrpr[currentGroper]));
        switch (currentGroper) { // 0= по категории вопроса, 1= по Брендам, 2=по товарным категориям/Группам
            case 1://по брэндам
                // Items without a brand go first, ungrouped.
                for (QuestItems questItems : quest_items_list) {
                    if (questItems.getBrand() == null || questItems.getBrand().equals("")) {
                        list.add(questItems);
                    }
                }
                for (QuestCategories category : categories_list) {
                    QuestItems categItem = null;
                    boolean catAdded = false;
                    int count = 0;
                    for (QuestItems questItems : quest_items_list) {
                        // Each category scans the whole item list, so the cost grows with
                        // categories times items, and an item appears under every category whose
                        // ID equals its brand.
                        if (questItems.getBrand() != null && !questItems.getBrand().isEmpty() && questItems.getBrand().equals(category.getiD())) {
                            // The header is created lazily on the first match so empty categories
                            // produce no row; for type 8 the suffix depends only on whether that
                            // first match is an original question with eq_order 0.
                            if (!catAdded) {
                                categItem = new QuestItems();
                                categItem.isHeader = true;
                                categItem.name = category.getName();
                                if (isHeaderType8 && questItems.eq_order == 0) {
                                    categItem.name = String.format("%s 1", categItem.name);
                                }
                                list.add(categItem);
                                catAdded = true;
                            }
                            list.add(questItems);
                            count++;
                        }
                    }
                    if (categItem != null) {
                        // The count is known only after the scan, so the name is rewritten
                        // afterwards: a category 'Drinks' with three items becomes 'Drinks (3)',
                        // or 'Drinks 1 (3)' for a type 8 original block.
                        categItem.name = String.format("%s (%s)", categItem.name, String.valueOf(count));
                    }
                }
                break;
            case 2://по слэш-группам
                // Same scheme as the brand case, keyed on the product category instead.
                for (QuestItems questItems : quest_items_list) {
                    if (questItems.getCategory() == null || questItems.getCategory().equals("")) {
                        list.add(questItems);
                    }
                }
                for (QuestCategories category : categories_list) {
                    QuestItems categItem = null;
                    boolean catAdded = false;
                    int count = 0;
                    for (QuestItems questItems : quest_items_list) {
                        if (questItems.getCategory() != null && !questItems.getCategory().isEmpty() && questItems.getCategory().equals(category.getiD())) {
                            if (!catAdded) {
                                categItem = new QuestItems();
                                categItem.isHeader = true;
                                categItem.name = category.getName();
                                if (isHeaderType8 && questItems.eq_order == 0) {
                                    categItem.name = String.format("%s 1", categItem.name);
                                }
                                list.add(categItem);
                                catAdded = true;
                            }
                            list.add(questItems);
                            count++;
                        }
                    }
                    if (categItem != null) {
                        categItem.name = String.format("%s (%s)", categItem.name, String.valueOf(count));
                    }
                }
                break;
            case 0://по категориям
            default:
                // Question-category grouping reads questCategoryID without a null check, so every
                // loaded item is expected to carry a non-null value, with empty meaning
                // uncategorised.
                for (QuestItems questItems : quest_items_list) {
                    if (questItems.questCategoryID.equals("")) {
                        list.add(questItems);
                    }
                }
                for (QuestCategories category : categories_list) {
                    QuestItems categItem = null;
                    boolean catAdded = false;
                    int count = 0;
                    for (QuestItems questItems : quest_items_list) {
                        if (questItems.questCategoryID.equals(category.getiD())) {
                            if (!catAdded) {
                                categItem = new QuestItems();
                                categItem.isHeader = true;
                                categItem.name = category.getName();
                                if (isHeaderType8 && questItems.eq_order == 0) {
                                    categItem.name = String.format("%s 1", categItem.name);
                                }
                                list.add(categItem);
                                catAdded = true;
                            }
                            list.add(questItems);
                            count++;
                        }
                    }
                    if (categItem != null) {
                        categItem.name = String.format("%s (%s)", categItem.name, String.valueOf(count));
                    }
                }
                break;
        }
        // Click callbacks for the new adapter; the handlers here match those built in initGrid,
        // and both copies need the same changes. After the listener, the constructor gets a
        // boolean that is true only for one fixed questionnaire header ID, and five column flags
        // read fresh from SharedStorage.
        questionSypervizerAdapter = new QuestionSypervizerAdapter(list, new QuestionSypervizerAdapter.QuestClickListener() {
            @Override
            public void onQuestClickListener(QuestionSypervizerAdapter.QuestSupViewHolder view, int position, QuestItems qi, QuestAnswers finalAnswer) {
                // The answer-and-comment setting is re-read on each tap so changes from the
                // settings dialog apply without a rebuild. With it on and an answer present, the
                // comment field gets the category's preset list, the answer keyboard is loaded and
                // the selection fields are updated; otherwise the comment field is hidden and only
                // the info panel is shown.
                gridCheckBoxAnswerAndComment = SharedStorage.getBoolean(getApplicationContext(), "grid_supervisor_answer_and_comment", true);
                if (gridCheckBoxAnswerAndComment && finalAnswer != null) { // если отображать ответ и комментарий - показываем поле с комментарием и логику с его сохранением
                    setTextListenerSavingToDBComment(commentsTextView, qi); //Комментарии
                    commentsTextView.setText(finalAnswer.getComments());
                    setInputTextByType(qi, view, finalAnswer);
                    currentAnswerView = view;
                    setProcessedQuestionAnswer(finalAnswer);
                    setProcessedQuestion(qi);
                    commentsTextView.setText(finalAnswer.getComments());
                } else {
                    commentsTextView.setVisibility(View.GONE);
                    showInfoSelectedItem(view, position, qi);
                }
            }

            @Override
            public void onLongClickListener(QuestionSypervizerAdapter.QuestSupViewHolder view, int position, QuestItems qi) {
                // A long tap refreshes the info panel, which also makes the question current, and
                // then opens the detail dialog for editing.
                showInfoSelectedItem(view, position, qi);
                showDetailListItem(position, qi);
            }

            @Override
            public void onShowCameraActivity(int currentPosition, QuestItems questItems, String urlPhoto) {
                showCameraActivity(questItems, urlPhoto);
            }
        }, isLastByVisit, lastVisitTime, qHeader.equals("0EBC83F2-DA7E-41AA-B59F-D852E9D88788"), false, SharedStorage.getBoolean(this, "grid_supervisor_aim", true), SharedStorage.getBoolean(this, "grid_supervisor_last_answer", true), SharedStorage.getBoolean(this, "grid_supervisor_percent_complete", true), SharedStorage.getBoolean(this, "grid_supervisor_personal_assignment", true), SharedStorage.getBoolean(this, "grid_supervisor_answer_and_comment", true));
        quest_recycler.setAdapter(questionSypervizerAdapter);
        // Delayed by 10 ms so the RecyclerView has laid out its first row; clicking that row's
        // tableRowQuest view fires its click listener as a user tap would. With an empty list
        // there is no holder, so the top info fields are cleared instead.
        new Handler().postDelayed(() -> {
            RecyclerView.ViewHolder holder = quest_recycler.findViewHolderForAdapterPosition(0);
            if (holder != null) {
                View mView = holder.itemView.findViewById(R.id.tableRowQuest);
                mView.callOnClick();
            }else{
                qname.setText("");
                textCategory.setText("");
                textPerid.setText("");
                textBrand.setText("");
            }
            if (pd != null && pd.isShowing()) {
                pd.cancel();
            }
        }, 10L);
    }

    /**
     * Performs the same load and grouping as fillData and also wires the comment field, the
     * recycler's layout manager and divider, and the up/down row buttons. onCreate calls it
     * directly and again through hInitData, so any setup here must tolerate running twice. The
     * progress dialog is cancelled 10 ms after the adapter is set, or at once when anything
     * throws.
     */
    private void initGrid() {
        try {
            showProgressDialog();                               // отобразить диалоговое окно с сообщением ожидания
            try {
                // Reads the point of sale's external ID; with no active point the exception is
                // printed and lastVisitTime keeps its previous value.
                lastVisitTime = LastAnswers.getLastVisitTime(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID(), qHeader); //время  галочки прошлого посещения
            } catch (Exception e) {
                e.printStackTrace();
            }
            commentsTextView = findViewById(R.id.input_comments);
            // On the first call commentAdapter is still null; the second call from hInitData
            // attaches the adapter built in the background.
            commentsTextView.setAdapter(commentAdapter);
            // Saves the comment when the keyboard action is Done or Search, or when Enter is
            // pressed; the key event is only inspected when the action is neither of those. After
            // saving, yesNoCommentsLogic refreshes the selected row's comment state. Returning
            // false leaves the default action handling in place.
            commentsTextView.setOnEditorActionListener((v, actionId, event) -> {
                try {
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        if (getProcessedQuestionAnswer() != null) {
                            getProcessedQuestionAnswer().setComments(v.getText().toString());
                            getProcessedQuestionAnswer().updateCommentInDb(v.getText().toString());
                            QuestionSypervizerAdapter.yesNoCommentsLogic(currentAnswerView, getProcessedQuestion(), getProcessedQuestionAnswer());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            });
            // Dropdown rows are resolved through commentAdapter by position, which works because
            // setTextListenerSavingToDBComment replaces commentAdapter and the field's adapter
            // together. The 'other reason' entry clears the field and asks for free text of up to
            // 1000 characters; any other entry is saved as the comment directly.
            commentsTextView.setOnItemClickListener((parent, view, position, id) -> {
                if (commentAdapter.getNames().get(position).equals(getString(R.string.other_reas_comments))) {
                    commentsTextView.setText("");
                    new MaterialDialog.Builder(this)
                            .contentColor(getResources().getColor(R.color.text_opacity90_black))
                            .content(R.string.comment_to_answer).cancelable(false)
                            .inputRange(0, 1000)
                            .positiveText(getResources().getString(R.string.ok))
                            .inputType(InputType.TYPE_CLASS_TEXT)
                            .input(getString(R.string.comment_to_answer), "", (dialog, input) -> {
                                commentsTextView.setText(input);
                                if (getProcessedQuestionAnswer() != null) {
                                    getProcessedQuestionAnswer().setComments(input.toString());
                                    getProcessedQuestionAnswer().updateCommentInDb(input.toString());
                                    QuestionSypervizerAdapter.yesNoCommentsLogic(currentAnswerView, getProcessedQuestion(), getProcessedQuestionAnswer());
                                }
                                commentsTextView.requestFocus();
                            }).show();
                } else {
                    if (getProcessedQuestionAnswer() != null) {
                        getProcessedQuestionAnswer().setComments(commentAdapter.getNames().get(position));
                        getProcessedQuestionAnswer().updateCommentInDb(commentAdapter.getNames().get(position));
                        QuestionSypervizerAdapter.yesNoCommentsLogic(currentAnswerView, getProcessedQuestion(), getProcessedQuestionAnswer());
                    }
                }
            });
            // Filtering with null restores the full preset list before the dropdown opens, so an
            // earlier partial filter does not hide entries.
            commentsTextView.setOnClickListener(v -> {
                commentsTextView.requestFocus();
                if (commentAdapter!= null && commentAdapter.getNames().size() > 0) {
                    commentAdapter.getFilter().filter(null);
                    commentsTextView.showDropDown();
                }
            });
            keyListenerComment = commentsTextView.getKeyListener();
            // A threshold of 0 lets the dropdown open while the field is empty.
            commentsTextView.setThreshold(0);
            quest_recycler = findViewById(R.id.quest_supervizer_view);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            quest_recycler.setLayoutManager(mLayoutManager);
            // Position 1 is View.SCROLLBAR_POSITION_LEFT.
            quest_recycler.setVerticalScrollbarPosition(1);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            Drawable divider = ContextCompat.getDrawable(this, R.drawable.quest_divider);
            if (divider != null) {
                dividerItemDecoration.setDrawable(divider);
            }
            // Because initGrid runs more than once, the divider is added only when none exists;
            // otherwise every run would stack another divider.
            if (quest_recycler.getItemDecorationCount() == 0) {
                quest_recycler.addItemDecoration(dividerItemDecoration);
            }
            // The grouping below repeats fillData's logic; keep both in step when changing how
            // rows are grouped or named.
            QuestItems.QuestItemsList list = new QuestItems.QuestItemsList();
            QuestItems.QuestItemsList quest_items_list;
            if (isHeaderType16) {
                quest_items_list = QuestItems.getQuestItemsByCurrentTTorChannelEqip(qHeader, searchText, 0, false);
            } else {
                quest_items_list = QuestItems.getQuestItemsByCurrentTTorChannel(qHeader, searchText, 0);
            }
            QuestCategories.QuestCategoriesList categories_list = QuestCategories.getAllQuestCategoriesList(qHeader, currentGroper);
            title_filter.setText(String.format(getString(R.string.group_by), getString(R.string.qwestik), mResourcesGrpr[currentGroper]));
            switch (currentGroper) { // 0= по категории вопроса, 1= по Брендам, 2=по товарным категориям/Группам
                case 1://по брэндам
                    for (QuestItems questItems : quest_items_list) {
                        if (questItems.getBrand() == null || questItems.getBrand().equals("")) {
                            list.add(questItems);
                        }
                    }
                    for (QuestCategories category : categories_list) {
                        QuestItems categItem = null;
                        boolean catAdded = false;
                        int count = 0;
                        for (QuestItems questItems : quest_items_list) {
                            if (questItems.getBrand() != null && !questItems.getBrand().isEmpty() && questItems.getBrand().equals(category.getiD())) {
                                if (!catAdded) {
                                    categItem = new QuestItems();
                                    categItem.isHeader = true;
                                    categItem.name = category.getName();
                                    if (isHeaderType8 && questItems.eq_order == 0) {
                                        categItem.name = String.format("%s 1", categItem.name);
                                    }
                                    list.add(categItem);
                                    catAdded = true;
                                }
                                list.add(questItems);
                                count++;
                            }
                        }
                        if (categItem != null) {
                            categItem.name = String.format("%s (%s)", categItem.name, String.valueOf(count));
                        }
                    }
                    break;
                case 2://по слэш-группам
                    for (QuestItems questItems : quest_items_list) {
                        if (questItems.getCategory() == null || questItems.getCategory().equals("")) {
                            list.add(questItems);
                        }
                    }
                    for (QuestCategories category : categories_list) {
                        QuestItems categItem = null;
                        boolean catAdded = false;
                        int count = 0;
                        for (QuestItems questItems : quest_items_list) {
                            if (questItems.getCategory() != null && !questItems.getCategory().isEmpty() && questItems.getCategory().equals(category.getiD())) {
                                if (!catAdded) {
                                    categItem = new QuestItems();
                                    categItem.isHeader = true;
                                    categItem.name = category.getName();
                                    if (isHeaderType8 && questItems.eq_order == 0) {
                                        categItem.name = String.format("%s 1", categItem.name);
                                    }
                                    list.add(categItem);
                                    catAdded = true;
                                }
                                list.add(questItems);
                                count++;
                            }
                        }
                        if (categItem != null) {
                            categItem.name = String.format("%s (%s)", categItem.name, String.valueOf(count));
                        }
                    }
                    break;
                case 0://по категориям
                default:
                    for (QuestItems questItems : quest_items_list) {
                        if (questItems.questCategoryID.equals("")) {
                            list.add(questItems);
                        }
                    }
                    for (QuestCategories category : categories_list) {
                        QuestItems categItem = null;
                        boolean catAdded = false;
                        int count = 0;
                        for (QuestItems questItems : quest_items_list) {
                            if (questItems.questCategoryID.equals(category.getiD())) {
                                if (!catAdded) {
                                    categItem = new QuestItems();
                                    categItem.isHeader = true;
                                    categItem.name = category.getName();
                                    if (isHeaderType8 && questItems.eq_order == 0) {
                                        categItem.name = String.format("%s 1", categItem.name);
                                    }
                                    list.add(categItem);
                                    catAdded = true;
                                }
                                list.add(questItems);
                                count++;
                            }
                        }
                        if (categItem != null) {
                            categItem.name = String.format("%s (%s)", categItem.name, String.valueOf(count));
                        }
                    }
                    break;
            }
            questionSypervizerAdapter = new QuestionSypervizerAdapter(list, new QuestionSypervizerAdapter.QuestClickListener() {
                @Override
                public void onQuestClickListener(QuestionSypervizerAdapter.QuestSupViewHolder view, int position, QuestItems qi, QuestAnswers finalAnswer) {
                    gridCheckBoxAnswerAndComment = SharedStorage.getBoolean(getApplicationContext(), "grid_supervisor_answer_and_comment", true);
                    if (gridCheckBoxAnswerAndComment && finalAnswer != null) { // если отображать ответ и комментарий - показываем поле с комментарием и логику с его сохранением
                        setTextListenerSavingToDBComment(commentsTextView, qi); //Комментарии
                        commentsTextView.setText(finalAnswer.getComments());
                        setInputTextByType(qi, view, finalAnswer);
                        currentAnswerView = view;
                        setProcessedQuestionAnswer(finalAnswer);
                        setProcessedQuestion(qi);
                        commentsTextView.setText(finalAnswer.getComments());
                    } else {
                        commentsTextView.setVisibility(View.GONE);
                        showInfoSelectedItem(view, position, qi);
                    }
                }

                @Override
                public void onLongClickListener(QuestionSypervizerAdapter.QuestSupViewHolder view, int position, QuestItems qi) {
                    showInfoSelectedItem(view, position, qi);
                    showDetailListItem(position, qi);
                }

                @Override
                public void onShowCameraActivity(int currentPosition, QuestItems qi, String urlPhoto) {
                    showCameraActivity(qi, urlPhoto);
                }
            }, isLastByVisit, lastVisitTime, qHeader.equals("0EBC83F2-DA7E-41AA-B59F-D852E9D88788"), false, SharedStorage.getBoolean(this, "grid_supervisor_aim", true), SharedStorage.getBoolean(this, "grid_supervisor_last_answer", true), SharedStorage.getBoolean(this, "grid_supervisor_percent_complete", true), SharedStorage.getBoolean(this, "grid_supervisor_personal_assignment", true), SharedStorage.getBoolean(this, "grid_supervisor_answer_and_comment", true));
            quest_recycler.setAdapter(questionSypervizerAdapter);
            ImageView buttonLineUp = findViewById(R.id.buttonLineUp);
            ImageView buttonLineDown = findViewById(R.id.buttonLineDown);
            // Moves the selection one row up from the adapter's last clicked position, for example
            // from 5 to 4. The holder is looked up straight after scrolling; if the target row is
            // not laid out yet it is null, and the press only scrolls.
            buttonLineUp.setOnClickListener(v -> {
                currentPosition = questionSypervizerAdapter.getClickPosition() - 1; // получаем индекс предыдущего вопросика
                quest_recycler.scrollToPosition(currentPosition); // переместить в предыдущую вопрос
                RecyclerView.ViewHolder holder = quest_recycler.findViewHolderForAdapterPosition(currentPosition);
                if (holder != null) {
                    View mView = holder.itemView.findViewById(R.id.tableRowQuest);
                    mView.callOnClick();
                }
            });
            // Same as the up button, one row down: from 5 to 6.
            buttonLineDown.setOnClickListener(v -> {
                currentPosition = questionSypervizerAdapter.getClickPosition() + 1;  // получаем индекс следующего вопросика
                quest_recycler.scrollToPosition(currentPosition); // прокрутка грида на следующий вопрос
                RecyclerView.ViewHolder holder = quest_recycler.findViewHolderForAdapterPosition(currentPosition);
                if (holder != null) {
                    View mView = holder.itemView.findViewById(R.id.tableRowQuest);
                    mView.callOnClick();
                }
            });
            // Auto-selects the first row once layout has happened, as fillData does, but leaves
            // the top fields untouched when the list is empty.
            new Handler().postDelayed(() -> {
                RecyclerView.ViewHolder holder = quest_recycler.findViewHolderForAdapterPosition(0);
                if (holder != null) {
                    View mView = holder.itemView.findViewById(R.id.tableRowQuest);
                    mView.callOnClick();
                }
                if (pd != null && pd.isShowing()) {
                    pd.cancel();                            // скрыть диалоговое окошко
                }
            }, 10L);
        } catch (Exception e) {
            e.printStackTrace();
            if (pd != null && pd.isShowing())
                pd.cancel();
        }
    }

    /**
     * Replaces the bottom panel with a freshly inflated info layout for the tapped row. For a
     * question it also becomes the current selection, and its answer is loaded or, when none
     * exists yet, created and inserted, so later handlers always have an answer object. Header
     * rows only show their name, with labels and separator lines hidden but still taking space.
     */
    private void showInfoSelectedItem(QuestionSypervizerAdapter.QuestSupViewHolder view, int position, QuestItems qi) {
        bottomPanel.removeAllViews();
        View child = getLayoutInflater().inflate(R.layout.layout_info_panel_keyboard, null);
        // This local qname shadows the field of the same name and points into the new panel, not
        // the screen header.
        TextView qname = child.findViewById(R.id.qname);
        TextView qCategory = child.findViewById(R.id.textCategory);
        TextView qPeriod = child.findViewById(R.id.textPerid);
        TextView qBrand = child.findViewById(R.id.textBrand);
        TextView qCat = child.findViewById(R.id.cats_syp);
        TextView qPeids = child.findViewById(R.id.pets_syp);
        TextView qBrands = child.findViewById(R.id.brends_syp);
        View hor_line = child.findViewById(R.id.hor_line);
        View hor_line1 = child.findViewById(R.id.hor_line1);
        View hor_line2 = child.findViewById(R.id.hor_line2);
        View hor_line3 = child.findViewById(R.id.hor_line3);
        View hor_line4 = child.findViewById(R.id.hor_line4);
        if (!qi.isHeader) {
            currentAnswerView = view;
            setProcessedQuestion(qi);
            QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(qi.getiD());
            if (answer == null) {
                // The new answer is obligatory when the question's obligatoryFlag is 1.
                answer = new QuestAnswers(qi.getiD(), false, null, qi.obligatoryFlag == 1);
                answer.insertAnswerToDb(3);
            }
            setProcessedQuestionAnswer(answer);
            qname.setText(qi.name);
            qCategory.setText(qi.cat_Name);
            // Start and end dates go on two lines of the same label.
            qPeriod.setText(String.format(" c  %s\nпо %s", qi.getStartDate(), qi.getEndDate()));
            qBrand.setText(qi.getBrand());
            qCat.setVisibility(View.VISIBLE);
            qPeids.setVisibility(View.VISIBLE);
            hor_line.setVisibility(View.VISIBLE);
            hor_line1.setVisibility(View.VISIBLE);
            hor_line2.setVisibility(View.VISIBLE);
            hor_line3.setVisibility(View.VISIBLE);
            hor_line4.setVisibility(View.VISIBLE);
            qBrands.setVisibility(View.VISIBLE);
        } else {
            qPeriod.setText("");
            qBrand.setText("");
            qCategory.setText("");
            qCat.setVisibility(View.INVISIBLE);
            qPeids.setVisibility(View.INVISIBLE);
            qBrands.setVisibility(View.INVISIBLE);
            qname.setText(String.format("%s", qi.name));
            hor_line.setVisibility(View.INVISIBLE);
            hor_line1.setVisibility(View.INVISIBLE);
            hor_line2.setVisibility(View.INVISIBLE);
            hor_line3.setVisibility(View.INVISIBLE);
            hor_line4.setVisibility(View.INVISIBLE);
        }
        bottomPanel.addView(child, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Exactly one of the two last-answer items is enabled at a time, the one that switches to the
     * mode not currently active. The help item is shown only when the help dialog reports itself
     * valid, so onCreate must have created it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_questionare_supervizer_grid, menu);
        menu_q = menu;
        menu.findItem(R.id.itemDoneLast).setEnabled(isLastByVisit);
        menu_q.findItem(R.id.itemDoneLastByVis).setEnabled(!isLastByVisit);
        //отображение меню справки для анкеты по настройке видимости
        if (questionnaireHelpDialog.checkIsDialogValid()) {
            menu_q.findItem(R.id.action_help).setVisible(true);
        }
        return true;
    }

    // Для вопроса с фото-ответом отмечаем ответ, когда фото добавлено
    private void updateQT10() {
        // Needs a selected question, answer and row; for formats other than 10 it does nothing.
        // Called after a system-camera photo is saved, it records '1' as the answer in the
        // database and in the row.
        if (getProcessedQuestion().getAnswerFormatID().equals("10")) {
            getProcessedQuestionAnswer().updateAnswerInDb("1");
            currentAnswerView.getAnswer().setText("1");
        }
    }

    // Для вопроса с фото-ответом очищаем ответ, когда фото не осталось
    private void updateQTNoPhotos(View  viewDialog) {
        // Works on the answer field inside the given dialog view and the stored answer; the grid
        // row text is left unchanged. Errors, such as a view without input_answer, are only
        // printed.
        try {
            if (getProcessedQuestion().getAnswerFormatID().equals("10")) {
                AutoCompleteTextView inputAnswer = (AutoCompleteTextView)
                        viewDialog.findViewById(R.id.input_answer);
                inputAnswer.setText("");
                getProcessedQuestionAnswer().updateAnswerInDb(""); // сохранили в базу
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes results by request code: a new personal assignment, a system camera photo, the in-app
     * camera and, for any result carrying data, a barcode scan. All of them act on the currently
     * selected question and row. The deleted-assignment branch is keyed on resultCode, so it runs
     * for whatever request returns that code.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A created assignment turns the row's assignment indicator blue; a missing row only
            // prints the exception.
            if (requestCode == TaskEditActivity.REQUEST_CODE_CREATE_NEW_ASGN) {
                try {
                    Toast.makeText(SupervizerActivity.this, R.string.create_new_assign, Toast.LENGTH_SHORT).show();
                    currentAnswerView.quest_indicator_add_pa.setImageResource(R.drawable.ic_plus_blue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == ReportingActivityGrid.REQUEST_IMAGE_CAPTURE) {
                // The photo path is taken from the file_p extra first, then from photoCamerPath,
                // then from the adapter. The first fallback treats an empty extra as missing, but
                // the adapter is consulted only while the value is still null, so an empty extra
                // with no stored path stays empty.
                String photoUriArg = null;
                if (data != null) {
                    photoUriArg = data.getStringExtra("file_p");
                }
                if (TextUtils.isEmpty(photoUriArg) && !TextUtils.isEmpty(photoCamerPath)) {
                    photoUriArg = photoCamerPath;
                }
                if (photoUriArg == null && questionSypervizerAdapter != null) {
                    photoUriArg = questionSypervizerAdapter.getPhotoURI();
                }
                String finalPhotoUriArg = photoUriArg;
                if (currentAnswerView != null && currentAnswerView.quest_indicator != null) {
                    currentAnswerView.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_accc_24dp);
                }
                Handler mHandler = new Handler();
                // The worker thread only posts back to the main-thread handler, so the photo is
                // saved on the main thread. When saving finishes, a format 10 answer is marked
                // and, if the detail dialog is open, its photo strip is rebuilt; emptying the
                // strip hides it and clears the answer.
                Thread mThread = new Thread(() -> mHandler.post(() -> {
                    if (finalPhotoUriArg != null) {
                        QuestHelper.savePhotoFile(finalPhotoUriArg, getProcessedQuestion(), getProcessedQuestionAnswer(), null, () -> {
                            updateQT10();
                            if(detailDialog != null) {
                                runOnUiThread(() -> {
                                    ArrayList<String> images = Files.getFilesUrlByVisitQuestionID(processedQuestion.getiD(), RenbevioContext.getInstance().getCurrentVisit().getId(), true);
                                    if(images.size() > 0) {
                                        LinearLayout photoListContainer = detailDialog.getCustomView().findViewById(R.id.photo_container);
                                        photoListContainer.setVisibility(View.VISIBLE);
                                        LinearLayoutManager horizontalLayoutManager =
                                                new LinearLayoutManager(this,
                                                        LinearLayoutManager.HORIZONTAL, false);
                                        RecyclerView rv = detailDialog.getCustomView().findViewById(R.id.photo_listView);
                                        rv.setLayoutManager(horizontalLayoutManager);
                                        ImageListAdapter adapterPhoto = new ImageListAdapter(this, images);
                                        adapterPhoto.setInputInputListener(value -> {
                                            if(value == 0) {
                                                photoListContainer.setVisibility(View.GONE);
                                                updateQTNoPhotos(detailDialog.getCustomView());
                                            }
                                        });
                                        rv.setAdapter(adapterPhoto);
                                    }
                                });
                            }
                        });

                    }
                }));
                mThread.start();
            }
            if (requestCode == ReportingActivityGrid.REQUEST_IMAGE_CAPTURE_RENBEVIO_CAMERA) {
                // This branch reads data without a null check, so the in-app camera must return an
                // intent with the picture_preview_not_pocess_photo_list extra. Each photo not yet
                // processed is saved and then refreshes the open dialog and row icon; processed
                // photos only trigger the refresh, so the dialog is reopened once per photo.
                List<CameraResult> photoList = CameraResult.fromJsonToList(data.getStringExtra("picture_preview_not_pocess_photo_list"));

                Handler mHandler = new Handler();
                Thread mThread = new Thread(() -> {
                    mHandler.post(() -> { // сохранение фото в основном потоке
                        if (photoList != null) {
                            for (CameraResult photo : photoList) {
                                if (!photo.isProcessed()) {
                                    QuestHelper.savePhotoFile(photo.getPhotoName(), getProcessedQuestion(), getProcessedQuestionAnswer(), photo, () -> {
                                        if(detailDialog != null) {
                                            runOnUiThread(() -> {
                                                showDetailListItem(currentPosition, processedQuestion);
                                            });
                                        }
                                        if(currentAnswerView != null && currentAnswerView.quest_indicator != null) {
                                            currentAnswerView.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_accc_24dp);
                                        }
                                    });
                                } else {
                                    if(detailDialog != null) {
                                        runOnUiThread(() -> {
                                            showDetailListItem(currentPosition, processedQuestion);
                                        });
                                    }
                                    if(currentAnswerView != null && currentAnswerView.quest_indicator != null) {
                                        currentAnswerView.quest_indicator.setImageResource(R.drawable.ic_add_a_photo_accc_24dp);
                                    }
                                }
                            }
                        }
                    });
                });
                mThread.start();
            }
        }
        // A deleted assignment turns the row's assignment indicator grey; a missing row only
        // prints the exception.
        if (resultCode == TaskCreateActivity.REQUEST_CODE_DELETE_PA) {

            try {
                Toast.makeText(SupervizerActivity.this, R.string.pa_s_delete, Toast.LENGTH_SHORT).show();
                currentAnswerView.quest_indicator_add_pa.setImageResource(R.drawable.ic_plus_gray);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            if (data != null) {
                // Any result that carries data is passed to the scanner parser; only a non-null
                // parse is handled.
                ZxingOrientResult scanningResult = ZxingOrient.parseActivityResult(requestCode, resultCode, data);
                if (scanningResult != null) {
                    String result = scanningResult.getContents();
                    if (searchScan) {
                        searchScan = false;
                        if (sv != null) {
                            sv.setIconified(false);
                            // Setting the query with submit true triggers onQueryTextSubmit, which
                            // stores the search text and reloads the grid.
                            sv.setQuery(result, true);
                        }
                    } else {
                        // A scan started from a format 7 question becomes that question's answer
                        // in memory, in the database and in the row, and reopens the detail dialog
                        // if one is open.
                        getProcessedQuestionAnswer().setAnswer(result);
                        getProcessedQuestionAnswer().updateAnswerInDb(result);
                        currentAnswerView.getAnswer().setText(result);
                        if(detailDialog != null) {
                            runOnUiThread(() -> {
                                showDetailListItem(currentPosition, processedQuestion);
                            });
                        }
                    }
                }
            } else {
                // A scan cancelled without data must still clear searchScan, or the next answer
                // scan would be sent to the search view.
                if (requestCode == ZxingOrient.REQUEST_CODE) {
                    searchScan = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each grouping item shows the progress dialog, stores the mode in DefGroper and reloads; the
     * two last-answer items flip isLastByVisit, store it and swap which item is enabled before
     * reloading.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Toggles the search panel between visible and gone.
            case R.id.action_elapsed:
                if (searchPanel.getVisibility() == View.GONE) {
                    searchPanel.setVisibility(View.VISIBLE);
                } else {
                    searchPanel.setVisibility(View.GONE);
                }
                return true;
            case R.id.action_files:
                Intent intent_one_que = new Intent(this, MyFilesActivity.class);
                intent_one_que.putExtra("files_hierarchy_type", "from_ank");
                startActivity(intent_one_que);
                return true;
            case R.id.action_help:
                questionnaireHelpDialog.showHelpDialog(SupervizerActivity.this);
                return true;
            // Marks the visit step done and closes without the empty-answer cleanup that the back
            // confirmation performs.
            case R.id.action_preview_done:
                RenbevioContext.getInstance().setCurrentStepDone();
                finish();
                return true;
            case R.id.item_by_cat_id:
                showProgressDialog();
                currentGroper = 0;
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("DefGroper", currentGroper).apply();
                setData();
                return true;
            case R.id.item_by_brand:
                showProgressDialog();
                currentGroper = 1;
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("DefGroper", currentGroper).apply();
                setData();
                return true;
            case R.id.item_by_cat_prod:
                showProgressDialog();
                currentGroper = 2;
                PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("DefGroper", currentGroper).apply();
                setData();
                return true;
            case R.id.action_display:         //колонки
                gridSettingsDialog();
                return true;
            case R.id.itemDoneLast:
                sharedPref.edit().putBoolean("last_answ_by_visit", false).apply();
                menu_q.findItem(R.id.itemDoneLast).setEnabled(false);
                menu_q.findItem(R.id.itemDoneLastByVis).setEnabled(true);
                isLastByVisit = false;
                setData();
                return true;
            case R.id.itemDoneLastByVis:
                sharedPref.edit().putBoolean("last_answ_by_visit", true).apply();
                menu_q.findItem(R.id.itemDoneLast).setEnabled(true);
                menu_q.findItem(R.id.itemDoneLastByVis).setEnabled(false);
                isLastByVisit = true;
                setData();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Creates the progress dialog once and reuses it; later calls only show it again. Synchronized
     * so two callers cannot both create a dialog.
     */
    private synchronized void showProgressDialog() {
        if (pd == null) {
            pd = new ProgressDialog(SupervizerActivity.this);
            pd.setTitle(getResources().getString(R.string.dialog_load));
            pd.setMessage(getResources().getString(R.string.dialog_load_text));
            pd.setCancelable(false);
            pd.show();
        } else {
            pd.show();
        }
    }

    /**
     * Deletes stored answers for this questionnaire's items that have no answer text, no comment
     * and no photo for the current visit, which removes the blank answers created when questions
     * were only opened. Items with no stored answer are skipped.
     */
    private void deleteEmptyAnswers() {
        QuestItems.QuestItemsList list = QuestItems.getQuestItemsByCurrentTTorChannel(qHeader, null, 0);
        for (QuestItems item : list) {
            QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(item.getiD());
            if (answer != null) {
                if ((answer.getAnswer() == null || answer.getAnswer().equals("")) && (answer.getComments() == null || answer.getComments().equals("")) && Files.getCountOfPhotosByQuestAndVisit(item.getiD()) == 0) {
                    answer.deleteAnswerInDb();
                }
            }
        }
    }

    /**
     * Back and the home arrow always ask for confirmation; the base implementation is not called,
     * so they close the screen only through Yes, after empty answers are removed.
     */
    @Override
    public void onBackPressed() {
            final renbevio.app.com.renbevio.main.dialogs.MaterialDialog adb = new renbevio.app.com.renbevio.main.dialogs.MaterialDialog(this);
            adb.setTitle(getString(R.string.back));
            adb.setMessage(getString(R.string.exit_cur_step));
            adb.setPositiveButton(getString(R.string.dialog_base_yes), (view) -> {
                adb.dismiss();
                deleteEmptyAnswers();
                finish();
            });
            adb.setNegativeButton(getString(R.string.dialog_base_cancel), (view) -> adb.dismiss());
            try {
                adb.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    private void setProcessedQuestion(QuestItems processedQuestion) {
        this.processedQuestion = processedQuestion;
    }

    @SuppressWarnings("WeakerAccess")
    private QuestItems getProcessedQuestion() {
        return processedQuestion;
    }

    @SuppressWarnings("WeakerAccess")
    private QuestAnswers getProcessedQuestionAnswer() {
        return processedQuestionAnswer;
    }

    private void setProcessedQuestionAnswer(QuestAnswers processedQuestionAnswer) {
        this.processedQuestionAnswer = processedQuestionAnswer;
    }

    /**
     * Reloads the grid asynchronously: the worker thread only sends a message, so fillData runs on
     * the main thread on a later loop pass and the caller's progress dialog is cancelled there.
     */
    private void setData() {
        try {
            Thread getQuestsDataThread = new Thread(() -> {
                if (hQuestData != null) {
                    hQuestData.sendEmptyMessage(1);
                }
            });
            getQuestsDataThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the detail dialog for one question, first closing any dialog still showing so only one
     * exists. The question becomes current and its answer is loaded or created. The dialog shows
     * the previous answer, comment and photos, goods photos, recommendation, last answer date and
     * author, then the editable comment, photo controls and the answer input for the question's
     * format.
     */
    private void showDetailListItem(int position, final QuestItems qi) {
        //Detail dialog
        if ((detailDialog != null) && detailDialog.isShowing()) {
            detailDialog.dismiss();
        }
        currentPosition = position;
        processedQuestion = qi;
        QuestAnswers finalAnswer = QuestAnswers.findAnswerByVisitAndQuest(qi.getiD());
        // Creating the answer here gives the onAny cleanup and every input handler an object to
        // work on.
        if (finalAnswer == null) {
            finalAnswer = new QuestAnswers(qi.getiD(), false, null, (qi.obligatoryFlag == 1));
            finalAnswer.insertAnswerToDb(3);
        }
        final QuestAnswers finalAnswer1 = finalAnswer;
        // The dialog closes only through its button. onAny then forgets the dialog, deletes the
        // answer if it has no text, comment or photos, refreshes the grid and marks the row name
        // with a red asterisk when an answer remains, for example '*Shelf share'. A missing row
        // holder is silently ignored.
        detailDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.layout_dialog_quest_grid, true)
                .positiveText(getString(R.string.ok))
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .onNegative((materialDialog, dialogAction) -> {
                })
                .onAny((materialDialog, dialogAction) -> {
                    detailDialog = null;
                    boolean answerExist = false;
                    if (finalAnswer1 != null) {
                        if (((finalAnswer1.getAnswer() == null || finalAnswer1.getAnswer().equals("")) && (finalAnswer1.getComments() == null || finalAnswer1.getComments().equals("")) && Files.getCountOfPhotosByQuestAndVisit(qi.iD) == 0)) {
                            finalAnswer1.deleteAnswerInDb();
                        } else {
                            answerExist = true;
                        }
                    }
                    questionSypervizerAdapter.notifyDataSetChanged();
                    try {
                        if (answerExist) {
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            SpannableString sped = new SpannableString("*");
                            sped.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, 0);
                            builder.append(sped);
                            builder.append(new SpannableString(qi.name));
                            currentAnswerView.qname.setText(builder, TextView.BufferType.SPANNABLE);
                        } else {
                            currentAnswerView.qname.setText(qi.name);
                        }
                    } catch (Exception e) {
                    }
                })
                .show();
        View view = detailDialog.getCustomView();
        if (view != null) {
            TextView textQuest = view.findViewById(R.id.textQuest);
            textQuest.setText(qi.name);

            //предыдущий ответ картинка или текст
            AutoCompleteTextView textPrevVis2 = view.findViewById(R.id.textPrevVis);
            // The previous answer is shown only when LocalSettings allows it. For yes/no
            // questions, stored '1' and '0' are replaced in the item itself by the YES and NO
            // texts, so the conversion persists for later reads; an empty previous answer is shown
            // as a single space.
            if (LocalSettings.isEnableShowLastAnswer()) {
                if (qi.last_answerText != null) {
                    if (qi.getAnswerFormatID().equals("1")) {
                        if (qi.last_answerText.equals("1")) {
                            qi.last_answerText = RenbevioContext.YES;
                        }
                        if (qi.last_answerText.equals("0")) {
                            qi.last_answerText = RenbevioContext.NO;
                        }
                    }
                    textPrevVis2.setText(qi.last_answerText.isEmpty() ? " " : qi.last_answerText);
                }
            } else {
                textPrevVis2.setVisibility(View.GONE);
            }

            // предыдущий ответ комментарий
            AutoCompleteTextView last_answerComment = view.findViewById(R.id.input_prev_comments);
            // Previous comment and previous photos follow the same setting; photos are looked up
            // by question and the current visit's point-of-sale external ID, and their strip
            // appears only when some exist.
            if (LocalSettings.isEnableShowLastAnswer()) {
                if (qi.last_answerComment != null) {
                    last_answerComment.setText(qi.last_answerComment.isEmpty() ? " " : qi.last_answerComment);
                }
                ArrayList<FilesPersAssignment> photos = FilesPersAssignment.getLastAnswersFilesByAnswer(qi.getiD(), RenbevioContext.getInstance().getCurrentVisit().getTtExtId());
                if (photos.size() > 0) {
                    LinearLayout photoListContainer = view.findViewById(R.id.photo_prev_container);
                    photoListContainer.setVisibility(View.VISIBLE);
                    LinearLayoutManager horizontalLayoutManagerPrevAnswers =
                            new LinearLayoutManager(this,
                                    LinearLayoutManager.HORIZONTAL, false);
                    RecyclerView rv = view.findViewById(R.id.photo_prev_listView);
                    rv.setLayoutManager(horizontalLayoutManagerPrevAnswers);
                    ImageListAdapterForLoader imageListAdapterForLoader = new ImageListAdapterForLoader(this, photos);
                    imageListAdapterForLoader.setSizePhoto(getResources().getDimension(R.dimen.size_icon_image));
                    imageListAdapterForLoader.setLoadLastAnsvers(true);
                    rv.setAdapter(imageListAdapterForLoader);
                }
            } else {
                last_answerComment.setVisibility(View.GONE);
            }
            //Доббавляем фото модельнного ряда
            ArrayList<String> imagesGoods = QuestItems.getPhotoGoods(qi.getiD());
            // Goods photos for the question appear in their own strip only when the list is
            // non-empty.
            if (imagesGoods.size() > 0) {
                LinearLayout photoListContainerGoods = view.findViewById(R.id.photo_container_goods);
                photoListContainerGoods.setVisibility(View.VISIBLE);
                LinearLayoutManager horizontalLayoutManagerGoods =
                        new LinearLayoutManager(this,
                                LinearLayoutManager.HORIZONTAL, false);
                RecyclerView rvGoods = view.findViewById(R.id.photo_listView_goods);
                rvGoods.setLayoutManager(horizontalLayoutManagerGoods);
                ImageListAdapterForGoods imageListAdapterForGoods = new ImageListAdapterForGoods(this, imagesGoods);
                imageListAdapterForGoods.setSizePhoto(getResources().getDimension(R.dimen.size_icon_image));
                rvGoods.setAdapter(imageListAdapterForGoods);
            }
            final AutoCompleteTextView textPrevVisRecommend = view.findViewById(R.id.textRecommend);
            // An empty recommendation shows the no-data text; formats 8, 9 and 1 may overwrite
            // this below.
            textPrevVisRecommend.setText(qi.answerRecommend.isEmpty() ? getString(R.string.no_data) : qi.answerRecommend);
            //дата последнего ответа
            final AutoCompleteTextView currAns = view.findViewById(R.id.textPrevVis_date);
            // A begDate of 0 means no previous answer date.
            currAns.setText(qi.begDate==0 ? getString(R.string.no_data) : Convert.timeToStringLastAnswer(qi.begDate));

          final TextInputLayout inputCreator =  view.findViewById(R.id.input_textPrevVisText_creator);
          inputCreator.setVisibility(View.VISIBLE);
            final AutoCompleteTextView last_answerCreator = view.findViewById(R.id.textPrevVis_creator);
            last_answerCreator.setText(TextUtils.isEmpty(qi.last_answerCreator) ? getString(R.string.no_data) : qi.last_answerCreator);
            //ОТОБРАЖАЕТ РЕКОМЕНДАЦИЮ РЕЙТИНГА ИЦЕЛЫМИ ЧИСЛАМИ, БЕЗ НАЧАЛЬНЫХ и конечных значений, тольКО РЕКОМЕНДАЦИЯ
            if (qi.getAnswerFormatID().equals("8") || qi.getAnswerFormatID().equals("9")) {
                String[] options = qi.answerRecommend.split(";");
                for (String option : options) {
                    try {
                        if (option.startsWith("*")) {
                            if (option.endsWith("*")) {
                                textPrevVisRecommend.setText(option.substring(1, option.length() - 1));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            //ДА-НЕТ ОТОБРАЖАЮТ РЕКОМЕНДАЦИЮ ДА или НЕТ
            try {
                // For yes/no questions a non-empty recommendation is reduced to the YES or NO text
                // by Convert.isAimPositive.
                if (qi.getAnswerFormatID().equals("1")) {
                    if (!qi.answerRecommend.isEmpty()) {
                        if (Convert.isAimPositive(qi.answerRecommend)) {
                            textPrevVisRecommend.setText(RenbevioContext.YES);
                        } else {
                            textPrevVisRecommend.setText(RenbevioContext.NO);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            final AutoCompleteTextView inputComment = view.findViewById(R.id.input_comments);
            // The comment is assumed non-null; an empty one is shown as a single space.
            inputComment.setText((!finalAnswer1.getComments().isEmpty() ? finalAnswer1.getComments() : " "));
            inputComment.setFocusableInTouchMode(true);
            inputComment.setFocusable(true);
            inputComment.setEnabled(true);
            inputComment.setClickable(true);
            inputComment.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            Button btnClearComment = view.findViewById(R.id.btn_clear_comment);
            btnClearComment.setVisibility(View.VISIBLE);
            // Clears the comment on screen, in the selected answer and in the database.
            btnClearComment.setOnClickListener(c -> {
                    inputComment.setText("");
                if (getProcessedQuestionAnswer() != null) {
                    getProcessedQuestionAnswer().setComments("");
                    getProcessedQuestionAnswer().updateCommentInDb("");
                }
            });
            // Attaches the preset-comment dropdown and the save-on-change watcher for this
            // dialog's comment field.
            setTextListenerSavingToDBComment(qi, finalAnswer1, inputComment, view);
            inputComment.setThreshold(0);

            LinearLayout addPhotoContainer = view.findViewById(R.id.add_photo_container);
            // Photo-report questions get an add-photo button. The camera type preference defaults
            // to 1, a non-numeric value keeps 1, and LocalSettings.cefen forces type 2. Type 1
            // uses the system camera writing into a prepared file; any other type opens the in-app
            // camera through showCameraActivity.
            if (qi.getPhotoReport()) {//фото отчет
                addPhotoContainer.setVisibility(View.VISIBLE);
                addPhotoContainer.setOnClickListener(view1 -> {
                    final String fileName = FileUtils.getFileName();
                    int typeCamera = 1;
                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext());
                    if (sharedPref != null) {
                        try {
                            typeCamera = Integer.parseInt(sharedPref.getString(RenbevioContext.getInstance().getContext().getString(R.string.preference_key_camera), "1"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (LocalSettings.cefen()) {
                        typeCamera = 2;
                    }
                    if (typeCamera == 1) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File file = FileUtils.createImageForQuestion(fileName);
                        // Stored so onActivityResult can find the photo when the camera returns no
                        // file_p extra.
                        photoCamerPath = file.getAbsolutePath();
                        // From Android N a FileProvider content URI, under the package name plus
                        // '.fileProv', is needed for the camera to write the file; older versions
                        // take a plain file URI. If the FileProvider call fails, the intent starts
                        // without an output location.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Determine Uri of camera file to save to.
                            try {
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileProv", file));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        }
                        startActivityForResult(intent, 3391);
                    } else {
                        showCameraActivity(qi, fileName);
                    }
                });
            }
            // Photos already taken for this question in the current visit; removing the last one
            // hides the strip and clears a format 10 answer through updateQTNoPhotos.
            final ArrayList<String> images = Files.getFilesUrlByVisitQuestionID(qi.getiD(), RenbevioContext.getInstance().getCurrentVisit().getId(), true);
            ImageListAdapter adapterPhoto = null;
            if (images.size() > 0) {
                final LinearLayout photoListContainer = view.findViewById(R.id.photo_container);
                photoListContainer.setVisibility(View.VISIBLE);
                LinearLayoutManager horizontalLayoutManager =
                        new LinearLayoutManager(this,
                                LinearLayoutManager.HORIZONTAL, false);
                RecyclerView rv = view.findViewById(R.id.photo_listView);
                rv.setLayoutManager(horizontalLayoutManager);
                adapterPhoto = new ImageListAdapter(this, images);
                adapterPhoto.setInputInputListener(value -> {
                    if (value == 0) {
                        photoListContainer.setVisibility(View.GONE);
                        updateQTNoPhotos(view);
                    }
                });
                rv.setAdapter(adapterPhoto);
            }
            // Configured last so format 10 can hide the add-photo container set up above and reuse
            // the photo adapter for deletion.
            setInputTextByType(qi, finalAnswer1, view, inputComment, adapterPhoto);
        }
    }

    /**
     * Launches the in-app camera with a prepared file path, the question as JSON and, for header
     * type 15, a corners flag that is set when any of isNeedDL, isNeedIR or isNeedCS is non-zero.
     * The camera starts only when the selected answer has an ID; otherwise nothing happens and
     * photoCamerPath is left unchanged.
     */
    private void showCameraActivity(final QuestItems qi, String urlPhoto) {

        final String fileName = urlPhoto;
        File file = FileUtils.createImageForQuestion(fileName);
        Intent photoPreview = new Intent(SupervizerActivity.this, CameraActivity.class);
        photoPreview.putExtra("file_p", file.getAbsolutePath());
        QuestHeaders header = QuestHeaders.getGhById(qHeader);
        if (header != null) {
            boolean inputCorners = header.getQuestHeaderTypeId() == 15 && (qi.isNeedDL != 0 || qi.isNeedIR != 0 || qi.isNeedCS != 0);
            photoPreview.putExtra("picture_preview_input_corners", inputCorners);
        }
        photoPreview.putExtra("picture_preview_question", new Gson().toJson(qi));
        if (getProcessedQuestionAnswer() != null && getProcessedQuestionAnswer().getID() != null) {
            photoPreview.putExtra("picture_preview_question_answer_id", getProcessedQuestionAnswer().getID());
            startActivityForResult(photoPreview, 3391);
            photoCamerPath = (file.getAbsolutePath());
        }
    }

    /**
     * Sets up the detail dialog's answer input for the question's answer format, then lets
     * activityDesc and one fixed header ID replace the click behaviour. Formats must be numeric
     * strings, because Integer.parseInt throws here for anything else. A format with no case keeps
     * the plain editable field without a listener that saves typing.
     */
    @SuppressWarnings("deprecation")
    private void setInputTextByType(final QuestItems qi, QuestAnswers questAnswers,
                                    final View viewDialog, final AutoCompleteTextView inputComments, ImageListAdapter adapterPhoto) {
        final AutoCompleteTextView inputAnswer = (AutoCompleteTextView)
                viewDialog.findViewById(R.id.input_answer);
        // An empty answer is shown as a single space.
        inputAnswer.setText(questAnswers.getAnswer().isEmpty() ? " " : questAnswers.getAnswer());
        inputAnswer.setFocusableInTouchMode(true);
        inputAnswer.setFocusable(true);
        inputAnswer.setEnabled(true);
        inputAnswer.setClickable(true);
        Button clearAnswerNo = viewDialog.findViewById(R.id.btn_clear_answer);
        clearAnswerNo.setVisibility(View.VISIBLE);
        // The general clear button resets the answer in memory and database, clears the stored
        // comment, and resets the row's text, comment indicator and background colour.
        clearAnswerNo.setOnClickListener(v -> {
            questAnswers.setAnswer("");
            questAnswers.updateAnswerInDb("");
            inputAnswer.setText("");
            questAnswers.updateCommentInDb("");
            currentAnswerView.getAnswer().setText("");
            currentAnswerView.getQuestIndicatorComment().setVisibility(View.INVISIBLE);
            currentAnswerView.getAnswer().setBackgroundColor(Color.TRANSPARENT);
        });

        int answerFormat = Integer.parseInt(qi.getAnswerFormatID());
        switch (answerFormat) {
            //Да-нет
            case 1:
                // Yes/no replaces the text field with three buttons; the current answer is
                // highlighted on entry, and any non-empty answer other than the yes text
                // highlights No.
                inputAnswer.setVisibility(View.INVISIBLE);
                clearAnswerNo.setVisibility(View.GONE);
                RelativeLayout relKeyAnswerYesNo = viewDialog.findViewById(R.id.answer_yes_no_container);
                relKeyAnswerYesNo.setVisibility(View.VISIBLE);
                final Button answerYes = relKeyAnswerYesNo.findViewById(R.id.btn_answer_yes);
                final Button answerNo = relKeyAnswerYesNo.findViewById(R.id.btn_answer_no);
                final Button yesNoClear = relKeyAnswerYesNo.findViewById(R.id.btn_answer_yes_no_clear);
                answerYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onYesAnswerClick(answerYes, answerNo, questAnswers, qi, v);
                    }
                });
                answerNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Highlights No, saves the no text and recolours the row through
                        // initLogicByAnswerFormat.
                        answerYes.setTextColor(getResources().getColor(R.color.accent));
                        answerYes.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color));
                        answerNo.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color_fill));
                        answerNo.setTextColor(getResources().getColor(R.color.white));
                        questAnswers.updateAnswerInDb(getString(R.string.quest_no));
                        questAnswers.setAnswer(getString(R.string.quest_no));
                        initLogicByAnswerFormat(qi, questAnswers, getString(R.string.quest_no));
                    }
                });
                // Clearing resets both buttons, stores an empty answer and blanks the row's text
                // and background directly.
                yesNoClear.setOnClickListener(v -> {
                    answerYes.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color));
                    answerNo.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color));
                    answerNo.setTextColor(getResources().getColor(R.color.accent));
                    answerYes.setTextColor(getResources().getColor(R.color.accent));
                    questAnswers.updateAnswerInDb("");
                    questAnswers.setAnswer("");
                    currentAnswerView.getAnswer().setText("");
                    currentAnswerView.getAnswer().setBackgroundColor(Color.TRANSPARENT);
                });
                if (!questAnswers.getAnswer().equals("")) {
                    if (questAnswers.getAnswer().equals(getString(R.string.quest_yes))) {
                        answerYes.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color_fill));
                        answerYes.setTextColor(getResources().getColor(R.color.white));
                        answerNo.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color));
                        answerNo.setTextColor(getResources().getColor(R.color.accent));
                    } else {
                        answerYes.setTextColor(getResources().getColor(R.color.accent));
                        answerYes.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color));
                        answerNo.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color_fill));
                        answerNo.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                break;
            case 2: //календарь - дата
                // Dates open a picker starting at today, or at the last date picked in this
                // dialog, and are saved in Convert.FORMAT_ANSWER_DATE through onAnswerDateSet;
                // typing is disabled.
                inputAnswer.setFocusable(false);
                final Calendar myCalendar = Calendar.getInstance();
                final DatePickerDialog.OnDateSetListener datePickDate = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        onAnswerDateSet(myCalendar, inputAnswer, questAnswers, qi, view, year, monthOfYear, dayOfMonth);
                    }
                };
                inputAnswer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new DatePickerDialog(SupervizerActivity.this,
                                datePickDate, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                    }
                });
                break;
            case 3: //Процентное поле ввода
                // Percent answers are entered only through a calculation dialog; one fixed header
                // ID uses the integer variant with its own labels.
                inputAnswer.setFocusable(false);
                inputAnswer.setKeyListener(null);
                if (qi.getQuestHeaderID().equals("0EBC83F2-DA7E-41AA-B59F-D852E9D88788")) {
                    inputAnswer.setOnClickListener(view -> showDialogInputPGDialog(qi, questAnswers, inputAnswer,
                            getString(R.string.categ_dialog_calc) + " " + qi.getCategory(),
                            getString(R.string.size_shelf_pg),
                            getString(R.string.produsct_size_pg)));
                } else {
                    inputAnswer.setOnClickListener(view -> showDialogInputPercentDialog(qi, questAnswers, inputAnswer,
                            getString(R.string.categ_dialog_calc) + " " + qi.getCategory(),
                            getString(R.string.size_shelf),
                            getString(R.string.produsct_size)));
                }
                break;
            case 4: //Любой текст
                // Text and number formats are typed directly and saved on every change by
                // setTextListenerAnswer.
                inputAnswer.setInputType(InputType.TYPE_CLASS_TEXT);
                setTextListenerAnswer(4, qi, questAnswers, inputAnswer);
                break;
            case 5://Дробное
                inputAnswer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                setTextListenerAnswer(5, qi, questAnswers, inputAnswer);
                break;
            case 6://Целое
                inputAnswer.setInputType(InputType.TYPE_CLASS_NUMBER);
                setTextListenerAnswer(6, qi, questAnswers, inputAnswer);
                break;
            case 7:
                // Scanner answers cannot be typed: the scan result arrives through
                // onActivityResult with searchScan false and is saved there.
                final ImageButton scanner = viewDialog.findViewById(R.id.imageButtonScanner);
                scanner.setVisibility(View.VISIBLE);
                ImageButton cannotAnswer = viewDialog.findViewById(R.id.imageButtonCannot);
                cannotAnswer.setVisibility(View.VISIBLE);
                scanner.setOnClickListener(view -> {
                    ZxingOrient zxingOrient = new ZxingOrient(this);
                    zxingOrient.setToolbarColor("#AA3F51B5");
                    zxingOrient.setInfoBoxColor("#AA3F51B5");
                    zxingOrient.setInfo(getString(R.string.scanqr));
                    zxingOrient.setInfo(getString(R.string.scanwtrix));
                    zxingOrient.setIcon(R.drawable.ic_photo_red);
                    zxingOrient.setSizeScanner(SharedStorage.getInteger(view.getContext(), "size_camera_scanner_width",0), SharedStorage.getInteger(view.getContext(), "size_camera_scanner_height",0));
                    zxingOrient.initiateScan(Barcode.DEFAULT_CODE_TYPES);
                });
                cannotAnswer.setOnClickListener(view -> {
                        // Stores '-1', the value this screen also uses for unanswerable photo
                        // questions.
                        questAnswers.setAnswer("-1");
                        questAnswers.updateAnswerInDb("-1");
                        inputAnswer.setText("-1");
                });
                inputAnswer.setKeyListener(null);
                setTextListenerAnswer(7, qi, questAnswers, inputAnswer);
                break;
            case 8://Рейтинг
                try {
                    inputAnswer.setInputType(InputType.TYPE_CLASS_TEXT);
                    setTextListenerAnswer(8, qi, questAnswers, inputAnswer);
                    // Free typing is allowed only when the option list ends with ';': 'a;b;' stays
                    // editable, 'a;b' is pick-only. Stars are stripped from the options, a blank
                    // first entry is added so the list can clear the answer, and touching the
                    // field opens the dropdown.
                    if (!qi.answerRecommend.endsWith(";")) {
                        inputAnswer.setKeyListener(null);
                    }
                    String[] options = qi.answerRecommend.split(";");
                    int optionIndex = 0;
                    for (String option : options) {
                        try {
                            if (option.startsWith("*")) {
                                if (option.endsWith("*")) {
                                    options[optionIndex] = option.substring(1, option.length() - 1);
                                }
                            }
                            optionIndex++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (options.length > 0) {
                        inputAnswer.setOnTouchListener((v, event) -> {
                            inputAnswer.showDropDown();
                            return false;
                        });
                        ArrayList<String> items = new ArrayList<>(Arrays.asList(options));
                        items.add(0, "");
                        FilterAdapter<String> filterAdapter = new FilterAdapter<>(SupervizerActivity.this, android.R.layout.simple_spinner_dropdown_item, items);
                        inputAnswer.setThreshold(0);
                        inputAnswer.setAdapter(filterAdapter);
                        inputAnswer.enoughToFilter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 11://Рейтинг целочисленный
            case 9: {//Рейтинг дробный
                // Ratings are entered through a numeric dialog opened on touch. The first and last
                // options, after stars are stripped, are the range limits: '1;*3*;5' gives 'from 1
                // to 5'. With fewer than two options, or limits that fail to parse, the hint stays
                // null and the limits may stay 0.
                inputAnswer.setKeyListener(null);
                setTextListenerAnswer(answerFormat, qi, questAnswers, inputAnswer);
                String[] options = qi.answerRecommend.split(";");
                int optionIndex = 0;
                for (String option : options) {
                    if (option.startsWith("*")) {
                        if (option.endsWith("*")) {
                            options[optionIndex] = option.substring(1, option.length() - 1);
                        }
                    }
                    optionIndex++;
                }
                float min = 0, max = 0;
                int min_in = 0, max_in = 0;
                String s = null;
                if (options.length >= 2) {
                    try {
                        if (qi.getAnswerFormatID().equals("9")) {
                            // Commas are accepted as decimal separators in the limits.
                            min = Float.parseFloat(options[0].replaceAll(",","."));
                            max = Float.parseFloat(options[options.length - 1].replaceAll(",","."));
                            s = getString(R.string.from) + " " + min + " " + getString(R.string.to) + " " + max;
                        } else {
                            min_in = Integer.parseInt(options[0].replaceAll(",","."));
                            max_in = Integer.parseInt(options[options.length - 1].replaceAll(",","."));
                            s = getString(R.string.from) + " " + min_in + " " + getString(R.string.to) + " " + max_in;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                int inputType;
                // Integer ratings allow a sign and fractional ratings a decimal point; the dialog
                // combines either flag with TYPE_CLASS_NUMBER.
                if (qi.getAnswerFormatID().equals("11")) {
                    inputType = InputType.TYPE_NUMBER_FLAG_SIGNED;
                } else {
                    inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL;
                }
                inputAnswer.setOnTouchListener(new similarOnTouch(qi, s, inputType, questAnswers, qi.getAnswerFormatID(), min, max, min_in, max_in, inputAnswer, viewDialog));
                break;
            }
            case 10:
                // Photo answers are not typed. The take-photo button forwards to the add-photo
                // container's click listener, which showDetailListItem sets only for photo-report
                // questions, and it still fires while the container is hidden. Cannot-answer
                // blanks the row and calls deletePhotos with isGroup true, which stores '-1' after
                // any photos are removed; the clean button goes through SupervizerClickListener.
                inputAnswer.setEnabled(false);
                final LinearLayout addPhotoVari = viewDialog.findViewById(R.id.add_photo_container);
                addPhotoVari.setVisibility(View.GONE);
                clearAnswerNo.setVisibility(View.GONE);
                final LinearLayout takePhotoContainer = viewDialog.findViewById(R.id.answer_photo_container);
                takePhotoContainer.setVisibility(View.VISIBLE);
                final ImageView takePhoto = takePhotoContainer.findViewById(R.id.buttonPhoto2);
                takePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addPhotoVari.callOnClick();
                    }
                });
                final ImageView cannotAnswerPhoto = takePhotoContainer.findViewById(R.id.buttonCannotAnswer2);
                cannotAnswerPhoto.setOnClickListener(view -> {
                    currentAnswerView.getAnswer().setText("-1");
                     deletePhotos(true, questAnswers, qi, inputComments, inputAnswer, adapterPhoto);
                });
                Button cleanPhotoAnswer = takePhotoContainer.findViewById(R.id.buttonC2);
                cleanPhotoAnswer.setOnClickListener(new SupervizerClickListener(this, questAnswers, qi, inputComments, inputAnswer, adapterPhoto));
                break;
            case 12:
                // The recommendation 'a;day;b' defines the allowed date window, where day is
                // 'today' or a date for Convert.stringToDate and a and b are day counts:
                // '3;today;7' allows today plus 3 to today plus 7 days, since the smaller count
                // goes through minusDays with a negative sign and the larger through plusDays. An
                // empty recommendation allows only today. Fewer than two ';' makes the substring
                // calls throw, and no picker is attached.
                inputAnswer.setFocusable(false);
                String blockMonth, blockEnMonth, blockEnDay;
                Date nowDate = new Date(); //текущий день - месяц - год
                try {
                    if (qi.answerRecommend.length() > 0) {
                        blockMonth = qi.answerRecommend.substring(0, qi.answerRecommend.indexOf(';'));
                        blockEnMonth = qi.answerRecommend.substring(qi.answerRecommend.lastIndexOf(';') + 1);
                        blockEnDay = qi.answerRecommend.substring(qi.answerRecommend.indexOf(';') + 1, qi.answerRecommend.lastIndexOf(';'));
                    } else {
                        blockMonth = "0";
                        blockEnMonth = "0";
                        blockEnDay = "today";
                    }
                    Integer numberForBlockEnMonth = Integer.valueOf(blockMonth);
                    Integer numberForBlockMonth = Integer.valueOf(blockEnMonth);
                    Integer plusMonths;
                    Integer minusMonths;
                    Date enableDay;
                    if (numberForBlockEnMonth > numberForBlockMonth) {
                        plusMonths = numberForBlockEnMonth;
                        minusMonths = numberForBlockMonth;
                    } else {
                        plusMonths = numberForBlockMonth;
                        minusMonths = numberForBlockEnMonth;
                    }
                    if (blockEnDay.equals("today")) {
                        enableDay = nowDate;
                    } else {
                        enableDay = Convert.stringToDate(blockEnDay);
                    }
                    final Calendar myAnswerCalendar = Calendar.getInstance();
                    myAnswerCalendar.setTime(enableDay);
                    final DatePickerDialog.OnDateSetListener datePickAnswerDate = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            myAnswerCalendar.set(Calendar.YEAR, year);
                            myAnswerCalendar.set(Calendar.MONTH, monthOfYear);
                            myAnswerCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            String myAnswerFormat = Convert.FORMAT_ANSWER_DATE;
                            SimpleDateFormat answerDateFormat = new SimpleDateFormat(myAnswerFormat, Locale.US);
                            String resVal = answerDateFormat.format(myAnswerCalendar.getTime());
                            inputAnswer.setText(resVal);
                            questAnswers.updateAnswerInDb(resVal);
                            questAnswers.setAnswer(resVal);
                            initLogicByAnswerFormat(qi, questAnswers, resVal);
                        }
                    };
                    final DatePickerDialog disabledDatePickers = new DatePickerDialog(SupervizerActivity.this,
                            datePickAnswerDate,
                            myAnswerCalendar.get(Calendar.YEAR),
                            myAnswerCalendar.get(Calendar.MONTH),
                            myAnswerCalendar.get(Calendar.DAY_OF_MONTH));
                    Date setStartDate = new DateTime(enableDay).minusDays(-minusMonths).toDate();
                    Date setEndDate = new DateTime(enableDay).plusDays(plusMonths).toDate();
                    disabledDatePickers.getDatePicker().setMinDate(setStartDate.getTime());
                    disabledDatePickers.getDatePicker().setMaxDate(setEndDate.getTime());
                    inputAnswer.setOnClickListener(view -> disabledDatePickers.show());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // These overrides run after the format switch and replace its click listener, since a view
        // keeps only the last one set: activityDesc 1 opens the integer percent dialog and 2 the
        // averaging dialog, both with typing disabled.
        if (qi.activityDesc == 1) {
            inputAnswer.setFocusable(false);
            inputAnswer.setKeyListener(null);
            inputAnswer.setOnClickListener(view -> showDialogInputPGDialog(qi, questAnswers, inputAnswer,
                    getResources().getString(R.string.pricasso),
                    getResources().getString(R.string.total_box_office),
                    getResources().getString(R.string.total_with_hooks) + "'" + PGQuestionaries.getCategoryPG(qi.getCategory()) + "'"));
        }
        if (qi.activityDesc == 2) {
            inputAnswer.setFocusable(false);
            inputAnswer.setKeyListener(null);
            inputAnswer.setOnClickListener(view -> showDialogInputKusch(qi, questAnswers, inputAnswer,
                    getResources().getString(R.string.average_of_hooks),
                    getResources().getString(R.string.hooks),
                    getResources().getString(R.string.total_office),
                    getResources().getString(R.string.total_average_pg) + "'" + PGQuestionaries.getCategoryPG(qi.getCategory()) + "'"));
        }
        // For one fixed header ID, question categories '1' and '5' also switch to the integer
        // percent dialog, overriding everything set above.
        if (qi.getQuestHeaderID().equals("0EBC83F2-DA7E-41AA-B59F-D852E9D88788")) {
            if (qi.getQuestCategoryID().equals("1")) {
                inputAnswer.setFocusable(false);
                inputAnswer.setKeyListener(null);
                inputAnswer.setOnClickListener(view -> showDialogInputPGDialog(qi, questAnswers, inputAnswer,
                        getResources().getString(R.string.share_shelves),
                        getResources().getString(R.string.total),
                        "PG '" + PGQuestionaries.getCategoryPG(qi.getCategory()) + "'"));
            }
            if (qi.getQuestCategoryID().equals("5")) {
                inputAnswer.setFocusable(false);
                inputAnswer.setKeyListener(null);
                inputAnswer.setOnClickListener(view -> showDialogInputPGDialog(qi, questAnswers, inputAnswer,
                        getString(R.string.categ_dialog_calc) + " " + qi.getCategory(),
                        getString(R.string.size_shelf_pg),
                        getString(R.string.produsct_size_pg)));
            }
        }
    }
    /**
     * Highlights Yes, saves the yes text and recolours the row through initLogicByAnswerFormat.
     */
    public void onYesAnswerClick(final Button answerYes, final Button answerNo, QuestAnswers questAnswers, QuestItems qi, View v) {
        answerYes.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color_fill));
        answerYes.setTextColor(getResources().getColor(R.color.white));
        answerNo.setBackground(getResources().getDrawable(R.drawable.dig_button_circle_color));
        answerNo.setTextColor(getResources().getColor(R.color.accent));
        questAnswers.updateAnswerInDb(getString(R.string.quest_yes));
        questAnswers.setAnswer(getString(R.string.quest_yes));
        initLogicByAnswerFormat(qi, questAnswers, getString(R.string.quest_yes));
    }

    /**
     * Stores the picked date in the shared calendar, so the picker reopens on it, and formats it
     * with Locale.US so the saved text does not depend on the device language.
     */
    public void onAnswerDateSet(Calendar myCalendar, AutoCompleteTextView inputAnswer, QuestAnswers questAnswers, QuestItems qi, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String myFormat = Convert.FORMAT_ANSWER_DATE;
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        String res = sdf.format(myCalendar.getTime());
        inputAnswer.setText(res);
        questAnswers.updateAnswerInDb(res);
        questAnswers.setAnswer(res);
        initLogicByAnswerFormat(qi, questAnswers, res);
    }

    /**
     * Touch listener for rating answers that opens a numeric input dialog. Input outside the
     * limits, or text that fails to parse, shows the range text as an error and keeps the dialog
     * open, because autoDismiss is off; empty input is accepted and clears the answer.
     */
    public class similarOnTouch implements View.OnTouchListener {

        /**
         * Values captured from setInputTextByType: s is the range hint shown in the dialog and
         * used as the error text; min and max apply to fractional ratings, min_in and max_in to
         * integer ones.
         */
        String s;
        int inputType;
        QuestAnswers questAnswers;
        String  answerFormatID;
        float max;
        float min;
        int min_in;
        int max_in;
        AutoCompleteTextView inputAnswer;
        View viewDialog;
        QuestItems qi;

        public similarOnTouch(QuestItems qi, String s, int inputType, QuestAnswers questAnswers, String  answerFormatID, float min, float max, int min_in, int max_in, AutoCompleteTextView inputAnswer, View viewDialog) {
            this.s = s;
            this.qi = qi;
            this.inputType = inputType;
            this.questAnswers = questAnswers;
            this.answerFormatID = answerFormatID;
            this.max = max;
            this.min = min;
            this.max_in = max_in;
            this.min_in = min_in;
            this.inputAnswer = inputAnswer;
            this.viewDialog = viewDialog;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_DOWN opens the dialog, so one touch gesture opens it once; returning
            // false lets the touch still reach the field.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                new MaterialDialog.Builder(SupervizerActivity.this)
                        .contentColor(getResources().getColor(R.color.black_de))
                        .content(qi.name + " (" + s + ")")
                        .cancelable(false)
                        .inputRange(0, 512)
                        .autoDismiss(false)
                        .onNegative((dialog, which) -> dialog.dismiss())
                        .negativeText(getString(R.string.cancel))
                        .inputType(InputType.TYPE_CLASS_NUMBER | inputType)
                        .input(getString(R.string.answerik) + " " + s, questAnswers.getAnswer(), (dialog, input) -> {
                            // Example with limits 1 and 5: '7' is rejected with the range text and
                            // '3' is accepted; for integer ratings an input of just '-' fails to
                            // parse and is rejected too.
                            try {
                                if (input.length() > 0) {
                                    if (answerFormatID.equals("9")) {
                                        float answerFloat = Float.parseFloat(input.toString());
                                        if (answerFloat < min || answerFloat > max) {
                                            if (dialog.getInputEditText() != null) {
                                                dialog.getInputEditText().setError(s);
                                            }
                                            return;
                                        }
                                    } else {
                                        int answerInt = Integer.parseInt(input.toString());
                                        if (answerInt < min_in || answerInt > max_in) {
                                            if (dialog.getInputEditText() != null) {
                                                dialog.getInputEditText().setError(s);
                                            }
                                            return;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (dialog.getInputEditText() != null) {
                                    dialog.getInputEditText().setError(s);
                                }
                                return;
                            }
                            // Setting the field text also fires the watcher from
                            // setTextListenerAnswer, which saves again and recolours the row, so
                            // no initLogicByAnswerFormat call is needed here.
                            inputAnswer.setText(input);
                            questAnswers.setAnswer(input.toString());
                            questAnswers.updateAnswerInDb(input.toString());
                            viewDialog.requestFocus();
                            dialog.dismiss();
                        }).show();
            }
            return false;
        }
    }

    /**
     * Blanks the row's answer text, then removes the question's photos and clears answer and
     * comment afterwards.
     */
    void onCleanPhotoAnswerClick(QuestAnswers questAnswers, QuestItems qi, AutoCompleteTextView inputComments, AutoCompleteTextView inputAnswer, ImageListAdapter adapterPhoto, View view) {
        currentAnswerView.getAnswer().setText("");
        deletePhotos(false, questAnswers, qi, inputComments, inputAnswer, adapterPhoto);
    }

    /**
     * With isGroup false the answer and comment are cleared everywhere; with true the answer
     * becomes '-1', as the cannot-answer button of photo questions uses, and the comment is kept.
     */
    private void clearQi(boolean isGroup, QuestAnswers questAnswers, AutoCompleteTextView inputComments, AutoCompleteTextView inputAnswer) {
        if(!isGroup) {
            questAnswers.setAnswer("");
            questAnswers.updateAnswerInDb("");
            questAnswers.setComments("");
            questAnswers.updateCommentInDb("");
            inputComments.setText("");
            inputAnswer.setText("");

        } else {
            questAnswers.setAnswer("-1");
            questAnswers.updateAnswerInDb("-1");
            inputAnswer.setText("-1");
        }
    }

    /**
     * Photos are looked up with false as the last argument, unlike the display lists which pass
     * true. When some exist, a confirmation deletes the files and their database rows and then
     * calls clearQi; cancelling leaves photos and answer untouched. Without photos clearQi runs at
     * once.
     */
    private void deletePhotos(boolean isGroup, QuestAnswers questAnswers, QuestItems qi, AutoCompleteTextView inputComments, AutoCompleteTextView inputAnswer, ImageListAdapter adapterPhoto) {
        final ArrayList<String> images = Files.getFilesUrlByVisitQuestionID(qi.getiD(), RenbevioContext.getInstance().getCurrentVisit().getId(), false);
        if (images.size() > 0) {
            // Question names longer than 30 characters are cut to 30 followed by '...'.
            String title = qi.getName();
            if(title.length() > 30) {
                title = title.substring(0, 30) + "...";
            }
            // The later cancelable(true) replaces the earlier cancelable(false) on the builder, so
            // the confirmation can be dismissed with Back.
            new MaterialDialog.Builder(this)
                    .title("Очистить")
                    .content("Удалить фото по вопросу " + title + "?")
                    .negativeText(getString(R.string.canc))
                    .cancelable(false)
                    .positiveText(getString(R.string.yesss))
                    .onPositive((dialog, which) -> {
                                for (int i = 0; i < images.size(); i++) {
                                    try {
                                        File file = new File(images.get(i));
                                        // The database entry is removed only when the file itself
                                        // was deleted or is already gone.
                                        if (file.delete() || !file.exists()) {
                                            // The adapter's list is emptied after each successful
                                            // deletion, not only after the last.
                                            Files.deleteFileFromDbByUrl(images.get(i));
                                            if (adapterPhoto != null) {
                                                adapterPhoto.getImageUrls().clear();
                                                adapterPhoto.notifyDataAndCounter();
                                            }
                                        }
                                    } catch (Exception ex) {
                                        ErrorHandler.catchError(ex);
                                    }
                                }
                                clearQi(isGroup, questAnswers, inputComments, inputAnswer);
                            }
                    )
                    .cancelable(true)
                    .onNegative((dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        } else {
            clearQi(isGroup, questAnswers, inputComments, inputAnswer);
        }
    }

    //Диалоговое ОКОШКО ДЛЯ ВВОДА ПРОЦЕНТОВ
    private void showDialogInputPercentDialog(QuestItems qi, QuestAnswers questAnswers, final TextView textView, String title, String val_all, String val_real) {
        // Computes a percentage from two exp4j expression fields, a total and a part, either of
        // which may hold sums built with the '+' buttons. The result is recalculated whenever both
        // fields are non-empty and neither ends with '+'; for example total '10+10' and part '5'
        // give 25.00%. The result can also be edited by hand, and res[0] tracks its number.
        // Accepting writes the value with a '%' suffix to the target view, the answer and the
        // database and recolours the row.
        final Float[] res = new Float[1];
        // Keeps the soft keyboard hidden for the window while the dialog is used.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        MaterialDialogOld adb = new MaterialDialogOld(SupervizerActivity.this);
        adb.setTitle(title);
        View viewQuest = getLayoutInflater().inflate(R.layout.merch_pricass_input_count_cass, null);
        adb.setView(viewQuest);
        TextView title_dl = viewQuest.findViewById(R.id.textView_title);
        ImageView plusOne = viewQuest.findViewById(R.id.button_plus_dialog);
        ImageView plusZero = viewQuest.findViewById(R.id.button_plus2_dialog);
        Button take_result = viewQuest.findViewById(R.id.button_result);
        final EditText all_count_te = viewQuest.findViewById(R.id.input_input_count_cass);
        final EditText real_count_te = viewQuest.findViewById(R.id.input_input_count_cass_with_k);
        final EditText result = viewQuest.findViewById(R.id.input_result_edit);
        result.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Focusing the result strips the '%' so the number can be edited, with the cursor placed
        // at the end.
        result.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                String txRes = result.getText().toString();
                if (txRes.contains("%")) {
                    txRes = txRes.replace("%", "");
                    result.setText(txRes);
                    result.setSelection(txRes.length());
                }
            }
        });
        // Replaces the total's expression with its value, for example '3+4' becomes '7.0'; a
        // malformed expression is only printed and leaves the field unchanged.
        take_result.setOnClickListener(view -> {
            try {
                float allNumber = (float) new ExpressionBuilder(all_count_te.getText().toString()).build().calculate();
                all_count_te.setText(String.valueOf(allNumber));
            } catch (UnknownFunctionException | UnparsableExpressionException e) {
                e.printStackTrace();
            }
        });
        // Appending '+' and moving the cursor to the end lets the next number be added;
        // recalculation waits until a number follows the trailing '+'.
        plusZero.setOnClickListener(view -> {
            real_count_te.requestFocus();
            real_count_te.setText(String.format("%s+", real_count_te.getText().toString()));
            real_count_te.setSelection(real_count_te.getText().length());
        });
        plusOne.setOnClickListener(view -> {
            all_count_te.requestFocus();
            all_count_te.setText(String.format("%s+", all_count_te.getText().toString()));
            all_count_te.setSelection(all_count_te.getText().length());
        });
        all_count_te.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Percentage is part × 100 / total: part 5 of total 20 gives 25, shown as
                    // '25.00%'.
                    if (!all_count_te.getText().toString().endsWith("+") && !real_count_te.getText().toString().endsWith("+")) {
                        if (!all_count_te.getText().toString().equals("") && !real_count_te.getText().toString().equals("")) {
                            //Высчитываем значение в поле ввода
                            float allNumberInBox = (float) new ExpressionBuilder(all_count_te.getText().toString()).build().calculate();
                            float realNumberInBox = (float) new ExpressionBuilder(real_count_te.getText().toString()).build().calculate();
                            //Умножаем на 100 процентов для получения выхода процента
                            float percentOfDispaly = (realNumberInBox * 100) / allNumberInBox;
                            res[0] = percentOfDispaly;
                            // '#0.00' always keeps two decimals and an integer digit, so 0.5 shows
                            // as 0.50; it uses the default locale, so the separator may be a
                            // comma, which the result watcher turns back into a point before
                            // parsing.
                            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                            String val = decimalFormat.format(percentOfDispaly);
                            result.setText(String.format("%s%%", val));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        real_count_te.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (!all_count_te.getText().toString().endsWith("+") && !real_count_te.getText().toString().endsWith("+")) {
                        if (!all_count_te.getText().toString().equals("") && !real_count_te.getText().toString().equals("")) {
                            //Высчитываем значение в поле ввода
                            float allNumberInBox = (float) new ExpressionBuilder(all_count_te.getText().toString()).build().calculate();
                            float realNumberInBox = (float) new ExpressionBuilder(real_count_te.getText().toString()).build().calculate();
                            //Умножаем на 100 процентов для получения выхода процента
                            float percentOfDispaly = (realNumberInBox * 100) / allNumberInBox;
                            res[0] = percentOfDispaly;
                            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                            String val = decimalFormat.format(percentOfDispaly);
                            result.setText(String.format("%s%%", val));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        result.setFilters(new InputFilter[]{new InputFilterMinMaxCalc()});
        result.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Keeps res[0] equal to the number shown, including after the computed text is
                    // set; text that does not parse leaves the old value.
                    String percentEdit = result.getText().toString().replace(",", ".");
                    if (!percentEdit.equals("")) {
                        String percentValue = percentEdit.replace("%", "");
                        if (!percentValue.equals("")) {
                            res[0] = Float.parseFloat(percentValue);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        TextInputLayout lalbel_all = viewQuest.findViewById(R.id.input_count_cass);
        lalbel_all.setHint(val_all);
        lalbel_all.setHintEnabled(true);
        TextInputLayout lalbel_real = viewQuest.findViewById(R.id.input_count_cass_with_k);
        lalbel_real.setHint(val_real);
        lalbel_real.setHintEnabled(true);
        title_dl.setText(title);
        title_dl.setTextSize(18);
        title_dl.setTextColor(ContextCompat.getColor(SupervizerActivity.this, R.color.white));
        title_dl.setBackgroundResource(R.color.primary);
        // Converts dp to pixels with rounding: at density 2, 14 dp becomes 28 px and 24 dp 48 px.
        float density = this.getResources().getDisplayMetrics().density;
        int paddingInPixel = (int) (14 * density + 0.5f); // отступы
        int paddingLeftInPixel = (int) (24 * density + 0.5f); // отступы
        title_dl.setPadding(paddingLeftInPixel, paddingInPixel, paddingInPixel, paddingInPixel);
        title_dl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        adb.setPositiveButton(getString(R.string.accept_dialog), view -> {
            try {
                // res[0] is formatted with String.valueOf, so a shown 25.00% is written as
                // '25.0%'; without a number the typed text just gets a '%'. A leading '.' gets a
                // '0' in front.
                if (res[0] != null) {
                    result.setText(String.format("%s%%", String.valueOf(res[0])));
                } else {
                    if (!result.getText().toString().isEmpty()) {
                        result.setText(String.format("%s%%", result.getText()));
                    }
                }
                if (result.getText().toString().startsWith(".")) {
                    result.setText(String.format("0%s", result.getText()));
                }
                textView.setText(result.getText());
                questAnswers.setAnswer(result.getText().toString());
                try { // выставление цвета в зависимости от рекомендации = дополнительная проверка
                    if (!result.getText().toString().replace("%", "").equals("")) {
                        if (!qi.answerRecommend.equals("")) {
                            // Red when the recommendation exceeds the answer, green otherwise:
                            // recommendation 80 with 75% is red, with 80% green. A recommendation
                            // that is not a plain number throws here and leaves the colour
                            // unchanged.
                            if (Float.valueOf(qi.getAnswerRecommend()) > Float.valueOf(questAnswers.getAnswer().replace("%", ""))) {
                                textView.setTextColor(Color.parseColor("#EF5350")); //красный Color.RED
                            } else {
                                textView.setTextColor(Color.parseColor("#00E676")); //зеленый
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!result.getText().toString().replace("%", "").equals("")) {
                    Toast.makeText(SupervizerActivity.this, getResources().getString(R.string.answer_record), Toast.LENGTH_LONG).show();
                    // After the formatting above the text usually already contains '%', so the
                    // else branch stores it as it is; an empty value clears the answer and,
                    // through initLogicByAnswerFormat, the row's background.
                    if (!textView.getText().toString().contains("%")) {
                        questAnswers.updateAnswerInDb(String.format("%s%%", textView.getText().toString()));
                        questAnswers.setAnswer(String.format("%s%%", textView.getText().toString()));
                        initLogicByAnswerFormat(qi, questAnswers, String.format("%s%%", textView.getText().toString()));
                    } else {
                        questAnswers.updateAnswerInDb(textView.getText().toString());
                        questAnswers.setAnswer(textView.getText().toString());
                        initLogicByAnswerFormat(qi, questAnswers, textView.getText().toString());
                    }
                } else {
                    questAnswers.setAnswer("");
                    textView.setText("");
                    questAnswers.updateAnswerInDb("");
                    initLogicByAnswerFormat(qi, questAnswers, "");
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            adb.dismiss();
        });
        adb.setNegativeButton(getString(R.string.c_dialog), view -> {
            try {
                adb.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        adb.show();
    }

    //Запись ответа для расчета процента выкладки ПГ(Активити SUPERVIZER)
    private void showDialogInputPGDialog(QuestItems qi, QuestAnswers questAnswers, final TextView textView, String title, String val_all, String val_real) {
        // Integer variant of the percent dialog: the percentage is rounded to the nearest whole
        // number and capped at 100, so 7 of 9 gives 78% and 12 of 10 gives 100%. Accepting stores
        // the text with '%' in the target view, the answer and the database.
        final Integer[] res = new Integer[1];
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        MaterialDialogOld adb = new MaterialDialogOld(SupervizerActivity.this);
        adb.setTitle(title);
        View viewQuest = getLayoutInflater().inflate(R.layout.merch_pricass_input_count_cass, null);
        adb.setView(viewQuest);
        TextView title_dl = viewQuest.findViewById(R.id.textView_title);
        // One fixed header ID relabels the result caption.
        if (qi.getQuestHeaderID().equals("0EBC83F2-DA7E-41AA-B59F-D852E9D88788")) {
            TextView valresult = viewQuest.findViewById(R.id.textViewPercent);
            valresult.setText(getString(R.string.pg_shelf_disp));
        }
        ImageView plusOne = viewQuest.findViewById(R.id.button_plus_dialog);
        ImageView plusZero = viewQuest.findViewById(R.id.button_plus2_dialog);
        Button take_result = viewQuest.findViewById(R.id.button_result);
        final EditText all_count_te = viewQuest.findViewById(R.id.input_input_count_cass);
        final EditText real_count_te = viewQuest.findViewById(R.id.input_input_count_cass_with_k);
        final EditText result = viewQuest.findViewById(R.id.input_result_edit);
        take_result.setOnClickListener(view -> {
            try {
                float allNumber = (float) new ExpressionBuilder(all_count_te.getText().toString()).build().calculate();
                all_count_te.setText(String.valueOf(allNumber));
            } catch (UnknownFunctionException | UnparsableExpressionException e) {
                e.printStackTrace();
            }
        });
        plusZero.setOnClickListener(view -> {
            real_count_te.requestFocus();
            real_count_te.setText(String.format("%s+", real_count_te.getText().toString()));
            real_count_te.setSelection(real_count_te.getText().length());
        });
        plusOne.setOnClickListener(view -> {
            all_count_te.requestFocus();
            all_count_te.setText(String.format("%s+", all_count_te.getText().toString()));
            all_count_te.setSelection(all_count_te.getText().length());
        });
        all_count_te.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    if (!all_count_te.getText().toString().endsWith("+") && !real_count_te.getText().toString().endsWith("+")) {
                        if (!all_count_te.getText().toString().equals("") && !real_count_te.getText().toString().equals("")) {
                            //Высчитываем значение в поле ввода
                            float allNumberInBox = (float) new ExpressionBuilder(all_count_te.getText().toString()).build().calculate();
                            float realNumberInBox = (float) new ExpressionBuilder(real_count_te.getText().toString()).build().calculate();
                            //Умножаем на 100 процентов для получения выхода процента
                            float percentOfDispaly = (realNumberInBox * 100) / allNumberInBox;
                            res[0] = Math.round(percentOfDispaly); //округление до целого числа ближайшего
                            // The cap keeps a part larger than the total from going above 100.
                            if (res[0] > 100) {
                                res[0] = 100;
                            }
                            result.setText(String.format("%s%%", String.valueOf(res[0])));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        real_count_te.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    if (!all_count_te.getText().toString().endsWith("+") && !real_count_te.getText().toString().endsWith("+")) {
                        if (!all_count_te.getText().toString().equals("") && !real_count_te.getText().toString().equals("")) {
                            //Высчитываем значение в поле ввода
                            float allNumberInBox = (float) new ExpressionBuilder(all_count_te.getText().toString()).build().calculate();
                            float realNumberInBox = (float) new ExpressionBuilder(real_count_te.getText().toString()).build().calculate();
                            //Умножаем на 100 процентов для получения выхода процента
                            float percentOfDispaly = (realNumberInBox * 100) / allNumberInBox;
                            res[0] = Math.round(percentOfDispaly); //округление до целого числа ближайшего
                            if (res[0] > 100) {
                                res[0] = 100;
                            }
                            result.setText(String.format("%s%%", String.valueOf(res[0])));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Manual edits are parsed as integers and capped at 100, keeping res[0] in step with the
        // value shown.
        result.setFilters(new InputFilter[]{new InputFilterMinMax()});
        result.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!result.getText().toString().equals("")) {
                    String percentValue = result.getText().toString().replace("%", "");
                    if (!percentValue.equals("")) {
                        res[0] = Integer.parseInt(percentValue);
                        if (res[0] > 100) {
                            res[0] = 100;
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        TextInputLayout lalbel_all = viewQuest.findViewById(R.id.input_count_cass);
        lalbel_all.setHint(val_all);
        lalbel_all.setHintEnabled(true);
        TextInputLayout lalbel_real = viewQuest.findViewById(R.id.input_count_cass_with_k);
        lalbel_real.setHint(val_real);
        lalbel_real.setHintEnabled(true);
        title_dl.setText(title);
        title_dl.setTextSize(18);
        title_dl.setTextColor(ContextCompat.getColor(SupervizerActivity.this, R.color.white));
        title_dl.setBackgroundResource(R.color.primary);
        float density = this.getResources().getDisplayMetrics().density;
        int paddingInPixel = (int) (14 * density + 0.5f); // отступы
        int paddingLeftInPixel = (int) (24 * density + 0.5f); // отступы
        title_dl.setPadding(paddingLeftInPixel, paddingInPixel, paddingInPixel, paddingInPixel);
        title_dl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        adb.setPositiveButton(getString(R.string.accept_dialog), view -> {
            try {
                if (res[0] != null) {
                    // Same finishing as the percent dialog, but res[0] is an Integer, so 78 is
                    // written as '78%'.
                    result.setText(String.format("%s%%", String.valueOf(res[0])));
                } else {
                    if (!result.getText().toString().isEmpty()) {
                        result.setText(String.format("%s%%", result.getText()));
                    }
                }
                if (result.getText().toString().startsWith(".")) {
                    result.setText(String.format("0%s", result.getText()));
                }

                textView.setText(result.getText());
                questAnswers.setAnswer(result.getText().toString());
                try { // выставление цвета в зависимости от рекомендации = дополнительная проверка
                    if (!result.getText().toString().replace("%", "").equals("")) {
                        if (!qi.answerRecommend.equals("")) {
                            if (Float.valueOf(qi.getAnswerRecommend()) > Float.valueOf(questAnswers.getAnswer().replace("%", ""))) {
                                textView.setTextColor(Color.parseColor("#EF5350")); //красный Color.RED
                            } else {
                                textView.setTextColor(Color.parseColor("#00E676")); //зеленый
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!result.getText().toString().replace("%", "").equals("")) {
                    Toast.makeText(SupervizerActivity.this, getResources().getString(R.string.answer_record), Toast.LENGTH_LONG).show();
                    if (!textView.getText().toString().contains("%")) {
                        questAnswers.updateAnswerInDb(String.format("%s%%", textView.getText().toString()));
                        questAnswers.setAnswer(String.format("%s%%", textView.getText().toString()));
                    } else {
                        questAnswers.updateAnswerInDb(textView.getText().toString());
                        questAnswers.setAnswer(textView.getText().toString());
                    }
                } else {
                    questAnswers.setAnswer("");
                    textView.setText("");
                    questAnswers.updateAnswerInDb("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            adb.dismiss();
        });
        adb.setNegativeButton(getString(R.string.c_dialog), view -> {
            try {
                adb.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        adb.show();
    }

    // f - формат ответа вопроса
    private void setTextListenerAnswer(final int f, final QuestItems qi, final QuestAnswers questAnswers, final AutoCompleteTextView tv) {
        // Wires a typed answer field: the first editor listener hides the keyboard on Done, Search
        // or Enter, and a watcher saves every change to the answer and database and recolours the
        // row. Formats 3, 8, 5 and 6 then install their own editor listener, replacing the first
        // because a view holds only one. For format 3 a value without '%' is stored with it: '45'
        // becomes '45%'.
        tv.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) { //Hide keyboard
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(tv.getWindowToken(), 0);
                }
                tv.clearFocus();
            }
            return false;
        });
        tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (f == 3) {
                        if (!s.toString().contains("%") && s.length() > 0) {
                            questAnswers.updateAnswerInDb(s.toString() + "%"); // сохранили в базу добавляя процент
                            questAnswers.setAnswer(tv.getText().toString() + "%"); // сохранили  как ответ
                        } else {
                            questAnswers.setAnswer(tv.getText().toString()); // сохранили  как ответ перманентная
                            questAnswers.updateAnswerInDb(s.toString()); // сохранили в базу
                        }
                    } else {
                        questAnswers.setAnswer(tv.getText().toString()); // сохранили  как ответ для всех кроме случая 3  (процент оставил)
                        questAnswers.updateAnswerInDb(s.toString()); // сохранили в базу
                    }

                    // Recolours using the trimmed answer, so surrounding spaces do not affect the
                    // comparison.
                    initLogicByAnswerFormat(qi, questAnswers, questAnswers.getAnswer().trim());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // On Done, format 3 completes the typed value, so '.5' becomes '0.5%', colours it against
        // the recommendation, hides the keyboard and consumes the action.
        if (f == 3) {
            tv.setOnEditorActionListener((v, actionId, event) -> {
                try {

                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        if (tv.getText().toString().length() > 0) {
                            if (tv.getText().toString().startsWith(".")) {
                                tv.setText(String.format("0%s", tv.getText()));
                            }
                            if (!tv.getText().toString().contains("%")) {
                                tv.setText(String.format("%s%%", tv.getText().toString()));
                            }
                            try { // выставление цвета в зависимости от рекомендации
                                if (!qi.answerRecommend.equals("")) {
                                    if (Float.valueOf(qi.getAnswerRecommend()) > Float.valueOf(questAnswers.getAnswer().replace("%", ""))) {
                                        tv.setTextColor(Color.parseColor("#EF5350")); //красный Color.RED
                                    } else {
                                        tv.setTextColor(Color.parseColor("#00E676")); //зеленый
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        //Hide keyboard
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(tv.getWindowToken(), 0);
                        }
                        tv.clearFocus();
                        return true;
                    }
                } catch (Exception e) {
                    ErrorHandler.catchError(e);
                }
                return false;
            });
        }
        // Format 8 closes the option dropdown together with the keyboard and consumes the action.
        if (f == 8) {
            tv.setOnEditorActionListener((v, actionId, event) -> {
                try {

                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        //Hide keyboard
                        tv.dismissDropDown();
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(tv.getWindowToken(), 0);
                        }
                        tv.clearFocus();
                        return true;
                    }
                } catch (Exception e) {
                    ErrorHandler.catchError(e);
                }
                return false;
            });
        }
        // Numbers starting with '.' get a leading zero on Done: '.5' becomes '0.5'.
        if (f == 5 || f == 6) {
            tv.setOnEditorActionListener((v, actionId, event) -> {
                try {
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        if (tv.getText().toString().length() > 0) {
                            try {
                                if (tv.getText().toString().startsWith(".")) {
                                    tv.setText(String.format("0%s", tv.getText()));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        //Hide keyboard
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(tv.getWindowToken(), 0);
                        }
                        tv.clearFocus();
                        return true;
                    }
                } catch (Exception e) {
                    ErrorHandler.catchError(e);
                }
                return false;
            });
        }
    }

    //Диалоговое окшко для склада Куш
    private void showDialogInputKusch(QuestItems qi, QuestAnswers questAnswers, final TextView textViewInput, final String hintAnsw, String title, String val_all, String val_real) {
        // Calculates a whole-number ratio of the second field to the first; each is an exp4j
        // expression truncated to an integer before dividing, and the quotient is rounded half up,
        // so 10 over 4 gives 3 and '2.7' counts as 2. Results appear live in a read-only field; a
        // zero first field or an empty field shows a toast instead. OK writes the result to the
        // answer field, answer and database, and ignores presses while either field ends with '+'.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        MaterialDialogOld adb = new MaterialDialogOld(SupervizerActivity.this);
        View viewKusch = getLayoutInflater().inflate(R.layout.merch_pricass_input_count_cass, null);
        adb.setView(viewKusch);
        TextView title_dl = viewKusch.findViewById(R.id.textView_title);
        final EditText all_count_te = viewKusch.findViewById(R.id.input_input_count_cass);
        final EditText real_count_te = viewKusch.findViewById(R.id.input_input_count_cass_with_k);
        final TextView textView = viewKusch.findViewById(R.id.textViewPercent);
        final EditText finalRes = viewKusch.findViewById(R.id.input_result_edit);
        textView.setText(hintAnsw);
        finalRes.setEnabled(false);
        ImageView plusOne = viewKusch.findViewById(R.id.button_plus_dialog);
        ImageView plusZero = viewKusch.findViewById(R.id.button_plus2_dialog);
        Button take_result = viewKusch.findViewById(R.id.button_result);
        take_result.setVisibility(View.GONE);
        plusOne.setOnClickListener(view -> {
            all_count_te.requestFocus();
            all_count_te.setText(String.format("%s+", all_count_te.getText().toString()));
            all_count_te.setSelection(all_count_te.getText().length());
        });
        plusZero.setOnClickListener(view -> {
            real_count_te.requestFocus();
            real_count_te.setText(String.format("%s+", real_count_te.getText().toString()));
            real_count_te.setSelection(real_count_te.getText().length());
        });

        real_count_te.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    if (!all_count_te.getText().toString().endsWith("+") && !real_count_te.getText().toString().endsWith("+")) {
                        if (!all_count_te.getText().toString().equals("") && !real_count_te.getText().toString().equals("")) {
                            float allBox = (int) new ExpressionBuilder(all_count_te.getText().toString()).build().calculate();
                            float numberAllDispl = (int) new ExpressionBuilder(real_count_te.getText().toString()).build().calculate();
                            if (allBox == 0) {
                                Toast.makeText(SupervizerActivity.this, getString(R.string.dil_nulik), Toast.LENGTH_LONG).show();
                                return;
                            }
                            int finalNumber = Math.round(numberAllDispl / allBox);
                            finalRes.setText(String.valueOf(finalNumber));
                        } else {
                            Toast.makeText(SupervizerActivity.this, getResources().getString(R.string.input_all_data), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        all_count_te.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    if (!all_count_te.getText().toString().endsWith("+") && !real_count_te.getText().toString().endsWith("+")) {
                        if (!all_count_te.getText().toString().equals("") && !real_count_te.getText().toString().equals("")) {
                            float allBox = (int) new ExpressionBuilder(all_count_te.getText().toString()).build().calculate();
                            float numberAllDispl = (int) new ExpressionBuilder(real_count_te.getText().toString()).build().calculate();
                            if (allBox == 0) {
                                Toast.makeText(SupervizerActivity.this, getString(R.string.dil_nulik), Toast.LENGTH_LONG).show();
                                return;
                            }
                            int finalNumber = Math.round(numberAllDispl / allBox);
                            finalRes.setText(String.valueOf(finalNumber));
                        } else {
                            Toast.makeText(SupervizerActivity.this, getResources().getString(R.string.input_all_data), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        TextInputLayout lalbel_all = viewKusch.findViewById(R.id.input_count_cass);
        lalbel_all.setHint(val_all);
        lalbel_all.setHintEnabled(true);
        TextInputLayout lalbel_real = viewKusch.findViewById(R.id.input_count_cass_with_k);
        lalbel_real.setHint(val_real);
        lalbel_real.setHintEnabled(true);
        title_dl.setText(title);
        title_dl.setTextSize(20);
        title_dl.setTextColor(ContextCompat.getColor(SupervizerActivity.this, R.color.white));
        title_dl.setBackgroundResource(R.color.primary);
        int paddingInPixel = (int) (this.getResources().getDisplayMetrics().density * 14 + 0.5f); // отступы
        title_dl.setPadding(paddingInPixel, paddingInPixel, paddingInPixel, paddingInPixel);
        title_dl.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        adb.setPositiveButton("ОК", view -> {
            try {
                if (all_count_te.getText().toString().endsWith("+") || real_count_te.getText().toString().endsWith("+")) {
                    return;
                }
                // Empty fields are reported by a toast and the dialog stays open.
                if (all_count_te.getText().toString().equals("") || real_count_te.getText().toString().equals("")) {
                    Toast.makeText(SupervizerActivity.this, getResources().getString(R.string.input_all_data), Toast.LENGTH_LONG).show();
                    return;
                }
                float allBox = (int) new ExpressionBuilder(all_count_te.getText().toString()).build().calculate();
                int finalNumber = Math.round((int) new ExpressionBuilder(real_count_te.getText().toString()).build().calculate() / allBox);
                if (allBox == 0) {
                    Toast.makeText(SupervizerActivity.this, getString(R.string.dil_nulik), Toast.LENGTH_LONG).show();
                    return;
                }
                finalRes.setText(String.valueOf(finalNumber));
                textViewInput.setText(finalRes.getText());
                try { // выставление цвета в зависимости от рекомендации = дополнительная проверка
                    if (!qi.answerRecommend.equals("")) {
                        if (Float.valueOf(qi.getAnswerRecommend()) > Float.valueOf(questAnswers.getAnswer().replace("%", ""))) {
                            textViewInput.setTextColor(Color.parseColor("#EF5350")); //красный Color.RED
                        } else {
                            textViewInput.setTextColor(Color.parseColor("#00E676")); //зеленый
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!textViewInput.getText().toString().contains("%")) {
                    questAnswers.updateAnswerInDb(textViewInput.getText().toString()); // сохранили в базу
                    questAnswers.setAnswer(textViewInput.getText().toString()); // сохранили  как ответ
                } else {
                    questAnswers.updateAnswerInDb(textViewInput.getText().toString()); // сохранили в базу
                    questAnswers.setAnswer(textViewInput.getText().toString()); // сохранили  как ответ
                }
                adb.dismiss(); // завершения диалога
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        adb.setNegativeButton(getResources().getString(R.string.dialog_base_cancel),
                view -> {
                    try {
                        adb.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
        adb.show();
    }


    /**
     * Dialog version of the comment wiring. When the question's category has preset comments,
     * typing is disabled and the field becomes a dropdown of those presets, plus an 'other reason'
     * entry when LocalSettings allows editing and the header is not the fixed one, plus a blank
     * entry that clears the comment. Without presets the field stays typable and editor actions
     * only close the keyboard. In both cases a watcher saves each change to the answer and the
     * database.
     */
    private void setTextListenerSavingToDBComment(final QuestItems qi, final QuestAnswers questAnswers, final AutoCompleteTextView tv, View dialogView) {
        // One-element arrays give the lambdas below a mutable free-text comment and a flag telling
        // whether the current comment is free text rather than a preset.
        final String[] userComment = {""};
        final boolean[] inputifAdd = {false};
        try {
            final ArrayList<String> answer_formats = QuestAnswerComments.getAnswerFormatsNameArrayByCatID(qi.getQuestCategoryID());
            if (answer_formats.size() > 0) {
                tv.setKeyListener(null);
                if (!qi.getQuestHeaderID().equals("0EBC83F2-DA7E-41AA-B59F-D852E9D88788")) {
                    if (LocalSettings.enable_edit_qcomments()) {
                        answer_formats.add(getString(R.string.other_reas_comments));
                    }
                }
                answer_formats.add("");//Added zero element for clear groups of comments

                CommentAdapter mComments = new CommentAdapter(SupervizerActivity.this, R.layout.item_comments, answer_formats);
                tv.setAdapter(mComments);
                tv.setThreshold(0);

                // A comment that is not one of the presets counts as free text, so the 'other
                // reason' dialog opens prefilled with it.
                if (!(answer_formats.contains(tv.getText().toString()))) {
                    inputifAdd[0] = true;
                    userComment[0] = tv.getText().toString();
                }
                // Focus, touch and click all reset the filter to the full list; focus and click
                // also open the dropdown.
                tv.setOnFocusChangeListener((v, hasFocus) -> {

                    if(hasFocus) {
                        mComments.getFilter().filter(null);
                        tv.showDropDown();
                    }
                });
                mComments.getFilter().filter(null);
                tv.setOnTouchListener((v, event) -> {
                    mComments.getFilter().filter(null);
                    return false;
                });

                tv.setOnClickListener(view -> {
                    mComments.getFilter().filter(null);
                    tv.showDropDown();
                });
                tv.setOnItemClickListener((adapterView, view, i, l) -> {
                    dialogView.requestFocus();
                    // For the fixed header ID the chosen preset is still put into the field by the
                    // dropdown and saved by the watcher; only the handling below is skipped.
                    if (qi.getQuestHeaderID().equals("0EBC83F2-DA7E-41AA-B59F-D852E9D88788")) { // не дает редактирование комментария по этому опроснику
                        return;
                    }
                    if (answer_formats.get(i).equals(getString(R.string.other_reas_comments))) {
                        tv.setText("");
                        new MaterialDialog.Builder(SupervizerActivity.this)
                                .contentColor(getResources().getColor(R.color.black_de))
                                .content(R.string.comment_to_answer)
                                .inputType(InputType.TYPE_CLASS_TEXT)
                                .input(getString(R.string.comment_to_answer), (inputifAdd[0] ? userComment[0] : ""), (dialog, input) -> {
                                    dialogView.requestFocus();
                                    userComment[0] = input.toString();
                                    tv.setText(input);
                                    inputifAdd[0] = true;
                                }).show();
                    } else {
                        inputifAdd[0] = false;
                        // Choosing a preset marks the comment as not free text and fires the click
                        // listener, which reopens the full dropdown.
                        tv.callOnClick();
                    }
                });
            } else {
                tv.setOnEditorActionListener((v, actionId, event) -> {
                    try {
                        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) { //Hide keyboard
                            InputMethodManager inputManager = (InputMethodManager) tv.getContext().getSystemService(INPUT_METHOD_SERVICE);
                            if (inputManager != null) {
                                inputManager.hideSoftInputFromWindow(tv.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                            tv.clearFocus();
                            dialogView.requestFocus();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returns true for every editor action, so the keyboard's own handling never
                    // runs.
                    return true;
                });

            }
            tv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    questAnswers.updateCommentInDb(s.toString());
                    questAnswers.setComments(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows checkboxes for the five grid columns. Each toggle is written to SharedStorage at once,
     * so Cancel only closes the dialog and earlier toggles stay stored. Apply reloads the grid and
     * the header only when something was toggled since the dialog opened. autoDismiss is off, so
     * closing depends on the onNegative and onPositive handlers calling dismiss.
     */
    public void gridSettingsDialog() {
        try {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title(getResources().getString(R.string.view_grid_set));
            builder.customView(R.layout.layout_dialog_columls_grid_supervizer, true);
            builder.positiveText(R.string.apply_as);
            builder.negativeText(R.string.cancelist);
            builder.autoDismiss(false);
            builder.canceledOnTouchOutside(false);
            builder.cancelable(false);
            final MaterialDialog dialog = builder.show();
            builder.onNegative((materialDialog, dialogAction) -> dialog.dismiss());
            isGridSettingChange = false;
            View view = dialog.getCustomView();

            gridCheckBoxAim = SharedStorage.getBoolean(this, "grid_supervisor_aim", true);
            gridCheckBoxLastAnswer = SharedStorage.getBoolean(this, "grid_supervisor_last_answer", true);
            gridCheckBoxPercentComplete = SharedStorage.getBoolean(this, "grid_supervisor_percent_complete", true);
            gridCheckBoxPersonalAssignment = SharedStorage.getBoolean(this, "grid_supervisor_personal_assignment", true);
            gridCheckBoxAnswerAndComment = SharedStorage.getBoolean(this, "grid_supervisor_answer_and_comment", true);
            if (view != null) {
                CheckBox checkBoxAim = view.findViewById(R.id.checkBoxAim);
                checkBoxAim.setChecked(gridCheckBoxAim);
                checkBoxAim.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    gridCheckBoxAim = isChecked;
                    SharedStorage.setBoolean(SupervizerActivity.this, "grid_supervisor_aim", gridCheckBoxAim);
                    isGridSettingChange = true;
                });
                CheckBox checkBoxLastAnswer = view.findViewById(R.id.checkBoxLastAnswer);
                checkBoxLastAnswer.setChecked(gridCheckBoxLastAnswer);
                checkBoxLastAnswer.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    gridCheckBoxLastAnswer = isChecked;
                    SharedStorage.setBoolean(SupervizerActivity.this, "grid_supervisor_last_answer", gridCheckBoxLastAnswer);
                    isGridSettingChange = true;
                });
                CheckBox checkBoxPercentComplete = view.findViewById(R.id.checkBoxPercentComplete);
                checkBoxPercentComplete.setChecked(gridCheckBoxPercentComplete);
                checkBoxPercentComplete.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    gridCheckBoxPercentComplete = isChecked;
                    SharedStorage.setBoolean(SupervizerActivity.this, "grid_supervisor_percent_complete", gridCheckBoxPercentComplete);
                    isGridSettingChange = true;
                });
                CheckBox checkBoxPersonalAssignment = view.findViewById(R.id.checkBoxPersonalAssignment);
                checkBoxPersonalAssignment.setChecked(gridCheckBoxPersonalAssignment);
                checkBoxPersonalAssignment.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    gridCheckBoxPersonalAssignment = isChecked;
                    SharedStorage.setBoolean(SupervizerActivity.this, "grid_supervisor_personal_assignment", gridCheckBoxPersonalAssignment);
                    isGridSettingChange = true;
                });
                CheckBox checkBoxAnswerAndComment = view.findViewById(R.id.checkBoxAnswerAndComment);
                checkBoxAnswerAndComment.setChecked(gridCheckBoxAnswerAndComment);
                checkBoxAnswerAndComment.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    gridCheckBoxAnswerAndComment = isChecked;
                    SharedStorage.setBoolean(SupervizerActivity.this, "grid_supervisor_answer_and_comment", gridCheckBoxAnswerAndComment);
                    isGridSettingChange = true;
                });
            }
            builder.onPositive((dialog1, dialogAction) -> {
                if (isGridSettingChange) {
                    setData();
                    Toast.makeText(SupervizerActivity.this, "Refreshed", Toast.LENGTH_SHORT).show();
                    initHeaderItemsVisibility();
                }
                dialog.dismiss();

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides each header column with its separator from the stored settings;
     * answer-and-comment also controls the required-indicator column and the comment input, so
     * commentsTextView must already be assigned.
     */
    private void initHeaderItemsVisibility() {
        gridCheckBoxAim = SharedStorage.getBoolean(this, "grid_supervisor_aim", true);
        gridCheckBoxLastAnswer = SharedStorage.getBoolean(this, "grid_supervisor_last_answer", true);
        gridCheckBoxPercentComplete = SharedStorage.getBoolean(this, "grid_supervisor_percent_complete", true);
        gridCheckBoxPersonalAssignment = SharedStorage.getBoolean(this, "grid_supervisor_personal_assignment", true);
        gridCheckBoxAnswerAndComment = SharedStorage.getBoolean(this, "grid_supervisor_answer_and_comment", true);
        if (gridCheckBoxAim) {
            q_ind.setVisibility(View.VISIBLE);
            q_aim.setVisibility(View.VISIBLE);
        } else {
            q_ind.setVisibility(View.GONE);
            q_aim.setVisibility(View.GONE);
        }
        if (gridCheckBoxLastAnswer) {
            border_summary.setVisibility(View.VISIBLE);
            summary.setVisibility(View.VISIBLE);
        } else {
            border_summary.setVisibility(View.GONE);
            summary.setVisibility(View.GONE);
        }
        if (gridCheckBoxPercentComplete) {
            border_percent.setVisibility(View.VISIBLE);
            aim_percent.setVisibility(View.VISIBLE);
        } else {
            border_percent.setVisibility(View.GONE);
            aim_percent.setVisibility(View.GONE);
        }
        if (gridCheckBoxAnswerAndComment) {
            border_answer_comment.setVisibility(View.VISIBLE);
            answer_comment.setVisibility(View.VISIBLE);
            border_indicator_req.setVisibility(View.VISIBLE);
            quest_indicator_req.setVisibility(View.VISIBLE);
            commentsTextView.setVisibility(View.VISIBLE);
        } else {
            border_answer_comment.setVisibility(View.GONE);
            answer_comment.setVisibility(View.GONE);
            border_indicator_req.setVisibility(View.GONE);
            quest_indicator_req.setVisibility(View.GONE);
            commentsTextView.setVisibility(View.GONE);
        }
        if (gridCheckBoxPersonalAssignment) {
            border_quest.setVisibility(View.VISIBLE);
            quest_indicator.setVisibility(View.VISIBLE);
        } else {
            border_quest.setVisibility(View.GONE);
            quest_indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Grid version: empties the bottom panel, shows the comment field and loads the keyboard panel
     * for the answer format. Dates share CalendarKey for formats 2 and 12, numbers share DigKey
     * for 5 and 6, and ratings use RangeKeyboard with its fractional or integer loader. An unknown
     * format gets no panel; the row's answer field is made editable and focused instead.
     */
    private void setInputTextByType(QuestItems qi, QuestionSypervizerAdapter.QuestSupViewHolder view, QuestAnswers answer) {
        bottomPanel.removeAllViews();
        commentsTextView.setVisibility(View.VISIBLE);
        switch (qi.getAnswerFormatID()) {
            case "1": // да - нет
                view.answer_comment.setEnabled(true);
                new YesNoKey().loadInfoPanel(SupervizerActivity.this, view, bottomPanel, qi, answer);
                break;
            case "2": // календарь
                new CalendarKey().loadInfoPanel(SupervizerActivity.this, view, bottomPanel, qi, answer);
                break;
            case "3": // процент
                new PercentKey().loadInfoPanel(SupervizerActivity.this, view, bottomPanel, qi, answer);
                break;
            case "4": // текстовые произвольные
                view.answer_comment.setEnabled(true);
                view.answer_comment.setTextColor(Color.parseColor("#90000000"));//цвет 90% черного
                new TextKeyboard().loadInfoPanel(SupervizerActivity.this, view, bottomPanel, qi, answer);
                break;
            case "5": // цифровые
            case "6":
                new DigKey().loadInfoPanel(SupervizerActivity.this, view, bottomPanel, qi, answer);
                break;
            case "7": // сканер
                new ScanerKey().loadInfoPanel(SupervizerActivity.this, view, bottomPanel, qi, answer);
                break;
            case "8": // список
                new ListKey().loadInfoPanel(SupervizerActivity.this, view, bottomPanel, qi, answer);
                break;
            case "9": // дробный рейтинг
                new RangeKeyboard().loadInfoPanelDouble(SupervizerActivity.this, view, bottomPanel, qi, answer);
                break;
            case "10": // фото
                new PhotoKey().loadInfoPanel(SupervizerActivity.this, view, bottomPanel, qi, answer);
                break;
            case "11": // целочисленный рейтинг
                new RangeKeyboard().loadInfoPanelInt(SupervizerActivity.this, view, bottomPanel, qi, answer);
                break;
            case "12":  // календарь
                new CalendarKey().loadInfoPanel(SupervizerActivity.this, view, bottomPanel, qi, answer);
                break;
            default:
                view.answer_comment.setTextColor(Color.parseColor("#90000000"));
                view.answer_comment.setEnabled(true);
                view.answer_comment.setFocusable(true);
                view.answer_comment.requestFocus();
                break;
        }
    }

    /**
     * Grid version of the comment setup: swaps the field's adapter for the category's preset list,
     * with an optional 'other reason' entry and a blank entry, and disables typing; without
     * presets it restores the saved key listener and removes the adapter. The new adapter also
     * replaces commentAdapter, which initGrid's item-click handler reads by position. No listeners
     * are added here; saving relies on those set in initGrid.
     */
    private void setTextListenerSavingToDBComment(final AutoCompleteTextView tv, final QuestItems questItem) {
        try {
            tv.dismissDropDown();
            ArrayList<String> answer_formats = QuestAnswerComments.getAnswerFormatsNameArrayByCatID(questItem.getQuestCategoryID());
            if (answer_formats.size() > 0) {
                tv.setKeyListener(null);

                if (LocalSettings.enable_edit_qcomments()) {
                    answer_formats.add(getString(R.string.other_reas_comments));
                }
                answer_formats.add("");//Added zero element for clear groups of comments

                commentAdapter = new CommentAdapter(this, R.layout.item_comments, answer_formats);
                tv.setAdapter(commentAdapter);
            } else {
                tv.setAdapter(null);
                tv.setKeyListener(keyListenerComment);
            }
            tv.clearFocus();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used by the keyboard panels to reach the shared comment field.
     */
    @Override
    public AutoCompleteTextView getCommentsTextView() {
        return commentsTextView;
    }

    /**
     * Returns the current grid adapter, or null before initGrid has built one.
     */
    @Override
    public IKeyboardAdapter getActivityAdapter() {
        return questionSypervizerAdapter;
    }


    /**
     * Writes the answer into the selected row and colours it against the recommendation by format.
     * Yes/no asks Convert.convertRecommendValueToYesNo: when its first flag is set the row turns
     * red if the second flag is set and green otherwise, and the comment logic runs after. Formats
     * without a case only get the text. Any exception, such as no selected row, is printed and
     * stops the update.
     */
    private void initLogicByAnswerFormat(QuestItems qi, QuestAnswers questAnswers, String answer) {
        try {
            currentAnswerView.getAnswer().setText(answer);

            switch (qi.getAnswerFormatID()) {
                case "1"://Yes-No logic
                    if (!qi.getAnswerRecommend().trim().equals("")) {
                        boolean[] positivity = Convert.convertRecommendValueToYesNo(qi.getAnswerRecommend(), answer);
                        if (positivity[0]) {
                            if (positivity[1]) {
                                currentAnswerView.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));
                                currentAnswerView.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                            } else {
                                currentAnswerView.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));
                                currentAnswerView.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                            }
                        }
                    }
                    QuestionSypervizerAdapter.yesNoCommentsLogic(currentAnswerView, qi, questAnswers);

                    break;

                case "9"://Rating
                case "11":
                    // Ratings take the starred option as the recommended value: with '1;*4*;5',
                    // answer 3 turns red and 4 or 5 green. Without a starred option, or when it is
                    // 0, no colour is applied; an answer that fails to parse throws and leaves the
                    // colour as it was.
                    String[] options = qi.answerRecommend.split(";");
                    int optionIndex = 0;

                    float rec_number = 0;
                    for (String option : options) {
                        try {
                            if (option.startsWith("*")) {
                                if (option.endsWith("*")) {
                                    String recommended = option.substring(1, option.length() - 1);
                                    options[optionIndex] = recommended;
                                    if (qi.getAnswerFormatID().equals("9")) {
                                        rec_number = Float.parseFloat(recommended);
                                    } else {
                                        rec_number = Integer.parseInt(recommended);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        optionIndex++;
                    }
                    if (rec_number != 0) {
                        if (rec_number > Float.parseFloat(answer)) {
                            currentAnswerView.getAnswer().setBackgroundColor(Color.parseColor("#EF5350"));//red
                            currentAnswerView.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            currentAnswerView.getAnswer().setBackgroundColor(Color.parseColor("#00E676"));//green
                            currentAnswerView.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                    break;
                case "3"://Percent
                case "5"://Digits
                case "6":
                    // Percent and number answers compare as floats after removing '%':
                    // recommendation 80 with '75%' is red, with '80' green. A blank answer removes
                    // the background colour.
                    if (!qi.answerRecommend.equals("") && !answer.trim().equals("")) {
                        if (Float.parseFloat(qi.getAnswerRecommend()) > Float.parseFloat(answer.replace("%", ""))) {
                            currentAnswerView.getAnswer().setBackgroundColor(Color.parseColor("#EF5350")); //красный Color.RED
                            currentAnswerView.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                        } else {

                            currentAnswerView.getAnswer().setBackgroundColor(Color.parseColor("#00E676")); //зеленый
                            currentAnswerView.getAnswer().setTextColor(Color.parseColor("#ffffff"));
                        }

                    }
                    if (answer.trim().equals("")) {
                        currentAnswerView.getAnswer().setBackgroundColor(Color.TRANSPARENT);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns this activity for the keyboard panels.
     */
    @Override
    public Activity getThisActivity() {
        return this;
    }
}
