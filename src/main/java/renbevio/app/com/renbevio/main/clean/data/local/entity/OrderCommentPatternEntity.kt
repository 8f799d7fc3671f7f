/*
 * Keeps a mutable id and name, mapped to the domain model on demand.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import renbevio.app.com.renbevio.main.clean.domain.entity.OrderCommentPatternDomain

class OrderCommentPatternEntity(var id: String, var name: String){
    companion object {
        const val TABLE_NAME = "OrderCommentPatterns"
    }


    /**
     * Copies the current values, so reassigning id or name later leaves the returned object
     * unchanged.
     */
    fun toDomain(): OrderCommentPatternDomain {
        return OrderCommentPatternDomain(id = id, name = name)
    }
}
