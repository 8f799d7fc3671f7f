/*
 * Gives Koin a factory for OrderCommentPatternsUseCase by fetching the comment-pattern repository
 * from the resolving scope.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.repository.OrderCommentPatternsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderheader.OrderCommentPatternsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrderCommentPatternsUseCaseDefinition : Function2<Scope, DefinitionParameters, OrderCommentPatternsUseCase> {
    /**
     * Each call builds a new use case, so any sharing between callers depends on how this
     * definition is registered in a module.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): OrderCommentPatternsUseCase = OrderCommentPatternsUseCase(scope.get<OrderCommentPatternsRepository>(null))
}
