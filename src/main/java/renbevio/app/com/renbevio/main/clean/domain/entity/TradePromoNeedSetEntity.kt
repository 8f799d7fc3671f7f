/*
 * Carries one promo action's need for a product (order amount, unit count, optional unit type)
 * across Android parcels, reading fields back in the exact order they are written.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

import android.os.Parcel
import android.os.Parcelable

import renbevio.app.com.renbevio.main.enums.UnitsType

/**
 * Parcelable written by hand (in place of the Parcelize plugin): fields in declaration order.
 */
data class TradePromoNeedSetEntity(
    val promoActionId: String,
    val productId: String,
    val needOrder: Double,
    val unitCount: Double,
    val unitType: UnitsType.UnitType?
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Any reordering here must be mirrored in createFromParcel, since a parcel stores no field
     * names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promoActionId)
        parcel.writeString(productId)
        parcel.writeDouble(needOrder)
        parcel.writeDouble(unitCount)
        parcel.writeParcelable(unitType, flags)
    }

    companion object CREATOR : Parcelable.Creator<TradePromoNeedSetEntity> {
        /**
         * The !! assumes both ids were written as non-null strings; a null unitType round-trips as
         * null.
         */
        override fun createFromParcel(parcel: Parcel) = TradePromoNeedSetEntity(
            parcel.readString()!!, parcel.readString()!!, parcel.readDouble(), parcel.readDouble(),
            parcel.readParcelable<UnitsType.UnitType>(UnitsType.UnitType::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<TradePromoNeedSetEntity?> = arrayOfNulls(size)
    }
}
