/*
 * Declares payment form storage; unlike the other repositories here, getById takes an Int id, and
 * its Flow can emit null.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.domain.entity.OrderPaymentFormDomain

import kotlinx.coroutines.flow.Flow

interface OrderPaymentFormRepository {
    fun insert(domain: OrderPaymentFormDomain): Long
    fun getAll(): Flow<List<OrderPaymentFormDomain>>
    fun getById( id: Int): Flow<OrderPaymentFormDomain?>
}
