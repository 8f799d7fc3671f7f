/*
 * Exposes the comment-pattern list from the wrapped dao, and both methods return a plain List
 * rather than a Flow.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderCommentPatternsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderCommentPatternEntity

class OrderCommentPatternsDataSource(private val dao: OrderCommentPatternsDao): OrderCommentPatternsDao {
    /**
     * Returns the same dao.getAll result as getAll. It is not part of OrderCommentPatternsDao, so
     * it is reachable only through this concrete type.
     */
    fun getAllComments(): List<OrderCommentPatternEntity> {
        return dao.getAll()
    }

    override fun getAll(): List<OrderCommentPatternEntity> {
        return dao.getAll()
    }
}
