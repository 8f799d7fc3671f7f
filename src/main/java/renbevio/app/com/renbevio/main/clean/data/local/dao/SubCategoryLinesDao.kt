/*
 * Gives Room write-only access to subCategoryLines: insertList replaces clashing rows, and
 * clearSubCategoriesTable deletes every row of subCategoryLines.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.SubCategoryLinesEntity

@Dao
interface SubCategoryLinesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<SubCategoryLinesEntity>)

    @Query("Delete From subCategoryLines")
    fun clearSubCategoriesTable()

}
