/*
 * Describes the Steps table for a migration: column-name constants, a private comma-separated list
 * of them, and a builder for the CREATE statement. stepsRoomMigration combines the real table name
 * and the list with DDL for the name createTempTableStr gives for Steps.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val fieldStepsStepID = "StepID"
const val fieldStepsStageID = "StageID"
const val fieldStepsName = "Name"
const val fieldStepsQuestHeaderID = "QuestHeaderID"
const val fieldStepsQuestType = "QuestType"
const val fieldStepsIsObligatory = "IsObligatory"
const val fieldStepsSortID = "SortID"
const val fieldStepsDone = "Done"
const val fieldStepsVisitTypesIds = "visitTypesIds"

const val stepsTable = "Steps"

/**
 * Lists every column except id, in the order the DDL declares them.
 */
private const val stepsFieldsEnumeration =
    "$fieldStepsStepID, $fieldStepsStageID, $fieldStepsName, $fieldStepsQuestHeaderID, " +
            "$fieldStepsQuestType, $fieldStepsIsObligatory, $fieldStepsSortID, $fieldStepsDone" +
            ", $fieldStepsVisitTypesIds"


/**
 * id is an autoincrement surrogate key and the only column left out of the list. Nothing else is
 * unique, so the same StepID may appear in several rows. A row written without Done gets 0, and
 * one without visitTypesIds gets the text '[]'. Both columns are NOT NULL, so an explicit NULL is
 * rejected.
 */
private fun createStepsTable(tableName: String = "Steps") =
    "CREATE TABLE [$tableName] (\n" +
            "    id                     INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
            "    StepID                 TEXT NOT NULL,\n" +
            "    StageID                TEXT NOT NULL,\n" +
            "    Name                   TEXT NOT NULL,\n" +
            "    QuestHeaderID          TEXT,\n" +
            "    QuestType              INTEGER,\n" +
            "    IsObligatory           INTEGER NOT NULL,\n" +
            "    SortID                 INTEGER NOT NULL,\n" +
            "    Done                   INTEGER DEFAULT(0) NOT NULL,\n" +
            "    visitTypesIds          TEXT DEFAULT('[]') NOT NULL\n" +
            ");"


val stepsRoomMigration =
    object : RoomEntityMigration(tableName = stepsTable,
        tableFieldsEnumerationStr = stepsFieldsEnumeration,
        createTableStr = createStepsTable(createTempTableStr(stepsTable))) {}
