/*
 * Groups integer dialog ids as compile-time constants inside an interface's companion object.
 */
package renbevio.app.com.renbevio.main.activities.order

interface OrderDialog {
    /**
     * The ids are not consecutive, since 1, 6, 7, 8 and 13 are unused, so a new id must not repeat
     * an existing value.
     */
    companion object {
        const val CALCULATOR: Int = 0
        const val ACTIONS: Int = 2
        const val ITEM: Int = 3
        const val SELECT_COLUMNS: Int = 4
        const val SELECT_ITEM_GROUP: Int = 5
        const val PROGRESS_SPINNER_DIALOG: Int = 9
        const val DOC_SALE_HEADER_DIALOG: Int = 10
        const val EDIT_DATE_DIALOG: Int = 11
        const val CONTACT_POPUP: Int = 12
        const val FILL_CONTACT_ERROR: Int = 14
    }
}
