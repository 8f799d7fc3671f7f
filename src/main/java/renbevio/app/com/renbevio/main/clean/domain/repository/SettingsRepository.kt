/*
 * Local store for settings: an insert returning a Long, a Flow of all settings, and a Flow lookup
 * by value that may emit null.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.domain.entity.SettingsDomain
import kotlinx.coroutines.flow.Flow

interface SettingsRepository {

    fun insert(domain: SettingsDomain):Long

    fun getAllSettings(): Flow<List<SettingsDomain?>>

    fun getByValue(value: String):Flow<SettingsDomain?>

}
