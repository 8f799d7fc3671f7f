/*
 * Exposes the local repository's stream of all twins records as a flow, passing it through
 * unchanged.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.twins

import renbevio.app.com.renbevio.main.clean.domain.entity.TwinsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository
import kotlinx.coroutines.flow.Flow

class GetAllTwinsUseCase(private val repo: TwinsRepository) {
    fun execute(): Flow<List<TwinsDomain>> {
        return repo.getAll()
    }
}
