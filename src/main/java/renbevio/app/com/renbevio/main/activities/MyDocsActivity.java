package renbevio.app.com.renbevio.main.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ContentMyDocsBinding;
import renbevio.app.com.renbevio.main.clean.presentation.activity.MyDocumentsActivity;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.controlls.DataGrid;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

/**
 * The user's order documents in a grid (column set 3). On opening, the statuses of sent documents
 * are asked from the server when online, and the grid is refilled with the answer. A tap on a row
 * opens the document's products.
 */
public class MyDocsActivity extends MyDocumentsActivity {

    private static final int MY_DOCS_COLUMNS_SET = 3;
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

    private void fillGrid() {
        try {
            DataGrid grid = binding.dataGridDocList;
            String fieldName = grid.getDbFieldForColumn(grid.getSortColumn());
            String sortType = grid.getSortOrder() == DataGrid.SortOrder.ASCENDING ? "ASC" : "DESC";
            String sql = "SELECT oh.ID, CASE WHEN oh.Sent = 1 THEN '+' ELSE '-' END AS SentStatus, oh.DocTypeID AS DocType,"
                    + " p.StreetAddress AS PosStreetAddress, c.Name AS ClientName, ph.Name AS PriceName,"
                    + " c.StreetAddress AS ClientLegalAddress, oh.ExtStatus, oh.TotalSum, oh.CreateDate, oh.DocDate,"
                    + " oh.RGB AS OrderForm, oh.Comments, oh.EmployeeExtID AS Employee,"
                    // the columns of the older column set 3
                    + " oh.DocTypeID, t.TTExtID, p.StreetAddress AS Address, oh.EmployeeExtID, oh.Sent"
                    + " FROM OrderHeaders oh"
                    + " LEFT JOIN Twins t ON t.ID = oh.TwinID"
                    + " LEFT JOIN PointsOfSale p ON p.ExtID = t.TTExtID"
                    + " LEFT JOIN Clients c ON c.ExtID = t.ClientExtID"
                    + " LEFT JOIN PriceHeaders ph ON ph.Id = oh.PriceHeaderExtID"
                    + (fieldName == null || fieldName.isEmpty() ? "" : " ORDER BY " + fieldName + " " + sortType);
            if (docsCursor != null) {
                grid.setCursor(null);
                docsCursor.close();
            }
            docsCursor = Db.getInstance().selectSQL(sql);
            if (docsCursor != null) {
                grid.setCursor(docsCursor);
                if (docsCursor.getCount() == 0) {
                    Toast.makeText(this, R.string.no_docs_for_view, Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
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
            String docId = binding.dataGridDocList.getCellValue(row, 0);
            Intent intent = new Intent(MyDocsActivity.this, DocsProdDetailsActivity.class);
            intent.putExtra(DocsProdDetailsActivity.PARAMS_DOC_ID, docId);
            // 1 is the order type in DocsProdDetailsActivity.
            intent.putExtra(DocsProdDetailsActivity.PARAMS_DOC_TYPE, 1);
            startActivity(intent);
        }

        @Override
        public void onHeaderClicked(int column, boolean sortOrderChanged, DataGrid.ClickType type) {
            fillGrid();
        }
    }
}
