/*
 * Describes one product's benefit within a trade promo action: a discount, a gift price and
 * quantity, and a mutable count of how many are already in the promo. It exposes productId and
 * nameProduct as the SearchDialog item's id and name, and is Parcelable so it can travel in a
 * Bundle or Intent.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity

import android.os.Parcel
import android.os.Parcelable
import renbevio.app.com.renbevio.main.dialogs.SearchDialog

data class TradePromoBenefitViewEntity(
    val promoActionId: String,
    val productId: String,
    val nameProduct: String,
    val discount: Double,
    val giftPrice: Double,
    val giftQnt: Double,
    var countInPromo: Int = 0,
) : SearchDialog.Item, Parcelable {
    override fun getId(): String = productId
    override fun getName(): String = nameProduct

     /**
      * Writes the seven fields in a fixed order that createFromParcel reads back one for one, so
      * reordering or adding a field here without the same change there shifts every later read.
      */
     override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(promoActionId)
            writeString(productId)
            writeString(nameProduct)
            writeDouble(discount)
            writeDouble(giftPrice)
            writeDouble(giftQnt)
            writeInt(countInPromo)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TradePromoBenefitViewEntity> {
        override fun createFromParcel(parcel: Parcel): TradePromoBenefitViewEntity {
            // The three strings are non-null asserted, so a parcel not written by writeToParcel
            // can throw here.
            return TradePromoBenefitViewEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<TradePromoBenefitViewEntity?> {
            return arrayOfNulls(size)
        }
    }
}
