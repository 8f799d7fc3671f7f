/*
 * Lists the 27 PointsOfSale column names and joins them into a column string and a CREATE TABLE
 * statement. Both are handed, with the real table name, to one RoomEntityMigration. The statement
 * is built for the temporary name from createTempTableStr, not for PointsOfSale. The string and
 * the statement share one column order, which moves RD_ISIS from its declared place after
 * Customer_ISIS to just after RD.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val fieldPointsOfSaleExtID = "ExtID"
const val fieldPointsOfSaleName = "Name"
const val fieldPointsOfSaleLegalAddress = "LegalAddress"
const val fieldPointsOfSaleStreetAddress = "StreetAddress"
const val fieldPointsOfSaleAddress_1 = "Address_1"
const val fieldPointsOfSaleAddress_2 = "Address_2"
const val fieldPointsOfSaleAddress_3 = "Address_3"
const val fieldPointsOfSaleAddress_4 = "Address_4"
const val fieldPointsOfSaleCustomer_ISIS = "Customer_ISIS"
const val fieldPointsOfSaleRD_ISIS = "RD_ISIS"
const val fieldPointsOfSaleTimeInTT = "TimeInTT"
const val fieldPointsOfSaleRecTimeBeg = "RecTimeBeg"
const val fieldPointsOfSaleRecTimeEnd = "RecTimeEnd"
const val fieldPointsOfSaleLatitude = "Latitude"
const val fieldPointsOfSaleLongitude = "Longitude"
const val fieldPointsOfSaleRetailerId = "RetailerId"
/**
 * The value is spelled Assortformat with a lower-case f. SQLite matches ASCII column names without
 * regard to case, so SQL written with AssortFormat still finds this column.
 */
const val fieldPointsOfSaleAssortFormat = "Assortformat"
const val fieldPointsOfSaleBranchID = "BranchID"
const val fieldPointsOfSaleBranchName = "BranchName"
const val fieldPointsOfSaleCustomer = "Customer"
const val fieldPointsOfSaleRD = "RD"
const val fieldPointsOfSaleSegment = "Segment"
const val fieldPointsOfSaleRecDays = "RecDays"
const val fieldPointsOfSaleRecurrence = "Recurrence"
const val fieldPointsOfSaleChannelSaleID = "ChannelSaleID"
const val fieldPointsOfSaleWasVisitThisMonth = "wasVisitThisMonth"
const val fieldPointsOfSaleBanner = "Banner"



/**
 * Holds all 27 columns in the order createPointOfSaleTable declares them. A column added to the
 * table needs adding here at the same position to keep the two aligned.
 */
private const val pointsOfSaleFieldsEnumeration =
                                    "$fieldPointsOfSaleExtID, $fieldPointsOfSaleName, $fieldPointsOfSaleLegalAddress, $fieldPointsOfSaleStreetAddress," +
                                    " $fieldPointsOfSaleAddress_1, $fieldPointsOfSaleAddress_2, $fieldPointsOfSaleAddress_3, $fieldPointsOfSaleAddress_4," +
                                    " $fieldPointsOfSaleCustomer_ISIS, $fieldPointsOfSaleTimeInTT, $fieldPointsOfSaleRecTimeBeg," +
                                    " $fieldPointsOfSaleRecTimeEnd, $fieldPointsOfSaleLatitude, $fieldPointsOfSaleLongitude, $fieldPointsOfSaleRetailerId," +
                                    " $fieldPointsOfSaleAssortFormat, $fieldPointsOfSaleBranchID, $fieldPointsOfSaleBranchName, $fieldPointsOfSaleCustomer," +
                                    " $fieldPointsOfSaleRD, $fieldPointsOfSaleRD_ISIS, $fieldPointsOfSaleSegment, $fieldPointsOfSaleRecDays," +
                                    " $fieldPointsOfSaleRecurrence, $fieldPointsOfSaleChannelSaleID, $fieldPointsOfSaleWasVisitThisMonth, $fieldPointsOfSaleBanner"


const val pointsOfSaleTable = "PointsOfSale"

/**
 * The CREATE text is fixed at initialisation for the temporary name; this call passes that name
 * explicitly instead of relying on the builder's default.
 */
val pointOfSaleRoomMigration = object : RoomEntityMigration(
    tableName = pointsOfSaleTable,
    tableFieldsEnumerationStr = pointsOfSaleFieldsEnumeration,
    createTableStr = createPointOfSaleTable(tableName = createTempTableStr(pointsOfSaleTable))

) {}

/**
 * Only ExtID is required, as the TEXT primary key, and every other column accepts NULL. Latitude
 * and Longitude are REAL, while RecTimeBeg and RecTimeEnd are TEXT. Recurrence defaults to 2 when
 * an INSERT leaves it out, so such a row reads back 2 rather than NULL. The tab and doubled spaces
 * in the string are whitespace that SQLite ignores.
 */
private fun createPointOfSaleTable(tableName : String = pointsOfSaleTable) = "CREATE TABLE $tableName" +
        " ( [$fieldPointsOfSaleExtID] TEXT PRIMARY KEY NOT NULL, [$fieldPointsOfSaleName] TEXT," +
        " [$fieldPointsOfSaleLegalAddress]\tTEXT, [$fieldPointsOfSaleStreetAddress] TEXT," +
        "[$fieldPointsOfSaleAddress_1] TEXT, " +
        "[$fieldPointsOfSaleAddress_2] TEXT, " +
        "[$fieldPointsOfSaleAddress_3] TEXT, " +
        "[$fieldPointsOfSaleAddress_4] TEXT, " +
        "[$fieldPointsOfSaleCustomer_ISIS] TEXT, " +
        "[$fieldPointsOfSaleTimeInTT] INTEGER, " +
        "[$fieldPointsOfSaleRecTimeBeg] TEXT,  " +
        "[$fieldPointsOfSaleRecTimeEnd] TEXT," +
        "[$fieldPointsOfSaleLatitude] REAL, " +
        "[$fieldPointsOfSaleLongitude] REAL, " +
        "[$fieldPointsOfSaleRetailerId]  TEXT, " +
        "[$fieldPointsOfSaleAssortFormat]  TEXT, " +
        "[$fieldPointsOfSaleBranchID]  TEXT, " +
        "[$fieldPointsOfSaleBranchName] TEXT, " +
        "[$fieldPointsOfSaleCustomer] TEXT, " +
        "[$fieldPointsOfSaleRD] TEXT, " +
        "[$fieldPointsOfSaleRD_ISIS] TEXT, " +
        " [$fieldPointsOfSaleSegment] TEXT, " +
        "[$fieldPointsOfSaleRecDays] INTEGER, " +
        "[$fieldPointsOfSaleRecurrence] INTEGER DEFAULT(2), " +
        "[$fieldPointsOfSaleChannelSaleID] TEXT, " +
        "[$fieldPointsOfSaleWasVisitThisMonth] INTEGER, " +
        "[$fieldPointsOfSaleBanner] TEXT" +
        ");"
