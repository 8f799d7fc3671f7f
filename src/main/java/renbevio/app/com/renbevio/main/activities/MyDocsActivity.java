package renbevio.app.com.renbevio.main.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ContentMyDocsBinding;
import renbevio.app.com.renbevio.main.clean.presentation.activity.MyDocumentsActivity;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.controlls.DataGrid;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dialogs.ExecutedDocumentsFilterDialog;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's documents in a grid (column set 3): orders, payments, stock counts and returns, of the
 * kinds and period that the filter dialog (toolbar action) chooses; by default today's, of all four
 * kinds. On opening, the statuses of sent documents are asked from the server when online, and the
 * grid is refilled with the answer. A tap on an order, a stock count or a return opens its products.
 */
public class MyDocsActivity extends MyDocumentsActivity {

    private static final int MY_DOCS_COLUMNS_SET = 3;
    // the document types of DocsProdDetailsActivity, which lists no products of a payment
    private static final int DOC_KIND_ORDER = 1;
    private static final int DOC_KIND_PAYMENT = 2;
    private static final int DOC_KIND_REMNANTS = 3;
    private static final int DOC_KIND_RETURNS = 4;
    // Each kind gives the fields of column set 3 (NULL where its table has none); its type word and kind are parameters.
    private static final String ORDERS_SQL = "SELECT oh.ID, CASE WHEN oh.Sent = 1 THEN '+' ELSE '-' END AS SentStatus,"
            + " p.StreetAddress AS PosStreetAddress, c.Name AS ClientName, ph.Name AS PriceName, c.StreetAddress AS ClientLegalAddress,"
            + " oh.ExtStatus, oh.TotalSum, oh.CreateDate, oh.DocDate, oh.RGB AS OrderForm, oh.Comments, oh.EmployeeExtID AS Employee,"
            + " ? AS DocType, ? AS DocKind"
            + " FROM OrderHeaders oh"
            + " LEFT JOIN Twins t ON t.ID = oh.TwinID"
            + " LEFT JOIN PointsOfSale p ON p.ExtID = t.TTExtID"
            + " LEFT JOIN Clients c ON c.ExtID = t.ClientExtID"
            + " LEFT JOIN PriceHeaders ph ON ph.Id = oh.PriceHeaderExtID";
    private static final String PAYMENTS_SQL = "SELECT pm.id AS ID, CASE WHEN pm.sent = 1 THEN '+' ELSE '-' END AS SentStatus,"
            + " p.StreetAddress AS PosStreetAddress, c.Name AS ClientName, NULL AS PriceName, c.StreetAddress AS ClientLegalAddress,"
            + " NULL AS ExtStatus, pm.amount AS TotalSum, pm.createDateTime AS CreateDate, NULL AS DocDate, NULL AS OrderForm,"
            + " pm.comment AS Comments, NULL AS Employee, ? AS DocType, ? AS DocKind"
            + " FROM Payments pm"
            + " LEFT JOIN PointsOfSale p ON p.ExtID = pm.ttExtId"
            + " LEFT JOIN Clients c ON c.ExtID = pm.clientId";
    private static final String REMNANTS_SQL = "SELECT rd.id AS ID, CASE WHEN rd.Sent = 1 THEN '+' ELSE '-' END AS SentStatus,"
            + " p.StreetAddress AS PosStreetAddress, c.Name AS ClientName, ph.Name AS PriceName, c.StreetAddress AS ClientLegalAddress,"
            + " NULL AS ExtStatus, NULL AS TotalSum, rd.CreateDate AS CreateDate, NULL AS DocDate, NULL AS OrderForm,"
            + " rd.Comment AS Comments, NULL AS Employee, ? AS DocType, ? AS DocKind"
            + " FROM RemnantDocuments rd"
            + " LEFT JOIN Twins t ON t.ID = rd.TwinId"
            + " LEFT JOIN PointsOfSale p ON p.ExtID = rd.TtExtId"
            + " LEFT JOIN Clients c ON c.ExtID = coalesce((SELECT ExtID FROM Clients WHERE ExtID = rd.clientExtId), t.ClientExtID)" // the order screen keeps the twin in clientExtId, RemnantsActivity none: the twin gives the client
            + " LEFT JOIN PriceHeaders ph ON ph.Id = rd.priceHeaderExtId";
    private static final String RETURNS_SQL = "SELECT rt.id AS ID, CASE WHEN rt.Sent = 1 THEN '+' ELSE '-' END AS SentStatus,"
            + " p.StreetAddress AS PosStreetAddress, c.Name AS ClientName, NULL AS PriceName, c.StreetAddress AS ClientLegalAddress,"
            + " NULL AS ExtStatus, NULL AS TotalSum, rt.CreateDate AS CreateDate, NULL AS DocDate, NULL AS OrderForm,"
            + " rt.Comment AS Comments, NULL AS Employee, ? AS DocType, ? AS DocKind"
            + " FROM ReturnDocuments rt"
            + " LEFT JOIN Twins t ON t.ID = rt.TwinId"
            + " LEFT JOIN PointsOfSale p ON p.ExtID = t.TTExtID"
            + " LEFT JOIN Clients c ON c.ExtID = t.ClientExtID";
    private final ExecutedDocumentsFilterDialog.Filter filter = new ExecutedDocumentsFilterDialog.Filter();
    private ContentMyDocsBinding binding;
    private Cursor docsCursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentMyDocsBinding.inflate(getLayoutInflater());
        setUrgentContentView(binding.getRoot());

        DataGrid grid = binding.dataGridDocList;
        grid.setColumns(new DataGrid.GridColumns(MY_DOCS_COLUMNS_SET, null));
        grid.setCellListener(new CellListener());
        grid.setDefaultSortColumnByDbField("CreateDate");
        grid.setSortOrder(DataGrid.SortOrder.DESCENDING);
        grid.setIdentityColumn(0);
        fillGrid();

        getMyDocumentsViewModel().getOnSyncReady().observe(this, info -> {
            binding.pbProgress.setVisibility(View.GONE);
            if (info.isOk()) {
                fillGrid();
            } else {
                Toast.makeText(this, R.string.cannot_send_data, Toast.LENGTH_SHORT).show();
            }
        });
        if (NetworkUtilsKt.isNetworkAvailable(this) && RenbevioContext.getInstance().getUserRenbevio() != null) {
            binding.pbProgress.setVisibility(View.VISIBLE);
            syncDocsStatuses(SharedStorage.getString(this, "identity_token", ""),
                    RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
        } else {
            binding.pbProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_docs, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_docs_filter) {
            new ExecutedDocumentsFilterDialog(new ExecutedDocumentsFilterDialog.OnAction() {
                @Override
                public void onApply() {
                    fillGrid();
                }

                @Override
                public void onCancel() {
                }
            }, filter).show(getSupportFragmentManager());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The documents of the filter's kinds and period: one SELECT a kind, its type word, kind and day as parameters. */
    private void fillGrid() {
        try {
            DataGrid grid = binding.dataGridDocList;
            String fieldName = grid.getDbFieldForColumn(grid.getSortColumn());
            String sortType = grid.getSortOrder() == DataGrid.SortOrder.ASCENDING ? "ASC" : "DESC";
            List<String> selects = new ArrayList<>();
            List<String> args = new ArrayList<>();
            if (filter.docTypeOrder) addKind(selects, args, ORDERS_SQL, R.string.document_docType_sale, DOC_KIND_ORDER, "oh.CreateDate");
            if (filter.docTypePayment) addKind(selects, args, PAYMENTS_SQL, R.string.document_docType_payment, DOC_KIND_PAYMENT, "pm.createDateTime");
            if (filter.docTypeRemnants) addKind(selects, args, REMNANTS_SQL, R.string.document_docType_remnants, DOC_KIND_REMNANTS, "rd.CreateDate");
            if (filter.docTypeReturns) addKind(selects, args, RETURNS_SQL, R.string.document_docType_returns, DOC_KIND_RETURNS, "rt.CreateDate");
            if (docsCursor != null) {
                grid.setCursor(null);
                docsCursor.close();
                docsCursor = null;
            }
            if (!selects.isEmpty()) {
                String sql = TextUtils.join(" UNION ALL ", selects)
                        + (fieldName == null || fieldName.isEmpty() ? "" : " ORDER BY " + fieldName + " " + sortType);
                docsCursor = Db.getInstance().getWritableDatabase().rawQuery(sql, args.toArray(new String[0]));
                grid.setCursor(docsCursor);
            }
            if (docsCursor == null || docsCursor.getCount() == 0) {
                Toast.makeText(this, R.string.no_docs_for_view, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    private void addKind(List<String> selects, List<String> args, String select, int typeWord, int kind, String createDate) {
        args.add(getString(typeWord));
        args.add(String.valueOf(kind));
        if (filter.period == ExecutedDocumentsFilterDialog.Filter.FILTER_TODAY) {
            select += " WHERE date(" + createDate + ") = date(?)";
            args.add(Convert.getSqlDateFromCalendarStToday());
        }
        selects.add(select);
    }

    @Override
    protected void onDestroy() {
        if (docsCursor != null) {
            docsCursor.close();
        }
        super.onDestroy();
    }

    private class CellListener extends DataGrid.BaseCellListener {
        @Override
        public void onCellSelected(int row, int column) {
            if (docsCursor == null || !docsCursor.moveToPosition(row)) return;
            int kind = docsCursor.getInt(docsCursor.getColumnIndex("DocKind"));
            if (kind == DOC_KIND_PAYMENT) return;
            String docId = binding.dataGridDocList.getCellValue(row, 0);
            Intent intent = new Intent(MyDocsActivity.this, DocsProdDetailsActivity.class);
            intent.putExtra(DocsProdDetailsActivity.PARAMS_DOC_ID, docId);
            intent.putExtra(DocsProdDetailsActivity.PARAMS_DOC_TYPE, kind);
            startActivity(intent);
        }

        @Override
        public void onHeaderClicked(int column, boolean sortOrderChanged, DataGrid.ClickType type) {
            fillGrid();
        }
    }
}
