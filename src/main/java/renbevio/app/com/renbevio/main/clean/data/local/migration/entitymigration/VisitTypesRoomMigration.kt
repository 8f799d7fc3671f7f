/*
 * Supplies a RoomEntityMigration with the VisitTypes table name, a one-line column list, and
 * CREATE TABLE SQL for the name that createTempTableStr returns, with the column and table name
 * constants left public.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val fieldVisitTypesId = "ID"
const val fieldVisitTypesName = "Name"
const val fieldVisitTypesDisplayOnMC = "displayOnMC"
const val visitTypesTable = "VisitTypes"

private const val visitTypesFieldsEnumeration =
    "$fieldVisitTypesId, $fieldVisitTypesName, $fieldVisitTypesDisplayOnMC"


val visitTypesRoomMigration = object : RoomEntityMigration(
    visitTypesTable,
    visitTypesFieldsEnumeration,
    createVisitTypesTable(createTempTableStr(visitTypesTable))
) {}

/**
 * Only the table name is bracketed here, not the column names, and when an insert omits
 * displayOnMC it gets the value 1, while the default argument lets callers build the SQL for
 * VisitTypes itself.
 */
private fun createVisitTypesTable(tableName: String = visitTypesTable) = """CREATE TABLE [$tableName] (
    $fieldVisitTypesId                     INTEGER PRIMARY KEY NOT NULL,
    $fieldVisitTypesName                   TEXT,
    $fieldVisitTypesDisplayOnMC            INTEGER DEFAULT(1) NOT NULL
);"""
