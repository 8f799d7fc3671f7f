package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.enum_

import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.services.RenbevioContext

enum class DiscountProgramType(val id: Int, val nameLocalized: Int, val _name: String, val description: String) {

    FIXED_DISCOUNT          (1, R.string.fixed_discount,            "Fixed discount",           "Скидка фиксированная"),
    ORDER_AMOUNT_DISCOUNT   (2, R.string.order_amount_discount,     "Order amount discount",    "Скидка от суммы заказа"),
    PAYMENT_DELAY_DISCOUNT  (3, R.string.payment_delay_discount,    "Payment delay discount",   "Скидка за отсрочку платежа"),
    ;

    /**
     * Reads the string through the context held by RenbevioContext at call time, so the text follows
     * that context's current locale rather than a value fixed when the enum loads.
     */
    fun getLocalizedName(): String {
        val context = RenbevioContext.getInstance().context
        return context.getString(nameLocalized)
    }

    companion object {

        /**
         * Only ids 1–3 are known. Any other id throws a plain Exception instead of falling back to
         * a default.
         */
        fun getById(pId: Int): DiscountProgramType {
            DiscountProgramType.values().forEach {
                if (it.id == pId)
                    return it
            }
            throw Exception("Unsupported DiscountProgramType")
        }
    }

}
