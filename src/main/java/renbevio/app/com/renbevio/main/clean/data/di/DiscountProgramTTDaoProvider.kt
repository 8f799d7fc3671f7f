package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramTTDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes discountProgramTTDao from the single RenbevioRoomDataBase. The definition parameters are
 * never read, and the DAO is created once.
 */
internal class DiscountProgramTTDaoProvider : (Scope, DefinitionParameters) -> DiscountProgramTTDao {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): DiscountProgramTTDao = scope.get<RenbevioRoomDataBase>().discountProgramTTDao()

  companion object {
    internal val INSTANCE: (Scope, DefinitionParameters) -> DiscountProgramTTDao =
        DiscountProgramTTDaoProvider()
  }
}
