/*
 * Converts discount programs between the domain model and a database entity that nests the scalar
 * fields in a table object beside three lists. It also turns full DTOs, with their targets and
 * products, into trade-promo entities for ordering, and turns a product back into a per-order
 * result row. The public toItemEntity/toItem functions delegate to the file-private map()
 * overloads, and their list forms reuse the single-item form.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramFullDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramProductDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramTargetsDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramResultTemp
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTable
import renbevio.app.com.renbevio.main.clean.domain.entity.DiscountProgramDomain
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountProductEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoDiscountTargetEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_.DiscountLinkType
import renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_.DiscountProgramType

import java.text.SimpleDateFormat

fun DiscountProgramDomain.toItemEntity() = map()

fun List<DiscountProgramDomain>.toItemEntity() = map { it.toItemEntity() }

fun DiscountProgramEntity.toItem() = map()

fun List<DiscountProgramEntity>.toItem() = map { it.toItem() }

/**
 * The scalar fields are read from the nested discountProgram table. linkList, orderAmountList and
 * delayList come from the outer entity, so they are never read from the table object.
 */
private fun DiscountProgramEntity.map(): DiscountProgramDomain = DiscountProgramDomain(
    id = discountProgram.id,
    name = discountProgram.name,
    description = discountProgram.description,
    discountProgramTypeId = discountProgram.discountProgramTypeId,
    priority = discountProgram.priority,
    contractHeaderId = discountProgram.contractHeaderId,
    beginDate = discountProgram.beginDate,
    endDate = discountProgram.endDate,
    linkItemTypeId = discountProgram.linkItemTypeId,
    extId = discountProgram.extId,
    shortName = discountProgram.shortName,
    linkList = linkList,
    orderAmountList = orderAmountList,
    delayList = delayList,
    isAutoUse = discountProgram.isAutoUse
)

/**
 * This is the inverse of the mapping above: the scalars go into a new DiscountProgramTable, and
 * the three lists stay on the outer entity. A field added to the domain model must be placed on
 * the correct side, or it will not survive a round trip.
 */
private fun DiscountProgramDomain.map(): DiscountProgramEntity = DiscountProgramEntity(
    discountProgram = DiscountProgramTable(
        id = id,
        name = name,
        description = description,
        discountProgramTypeId = discountProgramTypeId,
        priority = priority,
        contractHeaderId = contractHeaderId,
        beginDate = beginDate,
        endDate = endDate,
        linkItemTypeId = linkItemTypeId,
        extId = extId,
        isAutoUse = isAutoUse,
        shortName = shortName,
    ),
    linkList = linkList,
    orderAmountList = orderAmountList,
    delayList = delayList
)

/**
 * The caller passes in the SimpleDateFormat, so both dates are parsed with its pattern.
 * SimpleDateFormat.parse throws ParseException when the start of the text cannot be parsed. The
 * instance also keeps internal state, so it should not be shared across threads while this runs.
 * Targets and products are converted element by element with the map() overloads below.
 * isSelectedInOrder, totalLimit and usedLimit appear only on this path, not in the domain mapping.
 */
fun DiscountProgramFullDto.map(sdf: SimpleDateFormat): TradePromoDiscountEntity = TradePromoDiscountEntity(
    id = id,
    name = name,
    description = description,
    discountProgramType = DiscountProgramType.getById(discountProgramTypeId),
    priority = priority,
    contractHeaderId = contractHeaderId,
    beginDate = sdf.parse(beginDate),
    endDate = sdf.parse(endDate),
    linkItemType = DiscountLinkType.getById(linkItemTypeId),
    extId = extId,
    shortName = shortName,
    discountTargets = discountTargets.map { it.map() },
    discountProducts = discountProducts.map { it.map() },
    isSelectedInOrder = isSelectedInOrder,
    totalLimit = totalLimit,
    usedLimit = usedLimit,
    isAutoUse = isAutoUse
)

/**
 * The DTO's discount, min and max are copied unchanged.
 */
fun DiscountProgramTargetsDto.map(): TradePromoDiscountTargetEntity = TradePromoDiscountTargetEntity(
    id = id,
    name = name,
    min = min,
    max = max,
    discount = discount,
)

// Amount and quantity start at zero; a missing discount becomes 0.0
fun DiscountProgramProductDto.map(): TradePromoDiscountProductEntity = TradePromoDiscountProductEntity(
    id,
    discount ?: 0.0,
    0.0,
    0.0
)

/**
 * Builds one result row for a single product, keyed by order header, discount program, form and
 * product. The three IDs are not on the product, so the caller must supply them. The bare amount
 * has no parameter of the same name, so it resolves to this.amount, just like the explicitly
 * qualified fields.
 */
fun TradePromoDiscountProductEntity.map(orderHeaderId: String, discountProgramId: String, formId: String ): DiscountProgramResultTemp {
    return DiscountProgramResultTemp(
        orderHeaderId = orderHeaderId,
        discountProgramId = discountProgramId,
        formId = formId,
        productId = this.id,
        discount = this.discount,
        amount = amount,
        quantity = this.quantity
    )
}
