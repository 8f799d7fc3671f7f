/*
 * Shows details for a point of sale: its name, address, sales channel and non-empty custom
 * attributes. For each linked client it also shows the address, registration number, contracts and
 * licenses. The point and its clients come from the ARG_ADDRESS id in the arguments or, when
 * ARG_FROM_VISIT is true, from the current point in RenbevioContext. onCreateView loads them and
 * calls fillData, which inflates one child binding per attribute, client, contract and license
 * into containers of the main binding. A failure in fillData is rethrown, so onCreateView's catch
 * shows a dialog and logs it, and the partly filled root view is still returned.
 */
package renbevio.app.com.renbevio.main.activities.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.FragmentInfoTtBinding;
import renbevio.app.com.renbevio.databinding.ItemTtInfoClientBinding;
import renbevio.app.com.renbevio.databinding.ItemTtInfoClientContractBinding;
import renbevio.app.com.renbevio.databinding.ItemTtInfoClientLicenseBinding;
import renbevio.app.com.renbevio.databinding.ItemTtInfoCustomFieldBinding;
import renbevio.app.com.renbevio.main.businessLayer.helpers.ContractH;
import renbevio.app.com.renbevio.main.businessLayer.helpers.LicenseH;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.AttributesForMK;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Clients;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ContractHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Licenses;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.List;

public class PointInfoFragment extends Fragment {
    /**
     * These are argument keys. ARG_ADDRESS carries the point's external id, which is used when the
     * fragment is not opened from a visit.
     */
    private static final String ARG_ADDRESS = "addressID";
    private static final String ARG_FROM_VISIT = "FromVisit";
    /**
     * Returned by onCreateView even after a failure, so it holds whatever fillData managed to add.
     */
    private View rootView = null;
    private FragmentInfoTtBinding binding;
    /**
     * Set once in onCreateView and read by fillData; nothing refreshes them later.
     */
    private List<Clients> clients;
    private PointsOfSale pointOfSale;

    public PointInfoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            // Inflated without a parent container, and the fragment returns this root as its view.
            binding = FragmentInfoTtBinding.inflate(inflater);
            rootView = binding.getRoot();
            // With no arguments, clients and pointOfSale stay null. fillData then fails on its
            // first line and passes the error on to the catch below.
            if (getArguments() != null) {
                // Bundle.getBoolean returns false for a missing key, so arguments without
                // ARG_FROM_VISIT take this branch and look the point up by ARG_ADDRESS.
                if (!getArguments().getBoolean(ARG_FROM_VISIT)) {
                    clients = Clients.getAllClientsByTTExt(getArguments().getString(ARG_ADDRESS));
                    pointOfSale = new PointsOfSale(getArguments().getString(ARG_ADDRESS));
                } else {
                    // The clients and the point both come from the context's current point, so
                    // they describe the same point of sale.
                    clients = Clients.getAllClientsByTTExt(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID());
                    pointOfSale = RenbevioContext.getInstance().getCurrentPointOfSale();
                }
            }
            fillData(inflater);

        } catch (Exception ex) {
            // The dialog and the log entry do not stop the method, and rootView is returned with
            // only the sections filled before the error.
            CustomDialog.show(getActivity(), getResources().getString(R.string.title_client),
                    getResources().getString(R.string.client_addr_exceptionCreateForm));
            ErrorHandler.catchError("Exception in clientForm.onCreate", ex);
        }

        return rootView;
    }

    /**
     * Rebuilds each dynamic section from pointOfSale and clients, and requires both to be set.
     * Every container is emptied with removeAllViews before children are added, so calling this
     * again does not duplicate rows.
     */
    private void fillData(LayoutInflater inflater) {
        try {
            binding.tvTtName.setText(pointOfSale.getName());
            binding.tvTtAddress.setText(pointOfSale.getStreetAddress());
            // quotes are doubled so the id stays inside the SQL string literal
            String channelSaleId = String.valueOf(pointOfSale.getChannelSaleID()).replace("'", "''");
            // A blank or missing channel name hides the channel row instead of showing an empty
            // value.
            String chName = Db.getInstance().getDataStringValue(String.format("select Name from ChannelSales where ID = '%s'", channelSaleId), null);
            if (!TextUtils.isEmpty(chName)) {
                binding.lloChannel.setVisibility(View.VISIBLE);
                binding.tvChannelValue.setText(chName);
            } else {
                binding.lloChannel.setVisibility(View.GONE);
            }

            List<AttributesForMK> attributes = AttributesForMK.getCustomAttributesForPointID(pointOfSale.getExtID());
            binding.lloCustomFieldsList.removeAllViews();
            // Visibility depends on the list size, not on how many rows are added. If every
            // attribute value is blank, the container is visible but empty.
            if (attributes.size() > 0) {
                binding.lloCustomFieldsList.setVisibility(View.VISIBLE);
                for (AttributesForMK attributesForMK : attributes) {
                    // Attributes without a value get no row, while their labels still come from
                    // the localized name.
                    if (!TextUtils.isEmpty(attributesForMK.getValue())) {
                        ItemTtInfoCustomFieldBinding customFieldBinding = ItemTtInfoCustomFieldBinding.inflate(inflater);
                        customFieldBinding.tvCustomFieldLabel.setText(attributesForMK.getLocalizedName());
                        customFieldBinding.tvCustomFieldValue.setText(attributesForMK.getValue());
                        binding.lloCustomFieldsList.addView(customFieldBinding.getRoot());
                    }
                }
            } else {
                binding.lloCustomFieldsList.setVisibility(View.GONE);
            }

            binding.lloContragentsList.removeAllViews();
            // The contractors title and list show only when at least one client is linked.
            // Otherwise both are hidden.
            if (clients.size() > 0) {
                binding.tvContragentsTitle.setVisibility(View.VISIBLE);
                binding.lloContragentsList.setVisibility(View.VISIBLE);
                for (Clients client : clients) {
                    ItemTtInfoClientBinding clientBinding = ItemTtInfoClientBinding.inflate(inflater);
                    clientBinding.tvContragentTitle.setText(client.getName());
                    if (!TextUtils.isEmpty(client.getStreetAddress())) {
                        clientBinding.tvContragentAddress.setText(client.getStreetAddress());
                        clientBinding.tvContragentAddress.setVisibility(View.VISIBLE);
                    } else {
                        clientBinding.tvContragentAddress.setVisibility(View.GONE);
                    }
                    clientBinding.tvEDRPOUValue.setText(client.getRegNumb());

                    // Contracts depend on the client alone. The GONE state set for an empty list
                    // holds only for the title, because lloContractsItems is made visible again
                    // before the client view is added, which leaves an empty, visible list.
                    List<ContractHeaders> contractHeadersList = ContractH.getContractsForClient(client);
                    if (contractHeadersList.size() > 0) {
                        clientBinding.lloContractsTitle.setVisibility(View.VISIBLE);
                        clientBinding.lloContractsItems.setVisibility(View.VISIBLE);

                    } else {
                        clientBinding.lloContractsTitle.setVisibility(View.GONE);
                        clientBinding.lloContractsItems.setVisibility(View.GONE);
                    }

                    clientBinding.lloContractsItems.removeAllViews();
                    for (ContractHeaders contractHeaders : contractHeadersList) {
                        ItemTtInfoClientContractBinding contractBinding = ItemTtInfoClientContractBinding.inflate(inflater);
                        // The title always carries the contract prefix and code, even when the
                        // code is empty and its own row below is hidden.
                        contractBinding.tvContragentContractTitle.setText(getString(R.string.contract_prefix)+ " " + contractHeaders.getCode());
                        contractBinding.lloName.setVisibility(!TextUtils.isEmpty(contractHeaders.getName())? View.VISIBLE : View.GONE);
                        contractBinding.tvNameValue.setText(contractHeaders.getName());
                        contractBinding.lloCode.setVisibility(!TextUtils.isEmpty(contractHeaders.getCode())? View.VISIBLE : View.GONE);
                        contractBinding.tvCodeValue.setText(contractHeaders.getCode());
                        contractBinding.lloBeginDate.setVisibility(!TextUtils.isEmpty(contractHeaders.getValidFrom()) ? View.VISIBLE : View.GONE);
                        contractBinding.tvBeginDateValue.setText(contractHeaders.getValidFrom());
                        contractBinding.lloEndDate.setVisibility(!TextUtils.isEmpty(contractHeaders.getValidTo()) ? View.VISIBLE : View.GONE);
                        contractBinding.tvEndDateValue.setText(contractHeaders.getValidTo());
                        // Form, payment delay and credit limit are objects, so a null check
                        // decides their visibility instead of an emptiness test. Form 1 maps to
                        // form_first, and any other non-null value to form_second.
                        contractBinding.lloForm.setVisibility(contractHeaders.getForm() != null ? View.VISIBLE : View.GONE);
                        contractBinding.tvFormValue.setText(contractHeaders.getForm() != null && contractHeaders.getForm() == 1 ? getString(R.string.form_first) : getString(R.string.form_second));
                        contractBinding.lloPaymentDelay.setVisibility(contractHeaders.getPaymentDelay() != null ? View.VISIBLE : View.GONE);
                        // Joining with an empty string turns the numeric value into text before
                        // setText.
                        contractBinding.tvPaymentDelayValue.setText("" + contractHeaders.getPaymentDelay());
                        contractBinding.lloCreditLimit.setVisibility(contractHeaders.getCreditLimit() != null ? View.VISIBLE : View.GONE);
                        contractBinding.tvCreditLimitValue.setText("" + contractHeaders.getCreditLimit());

                        clientBinding.lloContractsItems.addView(contractBinding.getRoot());
                    }

                    // Licenses depend on both the client and the point of sale, unlike contracts,
                    // which use the client alone.
                    List<Licenses> licenses = LicenseH.getLicensesForClient(client,pointOfSale);
                    if (licenses.size() > 0) {
                        clientBinding.lloLicensesTitle.setVisibility(View.VISIBLE);
                        clientBinding.lloLicensesItems.setVisibility(View.VISIBLE);
                    } else {
                        clientBinding.lloLicensesTitle.setVisibility(View.GONE);
                        clientBinding.lloLicensesItems.setVisibility(View.GONE);
                    }
                    clientBinding.lloLicensesItems.removeAllViews();
                    for (Licenses license : licenses)  {
                        ItemTtInfoClientLicenseBinding contractBinding = ItemTtInfoClientLicenseBinding.inflate(inflater);
                        // Each license's title is the license prefix plus its external id.
                        // Description and date rows hide when their text is empty.
                        contractBinding.tvContragentLicenseTitle.setText(getString(R.string.license_prefix) + " " + license.extId);
                        contractBinding.lloDescription.setVisibility(!TextUtils.isEmpty(license.descript) ? View.VISIBLE : View.GONE);
                        contractBinding.tvDescriptionValue.setText(license.descript);
                        contractBinding.lloBeginDate.setVisibility(!TextUtils.isEmpty(license.validFrom) ? View.VISIBLE : View.GONE);
                        contractBinding.tvBeginDateValue.setText(license.validFrom);
                        contractBinding.lloEndDate.setVisibility(!TextUtils.isEmpty(license.validTill) ? View.VISIBLE : View.GONE);
                        contractBinding.tvEndDateValue.setText(license.validTill);
                        clientBinding.lloLicensesItems.addView(contractBinding.getRoot());
                    }

                    // Tapping the title toggles the contract list and turns the arrow: 180 degrees
                    // when expanded, 0 when collapsed. The lambda captures this client's own
                    // binding, so each client toggles independently.
                    clientBinding.lloContractsTitle.setOnClickListener(view -> {
                        if (clientBinding.lloContractsItems.getVisibility() == View.VISIBLE) {
                            clientBinding.lloContractsItems.setVisibility(View.GONE);
                            clientBinding.ivContragentArrow.setRotation(0);
                        } else {
                            clientBinding.lloContractsItems.setVisibility(View.VISIBLE);
                            clientBinding.ivContragentArrow.setRotation(180);
                        }
                    });

                    // Same toggle for the licenses list, using its own arrow, so contracts and
                    // licenses expand and collapse separately.
                    clientBinding.lloLicensesTitle.setOnClickListener(view -> {
                        if (clientBinding.lloLicensesItems.getVisibility() == View.VISIBLE) {
                            clientBinding.lloLicensesItems.setVisibility(View.GONE);
                            clientBinding.ivLicensesArrow.setRotation(0);
                        } else {
                            clientBinding.lloLicensesItems.setVisibility(View.VISIBLE);
                            clientBinding.ivLicensesArrow.setRotation(180);
                        }
                    });

                    // Each client starts expanded whatever was set above, so both arrows start at
                    // 180 to match, and the first tap collapses.
                    clientBinding.lloContractsItems.setVisibility(View.VISIBLE);
                    clientBinding.lloLicensesItems.setVisibility(View.VISIBLE);
                    clientBinding.ivContragentArrow.setRotation(180);
                    clientBinding.ivLicensesArrow.setRotation(180);

                    // The client view is added only after all its rows and listeners are in place.
                    binding.lloContragentsList.addView(clientBinding.getRoot());
                }
            } else {
                binding.tvContragentsTitle.setVisibility(View.GONE);
                binding.lloContragentsList.setVisibility(View.GONE);
            }

        } catch (Exception ex) {
            // On failure, rows added before the error stay on screen, the remaining sections
            // are left unfilled, and the error is passed on to the caller.
            throw new RuntimeException(ex);
        }
    }
}
