package renbevio.app.com.renbevio.main.clean.domain.entity

/**
 * A setting is a name-value pair; all three fields are non-null strings.
 */
data class SettingsDomain(val name: String, //имя настройки
                       val value: String, // значение настройки
                       val description: String //наименование настройки
)
