/*
 * Shows each point of sale on the route as a row with its name, attributes, recommended times,
 * address and a step marker, and turns taps on a row into starting a visit, opening an order,
 * syncing or removing the point. onBindViewHolder fills missing values into the model, draws
 * visited and unsynced marks, and attaches the listeners. A row tap passes through the shared
 * clicked flag, which keeps a second dialog from opening until a dialog button or a branch with no
 * dialog clears it. A visit goes from showStartVisit to selectVisitTypeDialog and then to
 * StartActivity.startVisit on the shared context, so that context must be a StartActivity.
 */
package renbevio.app.com.renbevio.main.adapters;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.MapsActivity;
import renbevio.app.com.renbevio.main.activities.PointsMenuInfoActivity;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.AttributesForMK;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Clients;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Twins;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.VisitTypes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.apk_sync.points.SyncAdditionalPoints;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.dialogs.SelectVisitTypeDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.MyPointHolder> {
    private final LayoutInflater inflater;
    /**
     * Shows the number of rows; rewritten from the list size after a deletion.
     */
    private final TextView tvCounter;
    /**
     * Held by reference, not copied: deletion clears and refills this same list, and
     * getPointsOfSales hands it back out.
     */
    private List<PointsOfSale> pointsOfSales;
    /**
     * Read once from the default shared preferences when the adapter is built, so changing the
     * setting only affects adapters created afterwards.
     */
    private final boolean addClientsToName;
    /**
     * Set when a row tap starts handling and cleared by the dialog buttons or by branches that
     * open no dialog. While it is true, a second tap does nothing.
     */
    private volatile boolean clicked = false;
    /**
     * When true (together with type version 1), a row tap opens the order document directly, and
     * the number column, divider and time block are hidden.
     */
    private boolean enabledWorkWithoutSync = false;
    /**
     * Search text. When it is non-null, a deletion reloads the list through the search query;
     * otherwise it reloads the full route.
     */
    private final String textSer;

    /**
     * The passed context is only used for the inflater; the preference below is read through
     * RenbevioContext's context.
     */
    public RouteAdapter(Context context, LinkedList<PointsOfSale> pointsOfSaleList, TextView tvCounter, String textSer, boolean enabledWorkWithoutSync) {
        this.inflater = LayoutInflater.from(context);
        this.tvCounter = tvCounter;
        this.textSer = textSer;
        this.addClientsToName = PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext())
                .getBoolean(RenbevioContext.getInstance().getContext().getString(R.string.preference_key_show_clients_tt), false);
        this.pointsOfSales = pointsOfSaleList;
        this.enabledWorkWithoutSync = enabledWorkWithoutSync;
    }

    @Override
    public MyPointHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.route_item_new, parent, false);
        return new MyPointHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyPointHolder holder, final int position) {
        final PointsOfSale p = pointsOfSales.get(position);
        // An empty departure or arrival falls back to the recommended end or start time.
        if (TextUtils.isEmpty(p.getDepartureTime())) p.setDepartureTime(p.getRecTimeEnd());
        if (TextUtils.isEmpty(p.getArrivalTime())) p.setArrivalTime(p.getRecTimeBeg());
        // A time on point of 0 or 15 is replaced by getTimeInTT. For example, timeOnPoint 15 with
        // timeInTT 30 is shown as 30.
        if (p.getTimeOnPoint() == 0 || p.getTimeOnPoint() == 15) p.setTimeOnPoint(p.getTimeInTT());

        if (addClientsToName) {
            List<Clients> clients = Clients.getAllClientsByTTExt(p.getExtID());
            // Only the first matching client is used. Its name is added after the client_route
            // text and closed with ")". With no clients, the bare point name is shown.
            String clientName = !clients.isEmpty() ? " " + inflater.getContext().getString(R.string.client_route) + " " + clients.get(0).getName() + ")" : "";
            holder.nameClient.setText(String.format("%s%s", p.getName(), clientName));
        } else {
            holder.nameClient.setText(p.getName());
        }

        String attribsStr = AttributesForMK.getAttribsByPointID(p.getExtID());
        if (TextUtils.isEmpty(attribsStr)) {
            holder.tt_attributes.setVisibility(View.GONE);
        } else {
            holder.tt_attributes.setVisibility(View.VISIBLE);
            holder.tt_attributes.setText(attribsStr);
        }
        // timer_or_route is a format string that takes three arguments: arrival, departure and
        // time on point.
        holder.tt_RecTime.setText(String.format(inflater.getContext().getString(R.string.timer_or_route), p.getArrivalTime(),
                p.getDepartureTime(), p.getTimeOnPoint()));
        String address;
        // getStreetAddress must be non-null. When it is empty, the four address parts are joined
        // with ", ", so empty parts leave bare separators.
        if (p.getStreetAddress().equals(""))
            address = p.getAddress_1() + ", " + p.getAddress_2() + ", " + p.getAddress_3() + ", " + p.getAddress_4();
        else address = p.getStreetAddress();
        holder.address.setText(address);

        // The 1-based position. It is blanked later for visited or unsynced points, which show an
        // icon instead.
        holder.number.setText(String.valueOf(position + 1));

        final String finalAddress = address;
        holder.layout_clicker.setOnClickListener(v -> {
            // This path skips the clicked guard. The temp visit and temp address are stored in
            // RenbevioContext before OrderDocActivity starts, so they are set for that activity
            // when it opens.
            if ((LocalSettings.getTypeVersion() == 1) && enabledWorkWithoutSync) {
                if (Twins.getDefaultTWIN(p.getExtID()) != null) {
                    RenbevioContext.getInstance().setTemp_visit(new Visits(p, new ArrayList<>(0), true));
                    RenbevioContext.getInstance().setTemp_address(p);
                    Intent docSale = new Intent(App.getCurrentActivity(), OrderDocActivity.class);
                    docSale.putExtra("TempOrder", true);
                    RenbevioContext.getInstance().getContext().startActivity(docSale);
                }
                else { CustomDialog.show(App.getCurrentActivity(), App.getCurrentActivity().getString(R.string.doc_sale_error_twin), App.getCurrentActivity().getString(R.string.doc_sale_error_twin_text));}
            } else {
                if (!clicked) {
                    clicked = true;
                    try {
                        // A visit can only start when the step code is 2; any other value opens
                        // the point's info screen instead.
                        if (RenbevioContext.getInstance().getCodeOfSteps() == 2) {
                            // Tapping an already visited point just releases the guard.
                            if (!SalerRoutes.isTTVisited(p.getExtID(), p.getIdInRoute())) {
                                if (p.getSync() == 1) {
                                    if (LocalSettings.isEnableObligatiryRoute()) {
                                        // With an obligatory route, a point may start only after
                                        // the row before it in the current list is visited. For
                                        // example, tapping position 2 requires position 1 to be
                                        // visited. Position 0 is always allowed.
                                        if (position != 0) {
                                            if (SalerRoutes.isTTVisited(getAddress(position - 1).getExtID(), getAddress(position - 1).getIdInRoute())) {
                                                showStartVisit(p.getName() + ", " + finalAddress, p.getIdInRoute(), p.getExtID());
                                            } else showObligatoryWarning();
                                        } else showStartVisit(p.getName() + ", " + finalAddress, p.getIdInRoute(), p.getExtID());
                                    } else showStartVisit(p.getName() + ", " + finalAddress, p.getIdInRoute(), p.getExtID());
                                } else {
                                    // Cleared first because syncAddPoints checks and sets the same
                                    // flag; left true, that method would return without showing
                                    // its dialog.
                                    clicked = false;
                                    syncAddPoints(p);
                                }
                            } else clicked = false;
                        } else {
                            clicked = false;
                            // The guard is released before leaving, since no dialog follows on
                            // this path to reset it.
                            notifyItemChanged(position);
                            Intent pointInfo = new Intent(RenbevioContext.getInstance().getContext(), PointsMenuInfoActivity.class);
                            pointInfo.putExtra("PointOfSaleItem", p);
                            pointInfo.putExtra("OrderActive", false);
                            RenbevioContext.getInstance().getContext().startActivity(pointInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Also clears the clicked guard, so opening the map releases a tap that is still pending.
        holder.tt_map_indicator.setOnClickListener(v -> {
            try {
                clicked = false;
                Intent mapsIntent = new Intent(RenbevioContext.getInstance().getContext(), MapsActivity.class);
                mapsIntent.putExtra(MapsActivity.ALLOW_START_VISIT, true);
                // The point is read from the list at tap time using the position captured at bind
                // time.
                mapsIntent.putExtra(MapsActivity.POS_ID, pointsOfSales.get(position));
                RenbevioContext.getInstance().getContext().startActivity(mapsIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // A recycled holder keeps the last point's marks and taps, so they start from the layout's.
        holder.number.setBackgroundResource(R.drawable.counter_bg_enable);
        holder.number2.setBackground(null);
        holder.tt_map_indicator.setImageResource(R.drawable.ic_location_on_black_24dp);
        holder.line_bot.setVisibility(View.VISIBLE);
        holder.line_top.setVisibility(View.VISIBLE);
        for (View v : new View[]{holder.number, holder.number2, holder.line_bot, holder.line_top, holder.tt_numberRelativ})
            v.setOnClickListener(null);
        // A visited point shows a blank number over counter_bg_done, a done icon in number2 and
        // the gps1 map icon.
        if (SalerRoutes.isTTVisited(getAddress(position).getExtID(), p.getIdInRoute())) {
            holder.number.setText("");
            holder.number.setBackgroundResource(R.drawable.ic_done_white_32dp_1x);
            holder.number2.setBackgroundResource(R.drawable.ic_done_white_32dp_1x);
            holder.tt_map_indicator.setImageResource(R.drawable.ic_gps1);

            holder.number.setBackgroundResource(R.drawable.counter_bg_done);
        }

        // The connecting lines are hidden above the first row and below the last, so lines only
        // join neighbouring rows.
        if (((pointsOfSales.size() - 1) == position)) {
            holder.line_bot.setVisibility(View.GONE);
        }
        if (position == 0) holder.line_top.setVisibility(View.GONE);
        // An unsynced point. In route mode 3, taps on the number area and the lines toggle whether
        // it is selected for sync, and the icons reflect that selection. In other modes, tapping
        // the number offers to delete it from the route.
        if (p.getSync() == 0) {
            holder.number.setText("");
            if (LocalSettings.getModeOfRoute() == 3L) {
                if (p.isAddRoute3()) {
                    holder.number2.setBackgroundResource(R.drawable.ic_cached_white_24dp);
                    holder.number.setBackgroundResource(R.drawable.counter_select_3);
                } else {
                    holder.number2.setBackgroundResource(R.drawable.ic_cached_purpl_24dp);
                    holder.number.setBackgroundResource(R.drawable.bg_no_sync_point);
                }
                setclickCheck(holder.number, position, p);
                setclickCheck(holder.number2, position, p);
                setclickCheck(holder.line_bot, position, p);
                setclickCheck(holder.line_top, position, p);
                setclickCheck(holder.tt_numberRelativ, position, p);
            } else {
                holder.number2.setBackgroundResource(R.drawable.ic_action_route_nosync);
                holder.number.setBackgroundResource(R.drawable.bg_no_sync_point);
                setListenerDeletePointDlg(holder.number, p);
                setListenerDeletePointDlg(holder.number2, p);
            }
        }
        // The tag holds the bound point so code that only has the row view can get back to its
        // model.
        holder.itemView.setTag(p);

        // Both branches set the visibility explicitly, so each bind gives the same result whatever
        // state the view had before.
        if (enabledWorkWithoutSync) {
            holder.tt_numberRelativ.setVisibility(View.GONE);
            holder.vDivider.setVisibility(View.GONE);
            holder.lloRecTime.setVisibility(View.GONE);
        }
        else {
            holder.tt_numberRelativ.setVisibility(View.VISIBLE);
            holder.vDivider.setVisibility(View.VISIBLE);
            holder.lloRecTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tapping a selected point always deselects it. Selecting is refused with a toast once the
     * whole list already has 5 selected, so a sixth point cannot be added until one is cleared.
     * Only this row is rebound.
     */
    private void setclickCheck(View view, final int position, final PointsOfSale pointsOfSale) {
        view.setOnClickListener(v -> {
            try {
                if (pointsOfSale.isAddRoute3()) {
                    pointsOfSale.setAddRoute3(false);
                    notifyItemChanged(position);
                } else {
                    // at most 5 points can be selected for sync at once
                    if (getSelectedPoints() < 5) {
                        pointsOfSale.setAddRoute3(true);
                        notifyItemChanged(position);
                    } else {
                        Toast.makeText(RenbevioContext.getInstance().getContext(), RenbevioContext.getInstance().getContext().getString(R.string.points_over_toast), Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Counts selected points across the whole list, not just the visible rows, with one pass per
     * call.
     */
    private int getSelectedPoints() {
        int count = 0;
        for (int j = 0; j < pointsOfSales.size(); j++) {
            if (pointsOfSales.get(j).isAddRoute3()) count++;
        }
        return count;
    }

    /**
     * Has its own clicked guard, which is why the caller clears the flag first. The count is taken
     * when the dialog opens. Each later setMessage replaces the earlier one, so the last matching
     * condition decides the text.
     */
    private void syncAddPoints(final PointsOfSale pointsOfSale) {
        if (!clicked) {
            clicked = true;
            final int countSelecetedPoints = getSelectedPoints();
            final MaterialDialog materialDialog = new MaterialDialog(RenbevioContext.getInstance().getContext());
            materialDialog.setTitle(RenbevioContext.getInstance().getContext().getString(R.string.sss));
            materialDialog.setMessage(RenbevioContext.getInstance().getContext().getString(R.string.sync_by_unvisited));
            if (LocalSettings.getModeOfRoute() == 3L) materialDialog.setMessage(RenbevioContext.getInstance().getContext().getString(R.string.select_points_sync));
            if (LocalSettings.getModeOfRoute() == 3L && countSelecetedPoints == 0)
                materialDialog.setMessage(RenbevioContext.getInstance().getContext().getString(R.string.get_data_point) + " " + pointsOfSale.getName() + "?");
            materialDialog.setPositiveButton(RenbevioContext.getInstance().getContext().getString(R.string.dialog_base_yes), view -> {
                try {
                    // In mode 3 with nothing selected, the tapped point is marked so it becomes
                    // the point that gets synced.
                    if (countSelecetedPoints == 0) {
                        if ((LocalSettings.getModeOfRoute() == 3L) && pointsOfSale != null) {
                            pointsOfSale.setAddRoute3(true);
                        }
                    }
                    ArrayList<String> routeIds = SalerRoutes.getAllAddedPointsRouteIds(false);

                    // With no route IDs from SalerRoutes, nothing is synced in any mode; only a
                    // toast is shown.
                    if (routeIds.size() > 0) {
                        materialDialog.dismiss();
                        ArrayList<String> extIds = new ArrayList<>();

                        // In mode 3, the IDs sent are the unique ext IDs of the selected points in
                        // this list. In other modes, all route IDs are sent.
                        if (LocalSettings.getModeOfRoute() == 3L) {
                            for (int i = 0; i < pointsOfSales.size(); i++) {
                                if (pointsOfSales.get(i).isAddRoute3() && !extIds.contains(pointsOfSales.get(i).getExtID())) {
                                    extIds.add(pointsOfSales.get(i).getExtID());
                                }
                            }
                        } else extIds = routeIds;

                        // Without a network connection, the sync is skipped and only a toast is
                        // shown; the guard is still released below.
                        if (NetworkUtilsKt.isNetworkAvailable(RenbevioContext.getInstance().getContext()))
                            new SyncAdditionalPoints(extIds).execute();
                        else Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                    } else {
                        materialDialog.dismiss();
                        Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.no_unvisited_points, Toast.LENGTH_LONG).show();
                    }
                    clicked = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            materialDialog.setNegativeButton(RenbevioContext.getInstance().getContext().getString(R.string.dialog_base_cancel), view -> {
                materialDialog.dismiss();
                clicked = false;
            });
            materialDialog.show();
            // Made non-cancelable after showing, so back and outside taps cannot close it and the
            // guard is only released through the buttons.
            materialDialog.getmAlertDialog().setCancelable(false);
        }
    }

    /**
     * Its only button is OK, which releases the row-tap guard. The dialog cannot be cancelled any
     * other way.
     */
    private void showObligatoryWarning() {
        final MaterialDialog materialDialog = new MaterialDialog(RenbevioContext.getInstance().getContext());
        materialDialog.setTitle(RenbevioContext.getInstance().getContext().getString(R.string.error));
        materialDialog.setMessage(RenbevioContext.getInstance().getContext().getString(R.string.need_s_route));
        materialDialog.setPositiveButton(RenbevioContext.getInstance().getContext().getResources().getString(R.string.dialog_base_ok), view -> {
            try {
                clicked = false;
                materialDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        materialDialog.show();
        materialDialog.getmAlertDialog().setCancelable(false);
    }

    /**
     * Not covered by the clicked guard. On a successful delete, the list is refilled in place
     * using the same search text and no-sync flag. The dialog is dismissed, rows are rebound and
     * the counter is updated whether or not the delete succeeded.
     */
    private void setListenerDeletePointDlg(View view, final PointsOfSale pointsOfSale) {
        view.setOnClickListener(v -> {
            final MaterialDialog materialDialog = new MaterialDialog(RenbevioContext.getInstance().getContext());
            materialDialog.setTitle(RenbevioContext.getInstance().getContext().getString(R.string.dialog_base_warning));
            materialDialog.setMessage(RenbevioContext.getInstance().getContext().getString(R.string.delete_points) + pointsOfSale.getName() + RenbevioContext.getInstance().getContext().getString(R.string.dellele_prom_r));
            materialDialog.setPositiveButton(RenbevioContext.getInstance().getContext().getResources().getString(R.string.dialog_base_ok), view1 -> {
                try {
                    if (SalerRoutes.deletePointFromRoute(pointsOfSale.getExtID(), pointsOfSale.getIdInRoute())) {
                        pointsOfSales.clear();
                        if (textSer != null) pointsOfSales.addAll(PointsOfSale.getAllPointsFind(textSer, enabledWorkWithoutSync, null));
                        else pointsOfSales.addAll(PointsOfSale.fillDataRoute(null, enabledWorkWithoutSync, 0));
                        Toast.makeText(RenbevioContext.getInstance().getContext(), RenbevioContext.getInstance().getContext().getString(R.string.point_delete_from_route), Toast.LENGTH_LONG).show();
                    }
                    materialDialog.dismiss();
                    notifyDataSetChanged();
                    tvCounter.setText(String.valueOf(pointsOfSales.size()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            materialDialog.setNegativeButton(RenbevioContext.getInstance().getContext().getResources().getString(R.string.dialog_base_cancel), view1 -> materialDialog.dismiss());
            materialDialog.show();
        });
    }

    @Override
    public int getItemCount() {
        return pointsOfSales.size();
    }

    /**
     * Does no bounds check. The row tap only calls it with position - 1 after checking that
     * position is not 0.
     */
    private PointsOfSale getAddress(int position) {
        return pointsOfSales.get(position);
    }

    /**
     * text is the point name and address shown in the question. OK releases the guard and moves on
     * to choosing a visit type, which then dismisses this dialog.
     */
    private void showStartVisit(String text, final int pointID, final String ttID) {
        final MaterialDialog materialDialog = new MaterialDialog(RenbevioContext.getInstance().getContext());
        materialDialog.setTitle(RenbevioContext.getInstance().getContext().getResources().getString(R.string.visit));
        materialDialog.setMessage(RenbevioContext.getInstance().getContext().getResources().getString(R.string.visit_start_visit_confirm_prepare) + " " + text + "?");
        materialDialog.setNegativeButton(RenbevioContext.getInstance().getContext().getResources().getString(R.string.dialog_base_cancel), view -> {
            try {
                clicked = false;
                materialDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        materialDialog.setPositiveButton(RenbevioContext.getInstance().getContext().getResources().getString(R.string.dialog_base_ok), view -> {
            clicked = false;
            selectVisitTypeDialog(materialDialog, pointID, ttID);
        });
        materialDialog.show();
        materialDialog.getmAlertDialog().setCancelable(false);
    }

    /**
     * dlg may be null. The listener builds a fresh PointsOfSale from the ttId and pointID only,
     * and casts the shared context to StartActivity to start the visit. isForceOrderMode and
     * onCancel are ignored.
     */
    public void selectVisitTypeDialog(MaterialDialog dlg, final int pointID, final String ttId) {
        try {
            SelectVisitTypeDialog selectVisitTypeDialog = new SelectVisitTypeDialog();
            selectVisitTypeDialog.show(RenbevioContext.getInstance().getContext(), new SelectVisitTypeDialog.VisitTypeSelectListener() {
                @Override
                public void onVisitTypeSelected(ArrayList<Integer> selectedIds, boolean isForceOrderMode) {
                    try {
                        PointsOfSale po = new PointsOfSale(ttId, pointID);
                        ((StartActivity) RenbevioContext.getInstance().getContext()).startVisit(po, selectedIds);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancel() {
                }
            }, false, new PointsOfSale(ttId, pointID));
            // The type dialog has already been shown at this point. When there are no visit types,
            // an error dialog is shown as well.
            if(VisitTypes.getVisitTypeCount() == 0) {
                CustomDialog.show(RenbevioContext.getInstance().getContext(), RenbevioContext.getInstance().getContext().getString(R.string.error_creating_visit), RenbevioContext.getInstance().getContext().getString(R.string.no_visit_types));
            }
            if (null != dlg)
                dlg.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the live list, not a copy, so changes made through it appear in the adapter.
     */
    public List<PointsOfSale> getPointsOfSales() {
        return pointsOfSales;
    }

    // every row gets its own view type, so rows are never recycled into other positions
    @Override
    public int getItemViewType(final int position) {
        return position;
    }

    /**
     * Looks up every child view once per inflated row so that binding does no findViewById calls.
     */
    static class MyPointHolder extends RecyclerView.ViewHolder {
        final LinearLayout layout_clicker;
        final TextView nameClient;
        final TextView tt_attributes;
        final TextView address;
        final View line_top;
        final View line_bot;
        final TextView tt_RecTime;
        final TextView number;
        final TextView number2;
        final ImageView tt_map_indicator;
        final RelativeLayout tt_numberRelativ;
        final View vDivider;
        final View lloRecTime;


        private MyPointHolder(View view) {
            super(view);
            layout_clicker = view.findViewById(R.id.tt_layout_clicker);
            nameClient = view.findViewById(R.id.tt_client);
            tt_attributes = view.findViewById(R.id.tt_attributes);
            address = view.findViewById(R.id.tt_adress);
            line_top = view.findViewById(R.id.line_1_steps);
            line_bot = view.findViewById(R.id.line_2_steps);
            tt_RecTime = view.findViewById(R.id.tt_RecTime);
            number = view.findViewById(R.id.tt_number);
            number2 = view.findViewById(R.id.tt_number2);
            tt_map_indicator = view.findViewById(R.id.tt_map_indicator);
            tt_numberRelativ = view.findViewById(R.id.tt_numberRelativ);
            vDivider = view.findViewById(R.id.vDivider);
            lloRecTime = view.findViewById(R.id.lloRecTime);
        }
    }
}
