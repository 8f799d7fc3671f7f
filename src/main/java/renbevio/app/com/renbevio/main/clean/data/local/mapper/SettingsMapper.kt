/*
 * Converts settings rows between the database entity and the domain model, singly or as lists, by
 * copying name, value and description.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.SettingsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.SettingsDomain

fun SettingsDomain.toItemEntity(): SettingsEntity {
    return this.map()
}

fun List<SettingsDomain>.toItemEntity(): List<SettingsEntity> {
    return this.map {
        it.toItemEntity()
    }
}

fun SettingsEntity.toItem(): SettingsDomain {
    return this.map()
}

fun List<SettingsEntity>.toItem(): List<SettingsDomain> {
    return this.map {
        it.toItem()
    }
}

private fun SettingsEntity.map(): SettingsDomain {
    return SettingsDomain(
        name = this.name,
        value = this.value,
        description = this.description ?: ""
    )
}

private fun SettingsDomain.map(): SettingsEntity {
    return SettingsEntity(
        name = this.name,
        value = this.value,
        description = this.description
    )
}
