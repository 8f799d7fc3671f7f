/*
 * Shows points of sale as checkable rows for an assignment and keeps the activity's selected list
 * in step with each point's selected flag, capping the selection at MAX_POINTS. getItemViewType
 * returns the position, so every row has its own view type and onCreateViewHolder can use that
 * type as the list index. The name and address are set there once, and the checkbox listener keeps
 * that index. The listener and onBindViewHolder share the onBind and isRefresh flags, which decide
 * when a full refresh runs and when the activity's add-all checkbox is enabled.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.AddPointActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;

import java.util.LinkedList;
import java.util.List;

public class AddPointForAssignmentAdapter extends RecyclerView.Adapter<AddPointForAssignmentAdapter.MyViewHolder> {

    /**
     * The selection cap. Reaching it disables the unselected rows and the activity's add-all
     * checkbox.
     */
    public static int MAX_POINTS = 10000;

    private final LayoutInflater inflater;
    private final AddPointActivity pointActivity;

    private List<PointsOfSale> sale_points;

    /**
     * Set once the cap is hit, so that the next uncheck refreshes every row and the disabled
     * checkboxes come back.
     */
    private boolean isRefresh = false;
    /**
     * True only while onBindViewHolder sets the checkbox, so the listener fired by that setChecked
     * skips notifyDataSetChanged.
     */
    private boolean onBind;

    public AddPointForAssignmentAdapter(final AddPointActivity pointAct, final LinkedList<PointsOfSale> addresses) {

        inflater = LayoutInflater.from(pointAct);
        pointActivity = pointAct;
        sale_points = addresses;


        // Posting to the main looper runs clearCheckbox after the current main-thread work, which
        // is after this constructor returns when it is built on the UI thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    pointAct.clearCheckbox();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mainHandler.post(myRunnable);

    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        final TextView nameClient;
        final TextView address;
        final CheckBox checkBox;
        final LinearLayout layout_clicker;

        MyViewHolder(View itemView) {
            super(itemView);
            nameClient = itemView.findViewById(R.id.tt_client);
            address = itemView.findViewById(R.id.tt_adress);
            checkBox = itemView.findViewById(R.id.checkBoxAddAs);
            layout_clicker = itemView.findViewById(R.id.tt_layout_clicker);

        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int pos) {

        View view = inflater.inflate(R.layout.point_item_add_assigment, parent, false);

        final MyViewHolder vh = new MyViewHolder(view);

        PointsOfSale pointsOfSale = sale_points.get(pos);

        vh.nameClient.setText(sale_points.get(pos).getName());
        // When the street address is empty, the four address parts are joined with ", ", for
        // example "A, B, C, D".
        vh.address.setText(pointsOfSale.getStreetAddress().equals("") ? pointsOfSale.getAddress_1() + ", " + pointsOfSale.getAddress_2() + ", " + pointsOfSale.getAddress_3() + ", " + pointsOfSale.getAddress_4() : pointsOfSale.getStreetAddress());

        vh.layout_clicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row toggles the checkbox, which fires the listener below.
                vh.checkBox.setChecked(!vh.checkBox.isChecked());
            }
        });

        vh.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean state) {
                try {
                    if (state) {
                        // contains keeps the same point from being added twice when its box is
                        // checked again.
                        if (!pointActivity.getSelectedAdr().contains(sale_points.get(pos))) {

                            pointActivity.getSelectedAdr().add(sale_points.get(pos));
                            sale_points.get(pos).setSelected(true);
                        }
                    } else {
                        sale_points.get(pos).setSelected(false);
                        vh.checkBox.setChecked(false);

                        pointActivity.getSelectedAdr().remove(sale_points.get(pos));
                        // After the cap was hit, a full refresh re-runs onBindViewHolder so the
                        // disabled checkboxes are enabled again. Add-all is re-enabled only when
                        // both the selection and the whole list are under the cap.
                        if (isRefresh) {
                            if (!onBind) {
                                notifyDataSetChanged();
                            }
                            if (pointActivity.getSelectedAdr().size() < MAX_POINTS && sale_points.size() < MAX_POINTS) {
                                pointActivity.getCheckBoxAddAll().setEnabled(true);
                            }
                            isRefresh = false;
                        }
                    }
                    // For example, checking the 10000th point refreshes every row, which disables
                    // each unchecked box, and add-all is disabled.
                    if (pointActivity.getSelectedAdr().size() >= MAX_POINTS) {
                        if (!onBind) {
                            notifyDataSetChanged();
                            if (pointActivity.getSelectedAdr().size() >= MAX_POINTS && sale_points.size() > MAX_POINTS) {
                                pointActivity.getCheckBoxAddAll().setEnabled(false);
                            } else if (pointActivity.getSelectedAdr().size() >= MAX_POINTS) {
                                pointActivity.getCheckBoxAddAll().setEnabled(false);
                            }
                        }
                        isRefresh = true;

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        onBind = true;
        holder.checkBox.setChecked(sale_points.get(position).isSelected());
        onBind = false;

        // Uses ==, so unselected rows are disabled only at exactly the cap.
        if (!sale_points.get(position).isSelected() && pointActivity.getSelectedAdr().size() == MAX_POINTS) {
            holder.checkBox.setEnabled(false);
        } else {
            holder.checkBox.setEnabled(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are tied to positions; see onCreateViewHolder.
        return position;
    }


    @Override
    public int getItemCount() {
        return sale_points.size();
    }


    /**
     * Returns the adapter's own list, which the checkbox listener also updates.
     */
    public List<PointsOfSale> getAddresses() {
        return sale_points;
    }


    public AddPointActivity getPointActivity() {
        return pointActivity;
    }
}
