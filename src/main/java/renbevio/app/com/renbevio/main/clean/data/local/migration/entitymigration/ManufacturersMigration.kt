/*
 * Pairs the two Manufacturers columns, id and Name, with a CREATE statement built for the
 * temporary name from createTempTableStr. It hands both, along with the real table name, to one
 * RoomEntityMigration.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val manufacturersTable = "Manufacturers"

const val fieldManufacturersId = "id"
const val fieldManufacturersName = "Name"


private const val manufacturersFieldsEnumeration = "$fieldManufacturersId, $fieldManufacturersName"


val manufacturersMigration = object : RoomEntityMigration(
    tableName = manufacturersTable,
    tableFieldsEnumerationStr = manufacturersFieldsEnumeration,
    createTableStr = createManufacturersTable(tableName = createTempTableStr(manufacturersTable))
) {}

/**
 * id is the TEXT primary key, so values compare as strings: "7" and "07" are separate rows. Name
 * may be NULL.
 */
private fun createManufacturersTable(tableName: String = manufacturersTable) = "CREATE TABLE $tableName" +
        " ( [$fieldManufacturersId] TEXT NOT NULL," +
        " [$fieldManufacturersName] TEXT, " +
        " PRIMARY KEY ([$fieldManufacturersId]))"
