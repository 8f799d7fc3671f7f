/*
 * Lets the user pick the source of a recommended order and opens RecomendedOrderDialog for it,
 * passing through the same twin, point of sale, grid, cursor, target column and document. Any
 * click closes this dialog, so OK and Cancel only dismiss it.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.DocSale;
import renbevio.app.com.renbevio.main.controlls.DataGrid;

public class RecomendedOrdersChoiceDialog extends DialogFragment implements View.OnClickListener {

    private String twinId = null;
    private String posId = null;
    private int columnToSet = 0;

    private int itemIdIdx;
    private Cursor mCursor;
    private DataGrid mGrid;
    private DocSale mDocSale;

    /**
     * Arguments are held only to be passed on to RecomendedOrderDialog.
     */
    public RecomendedOrdersChoiceDialog(String twinId,
                                        String posId,
                                        int columnToSet,
                                        int itemIdIdx,
                                        Cursor cursor,
                                        DataGrid grid,
                                        DocSale docSale) {
        this.twinId      = twinId;
        this.posId       = posId;
        this.columnToSet = columnToSet;
        this.itemIdIdx   = itemIdIdx;
        this.mCursor     = cursor;
        this.mGrid       = grid;
        this.mDocSale    = docSale;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View V =  inflater.inflate(R.layout.dialog_recomended_orders_choice, null);


        V.findViewById(R.id.lloRecOrderFromBusiness).setOnClickListener(this);
        V.findViewById(R.id.lloRecOrderFrom1_5).setOnClickListener(this);
        V.findViewById(R.id.tvButtonCancel).setOnClickListener(this);
        V.findViewById(R.id.tvButtonOk).setOnClickListener(this);

        return V;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lloRecOrderFromBusiness:
                // The new dialog is shown through this fragment's manager before the dismiss below
                // closes this one.
                new RecomendedOrderDialog(RecomendedOrderDialog.RecomendedOrderType.FROM_BUSSINES_SYSTEM, twinId, posId, columnToSet, itemIdIdx, mCursor, mGrid, mDocSale).show(getFragmentManager());
                break;

            case R.id.lloRecOrderFrom1_5:
                new RecomendedOrderDialog(RecomendedOrderDialog.RecomendedOrderType.FROM_RULES_1_5, twinId, posId, columnToSet, itemIdIdx, mCursor, mGrid, mDocSale).show(getFragmentManager());
                break;
        }
        // Runs for every click, including OK and Cancel, which do nothing else.
        dismiss();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * Shows the dialog under a tag equal to its simple class name.
     */
    public void show(FragmentManager fm) {
        show(fm, getClass().getSimpleName());
    }
}
