/*
 * Two kinds a discount entry can be: ACTION or DISCOUNT.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.enum_

enum class DisType {
    ACTION,DISCOUNT
}
