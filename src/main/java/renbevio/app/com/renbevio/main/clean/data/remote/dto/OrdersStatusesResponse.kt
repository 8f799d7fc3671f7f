/*
 * Gson maps each orderHeaderId to an extStatus that may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class OrdersStatusesResponse(
	@SerializedName("orderHeaderId")
	var orderHeaderId:String,
	@SerializedName("extStatus")
	var extStatus:String?,
)
