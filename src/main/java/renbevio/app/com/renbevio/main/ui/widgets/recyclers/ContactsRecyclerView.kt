/*
 * Vertical list of contacts that owns its adapter. The first list passed in creates and attaches
 * the adapter, later lists replace the adapter's items, and single contacts can be appended.
 */
package renbevio.app.com.renbevio.main.ui.widgets.recyclers

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts

open class ContactsRecyclerView : RecyclerView {
    /**
     * Kept here so later calls reuse the same adapter instead of attaching a new one.
     */
    private var adapter: RecyclerAdapterContacts? = null

    constructor(
        context: Context,
    ) : super(context) {
        layoutManager = LinearLayoutManager(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(context, attrs) {
        layoutManager = LinearLayoutManager(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        layoutManager = LinearLayoutManager(context)
    }

    fun setContactsList(
        contacts: List<Contacts>,
        selectable: RecyclerAdapterContacts.Selectable
    ) {
        // The Selectable is used only on the first call; later calls keep the one the adapter was
        // built with.
        if (adapter == null) {
            adapter = RecyclerAdapterContacts(contacts.toMutableList(), selectable)
            adapter?.let {
                setAdapter(it)
            }
        } else {
            adapter?.setItems(contacts)
        }
    }

    fun setContacts(contact: Contacts) {
        // Does nothing until setContactsList has created the adapter.
        adapter?.setItem(contact)
    }
}
