/*
 * Defines the seven-column StorageFiles table. The column constants are joined into the list
 * handed to RoomEntityMigration. A private builder produces the CREATE TABLE text for the name
 * createTempTableStr derives from the table name.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val fieldStorageFilesID = "iD"
const val fieldStorageFilesFileName = "FileName"
const val fieldStorageFilesFolderID = "folderID"
const val fieldStorageFilesBegDate = "begDate"
const val fieldStorageFilesEndDate = "endDate"
const val fieldStorageFilesChangeDateTime = "changeDateTime"
const val fieldStorageFilesRelationType = "relationType"
const val storageFilesTable = "StorageFiles"

/**
 * Lists the seven columns in the same order as the CREATE statement below.
 */
private const val storageFilesFieldsEnumeration =
        "$fieldStorageFilesID, $fieldStorageFilesFileName, $fieldStorageFilesFolderID, " +
        "$fieldStorageFilesBegDate, $fieldStorageFilesEndDate, $fieldStorageFilesChangeDateTime, " +
        "$fieldStorageFilesRelationType"

val storageFilesMigration = object : RoomEntityMigration(
    storageFilesTable,
    storageFilesFieldsEnumeration,
    createStorageFilesTable(createTempTableStr(storageFilesTable))
) {}

private fun createStorageFilesTable(tableName: String = storageFilesTable): String {
    // Only the ID column name comes from its constant; the other six are literal and must match
    // the constants in the column list. relationType is the only column allowed to be NULL. The
    // dates are TEXT, so their format is whatever the writer stores.
    return "CREATE TABLE $tableName (" +
            "[$fieldStorageFilesID]               TEXT NOT NULL ," +
            "[FileName]         TEXT NOT NULL," +
            "[folderID]         TEXT NOT NULL," +
            "[begDate]          TEXT NOT NULL, " +
            "[endDate]          TEXT NOT NULL," +
            "[changeDateTime]   TEXT NOT NULL, " +
            "[relationType]     INTEGER,  " +
            "PRIMARY KEY ($fieldStorageFilesID));"
}


