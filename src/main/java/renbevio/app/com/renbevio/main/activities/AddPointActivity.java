/*
 * Lets the user pick points of sale from a searchable list, either to add them to the route or,
 * when the intent extra isAssignment is true, to return them as a selection for an assignment.
 * Every load runs PointsOfSale.findPointsOfSale on a new background thread, which stores a fresh
 * adapter in a volatile field and then messages handler. The handler runs on the thread that ran
 * onCreate and re-marks the items found in selectedAdr, installs the adapter, updates the counter
 * and closes the progress dialog. selectedAdr outlives every reload, so picks survive searches and
 * filter changes.
 */
package renbevio.app.com.renbevio.main.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.fragments.RouteFragment;
import renbevio.app.com.renbevio.main.adapters.AddPointForAssignmentAdapter;
import renbevio.app.com.renbevio.main.adapters.AddPointsOfSaleAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.LinkedList;
import java.util.List;

public class AddPointActivity extends RenbevioActivity implements SearchView.OnQueryTextListener {

    /**
     * Receives the finish signal from every loader thread; the message value does not matter, as 0
     * and 1 are handled alike.
     */
    private Handler handler;
    private RecyclerView recyclerViewTT;
    /**
     * Written by worker threads and read by the handler, hence volatile; only one of the two
     * adapters is used, chosen by isAddAssignment.
     */
    private volatile AddPointsOfSaleAdapter pointsAdapter;
    private volatile AddPointForAssignmentAdapter pointsForPAAdapter;
    private boolean isAddAssignment = false;
    /**
     * Points picked so far; membership is tested with contains, remove and indexOf, so matching
     * across reloads depends on PointsOfSale equality.
     */
    private volatile List<PointsOfSale> selectedAdr;
    private TextView counter;
    private CheckBox checkBoxAddAll;
    private ProgressDialog progressDialog;
    /**
     * Set by the two menu filters and reused by every later search and reload until one of them
     * changes it.
     */
    private boolean needVisitFilter = false;

    public CheckBox getCheckBoxAddAll() {
        return this.checkBoxAddAll;
    }

    /**
     * Detaching the listener first lets the box be unchecked without the listener deselecting and
     * removing all shown points.
     */
    public void clearCheckbox() {
        checkBoxAddAll.setOnCheckedChangeListener(null);
        checkBoxAddAll.setChecked(false);
        setCheckListener(checkBoxAddAll);
    }

    private void setCheckListener(final CheckBox checkBoxAddAll) {
        checkBoxAddAll.setOnCheckedChangeListener((compoundButton, b) -> {
            // The whole action runs only while fewer than MAX_POINTS points are selected; at or
            // above that the box is set back to unchecked and nothing in the list changes.
            if (selectedAdr.size() < AddPointForAssignmentAdapter.MAX_POINTS) {
                for (int i = 0; i < pointsForPAAdapter.getAddresses().size(); i++) {
                    pointsForPAAdapter.getAddresses().get(i).setSelected(b);
                    if (b) {
                        // The contains check keeps an already picked point from being added twice.
                        if (!selectedAdr.contains(pointsForPAAdapter.getAddresses().get(i))) {
                            selectedAdr.add(pointsForPAAdapter.getAddresses().get(i));
                        }
                    } else {
                        selectedAdr.remove(pointsForPAAdapter.getAddresses().get(i));
                    }
                }
                try {
                    pointsForPAAdapter.notifyDataSetChanged();
                } catch (Exception ignored) {
                }
            } else {
                checkBoxAddAll.setChecked(false);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            this.setContentView(R.layout.activity_add_point_to_route);
            Toolbar toolbar = findViewById(R.id.toolbar);
            checkBoxAddAll = findViewById(R.id.checkBoxAddAll);
            View underLine = findViewById(R.id.underline);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            selectedAdr = new LinkedList<>();
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                isAddAssignment = extras.getBoolean("isAssignment");
            }
            FloatingActionButton fab = findViewById(R.id.fab_confirm);
            fab.setOnClickListener(view -> {
                // In assignment mode the selection, even an empty one, is handed over through
                // RenbevioContext and the caller gets RESULT_OK.
                if (isAddAssignment) {
                    RenbevioContext.getInstance().setSelectedAdr(selectedAdr);
                    setResult(RESULT_OK, new Intent());
                    onBackPressed();
                } else if (selectedAdr.size() > 0) {
                    for (int i = 0; i < selectedAdr.size(); i++) {
                        // The count is read again before each insert, so with several points
                        // selected the loop stops at the first one for which it is 5 or more,
                        // shows the limit message, returns to the route and leaves without the
                        // summary toast.
                        if (SalerRoutes.getAddPointsCount() < 5) {
                            SalerRoutes.insertNewPointToDb(selectedAdr.get(i));
                        } else {
                            try {
                                Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.add_max_points, Toast.LENGTH_LONG).show();
                                RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 1);
                            } catch (Exception ignored) {

                            }
                            onBackPressed();
                            return;
                        }
                    }
                    try {
                        Files.addObligatoryPhotoLog("Add tt ");
                        // One point gets a singular message; more get the plural text followed by
                        // the number.
                        Toast.makeText(this, selectedAdr.size() == 1 ? getResources().getString(R.string.point_add_route) : getString(R.string.add_ponts_toast) + " " + selectedAdr.size(), Toast.LENGTH_LONG).show();
                    } catch (Exception ignored) {

                    }
                    RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 1);
                    onBackPressed();
                } else {
                    // Confirming with nothing selected in route mode just leaves.
                    onBackPressed();
                }
            });

            fab.setVisibility(View.VISIBLE);

            if (isAddAssignment) {
                ((TextView) findViewById(R.id.textLabelFind)).setText(R.string.total_find);
                checkBoxAddAll.setVisibility(View.VISIBLE);
                underLine.setVisibility(View.VISIBLE);
                setTitle(getString(R.string.select_point_for_assign));
                setCheckListener(checkBoxAddAll);
            }

            recyclerViewTT = findViewById(R.id.all_tt_list);
            counter = findViewById(R.id.text_points_count);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerViewTT.setLayoutManager(layoutManager);
            // The list starts empty; the first adapter arrives through handler once setView's
            // thread finishes.
            recyclerViewTT.setAdapter(null);
            // The selection flags live on the point objects, and every load builds new ones, so
            // each selected point is looked up in the new list and flagged again before the
            // adapter is shown; selected points absent from the results (indexOf -1) are skipped.
            handler = new Handler((Message msg) -> {
                try {
                    recyclerViewTT.removeAllViews();
                    if (!isAddAssignment) {
                        recyclerViewTT.setAdapter(pointsAdapter);
                        for (int i = 0; i < selectedAdr.size(); i++) {
                            int s = pointsAdapter.getAddresses().indexOf(selectedAdr.get(i));
                            if (s != -1) {
                                pointsAdapter.getAddresses().get(s).setSelected(true);
                            }
                        }
                        recyclerViewTT.setAdapter(pointsAdapter);
                        // The counter shows how many points the current load returned, not how
                        // many are selected.
                        counter.setText(String.valueOf(pointsAdapter.getItemCount()));
                    } else {
                        for (int i = 0; i < selectedAdr.size(); i++) {
                            int s = pointsForPAAdapter.getAddresses().indexOf(selectedAdr.get(i));
                            if (s != -1) {
                                pointsForPAAdapter.getAddresses().get(s).setSelected(true);
                            }
                        }

                        recyclerViewTT.setAdapter(pointsForPAAdapter);
                        counter.setText(String.valueOf(pointsForPAAdapter.getItemCount()));
                    }
                    if (recyclerViewTT.getVisibility() == View.GONE) {
                        recyclerViewTT.setVisibility(View.VISIBLE);
                    }
                    // Closes the dialog that showPD opened for this load.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            });
            setView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_show_all:
                showPD();
                // Show-all and the no-visit filter differ only in needVisitFilter; both reload
                // with no search text.
                needVisitFilter = false;
                new Thread(() -> {
                    try {
                        if (!isAddAssignment) {
                            pointsAdapter = new AddPointsOfSaleAdapter(this, PointsOfSale.findPointsOfSale(null, needVisitFilter));
                        } else {
                            pointsForPAAdapter = new AddPointForAssignmentAdapter(this, PointsOfSale.findPointsOfSale(null, needVisitFilter));
                        }
                        if (handler != null) {
                            handler.sendEmptyMessage(1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();
                return true;
            case R.id.action_show_no_m_visit:
                showPD();
                needVisitFilter = true;
                new Thread(() -> {
                    try {
                        if (!isAddAssignment) {
                            pointsAdapter = new AddPointsOfSaleAdapter(this, PointsOfSale.findPointsOfSale(null, needVisitFilter));
                        } else {
                            pointsForPAAdapter = new AddPointForAssignmentAdapter(this, PointsOfSale.findPointsOfSale(null, needVisitFilter));
                        }
                        if (handler != null) {
                            handler.sendEmptyMessage(1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Initial load with no search text and the current filter.
     */
    private void setView() {
        showPD();
        new Thread(() -> {
            try {
                if (!isAddAssignment) {
                    pointsAdapter = new AddPointsOfSaleAdapter(this, PointsOfSale.findPointsOfSale(null, needVisitFilter));
                } else {
                    pointsForPAAdapter = new AddPointForAssignmentAdapter(this, PointsOfSale.findPointsOfSale(null, needVisitFilter));
                }
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ser_points, menu);
        SearchView searchView = (SearchView)
                MenuItemCompat.getActionView(menu.findItem(R.id.search_item_from_menu));
        searchView.setOnQueryTextListener(this);
        searchView.setMaxWidth(Integer.MAX_VALUE);
        return true;

    }

    private void showPD() {
        try {
            // The dialog is built once and reused, so its styled title is set up only on the first
            // call; the user can't cancel it, and it closes only from the handler.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this, R.style.Theme_AppCompat_Dialog_Alert);
                TextView title = new TextView(this);
                title.setText(R.string.finding);
                progressDialog.setMessage(getString(R.string.data_loading));
                title.setTextSize(20);
                title.setTextColor(getResources().getColor(R.color.white));
                title.setBackgroundResource(R.color.primary);
                title.setPadding(25, 23, 20, 25);
                LinearLayout.LayoutParams lp =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                lp.setMargins(0, 0, 0, 0);
                title.setLayoutParams(lp);
                progressDialog.setCustomTitle(title);
                progressDialog.setCancelable(false);
                progressDialog.show();
            } else {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onQueryTextSubmit(final String s) {
        showPD();
        new Thread(() -> {
            if (!isAddAssignment) {
                checkBoxAddAll.setChecked(false);
                pointsAdapter = new AddPointsOfSaleAdapter(this, PointsOfSale.findPointsOfSale(s, needVisitFilter));
            } else {
                pointsForPAAdapter = new AddPointForAssignmentAdapter(this, PointsOfSale.findPointsOfSale(s, needVisitFilter));
            }
            handler.sendEmptyMessage(0);
        }).start();

        // Returning false leaves the search view's default submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String s) {
        // Only clearing the query triggers a reload, of the full list; typing does not search
        // until the query is submitted.
        if (s.equals("")) {
            try {
                showPD();
                new Thread(() -> {
                    if (!isAddAssignment) {
                        checkBoxAddAll.setChecked(false);
                        pointsAdapter = new AddPointsOfSaleAdapter(this, PointsOfSale.findPointsOfSale(null, needVisitFilter));
                    } else {
                        pointsForPAAdapter = new AddPointForAssignmentAdapter(this, PointsOfSale.findPointsOfSale(null, needVisitFilter));
                    }
                    handler.sendEmptyMessage(0);
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter this screen's selection.
     */
    public List<PointsOfSale> getSelectedAdr() {
        return this.selectedAdr;
    }
}
