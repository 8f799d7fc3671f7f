/*
 * Shows each string of the list as one spinner row, using platform layouts.
 */
package renbevio.app.com.renbevio.main.dialogs.spinneradapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter over a plain list of names.
 */
public class SpinnerListAdapter extends ArrayAdapter<String> {

    public SpinnerListAdapter(Context context, List<String> names) {
        super(context, android.R.layout.simple_spinner_item, names);
        // The open drop-down list uses its own layout, separate from the closed spinner's
        // simple_spinner_item.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
