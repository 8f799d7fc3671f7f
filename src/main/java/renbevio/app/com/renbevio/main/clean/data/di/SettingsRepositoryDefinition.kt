/*
 * Supplies SettingsRepository to Koin as a SettingsRepositoryImpl built on a SettingsDataSource
 * resolved from the calling Scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.SettingsDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.SettingsRepositoryImpl
import renbevio.app.com.renbevio.main.clean.domain.repository.SettingsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The declared return type is the interface, so the object is typed as SettingsRepository rather
 * than SettingsRepositoryImpl.
 */
val settingsRepositoryDefinition = fun Scope.(_: DefinitionParameters): SettingsRepository { return SettingsRepositoryImpl(get<SettingsDataSource>()) }
