/*
 * Defines the SyncLogger table and its RoomEntityMigration. Fourteen column constants are joined
 * into the list passed to the migration, together with the real table name. A private builder
 * produces the CREATE TABLE text, aimed at the name createTempTableStr derives from the table
 * name. The migration value is built once, when the top-level property initializes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val fieldSyncLoggerSyncGuid = "syncGuid"
const val fieldSyncLoggerLogId = "logId"
const val fieldSyncLoggerConnectionType = "connectionType"
const val fieldSyncLoggerUserGuid = "userGuid"
const val fieldSyncLoggerDeviceModel = "deviceModel"
const val fieldSyncLoggerMobileClientVersion = "mobileClientVersion"
const val fieldSyncLoggerImei = "imei"
const val fieldSyncLoggerLogin = "login"
const val fieldSyncLoggerBeginDate = "beginDate"
const val fieldSyncStatus = "status"
const val fieldSyncLoggerUserName = "userName"
const val fieldSyncLoggerSchemaName = "schemaName"
const val fieldSyncLoggerSent = "sent"
const val fieldSyncLoggerInProgress = "inProgress"
const val syncLoggerTable = "SyncLogger"

/**
 * Lists 14 columns. The table below also has id, which AUTOINCREMENT fills when it is omitted, and
 * endDate, which this list leaves out. Here status, userName and schemaName follow a different
 * order than in the table.
 */
private const val syncLoggerFieldsEnumeration =
        "$fieldSyncLoggerSyncGuid, $fieldSyncLoggerLogId, $fieldSyncLoggerConnectionType, " +
        "$fieldSyncLoggerUserGuid, $fieldSyncLoggerDeviceModel, $fieldSyncLoggerMobileClientVersion, " +
        "$fieldSyncLoggerImei, $fieldSyncLoggerLogin, $fieldSyncLoggerBeginDate, $fieldSyncStatus, " +
        "$fieldSyncLoggerUserName, $fieldSyncLoggerSchemaName, $fieldSyncLoggerSent, $fieldSyncLoggerInProgress"

val syncLoggerRoomMigration = object : RoomEntityMigration(
    syncLoggerTable,
    syncLoggerFieldsEnumeration,
    createSyncLoggerTable(createTempTableStr(syncLoggerTable))
) {}

private fun createSyncLoggerTable(tableName: String = syncLoggerTable): String {
    // The table name is bracket-quoted here. syncGuid and logId are the only required text
    // columns. sent and inProgress are NOT NULL INTEGER with DEFAULT(0), so a row inserted without
    // them holds 0 in both, never NULL.
    return """CREATE TABLE [$tableName] (
    id                    INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
    syncGuid                TEXT NOT NULL,
    logId                   TEXT NOT NULL,
    connectionType          TEXT,
    userGuid                TEXT,
    deviceModel             TEXT,
    mobileClientVersion     TEXT,
    imei                    TEXT,
    login                   TEXT,
    beginDate               TEXT,
    endDate                 TEXT,
    status                  TEXT,
    schemaName              TEXT,
    userName                TEXT,
    sent                    INTEGER NOT NULL DEFAULT(0),
    inProgress              INTEGER NOT NULL DEFAULT(0)
);"""
}


