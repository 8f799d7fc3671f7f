package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers.logic

import org.junit.Assert.assertEquals
import org.junit.Test
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity.TradePromoActionViewEntity
import renbevio.app.com.renbevio.main.enums.ActionTypes

/** How many times a promo is fulfilled by the products put into it (job: orders, promo). */
class PromoSetCountTest {

    private fun product(id: String, needOrder: Double, inPromo: Double) =
        ProductAvailableInGridEntity(id, id, 1.0, needOrder, inPromo, 0.0, 1.0, null)

    private fun promo(type: ActionTypes, needBuy: Double, totalQnt: Double, products: List<ProductAvailableInGridEntity>) =
        TradePromoActionViewEntity("p", "p", "", "", "", null, type, needBuy, totalQnt,
            unitType = null, productsAvailableInGrid = products, totalLimit = null, usedLimit = null)

    @Test
    fun nOfMCountsWholeSetsAndWhatTheNextSetLacks() {
        val action = promo(ActionTypes.BY_ANY_N_OF_M_RECEIVE_BONUS, 0.0, 3.0,
            listOf(product("a", 1.0, 4.0), product("b", 1.0, 3.0)))
        // 7 items in sets of 3: two sets, two items short of the third
        assertEquals(2, ActionByNOfMGetBonusHelper().calculateMultiply(action))
        assertEquals(2, action.multiplyUse)
    }

    @Test
    fun uniqueSetsTakeDistinctProductsAndLeaveTheRest() {
        val action = promo(ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS, 2.0, 0.0,
            listOf(product("a", 1.0, 3.0), product("b", 1.0, 2.0), product("c", 1.0, 0.0)))
        val left = ActionByNOfMUniqueGetBonusHelper().calculateMultiply(action)
        // sets of two distinct products: {a,b} twice, then one "a" stays over
        assertEquals(2, action.multiplyUse)
        assertEquals(listOf("a" to 1.0), left.map { it.productId to it.countInPromo })
        // the entity's own quantities are not consumed by the count
        assertEquals(3.0, action.productsAvailableInGrid[0].countInPromo, 0.0)
    }

    @Test(timeout = 10000)
    fun uniqueDiscountSetsLeaveOutAProductWithoutAQuantityToReach() {
        val action = promo(ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT, 1.0, 0.0,
            listOf(product("a", 0.0, 2.0), product("b", 1.0, 2.0)))
        val left = ActionByNofMUniqueGetDiscountForThemHelper().calculateMultiply(action)
        // sets of one product: "b" twice; "a" asks for no quantity and fills no set
        assertEquals(2, action.multiplyUse)
        assertEquals(listOf("a" to 2.0), left.map { it.productId to it.countInPromo })
    }

    @Test(timeout = 10000)
    fun uniqueBonusSetsLeaveOutAProductWithoutAQuantityToReach() {
        val action = promo(ActionTypes.BY_ANY_N_OF_M_UNIQUE_RECEIVE_BONUS, 1.0, 0.0,
            listOf(product("a", 0.0, 2.0), product("b", 1.0, 2.0)))
        val left = ActionByNOfMUniqueGetBonusHelper().calculateMultiply(action)
        // sets of one product: "b" twice; "a" asks for no quantity and fills no set
        assertEquals(2, action.multiplyUse)
        assertEquals(listOf("a" to 2.0), left.map { it.productId to it.countInPromo })
    }
}
