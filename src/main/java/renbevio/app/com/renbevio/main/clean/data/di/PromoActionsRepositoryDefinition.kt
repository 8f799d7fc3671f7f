/*
 * Supplies the PromoActionsRepositoryI interface to Koin, backed by the PromoActionsRepository
 * class over a PromoActionsDataSource resolved from the calling Scope.
 */
package renbevio.app.com.renbevio.main.clean.data.di

import renbevio.app.com.renbevio.main.clean.data.local.sourse.PromoActionsDataSource
import renbevio.app.com.renbevio.main.clean.data.repository.PromoActionsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoActionsRepositoryI
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The declared return type is PromoActionsRepositoryI, so the object is typed as the interface
 * rather than the concrete class.
 */
val promoActionsRepositoryDefinition = fun Scope.(_: DefinitionParameters): PromoActionsRepositoryI { return PromoActionsRepository(get<PromoActionsDataSource>()) }
