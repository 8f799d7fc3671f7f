/*
 * Keeps the contact list for one twin id as LiveData. On creation and on every twin id change it
 * loads the database list in a coroutine, keeps entries for that twin with a non-blank fio, and
 * posts the result. A newly added contact is shown first and saved after. The current selection
 * decides whether the dialog may proceed.
 */
package renbevio.app.com.renbevio.main.dialogs.orderHeader

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Contacts
import renbevio.app.com.renbevio.main.dataLayer.DataBaseService
import renbevio.app.com.renbevio.main.services.LocalSettings
import kotlinx.coroutines.launch

class ContactListViewModel(private var twinId: String) : ViewModel() {

    val contactListLiveData = MutableLiveData<List<Contacts>>()
    val selectedContactsLiveData = MutableLiveData<Contacts>()

    private val dataBaseService by lazy {
        DataBaseService()
    }

    init {
        Log.d("asterix", " ContactListViewModel twinid = $twinId")
        getContactList()
    }

    fun getContact(id:String) = dataBaseService.getContactById(id)

    private fun getContactList(twinId:String = this@ContactListViewModel.twinId) {
        viewModelScope.launch {
            // Any exception while loading becomes an empty list, so observers still receive a
            // value.
            val list = runCatching { getContacts() }.getOrDefault(listOf())
            contactListLiveData.postValue(list)
        }
    }

    fun onTwinIdUpdated(twinId:String) {
        // The field must be set before reloading, because getContacts filters on the field.
        this.twinId = twinId
        getContactList()
    }

    fun onSelectedContact(contacts: Contacts) {
        selectedContactsLiveData.postValue(contacts)
    }

    fun onAddContacts(contacts: Contacts) {
        // If nothing has loaded yet, the list starts empty, so the added contact becomes the only
        // entry.
        val list = (contactListLiveData.value ?: listOf()).toMutableList()
        list.add(contacts)
        contactListLiveData.postValue(list)
        viewModelScope.launch { dataBaseService.addContacts(contacts)}
    }

    private fun getContacts():List<Contacts> {
        return dataBaseService.getContactList()
            .filter { it.twinID == twinId }
            .filter { !it.fio.isNullOrEmpty() }
            .filter { it.fio.isNotBlank() }
    }

    /**
     * Passes when a contact is optional, or when one has been selected.
     */
    fun isSelectionValid() = !LocalSettings.isContactFillObligatory() || selectedContactsLiveData.value != null
}
