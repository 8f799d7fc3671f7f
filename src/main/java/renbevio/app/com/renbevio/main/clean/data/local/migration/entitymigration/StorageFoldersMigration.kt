/*
 * Defines the two-column StorageFolders table and builds its RoomEntityMigration from the table
 * name, the column list and a CREATE TABLE statement for the createTempTableStr name.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val fieldStorageFolderId = "ID"
const val fieldStorageFolderName = "FolderName"
const val storageFolderTable = "StorageFolders"

private const val storageFolderFieldsEnumeration =
        "$fieldStorageFolderId, $fieldStorageFolderName"

val storageFolderMigration = object : RoomEntityMigration(
    storageFolderTable,
    storageFolderFieldsEnumeration,
    createStorageFolderTable(createTempTableStr(storageFolderTable))
) {}

private fun createStorageFolderTable(tableName: String = storageFolderTable): String {
    // ID is the single-column key, so two folders with the same ID cannot coexist, while
    // FolderName may repeat.
    return "CREATE TABLE $tableName" +
            " (ID                     TEXT NOT NULL, " +
            "FolderName             TEXT NOT NULL, " +
            "PRIMARY KEY (ID));"
}

