/*
 * Gives sync screens one place to start every data sync, by handing each call straight on to one
 * of two Koin-injected view models. User type and Firebase token registration go to
 * UserInfoHelperViewModel. Every other sync, plus saving the discount program and sending sync
 * logs, goes to SynchronizationViewModel. Each wrapper is open, so subclasses can replace single
 * steps. The wrappers hold no state of their own: all results and progress come from the view
 * models.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity

import renbevio.app.com.renbevio.main.activities.SuperRenbevioActivity
import renbevio.app.com.renbevio.main.businessLayer.json_objects.DiscountProgramResponseJava
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.SynchronizationViewModel
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.UserInfoHelperViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Abstract, so it is only used through concrete sync activities that decide which wrappers to call
 * and in what order.
 */
abstract class SyncActivityClean : SuperRenbevioActivity() {

    /**
     * Koin's viewModel() is a lazy delegate, so the instance is resolved on first access and kept
     * in this activity's ViewModelStore. Because the property is open, a subclass can supply
     * another instance.
     */
    open val synchronizationViewModel: SynchronizationViewModel by viewModel()

    /**
     * Resolved lazily in the same way as synchronizationViewModel, as a separate view model.
     */
    open val userParamsViewModel: UserInfoHelperViewModel by viewModel()

    /**
     * Each wrapper has an expression body, so its return type is whatever the view model method
     * returns. An override must keep that type.
     */
    open fun saveAndCheckUserType(authToken: String) = userParamsViewModel.syncAndSaveTypeOfUser(authToken)

    /**
     * The arguments are passed on in the same order (auth token, Firebase token, guid), so callers
     * must not swap the two token strings.
     */
    open fun registerFirebaseToken(authToken: String, tokenFirebase:String, guid:String) = userParamsViewModel.registerFirebaseUserToken(authToken, tokenFirebase, guid)

    open fun saveDiscountProgram(discountProgram: List<DiscountProgramResponseJava>) = synchronizationViewModel.saveDiscountProgramResponseList(discountProgram)

    open fun syncPoints(authToken: String, userGuid: String) = synchronizationViewModel.syncPoints(authToken, userGuid)

    open fun syncLastAnswers(authToken: String) = synchronizationViewModel.syncLastAnswers(authToken)

    open fun syncQuestItemsAll(authToken: String) = synchronizationViewModel.syncQuestItems(authToken)

    open fun syncQuestItemsForPoints(authToken: String, pointsIds:List<String>) = synchronizationViewModel.syncQuestItemsByPoints(authToken, pointsIds)

    open fun syncAllLastAnswersByPoints(authToken: String, pointsIds:List<String>) = synchronizationViewModel.syncAllLastAnswersByPoints(authToken, pointsIds)

    open fun syncRemains(authToken: String, userGuid: String) = synchronizationViewModel.syncRemains(authToken, userGuid)

    open fun syncTwins(authToken: String, userGuid: String) = synchronizationViewModel.syncTwins(authToken, userGuid)

    open fun syncTwinsByPoints(authToken: String, pointsIds:List<String>) = synchronizationViewModel.syncTwinsByPoints(authToken, pointsIds)

    /**
     * The first parameter is named syncByPoints here, but like syncFromPoints elsewhere it is
     * passed through untouched as the first argument.
     */
    open fun syncPriceHeadersByTwinsInRoute(syncByPoints: Boolean, authToken: String) = synchronizationViewModel.syncPriceHeadersByTwinsInRoute(syncByPoints, authToken)

    /**
     * Calls syncPriceHeadersIds, so the wrapper's name does not match the view model method it
     * reaches.
     */
    open fun syncPriceHeadersByPriceForTwins(authToken: String) = synchronizationViewModel.syncPriceHeadersIds(authToken)

    open fun syncPriceItemsByPriceForTwins(syncFromPoints: Boolean, authToken: String) = synchronizationViewModel.syncPriceItemsByPriceIds(syncFromPoints, authToken)

    open fun syncSalerRoutes(authToken: String, userGuid: String) = synchronizationViewModel.syncSalerRoutes(authToken, userGuid)

    open fun syncProductsForTraditionalTrade(authToken: String, userGuid: String, url:String) = synchronizationViewModel.syncProductsForTraditionalTrade(authToken, userGuid, url)

    /**
     * The clients, balances, contracts and invoices wrappers share one argument order: the flag,
     * then the token, then the id list.
     */
    open fun syncClientsByIds(syncFromPoints: Boolean, authToken: String, clientsIds:List<String>) = synchronizationViewModel.syncClientsByIds(syncFromPoints, authToken, clientsIds)

    open fun syncBalancesByIds(syncFromPoints: Boolean, authToken: String, clientIds:List<String>) = synchronizationViewModel.syncBalancesByIds(syncFromPoints, authToken, clientIds)

    open fun syncContractsByTwinsIds(syncFromPoints: Boolean, authToken: String, twinsIds:List<String>) = synchronizationViewModel.syncContractsByTwinsIds(syncFromPoints, authToken, twinsIds)

    open fun syncInvoicesByClientsIds(syncFromPoints: Boolean, authToken: String, clientsIds: List<String>) = synchronizationViewModel.syncInvoicesByClientsIds(syncFromPoints, authToken, clientsIds)

    open fun syncProductsByPointsIds(authToken: String, pointsIds:List<String>) = synchronizationViewModel.syncProductsByPointsIds(authToken, pointsIds)

    open fun syncSteps(authToken: String) = synchronizationViewModel.syncSteps(authToken)

    open fun sendAllSyncLogs(authToken: String) = synchronizationViewModel.sendAllSyncLogs(authToken)

    open fun syncVisitTypes(authToken: String) = synchronizationViewModel.syncVisitTypes(authToken)

    open fun syncQuestCategories(authToken: String) = synchronizationViewModel.syncQuestCategories(authToken)

    open fun syncQuestHeaders(authToken: String) = synchronizationViewModel.syncQuestHeaders(authToken)

    /**
     * The flag comes first here, as in the wrappers above, followed by the token, the guid and the
     * point ids.
     */
    open fun syncQuantityBySalePoints(syncFromPoints: Boolean, authToken: String, guid:String, pointsIds:List<String>) = synchronizationViewModel.syncQuantityBySalePoints(syncFromPoints, authToken, guid, pointsIds)

    /**
     * The argument order differs from syncQuantityBySalePoints: the flag comes third, after the
     * token and guid.
     */
    open fun syncStorageFiles(authToken: String, guid:String, onlyBySalePoint: Boolean, pointsIds:List<String>) = synchronizationViewModel.syncStorageFiles(authToken, guid, onlyBySalePoint, pointsIds)

    open fun syncSubCategories(authToken: String, userGuid: String, url: String) = synchronizationViewModel.syncSubCategories(authToken, userGuid, url)

    /**
     * The url is passed through unchanged, as it is in syncSubCategories and
     * syncProductsForTraditionalTrade.
     */
    open fun syncSubCategoryLines(authToken: String, userGuid: String, url: String) = synchronizationViewModel.syncSubCategoryLines(authToken, userGuid, url)
}
