/*
 * Wraps a SettingsDao and implements the same interface, passing each call and its arguments
 * straight through. getByValue yields the dao's Flow, while getByValueSync returns the dao's
 * nullable result directly.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.SettingsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.SettingsEntity
import kotlinx.coroutines.flow.Flow

class SettingsDataSource(private val dao: SettingsDao) : SettingsDao {
    override fun insert(entity: SettingsEntity): Long = dao.insert(entity)
    override fun getAll(): Flow<List<SettingsEntity>> = dao.getAll()
    override fun getByValue(value: String): Flow<SettingsEntity?> = dao.getByValue(value)
    override fun getByValueSync(value: String): SettingsEntity? = dao.getByValueSync(value)
}
