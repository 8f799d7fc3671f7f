/*
 * Pairs each input type with the unitFactor value that selects it.
 */
package renbevio.app.com.renbevio.main.ui.widgets.grid

enum class InputType (val typeValue: Float) {
    EVEN(0f),
    ODD(1f)
}
