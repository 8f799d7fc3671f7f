/*
 * Converts quest items between the network QuestItemsResponse, the stored QuestItemsEntity and the
 * domain QuestItemsDomain. Public extension functions for single items and lists delegate to
 * private map() or mapToDBEntity() functions. A response can be turned into a stored entity but
 * not back. Conversions between storage and domain copy fields one to one, but each direction
 * supplies defaults where the target needs them: eq_order when reading, and the isNeed flags and
 * sortID when writing. The response path fills most missing values with empty strings or zeros and
 * sets the local bookkeeping fields to fixed starting values.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestItemsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestItemsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.QuestItemsDomain

/**
 * Entry point from domain to storage. The list overload below applies it per element, so the
 * output keeps the input's order and size.
 */
internal fun QuestItemsDomain.toItemEntity(): QuestItemsEntity {
    return this.map()
}

internal fun List<QuestItemsDomain>.toItemEntity():List<QuestItemsEntity> {
    return this.map { it.toItemEntity() }
}

/**
 * Entry point from storage to domain. Its list overload likewise maps element by element, and an
 * empty list gives an empty list.
 */
internal fun QuestItemsEntity.toItem(): QuestItemsDomain {
    return this.map()
}

internal fun List<QuestItemsEntity>.toItem():List<QuestItemsDomain> {
    return this.map { it.toItem() }
}

/**
 * Only path from network data into storage. The list overload maps each response independently.
 */
internal fun QuestItemsResponse.toItemDBEntity(): QuestItemsEntity {
    return this.mapToDBEntity()
}

internal fun List<QuestItemsResponse>.toItemDBEntity():List<QuestItemsEntity> {
    return this.map { it.toItemDBEntity() }
}

/**
 * A null eq_order in the stored row reads as 0 in the domain item. All other fields, nulls
 * included, pass through unchanged.
 */
private fun QuestItemsEntity.map(): QuestItemsDomain {
    return QuestItemsDomain(
        id = id,
        eq_guid = eq_guid,
        questHeaderID = questHeaderID,
        questCategoryID = questCategoryID,
        channelSaleID = channelSaleID,
        name = name,
        startDate = startDate,
        endDate = endDate,
        answerFormatID = answerFormatID,
        photoReport = photoReport,
        tTExtID = tTExtID,
        answerRecommend = answerRecommend,
        catWeight = catWeight,
        activityFreq = activityFreq,
        activityMeasure = activityMeasure,
        planCo = planCo,
        activityDesc = activityDesc,
        activityTypeHQ = activityTypeHQ,
        categoryName = categoryName,
        categoryPSR2 = categoryPSR2,
        categoryRD = categoryRD,
        brand = brand,
        productCategoryId = productCategoryId,
        retailerId = retailerId,
        productCategoryName = productCategoryName,
        mnfct = mnfct,
        linkItemTypeId = linkItemTypeId,
        linkItemName = linkItemName,
        linkItemId = linkItemId,
        isNeedDL = isNeedDL,
        isNeedIR = isNeedIR,
        isNeedCS = isNeedCS,
        sortID = sortID,
        category = category,
        obligatoryFlag  = obligatoryFlag,
        eq_delete_flag = eq_delete_flag,
        eq_order = eq_order ?: 0,
        isEnabled = isEnabled,
        productPhotoName = productPhotoName,
        obligatoryCommentId = obligatoryCommentId,
        obligatoryCommentValue = obligatoryCommentValue,
        autoAnswer = autoAnswer,
        productEAN = productEAN,
        isOnLineRecognition = isOnLineRecognition,
        description = description,
        hideRecAnswer = hideRecAnswer,
        categoryNameEN = categoryNameEN
    )
}

/**
 * Null isNeedDL, isNeedIR, isNeedCS and sortID are written as 0. eq_order is written as it stands,
 * so a null stored here reads back as 0 through the storage-to-domain map.
 */
private fun QuestItemsDomain.map(): QuestItemsEntity {
    return QuestItemsEntity(
        id = id,
        eq_guid = eq_guid,
        questHeaderID = questHeaderID,
        questCategoryID = questCategoryID,
        channelSaleID = channelSaleID,
        name =name,
        startDate = startDate,
        endDate = endDate,
        answerFormatID = answerFormatID,
        photoReport = photoReport,
        tTExtID = tTExtID,
        answerRecommend = answerRecommend,
        catWeight = catWeight,
        activityFreq = activityFreq,
        activityMeasure = activityMeasure,
        planCo = planCo,
        activityDesc = activityDesc,
        activityTypeHQ =activityTypeHQ,
        categoryName = categoryName,
        categoryPSR2 = categoryPSR2,
        categoryRD = categoryRD,
        brand = brand,
        productCategoryId = productCategoryId,
        retailerId = retailerId,
        productCategoryName = productCategoryName,
        mnfct = mnfct,
        linkItemTypeId = linkItemTypeId,
        linkItemName = linkItemName,
        linkItemId = linkItemId,
        isNeedDL = isNeedDL ?: 0,
        isNeedIR = isNeedIR ?: 0,
        isNeedCS = isNeedCS ?: 0,
        sortID = sortID ?: 0,
        obligatoryFlag = obligatoryFlag,
        eq_delete_flag = eq_delete_flag,
        eq_order = eq_order,
        isEnabled = isEnabled,
        productPhotoName = productPhotoName,
        obligatoryCommentId = obligatoryCommentId,
        obligatoryCommentValue = obligatoryCommentValue,
        autoAnswer = autoAnswer,
        productEAN = productEAN,
        isOnLineRecognition = isOnLineRecognition,
        description = description,
        hideRecAnswer = hideRecAnswer,
        categoryNameEN = categoryNameEN,
        category = category
    )
}

/**
 * The response's iD becomes id, and pgModel is optional. When pgModel is missing, catWeight
 * becomes 0.0, the three category fields from it become empty strings, and the activity fields
 * stay null. eq_guid is always null, eq_delete_flag 1, eq_order 0 and isEnabled 1, whatever the
 * response holds. linkItemTypeId, linkItemId, the obligatory-comment fields, isOnLineRecognition
 * and hideRecAnswer keep their nulls.
 */
private fun QuestItemsResponse.mapToDBEntity(): QuestItemsEntity {
    // Example: a response with brand null, sortID null and no pgModel yields brand "", sortID 0,
    // catWeight 0.0 and activityFreq null.
    return QuestItemsEntity(
        id = iD,
        questHeaderID = questHeaderID,
        questCategoryID = questCategoryID ?: "",
        channelSaleID = channelSaleID ?: "",
        name = name,
        startDate = startDate,
        endDate = endDate,
        answerFormatID = answerFormatID,
        photoReport = photoReport,
        tTExtID = tTExtID ?: "",
        answerRecommend = answerRecommend ?: "",
        catWeight = pgModel?.cat_weight ?: 0.0,
        activityFreq = pgModel?.activity_freq,
        activityMeasure = pgModel?.activity_measure,
        planCo = pgModel?.plan_co,
        activityDesc = pgModel?.activity_desc,
        activityTypeHQ = pgModel?.activity_typeHQ,
        categoryName = categoryName ?: "",
        categoryNameEN = pgModel?.categoryNameEN ?: "",
        categoryPSR2 =  pgModel?.categoryPSR2 ?: "",
        categoryRD =  pgModel?.categoryRD ?: "",
        brand = brand ?: "",
        productCategoryId = productCategoryId ?: "",
        retailerId = retailerId ?: "",
        productCategoryName = productCategoryName ?: "",
        mnfct = mnfct ?: "",
        linkItemTypeId = linkItemTypeId,
        linkItemName = linkItemName ?: "",
        linkItemId = linkItemId,
        isNeedDL = isNeedDL ?: 0,
        isNeedIR = isNeedIR ?: 0,
        isNeedCS = isNeedCS ?: 0,
        sortID = sortID ?: 0,
        category = category ?: "",
        obligatoryFlag = obligatoryFlag ?: 0,
        eq_guid = null,
        eq_delete_flag = 1,
        eq_order = 0,
        isEnabled = 1,
        productPhotoName = productPhotoName ?: "",
        obligatoryCommentId = obligatoryCommentId,
        obligatoryCommentValue = obligatoryCommentValue,
        autoAnswer = autoAnswer ?: "",
        productEAN = productEAN  ?: "",
        isOnLineRecognition = isOnLineRecognition,
        description = description  ?: "",
        hideRecAnswer = hideRecAnswer
    )
}
