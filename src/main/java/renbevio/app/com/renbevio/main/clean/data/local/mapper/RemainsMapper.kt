/*
 * Turns network stock-remain responses into stored RemainsEntity rows by copying id,
 * warehouseExtID, productId and amount unchanged. The list overload maps each response in order,
 * so an empty list gives an empty list.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.RemainsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RemainsResponse

internal fun RemainsResponse.toItemDBEntity(): RemainsEntity {
    return this.mapToDBEntity()
}

internal fun List<RemainsResponse>.toItemDBEntity(): List<RemainsEntity> {
    return this.map { it.toItemDBEntity() }
}

private fun RemainsResponse.mapToDBEntity(): RemainsEntity {
    return RemainsEntity(
        id = id,
        warehouseExtID = warehouseExtID,
        productId = productId,
        amount = amount
    )
}
