package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Supplies discountProgramDao of the shared database. It resolves RenbevioRoomDataBase first, so
 * building the database happens on first use.
 */
internal class DiscountProgramDaoProvider : (Scope, DefinitionParameters) -> DiscountProgramDao {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): DiscountProgramDao = scope.get<RenbevioRoomDataBase>().discountProgramDao()

  companion object {
    internal val INSTANCE: (Scope, DefinitionParameters) -> DiscountProgramDao =
        DiscountProgramDaoProvider()
  }
}
