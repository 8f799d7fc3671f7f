/*
 * Shows a single-choice dialog of visit end reasons read from the VisitEndReasons table and hands
 * the chosen reason's ID to a listener on OK. Names and IDs are loaded into the adapter and a
 * parallel array by row position, so a list position maps straight to an ID. The static pos field
 * carries the selected position from the list's click handler to the OK handler. Check marks are
 * set by hand through getViewByPosition, and the dialog is made non-cancellable, with OK warning
 * instead of closing until a row is chosen.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.concurrent.atomic.AtomicReferenceArray;

public class SelectVisitEndReasonsDialog {
    /**
     * Selected position, -1 for none; static, so it is reset on each show.
     */
    private static int pos = -1;

    public static void show(final Context activity, final VisitEndReasonSelectListener resultListener) {
        // Creating and Building the Dialog
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.dialog_singlechoice);
        // No dialog is shown when the query returns no cursor or no rows; an empty cursor is
        // closed first.
        final Cursor c = Db.getInstance().selectSQL("SELECT ID, Name FROM VisitEndReasons");
        final AtomicReferenceArray<CharSequence> visitEndString;
        if (c == null || c.getCount() == 0) {
            if (c != null) {
                c.close();
            }
            return;
        } else {
            visitEndString = new AtomicReferenceArray<>(new CharSequence[c.getCount()]);
            final String[] ids = new String[c.getCount()];
            final int cName = c.getColumnIndex("Name");
            final int cId = c.getColumnIndex("ID");
            for (int i = 0; i < c.getCount(); i++) {
                c.moveToPosition(i);
                visitEndString.set(i, c.getString(cName));
                // ids[i] and adapter row i come from the same cursor row.
                ids[i] = c.getString(cId);
                adapter.add(c.getString(cName));
            }
            c.close();
            // Cleared after loading so a selection from an earlier dialog does not carry over.
            pos = -1;

            final ListView lv = new ListView(activity);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (resultListener != null) {
                        try {
                            // Unchecks every row and then checks the tapped one, giving
                            // single-choice behaviour by hand; nothing is recorded when no
                            // listener was given.
                            for (int resetPos = 0; resetPos < lv.getCount(); resetPos++) {
                                ((CheckedTextView)getViewByPosition(resetPos, lv)).setChecked(false);
                            }
                            ((CheckedTextView)getViewByPosition(position, lv)).setChecked(true);
                            pos = position;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            lv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final float scale = activity.getResources().getDisplayMetrics().density;
            // Converts 6dp to pixels, e.g. density 2.0 gives (int)(12.5) = 12.
            final int pad = (int) (6 * scale + 0.5f);
            lv.setPadding(0, pad, 0, pad);
            lv.setDividerHeight(0);

            lv.setAdapter(adapter);
            MaterialDialog mDlg = new MaterialDialog(activity).setTitle(activity.getResources().getString(R.string.visit_warning_no_docs)).setContentView(lv);
            mDlg.setPositiveButton(activity.getResources().getString(R.string.dialog_base_ok), v -> {
                // Without a chosen row OK shows a warning and the dialog stays open; otherwise it
                // closes and reports the ID at pos.
                if (pos < 0) {
                    CustomDialog.show(activity, activity.getResources().getString(R.string.message_box_warning), activity.getResources().getString(R.string.visit_select_reason_type));
                } else {
                    mDlg.dismiss();
                    resultListener.onVisitEndReasonSelected(ids[pos]);
                }
            });
            mDlg.show();
            // Set after show, so back presses and outside taps do not close the dialog.
            mDlg.getmAlertDialog().setCancelable(false);
        }
    }

    /**
     * Returns the on-screen child for a visible position, e.g. with first visible 3 and 5
     * children, position 4 is child 1; outside 3..7 the adapter builds a fresh view that is not on
     * screen.
     */
    private static View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (pos < firstListItemPosition || pos > lastListItemPosition) {
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    public interface VisitEndReasonSelectListener {
        void onVisitEndReasonSelected(String id);
    }

}
