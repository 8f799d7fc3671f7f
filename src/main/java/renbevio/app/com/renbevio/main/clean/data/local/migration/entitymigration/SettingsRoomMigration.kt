/*
 * Describes the Settings table for a migration with column constants, a private list and a CREATE
 * builder. settingsRoomMigration bundles them with the real table name.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val fieldSettingsName = "Name"
const val fieldSettingsValue = "Value"
const val fieldSettingsDescript = "Descript"

const val settingsTable = "Settings"

private const val contactsFieldsEnumeration =
    "$fieldSettingsName, $fieldSettingsValue, $fieldSettingsDescript"

/**
 * Name is the primary key, so each setting name appears once, and Value is required. The
 * "Contacts" default is unused, since the one call passes a name.
 */
private fun settingsTable(tableName: String = "Contacts") =
    "CREATE TABLE $tableName" +
            " ([Name] TEXT PRIMARY KEY NOT NULL, [Value] TEXT NOT NULL, [Descript] TEXT);"


val settingsRoomMigration =
    object : RoomEntityMigration(tableName = settingsTable,
        tableFieldsEnumerationStr = contactsFieldsEnumeration,
        createTableStr = settingsTable(
            createTempTableStr(
                settingsTable
            )
        )) {}
