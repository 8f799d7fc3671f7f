/*
 * Lets the user pick a period (today or all) and which of four document types to show, by editing
 * a Filter object that the caller owns. The controls are filled from that filter when the view is
 * created. Apply copies the controls back into the same instance and then calls onApply, so the
 * caller reads the new values from its own reference, not from a return value. Cancel only calls
 * onCancel and leaves the filter as it was. Either button closes the dialog.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import renbevio.app.com.renbevio.R;

public class ExecutedDocumentsFilterDialog extends DialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private View v;
    private RadioButton rbPeriodToday;
    private RadioButton rbPeriodAll;
    private CheckBox cbDocTypeClaim;
    private CheckBox cbDocTypePayment;
    private  CheckBox cbDocTypeRemnants;
    private  CheckBox cbDocTypeReturns;


    private OnAction onAction;

    private Filter filter;


    /**
     * Keeps the given filter by reference. onAction may be null; clicks then still update the
     * filter and close the dialog but notify no one.
     */
    public ExecutedDocumentsFilterDialog(OnAction onAction, Filter filter) {
        super();
        this.filter = filter;
        this.onAction = onAction;

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       // Inflated without a parent; DialogFragment places the returned view inside its dialog
       // window.
       v = inflater.inflate(R.layout.dialog_executed_documents_filter, null);

        TextView textDialogTitle = v.findViewById(R.id.textDialogTitle);
        textDialogTitle.setText(getString(R.string.documents_dialog_filter_title));

        rbPeriodToday = v.findViewById(R.id.rbPeriodToday);
        rbPeriodAll = v.findViewById(R.id.rbPeriodAll);
        cbDocTypeClaim = v.findViewById(R.id.cbDocTypeClaim);
        cbDocTypePayment = v.findViewById(R.id.cbDocTypePayment);
        cbDocTypeRemnants = v.findViewById(R.id.cbDocTypeRemnants);
        cbDocTypeReturns = v.findViewById(R.id.cbDocTypeReturns);

        v.findViewById(R.id.tvButtonCancel).setOnClickListener(this);
        v.findViewById(R.id.tvButtonApply).setOnClickListener(this);


        // Each radio is checked only when the period equals its constant, so a period value other
        // than the two constants leaves both unchecked.
        rbPeriodToday.setChecked(filter.period == Filter.FILTER_TODAY);
        rbPeriodAll.setChecked(filter.period == Filter.FILTER_ALL);

        // The Claim checkbox is bound to docTypeOrder; the other three map to the fields with
        // matching names.
        cbDocTypeClaim.setChecked(filter.docTypeOrder);
        cbDocTypePayment.setChecked(filter.docTypePayment);
        cbDocTypeRemnants.setChecked(filter.docTypeRemnants);
        cbDocTypeReturns.setChecked(filter.docTypeReturns);


        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is done after super.onStart(), when the dialog's window exists; if there is no
        // dialog, the layout is left alone.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Width is 90% of the shorter screen side, so it is the same in portrait and
            // landscape: a 1080x1920 screen gives min 1080, and 1080 * 0.9 = 972 px after the int
            // cast. Height follows the content.
            dialog.getWindow().setLayout((int) (getMinWidthValue(getActivity()) * 0.9F), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Reads the activity's default display and returns the smaller of its pixel height and width;
     * the activity must be non-null.
     */
    public static int getMinWidthValue(Activity pActivity) {
        final Display defaultDisplay = pActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        return Math.min(metrics.heightPixels, metrics.widthPixels);
    }

    @Override
    public void onClick(View v) {

        switch(v.getId()){
            case R.id.tvButtonApply:
                // If neither radio is checked, the period keeps its previous value.
                if(rbPeriodToday.isChecked()){
                    filter.period = Filter.FILTER_TODAY;
                } else if (rbPeriodAll.isChecked()){
                    filter.period = Filter.FILTER_ALL;
                }
                // Checkbox states are written into the shared filter before onApply, so the
                // callback already sees the new values.
                filter.docTypeOrder = cbDocTypeClaim.isChecked();
                filter.docTypePayment = cbDocTypePayment.isChecked();
                filter.docTypeRemnants = cbDocTypeRemnants.isChecked();
                filter.docTypeReturns = cbDocTypeReturns.isChecked();

                if(onAction != null) onAction.onApply();
                break;
            case R.id.tvButtonCancel:
                if(onAction != null) onAction.onCancel();
                break;
        }
        // Runs after either branch and for any other view id routed here, so every handled click
        // closes the dialog.
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }


    /**
     * A plain mutable holder shared by the caller and the dialog; a new instance means period
     * today with all four document types on.
     */
    public static class Filter{
        public static final int FILTER_TODAY = 0;
        public static final int FILTER_ALL = 1;
        public int period = FILTER_TODAY;

        public boolean docTypeOrder = true;
        public boolean docTypePayment = true;
        public  boolean docTypeRemnants = true;
        public  boolean docTypeReturns = true;

    }

    public interface OnAction{
        void onApply();
        void onCancel();
    }

    /**
     * Uses the class's simple name as the fragment tag.
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, getClass().getSimpleName());
    }

}
