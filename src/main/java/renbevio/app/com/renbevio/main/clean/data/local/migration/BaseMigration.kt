/*
 * Shared helpers for Room migrations from one schema version to another. checkTableExist lets a
 * step test whether a table exists before changing it.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Parent of the Migration_9xx_9yy steps: Room calls migrate, which runs the step's own migration.
 */
abstract class BaseMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    abstract fun migration(database: SupportSQLiteDatabase)

    override fun migrate(database: SupportSQLiteDatabase) {
        migration(database)
    }

    fun checkTableExist(table: String, database: SupportSQLiteDatabase): Boolean {
        // The name is bound as an argument, and use closes the cursor. moveToFirst is true only if
        // sqlite_master has a table row with that exact name.
        database.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf<Any>(table)).use {
            return it.moveToFirst()
        }
    }
}
