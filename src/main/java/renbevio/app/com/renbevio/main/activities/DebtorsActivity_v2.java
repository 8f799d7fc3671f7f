/*
 * Shows debt in three drill-down levels read from the local SQL database: clients with their
 * totals, then the balance rows of one client, then the invoice documents inside one balance.
 * prepareData fills clientItems with one ClientView per client row and hands each to
 * prepareBalancesForClient. That method builds BalanceView and DocumentView objects either from
 * the Balances table or, when the client has no Balances rows, by grouping the client's Invoices
 * by contract. setContent chooses an adapter from the deep field; row clicks set currentClient or
 * currentBalance and move deep forward, and onBackPressed moves it back. Menu toggles, the search
 * view and the close of a payment dialog change the query inputs and rebuild the lists.
 */
package renbevio.app.com.renbevio.main.activities;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.dialogs.createpayment.CreatePaymentDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.C;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

/*
 * screen shows debt
 * */
public class DebtorsActivity_v2 extends RenbevioActivity implements SearchView.OnQueryTextListener {

    /**
     * Values of the deep field. setContent and onBackPressed switch on them, and
     * createPaymentDialog passes the current one as the dialog's first argument.
     */
    public static final int LEVEL_CLIENTS = 0;
    public static final int LEVEL_CONTRACTS = 1;
    public static final int LEVEL_DOCUMENTS = 2;
    /**
     * Intent extra keys read in onCreate. The document id is used only when both keys are present,
     * and then the point of sale is looked up from the order headers.
     */
    public static String DOC_ID = "DOC_ID";
    public static String VISIT_ID = "VISIT_ID";
    /**
     * Boolean intent extra. When true, prepareData uses the plain client query with amount 0, the
     * menu shows a search view, and the adapters hide every payment icon.
     */
    public static String SHOW_FOR_SIDE_MENU = "show_for_side_menu";
    private ActionBar actionBar;
    /**
     * Current drill-down level. It starts at the client list and is moved by row clicks,
     * onBackPressed and the filter toggle.
     */
    private int deep = LEVEL_CLIENTS;
    /**
     * Read once from LocalSettings in onCreate; it decides whether client rows show the payment
     * icon outside side-menu mode.
     */
    boolean enableToTakePaymentFromClientsLvl = false;
    private boolean isForSideMenu = false;
    /**
     * Display prefixes and suffix, built once in onCreate from string resources, each with one
     * space on the side that joins the value.
     */
    private String documentPrefix;
    private String contractPrefix;
    private String grnPostfix;
    private Handler handler;
    /**
     * Assigned only when the non-side-menu menu is inflated; the filter_item branch of
     * onOptionsItemSelected changes its icon.
     */
    private MenuItem filterItem = null;
    /**
     * When true, the payment joins and the balance and invoice selects are limited to posId, and
     * the title switches to R.string.debt_title_point.
     */
    private boolean isFilterActive = false;
    /**
     * Flips the direction of the order by c.Name clause; only the side-menu query uses it.
     */
    private boolean sortRevers = false;
    /**
     * When true, the side-menu query keeps only clients whose Twins point of sale has a
     * SalerRoutes row dated today.
     */
    public boolean isInRoute = false;
    /**
     * Both are embedded as quoted literals in every query. posId is also compared with each row's
     * point-of-sale ExtID to set ttColored.
     */
    private String posId = "";
    private String visitId = "";
    /**
     * sqlDateFormatter parses date strings from the database with C.dateTimeFormatWithT;
     * viewDateFormatter turns the parsed Date into the shown text. Both use the default locale.
     */
    private SimpleDateFormat sqlDateFormatter;
    private SimpleDateFormat viewDateFormatter;
    private RecyclerView rcContent;
    private TextView tvMessage;
    /**
     * Rebuilt by prepareData and shown by ItemClientRecyclerViewAdapter, which keeps this same
     * list instance, so clearing or adding changes what that adapter shows.
     */
    private ArrayList<ClientView> clientItems = new ArrayList<>();
    /**
     * Set by a client row click. onBackPressed and the filter toggle reset it to null, and the
     * payment dialog close handler uses null to choose a full reload.
     */
    private ClientView currentClient;
    /**
     * Set by a balance row click and read at the document level. The payment dialog close handler
     * points it at the rebuilt balance with the same contractId.
     */
    private BalanceView currentBalance;
    /**
     * Text from the search view. An empty value adds no name condition to the side-menu query.
     */
    private String searchText = "";
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debtors_v2);

        // Resource texts are read once here so that the adapters only concatenate while binding.
        grnPostfix = " " + getString(R.string.grn);
        contractPrefix = getString(R.string.contract_prefix) + " ";
        documentPrefix = getString(R.string.the_doc_prefix) + " ";

        // Both formatters are shared by all parsing and formatting in prepareBalancesForClient.
        sqlDateFormatter = new SimpleDateFormat(C.dateTimeFormatWithT);
        viewDateFormatter = new SimpleDateFormat(C.dateFormatFullYear);

        // Fixed for the life of this screen; a change in LocalSettings is seen only when the
        // activity is created again.
        enableToTakePaymentFromClientsLvl = LocalSettings.isEnableToTakePaymentFromClientsLvl();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.actionBar = getSupportActionBar();
        // The home arrow is routed to onBackPressed in onOptionsItemSelected, so it steps back one
        // level instead of always closing the screen.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Any exception in setup is printed and swallowed; a failure before prepareData leaves the
        // list empty and no adapter set.
        try {
            rcContent = findViewById(R.id.rcContent);
            rcContent.setLayoutManager(new LinearLayoutManager(this));
            tvMessage = findViewById(R.id.tvMessage);

            // Without the extra, isForSideMenu keeps its default of false.
            if (getIntent() != null && getIntent().hasExtra(SHOW_FOR_SIDE_MENU)) {
                isForSideMenu = getIntent().getBooleanExtra(SHOW_FOR_SIDE_MENU, false);
            }

            // The order path needs both VISIT_ID and DOC_ID. Without them, and outside side-menu
            // mode, the visit and point of sale come from RenbevioContext. In side-menu mode they
            // stay "".
            if (getIntent() != null && getIntent().hasExtra(VISIT_ID) && getIntent().hasExtra(DOC_ID)) {
                // The point of sale is looked up through the order header with the given DOC_ID,
                // not read from the running visit.
                visitId = getIntent().getStringExtra(VISIT_ID);
                posId = loadPointOfSaleId(getIntent().getStringExtra(DOC_ID));
            } else if (!isForSideMenu) {
                // Outside side-menu mode and without both extras, the point of sale and visit come
                // from the current RenbevioContext.
                posId = RenbevioContext.getInstance().getCurrentPointOfSale().getExtID();
                visitId = RenbevioContext.getInstance().getCurrentVisit().getId();
            }

            // prepareData must run first because setContent builds the client adapter from
            // clientItems.
            prepareData();
            setContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for an empty id without querying. Otherwise it looks in TempOrderHeaders first
     * and falls back to OrderHeaders only when that gives null or empty, passing "" to the
     * database helper as its default value.
     */
    private String loadPointOfSaleId(String extID) {
        if (TextUtils.isEmpty(extID)) return null;

        String query = makePointOfSaleIdRequest("TempOrderHeaders", extID);
        String tmpPointOfSaleId = Db.getInstance().getDataStringValue(query, "");

        if (!Utils.isNullOrEmpty(tmpPointOfSaleId)) {
            return tmpPointOfSaleId;
        }

        query = makePointOfSaleIdRequest("OrderHeaders", extID);
        return Db.getInstance().getDataStringValue(query, "");
    }

    /**
     * Builds a query that goes from the header table named by place to Twins by TwinID and then to
     * PointsOfSale by TTExtID, returning the point's ExtID. place is inserted as is; only extId is
     * quoted, so the value O'1 becomes 'O''1'.
     */
    private String makePointOfSaleIdRequest(String place, String extId) {
        return String.format(
                "SELECT ExtID\n" +
                        "FROM PointsOfSale pos\n" +
                        "JOIN Twins t ON pos.ExtID = t.TTExtID\n" +
                        "JOIN %s oh ON oh.TwinID = t.ID\n" +
                        "WHERE oh.ID = '%s'",
                place, escapeSql(extId)
        );
    }

    /**
     * Doubles each single quote so the value fits inside a quoted SQL literal, for example ab'c
     * becomes ab''c. Null is returned as null.
     */
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Reloads clientItems. In side-menu mode it selects distinct clients reachable through Twins,
     * with a constant amount of 0 and optional name and route filters. Otherwise it selects
     * clients whose Twins row matches posId and left-joins the client-level payment of this visit,
     * which is a Payments row with no invoice, contract or balance id. Each row becomes a
     * ClientView that prepareBalancesForClient adds to clientItems only when it ends up with
     * balance rows.
     */
    private void prepareData() {
        // Cleared first because search, the toggles and the dialog close handler all call this
        // again, and clientItems is the list the client adapter keeps.
        clientItems.clear();
        String query = isForSideMenu
                ? "select distinct c.*, 0 as amount \n" +
                "from Clients c \n" +
                "join Twins t ON t.ClientExtID = c.ExtID\n" +
                "where 1=1 \n" +
                (searchText.isEmpty() ? "" : "and c.Name like '%" + searchText.replace("'", "''") + "%'") + " \n" +
                (!isInRoute ? "" : "and  t.TtExtId in (select TTExtId from SalerRoutes where DATE(RouteDate)  = Date())") +
                "Order by c.Name " + "\n" + (sortRevers ? "desc" : "asc")
                : "select c.*, p.amount \n" +
                "from Clients c\n" +
                "join Twins t ON t.ClientExtID = c.ExtID\n" +
                "left join Payments p " + "ON c.ExtID = p.clientId and p.docInvoiceId is null and p.contractHeaderId is null and p.balanceId is null and p.visitId = '" + escapeSql(visitId) + "' " + (isFilterActive ? " and p.ttExtId = '" + escapeSql(posId) + "'" : "") + "\n" +
                "where t.TTExtID = '" + escapeSql(posId) + "';";

        // An exception stops the loop, but clients already added stay in clientItems; the finally
        // block closes the cursor in both cases.
        RenbevioCursorWrapper cursorWrapper = null;
        try {
            cursorWrapper = new RenbevioCursorWrapper(query);
            if (cursorWrapper.moveToFirst()) {
                do {
                    ClientView clientView = new ClientView();
                    clientView.clientId = cursorWrapper.getString("ExtID");
                    clientView.clientName = cursorWrapper.getString("Name");
                    // Payment taken at client level in this visit. prepareBalancesForClient starts
                    // paidAmount from it.
                    clientView.paidForClientAmount = cursorWrapper.getDouble("amount");

                    clientView.totalDebtValue = 0;
                    clientView.overdueValue = 0;

                    // This call fills the balance rows and decides whether this ClientView is
                    // added to clientItems.
                    prepareBalancesForClient(clientView);
                } while (cursorWrapper.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursorWrapper != null && !cursorWrapper.isClosed()) cursorWrapper.close();
        }
    }

    /**
     * Recomputes every total, flag and balance list of one client in place. prepareData calls it
     * for each new ClientView, and the payment dialog close handler calls it again on
     * currentClient, so all sums are reset first. The Balances table is used when the client has
     * any row there; otherwise the Invoices table is grouped by contract.
     */
    private void prepareBalancesForClient(ClientView clientView) {
        // paidAmount starts from the client-level payment and then gains each balance or document
        // payment. For example, 100 at client level plus balance payments of 50 and 0 gives 150.
        clientView.paidAmount = clientView.paidForClientAmount;
        clientView.showPayment = clientView.paidAmount > 0;

        // These resets matter when the method runs again on the same ClientView after a payment;
        // without them the debt sums would grow on every call.
        clientView.totalDebtValue = 0;
        clientView.overdueValue = 0;

        //может открываться
        clientView.enableOpen = false;
        //спросить возможность отгрузки
        clientView.showShipping = false;
        //спросить можно ли взять оплату
        clientView.showPayment = false;
        //отображать просроченный дожж
        clientView.showOverdue = false;

        clientView.balanceViews.clear();

        String query;
        RenbevioCursorWrapper cursorWrapper = null;

        //балансы
        ArrayList<BalanceView> balanceViews;
        // The count is taken over all of the client's Balances rows and does not look at
        // isFilterActive, so with the filter on a client can take this branch and still get no
        // rows for posId.
        if (Db.getInstance().getDataIntValue("select count(*) from Balances where clientExtID ='" + escapeSql(clientView.clientId) + "';", 0) > 0) {
            balanceViews = new ArrayList<>();
            // One row per Balances record, joined to its contract, its point of sale and this
            // visit's payment tied to that balance id. The sort column is 1 for rows at posId, so
            // those rows come first.
            query = "select b.iD as b_iD, b.tTExtID as tTExtID, b.contractHeaderExtID, ch.id as c_id, ch.code as code, ch.name as contractName, contractDate, b.balanceDate, ch.form, '' as shippingPossibility " +
                    ", b.balance, p.amount, b.balanceOverdue, b.limitOverdue, pos.ExtID, pos.Name, pos.StreetAddress, \n" +
                    " CASE b.tTExtID WHEN '" + escapeSql(posId) + "' THEN 1 ELSE 0 end as sort \n" +
                    "from Balances b \n" +
                    "left join ContractHeaders ch ON b.contractHeaderExtID = ch.id \n" +
                    "left join PointsOfSale pos ON b.tTExtID = pos.ExtID \n" +
                    "left join Payments p ON b.clientExtID = p.clientId AND p.balanceId = b.id AND p.visitId = '" + escapeSql(visitId) + "' " + (isFilterActive ? " and p.ttExtId = '" + escapeSql(posId) + "' " : "") + "\n" +
                    "where b.clientExtID = '" + escapeSql(clientView.clientId) + "' " + (isFilterActive ? " and b.tTExtID = '" + escapeSql(posId) + "' " : "") + " \n" +
                    "order by sort desc;";
            cursorWrapper = null;
            try {
                cursorWrapper = new RenbevioCursorWrapper(query);
                if (cursorWrapper.moveToFirst()) {
                    do {
                        BalanceView bv = new BalanceView();

                        // balanceId and ttExtId are later handed to the payment dialog from this
                        // balance's icon.
                        bv.balanceId = cursorWrapper.getString("b_iD");
                        bv.ttExtId = cursorWrapper.getString("tTExtID");

                        /*договор*/
                        if (TextUtils.isEmpty(cursorWrapper.getString("c_id"))) {
                            // The contract block is hidden when the left join found no
                            // ContractHeaders row.
                            bv.showContract = false;
                        } else {
                            bv.contractId = cursorWrapper.getString("contractHeaderExtID");
                            bv.contractName = cursorWrapper.getString("code");

                            // A date that does not parse throws to the catch below the loop, which
                            // ends the loop, so the rest of this client's balances are skipped.
                            Date contractDate = sqlDateFormatter.parse(cursorWrapper.getString("contractDate"));
                            bv.contractDateTimestamp = contractDate.getTime();
                            bv.contractDate = viewDateFormatter.format(contractDate);

                            bv.form = cursorWrapper.getString("form");
                            bv.showContract = true;
                        }

                        /*тп*/
                        if (!cursorWrapper.isNull(cursorWrapper.getColumnIndex("Name"))) {
                            // The point-of-sale label is "Name (StreetAddress)" when both are
                            // present, for example Shop 5 (Main 1), the address alone when there
                            // is no name, and hidden when both are null.
                            bv.ttName = cursorWrapper.getString("Name");
                            if (!cursorWrapper.isNull(cursorWrapper.getColumnIndex("StreetAddress"))) {
                                String streetAddress = cursorWrapper.getString("StreetAddress");
                                if (streetAddress.length() > 0) bv.ttName += " (" + streetAddress + ")";
                            }
                            bv.showPos = true;
                        } else {
                            if (!cursorWrapper.isNull(cursorWrapper.getColumnIndex("StreetAddress"))) {
                                bv.ttName = cursorWrapper.getString("StreetAddress");
                                bv.showPos = true;
                            } else {
                                bv.showPos = false;
                            }
                        }

                        // Highlights the row in the primary color when its point of sale is the
                        // current one.
                        bv.ttColored = posId.equals(cursorWrapper.getString("ExtID"));

                        /*дата начисления*/
                        Date balanceDate = sqlDateFormatter.parse(cursorWrapper.getString("balanceDate"));
                        // Every Balances row shows its date; the timestamp is kept alongside the
                        // formatted text.
                        bv.balanceDateTimestamp = balanceDate.getTime();
                        bv.balanceDate = viewDateFormatter.format(balanceDate);
                        bv.showBalanceDate = true;

                        /*отгрузка*/
                        if (!cursorWrapper.isNull(cursorWrapper.getColumnIndex("limitOverdue")) && cursorWrapper.getString("limitOverdue").length() > 0) {
                            // Boolean.parseBoolean gives true only for the text true in any case,
                            // so shipping counts as possible unless limitOverdue is true. Both
                            // "false" and "0" allow shipping.
                            bv.shippingPossibility = !Boolean.parseBoolean(cursorWrapper.getString("limitOverdue"));
                            bv.showShipping = true;
                        } else {
                            bv.showShipping = false;
                        }

                        /*просроченный долг*/
                        if (cursorWrapper.isNull(cursorWrapper.getColumnIndex("balanceOverdue"))) {
                            // Without an overdue value, shipping is hidden even when limitOverdue
                            // set it above.
                            bv.showShipping = false;
                            bv.showOverdue = false;
                        } else {
                            bv.overdueDebt = cursorWrapper.getDouble("balanceOverdue");

                            // Any positive overdue amount makes shipping impossible. For example,
                            // limitOverdue "false" with balanceOverdue 12.5 shows shipping as no
                            // and the overdue row as 12.5.
                            bv.shippingPossibility = bv.shippingPossibility && !(bv.overdueDebt > 0);
                            bv.showShipping = true;
                            bv.showOverdue = bv.overdueDebt > 0;
                        }

                        // Balance and payment of this row; the payment row shows only when this
                        // visit's payment is above zero.
                        bv.totalDebt = cursorWrapper.getDouble("balance");
                        bv.payment = cursorWrapper.getDouble("amount");
                        bv.showPayment = bv.payment > 0;

                        //может открываться
                        bv.enableOpen = false;
                        //спросить можно ли взять оплату
                        bv.showBag = true;

                        // Every row goes into the new list, which replaces the client's list after
                        // the loop.
                        balanceViews.add(bv);

                        //спросить возможность отгрузки
                        if (bv.showShipping) {
                            // The client allows shipping only if every balance that shows shipping
                            // allows it. With one balance yes and one no, the client shows no.
                            clientView.shippingPossibility = clientView.shippingPossibility && bv.shippingPossibility;
                            clientView.showShipping = true;
                        }

                        //отображать просроченный дожж
                        if (bv.showOverdue) {
                            // Only overdue amounts above zero reach the client total, since
                            // showOverdue needs overdueDebt greater than zero.
                            clientView.overdueValue += bv.overdueDebt;
                            clientView.showOverdue = true;
                        }

                        // Debt and payment from every row are summed into the client, whatever its
                        // flags.
                        clientView.totalDebtValue += bv.totalDebt;
                        clientView.paidAmount += bv.payment;

                        //показывать в списке клиента
                        if (bv.totalDebt > 0 || bv.showOverdue || bv.showShipping)
                            clientView.balanceViews.add(bv);
                    } while (cursorWrapper.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursorWrapper != null && !cursorWrapper.isClosed()) cursorWrapper.close();
            }

            // Recomputed after the loop so that the client-level payment and all balance payments
            // are counted together.
            clientView.showPayment = clientView.paidAmount > 0;
            // The client's list becomes every Balances row read, and the client opens only when at
            // least one row was read.
            clientView.balanceViews = balanceViews;
            clientView.enableOpen = clientView.balanceViews.size() > 0;
        } else {
            // Unlike the Balances count, this count applies isFilterActive, so with the filter on
            // only invoices at posId count.
            if (Db.getInstance().getDataIntValue("select count(*) from Invoices where clientExtID ='" + escapeSql(clientView.clientId) + "' " + (isFilterActive ? " and tTExtID = '" + escapeSql(posId) + "' " : "") + ";", 0) > 0) {
                balanceViews = new ArrayList<>();

                // One row per invoice, with the agent name, payment form name, point of sale and
                // this visit's payment for that invoice. Ordering by invDelayDate puts the
                // documents of each group, and the groups themselves, in due-date order of their
                // first invoice.
                query = "select i.*, i.extID as i_extID, i.tTExtID as i_tTextID, e.Name as Employer, p.amount, pos.ExtID, pos.Name, pos.StreetAddress, \n" +
                        "pf.Name as paymentForm, \n" +
                        "CASE i.tTExtID WHEN '" + escapeSql(posId) + "' THEN 1 ELSE 0 end as sort \n" +
                        "from Invoices i\n" +
                        "left join Employees e On i.employeeExtID = e.ExtID\n" +
                        "left join OrderPaymentForm pf On i.PaymentFormId = pf.Id\n" +
                        "left join PointsOfSale pos ON i.tTExtID = pos.ExtID \n" +
                        "left join Payments p ON i.extID = p.docInvoiceId AND p.visitId = '" + escapeSql(visitId) + "' " + (isFilterActive ? " and p.ttExtId = '" + escapeSql(posId) + "' " : "") + "\n" +
                        "WHERE i.clientExtID = '" + escapeSql(clientView.clientId) + "' " + (isFilterActive ? " and i.tTExtID = '" + escapeSql(posId) + "' " : "") + "\n" +
                        "order by i.invDelayDate";

                // Maps contractHeaderExtID to its group so invoices of one contract share a
                // BalanceView. The "" key collects invoices without a contract, and each group is
                // added to balanceViews once, when it is created.
                HashMap<String, BalanceView> groupedBalances = new HashMap<>();
                cursorWrapper = null;

                try {
                    cursorWrapper = new RenbevioCursorWrapper(query);
                    if (cursorWrapper.moveToFirst()) {
                        do {
                            DocumentView document = new DocumentView();

                            // invoiceId comes from the iD column and docId from extID; docId is
                            // what the payment icon hands to the dialog as the invoice id.
                            document.invoiceId = cursorWrapper.getString("iD");

                            document.docId = cursorWrapper.getString("i_extID");
                            // The invoice's own point of sale, passed to the payment dialog as its
                            // last argument.
                            document.posId = cursorWrapper.getString("i_tTextID");

                            /*тп*/
                            if (!cursorWrapper.isNull(cursorWrapper.getColumnIndex("Name"))) {
                                // Same label rules as for Balances rows: name with the address in
                                // parentheses, the address alone, or hidden.
                                document.ttName = cursorWrapper.getString("Name");
                                if (!cursorWrapper.isNull(cursorWrapper.getColumnIndex("StreetAddress"))) {
                                    String streetAddress = cursorWrapper.getString("StreetAddress");
                                    if (streetAddress.length() > 0)
                                        document.ttName += " (" + streetAddress + ")";
                                }
                                document.showPos = true;
                            } else {
                                if (!cursorWrapper.isNull(cursorWrapper.getColumnIndex("StreetAddress"))) {
                                    document.ttName = cursorWrapper.getString("StreetAddress");
                                    document.showPos = true;
                                } else {
                                    document.showPos = false;
                                }
                            }

                            // A null form or one that is blank after trimming hides the form row;
                            // comments below follow the same rule.
                            if (cursorWrapper.isNull(cursorWrapper.getColumnIndex("form")) || cursorWrapper.getString("form").trim().isEmpty()) {
                                document.showForm = false;
                            } else {
                                document.form = cursorWrapper.getString("form");
                                document.showForm = true;
                            }

                            // Null checks alone decide visibility for the payment form and the
                            // agent; an empty name still shows the row.
                            if (cursorWrapper.isNull(cursorWrapper.getColumnIndex("paymentForm"))) {
                                document.showPaymentForm = false;
                            } else {
                                document.paymentForm = cursorWrapper.getString("paymentForm");
                                document.showPaymentForm = true;
                            }

                            if (cursorWrapper.isNull(cursorWrapper.getColumnIndex("comments")) || cursorWrapper.getString("comments").trim().isEmpty()) {
                                document.showComments = false;
                            } else {
                                document.comments = cursorWrapper.getString("comments");
                                document.showComments = true;
                            }

                            if (cursorWrapper.isNull(cursorWrapper.getColumnIndex("Employer"))) {
                                document.showTradingAgent = false;
                            } else {
                                document.tradingAgent = cursorWrapper.getString("Employer");
                                document.showTradingAgent = true;
                            }

                            //номер документа
                            document.code = cursorWrapper.getString("code");
                            // Highlights invoices at the current point of sale.
                            document.ttColored = posId.equals(cursorWrapper.getString("ExtID"));

                            /*дата начисления*/
                            Date date = sqlDateFormatter.parse(cursorWrapper.getString("invDate"));
                            // A parse failure here, or in the due date below, ends the loop for
                            // this client through the outer catch.
                            document.dateTimestamp = date.getTime();
                            document.date = viewDateFormatter.format(date);

                            /*оплатить до*/
                            Date payToDate = sqlDateFormatter.parse(cursorWrapper.getString("invDelayDate"));
                            // The due-date timestamp decides below whether the invoice is overdue.
                            document.payToDateTimestamp = payToDate.getTime();
                            document.payToDate = viewDateFormatter.format(payToDate);

                            // Invoice sum, remaining debt and this visit's payment; the payment
                            // row shows only when the payment is above zero.
                            document.sum = cursorWrapper.getDouble("invSum");
                            document.sumDebt = cursorWrapper.getDouble("invDebSum");
                            document.sumPaid = cursorWrapper.getDouble("amount");
                            document.showPayment = document.sumPaid > 0;

                            BalanceView bv;
                            // An invoice with a contract id joins that contract's group; one
                            // without joins the shared "" group.
                            if (!cursorWrapper.isNull(cursorWrapper.getColumnIndex("contractHeaderExtID"))) {
                                String groupId = cursorWrapper.getString("contractHeaderExtID");
                                bv = groupedBalances.get(groupId);
                                if (bv == null) {
                                    bv = new BalanceView();

                                    RenbevioCursorWrapper contractCursor = null;
                                    // Looked up once per contract, thanks to the map, taking the
                                    // row for this id and client with the latest validTo. No row
                                    // leaves showContract false, so the group is labelled without
                                    // contract.
                                    query = "select * \n" +
                                            "from ContractHeaders \n" +
                                            "where id = '" + escapeSql(groupId) + "' and clientExtId = '" + escapeSql(clientView.clientId) + "' \n" +
                                            "order by validTo DESC \n" +
                                            "limit 1";
                                    try {
                                        contractCursor = new RenbevioCursorWrapper(query);
                                        if (contractCursor.moveToFirst()) {

                                            /*договор*/
                                            bv.contractName = contractCursor.getString("code");

                                            // A date that does not parse is caught here, leaving
                                            // showContract at its default of true with the code
                                            // already set and no date.
                                            Date contractDate = sqlDateFormatter.parse(contractCursor.getString("contractDate"));
                                            bv.contractDateTimestamp = contractDate.getTime();
                                            bv.contractDate = viewDateFormatter.format(contractDate);

                                            bv.form = contractCursor.getString("form");
                                            bv.showContract = true;
                                        } else {
                                            bv.showContract = false;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        if (contractCursor != null && !contractCursor.isClosed())
                                            contractCursor.close();
                                    }

                                    //дата настуления оплаты
                                    bv.balanceDate = "";
                                    bv.showBalanceDate = false;
                                    //может открываться
                                    bv.enableOpen = true;

                                    // Stores the id the map is keyed by, so the dialog close
                                    // handler can match this group after a rebuild.
                                    bv.contractId = groupId;
                                    groupedBalances.put(groupId, bv);
                                    balanceViews.add(bv);
                                }
                            } else {
                                // An invoice with no contract goes to the shared "" group, which
                                // keeps contractId null and balanceId null.
                                bv = groupedBalances.get("");
                                if (bv == null) {
                                    bv = new BalanceView();
                                    bv.showContract = false;
                                    bv.enableOpen = true;
                                    groupedBalances.put("", bv);
                                    balanceViews.add(bv);
                                }
                            }

                            // These flags are set again for every invoice, not only when the group
                            // is created, so invoice groups never show a point of sale, balance
                            // date, shipping or payment icon, and always show the overdue row.
                            bv.showPos = false;
                            bv.showBalanceDate = false;

                            //может открываться
                            bv.enableOpen = true;
                            //дата настуления оплаты
                            bv.balanceDate = "";
                            //просроченный дожж
                            bv.showOverdue = true;
                            //спросить возможность отгрузки
                            bv.showShipping = false;
                            //спросить можно ли взять оплату
                            bv.showBag = false;

                            // The group's debt is the sum of invDebSum over its invoices; for
                            // example 200 and 150 give 350.
                            bv.totalDebt += document.sumDebt;
                            bv.documentViews.add(document);

                            // An invoice is overdue when its debt is not zero and its due date is
                            // earlier than now. For example, a due date of yesterday with debt 300
                            // adds 300 to the document, its group and the client; negative debt
                            // also counts.
                            if (document.sumDebt != 0 && document.payToDateTimestamp < System.currentTimeMillis()) {
                                document.overdueDebt = document.sumDebt;
                                document.showOverdue = true;
                                bv.overdueDebt += document.sumDebt;
                                clientView.overdueValue += document.sumDebt;
                            }

                            // The group's payment is the sum of its invoices' payments in this
                            // visit.
                            bv.payment += document.sumPaid;
                            bv.showPayment = bv.payment > 0;

                            // Client totals cover every invoice, overdue or not.
                            clientView.totalDebtValue += document.sumDebt;
                            clientView.paidAmount += document.sumPaid;
                        } while (cursorWrapper.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursorWrapper != null && !cursorWrapper.isClosed()) cursorWrapper.close();
                }

                //спросить возможность отгрузки
                clientView.showShipping = false;
                // Paid total includes the client-level payment from prepareData plus all invoice
                // payments.
                clientView.showPayment = clientView.paidAmount > 0;
                //отображать просроченный дожж
                clientView.showOverdue = true;
                // Groups are listed in the order they were first met; the client opens when at
                // least one group exists.
                clientView.balanceViews = balanceViews;
                clientView.enableOpen = clientView.balanceViews.size() > 0;
            } else {
                // With neither Balances nor Invoices rows the client gets no list and is not added
                // below.
                clientView.enableOpen = false;
            }
        }

        // Only clients with balance rows reach the list. ClientView does not override equals, so
        // contains compares references and keeps a ClientView that was rebuilt in place from being
        // added twice.
        if (clientView.balanceViews.size() > 0) {
            if (!clientItems.contains(clientView)) clientItems.add(clientView);
        }
    }

    /**
     * Sets a new adapter for the current level over the lists already built. The title depends on
     * isFilterActive; the subtitle is the client's name at the contract level and the contract
     * label at the document level. The contract level needs currentClient and the document level
     * needs currentBalance to be set.
     */
    private void setContent() {
        boolean enableControl = false;
        String title = getString(isFilterActive ? R.string.debt_title_point : R.string.debt_title_client);
        String subtitle = "";
        switch (deep) {
            case LEVEL_CLIENTS:
                // The message view replaces the list when no client has balance rows, which
                // includes an empty client list.
                rcContent.setAdapter(new ItemClientRecyclerViewAdapter(clientItems));

                enableControl = false;
                for (ClientView item : clientItems) {
                    if (item.balanceViews.size() > 0) {
                        enableControl = true;
                        break;
                    }
                }
                tvMessage.setVisibility(enableControl ? View.GONE : View.VISIBLE);
                rcContent.setVisibility(enableControl ? View.VISIBLE : View.GONE);
                break;
            case LEVEL_CONTRACTS:
                rcContent.setAdapter(new ItemBalancesRecyclerViewAdapter(currentClient.balanceViews));
                subtitle = currentClient.clientName;

                tvMessage.setVisibility(View.GONE);
                rcContent.setVisibility(View.VISIBLE);
                break;
            case LEVEL_DOCUMENTS:
                rcContent.setAdapter(new ItemDocumentsRecyclerViewAdapter(currentBalance.documentViews));
                // Groups without a contract show R.string.without_contract instead of the contract
                // prefix and code.
                subtitle = currentBalance.showContract ? contractPrefix + currentBalance.contractName : getString(R.string.without_contract);

                tvMessage.setVisibility(View.GONE);
                rcContent.setVisibility(View.VISIBLE);
                break;
        }
        rcContent.getAdapter().notifyDataSetChanged();

        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setSubtitle(subtitle);
        }
    }

    /**
     * Side-menu mode gets a menu with a search view wired to this activity; the other mode gets
     * the filter menu and keeps its filter item for icon changes.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (isForSideMenu) {
            menu.clear();
            getMenuInflater().inflate(R.menu.menu_debtors_side_bar, menu);

            searchView = ((SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search_item_from_menu)));
            searchView.setOnQueryTextListener(this);
            // Lets the expanded search field take the whole toolbar width.
            searchView.setMaxWidth(Integer.MAX_VALUE);
        } else {
            menu.clear();
            getMenuInflater().inflate(R.menu.menu_debtors_v2, menu);
            filterItem = menu.findItem(R.id.filter_item);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The route, sort and filter items each flip one flag and rebuild; the route and sort
        // flags change only the side-menu query.
        switch (item.getItemId()) {
            // The toolbar arrow steps back one level like the system back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_route_filter:
                isInRoute = !isInRoute;
                prepareData();
                setContent();
                return true;

            case R.id.action_sort_debts:
                sortRevers = !sortRevers;
                prepareData();
                setContent();
                return true;

            case R.id.filter_item:
                isFilterActive = !isFilterActive;
                // The white icon marks the filter as on and the gray icon as off.
                filterItem.setIcon(isFilterActive ? R.drawable.ic_filter_white : R.drawable.ic_filter_gray);

                // Returning to the client list matters because the rebuilt clientItems holds new
                // ClientView objects, so the old currentClient would no longer be in the list.
                deep = LEVEL_CLIENTS;
                currentClient = null;

                prepareData();
                setContent();

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaves the screen only from the client list; deeper levels step up one level and clear the
     * selection of the level being left.
     */
    @Override
    public void onBackPressed() {
        switch (deep) {
            case LEVEL_CLIENTS:
                super.onBackPressed();
                break;
            case LEVEL_CONTRACTS:
                deep = LEVEL_CLIENTS;
                currentClient = null;
                setContent();
                break;
            case LEVEL_DOCUMENTS:
                deep = LEVEL_CONTRACTS;
                currentBalance = null;
                setContent();
                break;
        }
    }

    /**
     * Opens the payment dialog with the current level and the ids of the chosen row; callers pass
     * null for the ids that do not apply to their level. When the dialog closes, the data is
     * rebuilt and the current adapter is pointed at the new lists.
     */
    private void createPaymentDialog(String clientId, String contractId, String balanceId, String ttExtId, String invoiceId, double balance, String posId) {
        CreatePaymentDialog d = new CreatePaymentDialog(deep, clientId, contractId, balanceId, ttExtId, invoiceId, balance, posId);
        d.onClosed = () -> {
            // With no client selected the whole client list is reloaded; otherwise only the
            // selected client is recomputed in place, which keeps the level the user is on.
            if (currentClient == null) {
                prepareData();
                setContent();
            } else {
                prepareBalancesForClient(currentClient);
            }

            if (currentClient != null) {
                for (int j = 0; j < clientItems.size(); j++) {
                    // Puts the recomputed client back in clientItems at each position whose
                    // clientId matches.
                    if (clientItems.get(j).clientId.equals(currentClient.clientId)) {
                        clientItems.set(j, currentClient);
                    }
                }
            }

            if (currentClient != null && currentBalance != null) {
                for (int i = 0; i < currentClient.balanceViews.size(); i++) {
                    // StringUtils.equals treats two nulls as equal, so the group without a
                    // contract is matched too. If several rows share a contractId, the last one
                    // wins.
                    if (StringUtils.equals(currentClient.balanceViews.get(i).contractId, currentBalance.contractId)) {
                        currentBalance = currentClient.balanceViews.get(i);
                    }
                }
            }

            // The open adapter keeps its own list reference, so it is pointed at the lists that
            // prepareBalancesForClient just built.
            switch (deep) {
                case LEVEL_CONTRACTS:
                    ((ItemBalancesRecyclerViewAdapter) rcContent.getAdapter()).data = currentClient.balanceViews;
                    break;
                case LEVEL_DOCUMENTS:
                    ((ItemDocumentsRecyclerViewAdapter) rcContent.getAdapter()).data = currentBalance.documentViews;
                    break;
            }
            rcContent.getAdapter().notifyDataSetChanged();

        };
        // The dialog is shown as a fragment through this activity's support fragment manager.
        d.show(getSupportFragmentManager());
    }

    /**
     * Applies the typed text only on submit and reloads. Returning false lets the search view go
     * on with its default submit handling.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        searchText = query;
        prepareData();
        setContent();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing does not filter; only clearing the field reloads, so an emptied search shows
        // every client again without a submit.
        if (newText.equals("")) {
            searchText = newText;
            prepareData();
            setContent();
        }
        return false;
    }

    /**
     * One client row with totals summed from its balances or invoices and flags that decide which
     * parts of the row are shown.
     */
    class ClientView {
        String clientId;
        String clientName;
        /**
         * Sum of Balances balance values or of invoice invDebSum values, depending on the branch
         * taken.
         */
        double totalDebtValue;
        double overdueValue;
        /**
         * Client-level payment of this visit only; paidAmount adds the balance and document
         * payments to it.
         */
        double paidForClientAmount;
        double paidAmount;
        /**
         * True unless a balance that shows shipping forbids it; the AND starts from this default.
         */
        boolean shippingPossibility = true;

        ArrayList<BalanceView> balanceViews = new ArrayList<>();

        //может открываться
        boolean enableOpen = false;
        //спросить возможность отгрузки
        boolean showShipping = false;
        //спросить можно ли взять оплату
        boolean showPayment = false;
        //отображать просроченный дожж
        boolean showOverdue = false;
    }

    /**
     * One Balances record or one group of invoices under a contract, or under no contract. Only
     * invoice groups fill documentViews and can be opened.
     */
    class BalanceView {
        String contractId;
        String contractName = "";
        String contractDate;
        long contractDateTimestamp;
        String form;
        String balanceDate;
        long balanceDateTimestamp;
        /**
         * The record's balance, or the sum of invDebSum over the group's invoices.
         */
        double totalDebt;
        double overdueDebt;
        double payment;
        boolean shippingPossibility = true;
        ArrayList<DocumentView> documentViews = new ArrayList<>();
        String ttName = "";
        /**
         * Set only for Balances records; invoice groups leave ttExtId and balanceId null when they
         * are passed to the payment dialog.
         */
        String ttExtId;
        String balanceId;

        //договор
        boolean showContract = true;
        //дата начисления
        boolean showBalanceDate = true;
        //спросить возможность отгрузки
        boolean showShipping = false;
        //спросить можно ли взять оплату
        boolean showPayment = false;
        //просроченный дожж
        boolean showOverdue = true;
        //может открываться
        boolean enableOpen = false;
        //тп выделяется цветом
        boolean ttColored = false;
        //тп показывать или нет
        boolean showPos = false;
        //спросить можно ли взять оплату
        boolean showBag = false;
    }

    /**
     * One invoice with its formatted dates, sums and the flags that decide which of its rows are
     * shown.
     */
    class DocumentView {
        String invoiceId;
        String docId;
        String posId;
        String date;
        String payToDate;
        double sum;
        double sumDebt;
        double sumPaid;
        String code;
        String tradingAgent;
        String form;
        String paymentForm;
        String comments;
        String ttName;
        long dateTimestamp;
        long payToDateTimestamp;
        /**
         * Set to sumDebt only when the invoice is overdue; otherwise it stays 0 and hidden.
         */
        double overdueDebt;
        boolean showPayment = false;
        boolean showPos = false;
        boolean ttColored = false;
        boolean showOverdue = false;
        boolean showTradingAgent = false;
        boolean showForm = false;
        boolean showPaymentForm = false;
        boolean showComments = false;
    }

    /**
     * Binds the client list. A row click opens the client's balances when enableOpen is set; the
     * icon opens a client-level payment.
     */
    class ItemClientRecyclerViewAdapter extends RecyclerView.Adapter<ItemClientRecyclerViewAdapter.ViewHolder> {

        /**
         * Holds the same list instance as clientItems, so prepareData's clear and add show through
         * after notify.
         */
        private final ArrayList<ClientView> data;

        public ItemClientRecyclerViewAdapter(ArrayList<ClientView> items) {
            data = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.debtors_item_client, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            ClientView cv = data.get(position);

            holder.tvClientName.setText(cv.clientName);

            // Side-menu mode never shows the payment icon; otherwise the setting read in onCreate
            // decides.
            if (isForSideMenu) {
                holder.ivReceiveMoney.setVisibility(View.GONE);
            } else {
                holder.ivReceiveMoney.setTag(cv);
                holder.ivReceiveMoney.setVisibility(enableToTakePaymentFromClientsLvl ? View.VISIBLE : View.GONE);
                holder.ivReceiveMoney.setOnClickListener(view -> {
                    ClientView clientView = (ClientView) view.getTag();
                    // Client-level payment: only the client id and the client's total debt are
                    // passed, with null for the contract, balance, point of sale and invoice.
                    createPaymentDialog(clientView.clientId, null, null, null, null, cv.totalDebtValue, null);
                });
            }


            if (cv.showOverdue) {
                holder.tvOverdue.setVisibility(View.VISIBLE);
                holder.tvOverdueValue.setVisibility(View.VISIBLE);
                holder.tvOverdueValue.setText(Convert.moneyToStringDebitWithS(cv.overdueValue) + grnPostfix);
            } else {
                holder.tvOverdue.setVisibility(View.GONE);
                holder.tvOverdueValue.setVisibility(View.GONE);
            }

            // The yes or no text is colored green when shipping is possible and red when it is
            // not.
            if (cv.showShipping) {
                holder.tvShippingPossibility.setVisibility(View.VISIBLE);
                holder.tvShippingPossibilityValue.setVisibility(View.VISIBLE);
                holder.tvShippingPossibilityValue.setText(getString(cv.shippingPossibility ? R.string.yes_key : R.string.no_key));
                holder.tvShippingPossibilityValue.setTextColor(ContextCompat.getColor(DebtorsActivity_v2.this, cv.shippingPossibility ? R.color.holo_green_light : R.color.holo_red_light));
            } else {
                holder.tvShippingPossibility.setVisibility(View.GONE);
                holder.tvShippingPossibilityValue.setVisibility(View.GONE);
            }

            holder.tvTotalDebtValue.setText(Convert.moneyToStringDebitWithS(cv.totalDebtValue) + grnPostfix);

            if (cv.showPayment) {
                holder.tvPaidValue.setText(Convert.moneyToStringDebitWithS(cv.paidAmount) + grnPostfix);
                holder.tvPaid.setVisibility(View.VISIBLE);
                holder.tvPaidValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvPaid.setVisibility(View.GONE);
                holder.tvPaidValue.setVisibility(View.GONE);
            }

            // The arrow shows only for clients that have balance rows.
            holder.ivGoNext.setVisibility(cv.enableOpen ? View.VISIBLE : View.GONE);

            holder.itemView.setTag(cv);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // currentClient is set even when the client cannot be opened and the toast is
                    // shown instead.
                    currentClient = (ClientView) v.getTag();
                    if (currentClient.enableOpen) {
                        // Switches to the contract level 200 ms after the click, posted on a
                        // Handler bound to the thread handling the click.
                        new Handler().postDelayed(() -> {
                            deep = LEVEL_CONTRACTS;
                            setContent();
                        }, 200);
                    } else {
                        Toast.makeText(v.getContext(), getString(R.string.can_not_open_client_message), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            final TextView tvClientName;
            final ImageView ivReceiveMoney;
            final ImageView ivGoNext;
            final TextView tvShippingPossibility;
            final TextView tvShippingPossibilityValue;
            final TextView tvTotalDebt;
            final TextView tvTotalDebtValue;
            final TextView tvPaid;
            final TextView tvPaidValue;
            final TextView tvOverdue;
            final TextView tvOverdueValue;

            ViewHolder(View view) {
                super(view);
                tvClientName = view.findViewById(R.id.tvClientName);
                ivReceiveMoney = view.findViewById(R.id.ivReceiveMoney);
                ivGoNext = view.findViewById(R.id.ivGoNext);
                tvShippingPossibility = view.findViewById(R.id.tvShippingPossibility);
                tvShippingPossibilityValue = view.findViewById(R.id.tvShippingPossibilityValue);
                tvTotalDebt = view.findViewById(R.id.tvTotalDebt);
                tvTotalDebtValue = view.findViewById(R.id.tvTotalDebtValue);
                tvPaid = view.findViewById(R.id.tvPaid);
                tvPaidValue = view.findViewById(R.id.tvPaidValue);
                tvOverdue = view.findViewById(R.id.tvOverdue);
                tvOverdueValue = view.findViewById(R.id.tvOverdueValue);
            }
        }
    }

    /**
     * Binds the balance list of currentClient. data is public so the payment dialog close handler
     * can swap in the rebuilt list.
     */
    class ItemBalancesRecyclerViewAdapter extends RecyclerView.Adapter<ItemBalancesRecyclerViewAdapter.ViewHolder> {

        public ArrayList<BalanceView> data;

        public ItemBalancesRecyclerViewAdapter(ArrayList<BalanceView> items) {
            data = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.debtors_item_balance_, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            BalanceView bv = data.get(position);

            /*договор*/
            if (bv.showContract) {
                // Rows with a contract show the prefixed code, date and form; rows without show
                // only R.string.without_contract.
                holder.tvContractName.setText(contractPrefix + bv.contractName);
                holder.tvContractDateValue.setText(bv.contractDate);
                holder.tvFormValue.setText(bv.form);

                holder.tvContractDate.setVisibility(View.VISIBLE);
                holder.tvContractDateValue.setVisibility(View.VISIBLE);
                holder.tvForm.setVisibility(View.VISIBLE);
                holder.tvFormValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvContractName.setText(getString(R.string.without_contract));

                holder.tvContractDate.setVisibility(View.GONE);
                holder.tvContractDateValue.setVisibility(View.GONE);
                holder.tvForm.setVisibility(View.GONE);
                holder.tvFormValue.setVisibility(View.GONE);
            }

            /*тп*/
            if (bv.showPos) {
                holder.tvPosNameValue.setText(bv.ttName);
                // The point-of-sale name is colored primary when it is the current point and
                // black_de otherwise.
                holder.tvPosNameValue.setTextColor(ContextCompat.getColor(holder.tvPosNameValue.getContext(), bv.ttColored ? R.color.primary : R.color.black_de));
                holder.tvPosName.setVisibility(View.VISIBLE);
                holder.tvPosNameValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvPosName.setVisibility(View.GONE);
                holder.tvPosNameValue.setVisibility(View.GONE);
            }

            /*дата начисления*/
            if (bv.showBalanceDate) {
                holder.tvBalanceDateValue.setText(bv.balanceDate);
                holder.tvBalanceDate.setVisibility(View.VISIBLE);
                holder.tvBalanceDateValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvBalanceDate.setVisibility(View.GONE);
                holder.tvBalanceDateValue.setVisibility(View.GONE);
            }

            /*возможность отгрузки*/
            if (bv.showShipping) {
                holder.tvShippingPossibilityValue.setText(getString(bv.shippingPossibility ? R.string.yes_key : R.string.no_key));
                holder.tvShippingPossibilityValue.setTextColor(ContextCompat.getColor(DebtorsActivity_v2.this, bv.shippingPossibility ? R.color.holo_green_light : R.color.holo_red_light));
                holder.tvShippingPossibility.setVisibility(View.VISIBLE);
                holder.tvShippingPossibilityValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvShippingPossibility.setVisibility(View.GONE);
                holder.tvShippingPossibilityValue.setVisibility(View.GONE);
            }

            /*долг*/
            holder.tvTotalDebtValue.setText(Convert.moneyToStringDebitWithS(bv.totalDebt) + grnPostfix);

            /*оплата*/
            if (bv.showPayment) {
                holder.tvPaymentValue.setText(Convert.moneyToStringDebitWithS(bv.payment) + grnPostfix);
                holder.tvPayment.setVisibility(View.VISIBLE);
                holder.tvPaymentValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvPayment.setVisibility(View.GONE);
                holder.tvPaymentValue.setVisibility(View.GONE);
            }

            /*просроченный долг*/
            if (bv.showOverdue) {
                holder.tvOverdueValue.setText(Convert.moneyToStringDebitWithS(bv.overdueDebt) + grnPostfix);
                holder.tvOverdue.setVisibility(View.VISIBLE);
                holder.tvOverdueValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvOverdue.setVisibility(View.GONE);
                holder.tvOverdueValue.setVisibility(View.GONE);
            }

            // Only invoice groups have enableOpen set, so only they show the arrow and open
            // documents.
            holder.ivGoNext.setVisibility(bv.enableOpen ? View.VISIBLE : View.GONE);
            holder.itemView.setTag(bv);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // currentBalance is set before the enableOpen check, so it also changes when
                    // the toast is shown.
                    currentBalance = (BalanceView) v.getTag();
                    if (currentBalance.enableOpen) {
                        deep = LEVEL_DOCUMENTS;
                        setContent();
                    } else {
                        Toast.makeText(v.getContext(), getString(R.string.can_not_open_balance_message), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Only Balances records set showBag, so invoice groups and side-menu mode get no
            // payment icon.
            if (bv.showBag && !isForSideMenu) {
                holder.ivReceiveMoney.setVisibility(View.VISIBLE);
                holder.ivReceiveMoney.setTag(bv);
                holder.ivReceiveMoney.setOnClickListener(view -> {
                    BalanceView balanceView = (BalanceView) view.getTag();
                    // Balance-level payment: the client comes from currentClient, the ids from the
                    // tagged row, and the amount is this row's total debt.
                    createPaymentDialog(currentClient.clientId, balanceView.contractId, balanceView.balanceId, balanceView.ttExtId, null, bv.totalDebt, null);
                });
            } else {
                holder.ivReceiveMoney.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView ivReceiveMoney;
            final ImageView ivGoNext;
            final TextView tvContractName;
            final TextView tvPosName;
            final TextView tvPosNameValue;
            final TextView tvContractDate;
            final TextView tvContractDateValue;
            final TextView tvBalanceDate;
            final TextView tvBalanceDateValue;
            final TextView tvForm;
            final TextView tvFormValue;
            final TextView tvShippingPossibility;
            final TextView tvShippingPossibilityValue;
            final TextView tvTotalDebt;
            final TextView tvTotalDebtValue;
            final TextView tvPayment;
            final TextView tvPaymentValue;
            final TextView tvOverdue;
            final TextView tvOverdueValue;

            ViewHolder(View view) {
                super(view);
                ivReceiveMoney = view.findViewById(R.id.ivReceiveMoney);
                ivGoNext = view.findViewById(R.id.ivGoNext);
                tvContractName = view.findViewById(R.id.tvContractName);
                tvPosName = view.findViewById(R.id.tvPosName);
                tvPosNameValue = view.findViewById(R.id.tvPosNameValue);
                tvContractDate = view.findViewById(R.id.tvContractDate);
                tvContractDateValue = view.findViewById(R.id.tvContractDateValue);
                tvBalanceDate = view.findViewById(R.id.tvBalanceDate);
                tvBalanceDateValue = view.findViewById(R.id.tvBalanceDateValue);
                tvForm = view.findViewById(R.id.tvForm);
                tvFormValue = view.findViewById(R.id.tvFormValue);
                tvShippingPossibility = view.findViewById(R.id.tvShippingPossibility);
                tvShippingPossibilityValue = view.findViewById(R.id.tvShippingPossibilityValue);
                tvTotalDebt = view.findViewById(R.id.tvTotalDebt);
                tvTotalDebtValue = view.findViewById(R.id.tvTotalDebtValue);
                tvPayment = view.findViewById(R.id.tvPayment);
                tvPaymentValue = view.findViewById(R.id.tvPaymentValue);
                tvOverdue = view.findViewById(R.id.tvOverdue);
                tvOverdueValue = view.findViewById(R.id.tvOverdueValue);
            }
        }
    }

    /**
     * Binds the invoice documents of currentBalance, with the days left until the due date and a
     * payment icon per document outside side-menu mode.
     */
    class ItemDocumentsRecyclerViewAdapter extends RecyclerView.Adapter<ItemDocumentsRecyclerViewAdapter.ViewHolder> {

        ArrayList<DocumentView> data;

        ItemDocumentsRecyclerViewAdapter(ArrayList<DocumentView> items) {
            data = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.debtors_item_document, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            DocumentView documentView = data.get(position);

            // Uses the document code when it is not blank and falls back to docId.
            if (documentView.code != null && !documentView.code.trim().isEmpty()) {
                holder.tvDocumentNumber.setText(documentPrefix + documentView.code);
            } else {
                holder.tvDocumentNumber.setText(documentPrefix + documentView.docId);
            }


            /*тп*/
            if (documentView.showPos) {
                holder.tvPosNameValue.setText(documentView.ttName);
                holder.tvPosNameValue.setTextColor(ContextCompat.getColor(holder.tvPosNameValue.getContext(), documentView.ttColored ? R.color.primary : R.color.black_de));
                holder.tvPosName.setVisibility(View.VISIBLE);
                holder.tvPosNameValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvPosName.setVisibility(View.GONE);
                holder.tvPosNameValue.setVisibility(View.GONE);
            }

            // The contract-date and balance-date views of this layout are reused for the invoice
            // date and its due date.
            holder.tvContractDateValue.setText(documentView.date);
            holder.tvBalanceDateValue.setText(documentView.payToDate);

            holder.tvSumValue.setText(Convert.moneyToStringDebitWithS(documentView.sum) + grnPostfix);
            holder.tvDebtValue.setText(Convert.moneyToStringDebitWithS(documentView.sumDebt) + grnPostfix);

            // Both ends of the difference go through Convert.stringToDate: today from its
            // Convert.dateTimeToStringForP text, and the due date from its displayed text.
            Date dateCurrent = Convert.stringToDate(Convert.dateTimeToStringForP(Calendar.getInstance()));

            long diff = Convert.stringToDate(documentView.payToDate).getTime() - dateCurrent.getTime();

            // TimeUnit.DAYS.convert truncates toward zero, so -36 hours gives -1 and shows red,
            // while -12 hours gives 0 and keeps the default color.
            int countDay = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            holder.tvCountDayValue.setText(String.valueOf(countDay));
            if (countDay < 0) {
                holder.tvCountDayValue.setTextColor(ContextCompat.getColor(DebtorsActivity_v2.this, R.color.holo_red_light));
            } else {
                // The default colors captured in the holder undo red left over from a recycled
                // row.
                holder.tvCountDayValue.setTextColor(holder.countDayDefaultColors);
            }

            if (documentView.showOverdue) {
                // The overdue amount is shown through String.valueOf, for example 300.0, without
                // the money formatting and suffix used for the other sums.
                holder.tvOverdueValue.setText(String.valueOf(documentView.overdueDebt));
                holder.tvOverdue.setVisibility(View.VISIBLE);
                holder.tvOverdueValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvOverdue.setVisibility(View.GONE);
                holder.tvOverdueValue.setVisibility(View.GONE);
            }

            if (documentView.showPayment) {
                holder.tvPaidValue.setText(Convert.moneyToStringDebitWithS(documentView.sumPaid) + grnPostfix);
                holder.tvPaid.setVisibility(View.VISIBLE);
                holder.tvPaidValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvPaid.setVisibility(View.GONE);
                holder.tvPaidValue.setVisibility(View.GONE);
            }

            if (documentView.showForm) {
                holder.tvFormValue.setText(documentView.form);
                holder.tvForm.setVisibility(View.VISIBLE);
                holder.tvFormValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvForm.setVisibility(View.GONE);
                holder.tvFormValue.setVisibility(View.GONE);
            }

            if (documentView.showPaymentForm) {
                holder.tvPaymentFormValue.setText(documentView.paymentForm);
                holder.tvPaymentForm.setVisibility(View.VISIBLE);
                holder.tvPaymentFormValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvPaymentForm.setVisibility(View.GONE);
                holder.tvPaymentFormValue.setVisibility(View.GONE);
            }

            if (documentView.showComments) {
                holder.tvCommentsValue.setText(documentView.comments);
                holder.tvComments.setVisibility(View.VISIBLE);
                holder.tvCommentsValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvComments.setVisibility(View.GONE);
                holder.tvCommentsValue.setVisibility(View.GONE);
            }

            if (documentView.showTradingAgent) {
                holder.tvAgentNameValue.setText(documentView.tradingAgent);
                holder.tvAgentName.setVisibility(View.VISIBLE);
                holder.tvAgentNameValue.setVisibility(View.VISIBLE);
            } else {
                holder.tvAgentName.setVisibility(View.GONE);
                holder.tvAgentNameValue.setVisibility(View.GONE);
            }

            holder.tvAgentNameValue.setText(documentView.tradingAgent);

            // The icon's visibility is not changed in this branch. A click pays this one invoice:
            // its docId from the tag, its debt and its point of sale, together with the ids of
            // currentClient and currentBalance.
            if (!isForSideMenu) {
                holder.ivReceiveMoney.setTag(documentView.docId);
                holder.ivReceiveMoney.setOnClickListener(view -> {
                    createPaymentDialog(currentClient.clientId, currentBalance.contractId, currentBalance.balanceId, currentBalance.ttExtId, (String) view.getTag(), documentView.sumDebt, documentView.posId);
                });
            } else {
                holder.ivReceiveMoney.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView ivReceiveMoney;
            final TextView tvDocumentNumber;
            final TextView tvPosName;
            final TextView tvPosNameValue;
            final TextView tvContractDateValue;
            final TextView tvBalanceDateValue;
            final TextView tvForm;
            final TextView tvFormValue;
            final TextView tvPaymentForm;
            final TextView tvPaymentFormValue;
            final TextView tvComments;
            final TextView tvCommentsValue;
            final TextView tvSumValue;
            final TextView tvDebtValue;
            final TextView tvCountDayValue;
            /**
             * Captured once from the layout, when the holder is created, before any red is
             * applied.
             */
            final ColorStateList countDayDefaultColors;
            final TextView tvPaid;
            final TextView tvPaidValue;
            final TextView tvAgentName;
            final TextView tvAgentNameValue;
            final TextView tvOverdue;
            final TextView tvOverdueValue;

            ViewHolder(View view) {
                super(view);
                ivReceiveMoney = view.findViewById(R.id.ivReceiveMoney);
                tvDocumentNumber = view.findViewById(R.id.tvDocumentNumber);
                tvPosName = view.findViewById(R.id.tvPosName);
                tvPosNameValue = view.findViewById(R.id.tvPosNameValue);
                tvContractDateValue = view.findViewById(R.id.tvContractDateValue);
                tvBalanceDateValue = view.findViewById(R.id.tvBalanceDateValue);
                tvForm = view.findViewById(R.id.tvForm);
                tvFormValue = view.findViewById(R.id.tvFormValue);
                tvPaymentForm = view.findViewById(R.id.tvPaymentForm);
                tvPaymentFormValue = view.findViewById(R.id.tvPaymentFormValue);
                tvComments = view.findViewById(R.id.tvComments);
                tvCommentsValue = view.findViewById(R.id.tvCommentsValue);

                tvSumValue = view.findViewById(R.id.tvSumValue);
                tvDebtValue = view.findViewById(R.id.tvDebtValue);
                tvCountDayValue = view.findViewById(R.id.tvCountDayValue);
                countDayDefaultColors = tvCountDayValue.getTextColors();
                tvPaid = view.findViewById(R.id.tvPaid);
                tvPaidValue = view.findViewById(R.id.tvPaidValue);
                tvAgentName = view.findViewById(R.id.tvAgentName);
                tvAgentNameValue = view.findViewById(R.id.tvAgentNameValue);
                tvOverdue = view.findViewById(R.id.tvOverdue);
                tvOverdueValue = view.findViewById(R.id.tvOverdueValue);
            }
        }
    }

}
