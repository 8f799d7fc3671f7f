/*
 * Reads and writes rows of the Contacts table through the shared Db instance and maps each row to
 * a Contacts object. Both queries run raw SQL and turn rows into objects with readContact, which
 * also adds the current user from RenbevioContext. The insert binds its values as parameters.
 */
package renbevio.app.com.renbevio.main.dataLayer

import android.database.Cursor

import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts
import renbevio.app.com.renbevio.main.services.RenbevioContext

class DataBaseService {

    fun getContactList(): List<Contacts> {
        val cursor: Cursor = Db.getInstance()
                .selectSQL("SELECT ExtID, FIO, Position, TwinID, Phone, Email, Comments FROM Contacts")
        val list: MutableList<Contacts> = ArrayList()
        // Rows are read by position from 0 to count - 1. The cursor is closed once reading ends,
        // whether it finishes or fails.
        try {
            for (i in 0 until cursor.count) {
                cursor.moveToPosition(i)
                list.add(readContact(cursor))
            }
        } finally {
            cursor.close()
        }
        return list
    }

    /**
     * Inserts one contact with Sent set to 0. Any Throwable from building the values or running
     * the insert is swallowed and returned as false.
     */
    fun addContacts(contacts: Contacts): Boolean {
        return try {
            val sql: String =
                "INSERT into Contacts (ExtID, TwinID, FIO, Position, Phone, Email, Comments, Sent ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?)"
            val prepareObject = arrayOf<Any>(
                contacts.extID(),
                contacts.getTwinID(),
                contacts.getFIO(),
                contacts.getPosition(),
                contacts.getPhone(),
                contacts.getEmail(),
                contacts.getComments(), 0
            )
            Db.getInstance().execSQL(
                sql, prepareObject
            )
            true
        } catch (e: Throwable) {
            false
        }
    }

    fun getContactById(id: String): Contacts? {
        return try {
            // Quotes are doubled so the id stays inside the SQL string literal
            val sql = "SELECT * FROM Contacts WHERE ExtId = '${id.replace("'", "''")}'"
            val cursor: Cursor = Db.getInstance().selectSQL(sql)
            try {
                // If no row matches, the cursor is not on a row, so reading it throws and the
                // outer catch returns null. If several rows share the ExtId, only the first is
                // returned.
                cursor.moveToFirst()
                readContact(cursor)
            } finally {
                cursor.close()
            }
        } catch (e: Throwable) {
            null
        }
    }

    /** The contact on the cursor's current row. */
    private fun readContact(cursor: Cursor): Contacts {
        val contact = Contacts()
        contact.extID(getStringValue(cursor, "ExtID"))
        contact.setFIO(getStringValue(cursor, "FIO"))
        contact.setPosition(getStringValue(cursor, "Position"))
        contact.setPhone(getStringValue(cursor, "Phone"))
        contact.setEmail(getStringValue(cursor, "Email"))
        contact.setComments(getStringValue(cursor, "Comments"))
        contact.setTwinID(getStringValue(cursor, "TwinID"))
        // These fields are not read from the table. Every contact that is read gets the guid and
        // name of the current session user.
        contact.setUserGuid(RenbevioContext.getInstance().getUserRenbevio().getUserGuid())
        contact.setUserName(RenbevioContext.getInstance().getUserRenbevio().getUserName())
        return contact
    }

    private fun getStringValue(cursor: Cursor, key: String): String {
        // A SQL NULL in the column is returned as an empty string rather than null.
        return cursor.getString(cursor.getColumnIndex(key)) ?: ""
    }
}
