/*
 * Lists points of sale for selection, each row with a checkbox, an optional client name, the
 * point's attributes and a map button. The number of points that can be picked is 5 minus
 * SalerRoutes.getAddPointsCount(), fixed when the adapter is built. Checking a row adds the point
 * to the activity's selected list and sets its selected flag; unchecking reverses both. The onBind
 * and isRefresh flags decide when all rows are refreshed and when the activity's add-all checkbox
 * is enabled. Because getItemViewType returns the position, the listeners in onCreateViewHolder
 * use the view type as the list index, while onBindViewHolder fills the text.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.AddPointActivity;
import renbevio.app.com.renbevio.main.activities.MapsActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.AttributesForMK;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Clients;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.LinkedList;
import java.util.List;

public class AddPointsOfSaleAdapter extends RecyclerView.Adapter<AddPointsOfSaleAdapter.MyViewHolder> {

    private final Context cnx;
    private final boolean addClientsToName;
    private final LayoutInflater inflater;
    private final AddPointActivity pointActivity;
    /**
     * Remaining picks: with 2 points already counted, 5 - 2 = 3. With 5 or more it is 0 or
     * negative, so row taps never check anything.
     */
    private int maxpoints;

    private List<PointsOfSale> sale_points;

    private boolean isRefresh = false;
    private boolean onBind;

    /**
     * Replaces the list without notifying the adapter.
     */
    public void setAddresses(List<PointsOfSale> addresses) {
        sale_points = addresses;
    }

    public AddPointsOfSaleAdapter(final AddPointActivity pointAct, LinkedList<PointsOfSale> addresses) {

        inflater = LayoutInflater.from(pointAct);
        pointActivity = pointAct;
        this.cnx = pointAct;
        // Read once, when the adapter is built; a later change to the preference takes effect only
        // with a new adapter.
        addClientsToName = PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext()).getBoolean(RenbevioContext.getInstance().getContext().getString(R.string.preference_key_show_clients_tt), false);

        sale_points = addresses;

        maxpoints = 5 - SalerRoutes.getAddPointsCount();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View view = inflater.inflate(R.layout.route_item_add, parent, false);

        final MyViewHolder holder = new MyViewHolder(view);


        // A row tap only checks the box, never unchecks it, and does nothing once the selection is
        // at maxpoints; unchecking goes through the checkbox itself.
        holder.layout_clicker.setOnClickListener(v -> {
            if (pointActivity.getSelectedAdr().size() < maxpoints) {
                holder.checkBox.setChecked(true);
            }
        });

        holder.checkBox.setOnCheckedChangeListener((buttonView, state) -> {
            try {
                if (state) {
                    // contains keeps the same point from being added twice.
                    if (!pointActivity.getSelectedAdr().contains(sale_points.get(viewType))) {
                        pointActivity.getSelectedAdr().add(sale_points.get(viewType));
                        sale_points.get(viewType).setSelected(true);
                    }

                } else {
                    sale_points.get(viewType).setSelected(false);
                    holder.checkBox.setChecked(false);

                    pointActivity.getSelectedAdr().remove(sale_points.get(viewType));
                    // After the cap was hit, the first uncheck refreshes all rows so
                    // onBindViewHolder can enable their checkboxes again. Add-all comes back only
                    // when both the selection and the list are below maxpoints.
                    if (isRefresh) {
                        if (!onBind)
                            notifyDataSetChanged();
                        if (pointActivity.getSelectedAdr().size() < maxpoints && sale_points.size() < maxpoints)
                            pointActivity.getCheckBoxAddAll().setEnabled(true);
                        isRefresh = false;
                    }

                }

                // Reaching the cap refreshes every row so the unchecked ones are disabled, and
                // add-all is disabled too. The refresh is skipped while binding, because
                // setChecked in onBindViewHolder also fires this listener.
                if (pointActivity.getSelectedAdr().size() >= maxpoints) {
                    if (!onBind) {
                        notifyDataSetChanged();
                        if (pointActivity.getSelectedAdr().size() >= maxpoints && sale_points.size() > maxpoints)
                            pointActivity.getCheckBoxAddAll().setEnabled(false);
                        else if (pointActivity.getSelectedAdr().size() >= maxpoints)
                            pointActivity.getCheckBoxAddAll().setEnabled(false);

                    }

                    isRefresh = true;

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        holder.tt_map_indicator.setOnClickListener(v -> {
            try {
                // Opens the map for this row's point with starting a visit turned off and all
                // route points shown, launched from the app-wide context.
                Intent intent = new Intent(RenbevioContext.getInstance().getContext(), MapsActivity.class);
                intent.putExtra(MapsActivity.ALLOW_START_VISIT, false);
                intent.putExtra(MapsActivity.SHOW_ALL_POINT_FROM_ROUTE, true);
                intent.putExtra(MapsActivity.POS_ID, getAddress(viewType));

                RenbevioContext.getInstance().getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PointsOfSale pointsOfSale = sale_points.get(position);

        // When the street address is empty, the four address parts are joined with ", ".
        holder.address.setText(pointsOfSale.getStreetAddress().equals("") ? pointsOfSale.getAddress_1() + ", " + pointsOfSale.getAddress_2() + ", " + pointsOfSale.getAddress_3() + ", " + pointsOfSale.getAddress_4() : pointsOfSale.getStreetAddress());


        if (addClientsToName) {
            // Only the first client linked to the point's external ID is shown, in parentheses
            // after the point name. Nothing is added when no client is linked, and the lookup runs
            // on every bind.
            List<Clients> clientsList = Clients.getAllClientsByTTExt(pointsOfSale.getExtID());

            String clientName = clientsList.size() > 0 ? " (Клиент \u2500 " + clientsList.get(0).getName() + ")"
                    : "";

            holder.nameClient.setText(String.format("%s%s", pointsOfSale.getName(), clientName));

        } else {
            holder.nameClient.setText(pointsOfSale.getName());
        }

        String attribs = AttributesForMK.getAttribsByPointID(pointsOfSale.getExtID());

        // Hidden when empty and shown again when the row is rebound to a point with attributes.
        if (TextUtils.isEmpty(attribs)) {
            holder.tt_attributes.setVisibility(View.GONE);
        } else {
            holder.tt_attributes.setVisibility(View.VISIBLE);
            holder.tt_attributes.setText(attribs);
        }

        // onBind is raised only around this setChecked, so the listener it fires skips
        // notifyDataSetChanged.
        onBind = true;
        holder.checkBox.setChecked(sale_points.get(position).isSelected());
        onBind = false;

        // Disabled only at exactly maxpoints. With maxpoints 0 and nothing selected, 0 == 0, so
        // every row's checkbox is disabled.
        if (!sale_points.get(position).isSelected() && pointActivity.getSelectedAdr().size() == maxpoints) {
            holder.checkBox.setEnabled(false);
        } else {
            holder.checkBox.setEnabled(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return sale_points.size();
    }

    /**
     * Used by the map button to pass this row's point to MapsActivity.
     */
    private PointsOfSale getAddress(int position) {
        return sale_points.get(position);
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<PointsOfSale> getAddresses() {
        return sale_points;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout layout_clicker;
        final TextView tt_attributes;
        final TextView nameClient;
        final TextView address;
        final TextView number;
        final ImageView tt_map_indicator;
        final CheckBox checkBox;


        MyViewHolder(View itemView) {
            super(itemView);
            layout_clicker = itemView.findViewById(R.id.tt_layout_clicker);
            tt_attributes = itemView.findViewById(R.id.tt_attributes);
            nameClient = itemView.findViewById(R.id.tt_client);
            address = itemView.findViewById(R.id.tt_adress);
            number = itemView.findViewById(R.id.tt_number);
            tt_map_indicator = itemView.findViewById(R.id.tt_map_indicator);
            checkBox = itemView.findViewById(R.id.checkBoxAddAs);

        }
    }
}
