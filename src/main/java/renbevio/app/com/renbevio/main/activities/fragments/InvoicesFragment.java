/*
 * Lists the invoices linked to the current point of sale in a DataGrid held by the host
 * DebtorsActivity. onCreateView hands the grid view to the activity. fillDocListTab then sets up
 * columns, default sorting, and row and text sizes from shared preferences, splits the screen
 * width evenly across columns, and calls fillDocListTabWithData. That method builds the query's
 * ORDER BY from the grid's current sort state, replaces any earlier cursor and binds the new one
 * to the grid. Header clicks rerun it through CellListener. The fragment owns the cursor and
 * closes it when its view is destroyed.
 */
package renbevio.app.com.renbevio.main.activities.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.DebtorsActivity;
import renbevio.app.com.renbevio.main.controlls.DataGrid;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;

public class InvoicesFragment extends Fragment {

    /**
     * Owned here. Each reload detaches the previous cursor from the grid and closes it, and
     * onDestroyView closes the last one.
     */
    private Cursor docListCursor;

    public InvoicesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_invoices, container,
                false);

        // The grid must be registered on the activity before fillDocListTab, which reaches it only
        // through the activity's docListGrid field.
        if (getActivity() != null) {
            ((DebtorsActivity)getActivity()).setDocListGrid(view.findViewById(R.id.dataGridDocList));
        }

        // Runs while the view is being built, so the first query happens before the view is
        // returned.
        fillDocListTab();


        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDestroyView() {
        // The grid's cursor is cleared before the close, so the grid is not left holding a closed
        // cursor.
        if (this.docListCursor != null) {
            if (getActivity() != null) {
                ((DebtorsActivity)getActivity()).docListGrid.setCursor(null);
            }
            this.docListCursor.close();
            this.docListCursor = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    private void fillDocListTab() {

        // The sort defaults set below are what fillDocListTabWithData reads on the first load, so
        // the list first appears ordered by invSum ascending.
        DataGrid.GridColumns columns = new DataGrid.GridColumns(4);
        if (getActivity() != null) {
            ((DebtorsActivity) getActivity()).docListGrid.setColumns(columns);
            ((DebtorsActivity) getActivity()).docListGrid.setCellListener(new CellListener());
            ((DebtorsActivity) getActivity()).docListGrid.setDefaultSortColumnByDbField("invSum");
            ((DebtorsActivity) getActivity()).docListGrid.setSortOrder(DataGrid.SortOrder.ASCENDING);
            ((DebtorsActivity) getActivity()).docListGrid.setIdentityColumn(0);

            // Each size is stored as a string, and the default here applies when the key is
            // absent. The same number is also passed to Convert.toInt as its second argument.
            SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            String strRowHeight = sPref.getString(getString(R.string.preferences_grid_row_height_key), "40");
            String strTextSize = sPref.getString(getString(R.string.preferences_grid_value_text_size_key), "16");
            String strHeaderTextSize = sPref.getString(getString(R.string.preferences_grid_text_size_key), "16");
            String strGridFlingVelocity = sPref.getString(getString(R.string.preferences_grid_fling_velocity_key), "15");

            int iRowHeight = Convert.toInt(strRowHeight, 40);
            int iTextSize = Convert.toInt(strTextSize, 16);
            int iHeaderTextSize = Convert.toInt(strHeaderTextSize, 16);
            int iFlingVelocity = Convert.toInt(strGridFlingVelocity, 15);

            ((DebtorsActivity)getActivity()).docListGrid.setRowAndHeaderHeight(iRowHeight);
            ((DebtorsActivity)getActivity()).docListGrid.setTextSize(iTextSize);
            ((DebtorsActivity)getActivity()).docListGrid.setHeaderTextSize(iHeaderTextSize);
            ((DebtorsActivity)getActivity()).docListGrid.setFlingVelocity(iFlingVelocity);

            // Column widths depend on the column count set just above, so this call must follow
            // setColumns.
            setColumnSizeForGrids(((DebtorsActivity) getActivity()).docListGrid);

            fillDocListTabWithData();
        }
    }
    /**
     * Gives every column the same integer share of the display width. For example, a 1000-pixel
     * display with 3 columns gives each 333 pixels, and the 1-pixel remainder of the division goes
     * unused.
     */
    private void setColumnSizeForGrids(DataGrid grid) {
        DataGrid.GridColumns columns = grid.getColumns();

        for (int i = 0; i < columns.getLength(); i++) {
            grid.setColumnWidth(i, getActivity().getWindowManager().getDefaultDisplay().getWidth() / columns.getLength());
        }
    }
    private void fillDocListTabWithData() {
        if (getActivity() != null) {
            // The sort column is mapped to its database field, so a header click that changes the
            // grid's sort column or order changes the next query.
            String fieldName = ((DebtorsActivity)getActivity()).docListGrid.getDbFieldForColumn(((DebtorsActivity)getActivity()).docListGrid.getSortColumn());
            String sortType = ((DebtorsActivity)getActivity()).docListGrid.getSortOrder() == DataGrid.SortOrder.ASCENDING ? "ASC" : "DESC";
            // quotes are doubled so the id stays inside the SQL string literal
            String pointExtId = String.valueOf(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()).replace("'", "''");

            String sql = "SELECT distinct i.extID, strftime('%d.%m.%Y',i.invDate) as invDate, strftime('%d.%m.%Y',i.invDelayDate) as invDelayDate ,i.invSum,i.invDebSum,i.clientName,i.employeeName  FROM Twins t " +
                    " join Invoices i on i.clientExtID = cl.ExtID " +
                    " JOIN Clients cl ON cl.ExtID = t.ClientExtID " +
                    " AND t.TTExtID = '" + pointExtId + "' ORDER BY i." + fieldName + " " + sortType;

            // The old cursor is detached and closed before a new one opens, so repeated header
            // clicks do not pile up open cursors.
            if (this.docListCursor != null) {
                ((DebtorsActivity)getActivity()).docListGrid.setCursor(null);

                this.docListCursor.close();
                this.docListCursor = null;
            }

            // Only a non-null result is bound to the grid. On null the grid keeps the empty cursor
            // set above and no notice is shown.
            this.docListCursor = Db.getInstance().selectSQL(sql);

            if (this.docListCursor != null) {
                ((DebtorsActivity)getActivity()).docListGrid.setCursor(this.docListCursor);
            }
            // An empty result is still bound to the grid, so the grid shows no rows, and the user
            // also gets a long notice.
            if (this.docListCursor != null)
                if (docListCursor.getCount() == 0) {
                    Toast.makeText(getActivity(), this.getString(R.string.no_docs_for_view), Toast.LENGTH_LONG).show();
                }
        }
    }

    /**
     * Reacts to grid events on behalf of this fragment; long presses do nothing.
     */
    private class CellListener extends DataGrid.BaseCellListener {

        @Override
        public void onCellLongPress(int row, int column) {

        }

        /**
         * Every header click reloads from the database, whether or not the sort changed. Errors go
         * to ErrorHandler instead of reaching the grid.
         */
        @Override
        public void onHeaderClicked(int column, boolean sortOrderChanged, DataGrid.ClickType type) {
            try {
                fillDocListTabWithData();
            } catch (Exception ex) {
                ErrorHandler.catchError("Exception in onHeaderClicked", ex);
            }
        }
    }
}
