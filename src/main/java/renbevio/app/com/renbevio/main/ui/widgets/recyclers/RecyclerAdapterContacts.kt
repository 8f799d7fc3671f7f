/*
 * Adapter that shows each contact's fio in an inflated row and passes the tapped contact to a
 * Selectable. It works on the mutable list it is given and changes that list in place when items
 * are set or added.
 */
package renbevio.app.com.renbevio.main.ui.widgets.recyclers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import renbevio.app.com.renbevio.databinding.ItemContactsBinding
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts

class RecyclerAdapterContacts(
    private val contacts: MutableList<Contacts>,
    private val selectable: Selectable
) :
    RecyclerView.Adapter<RecyclerAdapterContacts.ContactHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactHolder {
        return ContactHolder(
            ItemContactsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), selectable
        )
    }

    override fun getItemCount() = contacts.size

    override fun onBindViewHolder(holder: ContactHolder, position: Int) {
        holder.bindContacts(contacts[position])
    }

    /**
     * Replaces all contents, and notifyDataSetChanged then rebinds every visible row.
     */
    fun setItems(contactsAdd: List<Contacts>) {
        contacts.clear()
        contacts.addAll(contactsAdd)
        notifyDataSetChanged()
    }

    fun setItem(contact: Contacts) {
        // Appends at the end; the full refresh also rebinds the existing rows.
        contacts.add(contact)
        notifyDataSetChanged()
    }

    class ContactHolder(
        private val binding: ItemContactsBinding,
        private val selectable: Selectable
    ) : RecyclerView.ViewHolder(binding.root) {



        fun bindContacts(itemContacts: Contacts) {
            binding.name.text = itemContacts.fio
            // The listener is set again on each bind, so a recycled row reports its current
            // contact.
            binding.contactsItem.setOnClickListener {
                selectable.select(itemContacts)
            }
        }
    }

    interface Selectable {
        fun select(contacts: Contacts)
    }
}
