/*
 * Lists the saved orders of the current twinId, newest first, and opens OrderHistoryDocumentDialog
 * for the tapped order. prepareList reads OrderHeaders into the documents list, turns the RGB code
 * into a form label, attaches the adapter and switches the empty-state views. The cursor, grid,
 * column indexes and DocSale given to the constructor are handed unchanged to the detail dialog.
 * The detail dialog gets this dialog as its parent, so confirming there closes both.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.DocSale;
import renbevio.app.com.renbevio.main.controlls.DataGrid;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;

import java.util.ArrayList;
import java.util.HashMap;

public class OrdersHistoryDialog extends DialogFragment implements View.OnClickListener  {
    private  String twinId;
    private  String posId;
    private RecyclerView rvDocuments;
    private TextView tvEmptyLabel;
    /**
     * The adapter reads this list directly, so adapter positions are list indexes in CreateDate
     * order.
     */
    private ArrayList<Document> documents = new ArrayList<>();
    private HashMap<String, Document> documentsMap = new HashMap<>();
    private int itemIdIdx;
    private int columnToSet;
    private Cursor mCursor;
    private DataGrid mGrid;
    private DocSale mDocSale;
    private View trHeader;
    private View vTopLine;
    private View vBottomLine;

    /**
     * twinId filters the order query; the remaining arguments are passed to the detail dialog when
     * a row is tapped.
     */
    public OrdersHistoryDialog(String twinId, String posId, int columnToSet, int itemIdIdx, Cursor mCursor, DataGrid mGrid, DocSale mDocSale) {
        this.twinId = twinId;
        this.posId = posId;
        this.columnToSet = columnToSet;
        this.itemIdIdx = itemIdIdx;
        this.mCursor = mCursor;
        this.mGrid = mGrid;
        this.mDocSale = mDocSale;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_orders_history, null);

        TextView tvTitle = view.findViewById(R.id.textDialogTitle);
        tvTitle.setText(getString(R.string.history));
        rvDocuments = view.findViewById(R.id.rvDocuments);
        tvEmptyLabel = view.findViewById(R.id.tvEmptyLabel);
        trHeader = view.findViewById(R.id.trHeader);
        vTopLine = view.findViewById(R.id.vTopLine);
        vBottomLine = view.findViewById(R.id.vBottomLine);

        TextView tvButton = view.findViewById(R.id.tvButtonCancel);
        tvButton.setOnClickListener(this);

        prepareList();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog window exists by onResume, so it is widened to full width here while the
        // height follows the content.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    private void prepareList() {

        RenbevioCursorWrapper cursorWrapper = null;
        try {
            // Quotes in twinId are doubled so they stay inside the SQL literal; orders come newest
            // first by CreateDate.
            String sql = "select *\n" +
                    "from OrderHeaders\n" +
                    "where TwinId = '" + String.valueOf(twinId).replace("'", "''") + "' \n" +
                    "ORDER BY CreateDate DESC";

            cursorWrapper = new RenbevioCursorWrapper(sql);

            if (cursorWrapper.moveToFirst()) {
                do {
                    String id = cursorWrapper.getString("ID");
                    String date = cursorWrapper.getString("CreateDate");
                    // Codes other than W and B are kept as read; a null code is only switched on
                    // as "" and stays null.
                    String form = cursorWrapper.getString("RGB");
                    float docSum = cursorWrapper.getFloat("TotalSum");

                    // RGB code "W" is shown as form I, "B" as form II
                    switch (form != null ? form : "") {
                        case "W":
                            form = "I";
                            break;
                        case "B":
                            form = "II";
                            break;
                    }

                    // extId is passed empty, so the first column of each row shows no text.
                    Document document = new Document(id, "", date, form, docSum);
                    documents.add(document);
                    documentsMap.put(id, document);

                } while (cursorWrapper.moveToNext());
            }

        } catch (Exception e) {
            // A failed read is only printed; documents read before the failure are still listed.
            e.printStackTrace();
        } finally {
            try {
                // The wrapper is closed even when reading threw, and an error while closing is
                // only printed.
                if (cursorWrapper != null && !cursorWrapper.isClosed())
                    cursorWrapper.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        OrdersAdapter adapter = new OrdersAdapter();

        rvDocuments.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDocuments.setAdapter(adapter);

        // With orders, only the empty label is hidden; with none, the label stays and the header
        // row and both divider lines are hidden.
        if (documents.size() > 0)
            tvEmptyLabel.setVisibility(View.GONE);
        else {
            trHeader.setVisibility(View.GONE);
            vTopLine.setVisibility(View.GONE);
            vBottomLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the cancel button is registered with this listener, so any click here closes the
        // dialog.
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    public void show(FragmentManager manager) {
        show(manager, this.getClass().getSimpleName());
    }

    public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.DocViewHolder> {

        /**
         * One listener serves all rows; the row's tag holds the order ID. twinID and posId come
         * from the sale header, and this dialog is set as parent so confirming in the detail
         * dialog closes the list too.
         */
        private View.OnClickListener clickListener = view -> {
            OrderHistoryDocumentDialog dialog = new OrderHistoryDocumentDialog(mDocSale.mDocHeader.twinID, mDocSale.mDocHeader.posId,
                    view.getTag().toString(), columnToSet, itemIdIdx, mCursor, mGrid, mDocSale);
            dialog.setParentDialog(OrdersHistoryDialog.this);
            dialog.show(getFragmentManager());
        };

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @NonNull
        @Override
        public OrdersAdapter.DocViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_in_last_orders, parent, false);

            // The click listener is attached once per created view; the tag set at bind time
            // decides which order opens.
            view.setOnClickListener(clickListener);
            OrdersAdapter.DocViewHolder holder = new OrdersAdapter.DocViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull OrdersAdapter.DocViewHolder holder, int position) {
            Document document = documents.get(position);
            holder.tvId.setText(document.extId);
            holder.tvDate.setText(document.date);
            holder.tvForm.setText(document.form);
            // The quantity column shows the order's TotalSum.
            holder.tvQuantity.setText(String.valueOf(document.docSum));

            // The tag is reset on every bind so a reused row view opens the order it now shows.
            holder.itemView.setTag(document.id);
        }

        @Override
        public int getItemCount() {
            return documents.size();
        }

        class DocViewHolder extends RecyclerView.ViewHolder {
            final TextView tvId;
            final TextView tvDate;
            final TextView tvForm;
            final TextView tvQuantity;

            DocViewHolder(View itemView) {
                super(itemView);
                tvId = itemView.findViewById(R.id.tvId);
                tvDate = itemView.findViewById(R.id.tvDate);
                tvForm = itemView.findViewById(R.id.tvForm);
                tvQuantity = itemView.findViewById(R.id.tvQuantity);
            }
        }
    }

    /**
     * Holds one OrderHeaders row as shown in the list; form is the converted label, not the raw
     * RGB code.
     */
    private class Document {
        String id;
        String extId;
        String date;
        String form;
        float docSum;

        public Document(String id, String extId, String date, String form, float docSum) {
            this.id = id;
            this.extId = extId;
            this.date = date;
            this.form = form;
            this.docSum = docSum;
        }
    }
}
