/*
 * Builds a PromoActionsDataSource for Koin from a PromoActionDao resolved in the calling Scope;
 * DefinitionParameters are unused, so no runtime arguments reach the constructor.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoActionDao
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PromoActionsDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val promoActionsDataSourceDefinition = fun Scope.(_: DefinitionParameters): PromoActionsDataSource { return PromoActionsDataSource(get<PromoActionDao>()) }
