/*
 * Derives brand and sub-brand choices for a product filter from a flat product list, plus flags
 * for products lacking a brand or sub-brand.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers

object ProductFilterH {

    fun existProductsWithoutBrand(list: List<ProductForFilter>): Boolean {
        // Also true when only the manufacturer is missing.
        return list.any { it.brandId == null || it.manufacturerId == null }
    }

    fun getBrands(list: List<ProductForFilter>): List<IdName> {
        val brands = mutableListOf<IdName>()
        list.forEach { pr ->
            if (pr.brandId != null) {
                // toString on a null brandName yields the text "null".
                brands.add(IdName(pr.brandId.toString(), pr.brandName.toString()))
            }
        }
        // Deduplicates on id and name together, so one id seen with two names appears twice.
        return brands.distinctBy { it.id to it.name }
    }

    fun getSubBrands(list: List<ProductForFilter>, brandId: String): List<IdName> {
        val subBrands = mutableListOf<IdName>()
        list.forEach { pr ->
            if (pr.subBrandId != null && pr.brandId == brandId) {
                subBrands.add(IdName(pr.subBrandId.toString(), pr.subBrandName.toString()))
            }
        }
        return subBrands.distinctBy { it.id to it.name }
    }

    fun existBrandsWithoutSubBrands(list: List<ProductForFilter>, brandId: String): Boolean {
        return list.any { it.subBrandId == null && it.brandId == brandId }
    }
}
