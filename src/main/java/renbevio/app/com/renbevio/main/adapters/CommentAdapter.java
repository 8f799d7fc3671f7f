/*
 * Shows a list of strings as rows of one layout, putting each string into the row's textComment
 * view. A row whose text equals the other_reas_comments string is drawn in the accent color and
 * every other row in black_de. The list passed in is kept both by the ArrayAdapter base, which
 * supplies the count, and in names, which getView reads.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import renbevio.app.com.renbevio.R;

import java.util.List;

/**
 * Список причин и комментариев; пункт «другая причина» выделяется цветом.
 */

public class CommentAdapter extends ArrayAdapter<String> {
    private final Context context;
    private final int layoutResourceId;
    private final List<String> names;


    public CommentAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        // This is the same list object the base adapter holds, so getNames, getCount and getView
        // agree as long as the list is changed in place.
        this.names = objects;
        this.context = context;
        this.layoutResourceId = resource;
    }

    public List<String> getNames() {
        return names;
    }


    @Override
    public int getCount() {
        return super.getCount();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // A new row is inflated only when no recycled view is offered; if the inflater service
            // is null, convertView stays null and null is returned.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (inflater != null) {
                    convertView = inflater.inflate(layoutResourceId, parent, false);
                }
            }
            if (convertView != null) {
                TextView textView = convertView.findViewById(R.id.textComment);
                // An empty list leaves the row's text and color as they were.
                if (names.size() != 0) {
                    textView.setText(names.get(position));
                    // The color is set in both branches because a recycled row keeps whatever
                    // color it last had.
                    if (names.get(position).equals(context.getString(R.string.other_reas_comments))) {
                        textView.setTextColor(context.getResources().getColor(R.color.accent));
                    } else {
                        textView.setTextColor(context.getResources().getColor(R.color.black_de));
                    }
                }
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

}
