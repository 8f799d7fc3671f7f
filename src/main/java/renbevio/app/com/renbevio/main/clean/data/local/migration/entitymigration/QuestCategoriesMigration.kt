/*
 * Declares the QuestCategories table's four columns and their list in table order. A CREATE TABLE
 * statement for the createTempTableStr name is built and passed with them and the table name to an
 * anonymous RoomEntityMigration.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val questCategoriesTable = "QuestCategories"
const val fieldQuestCategoriesId = "ID"
const val fieldQuestCategoriesName = "Name"
const val fieldQuestCategoriesCalcFlag = "CalcFlag"
const val fieldQuestCategoriesIsRepeatingCategory = "IsRepeatingCategory"
private const val questCategoriesFieldsEnumeration =
    "$fieldQuestCategoriesId, $fieldQuestCategoriesName, " +
            "$fieldQuestCategoriesCalcFlag, $fieldQuestCategoriesIsRepeatingCategory"


/**
 * ID and Name are required and CalcFlag is an optional INTEGER. IsRepeatingCategory becomes 0 only
 * when an INSERT leaves it out; an explicit NULL fails its NOT NULL check.
 */
private fun CreateQuestCategoriesTable(TableName: String = questCategoriesTable): String {
    return "CREATE TABLE [$TableName] (\n" +
            "    $fieldQuestCategoriesId                     TEXT PRIMARY KEY NOT NULL,\n" +
            "    $fieldQuestCategoriesName                   TEXT NOT NULL,\n" +
            "    $fieldQuestCategoriesCalcFlag               INTEGER,\n" +
            "    $fieldQuestCategoriesIsRepeatingCategory    INTEGER DEFAULT(0) NOT NULL\n);"
}

val questCategoriesRoomMigration = object : RoomEntityMigration(
    questCategoriesTable,
    questCategoriesFieldsEnumeration,
    CreateQuestCategoriesTable(createTempTableStr(questCategoriesTable))
){}
