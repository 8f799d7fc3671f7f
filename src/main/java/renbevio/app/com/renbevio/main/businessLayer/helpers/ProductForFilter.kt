/*
 * Per-product brand and sub-brand fields read by ProductFilterH; all but productId may be null.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers

data class ProductForFilter (val productId: String, val manufacturerId: String?,
                             val brandId: String?, val brandName: String?,
                             val subBrandId: String?, val subBrandName: String?)
