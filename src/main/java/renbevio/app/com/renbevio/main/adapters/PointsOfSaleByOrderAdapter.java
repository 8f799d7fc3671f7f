/*
 * Lists points of sale in a RecyclerView so the user can tick up to a limit of them for an order,
 * keeping the ticked points in the hosting activity's selection list. Because getItemViewType
 * returns the position, onCreateViewHolder receives each row's position and fills in all fixed
 * content and listeners there once, while onBindViewHolder only syncs the checkbox state and
 * whether it may be ticked. The checkbox listener updates both the point's selected flag and the
 * activity's list, and refreshes every row when the limit is reached or left so each row re-checks
 * whether its box stays enabled. The activity's floating button is enabled only while at least one
 * point is selected.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Intent;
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
import renbevio.app.com.renbevio.main.activities.MapsActivity;
import renbevio.app.com.renbevio.main.activities.SalesPointsByOrderActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.ui.widgets.ListViewFullHeight;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.LinkedList;
import java.util.List;

public class PointsOfSaleByOrderAdapter extends RecyclerView.Adapter<PointsOfSaleByOrderAdapter.PointHolder> {

    private List<PointsOfSale> sale_points;
    /**
     * Remaining slots: 5 minus the points already added through SalerRoutes, e.g. 2 already added
     * gives 3.
     */
    private int max_points;
    private final LayoutInflater inflater;
    /**
     * Set once the selection has reached max_points and a refresh was issued; the next uncheck
     * then refreshes again so boxes disabled at the limit become enabled.
     */
    private boolean isRefresh = false;
    /**
     * True while onBindViewHolder sets a checkbox in code; the listener reads it to avoid calling
     * notifyDataSetChanged during binding, which RecyclerView rejects with an
     * IllegalStateException.
     */
    private boolean onBind;

    private final SalesPointsByOrderActivity pointActivity;

    public PointsOfSaleByOrderAdapter(SalesPointsByOrderActivity pointActivity, LinkedList<PointsOfSale> addresses) {
        inflater = LayoutInflater.from(pointActivity);
        this.pointActivity = pointActivity;
        sale_points = addresses;
        max_points = 5 - SalerRoutes.getAddPointsCount();
    }

    @NonNull
    @Override
    public PointHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.route_item_by_order, parent, false);
        final PointHolder holder = new PointHolder(view);
        // viewType equals the adapter position here, see getItemViewType.
        PointsOfSale point = sale_points.get(viewType);

        // An empty street address falls back to the four address parts joined by commas, e.g.
        // parts A, B, C and D give "A, B, C, D"; empty parts still keep their commas.
        holder.address.setText(point.getStreetAddress().equals("") ? point.getAddress_1() + ", " + point.getAddress_2() + ", " + point.getAddress_3() + ", " + point.getAddress_4() : point.getStreetAddress());

        holder.nameClient.setText(point.getName());

        // A null or empty date hides the whole label row instead of showing blank text.
        if (!TextUtils.isEmpty(point.getLastVisitDate())) {
            holder.tt_last_visit.setText(Convert.getFormattedForLastOrder(point.getLastVisitDate()));
        } else {
            holder.tt_last_visit_l.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(point.getLastOrderDate())) {
            holder.tt_last_order.setText(Convert.getFormattedForLastOrder(point.getLastOrderDate()));
        } else {
            holder.tt_last_order_l.setVisibility(View.GONE);
        }

        // Contacts are looked up by the point's external id and shown in a nested list with no
        // dividers and no scrollbar.
        Contacts.ContactsList list = Contacts.getContactsByPointId(point.getExtID());

        ContactsAdapter contactsAdapter = new ContactsAdapter(list, pointActivity);

        holder.listViewClients.setDividerHeight(0);
        holder.listViewClients.setVerticalScrollBarEnabled(false);
        holder.listViewClients.setAdapter(contactsAdapter);

        holder.checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            try {
                if (b) {
                    // The contains check keeps a point from being added twice when the listener
                    // fires again for a row that is already ticked, e.g. on rebind.
                    if (!pointActivity.getSelectedAdr().contains(sale_points.get(viewType))) {
                        pointActivity.getSelectedAdr().add(sale_points.get(viewType));
                        sale_points.get(viewType).setSelected(true);
                    }
                } else {

                    sale_points.get(viewType).setSelected(false);
                    holder.checkBox.setChecked(false);
                    pointActivity.getSelectedAdr().remove(sale_points.get(viewType));

                    // An uncheck refreshes all rows only after a limit refresh and outside
                    // binding, so boxes disabled at the limit are re-enabled.
                    if (isRefresh && !onBind) {
                        if (!onBind) notifyDataSetChanged();
                        isRefresh = false;
                    }
                    isRefresh = false;
                }
                // Reaching the limit refreshes every row so onBindViewHolder disables the unticked
                // boxes; isRefresh records that this refresh happened.
                if (pointActivity.getSelectedAdr().size() >= max_points) {
                    if (!onBind) notifyDataSetChanged();
                    isRefresh = true;
                }

                if (pointActivity.getSelectedAdr().isEmpty())
                    pointActivity.getFab().setEnabled(false);
                else
                    pointActivity.getFab().setEnabled(true);
            } catch (Exception ex) {
                // Any failure is printed and swallowed, leaving the selection as far as it got.
                ex.printStackTrace();
            }
        });

        // Opens the map for this one point in a mode where no visit can be started and the route's
        // other points are not shown.
        holder.tt_map_indicator.setOnClickListener((event) -> {
            try {
                Intent intentMap = new Intent(pointActivity, MapsActivity.class);
                intentMap.putExtra(MapsActivity.ALLOW_START_VISIT, false);
                intentMap.putExtra(MapsActivity.SHOW_ALL_POINT_FROM_ROUTE, false);
                intentMap.putExtra(MapsActivity.POS_ID, getAddress(viewType));
                intentMap.putExtra(MapsActivity.SEL_FROM_ORDER, true);
                pointActivity.startActivity(intentMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return holder;
    }

    /**
     * Ticked rows stay enabled so they can be unticked; unticked rows are disabled once the
     * selection size equals max_points, e.g. with a limit of 3 and three points selected, every
     * other box is greyed out.
     */
    @Override
    public void onBindViewHolder(@NonNull PointHolder pointHolder, int i) {

        onBind = true;
        // Setting the checked state fires the listener; the onBind flag brackets this call so the
        // listener skips its refreshes.
        pointHolder.checkBox.setChecked(sale_points.get(i).isSelected());
        onBind = false;
        if (!sale_points.get(i).isSelected()) {
            if (pointActivity.getSelectedAdr().size() == max_points)
                pointHolder.checkBox.setEnabled(false);
            else
                pointHolder.checkBox.setEnabled(true);
        } else
            pointHolder.checkBox.setEnabled(true);
    }

    @Override
    public int getItemCount() {
        return sale_points.size();
    }

    private PointsOfSale getAddress(int viewType) {
        return sale_points.get(viewType);
    }

    /**
     * Returns the adapter's backing list itself, so changes made through it show up in the
     * adapter.
     */
    public List<PointsOfSale> getPoints() {
        return sale_points;
    }

    /**
     * A separate view type per position makes RecyclerView create one holder per position and pass
     * that position to onCreateViewHolder; a holder is then reused only for its own row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Looks up the row's child views once so binding need not search the layout again.
     */
    static class PointHolder extends RecyclerView.ViewHolder {

        final TextView nameClient;
        final TextView tt_last_order;
        final TextView address;
        final TextView number;
        final CheckBox checkBox;
        final ImageView tt_map_indicator;
        final ListViewFullHeight listViewClients;
        final LinearLayout layout_clicker;
        final TextView tt_last_visit;
        final LinearLayout tt_last_visit_l;
        final LinearLayout tt_last_order_l;

        PointHolder(View view) {
            super(view);
            layout_clicker = view.findViewById(R.id.tt_layout_clicker);
            tt_last_order = view.findViewById(R.id.tt_last_order);
            nameClient = view.findViewById(R.id.tt_client);
            address = view.findViewById(R.id.tt_adress);
            number = view.findViewById(R.id.tt_number);
            tt_map_indicator = view.findViewById(R.id.tt_map_indicator);
            checkBox = view.findViewById(R.id.checkBoxAddAs);
            listViewClients = view.findViewById(R.id.listViewClients);
            tt_last_visit = view.findViewById(R.id.tt_last_visit);
            tt_last_visit_l = view.findViewById(R.id.tt_last_visit_l);
            tt_last_order_l = view.findViewById(R.id.tt_last_order_l);
        }
    }
}
