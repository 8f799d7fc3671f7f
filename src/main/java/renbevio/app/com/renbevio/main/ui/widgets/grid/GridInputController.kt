/*
 * Turns calculator-style key presses into the text for one grid cell, and remembers between
 * presses which product and column are being typed and the raw text typed so far. onEdit sorts
 * each key into reset, decimal point or digit, then passes it to the matching handler. That
 * handler updates the saved state and reports the new cell text through OnResult. Presses keep
 * extending the same value only while they hit the same product, and release clears the state so
 * the next press starts from the cell's current value.
 */
package renbevio.app.com.renbevio.main.ui.widgets.grid

import android.util.Log
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Products

class GridInputController {


    private val RESET: String = "c"
    private val POINT: String = "."
    private val ZERO: String = "0"

    /**
     * Holds the product being typed and the raw text built up for it, which can differ from what
     * is shown: "12." is stored while "12.0" is shown.
     */
    private var currentEditedProduct: ProductEditable? = null
    /**
     * Column of the ongoing edit. The value 0 matches any column, and both release and a point
     * typed on a new product leave it at 0.
     */
    private var currentEditedColumnIndex: Int = 0

    interface OnResult {
        fun notifyResult(result: String)
    }

    fun onEdit(
        inputString: String,
        currentCellValue: String,
        product: Products,
        columnIndex: Int,
        maxColumnIndex: Int,
        onResult: OnResult
    ) {
        // "c" in any case and "." are checked before parsing as an integer, and any other key that
        // is not an integer is only logged.
        when {
            isReset(inputString) -> {
                onReset(product, columnIndex, maxColumnIndex, onResult)
            }
            isPoint(inputString) -> {
                onEditAsPoint(product, onResult)
            }
            isNumber(inputString) -> {
                onEditAsNumber(
                    inputString.toInt(),
                    currentCellValue,
                    product,
                    columnIndex,
                    onResult
                )
            }
            else -> Log.e(
                "GridInputController",
                "Not calculator button value! inputString = $inputString currentCellValue = $currentCellValue"
            )
        }
    }

    /**
     * Проверить, происходит ли продолжение
    ввода  для выбранного продукта
     */
    private fun isContinueEdit(product: Products?, columnIndex: Int): Boolean {
        // A product without a productId never continues an edit. Otherwise productId, extId and
        // column must all match, and the column check also passes when the stored column is 0.
        product?.productId ?: return false
        return currentEditedProduct?.product?.productId == product.productId &&
                currentEditedProduct?.product?.extId == product.extId &&
                (currentEditedColumnIndex == columnIndex || currentEditedColumnIndex == 0)
        // currentEditedColumnIndex == 0 -> RESET PRODUCT
    }

    /**
     * Same product match without the column check, used for the decimal point key.
     */
    private fun isContinueEdit(product: Products?): Boolean {
        product?.productId ?: return false
      return currentEditedProduct?.product?.productId == product.productId &&
                currentEditedProduct?.product?.extId == product.extId
    }

    private fun isNumber(inputString: String): Boolean {
        return inputString.toIntOrNull() != null
    }

    private fun saveStateBeginEditProduct(product: Products, previousValue: String?) {
        currentEditedProduct = ProductEditable(product, previousValue)
    }

    private fun saveStateBeginEditProduct(
        product: Products,
        previousValue: String?,
        column: Int
    ) {
        currentEditedProduct = ProductEditable(product, previousValue)
        currentEditedColumnIndex = column
    }

    private fun onEditAsPoint(
        product: Products,
        onResult: OnResult
    ) {
        // A point is accepted only when the product's unitFactor equals 1f; otherwise the key does
        // nothing and no result is sent.
        if (getInputType(product) == InputType.EVEN)
            return

        val previousValue = (currentEditedProduct?.previousValue ?: ZERO)

        // When continuing, stored "12" becomes "12." and "12.0" is shown, while a value that
        // already has a point is kept, so "12.5" shows as "12.50". For a new product, "0." is
        // stored under column 0 and "0" is shown.
        when (isContinueEdit(product)) {
            true -> {
                val newString = addPointsToStringNumber(previousValue)
                saveStateBeginEditProduct(product, newString)
                onResult.notifyResult(newString + ZERO)
            }
            false -> {
                val newString = addPointsToStringNumber(ZERO)
                saveStateBeginEditProduct(product, newString, 0)
                onResult.notifyResult(ZERO)
            }
        }
    }

    private fun onEditAsNumber(
        currentInputChar: Int,
        prevValue: String,
        product: Products,
        columnIndex: Int,
        onResult: OnResult
    ) {
        val previous: String
        // When continuing, the digit is appended to the stored raw text. Otherwise the cell's
        // shown value is normalised first, so cell "2.5" plus 3 gives "2.53", and a cell that is
        // not a number starts from the digit alone.
        when (isContinueEdit(product, columnIndex)) {
            true -> {
                previous = (currentEditedProduct?.previousValue ?: "") + currentInputChar
            }
            false -> {
                previous = (toNumberOrNull(prevValue)?.toString() ?: "") + currentInputChar
            }
        }
        saveStateBeginEditProduct(product, previous, columnIndex)
        // The shown text is the parsed number, so stored "05" shows as "5" and "0.5" stays "0.5";
        // text that fails to parse sends no result.
        toNumberOrNull(previous)?.toString()?.let { onResult.notifyResult(it) }
    }

    /**
     * Уничтоить все переменные которые мы сохранили в
    промежуток между последовательными событиями ввода
     */
    fun release() {
        currentEditedProduct = null
        currentEditedColumnIndex = 0
    }


    private fun addPointsToStringNumber(previousValue: String): String {
        return if (!previousValue.contains(POINT))
            "$previousValue."
        else previousValue
    }


    /**
     * Text with a point parses as Double and other text as Int; either gives null for text that
     * does not parse.
     */
    private fun toNumberOrNull(string: String): Number? {
        return if (string.contains(POINT))
            string.toDoubleOrNull()
        else
            string.toIntOrNull()
    }


    private fun onReset(
        product: Products,
        columnIndex: Int,
        maxColumnIndex: Int,
        onResult: OnResult
    ) {
        // Clears the stored text but keeps the previous column, so the next digit continues only
        // in that column or when the stored column is 0.
        saveStateBeginEditProduct(product, "")

        // After a reset the last column is shown empty and every other column as "0.0".
        if (columnIndex == maxColumnIndex)
            onResult.notifyResult("")
        else
            onResult.notifyResult("0.0")
    }

    private fun isPoint(inputString: String): Boolean {
        return inputString == POINT
    }

    private fun isReset(inputString: String): Boolean {
        return inputString.equals(RESET, true)
    }


    private data class ProductEditable(
        val product: Products,
        val previousValue: String?
    )


    /**
     * A unitFactor equal to 1f maps to ODD and any other value to EVEN.
     */
    private fun getInputType(product: Products): InputType {
        return when (isProductDiscrete(product)) {
            true -> InputType.ODD
            false -> InputType.EVEN
        }
    }

    private fun isProductDiscrete(product: Products): Boolean {
        return product.unitFactor == InputType.ODD.typeValue
    }


}
