/*
 * Defines the TradePromoActions table and its RoomEntityMigration. Eleven file-private constants
 * are joined into the column list, and createTable writes the CREATE TABLE text for the name
 * createTempTableStr derives. The table name, list and statement are combined once, when
 * tradePromoActionsRoomMigration initializes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

/**
 * Название таблицы
 */
private const val tableName = "TradePromoActions"

/**
 * Идентификатор промоакции
 */
private const val fieldId = "id"

/**
 * Наименование промоакции
 */
private const val fieldName = "Name"

/**
 * Описание промоакции
 */
private const val fieldDescription = "Description"

/**
 * Дата начала
 */
private const val fieldStartDate = "StartDate"

/**
 * Дата окончания
 */
private const val fieldEndDate = "EndDate"

/**
 * Внешний идентификатор
 */
private const val fieldExtId = "ExtId"

/**
 * Тип промоакции
 */
private const val fieldType = "Type"

/**
 * Целевое количество
 */
private const val fieldNeedBuy = "NeedBuy"

/**
 * Приоритет промоакции
 */
private const val fieldPriority = "Priority"

/**
 * Количество подарков для выбора
 */
private const val fieldTotalQnt= "TotalQnt"

/**
 * Возможность выбора подарка
 */
private const val fieldGiftChoiseAbility= "GiftChoiseAbility"

/**
 * Names the 11 columns in table order, matching the literal names in createTable; the raw string's
 * line breaks are ignored by SQL.
 */
private const val fieldsEnumeration =
        """
        $fieldId, 
        $fieldName,
        $fieldDescription,
        $fieldStartDate,
        $fieldEndDate,
        $fieldExtId,
        $fieldType,
        $fieldNeedBuy,
        $fieldPriority,
        $fieldTotalQnt,
        $fieldGiftChoiseAbility
"""

/**
 * The statement is built for the temp name, while tableName itself goes to RoomEntityMigration
 * unchanged.
 */
val tradePromoActionsRoomMigration = object : RoomEntityMigration(
        tableName,
        fieldsEnumeration,
        createTable(createTempTableStr(tableName))
) {}

/**
 * Создание таблицы
 */
private fun createTable(tableName: String): String {
        // id is a TEXT primary key, so unlike an integer key it is not generated and must be
        // supplied. Type and Priority are INTEGER, and Priority is the only nullable column.
        // NeedBuy and TotalQnt are REAL, so fractional quantities such as 1.5 fit.
        // GiftChoiseAbility defaults to 0 when omitted.
        return """CREATE TABLE $tableName (
            [id] TEXT PRIMARY KEY NOT NULL,
            [Name] TEXT NOT NULL,
            [Description] TEXT NOT NULL,
            [StartDate] TEXT NOT NULL,
            [EndDate] TEXT NOT NULL,
            [ExtId] TEXT NOT NULL,
            [Type] INTEGER NOT NULL,
            [NeedBuy] REAL NOT NULL,
            [Priority] INTEGER,
            [TotalQnt] REAL NOT NULL,
            [GiftChoiseAbility] INTEGER DEFAULT(0) NOT NULL
            );"""
}
