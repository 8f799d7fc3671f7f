package renbevio.app.com.renbevio.main.activities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.databinding.FragmentDebtorsItemsListBinding;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Clients;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

/**
 * The debts tab of DebtorsActivity: the balances of each client of the current point.
 */
public class DebtorsItemsClientFragment extends Fragment {

    public DebtorsItemsClientFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDebtorsItemsListBinding binding = FragmentDebtorsItemsListBinding.inflate(inflater, container, false);
        RecyclerView list = binding.getRoot();
        try {
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            list.setAdapter(new DebtorsItemsRecyclerViewAdapter(
                    Clients.getAllClientsByTTExt(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()),
                    requireContext()));
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
        return list;
    }
}
