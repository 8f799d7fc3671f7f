/*
 * Gives Room access to settings, looked up by Name either as a Flow or through a blocking call.
 * Insert replaces any row that clashes on a unique key.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.SettingsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SettingsDao {

    @Query("SELECT * From settings")
    fun getAll(): Flow<List<SettingsEntity>>

    /**
     * Matches on the setting's Name; LIMIT 1 returns one row.
     */
    @Query("SELECT * From settings WHERE Name = :value LIMIT 1")
    fun getByValue(value: String): Flow<SettingsEntity?>

    /**
     * Runs the same query as getByValue but blocks, and returns null when no setting has that
     * Name.
     */
    @Query("SELECT * From settings WHERE Name = :value LIMIT 1")
    fun getByValueSync(value: String): SettingsEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: SettingsEntity): Long

}
