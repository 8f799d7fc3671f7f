/*
 * Binds a list of clients to expandable rows that show each client's name, total debt and overdue
 * debt. For each client it calls initClientBalances and walks the balances. Entries with an empty
 * contract header ID fill a separate limit block, and the other entries each inflate a contract
 * row into the holder's balance list. Because holders are recycled, onBindViewHolder first resets
 * every piece of view state it may change. A tap on the row toggles the contract list only when at
 * least one contract row exists.
 */
package renbevio.app.com.renbevio.main.activities.fragments;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Balances;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Clients;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that displays client balances.
 */
class DebtorsItemsRecyclerViewAdapter extends RecyclerView.Adapter<DebtorsItemsRecyclerViewAdapter.ViewHolder> {

    /**
     * Holds the list passed in, not a copy; getItemCount and binding read it directly.
     */
    private final List<Clients> clients;
    /**
     * Used to inflate contract rows and to load the limit status strings.
     */
    private final Context cnx;

    DebtorsItemsRecyclerViewAdapter(List<Clients> items, Context context) {
        this.clients = items;
        cnx = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_debtors_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {
            // Resets the recycled holder: it removes old contract rows, sets the expanded state
            // and up arrow, hides the arrow and limit block, and drops the old click listener.
            // Without this, a client could show the rows or the toggle of a previously bound
            // client.
            holder.mItem = clients.get(position);
            holder.balancesList.removeAllViews();
            holder.balancesList.setVisibility(View.VISIBLE);
            holder.isOpen = true;
            holder.arrow.setImageResource(R.drawable.ic_keyboard_arrow_up_48px);
            holder.arrow.setVisibility(View.GONE);
            holder.linearLayoutOtgr.setVisibility(View.GONE);
            holder.mView.setOnClickListener(null);
            View lastLine = null;
            boolean isAsked = false;
            // Contract balances and empty-ID balances are summed separately, because the totals
            // later use only one of the two pairs.
            double balance = 0, overBalance = 0, balanceAsked = 0, overBalanceAsked = 0;
            // initClientBalances is called before getClientBalances so that the list is populated
            // for this client.
            holder.mItem.initClientBalances();
            List<Balances> balances = holder.mItem.getClientBalances();
            if (balances.size() > 0)
                for (int i = 0; i < balances.size(); i++) {
                    // A balance with an empty contract header ID is not listed as a row. It shows
                    // the limit block and adds to the separate pair of sums.
                    if (balances.get(i).getContractHeaderExtID().isEmpty()) {
                        isAsked = true;
                        holder.linearLayoutOtgr.setVisibility(View.VISIBLE);
                        TextView textAskedLimit = holder.linearLayoutOtgr.findViewById(R.id.textViewOtgrTesNO);
                        // An overdue limit shows the R.string.dialog_base_no_caps text in one
                        // color; otherwise it shows R.string.client_list_exitAppOk in another.
                        // With several empty-ID entries, the label reflects the last one while the
                        // sums accumulate all of them.
                        if (balances.get(i).getLimitOverdue()) {
                            textAskedLimit.setTextColor(Color.parseColor("#e73366"));
                            textAskedLimit.setText(cnx.getString(R.string.dialog_base_no_caps));
                        } else {
                            textAskedLimit.setText(cnx.getString(R.string.client_list_exitAppOk));
                            textAskedLimit.setTextColor(Color.parseColor("#00E676"));
                        }
                        balanceAsked += balances.get(i).getBalance();
                        overBalanceAsked += balances.get(i).getBalanceOverdue();
                    } else {
                        LayoutInflater inflater = LayoutInflater.from(cnx);
                        holder.arrow.setVisibility(View.VISIBLE);
                        // Each contract row shows its balance, overdue amount, contract ID and the
                        // same kind of limit label, and makes the expand arrow visible.
                        View row = inflater.inflate(R.layout.balance_list_item, null, false);
                        TextView textViewDolg = row.findViewById(R.id.textViewDolg);
                        textViewDolg.setText(String.format("%s грн.", Convert.moneyToStringDebitWithS(balances.get(i).getBalance())));
                        TextView textViewProsr = row.findViewById(R.id.textViewProsr);
                        textViewProsr.setText(String.format("%s грн.", Convert.moneyToStringDebitWithS(balances.get(i).getBalanceOverdue())));
                        String textContractHeader = balances.get(i).getContractHeaderExtID();
                        TextView textNumberContract = row.findViewById(R.id.textViewNumberContent);
                        textNumberContract.setText(textContractHeader);
                        TextView textViewCheckLimit = row.findViewById(R.id.textViewOtgr);
                        if (balances.get(i).getLimitOverdue()) {
                            textViewCheckLimit.setTextColor(Color.parseColor("#e73366"));
                            textViewCheckLimit.setText(cnx.getString(R.string.dialog_base_no_caps));
                        } else {
                            textViewCheckLimit.setText(cnx.getString(R.string.client_list_exitAppOk));
                            textViewCheckLimit.setTextColor(Color.parseColor("#00E676"));
                        }
                        // Keeps the divider of the most recently added row. After the loop, that
                        // divider is made invisible so the last row has no trailing line, while
                        // still keeping its space.
                        lastLine = row.findViewById(R.id.line_grey);
                        holder.balancesList.addView(row);
                        balance += balances.get(i).getBalance();
                        overBalance += balances.get(i).getBalanceOverdue();
                    }
                }
            if (lastLine != null)
                lastLine.setVisibility(View.INVISIBLE);
            // If any empty-ID balance exists, the totals show only those sums, even though
            // contract rows are still listed. For example, contracts of 100 and 50 plus an
            // empty-ID balance of 30 give totals of 30.
            if (!isAsked) {
                holder.totalBalances.setText(String.format("%s грн.", Convert.moneyToStringDebitWithS(balance)));
                holder.totalOver.setText(String.format("%s грн.", Convert.moneyToStringDebitWithS(overBalance)));
            } else {
                holder.totalBalances.setText(String.format("%s грн.", Convert.moneyToStringDebitWithS(balanceAsked)));
                holder.totalOver.setText(String.format("%s грн.", Convert.moneyToStringDebitWithS(overBalanceAsked)));
            }
            holder.clientName.setText(clients.get(position).getName());


            // The arrow is visible only if a contract row was added, so clients without contract
            // rows get no toggle.
            if (holder.arrow.getVisibility() == View.VISIBLE)
                holder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isOpen starts true on each bind, so the first tap collapses the list and
                        // switches to the down arrow.
                        holder.isOpen = !holder.isOpen;
                        if (holder.isOpen) {
                            holder.balancesList.setVisibility(View.VISIBLE);
                            holder.arrow.setImageResource(R.drawable.ic_keyboard_arrow_up_48px);
                        } else {
                            holder.balancesList.setVisibility(View.GONE);
                            holder.arrow.setImageResource(R.drawable.ic_keyboard_arrow_down_48px);
                        }
                    }
                });
        } catch (Exception e) {
            // A bind error is printed and the row is left as far as it got.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    /**
     * Caches the row's views. isOpen is the expansion state of whatever client is currently bound,
     * and each bind resets it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final View mView;
        private final TextView clientName;
        private final TextView totalOver;
        private final TextView totalBalances;
        private final LinearLayout balancesList;
        private final ImageView arrow;
        private final LinearLayout linearLayoutOtgr;
        private Clients mItem;
        boolean isOpen = true;

        ViewHolder(View view) {
            super(view);
            mView = view;
            clientName = view.findViewById(R.id.clientName);
            totalOver = view.findViewById(R.id.totalOver);
            totalBalances = view.findViewById(R.id.totalBalances);
            balancesList = view.findViewById(R.id.debtors_list_by_client);
            arrow = view.findViewById(R.id.node_image);
            linearLayoutOtgr = view.findViewById(R.id.linearLayoutOtgr);
        }
    }
}
