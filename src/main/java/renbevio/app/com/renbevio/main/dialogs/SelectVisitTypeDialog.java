/*
 * Lets the user pick one or more visit types and reports the chosen type IDs to a listener. The
 * types are either all types or, with the filter setting on, those whose IDs QuestHeaders returns
 * for the given point of sale. A single available type is reported at once without a dialog.
 * Otherwise a list with a select-all toggle is shown, and the boolean array checkedItems, kept in
 * step by the click handlers, is what the select button reads. In checked mode the list is
 * multiple-choice, types already on the current visit start checked and their rows are disabled
 * after a short delay; dismissing without a confirmed selection calls onCancel.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.Toast;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.VisitTypes;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectVisitTypeDialog {
    public void show(final Context activity, final VisitTypeSelectListener resultListener, final boolean checked, PointsOfSale pos) {
        List<VisitTypes> visittypes;
        /*
         * TypeVersion 2 = Reports
         * */
        final int typeVersion = LocalSettings.getTypeVersion();

        // Filtered types are listed in ascending ID order; an empty ID list falls back to all
        // types.
        if (LocalSettings.isEnableVisitTypeFilter()) {
            visittypes = new VisitTypes.VisitTypesList();
            ArrayList<Integer> visittypeids = QuestHeaders.getVisitTypesExists(pos);
            Collections.sort(visittypeids);
            if (visittypeids.isEmpty()) {
                visittypes = VisitTypes.getAllVisitTypes();
            } else {
                for (int i = 0; i < visittypeids.size(); i++) {
                    VisitTypes vt = VisitTypes.getVistTypeByID(String.valueOf(visittypeids.get(i)));
                    // Lookups that yield a type with a null ID are skipped.
                    if (vt.getID() != null)
                        visittypes.add(vt);
                }
            }
        } else {
            visittypes = VisitTypes.getAllVisitTypes();
        }

        // No types means no dialog and no listener call.
        if (visittypes.isEmpty()) return;
        final int n = visittypes.size();
        final boolean[] checkedItems = new boolean[n];
        final String[] items = new String[n];
        final int ids[] = new int[n];

        // IDs already on the current visit; gathered only in checked mode and empty when there is
        // no current visit.
        final ArrayList<Integer> visitsel = checked ? RenbevioContext.getInstance().getCurrentVisit() != null ? RenbevioContext.getInstance().getCurrentVisit().getVisitTypeIds() : new ArrayList<>() : new ArrayList<>();

        for (int i = 0; i < visittypes.size(); i++) {
            // Each type ID must parse as an integer; ids, items and checkedItems share indices
            // with visittypes.
            ids[i] = Integer.parseInt(visittypes.get(i).getID());
            items[i] = visittypes.get(i).getName();
        }
        // A single type is reported straight away with layout false after a toast, so onCancel is
        // never called on this path.
        if (n == 1) {
            if (resultListener != null) {
                Toast.makeText(activity, activity.getString(R.string.only_one_type_visit), Toast.LENGTH_SHORT).show();
                ArrayList<Integer> arrayList = new ArrayList<>();
                arrayList.add(Integer.parseInt(visittypes.get(0).getID()));
                resultListener.onVisitTypeSelected(arrayList, false);
            }
        } else {
            final ArrayAdapter<String> adapter;

            adapter = new ArrayAdapter<>(activity, R.layout.dialog_singlechoice, items);
            View v = LayoutInflater.from(activity).inflate(R.layout.dlglay, null);
            final ListView lv = v.findViewById(R.id.lvMain);
            final CheckedTextView selectAll = v.findViewById(R.id.chekerss);
            // Report mode (typeVersion 2) uses report wording; checked mode sets the label again,
            // picking report or visit wording.
            if (typeVersion == 2) {
                selectAll.setText(activity.getString(R.string.add_all_report_types));
            }
            if (checked) {
                if (typeVersion == 2)
                    selectAll.setText(activity.getString(R.string.add_all_report_types));
                else
                    selectAll.setText(activity.getString(R.string.add_all_vis_types));
            }

            // checkedItems mirrors the check state and is the only thing read on confirm. In checked
            // mode only enabled rows change, and they change through setItemChecked because the list
            // is in multiple-choice mode. Otherwise the row views are checked directly.
            selectAll.setOnClickListener(v12 -> {
                // Flips the select-all box first, then copies its new state to each row.
                selectAll.setChecked(!selectAll.isChecked());

                for (int resetPos = 0; resetPos < items.length; resetPos++) {
                    try {
                        CheckedTextView ctv = (CheckedTextView) getViewByPosition(resetPos, lv);
                        if (ctv != null) {
                            if (!checked) {
                                ctv.setChecked(selectAll.isChecked());
                                checkedItems[resetPos] = selectAll.isChecked();
                            } else {
                                // Disabled rows, the types already on the visit, keep their state.
                                if (ctv.isEnabled()) {
                                    lv.setItemChecked(resetPos, selectAll.isChecked());
                                    checkedItems[resetPos] = selectAll.isChecked();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            lv.setOnItemClickListener((parent, clickedView, position, id) -> {
                if (resultListener != null) {
                    // In multiple-choice mode the ListView toggles the row before this listener
                    // runs, so its state is just copied; any click clears select-all.
                    if (checked) {
                        CheckedTextView chkitem = (CheckedTextView) clickedView;
                        checkedItems[position] = (chkitem.isChecked());
                        selectAll.setChecked(false);
                    } else {
                        CheckedTextView chkitem =  ((CheckedTextView) clickedView);

                        // Without a choice mode the row is toggled by hand; only unchecking clears
                        // select-all.
                        if (!chkitem.isChecked()) {
                            chkitem.setChecked(true);
                            checkedItems[position] = true;
                        }
                        else {
                            chkitem.setChecked(false);
                            checkedItems[position] = false;
                            selectAll.setChecked(false);
                        }
                    }
                }
            });
            lv.setAdapter(adapter);
            if (checked) {
                // The list then owns row check states; types already on the visit are pre-checked
                // in both the list and checkedItems, so they count on confirm.
                lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                for (int i = 0; i < visittypes.size(); i++) {
                    if (visitsel.contains(ids[i])) {
                        try {
                            lv.setItemChecked(i, true);
                            checkedItems[i] = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // One-element array so the lambdas can set it; tells the dismiss listener whether the
            // dialog closed by confirming.
            final boolean confirmedSelection[] = new boolean[1];

            final MaterialDialog mDlg = new MaterialDialog(activity).setTitle(typeVersion == 2 ? R.string.report_select_report_type_title : R.string.visit_select_visit_type_title).setContentView(v);
            MaterialDialog.setListViewHeightBasedOnChildren(lv);
            mDlg.setPositiveButton(activity.getResources().getString(R.string.select), v1 -> {
                ArrayList<Integer> selectedItems = new ArrayList<>();
                boolean hasSelection = false;

                // Collects IDs of checked positions in list order, e.g. checkedItems {true, false,
                // true} with ids {4, 7, 9} gives [4, 9].
                for (int i = 0; i < checkedItems.length; i++) {
                    if (checkedItems[i]) {
                        selectedItems.add(ids[i]);
                        hasSelection = true;
                    }
                }

                // With nothing checked a warning appears and the dialog stays open; report mode
                // uses the reason-type text.
                if (!hasSelection) {
                    CustomDialog.show(activity, activity.getResources().getString(R.string.message_box_warning), activity.getResources().getString(typeVersion == 2 ? R.string.visit_select_reason_type : R.string.visit_select_visit_type));
                } else {
                    if (resultListener != null)
                        resultListener.onVisitTypeSelected(selectedItems, true);
                    // Set before dismiss so the dismiss listener sees a confirmed selection and
                    // skips onCancel.
                    confirmedSelection[0] = true;
                    mDlg.dismiss();
                }
            });
            mDlg.setOnDismissListener((dialogInterface) -> {
                if (!confirmedSelection[0] && resultListener != null) resultListener.onCancel();
            });
            mDlg.show();

            lv.setDividerHeight(0);
            lv.setVerticalScrollBarEnabled(false);

            // Runs 50 ms after show to give the list time to create row views, then disables rows
            // of types already on the visit so they cannot be unchecked; an off-screen position
            // yields a fresh view, which leaves its real row enabled.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (checked) {
                    for (int i = 0; i < n; i++) {
                        if (visitsel.contains(ids[i])) {
                            try {
                                CheckedTextView ctv = (CheckedTextView) getViewByPosition(i, lv);
                                if (ctv != null) {
                                    ctv.setEnabled(false);
                                    ctv.setClickable(false);
                                    ctv.setOnClickListener(null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }, 50);
        }
    }

    /**
     * A visible position returns its on-screen child; any other gets a new, unattached view from
     * the adapter.
     */
    private View getViewByPosition(int pos, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (pos < firstListItemPosition || pos > lastListItemPosition) {
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    public interface VisitTypeSelectListener {
        /**
         * layout is false for the single-type shortcut and true for a choice made in the dialog.
         */
        void onVisitTypeSelected(ArrayList<Integer> VisitTypeIDs, boolean layout);

        /**
         * Called when the dialog is dismissed without a confirmed selection.
         */
        void onCancel();
    }

}
