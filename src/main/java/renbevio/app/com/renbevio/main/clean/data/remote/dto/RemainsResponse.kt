/*
 * Holds one remains row read by Gson: a non-null id, plus a product id, a warehouse external id
 * and a Double amount, each of which may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class RemainsResponse (
        @SerializedName("Id")
        var id: String,
        @SerializedName("WarehouseExtID")
        var warehouseExtID: String?,
        @SerializedName("ProductId")
        var productId: String?,
        @SerializedName("Amount")
        var amount: Double?
)
