/*
 * Describes the SalerRoutes table for a migration: column constants, a private column list and a
 * CREATE builder. salerRoutesMigration joins the real table name and list with DDL for the name
 * createTempTableStr gives for SalerRoutes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val salerRoutesID = "ID"
const val salerRoutesTimeOnPoint = "TimeOnPoint"
const val salerRoutesArrivalTime = "ArrivalTime"
const val salerRoutesDepartureTime = "DepartureTime"
const val salerRoutesTTExtID = "TTExtID"
const val salerRoutesRouteDate = "RouteDate"
const val salerRoutesTTSortID = "TTSortID"
const val salerRoutesVisited = "Visited"
const val salerRoutesSync = "Sync"


const val salerRoutesTable = "SalerRoutes"

/**
 * Covers every column, ID included, in the order the DDL declares them.
 */
private const val salerRoutesFieldsEnumeration =
    "$salerRoutesID, $salerRoutesTimeOnPoint, $salerRoutesArrivalTime, $salerRoutesDepartureTime, " +
            "$salerRoutesTTExtID, $salerRoutesRouteDate, $salerRoutesTTSortID, $salerRoutesVisited, $salerRoutesSync"


/**
 * ID is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns a new increasing id when a row gives
 * none. TTExtID and RouteDate are required. A row inserted without Visited or Sync gets Visited 0
 * and Sync 1.
 */
private fun createSalerRoutesTable(tableName: String = "SalerRoutes") =
    "CREATE TABLE " + tableName +
            " ([ID] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
            "[TimeOnPoint] INTEGER, " +
            "[ArrivalTime] TEXT," +
            "[DepartureTime] TEXT, " +
            "[TTExtID] TEXT NOT NULL," +
            "[RouteDate] TEXT NOT NULL," +
            "[TTSortID] INTEGER, " +
            "[Visited] INTEGER NOT NULL DEFAULT(0), " +
            "[Sync] INTEGER NOT NULL  DEFAULT (1));"


val salerRoutesMigration = object : RoomEntityMigration(
    tableName = salerRoutesTable, tableFieldsEnumerationStr = salerRoutesFieldsEnumeration,
    createTableStr = createSalerRoutesTable(
        createTempTableStr(
            salerRoutesTable
        )
    )
) {}
