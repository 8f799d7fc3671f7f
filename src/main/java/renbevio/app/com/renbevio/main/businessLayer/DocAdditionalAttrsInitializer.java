/*
 * Builds an editing form in a LinearLayout from a list of DocumentAttributes, with all the work
 * done in the constructor. It clears the container, then for each attribute adds a label and one
 * input chosen by answer format and value options. Inputs are prefilled from the map of selected
 * values, keyed by attribute id. Each input reports its edits through OnAttributeChanged as the
 * attribute id and the new value as a string.
 */
package renbevio.app.com.renbevio.main.businessLayer;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Puts one field for each additional attribute of a document into the container: a check box
 * for a yes/no attribute, a list for an attribute with value options, else a text field typed
 * by the answer format. The values already chosen are shown, and each change goes to the
 * listener as (attribute id, new value).
 */
public class DocAdditionalAttrsInitializer {

    /**
     * The answer formats of table AnswerFormats.
     */
    public enum AdditionalAnswerFormat {
        /**
         * Each constant holds the id string compared with getAnswerFormatId(). TEXT has no branch
         * of its own and gets the plain text field.
         */
        BOOLEAN("1"), DATE("2"), PERCENT("3"), TEXT("4"), DECIMAL("5"), INTEGER("6");

        public final String formatId;

        AdditionalAnswerFormat(String formatId) {
            this.formatId = formatId;
        }

        public String getFormatId() {
            return formatId;
        }
    }

    /**
     * Called on every change. A check box sends "1" or "0", a list sends the option text ("" for
     * the blank first entry), and a text field sends its whole current text.
     */
    public interface OnAttributeChanged {
        void onChanged(String attributeId, String value);
    }

    public DocAdditionalAttrsInitializer(LinearLayout container, List<DocumentAttributes> attributes,
                                         Map<String, String> selected, OnAttributeChanged listener) {
        // Clearing first lets the form be rebuilt on the same container without stacking old
        // fields; a null attribute list then leaves it empty.
        container.removeAllViews();
        if (attributes == null) return;
        Context context = container.getContext();
        for (DocumentAttributes attr : attributes) {
            // A null map means no input is prefilled.
            String value = selected == null ? null : selected.get(attr.getId());
            TextView label = new TextView(context);
            label.setText(attr.getMobileName());
            container.addView(label);
            // The boolean format is tested before value options, so a boolean attribute gets a
            // check box even when it also has options.
            if (AdditionalAnswerFormat.BOOLEAN.formatId.equals(attr.getAnswerFormatId())) {
                CheckBox checkBox = new CheckBox(context);
                // Only the exact value "1" checks the box; null, "0" or any other text leaves it
                // unchecked.
                checkBox.setChecked("1".equals(value));
                checkBox.setOnCheckedChangeListener((b, checked) -> listener.onChanged(attr.getId(), checked ? "1" : "0"));
                container.addView(checkBox);
            } else if (!TextUtils.isEmpty(attr.getValueOptions())) {
                List<String> options = new ArrayList<>();
                // The blank first entry stands for no choice. The options come from splitting on
                // ";", so "A;B" gives ["", "A", "B"].
                options.add("");
                options.addAll(Arrays.asList(attr.getValueOptions().split(";")));
                Spinner spinner = new Spinner(context);
                spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, options));
                // A stored value that is not among the options leaves the blank entry selected.
                if (value != null && options.contains(value)) spinner.setSelection(options.indexOf(value));
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        listener.onChanged(attr.getId(), options.get(position));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                container.addView(spinner);
            } else {
                EditText editText = new EditText(context);
                String format = attr.getAnswerFormatId();
                // INTEGER gets number keys only, DECIMAL and PERCENT also allow a decimal point,
                // and DATE gets a date keyboard. TEXT and any other format keep the default text
                // input.
                if (AdditionalAnswerFormat.INTEGER.formatId.equals(format)) {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (AdditionalAnswerFormat.DECIMAL.formatId.equals(format) || AdditionalAnswerFormat.PERCENT.formatId.equals(format)) {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else if (AdditionalAnswerFormat.DATE.formatId.equals(format)) {
                    editText.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
                }
                // The text is set before the watcher is attached, so prefilling does not report a
                // change.
                if (value != null) editText.setText(value);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Fires after each edit with the whole text, not only when editing ends.
                        listener.onChanged(attr.getId(), s.toString());
                    }
                });
                container.addView(editText);
            }
        }
    }
}
