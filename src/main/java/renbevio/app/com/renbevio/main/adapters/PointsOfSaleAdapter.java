/*
 * Shows a route of points of sale as numbered RecyclerView rows with name, attributes, address and
 * planned visit time. Binding also fills missing timing values on the PointsOfSale objects
 * themselves, so the list is changed by being shown. Tapping a row opens PointsMenuInfoActivity
 * and tapping the map icon opens MapsActivity, both for that row's point; the shared clicked flag
 * lets only the first row tap through until the owner calls setClicked(false). A preference read
 * once in the constructor decides whether a client name is appended to each point's name.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.MapsActivity;
import renbevio.app.com.renbevio.main.activities.PointsMenuInfoActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.AttributesForMK;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Clients;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.LinkedList;
import java.util.List;

public class PointsOfSaleAdapter extends RecyclerView.Adapter<PointsOfSaleAdapter.MyViewHolder> {

    private final LayoutInflater inflater;
    private List<PointsOfSale> addresses;
    /**
     * One-shot guard set by the first row tap and not cleared inside this class; volatile, so a
     * value written by another thread is seen here.
     */
    private volatile boolean clicked = false;
    /**
     * Read once from the default shared preferences; if reading fails it stays false and names are
     * shown without a client.
     */
    private boolean addClientsToName = false;

    public PointsOfSaleAdapter(Context ctx, LinkedList<PointsOfSale> addresses) {
        this.inflater = LayoutInflater.from(ctx);
        SharedPreferences shPref;
        try {
            shPref = PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext());
            this.addClientsToName = shPref.getBoolean(RenbevioContext.getInstance().getContext().getString(R.string.preference_key_show_clients_tt), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.addresses = addresses;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.route_item_new, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        try {
            PointsOfSale currentAddress = addresses.get(position);
            // When enabled, the name of the first client found for the point's external id is
            // appended in parentheses; a point with no clients keeps its plain name.
            if (addClientsToName) {
                List<Clients> clients = Clients.getAllClientsByTTExt(currentAddress.getExtID());
                String clientName = (clients.size() > 0 ? " (Клиент" + " \u2500 " + clients.get(0).getName() + ")" : "");
                holder.nameClient.setText(String.format("%s%s", currentAddress.getName(), clientName));
            } else {
                holder.nameClient.setText(currentAddress.getName());
            }

            String attributes = AttributesForMK.getAttribsByPointID(currentAddress.getExtID());
            // Empty or null attributes hide the view, which also clears any value left from the
            // row this holder showed before.
            if (TextUtils.isEmpty(attributes)) {
                holder.tt_attributes.setVisibility(View.GONE);
            } else {
                holder.tt_attributes.setText(attributes);
                holder.tt_attributes.setVisibility(View.VISIBLE);
            }

            // An empty street address falls back to the four address parts joined with ", "; a
            // null street address throws, and the outer catch prints it and leaves the rest of the
            // row unbound.
            holder.address.setText((currentAddress.getStreetAddress().equals("") ? currentAddress.getAddress_1() + ", " + currentAddress.getAddress_2() + ", " + currentAddress.getAddress_3() + ", " + currentAddress.getAddress_4() : currentAddress.getStreetAddress()));
            // Rows are numbered from 1, so position 0 shows 1.
            holder.number.setText(String.valueOf(position + 1));

            // Missing departure and arrival times are filled from the recommended end and start
            // times and written back to the item, so later binds find them set.
            if (TextUtils.isEmpty(currentAddress.getDepartureTime())) {
                currentAddress.setDepartureTime(currentAddress.getRecTimeEnd());
            }

            if (TextUtils.isEmpty(currentAddress.getArrivalTime())) {
                currentAddress.setArrivalTime(currentAddress.getRecTimeBeg());
            }

            // A time on point of 0 or 15 is replaced by the item's time-in-TT value, so an item
            // holding 15 with a time-in-TT of 30 shows and keeps 30.
            if (currentAddress.getTimeOnPoint() == 0 || currentAddress.getTimeOnPoint() == 15) {
                currentAddress.setTimeOnPoint(currentAddress.getTimeInTT());
            }

            // Produces text such as "09:00 - 09:30 / 30 " followed by the R.string.min label.
            holder.tt_RecTime.setText(String.format("%s - %s / %d %s", currentAddress.getArrivalTime(), currentAddress.getDepartureTime(), currentAddress.getTimeOnPoint(), RenbevioContext.getInstance().getContext().getString(R.string.min)));
            holder.layout_clicker.setOnClickListener(v -> {
                // The first tap on any row sets clicked, so later taps on every row are ignored
                // until setClicked(false) is called, which keeps a double tap from starting the
                // activity twice.
                if (!clicked) {
                    clicked = true;
                    try {
                        // Started from the RenbevioContext context; the point is passed as the
                        // PointOfSaleItem extra, with OrderActive true and FromVisit false.
                        Intent intent = new Intent(RenbevioContext.getInstance().getContext(), PointsMenuInfoActivity.class);
                        intent.putExtra("PointOfSaleItem", getAddress(position));
                        intent.putExtra("OrderActive", true);
                        intent.putExtra("FromVisit", false);
                        RenbevioContext.getInstance().getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The map tap has no clicked guard; it opens the map for this point with starting a
            // visit turned off.
            holder.tt_map_indicator.setOnClickListener(v -> {
                try {
                    Intent intent = new Intent(RenbevioContext.getInstance().getContext(), MapsActivity.class);
                    intent.putExtra(MapsActivity.ALLOW_START_VISIT, false);
                    intent.putExtra(MapsActivity.POS_ID, getAddress(position));
                    RenbevioContext.getInstance().getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    /**
     * Reads the list when a tap happens, using the position captured when the row was bound.
     */
    private PointsOfSale getAddress(int position) {
        return addresses.get(position);
    }

    /**
     * Lets the owner see whether a row tap has gone through since the last reset.
     */
    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        final TextView nameClient;
        final TextView address;
        final TextView number;
        final TextView tt_attributes;
        final TextView tt_RecTime;
        final ImageView tt_map_indicator;
        final LinearLayout layout_clicker;

        final View line_top;
        final View line_bot;

        /**
         * Child views are looked up once when the holder is created and reused on every bind.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            this.line_top = itemView.findViewById(R.id.line_1_steps);
            this.line_bot = itemView.findViewById(R.id.line_2_steps);
            this.layout_clicker = itemView.findViewById(R.id.tt_layout_clicker);
            this.tt_RecTime = itemView.findViewById(R.id.tt_RecTime);
            this.tt_attributes = itemView.findViewById(R.id.tt_attributes);
            this.nameClient = itemView.findViewById(R.id.tt_client);
            this.address = itemView.findViewById(R.id.tt_adress);
            this.number = itemView.findViewById(R.id.tt_number);
            this.tt_map_indicator = itemView.findViewById(R.id.tt_map_indicator);
        }
    }
}
