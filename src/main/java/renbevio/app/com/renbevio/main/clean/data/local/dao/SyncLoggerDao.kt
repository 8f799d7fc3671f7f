/*
 * Stores sync log rows through Room. getAll streams every row, getAllNotSendLogs reads the rows
 * with isSend = 0, and setLogsSend sets those to 1, so they drop out of later unsent reads.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.SyncLoggerEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SyncLoggerDao {

    @Query("SELECT * From syncLogger")
    fun getAll(): Flow<List<SyncLoggerEntity>>

    @Query("SELECT * From syncLogger WHERE isSend = 0")
    fun getAllNotSendLogs(): List<SyncLoggerEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: SyncLoggerEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<SyncLoggerEntity>)

    /**
     * This is the only suspend method here; the others either block or return a Flow.
     */
    @Query("UPDATE syncLogger SET isSend = 1 WHERE isSend = 0")
    suspend fun setLogsSend()

    @Query("Delete From syncLogger")
    fun deleteLogAll()

}
