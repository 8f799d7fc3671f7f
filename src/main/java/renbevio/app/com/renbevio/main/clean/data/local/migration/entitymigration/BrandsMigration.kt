/*
 * Describes the Brands table for migrateEntity: its three copied columns, public column-name
 * constants, and a RoomEntityMigration that creates temp_Brands with id as a non-null text primary
 * key.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

private const val brandsFieldsEnumeration =
    "id, Name, ManufacturerId"

const val brandsTable = "Brands"
const val fieldBrandsId = "id"
const val fieldBrandsName = "Name"
const val fieldBrandsManufacturerId = "ManufacturerId"

val brandsMigration = object : RoomEntityMigration(
    tableName = brandsTable,
    tableFieldsEnumerationStr = brandsFieldsEnumeration,
    createTableStr = createBrandsTable(tempTableName = createTempTableStr(brandsTable))
) {}

private fun createBrandsTable(tempTableName: String = brandsTable): String {
    // An old row with a null or duplicate id makes the copy INSERT fail. migrateEntity catches
    // that, leaving Brands unchanged and temp_Brands in place.
    return "CREATE TABLE " + tempTableName + " ( " +
            "[id] TEXT NOT NULL, " +
            "[Name] TEXT, " +
            "[ManufacturerId] TEXT, " +
            " PRIMARY KEY ([id]))"
}
