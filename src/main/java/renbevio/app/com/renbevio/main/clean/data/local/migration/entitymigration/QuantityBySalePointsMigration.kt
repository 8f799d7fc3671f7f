/*
 * Declares the QuantityBySalePoints table, an integer count per sale point. It passes the table
 * name, the two-column list and a CREATE TABLE statement for the createTempTableStr name to an
 * anonymous RoomEntityMigration.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val quantityBySalePointsTable = "QuantityBySalePoints"
const val fieldQuantityBySalePointsId = "salePointExtId"
/**
 * The constant's name ends in War, but the column it names is equipmentQuantity.
 */
const val fieldQuantityBySalePointsWar = "equipmentQuantity"


private const val quantityBySalePointsFieldsEnumeration =
    "$fieldQuantityBySalePointsId, $fieldQuantityBySalePointsWar"

private fun CreateQuantityBySalePointsTable(TableName: String = quantityBySalePointsTable): String {
    // Both columns are NOT NULL with no default, so every inserted row must supply each of them.
    // The table name is used without brackets.
    return "CREATE TABLE $TableName ([$fieldQuantityBySalePointsId] TEXT NOT NULL ,[$fieldQuantityBySalePointsWar] INTEGER NOT NULL, "+
            " PRIMARY KEY ($fieldQuantityBySalePointsId));"
}

val quantityBySalePointsMigration = object : RoomEntityMigration(
    quantityBySalePointsTable,
    quantityBySalePointsFieldsEnumeration,
    CreateQuantityBySalePointsTable(createTempTableStr(quantityBySalePointsTable))
){}
