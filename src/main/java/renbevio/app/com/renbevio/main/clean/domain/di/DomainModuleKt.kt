package renbevio.app.com.renbevio.main.clean.domain.di

import org.koin.dsl.module

/**
 * Each use case is a single: built on first request, then shared by every caller while the
 * container lives.
 */
private val module = module {
    single(definition = GetAllOrderHeadersDefinition)
    single(definition = GetAllContactsDefinition)
    single(definition = GetDiscountProgramByIdDefinition)
    single(definition = GetProductVersionDefinition)
    single(definition = OrderPaymentDefinition)
    single(definition = PromoActionDefinition)
    single(definition = PromoDiscountDefinition)
    single(definition = DiscountProgramRemoteDefinition)
    single(definition = InsertDiscountProgramDefinition)
    single(definition = GetAllTwinsDefinition)
    single(definition = PointsOfSaleRemoteDefinition)
    single(definition = SyncAllPointsOfSaleDefinition)
    // Needs the QuestItemsRemoteUseCase from the next line; lookups run at creation, so
    // registration order here does not matter.
    single(definition = SyncAllQuestItemsDefinition)
    single(definition = QuestItemsRemoteDefinition)
    single(definition = LastAnswersRemoteDefinition)
}

val domainModules = listOf(module)
