package renbevio.app.com.renbevio.main.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.CalculatorBinding;

import java.math.BigDecimal;

import de.congrace.exp4j.ExpressionBuilder;

/**
 * Calculator dialog for entering a quantity. The field starts with the current value; the keys
 * build an arithmetic expression (+, -, *, /), "=" works it out, and OK hands the result to the
 * OnCalcResultListener: an Integer for DataGrid.DATA_TYPE_INTEGER (rounded), a Double for any other
 * type, together with its text and the "apply to all" check. OK does not close the dialog: the
 * listener decides (callers use removeDialog once the value is accepted).
 */
public class DocSaleCalculatorDialog {

    /**
     * The data type code of whole numbers, as DataGrid.DATA_TYPE_INTEGER.
     */
    private static final int DATA_TYPE_INTEGER = 4;

    public interface OnCalcResultListener {
        /**
         * @param value        Integer or Double result, or null when the expression cannot be
         *                     worked out
         * @param text         the result as text (the typed text when it cannot be worked out)
         * @param applyToAll   state of the "apply to all" check box
         */
        void onCalcResult(Object value, String text, boolean applyToAll);
    }

    private OnCalcResultListener calcResultListener;
    private DialogInterface.OnClickListener cancelClickListener;
    private CalculatorBinding binding;
    private int dataType;
    /**
     * While true the shown value is the starting one, and the first digit replaces it.
     */
    private boolean replaceOnInput = true;

    public Dialog onCreate(Activity activity, String title, int iconId, String value, int dataType) {
        return onCreate(activity, title, iconId, value, dataType, 0, false);
    }

    /**
     * @param iconId       dialog icon resource, 0 for none
     * @param value        starting value
     * @param dataType     DataGrid.DATA_TYPE_INTEGER or DATA_TYPE_DOUBLE
     * @param maxLength    longest text the field takes, 0 for no limit
     * @param showApplyToAll shows the "apply to all" check box
     */
    public Dialog onCreate(Activity activity, String title, int iconId, String value, int dataType,
                           int maxLength, boolean showApplyToAll) {
        this.dataType = dataType;
        binding = CalculatorBinding.inflate(activity.getLayoutInflater());
        binding.InputValue.setText(value == null ? "" : value);
        binding.InputValue.setShowSoftInputOnFocus(false);
        if (maxLength > 0)
            binding.InputValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        binding.checkApplyToAll.setVisibility(showApplyToAll ? View.VISIBLE : View.GONE);
        // Whole-number quantities have no decimal point key.
        binding.ButtonPeriod.setVisibility(dataType == DATA_TYPE_INTEGER ? View.INVISIBLE : View.VISIBLE);

        Button[] digits = {binding.Button0, binding.Button1, binding.Button2, binding.Button3, binding.Button4,
                binding.Button5, binding.Button6, binding.Button7, binding.Button8, binding.Button9};
        for (int i = 0; i < digits.length; i++) {
            final String digit = String.valueOf(i);
            digits[i].setOnClickListener(v -> type(digit, true));
        }
        binding.ButtonPeriod.setOnClickListener(v -> type(".", true));
        binding.ButtonPlus.setOnClickListener(v -> type("+", false));
        binding.ButtonMinus.setOnClickListener(v -> type("-", false));
        binding.ButtonMultiply.setOnClickListener(v -> type("*", false));
        binding.ButtonDivide.setOnClickListener(v -> type("/", false));
        binding.ButtonC.setOnClickListener(v -> {
            binding.InputValue.setText("");
            replaceOnInput = false;
        });
        binding.ButtonBackspace.setOnClickListener(v -> {
            String text = getInput();
            if (!text.isEmpty()) setInput(text.substring(0, text.length() - 1));
            replaceOnInput = false;
        });
        binding.ButtonEquals.setOnClickListener(v -> {
            Object result = calculate(getInput());
            if (result != null) {
                setInput(format(result));
                replaceOnInput = true;
            } else {
                binding.InputValue.setError(activity.getString(R.string.doc_sale_exceptionInput));
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (cancelClickListener != null) cancelClickListener.onClick(dialog, which);
                });
        if (iconId != 0) builder.setIcon(iconId);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(v -> submit()));
        return dialog;
    }

    public void setCalcResultListener(OnCalcResultListener listener) {
        this.calcResultListener = listener;
    }

    public void setCancelClickListener(DialogInterface.OnClickListener listener) {
        this.cancelClickListener = listener;
    }

    private void submit() {
        String text = getInput();
        Object result = calculate(text);
        if (calcResultListener != null)
            calcResultListener.onCalcResult(result, result != null ? format(result) : text,
                    binding.checkApplyToAll.isChecked());
    }

    private void type(String key, boolean startsNumber) {
        String text = replaceOnInput && startsNumber ? "" : getInput();
        if (".".equals(key) && (text.isEmpty() || !Character.isDigit(text.charAt(text.length() - 1))))
            key = "0.";
        setInput(text + key);
        replaceOnInput = false;
    }

    /**
     * Works out the expression: an Integer (rounded half up) for whole-number data, otherwise a
     * Double. Null for an empty, unparsable or infinite expression.
     */
    Object calculate(String expression) {
        if (expression == null || expression.trim().isEmpty()) return null;
        try {
            double value = new ExpressionBuilder(expression.replace(',', '.')).build().calculate();
            if (Double.isNaN(value) || Double.isInfinite(value)) return null;
            if (dataType == DATA_TYPE_INTEGER)
                return new BigDecimal(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValueExact();
            return value;
        } catch (Exception e) {
            return null;
        }
    }

    private static String format(Object value) {
        if (value instanceof Double)
            return BigDecimal.valueOf((Double) value).stripTrailingZeros().toPlainString();
        return String.valueOf(value);
    }

    private String getInput() {
        return binding.InputValue.getText().toString();
    }

    private void setInput(String text) {
        binding.InputValue.setText(text);
        binding.InputValue.setSelection(binding.InputValue.getText().length());
    }
}
