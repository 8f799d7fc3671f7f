/*
 * Defines the Room row for the balances table. Each row holds an auto-numbered id, nullable
 * external ids for employee, client and contract, and the balance figures.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * SQLite ignores case in table names, so "balances" and TABLE_NAME "Balances" refer to the same
 * table.
 */
@Entity(tableName = "balances")
data class BalancesEntity(
        @PrimaryKey(autoGenerate = true)
        val id                  : Int = 0,
        val employeeExtID       : String?,
        val ttExtID             : String?,
        val clientExtID         : String?,
        val contractHeaderExtID : String?,
        val balance             : Double?,
        val balanceOverdue      : Double?,
        val balanceDate         : String?,
        val limitOverdue        : Boolean?
) {
    companion object {
        /**
         * Hand-written queries can use this constant as the table name.
         */
        const val TABLE_NAME = "Balances"
        const val EXT_CLIENT_ID = "clientExtID"
    }
}
