/*
 * Carries table name, column list and CREATE statement; generateTempTableName turns Remains into
 * temp_Remains.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

abstract class RoomEntityMigration(
    val tableName: String,
    val tableFieldsEnumerationStr: String,
    val createTableStr: String
) {
    fun generateTempTableName(tableName: String) = "temp_$tableName"
}
