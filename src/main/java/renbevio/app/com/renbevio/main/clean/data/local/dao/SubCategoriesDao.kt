/*
 * Gives Room write-only access to subCategories: insertList replaces rows that clash on a unique
 * key, and clearSubCategoriesTable deletes every row.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.SubCategoriesEntity

@Dao
interface SubCategoriesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<SubCategoriesEntity>)

    @Query("Delete From subCategories")
    fun clearSubCategoriesTable()

}
