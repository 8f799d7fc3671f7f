/*
 * Defines the TradePromoBenefits table. Five file-private constants form the column list, and
 * createTable writes the CREATE TABLE text for the name createTempTableStr derives. Both go with
 * the table name to RoomEntityMigration when tradePromoBenefitsRoomMigration initializes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

/**
 * Название таблицы
 */
private const val tableName = "TradePromoBenefits"

/**
 * Идентификатор промоакции
 */
private const val fieldTradePromoBenefitsPromoActionId = "PromoActionId"

/**
 * Идентификатор продукта
 */
private const val fieldTradePromoBenefitsProductId = "ProductId"

/**
 * Скидка
 */
private const val fieldTradePromoBenefitsDiscount = "Discount"

/**
 * Цена подарка
 */
private const val fieldTradePromoBenefitsGiftPrice = "GiftPrice"

/**
 * Количество подарков
 */
private const val fieldTradePromoBenefitsGiftQnt = "GiftQnt"

/**
 * Lists the five columns in table order; the raw string's whitespace does not affect the SQL.
 */
private const val fieldsEnumeration =
        """
        $fieldTradePromoBenefitsPromoActionId, 
        $fieldTradePromoBenefitsProductId,
        $fieldTradePromoBenefitsDiscount,
        $fieldTradePromoBenefitsGiftPrice,
        $fieldTradePromoBenefitsGiftQnt
"""

/**
 * Built once at initialization, with the statement aimed at the temp name and the real name passed
 * alongside it.
 */
val tradePromoBenefitsRoomMigration = object : RoomEntityMigration(
        tableName,
        fieldsEnumeration,
        createTable(createTempTableStr(tableName))
) {}

/**
 * Создание таблицы
 */
private fun createTable(tableName: String): String {
        // The key is the pair PromoActionId plus ProductId, so a product appears at most once per
        // promotion: ("p1","x") and ("p2","x") coexist, but a second ("p1","x") is rejected.
        // Discount, GiftPrice and GiftQnt are never NULL and default to 0 when omitted.
        return """CREATE TABLE $tableName (
            [PromoActionId] TEXT NOT NULL,
            [ProductId] TEXT NOT NULL,
            [Discount] REAL DEFAULT(0) NOT NULL ,
            [GiftPrice] REAL DEFAULT(0) NOT NULL ,
            [GiftQnt] REAL DEFAULT(0) NOT NULL ,
            PRIMARY KEY ([PromoActionId], [ProductId]));"""
}
