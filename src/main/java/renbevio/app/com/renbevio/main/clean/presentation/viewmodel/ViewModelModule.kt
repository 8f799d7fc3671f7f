/*
 * Koin declarations for the app's view models. Each viewModel block builds a new instance the
 * first time a screen asks for it, and that instance lives as long as the screen's ViewModelStore.
 * Every get() resolves one constructor argument from the definitions in the other loaded modules.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.OrderDocActivityViewModel
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.OrderBasketVM
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.PromoDiscountVM
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all.PromoActionsVM
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.one.PromoActionOneActivityVM
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo_rewards.OrderRewardsByPromoVM
import renbevio.app.com.renbevio.main.dialogs.orderHeader.CommentPatternsViewModel

/**
 * The view models that screens take with by viewModel() / by sharedViewModel(). Each argument is
 * resolved by its constructor parameter type; Application comes from androidContext.
 */
val viewModelModule = module {
    viewModel { CreateOrderViewModel(get()) }
    // Twenty-five get() calls, thirteen on the first line and twelve on the second, one for each
    // constructor parameter. Adding a parameter needs one more get() here. Any type with no
    // definition in a loaded module fails at runtime when the screen first requests this view
    // model.
    viewModel {
        SynchronizationViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    viewModel { UserInfoHelperViewModel(get(), get()) }
    viewModel { ProductVersionViewModel(get()) }
    viewModel { MyDocumentsViewModel(get()) }
    viewModel { SyncRemainsDialogViewModel(get()) }
    viewModel { OrderHeaderViewModel(get()) }
    // Four arguments, filled in order by parameter type.
    viewModel { OrderBasketVM(get(), get(), get(), get()) }
    viewModel { OrderRewardsByPromoVM(get()) }
    viewModel { OrderDocActivityViewModel(get(), get(), get(), get()) }
    viewModel { PromoActionOneActivityVM(get(), get()) }
    viewModel { PromoActionsVM(get(), get()) }
    viewModel { PromoDiscountVM(get(), get()) }
    viewModel { CommentPatternsViewModel(get()) }
}
