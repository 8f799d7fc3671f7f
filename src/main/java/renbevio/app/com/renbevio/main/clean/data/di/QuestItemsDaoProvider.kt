/*
 * Gives out QuestItemsDao through the database that the Koin scope supplies.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestItemsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class QuestItemsDaoProvider : (Scope, DefinitionParameters) -> QuestItemsDao {
  /**
   * The definition parameters are unused.
   */
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): QuestItemsDao = scope.get<RenbevioRoomDataBase>().questItemsDao()

  companion object {
    // It holds no state, so this one instance can back any number of definitions.
    internal val INSTANCE: (Scope, DefinitionParameters) -> QuestItemsDao = QuestItemsDaoProvider()
  }
}
