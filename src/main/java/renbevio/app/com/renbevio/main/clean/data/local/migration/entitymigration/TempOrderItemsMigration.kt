/*
 * Defines the TempOrderItems table, an order-line table with 21 columns. File-private constants
 * name each column, fieldsEnumeration joins them into the column list, and createTable builds the
 * CREATE TABLE text for the name createTempTableStr derives. All three reach RoomEntityMigration
 * when tempOrderItemsRoomMigration initializes. Because tableName, the constants and createTable
 * are private to this file, other files in the package can declare the same names without a clash.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

/**
 * Название таблицы
 */
private const val tableName = "TempOrderItems"

/**
 * Идентификатор товарной позиции
 */
private const val fieldTempOrderItemID = "ID"

/**
 * Название позиции
 */
private const val fieldTempOrderItemName = "Name"

/**
 * Идентификатор заказа
 */
private const val fieldTempOrderItemOrderHeaderID = "OrderHeaderID"

/**
 * Уникальный идентификатор товарной позиции
 */
private const val fieldTempOrderItemUUID = "UUID"

/**
 * Идентификатор продукта
 */
private const val fieldTempOrderItemProductExtID = "ProductExtID"

/**
 * Количество I
 */
private const val fieldTempOrderItemOrdersI = "OrdersI"

/**
 * Количество II
 */
private const val fieldTempOrderItemOrdersII = "OrdersII"

/**
 * Остаток
 */
private const val fieldTempOrderItemRemnants = "Remnants"

/**
 * Цена с НДС
 */
private const val fieldTempOrderItemPriceI = "PriceI"

/**
 * Цена без НДС
 */
private const val fieldTempOrderItemPriceII = "PriceII"

/**
 * Цена в трейд промоакции с НДС
 */
private const val fieldTempOrderItemPricePromoI = "PricePromoI"

/**
 * Цена в трейд промоакции без НДС
 */
private const val fieldTempOrderItemPricePromoII = "PricePromoII"

/**
 * Скидка с НДС
 */
private const val fieldTempOrderItemDiscountI = "DiscountI"

/**
 * Скидка без НДС
 */
private const val fieldTempOrderItemDiscountII = "DiscountII"

/**
 * Количество
 */
private const val fieldTempOrderItemAmount = "Amount"

/**
 * Сумма с НДС
 */
private const val fieldTempOrderItemRowSumI = "RowSumI"

/**
 * Сумма без НДС
 */
private const val fieldTempOrderItemRowSumII = "RowSumII"

/**
 * ШК
 */
private const val fieldTempOrderItemEAN = "EAN"

/**
 * Идентификатор трэйд промоакции с НДС
 */
private const val fieldTempOrderItemPromoActionIdI = "PromoActionIdI"

/**
 * Идентификатор трэйд промоакции без НДС
 */
private const val fieldTempOrderItemPromoActionIdII = "PromoActionIdII"

/**
 * Причина назначения трейд промоакции
 */
private const val fieldTempOrderItemTradePromoReason = "TradePromoReason"

/**
 * A raw string, so the newlines and indentation become part of the list; SQL ignores whitespace
 * between column names. It names all 21 columns, including the autoincrement ID, in the same order
 * as the table.
 */
private const val fieldsEnumeration =
        """
        $fieldTempOrderItemID, 
        $fieldTempOrderItemUUID,
        $fieldTempOrderItemOrderHeaderID,
        $fieldTempOrderItemName,
        $fieldTempOrderItemProductExtID,
        $fieldTempOrderItemOrdersI,
        $fieldTempOrderItemOrdersII,
        $fieldTempOrderItemRemnants,
        $fieldTempOrderItemPriceI,
        $fieldTempOrderItemPriceII,
        $fieldTempOrderItemPricePromoI,
        $fieldTempOrderItemPricePromoII,
        $fieldTempOrderItemDiscountI,
        $fieldTempOrderItemDiscountII,
        $fieldTempOrderItemAmount,
        $fieldTempOrderItemRowSumI,
        $fieldTempOrderItemRowSumII,
        $fieldTempOrderItemEAN,
        $fieldTempOrderItemPromoActionIdI,
        $fieldTempOrderItemPromoActionIdII,
        $fieldTempOrderItemTradePromoReason
"""

/**
 * createTable runs once, while this top-level value initializes, and receives the temp name rather
 * than tableName itself.
 */
val tempOrderItemsRoomMigration = object : RoomEntityMigration(
        tableName,
        fieldsEnumeration,
        createTable(createTempTableStr(tableName))
) {}

/**
 * Takes no default argument, and the given name is pasted into the statement without quoting.
 */
private fun createTable(tableName: String): String {
        // Column names are literal, not the constants, so a renamed constant must be edited here
        // too. ID is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert without it gets a number
        // above any ever used in the table. DiscountI and DiscountII are declared DOUBLE, which
        // SQLite gives REAL affinity like the other amounts. PricePromoI and PricePromoII default
        // to 0. Remnants, EAN, both promo action IDs and TradePromoReason are the only nullable
        // columns.
        return """CREATE TABLE $tableName (
            [ID] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,
            [UUID] TEXT NOT NULL,
            [OrderHeaderID] TEXT NOT NULL,
            [Name] TEXT NOT NULL,
            [ProductExtID] TEXT NOT NULL,
            [OrdersI] REAL NOT NULL,
            [OrdersII] REAL NOT NULL,
            [Remnants] REAL,
            [PriceI] REAL NOT NULL,
            [PriceII] REAL NOT NULL,
            [PricePromoI] REAL DEFAULT(0) NOT NULL,
            [PricePromoII] REAL DEFAULT(0) NOT NULL,
            [DiscountI] DOUBLE NOT NULL,
            [DiscountII] DOUBLE NOT NULL,
            [Amount] REAL NOT NULL,
            [RowSumI] REAL NOT NULL,
            [RowSumII] REAL NOT NULL,
            [EAN] TEXT,
            [PromoActionIdI] TEXT,
            [PromoActionIdII] TEXT,
            [TradePromoReason] INTEGER
            );"""
}
