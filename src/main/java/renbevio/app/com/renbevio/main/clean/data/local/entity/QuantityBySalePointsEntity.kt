/*
 * Pairs a sale point external id with an equipment count; as a plain class, it compares by
 * reference.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class QuantityBySalePointsEntity(val salePointExtId: String, val equipmentQuantity: Int) {

}
