/*
 * For the 929 to 930 step, converts QuestItems.photoReport to 1 or 0, then passes the quest item,
 * last answer and last answer file entity migrations to migrateEntity in that order.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.lastAnswersFilesMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.lastAnswersMigration
import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.questItemsMigration

class Migration_929_930 : BaseMigration(929, 930) {
    override fun migration(database: SupportSQLiteDatabase) {
        // 'true' and 1 become 1, and 'false' and 0 become 0; any other value, including NULL,
        // matches no branch and is set to NULL because the CASE has no ELSE.
        database.execSQL(
        "UPDATE QuestItems " +
                "                SET photoReport = " +
                "(CASE WHEN photoReport = 'true' THEN 1 " +
                "                         WHEN photoReport = 'false' THEN 0 " +
                "                         WHEN photoReport = 0 THEN 0 " +
                "                         WHEN photoReport = 1 THEN 1 " +
                "                                   END);")

        // By the time these calls run, photoReport holds only 1, 0 or NULL.
        migrateEntity(database, questItemsMigration)
        migrateEntity(database, lastAnswersMigration)
        migrateEntity(database, lastAnswersFilesMigration)
    }
}
