/*
 * Holds one product's name, price and order quantities for a grid and lets Android pass it through
 * a Parcel. writeToParcel writes the fields in constructor order, and CREATOR reads them back in
 * that same order, so any field change must touch both together.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

import android.os.Parcel
import android.os.Parcelable
import renbevio.app.com.renbevio.main.enums.UnitsType

data class ProductAvailableInGridEntity(
    var productId: String,
    var name: String,
    var price: Double,
    var needOrder: Double,
    var countInPromo: Double,
    var countInOrder: Double,
    var unitCount: Double,
    var unitType: UnitsType.UnitType?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(name)
        parcel.writeDouble(price)
        parcel.writeDouble(needOrder)
        parcel.writeDouble(countInPromo)
        parcel.writeDouble(countInOrder)
        parcel.writeDouble(unitCount)
        // unitType may be null; writeParcelable records that, and readParcelable then returns
        // null.
        parcel.writeParcelable(unitType, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductAvailableInGridEntity> {
        override fun createFromParcel(parcel: Parcel): ProductAvailableInGridEntity {
            // Reads must follow the write order exactly; the !! throws if either string slot holds
            // null.
            return ProductAvailableInGridEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readParcelable(ProductAvailableInGridEntity::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ProductAvailableInGridEntity?> {
            return arrayOfNulls(size)
        }
    }
}
