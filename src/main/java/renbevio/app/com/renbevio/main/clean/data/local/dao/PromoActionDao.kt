/*
 * Queries trade promo actions through Room. The fixed queries look up actions by twin and date or
 * by id. The four RawQuery methods run SQL that the caller builds and map its columns onto the
 * returned types. Every call blocks.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductAvailableInGridDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TradePromoBenefitDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.TradePromoNeedSetDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoAction
import renbevio.app.com.renbevio.main.clean.data.local.entity.TradeTwinPromoAction

@Dao
interface PromoActionDao {

    /**
     * BETWEEN includes both ends, so an action whose activeTo equals deliveryDate still counts.
     * Since the date is passed as a String, its format must sort in time order.
     */
    @Query("SELECT * From tradePromoActions WHERE twinId = :twinId AND :deliveryDate BETWEEN activeFrom AND activeTo AND isDeleted = 0 ORDER BY name ASC")
    fun getActual(twinId: String, deliveryDate: String): List<TradePromoAction>

    @Query("SELECT * From tradePromoActions WHERE id = :id")
    fun getById(id: String): TradePromoAction

    @Query("SELECT unitType FROM tradePromoActions WHERE id = :id")
    fun getPromoUnitType(id: String): Int

    /**
     * Room cannot check raw SQL at build time, so the selected column names must match the DTO
     * fields.
     */
    @RawQuery
    fun getProductsAvailableInGrid(query: SupportSQLiteQuery): MutableList<ProductAvailableInGridDto>

    @RawQuery
    fun getPromoBenefits(query: SupportSQLiteQuery): List<TradePromoBenefitDto>

    @RawQuery
    fun getPromoNeedSets(query: SupportSQLiteQuery): List<TradePromoNeedSetDto>

    @RawQuery
    fun getTwinPromoActions(query: SupportSQLiteQuery): TradeTwinPromoAction
}
