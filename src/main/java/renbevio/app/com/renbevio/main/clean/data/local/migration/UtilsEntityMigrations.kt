/*
 * Rebuilds one table from a RoomEntityMigration by running its create statement and then the copy,
 * drop and rename statements built here. The create statement must make the table named by
 * generateTempTableName, because the copy and the rename both target that name.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.RoomEntityMigration

fun migrateEntity(
    database: SupportSQLiteDatabase,
    roomEntityMigration: RoomEntityMigration
) {
    try {

        val copyDataSql = copyDataToTempTable(roomEntityMigration)

        val dropSql = dropTable(roomEntityMigration)

        val renameSql = renameTable(roomEntityMigration)

        database.execSQL(roomEntityMigration.createTableStr)
        // For Balances this is INSERT INTO the temporary table (iD, employeeExtID, ...) SELECT the
        // same list FROM Balances. Every listed column must therefore exist in both tables, and
        // unlisted new columns take their defaults.
        database.execSQL(copyDataSql)
        // The drop comes after the copy and before the rename, because the original name must be
        // free for the rename.
        database.execSQL(dropSql)
        database.execSQL(renameSql)

    } catch (e: Exception) {
        // The exception is printed and not rethrown, so the calling migration carries on;
        // statements after the failing one are skipped, and those before it stay as executed.
        e.printStackTrace()
    }
}

/**
 * Gives the name the entity create statements use; for example, Balances becomes temp_Balances.
 */
fun createTempTableStr(tableName: String): String {
    return "temp_$tableName"
}

private fun copyDataToTempTable(roomEntityMigration: RoomEntityMigration): String {
    return "INSERT INTO " + roomEntityMigration.generateTempTableName(roomEntityMigration.tableName) + " (" + roomEntityMigration.tableFieldsEnumerationStr + ") SELECT " + roomEntityMigration.tableFieldsEnumerationStr + " FROM " + roomEntityMigration.tableName
}

private fun dropTable(roomEntityMigration: RoomEntityMigration): String {
    return "DROP TABLE " + roomEntityMigration.tableName
}

private fun renameTable(roomEntityMigration: RoomEntityMigration): String {
    return "ALTER TABLE " + roomEntityMigration.generateTempTableName(roomEntityMigration.tableName) + " RENAME TO " + roomEntityMigration.tableName
}
