/*
 * Shows a full-screen dialog that lists items by name, narrows the list as the user types, and
 * reports the tapped item's name and id to a callback. The list-based constructor keeps the
 * caller's list in itemsBase and a working copy in itemsSearched. onCreateView builds a default
 * ItemsAdapter and layout manager when they are missing, then wires the back, search and
 * text-change actions. Each text change rebuilds itemsSearched from itemsBase and refreshes the
 * adapter, which reads its rows from itemsSearched. A row tap passes the tags set in
 * onBindViewHolder to OnSelected and dismisses the dialog.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.DialogSearchBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * E limits items to those exposing a display name and an id, the only two values the dialog reads
 * from them.
 */
public class SearchDialog<E extends SearchDialog.Item> extends DialogFragment {

    /**
     * getName is both the shown text and the text the filter matches; getId is only passed through
     * to OnSelected.
     */
    public interface Item {
        String getName();
        String getId();
    }

    /**
     * Receives the tapped row's name and id, just before the dialog dismisses itself.
     */
    public interface OnSelected {
        void onSelected(String name, String id);
    }




    private DialogSearchBinding binding;

    /**
     * Shown in the same edit field that later takes the search text, so it is cleared once
     * searching starts.
     */
    private String title = "";

    /**
     * Unfiltered source for every search; the list-based constructor stores the caller's list
     * object itself, not a copy.
     */
    private List<E> itemsBase = new ArrayList<>();
    /**
     * Filtered rows backing the adapter; starts with all items and is cleared and refilled on each
     * text change.
     */
    private List<E> itemsSearched = new ArrayList<>();

    private OnSelected onSelected = null;

    private ItemsAdapter adapter = null;
    private LinearLayoutManager layoutManager = null;

    /**
     * Uses a caller-supplied adapter and layout manager; itemsBase and itemsSearched keep their
     * empty initial lists on this path.
     */
    public SearchDialog(String title, ItemsAdapter adapter, LinearLayoutManager layoutManager, OnSelected onSelected) {
        this.title = title;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.onSelected = onSelected;
    }

    /**
     * Copies every element into itemsSearched so the whole list shows before any text is typed.
     */
    public SearchDialog(String title, List<E> items, OnSelected onSelected) {
        this.title = title;

        this.itemsBase = items;
        this.itemsSearched.addAll(items);

        this.onSelected = onSelected;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSearchBinding.inflate(inflater);

        binding.etDialogTitle.setText(title);

        // If either one is missing, prepareList replaces both with fresh defaults, discarding one
        // that was passed in.
        if (adapter == null || layoutManager == null)
            prepareList();
        binding.rvItems.setLayoutManager(layoutManager);
        binding.rvItems.setAdapter(adapter);

        // Listeners are attached after the title is set, so setting the title does not run the
        // filter.
        setActions();

        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen theme; with the MATCH_PARENT sizing in onStart and onResume the dialog
        // covers the screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the same MATCH_PARENT size through the window attributes each time the dialog
        // resumes.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * Builds an adapter bound to this dialog's itemsSearched and a vertical linear layout manager.
     */
    private void prepareList() {
        adapter = new ItemsAdapter();
        layoutManager = new LinearLayoutManager(getContext());
    }

    private void setActions() {
        binding.ivBack.setOnClickListener(v -> {
            dismiss();
        });

        binding.ivSearch.setOnClickListener(v -> {
            // Turns the title into a search box; clearing it fires afterTextChanged with empty
            // text, which every name contains, so the full list returns.
            binding.etDialogTitle.setEnabled(true);
            binding.etDialogTitle.setText("");
            binding.etDialogTitle.setFocusable(true);
            binding.etDialogTitle.requestFocus();

            // SHOW_IMPLICIT asks for the keyboard on the focused field without marking it as an
            // explicit user request.
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.etDialogTitle, InputMethodManager.SHOW_IMPLICIT);
        });

        binding.etDialogTitle.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // Filtering runs only when there are base items; a null or empty source goes to
                // the toast branch.
                if (itemsBase != null && itemsBase.size() > 0) {
                    final List<E> filteredList = new ArrayList<>();

                    for (E item : itemsBase) {
                        // Case-insensitive substring match, e.g. typing "Ab" keeps "Cabin" because
                        // "cabin" contains "ab".
                        final String text = item.getName().toLowerCase();
                        if (text.contains(s.toString().toLowerCase())) {
                            filteredList.add(item);
                        }
                    }

                    // Refilled in place, then notifyDataSetChanged redraws every row since no
                    // finer change events are sent.
                    itemsSearched.clear();
                    itemsSearched.addAll(filteredList);

                    adapter.notifyDataSetChanged();
                }
                else {
                    Toast.makeText(getContext(), "Ha Ha. Need realize It SearchDialog.setActions():142+-", Toast.LENGTH_SHORT).show();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
    }




    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * Uses the class's simple name as the fragment tag.
     */
    public void show(FragmentManager fragmentManager){
        this.show(fragmentManager, this.getClass().getSimpleName());
    }









    /**
     *      ITEMS ADAPTER
     */
    public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ItemViewHolder> {

        /**
         * Shared by every row; reads the name from the plain tag and the id from the tag keyed by
         * the view's own id, and does nothing when no callback was given.
         */
        private View.OnClickListener listener = view -> {
            if (onSelected != null) {
                onSelected.onSelected((String) view.getTag(), (String) view.getTag(view.getId()));
                dismiss();
            }
        };


        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            Context context = viewGroup.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);

            // Inflated against the parent for layout params but not attached; the RecyclerView
            // attaches it itself.
            View view = inflater.inflate(R.layout.item_item_in_search_dialog, viewGroup, false);
            view.setOnClickListener(listener);

            // Forces full width and content height regardless of the inflated layout's params.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ItemViewHolder viewHolder = new ItemViewHolder(view);

            return viewHolder;
        }


        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder prodViewHolder, int i) {
            // Position i indexes the filtered list, so bound rows follow the latest search.
            E item = itemsSearched.get(i);

            prodViewHolder.tvName.setText(item.getName());
            prodViewHolder.itemView.setTag(item.getName());
            // The view's own id is the tag key, the same key the click listener reads the id back
            // with.
            prodViewHolder.itemView.setTag(prodViewHolder.itemView.getId(), item.getId());
        }


        @Override
        public int getItemCount() {
            return itemsSearched.size();
        }


        class ItemViewHolder extends RecyclerView.ViewHolder {
            final TextView tvName;

            ItemViewHolder(View view) {
                super(view);
                this.tvName = view.findViewById(R.id.tvName);
            }
        }

    }







}
