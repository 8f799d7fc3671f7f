/*
 * Fetches contracts for a list of twins ids from the remote source and stores them locally as
 * contract header rows and contract price rows. The caller first gets a response through
 * getContractsFromApi, then passes its body to saveContracts. That method can clear old data
 * first, then maps each contract to one header entity. It also flattens each contract's nested
 * price list into price entities keyed by that contract's id, which links price rows to their
 * header.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.contracts

import renbevio.app.com.renbevio.main.clean.data.local.entity.ContractHeadersEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.ContractPricesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ContractHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ContractsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.ContractsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractHeadersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ContractPricesRepository
import ua.at.tsvetkov.util.logger.Log

class SaveContractsUseCase(
private val repoRemoteContracts: ContractsRemoteSource,
private val repoLocalContractHeaders: ContractHeadersRepository,
private val repoLocalContractPrices: ContractPricesRepository,
){

    suspend fun getContractsFromApi(token: String, twinsIds: List<String>): NetworkResponse<List<ContractsResponse>, String> {
        return repoRemoteContracts.getContractsByTwins(token, twinsIds )
    }

    suspend fun saveContracts( syncFromPoints: Boolean, contractsList: List<ContractsResponse>, clearTables: Boolean ) :Boolean {

        // With syncFromPoints, only the rows tied to the incoming clients and contracts are
        // removed; otherwise clearTables wipes both tables. Clearing runs before the empty check,
        // so an empty response still deletes data.
        if (clearTables && syncFromPoints) {
            // Contracts without a client id are skipped and duplicates collapse, so three
            // contracts for clients X, X and null give just [X].
            val clientsId = contractsList.mapNotNull { it.clientExtId }.distinct()
            val contractsId = contractsList.map { it.id }.distinct()
            clearDataByContracts(clientsId, contractsId)
        } else if (clearTables && !syncFromPoints) {
            clearDataBeforeSave()
        }

        // пришел пустой как ответ!
        if (contractsList.isEmpty()) return true

        // Сохраняем заголовок договоров
        val contractHeadersDBList = contractsList.map { mapToContractHeaderDB(it) }
        // Headers are written before prices, so the parent ids in price rows refer to headers that
        // are already stored.
        repoLocalContractHeaders.insertResponseList(contractHeadersDBList)

        // Сохраняем цены
        val contractPricesDBList = mapContractPricesEntity(contractsList)
        saveContractPricesList(contractPricesDBList)
        Log.d("save ContractsList ok")
        return true
    }

    private fun saveContractPricesList(contractPrices: List<ContractPricesEntity>){
        repoLocalContractPrices.insertResponseList(contractPrices)
    }

    /**
     * Pairs each contract with its price list, treating null as empty, then flattens the result.
     * For example, contract A with two prices and contract B with null prices yield two entities,
     * both with parent id A.
     */
    private fun mapContractPricesEntity(contractsList :List<ContractsResponse>): List<ContractPricesEntity> =
        contractsList.map{Pair(it, it.contractPrices)}.map {pair->
            val parentId = pair.first.id
            (pair.second?: listOf<ContractHeadersResponse>()).map {
                ContractPricesEntity(it.id, parentId, it.priceHeaderId, it.validFrom, it.validTo)
            }
        }.flatten()


    private fun mapToContractHeaderDB(contractsResponseItem: ContractsResponse): ContractHeadersEntity {
        return with(contractsResponseItem) {
            ContractHeadersEntity(
                id = id,
                clientExtId = clientExtId,
                name = name,
                code = code,
                contractDate = contractDate,
                validFrom = validFrom,
                validTo = validTo,
                form = form,
                paymentDelay = paymentDelay,
                creditLimit = creditLimit,
                isDefault = isDefault
            )
        }
    }

    private suspend fun clearDataBeforeSave(){
       repoLocalContractHeaders.clearTable()
       repoLocalContractPrices.clearTable()
    }
    private suspend fun clearDataByContracts(clientsList: List<String>, contractsList: List<String>){
        repoLocalContractHeaders.deleteByClientList(clientsList)
        repoLocalContractPrices.deleteByContractsList(contractsList)
    }
}
