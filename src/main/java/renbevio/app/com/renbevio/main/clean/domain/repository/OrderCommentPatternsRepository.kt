/*
 * Declares a blocking read of all order comment patterns as a list.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.domain.entity.OrderCommentPatternDomain

interface OrderCommentPatternsRepository {
    fun getAll(): List<OrderCommentPatternDomain>
}
