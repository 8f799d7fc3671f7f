/*
 * Converts remnant document records between the domain model and the local database entity, in
 * both directions, for single items and for lists. The public toItemEntity and toItem functions
 * only delegate to the two private map overloads. These copy every field by name, id included,
 * with no defaults or transformations, so a round trip returns equal field values.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.RemnantDocumentsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.RemnantDocumentsDomain

fun RemnantDocumentsDomain.toItemEntity(): RemnantDocumentsEntity {
    // Resolves to the private no-argument map below, not to the standard collection map.
    return this.map()
}

fun List<RemnantDocumentsDomain>.toItemEntity(): List<RemnantDocumentsEntity> {
    // Each element goes through the single-item overload, so order is kept and an empty list gives
    // an empty list.
    return this.map {
        it.toItemEntity()
    }
}

fun RemnantDocumentsEntity.toItem(): RemnantDocumentsDomain {
    return this.map()
}

fun List<RemnantDocumentsEntity>.toItem(): List<RemnantDocumentsDomain> {
    return this.map {
        it.toItem()
    }
}

/**
 * Both map overloads copy the same fourteen fields, so a field added to either class must be added
 * here and in the reverse overload below.
 */
private fun RemnantDocumentsEntity.map(): RemnantDocumentsDomain {
    return RemnantDocumentsDomain(
        docTypeID = this.docTypeID,
        createDate = this.createDate,
        twinId = this.twinId,
        ttExtId = this.ttExtId,
        visitID = this.visitID,
        comment = this.comment,
        sent = this.sent,
        idPairedOrderFirstForm = this.idPairedOrderFirstForm,
        idPairedOrderSecondForm = this.idPairedOrderSecondForm,
        clientExtId = this.clientExtId,
        warehouseExtId = this.warehouseExtId,
        priceHeaderExtId = this.priceHeaderExtId,
        contractExtId = this.contractExtId,
        id = this.id
    )
}

private fun RemnantDocumentsDomain.map(): RemnantDocumentsEntity {
    return RemnantDocumentsEntity(
        docTypeID = this.docTypeID,
        createDate = this.createDate,
        twinId = this.twinId,
        ttExtId = this.ttExtId,
        visitID = this.visitID,
        comment = this.comment,
        sent = this.sent,
        idPairedOrderFirstForm = this.idPairedOrderFirstForm,
        idPairedOrderSecondForm = this.idPairedOrderSecondForm,
        clientExtId = this.clientExtId,
        warehouseExtId = this.warehouseExtId,
        priceHeaderExtId = this.priceHeaderExtId,
        contractExtId = this.contractExtId,
        id = this.id
    )
}
