/*
 * Gives a RoomEntityMigration the TradeTwinPromoActions table name, its two-column list, and
 * CREATE TABLE SQL built for the name that createTempTableStr returns.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

private const val fieldPromoActionId = "PromoActionId"
private const val fieldTwinId = "TwinId"

private const val tableName = "TradeTwinPromoActions"

private const val fieldsEnumeration = """
        $fieldPromoActionId, 
        $fieldTwinId
"""

val tradeTwinPromoActionsRoomMigration = object: RoomEntityMigration(
    tableName = tableName,
    tableFieldsEnumerationStr = fieldsEnumeration,
    createTableStr = createTable(createTempTableStr(tableName))
) {}


/**
 * Both columns together form the primary key, so each row is a distinct PromoActionId and TwinId
 * pair that carries no other data.
 */
private fun createTable(tableName: String) = """CREATE TABLE $tableName (
            [$fieldPromoActionId] TEXT NOT NULL,
            [$fieldTwinId] TEXT NOT NULL,
            PRIMARY KEY ([$fieldPromoActionId], [$fieldTwinId]));"""
