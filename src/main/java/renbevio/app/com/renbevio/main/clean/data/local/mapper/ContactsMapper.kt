/*
 * Converts contacts between the domain model and the local database entity, in both directions,
 * for single items and lists; each list form calls the single-item form for every element.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.ContactsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.ContactsDomain

fun ContactsDomain.toItemEntity() = map()

fun List<ContactsDomain>.toItemEntity() = map { it.toItemEntity() }

fun ContactsEntity.toItem() = map()

fun List<ContactsEntity>.toItem() = map { it.toItem() }

/**
 * Arguments are positional, so their order must match the constructor's parameter order; swapping
 * two fields of the same type would still compile.
 */
private fun ContactsEntity.map(): ContactsDomain {
    return ContactsDomain(extID, twinID, fio, position, phone, email, comments, sent)
}

private fun ContactsDomain.map(): ContactsEntity {
    return ContactsEntity(extID, twinID, fio, position, phone, email, comments, sent)
}
