package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.SettingsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Returns settingsDao from the single RenbevioRoomDataBase. It requires the database definition to be
 * registered in the same module.
 */
internal class SettingsDaoProvider : (Scope, DefinitionParameters) -> SettingsDao {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): SettingsDao = scope.get<RenbevioRoomDataBase>().settingsDao()

  companion object {
    internal val INSTANCE: (Scope, DefinitionParameters) -> SettingsDao = SettingsDaoProvider()
  }
}
