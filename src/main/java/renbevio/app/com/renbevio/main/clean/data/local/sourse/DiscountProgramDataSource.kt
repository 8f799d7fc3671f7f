/*
 * Assembles the discount programs that apply to an order, by building raw SQLite queries and
 * running them through the wrapped DAO. getActual drives the flow: getDiscounts picks the programs
 * valid for a twin and delivery date. For each program it then loads target tiers chosen by
 * program type, the order's matching products chosen by link type, and the outlet's limits.
 * Selection state is read from DiscountProgramResultsTemp, keyed by document and form, so the same
 * program can show as selected in one order and not in another.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.sqlite.db.SimpleSQLiteQuery

import renbevio.app.com.renbevio.main.clean.data.local.dao.DiscountProgramDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramFullDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramProductDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramTargetsDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramResultTemp
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTT
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_.DiscountLinkType
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_.DiscountProgramType

/**
 * Kotlin delegation forwards every DAO member not defined here to dao, so the helpers below only
 * build SimpleSQLiteQuery objects and pass them to those forwarded query methods.
 */
class DiscountProgramDataSource(
    private val dao: DiscountProgramDao
) : DiscountProgramDao by dao {

    /**
     * Runs one getDiscounts query, then up to three more queries per program (targets, products,
     * outlet limits), so the cost grows linearly with the number of programs. The output keeps the
     * SQL order: priority ascending, null priorities last, then id.
     */
    fun getActual(
        twinId: String,
        deliveryDate: String,
        docId: String,
        form: String,
        onlyAutoUse: Boolean = false
    ): List<DiscountProgramFullDto> {
        val result: MutableList<DiscountProgramFullDto> = mutableListOf()
        val dropDownData = this.getDiscounts(twinId, deliveryDate, docId, form, onlyAutoUse)
        dropDownData.forEach {
            // The when below has no else branch, so its three cases must cover every
            // DiscountProgramType value; the link type picks the join used for targets and
            // products.
            val discountProgramType = DiscountProgramType.getById(it.discountProgramTypeId)
            val orderLinkType = DiscountLinkType.getById(it.linkItemTypeId)
            // This is null when the twin's outlet has no row for this program; totalLimit and
            // usedLimit are then null too.
            val discountProgramTT = this.getDiscountProgramTT(it.id, twinId)

            // A null priority becomes Int.MAX_VALUE so unprioritised programs sort last, as they
            // do in SQL; selectedInOrder is a row count, so any count above zero marks the program
            // as selected.
            result.add(
                DiscountProgramFullDto(
                    id = it.id,
                    name = it.name,
                    description = it.description,
                    discountProgramTypeId = it.discountProgramTypeId,
                    priority = it.priority ?: Int.MAX_VALUE,
                    contractHeaderId = it.contractHeaderId,
                    beginDate = it.beginDate,
                    endDate = it.endDate,
                    linkItemTypeId = it.linkItemTypeId,
                    isSelectedInOrder = it.selectedInOrder > 0,
                    discountTargets = when (discountProgramType) {
                        // Fixed-discount targets are named entities (product, brand and so on),
                        // each with its own discount; min and max are always 0.
                        DiscountProgramType.FIXED_DISCOUNT -> this.getLinksForFixDiscount(
                            it.id,
                            orderLinkType
                        )
                        // Amount tiers come from order-sum ranges and do not depend on
                        // orderLinkType.
                        DiscountProgramType.ORDER_AMOUNT_DISCOUNT -> this.getLinksForAmountDiscount(
                            it.id,
                            orderLinkType
                        )
                        // Delay tiers come from payment-day ranges and likewise ignore
                        // orderLinkType.
                        DiscountProgramType.PAYMENT_DELAY_DISCOUNT -> this.getLinksForDelayDiscount(
                            it.id,
                            orderLinkType
                        )
                    },
                    discountProducts = this.getProductsForDiscount(it.id, orderLinkType),
                    shortName = it.shortName,
                    extId = it.extId,
                    isAutoUse = it.isAutoUse,
                    totalLimit = discountProgramTT?.totalLimit,
                    usedLimit = discountProgramTT?.usedLimit,
                )
            )
        }
        return result
    }

    // Programs valid on the delivery date that target the twin's client or outlet, or have no targets at all
    fun getDiscounts(
        twinId: String,
        deliveryDate: String,
        docId: String,
        formId: String, onlyAutoUse: Boolean = false
    ): List<DiscountProgramDto> {
        // Placeholders bind in the order docId, formId (selection subquery), twinId (Twins join),
        // deliveryDate (date check), so arrayOf must keep that order. The first ten characters of
        // each date get start-of-day and end-of-day times, making a program valid for whole days;
        // deliveryDate must use the same text format because the comparison is on strings. A
        // program passes if it names the twin's client or outlet, or has no client or outlet rows
        // at all. An unknown twinId matches no Twins row and yields an empty list. The auto-use
        // filter is spliced in as text, not bound.
        val query = SimpleSQLiteQuery("""
            SELECT dp.*,
                   (SELECT count(*)
                    FROM DiscountProgramResultsTemp dprt
                    WHERE dp.id = dprt.discountProgramId
                          AND dprt.orderHeaderId = ?
                          AND dprt.formId = ?) as selectedInOrder
            FROM DiscountProgram dp
            JOIN Twins t ON t.ID = ?
            LEFT JOIN DiscountProgramClients dpc ON dp.id = dpc.discountProgramId
                                                 AND dpc.clientExtId = t.ClientExtID
            LEFT JOIN DiscountProgramTT dpt ON dp.id = dpt.discountProgramId
                                            AND dpt.ttExtId = t.TTExtID
            WHERE ? BETWEEN substr(dp.beginDate, 0, 11) || " 00:00:00" AND substr(dp.endDate, 0, 11) || " 23:59:59"
                  AND ( dpc.clientExtId IS NOT NULL 
                        OR dpt.ttExtId IS NOT NULL
                        OR ((SELECT count(*)
                             FROM DiscountProgramClients
                             WHERE discountProgramId = dp.id) + 
                            (SELECT count(*)
                             FROM DiscountProgramTT
                             WHERE discountProgramId = dp.id)
                            ) = 0
                      )
                      ${if (onlyAutoUse) " AND isAutoUse = 1" else ""}
            ORDER BY dp.priority is null, dp.priority, dp.Id
        """.trimIndent(), arrayOf(docId, formId, twinId, deliveryDate))
        // The selectedInOrder column is part of the mapped DTO, which is how getActual learns the
        // selection state.
        return this.getDiscount(query)
    }

    /**
     * Each branch joins DiscountProgramLinks.id to the key of the matching entity table, returning
     * its name and the link's discount. Link rows with no matching entity are dropped by the inner
     * join.
     */
    fun getLinksForFixDiscount(
        discountId : String,
        linkItemType : DiscountLinkType
    ) : List<DiscountProgramTargetsDto> {
        // The when has no else branch, so every DiscountLinkType value has its own query.
        val query = SimpleSQLiteQuery(
            when(linkItemType){
                DiscountLinkType.LINK_TYPE_PRODUCT ->
                    """SELECT p.ProductId as Id, p.Name, 0 as min, 0 as max, dpl.discount
                       FROM DiscountProgramLinks dpl
                       JOIN Products p ON dpl.id = p.ProductId
                       WHERE dpl.discountProgramId = ?
                    """.trimIndent()
                DiscountLinkType.LINK_TYPE_BRAND ->
                    """SELECT b.id as Id, b.Name, 0 as min, 0 as max, dpl.discount
                       FROM DiscountProgramLinks dpl
                       JOIN Brands b ON dpl.id = b.id
                       WHERE dpl.discountProgramId = ?
                    """.trimIndent()
                DiscountLinkType.LINK_TYPE_SUB_BRAND ->
                    """SELECT sb.id as Id, sb.Name, 0 as min, 0 as max, dpl.discount
                       FROM DiscountProgramLinks dpl
                       JOIN SubBrands sb ON dpl.id = sb.id
                       WHERE dpl.discountProgramId = ?
                    """.trimIndent()
                DiscountLinkType.LINK_TYPE_CATEGORY ->
                    """SELECT c.ID as Id, c.Name, 0 as min, 0 as max, dpl.discount
                       FROM DiscountProgramLinks dpl
                       JOIN CategoriesOfProducts c ON dpl.id = c.ID
                       WHERE dpl.discountProgramId = ?
                    """.trimIndent()
                DiscountLinkType.LINK_TYPE_GROUP ->
                    """SELECT g.ID as Id, g.Name, 0 as min, 0 as max, dpl.discount
                       FROM DiscountProgramLinks dpl
                       JOIN GroupsOfProducts g ON dpl.id = g.ID
                       WHERE dpl.discountProgramId = ?
                    """.trimIndent()
                DiscountLinkType.LINK_TYPE_MANUFACTURER ->
                    """SELECT m.ID as Id, m.Name, 0 as min, 0 as max, dpl.discount
                       FROM DiscountProgramLinks dpl
                       JOIN Manufacturers m ON dpl.id = m.id
                       WHERE dpl.discountProgramId = ?
                    """.trimIndent()
            },
            arrayOf(discountId)
        )
        return this.getLinks(query)
    }

    /**
     * Tiers come from DiscountProgramOrderAmount sorted by sumMin. Name is built from both bounds,
     * rounded to 2 places and printed with %g. For example, sumMin 1500 and sumMax 2999.999 give
     * "1500 - 3000".
     */
    fun getLinksForAmountDiscount(
        discountId : String,
        linkItemType : DiscountLinkType
    ) : List<DiscountProgramTargetsDto> {
        val query = SimpleSQLiteQuery(
            """SELECT dpoa.id as Id, 
                          '' ||  printf("%g", round(sumMin, 2)) || ' - ' || printf("%g", round(sumMax, 2)) as Name,
                          dpoa.sumMin as min, 
                          dpoa.sumMax as max, 
                          dpoa.discount
                   FROM DiscountProgramOrderAmount dpoa
                   WHERE dpoa.discountProgramId = ?
                   ORDER BY dpoa.sumMin ASC
                """.trimIndent(),
            arrayOf(discountId)
        )
        return this.getLinks(query)
    }

    /**
     * Tiers come from DiscountProgramPaymentDelay sorted by daysMin. Name joins the bounds, so
     * daysMin 0 and daysMax 30 give "0 - 30".
     */
    fun getLinksForDelayDiscount(
        discountId : String,
        linkItemType : DiscountLinkType
    ) : List<DiscountProgramTargetsDto> {
        val query = SimpleSQLiteQuery(
            """SELECT dpdp.id as Id,
                          '' || dpdp.daysMin || ' - ' || dpdp.daysMax as Name,
                          dpdp.daysMin as min, 
                          dpdp.daysMax as max, 
                          dpdp.discount
                   FROM DiscountProgramPaymentDelay dpdp
                   WHERE dpdp.discountProgramId = ?
                   ORDER BY dpdp.daysMin ASC
                """.trimIndent(),
            arrayOf(discountId)
        )
        return this.getLinks(query)
    }

    /**
     * Returns products in TempOrderItems that fall under the program's links. For non-product link
     * types, the match uses the product's brand, sub-brand, category, group or manufacturer
     * column. Each matching TempOrderItems row gives one result row, so a product listed twice
     * appears twice. The discount is the link's discount.
     */
    fun getProductsForDiscount(
        discountId : String,
        linkItemType : DiscountLinkType
    ) : List<DiscountProgramProductDto>{
        val query = SimpleSQLiteQuery(
            when(linkItemType){
                DiscountLinkType.LINK_TYPE_PRODUCT ->
                    """SELECT p.ProductId as Id, dpl.discount as discount
                   FROM DiscountProgramLinks dpl
                   JOIN Products p ON dpl.id = p.ProductId
                   JOIN TempOrderItems toi ON toi.ProductExtID = p.ProductId
                   WHERE dpl.discountProgramId = ?
                """.trimIndent()
                DiscountLinkType.LINK_TYPE_BRAND ->
                    """SELECT p.ProductId as Id, dpl.discount as discount
                   FROM DiscountProgramLinks dpl
                   JOIN Products p ON dpl.id = p.BrandId
                   JOIN TempOrderItems toi ON toi.ProductExtID = p.ProductId
                   WHERE dpl.discountProgramId = ?
                """.trimIndent()
                DiscountLinkType.LINK_TYPE_SUB_BRAND ->
                    """SELECT p.ProductId as Id, dpl.discount as discount
                   FROM DiscountProgramLinks dpl
                   JOIN Products p ON dpl.id = p.SubBrandId
                   JOIN TempOrderItems toi ON toi.ProductExtID = p.ProductId
                   WHERE dpl.discountProgramId = ?
                """.trimIndent()
                DiscountLinkType.LINK_TYPE_CATEGORY ->
                    """SELECT p.ProductId as Id, dpl.discount as discount
                   FROM DiscountProgramLinks dpl   
                   JOIN Products p ON dpl.id = p.CategoryId
                   JOIN TempOrderItems toi ON toi.ProductExtID = p.ProductId
                   WHERE dpl.discountProgramId = ?
                """.trimIndent()
                DiscountLinkType.LINK_TYPE_GROUP ->
                    """SELECT p.ProductId as Id, dpl.discount as discount
                   FROM DiscountProgramLinks dpl
                   JOIN Products p ON dpl.id = p.GroupId
                   JOIN TempOrderItems toi ON toi.ProductExtID = p.ProductId
                   WHERE dpl.discountProgramId = ?
                """.trimIndent()
                DiscountLinkType.LINK_TYPE_MANUFACTURER ->
                    """SELECT p.ProductId as Id, dpl.discount as discount
                   FROM DiscountProgramLinks dpl
                   JOIN Products p ON dpl.id = p.ManufacturerId
                   JOIN TempOrderItems toi ON toi.ProductExtID = p.ProductId
                   WHERE dpl.discountProgramId = ?
                """.trimIndent()
            },
            arrayOf(discountId)
        )
        return this.getProducts(query)
    }

    /**
     * A pass-through to the DAO's saveAllDiscountProducts.
     */
    fun saveSelectedDiscountProducts(
        products : List<DiscountProgramResultTemp>
    ){
        saveAllDiscountProducts(products)
    }

    /**
     * Finds the program's row for the outlet of the given twin by joining on TTExtID.
     */
    fun getDiscountProgramTT(
        discountId : String,
        twinId: String
    ) : DiscountProgramTT? {
        val query = SimpleSQLiteQuery("""
            SELECT dpt.* 
            FROM DiscountProgramTT dpt 
            JOIN Twins t ON dpt.ttExtId = t.TTExtID 
            WHERE dpt.discountProgramId = ? AND t.ID = ?   
        """.trimIndent(), arrayOf(discountId, twinId))
        // Overload resolution picks the DAO method that takes a query, not this two-String method.
        return getDiscountProgramTT(query)
    }
}
