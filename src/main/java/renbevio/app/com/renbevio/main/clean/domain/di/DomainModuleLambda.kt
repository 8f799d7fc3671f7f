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

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition

// Registers every domain use case as a singleton in the module's root scope.
internal object DomainModuleLambda : Function1<Module, Unit> {
    /**
     * This does what a single { X(get()) } entry in the module DSL does, but builds each
     * BeanDefinition by hand and adds it to the module's definition set. Every entry has the same
     * shape: root scope, no qualifier, no extra bound types, Kind.Single and options from
     * makeOptions. To add a use case, copy an existing entry and change only the class in both
     * places.
     */
    override fun invoke(module: Module) {
        // Arguments in order: the scope the definition belongs to (the module's root scope, so the
        // instance is shared with every scope opened from it), the class it is looked up by, a
        // null qualifier, the factory lambda, the kind, secondary types, and options. Because the
        // qualifier is null and the secondary types list is empty, callers can resolve this only
        // by asking for the exact class. A request by name or by a supertype or interface will not
        // find it.
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            GetAllOrderHeadersUseCase::class, null, { GetAllOrderHeadersUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        // Since no entry is built while the module loads, the order of these registrations does
        // not decide whether dependencies can be found. Entries can be regrouped or reordered
        // freely.
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            GetAllContactsUseCase::class, null, { GetAllContactsUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            GetAllPointsOfSaleUseCase::class, null, { GetAllPointsOfSaleUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            GetAllPriceItemsUseCase::class, null, { GetAllPriceItemsUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            GetAllProductsUseCase::class, null, { GetAllProductsUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            GetAllProductGroupsUseCase::class, null, { GetAllProductGroupsUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            GetAllRemnantDocumentsUseCase::class, null, { GetAllRemnantDocumentsUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            GetAllRemnantDocumentsDetailsUseCase::class, null, { GetAllRemnantDocumentsDetailsUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        // GetAllDiscountProgramUseCase, GetDiscountProgramByIdUseCase,
        // DiscountProgramRemoteUseCase and InsertDiscountProgramUseCase are four separate
        // singletons. They share only what their own get() calls resolve to, so state kept inside
        // one instance is not seen by the others.
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            GetAllDiscountProgramUseCase::class, null, { GetAllDiscountProgramUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            GetDiscountProgramByIdUseCase::class, null, { GetDiscountProgramByIdUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            GetProductVersionUseCase::class, null, { GetProductVersionUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            OrderPaymentUseCase::class, null, { OrderPaymentUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            PromoActionUseCase::class, null, { PromoActionUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            PromoDiscountUseCase::class, null, { PromoDiscountUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        // From here on, several constructor calls are split across two lines. The definition is
        // the same as the one-line entries above; only the formatting differs.
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            DiscountProgramRemoteUseCase::class, null, { DiscountProgramRemoteUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            InsertDiscountProgramUseCase::class, null, { InsertDiscountProgramUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            GetAllTwinsUseCase::class, null, { GetAllTwinsUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            PointsOfSaleRemoteUseCase::class, null, { PointsOfSaleRemoteUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SyncAllPointsOfSaleUseCase::class, null, { SyncAllPointsOfSaleUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SyncAllQuestItemsUseCase::class, null, { SyncAllQuestItemsUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            QuestItemsRemoteUseCase::class, null, { QuestItemsRemoteUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            LastAnswersRemoteUseCase::class, null, { LastAnswersRemoteUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SyncAllLastAnswersUseCase::class, null, { SyncAllLastAnswersUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            OrderCommentPatternsUseCase::class, null, { OrderCommentPatternsUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        // Three remains use cases are registered next to each other as separate classes. Each is
        // its own singleton, and replacing one does not affect the other two.
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SyncAllRemainsUseCase::class, null, { SyncAllRemainsUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            RemainsRemoteUseCase::class, null, { RemainsRemoteUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SyncRemainsByStockUseCase::class, null, { SyncRemainsByStockUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        // Twins, price header twins, price headers and price items each come as a Remote/SyncAll
        // pair. The two halves of a pair are independent definitions, so both must stay registered
        // for any code that asks for either class.
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SyncAllTwinsUseCase::class, null, { SyncAllTwinsUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            TwinsRemoteUseCase::class, null, { TwinsRemoteUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            PriceHeaderTwinRemoteUseCase::class, null, { PriceHeaderTwinRemoteUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SyncAllPriceHeadersTwinUseCase::class, null, { SyncAllPriceHeadersTwinUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            PriceHeadersRemoteUseCase::class, null, { PriceHeadersRemoteUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SyncAllPriceHeadersUseCase::class, null, { SyncAllPriceHeadersUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            PriceItemsRemoteUseCase::class, null, { PriceItemsRemoteUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SyncAllPriceItemsUseCase::class, null, { SyncAllPriceItemsUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SalerRoutesRemoteUseCase::class, null, { SalerRoutesRemoteUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SyncSalerRoutesUseCase::class, null, { SyncSalerRoutesUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            ProductsForTraditionalInsertUseCase::class, null, { ProductsForTraditionalInsertUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SyncTraditionalProductsUseCase::class, null, { SyncTraditionalProductsUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        // IsProdUserUseCase and RegisterFirebaseUseCase are root-scope singletons like the rest.
        // The first instance built is kept for the life of the container, so any state they hold
        // is not reset between screens or scopes.
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            IsProdUserUseCase::class, null, { IsProdUserUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            RegisterFirebaseUseCase::class, null, { RegisterFirebaseUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            GetStatsAndUpdateDocsUseCase::class, null, { GetStatsAndUpdateDocsUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        // From here the entries mostly come as Save/Sync pairs per entity. Keep each pair together
        // when editing, so it is easy to check that neither half is missing or registered twice.
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SaveBalancesUseCase::class, null, { SaveBalancesUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SyncBalancesUseCase::class, null, { SyncBalancesUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SaveClientsUseCase::class, null, { SaveClientsUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SyncClientsUseCase::class, null, { SyncClientsUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SaveContractsUseCase::class, null, { SaveContractsUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SyncContractsUseCase::class, null, { SyncContractsUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SaveInvoicesUseCase::class, null, { SaveInvoicesUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SyncInvoicesUseCase::class, null, { SyncInvoicesUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SaveProductForTTUseCase::class, null, { SaveProductForTTUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SyncProductForTTUseCase::class, null, { SyncProductForTTUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SaveStepsUseCase::class, null, { SaveStepsUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SyncStepsUseCase::class, null, { SyncStepsUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SaveVisitTypesUseCase::class, null, { SaveVisitTypesUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SyncVisitTypesUseCase::class, null, { SyncVisitTypesUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SaveQuestCategoriesUseCase::class, null, { SaveQuestCategoriesUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SyncQuestCategoriesUseCase::class, null, { SyncQuestCategoriesUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SaveQuestHeadersUseCase::class, null, { SaveQuestHeadersUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SyncQuestHeadersUseCase::class, null, { SyncQuestHeadersUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SaveStorageFilesUseCase::class, null, { SaveStorageFilesUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SyncStorageFilesUseCase::class, null, { SyncStorageFilesUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SaveQuantityBySalePointsUseCase::class, null, { SaveQuantityBySalePointsUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SyncQuantityBySalePointsUseCase::class, null, { SyncQuantityBySalePointsUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        // The three sync log use cases are distinct classes, each registered once. Registering any
        // of them a second time in this module fails unless override is allowed, because
        // duplicates are detected by class, qualifier and scope.
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            FinishAndSendLogsUseCase::class, null, { FinishAndSendLogsUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SendAllLogsUseCase::class, null, { SendAllLogsUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            FinishSyncLogUseCase::class, null, { FinishSyncLogUseCase(get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SaveSubCategoriesUseCase::class, null, { SaveSubCategoriesUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SyncSubCategoriesUseCase::class, null, { SyncSubCategoriesUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SaveSubCategoryLinesUseCase::class, null, { SaveSubCategoryLinesUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
        // This is the last registration. Nothing runs after the definitions are added, and the use
        // cases are only built later, when something requests them.
        module.definitions.addDefinition(BeanDefinition(module.rootScope,
            SyncSubCategoryLinesUseCase::class, null, { SyncSubCategoryLinesUseCase(
                get()) }, Kind.Single, emptyList(), module.makeOptions(false, false)))
    }
}
