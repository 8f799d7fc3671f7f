package renbevio.app.com.renbevio.main.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ContactBinding;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts;

import java.util.UUID;

/**
 * Opens at once a form for a new contact person of a point (twin): name, position, phone, e-mail
 * and comments. OK with a filled name hands the new contact, with a fresh id and the twin's id, to
 * the OnContactSubmitListener, which stores it; an empty name keeps the form open with an error.
 */
public class ContactAddDialog {

    public interface OnContactSubmitListener {
        void onContactSubmit(Contacts contacts);
    }

    private final AlertDialog dialog;

    public ContactAddDialog(String twinId, Context context, OnContactSubmitListener listener) {
        ContactBinding binding = ContactBinding.inflate(LayoutInflater.from(context));
        binding.textDialogTitle.setText(R.string.doc_list_newContact);

        dialog = new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.dialog_base_ok, null)
                .setNegativeButton(R.string.dialog_base_cancel, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String fio = binding.textPerson.getText().toString().trim();
            if (fio.isEmpty()) {
                binding.textPerson.setError(context.getString(R.string.contact_need_add));
                return;
            }
            Contacts contact = new Contacts();
            contact.extID(UUID.randomUUID().toString());
            contact.setTwinID(twinId);
            contact.setFIO(fio);
            contact.setPosition(binding.textPosition.getText().toString().trim());
            contact.setPhone(binding.textPhone1.getText().toString().trim());
            contact.setEmail(binding.textEmail.getText().toString().trim());
            contact.setComments(binding.textComments.getText().toString().trim());
            dialog.dismiss();
            if (listener != null) listener.onContactSubmit(contact);
        }));
        dialog.show();
    }
}
