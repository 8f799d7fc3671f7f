/*
 * Lists points of sale that have orders, lets the user pick some, and adds the picked points to
 * the sales route when the confirm button is pressed. Every load (the first one, a search, or a
 * sort change) runs PointsOfSale.findPointsOfSaleWithOrder on a new thread, stores a fresh adapter
 * in pointsAdapter, then posts to handler. On the main thread the handler swaps that adapter in,
 * marks the rows again from selectedAdr, updates the counter and closes the progress dialog.
 * handler must exist before any load starts, which is why onCreate assigns it before calling
 * setView.
 */
package renbevio.app.com.renbevio.main.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.clans.fab.FloatingActionButton;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.fragments.RouteFragment;
import renbevio.app.com.renbevio.main.adapters.PointsOfSaleByOrderAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.LinkedList;
import java.util.List;

public class SalesPointsByOrderActivity extends RenbevioActivity implements SearchView.OnQueryTextListener, PopupMenu.OnMenuItemClickListener {

    private Handler handler;
    private RecyclerView recyclerViewTT;
    /**
     * Replaced by every background load and read by the handler on the main thread; volatile so
     * the main thread sees the newest reference.
     */
    private volatile PointsOfSaleByOrderAdapter pointsAdapter;

    private TextView counter;

    private FloatingActionButton fab;
    private ProgressDialog pd;
    /**
     * Points the user has picked. The list is kept across adapter swaps, so a pick survives a new
     * search or sort and is marked again when its point shows up.
     */
    private volatile List<PointsOfSale> selectedAdr;
    private TextView textLabelFind2;
    /**
     * Last query passed to a load: null until a search is submitted, then the submitted text, or
     * "" once the search field is cleared. filterChange reuses it so a new sort keeps the current
     * search.
     */
    private String findText;
    /**
     * Sort mode passed to findPointsOfSaleWithOrder, set to 0..3 by the popup items; the default 3
     * matches the sort_4 label set in onCreate.
     */
    int filter = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setUrgentContentView(R.layout.activity_points_by_order);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            if(getSupportActionBar()!=null){
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            setTitle(getString(R.string.nav_menu_tt_order));

            selectedAdr = new LinkedList<PointsOfSale>();
            fab = findViewById(R.id.fab_confirm);
            // With nothing picked the button only goes back. An open visit blocks adding and also
            // goes back. Otherwise points are inserted in pick order while the route holds fewer
            // than 5 added points. When the cap is reached the loop stops, the route fragment is
            // shown and the screen closes; points inserted before that stay in the route.
            fab.setOnClickListener((View.OnClickListener) (v) -> {
                if (selectedAdr.size()>0) {

                    if(Visits.getActiveVisit()!=null){
                        Toast.makeText(SalesPointsByOrderActivity.this,
                                R.string.need_close_visit_before_add_tt, Toast.LENGTH_LONG).show();
                        onBackPressed();
                        return;
                    }
                    for (int i = 0; i < selectedAdr.size(); i++) {
                        // The count is read again before each insert, so the cap is checked
                        // against the route's current state and not only once before the loop.
                        if (SalerRoutes.getAddPointsCount() < 5) {
                            SalerRoutes.insertNewPointToDb(selectedAdr.get(i));
                        } else {
                            try {
                                Toast.makeText(SalesPointsByOrderActivity.this,
                                        R.string.add_max_points, Toast.LENGTH_LONG).show();

                                RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 1);
                            } catch (Exception ignored) {
                            }
                            onBackPressed();
                            return;
                        }
                    }
                    try {


                        Files.addObligatoryPhotoLog("Add tt ");
                        // One pick gives the point_add_route text; three picks give
                        // add_ponts_toast followed by " 3".
                        Toast.makeText(SalesPointsByOrderActivity.this,
                                selectedAdr.size() == 1 ?
                                        getResources().getString(R.string.point_add_route) : getString(R.string.add_ponts_toast) + " " + selectedAdr.size(),
                                Toast.LENGTH_LONG).show();
                    } catch (Exception ignored) {
                    }

                    RenbevioContext.showFragment(R.id.container_body,
                            new RouteFragment(), "ROUTE", 1);
                    onBackPressed();
                }else {
                    onBackPressed();
                }
            });

            fab.setVisibility(View.VISIBLE);
            // Shown but disabled until something else enables it; this activity never enables it.
            fab.setEnabled(false);

            recyclerViewTT = findViewById(R.id.all_tt_list);
            counter = findViewById(R.id.text_points_count);
            ImageView sortImage = findViewById(R.id.imageViewSort);
            textLabelFind2 = findViewById(R.id.textLabelFind2);
            textLabelFind2.setText(getString(R.string.sort_4));
            final PopupMenu popup = new PopupMenu(this, sortImage);
            popup.setOnMenuItemClickListener(this);
            popup.inflate(R.menu.menu_popup_order_point);

            recyclerViewTT.setLayoutManager(new LinearLayoutManager(this));
            // Stays empty until the first background load posts to handler.
            recyclerViewTT.setAdapter(null);
            sortImage.setOnClickListener((view -> popup.show()));

            // Shows the freshly loaded adapter and restores the selection marks
            handler = new Handler((msg) -> {
                try {
                    recyclerViewTT.removeAllViews();
                    recyclerViewTT.setAdapter(pointsAdapter);

                    for (int i = 0; i < selectedAdr.size(); i++) {
                        // Matching uses List.indexOf and so relies on PointsOfSale.equals. A
                        // picked point missing from the new result is skipped here but stays in
                        // selectedAdr.
                        int pos = pointsAdapter.getPoints().indexOf(selectedAdr.get(i));
                        if (pos != -1) {
                            ((PointsOfSale) pointsAdapter.getPoints().get(pos)).setSelected(true);
                        }
                    }
                    // The adapter is set again after the flags change so the rows are rebound with
                    // their selected state.
                    recyclerViewTT.setAdapter(pointsAdapter);

                    // Shows the row count of the result just loaded, not the number of picks.
                    counter.setText(String.valueOf(pointsAdapter.getItemCount()));
                    if (recyclerViewTT.getVisibility() == View.GONE)
                        recyclerViewTT.setVisibility(View.VISIBLE);
                    if (pd != null && pd.isShowing()) {
                        pd.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false lets Handler.handleMessage run too, which does nothing because
                // Handler is not subclassed. The message codes 1 and 0 are not read.
                return false;
            });

            setView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * First load: no query text and the current filter.
     */
    private void setView() {
        showPD();
        new Thread(() -> {
            try {
                pointsAdapter = new PointsOfSaleByOrderAdapter(SalesPointsByOrderActivity.this,
                        PointsOfSale.findPointsOfSaleWithOrder(null ,filter));
                // handler is assigned in onCreate before setView is called.
                if (handler != null)
                    handler.sendEmptyMessage(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ser_points_order, menu);
        final MenuItem searchItem = menu.findItem(R.id.search_item_from_menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(this);
        // Lets the expanded search field take the whole toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        return true;
    }

    /**
     * Builds the dialog with its custom title only once and shows the same instance on later
     * loads. It cannot be cancelled, so the list stays blocked until the handler cancels it after
     * a load.
     */
    private void showPD() {
        try {
            if (pd == null) {
                pd = new ProgressDialog(this, R.style.Theme_AppCompat_Dialog_Alert);
                TextView customTitle = new TextView(this);
                customTitle.setText(R.string.finding);

                pd.setMessage(getString(R.string.data_loading));
                customTitle.setTextSize(20);
                customTitle.setTextColor(getResources().getColor(R.color.white));
                customTitle.setBackgroundResource(R.color.primary);
                customTitle.setPadding(25, 23, 20, 25);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, 0);
                customTitle.setLayoutParams(layoutParams);
                pd.setCustomTitle(customTitle);
                pd.setCancelable(false);
                pd.show();
            } else {
                pd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        showPD();
        findText = query;
        new Thread(() -> {
            pointsAdapter = new PointsOfSaleByOrderAdapter(SalesPointsByOrderActivity.this,
                    PointsOfSale.findPointsOfSaleWithOrder(query ,filter));
            handler.sendEmptyMessage(0);
        }).start();
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        // Typing does not filter the list as you type; only clearing the field reloads, with "" as
        // the query, so the list shows an unsearched result again.
        if (newText.equals("")) {
            try {
                showPD();
                findText = newText;
                new Thread(() -> {
                    pointsAdapter = new PointsOfSaleByOrderAdapter(SalesPointsByOrderActivity.this,
                            PointsOfSale.findPointsOfSaleWithOrder(newText ,filter));
                    handler.sendEmptyMessage(0);
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Each item updates the label, sets filter from 0 to 3 and reloads; any other id is
        // reported as not handled.
        switch (item.getItemId()) {
            case R.id.item1:
                Toast.makeText(this,
                        getString(R.string.sort_1), Toast.LENGTH_SHORT).show();
                textLabelFind2.setText(getString(R.string.sort_1));
                filter = 0;
                filterChange();
                return true;
            case R.id.item2:
                Toast.makeText(this,
                        getString(R.string.sort_2), Toast.LENGTH_SHORT).show();
                textLabelFind2.setText(getString(R.string.sort_2));
                filter = 1;
                filterChange();
                return true;
            case R.id.item3:
                Toast.makeText(this,
                        getString(R.string.sort_3), Toast.LENGTH_SHORT).show();
                textLabelFind2.setText(getString(R.string.sort_3));
                filter = 2;
                filterChange();
                return true;
            case R.id.item4:
                Toast.makeText(this,
                        getString(R.string.sort_4), Toast.LENGTH_SHORT).show();
                textLabelFind2.setText(getString(R.string.sort_4));
                filter = 3;
                filterChange();
                return true;
            default:
                return false;
        }
    }

    /**
     * Reloads with the current findText and filter.
     */
    public void filterChange() {
        try {
            showPD();

            new Thread(() -> {
                pointsAdapter = new PointsOfSaleByOrderAdapter(SalesPointsByOrderActivity.this,
                        PointsOfSale.findPointsOfSaleWithOrder(findText ,filter));
                handler.sendEmptyMessage(0);
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list, not a copy, so changes made by callers are what the confirm button
     * and the handler see.
     */
    public List<PointsOfSale> getSelectedAdr() {
        return selectedAdr;
    }

    /**
     * Attaches a confirm-then-dial click listener to a row. ACTION_DIAL opens the dialer with the
     * number filled in but does not place the call. The number is URI-encoded after "tel:".
     * FLAG_ACTIVITY_NEW_TASK is set because the view's context is not necessarily an activity. The
     * later cancelable(true) is the setting in effect.
     */
    public static void setPhoneCaller(View myRow, final String phone, final String fio) {
        myRow.setOnClickListener((view) -> {
            try {
                final Context ctx = view.getContext();
                new MaterialDialog.Builder(ctx)
                        .title(ctx.getString(R.string.call_title))
                        .content(ctx.getString(R.string.call_text) + " " + fio + " " + phone + "?")
                        .negativeText(ctx.getString(R.string.canc))
                        .cancelable(false)
                        .positiveText(ctx.getString(R.string.yesss))
                        .onPositive((MaterialDialog dialog, DialogAction which) -> {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + Uri.encode(phone)));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ctx.startActivity(intent);
                        })
                        .cancelable(true)
                        .onNegative((dialog, which) -> dialog.dismiss())
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Gives other code access to the confirm button, which starts disabled.
     */
    public FloatingActionButton getFab() {
        return fab;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
