/*
 * Edits a sale order's header inside a dialog fragment: client, contract, price list, warehouse,
 * delivery date and time window, payment respite, contact, payment form, two comments and
 * additional attributes. The constructor receives the document. onCreateView builds an
 * OrderHeaderVM from it, loads points of sale, clients, warehouses and license state, and fills
 * the widgets from vm.tempDocHeader. setAction wires listeners that write each user change back
 * into vm.tempDocHeader and reload the data that depends on it. Picking a client cascades into
 * contracts, prices, contacts, payment forms, the respite limit and license state, and picking a
 * contract repeats the price part of that chain. OK validates the edits, asks for confirmation
 * when price or warehouse changed on a header opened after start, saves through vm.saveEditedData
 * and reports to orderHeaderOnAction.
 */
package renbevio.app.com.renbevio.main.dialogs.orderHeader;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.DialogOrderHeaderBinding;
import renbevio.app.com.renbevio.main.businessLayer.DocAdditionalAttrsInitializer;
import renbevio.app.com.renbevio.main.businessLayer.DocSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributes;
import renbevio.app.com.renbevio.main.clean.presentation.fragment.OrderHeaderDialogClean;
import renbevio.app.com.renbevio.main.dataLayer.createScripts.ClearInfoInDB;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.dialogs.spinneradapters.SpinnerListAdapter;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.DialogUtilsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderHeaderDialog extends OrderHeaderDialogClean {
    /**
     * View binding obtained from the superclass in onCreateView; it is null before that, so no
     * fill or listener method may run earlier.
     */
    private DialogOrderHeaderBinding binding;
    /**
     * Callback assigned by the caller after construction; the OK path and the confirmed Cancel
     * path call it with no null check, so it must be set before the user can press those buttons.
     */
    public OrderHeaderOnAction orderHeaderOnAction;

    /**
     * Scoped to this dialog; holds the loaded lists and vm.tempDocHeader, the working copy that
     * every listener writes to while vm.docHeader is only read.
     */
    private OrderHeaderVM vm;
    /**
     * Scoped to the hosting activity: ViewModelProvider hands back an existing
     * ContactListViewModel of that activity if there is one, and only when none exists is the
     * factory used with docSaleHeader.twinID.
     */
    private ContactListViewModel contactListViewModel;

    /**
     * Document being edited; docSaleHeader is its mDocHeader, and the contact observer and
     * onSelectedPaymentForm write into that header directly, not only into the view model's copy.
     */
    private DocSale docSale;
    private DocSale.DocSaleHeader docSaleHeader;
    private boolean isTmp;
    /**
     * Id of a saved document being edited, empty for a new order; together with idEditedRemnantDoc
     * it decides whether remnant info and additional attributes are loaded.
     */
    private String idEditedDoc;
    private String idEditedRemnantDoc;
    /**
     * True when the dialog opens as the first step of a new order; it makes Cancel ask for
     * confirmation and run the exit steps, and it skips the price/warehouse warning on OK.
     */
    private boolean showDocHeaderDialogOnStart;
    /**
     * Rebuilt by each fill method; the spinner listeners turn a position back into a name through
     * these adapters and then into an id through the view model's maps.
     */
    private ArrayAdapter<String> clientsAdapter = null;
    private ArrayAdapter<String> warehouseAdapter = null;
    private ArrayAdapter<String> pricesAdapter = null;
    private ArrayAdapter<String> contactsAdapter = null;
    private ArrayAdapter<String> paymentFormsAdapter = null;

    /**
     * Used by the system when it rebuilds the dialog; onCreate then closes it.
     */
    public OrderHeaderDialog() {
    }

    /**
     * Takes the document, the id of an edited document (empty for a new one), whether this is the
     * start-of-order step, and a remnant document id; nothing is loaded until onCreateView.
     */
    public OrderHeaderDialog(DocSale docSale, String idEditedDoc, boolean showDocHeaderDialogOnStart, String idEditedRemnantDoc) {
        this.docSale = docSale;
        this.docSaleHeader = docSale.mDocHeader;
        this.isTmp = docSale.isTemp();
        this.idEditedDoc = idEditedDoc;
        this.showDocHeaderDialogOnStart = showDocHeaderDialogOnStart;
        this.idEditedRemnantDoc = idEditedRemnantDoc;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system after recreation, the dialog has lost its document and orderHeaderOnAction.
        if (docSale == null) dismiss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before the view models, listeners and fill methods below, all of
        // which reach views through it.
        binding = getBinding();
        // Scoped to this fragment; the factory's arguments matter only when no OrderHeaderVM is
        // stored for it yet, otherwise the stored one is returned as is.
        vm = new ViewModelProvider(this, new OrderHeaderVmFactory(getActivity().getApplication(), docSale, idEditedDoc)).get(OrderHeaderVM.class);
        contactListViewModel = new ViewModelProvider(requireActivity(), new ContactListViewModelFactory(docSaleHeader.twinID)).get(ContactListViewModel.class);

        // Listeners go on before any adapter is set, so they receive the selection events that the
        // spinners report once the adapters below are laid out.
        setAction();

        //load data
        vm.loadPointOfSale();
        // Each load fills view-model fields that the fill methods below read synchronously,
        // loadPointOfSale above included, so every load must stay ahead of its fill.
        vm.loadClients();
        vm.loadWarehouses();
        vm.loadLicenseState();

        // Remnant info is loaded only for a new order started from a remnant document: idEditedDoc
        // empty and idEditedRemnantDoc set.
        if(TextUtils.isEmpty(idEditedDoc) && !TextUtils.isEmpty(idEditedRemnantDoc)){
            vm.loadRemnantDocInfo(idEditedRemnantDoc);
        }

        //view data
        fillAddress();
        // Prices are not filled here; fillPrices runs from updateChangesByPrices once the client
        // spinner reports its first selection, after contracts and prices are loaded for that
        // client.
        fillClients();
        fillWarehouses();
        fillDeliveryDate();
        fillLicenses();
        fillDeliveryTimeFrom();
        fillDeliveryTimeTo();
        fillComment1();
        fillComment2();

        // Passes the stored payment form id so the inherited spinner can preselect it; a new
        // choice comes back through onSelectedPaymentForm.
        setOrderPaymentForm(idEditedDoc);

        // Runs after setAction has registered the selected-contact observer.
        setContactTextView();
        // Opens the contact list for the header's client; the observer set in setAction is where a
        // selected contact is applied to the header.
        binding.tvContacts
                .setOnClickListener(view -> ContactListDialog.getInstance(
                        docSaleHeader.twinID).show(getActivity().getSupportFragmentManager(), ""));


        // Skipped only for a new order from a remnant: an edited id set means load, both ids empty
        // means load, and an empty edited id with a remnant id set means skip.
        if (!TextUtils.isEmpty(idEditedDoc) || TextUtils.isEmpty(idEditedRemnantDoc)) {
            // Observed with the view lifecycle, so the observer is dropped when the view is
            // destroyed; each emission builds a new initializer over rootLayer with the current
            // selections, and value changes from it are written to the view model.
            vm.loadAdditionalAttributes(idEditedDoc).observe(getViewLifecycleOwner(), new Observer<List<DocumentAttributes>>() {
                        @Override
                        public void onChanged(List<DocumentAttributes> documentAttributes) {
                            //создаем дополнительные атрибуты
                            DocAdditionalAttrsInitializer adAttr = new DocAdditionalAttrsInitializer(binding.rootLayer,
                                    documentAttributes,
                                    vm.getSelectedAdditionalAttribute(),
                                    (attrName, attrValue) -> {
                                        vm.changeSelectedAdditionalAttribute(attrName, attrValue);
                                    });
                        }
                    }
            );
        }

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // 90% of the smaller screen side, so the width is the same in either orientation; for
            // example 1080×2340 px gives a minimum of 1080 and a width of 972.
            int width = (int) (getMinWidthValue(getActivity()) * 0.9f);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
            // Back presses and outside touches do not close the dialog; the Cancel and OK handlers
            // do.
            dialog.setCancelable(false);
        }
    }

    /**
     * Returns the smaller of the default display's pixel height and width.
     */
    public static int getMinWidthValue(Activity pActivity) {
        Display display = pActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return Math.min(outMetrics.heightPixels, outMetrics.widthPixels);
    }

    private void fillAddress() {
        // currentPointsOfSale is set by vm.loadPointOfSale, which must run first.
        binding.tvAddr.setText(vm.currentPointsOfSale.getStreetAddress());

    }

    private void fillClients() {
        // Spinner order is the key iteration order of vm.clientsMap, and the selection handler
        // uses the same key to look the client up again.
        String[] clientNames = new String[vm.clientsMap.size()];
        clientNames = vm.clientsMap.keySet().toArray(clientNames);

        clientsAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item_order_header, clientNames);
        clientsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sClients.setAdapter(clientsAdapter);
        // Index 0 is the fallback when no client's twin id matches the header; with an empty map
        // the loop doesn't run.
        binding.sClients.setSelection(0);

        for (int i = 0; i < clientsAdapter.getCount(); i++) {
            // twinID is also what the client handler writes back, so reopening the dialog selects
            // the same client.
            if (vm.clientsMap.get(clientsAdapter.getItem(i)).getTwinId().equals(vm.tempDocHeader.twinID)) {
                binding.sClients.setSelection(i);
                break;
            }
        }

    }

    private void fillWarehouses() {
        // Names come from vm.warehousesList for display and order, while vm.warehousesMap turns a
        // name into the stock id stored in the header.
        warehouseAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item_order_header, vm.warehousesList.toArray(new String[vm.warehousesList.size()]));

        warehouseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sWarehouse.setAdapter(warehouseAdapter);
        binding.sWarehouse.setSelection(0);

        for (int i = 0; i < warehouseAdapter.getCount(); i++) {
            // Compares the mapped stock id with the header's stockID; when nothing matches, index
            // 0 stays selected.
            if (vm.warehousesMap.get(warehouseAdapter.getItem(i)).equals(vm.tempDocHeader.stockID)) {
                binding.sWarehouse.setSelection(i);
                break;
            }
        }
    }

    /**
     * With an empty list the adapter is still set, which replaces any earlier contracts, but no
     * position is selected.
     */
    private void fillContracts(List<String> names, int selectedPosition) {
        SpinnerListAdapter adapter = new SpinnerListAdapter(requireContext(), names);
        binding.sContracts.setAdapter(adapter);
        if (names.isEmpty()) return;

        binding.sContracts.setSelection(selectedPosition);
    }

    private void setOrderPaymentForm(String idEditedDoc) {
        initPaymentFormSpinner(idEditedDoc, vm.tempDocHeader.orderPaymentFormId);
    }

    private void setContactTextView() {

        // A header without a contact, or with a contact id the contact model doesn't return,
        // leaves the text view unchanged and reports no selection.
        if (vm.tempDocHeader.contactID == null) return;
        Contacts currentContact = contactListViewModel.getContact(vm.tempDocHeader.contactID);

        if (currentContact == null) return;

        binding
                .tvContacts
                .setText(currentContact.getFIO());
        contactListViewModel.onSelectedContact(currentContact);
    }


    private void fillPrices() {
        // Index i of vm.pricesNamesList and vm.pricesIdsList describe the same price; the spinner
        // shows names and the price handler reads ids by position.
        pricesAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item_order_header, vm.pricesNamesList.toArray(new String[vm.pricesNamesList.size()]));
        pricesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sPrices.setAdapter(pricesAdapter);
        binding.sPrices.setSelection(0);

        // Selection precedence: index 0, then the default position if above 0, then the header's
        // own price. With default 2 and the header price at index 4 the spinner ends on 4; with
        // default 2 and no header price it ends on 2.
        if (vm.positionPriceByDefault != null && vm.positionPriceByDefault > 0) {
            binding.sPrices.setSelection(vm.positionPriceByDefault);
        }

        if (vm.tempDocHeader.price == null) return;

        for (int i = 0; i < vm.pricesNamesList.size(); i++) {
            if (vm.pricesIdsList.get(i).equals(vm.tempDocHeader.price.id)) {
                binding.sPrices.setSelection(i);
                break;
            }
        }
    }

    private void fillDeliveryDate() {
        // The date shown is the header's docDate Calendar, which the date picker edits in place.
        binding.tvDeliveryDate.setText(Convert.dateToString_WITHOUT_TrueTime(vm.tempDocHeader.docDate));
    }

    private void fillDeliveryTimeFrom() {
        binding.tvDeliveryTimeFrom.setText(Convert.timeToString(vm.tempDocHeader.deliveryTimeFrom));
    }

    private void fillDeliveryTimeTo() {
        binding.tvDeliveryTimeTo.setText(Convert.timeToString(vm.tempDocHeader.deliveryTimeTo));
    }

    private void fillRespite() {
        // setText fires the etRespite watcher, which clamps the value to 0..vm.maxRespite and
        // stores it back in the header.
        binding.etRespite.setText(vm.tempDocHeader.respite + "");
    }

    private void fillMaxRespite() {
        // Must follow vm.loadMaxRespite so the label shows the limit that the respite watcher
        // enforces.
        binding.tvMaxRespite.setText(getString(R.string.max_respite, vm.maxRespite));
    }

    private void fillLicenses() {
        // All three license values come from vm.loadLicenseState, so each handler that can change
        // license state reloads it before calling this.
        binding.tvLicenseDate.setVisibility(vm.licenseVisibility ? View.VISIBLE : View.GONE);
        binding.tvLicenseDate.setText(vm.licenseText);
        binding.tvLicenseDate.setTextColor(vm.licenseColor);
    }

    private void fillComment1() {
        binding.etComment1.setText(vm.tempDocHeader.comments);
    }

    private void fillComment2() {
        binding.etComment2.setText(vm.tempDocHeader.comments2);
    }

    /**
     * Chooses the contract for the current client and fills the spinner, in this order: the saved
     * document's contractId, else the working copy's, then the contract flagged as default, then
     * the first entry. With contracts [A, B(default), C] and a saved id that isn't in the list,
     * the working-copy branch is skipped because the saved id was non-empty, so B at position 1 is
     * chosen. Returns null when the list is empty.
     */
    private String getSelectedContractIdAndFillContracts() {
        String contractId = null;
        int selectedPosition = 0;

        if (!TextUtils.isEmpty(vm.docHeader.contractId)) { // Берем договор из прошлого документа
            for (int i = 0; i < vm.contracts.size(); i++) {
                OrderHeaderVM.Contract contract = vm.contracts.get(i);
                if (contract.getId().equals(vm.docHeader.contractId)) {
                    contractId = contract.getId();
                    selectedPosition = i;
                    break;
                }
            }
        } else if (!TextUtils.isEmpty(vm.tempDocHeader.contractId)) {
            for (int i = 0; i < vm.contracts.size(); i++) {
                OrderHeaderVM.Contract contract = vm.contracts.get(i);
                if (contract.getId().equals(vm.tempDocHeader.contractId)) {
                    contractId = contract.getId();
                    selectedPosition = i;
                    break;
                }
            }
        }

        if (TextUtils.isEmpty(contractId)) { // ищем договор по умолчанию
            for (int i = 0; i < vm.contracts.size(); i++) {
                OrderHeaderVM.Contract contract = vm.contracts.get(i);
                if (contract.isDefault() == 1) { // Вот он по умолчанию
                    contractId = contract.getId();
                    selectedPosition = i;
                    break;
                }
            }
        }

        // selectedPosition is still 0 here because every search failed, so this takes the first
        // contract.
        if (TextUtils.isEmpty(contractId) && !vm.contracts.isEmpty()) { //берем первый из списка
            contractId = vm.contracts.get(selectedPosition).getId();
        }

        List<String> names = new ArrayList<>(vm.contracts.size());
        for (int i = 0; i < vm.contracts.size(); i++) {
            names.add(vm.contracts.get(i).getName());
        }
        // Names are added in vm.contracts order, so selectedPosition points to the same contract
        // in the spinner.
        fillContracts(names, selectedPosition);

        return contractId;
    }

    /**
     * Label, spinner and separator are shown or hidden together.
     */
    private void showContractBlock(boolean isVisible) {
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        binding.contractsLabel.setVisibility(visibility);
        binding.sContracts.setVisibility(visibility);
        binding.contractsSeparator.setVisibility(visibility);
    }

    private void updateChangesByPrices() {
        // Expects the caller to have loaded prices for the current client or contract; the steps
        // after it reload contacts, allowed payment forms and the respite limit.
        fillPrices();
        vm.loadContacts();
        vm.loadContractAllowedForms();
        vm.lookingFormForContractsByDefault();

        vm.loadMaxRespite();
        fillMaxRespite();
        // The first client selection keeps the respite loaded with the header; each later client
        // or contract change resets it to 0 before it is shown.
        if (!firstSet) {
            vm.tempDocHeader.respite = 0;
        }
        fillRespite();
    }

    /**
     * True until the first client selection has been handled, including one that threw.
     */
    boolean firstSet = true;
    private void setAction() {
        // Kept in a variable so the client handler can detach and reattach it around refilling the
        // contracts spinner.
        AdapterView.OnItemSelectedListener sContractsOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int positionContract, long id) {
                try {
                    // The contract already chosen by the client handler is not applied again.
                    if (TextUtils.equals(vm.contracts.get(positionContract).getId(), vm.selectedContractId)) return;
                    // changeContract takes the position in vm.contracts, which matches the spinner
                    // order.
                    vm.changeContract(positionContract);
                    updateChangesByPrices();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ErrorHandler.catchError("Exception in DocSaleHeaderDialog.sContracts.onItemSelected", ex);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };

        binding.sClients.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                try {

                    // Position to display name through the adapter, then to client data through
                    // vm.clientsMap; the client's twin id becomes the header's client.
                    OrderHeaderVM.ClientData clientData = vm.clientsMap.get(clientsAdapter.getItem(position));
                    vm.tempDocHeader.twinID = clientData.getTwinId();

                    if (LocalSettings.isEnableContractInOrder()) { // ЕСЛИ ПОЛЬЗУЕМСЯ ДОГОВОРАМИ
                        vm.loadContracts(clientData.getClientId());
                        binding.sContracts.setOnItemSelectedListener(null); // для того, чтобы заранее не вызвался обработчик нажатия на контракт
                        String contractId = getSelectedContractIdAndFillContracts();
                        // Stored before the listener is reattached, so a later selection event for
                        // this same contract hits the listener's guard instead of reloading prices
                        // again.
                        vm.selectedContractId = contractId;
                        binding.sContracts.setOnItemSelectedListener(sContractsOnItemSelectedListener );
                        showContractBlock(true);
                        // A null contractId from a client without contracts is passed on as is; OK
                        // later refuses to save while vm.selectedContractId is empty.
                        vm.loadPricesByContractId(contractId);
                    } else {
                        showContractBlock(false);
                        // Without contracts, all prices are loaded and the contract block is
                        // hidden.
                        vm.loadPrices();
                    }

                    // Runs for both branches once the price list is loaded; whether the respite is
                    // reset depends on firstSet, which is still true during the first call.
                    updateChangesByPrices();
                    vm.loadLicenseState();
                    fillLicenses();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ErrorHandler.catchError("Exception in DocSaleHeaderDialog.spnClients.onItemSelected", ex);
                }

                // Outside the try, so the flag clears even when the handler failed.
                firstSet = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        binding.sWarehouse.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Name at the position to stock id through vm.warehousesMap.
                vm.tempDocHeader.stockID = vm.warehousesMap.get(warehouseAdapter.getItem(position));
                vm.loadLicenseState();
                fillLicenses();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        binding.sContracts.setOnItemSelectedListener(sContractsOnItemSelectedListener);

        binding.sPrices.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Rebuilds the header price from the id at the same position in pricesIdsList;
                    // on failure the previous price stays, and license state is reloaded either
                    // way.
                    vm.tempDocHeader.price = new DocSale.Price(vm.pricesIdsList.get(position));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ErrorHandler.catchError("Exception in DocSaleHeaderDialog.spnPrices.onItemSelected", ex);
                }
                vm.loadLicenseState();
                fillLicenses();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        binding.tvDeliveryDate.setOnClickListener(view -> {
            DatePickerDialog.OnDateSetListener listener = (picker, year, month, day) -> {
                try {
                    // DatePicker months are zero-based like Calendar.MONTH, so month is stored
                    // unchanged; only the date fields change, and the time of day in docDate is
                    // kept.
                    vm.tempDocHeader.docDate.set(Calendar.DAY_OF_MONTH, day);
                    vm.tempDocHeader.docDate.set(Calendar.MONTH, month);
                    vm.tempDocHeader.docDate.set(Calendar.YEAR, year);
                    fillDeliveryDate();
                    vm.loadLicenseState();
                    fillLicenses();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    CustomDialog.show(getContext(),
                            getResources().getString(R.string.title_docSale),
                            getString(R.string.doc_sale_exceptionDisplay) + "\nDeliveryDate.onDateSet");
                }
            };


            // Opens on the header's current date.
            DatePickerDialog dialog = new DatePickerDialog(getContext(),
                    listener,
                    vm.tempDocHeader.docDate.get(Calendar.YEAR),
                    vm.tempDocHeader.docDate.get(Calendar.MONTH),
                    vm.tempDocHeader.docDate.get(Calendar.DAY_OF_MONTH));
            // The negative button only closes the picker; since the picker is not cancelable, its
            // buttons are the only way to close it.
            dialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancelist), (dialogInterface, i) -> {

                    }
            );
            dialog.setCancelable(false);
            dialog.show();
        });

        binding.tvDeliveryTimeFrom.setOnClickListener(view -> {
            TimePickerDialog.OnTimeSetListener listener = (timePicker, hourOfDay, minute) -> {
                try {
                    // Builds an android.text.format.Time from the picked hour and minute; it
                    // replaces the header's start time.
                    Time _timeFrom = Convert.getTimeFromPart(hourOfDay, minute);

                    vm.tempDocHeader.deliveryTimeFrom = _timeFrom;
                    fillDeliveryTimeFrom();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    CustomDialog.show(getContext(),
                            getResources().getString(R.string.title_docSale),
                            getString(R.string.doc_sale_exceptionDisplay) + "\nDeliveryDate.onDateSet");
                }
            };

            // With no stored start time the picker opens at the current time, and the header stays
            // null until a time is set.
            Time _timeFrom = vm.tempDocHeader.deliveryTimeFrom;
            if (_timeFrom == null) {
                _timeFrom = new Time();
                _timeFrom.setToNow();
            }

            // The last argument true shows a 24-hour picker.
            TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), listener,
                    _timeFrom.hour, _timeFrom.minute, true);

            timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (dialogInterface, i) -> {
            });

            timePickerDialog.setCancelable(false);
            timePickerDialog.show();
        });

        binding.tvDeliveryTimeTo.setOnClickListener(view -> {
            TimePickerDialog.OnTimeSetListener listener = (timePicker, hourOfDay, minute) -> {
                try {
                    Time _timeTo = Convert.getTimeFromPart(hourOfDay, minute);

                    vm.tempDocHeader.deliveryTimeTo = _timeTo;
                    fillDeliveryTimeTo();

                } catch (Exception ex) {
                    ex.printStackTrace();
                    CustomDialog.show(getContext(),
                            getResources().getString(R.string.title_docSale),
                            getString(R.string.doc_sale_exceptionDisplay) + "\nDeliveryDate.onDateSet");
                }
            };

            // Same defaulting as the start time: the current time is shown and the header is
            // untouched until a time is set.
            Time _timeTo = vm.tempDocHeader.deliveryTimeTo;
            if (_timeTo == null) {
                _timeTo = new Time();
                _timeTo.setToNow();
            }

            TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), listener,
                    _timeTo.hour, _timeTo.minute, true);

            timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (dialogInterface, i) -> {
            });

            timePickerDialog.setCancelable(false);
            timePickerDialog.show();
        });

        binding.etRespite.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Detached while the Editable is edited, since clear and append would otherwise
                // call this watcher again.
                binding.etRespite.removeTextChangedListener(this);
                // Empty text leaves the stored respite unchanged; text that fails to parse, such
                // as a lone minus sign or a number beyond int range, is ignored by the empty
                // catch.
                if (editable.length() > 0) {
                    try {
                        int value = Integer.parseInt(editable.toString());
                        // Clamps to 0..vm.maxRespite: with a maximum of 30, typing 45 turns the
                        // text into 30 and stores 30, -5 becomes 0, and 12 is stored as is.
                        if(value > vm.maxRespite){
                            editable.clear();
                            editable.append(vm.maxRespite + "");
                            vm.tempDocHeader.respite = vm.maxRespite;
                        }else if(value < 0){
                            editable.clear();
                            editable.append("0");
                            vm.tempDocHeader.respite = 0;
                        }else {
                            vm.tempDocHeader.respite = value;
                        }
                    } catch (Exception e) {

                    }
                }
                // Reattached after every change, including the empty and failed-parse cases.
                binding.etRespite.addTextChangedListener(this);
            }
        });

        binding.etComment1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int currentLength = editable.length();
                // Shows the current length against 255, the same limit the OK button enforces; the
                // colour only reflects vm.validateComment, and typing is not blocked.
                binding.tvComment1Status.setText(getString(R.string.comment_length, currentLength, 255));

                if (vm.validateComment(editable.toString())) {
                    binding.tvComment1Status.setTextColor(Color.parseColor("#A0A0A0"));
                } else {
                    binding.tvComment1Status.setTextColor(ContextCompat.getColor(getContext(), R.color.red_error));
                }
            }
        });
        // A pattern picked in CommentPatternsDialog is inserted into the first comment at the
        // cursor by the callback class below.
        CommentPatternsDialog.AddCommentCallBack addCommentCallBack1 = new OrderHeaderAddCommentCallBack(binding.etComment1);
        binding.btnDropdownComment1.setOnClickListener(view -> {
            CommentPatternsDialog dialog = new CommentPatternsDialog(addCommentCallBack1);
            dialog.show(getActivity().getSupportFragmentManager(), "");
        });

        binding.etComment2.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int currentLength = editable.length();
                // Same counter and colour rule as the first comment, applied to etComment2.
                binding.tvComment2Status.setText(getString(R.string.comment_length, currentLength, 255));

                if (vm.validateComment(editable.toString())) {
                    binding.tvComment2Status.setTextColor(Color.parseColor("#A0A0A0"));
                } else {
                    binding.tvComment2Status.setTextColor(ContextCompat.getColor(getContext(), R.color.red_error));
                }
            }
        });
        CommentPatternsDialog.AddCommentCallBack addCommentCallBack = new OrderHeaderAddCommentCallBack(binding.etComment2);
        binding.btnDropdownComment2.setOnClickListener(view -> {
            CommentPatternsDialog dialog = new CommentPatternsDialog(addCommentCallBack);
            dialog.show(getActivity().getSupportFragmentManager(), "");
        });

        // Applies a selected contact: the text view, the working copy and docSaleHeader all take
        // its name or extID, so the document's header keeps the contact even if the dialog is
        // later cancelled.
        contactListViewModel.getSelectedContactsLiveData().observe(getViewLifecycleOwner(), new Observer<Contacts>() {
            @Override
            public void onChanged(Contacts contacts) {
                binding.tvContacts.setText(contacts.getFIO());
                vm.tempDocHeader.contactID = contacts.extID();
                docSaleHeader.contactID = contacts.extID();
            }
        });

        binding.tvButtonCancel.setOnClickListener(view -> {
            // Only the start-of-order dialog asks before closing; otherwise Cancel closes without
            // calling saveEditedData or the callback.
            if (showDocHeaderDialogOnStart) {
                final MaterialDialog mMaterialDialog = new MaterialDialog(getContext());
                mMaterialDialog.setTitle(getResources().getString(R.string.doc_sale_created_exit));
                mMaterialDialog.setMessage(getResources().getString(R.string.doc_sale_no_save));
                mMaterialDialog.setNegativeButton(getResources().getString(R.string.dialog_base_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                });
                mMaterialDialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (showDocHeaderDialogOnStart) {
                                if (!vm.isTemp) {
                                    //Если это не режим редактирования документа - значит мы выходим из создания документа
                                    //и для этого шага нужно указать, что уже работали с ним, иначе шаг будет считаться старый
                                    RenbevioContext.getInstance().setCurrentStepDone();
                                } else {
                                    //временный документ: удаляем все данные временного визита
                                    if (RenbevioContext.getInstance().getTemp_visit() != null) {
                                        ClearInfoInDB.clearAllInfoAboutVisit(RenbevioContext.getInstance().getTemp_visit().getId());
                                    }
                                }
                                // Reported after the exit step and before both dialogs close.
                                orderHeaderOnAction.onClosed();
                            }
                            // Both dialogs are dismissed only if nothing above threw; otherwise
                            // the stack trace is printed and both stay open.
                            mMaterialDialog.dismiss();
                            dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
                mMaterialDialog.show();
            } else {
                dismiss();
            }
        });
        binding.tvButtonOk.setOnClickListener(view -> {

            // Checks run in order and stop at the first failure: comment length, a contract when
            // contracts are enabled, a price, then a valid contact selection; nothing is saved
            // until all of them pass.
            if (binding.etComment1.length() > 255 || binding.etComment2.length() > 255) {
                MaterialDialog materialDialog = new MaterialDialog(getContext());
                materialDialog.setTitle(getResources().getString(R.string.error));
                materialDialog.setMessage(getResources().getString(R.string.order_header_error_comment_length));
                materialDialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok), view12 -> {
                    try {
                        materialDialog.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
                materialDialog.show();
                return;
            }
            // vm.selectedContractId is empty when the client handler found no contract for the
            // client.
            if (LocalSettings.isEnableContractInOrder() && TextUtils.isEmpty(vm.selectedContractId)) {
                DialogUtilsKt.showOkDialog(requireActivity(), getString(R.string.need_select_contract), getString(R.string.contact_need_add));
                return;
            }

            // An empty price id counts as no price.
            if (vm.tempDocHeader.price == null || vm.tempDocHeader.price.id.length() == 0) {
                MaterialDialog materialDialog = new MaterialDialog(getContext());
                materialDialog.setTitle(getResources().getString(R.string.contact_need_add));
                materialDialog.setMessage(getResources().getString(R.string.select_price));
                materialDialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok), view1 -> {
                    try {
                        materialDialog.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
                materialDialog.show();
                return;
            }

            if (!contactListViewModel.isSelectionValid()){
                MaterialDialog materialDialog = new MaterialDialog(getContext());
                materialDialog.setTitle(getResources().getString(R.string.contact_need_add));
                materialDialog.setMessage(getResources().getString(R.string.contact_add));
                materialDialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok), view1 -> {
                    try {
                        materialDialog.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
                materialDialog.show();
                return;
            }

            try {
                // Changes are measured against vm.docHeader, which the dialog only reads, not
                // against the working copy.
                boolean isPriceChanged = !vm.tempDocHeader.price.id.equals(vm.docHeader.price.id);
                boolean isStockChanged = !vm.tempDocHeader.stockID.equals(vm.docHeader.stockID);

                // Only a header opened after start warns when price or warehouse changed; both
                // flags go to onOk in either path, so the caller learns what changed.
                if (!showDocHeaderDialogOnStart && (isPriceChanged || isStockChanged)) {

                    final MaterialDialog materialDialog = new MaterialDialog(getContext());
                    materialDialog.setTitle(getString(R.string.att));
                    materialDialog.setMessage(getString(R.string.clear_prod_table));

                    materialDialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok), view1 -> {
                        materialDialog.dismiss();
                        // The confirmed path saves and closes like the direct path below; the
                        // negative button only closes the warning and leaves the header dialog
                        // open with its edits.
                        vm.saveEditedData(binding.etComment1.getText().toString(),
                                binding.etComment2.getText().toString());
                        dismiss();

                        orderHeaderOnAction.onOk(isPriceChanged, isStockChanged);
                    });

                    materialDialog.setNegativeButton(getResources().getString(R.string.dialog_base_cancel), view1 -> {
                        try {
                            materialDialog.dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    });
                    materialDialog.show();
                } else {
                    vm.saveEditedData(binding.etComment1.getText().toString(),
                            binding.etComment2.getText().toString());
                    dismiss();

                    orderHeaderOnAction.onOk(isPriceChanged, isStockChanged);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                ErrorHandler.catchError("Exception in DocSaleHeaderDialog.OkClickListener", ex);
            }
        });

    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);

    }

    /**
     * Uses the simple class name, OrderHeaderDialog, as the fragment tag.
     */
    public void show(FragmentManager fm) {
        show(fm, this.getClass().getSimpleName());
    }

    @Override
    public void onSelectedPaymentForm(Integer id) {
        vm.tempDocHeader.orderPaymentFormId = id;
        docSaleHeader.orderPaymentFormId = id;
    }

    /**
     * Inserts a picked pattern into its EditText at the cursor, adding a space on either side
     * where the neighbouring character isn't whitespace.
     */
    class OrderHeaderAddCommentCallBack implements CommentPatternsDialog.AddCommentCallBack {
        EditText editComment;

        OrderHeaderAddCommentCallBack(EditText editComment) {
            this.editComment = editComment;
        }

        @Override
        public void onAddAction(String comment) {
            String commentText = editComment.getText().toString();
            int beforeCursorPosition = editComment.getSelectionStart();

            // For text "abc def", cursor 3 and pattern "X": character 2 is 'c', so a leading space
            // is added; character 3 is a space, so no trailing one; the result is "abc X def" with
            // the cursor at 5. At cursor 0 the index is clamped to 0, so the first character
            // decides.
            if (commentText.length() > 0 && !Character.isWhitespace(commentText.charAt(Math.max(0, beforeCursorPosition - 1)))) {
                comment = " " + comment;
            }
            if (commentText.length() > 0 && beforeCursorPosition < commentText.length() && !Character.isWhitespace(commentText.charAt(beforeCursorPosition))) {
                comment = comment + " ";
            }

            StringBuilder newText = new StringBuilder(commentText);
            newText.insert(beforeCursorPosition, comment);
            // trim removes padding added at either end of the text, which is why the new cursor
            // position is capped at the final length.
            editComment.setText(newText.toString().trim());
            editComment.setSelection(Math.min(beforeCursorPosition + comment.length(), editComment.getText().length()));
        }
    }
}
