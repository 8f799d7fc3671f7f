/*
 * Room access to document attribute definitions: the generic DAO operations plus a lookup of every
 * attribute whose doc type is in the given list.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributes

@Dao
interface DocumentAttributesDao : BaseDao<DocumentAttributes> {
    /**
     * Each doc type becomes a bound parameter, so an empty list returns an empty result.
     */
    @Query("SELECT * FROM ${DocumentAttributes.TABLE_NAME} WHERE ${DocumentAttributes.DOC_TYPE} IN (:docTypes)")
    fun loadAllByDocTypes(docTypes: List<Int>): List<DocumentAttributes>
}
