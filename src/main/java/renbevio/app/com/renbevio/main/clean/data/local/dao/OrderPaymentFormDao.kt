/*
 * Room access to order payment forms: observe all forms or one form by its integer id, and insert
 * with replace-on-conflict.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderPaymentForm
import kotlinx.coroutines.flow.Flow

@Dao
interface OrderPaymentFormDao {
    @Query("SELECT * FROM ${OrderPaymentForm.TABLE_NAME}")
    fun getAll(): Flow<List<OrderPaymentForm>>

    /**
     * Takes an Int id, unlike the string-keyed lookups in the other DAOs, and emits a single form.
     */
    @Query("SELECT * FROM ${OrderPaymentForm.TABLE_NAME} WHERE ${OrderPaymentForm.ORDER_PAYMENT_FORM_ID} = :id")
    fun getById(id: Int): Flow<OrderPaymentForm>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: OrderPaymentForm): Long
}
