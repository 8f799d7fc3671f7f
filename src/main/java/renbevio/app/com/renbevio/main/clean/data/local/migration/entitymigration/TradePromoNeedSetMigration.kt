/*
 * Describes the TradePromoNeedSets table to a RoomEntityMigration by passing its table name, a
 * comma-separated list of its three columns, and CREATE TABLE SQL built for whatever name
 * createTempTableStr returns for that table.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

private const val fieldTradePromoNeedSetsPromoActionId = "PromoActionId"
private const val fieldTradePromoNeedSetsProductId = "ProductId"
private const val fieldTradePromoNeedSetsNeedOrder = "NeedOrder"
private const val tableName = "TradePromoNeedSets"

/**
 * The columns are listed in the same order as in the CREATE TABLE below, and the whitespace inside
 * the raw string is part of the value.
 */
private const val fieldsEnumeration = """
        $fieldTradePromoNeedSetsPromoActionId, 
        $fieldTradePromoNeedSetsProductId,
        $fieldTradePromoNeedSetsNeedOrder
"""


val tradePromoNeedSetsRoomMigration = object: RoomEntityMigration(
    tableName = tableName,
    tableFieldsEnumerationStr = fieldsEnumeration,
    createTableStr = createTable(createTempTableStr(tableName))
) {}


/**
 * Rows are keyed by the promo action and product pair, so a product can appear once per action,
 * and NeedOrder is a required real number.
 */
private fun createTable(tableName: String) = """CREATE TABLE $tableName (
            [$fieldTradePromoNeedSetsPromoActionId] TEXT NOT NULL,
            [$fieldTradePromoNeedSetsProductId] TEXT NOT NULL,
            [$fieldTradePromoNeedSetsNeedOrder] REAL NOT NULL,
            PRIMARY KEY ([$fieldTradePromoNeedSetsPromoActionId], [$fieldTradePromoNeedSetsProductId]));"""
