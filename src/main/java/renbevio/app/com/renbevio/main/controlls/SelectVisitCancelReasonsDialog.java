/*
 * Loads the rows of the VisitEndReasons table, shows their names in a single-choice dialog, and
 * passes the ID of the tapped row to the caller's listener. If the query returns null or no rows,
 * the cursor is closed, a toast is shown and no dialog opens. The IDs are copied into an array in
 * the same order as the list items, so the dialog's item index points straight at the matching ID.
 * The dialog cannot be cancelled by back press or outside touch and does not close itself, so only
 * its callbacks close it.
 */
package renbevio.app.com.renbevio.main.controlls;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectVisitCancelReasonsDialog{

    /**
     * Index of the last tapped item, or -1 for none; it is static, so it is shared by every call
     * of show() and is reset before each dialog opens.
     */
    private static int pos=-1;

    public static void show(final Context context , final SelectVisitCancelReasonsDialogListener resultListener ) {
        List<String> itemsVisitReasons = new ArrayList<String>();
        Cursor cursorVisitReasons = Db.getInstance().selectSQL("SELECT ID, Name FROM VisitEndReasons");

        // Both the null case and the zero-row case end here, and a non-null empty cursor is still
        // closed before returning.
        if (cursorVisitReasons== null || cursorVisitReasons.getCount() == 0){
            if (cursorVisitReasons != null) cursorVisitReasons.close();
            Toast.makeText(context,R.string.no_visits_and_reasons_warning,Toast.LENGTH_SHORT).show();
            return;
        }

        // Both arrays are sized from the row count, so index i in each matches row i of the
        // cursor.
        final CharSequence textVisits [] = new CharSequence[cursorVisitReasons.getCount()];
        final  String itemID[] = new String[cursorVisitReasons.getCount()];
        int resTextFieldId = cursorVisitReasons.getColumnIndex("Name");
        int resIDTextFieldId = cursorVisitReasons.getColumnIndex("ID");

        // Row i fills itemID[i] and list entry i, so the dialog index maps to an ID; if the third
        // name (which = 2) is tapped, itemID[2] is reported.
        for (int i = 0; i < cursorVisitReasons.getCount(); i++) {
            cursorVisitReasons.moveToPosition(i);
            textVisits[i] = cursorVisitReasons.getString(resTextFieldId);
            itemID[i] = cursorVisitReasons.getString(resIDTextFieldId);
            itemsVisitReasons.add(cursorVisitReasons.getString(resTextFieldId));
        }
        // The cursor can be closed here because the callbacks below read only the copied arrays
        // and list.
        cursorVisitReasons.close();

        pos=-1;
        new MaterialDialog.Builder(context)
                .title(context.getResources().getString(R.string.visit_warning_reason))
                .items(itemsVisitReasons)
                .negativeText(context.getString(R.string.camcel_visPrea))
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                                               @Override
                                               public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                                   //The index of the selected item. If you need the string item use text.toString();

                                                   if (resultListener != null){
                                                       pos = which;
                                                       // A negative index makes a warning dialog appear,
                                                       // and the list dialog stays open because the dismiss
                                                       // check below fails.
                                                       if (pos < 0){
                                                           CustomDialog.show(context ,
                                                                   context.getResources().getString(R.string.message_box_warning),
                                                                   context.getResources().getString(R.string.visit_select_reason_type));
                                                       }else
                                                           resultListener.onVisitEndReasonSelected(itemID[pos]);
                                                   }
                                                   // With autoDismiss(false) the dialog closes only
                                                   // here or from the negative button: a valid index
                                                   // closes it, and so does a missing listener, which
                                                   // otherwise would leave nothing to react to a tap.
                                                   if (which >= 0 || resultListener == null) dialog.dismiss();
                                                   return true;
                                               }
                                           }
                )
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .autoDismiss(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Cancelling closes the dialog without calling the listener, so the caller
                        // gets no result at all.
                        dialog.dismiss();
                    }
                })
                .positiveText(context.getString(R.string.accept_visit_reas))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                    }
                }).show();
    }


    /**
     * Receives the ID column value of the chosen reason as a string, not its display name.
     */
    public  interface  SelectVisitCancelReasonsDialogListener{
        public abstract void onVisitEndReasonSelected(String selectedItem);
    }

}
