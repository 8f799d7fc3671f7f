/*
 * Describes the Products table as column-name constants, a column list and a CREATE TABLE
 * statement built for the name createTempTableStr returns. These are passed with the table name to
 * an anonymous RoomEntityMigration. The list and the statement name the same 28 columns in the
 * same order, so a column added to or removed from one must be changed in the other too. Apart
 * from the key, every column is nullable and has no default.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val productsTable = "Products"
/**
 * The key column of this table is ProductId, unlike the Id or ID keys of the price and quest
 * tables.
 */
const val fieldProductId = "ProductId"
const val fieldProductExtID = "ExtID"
const val fieldProductName = "Name"
const val fieldProductSubBrandId = "SubBrandId"
const val fieldProductPerPack = "PerPack"
const val fieldProductPerCase = "PerCase"
const val fieldProductPerPall = "PerPall"
const val fieldProductUnitWeight = "UnitWeight"
const val fieldProductVolume = "Volume"
const val fieldProductShelfLife = "ShelfLife"
const val fieldProductItemTax = "ItemTax"
const val fieldProductItemExt = "ItemExt"
const val fieldProductLicense = "License"
const val fieldProductEAN = "EAN"
const val fieldProductPhotoName = "PhotoName"
/**
 * CreateProductsTable declares this column REAL, so a date-time stored here is held as a number,
 * not as text.
 */
const val fieldProductPhotoChangeDateTime = "PhotoChangeDateTime"
const val fieldProductUnitFactor = "UnitFactor"
const val fieldProductCategoryName = "CategoryName"
const val fieldProductFindName = "FindName"
const val fieldProductIsNew = "IsNew"
const val fieldProductUnitId = "UnitId"
const val fieldProductQuantity = "Quantity"
const val fieldProductGroupId = "GroupId"
const val fieldProductCategoryId = "CategoryId"
const val fieldProductSubCategoryId = "SubCategoryId"
const val fieldProductSubCategoryLineId = "SubCategoryLineId"
const val fieldProductSortId = "SortId"
const val fieldProductManufacturerId = "ManufacturerId"
const val fieldProductBrandId = "BrandId"
const val fieldProductMultiplicity = "Multiplicity"
/**
 * Kept in the column order of CreateProductsTable, from ProductId through Multiplicity. Each piece
 * after the first carries its own comma and space, so removing a column means removing its name
 * and exactly one separator.
 */
private const val productsFieldsEnumeration = "$fieldProductId, $fieldProductExtID, $fieldProductName, $fieldProductSubBrandId, $fieldProductPerPack, $fieldProductPerCase," +
        " $fieldProductPerPall, $fieldProductUnitWeight, $fieldProductVolume, $fieldProductShelfLife, $fieldProductItemTax, $fieldProductItemExt," +
        " $fieldProductLicense, $fieldProductEAN, $fieldProductPhotoName, $fieldProductPhotoChangeDateTime," +
        " $fieldProductUnitFactor, $fieldProductCategoryName, $fieldProductFindName, " +
        "$fieldProductIsNew, $fieldProductUnitId, $fieldProductQuantity, $fieldProductGroupId, $fieldProductCategoryId," +
        " $fieldProductSortId, $fieldProductManufacturerId, $fieldProductBrandId, $fieldProductMultiplicity"

/**
 * ProductId has a column-level PRIMARY KEY plus NOT NULL, since SQLite otherwise accepts NULL in a
 * TEXT key. PerPack is REAL while PerCase and PerPall are INTEGER. CategoryId and SortId share one
 * source line but stay two columns, split by the comma after TEXT.
 */
private fun CreateProductsTable(TableName: String = productsTable): String {
    return "CREATE TABLE [$TableName] (\n" +
            "    $fieldProductId           TEXT PRIMARY KEY NOT NULL,\n" +
            "    $fieldProductExtID               TEXT,\n" +
            "    $fieldProductName                TEXT,\n" +
            "    $fieldProductSubBrandId          TEXT,\n" +
            "    $fieldProductPerPack             REAL,\n" +
            "    $fieldProductPerCase             INTEGER,\n" +
            "    $fieldProductPerPall             INTEGER,\n" +
            "    $fieldProductUnitWeight          REAL,\n" +
            "    $fieldProductVolume              INTEGER,\n" +
            "    $fieldProductShelfLife           INTEGER,\n" +
            "    $fieldProductItemTax             REAL,\n" +
            "    $fieldProductItemExt             TEXT,\n" +
            "    $fieldProductLicense             TEXT,\n" +
            "    $fieldProductEAN                 TEXT,\n" +
            "    $fieldProductPhotoName           TEXT,\n" +
            "    $fieldProductPhotoChangeDateTime REAL,\n" +
            "    $fieldProductUnitFactor          INTEGER,\n" +
            "    $fieldProductCategoryName        TEXT,\n" +
            "    $fieldProductFindName            TEXT, \n" +
            "    $fieldProductIsNew               INTEGER, \n" +
            "    $fieldProductUnitId              INTEGER, \n" +
            "    $fieldProductQuantity            REAL, \n" +
            "    $fieldProductGroupId             TEXT,\n" +
            "    $fieldProductCategoryId          TEXT,    $fieldProductSortId              INTEGER,\n" +
            "    $fieldProductManufacturerId      TEXT,\n" +
            "    $fieldProductBrandId             TEXT,\n" +
            "    $fieldProductMultiplicity        INTEGER\n" +
            ");"
}

val productsRoomMigration = object : RoomEntityMigration(
    productsTable,
    productsFieldsEnumeration,
    CreateProductsTable(createTempTableStr(productsTable))
){}
