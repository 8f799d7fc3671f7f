/*
 * Gives Room access to twins. getAll returns only twins whose ttExtID appears in salerRoutes,
 * while getById does not apply that filter. getTwinsByRoute is a blocking join. The deletes remove
 * all rows, a list of ttExtIDs, or rows matching a LIKE pattern.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.TwinsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TwinsDao {

    /**
     * Only twins whose ttExtID stands in salerRoutes; nothing if that table is empty.
     */
    @Query("SELECT * From twins WHERE ttExtID IN (SELECT salerRoutes.TTExtID FROM salerRoutes)")
    fun getAll(): Flow<List<TwinsEntity>>

    @Query("SELECT * From twins WHERE ID = :id LIMIT 1")
    fun getById(id: String): Flow<TwinsEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: TwinsEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<TwinsEntity>)

    @Query("Delete From twins")
    fun clearTwinsTable()

    @Query("Delete From twins WHERE ttExtID in (:ttIds)")
    fun deleteByTTIdList(ttIds: List<String>)

    /**
     * LIKE treats % and _ as wildcards and ignores ASCII case, so "a_1" removes both "ab1" and
     * "A71".
     */
    @Query("Delete From twins WHERE ttExtID like :ttExtID")
    fun deleteByTTId(ttExtID: String)

    /**
     * This is an inner join, so a ttExtID appears once for each matching salerRoutes row, and two
     * route rows with the same TTExtID list it twice.
     */
    @Query("SELECT twins.ttExtID FROM twins, salerRoutes WHERE salerRoutes.TTExtID = twins.ttExtID")
    fun getTwinsByRoute(): List<String>
}
