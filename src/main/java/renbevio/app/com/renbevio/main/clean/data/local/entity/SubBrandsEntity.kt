/*
 * Only id is required; name and brandId may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class SubBrandsEntity (
    val id:String,
    val name:String?,
    val brandId: String?
)
