/*
 * Local store for remnant document details: an insert returning a Long, a Flow of all rows, and
 * Flow lookups by document ID or by product ID that may emit null.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.domain.entity.RemnantDocumentsDetailsDomain
import kotlinx.coroutines.flow.Flow

interface RemnantDocumentsDetailsRepository {

    fun insert(domain: RemnantDocumentsDetailsDomain):Long

    fun getAllRemnantDocumentsDetails(): Flow<List<RemnantDocumentsDetailsDomain>>

    fun getByDocId(docId: String): Flow<RemnantDocumentsDetailsDomain?>

    fun getByProductId(productId: String): Flow<RemnantDocumentsDetailsDomain?>
}
