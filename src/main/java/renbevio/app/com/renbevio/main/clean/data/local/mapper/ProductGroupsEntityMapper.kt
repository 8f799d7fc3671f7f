/*
 * Converts product groups both ways between the database entity and the domain model, with no
 * server response mapping. Each public extension calls a private map function that copies the same
 * eight fields by name, and the list forms map element by element, keeping order.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductGroupsDomain

//for entity
fun ProductGroupsDomain.toItemEntity() = this.map()
fun List<ProductGroupsDomain>.toItemEntity() = this.map { it.toItemEntity() }

fun ProductGroupsEntity.toItem() = this.map()
fun List<ProductGroupsEntity>.toItem() = this.map { it.toItem() }

/**
 * Both map functions must list the same fields so that an entity converted to the domain and back
 * keeps every value.
 */
private fun ProductGroupsEntity.map() = ProductGroupsDomain(
    id = this.id,
    extId = this.extId,
    name = this.name,
    color = this.color,
    sortId = this.sortId,
    description = this.description,
    checkRemains = this.checkRemains,
    invisibleInOrder = this.invisibleInOrder,
)
//and it is for entity
private fun ProductGroupsDomain.map() = ProductGroupsEntity(
    id = this.id,
    extId = this.extId,
    name = this.name,
    color = this.color,
    sortId = this.sortId,
    description = this.description,
    checkRemains = this.checkRemains,
    invisibleInOrder = this.invisibleInOrder,
)
