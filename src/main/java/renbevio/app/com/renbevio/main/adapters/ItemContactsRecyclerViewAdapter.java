/*
 * Lists contacts in a RecyclerView, one contact_list_item row per entry of a
 * Contacts.ContactsList, showing name, position, phone, e-mail and comments. The list is kept by
 * reference and read by position on every bind, so the row count always follows its current size.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts;

public class ItemContactsRecyclerViewAdapter extends RecyclerView.Adapter<ItemContactsRecyclerViewAdapter.ViewHolder> {

    private final Contacts.ContactsList mValues;

    public ItemContactsRecyclerViewAdapter(Contacts.ContactsList items) {
        mValues = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.textPerson.setText(mValues.get(position).getFIO());
        holder.textPosition.setText(mValues.get(position).getPosition());
        // String.valueOf turns phone, e-mail and comments into text; if one of them is a null
        // object reference it appears as the literal text null instead of an empty field.
        holder.textPhone1.setText(String.valueOf(mValues.get(position).getPhone()));
        holder.textMail.setText(String.valueOf(mValues.get(position).getEmail()));
        holder.textComments.setText(String.valueOf(mValues.get(position).getComments()));
        // A new listener is set on each bind, replacing whatever a recycled row carried before.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textPerson;
        final TextView textPosition;
        final TextView textPhone1;
        final TextView textMail;
        final TextView textComments;
        final View mView;

        /**
         * Child views are found once here; mView keeps the row root so onBindViewHolder can attach
         * the click listener to the whole row.
         */
        ViewHolder(View view) {
            super(view);
            textPerson = view.findViewById(R.id.textPerson);
            textPosition = view.findViewById(R.id.textPosition);
            textPhone1 = view.findViewById(R.id.textPhone1);
            textMail = view.findViewById(R.id.textMail);
            textComments = view.findViewById(R.id.textComments);
            mView = view;
        }
    }
}
