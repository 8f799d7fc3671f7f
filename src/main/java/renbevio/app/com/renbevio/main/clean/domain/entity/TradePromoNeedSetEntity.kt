package renbevio.app.com.renbevio.main.clean.domain.entity

import android.os.Parcelable

import renbevio.app.com.renbevio.main.enums.UnitsType

import kotlinx.parcelize.Parcelize

@Parcelize
data class TradePromoNeedSetEntity(
    val promoActionId: String,
    val productId: String,
    val needOrder: Double,
    val unitCount: Double,
    val unitTypeInt: UnitsType.UnitType?
): Parcelable
