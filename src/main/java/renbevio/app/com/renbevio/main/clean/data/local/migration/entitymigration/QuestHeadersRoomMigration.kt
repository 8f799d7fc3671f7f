/*
 * Describes the QuestHeaders table as thirteen column-name constants, a column list and a CREATE
 * TABLE statement built for the name createTempTableStr returns. All are handed with the table
 * name to an anonymous RoomEntityMigration. The list and the statement keep the same columns in
 * the same order, so any edit to one needs the matching edit to the other.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val questHeadersTable = "QuestHeaders"
const val fieldQuestHeadersId = "ID"
const val fieldQuestHeadersName = "Name"
const val fieldQuestHeadersVisitTypes = "VisitTypes"
const val fieldQuestHeadersAutofillAnswerId = "autofillAnswerId"
/**
 * The column is questFilter; the extra words in the constant's name are not part of it.
 */
const val fieldQuestHeadersQuestHeaderQuestFilter = "questFilter"
const val fieldQuestHeadersQuestMasterQuestHeaderId = "MasterQuestHeaderId"
const val fieldQuestHeadersIsMaster = "IsMaster"
const val fieldQuestHeadersQuestHeaderTypeId = "questHeaderTypeId"
const val fieldQuestHeadersQuestionnairePurpose = "questionnairePurpose"
const val fieldQuestHeadersAnswerGuide = "answerGuide"
const val fieldQuestHeadersAnswerRecommendDetails = "answerRecommendDetails"
const val fieldQuestHeadersCommentGuide = "commentGuide"
const val fieldQuestHeadersPhotoGuide = "photoGuide"

/**
 * Each of the thirteen constants appears here once, in the column order of
 * CreateQuestHeadersTable, from ID through photoGuide.
 */
private const val questHeadersFieldsEnumeration =
    "$fieldQuestHeadersId, $fieldQuestHeadersName, $fieldQuestHeadersVisitTypes, " +
            "$fieldQuestHeadersAutofillAnswerId, " +
            "$fieldQuestHeadersQuestHeaderQuestFilter, $fieldQuestHeadersQuestMasterQuestHeaderId, " +
            "$fieldQuestHeadersIsMaster, $fieldQuestHeadersQuestHeaderTypeId, " +
            "$fieldQuestHeadersQuestionnairePurpose, $fieldQuestHeadersAnswerGuide, " +
            "$fieldQuestHeadersAnswerRecommendDetails, " +
            "$fieldQuestHeadersCommentGuide, $fieldQuestHeadersPhotoGuide"

/**
 * Only ID and Name are NOT NULL. VisitTypes defaults to the text [] and IsMaster to 0, but only
 * when an INSERT omits the column; an explicit NULL is stored as NULL. autofillAnswerId,
 * questFilter, IsMaster and questHeaderTypeId are INTEGER, and every other column is TEXT.
 */
private fun CreateQuestHeadersTable(TableName: String = questHeadersTable): String {
    return "CREATE TABLE [$TableName] (\n" +
            "    $fieldQuestHeadersId                     TEXT PRIMARY KEY NOT NULL,\n" +
            "    $fieldQuestHeadersName                   TEXT NOT NULL,\n" +
            "    $fieldQuestHeadersVisitTypes             TEXT DEFAULT('[]'),\n" +
            "    $fieldQuestHeadersAutofillAnswerId       INTEGER ,\n" +
            "    $fieldQuestHeadersQuestHeaderQuestFilter            INTEGER,\n" +
            "    $fieldQuestHeadersQuestMasterQuestHeaderId    TEXT,\n" +
            "    $fieldQuestHeadersIsMaster               INTEGER DEFAULT(0),\n" +
            "    $fieldQuestHeadersQuestHeaderTypeId      INTEGER,\n" +
            "    $fieldQuestHeadersQuestionnairePurpose   TEXT,\n" +
            "    $fieldQuestHeadersAnswerGuide            TEXT,\n" +
            "    $fieldQuestHeadersAnswerRecommendDetails TEXT,\n" +
            "    $fieldQuestHeadersCommentGuide           TEXT,\n" +
            "    $fieldQuestHeadersPhotoGuide             TEXT\n" +
            ");"
}

val questHeadersRoomMigration = object : RoomEntityMigration(
    questHeadersTable,
    questHeadersFieldsEnumeration,
    CreateQuestHeadersTable(createTempTableStr(questHeadersTable))
){}
