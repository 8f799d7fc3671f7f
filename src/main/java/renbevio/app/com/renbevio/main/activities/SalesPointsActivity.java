/*
 * Lists points of sale for a route day, with a search box and an optional week calendar for
 * picking another day. Each load takes the same path: a background thread builds a new
 * PointsOfSaleAdapter from PointsOfSale data and stores it in pointsAdapter, then messages
 * resultHandler. On the main thread, the handler attaches that adapter, updates the counter and
 * dismisses the shared progress dialog. A day picked on the calendar is kept in selectedDate and
 * applied to later searches. A sticky StartVisitEvent received while the activity is started
 * closes the screen.
 */
package renbevio.app.com.renbevio.main.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.CalendarUtils;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.PointsOfSaleAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.events.StartVisitEvent;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalesPointsActivity extends RenbevioActivity implements SearchView.OnQueryTextListener {
    private ProgressDialog pd;
    /**
     * Null until a calendar tap is accepted; onQueryTextSubmit passes it so searches stay within
     * the picked day.
     */
    private Date selectedDate;
    /**
     * Written by worker threads and read by resultHandler; each load replaces it with a new
     * adapter instead of updating the one shown.
     */
    private PointsOfSaleAdapter pointsAdapter;
    private Handler resultHandler;
    private TextView counter;
    private RecyclerView recyclerViewTT;
    private MaterialCalendarView materialCalendarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUrgentContentView(R.layout.activity_sales_points);
        final Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // The device calendar moved fourteen days ahead becomes the last selectable day. The first
        // selectable day is currentDate from Convert, so the picker spans about two weeks.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 14);
        Date currentDate = Convert.getJavaDateWithSettingsTrueTimeFromCalendar();

        materialCalendarView = findViewById(R.id.calendarView);
        materialCalendarView.state().edit()
                .setFirstDayOfWeek(Calendar.MONDAY)
                .setMinimumDate(currentDate)
                .setMaximumDate(CalendarDay.from(CalendarUtils.getYear(calendar), CalendarUtils.getMonth(calendar), CalendarUtils.getDay(calendar)))
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .commit();

        materialCalendarView.setArrowColor(getResources().getColor(R.color.white));
        materialCalendarView.setTileHeightDp(42);
        materialCalendarView.setHeaderTextAppearance(R.style.Calendar);
        materialCalendarView.setWeekDayTextAppearance(R.style.Calendar);
        materialCalendarView.setDateTextAppearance(R.style.Calendar);
        materialCalendarView.setDateSelected(currentDate, true);
        // A tap reloads only when getCountOfRoutesHaveDiffRoute returns true. Otherwise a future
        // date only raises a toast naming that date, and the list and selectedDate stay as they
        // were.
        materialCalendarView.setOnDateChangedListener((widget, date, selected) -> {
            try {
                if (PointsOfSale.getCountOfRoutesHaveDiffRoute()) {
                    setView(date.getDate());
                    selectedDate = date.getDate();
                } else if (Calendar.getInstance().getTime().compareTo(date.getDate()) < 0) {
                    Toast.makeText(SalesPointsActivity.this, getString(R.string.your_route) + Convert.dateToString(date.getCalendar()) + " " + getString(R.string.coincidence_route), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        recyclerViewTT = findViewById(R.id.all_tt_list);
        counter = findViewById(R.id.text_points_count);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.setTitle(getString(R.string.my_points_of_sale) + Convert.getSqlDateFromCalendar());

        // Hidden until the calendar menu item toggles it.
        materialCalendarView.setVisibility(View.GONE);

        recyclerViewTT.setLayoutManager(new LinearLayoutManager(this));
        // No adapter until the first load completes in resultHandler.
        recyclerViewTT.setAdapter(null);
        // Created on the main thread, so this callback runs there and may touch views. It ignores
        // which message (0 or 1) arrived and reads whatever pointsAdapter the last finished worker
        // stored.
        resultHandler = new Handler(message -> {
            recyclerViewTT.removeAllViews();
            recyclerViewTT.setAdapter(pointsAdapter);
            counter.setText(String.valueOf(pointsAdapter.getItemCount()));
            if (recyclerViewTT.getVisibility() == View.GONE) {
                recyclerViewTT.setVisibility(View.VISIBLE);
            }
            if (pd != null && pd.isShowing()) {
                pd.cancel();
            }
            return false;
        });
        // The first load passes a null route date to fillDataRoute.
        setView(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            // This item is only made visible when LocalSettings.isEnableTodayFilter() is on; each
            // tap toggles the calendar.
            case R.id.calendar_filter_tt:
                if (materialCalendarView.getVisibility() == View.GONE) {
                    materialCalendarView.setVisibility(View.VISIBLE);
                } else {
                    materialCalendarView.setVisibility(View.GONE);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_my_sale_points, menu);

        MenuItem item = menu.findItem(R.id.search_item_from_menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setOnQueryTextListener(this);
        // Lets the expanded search field fill the whole toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        if (LocalSettings.isEnableTodayFilter()) {
            MenuItem filterByCalendar = menu.findItem(R.id.calendar_filter_tt);
            filterByCalendar.setVisible(true);
        }

        return true;
    }

    /**
     * showPD runs before the worker starts, so the dialog is up for the whole query. The catch
     * covers only starting the thread, not errors inside it.
     */
    private void setView(final Date routeDate) {
        showPD();
        try {
            new Thread(() -> {
                pointsAdapter = new PointsOfSaleAdapter(this, PointsOfSale.fillDataRoute(routeDate, 0));
                if (resultHandler != null) {
                    resultHandler.sendEmptyMessage(1);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Clears the shown adapter's clicked flag each time the screen returns to the
            // foreground.
            if (recyclerViewTT != null && recyclerViewTT.getAdapter() != null) {
                ((PointsOfSaleAdapter)recyclerViewTT.getAdapter()).setClicked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits delivery to while the activity
        // is started. Because the subscriber is sticky, an event posted before registration is
        // still delivered on register.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStartVisitEvent(StartVisitEvent startVisitEvent) {
        // Starting a visit ends this list screen.
        finish();
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        showPD();
        new Thread(() -> {
            pointsAdapter = new PointsOfSaleAdapter(this, PointsOfSale.getAllPointsFind(query, false, selectedDate));
            resultHandler.sendEmptyMessage(0);
        }).start();
        // Returning false lets SearchView also perform its default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        // Only clearing the text triggers a reload: back to the null-date route, not selectedDate.
        // Typing without submitting loads nothing.
        if (newText.equals("")) {
            showPD();
            new Thread(() -> {
                pointsAdapter = new PointsOfSaleAdapter(this, PointsOfSale.fillDataRoute(null, 0));
                resultHandler.sendEmptyMessage(0);
            }).start();
        }
        return false;
    }

    /**
     * Builds the dialog once and reuses it, so later calls only show it again. It is not
     * cancelable, so only resultHandler's cancel hides it.
     */
    private void showPD() {
        if (pd == null) {
            pd = new ProgressDialog(this);
            TextView title = new TextView(this);
            title.setText(R.string.finding);
            pd.setMessage(getString(R.string.data_loading));
            title.setTextSize(20);
            title.setTextColor(getResources().getColor(R.color.white));
            title.setBackgroundResource(R.color.primary);
            title.setPadding(25, 23, 20, 25);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.
                    LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            title.setLayoutParams(layoutParams);
            pd.setCustomTitle(title);
            pd.setCancelable(false);
            pd.show();
        } else {
            pd.show();
        }
    }
}
