/*
 * Shows the details of one point of sale, passed in through the launching Intent, in three tabs:
 * info, contacts and files. A ViewPager and TabLayout hold the tabs under a toolbar whose subtitle
 * is the point's address. The inner pager adapter tracks which tab is primary and shows the search
 * item only on the files tab, where search text is forwarded to FilesFragment. When allowed, the
 * order action puts a temporary visit and address into RenbevioContext and then opens
 * OrderDocActivity. Back first collapses a non-empty search before leaving the screen.
 */
package renbevio.app.com.renbevio.main.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.fragments.ContactsFragment;
import renbevio.app.com.renbevio.main.activities.fragments.FilesFragment;
import renbevio.app.com.renbevio.main.activities.fragments.PointInfoFragment;
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StepsLogs;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Twins;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.ArrayList;
import java.util.List;

public class PointsMenuInfoActivity extends RenbevioActivity implements SearchView.OnQueryTextListener {

    /**
     * Argument keys passed to every tab fragment; ARG_FROM_VISIT is also read as an Intent extra
     * in onCreate.
     */
    private static final String ARG_ADDRESS_ID = "addressID";
    private static final String ARG_FROM_VISIT = "FromVisit";

    /**
     * Set in setupViewPager and read by the search callbacks to find the visible tab.
     */
    private ViewPagerAdapter adapter;
    private PointsOfSale pointOfSale;

    /**
     * Saved at the end of onCreateOptionsMenu so the adapter can toggle the search item; it stays
     * null until then, which is why setPrimaryItem checks it.
     */
    private Menu menu;
    private SearchView searchView;

    /**
     * Comes from the "OrderActive" extra and only matters when LocalSettings.getTypeVersion() is
     * 1.
     */
    private boolean isOrderActive = false;

    private boolean isFromVisit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUrgentContentView(R.layout.activity_points_menu_info);

        try {
            isFromVisit = getIntent().getBooleanExtra(ARG_FROM_VISIT, false);
            // The class loader is set before getParcelableExtra so the PointsOfSale parcel can be
            // rebuilt from the extras.
            getIntent().setExtrasClassLoader(PointsOfSale.class.getClassLoader());
            // If this extra is missing, pointOfSale is null and the subtitle line throws; the
            // outer catch then skips all remaining setup, including the tabs.
            pointOfSale = getIntent().getParcelableExtra("PointOfSaleItem");
            isOrderActive = getIntent().getBooleanExtra("OrderActive", false);

            Toolbar toolbar = findViewById(R.id.toolbar_points2);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.info_about_tt_title));
            // An empty street address falls back to the four address parts joined with ", ", e.g.
            // "A, B, C, D"; a null part prints as "null".
            getSupportActionBar().setSubtitle(TextUtils.isEmpty(pointOfSale.getStreetAddress()) ?
                    String.format("%s, %s, %s, %s", pointOfSale.getAddress_1(), pointOfSale.getAddress_2(),
                            pointOfSale.getAddress_3(), pointOfSale.getAddress_4()) : pointOfSale.getStreetAddress());

            // setupViewPager later sets the adapter held in the field, and the search callbacks
            // use that one.
            ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
            ViewPager viewPager = findViewById(R.id.container_menu_all_info);

            if (viewPager != null) {
                viewPager.setAdapter(pagerAdapter);
            }

            setupViewPager(viewPager);

            TabLayout tabLayout = findViewById(R.id.tabs_menu_info_t2);
            if (tabLayout != null) {
                tabLayout.setupWithViewPager(viewPager);
            }

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in clientForm.onCreate", e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_points_menu_info, menu);

            // The order action stays visible only when the type version is 1 and the Intent set
            // OrderActive; every other combination hides it.
            if (LocalSettings.getTypeVersion() == 1) {
                if (!isOrderActive) {
                    menu.findItem(R.id.action_make_order).setVisible(false);
                }
            } else {
                menu.findItem(R.id.action_make_order).setVisible(false);
            }

            MenuItem searchViewItem = menu.findItem(R.id.search_item);
            // Kept in a field so onBackPressed can collapse it; an unlimited max width lets the
            // expanded search fill the toolbar.
            searchView = (SearchView) MenuItemCompat.getActionView(searchViewItem);
            searchView.setOnQueryTextListener(this);
            searchView.setMaxWidth(Integer.MAX_VALUE);

            this.menu = menu;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns true even when setup failed, so the menu is still shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.action_make_order:
                // An order needs a configured visit type for orders; without one, only a warning
                // dialog appears.
                if (!LocalSettings.getTypeOfVisitForOrder().isEmpty()) {
                    // The point must also have a default TWIN for its ext ID; otherwise an error
                    // dialog is shown and no order starts.
                    if (Twins.getDefaultTWIN(pointOfSale.getExtID()) != null) {
                        // The temp visit must be stored before the step log, because the log reads
                        // its id back through getTemp_visit(). OrderDocActivity starts only after
                        // the temp visit and temp address are in RenbevioContext.
                        RenbevioContext.getInstance().setTemp_visit(new Visits(pointOfSale, new ArrayList<>(0), true));
                        RenbevioContext.getInstance().setTemp_address(pointOfSale);
                        StepsLogs.startLogStepFakeOrder(RenbevioContext.getInstance().getTemp_visit().getId());

                        Intent i = new Intent(PointsMenuInfoActivity.this, OrderDocActivity.class);
                        // The order screen is told the order is temporary and that returns are
                        // ignored.
                        i.putExtra("TempOrder", true);
                        i.putExtra("IGNORE_RETURNS", true);
                        startActivity(i);
                    } else {
                        CustomDialog.show(this, getString(R.string.doc_sale_error_twin), getString(R.string.doc_sale_error_twin_text));
                    }
                } else {
                    new MaterialDialog.Builder(this)
                            .title(getResources().getString(R.string.sync_online_warning))
                            .content(getResources().getString(R.string.no_order_w_visit))
                            .positiveText(getResources().getString(R.string.ok)).show();
                }

                break;

            case android.R.id.home:
                onBackPressed();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        // The handled cases also fall through to the superclass, so the value returned is whatever
        // it reports.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds the tabs in a fixed order: info at 0, contacts at 1, files at 2. The position switch in
     * setPrimaryItem depends on this order. Each fragment gets its own Bundle with the same
     * from-visit flag and point ext ID.
     */
    private void setupViewPager(ViewPager viewPager) {
        try {
            adapter = new ViewPagerAdapter(getSupportFragmentManager());

            Bundle b = new Bundle();
            b.putBoolean(ARG_FROM_VISIT, isFromVisit);
            b.putString(ARG_ADDRESS_ID, pointOfSale.getExtID());
            Fragment contrFragment = new PointInfoFragment();
            contrFragment.setArguments(b);
            adapter.addFrag(contrFragment, getString(R.string.info_about_tt_tab_title));

            b = new Bundle();
            b.putBoolean(ARG_FROM_VISIT, isFromVisit);
            b.putString(ARG_ADDRESS_ID, pointOfSale.getExtID());
            Fragment contr_2Fragment = new ContactsFragment();
            contr_2Fragment.setArguments(b);
            adapter.addFrag(contr_2Fragment, getString(R.string.frag_contacts));

            b = new Bundle();
            b.putBoolean(ARG_FROM_VISIT, isFromVisit);
            b.putString(ARG_ADDRESS_ID, pointOfSale.getExtID());
            Fragment contr_3Fragment = new FilesFragment();
            contr_3Fragment.setArguments(b);
            adapter.addFrag(contr_3Fragment, getString(R.string.frag_files));

            viewPager.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        try {
            // Only the files tab is searchable; a query submitted on any other tab is ignored.
            // Returning false lets the SearchView run its default submit handling.
            if (adapter.getCurrentFragment() instanceof FilesFragment) {
                ((FilesFragment) adapter.getCurrentFragment()).search(query);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Only clearing the text reaches FilesFragment, as search(""); partial text such as "ab"
        // is passed on only when submitted.
        if (newText.isEmpty()) {
            try {
                if (adapter.getCurrentFragment() instanceof FilesFragment) {
                    ((FilesFragment) adapter.getCurrentFragment()).search(newText);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        try {

            // A back press with query text collapses the search and stays on this screen; the next
            // back press leaves.
            if (searchView != null && !searchView.getQuery().toString().isEmpty()) {
                searchView.onActionViewCollapsed();
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onBackPressed();
    }

    /**
     * Pager adapter over a fixed fragment list that is filled through addFrag before it is set on
     * the pager; the titles list runs parallel by index.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        /**
         * Null until the pager first picks a primary page, so the instanceof checks in the search
         * callbacks are false until then.
         */
        private Fragment mCurrentFragment;

        private ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        Fragment getCurrentFragment() {
            return mCurrentFragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {

            if (getCurrentFragment() != object) {
                mCurrentFragment = (Fragment) object;
            }

            // Shows the search item only at position 2, the files tab. The menu can still be null
            // if the pager settles before the options menu exists.
            switch (position) {

                case 0:
                    if (menu != null) menu.findItem(R.id.search_item).setVisible(false);
                    break;

                case 1:
                    if (menu != null) menu.findItem(R.id.search_item).setVisible(false);
                    break;

                case 2:
                    if (menu != null) menu.findItem(R.id.search_item).setVisible(true);
                    break;

            }

            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Both lists grow together so a fragment and its tab title share an index.
         */
        private void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
