/*
 * Defines the StorageFileTT link table and builds its RoomEntityMigration from the table name, its
 * two columns and a CREATE TABLE statement for the createTempTableStr name.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val fieldStorageFileTTId = "StorageFileID"
const val fieldStorageFileTTExtID = "TTExtID"
const val storageFileTTTable = "StorageFileTT"

private const val storageFileTTFieldsEnumeration =
        "$fieldStorageFileTTId, $fieldStorageFileTTExtID"

val storageFileTTMigration = object : RoomEntityMigration(
    storageFileTTTable,
    storageFileTTFieldsEnumeration,
    createStorageFileTTTable(createTempTableStr(storageFileTTTable))
) {}

private fun createStorageFileTTTable(tableName: String = storageFileTTTable): String {
    // The composite key rejects a repeated (StorageFileID, TTExtID) pair, while either value alone
    // may repeat.
    return "CREATE TABLE $tableName" +
            " (StorageFileID       TEXT NOT NULL, " +
            "TTExtID             TEXT NOT NULL, " +
            "PRIMARY KEY ($fieldStorageFileTTId, $fieldStorageFileTTExtID));"
}

