/*
 * Reads the stored order comment patterns from an OrderCommentPatternsDataSource and converts each
 * one to its domain form.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.domain.entity.OrderCommentPatternDomain
import renbevio.app.com.renbevio.main.clean.data.local.sourse.OrderCommentPatternsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderCommentPatternsRepository

class OrderCommentPatternsRepositoryImpl(
    private val dataSource: OrderCommentPatternsDataSource
) : OrderCommentPatternsRepository {

    override fun getAll(): List<OrderCommentPatternDomain> =
        dataSource.getAllComments().map { it.toDomain() }

}
