/*
 * Lets the user enter on-hand (remnant) product quantities at a point of sale, either for a new
 * document in the current visit or for an existing document whose id comes in the "EditDocID"
 * extra. onCreate resolves the point of sale and visit, builds the toolbar, and opens a header
 * dialog where a client twin and a comment are chosen. Confirming a different twin starts
 * LoadData, which reads products and stored quantities from the database. Quantities typed on
 * KeyboardCalc or in the calculator dialog go both into the selected row and into
 * remnantsWithValue, the product-id-to-quantity map that survives reloads and filtering.
 * SearchData narrows the loaded list in memory, and the done action writes the document and its
 * details from that map before finishing.
 */
package renbevio.app.com.renbevio.main.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.RemnantsAdapter;
import renbevio.app.com.renbevio.main.businessLayer.Document;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.RemnantDocuments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.RemnantDocumentsDetails;
import renbevio.app.com.renbevio.main.controlls.KeyboardCalc;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.dialogs.DocSaleCalculatorDialog;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class RemnantsActivity extends RenbevioActivity implements SearchView.OnQueryTextListener, KeyboardCalc.OnKeyCalcListener, RemnantsAdapter.ItemClickListener {
    /**
     * Id used with showDialog, onCreateDialog and removeDialog, so the calculator is a managed
     * dialog keyed by this value.
     */
    private static final int IDD_CALCULATOR = 0;

    private EditText dialogComment;
    private TextView tvError;

    private Toolbar toolbar = null;
    private View actionBarV = null;
    private TextView actionbarTitle = null;
    private TextView actionbarSubTitle = null;
    private KeyboardCalc keyboardCalc = null;
    private Spinner dialogSpinner;
    /**
     * Maps spinner label to twin id; rebuilt by fillClients, where the label "" maps to "0", which
     * queries turn into TwinId IS NULL and saving turns into a null twin.
     */
    private final Map<String, String> mapTwins = new HashMap<>();
    private String docType = Document.DOC_TYPE_REMNANT;
    /**
     * Twin whose products are currently loaded; starts empty, so the first confirmed header
     * usually differs from the selection and triggers a load.
     */
    private String twinId = "";
    private String clientId = "";
    private ProgressDialog progressDialog;
    /**
     * Header comment; null until the first header dialog reads it from the database, cut to 255
     * characters on confirm and saved with the document.
     */
    private String comment;
    /**
     * Id from the "EditDocID" extra; when empty the queries match on visit and twin, otherwise on
     * this document id.
     */
    private String idEditedDoc;
    /**
     * Twin stored in the edited document, read in onCreate and used only to preselect the spinner
     * while twinId is still empty.
     */
    private String idEditedTwinId;
    private RecyclerView recyclerView;
    private RemnantsAdapter remnantsAdapter;
    /**
     * Latest text from the SearchView, written by both query callbacks.
     */
    private String textFromSearch = "";
    /**
     * Search text that the last load filtered the product list with.
     */
    private String loadedSearch = "";
    /**
     * Whether digit keys append to the selected quantity (true) or replace it (false); the first
     * digit sets it true, and row clicks and line moves set it false.
     */
    private boolean startCellEdit = false;
    /**
     * True while a SearchData task runs, so updateSearch does not start a second one; the
     * finishing task re-runs updateSearch if the text changed meanwhile.
     */
    public volatile boolean isSearching = false;
    /**
     * Full list from the last LoadData, which SearchData filters; replaced as a whole on each
     * load.
     */
    private ArrayList<RemnantsAdapter.RemnantItem> remnantItems = new ArrayList<>();
    /**
     * Product id to quantity for every entered value and every nonzero stored value; kept across
     * reloads so edits survive filtering, cleared only when the twin changes, and the source of
     * the saved details.
     */
    private HashMap<String, Integer> remnantsWithValue = new HashMap<>();
    /**
     * True until the header dialog is first confirmed; while true, cancelling the header offers to
     * leave the screen.
     */
    private boolean docHeaderOnStart = true;
    /**
     * When true, cancelling the close dialog reopens the header dialog; the header's cancel sets
     * it true and its confirm sets it false.
     */
    private boolean exit = true;
    /**
     * Channel filter toggle; when true LoadData joins ProductForTtByChannel to show only products
     * linked to this point of sale.
     */
    private boolean connectToPointChannel = false;
    /**
     * Point of sale and visit fields below are filled in onCreate, from the edited document or
     * from RenbevioContext, and are used in titles and queries.
     */
    private String currentPointOfSaleExtId = "";
    private String currentPointOfSaleName = "";
    private String currentPointOfSaleStreetAddress = "";
    private String currentVisitId = "";
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    /**
     * Filled on the background thread by LoadData and handed to remnantItems in onPostExecute on
     * the UI thread.
     */
    ArrayList<RemnantsAdapter.RemnantItem> newRemnantItems = new ArrayList<>();
    /**
     * Set in onCreateOptionsMenu so the filter action can swap its icon.
     */
    MenuItem filterItem = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remnants);

        Bundle arguments = getIntent().getExtras();

        // Extras can be absent, in which case idEditedDoc stays null and the screen starts a new
        // document.
        if (arguments != null) {
            idEditedDoc = arguments.getString("EditDocID");
        }

        if (!TextUtils.isEmpty(idEditedDoc)) {
            // Editing: the document row is joined with its point of sale to recover twin, point
            // name, address and visit; if several rows match, the last row's values remain.
            String selectSQLdoc = "select * \n" +
                    "from RemnantDocuments rd\n" +
                    "join PointsOfSale pos ON rd.TtExtId = pos.ExtID\n" +
                    "where rd.id = " + DatabaseUtils.sqlEscapeString(idEditedDoc);
            RenbevioCursorWrapper renbevioCursorWrapper = null;
            try {
                renbevioCursorWrapper = new RenbevioCursorWrapper(selectSQLdoc);
                if (renbevioCursorWrapper.moveToFirst()) {
                    do {
                        idEditedTwinId = renbevioCursorWrapper.getString("TwinId");
                        currentPointOfSaleExtId = renbevioCursorWrapper.getString("ExtID");
                        currentPointOfSaleName = renbevioCursorWrapper.getString("Name");
                        currentPointOfSaleStreetAddress = renbevioCursorWrapper.getString("StreetAddress");
                        currentVisitId = renbevioCursorWrapper.getString("VisitID");
                    } while (renbevioCursorWrapper.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (renbevioCursorWrapper != null && !renbevioCursorWrapper.isClosed()) {
                    renbevioCursorWrapper.close();
                }
            }
        } else {
            // New document: point of sale and visit come from the current context.
            currentPointOfSaleExtId = RenbevioContext.getInstance().getCurrentPointOfSale().getExtID();
            currentPointOfSaleName = RenbevioContext.getInstance().getCurrentPointOfSale().getName();
            currentPointOfSaleStreetAddress = RenbevioContext.getInstance().getCurrentPointOfSale().getStreetAddress();
            currentVisitId = RenbevioContext.getInstance().getCurrentVisit().getId();
        }
        docHeaderOnStart = true;

        // The toolbar must exist before updateDocTypeDisplay and setAction, which use
        // actionbarTitle, actionbarSubTitle and actionBarV created here.
        createActionBar();

        // Must run before setOption and setAction, which use keyboardCalc and recyclerView.
        findView();

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        updateDocTypeDisplay();

        // устанавливаем необходимые настройки
        setOption();

        // устанавливаем действия
        setAction();

        // делаем создание заголовка документа
        createHeaderEditDialog();
    }

    /**
     * Title reads as the readable document type, a dash and the point name; the subtitle is the
     * street address.
     */
    private void updateDocTypeDisplay() {
        int strRes = Document.getDocReadableTypeResId(docType);
        String docString = getResources().getString(strRes);
        actionbarTitle.setText(docString + " - " + currentPointOfSaleName);
        actionbarSubTitle.setText(currentPointOfSaleStreetAddress);
    }

    private void createActionBar() {
        toolbar = findViewById(R.id.toolbar); // Attaching the layout to the toolbar object
        setSupportActionBar(toolbar); // Setting toolbar as the ActionBar with setSupportActionBar() call

        ActionBar actionBar = getSupportActionBar(); // Support Action bar
        if (actionBar != null) {

            actionBar.setDisplayShowTitleEnabled(false); // Actionbar title
            actionBar.setDisplayShowCustomEnabled(true); // Custom ActionBar (Layout)

            // Inflate ActionBar layout
            LayoutInflater inflater = getLayoutInflater(); // Layout Inflater
            // Inflated without a parent and then attached through setCustomView.
            View v = inflater.inflate(R.layout.remnants_actionbar_title, null);
            actionBarV = v.findViewById(R.id.actionBar);
            actionbarTitle = v.findViewById(R.id.actionbarTitle);
            actionbarSubTitle = v.findViewById(R.id.actionbarSubTitle);

            // Set ActionBar Layout
            actionBar.setCustomView(v);
        }
    }

    //инициализация
    private void findView() {
        keyboardCalc = findViewById(R.id.keyboardCalc);
        recyclerView = findViewById(R.id.recyclerView);
    }

    //установка событий
    private void setAction() {
        keyboardCalc.setOnKeyCalcListener(this);
        // Tapping the title reopens the header dialog so the client or comment can be changed
        // later.
        actionBarV.findViewById(R.id.actionbarTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createHeaderEditDialog();
            }
        });
    }

    /**
     * Each call builds a new dialog and rebinds dialogSpinner, dialogComment and tvError to its
     * views, which the spinner listener, getCommentForClientFromDb and the buttons then read.
     */
    private void createHeaderEditDialog() {
        final MaterialDialog mMaterialDialog = new MaterialDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_title_remnants, null);

        TextView textAddress = dialogView.findViewById(R.id.textAddress);

        textAddress.setText(String.format("%s\n%s", currentPointOfSaleName, currentPointOfSaleStreetAddress));

        dialogSpinner = dialogView.findViewById(R.id.spnClients);
        dialogComment = dialogView.findViewById(R.id.textEditComment);
        tvError = dialogView.findViewById(R.id.tvError);

        // Has to run before the comment lookup below, which reads the spinner's selected twin.
        fillClients(dialogSpinner);
        mMaterialDialog.setView(dialogView);

        // The database comment is read only once; later openings show the comment kept in memory.
        if (comment == null) {
            comment = getCommentForClientFromDb();
        }

        // Text over 255 characters is not blocked; tvError turns red and the confirm button cuts
        // the text to 255.
        dialogComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                if (dialogComment.getText().toString().length() > 255) {
                    tvError.setTextColor(Color.RED);


                } else {
                    tvError.setTextColor(Color.parseColor("#A0A0A0"));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }


        });


        // Set after the watcher is added, so the hint colour reflects the loaded comment.
        dialogComment.setText(comment);

        mMaterialDialog.setNegativeButton(getResources().getString(R.string.dialog_base_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();

                        // Before the first confirm, cancelling the header offers to leave;
                        // afterwards it just closes and keeps the loaded client.
                        if (docHeaderOnStart) {
                            exit = true;
                            showCloseDialog();
                        }
                    }
                });

        mMaterialDialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        docHeaderOnStart = false;
                        exit = false;
                        comment = dialogComment.getText().toString();
                        // Example: a 300-character comment keeps its first 255 characters; a
                        // 40-character one is unchanged.
                        comment = comment.substring(0, Math.min(comment.length(), 255));
                        // Only a change of twin clears entered quantities and reloads; picking the
                        // same twin keeps everything, while the comment is updated either way.
                        boolean isSameClient = mapTwins.get(dialogSpinner.getSelectedItem()).equals(twinId);
                        mMaterialDialog.dismiss();
                        if (!isSameClient) {
                            twinId = mapTwins.get(dialogSpinner.getSelectedItem());
                            remnantsWithValue.clear();
                            getData();

                        }
                    }
                });

        mMaterialDialog.show();
    }

    /**
     * Asks whether to leave without saving; OK finishes the activity without writing anything.
     */
    private void showCloseDialog() {
        final MaterialDialog mMaterialDialog = new MaterialDialog(RemnantsActivity.this);
        mMaterialDialog.setTitle(getResources().getString(R.string.doc_sale_created_exit));
        mMaterialDialog.setMessage(getResources().getString(R.string.doc_sale_no_save));
        mMaterialDialog.setNegativeButton(getResources().getString(R.string.dialog_base_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                        // Cancel reopens the header only when reached from the first header's
                        // cancel, so the user cannot end up on a screen with no client chosen.
                        if (exit) {
                            exit = false;//для возврата в заголовок по кнопки отмена
                            createHeaderEditDialog();
                        }
                    }
                });
        mMaterialDialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            mMaterialDialog.dismiss();
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        mMaterialDialog.show();
    }

    /**
     * New document: finds the visit's document for the selected twin, with "0" matched as TwinId
     * IS NULL; editing: reads the edited document by id. Returns "" when no row matches or the
     * query fails.
     */
    private String getCommentForClientFromDb() {

        String clientIdFromDB = mapTwins.get(dialogSpinner.getSelectedItem());
        String selectSQLcomment;
        String comment = "";

        if (TextUtils.isEmpty(idEditedDoc)) {
            selectSQLcomment = "select * from RemnantDocuments " +
                    "where VisitID = '" + currentVisitId + "' " +
                    "      AND TwinId " + (clientIdFromDB.equals("0") ? "IS NULL" : ("= '" + clientIdFromDB + "'"));
        } else {
            selectSQLcomment = "select * from RemnantDocuments where id = " + DatabaseUtils.sqlEscapeString(idEditedDoc);
        }
        RenbevioCursorWrapper renbevioCursorWrapper = null;
        try {
            renbevioCursorWrapper = new RenbevioCursorWrapper(selectSQLcomment);

        if (renbevioCursorWrapper.moveToFirst()) {
            comment = renbevioCursorWrapper.getString("Comment");
        }
        renbevioCursorWrapper.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (renbevioCursorWrapper != null) {
                renbevioCursorWrapper.close();
            }
        }
        return comment;
    }

    private void fillClients(Spinner spinner) {
        // Twins of this point of sale with their client names, used to fill the spinner.
        String selectSQLtwins = "SELECT t.ID, cl.Name FROM Twins t \n" +
                "JOIN Clients cl ON cl.ExtID = t.ClientExtID AND t.TTExtID = '" + currentPointOfSaleExtId + "' ORDER BY NAME; ";


        Cursor twins = Db.getInstance().selectSQL(selectSQLtwins);
        if (twins != null) {
            try {
                mapTwins.clear();
                if (twins.getCount() > 0) {
                    int posIndexClientId = twins.getColumnIndex("ID");
                    int posIndexClientName = twins.getColumnIndex("Name");
                    for (int i = 0; i < twins.getCount(); i++) {
                        twins.moveToPosition(i);
                        // Labels are client names; a repeated name gets its row index appended,
                        // for example a second "Acme" at row 3 becomes "Acme3", so both twins stay
                        // selectable.
                        if (!mapTwins.containsKey(twins.getString(posIndexClientName))) {
                            mapTwins.put(twins.getString(posIndexClientName), twins.getString(posIndexClientId));
                        } else {//на случай если имя клиента будет идентичное
                            mapTwins.put(twins.getString(posIndexClientName) + String.valueOf(i), twins.getString(posIndexClientId));
                        }
                    }
                }
                // Empty label for "no client", stored as "0".
                mapTwins.put("", "0");
            } catch (Exception e) {
                ErrorHandler.catchError("Exception", e);
            } finally {
                twins.close();
            }
        }
        Collection<String> collection = mapTwins.keySet();

        // Items come from the map's key set, so their order follows HashMap iteration rather than
        // the query's ORDER BY.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item_grav_left, collection.toArray(new String[collection.size()]));
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_grav_left);
        spinner.setAdapter(adapter);
        spinner.setSelection(0);
        // Preselection prefers the loaded twin, then the edited document's twin, else "0"; the
        // first matching entry wins, and with no match the first item stays selected.
        String clientIdToFind = "0";
        if (TextUtils.isEmpty(twinId)) {
            if (!TextUtils.isEmpty(idEditedDoc)) {
                if (!TextUtils.isEmpty(idEditedTwinId)) {
                    clientIdToFind = idEditedTwinId;
                }
            }
        } else {
            clientIdToFind = twinId;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            String clientIdByAdapter = mapTwins.get(adapter.getItem(i));
            if (clientIdByAdapter.equals(clientIdToFind)) {
                spinner.setSelection(i);
                break;
            }
        }


        // Moving to another twin shows that twin's stored comment; moving back to the loaded twin
        // restores the comment kept in memory.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                boolean isSameClient = mapTwins.get(dialogSpinner.getSelectedItem()).equals(twinId);

                if (!isSameClient){
                    dialogComment.setText(getCommentForClientFromDb());
                } else {
                    dialogComment.setText(comment);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


    }



    private void setOption() {
        // The dot key is hidden because quantities are parsed as whole numbers.
        keyboardCalc.hideDot(true);

        recyclerView.setLayoutManager(linearLayoutManager);
        remnantsAdapter = new RemnantsAdapter(this);
        recyclerView.setAdapter(remnantsAdapter);
    }

    private void updateSearch() {
        // Text that is not a narrowing of the text the list was loaded with reloads the list.
        // A request made while a search runs is taken up when that search ends.
        if (!textFromSearch.toUpperCase().contains(loadedSearch.toUpperCase())) {
            getData();
        } else if (!isSearching) {
            new SearchData().execute();
        }
    }

    /**
     * Every reload goes through LoadData, which records textFromSearch as loadedSearch.
     */
    private void getData() {
        new LoadData().execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_remnants, menu);

        // Both submit and text change go to updateSearch through this listener.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search_item));

        searchView.setOnQueryTextListener(this);

        filterItem = menu.findItem(R.id.filter_item);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        switch (item.getItemId()) {
            // Save action: asks for confirmation, then writes the document header and one detail
            // row per product.
            case R.id.action_done:
                final MaterialDialog mMaterialDialogKpi = new MaterialDialog(this);
                mMaterialDialogKpi.setTitle(getResources().getString(R.string.savvv));
                mMaterialDialogKpi.setMessage(getResources().getString(R.string.save_before_save_remnants));
                mMaterialDialogKpi.setNegativeButton(
                        getResources().getString(R.string.dialog_base_cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMaterialDialogKpi.dismiss();
                            }
                        });

                mMaterialDialogKpi.setPositiveButton(
                        getResources().getString(R.string.dialog_base_ok),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    String selectSQLDetails = "SELECT DISTINCT count(*)\n" +
                                            "FROM Products p \n" +
                                            "JOIN ProductForTtByChannel posc ON posc.ProductID = p.ProductID AND posc.PosId = '" + currentPointOfSaleExtId + "' \n" +
                                            "GROUP BY p.ProductID";
                                    //check detail count
                                    int remnantsDetailsCount = Db.getInstance().getDataIntValue(selectSQLDetails, 0);
                                    // A document is written when the channel query gives a nonzero
                                    // count or any quantity was entered; otherwise nothing is
                                    // written, yet the success toast and finish still follow.
                                    if (remnantsDetailsCount > 0 || remnantsWithValue.size() > 0) {
                                        selectSQLDetails = "SELECT DISTINCT p.ProductID as ProductID \n" +
                                                "FROM Products p \n" +
                                                "JOIN ProductForTtByChannel posc ON posc.ProductID = p.ProductID AND posc.PosId = '" + currentPointOfSaleExtId + "' \n" +
                                                "GROUP BY p.ProductID";
                                        // Passes idEditedDoc so an edited document is replaced,
                                        // and turns twin "0" into null; the returned id links the
                                        // detail rows.
                                        String docId = RemnantDocuments.createNewOrReplaceDocument(docType, idEditedDoc, (twinId.equals("0") ? null : twinId),
                                                currentPointOfSaleExtId, currentVisitId, comment, null, null, null, null);

                                        Cursor cursor = Db.getInstance().selectSQL(selectSQLDetails);

                                        if (cursor != null) {
                                            try {
                                                if (cursor.getCount() > 0) {
                                                    int indexProductID = cursor.getColumnIndex("ProductID");

                                                    for (int i = 0; i < cursor.getCount(); i++) {
                                                        cursor.moveToPosition(i);
                                                        String productId = cursor.getString(indexProductID);
                                                        // Each channel product gets its entered quantity or
                                                        // 0; the Integer and float branches make the
                                                        // argument a float by numeric promotion.
                                                        RemnantDocumentsDetails.createNewOrReplaceDocumentDetail(
                                                                docId,
                                                                productId,
                                                                remnantsWithValue.containsKey(productId) ? remnantsWithValue.get(productId) : (float) 0.0);
                                                        // Removing written products leaves only entered
                                                        // products outside the channel list for the loop
                                                        // below, so no product is written twice.
                                                        remnantsWithValue.remove(productId);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                ErrorHandler.catchError("Exception", e);
                                            } finally {
                                                cursor.close();
                                            }
                                        }

                                        // Example: A entered as 5 and in the channel gives 5, B in
                                        // the channel untouched gives 0, and C entered as 2 but
                                        // outside the channel is written here.
                                        for (Map.Entry<String, Integer> entry : remnantsWithValue.entrySet()) {
                                            RemnantDocumentsDetails.createNewOrReplaceDocumentDetail(docId, entry.getKey(), entry.getValue());
                                        }
                                    }

                                    Toast.makeText(RemnantsActivity.this, getString(R.string.check_remnants_done), Toast.LENGTH_SHORT).show();

                                    // A new document marks the current visit step done; an edited
                                    // one returns its id to the caller with RESULT_OK.
                                    if (TextUtils.isEmpty(idEditedDoc)) {
                                        RenbevioContext.getInstance().setCurrentStepDone();
                                    } else {
                                        Intent data = new Intent();

                                        data.putExtra("EditDocID", idEditedDoc);
                                        setResult(RESULT_OK, data);
                                    }
                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(RemnantsActivity.this, getString(R.string.cant_check_remnants), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                );
                mMaterialDialogKpi.show();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.filter_item:
                // Toggling the filter reloads the list; entered quantities stay in
                // remnantsWithValue and reappear on matching rows.
                connectToPointChannel = !connectToPointChannel;
                filterItem.setIcon(connectToPointChannel ?  R.drawable.ic_filter_white : R.drawable.ic_filter_gray);
                getData();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always goes through the close confirmation.
        showCloseDialog();
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        textFromSearch = s;
        updateSearch();
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        textFromSearch = s;
        updateSearch();
        return false;
    }

    @Override
    public void onCalcKeyClick(KeyboardCalc.CalcKey calcKey, int i) {
        switch (calcKey) {
            // Digit keys edit the selected row; nothing happens when no row is selected.
            case ONE:
            case TWO:
            case THREE:
            case FOUR:
            case FIVE:
            case SIX:
            case SEVEN:
            case EIGHT:
            case NINE:
            case ZERO:
                if (remnantsAdapter.getSelectedRemnant() == null) return;
                String count = remnantsAdapter.getSelectedRemnant().remnants + "";
                // Example: quantity 12 with startCellEdit true and key 3 gives "123", so 123; with
                // startCellEdit false it gives 3.
                if (startCellEdit) {
                    count += i;
                } else {
                    count = i + "";
                }
                try {
                    remnantsAdapter.getSelectedRemnant().remnants = Integer.parseInt(count);
                    remnantsWithValue.put(remnantsAdapter.getSelectedRemnant().idProduct, Integer.parseInt(count));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startCellEdit = true;
                remnantsAdapter.notifyDataSetChanged();
                break;
            case CLEAR:
                if (remnantsAdapter.getSelectedRemnant() == null) return;
                remnantsAdapter.getSelectedRemnant().remnants = 0;
                // An explicit 0 is recorded so saving writes 0 for this product even when it lies
                // outside the channel list.
                remnantsWithValue.put(remnantsAdapter.getSelectedRemnant().idProduct, 0);
                remnantsAdapter.notifyDataSetChanged();
                break;
            case LINE_UP:
                // After moving the selection, the next digit replaces the value instead of
                // appending.
                remnantsAdapter.selectUp();
                startCellEdit = false;
                break;
            case LINE_DOWN:
                remnantsAdapter.selectDown();
                startCellEdit = false;
                break;
            case CALC:
                // The managed dialog is built by onCreateDialog with the selected row's current
                // value.
                showDialog(IDD_CALCULATOR);
                break;
            default:
                break;
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
            case IDD_CALCULATOR:
                try {
                    DocSaleCalculatorDialog docSaleCalculatorDialog = new DocSaleCalculatorDialog();
                    // Seeded with the selected quantity; with no row selected the resulting
                    // exception is caught and null is returned.
                    dialog = docSaleCalculatorDialog.onCreate(this,
                            getResources().getString(R.string.doc_sale_calc_titleRemnant),
                            0,
                            ""+remnantsAdapter.getSelectedRemnant().remnants+"",
                            4);
                    docSaleCalculatorDialog.setCancelClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Removing the managed dialog makes the next CALC build a new one with
                            // the current value instead of reusing the cached one.
                            removeDialog(IDD_CALCULATOR);
                        }
                    });

                    docSaleCalculatorDialog.setCalcResultListener(new DocSaleCalculatorDialog.OnCalcResultListener() {
                        @Override
                        public void onCalcResult(Object calcValueObject, String calcValue, boolean isStaticalcValue) {
                            try {
                                removeDialog(IDD_CALCULATOR);
                                // The result must be an Integer for this cast; any failure here
                                // shows an error dialog and leaves the row unchanged.
                                remnantsAdapter.getSelectedRemnant().remnants = (int) calcValueObject;
                                remnantsWithValue.put(remnantsAdapter.getSelectedRemnant().idProduct, (int)calcValueObject);
                                remnantsAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                                CustomDialog.show(RemnantsActivity.this,
                                        getResources().getString(R.string.error),
                                        getResources().getString(R.string.doc_sale_exceptionInput));
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog = null;
                }
                break;
            default:
                dialog = null;
        }

        return dialog;
    }

    @Override
    public void onItemClickListener(View view, final int position,  final RemnantsAdapter.RemnantItem item) {
        // A row click makes the next digit replace the quantity rather than append to it.
        startCellEdit = false;
    }

    /**
     * Filters the loaded list off the UI thread by case-insensitive substring match on the name,
     * then shows the result; an empty query keeps every row.
     */
    private class SearchData extends AsyncTask<Void, Void, Void> {
        private ArrayList<RemnantsAdapter.RemnantItem> tempItems = new ArrayList<>();
        private String query;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isSearching = true;
            // The query is captured here, so text typed during the search is detected in
            // onPostExecute and searched again.
            query = textFromSearch.toLowerCase();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // search
            for (RemnantsAdapter.RemnantItem doc : remnantItems) {
                String name = doc.name.toLowerCase();
                if (name.contains(query)) {
                    tempItems.add(doc);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            isSearching = false;

            remnantsAdapter.setRemnantItems(tempItems);
            remnantsAdapter.notifyDataSetChanged();
            if (!query.equals(textFromSearch.toLowerCase())) {
                updateSearch();
            }
        }
    }

    /**
     * Reloads products from the database with a modal progress dialog, applying loadedSearch, the
     * channel filter and the current twin or edited document, then publishes the list.
     */
    private class LoadData extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Captured before the background work so doInBackground and the later comparison both
            // use the same text.
            loadedSearch = textFromSearch;
            progressDialog = new ProgressDialog(RemnantsActivity.this);
            progressDialog.setMessage(getResources().getString(R.string.doc_sale_progressMessage));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String condition = "";
            if (loadedSearch.length() > 0) {
                // Upper-cased, with single quotes doubled, inside % wildcards; for example o'k
                // becomes %O''K%.
                condition = String.format(" p.FindName LIKE '%s' ", ("%" + loadedSearch.toUpperCase().replace("'", "''") + "%"));
            }
            // load products with their remnant quantities
            String selectSQLDetails = "SELECT DISTINCT p.ProductID as ProductID , p.FindName, p.Name as Name, p.CategoryName as CategoryName, coalesce(rdd.Quantity, 0) as Quantity \n" +
                    "FROM Products p \n" +
                    (connectToPointChannel ? "JOIN ProductForTtByChannel posc ON posc.ProductID = p.ProductID AND posc.PosId = '" + currentPointOfSaleExtId + "' \n" : "") +
                    "LEFT JOIN RemnantDocuments rd ON ";

            // Stored quantities come from the visit's document for this twin, with "0" matched as
            // IS NULL, or from the edited document; products without a detail row get 0 through
            // coalesce.
            if (TextUtils.isEmpty(idEditedDoc)) {
                selectSQLDetails += "rd.VisitID = '" + currentVisitId + "' AND rd.TwinId " + (twinId.equals("0") ? "IS NULL" : "= '" + twinId + "'") + " \n";
            } else {
                selectSQLDetails += "rd.id = " + DatabaseUtils.sqlEscapeString(idEditedDoc) + " \n";
            }
            selectSQLDetails +=
                    "LEFT JOIN RemnantDocumentsDetails rdd ON rdd.RemnantDocID = rd.id AND rdd.ProductId = p.ProductID \n" +
                            ((condition.length() > 0) ? ("WHERE " + condition + "\n") : "") +
                            "GROUP BY p.ProductID ORDER BY Name";


            Cursor cursor = Db.getInstance().selectSQL(selectSQLDetails);

            newRemnantItems = new ArrayList<>();

            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        int indexProductId = cursor.getColumnIndex("ProductID");
                        int indexName = cursor.getColumnIndex("Name");
                        int indexCount = cursor.getColumnIndex("Quantity");

                        for (int i = 0; i < cursor.getCount(); i++) {
                            cursor.moveToPosition(i);

                            String id = cursor.getString(indexProductId);
                            String name = cursor.getString(indexName);
                            int remnant = cursor.getInt(indexCount);

                            RemnantsAdapter.RemnantItem item = new RemnantsAdapter.RemnantItem(id, name, false);
                            item.remnants = remnant;
                            // Entered values win over stored ones; nonzero stored values are added
                            // to the map so that saving keeps them, while zeros are left out.
                            if (remnantsWithValue.containsKey(id)) {
                                item.remnants = remnantsWithValue.get(id);
                            } else if (remnant > 0) {
                                remnantsWithValue.put(id, remnant);
                            }
                            newRemnantItems.add(item);
                        }
                    }
                } catch (Exception e) {
                    ErrorHandler.catchError("Exception", e);
                } finally {
                    cursor.close();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Replaces the list on the UI thread, after the background query has finished.
            remnantItems = newRemnantItems;
            remnantsAdapter.setRemnantItems(remnantItems);
            remnantsAdapter.notifyDataSetChanged();

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Text typed while loading is applied once the list is in place.
            if (!loadedSearch.equals(textFromSearch)) {
                updateSearch();
            }
        }
    }
}
