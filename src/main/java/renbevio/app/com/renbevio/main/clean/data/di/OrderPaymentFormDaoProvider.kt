/*
 * Provides OrderPaymentFormDao from the database resolved through the Koin scope, so a database
 * definition must be reachable from that scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderPaymentFormDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class OrderPaymentFormDaoProvider : (Scope, DefinitionParameters) -> OrderPaymentFormDao {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): OrderPaymentFormDao = scope.get<RenbevioRoomDataBase>().orderPaymentFormDao()

  companion object {
    // One stateless object, typed as the bare function so callers never see the provider class.
    internal val INSTANCE: (Scope, DefinitionParameters) -> OrderPaymentFormDao =
        OrderPaymentFormDaoProvider()
  }
}
