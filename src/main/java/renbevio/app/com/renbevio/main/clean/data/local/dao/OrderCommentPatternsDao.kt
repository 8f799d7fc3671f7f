/*
 * Blocking, one-shot read of every order comment pattern, with no Flow and no filter.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderCommentPatternEntity

@Dao
interface OrderCommentPatternsDao {
    @Query("SELECT * FROM ${OrderCommentPatternEntity.TABLE_NAME}")
    fun getAll(): List<OrderCommentPatternEntity>
}
