package renbevio.app.com.renbevio.main.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.DocSaleSelectColumnsBinding;
import renbevio.app.com.renbevio.databinding.DocSaleSelectColumnsListItemBinding;
import renbevio.app.com.renbevio.main.controlls.DataGrid;

/**
 * Dialog that sets up the columns of a grid: each column can be shown or hidden, moved up or
 * down and given a width, and the grid's column resizing can be switched on or off. The changes
 * are made on the given column set (callers pass a clone, so Cancel drops them); OK applies the
 * resize switch to the grid and then calls the OK listener, which saves the set. The single width
 * field (getText_edit_width) is left for the OK listener to apply to all columns.
 */
public class DocSaleSelectColumnsDialog {

    private DocSaleSelectColumnsBinding binding;
    private DialogInterface.OnClickListener okClickListener;
    private DialogInterface.OnClickListener cancelClickListener;

    public Dialog onCreate(Activity activity, DataGrid grid, DataGrid.GridColumns columns) {
        binding = DocSaleSelectColumnsBinding.inflate(activity.getLayoutInflater());
        binding.chkBoxColumnResizeEnable.setChecked(grid.isResizeEnable());
        binding.columnList.setAdapter(new ColumnsAdapter(activity.getLayoutInflater(), columns));

        return new AlertDialog.Builder(activity)
                .setTitle(R.string.title_docSale)
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    grid.setResizeEnable(binding.chkBoxColumnResizeEnable.isChecked());
                    if (okClickListener != null) okClickListener.onClick(dialog, which);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (cancelClickListener != null) cancelClickListener.onClick(dialog, which);
                })
                .create();
    }

    public android.widget.EditText getText_edit_width() {
        return binding.setColumnsSize;
    }

    public void setOkClickListener(DialogInterface.OnClickListener listener) {
        this.okClickListener = listener;
    }

    public void setCancelClickListener(DialogInterface.OnClickListener listener) {
        this.cancelClickListener = listener;
    }

    private static class ColumnsAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        private final DataGrid.GridColumns columns;

        ColumnsAdapter(LayoutInflater inflater, DataGrid.GridColumns columns) {
            this.inflater = inflater;
            this.columns = columns;
        }

        @Override
        public int getCount() {
            return columns.getLength();
        }

        @Override
        public DataGrid.ColumnInfo getItem(int position) {
            return columns.getColumn(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are built anew each time (and after every move), so each listener acts on the
            // column now at its position.
            DocSaleSelectColumnsListItemBinding item = DocSaleSelectColumnsListItemBinding.inflate(inflater, parent, false);
            DataGrid.ColumnInfo column = getItem(position);
            item.textColumnName.setText(column.getHeader());
            item.textColumnDescription.setText(column.getDescription());
            item.text.setText(String.valueOf(position + 1));
            item.chkBoxColumnVisible.setChecked(column.isVisible());
            item.chkBoxColumnVisible.setOnCheckedChangeListener((b, checked) -> column.setVisible(checked));
            item.editColumnWidth.setText(String.valueOf(column.getWidth()));
            item.editColumnWidth.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isDigitsOnly(s) && s.length() > 0 && s.length() < 6)
                        columns.setColumnWidth(position, Integer.parseInt(s.toString()));
                }
            });
            item.buttonColumnUp.setOnClickListener(v -> {
                columns.moveColumnUp(position);
                notifyDataSetChanged();
            });
            item.buttonColumnDown.setOnClickListener(v -> {
                if (position < columns.getLength() - 1) {
                    columns.moveColumnDown(position);
                    notifyDataSetChanged();
                }
            });
            return item.getRoot();
        }
    }
}
