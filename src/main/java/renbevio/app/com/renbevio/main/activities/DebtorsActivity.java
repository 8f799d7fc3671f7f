/*
 * Shows the current point of sale's debts in two tabs: debts by client and order documents.
 * onCreate marks the current step done and fills a custom action bar with the point of sale's name
 * and street address. It then attaches the pager adapter to the tab strip and writes two totals
 * computed by Invoices for the point's external ID. The adapter's setPrimaryItem shows the summary
 * panel and the settings menu item only on the second tab. The settings item opens a column dialog
 * that edits docListGrid, which must be supplied through setDocListGrid first.
 */
package renbevio.app.com.renbevio.main.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.fragments.DebtorsItemsClientFragment;
import renbevio.app.com.renbevio.main.activities.fragments.InvoicesFragment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Invoices;
import renbevio.app.com.renbevio.main.controlls.CustomViewPager;
import renbevio.app.com.renbevio.main.controlls.DataGrid;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.dialogs.DocSaleSelectColumnsDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;

public class DebtorsActivity extends RenbevioActivity {

    /**
     * Id shared by showDialog, onCreateDialog and removeDialog, so the managed dialog can be
     * built, shown and discarded under one key.
     */
    private static final int IDD_DOCUMENTS_COLUMNS_DIALOG = 2;

    /**
     * Grid whose columns the settings dialog edits; it stays null until setDocListGrid is called,
     * and a null grid makes onCreateDialog fail into its catch and return no dialog.
     */
    public DataGrid docListGrid;

    /**
     * Kept from onCreateOptionsMenu so the pager adapter can toggle the settings item; it is null
     * until the menu is created, which setPrimaryItem checks.
     */
    private Menu menu;
    /**
     * Summary panel that is visible only while the order documents tab is primary.
     */
    private RelativeLayout debtors_summary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_debtors);

        RenbevioContext.getInstance().setCurrentStepDone();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(R.layout.action_bar_header_deb);
            TextView point_sale_text = getSupportActionBar().getCustomView().findViewById(R.id.renbevio_text_header);
            TextView point_sale_text2 = getSupportActionBar().getCustomView().findViewById(R.id.renbevio_text_header2);
            point_sale_text.setText(RenbevioContext.getInstance().getCurrentPointOfSale().getName());
            point_sale_text2.setText(RenbevioContext.getInstance().getCurrentPointOfSale().getStreetAddress());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Create the adapter that will return a fragment for each of the two
        // primary sections of the activity.
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        CustomViewPager viewPager = findViewById(R.id.container);
        viewPager.setAdapter(mSectionsPagerAdapter);
        viewPager.setSwipeable(false);

        TextView totalDeb = findViewById(R.id.totalDeb);
        TextView totalOverDeb = findViewById(R.id.totalOverDeb);

        TabLayout tabLayout = findViewById(R.id.tabs);

        // The tab strip takes its labels from the adapter's getPageTitle, so the tabs read the two
        // section strings.
        tabLayout.setupWithViewPager(viewPager);

        debtors_summary = findViewById(R.id.debtors_summary);

        // Both totals use the current point of sale's external ID, are formatted by Convert and
        // get the currency suffix appended.
        totalDeb.setText(String.format("%s грн.",Convert.moneyToStringDebitWithS(Invoices.getCountOfQuestByHeader(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()))));
        totalOverDeb.setText(String.format("%s грн.",Convert.moneyToStringDebitWithS(Invoices.getCountOfOverDebs(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()))));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_debtors, menu);
        // Stored for setPrimaryItem, which may already have run before the menu existed; in that
        // case the settings item keeps the visibility given in the menu resource.
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // Home triggers back navigation and then breaks, so the result comes from the
            // superclass; settings returns true because it is fully handled here.
            case android.R.id.home:
                this.onBackPressed();
                break;
            case R.id.action_settings:
                showDialog(IDD_DOCUMENTS_COLUMNS_DIALOG);
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        DataGrid.GridColumns columns;
        Dialog dlg = null;

        try {
            switch (id) {
                case IDD_DOCUMENTS_COLUMNS_DIALOG: {

                    final DocSaleSelectColumnsDialog selectColumnsDlg = new DocSaleSelectColumnsDialog();

                    // The dialog works on the result of clone(), and these columns reach the grid
                    // only through replaceColumns when OK is pressed.
                    columns = docListGrid.getColumns().clone();

                    if (columns != null) {
                        dlg = selectColumnsDlg.onCreate(this, docListGrid, columns);
                        final DataGrid.GridColumns finalColumns = columns;

                        selectColumnsDlg.setOkClickListener(new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // The single width typed in the dialog is applied to every
                                    // column index in turn, and an empty field leaves all widths
                                    // unchanged. Text that is not an integer makes parseInt throw,
                                    // which lands in the catch below.
                                    for (int i = 0; i <= finalColumns.getLength(); i++) {
                                        if (!selectColumnsDlg.getText_edit_width().getText().toString().equals(""))
                                            finalColumns.setColumnWidth(i, Integer.parseInt(selectColumnsDlg.getText_edit_width().getText().toString()));
                                    }
                                    // The columns are saved and pushed to the grid before
                                    // removeDialog discards the cached dialog. That makes the next
                                    // showDialog call onCreateDialog again with a fresh clone.
                                    finalColumns.save();
                                    docListGrid.replaceColumns(finalColumns);
                                    removeDialog(IDD_DOCUMENTS_COLUMNS_DIALOG);
                                } catch (Exception e) {
                                    // On failure the user gets an error message and the column
                                    // dialog is not removed.
                                    CustomDialog.show(DebtorsActivity.this, getResources().getString(R.string.title_docSale), getResources().getString(R.string.doc_sale_exceptionEditColumns));
                                    ErrorHandler.catchError("Exception in my docs", e);
                                }

                            }
                        });

                        selectColumnsDlg.setCancelClickListener(new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel also discards the dialog, so any edits to the clone are
                                // dropped and the next open starts from the grid's current
                                // columns.
                                removeDialog(IDD_DOCUMENTS_COLUMNS_DIALOG);
                            }
                        });
                    }

                    break;
                }
            }
            // Without this, the back key could close the dialog without removeDialog running, and
            // the cached instance would be shown again.
            if (dlg != null)
                dlg.setCancelable(false);
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in my docs.onCreateDialog", e);
        }

        // Returns null for an unknown id or when building the dialog threw.
        return dlg;
    }

    public void setDocListGrid(DataGrid docListGrid) {
        this.docListGrid = docListGrid;
    }

    /**
     * Pager adapter with two fixed pages. It remembers the primary fragment and switches the
     * summary panel and settings item to match the primary page.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
        private Fragment mCurrentFragment;

        Fragment getCurrentFragment() {
            return mCurrentFragment;
        }

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * A new fragment is made for position 0 or 1. Any other position gives null, but getCount
         * keeps the pager within those two.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            switch (position) {
                case 0:
                    return new DebtorsItemsClientFragment();
                case 1:
                    return new InvoicesFragment();
            }
            return null;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (getCurrentFragment() != object) {
                mCurrentFragment = ((Fragment) object);
            }
            switch (position) {
                case 0:
                    if (debtors_summary != null) {
                        debtors_summary.setVisibility(View.GONE);
                        if (menu != null) menu.findItem(R.id.action_settings).setVisible(false);
                    }
                    break;
                case 1:
                    if (debtors_summary != null) {
                        debtors_summary.setVisibility(View.VISIBLE);
                        if (menu != null) menu.findItem(R.id.action_settings).setVisible(true);
                    }
                    break;
            }
            // The superclass call comes after the activity's views are updated, so the adapter's
            // own primary-item handling still runs.
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.debts_by_client);
                case 1:
                    return getString(R.string.order_docs);
            }
            return null;
        }

        /**
         * Must stay in step with the cases in getItem and getPageTitle.
         */
        @Override
        public int getCount() {
            return 2;
        }


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Toast toast;
            try {
                // Shows the page index as a long toast, for example "1" for the order documents
                // tab.
                toast = Toast.makeText(DebtorsActivity.this, String.valueOf(position), Toast.LENGTH_LONG);
                toast.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
