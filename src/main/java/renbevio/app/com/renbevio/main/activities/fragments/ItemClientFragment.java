package renbevio.app.com.renbevio.main.activities.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renbevio.app.com.renbevio.databinding.FragmentItemclientListBinding;
import renbevio.app.com.renbevio.main.adapters.ItemClientRecyclerViewAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ContractHeaders;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.ArrayList;
import java.util.List;

/**
 * The contracts step of a visit: the contract headers of the clients of the current point.
 */
public class ItemClientFragment extends Fragment {

    public ItemClientFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentItemclientListBinding binding = FragmentItemclientListBinding.inflate(inflater, container, false);
        RecyclerView list = binding.getRoot();
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new ItemClientRecyclerViewAdapter(getContracts()));
        return list;
    }

    private List<ContractHeaders> getContracts() {
        List<ContractHeaders> result = new ArrayList<>();
        try {
            String pointId = RenbevioContext.getInstance().getCurrentPointOfSale().getExtID();
            String sql = "SELECT DISTINCT ch.id, ch.clientExtId, ch.name, ch.code, ch.validFrom, ch.validTo, ch.paymentDelay"
                    + " FROM ContractHeaders ch JOIN Twins t ON t.ClientExtID = ch.clientExtId"
                    + " WHERE t.TTExtID = ? ORDER BY ch.name";
            try (Cursor c = Db.getInstance().getReadableDatabase().rawQuery(sql, new String[]{pointId})) {
                while (c.moveToNext()) {
                    ContractHeaders header = new ContractHeaders();
                    header.setId(c.getString(0));
                    header.setClientExtId(c.getString(1));
                    header.setName(c.getString(2));
                    header.setCode(c.getString(3));
                    header.setValidFrom(c.getString(4));
                    header.setValidTo(c.getString(5));
                    header.setPaymentDelay(c.isNull(6) ? 0 : c.getInt(6));
                    result.add(header);
                }
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
        return result;
    }
}
