/*
 * Resolves the database from the Koin scope and returns its twinsDao; the definition parameters
 * are ignored.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.TwinsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class TwinsDaoProvider : (Scope, DefinitionParameters) -> TwinsDao {
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): TwinsDao = scope.get<RenbevioRoomDataBase>().twinsDao()

  companion object {
    // Typed as the function itself so it can be handed straight to a definition.
    internal val INSTANCE: (Scope, DefinitionParameters) -> TwinsDao = TwinsDaoProvider()
  }
}
