/*
 * Room access to document attribute values, inheriting the generic insert, update and delete.
 * Values are read and deleted by document id. Two queries collect values not yet sent for the
 * orders or payments of a visit, linking each value to its document through DOC_ID.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributeValues
import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderHeaderEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PaymentsEntity

@Dao
interface DocumentAttributeValuesDao : BaseDao<DocumentAttributeValues> {
    /**
     * Unlike the Flow-based DAOs, these reads return a snapshot once and block the calling thread.
     */
    @Query("SELECT * FROM ${DocumentAttributeValues.TABLE_NAME}")
    fun loadAll(): List<DocumentAttributeValues>

    @Query("SELECT * FROM ${DocumentAttributeValues.TABLE_NAME} WHERE ${DocumentAttributeValues.DOC_ID} = :docId")
    fun loadByDocId(docId: String): List<DocumentAttributeValues>

    @Query("DELETE FROM ${DocumentAttributeValues.TABLE_NAME} WHERE ${DocumentAttributeValues.DOC_ID} = :id")
    fun deleteByDocID(id: String)

    /**
     * The subquery collects the external ids of every order in the visit. The outer query keeps
     * values whose DOC_ID is one of those ids and whose IS_SEND is 0.
     */
    @Query(
            "SELECT * FROM ${DocumentAttributeValues.TABLE_NAME} WHERE ${DocumentAttributeValues.IS_SEND} = 0 AND" +
                    " ${DocumentAttributeValues.DOC_ID} IN (SELECT ${OrderHeaderEntity.ORDER_EXT_ID} FROM ${OrderHeaderEntity.TABLE_NAME}" +
                    " WHERE ${OrderHeaderEntity.VISIT_FROM_ID} = :visitID)")

    fun loadNotSendOrderAttributes(visitID: String): List<DocumentAttributeValues>

    /**
     * Takes the visit column name from OrderHeaderEntity's constant, so the payments table must
     * have a column of that same name. Both the payment and the attribute value must have IS_SEND
     * equal to 0.
     */
    @Query("SELECT * FROM ${DocumentAttributeValues.TABLE_NAME} WHERE ${DocumentAttributeValues.DOC_ID} IN " +
            "(SELECT ${PaymentsEntity.PAYMENT_EXT_ID} FROM ${PaymentsEntity.TABLE_NAME} WHERE ${OrderHeaderEntity.VISIT_FROM_ID} = :visitID AND ${PaymentsEntity.IS_SEND} = 0) " +
            "AND ${DocumentAttributeValues.IS_SEND} = 0")
    fun loadNotSendPaymentAttributes(visitID: String): List<DocumentAttributeValues>
}
