/*
 * Builds a SettingsDataSource for Koin by resolving a SettingsDao from the calling Scope; any
 * DefinitionParameters passed in are ignored.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.SettingsDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SettingsDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val settingsDataSourceDefinition = fun Scope.(_: DefinitionParameters): SettingsDataSource { return SettingsDataSource(get<SettingsDao>()) }
