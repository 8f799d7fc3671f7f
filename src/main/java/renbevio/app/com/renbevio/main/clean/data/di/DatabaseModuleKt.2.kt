package renbevio.app.com.renbevio.main.clean.data.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every entry is a single, so each provider runs at most once. All DAOs come from the one database
 * that RenbevioDatabaseFactory builds.
 */
val databaseModule: Module = module { ->
    single(definition = RenbevioDatabaseFactory.INSTANCE)
    single(definition = ContactsDaoProvider.INSTANCE)
    single(definition = SettingsDaoProvider.INSTANCE)
    single(definition = OrderPaymentFormDaoProvider.INSTANCE)
    single(definition = DiscountProgramDaoProvider.INSTANCE)
    single(definition = PromoActionDaoProvider.INSTANCE)
    single(definition = TwinsDaoProvider.INSTANCE)
    single(definition = DiscountItemsDaoProvider.INSTANCE)
    single(definition = DiscountProgramResultsTempDaoProvider.INSTANCE)
    single(definition = TempOrderItemsDaoProvider.INSTANCE)
    single(definition = DiscountProgramClientsDaoProvider.INSTANCE)
    single(definition = DiscountProgramTTDaoProvider.INSTANCE)
    single(definition = QuestItemsDaoProvider.INSTANCE)
}
