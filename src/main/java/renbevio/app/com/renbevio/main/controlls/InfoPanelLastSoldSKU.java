/*
 * Shows an expandable panel listing, day by day, how much of one product was ordered at one point
 * of sale and the stock remnant recorded there. loadInfoPanel must run first to bind the views and
 * adapter. setPosId and setProductName then feed displayTotals, which builds an SQLite query,
 * clears the list and refills it from the cursor, latest day first. The adapter reads the shared
 * data list, and onScrollChanged swaps the arrow icon when the panel height hits either limit.
 */
package renbevio.app.com.renbevio.main.controlls;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.InfoPanelItemItemBinding;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.Collections;

import org.jsoup.helper.StringUtil;

public class InfoPanelLastSoldSKU extends InfoPanelBase implements InfoPanelBase.OnScrollListener {
    /**
     * Pixel limits set in loadInfoPanel; onScrollChanged compares against them with exact
     * equality.
     */
    private int minHeight;
    private int maxHeight;
    private String productName = "";
    private String posId = "";

    private TextView textItemName;
    private ArrayList<ListItem> data = new ArrayList<>();
    private ItemsAdapter itemsAdapter = new ItemsAdapter();
    private RecyclerView rvContent;
    private ImageView icArrowDown;

    public InfoPanelLastSoldSKU() {
        // Registering in the constructor lets height changes reach onScrollChanged from the start.
        super.setScrollListener(this);
    }

    public void loadInfoPanel(Context context, InfoPanelBase predecessor) {
        minHeight = Convert.dipToPixels(25);
        maxHeight = Convert.dipToPixels(150);
        int defaultHeight = Convert.dipToPixels(24);

        // The lookups below read infoPanelLayout, so this base call must come before them.
        loadInfoPanel(context, predecessor, R.layout.info_panel_item_sold, R.id.itemInfoPanel,
                defaultHeight, maxHeight, minHeight, minHeight);

        textItemName = infoPanelLayout.findViewById(R.id.textItemName);
        icArrowDown = infoPanelLayout.findViewById(R.id.icArrowDown);

        rvContent = infoPanelLayout.findViewById(R.id.rvContent);
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        rvContent.setAdapter(itemsAdapter);
    }

    /**
     * Sorts ascending and then reverses on every add. Year-month-day strings compare in calendar
     * order, so the latest day ends first. Items with a blank date compare equal to everything, so
     * their place is not fixed.
     */
    public void addDataItem(ListItem item) {
        data.add(item);
        Collections.sort(data);
        Collections.reverse(data);
    }

    public void displayTotals() {
        // Takes the product from the shared context's current item.
        String productExtId = RenbevioContext.getInstance().curItemExtId;
        displayTotals(productExtId);
    }

    public void displayTotals(String productExtId) {
        // Both values are concatenated into quoted SQL literals, so embedded quotes are doubled
        // first.
        String safePosId = escapeSql(posId);
        String safeProductExtId = escapeSql(productExtId);
        // The first branch gives one row per day and Form for days with orders at this point. Form
        // maps RGB 'W' to 'I', 'B' to 'II' and anything else to empty. Remnant is that day's
        // remnant sum there, or '-'. The second branch adds days that have remnant documents but
        // no positive ordered quantity, with '-' for Quantity and Form. UNION drops identical
        // rows.
        String sql = "select p.ProductId, p.Name, \n" +
                "       sum(coalesce(oi.Quantity, 0)) as Quantity,\n" +
                "       oh.CreateDate as CreateTime,       \n" +
                "       strftime('%Y-%m-%d',oh.CreateDate) as CreateDay,\n" +
                "       CASE WHEN oh.RGB = 'W' THEN 'I'\n" +
                "            WHEN oh.RGB = 'B' THEN 'II'\n" +
                "            ELSE ''\n" +
                "       END as Form,\n" +
                "       coalesce((select sum(coalesce(rdd.Quantity, '-'))\n" +
                "        from RemnantDocumentsDetails rdd\n" +
                "        join RemnantDocuments rd ON p.ProductId = rdd.ProductId \n" +
                "                                AND rdd.RemnantDocID = rd.id \n" +
                "                                and rd.TtExtId = t.TTExtID\n" +
                "                                and strftime('%Y-%m-%d', rd.CreateDate) = strftime('%Y-%m-%d',oh.CreateDate)), '-') as Remnant,\n" +
                "       oh.ID as DocId\n" +
                "from Products p\n" +
                "left join OrderItems oi ON p.ProductId = oi.ProductExtID\n" +
                "join OrderHeaders oh ON oi.OrderHeaderID = oh.ID\n" +
                "join Twins t ON t.TTExtID = '" + safePosId + "' and oh.TwinID = t.ID \n" +
                "WHERE p.ProductID = '" + safeProductExtId + "'\n" +
                "GROUP BY CreateDay, Form\n\n" +
                "union\n\n" +
                "select p.ProductId, p.Name, \n" +
                "       '-' as Quantity,\n" +
                "       rd.CreateDate as CreateTime,\n" +
                "       strftime('%Y-%m-%d',rd.CreateDate) as CreateDay,\n" +
                "       '-' as Form,       \n" +
                "       sum(coalesce(rdd.Quantity, 0)) as Remnant, \n" +
                "       rd.id as DocId\n" +
                "from Products p\n" +
                "left join RemnantDocumentsDetails rdd ON p.ProductId = rdd.ProductId\n" +
                "join RemnantDocuments rd ON rdd.RemnantDocID = rd.id and TtExtId = '" + safePosId + "'\n" +
                "WHERE p.ProductID = '" + safeProductExtId + "'" +
                " and coalesce((select sum(coalesce(oi.Quantity, 0)) \n" +
                "  from OrderItems oi\n" +
                "  join OrderHeaders oh ON oi.OrderHeaderID = oh.ID \n" +
                "    and p.ProductId = oi.ProductExtID \n" +
                "    and strftime('%Y-%m-%d',oh.CreateDate) = strftime('%Y-%m-%d',rd.CreateDate) \n" +
                "  join Twins t ON t.TTExtID = '" + safePosId + "' \n" +
                "    and oh.TwinID = t.ID ), 0) <= 0\n" +
                "GROUP BY CreateDay;";

        Cursor cursor = Db.getInstance().selectSQL(sql);

        // Clearing first keeps rows from a previous product or point of sale from lingering.
        clearFields();
        fillFields(cursor);
    }

    // Doubles single quotes so a value can be placed inside an SQL string literal.
    private static String escapeSql(String value) {
        // For example, a'b becomes a''b. Null passes through unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    private void clearFields() {
        // Also notifies the adapter, so the emptied list shows even if the query fails.
        textItemName.setText("");
        data.clear();
        itemsAdapter.notifyDataSetChanged();
    }

    private void fillFields(Cursor cursor) {
        // The name is shown whether or not any rows come back.
        textItemName.setText(productName);

        try {
            if (cursor != null)
                if (cursor.moveToFirst()) {
                    // Indices are looked up once per cursor. A missing column gives -1, and the
                    // read then throws into the catch below.
                    int indxDate = cursor.getColumnIndex("CreateDay");
                    int indxForm = cursor.getColumnIndex("Form");
                    int indxOrder = cursor.getColumnIndex("Quantity");
                    int indxRemnant = cursor.getColumnIndex("Remnant");

                    do {
                        String date = cursor.getString(indxDate);
                        String form = cursor.getString(indxForm);
                        String order = cursor.getString(indxOrder);
                        String remnant = cursor.getString(indxRemnant);

                        // Numeric sums are read as text. The time field is always empty here.
                        addDataItem(new ListItem(date, "", form, order, remnant));
                    } while (cursor.moveToNext());
                }
        } catch (Exception e) {
            // Any failure is only printed, and rows added before it stay in the list.
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including when it is empty or a read throws.
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }

        // A single notify after all rows avoids redrawing once per added item.
        itemsAdapter.notifyDataSetChanged();
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public void onScrollChanged(int newHeight) {
        // Only the exact limits change the icon. Intermediate heights keep the last one, showing
        // an up arrow when collapsed and a down arrow when fully open.
        if (newHeight == minHeight) {
            icArrowDown.setImageResource(R.drawable.ic_arrow_up);
        } else if (newHeight == maxHeight) {
            icArrowDown.setImageResource(R.drawable.ic_arrow_down);
        }
    }

    /**
     * Reads the outer data list directly, so every change to it needs a notify call.
     */
    private class ItemsAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing false leaves attaching the row to the RecyclerView.
            InfoPanelItemItemBinding binding = InfoPanelItemItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ItemViewHolder(binding.getRoot());
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            ListItem item = data.get(position);

            holder.binding.tvDate.setText(item.date);
            holder.binding.tvForm.setText(item.form);
            holder.binding.tvOrder.setText(item.order);
            holder.binding.tvRemnant.setText(item.remnant);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        InfoPanelItemItemBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The holder keeps the binding so each bind sets fields without repeated view lookups.
            binding = InfoPanelItemItemBinding.bind(itemView);
        }
    }

    private static class ListItem implements Comparable<ListItem> {
        String date;
        String time;
        String form;
        String order;
        String remnant;

        public ListItem(String date, String time, String form, String order, String remnant) {
            this.date = date;
            this.time = time;
            this.form = form;
            this.order = order;
            this.remnant = remnant;
        }

        @Override
        public int compareTo(ListItem listItem) {
            // Compares by date only. If either date is blank, the items count as equal.
            if (!StringUtil.isBlank(this.date) && !StringUtil.isBlank(listItem.date)) {
                return this.date.compareTo(listItem.date);
            } else {
                return 0;
            }
        }
    }
}
