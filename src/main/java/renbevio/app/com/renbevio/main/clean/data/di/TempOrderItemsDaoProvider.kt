/*
 * Returns TempOrderItemsDao from RenbevioRoomDataBase, which invoke looks up in the given Koin
 * scope each time it runs.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.TempOrderItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class TempOrderItemsDaoProvider : (Scope, DefinitionParameters) -> TempOrderItemsDao {
  /**
   * Nothing is cached here, so repeated calls return the DAO of whatever database the scope
   * resolves at that moment.
   */
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): TempOrderItemsDao = scope.get<RenbevioRoomDataBase>().tempOrderItemsDao()

  companion object {
    internal val INSTANCE: (Scope, DefinitionParameters) -> TempOrderItemsDao =
        TempOrderItemsDaoProvider()
  }
}
