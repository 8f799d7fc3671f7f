/*
 * Carries a trade promo action through Android component boundaries as a Parcelable. writeToParcel
 * flattens every field in a fixed order, and the private Parcel constructor, reached through
 * CREATOR, reads them back in exactly that order. Lists are stored as a count followed by each
 * element's own parcel form, and nullable ints as a presence flag before the value. Any change to
 * field order or encoding must be made on both sides together, or every later read shifts.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.entity

import android.os.Parcel
import android.os.Parcelable
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.TradePromoNeedSetEntity
import renbevio.app.com.renbevio.main.enums.ActionTypes
import renbevio.app.com.renbevio.main.enums.UnitsType

/**
 * unitType, totalLimit and usedLimit have no defaults, so callers must pass them, even if only as
 * null.
 */
data class TradePromoActionViewEntity (
        var id:String,
        var name:String,
        var description:String,
        var startDate:String,
        var endDate:String,
        var extId:String?=null,
        var type:ActionTypes,
        var needBuy:Double = 0.0,
        var totalQnt:Double = 0.0,
        var giftChoiseAbility:Boolean = false,
        var priority:Int = 0,
        var multiplyUse:Int = Int.MAX_VALUE,
        var unitType: UnitsType.UnitType?,
        var tradePromoNeedSets:List<TradePromoNeedSetEntity> = ArrayList()  ,
        var tradePromoBenefits: List<TradePromoBenefitViewEntity> = ArrayList(),
        var productsAvailableInGrid:List<ProductAvailableInGridEntity> = ArrayList() ,
        var totalLimit: Int?,
        var usedLimit: Int?
    ): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TradePromoActionViewEntity> = object : Parcelable.Creator<TradePromoActionViewEntity> {
            override fun createFromParcel(parcel: Parcel): TradePromoActionViewEntity = TradePromoActionViewEntity(parcel)

            // Gives the framework an empty array of the requested size to fill when it unparcels
            // arrays of this type.
            override fun newArray(size: Int): Array<TradePromoActionViewEntity?> = arrayOfNulls(size)
        }
    }

    /**
     * The first five strings and the type name use !!, so a null in those slots throws
     * NullPointerException; only extId may come back null. The last two arguments read a flag
     * first and read the int only when the flag is nonzero.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            ActionTypes.valueOf(parcel.readString()!!),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readParcelable<UnitsType.UnitType>(TradePromoActionViewEntity::class.java.classLoader),
            kotlin.run {
                // Reads the count written before the list, then decodes that many elements
                // straight from the stream with the element CREATOR. For example, a count of 2
                // consumes two consecutive need-set blocks before the benefits count is read, and
                // a count of 0 gives an empty list.
                val tradePromoNeedSetsSize = parcel.readInt()
                val tradePromoNeedSets = ArrayList<TradePromoNeedSetEntity>(tradePromoNeedSetsSize)
                for (i in 0 until tradePromoNeedSetsSize) {
                    tradePromoNeedSets.add(
                            TradePromoNeedSetEntity.CREATOR.createFromParcel(parcel)
                    )
                }
                tradePromoNeedSets
            },
            kotlin.run {
                val benefitsSize = parcel.readInt()
                val benefits = ArrayList<TradePromoBenefitViewEntity>(benefitsSize)
                for (i in 0 until benefitsSize) {
                    benefits.add(
                            TradePromoBenefitViewEntity.CREATOR.createFromParcel(parcel)
                    )
                }
                benefits
            },
            kotlin.run {
                val productsAvailableSize = parcel.readInt()
                val productsAvailable = ArrayList<ProductAvailableInGridEntity>(productsAvailableSize)
                for (i in 0 until productsAvailableSize) {
                    productsAvailable.add(
                            ProductAvailableInGridEntity.CREATOR.createFromParcel(parcel)
                    )
                }
                productsAvailable
            },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(extId)
        // The enum is stored by its constant name so that valueOf can restore it, which throws
        // IllegalArgumentException if the name matches no constant.
        parcel.writeString(type.name)
        parcel.writeDouble(needBuy)
        parcel.writeDouble(totalQnt)
        // The reader treats any nonzero int as true.
        parcel.writeInt(if (giftChoiseAbility) 1 else 0)
        parcel.writeInt(priority)
        parcel.writeInt(multiplyUse)
        // writeParcelable also records the class, which readParcelable resolves with this class's
        // loader.
        parcel.writeParcelable(unitType, flags)
        // The size goes first so that the reader knows how many elements to consume. Elements are
        // written without class information, so the reader must use each concrete CREATOR.
        parcel.writeInt(tradePromoNeedSets.size)
        tradePromoNeedSets.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(tradePromoBenefits.size)
        tradePromoBenefits.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(productsAvailableInGrid.size)
        productsAvailableInGrid.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Nullable ints are written as a presence flag followed by the value
        totalLimit.also {
            // For example, totalLimit = 5 writes 1 and then 5, while null writes only 0.
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        usedLimit.also {
            if (it == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    /**
     * No flags are reported for special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
