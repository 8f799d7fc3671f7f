/*
 * Shows one camera option as a title and a spinner. setOption must be called first; onCameraOpened
 * then fills the spinner with the values the open camera allows and selects the current one. When
 * the user picks a value it goes to the Callback, and the spinner goes back to the last accepted
 * value when the callback returns false. The values list and its labels are kept in step by index.
 */
package renbevio.app.com.renbevio.main.camera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;

import renbevio.app.com.renbevio.databinding.OptionViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the camera settings sheet: the option's name and a spinner of the values the open
 * camera supports. Picking a value asks the Callback to apply it; when the callback refuses, the
 * spinner goes back to the camera's current value.
 */
public class OptionView<T> extends LinearLayout implements AdapterView.OnItemSelectedListener {

    /**
     * Returns true when the value was applied; false makes the spinner go back to the previous
     * choice.
     */
    public interface Callback {
        <T> boolean onValueChanged(Option<T> option, T value, String name);
    }

    private final OptionViewBinding binding;
    private final Spinner spinner;
    /**
     * values and valuesStrings are filled together, so index i of one matches index i of the
     * other.
     */
    private final List<T> values = new ArrayList<>();
    private final List<String> valuesStrings = new ArrayList<>();
    private Option<T> option;
    private Callback callback;
    /**
     * Index of the last accepted value in values; -1 until a camera has filled the list.
     */
    private int selected = -1;

    public OptionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        binding = OptionViewBinding.inflate(LayoutInflater.from(context), this);
        spinner = new Spinner(context, Spinner.MODE_DROPDOWN);
        binding.content.addView(spinner);
    }

    public void setHasDivider(boolean hasDivider) {
        binding.divider.setVisibility(hasDivider ? View.VISIBLE : View.GONE);
    }

    public void setOption(Option<T> option, Callback callback) {
        this.option = option;
        this.callback = callback;
        binding.title.setText(option.getName());
    }

    /**
     * Fills the spinner with the values the camera supports and selects the current one.
     */
    public void onCameraOpened(CameraView view, CameraOptions options) {
        // Both lists are rebuilt on each camera open, since another camera may allow other values.
        values.clear();
        valuesStrings.clear();
        values.addAll(option.getAll(view, options));
        for (T value : values) valuesStrings.add(option.toString(value));

        T current = option.get(view);
        // Found with equals; when the current value is not in the list, the first entry is shown
        // instead even though it was not applied.
        selected = values.indexOf(current);
        if (selected < 0 && !values.isEmpty()) selected = 0;
        // The listener is removed while the adapter and selection are set, so filling the spinner
        // does not reach the callback.
        spinner.setOnItemSelectedListener(null);
        spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, valuesStrings));
        if (selected >= 0) spinner.setSelection(selected, false);
        // Set last, so only later user choices call onItemSelected.
        spinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Picking the shown value again does nothing, and so does the call that follows the reset
        // below.
        if (position == selected) return;
        T value = values.get(position);
        if (callback.onValueChanged(option, value, valuesStrings.get(position))) {
            selected = position;
        } else if (selected >= 0) {
            spinner.setSelection(selected, false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
