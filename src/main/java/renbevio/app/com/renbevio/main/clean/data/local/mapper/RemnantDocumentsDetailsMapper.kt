/*
 * Converts remnant document detail lines between the domain and stored forms, in both directions.
 * Each direction copies remnantDocID, productId, quantity and sent unchanged, so these four values
 * survive a round trip as they were. The public single-item and list extensions delegate to the
 * two private map() overloads.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.RemnantDocumentsDetailsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.RemnantDocumentsDetailsDomain

internal fun RemnantDocumentsDetailsDomain.toItemEntity(): RemnantDocumentsDetailsEntity {
    return this.map()
}

/**
 * The list overloads here and below keep the input's order and size, and an empty list maps to an
 * empty list.
 */
internal fun List<RemnantDocumentsDetailsDomain>.toItemEntity(): List<RemnantDocumentsDetailsEntity> {
    return this.map { it.toItemEntity() }
}

internal fun RemnantDocumentsDetailsEntity.toItem(): RemnantDocumentsDetailsDomain {
    return this.map()
}

internal fun List<RemnantDocumentsDetailsEntity>.toItem(): List<RemnantDocumentsDetailsDomain> {
    return this.map { it.toItem() }
}

private fun RemnantDocumentsDetailsDomain.map(): RemnantDocumentsDetailsEntity {
    return RemnantDocumentsDetailsEntity(
        remnantDocID = remnantDocID,
        productId = productId,
        quantity = quantity,
        sent = sent
    )
}

private fun RemnantDocumentsDetailsEntity.map(): RemnantDocumentsDetailsDomain {
    return RemnantDocumentsDetailsDomain(
        remnantDocID = remnantDocID,
        productId = productId,
        quantity = quantity,
        sent = sent
    )
}
