/*
 * Local store for remnant documents: an insert returning a Long, a Flow of all rows, and a Flow
 * lookup by ID that may emit null.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.domain.entity.RemnantDocumentsDomain
import kotlinx.coroutines.flow.Flow

interface RemnantDocumentsRepository {

    fun insert(domain: RemnantDocumentsDomain):Long

    fun getAllRemnantDocuments(): Flow<List<RemnantDocumentsDomain>>

    fun getById(id: String): Flow<RemnantDocumentsDomain?>
}
