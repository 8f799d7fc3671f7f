package renbevio.app.com.renbevio.main.activities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import renbevio.app.com.renbevio.databinding.FragmentContactsListBinding;
import renbevio.app.com.renbevio.main.adapters.ItemContactsRecyclerViewAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

/**
 * The contacts tab of the point information: the contacts of the point given as "addressID", or
 * of the visit's point when "FromVisit" is set.
 */
public class ContactsFragment extends Fragment {

    private static final String ARG_ADDRESS = "addressID";
    private static final String ARG_FROM_VISIT = "FromVisit";

    public ContactsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentContactsListBinding binding = FragmentContactsListBinding.inflate(inflater, container, false);
        try {
            String pointId = null;
            if (getArguments() != null) {
                pointId = getArguments().getBoolean(ARG_FROM_VISIT)
                        ? RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()
                        : getArguments().getString(ARG_ADDRESS);
            }
            binding.listContacts.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.listContacts.setAdapter(new ItemContactsRecyclerViewAdapter(Contacts.getContactsByPointId(pointId)));
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
        binding.progressWheel.setVisibility(View.GONE);
        return binding.getRoot();
    }
}
