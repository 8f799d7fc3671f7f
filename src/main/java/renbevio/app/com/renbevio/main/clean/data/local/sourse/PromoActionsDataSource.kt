/*
 * Assembles promo-action DTOs from the local database by pairing each action row with its
 * benefits, its need set, the products a document may order under it and, for batch loads, its
 * per-twin record. getActual and getById both look up action rows through the dao and then call
 * the same helper queries. They pass the document id, the price list id and the form suffix down
 * to those helpers. The helpers build raw SQL in which the form suffix picks which Orders and
 * PromoActionId columns of TempOrderItems are read.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.sqlite.db.SimpleSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoActionDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductAvailableInGridDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TradePromoActionDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TradePromoBenefitDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TradePromoNeedSetDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.TradeTwinPromoAction
import renbevio.app.com.renbevio.main.enums.ActionTypes
import renbevio.app.com.renbevio.main.enums.OrderReasonTypes
import renbevio.app.com.renbevio.main.enums.UnitsType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds no state besides the dao. Every method is a synchronous query, except getById, which
 * defers its work into a Flow.
 */
class PromoActionsDataSource(private val dao: PromoActionDao) {

    /**
     * Runs four extra queries for each action returned by dao.getActual, so the cost grows with
     * the number of actions. The result keeps the dao's order and is empty when no action matches
     * twinId and deliveryDate.
     */
    fun getActual(twinId: String, deliveryDate: String, docId: String, priceId: String, form: String): List<TradePromoActionDto> {
        val actualPromoActions = dao.getActual(twinId, deliveryDate)

        val result = arrayListOf<TradePromoActionDto>()
        actualPromoActions.forEach {
            // The stored type id is mapped through ActionTypes.getById because the benefit and
            // grid queries drop their reason filter for BY_ALL_UNIQUE_GET_DISCOUNT.
            val promoBenefits = getPromoBenefits(it.id, form, docId, ActionTypes.getById(it.type))
            val needSets = getPromoNeedSets(it.id)
            val productsAvailableInGrid = getProductsAvailableInGrid(docId, priceId, form, it.id, ActionTypes.getById(it.type))
            // Per-twin row for this action and twinId; getById leaves this slot null instead.
            val twinPromoActions = getTwinPromoAction(it.id, twinId)
            result.add(TradePromoActionDto(it, twinPromoActions, promoBenefits, needSets, productsAvailableInGrid))
        }

        return result
    }

    // `form` is a column-name suffix, so it is concatenated; all values are bound as arguments
    fun getProductsAvailableInGrid(docId: String, priceId: String, form: String, promoId: String, promoType: ActionTypes): MutableList<ProductAvailableInGridDto> {
        // Rows come from the promo's need set, and the inner joins with Products and PriceItems
        // drop any product missing from price list priceId. toi picks the document's lines booked
        // under this promo, and toi_o picks the same document's lines that have no promo in this
        // form and reason ORDER. coalesce turns a missing line into 0. With form "A", the columns
        // read are OrdersA and PromoActionIdA. A product with several matching lines yields
        // several rows.
        val sqlQuery = "select p.ProductId as ProductId, p.Name, pi.Price, tpns.NeedOrder, coalesce(toi.Orders$form, 0) as Orders, coalesce(toi_o.Orders$form, 0) as OrdersFromOrder, p.Quantity as UnitCount, p.UnitId as UnitType\n" +
                "                   from TradePromoNeedSets tpns\n" +
                "                   LEFT JOIN TempOrderItems toi ON tpns.ProductId = toi.ProductExtID \n" +
                "                                                AND toi.OrderHeaderID = ? \n" +
                "                                                AND toi.PromoActionId$form = tpns.PromoActionId\n" +
                "                   ${if (promoType == ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT) "" else "          AND toi.TradePromoReason = ${OrderReasonTypes.NEED_SET.id} "}\n" +
                "                   LEFT JOIN TempOrderItems toi_o ON tpns.ProductId = toi_o.ProductExtID \n" +
                "                                                  AND toi_o.OrderHeaderID = ? \n" +
                "                                                  AND toi_o.PromoActionId$form is null           \n" +
                "                                                  AND toi_o.TradePromoReason is ${OrderReasonTypes.ORDER.id}\n" +
                "                   join Products p on tpns.ProductId = p.ProductId\n" +
                "                   join PriceItems pi ON p.ProductId = pi.ProductId \n" +
                "                                      AND pi.PriceHeaderId = ?\n" +
                "                   where tpns.PromoActionId = ?"

        // Arguments bind to the placeholders in text order: docId for both order-header checks,
        // then the price header, then the promo id. Reordering the SQL means reordering this
        // array.
        return dao.getProductsAvailableInGrid(SimpleSQLiteQuery(sqlQuery.trimIndent(), arrayOf<Any?>(docId, docId, priceId, promoId)))
    }


    /**
     * Cold flow: the dao lookups run only when it is collected, once per collection, in the
     * collector's context, and each run emits exactly one DTO.
     */
    fun getById(id: String, docId: String, priceId: String, form: String): Flow<TradePromoActionDto> = flow {

        val promoActionById = dao.getById(id)
        val promoId = promoActionById.id

        val promoBenefits = getPromoBenefits(promoId, form, docId, ActionTypes.getById(promoActionById.type))
        val needSets = getPromoNeedSets(promoId)
        val productsAvailableInGrid = getProductsAvailableInGrid(docId, priceId, form, promoId, ActionTypes.getById(promoActionById.type))
        val result = TradePromoActionDto(promoActionById, null, promoBenefits, needSets, productsAvailableInGrid)

        emit(result)
    }

    /**
     * Converts the unit id stored for the promo into a UnitsType.UnitType through the UnitsType
     * lookup.
     */
    fun getPromoUnitType(id: String): UnitsType.UnitType {
        return  UnitsType.get().getById(dao.getPromoUnitType(id))
    }

    /**
     * Returns the promo's need-set rows, each with the product's Quantity and UnitId added as
     * UnitCount and UnitType. Rows whose product is absent from Products are dropped by the inner
     * join.
     */
    fun getPromoNeedSets(promoId: String): List<TradePromoNeedSetDto> {
        return dao.getPromoNeedSets(SimpleSQLiteQuery(("select tpns.*, p.Quantity as UnitCount, p.UnitId as UnitType \n" +
                "                    from TradePromoNeedSets tpns \n" +
                "                    join Products p ON tpns.ProductId = p.ProductId \n" +
                "                    where PromoActionId = ?").trimIndent(), arrayOf<Any?>(promoId)))
    }

    /**
     * Lists the promo's benefit products sorted by name, each with the quantity already ordered
     * for it in document docId under this promo. The quantity is read from the form-suffixed
     * column and is 0 when there is none. For BY_ALL_UNIQUE_GET_DISCOUNT the reason filter is
     * omitted; otherwise only BENEFIT lines count. Arguments bind docId, then promoId.
     */
    fun getPromoBenefits(promoId: String, form: String, docId: String, promoType: ActionTypes): List<TradePromoBenefitDto> {
        return dao.getPromoBenefits(SimpleSQLiteQuery(("select tpb.*, p.Name as p_Name, coalesce(toi.Orders$form, 0) as Orders \n" +
                "                   FROM TradePromoBenefits tpb \n" +
                "                   JOIN Products p ON tpb.productId = p.ProductId \n" +
                "                   LEFT JOIN TempOrderItems toi ON tpb.productId = toi.ProductExtID \n" +
                "                                                AND toi.OrderHeaderID = ? \n" +
                "                                                AND toi.PromoActionId$form = tpb.PromoActionId \n" +
                "                   ${if (promoType == ActionTypes.BY_ALL_UNIQUE_GET_DISCOUNT) "" else "          AND toi.TradePromoReason = ${OrderReasonTypes.BENEFIT.id} \n"}\n" +
                "                   WHERE PromoActionId = ? ORDER BY p.Name").trimIndent(), arrayOf<Any?>(docId, promoId)))
    }

    /**
     * Fetches the row linking this promo to twinId. What happens with zero or several matches
     * depends on the dao method's return handling.
     */
    fun getTwinPromoAction(promoId: String, twinId: String): TradeTwinPromoAction{
        return dao.getTwinPromoActions(SimpleSQLiteQuery("SELECT ttpa.* \n" +
                " FROM TradeTwinPromoActions ttpa\n" +
                " WHERE ttpa.PromoActionId = ? \n" +
                "  AND  ttpa.TwinId = ? ", arrayOf<Any?>(promoId, twinId)))

    }

}
