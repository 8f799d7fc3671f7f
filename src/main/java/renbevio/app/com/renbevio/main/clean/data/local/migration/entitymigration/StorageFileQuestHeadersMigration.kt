/*
 * Defines the StorageFileQuestHeaders link table. The CREATE TABLE text, built for the
 * createTempTableStr name, is passed to RoomEntityMigration with the real table name and column
 * list when the top-level value initializes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val fieldStorageFileQuestHeadersId = "StorageFileID"
const val fieldStorageFileQuestHeadersExtID = "QuestHeaderID"
const val storageFileQuestHeadersTable = "StorageFileQuestHeaders"

private const val storageFileQuestHeadersFieldsEnumeration =
        "$fieldStorageFileQuestHeadersId, $fieldStorageFileQuestHeadersExtID"

val storageFileQuestHeadersMigration = object : RoomEntityMigration(
    storageFileQuestHeadersTable,
    storageFileQuestHeadersFieldsEnumeration,
    createStorageFileQuestHeadersTable(createTempTableStr(storageFileQuestHeadersTable))
) {}

private fun createStorageFileQuestHeadersTable(tableName: String = storageFileQuestHeadersTable): String {
    // The two-column key lets one file ID repeat with different QuestHeaderID values, but
    // inserting the same pair, say ("f1","q1"), twice violates the key.
    return "CREATE TABLE $tableName" +
            " (StorageFileID               TEXT NOT NULL, " +
            "QuestHeaderID               TEXT NOT NULL, " +
            "PRIMARY KEY ($fieldStorageFileQuestHeadersId, " +
            "$fieldStorageFileQuestHeadersExtID));"
}


