/*
 * Names the LastAnswers columns and wraps them in one RoomEntityMigration. Its CREATE statement is
 * written for the temporary name that createTempTableStr derives from LastAnswers, next to an
 * eight-column list in the same order.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val lastAnswersTable = "LastAnswers"
/**
 * These constants carry no table prefix and are top-level in the shared package, so no other file
 * in this package can declare the same names.
 */
const val fieldQuestItemId = "questItemId"
const val fieldTTId = "ttId"
const val fieldBegDate = "begDate"
const val fieldQuestAnswerId = "questAnswerId"
const val fieldAnswerText = "answerText"
const val fieldAnswerComment = "answerComment"
const val fieldAnswerCreator = "answerCreator"
const val fieldEmployeeRole = "employeeRole"



private const val lastAnswersFieldsEnumeration = "$fieldQuestItemId, $fieldTTId, $fieldBegDate, $fieldQuestAnswerId," +
        " $fieldAnswerText, $fieldAnswerComment, $fieldAnswerCreator, $fieldEmployeeRole"


val lastAnswersMigration = object : RoomEntityMigration(
    tableName = lastAnswersTable,
    tableFieldsEnumerationStr = lastAnswersFieldsEnumeration,
    createTableStr = createLastAnswersTable(tableName = createTempTableStr(lastAnswersTable))
) {}

/**
 * The PRIMARY KEY clause spells questItemId and ttId literally instead of using fieldQuestItemId
 * and fieldTTId, so changing either constant's value means editing this clause too. The key allows
 * one row per questItemId and ttId pair. begDate is REAL and NOT NULL, while the four answer
 * columns may be NULL.
 */
private fun createLastAnswersTable(tableName: String = lastAnswersTable) = "CREATE TABLE $tableName" +
        " ([$fieldQuestItemId] TEXT NOT NULL ,[$fieldTTId] TEXT NOT NULL,[$fieldBegDate] REAL NOT NULL,[$fieldQuestAnswerId] TEXT NOT NULL," +
        " [$fieldAnswerText] TEXT,[$fieldAnswerComment] TEXT, [$fieldAnswerCreator] TEXT, [$fieldEmployeeRole] TEXT ,  PRIMARY KEY (questItemId,ttId));"
