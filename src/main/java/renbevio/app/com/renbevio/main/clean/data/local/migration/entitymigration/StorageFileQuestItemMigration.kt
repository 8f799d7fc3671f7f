/*
 * Defines the StorageFileQuestItem link table. The CREATE TABLE text for the createTempTableStr
 * name, the real table name and the column list together form the RoomEntityMigration instance.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val fieldStorageFileQuestItemId = "StorageFileID"
const val fieldStorageFileQuestItemExtID = "QuestItemId"
const val storageFileQuestItemTable = "StorageFileQuestItem"

private const val storageFileQuestItemFieldsEnumeration =
        "$fieldStorageFileQuestItemId, $fieldStorageFileQuestItemExtID"

val storageFileQuestItemMigration = object : RoomEntityMigration(
    storageFileQuestItemTable,
    storageFileQuestItemFieldsEnumeration,
    createStorageFileQuestItemTable(createTempTableStr(storageFileQuestItemTable))
) {}

private fun createStorageFileQuestItemTable(tableName: String = storageFileQuestItemTable): String {
    // Both columns are TEXT NOT NULL, so a row missing either ID is rejected, and the literal
    // column names here must stay equal to the constants used in the key.
    return "CREATE TABLE $tableName" +
            " (StorageFileID                   TEXT NOT NULL, " +
            "QuestItemId                     TEXT NOT NULL, " +
            "PRIMARY KEY ($fieldStorageFileQuestItemId, " +
            "$fieldStorageFileQuestItemExtID));"
}

