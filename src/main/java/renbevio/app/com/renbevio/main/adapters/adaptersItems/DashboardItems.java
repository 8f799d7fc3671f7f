/*
 * Builds the dashboard tiles from counts taken from several stores: route outlets, saved order
 * documents, a preference counter, personal assignments and questionnaire answers. getItems runs
 * init, which appends a tile for each section to the instance's list and returns that same list.
 * Some tiles are added only when LocalSettings reports version type 1. Because init appends every
 * time, calling getItems twice on one instance leaves two copies of each tile in the returned
 * list.
 */
package renbevio.app.com.renbevio.main.adapters.adaptersItems;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.OrderHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.ArrayList;
import java.util.List;

public class DashboardItems {
    private final List<DashboardItem> items = new ArrayList<>();

    private void init(Context cnx) {

        // Index 0 becomes the first tile's left value, under the visit subtitle. Index 1 becomes
        // its right value, under the total subtitle, and is also the plan tile's right value.
        int[] countTT = SalerRoutes.getRouteTTCount();

        int countOrders = OrderHeaders.getDocsSaveCount();

        addItem(new DashboardItem("1", cnx.getString(R.string.dashboard_items_tt), cnx.getString(R.string.dashboard_items_visit), cnx.getString(R.string.dashboard_items_total), String.valueOf(countTT[0]), String.valueOf(countTT[1]), Color.parseColor("#5359b7")));

        // the order, act and plan items are shown only for version type 1
        if (LocalSettings.getTypeVersion() == 1) {
            // Both sides of this tile show the same saved document count.
            addItem(new DashboardItem("2", cnx.getString(R.string.dashboard_items_docs), cnx.getString(R.string.dashboard_items_new), cnx.getString(R.string.dashboard_items_total), String.valueOf(countOrders), String.valueOf(countOrders), Color.parseColor("#1976D3")));

            // This tile's values are fixed at "0" and are not read from any store.
            addItem(new DashboardItem("3", cnx.getString(R.string.dashboard_items_act), cnx.getString(R.string.dashboard_items_done_act), cnx.getString(R.string.dashboard_items_total), "0", "0", Color.parseColor("#0288D1")));

            // The left value reuses the order count and the right value reuses the route total
            // from countTT[1].
            addItem(new DashboardItem("4", cnx.getString(R.string.dashboard_items_p), cnx.getString(R.string.dashboard_items_p_correct), cnx.getString(R.string.dashboard_items_plan), String.valueOf(countOrders), String.valueOf(countTT[1]), Color.parseColor("#1976D3")));

        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(cnx);

        // Reads the stored counter as an int and widens it to long. It is 0 when the key has never
        // been written.
        long taskDoneTT = prefs.getInt("CountDoneP", 0);
        // Example: 2 tasks stored in preferences plus 3 done in the route gives a left value of
        // "5".
        long taskTotal = taskDoneTT + PersonalAssignment.getCountPADoneinRoute();

        addItem(new DashboardItem("5", cnx.getString(R.string.dashboard_items_tasks), cnx.getString(R.string.dashboard_items_tasks_done), cnx.getString(R.string.dashboard_items_open), String.valueOf(taskTotal), String.valueOf(PersonalAssignment.getCountPANewinRoute()), Color.parseColor("#1976D3")));

        // Left is the number of answers and right is the number of questionnaire items.
        addItem(new DashboardItem("6", cnx.getString(R.string.dashboard_items_quest), cnx.getString(R.string.dashboard_items_answ), cnx.getString(R.string.dashboard_items_total), String.valueOf(QuestAnswers.getCountOfAnswers()), String.valueOf(QuestItems.getCount()), Color.parseColor("#1976D3")));

    }

    private long getCalculatedPAforRoute() {
        return QuestItems.getCountOfQ();
    }

    private void addItem(DashboardItem item) {
        items.add(item);
    }

    /**
     * Fills the list first, then returns the internal list itself, not a copy.
     */
    public List<DashboardItem> getItems(Context cnx) {
        init(cnx);
        return items;
    }

    /**
     * A tile with fixed text values. The constructor is private, so only DashboardItems creates
     * tiles. The id is visible within the package only.
     */
    public static class DashboardItem {
        final String id;
        public final String title;
        public final String subTitleLeft;
        public final String subTitleRight;
        public final String valueLeft;
        public final String valueRight;
        /**
         * The tile colour as a packed ARGB int from Color.parseColor, boxed as an Integer.
         */
        public final Integer color;

        private DashboardItem(String id, String title, String subTitleLeft, String subTitleRight, String valueLeft, String valueRight, Integer color) {
            this.id = id;
            this.title = title;
            this.subTitleLeft = subTitleLeft;
            this.subTitleRight = subTitleRight;
            this.valueLeft = valueLeft;
            this.valueRight = valueRight;
            this.color = color;
        }

        /**
         * Returns the title, so any display that calls toString shows the tile's title.
         */
        @Override
        public String toString() {
            return title;
        }


    }
}
