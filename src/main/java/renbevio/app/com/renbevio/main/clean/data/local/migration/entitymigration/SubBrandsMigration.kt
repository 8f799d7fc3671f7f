/*
 * Defines the SubBrands table and builds its RoomEntityMigration from the table name, a
 * three-column list and a CREATE TABLE statement for the createTempTableStr name.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val fieldSubBrandsId = "id"
const val fieldSubBrandsName = "Name"
const val fieldSubBrandBrandId = "BrandId"
const val subBrandsTable = "SubBrands"

private const val subBrandsFieldsEnumeration =
        "$fieldSubBrandsId, $fieldSubBrandsName, $fieldSubBrandBrandId"

val subBrandsMigration = object : RoomEntityMigration(
    subBrandsTable,
    subBrandsFieldsEnumeration,
    createSubBrandsTable(createTempTableStr(subBrandsTable))
) {}

private fun createSubBrandsTable(tableName: String = subBrandsTable): String {
    // Every column name comes from a bracketed constant, so renaming one changes both this
    // statement and the column list. Name and BrandId accept NULL; only id is required and unique.
    return "CREATE TABLE $tableName ( " +
            "[$fieldSubBrandsId] TEXT NOT NULL, " +
            "[$fieldSubBrandsName] TEXT, " +
            "[$fieldSubBrandBrandId] TEXT,  " +
            "PRIMARY KEY ([$fieldSubBrandsId]))"
}

