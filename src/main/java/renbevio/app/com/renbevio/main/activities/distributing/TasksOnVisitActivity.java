/*
 * Shows the questions of one questionnaire for the current point of sale as a list, and a detail
 * panel for the selected row. The list can be grouped by question category, brand or product
 * category, and filtered by typed or scanned search text. onCreate reads preferences and intent
 * extras, then calls initGrid, which builds the first list. Every later change (search, grouping,
 * column settings, last-answer mode, block copying) calls setData. setData sends a message from a
 * worker thread to hQuestData, whose callback runs fillData on the main thread. The pieces share
 * currentGroper, searchText, isLastByVisit, lastVisitTime and the single progress dialog pd.
 */
package renbevio.app.com.renbevio.main.activities.distributing;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.RenbevioActivity;
import renbevio.app.com.renbevio.main.activities.MyFilesActivity;
import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionTypeQAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.LastAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuantityBySalePoints;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestCategories;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.dialogs.QuestionnaireHelpDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.UUID;

import me.sudar.zxingorient.Barcode;
import me.sudar.zxingorient.ZxingOrient;
import me.sudar.zxingorient.ZxingOrientResult;

public class TasksOnVisitActivity extends RenbevioActivity {
    /**
     * Holds both question rows and synthetic header rows. It is configured once in initGrid;
     * fillData only swaps in a new adapter.
     */
    private RecyclerView quest_recycler;
    /**
     * Hidden again when the search box is cleared.
     */
    private RelativeLayout noFindLay;
    /**
     * The detail panel text views from here down are filled by the row click listener built in
     * fillData and initGrid.
     */
    private TextView textCategory;
    private TextView textPerid;
    private TextView textBrand;
    private TextView qname;
    private LinearLayout searchPanel;
    /**
     * Like the dividers below, these captions are made VISIBLE for question rows and INVISIBLE for
     * header rows, so the panel keeps its size either way.
     */
    private TextView cats_syp;
    private TextView brends_syp;
    private TextView pets_syp;
    private SearchView sv;

    private View hor_line;
    private View hor_line1;
    private View hor_line2;
    private View hor_line3;
    private View hor_line4;
    /**
     * Filter passed to the question queries; null means no filter. Set on search submit and reset
     * to null when the query becomes empty.
     */
    private String searchText;
    /**
     * Questionnaire header id from the "QuestHeaderID" extra. It stays empty when the activity is
     * started without extras.
     */
    private String qHeader = "";

    //определяет группировку по умолчанию
    //0 - по категории вопросов, 1-по бренду, 2-по категории продвижения
    private int currentGroper = 0;

    /**
     * Mirrors the "last_answ_by_visit" preference. It is handed to the adapter and flipped by the
     * two last-answer menu items.
     */
    private boolean isLastByVisit = false;

    /**
     * Loaded once in initGrid for the current point of sale and header. It stays 0.0 if that
     * lookup throws.
     */
    private double lastVisitTime = 0.0;

    /**
     * onCreateOptionsMenu uses this without a null check, so it must be assigned by the end of
     * onCreate.
     */
    QuestionnaireHelpDialog questionnaireHelpDialog = null;

    /**
     * True for header type 16. It selects the equipment query in fillData and initGrid, and the
     * block copying in onCreate.
     */
    private boolean isHeaderType16;
    /**
     * True for header type 8. A group header then gets " 1" added when its first matching row has
     * eq_order 0.
     */
    private boolean isHeaderType8;

    //настройка отображения таблицы
    private SharedPreferences sharedPref;
    /**
     * Shows which grouping is active; it is rewritten on every list build.
     */
    private TextView title_filter;
    /**
     * Target row for the up/down arrows, computed from the adapter's last clicked position plus or
     * minus one.
     */
    private int currentPosition;
    /**
     * Recreated on every fillData call rather than updated in place.
     */
    private QuestionTypeQAdapter questionSypervizerAdapter;
    /**
     * Grouping labels in the same order as the currentGroper values 0, 1 and 2.
     */
    private String[] mResourcesGrpr;
    /**
     * Column header views for the last-answer and aim columns. Their visibility follows the same
     * preferences that are passed to the adapter.
     */
    private TextView q_last_answer;
    private TextView q_aim_header;
    private View last_answer_line;
    private View aim_line_spacer_header;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            // The layout must be set before any findViewById call below.
            setUrgentContentView(R.layout.tasks_on_q);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionbar = getSupportActionBar();
            if (actionbar != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            noFindLay = findViewById(R.id.noFindLay);
            ImageButton imageButtonScanner = findViewById(R.id.imageButtonScanner);
            searchPanel = findViewById(R.id.searchPanel);
            qname = findViewById(R.id.qname);
            textCategory = findViewById(R.id.textCategory);
            textPerid = findViewById(R.id.textPerid);
            textBrand = findViewById(R.id.textBrand);

            cats_syp = findViewById(R.id.cats_syp);
            pets_syp = findViewById(R.id.pets_syp);
            brends_syp = findViewById(R.id.brends_syp);

            hor_line = findViewById(R.id.hor_line);
            hor_line1 = findViewById(R.id.hor_line1);
            hor_line2 = findViewById(R.id.hor_line2);
            hor_line3 = findViewById(R.id.hor_line3);
            hor_line4 = findViewById(R.id.hor_line4);


            // Preferences are read before initGrid, because initGrid uses currentGroper and
            // isLastByVisit.
            sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            currentGroper = sharedPref.getInt("DefGroper", 0);
            isLastByVisit = sharedPref.getBoolean("last_answ_by_visit", false);

            // Opens the barcode scanner. Its result comes back through onActivityResult, which
            // puts the code into the search view.
            imageButtonScanner.setOnClickListener(view -> {
                ZxingOrient integrator = new ZxingOrient(TasksOnVisitActivity.this);
                integrator.setToolbarColor("#AA3F51B5");
                integrator.setInfoBoxColor("#AA3F51B5");
                integrator.setInfo(getString(R.string.scan_info));
                integrator.setInfo(getString(R.string.scan_item));
                integrator.setIcon(R.drawable.ic_photo_red);
                // The scanner frame size comes from stored width and height values, with 0 when
                // nothing is stored.
                integrator.setSizeScanner(
                        SharedStorage.getInteger(view.getContext(),"size_camera_scanner_width",0),
                        SharedStorage.getInteger(view.getContext(),"size_camera_scanner_height",0)
                );
                integrator.initiateScan(Barcode.DEFAULT_CODE_TYPES);

            });

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            q_last_answer = findViewById(R.id.q_last_ans);
            last_answer_line = findViewById(R.id.last_answer_l);
            q_aim_header = findViewById(R.id.q_aim_header);
            aim_line_spacer_header = findViewById(R.id.aim_line_spacer_header);

            // Column header defaults must match the adapter arguments and the settings dialog:
            // last answer hidden, aim shown.
            if(sharedPref.getBoolean("gridCheckBoxLastAnswer",false)){
                q_last_answer.setVisibility(View.VISIBLE);
                last_answer_line.setVisibility(View.VISIBLE);
            }else {
                q_last_answer.setVisibility(View.GONE);
                last_answer_line.setVisibility(View.GONE);
            }
            if(sharedPref.getBoolean("gridCheckBoxAim", true)){
                q_aim_header.setVisibility(View.VISIBLE);
                aim_line_spacer_header.setVisibility(View.VISIBLE);
            }else {
                q_aim_header.setVisibility(View.GONE);
                aim_line_spacer_header.setVisibility(View.GONE);
            }

            title_filter = findViewById(R.id.title_filter);
            // Built before initGrid, which indexes it with currentGroper.
            mResourcesGrpr = new String[]{getString(R.string.by_cat_q), getString(R.string.by_brend), getString(R.string.by_cat_product)};

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                qHeader = extras.getString("QuestHeaderID");
                String s = extras.getString("QuestHeaderName");
                setTitle(s);
            }
            // FLAG_SECURE for header type 14 stops screenshots and stops the window from being
            // shown on non-secure displays.
            if (QuestHeaders.getHeaderTypeID(qHeader) == 14)
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE);

            sv = findViewById(R.id.search_view);
            sv.setOnClickListener(v -> sv.setIconified(false));
            sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    showProgressDialog();
                    searchText = query;
                    setData();
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    // Only an emptied query reloads the list, which clears the filter. Typing does
                    // not filter live; filtering happens on submit.
                    if (query.isEmpty()) {
                        //отображение для элемента при пустом поиске
                        noFindLay.setVisibility(View.GONE);
                        showProgressDialog();
                        searchText = null;
                        setData();
                    }
                    return false;
                }
            });
            // Created on the main thread, so fillData and the dialog cancel run there even though
            // setData posts from a worker thread. It must exist before anything calls setData, or
            // those calls do nothing.
            hQuestData = new Handler(msg -> {
                fillData();

                if (pd != null && pd.isShowing())
                    pd.cancel();
                return false;
            });
            // Both flags are derived after qHeader is read, and before initGrid, which depends on
            // them.
            isHeaderType16 = QuestHeaders.getHeaderTypeID(qHeader) == 16;
            isHeaderType8 = QuestHeaders.getHeaderTypeID(qHeader) == 8;

            // initGrid needs title_filter, mResourcesGrpr, the type flags and the preferences
            // already set, so it must stay after them.
            initGrid();
            //копирования отдельного блока вопросов до нужного количества ТТ в РМ
            if (isHeaderType16) {
                int countEq = QuantityBySalePoints.questCountEQbyTTid(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID());
                boolean hasCopy = false;
                if (countEq != 0) {
                    // Copying starts only when fewer copies exist than required. In that case
                    // the shortfall is passed on as the number of blocks to add.
                    int haveCopies = QuestItems.questItemsHaveCopiesByTTEQ(qHeader);
                    // For example, if 3 blocks are required and 1 exists, 2 blocks are copied. If
                    // 3 already exist, nothing is copied.
                    if (haveCopies < countEq) {
                        hasCopy = true;
                    }
                    if (hasCopy ) {
                        copyBlockQuestionsByCountServer(countEq - haveCopies);
                    }
                }
            }
            // Built last, after qHeader is known. autoShowHelpDialog decides on its own whether to
            // pop up.
            questionnaireHelpDialog = new QuestionnaireHelpDialog(qHeader);
            questionnaireHelpDialog.autoShowHelpDialog(this);

        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }


    /**
     * Does no refresh of its own; the list is rebuilt only through setData.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Adds countEq more copies of the base question block for the current point of sale. A
     * non-cancelable dialog is shown first. The work runs 100 ms later on this thread's looper, so
     * the dialog can be drawn before the inserts start.
     */
    private void copyBlockQuestionsByCountServer(final int countEq) {
        try {
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setTitle(getResources().getString(R.string.dialog_load));
            dialog.setMessage(getResources().getString(R.string.dialog_load_text));
            dialog.setCancelable(false);
            dialog.show();

            new Handler().postDelayed(() -> {

                for (int x = 0; x < countEq; x++) {
                    // The new block's order is one more than the value questItemsByCurrent
                    // returns. It is read again on each pass, not once before the loop.
                    int order = QuestItems.questItemsByCurrent(qHeader) + 1;
                    //создаем вопросы обычные
                    QuestItems.QuestItemsList questItems = QuestItems.getQuestItemsByCurrentTTorChannelEqip(qHeader, "", 0, true);
                    // One random id is shared by all questions copied in the same pass, which ties
                    // them together as one block.
                    String guid = UUID.randomUUID().toString();
                    boolean isCopy = false;
                    for (QuestItems item : questItems) {
                        // Header rows are skipped, and only rows with eq_order 0 are copied, so
                        // earlier copies are never copied again.
                        if (item.isHeader)
                            continue;
                        if (item.eq_order == 0) {
                            item.insertCopyOfQuestEQ(order, guid,1);
                            // isCopy makes sure a new category is inserted once per block, taken
                            // from the first copied question.
                            if(!isCopy){
                                QuestCategories.insertNewCategory(item,order,isHeaderType16);
                                isCopy=true;
                            }
                        }
                    }

                }
                // Queues a rebuild so the new blocks appear before the dialog is dismissed.
                setData();
                dialog.dismiss();
            }, 100);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A null intent, as when the scanner is left without a result, skips parsing. The super
        // call still runs.
        if (intent != null) {
            try {
                ZxingOrientResult scanResult = ZxingOrient.parseActivityResult(requestCode, resultCode, intent);
                if (scanResult != null) {
                    String s = scanResult.getContents();
                    if (sv != null) {
                        sv.setIconified(false);
                        // Submitting the scanned text calls onQueryTextSubmit, which sets
                        // searchText and reloads the list.
                        sv.setQuery(s, true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Rebuilds the grouped list for the current filter and grouping, then replaces the adapter. It
     * is run only by the hQuestData callback, on the main thread.
     */
    private void fillData() {
        QuestItems.QuestItemsList items = new QuestItems.QuestItemsList();
        // Type 16 questionnaires read the equipment-aware query, which includes copied blocks; all
        // others read the plain one.
        QuestItems.QuestItemsList questItems = !isHeaderType16 ? QuestItems.getQuestItemsByCurrentTTorChannel(qHeader, searchText, 0) : QuestItems.getQuestItemsByCurrentTTorChannelEqip(qHeader, searchText, 0, false);
        QuestCategories.QuestCategoriesList questCategories = QuestCategories.getAllQuestCategoriesList(qHeader, currentGroper);

        title_filter.setText(String.format(getString(R.string.group_by), getString(R.string.qwestik), mResourcesGrpr[currentGroper]));

        // Each grouping adds the rows that have no group key first. Then, for each category, it
        // adds a header row followed by that category's rows. Rows whose key matches no category
        // are not shown at all, and a category with no rows gets no header.
        switch (currentGroper) {
            case 0:
                for (QuestItems item : questItems) {
                    // questCategoryID is compared with equals directly, so it must not be null.
                    if (item.questCategoryID.equals(""))
                        items.add(item);
                }
                for (QuestCategories category : questCategories) {
                    boolean isHeader = false;
                    QuestItems headerQuest = null;
                    int countSubitems = 0;
                    for (QuestItems item : questItems) {
                        if (item.questCategoryID.equals(category.getiD())) {
                            if (!isHeader) {
                                headerQuest = new QuestItems();
                                headerQuest.isHeader = true;
                                headerQuest.name = category.getName();
                                if (isHeaderType8) {
                                    if (item.eq_order == 0)
                                        headerQuest.name = String.format("%s %s", headerQuest.name, 1);
                                }
                                items.add(headerQuest);
                                isHeader = true;
                            }
                            items.add(item);
                            countSubitems += 1;
                        }
                    }
                    if (headerQuest != null) {
                        // The count is added after the inner loop. For example, a category named
                        // Juice with three rows shows "Juice (3)", or "Juice 1 (3)" for type 8
                        // when its first row has eq_order 0.
                        headerQuest.name = String.format("%s (%s)", headerQuest.name, String.valueOf(countSubitems));
                    }
                }
                break;
            case 1:
                for (QuestItems item : questItems) {
                    // In this grouping, a null or empty brand counts as ungrouped.
                    if (item.getBrand() == null || item.getBrand().equals("")) {
                        items.add(item);
                    }
                }
                for (QuestCategories category : questCategories) {
                    boolean isHeader = false;
                    QuestItems headerQuest = null;
                    int countSubitems = 0;
                    for (QuestItems item : questItems) {

                        if (item.getBrand() == null || item.getBrand().isEmpty() || !item.getBrand().equals(category.getiD())) {
                            continue;
                        }
                        if (!isHeader) {
                            headerQuest = new QuestItems();
                            headerQuest.isHeader = true;
                            headerQuest.name = category.getName();
                            if (isHeaderType8) {
                                if (item.eq_order == 0)
                                    headerQuest.name = String.format("%s %s", headerQuest.name, 1);
                            }
                            items.add(headerQuest);
                            isHeader = true;
                        }
                        items.add(item);
                        countSubitems += 1;
                    }
                    if (headerQuest != null) {
                        headerQuest.name = String.format("%s (%s)", headerQuest.name, String.valueOf(countSubitems));
                    }
                }
                break;
            case 2:
                for (QuestItems item : questItems) {
                    // In this grouping, a null or empty product category counts as ungrouped.
                    if (item.getCategory() == null || item.getCategory().equals("")) {
                        items.add(item);
                    }
                }
                for (QuestCategories category : questCategories) {
                    boolean isHeader = false;
                    QuestItems headerQuest = null;
                    int countSubitems = 0;
                    for (QuestItems item : questItems) {

                        if (item.getCategory() == null || item.getCategory().isEmpty() || !item.getCategory().equals(category.getiD())) {
                            continue;
                        }
                        if (!isHeader) {
                            headerQuest = new QuestItems();
                            headerQuest.isHeader = true;
                            headerQuest.name = category.getName();
                            if (isHeaderType8) {
                                if (item.eq_order == 0)
                                    headerQuest.name = String.format("%s %s", headerQuest.name, 1);
                            }
                            items.add(headerQuest);
                            isHeader = true;
                        }
                        items.add(item);
                        countSubitems += 1;
                    }
                    if (headerQuest != null) {
                        headerQuest.name = String.format("%s (%s)", headerQuest.name, String.valueOf(countSubitems));
                    }
                }
                break;
            default:
                for (QuestItems item : questItems) {
                    if (item.questCategoryID.equals(""))
                        items.add(item);
                }
                for (QuestCategories category : questCategories) {
                    boolean isHeader = false;
                    QuestItems headerQuest = null;
                    int countSubitems = 0;
                    for (QuestItems item : questItems) {
                        if (item.questCategoryID.equals(category.getiD())) {
                            if (!isHeader) {
                                headerQuest = new QuestItems();
                                headerQuest.isHeader = true;
                                headerQuest.name = category.getName();
                                if (isHeaderType8) {
                                    if (item.eq_order == 0)
                                        headerQuest.name = String.format("%s %s", headerQuest.name, 1);
                                }
                                items.add(headerQuest);
                                isHeader = true;
                            }
                            items.add(item);
                            countSubitems += 1;
                        }
                        if (headerQuest != null) {
                            headerQuest.name = String.format("%s (%s)", headerQuest.name, String.valueOf(countSubitems));
                        }
                    }
                }
                break;
        }

        // A question row is remembered as the processed question and fills the detail panel. A
        // header row clears the panel and shows only its title. The last four arguments use the
        // same preference defaults as onCreate and the settings dialog.
        questionSypervizerAdapter = new QuestionTypeQAdapter(items, (adapter, view, item) -> {
                    if (!item.isHeader) {
                        setProcessedQuestion(item);
                        qname.setText(item.name);
                        textCategory.setText(item.cat_Name);
                        // The period is laid out on two lines from the item's start and end dates,
                        // using hard-coded text.
                        textPerid.setText(String.format(" c  %s\nпо %s", item.getStartDate(), item.getEndDate()));
                        textBrand.setText(item.getBrand());

                        cats_syp.setVisibility(View.VISIBLE);
                        pets_syp.setVisibility(View.VISIBLE);
                        hor_line.setVisibility(View.VISIBLE);
                        hor_line1.setVisibility(View.VISIBLE);
                        hor_line2.setVisibility(View.VISIBLE);
                        hor_line3.setVisibility(View.VISIBLE);
                        hor_line4.setVisibility(View.VISIBLE);
                        brends_syp.setVisibility(View.VISIBLE);

                    } else {
                        textPerid.setText("");
                        textBrand.setText("");
                        textCategory.setText("");
                        cats_syp.setVisibility(View.INVISIBLE);
                        pets_syp.setVisibility(View.INVISIBLE);
                        brends_syp.setVisibility(View.INVISIBLE);

                        qname.setText(String.format("%s", item.name));

                        hor_line.setVisibility(View.INVISIBLE);
                        hor_line1.setVisibility(View.INVISIBLE);
                        hor_line2.setVisibility(View.INVISIBLE);
                        hor_line3.setVisibility(View.INVISIBLE);
                        hor_line4.setVisibility(View.INVISIBLE);
                    }
                },sharedPref.getBoolean("gridCheckBoxAim", true),sharedPref.getBoolean("gridCheckBoxLastAnswer",false),isLastByVisit,lastVisitTime);
        quest_recycler.setAdapter(questionSypervizerAdapter);
        // Runs 10 ms later so the new adapter's rows exist. It then clicks row 0 to fill the
        // detail panel, or clears the panel when the list is empty.
        new Handler().postDelayed(() -> {
            RecyclerView.ViewHolder viewHolder = quest_recycler.findViewHolderForAdapterPosition(0);
            if (viewHolder != null) {
                viewHolder.itemView.findViewById(R.id.tableRowQuest).callOnClick();
            } else {
                qname.setText("");
                textCategory.setText("");
                textPerid.setText("");
                textBrand.setText("");
            }
            // The handler callback also cancels pd; the isShowing check makes the second cancel
            // harmless.
            if (pd != null && pd.isShowing())
                pd.cancel();
        }, 10);

    }


    /**
     * One-time setup of the recycler and the arrow buttons, plus the first list build. The list is
     * grouped the same way as in fillData, so a change to the grouping has to be made in both
     * places.
     */
    private void initGrid() {
        try {
            // The dialog shown here is closed by the delayed first-row selection below, or by the
            // catch block.
            showProgressDialog();
            try {
                // Fetched before the adapter is built, because the adapter takes lastVisitTime as
                // an argument.
                lastVisitTime = LastAnswers.getLastVisitTime(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID(), qHeader);
            } catch (Exception e) {
                e.printStackTrace();
            }

            quest_recycler = findViewById(R.id.quest_supervizer_view);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            quest_recycler.setLayoutManager(mLayoutManager);
            // The scrollbar sits on the left edge. The custom divider is used only when its
            // drawable loads; otherwise the default divider stays.
            quest_recycler.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
            //add ItemDecoration
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.quest_divider);
            if (drawable != null) {
                itemDecoration.setDrawable(drawable);
            }
            quest_recycler.addItemDecoration(itemDecoration);
            QuestItems.QuestItemsList items = new QuestItems.QuestItemsList();
            QuestItems.QuestItemsList questItems = !isHeaderType16 ? QuestItems.getQuestItemsByCurrentTTorChannel(qHeader, searchText, 0) : QuestItems.getQuestItemsByCurrentTTorChannelEqip(qHeader, searchText, 0, false);
            QuestCategories.QuestCategoriesList questCategories = QuestCategories.getAllQuestCategoriesList(qHeader, currentGroper);

            title_filter.setText(String.format(getString(R.string.group_by), getString(R.string.qwestik), mResourcesGrpr[currentGroper]));

            switch (currentGroper) {
                case 0:
                    for (QuestItems item : questItems) {
                        if (item.questCategoryID.equals(""))
                            items.add(item);
                    }
                    for (QuestCategories category : questCategories) {
                        boolean isHeader = false;
                        QuestItems headerQuest = null;
                        int countSubitems = 0;
                        for (QuestItems item : questItems) {

                            if (item.questCategoryID.equals(category.getiD())) {
                                if (!isHeader) {
                                    headerQuest = new QuestItems();
                                    headerQuest.isHeader = true;
                                    headerQuest.name = category.getName();
                                    if (isHeaderType8) {
                                        if (item.eq_order == 0)
                                            headerQuest.name = String.format("%s %s", headerQuest.name, 1);
                                    }
                                    items.add(headerQuest);
                                    isHeader = true;
                                }
                                items.add(item);
                                countSubitems += 1;
                            }
                        }
                        if (headerQuest != null) {
                            headerQuest.name = String.format("%s (%s)", headerQuest.name, String.valueOf(countSubitems));
                        }
                    }
                    break;
                case 1:
                    for (QuestItems item : questItems) {
                        if (item.getBrand() == null || item.getBrand().equals("")) {
                            items.add(item);
                        }
                    }
                    for (QuestCategories category : questCategories) {
                        boolean isHeader = false;
                        QuestItems headerQuest = null;
                        int countSubitems = 0;
                        for (QuestItems item : questItems) {

                            if (item.getBrand() == null || item.getBrand().isEmpty() || !item.getBrand().equals(category.getiD())) {
                                continue;
                            }
                            if (!isHeader) {
                                headerQuest = new QuestItems();
                                headerQuest.isHeader = true;
                                headerQuest.name = category.getName();
                                if (isHeaderType8) {
                                    if (item.eq_order == 0)
                                        headerQuest.name = String.format("%s %s", headerQuest.name, 1);
                                }
                                items.add(headerQuest);
                                isHeader = true;
                            }
                            items.add(item);
                            countSubitems += 1;
                        }
                        if (headerQuest != null) {
                            headerQuest.name = String.format("%s (%s)", headerQuest.name, String.valueOf(countSubitems));
                        }
                    }
                    break;
                case 2:
                    for (QuestItems item : questItems) {
                        if (item.getCategory() == null || item.getCategory().equals("")) {
                            items.add(item);
                        }
                    }
                    for (QuestCategories category : questCategories) {
                        boolean isHeader = false;
                        QuestItems headerQuest = null;
                        int countSubitems = 0;
                        for (QuestItems item : questItems) {

                            if (item.getCategory() == null || item.getCategory().isEmpty() || !item.getCategory().equals(category.getiD())) {
                                continue;
                            }
                            if (!isHeader) {
                                headerQuest = new QuestItems();
                                headerQuest.isHeader = true;
                                headerQuest.name = category.getName();
                                if (isHeaderType8) {
                                    if (item.eq_order == 0)
                                        headerQuest.name = String.format("%s %s", headerQuest.name, 1);
                                }
                                items.add(headerQuest);
                                isHeader = true;
                            }
                            items.add(item);
                            countSubitems += 1;
                        }
                        if (headerQuest != null) {
                            headerQuest.name = String.format("%s (%s)", headerQuest.name, String.valueOf(countSubitems));
                        }
                    }
                    break;
                default:
                    for (QuestItems item : questItems) {
                        if (item.questCategoryID.equals(""))
                            items.add(item);
                    }
                    for (QuestCategories category : questCategories) {
                        boolean isHeader = false;
                        QuestItems headerQuest = null;
                        int countSubitems = 0;
                        for (QuestItems item : questItems) {
                            if (item.questCategoryID.equals(category.getiD())) {
                                if (!isHeader) {
                                    headerQuest = new QuestItems();
                                    headerQuest.isHeader = true;
                                    headerQuest.name = category.getName();
                                    if (isHeaderType8) {
                                        if (item.eq_order == 0)
                                            headerQuest.name = String.format("%s %s", headerQuest.name, 1);
                                    }
                                    items.add(headerQuest);
                                    isHeader = true;
                                }
                                items.add(item);
                                countSubitems += 1;
                            }
                            if (headerQuest != null) {
                                headerQuest.name = String.format("%s (%s)", headerQuest.name, String.valueOf(countSubitems));
                            }
                        }
                    }
                    break;
            }

            questionSypervizerAdapter = new QuestionTypeQAdapter(items, (adapter, view, item) -> {
                        if (!item.isHeader) {
                            setProcessedQuestion(item);
                            qname.setText(item.name);
                            textCategory.setText(item.cat_Name);
                            textPerid.setText(String.format(" c  %s\nпо %s", item.getStartDate(), item.getEndDate()));
                            textBrand.setText(item.getBrand());

                            cats_syp.setVisibility(View.VISIBLE);
                            pets_syp.setVisibility(View.VISIBLE);
                            hor_line.setVisibility(View.VISIBLE);
                            hor_line1.setVisibility(View.VISIBLE);
                            hor_line2.setVisibility(View.VISIBLE);
                            hor_line3.setVisibility(View.VISIBLE);
                            hor_line4.setVisibility(View.VISIBLE);
                            brends_syp.setVisibility(View.VISIBLE);

                        } else {
                            textPerid.setText("");
                            textBrand.setText("");
                            textCategory.setText("");
                            cats_syp.setVisibility(View.INVISIBLE);
                            pets_syp.setVisibility(View.INVISIBLE);
                            brends_syp.setVisibility(View.INVISIBLE);

                            qname.setText(String.format("%s", item.name));

                            hor_line.setVisibility(View.INVISIBLE);
                            hor_line1.setVisibility(View.INVISIBLE);
                            hor_line2.setVisibility(View.INVISIBLE);
                            hor_line3.setVisibility(View.INVISIBLE);
                            hor_line4.setVisibility(View.INVISIBLE);
                        }
                    },sharedPref.getBoolean("gridCheckBoxAim", true),sharedPref.getBoolean("gridCheckBoxLastAnswer",false),
                    isLastByVisit,lastVisitTime);

            quest_recycler.setAdapter(questionSypervizerAdapter);
            ImageView buttonLineUp = findViewById(R.id.buttonLineUp);
            ImageView buttonLineDown = findViewById(R.id.buttonLineDown);
            // Moves the selection up one row from the adapter's last clicked position; for
            // example, row 5 becomes row 4. The row is scrolled into view and clicked only if its
            // view holder is already laid out, so otherwise nothing is selected.
            buttonLineUp.setOnClickListener(view -> {
                currentPosition = questionSypervizerAdapter.getClickPosition();
                currentPosition--;
                quest_recycler.scrollToPosition(currentPosition);
                RecyclerView.ViewHolder viewHolder = quest_recycler.findViewHolderForAdapterPosition(currentPosition);
                if (viewHolder != null) {
                    viewHolder.itemView.findViewById(R.id.tableRowQuest).callOnClick();
                }
            });
            // Same as the up arrow, one row down.
            buttonLineDown.setOnClickListener(view -> {
                currentPosition = questionSypervizerAdapter.getClickPosition();
                currentPosition++;
                quest_recycler.scrollToPosition(currentPosition);
                RecyclerView.ViewHolder viewHolder = quest_recycler.findViewHolderForAdapterPosition(currentPosition);
                if (viewHolder != null) {
                    viewHolder.itemView.findViewById(R.id.tableRowQuest).callOnClick();
                }
            });

            // Selects the first row once the rows are laid out, so the detail panel is not empty
            // at start.
            new Handler().postDelayed(() -> {
                RecyclerView.ViewHolder viewHolder = quest_recycler.findViewHolderForAdapterPosition(0);
                if (viewHolder != null) {
                    viewHolder.itemView.findViewById(R.id.tableRowQuest).callOnClick();
                }
                if (pd != null && pd.isShowing())
                    pd.cancel();
            }, 10);

        } catch (Exception e) {
            // Cancels the dialog so a failed build does not leave it blocking the screen.
            e.printStackTrace();
            if (pd != null && pd.isShowing())
                pd.cancel();
        }
    }

    /**
     * Kept so menu handlers and the settings dialog can toggle items later. It is null until the
     * options menu is created.
     */
    private Menu menu_q;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_questionare_tas, menu);
        menu_q = menu;
        // The two last-answer items are enabled opposite each other, so only the mode that is not
        // active can be picked.
        menu.findItem(R.id.itemDoneLast).setEnabled(isLastByVisit);
        menu_q.findItem(R.id.itemDoneLastByVis).setEnabled(!isLastByVisit);
        // The show-last-answer item follows the same preference as the last-answer column.
        menu_q.findItem(R.id.action_show_last_ans).setVisible(sharedPref.getBoolean("gridCheckBoxLastAnswer",false));

        // The help item is only ever switched on here, when the help dialog has content.
        if (questionnaireHelpDialog.checkIsDialogValid()) {
            menu_q.findItem(R.id.action_help).setVisible(true);
        }
        return true;
    }

    /**
     * The single progress dialog shared by every reload. It is created lazily by
     * showProgressDialog and cancelled after each rebuild.
     */
    private ProgressDialog pd;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Goes through onBackPressed, which finishes without marking the step done.
                onBackPressed();
                return true;
            case R.id.action_column_set:
                gridSettingsDialog();
                return true;
            case R.id.action_elapsed:
                // Toggles the search panel between VISIBLE and GONE.
                if (searchPanel.getVisibility() == View.GONE) {
                    searchPanel.setVisibility(View.VISIBLE);
                } else {
                    searchPanel.setVisibility(View.GONE);
                }
                return true;
            case R.id.action_files:

                Intent cooperative_files = new Intent(this, MyFilesActivity.class);
                // Tells MyFilesActivity which file hierarchy to show.
                cooperative_files.putExtra("files_hierarchy_type", "from_ank");
                startActivity(cooperative_files);

                return true;
            case R.id.action_help:
                questionnaireHelpDialog.showHelpDialog(this);
                return true;
            case R.id.action_preview_done:
                // Marks the current visit step as done before closing; this is the only path here
                // that does so.
                RenbevioContext.getInstance().setCurrentStepDone();
                finish();
                return true;
            case R.id.itemDoneLast:
                // Both last-answer items save the preference, swap which item is enabled and
                // reload, so the adapter gets the new isLastByVisit.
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
            case R.id.item_by_brand:
                // The grouping items show the progress dialog, save the choice under "DefGroper"
                // so the next opening starts with it, and reload. The dialog is cancelled when
                // fillData finishes.
                showProgressDialog();
                currentGroper = 1;
                PreferenceManager.getDefaultSharedPreferences(this)
                        .edit()
                        .putInt("DefGroper", currentGroper)
                        .apply();
                setData();
                return true;
            case R.id.item_by_cat_id:
                showProgressDialog();
                currentGroper = 0;
                PreferenceManager.getDefaultSharedPreferences(this)
                        .edit()
                        .putInt("DefGroper", currentGroper)
                        .apply();
                setData();

                return true;
            case R.id.item_by_cat_prod:
                showProgressDialog();
                currentGroper = 2;
                PreferenceManager.getDefaultSharedPreferences(this)
                        .edit()
                        .putInt("DefGroper", currentGroper)
                        .apply();
                setData();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Lets the user toggle the aim and last-answer columns. autoDismiss is off, so each button has
     * to dismiss the dialog itself.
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
            final MaterialDialog dialog = builder.show();

            builder.onNegative((dialog12, which) -> dialog.dismiss());
            // One-element arrays let the listener lambdas change values captured from this method.
            final boolean[] checkChanged = {false};
            View view = dialog.getCustomView();

            // Checkboxes start from the saved values, with the same defaults as onCreate.
            final boolean[] checkBoxAim = {sharedPref.getBoolean("gridCheckBoxAim", true)};
            final boolean[] checkBoxLA = {sharedPref.getBoolean("gridCheckBoxLastAnswer", false)};

            if (view != null) {
                CheckBox checkBoxAimHeader = view.findViewById(R.id.checkBoxAim);
               CheckBox checkBoxLastAnswer = view.findViewById(R.id.checkBoxLastAnswer);


                checkBoxAimHeader.setChecked(checkBoxAim[0]);
                checkBoxLastAnswer.setChecked(checkBoxLA[0]);

                // Each toggle is saved to preferences at once; the positive button only applies it
                // to the screen.
                checkBoxAimHeader.setOnCheckedChangeListener((compoundButton, b) -> {
                    checkBoxAim[0] = b;
                    sharedPref.edit().putBoolean("gridCheckBoxAim", b).apply();
                    checkChanged[0] = true;
                });

               checkBoxLastAnswer.setOnCheckedChangeListener((compoundButton, b) -> {
                    checkBoxLA[0] = b;
                    sharedPref.edit().putBoolean("gridCheckBoxLastAnswer", b).apply();
                    checkChanged[0] = true;
                    // The menu item is shown or hidden at once, to match the last-answer column
                    // setting.
                    menu_q.findItem(R.id.action_show_last_ans).setVisible(b);
                });

            }
            // Reloads only when a box was changed. It then sets the column headers to match the
            // adapter flags that fillData reads from preferences.
            builder.onPositive((dialog1, which) -> {
                if (checkChanged[0]) {
                   setData();
                    Toast.makeText(this,"Refreshed",Toast.LENGTH_SHORT).show();
                    if(checkBoxLA[0]){
                        q_last_answer.setVisibility(View.VISIBLE);
                        last_answer_line.setVisibility(View.VISIBLE);
                    }else {
                        q_last_answer.setVisibility(View.GONE);
                        last_answer_line.setVisibility(View.GONE);
                    }

                    if(checkBoxAim[0]){
                        q_aim_header.setVisibility(View.VISIBLE);
                        aim_line_spacer_header.setVisibility(View.VISIBLE);
                    }else {
                        q_aim_header.setVisibility(View.GONE);
                        aim_line_spacer_header.setVisibility(View.GONE);
                    }
                }
                dialog.dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates the dialog on first use and only reshows it after that, so every reload shares one
     * dialog that cannot be cancelled by the user.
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
     * The last question row (never a header row) clicked in the list.
     */
    private QuestItems processedQuestion;


    private void setProcessedQuestion(QuestItems processedQuestion) {
        this.processedQuestion = processedQuestion;
    }

    /**
     * Closes the screen without marking the step done, unlike the done menu item.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @SuppressWarnings("unused")
    private QuestItems getProcessedQuestion() {
        return processedQuestion;
    }

    /**
     * Assigned in onCreate; any setData call before that is skipped.
     */
    private Handler hQuestData;

    /**
     * Queues a rebuild instead of running fillData directly. The message is sent from a new thread
     * and handled on the main thread, so a progress dialog shown just before has a chance to draw.
     * Each call queues its own rebuild; the message code is not checked by the callback.
     */
    private void setData() {
        try {
            new Thread(() -> {
                if (hQuestData != null) hQuestData.sendEmptyMessage(1);
            }).start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
