/*
 * Builds the domain layer's part of a Koin module. The object is a function from a Koin Module to
 * Unit, so it can be passed anywhere a Module.() -> Unit is accepted, and it is run against that
 * module. Running it calls single once per entry. Each call binds a use case type to a definition
 * function, which Koin runs the first time that type is requested; later requests get the stored
 * instance. The object keeps no state between calls and does nothing until invoked.
 */
package renbevio.app.com.renbevio.main.clean.domain.di

import renbevio.app.com.renbevio.main.clean.domain.usecase.balances.SaveBalancesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.balances.SyncBalancesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.clients.SaveClientsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.clients.SyncClientsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.contacts.GetAllContactsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.contracts.SaveContractsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.contracts.SyncContractsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.DiscountProgramRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.GetAllDiscountProgramUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.GetDiscountProgramByIdUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram.InsertDiscountProgramUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.invoices.SaveInvoicesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.invoices.SyncInvoicesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.lastanswers.LastAnswersRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.lastanswers.SyncAllLastAnswersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderheader.GetAllOrderHeadersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderheader.OrderCommentPatternsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderheaderStatus.GetStatsAndUpdateDocsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.orderpayment.OrderPaymentUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsale.GetAllPointsOfSaleUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsale.PointsOfSaleRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsale.SyncAllPointsOfSaleUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceheaders.PriceHeadersRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceheaders.SyncAllPriceHeadersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceheadertwin.PriceHeaderTwinRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceheadertwin.SyncAllPriceHeadersTwinUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceitems.GetAllPriceItemsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceitems.PriceItemsRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.priceitems.SyncAllPriceItemsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.productgroups.GetAllProductGroupsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.products.GetAllProductsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.products.ProductsForTraditionalInsertUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.products.SyncTraditionalProductsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.productsFortt.SaveProductForTTUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.productsFortt.SyncProductForTTUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoActions.PromoActionUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.promoDiscount.PromoDiscountUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.qitems.QuestItemsRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.qitems.SyncAllQuestItemsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.quantitypoints.SaveQuantityBySalePointsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.quantitypoints.SyncQuantityBySalePointsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.questCategories.SaveQuestCategoriesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.questCategories.SyncQuestCategoriesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.questHeaders.SaveQuestHeadersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.questHeaders.SyncQuestHeadersUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.RemainsRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.SyncAllRemainsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.remains.SyncRemainsByStockUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocuments.GetAllRemnantDocumentsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocumentsdetails.GetAllRemnantDocumentsDetailsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.salerroutes.SalerRoutesRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.salerroutes.SyncSalerRoutesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.settings.GetProductVersionUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.steps.SaveStepsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.steps.SyncStepsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.storagefiles.SaveStorageFilesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.storagefiles.SyncStorageFilesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.subcategories.SaveSubCategoriesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.subcategories.SyncSubCategoriesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.subcategorylines.SaveSubCategoryLinesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.subcategorylines.SyncSubCategoryLinesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.synclogs.FinishAndSendLogsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.synclogs.FinishSyncLogUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.synclogs.SendAllLogsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.twins.GetAllTwinsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.twins.SyncAllTwinsUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.twins.TwinsRemoteUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.user.IsProdUserUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.user.RegisterFirebaseUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.visitTypes.SaveVisitTypesUseCase
import renbevio.app.com.renbevio.main.clean.domain.usecase.visitTypes.SyncVisitTypesUseCase

import org.koin.core.module.Module

// Registers every domain use case as a singleton.
internal object DomainModuleLambda : Function1<Module, Unit> {
    /**
     * Each entry is a single of the module DSL built by that use case's definition, so the use
     * case is looked up by its own class. To add a use case, add its definition and one line here.
     */
    override fun invoke(module: Module) {
        // The instance is shared with every scope opened from the root scope.
        module.single(definition = GetAllOrderHeadersDefinition)
        // The order of this list does not decide the order in which instances are built. Because
        // createdAtStart is left at its default of false, a definition runs only when its type is
        // first resolved. That means a use case here may depend on one registered further down.
        module.single(definition = GetAllContactsDefinition)
        module.single(definition = GetAllPointsOfSaleUseCaseDefinition)
        module.single(definition = GetAllPriceItemsUseCaseDefinition)
        module.single(definition = GetAllProductsUseCaseDefinition)
        // Despite the Factory suffix, this goes through single like every other entry here. Koin
        // therefore keeps one instance of it, not a new one per request.
        module.single(definition = GetAllProductGroupsUseCaseFactory)
        // This is written as a constructor call, so a new definition object is created each time
        // invoke runs. Names without parentheses pass the same value on every run. Either way,
        // Koin stores only the function it is handed and calls it at most once for a single.
        module.single(definition = GetAllRemnantDocumentsUseCaseDefinition())
        module.single(definition = GetAllRemnantDocumentsDetailsUseCaseDefinition())
        module.single(definition = GetAllDiscountProgramUseCaseDefinition())
        // single is inline with a reified type parameter, which is inferred here from the
        // definition's declared return type. Other code must request that declared type; the
        // runtime class of the built instance is not the key.
        module.single(definition = GetDiscountProgramByIdDefinition)
        module.single(definition = GetProductVersionDefinition)
        module.single(definition = OrderPaymentDefinition)
        module.single(definition = PromoActionDefinition)
        module.single(definition = PromoDiscountDefinition)
        // No qualifier is passed to any entry. If two definitions in this list declared the same
        // return type, they would target the same key. Depending on the Koin application's
        // override setting, the later one would then replace the earlier one or startup would
        // fail.
        module.single(definition = DiscountProgramRemoteDefinition)
        module.single(definition = InsertDiscountProgramDefinition)
        module.single(definition = GetAllTwinsDefinition)
        module.single(definition = PointsOfSaleRemoteDefinition)
        module.single(definition = SyncAllPointsOfSaleDefinition)
        module.single(definition = SyncAllQuestItemsDefinition)
        module.single(definition = QuestItemsRemoteDefinition)
        module.single(definition = LastAnswersRemoteDefinition)
        module.single(definition = SyncAllLastAnswersUseCaseDefinition)
        module.single(definition = OrderCommentPatternsUseCaseDefinition)
        module.single(definition = SyncAllRemainsUseCaseDefinition)
        module.single(definition = RemainsRemoteUseCaseDefinition)
        module.single(definition = SyncRemainsByStockUseCaseDefinition)
        // Only the function is stored at this point. If a definition throws while building its use
        // case, the error is raised at the first get call for that type, not while this function
        // runs.
        module.single(definition = SyncAllTwinsUseCaseDefinition)
        module.single(definition = TwinsRemoteUseCaseDefinition)
        module.single(definition = PriceHeaderTwinRemoteUseCaseDefinition)
        module.single(definition = SyncAllPriceHeadersTwinUseCaseDefinition)
        module.single(definition = PriceHeadersRemoteUseCaseDefinition)
        module.single(definition = SyncAllPriceHeadersUseCaseDefinition)
        module.single(definition = PriceItemsRemoteUseCaseDefinition)
        // Each definition receives the resolving scope and any parameters passed to get. For a
        // single, parameters given on the first resolution shape the instance. Parameters given on
        // later calls are ignored, because the stored instance is returned.
        module.single(definition = SyncAllPriceItemsUseCaseDefinition)
        module.single(definition = SalerRoutesRemoteUseCaseDefinition)
        module.single(definition = SyncSalerRoutesUseCaseDefinition)
        module.single(definition = ProductsForTraditionalInsertUseCaseDefinition)
        module.single(definition = SyncTraditionalProductsUseCaseDefinition)
        // These instances live as long as the Koin application holds this module. Any mutable
        // state a use case keeps is therefore shared by every caller that resolves it.
        module.single(definition = IsProdUserUseCaseDefinition)
        module.single(definition = RegisterFirebaseUseCaseDefinition)
        module.single(definition = GetStatsAndUpdateDocsUseCaseDefinition)
        // From here, the save and sync definitions for each data set sit in adjacent pairs. Being
        // next to each other has no effect on resolution, since each pair member is still looked
        // up by its own type.
        module.single(definition = SaveBalancesUseCaseDefinition)
        module.single(definition = SyncBalancesUseCaseDefinition)
        module.single(definition = SaveClientsUseCaseDefinition)
        module.single(definition = SyncClientsUseCaseDefinition)
        module.single(definition = SaveContractsUseCaseDefinition)
        module.single(definition = SyncContractsUseCaseDefinition)
        module.single(definition = SaveInvoicesUseCaseDefinition)
        // This has the Factory suffix but is registered with single, as above. Switching the call
        // to factory would give each request its own instance instead.
        module.single(definition = SyncInvoicesUseCaseFactory)
        module.single(definition = SaveProductForTTUseCaseFactory)
        module.single(definition = SyncProductForTTUseCaseFactory)
        module.single(definition = SaveStepsUseCaseFactory)
        module.single(definition = SyncStepsUseCaseFactory)
        module.single(definition = SaveVisitTypesUseCaseFactory)
        // Nothing here builds instances. A dependency that no loaded module provides is therefore
        // found only when this type is first resolved, not when the module is loaded.
        module.single(definition = SyncVisitTypesUseCaseFactory)
        module.single(definition = SaveQuestCategoriesUseCaseFactory)
        module.single(definition = SyncQuestCategoriesUseCaseFactory)
        module.single(definition = SaveQuestHeadersUseCaseFactory)
        module.single(definition = SyncQuestHeadersUseCaseFactory)
        module.single(definition = SaveStorageFilesUseCaseFactory)
        module.single(definition = SyncStorageFilesUseCaseFactory)
        // The constructor-call definitions from here to the end are created once per invoke. If
        // this function runs against several modules, each module gets its own definition objects.
        module.single(definition = SaveQuantityBySalePointsUseCaseDefinition())
        module.single(definition = SyncQuantityBySalePointsUseCaseDefinition())
        module.single(definition = FinishAndSendLogsUseCaseDefinition())
        module.single(definition = SendAllLogsUseCaseDefinition())
        // Entries are independent of one another. Removing one affects only code that resolves its
        // type, and that code fails at its get call, not here.
        module.single(definition = FinishSyncLogUseCaseDefinition())
        module.single(definition = SaveSubCategoriesUseCaseDefinition())
        module.single(definition = SyncSubCategoriesUseCaseDefinition())
        module.single(definition = SaveSubCategoryLinesUseCaseDefinition())
        // This is the last registration. Nothing after the list depends on its length or order, so
        // a new definition can be added anywhere in it.
        module.single(definition = SyncSubCategoryLinesUseCaseDefinition())
    }
}
