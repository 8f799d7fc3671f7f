package renbevio.app.com.renbevio.main.clean.presentation.activity.order.enum_

/**
 * The two order forms. label is the form's name as stored with the order ("I" or "II"), the same
 * value that the movement and form columns of promo and discount rows hold.
 */
enum class FormTypeEnum(val label: String) {
    FORM_I("I"),
    FORM_II("II")
}
