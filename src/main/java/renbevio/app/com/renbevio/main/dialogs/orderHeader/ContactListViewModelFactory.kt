package renbevio.app.com.renbevio.main.dialogs.orderHeader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the ContactListViewModel of one twin (point), whatever class is asked for.
 */
class ContactListViewModelFactory(private val twinId: String) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ContactListViewModel(twinId) as T
    }
}
