/*
 * Room DAO for discount programs, which are stored across four tables: the program row plus its
 * link, order-amount and payment-delay rows. Reads map rows of the program table to
 * DiscountProgramEntity. Writes go through the transactional insert and clearDiscountProgram,
 * which fan out to the per-table insert and delete methods so that a program is written or wiped
 * as one unit. A separate results-temp table holds discount product rows that are saved in bulk
 * and removed by order header, program and form. The raw-query methods run SQL built by the caller
 * and map its result to DTOs or DiscountProgramTT.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramProductDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.DiscountProgramTargetsDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramLinksTable
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramOrderAmountTable
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramPaymentDelayTable
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramResultTemp
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTT
import renbevio.app.com.renbevio.main.clean.data.local.entity.DiscountProgramTable
import kotlinx.coroutines.flow.Flow

@Dao
interface DiscountProgramDao {
    @Query("SELECT * FROM ${DiscountProgramTable.TABLE_NAME}")
    fun getAll(): Flow<List<DiscountProgramEntity>>

    @Query("SELECT * FROM ${DiscountProgramTable.TABLE_NAME} WHERE ${DiscountProgramTable.ID} = :discountId")
    fun getById(discountId: String): Flow<DiscountProgramEntity>

    @Query("DELETE FROM ${DiscountProgramTable.TABLE_NAME}")
    suspend fun clearDiscountProgramTable()

    @Query("DELETE FROM ${DiscountProgramLinksTable.TABLE_NAME}")
    suspend fun clearDiscountProgramLinksTable()

    @Query("DELETE FROM ${DiscountProgramOrderAmountTable.TABLE_NAME}")
    suspend fun clearDiscountProgramOrderAmountTable()

    @Query("DELETE FROM ${DiscountProgramPaymentDelayTable.TABLE_NAME}")
    suspend fun clearDiscountProgramPaymentDelayTable()

    /**
     * The four deletes run in one transaction, so observers are notified once, after all of them.
     * If any delete throws, the tables already cleared are rolled back as well.
     */
    @Transaction
    suspend fun clearDiscountProgram(){
        clearDiscountProgramTable()
        clearDiscountProgramLinksTable()
        clearDiscountProgramOrderAmountTable()
        clearDiscountProgramPaymentDelayTable()
    }

    /**
     * Writes the program row and then each child row inside one transaction, so a failure in any
     * child insert also undoes the program row. The value returned is the SQLite row id from
     * insertProgramTable, not the program's own id. Child rows are inserted exactly as given, and
     * an empty list skips its loop.
     */
    @Transaction
    suspend fun insert(entity: DiscountProgramEntity):Long{
        val programId = insertProgramTable(entity.discountProgram)
        // Each child row is a separate INSERT OR REPLACE call; for example, three links and two
        // amounts give five statements after the program row.
        entity.linkList.forEach{
            insertProgramLinks(it)
        }
        entity.orderAmountList.forEach {
            insertProgramOrderAmountTable(it)
        }
        entity.delayList.forEach {
            insertProgramPaymentDelayTable(it)
        }
        return programId
    }

    /**
     * Each of these single-table inserts returns the row id of the written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProgramTable(programTable: DiscountProgramTable):Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProgramLinks(programLinksTable: DiscountProgramLinksTable):Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProgramOrderAmountTable(orderAmountTable: DiscountProgramOrderAmountTable):Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProgramPaymentDelayTable(paymentDelayTable: DiscountProgramPaymentDelayTable):Long

    /**
     * Rows whose primary key is already present are replaced rather than duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAllDiscountProducts(products: List<DiscountProgramResultTemp>)

    /**
     * Removes only the rows whose PRODUCT_ID is empty, for one order header, program and form.
     * Rows for specific products are left in place; removeDiscountProducts deletes those. The
     * orderHeaderId argument is compared with H_PRODUCT_ID.
     */
    @Query(
        "DELETE FROM ${DiscountProgramResultTemp.TABLE_NAME}" +
                " WHERE " +
                " ${DiscountProgramResultTemp.H_PRODUCT_ID} = :orderHeaderId AND ${DiscountProgramResultTemp.PRODUCT_ID} = '' " +
                " AND ${DiscountProgramResultTemp.DISCOUNT_PROGRAM_ID} = :discountProgramId AND ${DiscountProgramResultTemp.FROM_ID} = :formId"
    )
    fun removeAllDiscountProducts(
        orderHeaderId: String,
        discountProgramId: String,
        formId: String
    )

    /**
     * Uses the same header, program and form filter, limited to the listed product ids. Room
     * expands the array into one bound parameter per element, so three ids become IN (?, ?, ?),
     * and an empty array deletes nothing.
     */
    @Query(
        "DELETE FROM ${DiscountProgramResultTemp.TABLE_NAME}" +
                " WHERE " +
                "${DiscountProgramResultTemp.H_PRODUCT_ID} = :orderHeaderId AND ${DiscountProgramResultTemp.PRODUCT_ID} IN (:productsIds) " +
                "AND ${DiscountProgramResultTemp.DISCOUNT_PROGRAM_ID} = :discountProgramId AND ${DiscountProgramResultTemp.FROM_ID} = :formId"
    )
    fun removeDiscountProducts(
        orderHeaderId: String,
        discountProgramId: String,
        formId: String,
        productsIds: Array<String>
    )

    /**
     * For each raw query, the caller supplies the complete SQL and its bound arguments, which Room
     * cannot check at compile time. Room maps result columns by name onto the return type. These
     * methods are not suspend and return no Flow, so they block and must be called off the main
     * thread.
     */
    @RawQuery
    fun getProducts(query: SupportSQLiteQuery): List<DiscountProgramProductDto>

    @RawQuery
    fun getDiscountProgramTT(query: SupportSQLiteQuery): DiscountProgramTT

    @RawQuery
    fun getDiscount(query: SupportSQLiteQuery): List<DiscountProgramDto>

    @RawQuery
    fun getLinks(query: SupportSQLiteQuery): List<DiscountProgramTargetsDto>
}
