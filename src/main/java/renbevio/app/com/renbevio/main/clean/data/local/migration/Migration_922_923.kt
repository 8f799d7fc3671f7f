/*
 * Creates three tables with IF NOT EXISTS, adds columns to UrgentActivity, ReturnReasons and
 * QuestHeaders only where isColumnExists reports them missing, and runs returnReasonRoomMigration.
 * A database that already has a given table or column passes that step unchanged. The
 * ReturnReasons Abbreviation column is ensured before its entity migration runs.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.returnReasonRoomMigration

class Migration_922_923 : BaseMigration(922, 923) {

    override fun migration(database: SupportSQLiteDatabase) {

        // With AUTOINCREMENT, SQLite never reuses the id of a deleted row; SalerRouteId may be
        // NULL.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `SalerRouteGuideVisits` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`SalerRouteId` INTEGER, " +
                    "`TTExtID` TEXT NOT NULL)"
        )

        // The composite key allows one row per file and quest item pair, so a file can link to
        // many quest items and a quest item to many files.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `StorageFileQuestItem` " +
                    "(`StorageFileId` VARCHAR(100) NOT NULL, " +
                    "`QuestItemId` VARCHAR(100) NOT NULL, " +
                    "PRIMARY KEY(`StorageFileId`, `QuestItemId`))"
        )

        // DATETIME gets NUMERIC affinity in SQLite, and existing rows start with NULL.
        if (!isColumnExists("UrgentActivity", "endDateTimeWork", database)) {
            database.execSQL("ALTER TABLE UrgentActivity ADD COLUMN endDateTimeWork DATETIME")
        }

        if (!isColumnExists("UrgentActivity", "endDateTimeWork", database)) {
            database.execSQL("ALTER TABLE UrgentActivity ADD COLUMN endDateTimeWork DATETIME")
        }

        if (!isColumnExists("ReturnReasons", "Abbreviation", database)) {
            database.execSQL("ALTER TABLE ReturnReasons ADD COLUMN Abbreviation TEXT")
        }
        // Runs after the Abbreviation column is ensured, so that column is present when this
        // entity migration starts.
        migrateEntity(database, returnReasonRoomMigration)

        // This and the four QuestHeaders text columns below follow the same guard, and all start
        // as NULL in existing rows.
        if (!isColumnExists("QuestHeaders", "questionnairePurpose", database)) {
            database.execSQL("ALTER TABLE QuestHeaders ADD COLUMN questionnairePurpose TEXT DEFAULT NULL")
        }

        if (!isColumnExists("QuestHeaders", "answerGuide", database)) {
            database.execSQL("ALTER TABLE QuestHeaders ADD COLUMN answerGuide TEXT DEFAULT NULL")
        }

        if (!isColumnExists("QuestHeaders", "answerRecommendDetails", database)) {
            database.execSQL("ALTER TABLE QuestHeaders ADD COLUMN answerRecommendDetails TEXT DEFAULT NULL")
        }

        if (!isColumnExists("QuestHeaders", "commentGuide", database)) {
            database.execSQL("ALTER TABLE QuestHeaders ADD COLUMN commentGuide TEXT DEFAULT NULL")
        }

        if (!isColumnExists("QuestHeaders", "photoGuide", database)) {
            database.execSQL("ALTER TABLE QuestHeaders ADD COLUMN photoGuide TEXT DEFAULT NULL")
        }

        // questHeaderId is the primary key, so there is at most one status row per header.
        // notShowStatus has no default and must be given on every insert.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `QuestHeadersHelpStatuses` " +
                    "(`questHeaderId` TEXT PRIMARY KEY NOT NULL, " +
                    "`notShowStatus` INTEGER NOT NULL)"
        )
    }
}
