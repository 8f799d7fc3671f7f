package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramClientsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Provides discountProgramClientsDao from the database singleton. Resolution goes through
 * RenbevioDatabaseFactory, so every DAO shares one connection setup.
 */
internal class DiscountProgramClientsDaoProvider :
    (Scope, DefinitionParameters) -> DiscountProgramClientsDao {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): DiscountProgramClientsDao = scope.get<RenbevioRoomDataBase>().discountProgramClientsDao()

  companion object {
    internal val INSTANCE: (Scope, DefinitionParameters) -> DiscountProgramClientsDao =
        DiscountProgramClientsDaoProvider()
  }
}
