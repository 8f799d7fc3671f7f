/*
 * Creates, edits or deletes one payment that a client makes during the current visit. The
 * constructor picks the outlet and looks up the twin id. It then searches Payments for a row
 * matching the client, the visit and the given contract, balance or invoice, and either loads that
 * row or builds a new Payments. onCreate sets up the activity-wide contact view model and the
 * dialog's own view model, and onCreateView fills the form from the payment and observes
 * additional attributes and the chosen contact. OK validates, asks for confirmation and saves the
 * payment with its attributes; Delete removes both after confirmation.
 */
package renbevio.app.com.renbevio.main.dialogs.createpayment;

import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.DialogCreatePaymentBinding;
import renbevio.app.com.renbevio.main.businessLayer.DocAdditionalAttrsInitializer;
import renbevio.app.com.renbevio.main.businessLayer.helpers.DocAdditionalAttrValuesH;
import renbevio.app.com.renbevio.main.businessLayer.helpers.PaymentDocumentsH;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Payments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributes;
import renbevio.app.com.renbevio.main.controlls.BaseSpinnerAdapter;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.dialogs.orderHeader.ContactListDialog;
import renbevio.app.com.renbevio.main.dialogs.orderHeader.ContactListViewModel;
import renbevio.app.com.renbevio.main.dialogs.orderHeader.ContactListViewModelFactory;
import renbevio.app.com.renbevio.main.enums.PaymentTypes;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class CreatePaymentDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Called from onDismiss. Set it before showing; nothing restores it when the system rebuilds
     * the dialog.
     */
    public OnClosed onClosed;
    private DialogCreatePaymentBinding binding;
    /**
     * Null only in an instance built with the no-argument constructor, and onCreate relies on that
     * to dismiss.
     */
    private Payments payment;
    private CreatePaymentVM vm;
    private ContactListViewModel contactListVM;
    private String visitId;
    private String twinId;
    private String posId;
    private String id;
    private String docId;
    /**
     * True when the constructor found no matching row. It hides the Delete button.
     */
    private boolean isNew;
    /**
     * Used only to prefill the amount, when the payment has no amount and the setting allows it.
     */
    private double debtSum;

    /**
     * Used by the system when it rebuilds the dialog; onCreate then closes it.
     */
    public CreatePaymentDialog() {
    }

    /**
     * type 0 looks for a payment without a contract. Types 1 and 2 narrow the search by balance,
     * contract and invoice wherever those are given. Any other value matches on client and visit
     * alone.
     */
    public CreatePaymentDialog(int type, String twinClientId, String globalContractId, String balanceId, String balanceTtExtId, String docId, double debtSum, String docTtId) {
        Visits visit = RenbevioContext.getInstance().getCurrentVisit();

        // The outlet comes from the balance first, then from the document, then from the current
        // visit. Example: an empty balanceTtExtId and a docTtId of T2 give posId T2.
        if(balanceTtExtId != null && !balanceTtExtId.isEmpty()){//find TT through balance
            posId = balanceTtExtId;
        }else if(docTtId != null && !docTtId.isEmpty()){//find TT through document
            posId = docTtId;
        }else{//default PDA TT
            posId = visit.getTtExtId();
        }
        visitId = visit.getId();
        this.docId = docId;
        // Twin row of this client at the chosen outlet. It is passed to the contact view model and
        // to the contact list dialog.
        twinId = Db.getInstance().getDataStringValue
                ("select ID from Twins where ClientExtID = " + sqlText(twinClientId) + " and TTExtID = " + sqlText(posId) + " ", "");
        this.debtSum = debtSum;

        // Example: type 1 with only balanceId B set yields the client and visit conditions plus
        // AND balanceId = 'B'. The contract and invoice are then not compared.
        String query = "SELECT id FROM Payments WHERE clientId = " + sqlText(twinClientId) + " AND visitId = " + sqlText(visitId) + " ";

        switch (type) {
            case 0:
                query += " AND contractHeaderId IS NULL ";
                break;
            case 1:
            case 2:
                if (!TextUtils.isEmpty(balanceId)) {
                    query += " AND balanceId = " + sqlText(balanceId) + " ";
                }
                if (!TextUtils.isEmpty(globalContractId))
                    query += " AND contractHeaderId = " + sqlText(globalContractId) + " ";
                if (!TextUtils.isEmpty(docId)) {
                    query += " AND docInvoiceId = " + sqlText(docId) + " ";
                }
                break;
        }

        this.id = Db.getInstance().getDataStringValue(query, "");
        // An empty or null id means no stored payment was found. A new one with a random UUID is
        // then prefilled from the arguments; otherwise the stored payment is loaded.
        if (!TextUtils.isEmpty(this.id)) {
            payment = PaymentDocumentsH.getById(this.id);
            isNew = false;
        } else {
            payment = new Payments();
            payment.setId(UUID.randomUUID().toString());
            payment.setVisitId(visitId);
            payment.setClientId(twinClientId);
            payment.setTtExtId(posId);
            payment.setContractExtId(globalContractId);
            payment.setDocInvoiceId(docId);
            payment.setComment("");
            payment.setBalanceId(balanceId);
            isNew = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system after recreation, the dialog has lost its payment and onClosed.
        if (payment == null) {
            dismiss();
            return;
        }

        // Reached only for a payment built by the full constructor, so twinId has been set.
        initViewModel(twinId);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogCreatePaymentBinding.inflate(inflater);
        binding.textDialogTitle.setText(getString(R.string.dialog_create_payment_title));

        binding.etClients.setText(fillClient());

        // The label shows the contract's code when ContractHeaders has one. Otherwise it shows the
        // without-contract text, the same as when no contract id is set.
        if (!TextUtils.isEmpty(payment.getContractExtId())) {
            String contractCode = Db.getInstance().getDataStringValue("select code from ContractHeaders"
                    + " where id = " + sqlText(payment.getContractExtId()), "");
            binding.etEditContract.setText(TextUtils.isEmpty(contractCode) ? getString(R.string.without_contract) : "\u2116" + contractCode);
        } else {
            binding.etEditContract.setText(getString(R.string.without_contract));
        }

        BaseSpinnerAdapter<PaymentTypes> adapter = new BaseSpinnerAdapter<>(getContext());
        adapter.setItems(Arrays.asList(PaymentTypes.values()));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item, android.R.id.text1);

        binding.sPaymentType.setAdapter(adapter);

        // A new payment takes its type from local settings, and a stored one from its own payment
        // type. Cashbox selects position 1 of the PaymentTypes list; anything else selects
        // position 0.
        boolean isCashbox = false;
        if (TextUtils.isEmpty(id)) {
            isCashbox = LocalSettings.getPaymentType() == PaymentTypes.CASHBOX;
        } else {
            isCashbox = payment.getPaymentType() == PaymentTypes.CASHBOX.id;
        }
        binding.sPaymentType.setSelection(isCashbox ? 1 : 0);

        boolean enableAutoFillPaymentByDebt = LocalSettings.isEnableAutoFillPaymentByDebt();
        // A stored positive amount wins over the debt. The debt prefills only when it is positive
        // and auto-fill is on. Commas become dots to match the parsing in onClick.
        if (payment.getAmount() > 0) {
            binding.etAmount.setText(Convert.moneyToString(payment.getAmount()).replace(",", "."));
        }else if(debtSum > 0 && enableAutoFillPaymentByDebt){
            binding.etAmount.setText(Convert.moneyToString(debtSum).replace(",", "."));
        }
        binding.etComment.setText(payment.getComment());
        binding.tvButtonDelete.setVisibility(isNew ? View.GONE : View.VISIBLE);

        // Each emission rebuilds the attribute fields in llFields with the current selection.
        // Choices go to the view model's attribute logic and are saved with the payment in
        // onClick.
        vm.loadAdditionalAttributes(payment.getId()).observe(getViewLifecycleOwner(), new Observer<List<DocumentAttributes>>() {
            @Override
            public void onChanged(List<DocumentAttributes> entries) {
                new DocAdditionalAttrsInitializer(binding.llFields, entries,
                        vm.getDocAdditionalAttrsLogic().getSelectedAdditionalAttribute(),
                        (attrId, valueId) -> vm.getDocAdditionalAttrsLogic().changeSelectedAdditionalAttribute(attrId, valueId));
            }
        });


        contactListVM.getSelectedContactsLiveData().observe(getViewLifecycleOwner(), contact -> {
            // A null value, such as the reset in initViewModel, leaves the label and the payment's
            // contact as they were. A contact sets both.
            if (contact == null) return;
            binding.tvContacts.setText(contact.getFIO());
            payment.setContactExtId(contact.extID());
        });

        setAction();

        return binding.getRoot();
    }

    private String fillClient() {
        return Db.getInstance().getDataStringValue("SELECT Name FROM Clients where ExtID = " + sqlText(payment.getClientId()) + ";", "");
    }

    private static String sqlText(String value) {
        // String.valueOf turns null into the text 'null', so a null argument is quoted and
        // compared as that text, not as SQL NULL.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    private void setAction() {
        // Allows at most 8 digits before the decimal separator and 2 after it.
        binding.etAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(8, 2)});
        binding.tvContacts.setOnClickListener(v -> {
            ContactListDialog.getInstance(twinId).show(getActivity().getSupportFragmentManager(), "");
        });
        binding.tvButtonDelete.setOnClickListener(this);
        binding.tvButtonCancel.setOnClickListener(this);
        binding.tvButtonOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvButtonDelete:
                MaterialDialog dialogDel = new MaterialDialog(getContext());
                dialogDel.setTitle(getResources().getString(R.string.delete));
                dialogDel.setMessage(getResources().getString(R.string.dialog_create_payment_delete_message));
                dialogDel.setNegativeButton(getResources().getString(R.string.dialog_base_cancel).toUpperCase(), view -> dialogDel.dismiss());
                dialogDel.setPositiveButton(getResources().getString(R.string.delete).toUpperCase(), view -> {
                    try {
                        // Both the payment and its attribute values are deleted before either
                        // dialog closes. If an exception occurs it is printed and both dialogs
                        // stay open.
                        PaymentDocumentsH.delete(payment);
                        new DocAdditionalAttrValuesH().deleteAttributeValuesByDocId(payment.getId());
                        dialogDel.dismiss();
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                dialogDel.show();
                break;
            case R.id.tvButtonCancel:
                dismiss();
                break;
            case R.id.tvButtonOk:
                double enteredAmount;
                try {
                    // Text that cannot be parsed, such as a lone ".", counts as 0, so the check
                    // below rejects it with the empty-amount message.
                    enteredAmount = Double.parseDouble(binding.etAmount.getText().toString().replace(",", "."));
                } catch (NumberFormatException e) {
                    enteredAmount = 0;
                }
                // The checks run in this order and stop at the first failure: amount, contact
                // selection, a comment of at most 255 characters, then outlet or visit. Nothing is
                // saved on failure.
                if (TextUtils.isEmpty(binding.etAmount.getText().toString()) || enteredAmount <= 0) {
                    Toast.makeText(getContext(), getString(R.string.dialog_create_payment_error_empty_amount), Toast.LENGTH_SHORT).show();
                    return;
                } else if (!contactListVM.isSelectionValid()) {
                    Toast.makeText(getContext(), getString(R.string.dialog_create_payment_error_empty_contact), Toast.LENGTH_SHORT).show();
                    return;
                } else if(binding.etComment.getText().toString().length() > 255) {
                    Toast.makeText(RenbevioContext.getInstance().getContext(), getString(R.string.comment_max_length_255), Toast.LENGTH_SHORT).show();
                    return;
                }else if(!isValidTTExtId()) {
                    Toast.makeText(RenbevioContext.getInstance().getContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                    return;
                }
                MaterialDialog dialogSave = new MaterialDialog(getContext());
                dialogSave.setTitle(getResources().getString(R.string.client_list_exitAppHeader));
                // The confirmation message includes the amount exactly as typed.
                dialogSave.setMessage(getResources().getString(R.string.dialog_create_payment_save_message, binding.etAmount.getText()));
                dialogSave.setNegativeButton(getResources().getString(R.string.dialog_base_cancel).toUpperCase(), view -> dialogSave.dismiss());
                dialogSave.setPositiveButton(getResources().getString(R.string.savvv).toUpperCase(), view -> {
                    try {
                        // The form values are copied into the payment only on confirmation. The
                        // amount text is parsed again with the same comma-to-dot rule.
                        payment.setPaymentType(((PaymentTypes) binding.sPaymentType.getSelectedItem()).id);
                        payment.setAmount(Double.parseDouble(binding.etAmount.getText().toString().replace(",", ".")));
                        payment.setComment(binding.etComment.getText().toString());
                        PaymentDocumentsH.save(payment);
                        // Attributes are saved under the payment id after the payment itself. If
                        // an exception occurs, neither dialog closes.
                        vm.getDocAdditionalAttrsLogic().saveAdditionalAttributes(payment.getId());

                        dialogSave.dismiss();
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                dialogSave.show();
                break;
        }
    }

    public void onDismiss(DialogInterface dialog) {
        // onClosed is notified after every dismissal: cancel, save, delete, and the early dismiss
        // in onCreate when a listener is set.
        super.onDismiss(dialog);
        if (onClosed != null) {
            onClosed.onClosed();
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    public interface OnClosed {
        void onClosed();
    }

    public void show(FragmentManager fragmentManager) {
        // The class's simple name serves as the fragment tag.
        show(fragmentManager, getClass().getSimpleName());
    }

    /**
     * Rejects a keystroke when the text it would produce has too many digits before or after the
     * separator.
     */
    public class DecimalDigitsInputFilter implements InputFilter {
        final private String emptyString = "";
        private int digitsBeforeZero;
        private int digitsAfterZero;
        private String filtered;

        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            this.digitsBeforeZero = digitsBeforeZero;
            this.digitsAfterZero = digitsAfterZero;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.length() < 1) //backspace pressed
                return null;
            filtered = dest.toString();
            char inputChar = source.charAt(0);
            filtered = addChar(filtered, inputChar, dstart);
            filtered = filtered.replace(",", ".");

            // Example with limits 8 and 2: 12.34 plus a trailing 5 gives 12.345, which has three
            // digits after the separator at index 2, so it is dropped. 12345678 plus a 9 gives
            // nine digits with no separator, so it is dropped too.
            int separator = filtered.indexOf(".");
            if (separator != -1) {
                // separator equals the number of characters before the dot, so up to
                // digitsBeforeZero of them are allowed.
                if (separator > digitsBeforeZero)
                    return emptyString;

                if (filtered.length() - (separator + 1) > digitsAfterZero)
                    return emptyString;
            } else {
                if (filtered.length() > digitsBeforeZero)
                    return emptyString;
            }
            return null;
        }

        public String addChar(String input, char ch, int index) {
            // index must lie within 0..input.length(), or StringBuilder throws.
            StringBuilder sb = new StringBuilder(input);
            sb.insert(index, ch);
            return sb.toString();
        }
    }

    private void initViewModel(String twinId) {
        contactListVM = new ViewModelProvider(requireActivity(), new ContactListViewModelFactory(twinId)).get(ContactListViewModel.class);
        // The activity keeps the view model of a payment opened before, for which the factory is
        // not used: it is pointed at this client, and its selected contact dropped.
        contactListVM.onTwinIdUpdated(twinId);
        contactListVM.getSelectedContactsLiveData().setValue(null);
        // The payment's own view model is scoped to this fragment and created through
        // CreatePaymentVMFactory.
        vm = new ViewModelProvider(this, new CreatePaymentVMFactory()).get(CreatePaymentVM.class);
    }

    private boolean isValidTTExtId(){
        // True when at least one of the outlet id and the visit id is set.
        return (this.posId != null || this.visitId != null);
    }
}
