package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Pulls discountItemsDao from the RenbevioRoomDataBase singleton. The parameters are ignored, and the
 * database is created on the first such request.
 */
internal class DiscountItemsDaoProvider : (Scope, DefinitionParameters) -> DiscountItemsDao {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): DiscountItemsDao = scope.get<RenbevioRoomDataBase>().discountItemsDao()

  companion object {
    internal val INSTANCE: (Scope, DefinitionParameters) -> DiscountItemsDao =
        DiscountItemsDaoProvider()
  }
}
