/*
 * Room DAO with no methods declared; Room generates an empty implementation for it.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao

@Dao
interface DiscountProgramResultsDao {
}
