/*
 * Describes the Contacts table for migrateEntity: the copied columns, public name constants, and a
 * RoomEntityMigration creating temp_Contacts, keyed by ExtID and with a required TwinID.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

private const val contactsFieldsEnumeration =
    "ExtID, TwinID, FIO, Position, Phone, Email, Comments, Sent"

const val contactsTable = "Contacts"
const val fieldContactsExtID = "ExtID"
const val fieldContactsTwinID = "TwinID"
const val fieldContactsPhone = "Phone"
const val fieldContactsFIO = "FIO"
const val fieldContactsPosition = "Position"
const val fieldContactsEmail = "Email"
const val fieldContactsComments = "Comments"
const val fieldContactsSent = "Sent"

val contactsRoomMigration = object : RoomEntityMigration(
    tableName = contactsTable,
    tableFieldsEnumerationStr = contactsFieldsEnumeration,
    createTableStr = createContactsTable(tempTableName = createTempTableStr(contactsTable))
) {}

private fun createContactsTable(tempTableName: String = contactsTable): String {
    // Sent is in the copied list, so DEFAULT(1) never applies to copied rows, even where the old
    // value is NULL; it only fills later inserts that omit Sent. An old row with a NULL TwinID
    // makes the copy fail.
    return "CREATE TABLE " + tempTableName + " (" +
            "[ExtID] TEXT PRIMARY KEY NOT NULL, " +
            "[TwinID] TEXT NOT NULL, " +
            "[FIO] TEXT, " +
            "[Position] TEXT , " +
            "[Phone] TEXT, " +
            "[Email] TEXT, " +
            "[Comments] TEXT, " +
            " [Sent] INTEGER DEFAULT(1));"
}
