/*
 * Hands out ContactsDao by asking the Koin scope for the RenbevioRoomDataBase and calling its
 * contactsDao accessor.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.ContactsDao
import renbevio.app.com.renbevio.main.clean.data.local.db.RenbevioRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ContactsDaoProvider : (Scope, DefinitionParameters) -> ContactsDao {
  /**
   * The parameters are never read, and Koin throws here if no RenbevioRoomDataBase definition can
   * be reached from scope.
   */
  override fun invoke(
    scope: Scope,
    parameters: DefinitionParameters,
  ): ContactsDao = scope.get<RenbevioRoomDataBase>().contactsDao()

  companion object {
    internal val INSTANCE: (Scope, DefinitionParameters) -> ContactsDao = ContactsDaoProvider()
  }
}
