/*
 * Runs one screen for entering product returns at a point of sale: either a new return document
 * for the current visit, or an existing document whose id arrives in the "EditDocID" extra.
 * Start-up reads the header data, fills the views and opens a header dialog. Confirming that
 * dialog with a client twin other than the current one starts LoadData, which reads stored
 * quantities into returnsWithValue and then builds the product rows in returnsItems. The keypad,
 * the calculator dialog and the add-reason dialog each edit the selected ReturnItem and put it
 * into returnsWithValue, keyed by product id and then by reason id. The done action writes that
 * map, not the visible list, into the document details, while typed search text either filters the
 * loaded rows on a background task or triggers a reload.
 */
package renbevio.app.com.renbevio.main.activities;

import android.app.Activity;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.ReturnsAdapter;
import renbevio.app.com.renbevio.main.businessLayer.Document;
import renbevio.app.com.renbevio.main.businessLayer.helpers.ReturnDocumentsH;
import renbevio.app.com.renbevio.main.controlls.KeyboardCalc;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.dialogs.DocSaleCalculatorDialog;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.dialogs.orderHeader.ContactListDialog;
import renbevio.app.com.renbevio.main.dialogs.orderHeader.ContactListViewModel;
import renbevio.app.com.renbevio.main.dialogs.orderHeader.ContactListViewModelFactory;
import renbevio.app.com.renbevio.main.enums.ReturnReasonTypes;
import renbevio.app.com.renbevio.main.enums.UnitTypes;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Gets keypad presses, search text changes and row clicks through the three listener interfaces it
 * implements, and hands them to the editing and search logic below.
 */
public class RreturnsActivity extends RenbevioActivity implements SearchView.OnQueryTextListener, KeyboardCalc.OnKeyCalcListener, ReturnsAdapter.ItemClickListener {

    /**
     * Id passed to showDialog and checked in onCreateDialog to build the calculator dialog.
     */
    private static final int IDD_CALCULATOR = 0;
    private Toolbar toolbar;
    private TextView actionbarTitle, actionbarSubTitle;
    private View actionBarV;
    private TextView tvPositionsLabel;
    private KeyboardCalc keyboardCalc;
    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    private Spinner sReturnReason;

    /**
     * Document type code used for the title lookup and for creating the document; nothing in this
     * class changes it.
     */
    private String docType = "2";
    /**
     * Client twin the product list was loaded for. It is empty until the header dialog is
     * confirmed, and "0" becomes IS NULL in queries and null when saving.
     */
    private String twinId = "";

    private ContactListViewModel contactListViewModel;

    private Spinner dialogSpinner;
    /**
     * Twin currently picked in the header dialog but not yet confirmed. On OK it is compared with
     * twinId to decide whether to reload.
     */
    private String tempTwinId = "";
    /**
     * Maps each client name shown in the header spinner to its twin id. A repeated name gets its
     * cursor row index appended, so both twins keep their own key.
     */
    private final Map<String, String> mapTwins = new HashMap<>();
    private ImageView ivAddProductReturnReason;
    private EditText dialogComment;
    private TextView etEditContact;
    /**
     * comment stays null until the first header dialog loads it from the database, and is cut to
     * 255 characters on OK. contactID is filled by the contact view model observer and saved with
     * the document.
     */
    private String comment, contactID = null;
    private String currentPointOfSaleExtId = "", currentPointOfSaleName = "",
            currentPointOfSaleStreetAddress = "", currentVisitId = "";
    /**
     * Latest text from the search view; it is compared with loadedSearch to choose between
     * filtering in memory and reloading.
     */
    private String textFromSearch = "";
    // search text that the last load filtered the product list with
    private String loadedSearch = "";
    /**
     * True after a digit has been typed into the selected row, so later keys append; selecting
     * another row resets it so the next key replaces the value.
     */
    private boolean startCellEdit = false;
    /**
     * Set while a SearchData task runs, so updateSearch does not start a second one; the running
     * task checks the text again when it ends.
     */
    public volatile boolean isSearching = false;
    private ReturnsAdapter returnsAdapter;
    /**
     * Full row list from the last load plus rows added through the add-reason dialog. The adapter
     * may show only a search-filtered subset of it.
     */
    private ArrayList<ReturnsAdapter.ReturnItem> returnsItems = new ArrayList<>();
    /**
     * Entered quantities keyed by product id and then reason id. The keypad, calculator and add
     * dialog store the selected row object itself, so later edits to that row also change the
     * saved value.
     */
    private HashMap<String /*product id*/, HashMap<Integer /*reason id*/, ReturnsAdapter.ReturnItem>> returnsWithValue = new HashMap<>();
    /**
     * Id of the existing document being edited; empty means a new document for the current visit,
     * which changes every lookup, save and exit path.
     */
    private String idEditedDoc;
    /**
     * True until the header dialog is first confirmed. While true, cancelling the header asks
     * whether to leave the screen.
     */
    private boolean docHeaderOnStart = true;
    private TextView tvError;
    /**
     * Tells the close dialog whether its cancel button should reopen the header dialog; it is
     * cleared on each reopen and when the header is confirmed.
     */
    private boolean exit = true;
    /**
     * Starts true. When true, the displayed list is limited to products joined through
     * ProductForTtByChannel for this point; the filter menu item toggles it.
     */
    private boolean connectToPointChannel = true;
    /**
     * Reasons put into the spinner that initReasonSpinner filled last. Dialogs look up the chosen
     * reason here by spinner position, so the lookup must follow the fill of that same spinner.
     */
    private Collection<ReturnReasonTypes> currentSpinnerValues = new ArrayList<>();

    /**
     * Contact id, contact name and twin read from the edited document's row in onCreate.
     */
    private String idEditedContactId, idEditedContactName, idEditedTwinId;

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    /**
     * Built on the background thread by LoadData and only handed to the adapter in onPostExecute.
     */
    ArrayList<ReturnsAdapter.ReturnItem> newReturnItems = new ArrayList<>();
    /**
     * Set in onCreateOptionsMenu so the filter toggle can swap its icon.
     */
    MenuItem filterItem = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returns);

        // Must run before any spinner is filled, because initReasonSpinner iterates
        // ReturnReasonTypes.values().
        ReturnReasonTypes.init(this);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            idEditedDoc = extras.getString("EditDocID");
        }

        // For an edited document, the header comes from the document row joined through its twin
        // to the point of sale, plus the contact name when one is linked.
        if (!TextUtils.isEmpty(idEditedDoc)) {
            String sql = "select rd.*, pos.*, c.FIO \n" +
                    "from ReturnDocuments rd\n" +
                    "join Twins t ON rd.TwinId = t.ID\n" +
                    "join PointsOfSale pos ON t.TTExtID = pos.ExtID\n" +
                    "left join Contacts c ON rd.Contact = c.ExtID\n" +
                    "where rd.id = " + DatabaseUtils.sqlEscapeString(idEditedDoc);
            RenbevioCursorWrapper cursorWrapper = null;
            try {
                cursorWrapper = new RenbevioCursorWrapper(sql);
                // Every matching row overwrites the fields, so if several rows match, the values
                // of the last one remain.
                if (cursorWrapper.moveToFirst()) {
                    do {
                        idEditedContactId = cursorWrapper.getString("Contact");
                        idEditedContactName = cursorWrapper.getString("FIO");
                        idEditedTwinId = cursorWrapper.getString("TwinId");
                        currentPointOfSaleExtId = cursorWrapper.getString("ExtID");
                        currentPointOfSaleName = cursorWrapper.getString("Name");
                        currentPointOfSaleStreetAddress = cursorWrapper.getString("StreetAddress");
                        currentVisitId = cursorWrapper.getString("VisitID");
                    } while (cursorWrapper.moveToNext());
                }
            } catch (Exception e) {
                // On a query failure the point fields stay "" and the idEdited fields stay null.
                e.printStackTrace();
            } finally {
                if (cursorWrapper != null && !cursorWrapper.isClosed()) {
                    cursorWrapper.close();
                }
            }
        } else {
            // A new document takes its point of sale and visit from the shared RenbevioContext.
            currentPointOfSaleExtId = RenbevioContext.getInstance().getCurrentPointOfSale().getExtID();
            currentPointOfSaleName = RenbevioContext.getInstance().getCurrentPointOfSale().getName();
            currentPointOfSaleStreetAddress = RenbevioContext.getInstance().getCurrentPointOfSale().getStreetAddress();
            currentVisitId = RenbevioContext.getInstance().getCurrentVisit().getId();
        }
        // The calls below depend on their order: the action bar views must exist before
        // updateDocTypeDisplay, findView must run before the spinner and adapter setup, and
        // setOption creates returnsAdapter, which the spinner listener from setAction reads.
        docHeaderOnStart = true;
        createActionBar();
        findView();
        // The main reason spinner starts with every reason; row clicks later narrow it per
        // product.
        initReasonSpinner(sReturnReason, null);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        updateDocTypeDisplay();
        setOption();
        setAction();
        // connectToPointChannel is still true here, so the label shows the in-channel filter text.
        tvPositionsLabel.setText(getString(R.string.returns_positions) + " (" + getString(connectToPointChannel ?
                R.string.returns_filter_in_channel : R.string.returns_filter_all) + ")");
        // The product list is loaded only from this dialog's OK handler, so the screen stays empty
        // until a client is confirmed.
        createHeaderEditDialog();
        // etEditContact belongs to the dialog view just created, so this has to follow
        // createHeaderEditDialog.
        if (!TextUtils.isEmpty(idEditedDoc)) {
            etEditContact.setText(idEditedContactName);
        }
    }


    /**
     * Rebuilds currentSpinnerValues from all reasons minus excludeIds (null excludes nothing) and
     * gives the spinner a new adapter. For example, excludeIds [0, 3] leaves out the reasons with
     * ids 0 and 3.
     */
    private void initReasonSpinner(Spinner spinner, ArrayList<Integer> excludeIds) {
        currentSpinnerValues.clear();
        for (ReturnReasonTypes type : ReturnReasonTypes.values()) {
            if (excludeIds != null) {
                if (!excludeIds.contains(type.id)) {
                    currentSpinnerValues.add(type);
                }
            } else {
                currentSpinnerValues.add(type);
            }
        }
        ArrayAdapter<ReturnReasonTypes> adapter = new ArrayAdapter<>(this,
                R.layout.spinner_item_left, currentSpinnerValues.toArray(new ReturnReasonTypes[currentSpinnerValues.size()]));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Finds the position of reasonTypeId in the given spinner's adapter and selects it on
     * sReturnReason; an id that is not present leaves the selection as it was. Every caller passes
     * sReturnReason, so the lookup and the selection act on the same spinner.
     */
    private void setSelectedReasonSpinner(Spinner spinner, int reasonTypeId) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            ReturnReasonTypes selectType = (ReturnReasonTypes) spinner.getAdapter().getItem(i);
            if (selectType.id == reasonTypeId) {
                sReturnReason.setSelection(i);
                break;
            }
        }
    }

    /**
     * Sets the title to "<type name> - <point name>" and the subtitle to the street address. The
     * local docType holds the readable text and hides the field.
     */
    private void updateDocTypeDisplay() {
        int typeRes = Document.getDocReadableTypeResId(docType);
        String docType = getResources().getString(typeRes);
        actionbarTitle.setText(docType + " - " + currentPointOfSaleName);
        actionbarSubTitle.setText(currentPointOfSaleStreetAddress);
    }

    /**
     * Replaces the default action bar title with a custom view whose title and subtitle views are
     * kept for updateDocTypeDisplay, and whose root is kept for the click listener in setAction.
     */
    private void createActionBar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayShowCustomEnabled(true);

            LayoutInflater layoutinflater = getLayoutInflater();
            View customNav = layoutinflater.inflate(R.layout.remnants_actionbar_title, null);

            actionBarV = customNav.findViewById(R.id.actionBar);
            actionbarTitle = customNav.findViewById(R.id.actionbarTitle);
            actionbarSubTitle = customNav.findViewById(R.id.actionbarSubTitle);
            ab.setCustomView(customNav);
        }
    }

    private void findView() {
        tvPositionsLabel = findViewById(R.id.tvPositionsLabel);
        keyboardCalc = findViewById(R.id.keyboardCalc);
        recyclerView = findViewById(R.id.recyclerView);
        sReturnReason = findViewById(R.id.sReturnReason);
        ivAddProductReturnReason = findViewById(R.id.ivAddProductReturnReason);
    }

    private void setAction() {
        keyboardCalc.setOnKeyCalcListener(this);

        // Tapping the title reopens the header dialog, so the client, contact or comment can be
        // changed later.
        actionBarV.findViewById(R.id.actionbarTitle).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                createHeaderEditDialog();
            }
        });

        // Moves the selected row to the chosen reason, also in returnsWithValue. For example,
        // product P with {2→item} changed to reason 5 becomes {5→item}. Choosing the row's current
        // reason changes nothing.
        sReturnReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (returnsAdapter.getSelectedReturn() == null) {
                    return;
                }
                ReturnsAdapter.ReturnItem item = returnsAdapter.getSelectedReturn();

                ReturnReasonTypes reasonTypes = (ReturnReasonTypes) adapterView.getItemAtPosition(position);
                String newAbbriviation = reasonTypes.abbreviation;
                int newReason = reasonTypes.id;
                int oldReason = item.reason;

                if (newReason != oldReason) {
                    item.reason = newReason;
                    item.abbreviation = newAbbriviation;
                    returnsAdapter.notifyItemChanged(returnsAdapter.getSelectedPosition());
                    // The product's inner map is created even if the row has no quantity yet;
                    // saving later skips entries whose quantity is empty.
                    if (!returnsWithValue.containsKey(item.idProduct)) {
                        returnsWithValue.put(item.idProduct, new HashMap<Integer, ReturnsAdapter.ReturnItem>());
                    }
                    returnsWithValue.get(item.idProduct).remove(oldReason);
                    returnsWithValue.get(item.idProduct).put(newReason, item);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Adds another reason row for the selected product, but only once that row has a quantity
        // above zero.
        ivAddProductReturnReason.setOnClickListener(v -> {
            ReturnsAdapter.ReturnItem item = returnsAdapter.getSelectedReturn();
            if (item != null && !TextUtils.isEmpty(item.returns) && Float.parseFloat(item.returns) > 0) {
                // Counts the selected row's reason plus the product's other stored reasons. With 5
                // reasons in total and 2 in use the count is 2, so the dialog opens; once every
                // reason is used, a toast appears instead.
                int canAddReturn = getExcludedReasons(returnsAdapter.getSelectedReturn(), returnsAdapter.getSelectedReturn().reason).size();
                if (canAddReturn < ReturnReasonTypes.values().size()) {
                    addProductReturnReasonDialog();
                } else {
                    Toast.makeText(RreturnsActivity.this, getString(R.string.can_not_add_more), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(RreturnsActivity.this, getString(R.string.fill_current_before), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a new header dialog on each call and points dialogSpinner, etEditContact,
     * dialogComment and tvError at its views, so all later handlers work on the dialog opened
     * last.
     */
    private void createHeaderEditDialog() {
        final MaterialDialog mMaterialDialog;
        mMaterialDialog = new MaterialDialog(this);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View dialogView = mInflater.inflate(R.layout.dialog_title_returns, null);

        final TextView textAddress = dialogView.findViewById(R.id.textAddress);
        textAddress.setText(String.format("%s\n%s", currentPointOfSaleName, currentPointOfSaleStreetAddress));

        dialogSpinner = dialogView.findViewById(R.id.spnClients);
        etEditContact = dialogView.findViewById(R.id.etEditContect);
        dialogComment = dialogView.findViewById(R.id.textEditComment);
        tvError = dialogView.findViewById(R.id.tvError);

        // Starts from the confirmed twin; fillClients then picks the twin to preselect and sets
        // tempTwinId again.
        tempTwinId = twinId;

        fillClients(dialogSpinner);

        mMaterialDialog.setView(dialogView);

        // The comment is read from the database only once. After that, the text confirmed on OK is
        // reused each time the dialog reopens.
        if (comment == null) {
            comment = getCommentForClientFromDb();
        }

        etEditContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contact picker lists contacts for the twin picked in the dialog; the chosen
                // contact comes back through the view model observer set up in initViewModel.
                ContactListDialog.getInstance(tempTwinId)
                        .show(getSupportFragmentManager(), "");
            }
        });

        dialogComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text longer than 255 characters turns the hint red but is not blocked; the OK
                // handler cuts it down.
                if (dialogComment.getText().toString().length() > 255) {
                    tvError.setTextColor(Color.RED); // red
                } else {
                    tvError.setTextColor(Color.parseColor("#A0A0A0")); // gray
                }
            }
        });

        // Set after the watcher is attached, so the hint colour already matches the loaded
        // comment.
        dialogComment.setText(comment);

        mMaterialDialog.setNegativeButton(getResources().getString(R.string.dialog_base_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                        // Cancelling before the header was ever confirmed offers to leave, since
                        // no client is loaded yet; exit = true lets the close dialog's cancel
                        // reopen this dialog.
                        if (docHeaderOnStart) {
                            exit = true;
                            showCloseDialog();
                        }
                    }
                });

        mMaterialDialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok), v -> {
            // Confirming requires a valid contact selection as reported by the view model;
            // otherwise a dialog asks for a contact to be added and the header stays open.
            if (contactListViewModel.isSelectionValid()) {
                docHeaderOnStart = false;
                exit = false;
                comment = dialogComment.getText().toString();
                // Keeps at most 255 characters; for example, a 300-character comment keeps its
                // first 255.
                comment = comment.substring(0, Math.min(comment.length(), 255));
                // Compared before twinId changes: the list is reloaded, and entered quantities
                // dropped, only when another twin was picked.
                boolean changeClient = !tempTwinId.equals(twinId);
                mMaterialDialog.dismiss();

                if (changeClient) {
                    // The twin is read from the spinner's selected name through mapTwins, and
                    // getData(true) re-reads the stored quantities for that twin.
                    twinId = mapTwins.get(dialogSpinner.getSelectedItem());
                    returnsWithValue.clear();
                    getData(true);
                }
            } else {
                showConfirmDialog(R.string.contact_add);
            }
        });
        mMaterialDialog.show();
    }

    private void showConfirmDialog(int msgId) {
        final MaterialDialog mMaterialDialog;
        mMaterialDialog = new MaterialDialog(this);
        mMaterialDialog.setTitle(getResources().getString(R.string.contact_need_add));
        mMaterialDialog.setMessage(getResources().getString(msgId));

        mMaterialDialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok),
                view -> mMaterialDialog.dismiss());
        mMaterialDialog.show();
    }

    /**
     * Opens a dialog to add a row for the selected product under a reason it does not yet use. Its
     * spinner leaves out the current reason and the product's other stored reasons.
     */
    private void addProductReturnReasonDialog() {
        final MaterialDialog mMaterialDialog;
        mMaterialDialog = new MaterialDialog(this);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View dialogView = mInflater.inflate(R.layout.dialog_returns_add_product, null);
        EditText etProductName = dialogView.findViewById(R.id.etProductName);
        final EditText etCount = dialogView.findViewById(R.id.etCount);
        Spinner spnReason = dialogView.findViewById(R.id.spnReason);

        etProductName.setText(returnsAdapter.getSelectedReturn().name);

        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                if (etCount == null) return;

                String inputStr = text.toString();

                if (inputStr.isEmpty()) return;

                // The watcher removes itself while it rewrites the text, so setText does not call
                // afterTextChanged again.
                etCount.removeTextChangedListener(this);


                // Removes "$", turns commas into dots, and keeps at most 3 decimals, or 8 digits
                // when there is no dot. For example, "12,34567" becomes "12.345" and "123456789"
                // becomes "12345678".
                String newAmount = inputStr.replaceAll("[$]", "");
                newAmount = newAmount.replaceAll(",", ".");
                if (newAmount.contains(".")) {
                    int length = newAmount.length() - newAmount.indexOf(".") - 1;
                    if (length > 3) {
                        newAmount = newAmount.substring(0, newAmount.indexOf(".") + 4);
                    }
                } else {
                    if (newAmount.length() > 8) {
                        newAmount = newAmount.substring(0, 8);
                    }
                }
                etCount.setText(newAmount);
                // Puts the caret back at the end after the text is replaced.
                etCount.setSelection(newAmount.length());
                etCount.addTextChangedListener(this);
            }
        });

        initReasonSpinner(spnReason, getExcludedReasons(returnsAdapter.getSelectedReturn(), returnsAdapter.getSelectedReturn().reason));

        mMaterialDialog.setView(dialogView);

        mMaterialDialog.setNegativeButton(getResources().getString(R.string.dialog_base_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                });

        mMaterialDialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            String text = etCount.getText().toString();

                            // Each check sets validate to true on failure. The limits are at most
                            // 3 decimals, at most 8 digits before the dot, and a parsable value
                            // above zero; each failure shows its own toast and keeps the dialog
                            // open.
                            boolean validate = false;
                            if (text.contains(".")) {
                                int length = text.length() - text.indexOf(".") - 1;
                                if (length > 3) {
                                    Toast.makeText(RreturnsActivity.this, getString(R.string.return_max_value_precision), Toast.LENGTH_SHORT).show();
                                    validate = true;
                                }
                                int index = text.indexOf(".");
                                if (index > 8) {
                                    Toast.makeText(RreturnsActivity.this, getString(R.string.return_max_value), Toast.LENGTH_SHORT).show();
                                    validate = true;
                                }
                            } else {
                                if (text.length() > 8) {
                                    Toast.makeText(RreturnsActivity.this, getString(R.string.return_max_value), Toast.LENGTH_SHORT).show();
                                    validate = true;
                                }
                            }
                            try {
                                double currentCount = Double.parseDouble(text);
                                if (currentCount <= 0) {
                                    Toast.makeText(RreturnsActivity.this, getString(R.string.return_min_value), Toast.LENGTH_SHORT).show();
                                    validate = true;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(RreturnsActivity.this, getString(R.string.return_error_value), Toast.LENGTH_SHORT).show();
                                validate = true;
                            }
                            if (!validate) {

                                mMaterialDialog.dismiss();

                                // The position refers to currentSpinnerValues as filled for
                                // spnReason at the start of this dialog; the main spinner is
                                // refilled only further down.
                                ReturnReasonTypes currentType = ((ArrayList<ReturnReasonTypes>) currentSpinnerValues).get(spnReason.getSelectedItemPosition());
                                int currentId = currentType.id;

                                // Ends as the index of the last row whose idProduct is the
                                // selected row's idProduct, so the new row goes right after it.
                                // For example, in [A,B,B,C] with B selected it ends at 2 and the
                                // row is inserted at 3. With no match, the row goes before the
                                // last element.
                                int maxItems = returnsItems.size() - 2;
                                for (int index = 0; index < returnsItems.size(); index++) {
                                    if (returnsItems.get(index).idProduct == returnsAdapter.getSelectedReturn().idProduct) {
                                        maxItems = index;
                                    }
                                }

                                ReturnsAdapter.ReturnItem selectedItem = returnsAdapter.getSelectedReturn();
                                // The row key joins the product id and the reason id; for example,
                                // "P10" with reason 3 gives "P103".
                                ReturnsAdapter.ReturnItem item = new ReturnsAdapter.ReturnItem(
                                        selectedItem.idProduct + currentId,
                                        selectedItem.idProduct,
                                        selectedItem.name,
                                        false,
                                        selectedItem.unitFactor,
                                        etCount.getText().toString(),
                                        currentId,
                                        currentType.abbreviation);

                                returnsItems.add(maxItems + 1, item);
                                if (!returnsWithValue.containsKey(selectedItem.idProduct)) {
                                    returnsWithValue.put(selectedItem.idProduct, new HashMap<Integer, ReturnsAdapter.ReturnItem>());
                                }
                                returnsWithValue.get(selectedItem.idProduct).put(currentId, item);
                                returnsAdapter.notifyDataSetChanged();
                                // The listener is detached while the main spinner is refilled and
                                // reselected, so those programmatic selections do not rewrite the
                                // selected row's reason; it is reattached afterwards.
                                AdapterView.OnItemSelectedListener oldListener = sReturnReason.getOnItemSelectedListener();
                                sReturnReason.setOnItemSelectedListener(null);
                                // Refills the main spinner without the product's other used
                                // reasons, the reason just added among them.
                                initReasonSpinner(sReturnReason, getExcludedReasons(returnsAdapter.getSelectedReturn()));
                                setSelectedReasonSpinner(sReturnReason, returnsAdapter.getSelectedReturn().reason);
                                sReturnReason.setOnItemSelectedListener(oldListener);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        mMaterialDialog.show();
    }

    /**
     * Loads the twins of the current point with their client names into mapTwins, fills the header
     * spinner, picks the twin to preselect, and creates the contact view model for it. The spinner
     * shows mapTwins keys in HashMap iteration order.
     */
    private void fillClients(Spinner spinner) {
        String sql =
                "SELECT t.ID, cl.Name FROM Twins t \n" +
                        "JOIN Clients cl ON cl.ExtID = t.ClientExtID AND t.TTExtID = '" + currentPointOfSaleExtId + "' ORDER BY NAME; ";
        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null) {
            try {
                mapTwins.clear();
                if (cursor.getCount() > 0) {
                    int indexId = cursor.getColumnIndex("ID");
                    int indexName = cursor.getColumnIndex("Name");
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        // A second row named "Shop" at cursor position 4 is stored as "Shop4", so
                        // it keeps its own twin id.
                        if (!mapTwins.containsKey(cursor.getString(indexName))) {
                            mapTwins.put(cursor.getString(indexName), cursor.getString(indexId));
                        } else {
                            mapTwins.put(cursor.getString(indexName) + String.valueOf(i), cursor.getString(indexId));
                        }
                    }
                }
            } catch (Exception e) {
                ErrorHandler.catchError("Exception", e);
            } finally {
                cursor.close();
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.simple_spinner_item_grav_left,
                mapTwins.keySet().toArray(new String[mapTwins.size()]));
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_grav_left);

        spinner.setAdapter(adapter);
        spinner.setSelection(0);

        Log.e("asterix", "currentPointOfSaleExtId = " + currentPointOfSaleExtId + " twinId = " + twinId
                + " idEditedTwinId = " + idEditedTwinId + " + mapTwins.get(curAdapter.getItem(0)) = ");

        // The preselected twin is the confirmed twinId if there is one; otherwise the edited
        // document's twin; otherwise the first spinner entry.
        tempTwinId = "";
        if (TextUtils.isEmpty(twinId)) {
            if (!TextUtils.isEmpty(idEditedDoc)) {
                tempTwinId = idEditedTwinId;
            } else {
                tempTwinId = mapTwins.get(adapter.getItem(0));
            }
        } else {
            tempTwinId = twinId;
        }

        // Moves the spinner to the entry whose twin matches tempTwinId; with no match, the first
        // entry stays selected.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (mapTwins.get(adapter.getItem(i)).equals(tempTwinId)) {
                spinner.setSelection(i);
                break;
            }
        }
        // Picking another twin makes it the pending twin and loads that twin's stored comment. A
        // selection event whose twin already equals tempTwinId, such as the first one, shows the
        // working comment instead.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                if (!mapTwins.get(dialogSpinner.getSelectedItem()).equals(tempTwinId)) {
                    tempTwinId = mapTwins.get(dialogSpinner.getSelectedItem());
                    dialogComment.setText(getCommentForClientFromDb());
                } else {
                    dialogComment.setText(comment);
                }
                // Tells the contact view model about the new twin, so the contact picker follows
                // the client choice.
                if (contactListViewModel != null) {
                    contactListViewModel.onTwinIdUpdated(tempTwinId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { /* nothing */ }
        });
        // Created only after tempTwinId is decided, because the factory receives that twin id.
        initViewModel(tempTwinId);
    }

    /**
     * Asks whether to leave without saving. OK finishes the activity. Cancel reopens the header
     * dialog only when exit is set, and clears exit first so the flag is used once.
     */
    private void showCloseDialog() {
        final MaterialDialog mMaterialDialog;
        mMaterialDialog = new MaterialDialog(this);

        mMaterialDialog.setTitle(getResources().getString(R.string.doc_sale_created_exit));
        mMaterialDialog.setMessage(getResources().getString(R.string.doc_sale_no_save));

        mMaterialDialog.setNegativeButton(getResources().getString(R.string.dialog_base_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                        if (exit) {
                            exit = false;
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
     * Returns the Comment of the first matching document, or "" when there is none or the query
     * fails. A new document is found by visit and pending twin, with twin "0" matched as IS NULL;
     * an edited one is found by its id.
     */
    private String getCommentForClientFromDb() {
        String result = "";

        String selectedClient = tempTwinId;

        String sql;
        if (TextUtils.isEmpty(idEditedDoc)) {
            sql = "select * from ReturnDocuments "
                    + "where VisitID = '" + currentVisitId + "' "
                    + "      AND TwinId "
                    + (selectedClient.equals("0") ? "IS NULL" : "= '" + selectedClient + "'");
        } else {
            sql = "select * from ReturnDocuments where id = " + DatabaseUtils.sqlEscapeString(idEditedDoc);
        }

        RenbevioCursorWrapper cursorWrapper = null;
        try {
            cursorWrapper = new RenbevioCursorWrapper(sql);
            if (cursorWrapper.moveToFirst()) {
                result = cursorWrapper.getString("Comment");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursorWrapper != null) {
                cursorWrapper.close();
            }
        }

        return result;
    }

    /**
     * Finds the document the same way as getCommentForClientFromDb and returns its Contact column
     * through Db.getDataStringValue.
     */
    private String getContactForClientFromDb() {
        String selectedClient = tempTwinId;
        String sql;

        if (TextUtils.isEmpty(idEditedDoc)) {
            sql = "select Contact from ReturnDocuments "
                    + "where VisitID = '" + currentVisitId + "' "
                    + "      AND TwinId "
                    + (selectedClient.equals("0") ? "IS NULL" : "= '" + selectedClient + "'");
        } else {
            sql = "select Contact from ReturnDocuments where id = " + DatabaseUtils.sqlEscapeString(idEditedDoc);
        }

        return Db.getInstance().getDataStringValue(sql, null);
    }

    private void setOption() {
        // The dot key stays enabled; whether a dot is accepted is decided per row unit type in
        // onCalcKeyClick.
        keyboardCalc.hideDot(false);/*dot always active*/
        // Creates the adapter that the listeners from setAction and all later loads rely on.
        returnsAdapter = new ReturnsAdapter(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(returnsAdapter);
    }

    /**
     * Example: loaded "AB" and typed "abc" filters in memory, because the check ignores case;
     * typed "A" reloads from the database, since rows without "AB" were never loaded.
     */
    private void updateSearch() {
        // text that is not a narrowing of the loaded text reloads the list
        if (!textFromSearch.toUpperCase().contains(loadedSearch.toUpperCase())) {
            getData(false);
        } else if (!isSearching) {
            new SearchData().execute();
        }
    }

    /**
     * Filters returnsItems by the captured query on a background thread and gives the result to
     * the adapter. returnsItems itself is left alone, so later filters and saves still see every
     * row.
     */
    private class SearchData extends AsyncTask<Void, Void, Void> {
        private ArrayList<ReturnsAdapter.ReturnItem> tempItems = new ArrayList<>();
        /**
         * Captured when the task is created on the UI thread; onPostExecute compares it with the
         * current text to see whether typing went on meanwhile.
         */
        private final String query = textFromSearch;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isSearching = true;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (ReturnsAdapter.ReturnItem item : returnsItems) {
                // Matches a case-insensitive substring of the product name, while the SQL search
                // matches FindName.
                if (item.name.toLowerCase().contains(query.toLowerCase())) {
                    tempItems.add(item);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            isSearching = false;

            returnsAdapter.setReturnItems(tempItems);
            returnsAdapter.notifyDataSetChanged();
            // Text that changed while the task ran gets another pass, so the list ends up matching
            // the last typed text.
            if (!query.equals(textFromSearch)) {
                updateSearch();
            }
        }
    }

    /**
     * isSource true clears and re-reads the stored quantities first; false keeps returnsWithValue
     * and only rebuilds the displayed rows.
     */
    private void getData(boolean isSource) {
        new LoadData(isSource).execute();
    }

    /**
     * Loads the product rows on a background thread behind a modal progress dialog. The source
     * pass fills returnsWithValue, and the display pass turns each product into one row per stored
     * reason, or a single empty row.
     */
    private class LoadData extends AsyncTask<Void, Void, Void> {
        private boolean callSource;

        public LoadData(boolean callSource) {
            this.callSource = callSource;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Captured on the UI thread before the background work starts; generateSql reads
            // loadedSearch, not the live search text.
            loadedSearch = textFromSearch;
            progressDialog = new ProgressDialog(RreturnsActivity.this);
            progressDialog.setMessage(getResources().getString(R.string.doc_sale_progressMessage));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        /**
         * inFilter adds the channel join for the current point. isNoZero adds the search condition
         * and GROUP BY, so the source query reads every product-detail pair without either.
         */
        private String generateSql(boolean inFilter, boolean isNoZero) {
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT DISTINCT p.ProductID as ProductID, p.FindName, p.Name as Name, "
                    + "p.CategoryName as CategoryName, coalesce(rdd.Quantity, '') as Quantity, rdd.ReasonId as ReasonId, p.UnitFactor as UnitFactor, rr.Abbreviation as Abbreviation \n");
            builder.append("FROM Products p \n");
            builder.append(inFilter ? "JOIN ProductForTtByChannel posc ON posc.ProductID = p.ProductID AND posc.PosId = '" + currentPointOfSaleExtId + "' \n" : "");
            // The document is matched by visit and twin for a new document (twin "0" as IS NULL),
            // or by id when editing. Products without a document still appear, with empty
            // quantity.
            builder.append("LEFT JOIN ReturnDocuments rd ON ");
            if (TextUtils.isEmpty(idEditedDoc)) {
                builder.append("rd.VisitID = '" + currentVisitId + "' AND rd.TwinId ");
                String twinCode = twinId.equals("0") ? "IS NULL" : "= '" + twinId + "'";
                builder.append(twinCode + " \n");
            } else {
                builder.append("rd.id = " + DatabaseUtils.sqlEscapeString(idEditedDoc) + " \n");
            }
            builder.append("LEFT JOIN ReturnDocumentsDetails rdd ON rdd.ReturnDocID = rd.id AND rdd.ProductId = p.ProductID \n");
            // only the shown list is narrowed by the search; stored values are read for all products
            int typedTextLength = isNoZero ? loadedSearch.length() : 0;
            // quotes in the typed text are doubled so they stay inside the SQL literal
            String searchText = typedTextLength > 0 ?
                    String.format(" p.FindName LIKE '%s' ", "%" + loadedSearch.toUpperCase().replace("'", "''") + "%") : "";
            builder.append("LEFT JOIN ReturnReasons rr ON rdd.ReasonId == rr.id \n");
            builder.append(searchText.length() > 0 ? "WHERE " + searchText + "\n" : "");
            // Groups to one row per product; the rows for each reason are rebuilt from
            // returnsWithValue in the display pass.
            builder.append(isNoZero ? "GROUP BY p.ProductID \n" : "");
            builder.append("ORDER BY Name");
            return builder.toString();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (callSource) {
                // Quantities typed before the reload are dropped here, so the map holds only what
                // is stored in the database.
                returnsWithValue.clear();

                String sql = generateSql(false, false);
                Cursor cursor = Db.getInstance().selectSQL(sql);
                if (cursor != null) {
                    try {
                        int index = cursor.getColumnIndex("ProductID");
                        int indexName = cursor.getColumnIndex("Name");
                        int indexQnt = cursor.getColumnIndex("Quantity");
                        int indexReason = cursor.getColumnIndex("ReasonId");
                        int indexUnitFactor = cursor.getColumnIndex("UnitFactor");
                        int indexAbbriviation = cursor.getColumnIndex("Abbreviation");

                        DecimalFormat df = new DecimalFormat("#");
                        DecimalFormat fl = new DecimalFormat("#.000");

                        for (int i = 0; i < cursor.getCount(); i++) {
                            cursor.moveToPosition(i);

                            String id = cursor.getString(index);
                            String name = cursor.getString(indexName);
                            // A null ReasonId reads as 0 here, the same value
                            // hasReturnWithoutCause treats as "no reason".
                            int reason = cursor.getInt(indexReason);
                            int unitFactor = cursor.getInt(indexUnitFactor);
                            String abbreviation = cursor.getString(indexAbbriviation);
                            String returns = "";

                            // The quantity is coalesced to '', which reads as 0, so products
                            // without a detail keep returns empty.
                            Double check = cursor.getDouble(indexQnt);
                            if (check > 0) {
                                // Fractional quantities keep up to 3 decimals: 2.5 gives a
                                // fraction of 0.5, round(500)/1000 gives "0.5", and the result is
                                // "2.5". A whole 4.0 is formatted by "#" as "4".
                                if (check - check.longValue() > 0) {
                                    String rounded = ("" + Math.round((check - check.longValue()) * 1000d) / 1000d);
                                    String seconds = rounded.substring(rounded.indexOf(".") + 1);
                                    returns = check.longValue() + "." + seconds;
                                } else {
                                    returns = df.format(cursor.getDouble(indexQnt));
                                }
                            }
                            ReturnsAdapter.ReturnItem item = new ReturnsAdapter.ReturnItem(
                                    id + reason,
                                    id,
                                    name,
                                    false,
                                    unitFactor,
                                    returns,
                                    reason,
                                    abbreviation
                            );
                            // Only rows with a reason or a quantity are kept, so untouched
                            // products add no entry to the map.
                            if (reason != 0 || !returns.isEmpty()) {
                                if (!returnsWithValue.containsKey(id)) {
                                    returnsWithValue.put(id, new HashMap<Integer, ReturnsAdapter.ReturnItem>());
                                }
                                returnsWithValue.get(id).put(reason, item);
                            }
                        }
                    } catch (Exception e) {
                        ErrorHandler.catchError("Exception", e);
                    } finally {
                        cursor.close();
                    }
                }
            }

            newReturnItems = new ArrayList<>();
            String sql = generateSql(connectToPointChannel, true);
            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null) {
                try {
                    int index = cursor.getColumnIndex("ProductID");
                    int indexName = cursor.getColumnIndex("Name");
                    int indexReason = cursor.getColumnIndex("ReasonId");
                    int indexUnitFactor = cursor.getColumnIndex("UnitFactor");

                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);

                        String id = cursor.getString(index);
                        String name = cursor.getString(indexName);
                        int reason = cursor.getInt(indexReason);
                        int unitFactor = cursor.getInt(indexUnitFactor);

                        // A product with stored entries gives one row per reason entry, carrying
                        // its quantity and abbreviation; any other product gives one empty row.
                        if (returnsWithValue.containsKey(id)) {
                            for (Map.Entry<Integer, ReturnsAdapter.ReturnItem> returns : returnsWithValue.get(id).entrySet()) {
                                ReturnsAdapter.ReturnItem item = new ReturnsAdapter.ReturnItem(
                                        id + reason,
                                        id,
                                        name,
                                        false,
                                        unitFactor,
                                        returns.getValue().returns,
                                        returns.getKey(),
                                        returns.getValue().abbreviation
                                );
                                newReturnItems.add(item);
                            }
                        } else {
                            ReturnsAdapter.ReturnItem item = new ReturnsAdapter.ReturnItem(
                                    id + reason,
                                    id,
                                    name,
                                    false,
                                    unitFactor
                            );
                            newReturnItems.add(item);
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
            // The new list replaces returnsItems on the UI thread, so rows added or edited before
            // the reload are gone from the list.
            returnsItems = newReturnItems;
            returnsAdapter.setReturnItems(returnsItems);
            returnsAdapter.notifyDataSetChanged();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // text typed while loading is applied once the list is in place
            if (!loadedSearch.equals(textFromSearch)) {
                updateSearch();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_returns, menu);
        // Every search text change and submit goes through onQueryTextChange and onQueryTextSubmit
        // to updateSearch.
        SearchView sv = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search_item));
        sv.setOnQueryTextListener(this);

        filterItem = menu.findItem(R.id.filter_item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Assigns one reason to every filled row, allowed only when no product has more than
            // one row with a quantity.
            case R.id.action_group_reason:
                HashSet<String> reasonSet = new HashSet<>();
                boolean isRepeat = false;
                // For example, rows P(reason 1, "2") and P(reason 2, "1") both have quantities, so
                // P repeats and the error toast appears instead of the dialog.
                for (ReturnsAdapter.ReturnItem itemForCheck : returnsItems) {
                    if (!itemForCheck.returns.isEmpty()) {
                        String productId = itemForCheck.idProduct;
                        if (reasonSet.contains(productId)) {
                            isRepeat = true;
                            break;
                        } else {
                            reasonSet.add(productId);
                        }
                    }
                }
                if (!isRepeat) {
                    final MaterialDialog mMaterialDialog = new MaterialDialog(this);
                    LayoutInflater mInflater = LayoutInflater.from(this);
                    View dialogView = mInflater.inflate(R.layout.dialog_returns_group_reason, null);
                    Spinner spnReason = dialogView.findViewById(R.id.spnReason);
                    initReasonSpinner(spnReason, null);
                    mMaterialDialog.setView(dialogView);
                    mMaterialDialog.setNegativeButton(getResources().getString(R.string.dialog_base_cancel),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mMaterialDialog.dismiss();
                                }
                            });

                    mMaterialDialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mMaterialDialog.dismiss();

                                    ReturnReasonTypes currentType = ((ArrayList<ReturnReasonTypes>) currentSpinnerValues).get(spnReason.getSelectedItemPosition());
                                    int currentId = currentType.id;
                                    // Only rows with a quantity get the new reason in the list;
                                    // empty rows keep theirs.
                                    for (ReturnsAdapter.ReturnItem returnItem : returnsItems) {
                                        if (!returnItem.returns.isEmpty()) {
                                            returnItem.reason = currentId;
                                            returnItem.abbreviation = currentType.abbreviation;
                                        }
                                    }

                                    for (Map.Entry<String, HashMap<Integer, ReturnsAdapter.ReturnItem>> returnItem : returnsWithValue.entrySet()) {
                                        if (returnItem.getValue().size() > 0) {
                                            int oldKey = 0;
                                            ReturnsAdapter.ReturnItem item = null;
                                            // only the first reason entry of the product is moved to the new reason
                                            Iterator<Map.Entry<Integer, ReturnsAdapter.ReturnItem>> entries = returnItem.getValue().entrySet().iterator();
                                            if (entries.hasNext()) {
                                                Map.Entry<Integer, ReturnsAdapter.ReturnItem> entry = entries.next();
                                                item = entry.getValue();
                                                oldKey = entry.getKey();
                                            }
                                            item.reason = currentId;
                                            item.abbreviation = currentType.abbreviation;
                                            returnItem.getValue().remove(oldKey);
                                            returnItem.getValue().put(currentId, item);
                                        }
                                    }

                                    returnsAdapter.notifyDataSetChanged();
                                    // getExcludedReasons accepts a null row and then excludes
                                    // nothing, so the main spinner is refilled even without a
                                    // selection.
                                    initReasonSpinner(sReturnReason, getExcludedReasons(returnsAdapter.getSelectedReturn()));
                                    if (returnsAdapter.getSelectedReturn() != null) {
                                        setSelectedReasonSpinner(sReturnReason, returnsAdapter.getSelectedReturn().reason);
                                    }
                                }
                            });
                    mMaterialDialog.show();
                } else {
                    Toast.makeText(RreturnsActivity.this, getString(R.string.returns_doc_group_reason_error), Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.filter_item:
                // Switching the channel filter reloads the displayed rows but keeps
                // returnsWithValue, so entered quantities survive the toggle.
                connectToPointChannel = !connectToPointChannel;
                filterItem.setIcon(connectToPointChannel ? R.drawable.ic_filter_white : R.drawable.ic_filter_gray);
                tvPositionsLabel.setText(getString(R.string.returns_positions) + " (" + getString(connectToPointChannel ? R.string.returns_filter_in_channel : R.string.returns_filter_all) + ")");
                getData(false);
                return true;
            case R.id.filter_delete:
                final MaterialDialog mMaterialDialog = new MaterialDialog(this);
                mMaterialDialog.setTitle(getResources().getString(R.string.returns_dialog_remove_title));
                mMaterialDialog.setMessage(getResources().getString(R.string.returns_dialog_remove_description));
                mMaterialDialog.setNegativeButton(getResources().getString(R.string.dialog_base_cancel).toUpperCase(),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMaterialDialog.dismiss();
                            }
                        });

                mMaterialDialog.setPositiveButton(getResources().getString(R.string.dialog_base_yes).toUpperCase(),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A new document is looked up by visit and twin, and an edited one
                                // is used directly. Once the document is removed, the step is
                                // marked done (new) or EditDocID is returned as RESULT_OK (edit)
                                // before finishing. If removal throws, an error toast appears and
                                // the screen stays open.
                                try {

                                    String returnDocID;

                                    if (TextUtils.isEmpty(idEditedDoc)) {
                                        returnDocID = ReturnDocumentsH.findDocByVisitTwin(currentVisitId, twinId);
                                    } else {
                                        returnDocID = idEditedDoc;
                                    }

                                    if (!TextUtils.isEmpty(returnDocID)) {
                                        ReturnDocumentsH.removeDocById(returnDocID);
                                    }
                                    Toast.makeText(RreturnsActivity.this, getString(R.string.returns_doc_was_deleted), Toast.LENGTH_SHORT).show();
                                    if (TextUtils.isEmpty(idEditedDoc)) {
                                        RenbevioContext.getInstance().setCurrentStepDone();
                                    } else {
                                        Intent intent = new Intent();
                                        intent.putExtra("EditDocID", idEditedDoc);
                                        setResult(Activity.RESULT_OK, intent);
                                    }
                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(RreturnsActivity.this, getString(R.string.returns_doc_deleted_troubles), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                mMaterialDialog.show();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_done:
                // When anything was entered, saving is confirmed first. Otherwise an existing
                // document would hold no rows, so the user is offered to delete it; with no
                // document the screen just closes.
                if (returnsWithValue.size() > 0) {
                    final MaterialDialog mMaterialDialog2 = new MaterialDialog(this);
                    mMaterialDialog2.setTitle(getResources().getString(R.string.savvv));
                    mMaterialDialog2.setMessage(getResources().getString(R.string.save_before_save_remnants));

                    mMaterialDialog2.setNegativeButton(getResources().getString(R.string.dialog_base_cancel),
                            v -> mMaterialDialog2.dismiss());

                    mMaterialDialog2.setPositiveButton(getResources().getString(R.string.dialog_base_ok),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The required-reason check runs before anything is written,
                                    // so a refused save leaves the database as it was.
                                    if (!hasReturnWithoutCause()) {
                                        try {
                                            //create doc
                                            String docID = ReturnDocumentsH.createNewOrReplaceDocument(
                                                    docType,
                                                    idEditedDoc,
                                                    twinId.equals("0") ? null : twinId,
                                                    currentVisitId,
                                                    comment,
                                                    contactID
                                            );
                                            // The document's old details are removed first, so the
                                            // rows written next replace them instead of adding to
                                            // them.
                                            ReturnDocumentsH.removeDocDetailById(docID);
                                            //read products list from returnsWithValue
                                            for (Map.Entry<String, HashMap<Integer, ReturnsAdapter.ReturnItem>> returnItem : returnsWithValue.entrySet()) {
                                                for (Map.Entry<Integer, ReturnsAdapter.ReturnItem> entryItem : returnItem.getValue().entrySet()) {
                                                    // add product with returns value
                                                    try {
                                                        // Entries with an empty or zero quantity, such as
                                                        // cleared or merely re-reasoned ones, are skipped.
                                                        // An entry that fails to parse is caught here, so
                                                        // only that entry is lost.
                                                        if (!entryItem.getValue().returns.isEmpty() && Double.parseDouble(entryItem.getValue().returns) > 0) {
                                                            ReturnDocumentsH.createNewOrReplaceDocumentDetail(
                                                                    docID,
                                                                    entryItem.getValue().idProduct,
                                                                    Double.parseDouble(entryItem.getValue().returns),
                                                                    entryItem.getValue().reason);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }

                                            Toast.makeText(RreturnsActivity.this, getString(R.string.check_returns_done), Toast.LENGTH_SHORT).show();
                                            if (TextUtils.isEmpty(idEditedDoc)) {
                                                RenbevioContext.getInstance().setCurrentStepDone();
                                            } else {
                                                Intent intent = new Intent();
                                                intent.putExtra("EditDocID", idEditedDoc);
                                                setResult(Activity.RESULT_OK, intent);
                                            }
                                            finish();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Toast.makeText(RreturnsActivity.this, getString(R.string.cant_check_returns), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        mMaterialDialog2.dismiss();
                                        MaterialDialog dialog = new MaterialDialog(RreturnsActivity.this);
                                        dialog.setTitle(getResources().getString(R.string.error));
                                        dialog.setMessage(getResources().getString(R.string.return_reason_is_required));
                                        dialog.setPositiveButton(getResources().getString(R.string.dialog_base_cancel),
                                                cancelButton -> dialog.dismiss());
                                        dialog.show();
                                    }
                                }
                            });
                    mMaterialDialog2.show();
                } else {
                    // An edited document is used directly; a new one is looked up by visit and
                    // twin to see whether an empty document already exists.
                    String docID = !TextUtils.isEmpty(idEditedDoc) ? idEditedDoc : ReturnDocumentsH.findDocByVisitTwin(currentVisitId, twinId);
                    if (!TextUtils.isEmpty(docID)) {
                        final MaterialDialog dialog = new MaterialDialog(RreturnsActivity.this);
                        dialog.setTitle(getResources().getString(R.string.returns_dialog_remove_title));
                        dialog.setMessage(getResources().getString(R.string.returns_delete_empty_doc));
                        dialog.setNegativeButton(getResources().getString(R.string.dialog_base_cancel).toUpperCase(),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });

                        dialog.setPositiveButton(getResources().getString(R.string.delete).toUpperCase(),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ReturnDocumentsH.removeDocById(docID);
                                        dialog.dismiss();
                                        if (TextUtils.isEmpty(idEditedDoc)) {
                                            RenbevioContext.getInstance().setCurrentStepDone();
                                        } else {
                                            Intent intent = new Intent();
                                            intent.putExtra("EditDocID", idEditedDoc);
                                            setResult(Activity.RESULT_OK, intent);
                                        }
                                        finish();
                                    }
                                });
                        dialog.show();
                    } else {
                        if (TextUtils.isEmpty(idEditedDoc)) {
                            RenbevioContext.getInstance().setCurrentStepDone();
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("EditDocID", idEditedDoc);
                            setResult(Activity.RESULT_OK, intent);
                        }
                        finish();
                    }
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns false when the obligatory-reason setting is off. Otherwise it returns true as soon
     * as any entry with a quantity above zero has reason 0; the break only leaves the inner loop,
     * but the result stays true.
     */
    private boolean hasReturnWithoutCause() {
        boolean obligatoryCause = LocalSettings.isEnabledObligatoryReturnReason();
        if (!obligatoryCause) {
            return false;
        }

        boolean hasWithoutCause = false;

        for (Map.Entry<String, HashMap<Integer, ReturnsAdapter.ReturnItem>> remItem : returnsWithValue.entrySet()) {
            for (Map.Entry<Integer, ReturnsAdapter.ReturnItem> entryItem : remItem.getValue().entrySet()) {
                ReturnsAdapter.ReturnItem item = entryItem.getValue();
                try {
                    if (!item.returns.isEmpty() && Double.parseDouble(item.returns) > 0) {
                        if (item.reason == 0) {
                            hasWithoutCause = true;
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return hasWithoutCause;
    }

    @Override
    public void onBackPressed() {
        // Back always asks before leaving, since unsaved entries would be lost.
        showCloseDialog();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        textFromSearch = query;
        updateSearch();
        // Returns false, so the search view also handles the event itself.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        textFromSearch = newText;
        updateSearch();
        return false;
    }

    @Override
    public void onCalcKeyClick(KeyboardCalc.CalcKey key, int number) {
        switch (key) {
            case CALC:
                // Uses the activity's managed dialog, built in onCreateDialog from the selected
                // row's current quantity.
                showDialog(IDD_CALCULATOR);
                break;
            case CLEAR:
                ReturnsAdapter.ReturnItem currentSelect = returnsAdapter.getSelectedReturn();
                if (currentSelect == null) {
                    return;
                }
                // Clears the quantity on the row and on the map entry for its reason.
                returnsAdapter.getSelectedReturn().returns = "";

                HashMap<Integer, ReturnsAdapter.ReturnItem> map = returnsWithValue.get(currentSelect.idProduct);
                if (map != null && returnsWithValue.get(currentSelect.idProduct).get(currentSelect.reason) != null) {
                    returnsWithValue.get(currentSelect.idProduct).get(currentSelect.reason).returns = "";
                }

                // Counts the rows for this product in the full list. Only an extra row (count
                // above 1) is removed, so each product keeps at least one row.
                int count = 0;
                for (ReturnsAdapter.ReturnItem item : returnsItems) {
                    if (item.idProduct.equals(returnsAdapter.getSelectedReturn().idProduct)) {
                        count++;
                    }
                }

                if (count > 1) {
                    returnsItems.remove(currentSelect);
                }
                // The entry for this reason is dropped, along with the product key once its inner
                // map is empty, so the product no longer counts as entered.
                if (returnsWithValue.get(currentSelect.idProduct) != null) {
                    returnsWithValue.get(currentSelect.idProduct).remove(currentSelect.reason);
                    if (returnsWithValue.get(currentSelect.idProduct).size() == 0) {
                        returnsWithValue.remove(currentSelect.idProduct);
                    }
                }
                returnsAdapter.notifyDataSetChanged();
                // Refills the reason spinner for the now-selected row, because the product's used
                // reasons have changed.
                onItemClickListener(null, returnsAdapter.getSelectedPosition(), returnsAdapter.getSelectedReturn());
                break;
            case LINE_UP:
                returnsAdapter.selectUp();
                // Moving the selection makes the next digit replace the value instead of appending
                // to it.
                startCellEdit = false;
                break;
            case LINE_DOWN:
                returnsAdapter.selectDown();
                startCellEdit = false;
                break;
            case ZERO:
            case ONE:
            case TWO:
            case THREE:
            case FOUR:
            case FIVE:
            case SIX:
            case SEVEN:
            case EIGHT:
            case NINE:
            case DOT:
                currentSelect = returnsAdapter.getSelectedReturn();
                if (currentSelect == null) {
                    return;
                }
                String currentValue = currentSelect.returns;
                int reason = currentSelect.reason;
                String dot = "" + number;

                // On rows with fractional units the dot adds "." (or "0." on an empty value); on
                // other rows it adds nothing.
                if (key == KeyboardCalc.CalcKey.DOT) {
                    if (currentSelect.unitFactor == UnitTypes.FLOATS.type) {
                        dot = currentValue.isEmpty() ? "0." : ".";
                    } else {
                        dot = "";
                    }
                }
                // Example: after selecting a row, keys 1, 2, DOT, 5 give "1", "12", "12." and
                // "12.5".
                if (startCellEdit) {
                    currentValue += dot;
                } else {
                    currentValue = dot;
                }

                // Uses the same limits as the add dialog: "1.2345" becomes "1.234" and "123456789"
                // becomes "12345678".
                if (currentValue.contains(".")) {
                    int length = currentValue.length() - currentValue.indexOf(".") - 1;
                    if (length > 3) {
                        currentValue = currentValue.substring(0, currentValue.indexOf(".") + 4);
                    }
                } else {
                    if (currentValue.length() > 8) {
                        currentValue = currentValue.substring(0, 8);
                    }
                }

                try {
                    // Values like "12." parse and are stored. An empty result, from DOT on an
                    // integer row as the first key, fails to parse and leaves the row unchanged.
                    Double.parseDouble(currentValue);
                    currentSelect.returns = currentValue;

                    if (!returnsWithValue.containsKey(currentSelect.idProduct)) {
                        returnsWithValue.put(currentSelect.idProduct, new HashMap<Integer, ReturnsAdapter.ReturnItem>());
                    }
                    // The row object itself is stored under its reason, even when its value is
                    // "0"; saving skips values that are not above zero.
                    returnsWithValue.get(currentSelect.idProduct).put(currentSelect.reason, currentSelect);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                startCellEdit = true;
                returnsAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        if (id == IDD_CALCULATOR) {
            try {
                final DocSaleCalculatorDialog docSaleCalculatorDialog = new DocSaleCalculatorDialog();
                String title = getResources().getString(R.string.doc_sale_calc_title);

                // Integer rows pass 4 instead of 8 for the argument after the starting value.
                boolean isIntegers = returnsAdapter.getSelectedReturn().unitFactor == UnitTypes.INTEGERS.type;

                dialog = docSaleCalculatorDialog.onCreate(
                        RreturnsActivity.this,
                        title,
                        0,
                        returnsAdapter.getSelectedReturn().returns.length() == 0 ? "0" : returnsAdapter.getSelectedReturn().returns,
                        isIntegers ? 4 : 8,
                        47,
                        false);
                docSaleCalculatorDialog.setCancelClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removing, rather than dismissing, makes the next showDialog build a new
                        // calculator seeded with the row selected at that time.
                        removeDialog(IDD_CALCULATOR);
                    }
                });
                docSaleCalculatorDialog.setCalcResultListener(new DocSaleCalculatorDialog.OnCalcResultListener() {
                    @Override
                    public void onCalcResult(Object object, String newValue, boolean setValueForAll) {
                        try {
                            // Uses the same checks as the add dialog; an invalid result shows a
                            // toast and leaves the calculator open.
                            boolean validate = false;
                            if (newValue.contains(".")) {
                                int length = newValue.length() - newValue.indexOf(".") - 1;
                                if (length > 3) {
                                    Toast.makeText(RreturnsActivity.this, getString(R.string.return_max_value_precision), Toast.LENGTH_SHORT).show();
                                    validate = true;
                                }
                                int index = newValue.indexOf(".");
                                if (index > 8) {
                                    Toast.makeText(RreturnsActivity.this, getString(R.string.return_max_value), Toast.LENGTH_SHORT).show();
                                    validate = true;
                                }
                            } else {
                                if (newValue.length() > 8) {
                                    Toast.makeText(RreturnsActivity.this, getString(R.string.return_max_value), Toast.LENGTH_SHORT).show();
                                    validate = true;
                                }
                            }
                            try {
                                double currentCount = Double.parseDouble(newValue);
                                if (currentCount <= 0) {
                                    Toast.makeText(RreturnsActivity.this, getString(R.string.return_min_value), Toast.LENGTH_SHORT).show();
                                    validate = true;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(RreturnsActivity.this, getString(R.string.return_error_value), Toast.LENGTH_SHORT).show();
                                validate = true;
                            }

                            if (!validate) {
                                // A valid result closes the calculator and is written to the
                                // selected row and to its map entry under the row's reason.
                                removeDialog(IDD_CALCULATOR);
                                returnsAdapter.getSelectedReturn().returns = newValue + "";
                                ReturnsAdapter.ReturnItem selected = returnsAdapter.getSelectedReturn();
                                if (!returnsWithValue.containsKey(selected.idProduct)) {
                                    returnsWithValue.put(selected.idProduct, new HashMap<Integer, ReturnsAdapter.ReturnItem>());
                                }
                                returnsWithValue.get(selected.idProduct).put(selected.reason, selected);
                                returnsAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            CustomDialog.show(RreturnsActivity.this, getResources().getString(R.string.error),
                                    getResources().getString(R.string.doc_sale_exceptionInput));
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                dialog = null;
            }
        }
        return dialog;
    }


    /**
     * Returns the addReason ids followed by the reasons of the product's stored entries other than
     * the item's own reason. For example, with stored {0, 2, 5} and reason 2 the result is [0, 5],
     * or [2, 0, 5] with addReason 2. A null item gives only addReason.
     */
    private ArrayList<Integer> getExcludedReasons(ReturnsAdapter.ReturnItem excludedItem, int... addReason) {
        final ArrayList<Integer> excludedIds = new ArrayList<>();
        for (int index = 0; index < addReason.length; index++) {
            excludedIds.add(addReason[index]);
        }
        if (excludedItem != null && returnsWithValue.containsKey(excludedItem.idProduct)) {
            for (Map.Entry<Integer, ReturnsAdapter.ReturnItem> item : returnsWithValue.get(excludedItem.idProduct).entrySet()) {
                if (excludedItem.idProduct != null && item.getValue().reason != excludedItem.reason) {
                    excludedIds.add(item.getValue().reason);
                }
            }
        }
        return excludedIds;
    }

    @Override
    public void onItemClickListener(View v, int position, ReturnsAdapter.ReturnItem item) {
        // Selecting a row makes the next digit replace its value. The spinner then offers only the
        // reasons the product's other rows do not use, with the row's own reason selected.
        startCellEdit = false;
        initReasonSpinner(sReturnReason, getExcludedReasons(item));
        setSelectedReasonSpinner(sReturnReason, item.reason);
    }

    /**
     * Builds a one-entry map from k to v as an anonymous HashMap subclass.
     */
    private HashMap<Integer, String> addMap(Integer k, String v) {
        return new HashMap<Integer, String>() {{
            put(k, v);
        }};
    }

    private void initViewModel(String twinId) {
        ContactListViewModelFactory factory = new ContactListViewModelFactory(twinId);
        // ViewModelProvider returns the existing model for this activity after the first call, so
        // the factory's twin id applies only once; later twin changes go through onTwinIdUpdated.
        contactListViewModel = new ViewModelProvider(this, factory).get(ContactListViewModel.class);

        contactListViewModel.getSelectedContactsLiveData()
                .observe(this, it -> {
                    // A chosen contact fills the header field, and its external id becomes
                    // contactID, which is saved with the document.
                    etEditContact.setText(it.getFIO());
                    contactID = it.extID();
                });
    }

}
