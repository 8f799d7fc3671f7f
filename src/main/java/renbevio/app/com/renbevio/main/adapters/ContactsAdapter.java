/*
 * Shows the contacts of a Contacts.ContactsList as item_contact rows, each with the contact's FIO
 * and, when present, the phone in parentheses. Rows with a phone are handed to
 * SalesPointsByOrderActivity.setPhoneCaller along with that phone and name. Rows without a phone
 * get empty phone text and no click listener. The inflater is fetched once in the constructor and
 * reused for every row.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.SalesPointsByOrderActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts;

/**
 * Адаптер для контактов
 */
public class ContactsAdapter extends BaseAdapter {


    private final Contacts.ContactsList clients;

    private LayoutInflater lInflater;

    /**
     * The constructor is package-private, so only classes in this package can create the adapter.
     */
    ContactsAdapter(Contacts.ContactsList objects, Context context) {
        this.clients = objects;
        lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return clients.size();
    }

    @Override
    public Object getItem(int i) {
        return clients.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the contact object's hashCode, not its position in the list.
        return clients.get(i).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            if (convertView == null) {
                if (lInflater != null) {
                    convertView = lInflater.inflate(R.layout.item_contact, parent, false);
                }
            }
            if (convertView != null) {
                TextView txt = convertView.findViewById(R.id.name_contact);
                txt.setText(clients.get(position).getFIO());

                TextView phone = convertView.findViewById(R.id.phone_numb);
                if (!TextUtils.isEmpty(clients.get(position).getPhone())) {
                    // A phone of 123 is shown as (123).
                    phone.setText(String.format("(%s)", clients.get(position).getPhone()));
                    SalesPointsByOrderActivity.setPhoneCaller(convertView,
                            clients.get(position).getPhone(), clients.get(position).getFIO());
                } else {
                    // Text and listener are cleared because a recycled row may still carry the
                    // previous contact's phone and click handler.
                    phone.setText("");
                    convertView.setOnClickListener(null);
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
