/*
 * Lists the kinds of item a discount can link to, each carrying a numeric id, an English name and
 * a Russian label.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_

enum class DiscountLinkType(val id: Int, val _name: String, val description: String) {

    LINK_TYPE_PRODUCT       (1, "Product", "Товар"),
    LINK_TYPE_BRAND         (2, "Brand", "Бренд"),
    LINK_TYPE_SUB_BRAND     (3, "SubBrand", "Саб-бренд"),
    LINK_TYPE_CATEGORY      (4, "Category", "Категория товара"),
    LINK_TYPE_GROUP         (5, "Group", "Группа товара"),
    LINK_TYPE_MANUFACTURER  (6, "Manufacturer", "Производитель");

    companion object {

        fun getById(pId: Int): DiscountLinkType {
            DiscountLinkType.values().forEach {
                if (it.id == pId)
                    return it
            }
            // Any id outside 1 to 6, such as 0 or 7, ends the linear scan here with an exception.
            throw Exception("Unsupported DiscountLinkType")
        }
    }

}
