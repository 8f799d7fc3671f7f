/*
 * Adapts the settings data source to the domain repository, converting stored records to domain
 * items on reads and domain objects to entities on insert; reads return flows that are converted
 * on each emission.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SettingsDataSource
import renbevio.app.com.renbevio.main.clean.domain.entity.SettingsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.SettingsRepository
import kotlinx.coroutines.flow.map

class SettingsRepositoryImpl(private val dataSource: SettingsDataSource) : SettingsRepository {

    override fun getAllSettings() = dataSource.getAll().map { it.toItem() }

    /**
     * When nothing matches, the flow emits null, which passes through without conversion.
     */
    override fun getByValue(value: String) = dataSource.getByValue(value).map { it?.toItem() }

    override fun insert(domain: SettingsDomain) = dataSource.insert(domain.toItemEntity())
}
