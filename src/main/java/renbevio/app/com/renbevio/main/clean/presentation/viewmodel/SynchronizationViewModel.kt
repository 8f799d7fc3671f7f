/*
 * Forwards each synchronization request from the screen to one injected use case, passing it the
 * viewModelScope and a LiveData on which that use case can report a NetworkResponseInfo. Most
 * requests share the onSyncReady holder, syncLastAnswers uses onSyncReadyAdditionalData, and
 * sendAllSyncLogs passes a fresh holder that nothing here keeps. Which holder a request reports to
 * is fixed when the request starts, because each method reads the onSyncReady field at call time.
 * reobserveData swaps that field for a new instance, so callers must fetch it again afterwards.
 * The two LiveData extensions attach observers without a lifecycle owner and detach them after one
 * delivery or once a caller-driven counter reaches zero.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import renbevio.app.com.renbevio.main.businessLayer.json_objects.DiscountProgramResponseJava
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.usecase.balances.SyncBalancesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.clients.SyncClientsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.contracts.SyncContractsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.InsertDiscountProgramUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.invoices.SyncInvoicesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.lastanswers.SyncAllLastAnswersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsale.SyncAllPointsOfSaleUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceheaders.SyncAllPriceHeadersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceheadertwin.SyncAllPriceHeadersTwinUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceitems.SyncAllPriceItemsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.products.SyncTraditionalProductsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.productsFortt.SyncProductForTTUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.qitems.SyncAllQuestItemsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.quantitypoints.SyncQuantityBySalePointsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.questCategories.SyncQuestCategoriesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.questHeaders.SyncQuestHeadersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.SyncAllRemainsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.salerroutes.SyncSalerRoutesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.steps.SyncStepsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.storagefiles.SyncStorageFilesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.subcategories.SyncSubCategoriesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.subcategorylines.SyncSubCategoryLinesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.synclogs.SendAllLogsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.twins.SyncAllTwinsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.visitTypes.SyncVisitTypesUseCase

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.launch

/**
 * Holds no sync state of its own beyond the three LiveData fields; every sync method returns right
 * after handing its arguments, the scope and a target LiveData to a use case.
 */
class SynchronizationViewModel(
    private val pointsOfSaleRemoteUseCase: SyncAllPointsOfSaleUseCase,
    private val insertDiscountProgramUseCase: InsertDiscountProgramUseCase,
    private val syncQuestQuestItemsUseCase: SyncAllQuestItemsUseCase,
    private val syncLastAnswersUseCase: SyncAllLastAnswersUseCase,
    private val remainsUseCase: SyncAllRemainsUseCase,
    private val twinsUseCase: SyncAllTwinsUseCase,
    private val priceHeaderTwinRemoteUseCase: SyncAllPriceHeadersTwinUseCase,
    private val priceHeadersRemoteUseCase: SyncAllPriceHeadersUseCase,
    private val priceItemsRemoteUseCase: SyncAllPriceItemsUseCase,
    private val sellerRouteRemoteUseCase: SyncSalerRoutesUseCase,
    private val productsRemoteUseCase: SyncTraditionalProductsUseCase,
    private val syncClientsUseCase: SyncClientsUseCase,
    private val syncBalancesUseCase: SyncBalancesUseCase,
    private val syncContractsUseCase: SyncContractsUseCase,
    private val syncInvoicesUseCase: SyncInvoicesUseCase,
    private val syncProductForTTUseCase: SyncProductForTTUseCase,
    private val syncStepsUseCase: SyncStepsUseCase,
    private val syncVisitTypesUseCase: SyncVisitTypesUseCase,
    private val syncQuestCategoriesUseCase: SyncQuestCategoriesUseCase,
    private val syncQuestHeadersUseCase: SyncQuestHeadersUseCase,
    private val syncQuantityBySalePointsUseCase: SyncQuantityBySalePointsUseCase,
    private val syncStorageFilesUseCase: SyncStorageFilesUseCase,
    private val syncSubCategoriesUseCase: SyncSubCategoriesUseCase,
    private val syncSubCategoryLinesUseCase: SyncSubCategoryLinesUseCase,
    private val sendAllLogsUseCase: SendAllLogsUseCase,
) : ViewModel() {

    // Declared var so reobserveData can replace it; observers attached to the previous instance
    // stay on it and see nothing sent to the new one.
    var onSyncReady: MutableLiveData<NetworkResponseInfo> = MutableLiveData()
    // Set to true by saveDiscountProgramResponseList after each call, whether or not a list was
    // saved.
    val dataSave: MutableLiveData<Boolean> = MutableLiveData()
    // Only syncLastAnswers reports here, so observers of onSyncReady do not see the result of the
    // unfiltered last-answers sync.
    val onSyncReadyAdditionalData: MutableLiveData<NetworkResponseInfo> = MutableLiveData()

    fun sendAllSyncLogs(authToken: String) {
        // The holder is created inline and no reference is kept, so no observer in this ViewModel
        // can see how log sending ended.
        sendAllLogsUseCase.sendSyncLogs(
            authToken = authToken,
            viewModelScope = viewModelScope,
            onSyncReady = MutableLiveData()
        )
    }

    fun syncSteps(authToken: String) {
        syncStepsUseCase.syncSteps(
            authToken = authToken,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady
        )
    }

    fun syncQuantityBySalePoints(
        syncFromPoints: Boolean,
        authToken: String,
        guid: String,
        pointsIds: List<String>
    ) {
        // The token is passed under the parameter name token; syncFromPoints and the point ids go
        // to the use case unchanged.
        syncQuantityBySalePointsUseCase.syncQuantityBySalePoints(
            syncFromPoints = syncFromPoints,
            token = authToken,
            guid = guid,
            pointsIds = pointsIds,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady
        )
    }

    fun syncStorageFiles(
        authToken: String,
        guid: String,
        onlyBySalePoint: Boolean,
        pointsIds: List<String>
    ) {
        // onlyBySalePoint and pointsIds are forwarded as given; this method does not check that
        // the list is non-empty when the flag is set.
        syncStorageFilesUseCase.syncStorageFiles(
            token = authToken,
            guid = guid,
            onlyBySalePoint = onlyBySalePoint,
            pointsIds = pointsIds,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady
        )
    }

    fun syncVisitTypes(authToken: String) {
        syncVisitTypesUseCase.syncVisitTypes(
            authToken = authToken,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady
        )
    }

    fun syncQuestCategories(authToken: String) {
        syncQuestCategoriesUseCase.syncQuestCategories(
            authToken = authToken,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady
        )

    }

    fun syncQuestHeaders(authToken: String) {
        syncQuestHeadersUseCase.syncQuestHeaders(
            authToken = authToken,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady
        )
    }

    fun syncPoints(
        authToken: String,
        userGuid: String
    ) {
        // userGuid is the only filter passed here, unlike the ByPoints variants that take explicit
        // id lists.
        pointsOfSaleRemoteUseCase.syncPoints(
            authToken = authToken,
            userGuid = userGuid,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady
        )
    }

    fun syncLastAnswers(authToken: String) {
        // Reports on onSyncReadyAdditionalData instead of onSyncReady; a caller waiting on
        // onSyncReady for this step would not be notified.
        syncLastAnswersUseCase.syncAllLastAnswers(
            authToken = authToken,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReadyAdditionalData
        )
    }

    // The point ids select the last answers to fetch.
    fun syncAllLastAnswersByPoints(authToken: String, pointsIds: List<String>) {
        // Shares the use case of syncLastAnswers but reports on onSyncReady, not
        // onSyncReadyAdditionalData.
        syncLastAnswersUseCase.syncAllLastAnswersByPoints(
            authToken = authToken,
            pointsIds = pointsIds,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady
        )
    }

    fun syncSalerRoutes(
        authToken: String,
        userGuid: String,
    ) {
        // userGuid is passed to the use case under the parameter name guid.
        sellerRouteRemoteUseCase.syncSalerRoutesByIds(
            authToken = authToken,
            guid = userGuid,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady
        )
    }

    // The url is the request URL of the products method and is not checked here.
    fun syncProductsForTraditionalTrade(
        authToken: String,
        userGuid: String,
        url: String,
    ) {
        // The same scope and target holder are passed as for every other sync in this class.
        productsRemoteUseCase.syncAllProductsForTraditionalTrade(
            authToken = authToken,
            userGuid = userGuid,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady,
            url = url
        )
    }

    fun syncRemains(
        authToken: String,
        userGuid: String,
    ) {
        remainsUseCase.syncAllRemains(
            authToken = authToken,
            userGuid = userGuid,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady
        )
    }

    fun syncTwins(
        authToken: String,
        userGuid: String,
    ) {
        // Same use case as syncTwinsByPoints; this entry filters by user guid instead of point
        // ids.
        twinsUseCase.syncAllTwins(
            authToken = authToken,
            userGuid = userGuid,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady
        )
    }

    fun syncPriceHeadersByTwinsInRoute(
        syncByPoints: Boolean,
        authToken: String
    ) {
        // syncByPoints is passed through unchanged, and no id list is supplied here.
        priceHeaderTwinRemoteUseCase.syncAllPriceHeadersTwinInRoute(
            syncByPoints = syncByPoints,
            authToken = authToken,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady
        )
    }

    fun syncPriceHeadersIds(authToken: String) {
        // Takes only the token, so the set of price header ids comes from the use case, not from
        // this caller.
        priceHeadersRemoteUseCase.syncAllPriceHeadersByIds(
            authToken = authToken,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady
        )
    }

    fun syncPriceItemsByPriceIds(
        syncFromPoints: Boolean,
        authToken: String
    ) {
        // syncFromPoints is the only selector passed here; no price id list is supplied by this
        // method.
        priceItemsRemoteUseCase.syncAllPriceItems(
            syncFromPoints = syncFromPoints,
            authToken = authToken,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady
        )
    }

    fun syncTwinsByPoints(
        authToken: String,
        pointsIds: List<String>
    ) {
        // Uses the twins use case already used by syncTwins, but with explicit point ids.
        twinsUseCase.syncTwinsByPoints(
            authToken = authToken,
            pointsIds = pointsIds,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady
        )
    }

    fun syncClientsByIds(
        syncFromPoints: Boolean,
        authToken: String,
        clientsIds: List<String>
    ){
        // The caller's clientsIds list is passed under the name clientsIdList.
        syncClientsUseCase.syncClientsByIds(
            syncFromPoints = syncFromPoints,
            authToken = authToken,
            clientsIdList = clientsIds,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady
        )
    }

    fun syncBalancesByIds(
        syncFromPoints: Boolean,
        authToken: String,
        clientIds: List<String>
    ) {
        // Forwards syncFromPoints, token and client ids unchanged and reports on the current
        // onSyncReady.
        syncBalancesUseCase.syncBalancesByIds(
            syncFromPoints = syncFromPoints,
            authToken = authToken,
            clientIds = clientIds,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady
        )
    }

    fun syncContractsByTwinsIds(
        syncFromPoints: Boolean,
        authToken: String,
        twinsIds: List<String>
    ) {
        // The ids forwarded here are twin ids even though the use case method is named
        // syncContractsByIds.
        syncContractsUseCase.syncContractsByIds(
            syncFromPoints = syncFromPoints,
            authToken = authToken,
            twinsIds = twinsIds,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady
        )
    }

    fun syncInvoicesByClientsIds(
        syncFromPoints: Boolean,
        authToken: String,
        clientsIds: List<String>
    ) {
        // Invoices are selected by client ids, which are passed under the name clientsIds.
        syncInvoicesUseCase.syncInvoicesByIds(
            syncFromPoints = syncFromPoints,
            authToken = authToken,
            clientsIds = clientsIds,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady
        )
    }

    fun syncProductsByPointsIds(
        authToken: String,
        pointsIds: List<String>
    ) {
        // The point ids are handed to the use case as ttExtIds.
        syncProductForTTUseCase.syncProductForTtByChannelByIds(
            authToken = authToken,
            ttExtIds = pointsIds,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady
        )
    }

    fun syncQuestItems(authToken: String) {
        // Without an id list; syncQuestItemsByPoints is the filtered variant of the same use case.
        syncQuestQuestItemsUseCase.syncAllQuestItems(
            authToken = authToken,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady
        )
    }

    fun syncQuestItemsByPoints(authToken: String, pointsIds: List<String>) {
        // Same use case as syncQuestItems, limited to the given point ids.
        syncQuestQuestItemsUseCase.syncQuestItemsByPoints(
            authToken = authToken,
            pointsIds = pointsIds,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady
        )
    }

    fun saveDiscountProgramResponseList(discountProgram: List<DiscountProgramResponseJava>?) {
        // Runs in viewModelScope, so the save is abandoned if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch {
            // A null list skips the save entirely but still signals completion below, so observers
            // cannot tell a null input from a saved list.
            if (discountProgram != null) {
                insertDiscountProgramUseCase.save(discountProgram)
            }
            // postValue hands the value to the main thread; if several calls post before it is
            // delivered, observers receive only the last value.
            dataSave.postValue(true)
        }
    }

    // The url is the request URL of the subcategories method.
    fun syncSubCategories(
        authToken: String,
        userGuid: String,
        url: String,
    ) {
        // The url, user guid and token are forwarded unchanged to the subcategories use case.
        syncSubCategoriesUseCase.syncSubCategories(
            authToken = authToken,
            userGuid = userGuid,
            url = url,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady
        )
    }

    // The url is the request URL of the subcategory lines method.
    fun syncSubCategoryLines(
        authToken: String,
        userGuid: String,
        url: String
    ) {
        // Mirrors syncSubCategories but for subcategory lines, with the same target holder.
        syncSubCategoryLinesUseCase.syncSubCategoryLines(
            authToken = authToken,
            userGuid = userGuid,
            url = url,
            viewModelScope = viewModelScope,
            onSyncReady = onSyncReady
        )
    }

    fun reobserveData(){
        // Existing observers remain attached to the old instance and miss later results; syncs
        // already started keep reporting to the old instance because they received it at call
        // time.
        onSyncReady = MutableLiveData()
    }

    // Declared as a member extension, so it can only be called where this ViewModel is the
    // receiver in scope.
    fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
        // observeForever has no lifecycle owner, so the observer is dropped only by the removal
        // below; if the LiveData already holds a value it is delivered at once, and that stale
        // value counts as the one delivery.
        observeForever(object : Observer<T> {

            override fun onChanged(t: T) {
                observer.onChanged(t)
                // Removes the anonymous wrapper, not the observer passed in; the wrapped observer
                // is never registered itself.
                removeObserver(this)
            }
        })
    }

    // Stays subscribed until the counter reaches zero or a sync step reports a failure
    fun <T> LiveData<T>.observeOnceForLast(countClean: AtomicInteger, observer: Observer<T>) {
        // As with observeOnce, an already held value is delivered immediately on registration and
        // goes through the same check.
        observeForever(object : Observer<T> {

            override fun onChanged(t: T) {
                // The caller's observer runs first, so any change it makes to countClean is seen
                // by the check that follows.
                observer.onChanged(t)
                // The counter is only read here; whoever owns it must decrement it. For example,
                // with the counter starting at 2 and the wrapped observer decrementing once per
                // call, the first delivery leaves 1 and stays subscribed, and the second leaves 0
                // and detaches. The failure check reads the current onSyncReady field whatever
                // LiveData is observed, and a null value or null isOk does not count as failure.
                if (countClean.get() == 0 || (onSyncReady.value?.isOk == false)) {
                    removeObserver(this)
                }
            }
        })
    }
}
