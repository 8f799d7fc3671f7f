/*
 * Copies order headers field for field between the domain model and the database entity, in both
 * directions, for single items and lists. Both private map() functions list the same fields by
 * name. A field added to either class has to be added to both functions, or it will be lost on one
 * leg of the round trip.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderHeaderEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.OrderHeaderDomain

fun OrderHeaderDomain.toItemEntity() = map()

fun List<OrderHeaderDomain>.toItemEntity() = map { it.toItemEntity() }

fun OrderHeaderEntity.toItem() = map()

fun List<OrderHeaderEntity>.toItem() = map { it.toItem() }


/**
 * Named arguments make the order irrelevant. However, if a target parameter has a default value
 * and is left out here, the copy silently takes that default instead of the source value.
 */
private fun OrderHeaderDomain.map(): OrderHeaderEntity = OrderHeaderEntity(
    id= id,
    code=code,
    docTypeID=docTypeID,
    twinID=twinID,
    employeeExtID=employeeExtID,
    createDate=createDate,
    docDate=docDate,
    uploadDate=uploadDate,
    delayLimit=delayLimit,
    docSum=docSum,
    docTaxSum=docTaxSum,
    totalSum=totalSum,
    prepSum=prepSum,
    priceHeaderExtID=priceHeaderExtID,
    comments=comments,
    rgb=rgb,
    payment=payment,
    visitID=visitID,
    warehouseExtID=warehouseExtID,
    promoDiscountSum=promoDiscountSum,
    deliveryTimeFrom=deliveryTimeFrom,
    deliveryTimeTo=deliveryTimeTo,
    contactExtID = contactExtID,
    extStatus=extStatus,
    sent=sent,
    idPairedOrderOtherForm=idPairedOrderOtherForm,
    idPairedRemnantDocument=idPairedRemnantDocument,
    pairedPromoOrderId=pairedPromoOrderId,
    isPromoOrder=isPromoOrder,
    orderPaymentFormId=orderPaymentFormId,
    contractId=contractId
)

/**
 * This mirrors the function above field for field, so converting to the entity and back returns
 * the same values for every field listed.
 */
private fun OrderHeaderEntity.map(): OrderHeaderDomain = OrderHeaderDomain(
    id= id,
    code=code,
    docTypeID=docTypeID,
    twinID=twinID,
    employeeExtID=employeeExtID,
    createDate=createDate,
    docDate=docDate,
    uploadDate=uploadDate,
    delayLimit=delayLimit,
    docSum=docSum,
    docTaxSum=docTaxSum,
    totalSum=totalSum,
    prepSum=prepSum,
    priceHeaderExtID=priceHeaderExtID,
    comments=comments,
    rgb=rgb,
    payment=payment,
    visitID=visitID,
    warehouseExtID=warehouseExtID,
    promoDiscountSum=promoDiscountSum,
    deliveryTimeFrom=deliveryTimeFrom,
    deliveryTimeTo=deliveryTimeTo,
    contactExtID = contactExtID,
    extStatus=extStatus,
    sent=sent,
    idPairedOrderOtherForm=idPairedOrderOtherForm,
    idPairedRemnantDocument=idPairedRemnantDocument,
    pairedPromoOrderId=pairedPromoOrderId,
    isPromoOrder=isPromoOrder,
    orderPaymentFormId=orderPaymentFormId,
    contractId=contractId
)
