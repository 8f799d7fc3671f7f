/*
 * Picks the logic helper for a promo action according to its type. Each of the four helpers is
 * built lazily on first request and then reused, so every later promo of that type gets the same
 * instance from this provider, and any state a helper holds is shared between those promos.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers

import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic.ActionBaseHelper
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic.ActionByNOfMGetBonusHelper
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic.ActionByNOfMUniqueGetBonusHelper
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic.ActionByNOfMUnitsGetBonusHelper
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic.ActionByNofMUniqueGetDiscountForThemHelper
import renbevio.app.com.renbevio.main.enums.ActionTypes

class TradePromoActionHelperProvider {


    /**
     * by lazy uses its default synchronized mode, so concurrent first calls still create only one
     * instance.
     */
    private val actionByNofMUniqueGetDiscountForThemHelper by lazy {
        ActionByNofMUniqueGetDiscountForThemHelper()
    }
    private val actionByNOfMGetBonusHelper by lazy {
        ActionByNOfMGetBonusHelper()
    }
    private val actionByNOfMUniqueGetBonusHelper by lazy {
        ActionByNOfMUniqueGetBonusHelper()
    }
    private val actionByNOfMUnitsGetBonusHelper by lazy {
        ActionByNOfMUnitsGetBonusHelper()
    }


    /**
     * The when has no else branch and its value is returned, so it must cover every ActionTypes
     * value; adding a new type stops compilation until a branch is added here.
     */
    fun getHelper(promoFull: TradePromoActionViewEntity): ActionBaseHelper {
        return when (promoFull.type) {
            ActionTypes.BY_ANY_N_OF_M_UNITS_RECEIVE_BONUS -> {
                actionByNOfMUnitsGetBonusHelper
            }
            ActionTypes.BY_ANY_N_OF_M_RECEIVE_BONUS -> {
                actionByNOfMGetBonusHelper
            }
            ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT -> {
                actionByNofMUniqueGetDiscountForThemHelper
            }
            ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS -> {
                actionByNOfMUniqueGetBonusHelper
            }
        }
    }

}
