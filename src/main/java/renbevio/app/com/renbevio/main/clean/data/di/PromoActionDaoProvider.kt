/*
 * Resolves RenbevioRoomDataBase from the Koin scope and returns its promoActionDao.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoActionDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class PromoActionDaoProvider : (Scope, DefinitionParameters) -> PromoActionDao {
  /**
   * The parameters play no part, so the result depends only on which RenbevioRoomDataBase the
   * scope returns.
   */
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): PromoActionDao = scope.get<RenbevioRoomDataBase>().promoActionDao()

  companion object {
    internal val INSTANCE: (Scope, DefinitionParameters) -> PromoActionDao = PromoActionDaoProvider()
  }
}
