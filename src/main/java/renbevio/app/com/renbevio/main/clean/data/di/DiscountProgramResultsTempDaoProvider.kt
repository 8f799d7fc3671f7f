/*
 * Supplies DiscountProgramResultsTempDao, taken from the RenbevioRoomDataBase that the Koin scope
 * resolves.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramResultsTempDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class DiscountProgramResultsTempDaoProvider :
    (Scope, DefinitionParameters) -> DiscountProgramResultsTempDao {
  /**
   * The database accessor called here is tempDiscountProgramResultsTempDao. The parameters are
   * ignored, so the result depends only on which database instance the scope returns.
   */
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): DiscountProgramResultsTempDao = scope.get<RenbevioRoomDataBase>().tempDiscountProgramResultsTempDao()

  companion object {
    internal val INSTANCE: (Scope, DefinitionParameters) -> DiscountProgramResultsTempDao =
        DiscountProgramResultsTempDaoProvider()
  }
}
