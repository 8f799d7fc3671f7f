/*
 * Loads the contacts linked to one twin ID from the local database into a list and an ID-keyed
 * map, and shows them in a single-choice dialog whose confirmed pick is passed to a listener. The
 * constructor and both refresh methods rebuild that state through getContactsFromDb, which appends
 * a placeholder entry after the real rows whenever the query returns a cursor.
 * displaySelectContact reads the list as it is at call time. The item listener and the positive
 * button share itemChoiceIdx, so the contact submitted is the last one tapped before confirming.
 */
package renbevio.app.com.renbevio.main.businessLayer;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dialogs.ContactAddDialog;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactSelector {

    /**
     * Kept in query order and indexed by dialog position; contactMap holds the same objects keyed
     * by ExtID, so a duplicate ExtID keeps only the later row in the map while both stay in the
     * list.
     */
    private final ArrayList<Contacts> contacts = new ArrayList<>();
    private final HashMap<String, Contacts> contactMap = new HashMap<>();
    private final Context context;
    private String twinID;
    /**
     * Index into contacts of the current dialog choice, set when the dialog opens and on each item
     * tap, then read by the positive button.
     */
    private int itemChoiceIdx;

    /**
     * ExtID of the placeholder entry appended after the real contacts; getPerson with this ID
     * returns the placeholder's label.
     */
    public static final String DEFAULT_CONTACT_ID = "-100";
    public static final String EMPTY_CONTACT_ID = "-101";

    public ContactSelector(Context context, String currTwinID) {
        this.context = context;
        twinID = currTwinID;

        getContactsFromDb(currTwinID);
    }

    public int getContactNum() { return contacts == null ? 0 : contacts.size(); }

    public void refreshData() {
        getContactsFromDb(twinID);
    }

    /**
     * Stores the new twin ID first so that later refreshData calls reload the same twin.
     */
    public void refreshContactsByTwin(String newTwinID) {
        twinID = newTwinID;
        getContactsFromDb(newTwinID);
    }

    /**
     * Returns an empty string, not null, for an unknown or null ID, for example before any row has
     * been loaded.
     */
    public String getPerson(String extID) {
        Contacts contact = contactMap.get(extID);
        return contact == null ? "" : contact.getFIO();
    }

    public void displaySelectContact(String curContactId, final ContactAddDialog.OnContactSubmitListener contactListener) {

        CustomDialog.CustomDialogButton[] buttons = new CustomDialog.CustomDialogButton[2];
        buttons[0] = new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_POSITIVE, context.getResources().getString(R.string.visit_start_visit_select),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The bounds check keeps a stale index from reaching contacts.get, for
                        // example index 0 when the list is empty.
                        if (contactListener != null && itemChoiceIdx >= 0 && itemChoiceIdx < contacts.size())
                            contactListener.onContactSubmit(contacts.get(itemChoiceIdx));
                    }
                });
        buttons[1] = new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_NEGATIVE, context.getResources().getString(R.string.visit_start_visit_cancel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                });

        CharSequence[] items = new CharSequence[contacts.size()];
        // Defaults to the first row when curContactId matches nothing; if several rows match, the
        // last one wins.
        int selected = 0;
        Contacts curContact;  // will be assigned in for loop
        for (int i = 0; i < contacts.size(); i++) {
            curContact = contacts.get(i);
            items[i] = curContact.getFIO() + " " + curContact.getPhone();
            if (curContact.extID().equals(curContactId))
                selected = i;
        }

        // Reset here so that a choice left over from an earlier dialog is not submitted if the
        // user confirms without tapping.
        itemChoiceIdx = selected;
        DialogInterface.OnClickListener changeItemListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int newSelected) {
                itemChoiceIdx = newSelected;
            }
        };
        
        CustomDialog.show(context, context.getResources().getString(R.string.debtor_list_select_contact),
                context.getResources().getString(R.string.debtor_list_select_contact),
                buttons, null, items, selected, changeItemListener);
    }

    private void getContactsFromDb(String twinID) {
        contacts.clear();
        contactMap.clear();

        String SQL;
        Cursor cursor;
        Contacts currContact;  // will be assigned in the loop

        // quotes are doubled so the id cannot break out of the SQL string literal
        SQL = String.format("SELECT ExtID, FIO, Position, Phone, Email, Comments  FROM Contacts  WHERE TwinID = '%s'",
                twinID == null ? null : twinID.replace("'", "''"));

        cursor = Db.getInstance().selectSQL(SQL);
        // A null cursor leaves both collections empty with no placeholder, so getContactNum then
        // returns 0.
        if (cursor != null) {
            try {
                // With no rows the loop is skipped but the placeholder below is still added, so
                // the list then holds exactly one entry.
                if (cursor.getCount() > 0) {
                    int fieldIdxExtID = cursor.getColumnIndex("ExtID");
                    int fieldIdxFIO = cursor.getColumnIndex("FIO");
                    int fieldIdxPhone = cursor.getColumnIndex("Phone");

                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        currContact = new Contacts();
                        currContact.extID(cursor.getString(fieldIdxExtID));
                        currContact.setFIO(cursor.getString(fieldIdxFIO));
                        // The phone is shown as the phone_dialog string, then the raw value, then
                        // a closing parenthesis.
                        currContact.setPhone(context.getString(R.string.phone_dialog) + cursor.getString(fieldIdxPhone) + ")");
                        contacts.add(currContact);

                        contactMap.put(currContact.extID(), currContact);
                    }
                }

                // add "blank" item to be able to create new contact
                currContact = new Contacts();
                currContact.extID(DEFAULT_CONTACT_ID);
                currContact.setFIO(context.getResources().getString(R.string.doc_list_newContact));
                currContact.setPhone("");
                contacts.add(currContact);

                contactMap.put(currContact.extID(), currContact);
            } catch (Exception e) {
                // Errors are reported rather than thrown; a failure partway through leaves the
                // rows read so far in place and adds no placeholder.
                ErrorHandler.catchError("Exception in ContactSelector.getContacts()", e);
            } finally {
                // Closing in finally releases the cursor even when building an entry fails.
                cursor.close();
            }
        }

    }

}
