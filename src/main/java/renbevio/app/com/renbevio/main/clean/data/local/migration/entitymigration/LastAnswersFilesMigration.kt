/*
 * Defines the LastAnswerFiles column names and one RoomEntityMigration. Its CREATE statement
 * targets the temporary name from createTempTableStr and is paired with a five-column list in the
 * same order as the statement's columns.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val lastAnswersFilesTable = "LastAnswerFiles"
const val fieldLastAnswerFilesQuestExtID = "ExtID"
const val fieldLastAnswerFilesFilePath = "FilePath"
const val fieldLastAnswerFilesQuestItemId = "questItemId"
const val fieldLastAnswerFilesLoad = "Load"
const val fieldLastAnswerFilesBegDate = "begDate"


private const val lastAnswersFilesFieldsEnumeration = "$fieldLastAnswerFilesQuestExtID, $fieldLastAnswerFilesFilePath, $fieldLastAnswerFilesQuestItemId, $fieldLastAnswerFilesLoad, $fieldLastAnswerFilesBegDate"


val lastAnswersFilesMigration = object : RoomEntityMigration(
    tableName = lastAnswersFilesTable,
    tableFieldsEnumerationStr = lastAnswersFilesFieldsEnumeration,
    createTableStr = createLastAnswersFilesTable(tableName = createTempTableStr(lastAnswersFilesTable))
) {}

/**
 * Every column is NOT NULL. Load alone has DEFAULT(0), which SQLite applies only when an INSERT
 * omits the column, so an explicit NULL still fails. The composite key is ordered ExtID,
 * questItemId, FilePath. Two rows clash only when all three values match, so one ExtID and
 * questItemId pair can hold many file paths.
 */
private fun createLastAnswersFilesTable(tableName: String = lastAnswersFilesTable) = "CREATE TABLE $tableName" +
        " ( [$fieldLastAnswerFilesQuestExtID] TEXT NOT NULL," +
        " [$fieldLastAnswerFilesFilePath] TEXT NOT NULL ," +
        " [$fieldLastAnswerFilesQuestItemId] TEXT NOT NULL ," +
        " [$fieldLastAnswerFilesLoad] INTEGER NOT NULL DEFAULT(0)," +
        " [$fieldLastAnswerFilesBegDate] REAL NOT NULL, " +
        " PRIMARY KEY ([$fieldLastAnswerFilesQuestExtID], [$fieldLastAnswerFilesQuestItemId], [$fieldLastAnswerFilesFilePath]))"
