/*
 * Returns the full list of order comment patterns from the repository in one direct call, not as a
 * Flow, so the caller picks the thread.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.orderheader

import renbevio.app.com.renbevio.main.clean.domain.entity.OrderCommentPatternDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderCommentPatternsRepository

class OrderCommentPatternsUseCase(val repository: OrderCommentPatternsRepository) {

    fun getAll() : List<OrderCommentPatternDomain>{
        return repository.getAll()
    }
}
