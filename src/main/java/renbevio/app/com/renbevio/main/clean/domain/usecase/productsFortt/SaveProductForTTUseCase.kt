/*
 * Fetches, per trade point, the list of product ids from the remote repository and stores it
 * locally as flat rows, one row per trade point and product id pair. The fetch method passes the
 * token and external ids straight to the remote repository, and the save method optionally clears
 * the local table, then maps and inserts.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.productsFortt

import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductForTtByChannelEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductForTTResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductForTtByChannelRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductForTtByChannelRepository
import ua.at.tsvetkov.util.logger.Log

class SaveProductForTTUseCase(
    private val repoRemoteProductForTtByChannel: ProductForTtByChannelRemoteRepository,
    private val repoLocalProductForTtByChannel: ProductForTtByChannelRepository
) {

    suspend fun getProductForTtByChannelFromApi(
        token: String, ttExtIds: List<String>
    ): NetworkResponse<List<ProductForTTResponse>, String> {
        return repoRemoteProductForTtByChannel.getProductForTTByExtIds(token, ttExtIds)
    }

    suspend fun saveProductForTtByChannel(
        productForTtByChannelList: List<ProductForTTResponse>,
        clearTables: Boolean,
    ): Boolean {
        // Clearing runs before the empty check, so an empty response with clearTables true still
        // leaves the table empty.
        if (clearTables) {
            clearDataBeforeSave()
        }
        // An empty list inserts nothing and still counts as success.
        if (productForTtByChannelList.isEmpty()) {
            return true
        }

        //map ProductForTtByChannelEntity
        val ttProductsSdpEntityList = mapProductForTtByChannelEntity(productForTtByChannelList)
        //insert entities
        repoLocalProductForTtByChannel.insertResponseList(ttProductsSdpEntityList)

        Log.d("save ProductForTtByChannelList ok")
        // Every path in this method returns true, so callers never get false from it.
        return true
    }

    private fun mapProductForTtByChannelEntity(
        productForTTList: List<ProductForTTResponse>
    ): List<ProductForTtByChannelEntity> {
        val listEntities = ArrayList<ProductForTtByChannelEntity>()

        // Flattens each response into one entity per product id. For example, ttId 7 with
        // productsIds [1, 2] gives rows (7, 1) and (7, 2), while null productsIds adds no rows.
        // Rows are collected through listEntities, not through the map results.
        productForTTList.map {
            Pair(it, it.productsIds)
        }.map {
            it.second.orEmpty().map { prId ->
                listEntities.add(
                    ProductForTtByChannelEntity(
                        it.first.ttId,
                        prId
                    )
                )
            }
        }

        return listEntities
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalProductForTtByChannel.clearTable()
    }
}
